/*
 * Fills the recommend-card holder's tab labels, dot, card pager and "more" label from the source
 * view, then releases all six on unbind. Each lookup is required, so a layout without one of these
 * ids fails at binding time rather than on first use.
 */
package com.evlavo.fund.simu.personage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.base.widget.WrapContentViewPagerNormal;
import com.evlavo.fund.simu.R;

public class AdpCharacterChoice$RecommendCardHolder_ViewBinding implements Unbinder {
  private AdpCharacterChoice.RecommendCardHolder target;

  public AdpCharacterChoice$RecommendCardHolder_ViewBinding(
      AdpCharacterChoice.RecommendCardHolder target, View source) {
    this.target = target;

    target.tvHotTopic = Utils.findRequiredViewAsType(source, R.id.tv_hot_topic, "field 'tvHotTopic'", TextView.class);
    target.tvPk = Utils.findRequiredViewAsType(source, R.id.tv_pk, "field 'tvPk'", TextView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    // dotRecommend is bound as a plain View, so its layout element may be any view type.
    target.dotRecommend = Utils.findRequiredView(source, R.id.dot_recommend, "field 'dotRecommend'");
    // The pager must be the project's WrapContentViewPagerNormal, not just any ViewPager, or the
    // typed lookup throws.
    target.vpCard = Utils.findRequiredViewAsType(source, R.id.vp_card, "field 'vpCard'", WrapContentViewPagerNormal.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  @Override
  public void unbind() {
    AdpCharacterChoice.RecommendCardHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHotTopic = null;
    target.tvPk = null;
    target.tvRecommend = null;
    target.dotRecommend = null;
    target.vpCard = null;
    target.tvMore = null;
  }
}
