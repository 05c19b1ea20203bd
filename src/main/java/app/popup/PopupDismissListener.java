/*
 * Restores the host window to full opacity whenever the tool popup is dismissed, undoing any
 * dimming applied through setWindowAlpha.
 */
package app.popup;

import android.widget.PopupWindow;

public class PopupDismissListener implements PopupWindow.OnDismissListener {
    private final ToolPopup popup;

    public PopupDismissListener(ToolPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        popup.setWindowAlpha(1f);
    }
}
