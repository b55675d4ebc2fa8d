// Stand-in for Fragmentation (me.yokeyword.fragmentation), which no registry serves: a page fragment with
// start/pop, root and multi-root loading, show/hide, back press and visibility callbacks. Hands on to androidx
// fragments (FragmentManager transactions, run at once).
package me.yokeyword.fragmentation;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class SupportFragment extends Fragment implements ISupportFragment {

    /**
     * The host activity, set in onAttach.
     */
    protected FragmentActivity _mActivity;

    private boolean supportVisible;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = requireActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && parentVisible()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            dispatchSupportVisible(false);
        } else if (isResumed() && parentVisible()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    /**
     * Opens a page over the whole screen area of this page's top-level page: it is added to the same
     * container in the same fragment manager, the top-level page is hidden, and the step goes on the back
     * stack so pop() returns.
     */
    public void start(ISupportFragment toFragment) {
        // This climbs to the top-level page, where Fragmentation's start stays in the calling
        // page's own fragment manager and container.
        Fragment top = this;
        while (top.getParentFragment() != null) {
            top = top.getParentFragment();
        }
        FragmentManager fm = top.getParentFragmentManager();
        Fragment to = (Fragment) toFragment;
        String tag = to.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction()
                .add(top.getId(), to, tag)
                .hide(top)
                .addToBackStack(tag);
        commit(fm, ft);
    }

    /**
     * Closes the last page put on the back stack of the fragment manager this page is in.
     */
    public void pop() {
        getParentFragmentManager().popBackStackImmediate();
    }

    /**
     * Closes the last page put on this page's child back stack.
     */
    public void popChild() {
        getChildFragmentManager().popBackStackImmediate();
    }

    /**
     * Adds a root page to a container of this page's view, on the child back stack so pop() on it closes it.
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        FragmentManager fm = getChildFragmentManager();
        Fragment to = (Fragment) toFragment;
        String tag = to.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction()
                .add(containerId, to, tag)
                .addToBackStack(tag);
        commit(fm, ft);
    }

    /**
     * Adds all pages to one container of this page's view; the one at showPosition is shown, the others
     * hidden, so switching between them keeps each page's state.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment to = (Fragment) toFragments[i];
            ft.add(containerId, to, to.getClass().getName());
            if (i != showPosition) {
                ft.hide(to);
            }
        }
        commit(fm, ft);
    }

    /**
     * Shows one child page and hides another.
     */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction().show((Fragment) showFragment);
        // A null hideFragment hides nothing here, where Fragmentation hides every other child
        // page, as the one-argument form does.
        if (hideFragment != null && hideFragment != showFragment) {
            ft.hide((Fragment) hideFragment);
        }
        commit(fm, ft);
    }

    /**
     * Shows one child page and hides every other child page.
     */
    public void showHideFragment(ISupportFragment showFragment) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction().show((Fragment) showFragment);
        for (Fragment f : fm.getFragments()) {
            if (f instanceof ISupportFragment && f != showFragment) {
                ft.hide(f);
            }
        }
        commit(fm, ft);
    }

    private static void commit(FragmentManager fm, FragmentTransaction ft) {
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /**
     * The last added page of the manager that is not hidden, or null.
     */
    static SupportFragment topFragment(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && f.isAdded() && !f.isHidden()) {
                return (SupportFragment) f;
            }
        }
        return null;
    }

    /**
     * Offers the back press to the top visible child page first, then to this page.
     */
    boolean dispatchBackPressed() {
        SupportFragment child = topFragment(getChildFragmentManager());
        if (child != null && child.dispatchBackPressed()) {
            return true;
        }
        return onBackPressedSupport();
    }

    private boolean parentVisible() {
        Fragment parent = getParentFragment();
        if (parent instanceof SupportFragment) {
            return ((SupportFragment) parent).supportVisible;
        }
        return parent == null || !parent.isHidden();
    }

    /**
     * Reports the change to this page, then to its child pages: all visible ones turn invisible with it,
     * and the resumed, not hidden ones turn visible with it.
     */
    private void dispatchSupportVisible(boolean visible) {
        if (supportVisible == visible) {
            return;
        }
        supportVisible = visible;
        if (visible) {
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (!isAdded()) {
            return;
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment) {
                SupportFragment page = (SupportFragment) child;
                if (!visible || (page.isResumed() && !page.isHidden())) {
                    page.dispatchSupportVisible(visible);
                }
            }
        }
    }
}
