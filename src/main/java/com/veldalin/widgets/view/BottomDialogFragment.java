/*
 * Shows subclass content as a non-cancelable dialog pinned to the bottom of the screen, nearly
 * full width, with a slide animation. onCreate sets the frameless theme before the dialog exists,
 * onStart sizes and positions the dialog's window once it exists, and a key listener dismisses on
 * the back key. The host is held as a BaseActivity from attach until dismiss.
 */
package com.veldalin.widgets.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.veldalin.container.uicontroller.BaseActivity;
import com.veldalin.utils.DensityUtils;
import com.veldalin.widgets.R;

public abstract class BottomDialogFragment extends DialogFragment implements View.OnClickListener {
    protected int animId = R.style.BottomAnimateDialog;
    protected int themeId = R.style.BottomDailogTransparent;
    /**
     * In dp, converted by DensityUtils.dp2px and subtracted once from the screen width; at 3x
     * density on a 1080 px screen, 15 dp gives 45 px, so the width is 1035.
     */
    protected float horizontalMargin = 15;

    protected BaseActivity activity;

    public BottomDialogFragment() {

    }

    /**
     * Ids of zero or below fall back to the default theme and animation.
     */
    public BottomDialogFragment(int themeId, int animId) {
        this.themeId = themeId <=0 ? R.style.BottomDailogTransparent :themeId;
        this.animId = animId <= 0 ? R.style.BottomAnimateDialog : animId;
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        /**
         |---若不需要透明背景，可以自行设置
         */
        setCancelable(false);
        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate.
        setStyle(STYLE_NO_FRAME, themeId);
    }

    /**
     * 根据实例对窗口进行设置
     */
    private void setWindowConfig() {
        //获取窗口对象及参数对象
        Window dialogWindow = getDialog().getWindow();
        // Runs from onStart because getDialog() and its window exist only by then.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置对象宽度（屏幕宽度减去 horizontalMargin）
        Display screenInfo = dialogWindow.getWindowManager().getDefaultDisplay();
        lp.width = screenInfo.getWidth() - DensityUtils.dp2px(horizontalMargin);
        //设置对象高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //设置参数
        dialogWindow.setAttributes(lp);
        //设置对话框置底部显示
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置窗口弹出动画
        dialogWindow.setWindowAnimations(animId);
    }


    @Override
    public void onStart() {
        super.onStart();
        setWindowConfig();
        //监听返回键，点击外面无法取消
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                //按返回键，取消
                boolean handled = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    BottomDialogFragment.this.dismiss();
                    handled = true;
                }
                return handled;
            }
        });
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API 23 only this overload is called, so the reference is set here; from API 23 the
        // Context overload sets it. The host must be a BaseActivity or the cast throws.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.activity = (BaseActivity) activity;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (BaseActivity) context;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Drops the host reference once the dialog is dismissed.
        activity = null;
    }

    /**
     * Empty by default; subclasses override to handle clicks.
     */
    @Override
    public void onClick(View v) {

    }
}
