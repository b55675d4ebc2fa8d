/*
 * Base for top-level Fragmentation fragments. Its view setup matches the pushed-fragment base
 * without the status-bar step, and it reports page start and end to the analytics agent. Back
 * presses first pop child fragments, then need a second press within two seconds to exit the app
 * through AppManager.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.apkfuns.logutils.LogUtils;
import com.velrelio.qiqu.R;
import com.velrelio.qiqu.manager.AppManager;
import com.umeng.analytics.MobclickAgent;

import app.util.ToastUtils;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseMainFragment extends SupportFragment {
    public Unbinder unbinder;
    public View rootView;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; it is 0 until then,
     * so the first press never exits.
     */
    public long lastBackPressTime = 0;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getLayoutId() < 0) {
            throw new RuntimeException("ContentViewLayoutID net be null");
        }
        // The root view is inflated once and reused on later calls; it is bound again on every
        // call, since onDestroyView unbinds it.
        if (rootView == null) {
            rootView = inflater
                    .inflate(getLayoutId(), null);
        }
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }


    @Override
    public boolean onBackPressedSupport() {
        int count = getChildFragmentManager().getBackStackEntryCount();
        LogUtils.i("kai-count=" + count);
        // Only a child back stack deeper than one entry is popped, so the last child always stays.
        if (count > 1) {
            popChild();
        } else {
            // Example: a press at time t stores t and shows the hint; a second press before t+2000
            // exits, while a later one only shows the hint again.
            if ((System.currentTimeMillis() - lastBackPressTime) < 2000) {
                AppManager.getInstance().exit();
            } else {
                lastBackPressTime = System.currentTimeMillis();
                ToastUtils.show(getActivity().getResources().getString(R.string.press_again_exit));
            }
        }
        // Returns true in every branch, so back presses never reach the default handling.
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) getActivity();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This assumes onCreateView created the unbinder.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BaseMainFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BaseMainFragment");
    }
}
