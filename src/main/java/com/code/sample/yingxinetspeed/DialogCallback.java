package com.code.sample.yingxinetspeed;

import android.content.Context;
import android.content.Intent;

import app.ads.dialog.HtmlDialogListener;

/**
 * Keeps the splash activity it was created for. The owner is fixed at construction.
 */
public class DialogCallback extends HtmlDialogListener {
    private final flash_sceen owner;

    public DialogCallback(flash_sceen owner) {
        this.owner = owner;
    }

    /**
     * Agree: stores the consent, so later launches skip the dialog, and opens the main screen.
     */
    @Override
    public void onPositiveButtonClicked() {
        owner.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putString("Policy", "agreed").apply();
        owner.startActivity(new Intent(owner, MainActivity.class));
        owner.finish();
    }

    /**
     * Cancel: finishes the splash, which closes the app.
     */
    @Override
    public void onNegativeButtonClicked() {
        owner.finish();
    }

}
