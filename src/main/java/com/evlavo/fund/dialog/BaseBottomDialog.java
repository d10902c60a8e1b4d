/*
 * Provides an abstract dialog that sits at the bottom of the screen and spans its full width.
 * onCreate runs a fixed order of steps: it sets the subclass layout, calls initViews, sizes the
 * window, loads the slide animations, then calls initData. The window height is a fraction of the
 * second value returned by SysUtils.getDisplay, and that fraction depends on heightLevel. Every
 * key press is handed to the subclass through handleBackKey.
 */
package com.evlavo.fund.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.evlavo.fund.R;
import com.evlavo.lib.utils.SysUtils;

/**
 * @Package com.evlavo.fund.dialog;
 * @Description: 底部弹出层
 */
public abstract class BaseBottomDialog extends Dialog {
    protected static final int HEIGHT_SMALL = 1;
    protected static final int HEIGHT_MEDIUM = 2;
    public Animation animLeftToLeft;
    public Animation animLeftToLeftIn;
    public Animation animLeftToRight;
    public Animation animRightToLeft;
    public Context context;
    /**
     * -1 matches neither HEIGHT_SMALL nor HEIGHT_MEDIUM, so the one-argument constructor always
     * leads setupWindow into the navigation-bar branch.
     */
    private int heightLevel = -1;

    public BaseBottomDialog(Context context) {
        super(context, R.style.pwdDialog);
        this.context = context;
    }

    public BaseBottomDialog(Context context, int heightLevel) {
        super(context, R.style.pwdDialog);
        this.context = context;
        this.heightLevel = heightLevel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up views. initData runs last so that
        // views, window settings and animations all exist by then.
        setContentView(getLayoutId());
        initViews();
        setupWindow();
        initAnimations();
        initData();
    }

    protected abstract void initData();

    protected abstract void initViews();

    protected abstract int getLayoutId();

    /**
     * Called from onKeyDown for every key, not only back. The returned value becomes onKeyDown's
     * result.
     */
    protected abstract boolean handleBackKey();

    protected void setupWindow() {
        Window mWindow = getWindow();
        mWindow.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = SysUtils.getWidth(context);
        // Each height multiplies before dividing so integer division does not reach zero. If the
        // display value is 2000, this gives 800 for small, 1200 for medium, 1400 when there is a
        // navigation bar, and 1272 without one (14000 / 11).
        try {
            if (heightLevel == HEIGHT_SMALL) {
                lp.height = SysUtils.getDisplay(context)[1] * 4 / 10;
            } else if (heightLevel == HEIGHT_MEDIUM) {
                lp.height = SysUtils.getDisplay(context)[1] * 6 / 10;
            } else {
                boolean b = SysUtils.checkDeviceHasNavigationBar(context);
                if (b) {
                    lp.height = SysUtils.getDisplay(context)[1] * 7 / 10;
                } else {
                    lp.height = SysUtils.getDisplay(context)[1] * 7 / 11;
                }
            }
        } catch (Exception e) {
            // Any exception from the navigation-bar check or the display lookup falls back to the
            // seven-tenths height.
            lp.height = SysUtils.getDisplay(context)[1] * 7 / 10;
        }
        mWindow.setAttributes(lp);

        // Touches outside the window do not close the dialog, so closing is left to subclasses and
        // key handling.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Fills the public animation fields for subclasses. Because it runs after initViews, these
     * fields are still null during initViews.
     */
    private void initAnimations() {
        animLeftToLeft = AnimationUtils.loadAnimation(context, R.anim.slide_left_to_left);
        animRightToLeft = AnimationUtils.loadAnimation(context, R.anim.slide_right_to_left);
        animLeftToRight = AnimationUtils.loadAnimation(context, R.anim.slide_left_to_right);
        animLeftToLeftIn = AnimationUtils.loadAnimation(context, R.anim.slide_left_to_left_in);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is never called, so every key code, including volume keys, depends on
        // the subclass result.
        return handleBackKey();
    }
}
