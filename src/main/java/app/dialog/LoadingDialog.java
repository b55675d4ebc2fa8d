/*
 * Wraps a styled Dialog that shows the loading layout at full size. Outside touches never cancel
 * it, and the back key does only when cancelable is true. reopen dismisses and then shows, so it
 * behaves the same whether or not the dialog is already on screen.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.velrelio.qiqu.R;

public class LoadingDialog {
    public Dialog dialog;

    public LoadingDialog(Context context, boolean cancelable) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        dialog = new Dialog(context, R.style.LoadingDialogStyle);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    public void reopen() {
        if (dialog != null) {
            dialog.dismiss();
            dialog.show();
        }
    }
}
