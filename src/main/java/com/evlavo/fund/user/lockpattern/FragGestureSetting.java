/*
 * Runs two-step setup of a gesture pattern. The first drawing on the big view must have at least
 * MIN_PATTERN_SIZE cells; it is kept in firstPattern and previewed on the small view while step
 * becomes 1. A second drawing with the same toString form saves the encoded pattern and switches
 * patterns on, then finishes with a result; a mismatch shows an error and keeps step at 1. The
 * reset link returns to step 0. The skip link turns patterns off, either directly when noDlg is
 * set or through a dialog. Arguments also decide the back-key behaviour and the action bar.
 */
package com.evlavo.fund.user.lockpattern;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.core.FundApp;
import com.evlavo.fund.user.R;
import com.evlavo.gesture.state.GestureManager;
import com.evlavo.gesture.ui.lockpattern.AtyGestureSetting;
import com.evlavo.gesture.ui.lockpattern.LockPatternView;
import com.evlavo.gesture.ui.lockpattern.LockPatternView.Cell;
import com.evlavo.gesture.ui.lockpattern.LockPatternView.OnPatternListener;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.EncodeUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("SetJavaScriptEnabled")
public class FragGestureSetting extends AbsHbFrag implements View.OnClickListener {
    /**
     * A 3-cell drawing is rejected, both views are cleared and step stays 0.
     */
    public static final int MIN_PATTERN_SIZE = 4;
    /**
     * Set true only when IT_FROM is 4; when false, the back key is refused and the home icon is
     * hidden.
     */
    private boolean showHomeEnabled = true;
    public static final String CAN_GO_BACK = "canGoBack";
    public static final String NO_DLG = "noDlg";
    private TextView hintView, resetHintView, skipView;
    private LockPatternView bigPattern, smallPattern;
    /**
     * 第一次设置的手势结果
     */
    private List<Cell> firstPattern;
    /* 通过变量来控制手势密码设置步骤，0首次，1确认，2完成 */
    private int step = 0;
    /**
     * Taken from the noDlg argument; it picks the skip path and the analytics page name.
     */
    private boolean noDialog;

    @Override
    protected int getFragLayout() {
        return R.layout.frag_gesture_setting;
    }

