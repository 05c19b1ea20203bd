/*
 * Dialog button listener that only dismisses the dialog it belongs to; the activity given to the
 * constructor is not stored.
 */
package app.ads;

import android.content.DialogInterface;

import com.code.sample.yingxinetspeed.GongjuActivity;

public class DismissClickListener implements DialogInterface.OnClickListener {

    public DismissClickListener(GongjuActivity activity) { }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
