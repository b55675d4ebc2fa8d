// Stand-in for Fragmentation (me.yokeyword.fragmentation), which no registry serves: the activity that hosts
// SupportFragments. Hands on to androidx fragments (FragmentActivity and its FragmentManager).
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class SupportActivity extends FragmentActivity {

    /**
     * Adds the root page to the container in the activity's fragment manager, on the back stack, so a
     * page started over it counts as a second entry.
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment to = (Fragment) toFragment;
        String tag = to.getClass().getName();
        fm.beginTransaction()
                .add(containerId, to, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /**
     * The top visible page gets the back press first, its deepest visible child before it; when none
     * consumes it, onBackPressedSupport() runs.
     */
    @Override
    public void onBackPressed() {
        SupportFragment top = SupportFragment.topFragment(getSupportFragmentManager());
        if (top != null && top.dispatchBackPressed()) {
            return;
        }
        onBackPressedSupport();
    }

    /**
     * Pops the page over the root; with only the root left, finishes the activity.
     */
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStackImmediate();
        } else {
            finish();
        }
    }
}