    @Override
    protected void initViews(View view, Bundle savedState) {
        hintView = (TextView) view.findViewById(R.id.sethint);
        resetHintView = (TextView) view.findViewById(R.id.sethint_reset);
        // Kept hidden until a first pattern is accepted, then shown in both branches of step 1.
        resetHintView.setVisibility(View.INVISIBLE);
        skipView = (TextView) view.findViewById(R.id.skipset);
        bigPattern = (LockPatternView) view.findViewById(R.id.lockPatternBig);
        smallPattern = (LockPatternView) view.findViewById(R.id.lockPatternSmall);
        smallPattern.setType_Patten(1);
        resetHintView.setText(AtyGestureSetting
                .buildHintSpan(getString(R.string.setpatternreset), -1, getResources().getColor(R.color.cl_5782b1), false));
        skipView.setText(AtyGestureSetting
                .buildHintSpan(getString(R.string.setpatternskip), -1, getResources().getColor(R.color.cl_5782b1), false));
        bigPattern.setmOnPatternListener(new OnPatternListener() {
            @Override
            public void onPatternDetected(List<Cell> cells) {
                if (step == 0) {// first step
                    // A null result is ignored and step stays 0.
                    if (cells != null) {
                        if (cells.size() < FragGestureSetting.MIN_PATTERN_SIZE) {
                            hintView.setText(Html.fromHtml(getString(R.string.setpatternlimiterror)));
                            hintView.setTextColor(getActivity().getResources().getColor(
                                    R.color.cl_888888));
                            smallPattern.setType_Patten(1);
                            smallPattern.clearPattern();
                            bigPattern.clearPattern(0);
                        } else {
                            step = 1;
                            // Copies the cells into a separate list, which the reset link later
                            // clears.
                            firstPattern = new ArrayList<Cell>(cells);
                            hintView.setText(R.string.setpatternagain);
                            smallPattern.setType_Patten(1);
                            smallPattern.setPattern(firstPattern, false, 0);
                            bigPattern.clearPattern(0);
                            resetHintView.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (step == 1) {// second step
                    // Compares toString forms, so the same cells drawn in a different order count
                    // as a mismatch.
                    if (StringUtils.isEqual(firstPattern.toString(), cells.toString())) {
                        step = 2;
                        // Saves before finishing, so the preferences hold the new pattern when the
                        // caller receives the result.
                        savePattern();
                        showTip("设置成功", false);
                        finishSetting(true);
                    } else {
                        smallPattern.setType_Patten(1);
                        // Shows the wrong second drawing on the small view while the big view is
                        // cleared for another try.
                        smallPattern.setPattern(new ArrayList<Cell>(cells), true, 600);
                        bigPattern.clearPattern(600);
                        hintView.setText(Html.fromHtml(getString(R.string.setpatternagainerror)));
                        resetHintView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        skipView.setOnClickListener(this);
        resetHintView.setOnClickListener(this);
    }

    @Override
    protected void parseArguments(Bundle args) {
        int type = args.getInt("IT_FROM");
        noDialog = args.getBoolean("noDlg");
        // Only IT_FROM 4 lets the back key close the page.
        showHomeEnabled = (type == 4);
        boolean canGoBack = args.getBoolean(CAN_GO_BACK, false);
        updateActionBar(canGoBack);
        if (noDialog) {
            AnalyticsHelper.trackPage(getActivity(), "FragGestureSetting_modify");
        } else {
            AnalyticsHelper.trackPage(getActivity(), "FragGestureSetting");
        }
    }

    private void updateActionBar(boolean canGoBack) {
        if (getActivity() != null) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            // When canGoBack is true, the action bar is left as it is.
            if (!canGoBack && actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(false);
                actionBar.setDisplayShowHomeEnabled(showHomeEnabled);

            }
        }
    }

    /**
     * 设置结束的处理
     *
     * @param switchTofinger true 时以成功结果结束页面，false 时以取消结束页面
     */
    private void finishSetting(boolean switchTofinger) {
        if (switchTofinger) {
            ActivityLauncher.finishWithResult(this, null);
        } else {
            ActivityLauncher.finishCancel(this, null);
        }
    }

    private void savePattern() {
        GestureManager.getInstance().setGestureVerified(true);
        // Uses the same encoding of the cells' toString that FragGestureLogin applies to the drawn
        // pattern, so the two values can be compared.
        String r = EncodeUtils.encode(firstPattern.toString());
        SharedPreferences.Editor valueEditor = FundApp.getApp().getsF().edit();
        valueEditor.putString("SF_PATTERN_VALUE", r).putBoolean("SF_PATTERN_SWITCH", true).apply();
    }

    @Override
    public boolean onKeyBack(boolean isSys) {
        // The back key is always consumed; it closes the page with a cancel result only when
        // showHomeEnabled is true.
        if (showHomeEnabled) {
            ActivityLauncher.finishCancel(this, null);
        } else {
            showTip("不能返回", true);
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.skipset) {
            if (noDialog) {
                // Without a dialog, skipping turns patterns off and finishes as cancelled.
                GlobalApp.getApp().getsF().edit().putBoolean("SF_PATTERN_SWITCH", false).apply();
                finishSetting(false);
            } else {
                showSkipDialog();
            }

        } else if (id == R.id.sethint_reset) {
            firstPattern.clear();
            step = 0;
            resetHintView.setVisibility(View.INVISIBLE);
            hintView.setText(R.string.pattern_first_request);
            smallPattern.clearPattern();
            // Re-enables the big view and clears both views so the first step starts over.
            bigPattern.setEnabled(true);
            bigPattern.clearPattern();
        }
    }


    /* 设置dialog */
    private void showSkipDialog() {
        new DialogManager(new DialogManager.OnButtonClickListener() {
            @Override
            public void onButtonClick(int viewId, int btnIdx) {
                // Only button index 3 turns patterns off; unlike the noDialog path, this finishes
                // with a success result.
                if (btnIdx == 3) {
                    GlobalApp.getApp().getsF().edit().putBoolean("SF_PATTERN_SWITCH", false).apply();
                    finishSetting(true);
                }
            }
        }).showDialog(getActivity(), new DialogManager.Builder("", "我知道了", "温馨提示", "您稍后可在 \"我的\" 个人信息中手动开启"), 0);
    }

    /**
     * Turns off swipe-back for this page, so the drawing gesture is not taken as a back swipe.
     */
    public boolean isSwipeBackEnabled() {
        return false;
    }

}
