/*
 * Shows a home-page section as five slots: the first three show one image each, the fourth and
 * fifth show a title and a colored value. setData tags each filled slot with section and slot
 * index for the shared click listener and binds at most five module items; debug builds fill empty
 * slots with placeholders.
 */
package com.evlavo.assembly;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.lib.utils.LogUtils;
import com.evlavo.lib.utils.StrUtils;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.wireless.entity.protobuf.HomePageSectionProtos;

import evlavo.android.palmfund.R;

/**
 * des:主页面板头
 * 
 */
public class HomeModelBoard extends LinearLayout {

	/**
	 * Slots in layout order; slots 0 to 2 are image tiles, 3 and 4 are text tiles.
	 */
	ViewGroup[] itemViews = new ViewGroup[5];
	
	/**
	 * Index 0 belongs to slot 3 and index 1 to slot 4.
	 */
	TextView[] titleViews = new TextView[2],valueViews = new TextView[2];

	public HomeModelBoard(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		itemViews[0] = (ViewGroup) findViewById(R.id.lay_home_model2_item1);
		itemViews[1] = (ViewGroup) findViewById(R.id.lay_home_model2_item2);
		itemViews[2] = (ViewGroup) findViewById(R.id.lay_home_model2_item3);
		itemViews[3] = (ViewGroup) findViewById(R.id.lay_home_model2_item4);
		itemViews[4] = (ViewGroup) findViewById(R.id.lay_home_model2_item5);
		titleViews[0] = (TextView) itemViews[3].findViewById(R.id.tv_title);
		valueViews[0] = (TextView) itemViews[3].findViewById(R.id.tv_val);
		titleViews[1] = (TextView) itemViews[4].findViewById(R.id.tv_title);
		valueViews[1] = (TextView) itemViews[4].findViewById(R.id.tv_val);
	}

	public void setData(HomePageSectionProtos.HomePageSectionItem sectionItem ,int sectionIndex,OnClickListener listener){
		int count =0;
		if(sectionItem == null){
			count = 0;
		}else{
			// Items beyond five are ignored.
			count = Math.min(sectionItem.getModuleArrayCount(), 5);
		}
		for (int i = 0; i < count; i++) {
			itemViews[i].setOnClickListener(listener);
			itemViews[i].setTag(R.id.key_tag0, sectionIndex);
			itemViews[i].setTag(R.id.key_tag1, i);
			HomePageSectionProtos.HomePageSectionModuleItem item = sectionItem.getModuleArray(i);
			bindItem(item, i);
		}
		// Debug placeholders for 3 or 4 items reuse items counting down: with count 3, slot 3
		// shows item 2 and slot 4 shows item 1.
		if(LogUtils.debug&&(count < 5&&count > 2)){//展示占位
			for(int i=count;i<5;i++){
				itemViews[i].setOnClickListener(listener);
				itemViews[i].setTag(R.id.key_tag0, sectionIndex);
				itemViews[i].setTag(R.id.key_tag1, i);
				HomePageSectionProtos.HomePageSectionModuleItem item = sectionItem.getModuleArray(5-i);
				bindItem(item, i);
			}
		}
		// With no items, debug builds only wire tags and listeners, since bindItem ignores a null
		// item.
		if(LogUtils.debug&&count == 0){
			for (int i = 0; i < 5; i++) {
				itemViews[i].setOnClickListener(listener);
				itemViews[i].setTag(R.id.key_tag0, sectionIndex);
				itemViews[i].setTag(R.id.key_tag1, i);
				bindItem(null, i);
			}
		}
	}

	private void bindItem(HomePageSectionProtos.HomePageSectionModuleItem item, int index) {
		if (item != null) {
			// Image slots load only a non-empty URL; text slots are shifted to title index 0 or 1.
			if (index < 3) {
				String image = item.getImageUrl();
				if (!StrUtils.isEmpty(image)) {
					ImageLoader.load(image, findImageView(itemViews[index]));
				}
			} else {
				String title = item.getTitle();
				String value = item.getText1Value();
				index -=3;
				// Keeps the shifted index inside the two-entry text arrays.
				if(index <0|| index > 1)
					return;
				titleViews[index].setText(FormatUtils.formatText(title, 0, "暂无数据"));
				FormatUtils.setColoredText(valueViews[index],value, "--", true);

			}
		}
	}
	
	private void setItemBackground(int item, String color,  int defColor) {
		int col = defColor;
		if (!StrUtils.isEmpty(color)) {
			try {
				// Six hex digits get an opaque alpha, e.g. "#336699" becomes 0xff336699; eight
				// digits are read as ARGB; other lengths or a parse failure keep defColor.
				String hex = color.startsWith("#") ? color.substring(1) : color;
				int len = hex.length();
				if (len == 8) {
					col = (int) Long.parseLong(hex, 16);
				} else if (len == 6) {
					col = (int) (Long.parseLong(hex, 16) | 0xff000000);
				}
			} catch (Exception e) {
			}
		}
		itemViews[item].getChildAt(0).setBackgroundColor(col);
	}

	/**
	 * Depth-first search returning the first ImageView found, or null when the subtree has none.
	 */
	private ImageView findImageView(View v) {
		ImageView imv = null;
		if (v instanceof ImageView) {
			imv = (ImageView) v;
		} else if (v instanceof ViewGroup) {
			ViewGroup vgp = (ViewGroup) v;
			int cc = vgp.getChildCount();
			for (int i = 0; i < cc; i++) {
				imv = findImageView(vgp.getChildAt(i));
				if (imv != null)
					break;
			}
		}
		return imv;
	}
	
	

}
