/*
 * Shows the current user's teacher, or a fallback text when the teacher cannot be loaded, and lets
 * the user send a like for that teacher. initView posts to the myTeacher endpoint. On success the
 * response is kept in teacher and the details panel rel is shown; on failure the father text
 * replaces it. The single button reads that shared state: with a teacher it calls likeTeacher,
 * otherwise it dismisses.
 */
package com.velrelio.qiqu.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrelio.qiqu.R;
import com.velrelio.qiqu.model.MyTeacherModel;

import app.base.BaseDialogFragment;
import app.callback2.SuccessCallback;
import app.network.NetworkRequests;
import app.util.AppUtils;
import app.util.ImageLoadUtil;
import app.util.ToastUtils;

import java.util.HashMap;

public class MyTeacherDialog extends BaseDialogFragment {


    @Override
    public void initView() {
        // Once the reply arrives, one of rel and father is visible and the other is gone, because
        // each callback sets both.
        NetworkRequests.postJson("https://app-server.example/app/myTeacher",getActivity(),MyTeacherModel.class,new SuccessCallback<MyTeacherModel>() {
            @Override
            public void onSuccess(MyTeacherModel response, String message) {
                // Storing the response is what later makes the button send a like instead of
                // closing.
                teacher = response;
                rel.setVisibility(View.VISIBLE);
                father.setVisibility(View.GONE);
                ImageLoadUtil.loadImageWithDefault(getActivity(),userImg,response.getAvatar());
                // Each value is padded with a space on both sides, and the level also gets a fixed
                // suffix; the phone number goes through AppUtils.maskPhone first.
                name.setText(" "+response.getNickname()+" ");
                phone.setText(" "+ AppUtils.maskPhone(response.getMobile())+" ");
                level.setText(" "+ response.getLevel()+"级 ");
                // The label is picked by isLike, but likeTeacher sends only the id, so the request
                // is the same in both cases.
                btn.setText(response.isLike()?"取消点赞":"为师傅点赞");
            }

            @Override
            public void onFail(int code, String message) {
                // teacher stays null on this path, so the relabelled button only dismisses, and
                // the like image is hidden.
                rel.setVisibility(View.GONE);
                father.setVisibility(View.VISIBLE);
                btn.setText("我知道了");
                zanImg.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dia_myteacher;
    }

    public static MyTeacherDialog newInstance() {
        Bundle args = new Bundle();
        MyTeacherDialog fragment = new MyTeacherDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Widget_Dialog_Animation);

    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = AppUtils.getScreenWidth() / 5 * 4;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.windowAnimations = R.style.Widget_Dialog_Animation;
        window.setAttributes(attributes);

    }

    @BindView(R.id.userImg)
    public ImageView userImg;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.phone)
    public TextView phone;
    @BindView(R.id.level)
    public TextView level;
    @BindView(R.id.btn)
    public TextView btn;
    @BindView(R.id.rel)
    public RelativeLayout rel;
    @BindView(R.id.father)
    public TextView father;
    @BindView(R.id.zanImg)
    public ImageView zanImg;
    /**
     * Null until the myTeacher request succeeds; viewOnClick branches on it.
     */
    public MyTeacherModel teacher;
    @OnClick(R.id.btn)
    public void viewOnClick(View view) {
        // teacher is also null before the first reply arrives, so a tap that early closes the
        // dialog.
        if (teacher != null){
            likeTeacher();
        }else {
            dismiss();
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

    }

    /**
     * Sends the teacher id to toggle the like; the dialog closes only on success, and the server
     * message is shown either way.
     */
    public final void likeTeacher(){
        HashMap<String,Object> map = new HashMap<>();
        // The id is the only parameter. It is read from teacher, which viewOnClick has already
        // checked is non-null.
        map.put("id",teacher.getId() );
        NetworkRequests.postEncrypted(map,"https://app-server.example/app/myTeacherIsLike",getActivity(),String.class,new SuccessCallback<String>() {
            @Override
            public void onSuccess(String response, String message) {
                dismiss();
                ToastUtils.show(message);
            }
            // A failed like leaves the dialog open and shows the server message.
            @Override
            public void onFail(int code, String message) {
                ToastUtils.show(message);
            }
        });
    }


}
