/*
 * Shows one of two prompts as a full-screen translucent overlay that is added as a child view of
 * an activity's container, not shown as a separate window. The constructor does its setup only
 * when the context is an AtyEmpty: it finds the container, inflates the centred content card and
 * fills the texts for the requested type. For any other context it only logs, the container stays
 * null, and attaching then adds nothing. setOutsideTouchDismiss must be called before
 * attachToContainer, because the tap-to-remove listener is chosen at attach time. The same flag
 * also decides whether the back key removes the overlay.
 */
package com.evlavo.fund.simu.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.simu.R;
import com.evlavo.lib.utils.LogUtils;

/**
 * 合规提示浮层，添加到页面容器中显示
 */

public class SimuLayouDlg extends FrameLayout {
    public static final String TAG = "SimuLayouDlg";
    /** 登陆标识 */
    public static final int TYPE_LOGIN = 1;
    /** 选择是否已有账号 */
    public static final int TYPE_NO_ACCOUNT = 2;

    private boolean mOutsideTouchDismiss = true;
    private ViewGroup mContainer;
    private AtyEmpty mActivity;
    private View.OnClickListener mClickListener;
    private TextView mTvContent, mTvFirst, mTvSecond, mTvSign;
    private int mContainerId;
    private int mType;

    public SimuLayouDlg(Context context, AttributeSet attrs, int type
                        , View.OnClickListener l, int containerId) {
        super(context, attrs);
        // ARGB colour: alpha 0xc0 is 192 of 255, so the dark grey backdrop is about 75% opaque and
        // the page still shows through.
        setBackgroundColor(0xc0333333);
        mContainerId = containerId;
        if (context instanceof AtyEmpty) {
            mActivity = (AtyEmpty) context;
            findContainer();
            inflateContent();
            mType = type;
            mClickListener = l;
            mTvFirst = (TextView) findViewById(R.id.tv_1);
            mTvSecond = (TextView) findViewById(R.id.tv_2);
            mTvContent = (TextView) findViewById(R.id.tv_dlg_content);
            mTvSign = (TextView) findViewById(R.id.tv_dlg_sign);
            // Type and listener are assigned first so that the first render already matches the
            // requested type.
            updateViews();
        } else {
            LogUtils.log(TAG, "show dlg aty is empty ");
        }
    }

    public void setOutsideTouchDismiss(boolean outsideTouchDismiss) {
        mOutsideTouchDismiss = outsideTouchDismiss;
    }

    /**
     * With the same type nothing changes, so a different listener passed with an unchanged type is
     * ignored.
     */
    public void updateType(int type, View.OnClickListener l) {
        if (mType != type) {
            mType = type;
            mClickListener = l;
            updateViews();
        }
    }

    private void updateViews() {
        // Only TYPE_LOGIN gets the single-button layout with the sign line; every other value, not
        // just TYPE_NO_ACCOUNT, gets the two-button account choice.
        if (mType == TYPE_LOGIN) {
            mTvContent.setText(R.string.simu_compliance_login_dlg_msg);
            mTvSign.setVisibility(VISIBLE);
            mTvFirst.setVisibility(GONE);
            mTvSecond.setText("确定");
        } else {
            mTvContent.setText(R.string.simu_compliance_dlg_msg);
            mTvSign.setVisibility(GONE);
            mTvFirst.setVisibility(VISIBLE);
            mTvFirst.setText("暂无账号");
            mTvSecond.setText("已有账号");
            // The first button is given the listener only in the two-button case; in the login
            // case it is hidden.
            mTvFirst.setOnClickListener(mClickListener);
        }
        mTvSecond.setOnClickListener(mClickListener);
    }
    private void inflateContent() {
        View v = LayoutInflater.from(mActivity).inflate(R.layout.com_dialog_simu_compliance,
                null);
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Each side gets twice the standard margin, which keeps the wrap-content card off the
        // screen edges; for example, a 16px fd_margin gives 32px on the left and right.
        int minMarge = getContext().getResources().getDimensionPixelOffset(R.dimen.fd_margin) * 2;
        params.setMargins(minMarge, 0, minMarge, 0);
        params.gravity = Gravity.CENTER;
        addView(v, params);
    }
    private void findContainer() {
        // A container id of zero or below falls back to R.id.container.
        int containerId = mContainerId > 0 ? mContainerId : R.id.container;
        mContainer = (ViewGroup) mActivity.findViewById(containerId);
    }

    public void attachToContainer() {
        // The listener sits on the full-size overlay itself, so a tap on the backdrop removes it.
        if (mOutsideTouchDismiss) {
            setClickable(true);
            setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    removeFromContainer();
                }
            });
        } else {
            setClickable(false);
        }
        // The check looks for any SimuLayouDlg child, not this instance, so while one overlay is
        // showing a second one is not added.
        if (null != mContainer && !isAttachedToContainer()) {
            mContainer.addView(this,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // When outside dismissal is off, the back key goes to the default handling instead of
        // removing the overlay.
        if (keyCode == KeyEvent.KEYCODE_BACK && mOutsideTouchDismiss) {
            removeFromContainer();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    public void removeFromContainer() {
        if (null != mContainer) {
            // This clears any click listener on the container itself, whoever set it, not just the
            // overlay's own listener.
            mContainer.setOnClickListener(null);
            mContainer.removeView(this);
        }
    }

    public boolean isAttachedToContainer() {
        if (null == mContainer || mContainer.getChildCount() == 0) {
            return false;
        }

        for (int i = 0; i < mContainer.getChildCount(); i++) {
            if (mContainer.getChildAt(i) instanceof SimuLayouDlg) {
                return true;
            }
        }
        return false;
    }

    public int getType() {
        return mType;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch is consumed, even when the overlay is not clickable, so the page underneath
        // gets no input. Calling super first still lets the tap-to-remove listener fire.
        super.onTouchEvent(event);
        return true;
    }
}
