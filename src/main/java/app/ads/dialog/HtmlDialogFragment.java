package app.ads.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.io.InputStream;
import java.util.Scanner;

/**
 * Shows a raw html resource in a dialog. The arguments give the resource, the title, which of the
 * two buttons show with what text, and whether the dialog can be cancelled; each button is
 * reported to the static listener.
 */
public class HtmlDialogFragment extends DialogFragment {

    public static HtmlDialogListener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        setCancelable(args.getBoolean("keyCancelable"));
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("keyTitle"))
                .setMessage(Html.fromHtml(readRaw(args.getInt("keyHtmlResId"))));
        if (args.getBoolean("keyShowPositiveButton")) {
            builder.setPositiveButton(args.getString("keyPositiveButtonText"),
                    (dialog, which) -> listener.onPositiveButtonClicked());
        }
        if (args.getBoolean("keyShowNegativeButton")) {
            builder.setNegativeButton(args.getString("keyNegativeButtonText"),
                    (dialog, which) -> listener.onNegativeButtonClicked());
        }
        return builder.create();
    }

    private String readRaw(int resId) {
        InputStream in = getResources().openRawResource(resId);
        try (Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        }
    }
}
