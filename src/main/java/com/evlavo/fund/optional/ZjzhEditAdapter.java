/*
 * Adapter for editing composite groups, keeping row check state in a map keyed by zhid rather than
 * on the items, so a checked row stays checked after the to-top button moves it. Toggling flips
 * the map entry, redraws and tells CheckAllListener whether all rows are checked. getCheckedMap
 * hands callers the live map, so changes made through either side are visible to both.
 */
package com.evlavo.fund.optional;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.optional.entity.ZjzhModel;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ZjzhEditAdapter extends AdapterProvider<ZjzhModel.Zjzh> {


    CheckAllListener listener;
    /**
     * Keyed by zhid; a missing key means unchecked, and unchecked rows may also be stored
     * explicitly as false.
     */
    private Map<String, Boolean> checkedMap;

    public ZjzhEditAdapter(Context context, List<ZjzhModel.Zjzh> entities) {
        super(context, entities);
        // Field initialisers have not assigned this map yet, so it is always null here and a new
        // HashMap is created.
        if (checkedMap == null) {
            checkedMap = new HashMap<>();
        }
    }

    public Map<String, Boolean> getCheckedMap() {
        return checkedMap;
    }

    @Override
    protected View createItemView(int position, ViewGroup cvt) {
        return inflater.inflate(R.layout.item_gm_optional_edit_layout, cvt, false);
    }

    @Override
    protected BaseViewHolder<ZjzhModel.Zjzh> createViewHolder() {
        return new ZjzhViewHolder();
    }

    public boolean isChecked(ZjzhModel.Zjzh mode) {
        // A missing entry counts as unchecked instead of unboxing null.
        return getCheckedMap().get(mode.zhid) == null ? false : getCheckedMap().get(mode.zhid);
    }

    /**
     * Passing isNotify as false lets a caller apply several changes and redraw once.
     */
    public void setChecked(String code, boolean isChecked, boolean isNotify) {
        getCheckedMap().put(code, isChecked);
        if (isNotify) {
            notifyDataSetChanged();
        }
    }

    public void setChecked(String code, boolean isChecked) {
        getCheckedMap().put(code, isChecked);
        notifyDataSetChanged();
    }

    public void clearChecked(boolean isNotify) {
        getCheckedMap().clear();

        if (isNotify) {
            notifyDataSetChanged();
        }
    }

    public void toggleItem(int pos) {
        // Positions at or past the item count are ignored.
        if (getCheckedMap() != null && pos < getCount()) {
            ZjzhModel.Zjzh item = getItems().get(pos);
            setChecked(item.zhid, !isChecked(item));
            notifyDataSetChanged();
            notifyAllChecked();
        }
    }

    public void moveItem(int from, int to) {
        if (from == to) return;
        ZjzhModel.Zjzh item = (ZjzhModel.Zjzh) getItem(from);
        removeItem(from, false);
        insertItem(item, to, true);
    }

    private void notifyAllChecked() {
        boolean allSelected;
        // All-checked requires one map entry per row and no entry set to false. For example, 4
        // rows with 4 true entries report true, while 4 rows with only 3 true entries report
        // false.
        if (getCheckedMap().size() != getCount()) {
            allSelected = false;
        } else {
            allSelected = true;
            Iterator<Map.Entry<String, Boolean>> iterator = getCheckedMap().entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Boolean> next = iterator.next();
                if (null != next && !next.getValue()) {
                    allSelected = false;
                    break;
                }
            }
        }
        if (null != listener) {
            listener.onCheckAllChanged(allSelected);
        }
    }

    public void setCheckAllListener(CheckAllListener listener) {
        this.listener = listener;
    }

    class ZjzhViewHolder extends BaseViewHolder<ZjzhModel.Zjzh> implements View.OnClickListener {
        private TextView titleView;
        private ImageView topView;
        private ImageView dragView;
        private CheckBox checkBox;

        @Override
        protected void initView(View view, int p) {
            checkBox = view.findViewById(R.id.cb_sm_opt);
            titleView = view.findViewById(R.id.tv_sm_opt_title);
            topView = view.findViewById(R.id.iv_sm_opt_top);
            // The drag handle is looked up, but no click listener is attached to it here.
            dragView = view.findViewById(R.id.iv_sm_opt_drag);
            titleView.setOnClickListener(this);
            topView.setOnClickListener(this);
            checkBox.setOnClickListener(this);
        }

        @Override
        protected void bindData(ZjzhModel.Zjzh item, boolean isSelect) {
            boolean isChecked = isChecked(item);
            checkBox.setChecked(isChecked);
            titleView.setText(FormatUtils.formatOrDefault(item.zhmc, 0, "--"));
        }


        @Override
        public void onClick(View v) {
            // The title and checkbox toggle the row; the top button moves it to index 0.
            if (v.getId() == R.id.tv_sm_opt_title || v.getId() == R.id.cb_sm_opt) {
                toggleItem(position);
            } else if (v.getId() == R.id.iv_sm_opt_top) {
                moveItem(position, 0);
            }
        }
    }

    public interface CheckAllListener{
        void onCheckAllChanged(boolean isAll);
    }
}
