/*
 * Binds title, name, nameId and sure into AuthenticationFragment and routes clicks on sure and
 * leftBtn to viewOnClick through debouncing listeners. unbind, allowed once, nulls the four fields
 * and detaches both listeners.
 */
package com.velrelio.qiqu.ui.fragment.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velrelio.qiqu.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AuthenticationFragment_ViewBinding implements Unbinder {
  public AuthenticationFragment target;

  public View viewSure;

  public View viewLeftBtn;

  public AuthenticationFragment_ViewBinding(final AuthenticationFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.nameId = Utils.findRequiredViewAsType(source, R.id.nameId, "field 'nameId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'viewOnClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnClick(clicked);
      }
    });
    // leftBtn has no field in the fragment, so only its listener is set, and the view is kept in
    // viewLeftBtn for unbind.
    view = Utils.findRequiredView(source, R.id.leftBtn, "method 'viewOnClick'");
    viewLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationFragment target = this.target;
    // A repeat call throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.name = null;
    target.nameId = null;
    target.sure = null;

    // Both listeners are detached so the views stop calling the fragment.
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
  }
}
