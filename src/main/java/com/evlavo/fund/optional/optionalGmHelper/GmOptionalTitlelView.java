/*
 * Header row for a fund list with two sortable columns, net value and a second column that the
 * field comment calls daily change. Only one column is sorted at a time. Tapping a column moves
 * sortType through a small cycle, updateSortIcons redraws both arrow icons from the new state, and
 * the registered listener is told so it can read getSortType. Tapping one column while the other
 * is sorted starts the tapped column at descending and resets the other column's icon.
 */
package com.evlavo.fund.optional.optionalGmHelper;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.R;

//涨跌幅 与 netvalue 二选一排序的title view
public class GmOptionalTitlelView extends LinearLayout {

	@BindView(R.id.tv_option_fund_name)
	TextView mTvOptionFundName;
	@BindView(R.id.lay_option_netvalue)
	LinearLayout mLayOptionNetvalue;
	@BindView(R.id.tv_option_netvalue)
	TextView mTvOptionNetvalue;
	@BindView(R.id.iv_option_netvalue)
	ImageView mIvOptionNetvalue;
	@BindView(R.id.lay_option_sortype)
	LinearLayout mLayOptionSortype;
	@BindView(R.id.tv_option_sortype)
	TextView mTvOptionSortype;
	@BindView(R.id.iv_option_sortype)
	ImageView mIvOptionSortype;

	/**
	 * Only the values 0 to 4 are ever set; each value encodes both the column and the direction.
	 */
	private int sortType = 0;	//0 没有顺序: 不排序	1: 净值降序 2：净值升序 3：日涨幅降序 4：日涨幅升序

	/**
	 * Only the two-argument constructor inflates the layout and binds views, so a view built here
	 * keeps every bound field null.
	 */
	public GmOptionalTitlelView(Context context) {
		super(context);
	}

	public GmOptionalTitlelView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		// inflate with attachToRoot true returns this view itself, so the bind call below fills
		// this view's fields.
		View view = LayoutInflater.from(context).inflate(R.layout.include_optiona_title_layout, this, true);
		ButterKnife.bind(view);
		bindClickListeners();
	}

	public void setOptionTexts(String netValueText,String sortTypeText){
		mTvOptionNetvalue.setText(netValueText);
		mTvOptionSortype.setText(sortTypeText);
	}

	private void bindClickListeners() {
		// Net value cycle: 0, 3 or 4 go to 1 (descending), 1 goes to 2 (ascending), 2 goes back to
		// 0; e.g. three taps from unsorted give 1, then 2, then 0.
		mLayOptionNetvalue .setOnClickListener (view ->{
			if (sortType == 2) {   //点两次  每一次都变化
				sortType = 0;
			} else if (sortType == 0 || sortType == 4 || sortType == 3) {   //没有  4   3
				sortType = 1;
			} else if (sortType == 1) {   //1
				sortType = 2;
			}
			updateSortIcons();
		});

		// Mirror cycle for the second column: 0, 1 or 2 go to 3, 3 goes to 4, 4 goes back to 0, so
		// choosing this column drops any net value sort.
		mLayOptionSortype.setOnClickListener (view -> {
				if (sortType == 4) {
					sortType = 0;
				} else if (sortType == 0 || sortType == 2 || sortType == 1) {
					sortType = 3;
				} else if (sortType == 3) {
					sortType = 4;
				}
				updateSortIcons();
		});

	}
	//根据点击 变换图标
	 public void updateSortIcons(){
		// Only state 0 resets the text colors. States 1 to 4 change icons only, and each one sets
		// the other column's icon back to neutral.
		switch (sortType){
			case 0:
				mTvOptionSortype.setTextColor(getResources().getColor(R.color.fd_text_1));
				mIvOptionSortype.setImageResource(R.drawable.icon_sort);
				mTvOptionNetvalue.setTextColor(getResources().getColor(R.color.fd_text_1));
				mIvOptionNetvalue.setImageResource(R.drawable.icon_sort);
				break;
			case 1:
				mIvOptionSortype.setImageResource(R.drawable.icon_sort);
				mIvOptionNetvalue.setImageResource(R.drawable.icon_sort_down);
				break;
			case 2:
				mIvOptionSortype.setImageResource(R.drawable.icon_sort);
				mIvOptionNetvalue.setImageResource(R.drawable.icon_sort_up);
				break;
			case 3:
				mIvOptionNetvalue.setImageResource(R.drawable.icon_sort);
				mIvOptionSortype.setImageResource(R.drawable.icon_sort_down);
				break;
			case 4:
				mIvOptionNetvalue.setImageResource(R.drawable.icon_sort);
				mIvOptionSortype.setImageResource(R.drawable.icon_sort_up);
				break;
		}
		// The listener fires on every call, including direct calls from outside, even when
		// sortType is unchanged.
		if(listener != null){
			listener.onSortChanged();
		}
	}

	/**
	 * Null until setListenerOptionTitle is called; until then sort changes are not reported.
	 */
	OnSortChangeListener listener;

	public void setListenerOptionTitle(OnSortChangeListener listener){
		this.listener = listener;
	}

	/**
	 排序更改的时候
	 */
	public interface OnSortChangeListener{
		void  onSortChanged();
	}

	public TextView getTvOptionNetvalue() {
		return mTvOptionNetvalue;
	}

	public TextView getTvOptionSortype() {
		return mTvOptionSortype;
	}

	public int getSortType() {
		return sortType;
	}
}
