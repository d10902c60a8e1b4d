/*
 * Fills FragSplash's view fields from the inflated layout and clears them again. The constructor
 * looks up each id with Butter Knife's Utils helpers, which fail when a required view is missing
 * or has the wrong type. unbind nulls the same six fields and can run only once.
 */
package com.evlavo.fund.launcher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

/**
 * @描述 FragSplash 与控件绑定
 */
public class FragSplash_ViewBinding implements Unbinder {
    private FragSplash target;

    @UiThread
    public FragSplash_ViewBinding(FragSplash target, View source) {
        // Keeps the target so unbind knows which fragment to clear.
        this.target = target;
        target.mIvSplash = Utils.findRequiredViewAsType(source, R.id.iv_full_img, "field 'mIvSplash'", ImageView.class);
        target.mLayBirthday = Utils.findRequiredView(source, R.id.lay_birthday, "field 'mLayBirthday'");
        target.mBackgroundBirthday = Utils.findRequiredViewAsType(source, R.id.ll_birthday, "field 'mBackgroundBirthday'", LinearLayout.class);
        target.mIVBirthday = Utils.findRequiredViewAsType(source, R.id.iv_birthday, "field 'mIVBirthday'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_birthday_name, "field 'mTvName'", TextView.class);
        target.mBtnSkip = Utils.findRequiredViewAsType(source, R.id.btn_skip, "field 'mBtnSkip'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragSplash target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvSplash = null;
        target.mLayBirthday = null;
        target.mBackgroundBirthday = null;
        target.mIVBirthday = null;
        target.mTvName = null;
        target.mBtnSkip = null;
    }
}
