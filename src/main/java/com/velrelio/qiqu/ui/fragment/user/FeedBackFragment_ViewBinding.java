/*
 * Connects FeedBackFragment's fields to views in an inflated layout and removes those links again
 * in unbind. The fragment may use these fields only between construction and unbind, since unbind
 * sets them all back to null.
 */
package com.velrelio.qiqu.ui.fragment.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velrelio.qiqu.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the seven FeedBackFragment views; leftBtn, post and copy each get a debounced listener
 * that calls viewOnClick.
 */
public class FeedBackFragment_ViewBinding implements Unbinder {
  public FeedBackFragment target;

  public View viewLeftBtn;

  public View viewPost;

  public View viewCopy;

  public FeedBackFragment_ViewBinding(final FeedBackFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, cast to the field type, and
    // also kept here so unbind can remove its listener. A missing id or a wrong view type throws
    // at this point, not on a later use.
    view = Utils.findRequiredView(source, R.id.leftBtn, "field 'leftBtn' and method 'viewOnClick'");
    target.leftBtn = Utils.castView(view, R.id.leftBtn, "field 'leftBtn'", TextView.class);
    viewLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.post, "field 'post' and method 'viewOnClick'");
    target.post = Utils.castView(view, R.id.post, "field 'post'", TextView.class);
    viewPost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    target.qqLink = Utils.findRequiredViewAsType(source, R.id.qq_link, "field 'qqLink'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'viewOnClick'");
    target.copy = Utils.castView(view, R.id.copy, "field 'copy'", TextView.class);
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
  }

  @Override
  public void unbind() {
    FeedBackFragment target = this.target;
    // target also serves as the bound flag. It is cleared on the first call, so a second unbind
    // throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.title = null;
    target.rightBtn = null;
    target.post = null;
    target.qqLink = null;
    target.copy = null;
    target.edit = null;

    // The listeners are removed from the kept views as well as the fields being nulled. Each
    // anonymous listener holds the fragment, so this stops the view tree from reaching it.
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewPost.setOnClickListener(null);
    viewPost = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
  }
}
