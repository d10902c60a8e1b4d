/*
 * Adapter with two row kinds: an empty-state row whose add area forwards clicks, and a list row
 * hosting a nested RecyclerView of funds with checkboxes. Selected funds are held in a map keyed
 * by fund code. Once three are selected, limitReached disables the unselected rows, and each
 * change rebuilds the list through notifyDataSetChanged. Row clicks toggle the selection and
 * report the map and its size to the SelectionListener, while long clicks go to the
 * ItemLongClickListener. refreshSelection trims the selection to the funds still present in a new
 * list.
 */
package com.evlavo.fund.simu.pk;

import android.content.Context;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;

import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.simu.R;

import java.util.HashMap;
import java.util.List;

public class AdpSmPkListRcyView extends AbsHbRecyAdapter {

    /**
     * View-type codes that onCreateViewHolder maps to a holder class.
     */
    public static final int TYPE_NO_DATA = 1;
    public static final int TYPE_LIST = 2;

    /**
     * List taken from the list row's data on its last bind; exposed through getDataList.
     */
    private List<NetWorthBean> dataList;
    private CommonAdapter<NetWorthBean> fundAdapter;
    /**
     * Keys are fund codes from getJjdm; the map persists across rebinds and getSelectedFunds hands
     * out this same instance.
     */
    private HashMap<String, NetWorthBean> selectedFunds = new HashMap<>();
    /**
     * True while three or more funds are selected; makes unselected rows disabled on the next
     * bind.
     */
    private boolean limitReached = false;

    public interface SelectionListener {
        void onSelectionChanged(HashMap<String, NetWorthBean> selectedFunds, int total);
    }

    private SelectionListener selectionListener;

    public interface ItemLongClickListener {
        void onItemLongClick(View view, int arg);
    }

    private ItemLongClickListener longClickListener;

    public HashMap<String, NetWorthBean> getSelectedFunds() {
        return selectedFunds;
    }

    /**
     * Keeps only selected codes that still appear in the new list, storing the new bean objects.
     * Example: selected {A, B, C} with new list [A, C, D] gives {A, C}, size 2, so the limit is
     * released.
     */
    public void refreshSelection(List<NetWorthBean> netWorthBeans) {
        HashMap<String, NetWorthBean> beanHashMap = new HashMap<>();
        // A null list counts as empty, which clears the whole selection.
        int size = null == netWorthBeans ? 0 : netWorthBeans.size();
        for (int i = 0; i < size; i++) {
            NetWorthBean bean = netWorthBeans.get(i);
            if (selectedFunds.containsKey(bean.getJjdm())) {
                beanHashMap.put(bean.getJjdm(), bean);
            }
        }
        selectedFunds = beanHashMap;
        // size > 2 is the same threshold as size >= 3 in the click handler.
        setLimitReached(selectedFunds.size() > 2);
    }

    public AdpSmPkListRcyView(Context context, SparseArrayCompat<HomeItem> mDatas, View.OnClickListener clickListener) {
        super(context, mDatas, clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NO_DATA) {
            return new NoDataHolder(inflate(parent, R.layout.rcyview_item_sm_pk_no_data_layout));
        } else if (viewType == TYPE_LIST) {
            return new PkListHolder(inflate(parent, R.layout.rcyview_item_sm_pk_list_layout));
        }
        // Any other view type yields no holder.
        return null;
    }

    public void setLimitReached(boolean limitReached) {
        this.limitReached = limitReached;
        // Rebinds every row, which recreates the nested adapter so each row's enabled state
        // follows the new limit.
        notifyDataSetChanged();
    }

    @Override
    public void bindItemHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches by comparing the position with the type constants, so only positions 1 and 2
        // get bound here.
        if (position == TYPE_NO_DATA) {
            NoDataHolder dataHolder = (NoDataHolder) holder;
            bindClick(dataHolder.mLayPkAddsm, position, null);
        } else if (position == TYPE_LIST) {
            final PkListHolder listHolder = (PkListHolder) holder;
            // Unchecked cast of the row data to a fund list; the same list backs the nested
            // adapter.
            dataList = (List<NetWorthBean>) mItems.get(position).getData();
            listHolder.mRcvPkList.setLayoutManager(new LinearLayoutManager(mContext));
            // A fresh nested adapter is built on every bind of this row, closing over the current
            // selection and limit.
            fundAdapter = new CommonAdapter<NetWorthBean>(mContext, R.layout.item_pk_list_layout, dataList) {
                @Override
                protected void convert(ViewHolder holder, NetWorthBean bean, int itemPosition) {
                    holder.setText(R.id.tv_pk_fund_name, bean.getJjmc());
                    holder.setText(R.id.tv_pk_fund_code, bean.getJjdm());
                    final CheckBox cb = (CheckBox) holder.getView(R.id.cb_pk_sm);

                    // The Xunan flag is recomputed from the map on every bind, so the map, not the
                    // bean, decides the checkbox state.
                    if (selectedFunds.containsKey(bean.getJjdm())) {
                        bean.setXunan(1);
                    } else {
                        bean.setXunan(0);
                    }
                    // At the limit only already selected rows stay enabled, so a selection can be
                    // removed but a fourth cannot be added.
                    if (!limitReached) {
                        holder.itemView.setEnabled(true);
                    } else {
                        if (selectedFunds.containsKey(bean.getJjdm())) {
                            holder.itemView.setEnabled(true);
                        } else {
                            holder.itemView.setEnabled(false);
                        }
                    }

                    cb.setChecked(bean.getXunan() == 1);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The current checkbox state decides whether this click adds or
                            // removes the fund.
                            if (cb.isChecked()) {
                                cb.setChecked(false);
                                selectedFunds.remove(bean.getJjdm());
                            } else {
                                selectedFunds.put(bean.getJjdm(), bean);
                                cb.setChecked(true);
                            }
                            // Example: with two selected, tapping a third makes the size 3,
                            // setLimitReached(true) rebuilds the list and the remaining rows
                            // become disabled.
                            if (selectedFunds.size() >= 3) {
                                setLimitReached(true);
                            } else {
                                setLimitReached(false);
                            }
                            int total = getSelectedFunds().size();
                            if (null != selectionListener) {
                                selectionListener.onSelectionChanged(getSelectedFunds(), total);
                            }
                        }
                    });
                    holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (null != longClickListener) {
                                longClickListener.onItemLongClick(holder.itemView, itemPosition);
                            }
                            // Returns false, so the long press is not reported as consumed.
                            return false;
                        }
                    });
                }
            };
            listHolder.mRcvPkList.setAdapter(fundAdapter);
        }
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setLongClickListener(ItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public List<NetWorthBean> getDataList() {
        return dataList;
    }

    /**
     * Holder for the list row; mRcvPkList is assigned by its generated binding class.
     */
    class PkListHolder extends AbsRecyHolder {

        @BindView(R.id.rcv_pk_list)
        RecyclerView mRcvPkList;

        public PkListHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for the empty-state row; its add area view is assigned by its binding class.
     */
    class NoDataHolder extends AbsRecyHolder {
        @BindView(R.id.lay_pk_add_sm)
        View mLayPkAddsm;

        public NoDataHolder(View view) {
            super(view);
        }
    }

}
