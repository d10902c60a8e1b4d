/*
 * Shows the right-hand, horizontally scrolling part of a fund selection list and keeps its rows in
 * step with PK comparison mode. attach wires everything in order: the PK button, the RecyclerView
 * with its adapter and column binders, the fund data observer, and the PK observers.
 * ColumnItemBinder binds each row by first delegating to FundItemBinder for the fixed cells, then
 * letting one ColumnBinder per column type fill each visible column. Every bound holder is
 * remembered in boundHolders, so a horizontal scroll in one row can be copied to all others, to
 * the header and to rows bound later.
 */
package com.evlavo.fund.select;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evlavo.component.widgets.CustomHorizontalScrollView;
import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.PayloadBinder;
import com.evlavo.fund.base.adapter.group.ItemBinder;
import com.evlavo.fund.base.adapter.group.TypedAdapter;
import com.evlavo.fund.base.adapter.group.GroupViewFactory;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.hold.combination.history.ItemViewInflater;
import com.evlavo.fund.business.classes.LineDivider;
import com.evlavo.fund.select.mode.ColumnType;
import com.evlavo.fund.select.mode.FundInfo;
import com.evlavo.fund.util.GmPkCallback;
import com.evlavo.fund.util.GmPkHelper;
import com.evlavo.fund.widgets.pk.GmPkSelectListView;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.LogUtils2;
import com.evlavo.lib.utils.StringUtils2;

import java.util.Optional;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

class ViewFundList extends ContractFundSelectList.ModuleView {

	/**
	 * Looked up from the host activity in initList; stays null until attach runs, which is why
	 * hideList and showList check it.
	 */
	private RecyclerView recyclerView;

	private TypedAdapter<FundInfo> adapter;

	/**
	 * Maps a ColumnType.type to the binder that fills that column; filled in initList for types 1
	 * to 7, so any other type leaves its column as laid out.
	 */
	private SparseArray<ColumnBinder> columnBinders;

	/**
	 * Binds the fixed cells and holds the PK-mode flag that ColumnItemBinder reuses when it binds
	 * a row.
	 */
	FundItemBinder fundBinder;
	private ColumnItemBinder listBinder;

	/**
	 * Every holder bound since the last list replacement; scroll syncing walks this set, so it is
	 * cleared whenever the items are replaced or the view is destroyed.
	 */
	private final Set<RecyclerView.ViewHolder> boundHolders = new HashSet<>();
	/**
	 * Last horizontal offset reported by any row; newly bound rows scroll to it so they line up
	 * with the rest.
	 */
	private int scrollOffset;

	private View pkButton;

	/**
	 * Drops the references to row holders before the base class tears down.
	 */
	@Override
	public void destroy() {
		clearBoundHolders();
		super.destroy();
	}

	public void clearBoundHolders() {
		boundHolders.clear();
	}

	/**
	 * Row binder used by the adapter: binds the fixed cells through fundBinder, then sizes, fills
	 * and shows or hides each column cell, and wires clicks and horizontal scrolling.
	 */
	private static final class ColumnItemBinder implements ItemBinder<FundInfo, BaseViewHolder> {

		ViewFundList owner;

		boolean pkMode;

		public ColumnItemBinder(ViewFundList owner) {
			this.owner = owner;
		}

