/*
 * Connects the sound details page's views to the fields of FragSoundDetails by id and releases
 * them on unbind. The fields cover the title and logo, the player's time labels, seek bar and
 * previous, play and next buttons, and a subscribe block. They also cover the tab layout and view
 * pager, a related-product banner with its indicator, and a bottom bar of favor, collection and
 * comment controls. Construction must happen on the inflated root before any of these fields is
 * used, and unbind must run at most once.
 */
package com.evlavo.fund.simu.sound;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.component.widgets.CustomViewPager;
import com.evlavo.component.widgets.VerticalScrollView;
import com.evlavo.component.widgets.bannerview.BannerViewPagerLayout;
import com.evlavo.component.widgets.bannerview.indicator.IndicatorView;
import com.evlavo.fund.simu.R;

public class FragSoundDetails_ViewBinding implements Unbinder {

    private FragSoundDetails target;

    /**
     * Every lookup is required: a missing id, or a view of another type for the typed lookups,
     * raises an exception whose text names the field, so a layout change that drops a view fails
     * here rather than later at first use.
     */
    public FragSoundDetails_ViewBinding(FragSoundDetails target, View view) {
        this.target = target;

        target.mScrollView = Utils.findRequiredViewAsType(view, R.id.sc_sound, "field 'mScrollView'", VerticalScrollView.class);
        target.mTvSoundTitle = Utils.findRequiredViewAsType(view, R.id.tv_sound_title, "field 'mTvSoundTitle'", TextView.class);
        target.mIvSoundLogo = Utils.findRequiredViewAsType(view, R.id.iv_sound_logo, "field 'mIvSoundLogo'", ImageView.class);
        // Field names do not always match ids: mSeekbarSound comes from seek_bar_sound and
        // mIvPlaySound from iv_play_or_pause, so search by id when changing the layout.
        target.mTvStartTime = Utils.findRequiredViewAsType(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        target.mSeekbarSound = Utils.findRequiredViewAsType(view, R.id.seek_bar_sound, "field 'mSeekbarSound'", SeekBar.class);
        target.mTvEndTime = Utils.findRequiredViewAsType(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        target.mIvPrePlaySound = Utils.findRequiredViewAsType(view, R.id.iv_pre_sound, "field 'mIvPrePlaySound'", ImageView.class);
        target.mIvPlaySound = Utils.findRequiredViewAsType(view, R.id.iv_play_or_pause, "field 'mIvPlaySound'", ImageView.class);
        target.mIvNextPlaySound = Utils.findRequiredViewAsType(view, R.id.iv_next_sound, "field 'mIvNextPlaySound'", ImageView.class);
        // mLayDingYue is bound as a plain View from lay_sound_subscribe; the typed fields after it
        // come from the sub and subscribe ids.
        target.mLayDingYue = Utils.findRequiredView(view, R.id.lay_sound_subscribe, "field 'mLayDingYue'");
        target.mIvDingYue = Utils.findRequiredViewAsType(view, R.id.iv_sound_subscribe, "field 'mIvDingYue'", ImageView.class);
        target.mTvDingYueTitle = Utils.findRequiredViewAsType(view, R.id.tv_sub_title, "field 'mTvDingYueTitle'", TextView.class);
        target.mTvDingYueTitleDesc = Utils.findRequiredViewAsType(view, R.id.tv_sub_title_desc, "field 'mTvDingYueTitleDesc'", TextView.class);
        target.mTvDingYue = Utils.findRequiredViewAsType(view, R.id.tv_subscribe, "field 'mTvDingYue'", TextView.class);
        target.mTabSound = Utils.findRequiredViewAsType(view, R.id.tab_sound, "field 'mTabSound'", TabLayout.class);
        // mViewpager is a CustomViewPager, the same type the child tabs take in setViewPager, so
        // the layout must use that class at vp_sound or the typed lookup fails.
        target.mViewpager = Utils.findRequiredViewAsType(view, R.id.vp_sound, "field 'mViewpager'", CustomViewPager.class);
        target.mTvAllList = Utils.findRequiredViewAsType(view, R.id.tv_all_list, "field 'mTvAllList'", TextView.class);
        // The banner area is bound in three pieces: the outer layout as a plain View, the
        // BannerViewPagerLayout from lay_sound_selected, and its IndicatorView.
        target.mRelativeBannerLayout = Utils.findRequiredView(view, R.id.lay_sound_relative_prod, "field 'mRelativeBannerLayout'");
        target.mRelativeProd = Utils.findRequiredViewAsType(view, R.id.lay_sound_selected, "field 'mRelativeProd'", BannerViewPagerLayout.class);
        target.mIndicatorView = Utils.findRequiredViewAsType(view, R.id.indicator_sound, "field 'mIndicatorView'", IndicatorView.class);
        target.mLayProdTitle = Utils.findRequiredView(view, R.id.lay_sm_real_prod_title, "field 'mLayProdTitle'");
        target.mLayBottom = Utils.findRequiredViewAsType(view, R.id.lay_bottom, "field 'mLayBottom'", LinearLayout.class);
        // Bottom bar sections are plain Views; mLaySoundCollection and its text and icon fields
        // come from the optional_flag ids.
        target.mLayFastcomment = Utils.findRequiredView(view, R.id.ll_fast_comment, "field 'mLayFastcomment'");
        target.mLayFavorFlag = Utils.findRequiredView(view, R.id.ll_favor_flag, "field 'mLayFavorFlag'");
        target.tvSoundFavor = Utils.findRequiredViewAsType(view, R.id.tv_favor_flag, "field 'tvSoundFavor'", TextView.class);
        target.ivSoundFavor = Utils.findRequiredViewAsType(view, R.id.iv_favor_flag, "field 'ivSoundFavor'", ImageView.class);
        target.mLaySoundCollection = Utils.findRequiredView(view, R.id.ll_optional_flag, "field 'mLaySoundCollection'");
        target.tvSoundCollection = Utils.findRequiredViewAsType(view, R.id.tv_optional_flag, "field 'tvSoundCollection'", TextView.class);
        target.ivSoundCollection = Utils.findRequiredViewAsType(view, R.id.iv_optional_flag, "field 'ivSoundCollection'", ImageView.class);
        target.mLaySoundComment = Utils.findRequiredView(view, R.id.ll_comment_flag, "field 'mLaySoundComment'");
        target.mTvCommentCount = Utils.findRequiredViewAsType(view, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
        target.mTvFavorCount = Utils.findRequiredViewAsType(view, R.id.tv_favor_count, "field 'mTvFavorCount'", TextView.class);
        // A throwing lookup leaves the fields after it unassigned while earlier ones stay set.
        target.mLayShareTips = Utils.findRequiredView(view, R.id.lay_share_tips, "field 'mLayShareTips'");
    }

    @Override
    public void unbind() {
        FragSoundDetails target = this.target;
        // The guard makes a second unbind throw, since target is cleared before the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here so the fragment no longer holds views;
        // a field added to one list must be added to the other.
        target.mScrollView = null;
        target.mTvSoundTitle = null;
        target.mIvSoundLogo = null;
        target.mTvStartTime = null;
        target.mSeekbarSound = null;
        target.mTvEndTime = null;
        target.mIvPrePlaySound = null;
        target.mIvPlaySound = null;
        target.mIvNextPlaySound = null;
        target.mLayDingYue = null;
        target.mIvDingYue = null;
        target.mTvDingYueTitle = null;
        target.mTvDingYueTitleDesc = null;
        target.mTvDingYue = null;
        target.mTabSound = null;
        target.mViewpager = null;
        target.mTvAllList = null;
        target.mRelativeBannerLayout = null;
        target.mRelativeProd = null;
        target.mIndicatorView = null;
        target.mLayProdTitle = null;
        target.mLayBottom = null;
        target.mLayFastcomment = null;
        target.mLayFavorFlag = null;
        target.tvSoundFavor = null;
        target.ivSoundFavor = null;
        target.mLaySoundCollection = null;
        target.tvSoundCollection = null;
        target.ivSoundCollection = null;
        target.mLaySoundComment = null;
        target.mTvCommentCount = null;
        target.mTvFavorCount = null;
        target.mLayShareTips = null;
    }
}
