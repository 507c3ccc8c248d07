package com.zenrilix.doctorapp.common.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads an object's fields by reflection (used to send a request bean as form or query pairs).
 */
public class ReflexObjectUtil {

    /**
     * Field name → value of every non-static field of obj, its class's fields first and then
     * those of its superclasses (a name already taken is not replaced).
     */
    public static Map<String, Object> getKeyAndValue(Object obj) {
        Map<String, Object> map = new LinkedHashMap<>();
        if (obj == null) return map;
        for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) continue;
                if (map.containsKey(field.getName())) continue;
                field.setAccessible(true);
                try {
                    map.put(field.getName(), field.get(obj));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return map;
    }
}
