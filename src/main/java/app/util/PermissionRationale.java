/*
 * Shows a dialog listing the permissions named in a repeated request and lets the user decide it.
 * The request library hands in the executor, and each button ends in exactly one call on it:
 * continuing asks the system again, cancelling reports the request as denied.
 */
package app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

/**
 * Explains the permissions a request asks for again after the user refused them once; continuing
 * asks again, cancelling ends the request as denied.
 */
public class PermissionRationale implements Rationale<List<String>> {

    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
        // Turns the permission strings into readable group names; they are joined with "、" in the
        // message.
        List<String> names = Permission.transformText(context, permissions);
        // The dialog cannot be cancelled, so it closes only through a button and the executor
        // always gets execute or cancel.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("权限申请")
                .setMessage("需要以下权限才能正常使用：\n" + TextUtils.join("、", names))
                .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        executor.execute();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        executor.cancel();
                    }
                })
                .show();
    }
}
