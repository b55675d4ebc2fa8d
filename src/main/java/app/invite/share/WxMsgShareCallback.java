/*
 * Share-image callback that passes the fragment's static share bitmap and the saved path to
 * ShareManager's message-image share, using the fragment's host. It then records the current time
 * in milliseconds and the path on the fragment.
 */
package app.invite.share;

import com.velrelio.qiqu.manager.ShareManager;
import com.velrelio.qiqu.ui.fragment.user.InvitationShareFragment;

import app.util.AppUtils.ShareImageCallback;

public class WxMsgShareCallback implements ShareImageCallback {
    public final InvitationShareFragment fragment;

    public WxMsgShareCallback(InvitationShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShare(String path) {
        ShareManager.getInstance(InvitationShareFragment.getHost(fragment))
                .shareWxMsgImage(InvitationShareFragment.getShareBitmap(), path);
        InvitationShareFragment.setLastShareTime(fragment, System.currentTimeMillis());
        InvitationShareFragment.setSavedPath(fragment, path);
    }
}
