// Stand-in for Fragmentation (me.yokeyword.fragmentation), which no registry serves: the page type that
// SupportActivity and SupportFragment start, load and show. Only what the app and the stand-in use.
package me.yokeyword.fragmentation;

public interface ISupportFragment {

    /**
     * Back press handed to this page; true when it consumed it.
     */
    boolean onBackPressedSupport();

    /**
     * The page became visible to the user (resumed, not hidden, parent visible).
     */
    void onSupportVisible();

    /**
     * The page stopped being visible to the user.
     */
    void onSupportInvisible();
}
