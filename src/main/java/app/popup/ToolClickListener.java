/*
 * Click handler for one row of the tool popup. It closes the popup when allowed, then opens the
 * screen tied to the row's position.
 */
package app.popup;

import android.content.Intent;
import android.view.View;

import com.code.sample.YingshiActivity;
import com.code.sample.yingxinetspeed.GongjuActivity;
import com.code.sample.yingxinetspeed.MainActivity;

public class ToolClickListener implements View.OnClickListener {
    private final ToolPopup popup;
    private final int position;

    public ToolClickListener(ToolPopup popup, int position) {
        this.popup = popup;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Dismissal is skipped when dismissable is false, but the navigation below still runs.
        if (popup.popupWindow != null && popup.popupWindow.isShowing() && popup.dismissable) {
            popup.popupWindow.dismiss();
        }
        if (popup.listener != null) {
            // The popup's listener must be a MainActivity menu item listener, or this cast throws
            // ClassCastException. A null listener skips navigation entirely.
            MainActivity.MenuClickListener.MenuItemListener itemListener =
                    (MainActivity.MenuClickListener.MenuItemListener) popup.listener;
            // Position 0 opens YingshiActivity, position 1 GongjuActivity; others do nothing
            Intent intent;
            if (position == 0) {
                intent = new Intent(itemListener.menuClickListener.activity, YingshiActivity.class);
            } else {
                if (position != 1) {
                    return;
                }
                intent = new Intent(itemListener.menuClickListener.activity, GongjuActivity.class);
            }
            // The screen is started from the menu listener's activity, not from the popup's own
            // activity field.
            itemListener.menuClickListener.activity.startActivity(intent);
        }
    }
}
