package c.h.b;

import android.content.Context;
import android.util.DisplayMetrics;

public class f_2 {

    /**
     * The width that an express ad may take, in dp: the whole width of the screen.
     */
    public static float C(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels / metrics.density;
    }
}
