package com.code.sample.yingxinetspeed;

import app.ads.dialog.HtmlDialogListener;

/**
 * Keeps the splash activity it was created for. The owner is fixed at construction.
 */
public class DialogCallback extends HtmlDialogListener {
    private final flash_sceen owner;

    public DialogCallback(flash_sceen owner) {
        this.owner = owner;
    }

}
