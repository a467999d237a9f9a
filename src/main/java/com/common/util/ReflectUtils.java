package com.common.util;

import java.lang.reflect.Field;

/**
 * Reads fields that a class keeps to itself.
 */
public class ReflectUtils {

    /**
     * The value of the named field of obj, searched up its class chain; a name in the mName style
     * falls back to name (newer support libraries dropped the prefix). Null if there is no such
     * field.
     */
    public static Object getField(Object obj, String name) {
        if (obj == null) {
            return null;
        }
        Field field = findField(obj.getClass(), name);
        if (field == null && name.length() > 1 && name.charAt(0) == 'm' && Character.isUpperCase(name.charAt(1))) {
            field = findField(obj.getClass(), Character.toLowerCase(name.charAt(1)) + name.substring(2));
        }
        if (field == null) {
            return null;
        }
        try {
            field.setAccessible(true);
            return field.get(obj);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    private static Field findField(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }
}
