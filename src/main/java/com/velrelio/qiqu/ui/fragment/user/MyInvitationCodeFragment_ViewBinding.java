/*
 * Binds the fragment's views by id into its public fields and routes clicks on seven views to its
 * viewOnClick through debouncing listeners. Each clickable view is also kept in a field here, so
 * unbind can detach its listener later. unbind nulls the fragment's fields and the kept views. It
 * may run once; a second call throws.
 */
package com.velrelio.qiqu.ui.fragment.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrelio.qiqu.R;

public class MyInvitationCodeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which uses the null value to detect a repeated
   * call.
   */
  public MyInvitationCodeFragment target;

  public View rightBtnView;

  public View codeView;

  public View childForceView;

  public View grandsonForceView;

  public View leftView;

  public View rightView;

  /**
   * left_btn has no field in the fragment, so this is the only reference kept to it.
   */
  public View backView;

  public MyInvitationCodeFragment_ViewBinding(final MyInvitationCodeFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if the layout lacks the id or the view has another type,
    // so the layout must keep these ids as TextViews.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast, kept for unbind, and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'viewOnClick'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the view to viewOnClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.code, "field 'code' and method 'viewOnClick'");
    target.code = Utils.castView(view, R.id.code, "field 'code'", TextView.class);
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    target.force = Utils.findRequiredViewAsType(source, R.id.force, "field 'force'", TextView.class);
    target.child = Utils.findRequiredViewAsType(source, R.id.child, "field 'child'", TextView.class);
    target.grandson = Utils.findRequiredViewAsType(source, R.id.grandson, "field 'grandson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.child_force, "field 'childForce' and method 'viewOnClick'");
    target.childForce = Utils.castView(view, R.id.child_force, "field 'childForce'", TextView.class);
    childForceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.grandson_force, "field 'grandsonForce' and method 'viewOnClick'");
    target.grandsonForce = Utils.castView(view, R.id.grandson_force, "field 'grandsonForce'", TextView.class);
    grandsonForceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left, "field 'left' and method 'viewOnClick'");
    target.left = Utils.castView(view, R.id.left, "field 'left'", TextView.class);
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'viewOnClick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    // The back button is bound only for its click, not to a field.
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'viewOnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local before nulling the field lets the rest of unbind still clear the
    // fragment's fields.
    MyInvitationCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rightBtn = null;
    target.code = null;
    target.force = null;
    target.child = null;
    target.grandson = null;
    target.childForce = null;
    target.grandsonForce = null;
    target.left = null;
    target.right = null;

    // Detaching the listeners drops their hold on the fragment, so the view tree no longer reaches
    // it.
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    codeView.setOnClickListener(null);
    codeView = null;
    childForceView.setOnClickListener(null);
    childForceView = null;
    grandsonForceView.setOnClickListener(null);
    grandsonForceView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
