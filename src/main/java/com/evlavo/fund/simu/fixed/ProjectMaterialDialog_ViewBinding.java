/*
 * Connects a ProjectMaterialDialog to its layout. The constructor finds the two EditText fields
 * and the commit TextView by id and assigns them to the dialog. It also sends clicks on the commit
 * text and on the cancel icon to onMyClick through debouncing listeners. unbind reverses this and
 * may run only once; a second call throws.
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
 * 项目材料
 *
 */
public class ProjectMaterialDialog_ViewBinding implements Unbinder {
    private ProjectMaterialDialog target;

    private View viewTvCommit;
    private View viewIvCancel;

    public ProjectMaterialDialog_ViewBinding(final ProjectMaterialDialog target, View source) {
        this.target = target;

        View view;
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_sub_name, "field 'mEtName'", EditText.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_sub_phone, "field 'mEtPhone'", EditText.class);
        // The commit view is looked up once, cast for the field, then given the click handler. If
        // the id is absent from the layout, findRequiredView fails with the quoted description.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onMyClick'");
        target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
        viewTvCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMyClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onMyClick'");
        viewIvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMyClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ProjectMaterialDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtName = null;
        target.mEtPhone = null;
        target.mTvCommit = null;

        // Removing the click listeners breaks the references from the view tree back to the
        // dialog. After the fields are nulled, the dialog sees null if it uses them again.
        viewTvCommit.setOnClickListener(null);
        viewTvCommit = null;
        viewIvCancel.setOnClickListener(null);
        viewIvCancel = null;
    }
}
