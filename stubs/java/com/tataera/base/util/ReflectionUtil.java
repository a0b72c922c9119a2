// Stand-in for the SDK's ReflectionUtil: fills a new object's fields from a map of their names.
package com.tataera.base.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

public class ReflectionUtil {
    public static Object fillObjectByReflect(Class<?> type, Map<String, ?> values) {
        try {
            Object object = type.newInstance();
            for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    Object v = values.get(f.getName());
                    if (v == null || Modifier.isStatic(f.getModifiers())) {
                        continue;
                    }
                    Class<?> t = f.getType();
                    if (v instanceof Number) {
                        Number n = (Number) v;
                        if (t == int.class || t == Integer.class) {
                            v = n.intValue();
                        } else if (t == long.class || t == Long.class) {
                            v = n.longValue();
                        }
                    }
                    f.setAccessible(true);
                    f.set(object, v);
                }
            }
            return object;
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot fill " + type.getName(), e);
        }
    }
}
