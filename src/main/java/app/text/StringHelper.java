/*
 * Static string-building helpers. Some return new StringBuilders, some append to a caller's
 * builder and return its full text, and the rest are plain concatenations. IpScanThread uses
 * newBuilder to form each probed address.
 */
package app.text;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.commonsdk.debug.UMLogUtils;

import org.xmlpull.v1.XmlPullParser;

/**
 * String building helpers.
 */
public class StringHelper {

    /**
     * Computes (value - inMin) * inMax + outMin, with inMax as the multiplier. For example, value
     * 5, inMin 2, inMax 3 and outMin 1 give 3 * 3 + 1 = 10.
     */
    public static float lerp(float value, float inMin, float inMax, float outMin) {
        return (value - inMin) * inMax + outMin;
    }

    /**
     * Appends to the caller's builder, which keeps the text, and returns the builder's entire
     * contents, not just the added part.
     */
    public static String appendViewInfo(RecyclerView view, StringBuilder builder) {
        builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return builder.toString();
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder,
            String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder newBuilderWith(String append, String path) {
        return new StringBuilder().append(append).append(path);
    }

    /**
     * Mutates builder in place, appending the three values in argument order.
     */
    public static void appendAll(StringBuilder builder, String append, char separator, String suffix) {
        builder.append(append);
        builder.append(separator);
        builder.append(suffix);
    }

    /**
     * Under Java string concatenation, a null argument becomes the text "null", here and in the
     * other concat helpers.
     */
    public static String concatInt(String message, int pos) {
        return message + pos;
    }

    public static String concatIntAndString(String message, int pos, String suffix) {
        return message + pos + suffix;
    }

    public static String concatLong(String message, long value) {
        return message + value;
    }

    public static String concatFragment(String message, Fragment fragment, String suffix) {
        return message + fragment + suffix;
    }

    public static String concat(String message, String message2) {
        return message + message2;
    }

    public static String concat3(String message, String pos, String message2) {
        return message + pos + message2;
    }

    /**
     * Appends whatever makeUrl returns for url, then returns the whole builder text, including
     * anything already in it.
     */
    public static String appendUrl(String url, StringBuilder builder) {
        builder.append(UMLogUtils.makeUrl(url));
        return builder.toString();
    }

    public static String appendTwo(StringBuilder builder, String append, String suffix) {
        builder.append(append);
        builder.append(suffix);
        return builder.toString();
    }
}
