/*
 * Drives the optional-groups screen as a RecyclerView with up to three row kinds: an empty-state
 * hint, a row holding an inner list of groups, and a group-choice view. The outer items live in
 * the base class's SparseArrayCompat keyed by the TYPE_ constants. onCreateViewHolder builds a
 * holder for each type and bindItemHolder fills it. Binding the group-list row copies its HomeItem
 * data into the shared groups list and attaches a new CommonAdapter over it, which addGroup,
 * removeGroup and getGroups then work on. Long presses on a group go to an optional
 * OnGroupLongClickListener.
 */
package com.evlavo.fund.optional;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.base.utils.TextHelper;
import com.evlavo.fund.optional.entity.ZjzhModel;
import com.evlavo.fund.optional.widgets.OptionalGroupChoiceView;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/******************************
 * 描述：自选组合列表适配器
 *
 *****************************/
public class AdpRcyViewOptlGroup extends AbsHbRecyAdapter {
    /**
     * Used both as view types and as keys into mItems.
     */
    public static final int TYPE_NO_DATA = 1;
    public static final int TYPE_GROUP_LIST = 2;
    public static final int TYPE_GROUP_CHOICE = 3;

    public interface OnGroupLongClickListener {
        void onGroupLongClick(View v, int pos, Object data);
    }

    /**
     * Shared by the outer adapter and the inner groupAdapter. It is refilled from HomeItem data
     * each time the group-list row binds, so edits made through addGroup or removeGroup last only
     * until that row binds again.
     */
    private List<ZjzhModel.Zjzh>    groups = new ArrayList<>();
    private GroupListHolder         groupListHolder;
    private GroupChoiceHolder       groupChoiceHolder;
    /**
     * Null until the group-list row is first bound, then replaced with a new instance on every
     * bind of that row.
     */
    private CommonAdapter<ZjzhModel.Zjzh> groupAdapter;
    private OnGroupLongClickListener listener;

    public AdpRcyViewOptlGroup(Context context, SparseArrayCompat<HomeItem> items, View.OnClickListener clickListener) {
        super(context, items, clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup vg, int i) {
        if (i == TYPE_NO_DATA) {
            return new NoDataHolder(inflate(vg, R.layout.include_optional_no_data_layout));
        } else if (i == TYPE_GROUP_LIST) {
            return new GroupListHolder(inflate(vg, R.layout.item_simple_recyclerview));
        } else if (i == TYPE_GROUP_CHOICE) {
            return new GroupChoiceHolder(inflate(vg, R.layout.optional_group_choice_view));
        }
        // Any view type other than the three constants yields null.
        return null;
    }

    /**
     * 获取组合对象
     * @param pos 列表号
     */
    public Object getGroup(int pos){
        // pos indexes the groups list, so an out-of-range value throws IndexOutOfBoundsException.
        return groups.get(pos);
    }

    /**
     * 添加组合对象
     * @param group 对象
     * @param pos 列表项--(一定要根据适配器数据项，不能根据列表项的位置判断)
     * @param refresh 刷新标志
     */
    public boolean addGroup(ZjzhModel.Zjzh group,int pos,boolean refresh){
        // pos may equal the item count, which appends: with three groups, pos 3 adds at the end
        // and pos 4 returns false. groupAdapter must already exist, so the group-list row has to
        // have been bound first.
        if(pos < 0 || pos > groupAdapter.getItemCount()){
            return false;
        }
        groups.add(pos,group);
        if(refresh){
            groupAdapter.notifyDataSetChanged();
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void bindItemHolder(RecyclerView.ViewHolder vh, int pos) {

        // pos is compared with the TYPE_ constants and then used as the key into mItems, so each
        // branch reads the HomeItem stored under its own type.
        if (pos == TYPE_NO_DATA) {//没有数据
            NoDataHolder holder = (NoDataHolder) vh;
            holder.mTvNoDataHint.setText("没有自选组合,点击创建");
            bindItemClick(holder.itemView, pos, null, 0);
        } else if (pos == TYPE_GROUP_LIST) {
            groupListHolder = (GroupListHolder) vh;
            HomeItem hi = mItems.get(pos);
            groups.clear();
            groups.addAll((List<ZjzhModel.Zjzh>) hi.getData());
            // A new layout manager and adapter are set on every bind, replacing the inner list's
            // previous ones.
            groupListHolder.mRcyView.setLayoutManager(new LinearLayoutManager(mContext));
            groupAdapter = new CommonAdapter<ZjzhModel.Zjzh>(mContext, R.layout.adp_opt_my_group_item, groups) {
                @Override
                protected void convert(ViewHolder holder, final ZjzhModel.Zjzh item, final int position) {
                    if (item == null) {
                        return;
                    }

                    // Each of the four combinations of isBuy and isGz() sets the flag's state
                    // explicitly, so a recycled row keeps nothing from the group it showed before;
                    // only the case where neither is set hides the flag.
                    if (item.isBuy && item.isGz()) {
                        holder.getView(R.id.tv_my_group_flag).setVisibility(View.VISIBLE);
                        holder.getView(R.id.tv_my_group_flag).setBackground(new ShapeCreator().setColor(ContextCompat.getColor(mContext, R.color.fd_bg_solid_label)).build());

                        ((TextView) holder.getView(R.id.tv_my_group_flag)).setTextColor(ContextCompat.getColor(mContext, R.color.fd_text_solid_label));
                        ((TextView) holder.getView(R.id.tv_my_group_flag)).setText("关注|已购");
                    } else if (item.isBuy && !item.isGz()) {//只显示已购
                        holder.getView(R.id.tv_my_group_flag).setVisibility(View.VISIBLE);
                        holder.getView(R.id.tv_my_group_flag).setBackground(new ShapeCreator().setColor(ContextCompat.getColor(mContext,
                                R.color.cl_ecf0fc)).build());

                        ((TextView) holder.getView(R.id.tv_my_group_flag)).setTextColor(ContextCompat.getColor(mContext, R.color.fd_label));
                        ((TextView) holder.getView(R.id.tv_my_group_flag)).setText("已购");
                    } else if (!item.isBuy && item.isGz()) {
                        holder.getView(R.id.tv_my_group_flag).setVisibility(View.VISIBLE);
                        holder.getView(R.id.tv_my_group_flag).setBackground(new ShapeCreator().setColor(ContextCompat.getColor(mContext, R.color.fd_bg_solid_label)).build());

                        ((TextView) holder.getView(R.id.tv_my_group_flag)).setTextColor(ContextCompat.getColor(mContext, R.color.fd_text_solid_label));
                        ((TextView) holder.getView(R.id.tv_my_group_flag)).setText("关注");
                    } else {//都未选中
                        holder.getView(R.id.tv_my_group_flag).setVisibility(View.GONE);
                    }

                    TextHelper.setTextOrDefault(((TextView) holder.getView(R.id.tv_my_group_name)), item.zhmc, 0);
                    FormatUtils.setPercentText(((TextView) holder.getView(R.id.tv_my_group_income)), item.hbdr);
                    String time = item.jzrq;
                    // jzrq is parsed as yyyyMMdd and shown as MM-dd, and an empty value shows as
                    // --.
                    String showTime = StringUtils.isEmpty(time) ? "--" : DateUtils.format(time, "yyyyMMdd", "MM-dd");
                    holder.setText(R.id.tv_my_group_income_date, showTime);

                    holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if(AdpRcyViewOptlGroup.this.listener!= null){
                                AdpRcyViewOptlGroup.this.listener.onGroupLongClick(v,position,item);
                            }
                            // Returning false leaves the long press unconsumed, so the platform
                            // may still deliver a normal click when the finger lifts.
                            return false;
                        }
                    });
                    // Inner rows report clicks through the outer click path with the literal 2,
                    // the value of TYPE_GROUP_LIST, plus the group and its index.
                    AdpRcyViewOptlGroup.this.bindItemClick(holder.itemView, 2, item, position);
                }
            };
            groupListHolder.mRcyView.setAdapter(groupAdapter);
        } else if (pos == TYPE_GROUP_CHOICE) {
            groupChoiceHolder = (GroupChoiceHolder) vh;
            HomeItem hi = mItems.get(pos);
            List collectedItems = (List) hi.getData();
            groupChoiceHolder.group_choice_view.setData(collectedItems);
        }
    }


