package com.evlavo.fund.common.comment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.common.R;
import com.evlavo.fund.common.proto.FundItemDiscussionListProto.FundItemDiscussionListProtoInfo;

/**
 * The comments of a piece of H5 content (written from its list's calls): a FragH5CommentListNew (tab 0, given this
 * page's arguments) over an input bar. The bar opens the comment window of the list, which publishes; the list
 * resets the bar (setInputState(0)) and hands the answer back here, which shows it in the list.
 */
public class FragH5TabComment extends AbsHbFrag {

    private TextView inputView;
    private FragH5CommentListNew commentList;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_h5_tab_comment;
    }

    @Override
    protected void initViews(View root, Bundle args) {
        inputView = root.findViewById(R.id.tv_comment_input);
        inputView.setOnClickListener(v -> commentList.onReply(v, null, null, inputView.getHint().toString()));
        commentList = (FragH5CommentListNew) getChildFragmentManager().findFragmentById(R.id.fl_comment_list);
        if (commentList == null) {
            Bundle listArgs = args == null ? new Bundle() : new Bundle(args);
            listArgs.putInt("IT_ID", 0);
            commentList = new FragH5CommentListNew();
            commentList.setArguments(listArgs);
            getChildFragmentManager().beginTransaction().add(R.id.fl_comment_list, commentList).commitNow();
        }
        super.initViews(root, args);
    }

    public View getInputView() {
        return inputView;
    }

    /** 0: the bar takes a new comment; otherwise one is being sent. */
    public void setInputState(int state) {
        inputView.setEnabled(state == 0);
    }

    public void onCommentPublished(int loadType, FundItemDiscussionListProtoInfo info) {
        commentList.refreshComments(loadType, info);
    }
}
