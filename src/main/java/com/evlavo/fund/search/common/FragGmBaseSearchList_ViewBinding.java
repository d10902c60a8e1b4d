/*
 * Binds the fragment's view fields to views found by id in the inflated layout, in the form
 * ButterKnife uses. The constructor assigns every field and unbind sets each one back to null. One
 * binding instance serves one fragment view.
 */
package com.evlavo.fund.search.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.fund.widgets.tag.TagLayout;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;

public class FragGmBaseSearchList_ViewBinding implements Unbinder {
    private FragGmBaseSearchList target;

    /**
     * Each lookup is a required view, so a layout missing any of these ids or holding a view of
     * another type fails here, with the field name in the message.
     */
    public FragGmBaseSearchList_ViewBinding(FragGmBaseSearchList target, View source) {
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'mListView'", ListView.class);
        target.mNodataLay = Utils.findRequiredViewAsType(source, R.id.nodata_lay, "field 'mNodataLay'", LinearLayout.class);
        target.mNortTips = Utils.findRequiredViewAsType(source, R.id.no_rt_tips, "field 'mNortTips'", TextView.class);
        target.mNodataOtherClick = Utils.findRequiredViewAsType(source, R.id.nodata_other_click, "field 'mNodataOtherClick'", LinearLayout.class);
        target.mOtherTipsTitle = Utils.findRequiredViewAsType(source, R.id.other_tips_title, "field 'mOtherTipsTitle'", TextView.class);
        target.mOtherTipsConent = Utils.findRequiredViewAsType(source, R.id.other_tips_content, "field 'mOtherTipsConent'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.tagHotSearch = Utils.findRequiredViewAsType(source, R.id.tag_layout_search, "field 'tagHotSearch'", TagLayout.class);
        target.tvLabelTagSearch = Utils.findRequiredViewAsType(source, R.id.tv_label_tag_search, "field 'tvLabelTagSearch'", TextView.class);
        // The hot-tag container is needed only as a plain View for visibility changes, so it is
        // not cast.
        target.layTagHotSearch = Utils.findRequiredView(source, R.id.tag_hot_search, "field 'layTagHotSearch'");
    }

    @Override
    public void unbind() {
        FragGmBaseSearchList target = this.target;
        // A second unbind fails instead of silently running again; clearing target first also
        // drops this binding's reference to the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.mNodataLay = null;
        target.mNortTips = null;
        target.mNodataOtherClick = null;
        target.mOtherTipsTitle = null;
        target.mOtherTipsConent = null;
        target.mRefreshLayout = null;
        target.tagHotSearch = null;
        target.tvLabelTagSearch = null;
        target.layTagHotSearch = null;
    }
}
