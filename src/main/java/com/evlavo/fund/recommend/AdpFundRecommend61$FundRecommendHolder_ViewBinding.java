/*
 * Binds and unbinds the nine views of AdpFundRecommend61.FundRecommendHolder for ButterKnife. The
 * constructor looks up each view by id inside source and assigns it to the matching holder field.
 * unbind() drops the holder reference and nulls every field. The binding is single-use: after
 * unbind() the reference is null, so a second call throws IllegalStateException.
 */
package com.evlavo.fund.recommend;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class AdpFundRecommend61$FundRecommendHolder_ViewBinding implements Unbinder {

    private AdpFundRecommend61.FundRecommendHolder holder;

    @UiThread
    public AdpFundRecommend61$FundRecommendHolder_ViewBinding(AdpFundRecommend61.FundRecommendHolder holder, View source) {
        this.holder = holder;

        // findRequiredViewAsType fails with an exception naming the field in the third argument
        // when the id is absent from source or the view is not of the given class. The layout and
        // the holder fields must therefore stay in step.
        holder.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        holder.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
        holder.mTvQsgz = Utils.findRequiredViewAsType(source, R.id.tv_qsgz, "field 'mTvQsgz'", TextView.class);
        holder.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        holder.mTvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'mTvIncome'", TextView.class);
        holder.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
        holder.mCbCollect = Utils.findRequiredViewAsType(source, R.id.cb_collect, "field 'mCbCollect'", CheckBox.class);
        holder.mTvZixuan = Utils.findRequiredViewAsType(source, R.id.tv_zixuan, "field 'mTvZixuan'", TextView.class);
        holder.mTvIncomeText = Utils.findRequiredViewAsType(source, R.id.tv_income_text, "field 'mTvIncomeText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdpFundRecommend61.FundRecommendHolder target = this.holder;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are, so a repeated unbind hits the check
        // above.
        this.holder = null;

        target.mTvName = null;
        target.mTvCode = null;
        target.mTvQsgz = null;
        target.mTvTime = null;
        target.mTvIncome = null;
        target.mTvMonth = null;
        target.mCbCollect = null;
        target.mTvZixuan = null;
        target.mTvIncomeText = null;
    }
}
