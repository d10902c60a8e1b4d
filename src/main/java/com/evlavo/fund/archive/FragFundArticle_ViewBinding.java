/*
 * Connects the three bound fields of FragFundArticle to views found under the given root. The
 * constructor looks up each id and fails if a required view is missing. unbind clears the fields
 * so the fragment no longer holds the views. unbind may run only once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.evlavo.fund.archive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragFundArticle_ViewBinding implements Unbinder {
    private FragFundArticle target;

    @UiThread
    public FragFundArticle_ViewBinding(FragFundArticle target, View source) {
        this.target = target;

        target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", TextView.class);
        target.mProgressLay = Utils.findRequiredView(source, com.evlavo.fund.chart.R.id.lay_progress, "field 'mProgressLay'");
        target.mContainer = Utils.findRequiredViewAsType(source, evlavo.android.palmfund.R.id.ll_article_container, "field 'mContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragFundArticle target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmpty = null;
        target.mProgressLay = null;
        target.mContainer = null;
    }
}
