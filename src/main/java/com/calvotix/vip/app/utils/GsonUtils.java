/*
 * Wraps Gson for object-to-JSON and JSON-to-object conversion using one lazily created shared
 * instance. Errors from toJson and jsonToBean are printed and turned into null, while jsonToList
 * lets parse failures propagate. toJsonString uses a fresh Gson and then doubles every backslash
 * in the output.
 */
package com.calvotix.vip.app.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

public class GsonUtils {

    private GsonUtils() {
    }

    /**
     * volatile makes the double-checked creation in getGsonInstance publish a fully built instance
     * to other threads.
     */
    private static volatile Gson gson = null;

    private static Gson getGsonInstance() {
        if (gson == null) {
            synchronized (GsonUtils.class) {
                if (gson == null) {
                    gson = new GsonBuilder().create();
                }
            }
        }
        return gson;
    }

    public static String toJson(Object bean) {
        try {
            Gson gson = getGsonInstance();
            return gson.toJson(bean);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null on malformed JSON or a read error. Other runtime exceptions propagate.
     */
    public static <T> T jsonToBean(String json, Class<T> cls) {
        try {
            Gson gson = getGsonInstance();
            return gson.fromJson(json, cls);
        } catch (JsonSyntaxException | JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The input must be a JSON array, because getAsJsonArray throws for any other element. Each
     * element is converted to cls separately.
     */
    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (final JsonElement elem : array) {
            Gson gson = getGsonInstance();
            list.add(gson.fromJson(elem, cls));
        }
        return list;
    }

    /**
     * A null object throws instead of producing the string "null".
     */
    public static String toJsonString(Object object) {
        if (object == null) {
            throw new RuntimeException("对象不能为空");
        }
        return removeSingleSlash(new Gson().toJson(object));
    }

     /**
      * replaceAll takes a regex, so "\\\\" matches one backslash and the replacement writes two. A
      * Gson escape such as \n therefore becomes \\n.
      */
     public static String removeSingleSlash(String jsonStringWithAngleBrackets) {
        // 将单个反斜杠替换为双反斜杠
        if (jsonStringWithAngleBrackets.contains("\\")) {
            return jsonStringWithAngleBrackets.replaceAll("\\\\", "\\\\\\\\");
        }
        return jsonStringWithAngleBrackets;
    }

}
