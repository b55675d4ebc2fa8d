/*
 * Binds an EarnIntroduceFragment to its inflated layout. The constructor fills the fragment's
 * title field and routes clicks on the left button to the fragment's viewOnClick. unbind undoes
 * both by nulling the fields and removing the listener. It can run only once: the first call nulls
 * target, so a second call throws.
 */
package com.velrelio.qiqu.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.velrelio.qiqu.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EarnIntroduceFragment_ViewBinding implements Unbinder {
    public EarnIntroduceFragment target;

    /**
     * Holds the left button so unbind can remove its click listener; it is null after unbind.
     */
    public View clickButton;

    public EarnIntroduceFragment_ViewBinding(final EarnIntroduceFragment target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // Fails at bind time if the layout has no left_btn, rather than leaving an unwired button.
        view = Utils.findRequiredView(source, R.id.left_btn, "method 'viewOnClick'");
        clickButton = view;
        // The debouncing listener turns a burst of taps into a single viewOnClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewOnClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        EarnIntroduceFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.title = null;

        clickButton.setOnClickListener(null);
        clickButton = null;
    }
}
