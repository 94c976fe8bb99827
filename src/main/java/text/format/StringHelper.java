/*
 * Static helpers that build strings through StringBuilder or + concatenation, write lines through
 * android.util.Log, fill a SparseArray with single-element lists or pairs, and do small int and
 * float arithmetic. Methods share no state; their side effects fall on the builders, sparse arrays
 * and parcels passed in, and on the log. A capacity argument only presizes the builder, so a small
 * value still yields the full text, but a negative one makes the StringBuilder constructor throw
 * NegativeArraySizeException.
 */
package text.format;

import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.sdk.SettingEntry;
import com.google.android.gms.ads.internal.util.client.AdsLogger;
import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class StringHelper {
    /**
     * Logs through AdsLogger.error, then returns a new RemoteException without throwing it. The
     * exception carries neither the message nor the cause, so callers must throw it themselves.
     */
    public static RemoteException logAndCreateRemoteException(String message, Throwable throwable) {
        AdsLogger.error(message, throwable);
        return new RemoteException();
    }

    /**
     * Consumes the parcel: it is recycled right after the strong binder is read, so the caller
     * must not read or recycle it again.
     */
    public static IObjectWrapper readInterfaceFromParcel(Parcel parcel) {
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    /**
     * Example: (16, "n=", 5) returns "n=5".
     */
    public static String buildCapacityStringInt(int capacity, String prefix, int value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }

    /**
     * Shifts value so that origin maps to zero, scales it, then adds offset; e.g. value 3, origin
     * 1, scale 2 and offset 0.5 give 4.5.
     */
    public static float scaleAndOffset(float value, float origin, float scale, float offset) {
        return ((value - origin) * scale) + offset;
    }

    /**
     * Int addition wraps on overflow instead of throwing.
     */
    public static int sumInts(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }

    /**
     * Converts duration to milliseconds before boxing it under key; e.g. SECONDS and 5 store 5000.
     * TimeUnit.toMillis saturates at Long.MAX_VALUE or Long.MIN_VALUE instead of overflowing.
     */
    public static SettingEntry millisEntry(TimeUnit timeUnit, long duration, String key) {
        return SettingEntry.of(key, Long.valueOf(timeUnit.toMillis(duration)));
    }

    /**
     * Example: (0, "w=", 3, "x", 4) returns "w=3x4".
     */
    public static String buildCapacityMixed(int capacity, String prefix, int firstValue, String separator, int secondValue) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(prefix);
        sb.append(firstValue);
        sb.append(separator);
        sb.append(secondValue);
        return sb.toString();
    }

    public static String buildCapacityStringLong(int capacity, String prefix, long value) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(prefix);
        sb.append(value);
        return sb.toString();
    }

    /**
     * String concatenation renders a null uri as "null" instead of throwing.
     */
    public static String concatUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    public static String buildCapacityStringLongString(int capacity, String prefix, long value, String suffix) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Mutates the caller's builder and returns all of its contents, not only the appended part;
     * e.g. a builder holding "id:" with 7 and ";" returns "id:7;".
     */
    public static String appendIntString(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Uses the fragment's toString, and a null fragment prints as "null".
     */
    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatStringInt(String prefix, int value) {
        return prefix + value;
    }

    /**
     * Multiplies before dividing, so integer truncation happens once at the end; e.g. (7, 3, 2, 1)
     * gives 21 / 2 = 10, plus 1 = 11. A zero divisor throws ArithmeticException.
     */
    public static int scaleDivideOffset(int value, int multiplier, int divisor, int offset) {
        return ((value * multiplier) / divisor) + offset;
    }

    /**
     * Logs the whole builder after appending, so any earlier text in sb is logged too.
     */
    public static void appendAndLogWarn(StringBuilder sb, String text, String tag) {
        sb.append(text);
        Log.w(tag, sb.toString());
    }

    public static void logDebugConcat(String prefix, int value, String tag) {
        Log.d(tag, prefix + value);
    }

    /**
     * Appends a leading space, then the toString of the view, its adapter, its layout manager and
     * its context, and returns the whole builder. A missing adapter prints as "null", while a null
     * recyclerView throws NullPointerException.
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }

    public static String concatTwo(String first, String second) {
        return first + second;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    public static String appendTwoStrings(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String concatFive(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    public static String appendThreeStrings(StringBuilder sb, String first, String second, String third) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb.toString();
    }

    public static String appendFourStrings(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        return sb.toString();
    }

    /**
     * Only mutates sb and returns nothing, so the caller reads the text from the builder.
     */
    public static void appendWithLong(StringBuilder sb, String prefix, long value, String suffix) {
        sb.append(prefix);
        sb.append(value);
        sb.append(suffix);
    }

    /**
     * Returns the builder itself, so callers can keep appending.
     */
    public static StringBuilder newBuilderWithString(int capacity, String text) {
        return new StringBuilder(capacity).append(text);
    }

    public static StringBuilder newBuilderWithMixed(int capacity, String prefix, int firstValue, String separator, int secondValue) {
        StringBuilder builder = new StringBuilder(capacity).append(prefix).append(firstValue).append(separator);
        builder.append(secondValue);
        return builder;
    }

    public static StringBuilder newBuilderWithLong(int capacity, String prefix, long value, String suffix) {
        StringBuilder builder = new StringBuilder(capacity).append(prefix).append(value);
        builder.append(suffix);
        return builder;
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder newBuilderTwo(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder newBuilderThree(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    /**
     * Logs prefix followed by value under tag; e.g. (32, "count=", 4, tag) logs "count=4".
     */
    public static void logWarnIntPair(int capacity, String prefix, int value, String tag) {
        Log.w(tag, new StringBuilder(capacity).append(prefix).append(value).toString());
    }

    public static void appendTwoAndLogWarn(StringBuilder sb, String first, String second, String tag) {
        sb.append(first);
        sb.append(second);
        Log.w(tag, sb.toString());
    }

    /**
     * Puts list, then first, then second. Because SparseArray.put replaces an existing key, the
     * later put wins when keys repeat; e.g. listKey equal to secondKey leaves only the singleton
     * of second.
     */
    public static void putSingletonLists(SparseArray sparseArray, int listKey, List list, String first, int firstKey, String second, int secondKey) {
        sparseArray.put(listKey, list);
        sparseArray.put(firstKey, Collections.singletonList(first));
        sparseArray.put(secondKey, Collections.singletonList(second));
    }

    /**
     * Replaces any value already stored at key.
     */
    public static void putPair(String first, String second, SparseArray sparseArray, int key) {
        sparseArray.put(key, new Pair(first, second));
    }

    /**
     * Each value comes before its key in the arguments, and when keys repeat the last put wins.
     */
    public static void putFourSingletons(String first, SparseArray sparseArray, int firstKey, String second, int secondKey, String third, int thirdKey, String fourth, int fourthKey) {
        sparseArray.put(firstKey, Collections.singletonList(first));
        sparseArray.put(secondKey, Collections.singletonList(second));
        sparseArray.put(thirdKey, Collections.singletonList(third));
        sparseArray.put(fourthKey, Collections.singletonList(fourth));
    }

    /**
     * Makes the same appends as appendFourStrings but returns nothing.
     */
    public static void appendFourParts(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }

    public static void appendThreeAndLogWarn(StringBuilder sb, String first, String second, String third, String tag) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        Log.w(tag, sb.toString());
    }

    /**
     * The char is appended as a character, not as its numeric code; e.g. ("a", ':', "b") adds
     * "a:b".
     */
    public static void appendWithChar(StringBuilder sb, String prefix, char separator, String suffix) {
        sb.append(prefix);
        sb.append(separator);
        sb.append(suffix);
    }
}
