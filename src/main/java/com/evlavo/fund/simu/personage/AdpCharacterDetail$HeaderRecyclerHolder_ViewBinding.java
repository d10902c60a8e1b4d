/*
 * Wires the profile header holder's fourteen view fields to views in the header layout, and clears
 * every one of them in unbind. The constructor binds once and unbind may run only once; after
 * that, the holder's fields are null. Any field added to the holder needs both a lookup in the
 * constructor and a matching null assignment in unbind.
 */
package com.evlavo.fund.simu.personage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.ExpandTextView;
import com.evlavo.fund.simu.R;

public class AdpCharacterDetail$HeaderRecyclerHolder_ViewBinding implements Unbinder {

	private AdpCharacterDetail.HeaderRecyclerHolder target;

	@UiThread
	public AdpCharacterDetail$HeaderRecyclerHolder_ViewBinding(final AdpCharacterDetail.HeaderRecyclerHolder target,
															   View source) {
		// The holder is kept so that unbind can later reach and clear the same fields this
		// constructor fills.
		this.target = target;

		target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'imageView'", ImageView.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
		target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
		// This id is cast to ExpandTextView, so the header layout must declare that widget type
		// here. A plain TextView at this id fails with an exception naming 'tvDesc'.
		target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", ExpandTextView.class);
		target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
		target.tvAttentionAmount = Utils.findRequiredViewAsType(source, R.id.tv_attention_amount, "field 'tvAttentionAmount'",
				TextView.class);
		target.tvArticleAmount = Utils.findRequiredViewAsType(source, R.id.tv_article_amount, "field 'tvArticleAmount'", TextView.class);
		target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
		// Looked up without a type, because the adapter only toggles its visibility and sets a
		// click listener on it.
		target.layFund = Utils.findRequiredView(source, R.id.lay_fund, "field 'layFund'");
		target.tvFlagship = Utils.findRequiredViewAsType(source, R.id.tv_flagship, "field 'tvFlagship'", TextView.class);
		target.tvFundName = Utils.findRequiredViewAsType(source, R.id.tv_fund_name, "field 'tvFundName'", TextView.class);
		target.tvFundType = Utils.findRequiredViewAsType(source, R.id.tv_fund_type, "field 'tvFundType'", TextView.class);
		target.tvFundIncreaseDesc = Utils.findRequiredViewAsType(source, R.id.tv_fund_increase_desc, "field 'tvFundIncreaseDesc'",
				TextView.class);
		target.tvFundIncrease = Utils.findRequiredViewAsType(source, R.id.tv_fund_increase, "field 'tvFundIncrease'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AdpCharacterDetail.HeaderRecyclerHolder target = this.target;
		// Guards against clearing twice: target is nulled right after this check, so a repeat call
		// throws.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		// Every field bound above is reset here, so the holder keeps no view references after
		// unbind.
		target.imageView = null;
		target.tvName = null;
		target.tvAttention = null;
		target.tvDesc = null;
		target.tvPosition = null;
		target.tvAttentionAmount = null;
		target.tvArticleAmount = null;
		target.tvEmpty = null;
		target.layFund = null;
		target.tvFlagship = null;
		target.tvFundName = null;
		target.tvFundType = null;
		target.tvFundIncreaseDesc = null;
		target.tvFundIncrease = null;
	}
}
