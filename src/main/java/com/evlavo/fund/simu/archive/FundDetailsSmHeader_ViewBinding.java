/*
 * Connects each @BindView field of FundDetailsSmHeader to its view by id, which is the work behind
 * the ButterKnife.bind call in onFinishInflate. The constructor looks up all eighteen views in the
 * source view and assigns them directly into the header's package-private fields. unbind nulls the
 * same fields and refuses a second call. The one-argument constructor uses the header itself as
 * the search root.
 */
package com.evlavo.fund.simu.archive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FundDetailsSmHeader_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fields; becomes null after unbinding.
   */
  private FundDetailsSmHeader target;

  @UiThread
  public FundDetailsSmHeader_ViewBinding(FundDetailsSmHeader target) {
    // The header is both the target and the view tree searched for ids.
    this(target, target);
  }

  @UiThread
  public FundDetailsSmHeader_ViewBinding(FundDetailsSmHeader target, View source) {
    this.target = target;

    // A missing id or a view of another type makes findRequiredViewAsType throw, with the field
    // name in the message.
    target.mLayAd = Utils.findRequiredViewAsType(source, R.id.lay_ad, "field 'mLayAd'", ViewGroup.class);
    target.mIvAd = Utils.findRequiredViewAsType(source, R.id.iv_ad_img, "field 'mIvAd'", ImageView.class);
    target.mPbAd = Utils.findRequiredViewAsType(source, R.id.pb_ad_progress, "field 'mPbAd'", ProgressBar.class);
    target.mTvFundTitle = Utils.findRequiredViewAsType(source, R.id.tv_fund_title, "field 'mTvFundTitle'", TextView.class);
    target.mOfficeTv = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'mOfficeTv'", TextView.class);
    target.mTvFundCode = Utils.findRequiredViewAsType(source, R.id.tv_fund_code, "field 'mTvFundCode'", TextView.class);
    target.mTvFundType = Utils.findRequiredViewAsType(source, R.id.tv_fund_type, "field 'mTvFundType'", TextView.class);
    target.mViewsStubReviews = Utils.findRequiredViewAsType(source, R.id.viewstub_reviews, "field 'mViewsStubReviews'", ViewStub.class);
    target.mTvSmZfDesc = Utils.findRequiredViewAsType(source, R.id.tv_sm_zf_prompt, "field 'mTvSmZfDesc'", TextView.class);
    target.mTvSmZf = Utils.findRequiredViewAsType(source, R.id.tv_sm_zf, "field 'mTvSmZf'", TextView.class);
    target.mTvSmZfHegui = Utils.findRequiredViewAsType(source, R.id.tv_sm_zf_hegui, "field 'mTvSmZfHegui'", TextView.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    target.mTvValueHegui = Utils.findRequiredViewAsType(source, R.id.tv_value_hegui, "field 'mTvValueHegui'", TextView.class);
    target.mPromptIv = Utils.findRequiredViewAsType(source, R.id.iv_prompt, "field 'mPromptIv'", ImageView.class);
    // The tv_date id feeds the field that shows the net-value label and its help icon.
    target.mTvNetValue = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvNetValue'", TextView.class);
    target.mValueIv = Utils.findRequiredViewAsType(source, R.id.iv_value, "field 'mValueIv'", ImageView.class);
    target.mFundTagsContainer = Utils.findRequiredViewAsType(source, R.id.fund_tags_container, "field 'mFundTagsContainer'", ViewGroup.class);
    target.mFundTags = Utils.findRequiredViewAsType(source, R.id.fund_tags, "field 'mFundTags'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundDetailsSmHeader target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the header's view references; any setter used after this would
    // hit null views.
    target.mLayAd = null;
    target.mIvAd = null;
    target.mPbAd = null;
    target.mTvFundTitle = null;
    target.mOfficeTv = null;
    target.mTvFundCode = null;
    target.mTvFundType = null;
    target.mViewsStubReviews = null;
    target.mTvSmZfDesc = null;
    target.mTvSmZf = null;
    target.mTvSmZfHegui = null;
    target.mTvValue = null;
    target.mTvValueHegui = null;
    target.mPromptIv = null;
    target.mTvNetValue = null;
    target.mValueIv = null;
    target.mFundTagsContainer = null;
    target.mFundTags = null;
  }
}
