/*
 * Wraps a PopupWindow around an inflated layout whose scroll view and row container are looked up
 * once in the constructor. The popup takes focus and closes on outside touches. Its dismiss
 * listener sets the host window's alpha back to 1 through setWindowAlpha. ToolClickListener reads
 * the public popupWindow, dismissable and listener fields.
 */
package app.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.code.sample.yingxinetspeed.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Widget popup.
 */
public class ToolPopup {

    /**
     * Listener.
     */
    public interface Listener {
    }

    // Host activity
    public Activity activity;

    // Entries
    public List<TabItem> items = new ArrayList<>();

    // Popup
    public PopupWindow popupWindow;

    // Content view
    public View contentView;

    public ScrollView scrollView;
    public LinearLayout container;

    /**
     * ToolClickListener casts this to a MainActivity menu item listener, so a click with any other
     * implementation throws.
     */
    public Listener listener;

    public boolean animated = true;

    /**
     * When false, row clicks leave the popup open.
     */
    public boolean dismissable = true;

    public float dimAmount = 0.5f;

    public int topBackground    = R.drawable.popup_item_top;
    public int middleBackground = R.drawable.popup_item_middle;
    public int bottomBackground = R.drawable.popup_item_bottom;

    /**
     * Create with context.
     */
    public ToolPopup(Activity activity) {
        this.activity = activity;

        // Inflated with a null parent, so root layout parameters from the XML are not applied; the
        // PopupWindow's WRAP_CONTENT sizes set the size instead.
        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_tool, null);
        scrollView = contentView.findViewById(R.id.scrollView);
        container = contentView.findViewById(R.id.ll_container);

        // Create popup
        popupWindow = new PopupWindow(this.activity);
        popupWindow.setContentView(contentView);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        // Field initializers run before this body, so animated is always true here. Changing it
        // after construction does not alter the style already set.
        if (animated) {
            popupWindow.setAnimationStyle(R.style.PopupAnimation);
        }

        // Background
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        popupWindow.setOnDismissListener(new PopupDismissListener(this));
    }

    /**
     * Set window alpha.
     */
    public final void setWindowAlpha(float alpha) {
        // Alpha applies to the whole activity window, from 0 (transparent) to 1 (opaque).
        // setAttributes must be called for the changed params to take effect.
        WindowManager.LayoutParams layoutParams = this.activity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        this.activity.getWindow().setAttributes(layoutParams);
    }

}
