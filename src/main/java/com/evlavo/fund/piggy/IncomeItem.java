/*
 * Draws one row of the estimated-income list as a custom View: a label on the left, and a value
 * text sitting at the end of a bar whose length is a value divided by a target. setRequiredValues
 * stores the texts, measures them with textPaint and gets progressRatio from calcProgress. onDraw
 * turns that ratio into pixels of the space left after the label. setRequiredValues must run
 * before measuring or drawing, because both read leftText and rightText.
 */
package com.evlavo.fund.piggy;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.R;
import com.evlavo.lib.utils.DensityUtils;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * 预计收益列表条目
 */
public class IncomeItem extends View {

	/** 收益 */
	private String ratioText;
	/** 目标金额 */
	private double targetAmount;
	/**
	 * Fraction of the free width the bar fills, kept at two decimals. It stays null until
	 * calcProgress runs, which it skips while ratioText is empty.
	 */
	private BigDecimal progressRatio;

	/** 固定文字颜色和大小 */
	private int textColor;
	private int textSize;
	private Paint textPaint;

	private String leftText;
	/** 左侧文字的显示长度 */
	private int leftTextWidth;
	private Rect leftTextBounds;
	private String rightText;
	private Rect rightTextBounds;

	private Paint backgroundPaint;
	private int barWidth;

	String fullDatePattern = "[0-9]{4}-[0-9]{2}-[0-9]{2}";
	String shortDatePattern = "[0-9]{2}-[0-9]{2}";

	public IncomeItem(Context context) {
		this(context,null);
	}

	public IncomeItem(Context context, AttributeSet attrs) {
		this(context,attrs,0);
	}

