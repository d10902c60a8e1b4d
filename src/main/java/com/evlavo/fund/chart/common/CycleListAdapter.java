/*
 * Adapter over CycleItem entries that caches how many items are enabled and which one is checked.
 * It maps between raw positions and positions counted among enabled items only. prepare, reset and
 * notifyDataChanged refresh the cache. addItem without notify and direct changes to an item's
 * flags do not, so one of those three must run before the counts are read. The static builders
 * read a string array resource, give each name a power-of-two cycle type, and return null when the
 * array is empty.
 */
package com.evlavo.fund.chart.common;

import com.evlavo.lib.adp.ListDataAdapter;
import com.evlavo.lib.compont.GlobalApp;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 周期列表数据源
 */
public class CycleListAdapter extends ListDataAdapter<CycleItem> {
	private int enabledCount = 0;
	private int checkedIndex = -1;

	public CycleListAdapter(ArrayList<CycleItem> list) {
		super(list);
	}

	/**
	 * Adds an item at the end (or at the start), telling the observers when asked to.
	 */
	public void addItem(CycleItem item, boolean append, boolean notify) {
		// With append false the item goes to index 0 and shifts the others. Without notify,
		// enabledCount and checkedIndex are left stale.
		items.add(append ? items.size() : 0, item);
		if (notify) {
			notifyDataChanged();
		}
	}

	/**
	 * Counts the enabled items and the checked one without telling the observers.
	 */
	public void prepare() {
		countItems();
	}

	/**
	 * Unchecks every item and counts the enabled ones, as prepare does (the PK page readies its new list so
	 * before its pager asks for the page count).
	 */
	public void reset() {
		for (int i = 0; i < getCount(); i++) {
			items.get(i).checked = false;
		}
		// Reset here because countItems only writes checkedIndex when it finds a checked item and
		// never clears it.
		checkedIndex = -1;
		countItems();
	}

	@Override
	public void notifyDataChanged() {
		// Recounts before the observers run, so they read current counts.
		countItems();
		super.notifyDataChanged();
	}

	private void countItems() {
		int count = getCount();
		int as = 0;
		// Only enabled items count. A checked but disabled item is skipped, and if several are
		// checked the last one wins.
		for (int i = 0; i < count; i++) {
			CycleItem it = items.get(i);
			if (it.enabled) {
				as++;
				if (it.checked) {
					checkedIndex = i;
				}
			}
		}
		this.enabledCount = as;
	}

	public int getEnabledCount() {
		return enabledCount;
	}

	public int getCheckedIndex() {
		return checkedIndex;
	}

	public void setCheckedIndex(int cIndex) {
		checkedIndex = cIndex;
	}

	public int getPositionOfEnabled(int eIndex) {
		int index = -1;
		int count = getCount();
		int idx = -1;
		// Counts enabled items in idx until it reaches eIndex. E.g. enabled flags [true, false,
		// true] with eIndex 1 give position 2, and an eIndex with no match gives -1.
		for (int i = 0; i < count; i++) {
			if (items.get(i).enabled) {
				idx++;
				if (eIndex == idx) {
					index = i;
					break;
				}

				// With a current enabledCount, idx never reaches it before the loop ends. A stale,
				// smaller count can stop the search early and return -1.
				if (idx >= enabledCount) {
					break;
				}
			}
		}
		return index;

	}

	public int getEnabledIndex(int posittion) {
		int count = getCount();
		int index = -1;
		// A disabled or out-of-range position gives -1. Otherwise the result is the number of
		// enabled items before it, e.g. flags [true, false, true] and position 2 give 1.
		if (posittion >= 0 && posittion < count && items.get(posittion).enabled) {
			for (int i = 0; i < posittion; i++) {
				if (items.get(i).enabled) {
					index++;
				}
			}
			index++;
		}
		return index;
	}

	/**
	 * 通过索引号(位置或者已启用的)得到一个节点
	 */
	public CycleItem getItemByIndex(int index, boolean fromEnabled) {
		if (fromEnabled) {
			// A -1 from this conversion falls to the range check below and returns null.
			index = getPositionOfEnabled(index);
		}
		if (index >= 0 && index < getCount()) {
			return getItem(index);
		}
		return null;
	}

	/**
	 * 根据位置得到名称
	 */
	public String getCycleName(int posittion) {
		// Unlike getItemByIndex, no range check is done here.
		return (getItem(posittion)).cycleName;
	}

	public static CycleListAdapter createCycleList(int idRes, boolean[] arrEnable) {
		// arrEnable needs at least as many entries as the array. Item i gets type 2 << i, so 2, 4,
		// 8, 16 and so on.
		String[] arrName = GlobalApp.getApp().getResources().getStringArray(idRes);
		int count = arrName == null ? 0 : arrName.length;
		CycleListAdapter adp = null;
		if (count > 0) {
			adp = new CycleListAdapter(null);
			for (int i = 0; i < count; i++) {
				CycleItem it = new CycleItem(2 << i, arrName[i], arrEnable[i]);
				adp.addItem(it, true, false);
			}
		}
		return adp;
	}

	public static CycleListAdapter createCycleListNew(int idRes, boolean[] arrEnable) {
		String[] arrName = GlobalApp.getApp().getResources().getStringArray(idRes);
		int count = arrName == null ? 0 : arrName.length;
		CycleListAdapter adp = null;
		if (count > 0) {
			adp = new CycleListAdapter(null);
			for (int i = 0; i < count; i++) {
				// 第一项之后的周期类型跳过一位
				int itemIndex = i == 0 ? 2 << i : 2 << (i + 1);
				CycleItem it = new CycleItem(itemIndex, arrName[i], arrEnable[i]);
				adp.addItem(it, true, false);
			}
		}
		return adp;
	}

	public static CycleListAdapter createBrokerCycleList(int idRes) {
		Calendar.getInstance();
		String[] arrName = GlobalApp.getApp().getResources().getStringArray(idRes);

		int count = arrName == null ? 0 : arrName.length;
		CycleListAdapter adp = null;
		if (count > 0) {
			adp = new CycleListAdapter(null);
			for (int i = 0; i < count; i++) {
				// Every broker item is enabled, with types 2 << i as in createCycleList.
				CycleItem it = new CycleItem(2 << i, arrName[i], true);
				adp.addItem(it, true, false);
			}
		}
		return adp;
	}

	public static CycleListAdapter createCompareCycleList(int idRes) {
		String[] arrName = GlobalApp.getApp().getResources().getStringArray(idRes);
		int count = arrName == null ? 0 : arrName.length;
		CycleListAdapter adp = null;
		if (count > 0) {
			adp = new CycleListAdapter(null);
			for (int i = 0; i < count; i++) {
				// Types descend: i = 0 to 3 give 64, 32, 16, 8, which indexToCycleCode maps to "1"
				// to "4". From i = 7 on the shift gives 0.
				CycleItem it = new CycleItem(64 >> i, arrName[i], true);
				adp.addItem(it, true, false);
			}
		}
		return adp;
	}
}
