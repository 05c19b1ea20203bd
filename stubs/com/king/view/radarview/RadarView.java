// Stand-in for the RadarView widget, which no registry serves: it shows its state as text.
// start() starts the scan, stop() ends it, showScore(...) counts the shown number from one value
// to another.
package com.king.view.radarview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RadarView extends TextView {

    private boolean scanning;

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        scanning = true;
        setText("扫描中...");
    }

    public void stop() {
        scanning = false;
    }

    public boolean isScanning() {
        return scanning;
    }

    public void showScore(float from, float to, int durationMs, String format, boolean animate) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(animate ? durationMs : 0);
        animator.addUpdateListener(a -> setText(String.format(format, (Float) a.getAnimatedValue())));
        animator.start();
    }
}
