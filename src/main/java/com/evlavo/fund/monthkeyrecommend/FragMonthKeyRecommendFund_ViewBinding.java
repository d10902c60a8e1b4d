/*
 * Binds the ten view fields of FragMonthKeyRecommendFund by looking up each id in a source view,
 * and sets them to null again in unbind. The constructor must run before any fragment code touches
 * these fields, and unbind may run only once per binding.
 */
package com.evlavo.fund.monthkeyrecommend;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.CustmonListView;
import com.evlavo.fund.R;

public class FragMonthKeyRecommendFund_ViewBinding implements Unbinder {
  private FragMonthKeyRecommendFund target;

  @UiThread
  public FragMonthKeyRecommendFund_ViewBinding(FragMonthKeyRecommendFund target, View source) {
    this.target = target;

    target.mLayDefault = Utils.findRequiredViewAsType(source, R.id.lay_default, "field 'mLayDefault'", LinearLayout.class);
    target.mIvDefaultAd = Utils.findRequiredViewAsType(source, R.id.iv_default_ad, "field 'mIvDefaultAd'", ImageView.class);
    target.mIvAdShow = Utils.findRequiredViewAsType(source, R.id.iv_ad_show, "field 'mIvAdShow'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_list, "field 'mViewPager'", ViewPager.class);
    target.mRootScrollView = Utils.findRequiredViewAsType(source, R.id.root_scrollview, "field 'mRootScrollView'", HorizontalScrollView.class);
    target.mLayReport = Utils.findRequiredViewAsType(source, R.id.lay_report, "field 'mLayReport'", LinearLayout.class);
    target.mIvReport = Utils.findRequiredViewAsType(source, R.id.iv_report, "field 'mIvReport'", ImageView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'mListView'", CustmonListView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is cleared before the fields, so a second unbind fails with the exception above
    // rather than clearing the fields twice. Afterwards all ten fields are null, so a
    // scrollToTopRunnable that fires later ends in its catch block.
    FragMonthKeyRecommendFund target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayDefault = null;
    target.mIvDefaultAd = null;
    target.mIvAdShow = null;
    target.mViewPager = null;
    target.mRootScrollView = null;
    target.mLayReport = null;
    target.mIvReport = null;
    target.mListView = null;
    target.mProgress = null;
    target.mScrollView = null;
  }
}
