package com.veldelor.base.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Conversions through Gson. Payloads arrive as the maps Gson builds for untyped JSON, where every
 * number is a Double; map2Bean writes whole numbers back without ".0", so an int field reads 5 and
 * a String field reads "5" as they would from the original JSON.
 */
public class GsonUtil {

    private static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Double.class, new JsonSerializer<Double>() {
                @Override
                public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
                    if (!src.isInfinite() && !src.isNaN() && src == Math.rint(src)
                            && Math.abs(src) < 9.007199254740992E15) {
                        return new JsonPrimitive(src.longValue());
                    }
                    return new JsonPrimitive(src);
                }
            })
            .create();

    /**
     * The map converted to cls, or null when it is null or does not convert.
     */
    public static <T> T map2Bean(Map map, Class<T> cls) {
        if (map == null) {
            return null;
        }
        try {
            return gson.fromJson(gson.toJson(map), cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * As map2Bean, for a generic type built with a TypeToken.
     */
    public static Object map2BeanType(Map<String, Object> map, Type type) {
        if (map == null) {
            return null;
        }
        try {
            return gson.fromJson(gson.toJson(map), type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A JSON array as a list of cls. Malformed JSON throws.
     */
    public static <T> List<T> GsonToList(String json, Class<T> cls) {
        return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    /**
     * A JSON object as cls, or null when it does not parse.
     */
    public static <T> T getObject(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A JSON object as a map of its keys.
     */
    public static Map<String, Object> getMap(String json) {
        return gson.fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }
}
