/*
 * Legend row that binds a colour circle, a name text and a value text from its inflated children
 * and offers chaining setters for them. The children are looked up in onFinishInflate. The layout
 * must therefore be inflated from XML containing tv_render_color, tv_render_name and
 * tv_render_value before any setter is called. The methods at the end forward to these same
 * setters.
 */
package com.evlavo.fund.chart.common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.chart.R;
import com.evlavo.lib.utils.StrUtils;

/**
 * 走势图例布局
 */
public class TendencyRenderLayout extends LinearLayout{

	private TendencyCircleRender circleView;
	private TextView nameView;
	private TextView valueView;
	
	public TendencyRenderLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public TendencyRenderLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public TendencyRenderLayout(Context context) {
		super(context);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		circleView=(TendencyCircleRender) findViewById(R.id.tv_render_color);
		nameView=(TextView) findViewById(R.id.tv_render_name);
		valueView=(TextView) findViewById(R.id.tv_render_value);
	}
	
	/**
	 * 取得圈
	 */
	public TendencyCircleRender getRenderCircleView(){
		return circleView;
	}

	/**
	 * 获得名称
	 */
	public TextView getRenderNameView() {
		return nameView;
	}

	/**
	 * 获得值
	 */
	public TextView getRenderValueView() {
		return valueView;
	}

	/**
	 * 设置名称
	 */
	public TendencyRenderLayout setRenderName(String name){
		// An empty name keeps the previous text instead of clearing it.
		if(!StrUtils.isEmpty(name)){
			nameView.setText(name);
		}
		return this;
	}

	/**
	 * 设置名称的颜色
	 */
	public void setRenderNameColor(int color){
		nameView.setTextColor(color);
	}

	/**
	 * 是否加粗
	 */
	public void setTextBlod(boolean blod){

		if(blod){
			nameView.setTypeface(Typeface.DEFAULT_BOLD);
		}else{
			nameView.setTypeface(Typeface.DEFAULT);
		}
	}
	
	/**
	 * 设置值
	 */
	public TendencyRenderLayout setRenderValue(String value){
		valueView.setText(value);
		return this;
	}

	/**
	 * 设置值，不格式化时值为空则显示备用文本
	 */
	public TendencyRenderLayout setRenderValueWithFallback(String value,String fallback,boolean format){
		if(!format) {
			// An empty value shows the fallback, e.g. value "" and fallback "--" show "--". The
			// text colour is always set to dark grey 0xff333333.
			String txt = StrUtils.isEmpty(value) ? fallback : value;
			valueView.setText(txt);
			valueView.setTextColor(0xff333333);
		}else{
			// FormatUtils sets the text from value alone, and the fallback is not used.
			FormatUtils.setFormattedText(valueView, value);
		}
		return this;
	}

	// the same under the names some callers use

	public TendencyRenderLayout setTitle(String name){
		return setRenderName(name);
	}

	public TendencyRenderLayout setValue(String value){
		return setRenderValue(value);
	}

	/**
	 * Same as setValue: both set the raw value text.
	 */
	public TendencyRenderLayout setValueText(String value){
		return setRenderValue(value);
	}

	public TendencyRenderLayout setRateValue(String value,String fallback,boolean format){
		return setRenderValueWithFallback(value, fallback, format);
	}

}
