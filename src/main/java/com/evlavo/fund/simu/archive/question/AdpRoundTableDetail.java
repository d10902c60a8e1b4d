/*
 * Drives a RecyclerView for one round-table discussion (圆桌会): row 0 is a header built from the
 * QuestionYzhDetail given to setDetail, and every later row shows one entry of the answers list,
 * shifted by one. getItemViewType, onCreateViewHolder and onBindViewHolder all split rows on that
 * same header/answer rule. The header's collect button sends the opposite of the current "isSc"
 * flag to SimuRequests.collectQuestion. It flips the flag and the label only when the server
 * replies with status "1".
 */
package com.evlavo.fund.simu.archive.question;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.QuestionCollectState;
import com.evlavo.fund.simu.entity.QuestionDetail;
import com.evlavo.fund.simu.entity.QuestionYzhDetail;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * 功能:圆桌会详情
 */
public class AdpRoundTableDetail extends AdpQuestionDetailBase {
    /**
     * View type for row 0; answer rows use 0, so the two values must stay different or
     * onBindViewHolder would cast holders wrongly.
     */
    private static final int TYPE_HEADER = 1;
    /**
     * Stays null until setDetail is called, and bindHeader binds nothing while it is null.
     */
    private QuestionYzhDetail detail;

    /**
     * The list is held by reference, so later changes to it need an adapter notify call before
     * they appear.
     */
    AdpRoundTableDetail(AbsHbFrag fragment, List<QuestionDetail.Answer> answers) {
        this.fragment = fragment;
        this.answers = answers;
    }

    /**
     * Only stores the value; the header shows it on the next bind of position 0, so the caller
     * must trigger that rebind.
     */
    void setDetail(QuestionYzhDetail detail) {
        this.detail = detail;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the header, so an empty answers list still gives one row, the header
        // alone.
        return answers.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(inflateView(parent, R.layout.frag_round_table_header));
        }
        return new AnswerViewHolder(inflateView(parent, R.layout.adp_question_detail_content_item));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {

            case TYPE_HEADER:
                bindHeader((HeaderViewHolder) holder);
                break;

            // Answer rows; for example, view position 3 reads answers.get(2).
            case 0:
                bindAnswer(answers.get(toDataPosition(position)), (AnswerViewHolder) holder);
                break;
        }
    }


    /**
     * 绑定布局
     */
    @SuppressLint("DefaultLocale")
    private void bindHeader(HeaderViewHolder holder) {
        if (detail == null) {
            return;
        }
        holder.titleView.setText(detail.getQuestionName());
        holder.descView.setText(String.format(fragment.getResources().getString(R.string.discuss_answer_count_format), detail.getJoinNum()));
        // "1" in isSc means already collected; any other value, null included, shows the collect
        // label.
        holder.joinView.setText(StringUtils.isEqual(detail.isSc(), "1") ? "已收藏" : "收藏圆桌");
        holder.joinView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                fragment.showLoadingMsg(fragment.getString(R.string.loading), true, true);
                // The state is read at click time, so the request asks for "0" (uncollect) when
                // collected and "1" otherwise.
                boolean isCollect = StringUtils.isEqual(detail.isSc(), "1");
                SimuRequests.collectQuestion(detail.getQuestionId(), UserCache.getCurrentUser().getHboneNo(),
                        isCollect ? "0" : "1", 0, result -> {
                    fragment.showLoadingDialog(null, 0);
                    if (result.isSuccess() && result.mData != null) {


                        // Only a status of "1" counts as success; the local flag and label then
                        // flip to the opposite of isCollect, so the header matches without a
                        // rebind.
                        if (StringUtils.isEqual(((QuestionCollectState) result.mData).getStatus(), "1")) {
                            if (!isCollect) {
                                detail.setSc("1");
                                holder.joinView.setText("已收藏");
                            } else {
                                detail.setSc("0");
                                holder.joinView.setText("收藏圆桌");
                            }
                        } else {
                            AppLog.showToast("系统错误，请重新尝试");
                        }
                    } else {
                        // A failed call or empty data shows the same toast as a bad status, and
                        // the collect state is left unchanged.
                        AppLog.showToast("系统错误，请重新尝试");
                    }
                });
            }
        });
    }


    private View inflateView(ViewGroup parent, int resId) {
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        return LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
    }

    private int toDataPosition(int viewPosition) {
        // Removes the header offset: view position 1 maps to data index 0.
        return viewPosition - 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return 0;
        }
    }

    /**
     * Caches the three header text views once per holder, so bindHeader does no lookups.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView descView;
        private TextView joinView;

        HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_circle_topic_title);
            descView = itemView.findViewById(R.id.tv_circle_topic_desc);
            joinView = itemView.findViewById(R.id.tv_circle_topic_join);
        }
    }
}
