/*
 * Builds the filter sections for a ranking list and pushes them, with any preselected ids, into
 * the list adapter. The constructor registers the presenter with its view, and the view supplies
 * the adapter through setListAdapter. Each refreshList call rebuilds the shared SparseArrayCompat
 * from the constructor's type. It then hands the map to the adapter only if an adapter is already
 * attached. Selected ids arrive earlier through showError and are applied on the next refresh.
 */
package com.evlavo.fund.simu.rank.selectopt;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.simu.entity.SmConstantEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表筛选控制器
 */
public class RankSelectPresenter implements RankSelectContract.RankListView {


	final private static String TAG = "com.evlavo.fund.simu.rank.selectopt.d";

	private AdpRankSelectOpt adapter;
	/**
	 * Keys 1 to 4 hold filter sections and key 5 holds a trailing entry. The map is never cleared,
	 * so each refresh overwrites the same keys in place.
	 */
	private SparseArrayCompat<HomeItem> items = new SparseArrayCompat<HomeItem>();
	private RankSelectContract.RankSelectView view;
	private int type;
	/**
	 * Filled by showError and read only inside refreshItems, where it is applied only when it
	 * holds at least one id.
	 */
	int[] selectedIds;

	/**
	 * Calling setPresenter here lets the view reach this presenter before any refresh, so it can
	 * supply the adapter first.
	 */
	public RankSelectPresenter(RankSelectContract.RankSelectView mainView, int type) {
		this.type = type;
		view = mainView;
		view.setPresenter(this);
	}

	/**
	 * Type 2 builds four sections under keys 1 to 4, while types 1 and 3 each build two sections
	 * under keys 1 and 2. Any other type value adds no sections, which leaves only the key 5 entry
	 * added by refreshItems.
	 */
	private void buildFilters() {
		if (type == 2) {
			List<SmConstantEnum.SM_SELL_TYPE> list = new ArrayList<>();
			for (int i = 0; i < SmConstantEnum.SM_SELL_TYPE.values().length; i++) {
				list.add(SmConstantEnum.SM_SELL_TYPE.values()[i]);
			}
			putSection(list, 1, "旗下是否有代销产品");

			List<SmConstantEnum.SM_AREA_TYPE> list1 = new ArrayList<>();
			for (int i = 0; i < SmConstantEnum.SM_AREA_TYPE.values().length; i++) {
				list1.add(SmConstantEnum.SM_AREA_TYPE.values()[i]);
			}
			putSection(list1, 2, "所在地区");

			List<SmConstantEnum.SM_YEAR_TYPE> list2 = new ArrayList<>();
			for (int i = 0; i < SmConstantEnum.SM_YEAR_TYPE.values().length; i++) {
				list2.add(SmConstantEnum.SM_YEAR_TYPE.values()[i]);
			}
			putSection(list2, 3, "成立年限");

			List<SmConstantEnum.SM_NUMBER_TYPE> list3 = new ArrayList<>();
			for (int i = 0; i < SmConstantEnum.SM_YEAR_TYPE.values().length; i++) {
				list3.add(SmConstantEnum.SM_NUMBER_TYPE.values()[i]);
			}
			putSection(list3, 4, "基金数量");
		} else if (type == 3) {
			List<SmConstantEnum.SM_QJ_TYPE> list = new ArrayList<>();
			for (int i = 0; i < SmConstantEnum.SM_QJ_TYPE.values().length; i++) {
				list.add(SmConstantEnum.SM_QJ_TYPE.values()[i]);
			}

			putSection(list, 1, "是否旗舰");

			List<SmConstantEnum.SM_PJ_TYPE> list1 = new ArrayList<>();
			for (int i = 0; i < SmConstantEnum.SM_PJ_TYPE.values().length; i++) {
				list1.add(SmConstantEnum.SM_PJ_TYPE.values()[i]);
			}
			putSection(list1, 2, "好买评级");
		} else if (type == 1) {
			List<SmConstantEnum.SM_SELL_TYPE> list = new ArrayList<>();
			for (int i = 0; i < SmConstantEnum.SM_SELL_TYPE.values().length; i++) {
				list.add(SmConstantEnum.SM_SELL_TYPE.values()[i]);
			}
			putSection(list, 1, "旗下是否有代销产品");

			List<SmConstantEnum.SM_MANAGER_YEAR_TYPE> list1 = new ArrayList<>();
			for (int i = 0; i < SmConstantEnum.SM_MANAGER_YEAR_TYPE.values().length; i++) {
				list1.add(SmConstantEnum.SM_MANAGER_YEAR_TYPE.values()[i]);
			}
			putSection(list1, 2, "任私募经理年限");
		}
	}

	private void refreshItems() {
		view.showProgress(true);
		buildFilters();
		// Key 5 is added after the sections, with section type 0 and null data. SparseArrayCompat
		// orders entries by ascending key, so this entry always comes after keys 1 to 4.
		items.put(5, new HomeItem<>(0, null));
		view.showProgress(false);
		// With no adapter yet, the rebuilt map stays in items and reaches the adapter only on a
		// later refresh after setListAdapter.
		if (null != adapter) {
			adapter.setData(items);
			if (null != selectedIds && selectedIds.length > 0) {
				adapter.setSelectedIds(selectedIds);
			}
			adapter.notifyDataSetChanged();
		}

	}

	/**
	 * Each section's HomeItem type equals its map key. A null or empty list removes that key, so
	 * no section from an earlier build is left behind.
	 */
	private <T> void putSection(List<T> datas, int type, String title) {
		if (null != datas && datas.size() > 0) {
			HomeItem<T> item = new HomeItem<>(type, datas);
			item.setTitleDes(title);
			items.put(type, item);
		} else {
			items.remove(type);
		}
	}

	@Override
	public void showStatus(int status) {
		if (null != adapter) {
			adapter.updateStatus(status);
		}

	}

	@Override
	public void showResult(Object ret) {
		view.showData(ret);

	}

	@Override
	public void showError(Object err) {
		// The payload is cast straight to int[], and any other type throws ClassCastException. The
		// ids are stored here and applied on the next refreshList, not immediately.
		selectedIds = (int[]) err;

	}

	@Override
	public void setListAdapter(RecyclerView.Adapter adapter) {
		// The cast requires an AdpRankSelectOpt, and passing any other RecyclerView.Adapter throws
		// ClassCastException.
		this.adapter = (AdpRankSelectOpt) adapter;

	}

	@Override
	public void refreshList() {
		refreshItems();

	}


}
