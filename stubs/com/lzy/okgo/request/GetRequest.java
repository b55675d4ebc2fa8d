// Stand-in for OkGo's GetRequest (com.lzy.okgo.request), which no registry serves: a GET call.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected void method(okhttp3.Request.Builder builder) {
        builder.get();
    }
}
