/*
 * Renders team member rows showing name, an optional title, a description and a picture, and shows
 * at most three rows until the list is expanded. The expanded flag is set by the constructor and
 * flipped by toggleExpanded. getItemCount reads that flag, and toggling calls notifyDataSetChanged
 * so the host list rebinds. Every row's root view is tagged with the fixed itemPosition given to
 * the constructor, plus its entity, and all rows share one click listener that can read those
 * tags.
 */
package com.evlavo.fund.simu.stock.fof;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmFOFTeamItem;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class AdpMgrTeam extends CommonAdapter<SmFOFTeamItem>{
    /**
     * Supplied by the caller and written onto every row regardless of the row's own adapter
     * position.
     */
    private int itemPosition;
    private View.OnClickListener clickListener;
    private boolean expanded;

    public AdpMgrTeam(Context context, int layoutId, List<SmFOFTeamItem> datas,boolean expand,int itemPos, View.OnClickListener listener) {
        super(context, layoutId, datas);
        this.expanded = expand;
        this.itemPosition = itemPos;
        this.clickListener = listener;
    }

    /**
     * Flips the state and forces a full rebind so that the new row limit in getItemCount takes
     * effect.
     */
    public void toggleExpanded(){
        if(expanded){
            expanded = false;
        }else {
            expanded = true;
        }
        notifyDataSetChanged();
    }

    public boolean isExpanded(){
        return expanded;
    }

    /**
     * Example: with 5 members, the collapsed list gives 3 rows and the expanded list gives 5; with
     * 2 members, both states give 2.
     */
    @Override
    public int getItemCount() {
        // 收起时最多显示3条
        return expanded?super.getItemCount():Math.min(super.getItemCount(),3);
    }
    @Override
    protected void convert(ViewHolder holder, SmFOFTeamItem smFOFTeamItem, int position) {
        //字段作为扩展可能不存在
        holder.setText(R.id.tv_stock_team_leader, FormatUtils.formatValue(smFOFTeamItem.getName(),0,"--"));
        // Visibility is set in both branches because recycled rows keep whatever visibility an
        // earlier binding left. Name and description instead pass "--" as the fallback argument to
        // formatValue.
        if(StringUtils.isEmpty(smFOFTeamItem.getTitle())){
            holder.setVisible(R.id.tv_stock_team_leader_type,false);
        }else {
            holder.setVisible(R.id.tv_stock_team_leader_type,true);
            holder.setText(R.id.tv_stock_team_leader_type, FormatUtils.formatValue(smFOFTeamItem.getTitle(),0,"--"));
        }
        holder.setText(R.id.tv_stock_team_desc, FormatUtils.formatValue(smFOFTeamItem.getDesc(),0,"--"));
        ImageLoader.displayImage(smFOFTeamItem.getLogo(),(ImageView)holder.getView(R.id.iv_stock_team_pic));
        // Passes itemPosition rather than the position parameter, so every row carries the same
        // position tag.
        bindTag(holder.itemView, itemPosition, smFOFTeamItem);
    }

    /**
     * Stores the position and entity under the AbsHbRecyAdapter tag keys and attaches the shared
     * listener; a null itemView is skipped entirely.
     */
    protected void bindTag(View itemView, int position, Object entity){
        if(itemView != null){
            itemView.setTag(AbsHbRecyAdapter.TAG_POSITION, position);
            itemView.setTag(AbsHbRecyAdapter.TAG_DATA, entity);
            itemView.setOnClickListener(this.clickListener);
        }
    }

}
