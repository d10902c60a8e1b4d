/*
 * Lists round-table topics, one row per YzhListBean in the given list, with no header row. Each
 * row shows the question, time, answer count and "ZtNum" value, and shows the flag image only on
 * position 0. Tapping a row routes to "/sm/FragRoundTableDetail" and passes that item's question
 * id under "IT_ID".
 */
package com.evlavo.fund.simu.archive.question;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.YzhListBean;
import com.evlavo.lib.utils.DebouncedClickListener;

import java.util.List;

/**
 * 功能:圆桌会列表
 */
public class AdpRoundTableListItem extends RecyclerView.Adapter {

    protected AbsHbFrag fragment;

    /**
     * Held by reference; adapter positions map straight to indexes in this list.
     */
    private List<YzhListBean> items;

    AdpRoundTableListItem(AbsHbFrag fragment, List<YzhListBean> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is only one row type, so viewType is ignored.
        return new ListItemViewHolder(inflateView(parent, R.layout.adp_yzh_list_content_item));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem(items.get(position), (ListItemViewHolder) holder, position);
    }


    /**
     * 绑定布局
     */

    void bindItem(YzhListBean item, ListItemViewHolder holder, int position) {
        // A null entry skips all binding, so a recycled holder keeps the previous row's text and
        // click target.
        if (item == null) {
            return;
        }

        holder.questionView.setText(item.getQuestion());
        holder.dateView.setText(item.getTime());
        holder.commentNumView.setText(item.getAnsNum());
        holder.supportNumView.setText(item.getZtNum());
        // The flag is set to GONE on every other row, which is needed because recycled holders may
        // still show it from row 0.
        holder.flagView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        // The listener is replaced on every bind and captures this item, so a recycled holder
        // opens the current item's question.
        holder.container.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                RouterHelper.launchFrag(fragment.getActivity(), "/sm/FragRoundTableDetail",
                        BundleBuilder.create("圆桌会", "IT_ID", item.getQuestionId()));
            }
        });

    }


    private View inflateView(ViewGroup parent, int resId) {
        return LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
    }

    /**
     * Looks up the row's views once per holder; container is the tap target that bindItem wires
     * up.
     */
    static class ListItemViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout container;
        private TextView questionView;
        private TextView dateView;
        private TextView supportNumView;
        private TextView commentNumView;
        private ImageView flagView;

        ListItemViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.lay_yzh_item_view_big);
            questionView = itemView.findViewById(R.id.tv_question);
            dateView = itemView.findViewById(R.id.tv_date);
            supportNumView = itemView.findViewById(R.id.tv_support_num);
            commentNumView = itemView.findViewById(R.id.tv_comment_num);
            flagView = itemView.findViewById(R.id.iv_flag);
        }
    }
}
