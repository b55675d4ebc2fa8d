/*
 * Wires CatTaskFragment to its view tree: the constructor fills nine TextView fields with
 * findRequiredViewAsType and attaches a click listener to each of seven views, all forwarding to
 * viewOnClick. None of the clickable views is stored in the fragment; the binding keeps them in
 * its own fields so unbind can detach them. Every lookup is required, so a missing id or a wrong
 * type in the layout throws while binding. unbind clears the fragment's fields and the listeners
 * and may run only once.
 */
package com.velrelio.qiqu.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrelio.qiqu.R;

public class CatTaskFragment_ViewBinding implements Unbinder {
  public CatTaskFragment target;

  /**
   * Each of these seven fields holds one click source, kept only so unbind can reach it.
   */
  public View view2131165386;

  public View view2131165267;

  public View view2131165674;

  public View view2131165497;

  public View view2131165489;

  public View view2131165430;

  public View view2131165238;

  public CatTaskFragment_ViewBinding(final CatTaskFragment target, View source) {
    this.target = target;

    View view;
    // Text fields are bound first; left_btn is not among them because this fragment has no field
    // for it.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.firstNum = Utils.findRequiredViewAsType(source, R.id.first_num, "field 'firstNum'", TextView.class);
    target.secondNum = Utils.findRequiredViewAsType(source, R.id.second_num, "field 'secondNum'", TextView.class);
    target.threeNum = Utils.findRequiredViewAsType(source, R.id.three_num, "field 'threeNum'", TextView.class);
    target.fourNum = Utils.findRequiredViewAsType(source, R.id.four_num, "field 'fourNum'", TextView.class);
    target.fiveNum = Utils.findRequiredViewAsType(source, R.id.five_num, "field 'fiveNum'", TextView.class);
    target.sixTxt = Utils.findRequiredViewAsType(source, R.id.six_txt, "field 'sixTxt'", TextView.class);
    target.sixNum = Utils.findRequiredViewAsType(source, R.id.six_num, "field 'sixNum'", TextView.class);
    target.onLineTime = Utils.findRequiredViewAsType(source, R.id.onLineTime, "field 'onLineTime'", TextView.class);
    // Each click view gets its own DebouncingOnClickListener, which ignores rapid repeats and
    // passes the view on so viewOnClick can switch on its id.
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'viewOnClick'");
    view2131165386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auth, "method 'viewOnClick'");
    view2131165267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'viewOnClick'");
    view2131165674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_task, "method 'viewOnClick'");
    view2131165497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite, "method 'viewOnClick'");
    view2131165489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    // online_task and extra are wired like the rest, and their ids reach viewOnClick's default
    // branch.
    view = Utils.findRequiredView(source, R.id.online_task, "method 'viewOnClick'");
    view2131165430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.extra, "method 'viewOnClick'");
    view2131165238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CatTaskFragment target = this.target;
    // Calling unbind twice throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field order matches the constructor; nulling the fields drops the fragment's references to
    // its views.
    target.title = null;
    target.firstNum = null;
    target.secondNum = null;
    target.threeNum = null;
    target.fourNum = null;
    target.fiveNum = null;
    target.sixTxt = null;
    target.sixNum = null;
    target.onLineTime = null;

    // Each stored view loses its listener and is then released.
    view2131165386.setOnClickListener(null);
    view2131165386 = null;
    view2131165267.setOnClickListener(null);
    view2131165267 = null;
    view2131165674.setOnClickListener(null);
    view2131165674 = null;
    view2131165497.setOnClickListener(null);
    view2131165497 = null;
    view2131165489.setOnClickListener(null);
    view2131165489 = null;
    view2131165430.setOnClickListener(null);
    view2131165430 = null;
    view2131165238.setOnClickListener(null);
    view2131165238 = null;
  }
}
