/*
 * Shows one home-page module label with an icon and a title, tagging itself with section and
 * module index so a shared click listener can tell which label was tapped.
 */
package com.evlavo.assembly;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.lib.utils.StrUtils;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.wireless.entity.protobuf.HomePageSectionProtos;

import evlavo.android.palmfund.R;

/**
 * des:首页分配的便签
 * 
 */
public class HomeLable extends LinearLayout {
	
	ImageView iconView;
	TextView labelView;

	public HomeLable(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		iconView = (ImageView) findViewById(R.id.iv_icon);
		labelView = (TextView) findViewById(R.id.tv_lable);
	}
	
	
	/**
	 * The title falls back to the given placeholder text when empty; the icon loads only for a
	 * non-empty URL, otherwise the previous image stays.
	 */
	public void setData(HomePageSectionProtos.HomePageSectionModuleItem item ,int sectionIndex,int moduleIndex,OnClickListener listener){
		setTag(R.id.key_tag0, sectionIndex);
		setTag(R.id.key_tag1, moduleIndex);
		setOnClickListener(listener);
		if(item != null){
			String title = item.getTitle();
			String image = item.getImageUrl();
			labelView.setText(FormatUtils.formatText(title, 0, "暂无数据"));
			if(!StrUtils.isEmpty(image)){
				ImageLoader.load(image, iconView);
			}
		}
	}

	

}
