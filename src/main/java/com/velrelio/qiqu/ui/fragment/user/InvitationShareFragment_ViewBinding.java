/*
 * Binds InvitationShareFragment's seven view fields from an inflated layout. Clicks on leftBtn and
 * the three share buttons go to onViewClicked through debounced listeners. The four clickable
 * views are also held here, so unbind can remove their listeners after nulling the fragment
 * fields. unbind is valid once for each binding.
 */
package com.velrelio.qiqu.ui.fragment.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrelio.qiqu.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InvitationShareFragment_ViewBinding implements Unbinder {
  public InvitationShareFragment target;

  public View viewLeftBtn;

  public View viewShareWechat;

  public View viewShareFriends;

  public View viewShareSave;

  public InvitationShareFragment_ViewBinding(final InvitationShareFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source, and castView throws if the
    // view is not a TextView. A layout mismatch therefore shows up as soon as the binding is
    // created.
    view = Utils.findRequiredView(source, R.id.leftBtn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.leftBtn, "field 'leftBtn'", TextView.class);
    viewLeftBtn = view;
    // DebouncingOnClickListener drops a click that comes in before an earlier debounced click has
    // finished being handled. A quick double tap on a share button therefore runs onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    // bannerViewAll has no listener, so only its field is set and nothing is kept here for unbind.
    target.bannerViewAll = Utils.findRequiredViewAsType(source, R.id.banner_view_all, "field 'bannerViewAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share_wechat, "field 'shareWechat' and method 'onViewClicked'");
    target.shareWechat = Utils.castView(view, R.id.share_wechat, "field 'shareWechat'", TextView.class);
    viewShareWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_friends, "field 'shareFriends' and method 'onViewClicked'");
    target.shareFriends = Utils.castView(view, R.id.share_friends, "field 'shareFriends'", TextView.class);
    viewShareFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_save, "field 'shareSave' and method 'onViewClicked'");
    target.shareSave = Utils.castView(view, R.id.share_save, "field 'shareSave'", TextView.class);
    viewShareSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    InvitationShareFragment target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call throws
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.title = null;
    target.rightBtn = null;
    target.bannerViewAll = null;
    target.shareWechat = null;
    target.shareFriends = null;
    target.shareSave = null;

    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewShareWechat.setOnClickListener(null);
    viewShareWechat = null;
    viewShareFriends.setOnClickListener(null);
    viewShareFriends = null;
    viewShareSave.setOnClickListener(null);
    viewShareSave = null;
  }
}
