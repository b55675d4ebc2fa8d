package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;

/**
 * Base for pushed fragments. Loading dialogs are delegated to the host activity when it is a
 * BaseActivity.
 */
public abstract class BaseBackFragment extends g.a.b.f_2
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
	public boolean b() {
		return false;
	}

	@Override
	@Nullable
	public View a_25(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// A negative layout id is rejected.
		if (getLayoutId() < 0) {
			throw new RuntimeException("ContentViewLayoutID net be null");
		}
		// The root view is inflated and bound only once. initView still runs on every call, so it
		// must tolerate repeats.
		if (rootView == null) {
			rootView = inflater
					.inflate(getLayoutId(), null);
			unbinder = ButterKnife.bind(this, rootView);
		}
		e.g.a.f_2 statusBarHelper = e.g.a.f_2.a(this);
		statusBarHelper.a(true);
		statusBarHelper.k();
		initView();
		return rootView;
	}

	@Override
	public void e(@Nullable Bundle savedInstanceState) {
		super.e(savedInstanceState);
		// The field is set only when the host is a BaseActivity. Otherwise both loading helpers do
		// nothing.
		if (a_13() instanceof BaseActivity) {
			this.activity = (BaseActivity) a_13();
		}
	}

	public void showActivityLoading(boolean cancelable) {
		if (activity != null && !activity.isFinishing()) {
			activity.showLoading(cancelable);
		}
	}

	@Override
	public void i() {
		super.i();
		// This assumes a_25 ran and created the unbinder.
		unbinder.unbind();
	}

	@Override
	public void m_2() {
		super.m_2();
		MobclickAgent.onPageEnd("BaseBackFragment");
	}

	@Override
	public void n_3() {
		super.n_3();
		MobclickAgent.onPageStart("BaseBackFragment");
	}

	public void onFinish(View view) {
		z();
	}
}