	public IncomeItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.IncomeItemView, defStyleAttr, 0);
		ratioText = ta.getString(R.styleable.IncomeItemView_incomeNumText);

		textColor = ta.getColor(R.styleable.IncomeItemView_incomeNumTextColor,0xfffcfcfc);
		textSize = ta.getDimensionPixelSize(R.styleable.IncomeItemView_incomeNumTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,17,getResources().getDisplayMetrics()));

		ta.recycle();
		textPaint = new Paint();
		backgroundPaint = new Paint();
		textPaint.setColor(textColor);
		textPaint.setTextSize(textSize);
		rightTextBounds = new Rect();
		leftTextBounds = new Rect();
	}

	/**
	 * 给左侧的标题和右侧比例设置内容
	 * 
	 * @param titleName          标题
	 * @param ratioText          比例
	 */
	public void setRequiredValues(String titleName, String ratioText,String amtTips, double targetAmt) {
		this.leftText = titleName;
		this.ratioText = ratioText;
		this.rightText = amtTips;
		this.targetAmount = targetAmt;

		// The masked text always has the same length as leftText, so leftText.length() is a valid
		// end index. Both leftText and amtTips must be non-null.
		textPaint.getTextBounds(maskDate(leftText), 0, leftText.length(), leftTextBounds);
		textPaint.getTextBounds(rightText, 0, rightText.length(), rightTextBounds);

		// The label width plus 25dp. onDraw subtracts this and another 25dp from the view width,
		// so the bar can grow into getWidth() minus 50dp minus the label width.
		leftTextWidth = DensityUtils.dip2px(25.0F) + leftTextBounds.width();

		if (!TextUtils.isEmpty(this.ratioText)) {
			calcProgress();
		}
		invalidate();
	}

	/**
	 * 把左侧文字中的日期字段用固定日期占位替换掉,主要目的为避免左侧字体每次显示大小不一样
	 * @param leftText 左侧文字
	 * @return 替换后的左侧文字
	 */
	private String maskDate(String leftText) {
		Pattern fullDatePattern = Pattern.compile(this.fullDatePattern);
		Pattern shortDatePattern = Pattern.compile(this.shortDatePattern);
		if(!TextUtils.isEmpty(leftText)&&fullDatePattern.matcher(leftText).matches()){
			leftText="2018-00-00";
		}else if(!TextUtils.isEmpty(leftText)&&shortDatePattern.matcher(leftText).matches()){
			leftText="00-00";
		}
		return leftText;
	}

	@ExceptionAnnotation
	private void calcProgress() {
		// ratioText must parse as a number; otherwise the BigDecimal constructor throws
		// NumberFormatException.
		BigDecimal ratio = new BigDecimal(ratioText);
		BigDecimal amount = new BigDecimal(targetAmount);
		// A zero or negative value still gets a small bar: 0.01 divided by the target, rounded up
		// at two decimals, so it is at least 0.01. A zero target is swapped for 1 to avoid
		// dividing by zero.
		if(ratio.compareTo(BigDecimal.ZERO)<=0){
			if(amount.compareTo(BigDecimal.ZERO)!=0){
				progressRatio = new BigDecimal(1 / 100d)
						.divide(amount, 2, BigDecimal.ROUND_CEILING);
			}else{
				amount = new BigDecimal(1);
				progressRatio = new BigDecimal(1 / 100d)
						.divide(amount, 2, BigDecimal.ROUND_CEILING);
			}

		}else if(ratio.compareTo(BigDecimal.valueOf(targetAmount))>=0){
			progressRatio = BigDecimal.ONE;
		}else{
			// Below the target, the ratio is rounded up to two decimals; for example, value 1 with
			// target 3 gives 0.333… and becomes 0.34.
			progressRatio = ratio.divide(amount, 2, BigDecimal.ROUND_CEILING);
		}
	}


	/**
	 * 设置背景色
	 * 
	 * @param color int
	 */
	public void setBackground(int color) {
		backgroundPaint.setColor(color);
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
		textPaint.setTextSize(textSize);
	}

	public void setTextColor(int color) {
		textColor = color;
		textPaint.setColor(textColor);
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		try {
			// With 400px of free width and ratio 0.34 this gives 136px. A null progressRatio makes
			// the multiply throw, which is caught, and barWidth keeps its previous value.
			barWidth=progressRatio.multiply(BigDecimal.valueOf(getWidth() - DensityUtils.dip2px(25.0F) - leftTextWidth)).intValue();
		} catch (Exception e) {
			e.printStackTrace();
		}
		int rightTextWidth = rightTextBounds.width();
		// A non-zero bar narrower than the value text is widened to that text's width so the text
		// fits; a zero bar stays at zero.
		if(barWidth!=0&&barWidth<rightTextBounds.width()){
			barWidth = rightTextWidth;
		}
		// textPaint briefly fills the whole view with a light background, then is reset to
		// textColor before any text is drawn.
		textPaint.setColor(Color.parseColor("#fcfcfc"));
		canvas.drawRect(0,0,getMeasuredWidth(),getMeasuredHeight(), textPaint);
		canvas.drawRect(0,0,DensityUtils.dip2px(25.0F) + leftTextWidth + barWidth,getMeasuredHeight(), backgroundPaint);
		textPaint.setColor(textColor);
		canvas.drawText(leftText, DensityUtils.dip2px(10.0F),getHeight()/2+leftTextBounds.height()/2, textPaint);
		// The value text ends at leftTextWidth plus 10dp plus barWidth, which is 15dp inside the
		// bar's right end.
		canvas.drawText(rightText, leftTextWidth+DensityUtils.dip2px(10.0F)+barWidth-rightTextWidth,getHeight()/2+rightTextBounds.height()/2, textPaint);
	}

	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		int width;
		int height;

		if (widthMode == MeasureSpec.EXACTLY) {
			width = widthSize;
		} else {
			// Without an exact size, the view wraps rightText's bounds plus padding, so rightText
			// must already be set.
			textPaint.setTextSize(textSize);
			textPaint.getTextBounds(rightText, 0, rightText.length(), rightTextBounds);
			float textWidth = rightTextBounds.width();
			int desired = (int) (getPaddingLeft() + textWidth + getPaddingRight());
			width = desired;
		}
		
		if (heightMode == MeasureSpec.EXACTLY) {
			height = heightSize;
		} else {
			textPaint.setTextSize(textSize);
			textPaint.getTextBounds(rightText, 0, rightText.length(), rightTextBounds);

			
			float textHeight = rightTextBounds.height();
			int desired = (int) (getPaddingTop() + textHeight + getPaddingBottom());
			height = desired;
		}

		setMeasuredDimension(width, height);
	}

}