		@Override
		public void bindItem(@NonNull BaseViewHolder h, int position, FundInfo item) {
			LogUtils2.logVerbose("FundListScroll", "bind item, position:" + position);
			// Registering the holder here is what makes it take part in syncHorizontalScroll.
			owner.boundHolders.add(h);
			// fundBinder sets its own row click listener; the listener set further down replaces
			// it, so the later one is what runs.
			owner.fundBinder.bindItem(h, position, item);
			LinearLayout llColumns = h.itemView.findViewById(R.id.llColumns);
			int n = llColumns.getChildCount();
			List<ColumnType> columnTypes = owner.host.getViewModel().columnList.getValue();

			llColumns.setOnClickListener(view -> onColumnsClick(h, item, view));

			// First pass sizes and fills columns. Types 1, 2 and 3 get
			// FundSelectColumnIncreaseWidth, all others FundSelectRightListItemWidth. With n = 5
			// children, only positions 0 to 3 are handled, so the last child of llColumns is never
			// resized or bound here.
			if (!CollectionUtils.isEmpty(columnTypes)) {
				for (ColumnType columnType : columnTypes) {
					if (columnType.type == 8) {
						continue;
					}
					if (columnType.position < 0 || columnType.position >= n - 1 || !columnType.visible) {
						continue;
					}
					ViewGroup item1 = (ViewGroup)llColumns.getChildAt(columnType.position);
					ViewGroup.LayoutParams lp = item1.getLayoutParams();
					lp.width = (columnType.type == 1 || columnType.type == 3 || columnType.type == 2)
							? item1.getContext().getResources()
									.getDimensionPixelOffset(R.dimen.FundSelectColumnIncreaseWidth)
							: item1.getContext().getResources().getDimensionPixelOffset(R.dimen.FundSelectRightListItemWidth);
					item1.setLayoutParams(lp);
					// A type with no registered binder keeps its new width but gets no content.
					ColumnBinder columnBinder = owner.columnBinders.get(columnType.type);
					if (columnBinder == null) {
						continue;
					}
					columnBinder.bind(item1, owner.host.getViewModel(), item);
				}
			}
			// The buy cell is enabled only when gm equals "1".
			TextView tvBuy = llColumns.findViewById(R.id.tv_buy);
			tvBuy.setEnabled(StringUtils2.equals("1", item.gm));
			tvBuy.setOnClickListener(view -> onBuyClick(item, view));
			// Second pass only sets visibility and has no n - 1 bound; ViewGroup.getChildAt
			// returns null outside the child range, which the null check skips, so even the last
			// child can be shown or hidden by its ColumnType.
			if (!CollectionUtils.isEmpty(columnTypes)) {
				for (ColumnType columnType : columnTypes) {
					if (columnType.type == 8) {
						continue;
					}
					ViewGroup item1 = (ViewGroup)llColumns.getChildAt(columnType.position);
					if (item1 == null) {
						continue;
					}
					item1.setVisibility(columnType.visible ? View.VISIBLE : View.GONE);
				}
			}

			// Same behaviour as the column-area click: toggles PK selection in PK mode, otherwise
			// opens the fund detail.
			h.itemView.setOnClickListener(view -> onRowClick(h, item, view));

			CustomHorizontalScrollView itemScroll = h.itemView.findViewById(R.id.itemScroll);
			// Posted so the scroll is applied after the row has been laid out; a recycled row then
			// lines up with scrollOffset instead of keeping its old position.
			itemScroll.post(() -> restoreScroll(itemScroll));
			itemScroll.setListener((scrollView, l, t, oldl, oldt) -> onScrollChanged(itemScroll, scrollView, l, t, oldl, oldt));
		}

		/**
		 * Copies the new offset to every other bound row, then to the right header, and stores it
		 * for rows bound later.
		 */
		private void onScrollChanged(CustomHorizontalScrollView itemScroll, CustomHorizontalScrollView scrollView, int l,
			int t, int oldl, int oldt) {
			owner.syncHorizontalScroll(l, scrollView);
			owner.host.getModule(ViewHeaderRight.class).syncHeaderScroll(itemScroll, l);
			owner.scrollOffset = l;
		}

		private void onBuyClick(FundInfo item, View view) {
			owner.host.getPresenter().setFundType(item.jjdm);
		}

		private void onRowClick(BaseViewHolder h, FundInfo item, View view) {
			if (pkMode) {
				owner.fundBinder.togglePk(h, item);
			} else {
				owner.host.getPresenter().setCondition(item.jjdm, item.jjjc);
			}
		}

		/**
		 * Clicks on the columns area act the same as a click on the row.
		 */
		private void onColumnsClick(BaseViewHolder h, FundInfo item, View view) {
			if (pkMode) {
				owner.fundBinder.togglePk(h, item);
			} else {
				owner.host.getPresenter().setCondition(item.jjdm, item.jjjc);
			}
		}

