package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Field;

/**
 * Base dialog fragment that caches its inflated root view.
 */
public abstract class BaseDialogFragment extends DialogFragment
{
	public Unbinder unbinder;
	public View rootView;

	public abstract int getLayoutId();

	public abstract void initView();

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {
		// A negative layout id is rejected before inflating.
		if (getLayoutId() < 0) {
			throw new RuntimeException("ContentViewLayoutID net be null");
		}
		// A root still held by the window of an earlier showing is made anew.
		if (rootView == null || rootView.getParent() != null) {
			rootView = inflater
					.inflate(getLayoutId(), null);
		}
		unbinder = ButterKnife.bind(this, rootView);
		initView();
		return rootView;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	/**
	 * The reflection below resets this fragment's dismissed and shown flags, so a dismissed instance
	 * can be shown again. Any failure is only printed, and the transaction still runs.
	 */
	public void showDialog(FragmentManager manager, String tag) {
		try {
			Class cls = Class.forName("androidx.fragment.app.DialogFragment");
			Field dismissedField = cls.getDeclaredField("mDismissed");
			dismissedField.setAccessible(true);
			dismissedField.set(this, false);
			Field shownByMeField = cls.getDeclaredField("mShownByMe");
			shownByMeField.setAccessible(true);
			shownByMeField.set(this, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		FragmentTransaction transaction = manager.beginTransaction();
		// Adds this fragment under the given tag, then commits.
		transaction.add(this, tag);
		transaction.commitAllowingStateLoss();
	}
}
