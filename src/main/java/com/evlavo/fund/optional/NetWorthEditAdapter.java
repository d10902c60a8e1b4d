/*
 * List adapter for editing NetWorthBean rows, each with a checkbox, a title and a to-top button.
 * Check state lives on each bean's isCheck field. Toggling flips that field, redraws the list and
 * tells NetWorthCheckListener whether every row is checked. The to-top button moves the row to
 * index 0 through the base adapter's remove and insert.
 */
package com.evlavo.fund.optional;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;

import java.util.List;

public class NetWorthEditAdapter extends AdapterProvider<NetWorthBean> {

    /**
     * Optional; while null, all-checked changes are not reported.
     */
    NetWorthCheckListener checkListener;

    public NetWorthEditAdapter(Context context, List<NetWorthBean> entities) {
        super(context, entities);
    }


    @Override
    protected View createItemView(int position, ViewGroup cvt) {
        return inflater.inflate(R.layout.item_gm_optional_edit_layout, cvt, false);
    }

    @Override
    protected BaseViewHolder<NetWorthBean> createViewHolder() {
        return new NetWorthViewHolder();
    }

    public void toggleItem(int pos) {
        // Positions at or past the item count are ignored.
        if (pos < getCount()) {
            NetWorthBean item = getItems().get(pos);
            if (item.isCheck) {
                item.isCheck = false;
            } else {
                item.isCheck = true;
            }
            notifyDataSetChanged();
            notifyAllChecked();
        }
    }

    /**
     * The remove skips notification and the insert notifies, so the list redraws once. For
     * example, moving index 3 to 0 shifts the rows that were at 0 to 2 down by one.
     */
    public void moveItem(int from, int to) {
        if (from == to) return;
        NetWorthBean item = (NetWorthBean) getItem(from);
        removeItem(from, false);
        insertItem(item, to, true);
    }

    class NetWorthViewHolder extends BaseViewHolder<NetWorthBean> implements View.OnClickListener {
        private TextView titleView;
        private ImageView topView;
        private CheckBox checkBox;

        @Override
        protected void initView(View view, int p) {
            checkBox = view.findViewById(R.id.cb_sm_opt);
            titleView = view.findViewById(R.id.tv_sm_opt_title);
            topView = view.findViewById( R.id.iv_sm_opt_top);
            titleView.setOnClickListener(this);
            topView.setOnClickListener(this);
            checkBox.setOnClickListener(this);
        }

        @Override
        protected void bindData(NetWorthBean item, boolean isSelect) {
            checkBox.setChecked(item.isCheck);
            titleView.setText( FormatUtils.formatOrDefault( item.getJjmc(), 0, "--"));
        }

        @Override
        public void onClick(View v) {
            // Tapping the title or the checkbox both toggle the row at the holder's position.
            if (v.getId() == R.id.tv_sm_opt_title || v.getId() == R.id.cb_sm_opt) {
                toggleItem(position);
            } else if (v.getId() == R.id.iv_sm_opt_top) {
                moveItem(position, 0);
            }
        }
    }


    /**
     * Any unchecked bean makes the result false; for example, three rows with one unchecked report
     * false, while an empty list reports true because no bean is checked.
     */
    private void notifyAllChecked() {
        boolean allSelected = true;
        for (NetWorthBean item : getItems()) {
            if (!item.isCheck) {
                allSelected = false;
                break;
            }
        }

        if (checkListener != null) {
            checkListener.onCheckAllChanged(allSelected);
        }
    }

    public void setCheckListener(NetWorthCheckListener checkAllListener) {
        this.checkListener = checkAllListener;
    }
    public interface NetWorthCheckListener{
        void onCheckAllChanged(boolean isAll);
    }
}
