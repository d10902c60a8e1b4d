/*
 * Builds the rows of a rank list whose items can be of any type T, reading every shown value
 * through a RankItemAccessor so one adapter serves different entity classes. onCreateViewHolder
 * inflates one row layout and onBindViewHolder fills it with names, code, label, a collect
 * checkbox and a change rate shown as a two-decimal percentage colored by its sign. Tapping a row
 * opens the fund detail screen. Tapping the checkbox sends a collect or uncollect request through
 * RankIndexViewModel and resets the box if that request reports failure.
 */
package com.evlavo.fund.indexrank.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.fund.indexrank.entity.CollectRequestEntity;
import com.evlavo.fund.indexrank.model.RankIndexViewModel;
import com.evlavo.lib.utils.DensityUtils;

import java.util.List;

public class IncreaseAdapter<T> extends BaseRankAdapter{

	private final String valueFormat = "%.2f";

	/**
	 * Supplies every value the row shows, plus the collected flag used both for the checkbox state
	 * and for the request status.
	 */
	private RankItemAccessor<T> itemAccessor;

	public IncreaseAdapter(List<T> list, Context context, RankItemAccessor<T> itemAccessor) {
		super(list, context);
		this.itemAccessor=itemAccessor;
	}

	public ValuationHolder createValuationHolder(ViewGroup parent, int viewType) {
		return new ValuationHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gm_rank_valuation,
			parent, false));
	}

	public void bindValuationHolder(final ValuationHolder holder, final int position) {
		final T item = (T) list.get(position);

		// Listeners are set again on each bind because holders are recycled; the lambdas capture
		// this bind's item and position, so a reused holder never acts on its earlier row.
		holder.cbCollect.setOnClickListener(v -> updateCollect(item, holder.cbCollect));
		holder.itemView.setOnClickListener(v -> openFundDetail(holder, position));

		// Setting the checked state here does not fire the click listener, so binding itself sends
		// no request.
		holder.cbCollect.setChecked(itemAccessor.isCollected(item));

		holder.fundName.setText(itemAccessor.getFundName(item));
		holder.fundCode.setText(itemAccessor.getFundCode(item));
		holder.labelCode.setText(itemAccessor.getLabelName(item));
		holder.tvValueName.setText(itemAccessor.getValueLabel(item));

		String value = itemAccessor.getChangeRate(item);
		// A parsable rate is rounded to two decimals, e.g. "1.234" becomes "1.23"; anything
		// Double.parseDouble rejects, such as "--", is shown as the raw string.
		try {
			value = String.format(valueFormat, Double.parseDouble(value));
		} catch (Exception e) {
			value = itemAccessor.getChangeRate(item);
		}
		setValueText(holder.tvValue, value);
	}

	private void setValueText(TextView tvValue, String value) {
		AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtils.dp2px(20.0F));
		AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(DensityUtils.dp2px(12.0F));
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		// For "1.23" the text becomes "1.23%": the digits [0,4) get the 20dp size and the percent
		// sign [4,5) gets 12dp.
		ssb.append(value).append("%");
		ssb.setSpan(sizeSpan, 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ssb.setSpan(sizeSpan1, value.length(), value.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		int colorRes;
		// Only the leading character decides the color, so a raw non-numeric value that starts
		// with a dash also gets the negative color.
		if (value.startsWith("-")) {
			colorRes = R.color.cl_5562b811;
		} else {
			colorRes = R.color.cl_ff5736;
		}
		ssb.setSpan(
			new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
			0,
			value.length() + 1,
			Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tvValue.setText(ssb);
	}

	private void openFundDetail(ValuationHolder holder, int position) {
		// Reads the item from the list again at the bound position and passes only its code, name
		// and a 1 or 0 collected flag (setXunan) to the detail screen.
		FundCollectHelper.openFundDetail(context, toNetWorthBean((T) list.get(position)), 1);
	}

	private NetWorthBean toNetWorthBean(T item) {
		NetWorthBean bean = new NetWorthBean();
		bean.setJjdm(itemAccessor.getFundCode(item));
		bean.setJjmc(itemAccessor.getFundName(item));
		bean.setXunan(itemAccessor.isCollected(item) ? 1 : 0);
		return bean;
	}

	private void updateCollect(T valuationEntity, CheckBox cbCollect) {
		cbCollect.setEnabled(false);
		// updateStatus holds the state before the click; the request asks for the opposite, status
		// 0 to remove a collected fund and 1 to add one.
		int updateStatus = itemAccessor.isCollected(valuationEntity) ? 1 : 0;
		CollectRequestEntity requestEntity = new CollectRequestEntity();
		requestEntity.fundCode = itemAccessor.getFundCode(valuationEntity);
		requestEntity.fundName = itemAccessor.getFundName(valuationEntity);
		requestEntity.fundType = itemAccessor.getCategoryCode(valuationEntity);
		requestEntity.status = updateStatus == 1 ? 0 : 1;

		// The view model comes from the viewModelProvider inherited from BaseRankAdapter; its
		// callback reports only a success flag.
		RankIndexViewModel model=viewModelProvider.get(RankIndexViewModel.class);
		model.updateCollectStatus(
			requestEntity,
			success -> {
				// restore the previous check state when the request fails
				if (!success) {
					cbCollect.setChecked(updateStatus == 1);
				}
			});
		cbCollect.setEnabled(true);
	}

	static class ValuationHolder extends BaseRankAdapter.Holder {
		@BindView(R.id.tv_fund_name_item_rank)
		TextView fundName;

		@BindView(R.id.tv_fund_code_item_rank)
		TextView fundCode;

		@BindView(R.id.tv_fund_label_item_rank)
		TextView labelCode;

		@BindView(R.id.tv_value)
		TextView tvValue;

		@BindView(R.id.tv_class_name_item_rank)
		TextView tvValueName;

		@BindView(R.id.cb_collect)
		CheckBox cbCollect;

		ValuationHolder(View itemView) {
			super(itemView);
		}
	}

	/**
	 * The cast holds because onCreateViewHolder only ever creates ValuationHolder instances.
	 */
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		bindValuationHolder((ValuationHolder)holder,position);
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return createValuationHolder(parent,viewType);
	}
}
