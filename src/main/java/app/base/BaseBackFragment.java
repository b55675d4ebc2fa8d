/*
 * Base for pushed Fragmentation fragments. onCreateView inflates and binds the subclass layout,
 * sets dark status-bar text and calls initView, and onDestroyView unbinds. The host is cached in
 * onActivityCreated when it is a BaseActivity, and the loading helpers forward to it only while it
 * is not finishing.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;
import com.gyf.immersionbar.ImmersionBar;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseBackFragment extends SupportFragment
{
	public Unbinder unbinder;
	public View rootView;
	public BaseActivity activity;

	public abstract int getLayoutId();

	public void hideActivityLoading() {
		if (activity != null && !activity.isFinishing()) {
			activity.dismissLoading();
		}
	}

	public abstract void initView();

	@Override
	public boolean onBackPressedSupport() {
		// Returning false leaves the back press unconsumed here, so the default handling applies.
		return false;
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Only a negative layout id is rejected; zero passes this check.
		if (getLayoutId() < 0) {
			throw new RuntimeException("ContentViewLayoutID net be null");
		}
		// The root view is inflated only once, and bound again on every call (onDestroyView unbinds
		// it). initView still runs on every call, so it must tolerate repeats.
		if (rootView == null) {
			rootView = inflater
					.inflate(getLayoutId(), null);
		}
		unbinder = ButterKnife.bind(this, rootView);
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.statusBarDarkFont(true);
		immersionBar.init();
		initView();
		return rootView;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// If the host is not a BaseActivity, activity stays null and both loading helpers do
		// nothing.
		if (getActivity() instanceof BaseActivity) {
			this.activity = (BaseActivity) getActivity();
		}
	}

	public void showActivityLoading(boolean cancelable) {
		if (activity != null && !activity.isFinishing()) {
			activity.showLoading(cancelable);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// This assumes onCreateView ran and created the unbinder.
		unbinder.unbind();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Every subclass reports under this same page name.
		MobclickAgent.onPageEnd("BaseBackFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("BaseBackFragment");
	}

	public void onFinish(View view) {
		pop();
	}
}
