/*
 * One selectable period entry: a cycle type flag, a display name, an enabled switch and a checked
 * state. The FLAG constants are the powers of two from 2 to 64 that the list builders assign as
 * cycle types.
 */
package com.evlavo.fund.chart.common;

/**
 * 周期项
 */
public class CycleItem {

	public static final int FLAG_2 = 0x2;
	public static final int FLAG_4 = 0x4;
	public static final int FLAG_8 = 0x8;
	public static final int FLAG_16 = 0x10;
	public static final int FLAG_32 = 0x20;
	public static final int FLAG_64 = 0x40;

	/**
	 * 周期类型
	 */
	public int cycleType = -1;
	/**
	 * 周期名称
	 */
	public String cycleName;
	/**
	 * 是否启用
	 */
	public boolean enabled = true;
	/**
	 * 是否被选中
	 */
	public boolean checked = false;

	public CycleItem(int cType, String name, boolean enable) {
		this.cycleType = cType;
		this.cycleName = name;
		this.enabled = enable;
	}

	/**
	 * Leaves cycleType at -1 and checked at false.
	 */
	public CycleItem(String name, boolean enable) {
		this.cycleName = name;
		this.enabled = enable;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer("[");
		sb.append("mCycleType=").append(cycleType);
		sb.append(", mCycleName=").append(cycleName);
		sb.append(", mEnabled=").append(enabled);
		sb.append(", mChecked=").append(checked);
		sb.append("]");
		return sb.toString();
	}
}
