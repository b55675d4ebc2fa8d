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

import g.a.b.f_2;

/**
 * Base for top-level fragments. It adds a press-twice-to-exit rule on back.
 */
public abstract class BaseMainFragment extends f_2 {
    public Unbinder unbinder;
    public View rootView;
    public long lastBackPressTime = 0;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    @Nullable
    public View a_25(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getLayoutId() < 0) {
            throw new RuntimeException("ContentViewLayoutID net be null");
        }
        // The root view is inflated and bound once, and reused on later calls.
        if (rootView == null) {
            rootView = inflater
                    .inflate(getLayoutId(), null);
            unbinder = ButterKnife.bind(this, rootView);
        }
        initView();
        return rootView;
    }


    @Override
    public boolean b() {
        // With more than one back stack entry, back pops the stack. Otherwise the app exits only
        // if the previous press was under 2000 ms ago. For example, presses at 10000 and 11500
        // exit, but a second press at 12500 only shows the hint again.
        int count = a_15().getBackStackEntryCount();
        LogUtils.i("kai-count=" + count);
        if (count > 1) {
            A();
        } else {
            if ((System.currentTimeMillis() - lastBackPressTime) < 2000) {
                AppManager.getInstance().exit();
            } else {
                // The timestamp resets here, so each hint opens a new 2000 ms window.
                lastBackPressTime = System.currentTimeMillis();
                ToastUtils.show(a_13().getResources().getString(R.string.press_again_exit));
            }
        }
        // Back is always consumed.
        return true;
    }

    @Override
    public void e(@Nullable Bundle savedInstanceState) {
        super.e(savedInstanceState);
        if (a_13() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) a_13();
        }
    }


    @Override
    public void i() {
        super.i();
        // This assumes a_25 created the unbinder.
        unbinder.unbind();
    }

    @Override
    public void m_2() {
        super.m_2();
        MobclickAgent.onPageEnd("BaseMainFragment");
    }

    @Override
    public void n_3() {
        super.n_3();
        MobclickAgent.onPageStart("BaseMainFragment");
    }
}
