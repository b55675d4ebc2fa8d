/*
 * List-result callback that also inherits onFail from a raw FailCallback.
 */
package app.callback2;

import java.util.List;

public interface ListCallback<T> extends FailCallback{
    void onListLoaded(List<T> data,String msg);
}
