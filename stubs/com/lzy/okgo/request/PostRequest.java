// Stand-in for OkGo's PostRequest (com.lzy.okgo.request), which no registry serves: a POST call with a JSON body.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    private RequestBody requestBody;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upJson(JSONObject jsonObject) {
        requestBody = RequestBody.create(JSON, jsonObject.toString());
        return this;
    }

    @Override
    protected void method(okhttp3.Request.Builder builder) {
        // Without upJson the body is null and OkHttp throws here, where OkGo sends an empty form.
        builder.post(requestBody);
    }
}
