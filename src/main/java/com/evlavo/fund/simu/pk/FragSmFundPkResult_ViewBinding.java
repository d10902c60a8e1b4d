/*
 * Assigns the comparison list and the views of its floating header to FragSmFundPkResult, which
 * are one container, a title and three columns each with a text and an image, and clears them on
 * unbind. Every lookup is required and typed, so a missing id or a wrong class stops binding with
 * an exception. A second unbind throws.
 */
package com.evlavo.fund.simu.pk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragSmFundPkResult_ViewBinding implements Unbinder {
    private FragSmFundPkResult target;

    @UiThread
    public FragSmFundPkResult_ViewBinding(FragSmFundPkResult target, View source) {
        this.target = target;

        // ListView holding the comparison rows.
        target.mPkLv = Utils.findRequiredViewAsType(source, R.id.lv_pk, "field 'mPkLv'", ListView.class);
        // Container of the floating header, with its title bound on the next line.
        target.mSuspensionLl = Utils.findRequiredViewAsType(source, R.id.ll_fu, "field 'mSuspensionLl'", LinearLayout.class);
        target.mSuspensionTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mSuspensionTitle'", TextView.class);
        // Layout wrapping the third column, bound separately from that column's text and image.
        target.mSuspensionColum3_3Ll = Utils.findRequiredViewAsType(source, R.id.ll_colum3_3, "field 'mSuspensionColum3_3Ll'", LinearLayout.class);
        // Text views of the three columns, numbered 1 to 3.
        target.mSuspensionColum3_1Tv = Utils.findRequiredViewAsType(source, R.id.tv_colum3_1, "field 'mSuspensionColum3_1Tv'", TextView.class);
        target.mSuspensionColum3_2Tv = Utils.findRequiredViewAsType(source, R.id.tv_colum3_2, "field 'mSuspensionColum3_2Tv'", TextView.class);
        target.mSuspensionColum3_3Tv = Utils.findRequiredViewAsType(source, R.id.tv_colum3_3, "field 'mSuspensionColum3_3Tv'", TextView.class);
        // Image views of the same three columns, in the same order as the texts.
        target.mSuspensionColum3_1Iv = Utils.findRequiredViewAsType(source, R.id.iv_colum3_1, "field 'mSuspensionColum3_1Iv'", ImageView.class);
        target.mSuspensionColum3_2Iv = Utils.findRequiredViewAsType(source, R.id.iv_colum3_2, "field 'mSuspensionColum3_2Iv'", ImageView.class);
        target.mSuspensionColum3_3Iv = Utils.findRequiredViewAsType(source, R.id.iv_colum3_3, "field 'mSuspensionColum3_3Iv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragSmFundPkResult target = this.target;
        // Refuses a second unbind once target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All ten fields are cleared, matching the ten assigned in the constructor.
        target.mPkLv = null;
        target.mSuspensionLl = null;
        target.mSuspensionTitle = null;
        target.mSuspensionColum3_3Ll = null;
        target.mSuspensionColum3_1Tv = null;
        target.mSuspensionColum3_2Tv = null;
        target.mSuspensionColum3_3Tv = null;
        target.mSuspensionColum3_1Iv = null;
        target.mSuspensionColum3_2Iv = null;
        target.mSuspensionColum3_3Iv = null;
    }
}
