/*
 * Single-result callback that also inherits onFail from a raw FailCallback.
 */
package app.callback2;

public interface SuccessCallback<T> extends FailCallback{
    void onSuccess(T data, String msg);
}
