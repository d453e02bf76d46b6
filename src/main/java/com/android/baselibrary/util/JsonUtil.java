/*
 * Converts objects to JSON text and back with one shared Gson instance. Gson's unchecked parse
 * errors are turned into the checked MalformedJsonException.
 */
package com.android.baselibrary.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

/**
 * 对象与 JSON 文本互转（Gson）
 */
public class JsonUtil {

    /**
     * Gson instances are thread-safe, so one static instance serves every caller.
     */
    private static final Gson GSON = new Gson();

    public static String beanToJson(Object bean) {
        return GSON.toJson(bean);
    }

    /**
     * JSON 文本转对象；null 或空文本得到 null。
     * 文本不完整、不是 JSON 或结构与 clazz 对不上时一律抛 MalformedJsonException
     */
    public static <T> T jsonToBean(String json, Class<T> clazz) throws MalformedJsonException {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            // When Gson already carries a MalformedJsonException as the cause, that exception is
            // rethrown as it is. Other errors, such as a type mismatch, are wrapped with the
            // original kept as the cause.
            if (e.getCause() instanceof MalformedJsonException) {
                throw (MalformedJsonException) e.getCause();
            }
            MalformedJsonException malformed = new MalformedJsonException(e.getMessage());
            malformed.initCause(e);
            throw malformed;
        }
    }
}
