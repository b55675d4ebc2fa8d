/*
 * Base activity that locks portrait, sets the subclass layout, binds views with ButterKnife, sets
 * up ImmersionBar, registers with AppManager and then calls initView. On destroy it undoes these
 * steps and cancels tagged network requests. It holds at most one loading dialog at a time.
 */
package app.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.velrelio.qiqu.manager.AppManager;
import com.umeng.analytics.MobclickAgent;

import app.dialog.LoadingDialog;

import com.gyf.immersionbar.ImmersionBar;

import me.yokeyword.fragmentation.SupportActivity;

public abstract class BaseActivity extends SupportActivity
{
	public Unbinder unbinder;
	public LoadingDialog loadingDialog;

	public abstract int getLayoutId();

	public abstract void initView();

	/**
	 * Clearing the field makes a second call a no-op. A finishing activity closes its dialog too.
	 */
	public void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// The layout must be set before ButterKnife.bind, and initView runs last so bound fields
		// are ready.
		setContentView(getLayoutId());
		unbinder = ButterKnife.bind(this);
		ImmersionBar.with(this)
				.init();
		AppManager.getInstance().add(this);
		initView();
	}

	@Override
	public void onDestroy() {
		unbinder.unbind();
		AppManager.getInstance().remove(this);
		dismissLoading();
		super.onDestroy();
		// Cancels the OkGo requests tagged with this activity.
		OkGo.getInstance().cancelTag(this);
	}

	public void onFinish(View view) {
		AppManager.getInstance().finish(this);
	}

	@Override
	public void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}

	public void showLoading(boolean cancelable) {
		// Dismissing first keeps only one dialog open; no new one is created once the activity is
		// finishing.
		dismissLoading();
		if (!isFinishing()) {
			loadingDialog = new LoadingDialog(this, cancelable);
			loadingDialog.reopen();
		}
	}
}
