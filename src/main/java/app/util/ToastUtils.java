/*
 * Shows short toasts on the application Context stored by init; before init the context is null.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts on the application Context (set by App.onCreate).
 */
public class ToastUtils {

    public static Context context;

    public static void init(Context context) {
        ToastUtils.context = context.getApplicationContext();
    }

    public static void show(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * All show* methods give the same short toast; the method name picks no different look.
     */
    public static void showToast(String message) {
        show(message);
    }

    public static void showMessage(String message) {
        show(message);
    }

    public static void showInfo(String message) {
        show(message);
    }

    public static void showWarning(String message) {
        show(message);
    }

    public static void showError(String message) {
        show(message);
    }
}
