/*
 * Static entry points that open the app's dialog fragments on a given FragmentManager under fixed
 * tags. All but one create a fresh instance and show it. showPiggyBank instead checks real-name
 * verification and a non-zero balance. On either failure it shows a toast and completes the
 * callback itself; otherwise it hands the callback to PiggyBankDialog.takeFishDried, which then
 * owns calling it.
 */
package app.dialog2;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.velrelio.qiqu.dialog.LogoutDialog;
import com.velrelio.qiqu.dialog.MyTeacherDialog;
import com.velrelio.qiqu.dialog.PiggyBankDialog;
import com.velrelio.qiqu.dialog.PlutusCatDialog;
import com.velrelio.qiqu.dialog.RedPacketDialog;
import com.velrelio.qiqu.dialog.RedPacketGetDialog;
import com.velrelio.qiqu.dialog.RedPacketListDialog;
import com.velrelio.qiqu.dialog.RedPacketSucDialog;
import com.velrelio.qiqu.dialog.UpdateDialog;
import com.velrelio.qiqu.dialog.WeChatPublicDialog;
import com.velrelio.qiqu.manager.UserManager;
import com.velrelio.qiqu.model.RedPacketModel;
import com.velrelio.qiqu.model.UpdateModel;

import app.model.ActionCallback;
import app.util.ToastUtils;

public class DialogLauncher {

    public static void showLogout(FragmentManager fragmentManager){
        LogoutDialog.newInstance().showDialog(fragmentManager, "logout");
    }

    public static void showMyTeacher(FragmentManager fragmentManager) {
        MyTeacherDialog.newInstance().showDialog(fragmentManager, "MyTeacher");
    }

    public static void showPlutusCat(FragmentManager fragmentManager) {
        PlutusCatDialog.newInstance().showDialog(fragmentManager, "PlutusCat");
    }

    public static void showPiggyBank(FragmentManager fragmentManager, double fishDried, Context context, ActionCallback callback) {
        // The callback is completed on each early exit, so callers waiting on it are released even
        // when no dialog opens.
        if (!UserManager.getInstance().getUserModel().isIsVerified()) {
            ToastUtils.showToast("请先完成实名认证");
            callback.onComplete();
            return;
        }
        // An exact zero check: 0.0 stops here, while 0.5 or a negative value goes on to
        // takeFishDried.
        if (fishDried == 0) {
            ToastUtils.showToast("没有可领取的金鱼干");
            callback.onComplete();
            return;
        }
        // The fragmentManager argument is not passed on; takeFishDried works from the context
        // alone.
        PiggyBankDialog.takeFishDried(context, callback);
    }

    public static void showRedPacket(FragmentManager fragmentManager, RedPacketModel model) {
        RedPacketDialog.newInstance(model).showDialog(fragmentManager, "redPacket");
    }

    public static void showRedPacketGet(FragmentManager fragmentManager, RedPacketModel currentSelectRedPacket) {
        RedPacketGetDialog.newInstance(currentSelectRedPacket).showDialog(fragmentManager, "get");
    }

    public static void showRedPacketList(FragmentManager fragmentManager) {
        RedPacketListDialog.newInstance().showDialog(fragmentManager, "list");
    }

    public static void showRedPacketSuccess(FragmentManager fragmentManager, RedPacketModel currentSelectRedPacket) {
        // This reuses the "get" tag, which is also used by showRedPacketGet and the three
        // WeChatPublic methods, so a lookup by that tag cannot tell them apart.
        RedPacketSucDialog.newInstance(currentSelectRedPacket).showDialog(fragmentManager, "get");
    }
    public static void showUpdate(FragmentManager fragmentManager, UpdateModel updateModel) {
        UpdateDialog.newInstance(updateModel).showDialog(fragmentManager, "update");
    }

    public static void showWeChatPublic(FragmentManager supportFragmentManager) {
        WeChatPublicDialog.newInstance().showDialog(supportFragmentManager, "get");
    }
    public static void showWeChatPublicFirst(FragmentManager supportFragmentManager) {
        // Unlike showWeChatPublic, these two pass a key, 1 or 2, to the dialog's factory.
        WeChatPublicDialog.newInstanceWithKey(1).showDialog(supportFragmentManager, "get");
    }
    public static void showWeChatPublicSecond(FragmentManager supportFragmentManager) {
        WeChatPublicDialog.newInstanceWithKey(2).showDialog(supportFragmentManager, "get");
    }
}
