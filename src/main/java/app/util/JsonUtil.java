/*
 * Lazily created shared wrapper around fastjson that turns objects into JSON and parses JSON into
 * a class or a list of it.
 */
package app.util;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class JsonUtil {

    public static JsonUtil instance;

    public static JsonUtil getInstance() {
        if (instance == null) {
            instance = new JsonUtil();
        }
        return instance;
    }

    public String toJson(Object obj) {
        return JSON.toJSONString(obj);
    }

    public <T> T fromJson(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);

    }

    public <T> ArrayList<T> fromJsonList(String json, Class<T> clazz) {
        List<T> list = JSON.parseArray(json, clazz);
        ArrayList<T> result = new ArrayList<>();
        // A null or empty parse result gives an empty ArrayList, so this method never returns
        // null.
        if (list != null && list.size() > 0) {
            result.addAll(list);
        }
        return result;
    }
}
