/*
 * Connects a SmFixedSubscribeDlg to its layout. The constructor assigns the two EditText fields
 * and the submit and not-interested TextViews. It sends clicks on submit, not-interested and the
 * close icon to onMyClick through debouncing listeners. unbind reverses this and can run only
 * once; a second call throws.
 */
package com.evlavo.fund.simu.fixed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

/**
 * 订阅
 *
 */
public class SmFixedSubscribeDlg_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null target means the bindings were already released.
     */
    private SmFixedSubscribeDlg target;

    /**
     * Kept so that unbind can remove the click listeners set here.
     */
    private View viewTvSubmit;
    private View viewTvNotInteresting;
    private View viewIvClose;

    public SmFixedSubscribeDlg_ViewBinding(final SmFixedSubscribeDlg target, View source) {
        this.target = target;

        View view;
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_sub_name, "field 'mEtName'", EditText.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_sub_phone, "field 'mEtPhone'", EditText.class);
        // findRequiredView fails with the quoted description if the id is absent from the layout.
        // The same view is then cast for the field and given the click handler.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvCommit' and method 'onMyClick'");
        target.mTvCommit = Utils.castView(view, R.id.tv_submit, "field 'mTvCommit'", TextView.class);
        viewTvSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMyClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_not_interesting, "field 'mTvNotInteres' and method 'onMyClick'");
        target.mTvNotInteres = Utils.castView(view, R.id.tv_not_interesting, "field 'mTvNotInteres'", TextView.class);
        viewTvNotInteresting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMyClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onMyClick'");
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMyClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SmFixedSubscribeDlg target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtName = null;
        target.mEtPhone = null;
        target.mTvCommit = null;
        target.mTvNotInteres = null;

        // Removing the listeners drops the references that the view tree holds to the dialog
        // through the click handlers.
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;
        viewTvNotInteresting.setOnClickListener(null);
        viewTvNotInteresting = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }
}
