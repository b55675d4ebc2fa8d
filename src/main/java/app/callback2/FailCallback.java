/*
 * Failure half of the callback contracts, taking an error code and message.
 */
package app.callback2;

public interface FailCallback<T> {
    void onFail(int code, String msg);
}