    class NoDataHolder extends AbsRecyHolder {
        @BindView(R.id.tv_opt_no_data_txt)
        TextView mTvNoDataHint;

        public NoDataHolder(View itemView) {
            super(itemView);
            ViewUtils.setVisibilityIfChanged(itemView, View.VISIBLE);
        }
    }

    class GroupListHolder extends AbsRecyHolder {
        @BindView(R.id.rc_view)
        RecyclerView mRcyView;

        public GroupListHolder(View itemView) {
            super(itemView);
        }
    }

    class GroupChoiceHolder extends AbsRecyHolder {
        @BindView(R.id.group_choice_view)
        OptionalGroupChoiceView group_choice_view;

        public GroupChoiceHolder(View itemView) {
            super(itemView);
        }
    }

    public void removeItem(int type) {
        // indexOfKey turns the type key into a row index: with keys 1, 2 and 3, removing type 2
        // removes index 1. A type that is not present gives a negative index, and nothing changes.
        int position = mItems.indexOfKey(type);
        if (position > -1) {
            mItems.remove(type);
            notifyItemRemoved(position);
            // The range notification makes the rows after the removed one rebind at their new
            // positions.
            notifyItemRangeChanged(position, getItemCount());
        }
    }

    public void removeGroup(int pos){
        if(groups!= null){
            // An index outside the list makes remove throw.
            groups.remove(pos);
            // Before the group-list row is bound there is no inner adapter to refresh.
            if(groupAdapter!= null){
                groupAdapter.notifyDataSetChanged();
            }
        }
    }

    public List<ZjzhModel.Zjzh> getGroups() {
        // Returns the list the inner adapter displays, so changes made by callers show up after
        // the next refresh.
        return groups;
    }

    public int getGroupCount(){
        return this.groups == null?0:groups.size();
    }

    /**
     * 设置长按事件监听
     */
    public void setListener(OnGroupLongClickListener listener) {
        this.listener = listener;
    }
}
