/*
 * Callback with one method for each outcome of a confirm-or-cancel choice.
 */
package app.model;

public interface ConfirmCallback {

    void onConfirm();
    void onCancel();
}
