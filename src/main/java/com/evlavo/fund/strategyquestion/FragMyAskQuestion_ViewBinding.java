/*
 * Binds the four views of FragMyAskQuestion by id from the inflated layout, matching its @BindView
 * fields, and clears them again on unbind.
 */
package com.evlavo.fund.strategyquestion;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;

public class FragMyAskQuestion_ViewBinding implements Unbinder {
    private FragMyAskQuestion target;

    public FragMyAskQuestion_ViewBinding(FragMyAskQuestion target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception that names the field if the id is missing or
        // the view has another type.
        target.mIssueQuestion = Utils.findRequiredViewAsType(source, R.id.issue_question, "field 'mIssueQuestion'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
        target.mCommonExceptionEmptyView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mCommonExceptionEmptyView'", CommonExceptionEmptyView.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target null and throws. Otherwise the fragment's view fields are
        // set to null so they no longer refer to the old view tree.
        FragMyAskQuestion target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mIssueQuestion = null;
        target.mRefreshLayout = null;
        target.mListView = null;
        target.mCommonExceptionEmptyView = null;
    }
}
