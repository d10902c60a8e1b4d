/*
 * Shows index valuation rows: each IndexEntity in the list fills one inflated row with its name,
 * valuation state styling, PE or PB value, percentile, ROE, dividend rate and related fund count.
 * Missing values fall back to default strings from resources instead of formatting a pattern
 * around nothing. Tapping a row opens the route /gm/FragIndexValuationDetail with the index zsmc,
 * zsdm and type.
 */
package com.evlavo.fund.indexrank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.collect.ViewStyleHelper;
import com.evlavo.fund.indexrank.entity.IndexEntity;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class IndexAdapter extends BaseRankAdapter {
	public IndexAdapter( List list, Context context) {
		super(list, context);
	}

	public IndexHolder createIndexHolder( ViewGroup parent, int viewType) {
		return new IndexHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_index_valuation
			,parent,false));
	}

	public void bindIndexHolder( IndexHolder holder,  int position) {
		// The list is untyped, so every element must be an IndexEntity or this cast throws
		// ClassCastException.
		IndexEntity entity = (IndexEntity) list.get(position);
		holder.tvIndexName.setText(entity.zsmc);

		ViewStyleHelper.setRatingBackground( holder.valuationStateColor,entity.valuationState);
		ViewStyleHelper.setRatingImage(holder.valuationStatus,entity.valuationState);

		// Two placeholders are filled: the entity type, or an empty string when it is null, then
		// PEorPB, or the default PE text when that is empty.
		holder.tvPe.setText(String.format(resolveString(R.string.pattern_PE), entity.type==null?"":entity.type,
			StringUtils.isEmpty(entity.PEorPB)?resolveString(R.string.default_value_PE):entity.PEorPB));

		setTextOrDefault(holder.tvROE,R.string.pattern_ROE,entity.ROE,resolveString(R.string.default_value_ROE));
		setTextOrDefault(holder.tvPePercentile, R.string.pattern_PE_percent,entity.percentile,resolveString(R.string.default_value_PE_percent));
		setTextOrDefault(holder.tvDividendRate, R.string.pattern_ROE_percent,entity.dividendRate,resolveString(R.string.default_value_ROE_percent));

		setTextOrDefault(holder.fundNum,R.string.pattern_related_fund_count,entity.fundTotalNum,resolveString(R.string.default_value_fund_count));

		// The lambda captures this bind's entity, so a recycled holder launches the row it
		// currently shows.
		holder.itemView.setOnClickListener(v->{
			RouterHelper.launchFrag(context,"/gm/FragIndexValuationDetail",
				BundleBuilder.buildArgs(entity.zsmc,"IT_VALUE_1",
					entity.zsdm,"IT_VALUE_2",
					entity.type));
		});

	}


	/**
	 * An empty or absent value sets defValue unchanged; otherwise the value fills the single
	 * argument of the pattern resource.
	 */
	private void setTextOrDefault(TextView textView,  int patternRes,  String value,   String defValue){
		if(StringUtils.isEmpty(value)){
			textView.setText(defValue);
		}else {
			textView.setText(String.format(resolveString(patternRes),value));
		}
	}

	private String resolveString( int res) {
		return context.getString(res);
	}


	public static class IndexHolder extends BaseRankAdapter.Holder {

		@BindView(R.id.iv_valuation_status)
		ImageView valuationStatus;

		@BindView(R.id.fund_num)
		TextView fundNum;

		@BindView(R.id.valuationState_color)
		View valuationStateColor;

		@BindView(R.id.tv_zsmc)
		TextView tvIndexName;

		@BindView(R.id.tv_pe)
		TextView tvPe;

		@BindView(R.id.tv_pePercentile)
		TextView tvPePercentile;

		@BindView(R.id.tv_roe)
		TextView tvROE;

		@BindView(R.id.tv_dividendRate)
		TextView tvDividendRate;

		public IndexHolder( View itemView) {
			super(itemView);

		}
	}

	/**
	 * The cast holds because onCreateViewHolder only creates IndexHolder instances.
	 */
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		bindIndexHolder((IndexHolder)holder,position);
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return createIndexHolder(parent,viewType);
	}
}
