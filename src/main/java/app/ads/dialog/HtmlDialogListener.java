package app.ads.dialog;

/**
 * What HtmlDialogFragment reports its two buttons to.
 */
public abstract class HtmlDialogListener {

    public abstract void onPositiveButtonClicked();

    public abstract void onNegativeButtonClicked();
}
