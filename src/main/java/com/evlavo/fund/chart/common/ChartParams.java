/*
 * Mutable parameter bag for one chart legend. It holds a mode limited to three values, fund and
 * benchmark codes and names, a start and end date, a colour, a label and line and fill switches.
 * The setters at the end write into these same fields: setValue fills fundCode, setDate fills
 * benchmarkName, and setFirstRate, setSecondRate and setThirdRate fill fundName, endDate and
 * startDate. The plain getters then return those values.
 */
package com.evlavo.fund.chart.common;

public class ChartParams {
	/**
	 * FLAG_THREE is 3, not a separate bit, so these act as plain mode numbers and setMode accepts
	 * only these exact values.
	 */
	public static final int FLAG_ONE = 0x1;
	public static final int FLAG_TWO = 0x2;
	public static final int FLAG_THREE = 0x3;

	
	private int mode=FLAG_ONE ;
	/**
	 * 设置模式，非法值按FLAG_ONE处理
	 */
	public void setMode(int mode) {
		// Any other value, e.g. 0 or 4, is stored as FLAG_ONE.
		if(mode!=FLAG_ONE&&mode!=FLAG_TWO&&mode!=FLAG_THREE){
			mode=FLAG_ONE ;
		}
		this.mode = mode;
	}
	public int getMode(){
		return mode ;
	}
	
	
	/**
	 * 基金代码
	 */
	private String fundCode;
	/**
	 * 基金名称
	 */
	private String fundName;
	/**
	 * 起始时间
	 */
	private String startDate;
	/**
	 * 结束时间
	 */
	private String endDate;

	/**
	 * 基准基金代码
	 */
	private String benchmarkCode;
	/**
	 * 基准基金名称
	 */
	private String benchmarkName;

	/**
	 * 颜色16进制串
	 */
	private String colorHex;

	/**
	 * 图例文本
	 */
	private String labelText;

	/**
	 * 是否显示折线
	 */
	private boolean showLine;
	/**
	 * 是否显示填充
	 */
	private boolean showFill;

	/**
	 * 主要指标名称
	 */
	public String primaryTitle;

	/**
	 * 次要指标名称
	 */
	public String secondaryTitle;

	public String getFundCode() {
		return fundCode;
	}

	public void setFundCode(String fundCode) {
		this.fundCode = fundCode;
	}

	public String getFundName() {
		return fundName;
	}

	public void setFundName(String fundName) {
		this.fundName = fundName;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getBenchmarkCode() {
		return benchmarkCode;
	}

	public void setBenchmarkCode(String benchmarkCode) {
		this.benchmarkCode = benchmarkCode;
	}

	public String getBenchmarkName() {
		return benchmarkName;
	}

	public void setBenchmarkName(String benchmarkName) {
		this.benchmarkName = benchmarkName;
	}

	/**
	 * 获得曲线颜色16进制串
	 */
	public String getColorHex() {
		return colorHex;
	}

	/**
	 * 设置曲线颜色
	 */
	public void setColorHex(String lineColor) {
		this.colorHex = lineColor;
	}



	public String getLabelText() {
		return labelText;
	}

	public void setLabelText(String labelText) {
		this.labelText = labelText;
	}

	public boolean isShowLine() {
		return showLine;
	}

	public void setShowLine(boolean showLine) {
		this.showLine = showLine;
	}

	public boolean isShowFill() {
		return showFill;
	}

	public void setShowFill(boolean showFill) {
		this.showFill = showFill;
	}

	// The landscape chart pages fill the legend under the names below; each is the field the
	// legend reads (mode 2: the fund name field carries the rate, the fund code field the value).

	public void setType(int type) {
		// Goes through setMode, so an invalid type also becomes FLAG_ONE.
		setMode(type);
	}

	public void setValue(String value) {
		// Stored in fundCode, so getFundCode returns this value.
		setFundCode(value);
	}

	public void setDate(String date) {
		// Stored in benchmarkName, so getBenchmarkName returns the date.
		setBenchmarkName(date);
	}

	public void setFirstRate(String rate) {
		setFundName(rate);
	}

	public void setFirstRate(float rate) {
		// String.valueOf gives Java float text, e.g. 1.5f becomes "1.5", with no rounding or
		// percent sign added.
		setFundName(String.valueOf(rate));
	}

	public void setSecondRate(String rate) {
		// The second rate lives in endDate and replaces any end date set earlier.
		setEndDate(rate);
	}

	public void setSecondRate(float rate) {
		setEndDate(String.valueOf(rate));
	}

	public void setThirdRate(String rate) {
		// The third rate lives in startDate and replaces any start date set earlier.
		setStartDate(rate);
	}

	public void setThirdRate(float rate) {
		setStartDate(String.valueOf(rate));
	}
}
