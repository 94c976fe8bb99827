// Stand-in for Play services' argument checks.
package com.google.android.gms.common.internal;

public class Preconditions {
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
