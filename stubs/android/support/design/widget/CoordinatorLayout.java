package android.support.design.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the design library's CoordinatorLayout, which Maven Central does not serve. Only SmartRefreshLayout
 * names it (an instanceof test on its content view); no layout of the app uses it.
 */
public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
