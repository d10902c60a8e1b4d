/*
 * Shows a home-page section as three tiles: the first shows three values and a "key : value"
 * description, the other two show a title, a description and a colored value. setData tags each
 * tile with section and tile index, binds at most three module items, and in debug builds wires
 * empty tiles with no content.
 */
package com.evlavo.assembly;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.lib.utils.LogUtils;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.wireless.entity.protobuf.HomePageSectionProtos;

import evlavo.android.palmfund.R;

/**
 * des: 首页分类一式样
 * 
 */
public class HomeModelTop extends LinearLayout {

	View[] itemViews = new View[3];
	
	public HomeModelTop(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		itemViews[0] = findViewById(R.id.lay_home_model3_item1);
		itemViews[1] = findViewById(R.id.lay_home_model3_item2);
		itemViews[2] = findViewById(R.id.lay_home_model3_item3);

	}

	public void setData(HomePageSectionProtos.HomePageSectionItem sectionItem ,int sectionIndex,OnClickListener listener){
		int count =0;
		if(sectionItem == null){
			count = 0;
		}else{
			// Items beyond three are ignored.
			count = Math.min(sectionItem.getModuleArrayCount(), 3);
		}
		for (int i = 0; i < count; i++) {
			itemViews[i].setOnClickListener(listener);
			// Only filled tiles get the tile background.
			itemViews[i].setBackgroundResource(R.drawable.xml_float_model1_bk);
			itemViews[i].setTag(R.id.key_tag0, sectionIndex);
			itemViews[i].setTag(R.id.key_tag1, i);
			HomePageSectionProtos.HomePageSectionModuleItem item = sectionItem.getModuleArray(i);
			bindItem(item, i);
		}
		
		// With no items, debug builds only wire tags and listeners, since bindItem ignores a null
		// item.
		if(LogUtils.debug&&count == 0){
			for (int i = 0; i < 3; i++) {
				itemViews[i].setOnClickListener(listener);
				itemViews[i].setTag(R.id.key_tag0, sectionIndex);
				itemViews[i].setTag(R.id.key_tag1, i);
				bindItem(null, i);
			}
		}
	}
	
	
	
	private void bindItem(HomePageSectionProtos.HomePageSectionModuleItem item, int index) {
		// Guards against indexes beyond the three tiles and against a null item.
		View view = index<3?itemViews[index] : null;
		if (item != null&&view!=null) {
			// Tile 0 uses its own layout with three value fields.
			if(index <1){
				bindText((TextView) view.findViewById(R.id.tv_val1), item.getText1Value(), false, false);
				bindText((TextView) view.findViewById(R.id.tv_val2), item.getText3Key(), false, false);
				bindText((TextView) view.findViewById(R.id.tv_val3), item.getText3Value(), true, true);
				// Java string concatenation turns a null key or value into the text "null".
				bindText((TextView) view.findViewById(R.id.tv_des), item.getText2Key() + " : " + item.getText2Value(),
						false, false);
			}else{
				bindText((TextView) view.findViewById(R.id.tv_title), item.getText1Value(), false, false);
				bindText((TextView) view.findViewById(R.id.tv_des), item.getText2Key(), false, false);
				bindText((TextView) view.findViewById(R.id.tv_val), item.getText2Value(), true, true);
			}
		}
	}

	/**
	 * With defaultDash the text is colored with "--" as the empty fallback and redifDown passed to
	 * setColoredText; otherwise it falls back to the placeholder text.
	 */
	private void bindText(TextView tv,String text,boolean redifDown,boolean defaultDash){
		if(defaultDash){
			FormatUtils.setColoredText(tv, text, "--", redifDown);
		}else{
			tv.setText(FormatUtils.formatText(text, 0, "暂无数据"));
		}
		
	}

}
