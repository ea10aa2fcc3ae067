/*
 * Builds a title-less dialog holding only a ProgressBar, with a key listener that is supplied from
 * outside.
 */
package com.veldalin.utils.loading;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Shows a progress view; keys go to the listener (LoadingDialog), which handles back.
 */
public class LoadingDialogFragment extends DialogFragment {

    private DialogInterface.OnKeyListener keyListener;

    /**
     * The listener is held only in this instance; a copy Android rebuilds through the default
     * constructor has no listener.
     */
    public LoadingDialogFragment(DialogInterface.OnKeyListener keyListener) {
        this.keyListener = keyListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(getActivity()));
        // Touches outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);
        // Key events, back included, reach the listener before the dialog's own handling.
        dialog.setOnKeyListener(keyListener);
        return dialog;
    }
}
