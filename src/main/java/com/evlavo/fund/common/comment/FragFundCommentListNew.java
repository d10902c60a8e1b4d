/*
 * Shows the paged comment list for one fund and lets a logged-in user post comments and replies.
 * List requests go through requestComments with an action code (1 first load with progress, 2 pull
 * refresh, 4 load more) and return in onRequestFinished under handle type 1; posts go through
 * publishComment under handle type 2, and their reply replaces the list. pageIndex, comments and
 * adapter are shared by these paths: showComments creates the adapter once and afterwards replaces
 * or appends rows, and each page that arrives advances pageIndex. Saved state restores the fund
 * id, selected comment, comment type and cached rows.
 */
package com.evlavo.fund.common.comment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.base.widget.emptyview.BaseEmptyView.RetryCallBack;
import com.evlavo.fund.common.CommentRequest;
import com.evlavo.fund.common.R;
import com.evlavo.fund.common.entity.FundCommentInfo;
import com.evlavo.fund.common.proto.FundItemDiscussionListProto.FundItemDiscussionListProtoInfo;
import com.evlavo.fund.common.proto.ItemDiscussionInfoProto.ItemDiscussionInfo;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.enums.RiskLevel2.CommentType;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.CustInf;
import com.evlavo.lib.callback.DataCallback;
import com.evlavo.lib.net.ResponseBean;
import com.evlavo.lib.net.ResponseData;
import com.evlavo.lib.net.error.ErrorTips;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;

import java.util.ArrayList;
import java.util.List;

