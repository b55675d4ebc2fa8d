// Stand-in for OkGo's HttpHeaders (com.lzy.okgo.model), which no registry serves: the request headers to send.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    /** A null value has nothing to send and is left out. */
    public void put(String key, String value) {
        if (value != null) {
            headersMap.put(key, value);
        }
    }
}
