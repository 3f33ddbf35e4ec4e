package com.veldelor.cloudmusic.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * Turns reply data into typed lists and maps. The data may be the parsed value (a Map or a List
 * from NewsResponse) or its JSON text.
 */
public class JsonUtil {

    private static final Gson gson = new Gson();

    private static String json(Object data) {
        return data instanceof String ? (String) data : gson.toJson(data);
    }

    public static <T> List<T> toList1(Object data, Class<T> cls) {
        return gson.fromJson(json(data), TypeToken.getParameterized(List.class, cls).getType());
    }

    /**
     * Keys keep the order they have in the data.
     */
    public static Map<String, Object> toMap(Object data) {
        return gson.fromJson(json(data), new TypeToken<Map<String, Object>>() {
        }.getType());
    }
}
