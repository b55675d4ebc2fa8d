// Stand-in for OkGo's Request (com.lzy.okgo.request.base), which no registry serves: url, headers and tag of
// one call, run by OkHttp off the main thread with the callbacks delivered on the main thread.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final HttpHeaders headers = new HttpHeaders();
    protected Object tag;

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders httpHeaders) {
        headers.headersMap.putAll(httpHeaders.headersMap);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Sets the method (and body) of the call. */
    protected abstract void method(okhttp3.Request.Builder builder);

    /**
     * onStart, then onSuccess (2xx and converted) or onError, then onFinish, all on the main thread.
     * A call cancelled by its tag reports nothing more.
     */
    public void execute(final AbsCallback<T> callback) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).tag(tag);
        for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        method(builder);
        final Request<T, R> request = this;
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(request);
            }
        });
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    deliver(call, callback, new Response<T>(null, e, null), false);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response rawResponse) {
                try {
                    // Every non-2xx status goes to onError here, whereas OkGo sends only 404 and
                    // 5xx there and hands other statuses to convertResponse.
                    if (!rawResponse.isSuccessful()) {
                        deliver(call, callback, new Response<T>(null, new HttpException(rawResponse), rawResponse), false);
                        return;
                    }
                    T body = callback.convertResponse(rawResponse);
                    deliver(call, callback, new Response<T>(body, null, rawResponse), true);
                } catch (Throwable e) {
                    if (!call.isCanceled()) {
                        deliver(call, callback, new Response<T>(null, e, rawResponse), false);
                    }
                } finally {
                    rawResponse.close();
                }
            }
        });
    }

    private void deliver(final Call call, final AbsCallback<T> callback, final Response<T> response, final boolean success) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) {
                    return;
                }
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
