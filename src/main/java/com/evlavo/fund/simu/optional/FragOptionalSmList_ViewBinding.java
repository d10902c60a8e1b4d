/*
 * Binds the views of the FragOptionalSmList layout into the fragment's fields with ButterKnife and
 * releases them on unbind. The constructor must run on an inflated root that contains every id
 * below. unbind must be called exactly once, and after it the fields are null.
 */
package com.evlavo.fund.simu.optional;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.base.widget.HbSwipeRefreshLayout;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.widget.UpMarqueeView;

public class FragOptionalSmList_ViewBinding implements Unbinder {
  private FragOptionalSmList target;

  public FragOptionalSmList_ViewBinding(FragOptionalSmList target, View source) {
    this.target = target;

    // A missing id throws at bind time with the field's name in the message. The typed lookups
    // also fail when the view is of another class.
    target.mVfpSmOptips = Utils.findRequiredViewAsType(source, R.id.vfp_sm_optips, "field 'mVfpSmOptips'", UpMarqueeView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_smoption, "field 'mListView'", ListView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb_opt, "field 'mPb'", ProgressBar.class);
    target.mSwiperLayout = Utils.findRequiredViewAsType(source, R.id.swiper_layout, "field 'mSwiperLayout'", HbSwipeRefreshLayout.class);
    target.mTvSortype = Utils.findRequiredViewAsType(source, R.id.tv_sortid, "field 'mTvSortype'", TextView.class);
    target.mIvSortNetvalue = Utils.findRequiredViewAsType(source, R.id.iv_sort_netvalue, "field 'mIvSortNetvalue'", ImageView.class);
    target.mIvSortHb = Utils.findRequiredViewAsType(source, R.id.iv_sort_hb, "field 'mIvSortHb'", ImageView.class);
    // These layouts are kept as plain View, so the layout may use any view class for them.
    target.mLayOptHb = Utils.findRequiredView(source, R.id.lay_option_hb, "field 'mLayOptHb'");
    target.mLayOptNetvalue = Utils.findRequiredView(source, R.id.lay_option_netvalue, "field 'mLayOptNetvalue'");
    target.mLaySelectHbArea = Utils.findRequiredView(source, R.id.lay_select_hb_area, "field 'mLaySelectHbArea'");
    target.mLaySmInfoMsg = Utils.findRequiredView(source, R.id.lay_sm_info_msg, "field 'mLaySmInfoMsg'");
    target.mLaySmEdit = Utils.findRequiredView(source, R.id.lay_sm_edit, "field 'mLaySmEdit'");
  }

  @Override
  public void unbind() {
    FragOptionalSmList target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy.
    target.mVfpSmOptips = null;
    target.mListView = null;
    target.mPb = null;
    target.mSwiperLayout = null;
    target.mTvSortype = null;
    target.mIvSortNetvalue = null;
    target.mIvSortHb = null;
    target.mLayOptHb = null;
    target.mLayOptNetvalue = null;
    target.mLaySelectHbArea = null;
    target.mLaySmInfoMsg = null;
    target.mLaySmEdit = null;
  }
}