public class FragFundCommentListNew extends FragNewHbList implements OnClickListener,
        CommentLauncher.ReplyListener, DataCallback {
    
    /**
     * Handle type for list loads; the action code travels separately in the request option's
     * argInt.
     */
    private static final int LOAD_HANDLE_TYPE = 1;
    private static final int PAGE_SIZE = 20;                 // 单位:条
    /**
     * Only the field's starting value. Every request other than load more asks for page 1, and
     * pageIndex restarts from there once that page arrives.
     */
    public static final int INITIAL_PAGE_INDEX = 2;
    
    private String fundId;
    private String selectedCommentId;
    
    private EditText commentInput;
    protected TextView publishButton;
    /**
     * Set by the first non-null list showComments receives and used to seed the adapter; later
     * lists go straight to the adapter.
     */
    private ArrayList<FundCommentInfo> comments;
    private CommentAdapter adapter;
    private int pageIndex = INITIAL_PAGE_INDEX;
    private FundItemDiscussionListProtoInfo commentListData;
    private String commentType = CommentType.COMMENT_TYPE_GM_FUND.getCode();
    
    
    @Override
    protected int getLayoutId() {
        return R.layout.frag_comment_detail;
    }
    
    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        super.initViews(contentView, savedInstanceState);
        emptyLayout.setVisibility(View.GONE);
        commentInput = contentView.findViewById(R.id.input_comment);
        publishButton = (TextView) contentView.findViewById(R.id.btn_publish_comment);
        publishButton.setOnClickListener(this);
        listView.setDividerHeight(0);
    }
    
    @Override
    protected void initArgs(Bundle savedInstanceState) {
        // Every argument, fundId included, comes only from this bundle; with no bundle fundId
        // stays null and requestComments sends nothing.
        if (savedInstanceState != null) {
            fundId = savedInstanceState.getString("IT_ID");
            selectedCommentId = savedInstanceState.getString("IT_STATUS");
            commentType = savedInstanceState.getString("IT_TYPE", CommentType.COMMENT_TYPE_GM_FUND.getCode());
            try{
                comments = savedInstanceState.getParcelableArrayList("IT_ENTITY");
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        
        // Cached rows are shown at once so the list is not blank while page 1 is fetched again.
        if (comments != null && comments.size() > 0) {
            showComments(comments, false);
            
            // Scrolls to the comment named by IT_STATUS; if several rows share that id the last
            // one wins.
            for (int i = 0; i < comments.size(); ++i) {
                FundCommentInfo c = comments.get(i);
                if (!StringUtils.isEmpty(selectedCommentId)
                        && StringUtils.isEqual(selectedCommentId, c.getCommentId())) {
                    listView.setSelection(i);
                }
            }
        }
        
        // A restored list shorter than one page (20 rows), which includes an empty adapter, turns
        // off the second flag that setupPullMode turns on; a null adapter is left alone.
        if (adapter != null && adapter.getCount() == 0
                || (adapter != null && adapter.getCount() < PAGE_SIZE)) {
            setRefreshEnabled(true, false);
        }

        // Always refetches page 1 with the progress indicator, even when cached rows were
        // restored.
        requestComments(1);
    }
    
    @Override
    public void setupPullMode() {
        setRefreshEnabled(true, true);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
    
    @Override
    public void onRequestFinished(ResponseData<ResponseBean> response) {
        // Replies can arrive after the user has left; they are dropped once the activity is gone
        // or finishing.
        if(getActivity() == null || getActivity().isFinishing()){
            return;
        }
        
        switch (response.mReqOpt.getHandleType()) {
            case 1:
    
                // Every list reply first ends the refresh and load-more animations and clears the
                // no-more-data flag; the branches below set it again when the end is reached.
                showProgress(false);
                refreshLayout.finishRefreshing();
                refreshLayout.setNoMoreData(false);
                refreshLayout.finishLoadMore(100);
                int argInt = response.mReqOpt.getArgInt();
    
                try{
                    if(response.isSuccess() && response.mData != null){
                        commentListData = (FundItemDiscussionListProtoInfo) response.mData;
                        int total = NumberUtils.toInt(commentListData.getTotalCount(),0);
                        List<ItemDiscussionInfo> commentArrayList = commentListData.getCommentArrayList();
                        // An empty page shows the no-comment view only when nothing is listed yet;
                        // with rows already shown they stay as they are.
                        if(commentArrayList == null || commentArrayList.size() == 0){
                            if(adapter == null || adapter.getCount() == 0){
                                setEmptyState(true, false, true, false, false);
                                setEmptyContent(R.drawable.icon_nocomment,getString(com.evlavo.fund.base.R.string.empty_no_data_style2), "");
                                exceptionEmptyView.getmTitle().setTextColor(Color.parseColor("#ffcccccc"));
                            }
                        }else{
                            ArrayList<FundCommentInfo> fundComments = toFundComments(commentArrayList);
                            // Action 4 appends; 1 and 2 replace the list and reset pageIndex to 1,
                            // so after the increment the next load more asks for page 2. Example:
                            // a first load of 20 rows leaves pageIndex at 2; loading page 2
                            // appends and moves it to 3.
                            if(4 == argInt){
                                showComments(fundComments, true);
                            }else{
                                showComments(fundComments, false);
                                pageIndex = 1;
                            }
                            pageIndex++;
                            // A page shorter than PAGE_SIZE marks the end: 13 rows gives 13 % 20 =
                            // 13 and disables load more, while a full 20 gives 0 and keeps it on.
                            if ((commentArrayList.size() % PAGE_SIZE) != 0) {
                                refreshLayout.setNoMoreData(true);
                                refreshLayout.setLoadMoreEnabled(false);
                            }else{
                                refreshLayout.setNoMoreData(false);
                                refreshLayout.setLoadMoreEnabled(true);
                            }
                            // Catches the end when the last page is exactly full: with a total of
                            // 40, two full pages leave 40 rows and load more is switched off.
                            if (adapter.getCount() == total) {
                                refreshLayout.setNoMoreData(true);
                                refreshLayout.setLoadMoreEnabled(false);
                            }
                        }
                    }else{
                        // A failed load replaces the screen with the network error view only when
                        // there are no rows; otherwise the old list stays.
                        if(adapter == null || adapter.getCount() == 0){
                            setEmptyState(true, true, true, false, true);
                            exceptionEmptyView.getmTitle().setText(getString(com.evlavo.fund.base.R.string.net_error));
                            // Retry hands off to the refresh layout's own refresh.
                            exceptionEmptyView.setmRetryCallBack(new RetryCallBack() {
                                @Override
                                public void onRetry() {
                                    refreshLayout.autoRefresh();
                                }
                            });
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
    
                break;
            case 2:
                try{
                    if(response.isSuccess() && response.mData != null){
                        commentListData = (FundItemDiscussionListProtoInfo) response.mData;
                        // A response code other than "1" is a rejection: its message is toasted,
                        // the input is cleared and the list is left as it is.
                        if(!"1".equals(commentListData.getCommon().getResponseCode())){
                            Toast.makeText(getActivity(), commentListData.getCommon().getResponseContent(), Toast.LENGTH_SHORT).show();
                            commentInput.setText("");
                        }else{
                            List<ItemDiscussionInfo> commentArrayList = commentListData.getCommentArrayList();
                            if(commentArrayList != null){
                                ArrayList<FundCommentInfo> comments = toFundComments(commentArrayList);
                                // On success the reply contains the refreshed first page, which
                                // replaces the list, so the next load more asks for page 2.
                                showComments(comments, false);
                                pageIndex = 2;
                                commentInput.setText("");
                            }
                        }
                    }else{
                        ErrorTips.showError(response.mErr, true);
                    }
                }catch (Exception e){
                    showComments((ArrayList<FundCommentInfo>)null, false);
                }
                break;
        }
    }
    
    // convert ItemDiscussionInfo to FundCommentInfo
    private ArrayList<FundCommentInfo> toFundComments(
            List<ItemDiscussionInfo> commentInfolList) {
        // Copies the nine fields a row needs from each protobuf entry; a null or empty input
        // yields an empty list, never null.
        ArrayList<FundCommentInfo> fundComments = new ArrayList<FundCommentInfo>();
        
        if (commentInfolList != null && commentInfolList.size() > 0) {
            FundCommentInfo bean = null;
            for (ItemDiscussionInfo info : commentInfolList) {
                bean = new FundCommentInfo();
                bean.setUpCount(info.getUpCount());
                bean.setCommentId(info.getCommentId());
                bean.setCommentTime(info.getCommentTime());
                bean.setFcommentId(info.getFcommentId());
                bean.setFcontent(info.getFcontent());
                bean.setFusername(info.getFusername());
                bean.setUsername(info.getUsername());
                bean.setContent(info.getContent());
                bean.setDisplayname(info.getDisplayname());
                fundComments.add(bean);
            }
        }
        return fundComments;
    }
    
    private void showComments(ArrayList<FundCommentInfo> comments, boolean isLoadMore) {
        // this.comments is assigned only once, so the size check below reflects the first list
        // seen rather than the argument.
        if (this.comments == null) {
            this.comments = comments;
        }
        
        if (this.comments != null && this.comments.size() != 0) {
            emptyLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            // The adapter is built once, on the first non-empty list; selectedCommentId lets it
            // mark the restored comment, and this fragment is passed in as its listener.
            if (adapter == null) {
                adapter = new CommentAdapter(getActivity(), null, false,
                        selectedCommentId, this);
                adapter.setItems(this.comments, true);
                listView.setAdapter(adapter);
            } else {
                if(isLoadMore){
                    adapter.addItems(comments, true, true);
                }else{
                    // Replacing rows drops the expansion state kept for the old ones so it does
                    // not carry over to the new rows.
                    adapter.clearExpandStates();
                    adapter.setItems(comments, true);
                }
            }
        }
    }
    
    @Override
    public void onRefresh() {
        super.onRefresh();
        // Pull refresh asks for page 1 without the full-screen progress indicator.
        requestComments(2);
    }
    
    @Override
    public void onLoadMore() {
        requestComments(4);// 加载更多评论
    }
    
    /**
     * Only load more (4) uses pageIndex; actions 1 and 2 always request page 1, and only action 1
     * shows progress. Nothing is sent without a fund id.
     */
    private void requestComments(int action) {
        if (StringUtils.isEmpty(fundId)) {
            return;
        }
        
        int requestPage = pageIndex;
        if (action != 4) {
            requestPage = 1;
            if (action == 1) {
                showProgress(true);
            }
        }
        CommentRequest request = CommentRequest.queryCommentPage(fundId, commentType,
                "" + requestPage, "" + PAGE_SIZE);
        // The action is stored on the request so onRequestFinished can tell load more from a fresh
        // load.
        request.getOption().setArgInt(action);
        request.execute(LOAD_HANDLE_TYPE, this);
    }
    
    private void publishComment(String text, String parentCommendId) {
        // The account number, the mobile number (null when no customer info is cached) and the
        // user name are sent with the comment.
        String cellPhoneNo = UserCache.getLoginInfo().getHboneNo();
        CustInf custInf = UserCache.getCustInf();
        String phone = custInf != null ? custInf.getMobile() : null;
        String userName = UserCache.getUserName();
        // Passes "1" and PAGE_SIZE with the text; case 2 shows the list in the reply as the first
        // page. A null parent id posts a top-level comment.
        CommentRequest request = CommentRequest.submitComment(fundId, text, phone,
                cellPhoneNo, userName, parentCommendId, commentType, null, "1",
                "" + PAGE_SIZE);
        request.execute(2, this);
    }
    
    @Override
    public void onReply(final View view, final String parentCommendId, String author, final String hint) {
        // Text submitted in the reply window is posted as a reply to parentCommendId.
        CommentLauncher.showReplyWindow(this, listView, view, hint, new CommentLauncher.CommentCallback() {
            @Override
            public void onCommentSubmitted(String str) {
                publishComment(str, parentCommendId);
            }
        });
    }
    
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_publish_comment) {
            // When the user is not logged in, login opens instead of posting, and the typed text
            // stays in the input.
            if (!UserCache.getLoginInfo().isLogined()) {
                LoginNavigator
                        .startLogin(getActivity(), null, 0, null, 64);
            } else {
                String commentText = commentInput.getText().toString();
                if (StringUtils.isEmpty(commentText)) {
                    showToast("评论不能为空", false);
                } else {
                    publishComment(commentText, null);
                    // The keyboard is hidden as soon as the request is sent; the input is cleared
                    // only when the reply arrives.
                    SysUtils.hideIme(getActivity());
                }
            }
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
    @Override
    public void onPause() {
        super.onPause();
    }
    
    @Override
    public boolean onBackPressed(boolean notify) {
        // The host activity always gets RESULT_OK with no data, whatever happened on this page.
        getActivity().setResult(Activity.RESULT_OK, null);
        return super.onBackPressed(notify);
    }
}
