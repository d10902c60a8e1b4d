/*
 * ButterKnife binding that fills the dialog fragment's six TextView fields from the inflated view
 * and routes clicks on the close icon to onMyClick. unbind nulls those fields and removes the
 * click listener, and it may run only once per binding.
 */
package com.evlavo.fund.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class FragQuickRecommendDialog_ViewBinding implements Unbinder {
    private FragQuickRecommendDialog target;

    private View ivCloseView;

    @UiThread
    public FragQuickRecommendDialog_ViewBinding(final FragQuickRecommendDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field if the id is absent from the layout or
        // the view is not a TextView.
        target.mTvTeamTitle = Utils.findRequiredViewAsType(source, R.id.tv_team_title, "field 'mTvTeamTitle'", TextView.class);
        target.mTvTeamContent = Utils.findRequiredViewAsType(source, R.id.tv_team_content, "field 'mTvTeamContent'", TextView.class);
        target.mTvFundTitle = Utils.findRequiredViewAsType(source, R.id.tv_fund_title, "field 'mTvFundTitle'", TextView.class);
        target.mTvFundContent = Utils.findRequiredViewAsType(source, R.id.tv_fund_content, "field 'mTvFundContent'", TextView.class);
        target.mTvCombinationTitle = Utils.findRequiredViewAsType(source, R.id.tv_combination_title, "field 'mTvCombinationTitle'", TextView.class);
        target.mTvCombinationContent = Utils.findRequiredViewAsType(source, R.id.tv_combination_content, "field 'mTvCombinationContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onMyClick'");
        ivCloseView = view;
        // The debouncing listener drops further taps until the current click has been handled, so
        // rapid taps do not call dismiss repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onMyClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FragQuickRecommendDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the check above and throw.
        this.target = null;

        target.mTvTeamTitle = null;
        target.mTvTeamContent = null;
        target.mTvFundTitle = null;
        target.mTvFundContent = null;
        target.mTvCombinationTitle = null;
        target.mTvCombinationContent = null;

        // Removing the listener drops the view's reference to the anonymous listener, which holds
        // the fragment.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
