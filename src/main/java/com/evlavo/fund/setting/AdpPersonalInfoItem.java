/*
 * Shows a list of strings as rounded option rows and marks the row equal to the adapter's selected
 * value with a check icon. createHolder supplies a PersonalInfoHolder for each row. bindViews
 * captures that row's default background and divider visibility once, and bindData restores or
 * overrides them on each bind based on the row's position. A new selection reaches rows that are
 * already bound only when bindData runs for them again.
 */
package com.evlavo.fund.setting;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.lib.utils.ViewUtils;

import evlavo.android.palmfund.R;

import java.util.List;

public class AdpPersonalInfoItem extends com.evlavo.lib.adapter.BaseListAdapter<String> {
	/**
	 * Each row's text is compared with this value, and null matches no row.
	 */
	private String selectedValue;
	
	public String getSelectedValue() {
		return selectedValue;
	}

	public void setSelectedValue(String selectedValue) {
		this.selectedValue = selectedValue;
	}

	public AdpPersonalInfoItem(Context pContext, List<String> dataList) {
		super(pContext, dataList);
	}
	
	
	@Override
	protected View createItemView(int column, ViewGroup pParent) {
		
		return inflater.inflate(R.layout.com_list_personal_info_item, null);
	}
	
	
	
	class PersonalInfoHolder extends com.evlavo.lib.adapter.BaseViewHolder<String> {
		@BindView(com.lanvilio.chinapay.R.id.tv_name) TextView nameTv;
		@BindView(R.id.iv_check) ImageView checkIv;
		@BindView(R.id.ll_personal_item) View rootView;
		@BindView(R.id.lay_dividing_line) View lineView;
		/**
		 * These defaults come from the inflated layout, so a row rebound at a middle position can
		 * return to its plain look.
		 */
		private Drawable defaultBackground;
		private int defaultLineVisibility;
		
		@Override
		protected void bindViews(View pRootView, int pos) {
			ButterKnife.bind(this, pRootView);
			defaultBackground = rootView.getBackground();
			defaultLineVisibility = lineView.getVisibility();
		}

		@Override
		protected void bindData(String pData, boolean pIsSelected) {
			
			nameTv.setText(pData);
			// pData is checked for null first, so a null item or a null selected value leaves the
			// check hidden.
			if (pData != null && pData.equals(getSelectedValue())) {
					ViewUtils.setVisibility(checkIv, View.VISIBLE);
			} else {
				ViewUtils.setVisibility(checkIv, View.GONE);
			}
			// first row: top background without divider; last row: bottom background
			ViewUtils.setVisibility(lineView, defaultLineVisibility);
			if (position == 0){
				rootView.setBackgroundResource(R.drawable.fd_bg_item_top);
				ViewUtils.setVisibility(lineView, View.GONE);
			}
			else if (position != -1 && position == dataList.size()-1){
				rootView.setBackgroundResource(R.drawable.fd_bg_item_bottom);
			}
			else {
				rootView.setBackgroundDrawable(defaultBackground);
			}
		}
		
		
	}

	@Override
	protected com.evlavo.lib.adapter.BaseViewHolder<String> createHolder() {
		return new PersonalInfoHolder();
	}

	
}
