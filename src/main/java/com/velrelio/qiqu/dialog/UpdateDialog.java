/*
 * Offers an app update described by an UpdateModel and downloads the new package when the user
 * agrees. checkVersion asks the server about the current version and, on success, shows this
 * dialog through DialogLauncher. initView fills the message, and for a mandatory update it hides
 * cancel and blocks cancelling. The sure button first requests storage write permission, and only
 * once that is granted does downloadApk start, showing progress and locking the dialog. When the
 * download finishes with a path, the path is posted on EventBus as a TextHolder and the dialog
 * closes.
 */
package com.velrelio.qiqu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.velrelio.qiqu.R;
import com.velrelio.qiqu.model.UpdateModel;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import org.greenrobot.eventbus.EventBus;

import app.base.BaseDialogFragment;
import app.callback2.SuccessCallback;
import app.dialog2.DialogLauncher;
import app.model.TextHolder;
import app.network.NetworkRequests;
import app.util.AppUtils;
import app.util.DownloadUtil;
import app.util.PermissionRationale;
import app.util.ToastUtils;

import java.util.List;

public class UpdateDialog extends BaseDialogFragment {

    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.sure)
    public TextView sure;
    @BindView(R.id.cancel)
    public TextView cancel;
    @BindView(R.id.msg)
    public TextView msg;
    @BindView(R.id.line)
    public View line;
    /**
     * Read from the "model" argument in initView. downloadApk returns early while it is still
     * null.
     */
    public UpdateModel updateModel;
    /**
     * Set by both onSuccess and onFinish of the download callback, but only onFinish acts on it.
     */
    public String downloadPath;

    public static UpdateDialog newInstance(UpdateModel updateModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("model", updateModel);
        UpdateDialog fragment = new UpdateDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_update_layout;
    }

    @Override
    public void initView() {
        updateModel = getArguments().getParcelable("model");
        // Each $ in the update text becomes a line break, so "Fixes$Faster" shows as two lines.
        String msgInfo = updateModel.getUpdateInfo().replace("$", "\n");
        LogUtils.i("kai----msgInfo=" + msgInfo);
        msg.setText(" " + msgInfo + " ");
        // A mandatory update hides both the cancel button and its divider line. The next two lines
        // also block back and outside taps, which leaves sure as the only way forward.
        cancel.setVisibility(updateModel.isUpdateMust() ? View.GONE : View.VISIBLE);
        line.setVisibility(updateModel.isUpdateMust() ? View.GONE : View.VISIBLE);
        getDialog().setCanceledOnTouchOutside(!updateModel.isUpdateMust());
        getDialog().setCancelable(!updateModel.isUpdateMust());
    }

    public void requestStoragePermission() {
        AndPermission.with(getActivity())
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .rationale(new PermissionRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        downloadApk();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // getContext is checked because the result can arrive after the fragment
                        // has left its activity. With no context, the settings screen is not
                        // opened.
                        if (getContext() != null) {
                            AppUtils.openAppSettings(getActivity());
                        }
                    }
                }).start();
    }

    public void downloadApk() {
        if (updateModel == null) {
            return;
        }
        // Saves into the directory from getOrCreateDir("kai") under a name built from the version,
        // so appvsn 12 gives KaiDevAndroid12.apk.
        DownloadUtil.download(getContext(), updateModel.getDownUrl(), DownloadUtil.getOrCreateDir("kai"), "KaiDevAndroid" + updateModel.getAppvsn() + ".apk", new DownloadUtil.DownloadCallback() {
            @Override
            public void onProgress(int progress) {
                // unbind sets progressBar to null, so this check skips updates that arrive after
                // the view is gone.
                if (!isDetached() && progressBar != null) {
                    progressBar.setProgress(progress);
                }
            }

            @Override
            public void onError(String message) {
                ToastUtils.showToast("下载失败，请前往公众号下载最新版本");
                // A failed download toasts a fixed message and closes the dialog, even when the
                // update is mandatory.
                dismiss();

            }

            @Override
            public void onSuccess(String path) {
                downloadPath = path;
            }

            @Override
            public void onFinish(String path) {
                downloadPath = path;
                // An empty path only shows a toast, and the dialog stays open and non-cancellable
                // as onStart left it.
                if (!isDetached()) {
                    if (TextUtils.isEmpty(downloadPath)) {
                        ToastUtils.showToast("文件保存路径不存在");
                    } else {
                        EventBus.getDefault().post(new TextHolder(downloadPath));
                        dismiss();
                    }
                }

            }

            @Override
            public void onStart() {
                // Switches to the downloading state: it shows the progress bar, relabels sure,
                // hides cancel, and disables both outside-tap and back cancelling.
                progressBar.setVisibility(View.VISIBLE);
                sure.setText("下载中");
                cancel.setVisibility(View.GONE);
                getDialog().setCanceledOnTouchOutside(false);
                getDialog().setCancelable(false);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.dialog_animation);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Integer division comes first, so a 1080-pixel screen gives a width of 864, and the
        // height follows the content.
        params.width = AppUtils.getScreenWidth() / 5 * 4;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }

    @OnClick({R.id.sure, R.id.cancel})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.sure:
                // sure never downloads directly: the download starts only from the
                // permission-granted callback.
                requestStoragePermission();
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    /**
     * On success the model goes straight to DialogLauncher.showUpdate. showError only decides
     * whether a failure toasts the server message, which lets background checks fail quietly.
     */
    public static void checkVersion(final FragmentManager fragmentManager, Context context, final boolean showError) {
        // The current app version is appended to the request path.
        String url = "https://app-server.example/app/gameVersion/" + AppUtils.getAppVersion();
        NetworkRequests.postJson(url, context, UpdateModel.class, new SuccessCallback<UpdateModel>() {
            @Override
            public void onSuccess(UpdateModel model, String msg) {
                DialogLauncher.showUpdate(fragmentManager, model);
            }

            @Override
            public void onFail(int code, String msg) {
                if (showError) {
                    ToastUtils.showToast(msg);
                }
            }
        });
    }
}
