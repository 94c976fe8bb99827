// Stand-in for push id generation: the time, then a counter, so ids are unique and sort by time.
package com.google.firebase.database.core.utilities;

public class PushIdGenerator {
    static final String CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    static long count;

    public static synchronized String generatePushChildName(long time) {
        // The last twelve characters are a shared counter, not random characters as in the
        // library.
        return chars(time, 8) + chars(++count, 12);
    }

    static String chars(long v, int length) {
        char[] c = new char[length];
        for (int j = length - 1; j >= 0; j--, v >>>= 6) c[j] = CHARS.charAt((int) (v & 63));
        return new String(c);
    }
}
