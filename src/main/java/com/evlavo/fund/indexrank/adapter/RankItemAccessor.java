package com.evlavo.fund.indexrank.adapter;

/**
 * Reads the fields shown in a rank list row from an item of type T.
 */
public interface RankItemAccessor<T> {
	String getFundCode(T item);

	String getFundName(T item);

	String getCategoryCode(T item);

	String getLabelName(T item);

	String getChangeRate(T item);

	String getValueLabel(T item);

	boolean isCollected(T item);

	/**
	 * collect and uncollect change the item's local collected state.
	 */
	void collect(T item);

	void uncollect(T item);
}
