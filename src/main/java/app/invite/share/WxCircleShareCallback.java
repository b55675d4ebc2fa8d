/*
 * Share-image callback that takes the saved image path and passes it to ShareManager's
 * circle-image share for the fragment's host activity. It then stores the share time and path on
 * the fragment through static setters.
 */
package app.invite.share;

import com.velrelio.qiqu.manager.ShareManager;
import com.velrelio.qiqu.ui.fragment.user.InvitationShareFragment;

import app.util.AppUtils.ShareImageCallback;

public class WxCircleShareCallback implements ShareImageCallback {
    public final InvitationShareFragment fragment;

    public WxCircleShareCallback(InvitationShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShare(String path) {
        ShareManager.getInstance(InvitationShareFragment.getHostActivity(fragment))
                .shareWxCircleFriendsImage(path);
        // Stored in milliseconds from the system clock.
        InvitationShareFragment.setLastShareTime(fragment, System.currentTimeMillis());
        InvitationShareFragment.setSavedPath(fragment, path);
    }
}
