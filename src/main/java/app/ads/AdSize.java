package app.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public class AdSize {

    /**
     * The width that an express ad may take, in dp: the whole width of the screen.
     */
    public static float widthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels / metrics.density;
    }
}
