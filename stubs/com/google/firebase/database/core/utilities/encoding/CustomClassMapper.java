// Stand-in for the realtime database's model mapper: a stored map onto a model's public fields.
package com.google.firebase.database.core.utilities.encoding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

public class CustomClassMapper {
    public static <T> T convertToCustomClass(Object value, Class<T> type) {
        if (value == null || type.isInstance(value)) return (T) value;
        if (!(value instanceof Map)) {
            throw new IllegalArgumentException("Can't convert " + value.getClass().getName() + " to " + type.getName());
        }
        try {
            T model = type.getDeclaredConstructor().newInstance();
            for (Field f : type.getFields()) {
                Object v = ((Map<?, ?>) value).get(f.getName());
                if (v != null && !Modifier.isStatic(f.getModifiers())) {
                    // Values go in unconverted, so a Long for an int field throws; the library
                    // converts numbers.
                    f.set(model, v instanceof Map ? convertToCustomClass(v, f.getType()) : v);
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
