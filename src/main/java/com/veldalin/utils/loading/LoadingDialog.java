/*
 * Keeps one loading dialog on screen across nested show and hide calls, counting them in static
 * state shared by the whole process. show opens a new fragment only when the activity differs from
 * the last one, and hide closes it once the count falls below one. Pressing back counts as one
 * hide, so each show must still be matched by a hide.
 */
package com.veldalin.utils.loading;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.veldalin.container.uicontroller.BaseActivity;

public class LoadingDialog implements DialogInterface.OnKeyListener {


    private static int count = 0;

    private static LoadingDialog instance;
    private static LoadingDialogFragment dialogFragment;
    private static String contextFlag = "";
    private static boolean show;

    private static LoadingDialog getInstance() {
        if (instance == null) {
            instance = new LoadingDialog();
        }

        return instance;
    }

    public static void show(BaseActivity context) {
        count++;

        // Class name plus hash code tells activity instances apart, and the same string serves as
        // the fragment tag.
        String flag = context.getClass().getName() + context.hashCode();
        if (!contextFlag.equals(flag)) {
            contextFlag = flag;
            // The earlier screen's dialog is closed first, since hide() reaches only the newest.
            if (dialogFragment != null) {
                dialogFragment.dismissAllowingStateLoss();
            }
            dialogFragment = new LoadingDialogFragment(getInstance());
            dialogFragment.show(context.getFragmentManager(), flag);
        } else {
            // For the same activity the count still rises, but no second fragment is created.
            if (show) return;
        }
        show = true;
     }


    public static void hide() {
        count--;
        if (count < 1) {
            if (dialogFragment != null) {
                dialogFragment.dismiss();
                dialogFragment = null;
            }
            // Reset so surplus hide calls cannot leave the count negative; for example show, hide,
            // hide would otherwise leave -1, and the next show would reach only 0.
            count = 0;
            contextFlag = "";
            show = false;
        }
    }


    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hide();
            return true;
        }

        return false;
    }
}
