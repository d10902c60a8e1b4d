/*
 * Binds the views of FragTabHotRecommend's layout to its annotated fields and clears them again.
 * The constructor looks up each id in the source view, casting where a type is given, and keeps
 * the fragment so that unbind can null the same nine fields.
 */
package com.evlavo.fund.simu.personage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.simu.R;

/**
 * Description 热门推荐
 */

public class FragTabHotRecommend_ViewBinding implements Unbinder {
    private FragTabHotRecommend mTarget;

    public FragTabHotRecommend_ViewBinding(FragTabHotRecommend target, View source) {
        this.mTarget = target;

        // Every lookup is required: Butter Knife's Utils throws if the id is missing or has the
        // wrong type, naming the field in the message.
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mHotRecyclerView = Utils.findRequiredViewAsType(source, R.id.hot_recycler_view, "field 'mHotRecyclerView'", RecyclerView.class);
        target.mViewRefresh = Utils.findRequiredView(source, R.id.tv_refresh, "field 'mViewRefresh'");
        target.mLayTop = Utils.findRequiredView(source, R.id.lay_top, "field 'mLayTop'");
        target.mLayTop1 = Utils.findRequiredView(source, R.id.lay_top_1, "field 'mLayTop1'");
        target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
        target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    }

    @Override
    public void unbind() {
        FragTabHotRecommend target = this.mTarget;
        // A second unbind finds mTarget already null and throws, so a binding can be cleared only
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.mTarget = null;

        target.mAppBarLayout = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mHotRecyclerView = null;
        target.mViewRefresh = null;
        target.mLayTop = null;
        target.mLayTop1 = null;
        target.mEtInput = null;
        target.mBtnSubmit = null;
    }
}
