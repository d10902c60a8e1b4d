/*
 * Binds FragSmFundPkSearch's annotated view fields to views found in the inflated layout, and
 * clears them again on unbind. Each lookup is required, so a missing view or a wrong type fails
 * while binding instead of leaving a null field.
 */
package com.evlavo.fund.simu.pk;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.simu.R;

public class FragSmFundPkSearch_ViewBinding implements Unbinder {
    private FragSmFundPkSearch target;

    /**
     * Fields are filled in one pass, right after the fragment's root view exists.
     */
    public FragSmFundPkSearch_ViewBinding(FragSmFundPkSearch target, View source) {
        this.target = target;

        target.mEtPkSearch = Utils.findRequiredViewAsType(source, R.id.et_pk_search, "field 'mEtPkSearch'", EditText.class);
        target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mLaySearchList = Utils.findRequiredView(source, R.id.lay_search_list, "field 'mLaySearchList'");
        target.mListview = Utils.findRequiredViewAsType(source, R.id.lv_pk, "field 'mListview'", ListView.class);
    }

    @Override
    public void unbind() {
        FragSmFundPkSearch target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtPkSearch = null;
        target.mIvDelete = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mLaySearchList = null;
        target.mListview = null;
    }
}
