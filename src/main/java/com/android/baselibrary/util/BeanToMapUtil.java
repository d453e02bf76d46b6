/*
 * Reads an object's instance fields by reflection, walking up its class chain, either to build a
 * name-to-value map or to test whether any field is empty.
 */
package com.android.baselibrary.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 请求对象转参数表：对象（连同父类）的实例字段名作键、字段值作值
 */
public class BeanToMapUtil {

    /**
     * 值为 null 的字段不放进表里（请求里就不带这个参数）；静态字段和编译器生成的字段不算
     */
    public static Map<String, Object> objectToMap(Object obj) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        if (obj == null) {
            return map;
        }
        for (Field field : fields(obj)) {
            Object value = valueOf(field, obj);
            // Subclass fields come first, so a name also declared in a superclass keeps the
            // subclass value; if that subclass value is null, the superclass value is taken
            // instead.
            if (value != null && !map.containsKey(field.getName())) {
                map.put(field.getName(), value);
            }
        }
        return map;
    }

    /**
     * 有实例字段为 null 或空字符串时为 true（表单还没填全）；obj 为 null 也为 true
     */
    public static boolean checkFieldValueNull(Object obj) {
        if (obj == null) {
            return true;
        }
        for (Field field : fields(obj)) {
            Object value = valueOf(field, obj);
            // Primitive fields arrive boxed and are never null, so an int 0 counts as filled; only
            // strings and other CharSequences can be empty.
            if (value == null || (value instanceof CharSequence && ((CharSequence) value).length() == 0)) {
                return true;
            }
        }
        return false;
    }

    private static List<Field> fields(Object obj) {
        List<Field> list = new ArrayList<Field>();
        // Stops before Object. Within one class the order follows getDeclaredFields, which is not
        // guaranteed, so the map's order can vary.
        for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    list.add(field);
                }
            }
        }
        return list;
    }

    private static Object valueOf(Field field, Object obj) {
        try {
            // Needed to read private fields. A field that still cannot be read yields null, so
            // objectToMap drops it and checkFieldValueNull returns true.
            field.setAccessible(true);
            return field.get(obj);
        } catch (IllegalAccessException e) {
            return null;
        }
    }
}
