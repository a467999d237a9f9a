package com.common.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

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

    /**
     * A new instance of the first type argument that owner's class gives to base (a view model
     * class), built with its one-argument constructor taking argument, or owner when none is given.
     */
    public static Object newTypeArgument(Object owner, Class<?> base, Object... argument) {
        Class<?> cls = owner.getClass();
        while (cls.getSuperclass() != base) {
            cls = cls.getSuperclass();
        }
        Type type = ((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments()[0];
        if (type instanceof ParameterizedType) {
            type = ((ParameterizedType) type).getRawType();
        }
        Object arg = argument.length > 0 ? argument[0] : owner;
        for (Constructor<?> constructor : ((Class<?>) type).getDeclaredConstructors()) {
            Class<?>[] params = constructor.getParameterTypes();
            if (params.length == 1 && params[0].isInstance(arg)) {
                try {
                    constructor.setAccessible(true);
                    return constructor.newInstance(arg);
                } catch (Exception e) {
                    throw new RuntimeException("cannot create " + type, e);
                }
            }
        }
        throw new RuntimeException(type + " has no constructor taking " + arg.getClass().getName());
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