		private void restoreScroll(CustomHorizontalScrollView itemScroll) {
			itemScroll.scrollTo(owner.scrollOffset, 0);
		}
	}

	/**
	 * Binds the fixed part of a row: PK checkbox or normal group, the watchlist toggle, the index,
	 * name, code and the hmtj tag.
	 */
	private static final class FundItemBinder implements ItemBinder<FundInfo, BaseViewHolder> {

		public boolean pkMode;

		public boolean canSelect = true;

		ContractFundSelectList.ModuleView module;

		public FundItemBinder(@NonNull ContractFundSelectList.ModuleView module) {
			this.module = module;
		}

		@Override
		public void bindItem(@NonNull BaseViewHolder h, int position, FundInfo data) {
			// In PK mode group_normal is hidden and pk_select shown; outside PK mode it is the
			// reverse.
			h.setGone(R.id.group_normal, pkMode);
			h.setGone(R.id.pk_select, !pkMode);
			CheckBox cbPkSel = h.getView(R.id.pk_select);
			// Refreshes data.pkSelect from the shared GmPkHelper state, so the model follows the
			// helper rather than the other way round. The checkbox stays enabled while more funds
			// can be added, or while this fund is already selected so it can still be removed.
			cbPkSel.setChecked(data.pkSelect = GmPkHelper.Companion.getInstance().isFundSelected(data.jjdm));
			cbPkSel.setEnabled(GmPkHelper.Companion.getInstance().canAddPk() || data.pkSelect);

			CheckedTextView cbOption = h.itemView.findViewById(R.id.cb_option);
			cbOption.setChecked(data.option);
			cbOption.setOnClickListener(v -> onOptionClick(data, cbOption, v));

			TextView tvIndex = h.itemView.findViewById(R.id.tv_index_no);
			// Index is 1-based: adapter position 0 shows "1".
			tvIndex.setText(String.valueOf(position + 1));
			TextView tvName = h.itemView.findViewById(R.id.tv_fund_name);
			// Empty name or code is shown as "--".
			tvName.setText(StringUtils2.isEmpty(data.jjjc) ? "--" : data.jjjc);
			TextView tvCode = h.itemView.findViewById(R.id.tv_fund_code);
			tvCode.setText(StringUtils2.isEmpty(data.jjdm) ? "--" : data.jjdm);
			h.itemView.findViewById(R.id.tv_recommend_tag).setVisibility(StringUtils2.equals("1", data.hmtj)
				? View.VISIBLE
				: View.GONE);

			h.itemView.setOnClickListener(view -> onItemClick(h, data, view));
		}

		private void onItemClick(BaseViewHolder h, FundInfo data, View view) {
			if (pkMode) {
				togglePk(h, data);
			} else {
				module.host.getPresenter().setCondition(data.jjdm, data.jjjc);
			}
		}

		/**
		 * Chooses check or uncheck from the current data.option; the presenter reports the outcome
		 * through the callback.
		 */
		private void onOptionClick(FundInfo data, CheckedTextView cbOption, View view) {
			if (!data.option) {
				checkOption(data, cbOption, module.host.getPresenter()
					.validateRange(data.jjdm, data.jjjc, module.host.getViewModel()
						.dateOption));
			} else {
				uncheckOption(data, cbOption, module.host.getPresenter()
					.toggleCondition(data.jjdm, data.jjjc, module.host.getViewModel()
						.dateOption));
			}
		}

		/**
		 * data.option changes only on success, but the view is always reset from data.option, so a
		 * failed request shows the previous state again.
		 */
		private static void checkOption(FundInfo data, CheckedTextView cbOption, boolean value) {
			if (value) {
				data.option = true;
			}
			cbOption.setChecked(data.option);
		}

		private static void uncheckOption(FundInfo data, CheckedTextView cbOption, boolean value) {
			if (value) {
				data.option = false;
			}
			cbOption.setChecked(data.option);
		}

