/*
 * Looks up RedPacketDialog's seven views from the inflated layout and sends clicks on the dismiss
 * image and the open image to onViewClicked through debouncing listeners. Each lookup is required
 * and typed, so a missing id or a view of the wrong class fails the constructor. unbind throws on
 * a second call. Otherwise it nulls every field and removes both listeners through
 * viewDialogDismiss and viewRedpacketOpen.
 */
package com.velrelio.qiqu.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrelio.qiqu.R;

public class RedPacketDialog_ViewBinding implements Unbinder {
  public RedPacketDialog target;

  public View viewDialogDismiss;

  public View viewRedpacketOpen;

  public RedPacketDialog_ViewBinding(RedPacketDialog target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once as a View and then cast, so the typed field and the stored
    // listener target are the same object.
    view = Utils.findRequiredView(source, R.id.dialog_dismiss, "field 'dialogDismiss' and method 'onViewClicked'");
    target.dialogDismiss = Utils.castView(view, R.id.dialog_dismiss, "field 'dialogDismiss'", ImageView.class);
    viewDialogDismiss = view;
    // DebouncingOnClickListener drops a second click that arrives before it re-enables itself on
    // the main thread, so a rapid double tap is handled as one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sendUserAvatar = Utils.findRequiredViewAsType(source, R.id.sendUserAvatar, "field 'sendUserAvatar'", ImageView.class);
    target.sendUserName = Utils.findRequiredViewAsType(source, R.id.sendUserName, "field 'sendUserName'", TextView.class);
    target.redpacketType = Utils.findRequiredViewAsType(source, R.id.redpacketType, "field 'redpacketType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.redpacketOpen, "field 'redpacketOpen' and method 'onViewClicked'");
    target.redpacketOpen = Utils.castView(view, R.id.redpacketOpen, "field 'redpacketOpen'", ImageView.class);
    viewRedpacketOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.secDesc = Utils.findRequiredViewAsType(source, R.id.secDesc, "field 'secDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy lets this.target be cleared before the fields are nulled.
    RedPacketDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogDismiss = null;
    target.sendUserAvatar = null;
    target.sendUserName = null;
    target.redpacketType = null;
    target.redpacketOpen = null;
    target.des = null;
    target.secDesc = null;

    // The listeners are removed through the stored views, because the dialog's fields are already
    // null at this point.
    viewDialogDismiss.setOnClickListener(null);
    viewDialogDismiss = null;
    viewRedpacketOpen.setOnClickListener(null);
    viewRedpacketOpen = null;
  }
}