		/**
		 * Does nothing when the checkbox is disabled, which happens when the PK limit is reached
		 * and this fund is not selected. The local flag flips only if GmPkHelper accepts the add
		 * or remove, so the model and the helper stay consistent.
		 */
		public void togglePk(BaseViewHolder h, FundInfo data) {
			CheckBox checkBox = h.getView(R.id.pk_select);
			if (!checkBox.isEnabled()) {
				return;
			}
			boolean v = !data.pkSelect;
			if (!GmPkHelper.Companion.getInstance().addOrRemovePk(v, data.jjdm, data.jjjc, data.ejflmc, 1)) {
				return;
			}
			data.pkSelect = !data.pkSelect;
			checkBox.setChecked(data.pkSelect);
		}
	}

	/**
	 * Inflates the layout given at construction for every view type.
	 */
	private static class ViewHolderFactory implements GroupViewFactory {
		@LayoutRes
		int layoutRes;

		public ViewHolderFactory(int layoutRid) {
			layoutRes = layoutRid;
		}

		@Override
		public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
			return new FundViewHolder(ItemViewInflater.inflateItem(layoutRes, parent));
		}
	}

	private static class FundViewHolder extends BaseViewHolder {
		private boolean checked;

		public FundViewHolder(@NonNull View view) {
			super(view);
		}

		public boolean getChecked() {
			return checked;
		}

		public void setChecked(boolean checked) {
			this.checked = checked;
		}
	}

	/**
	 * Order matters: columnBinders must exist before initList fills it, and pkButton and the
	 * adapter must exist before bindPkModel starts observing PK mode, because a PK-mode change
	 * touches both.
	 */
	@Override
	protected void attach(@NonNull ContractFundSelectList.ModuleHost host) {
		super.attach(host);
		columnBinders = new SparseArray<>();
		initPkButton();
		initList();
		observeFunds(host);

		// Subscribes to the loadingState boolean and routes each value to onPkVisibilityChanged.
		host.getViewModel().bind(host.getViewModel().loading).subscribe(this::onPkVisibilityChanged);
	}

	/**
	 * Clears the holder set before replacing, because the replaced rows rebind and register again.
	 */
	private void setFundList(@NonNull List<FundInfo> dataList) {
		clearBoundHolders();
		adapter.setItems(dataList);
	}

	private void initPkButton() {
		ViewGroup header = (ViewGroup) host.getActivity().findViewById(R.id.header_left);
		pkButton = header.findViewById(R.id.btn_pk);
		pkButton.setOnClickListener(this::onPkButtonClick);
	}

	private void initList() {
		fundBinder = new FundItemBinder(this);
		recyclerView = host.getActivity().findViewById(R.id.list_right);

		// Any exception thrown during the layout pass is printed and swallowed instead of being
		// passed to the caller.
		recyclerView.setLayoutManager(new LinearLayoutManager(host.getActivity()) {

			@Override
			public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
				try {
					super.onLayoutChildren(recycler, state);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		// LineDivider with a 2 thickness-style first argument and colour cl_eaeaea between rows.
		recyclerView.addItemDecoration(new LineDivider(2,
			0,
			0,
			host.getActivity().getResources().getColor(R.color.cl_eaeaea, null)));
		listBinder = new ColumnItemBinder(this);
		adapter = new TypedAdapter.AdapterBuilder<FundInfo>()
				.viewFactory(new ViewHolderFactory(R.layout.gm_item_fund_select_list))
				.binder(listBinder)
				.build();

		recyclerView.setAdapter(adapter);

		// Keys match ColumnType.type values checked in ColumnItemBinder; type 8 is skipped there
		// before any lookup.
		columnBinders.put(1, gainColumnBinder());
		columnBinders.put(2, netValueColumnBinder());
		columnBinders.put(3, yieldColumnBinder());
		columnBinders.put(4, seriesColumnBinder());
		columnBinders.put(5, drawdownColumnBinder());
		columnBinders.put(6, purchaseFeeColumnBinder());
		columnBinders.put(7, amountColumnBinder());

		bindPkModel();
	}

	/**
	 * Registers for PK helper events and, when a GmPkViewModel exists for the host context,
	 * observes its PK-mode flag.
	 */
	private void bindPkModel() {
		GmPkHelper.Companion.getInstance().registerPkEvent(new GmPkCallback() {
			@Override
			public void onSelectionChanged(boolean canSelect) {
				fundBinder.canSelect = canSelect;
				adapter.notifyItemRangeChanged(0,
					adapter.getDataCount(),
					(PayloadBinder<FundInfo>) ViewFundList::updatePkCheck);
			}

			@Override
			public void onFundDeselected(@Nullable String fundCode) {
				super.onFundDeselected(fundCode);
				if (TextUtils.isEmpty(fundCode)) {
					return;
				}
				List<FundInfo> fundList = adapter.getData();
				int index = -1;
				for (int i = 0; i < fundList.size(); i++) {
					if (TextUtils.equals(fundList.get(i).jjdm, fundCode)) {
						index = i;
						break;
					}
				}
				if (index == -1) {
					return;
				}
				index = index + adapter.getHeaderCount();
				adapter.notifyItemChanged(index);
			}
		}, host.getActivity());
		Optional.ofNullable(GmPkViewModel.Companion.get(host.getActivity()))
			.ifPresent(this::observePkMode);
	}

	/**
	 * Recomputes the PK checkbox the same way FundItemBinder does, without rebinding the rest of
	 * the row.
	 */
	private static void updatePkCheck(@NonNull BaseViewHolder h, FundInfo data) {
		CheckBox cbPkSel = h.getView(R.id.pk_select);
		cbPkSel.setChecked(data.pkSelect = GmPkHelper.Companion.getInstance().isFundSelected(data.jjdm));
		cbPkSel.setEnabled(GmPkHelper.Companion.getInstance().canAddPk() || data.pkSelect);
	}

	private void appendFunds(@NonNull List<FundInfo> dataList) {
		adapter.addData(dataList);
	}

	private void observeFunds(@NonNull ContractFundSelectList.ModuleHost host) {
		host.getViewModel().fundList.observe(host.getViewModel().getLifecycleOwner(), items ->
			onFundsChanged(host, items));
	}

	private void observePkMode(GmPkViewModel pkViewModel) {
		pkViewModel.getPkModeData().observe((LifecycleOwner) host.getActivity(), this::onPkModeChanged);
	}

	/**
	 * A null value is ignored. Entering PK mode shows the selection list view and keeps a
	 * reference to it, so leaving PK mode can dismiss that same view; the PK button is hidden
	 * while the mode is on.
	 */
	private void onPkModeChanged(Boolean pkMode) {
		if (pkMode == null) {
			return;
		}
		setPkMode(pkMode);
		if (pkMode) {
			pkListView = GmPkSelectListView.Companion.show(host.getActivity(), 1);
		} else {
			GmPkSelectListView.Companion.dismiss(pkListView);
		}
		pkButton.setVisibility(pkMode ? View.GONE : View.VISIBLE);
	}

	private View pkListView;

	/**
	 * Fills one column cell from a fund; root is the cell's container inside llColumns.
	 */
	private interface ColumnBinder {
		void bind(@NonNull ViewGroup root, VMFundSelectList viewModel, @NonNull FundInfo fundInfo);
	}

	/**
	 * Top shows qgje with a 元 suffix, for example "100" becomes "100元", or "--" when empty; the
	 * bottom line is hidden.
	 */
	private static ColumnBinder amountColumnBinder() {
		return (root, viewModel, fundInfo) -> {
			TextView tvValueTop = root.findViewById(R.id.tv_value_top);
			if (tvValueTop != null) {
				tvValueTop.setText( StringUtils2.isEmpty(fundInfo.qgje)
					? "--"
					: String.format("%s元", fundInfo.qgje));
				tvValueTop.setTextColor(ContextCompat.getColor(tvValueTop.getContext(), R.color.cl_2a3050));
				tvValueTop.setVisibility(View.VISIBLE);
			}
			TextView tvValueBottom = root.findViewById(R.id.tv_value_bottom);
			tvValueBottom.setVisibility(View.GONE);
		};
	}

	private void clearList() {
		LinkedList<FundInfo> fundInfos = new LinkedList<>();
		clearBoundHolders();
		adapter.setItems(fundInfos);
	}

	/**
	 * Top shows jjjz via StringUtils2.formatValue or "--"; the bottom shows sjrq converted from
	 * yyyyMMdd to MM-dd.
	 */
	private static ColumnBinder netValueColumnBinder() {

		return (root, viewModel, fundInfo) -> {
			TextView tvValueTop = root.findViewById(R.id.tv_value_top);
			if (tvValueTop != null) {
				tvValueTop.setVisibility(View.VISIBLE);
				tvValueTop.setTextColor(ContextCompat.getColor(tvValueTop.getContext(), R.color.cl_2a3050));
				tvValueTop.setText(TextUtils.isEmpty(fundInfo.jjjz) ? "--" : StringUtils2.formatValue(fundInfo.jjjz));
			}
			TextView tvValueBottom = root.findViewById(R.id.tv_value_bottom);
			if (tvValueBottom != null) {
				tvValueBottom.setVisibility(View.VISIBLE);
				tvValueBottom.setText(DateUtils.convertFormat(fundInfo.sjrq, "yyyyMMdd", "MM-dd"));
			}

		};
	}

	/**
	 * Top shows nhbd through the percent formatter, then forces colour cl_2a3050; the bottom shows
	 * the range label.
	 */
	private static ColumnBinder yieldColumnBinder() {

		return (root, viewModel, fundInfo) -> {
			TextView tvValueTop = root.findViewById(R.id.tv_value_top);
			if (tvValueTop != null) {
				tvValueTop.setVisibility(View.VISIBLE);
				FormatUtils.formatRate(tvValueTop, fundInfo.nhbd, false);
				tvValueTop.setTextColor(ContextCompat.getColor(tvValueTop.getContext(), R.color.cl_2a3050));
			}
			TextView tvValueBottom = root.findViewById(R.id.tv_value_bottom);
			if (tvValueBottom != null) {
				tvValueBottom.setVisibility(View.VISIBLE);
				tvValueBottom.setText(viewModel.getYearLabel());
			}

		};
	}

	/**
	 * Unlike the other percent columns, this one passes true as the third formatter argument and
	 * sets no colour afterwards. The bottom line shows the period label rather than the range
	 * label.
	 */
	private static ColumnBinder gainColumnBinder() {
		return (root, viewModel, fundInfo) -> {
			TextView tvValueTop = root.findViewById(R.id.tv_value_top);
			if (tvValueTop != null) {
				tvValueTop.setVisibility(View.VISIBLE);
				FormatUtils.formatRate(tvValueTop, fundInfo.hb, true);
			}
			TextView tvValueBottom = root.findViewById(R.id.tv_value_bottom);
			if (tvValueBottom != null) {
				tvValueBottom.setVisibility(View.VISIBLE);
				tvValueBottom.setText(viewModel.getDateOptionLabel());
			}

		};
	}

	private static ColumnBinder drawdownColumnBinder() {
		return (root, viewModel, fundInfo) -> {
			TextView tvValueTop = root.findViewById(R.id.tv_value_top);
			if (tvValueTop != null) {
				tvValueTop.setVisibility(View.VISIBLE);
				FormatUtils.formatRate(tvValueTop, fundInfo.zdhc, false);
				tvValueTop.setTextColor(ContextCompat.getColor(tvValueTop.getContext(), R.color.cl_2a3050));
			}
			TextView tvValueBottom = root.findViewById(R.id.tv_value_bottom);
			if (tvValueBottom != null) {
				tvValueBottom.setVisibility(View.VISIBLE);
				tvValueBottom.setText(viewModel.getYearLabel());
			}

		};
	}

	/**
	 * Top shows gmfl with a percent sign, for example "1.5" becomes "1.5%", or "--" when empty;
	 * the bottom line is hidden.
	 */
	private static ColumnBinder purchaseFeeColumnBinder() {
		return (root, viewModel, fundInfo) -> {
			TextView tvValueTop = root.findViewById(R.id.tv_value_top);
			if (tvValueTop != null) {
				tvValueTop.setVisibility(View.VISIBLE);
				tvValueTop.setText(StringUtils2.isEmpty(fundInfo.gmfl)
					? "--"
					: String.format("%s%%", fundInfo.gmfl));
				tvValueTop.setTextColor(ContextCompat.getColor(tvValueTop.getContext(), R.color.cl_2a3050));
			}
			TextView tvValueBottom = root.findViewById(R.id.tv_value_bottom);

			tvValueBottom.setVisibility(View.GONE);
		};
	}

	/**
	 * The percent formatter runs first, then the text is set to the raw nhxp value, or "--" when
	 * empty, so that is what the cell ends up showing.
	 */
	private static ColumnBinder seriesColumnBinder() {
		return (root, viewModel, fundInfo) -> {
			TextView tvValueTop = root.findViewById(R.id.tv_value_top);
			if (tvValueTop != null) {
				tvValueTop.setVisibility(View.VISIBLE);
				FormatUtils.formatRate(tvValueTop, fundInfo.nhxp, false);
				tvValueTop.setText(StringUtils2.isEmpty(fundInfo.nhxp)
					? "--"
					: fundInfo.nhxp);
				tvValueTop.setTextColor(ContextCompat.getColor(tvValueTop.getContext(), R.color.cl_2a3050));
			}
			TextView tvValueBottom = root.findViewById(R.id.tv_value_bottom);
			if (tvValueBottom != null) {
				tvValueBottom.setVisibility(View.VISIBLE);
				tvValueBottom.setText(viewModel.getYearLabel());
			}

		};
	}

	/**
	 * An empty or null list clears the rows and shows the empty view. Otherwise the list is shown:
	 * in PK mode the items replace the rows; outside it they are appended, which suits paged
	 * loading.
	 */
	private void onFundsChanged(ContractFundSelectList.ModuleHost host, List<FundInfo> items) {
		if (CollectionUtils.isEmpty(items)) {
			resetList();
			showEmptyView();
		} else {
			showList();
			if (host.getPresenter().isFirstPage()) {
				setFundList(items);
			} else {
				appendFunds(items);
			}
		}
	}

	void hideEmptyView() {
		host.getActivity()
			.findViewById(R.id.cl_empty)
			.setVisibility(View.GONE);
	}

	/**
	 * Syncs one fund's option flag with the presenter. The update returns early when the flag
	 * already matches, and only the changed row is redrawn, at its data index plus the header
	 * count.
	 */
	void refreshOption(@NonNull String code) {
		TypedAdapter<FundInfo> adapter = this.adapter;
		int headerCount = adapter.getHeaderCount();
		int index = -1;

		for (int i = 0; i < adapter.getDataCount(); i++) {
			if (StringUtils2.equals(code, adapter.getData().get(i).jjdm)) {
				boolean option = host.getPresenter().isSelected(code);
				if (option == adapter.getData().get(i).option) {
					return;
				}
				adapter.getData()
					.get(i).option = option;
				index = i;
				break;
			}

		}
		if (index != -1) {
			adapter.notifyItemChanged(headerCount + index);
		}
	}

	/**
	 * Both binders store the flag, so rows bound later use it too; rows already on screen switch
	 * through bindPkCell as a payload.
	 */
	void setPkMode(boolean pkMode) {
		this.fundBinder.pkMode = pkMode;
		this.listBinder.pkMode = pkMode;
		adapter.notifyItemRangeChanged(0,
			adapter.getDataCount(),
			(PayloadBinder<FundInfo>) (h, data) -> bindPkCell(pkMode, h, data));
	}

	private static void bindPkCell(boolean pkMode, BaseViewHolder h, FundInfo data) {
		h.setGone(R.id.group_normal, pkMode);
		h.setGone(R.id.pk_select, !pkMode);
		CheckBox cbPkSel = h.getView(R.id.pk_select);
		cbPkSel.setChecked(data.pkSelect = GmPkHelper.Companion.getInstance().isFundSelected(data.jjdm));
		cbPkSel.setEnabled(GmPkHelper.Companion.getInstance().canAddPk() || data.pkSelect);
	}

	/**
	 * Hides the list and removes footers, so a previous no-more footer does not remain behind the
	 * empty view.
	 */
	void showEmptyView() {
		hideList();
		host.getActivity()
			.findViewById(R.id.cl_empty)
			.setVisibility(View.VISIBLE);
		refreshAdapter();
	}

	/**
	 * Each call adds another footer view.
	 */
	void showNoMoreFooter() {
		adapter.addFooterView(R.layout.gm_fund_select_footer_no_more, ItemViewInflater.inflateItem(R.layout.gm_fund_select_footer_no_more, recyclerView), true);
		hideEmptyView();
	}

	/**
	 * Footers go first, then the items and the bound holder set are cleared.
	 */
	void resetList() {
		refreshAdapter();
		clearList();
	}

	void hideList() {
		if (recyclerView != null) {
			recyclerView.setVisibility(View.GONE);
		}
	}

	void showList() {
		if (recyclerView != null) {
			recyclerView.setVisibility(View.VISIBLE);
		}
	}

	void refreshAdapter() {
		adapter.removeFooter(R.layout.gm_fund_select_footer_no_more, true);
	}

	/**
	 * Scrolling another row fires its listener, which would call back into this method. So the
	 * listeners of all other rows are detached first, keyed by holder hashCode. Then those rows
	 * are scrolled, and finally the listeners are put back; the originator is never touched.
	 */
	void syncHorizontalScroll(int scrollX, @NonNull CustomHorizontalScrollView originator) {
		// Detach listeners while scrolling the other rows so they don't re-trigger syncing
		SparseArray<CustomHorizontalScrollView.OnScrollChangeListener> listenerCache = new SparseArray<>();
		for (RecyclerView.ViewHolder holder : boundHolders) {
			CustomHorizontalScrollView itemScroll = holder.itemView.findViewById(R.id.itemScroll);
			if (itemScroll != originator) {
				listenerCache.put(holder.hashCode(), itemScroll.getListener());
				itemScroll.setListener(null);
			}
		}
		for (RecyclerView.ViewHolder holder : boundHolders) {
			CustomHorizontalScrollView scrollView = holder.itemView.findViewById(R.id.itemScroll);
			if (scrollView != originator) {
				scrollView.scrollTo(scrollX, 0);
			}
		}
		for (RecyclerView.ViewHolder holder : boundHolders) {
			CustomHorizontalScrollView scrollView = holder.itemView.findViewById(R.id.itemScroll);
			if (scrollView != originator) {
				scrollView.setListener(listenerCache.get(holder.hashCode()));
			}
		}
	}

	/**
	 * Refreshes the ViewScreenChange module before toggling PK mode; does nothing when no
	 * GmPkViewModel exists for the context.
	 */
	private void onPkButtonClick(View v) {
		host.getModule(ViewScreenChange.class).showSystemBars();
		GmPkViewModel pkViewModel = GmPkViewModel.Companion.get(host.getActivity());
		if (pkViewModel != null) {
			pkViewModel.togglePkMode();
		}
	}

	/**
	 * Recomputes canSelect from the helper and redraws every data row one by one, shifting by the
	 * header count; returns early when attach has not built the adapter yet.
	 */
	void refreshItems() {
		if (adapter == null) {
			return;
		}
		fundBinder.canSelect = GmPkHelper.Companion.getInstance().canAddPk();
		final int headerCount = adapter.getHeaderCount();
		for (int i = 0; i < adapter.getDataCount(); i++) {
			adapter.notifyItemChanged(headerCount + i);
		}
	}

	void onPkModeEntered() {

	}

	void onPkModeExited() {

	}

	/**
	 * A null or false value is treated as exit, so only an explicit true calls onPkModeEntered.
	 */
	private void onPkVisibilityChanged(Boolean loading) {
		if (loading != null && loading) {
			onPkModeEntered();
		} else {
			onPkModeExited();
		}
	}
}
