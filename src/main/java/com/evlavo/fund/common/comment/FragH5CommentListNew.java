/*
 * Shows the comments for one piece of content, identified by contentId and sourceId, on either a
 * paged tab (tabIndex 0) or an unpaged one. initArgs restores the ids from a
 * FundCommentActionBean, builds the adapter and sends the first load; refresh and load more go
 * through requestComments with action codes 1, 2 and 4, and every reply lands in
 * onRequestFinished, keyed by handle type. After each successful load handleAction may open login,
 * a reply box or the parent's input. Replies are posted here, but the published result goes to the
 * parent FragH5TabComment, which may push a list back through refreshComments.
 */
package com.evlavo.fund.common.comment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.common.CommentRequest;
import com.evlavo.fund.common.R;
import com.evlavo.fund.common.entity.FundCommentActionBean;
import com.evlavo.fund.common.entity.FundCommentInfo;
import com.evlavo.fund.common.proto.FundItemDiscussionListProto.FundItemDiscussionListProtoInfo;
import com.evlavo.fund.common.proto.ItemDiscussionInfoProto.ItemDiscussionInfo;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.CustInf;
import com.evlavo.lib.callback.DataCallback;
import com.evlavo.lib.net.ResponseBean;
import com.evlavo.lib.net.ResponseData;
import com.evlavo.lib.net.error.ErrorTips;

import java.util.ArrayList;
import java.util.List;

public class FragH5CommentListNew extends FragNewHbList implements CommentLauncher.ReplyListener, DataCallback {

    /**
     * Handle types that route replies in onRequestFinished; the action code (1 first load, 2
     * refresh, 4 load more) travels separately in argInt.
     */
    private static final int HANDLE_LOAD = 1;
    private static final int HANDLE_PUBLISH = 2;

    private static final int INITIAL_PAGE = 1; //默认从1开始
    private static final String PAGE_SIZE = "20";
    private String contentId;
    private String sourceId;
    private String subSourceId;
    private String replyCommentId;

    private CommentAdapter commentAdapter;
    private int tabIndex;
    /**
     * Next page to request on tab 0: reset to 1 by any fresh load and moved up by one after each
     * successful page.
     */
    private int pageNo = INITIAL_PAGE;
    private FundCommentActionBean actionBean = null;


    @Override
    protected void initArgs(Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            // The tab index is read from IT_ID and the action bean from an IT_ENTITY bundle nested
            // in the saved state; with no saved state the ids stay null and no request is sent.
            tabIndex = savedInstanceState.getInt("IT_ID", 0);
            Bundle bundle = savedInstanceState.getBundle("IT_ENTITY");
            actionBean = (FundCommentActionBean) bundle.getParcelable("IT_ENTITY");
            if (actionBean != null) {
                contentId = actionBean.getContentId();
                sourceId = actionBean.getSourceId();
                subSourceId = actionBean.getSubSourceId();
                replyCommentId = actionBean.getReplyCommentId();
            }
        }

        // The adapter exists before any reply, so onRequestFinished can count its rows without a
        // null check; replyCommentId is passed as the comment to mark.
        commentAdapter = new CommentAdapter(getActivity(), null, false, replyCommentId, this);
        listView.setAdapter(commentAdapter);

        requestComments(HANDLE_LOAD, 1);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        //下拉刷新时,将是否自动弹出键盘置为空
        if (actionBean != null) {
            actionBean.setAction(null);
        }

        requestComments(HANDLE_LOAD, 2);
    }

    @Override
    public void onLoadMore() {
        requestComments(HANDLE_LOAD, 4);// 加载更多评论
    }

    @Override
    public void setupPullMode() {
        // Tab 0 enables both pull flags; the other tabs, which send no page number, turn the
        // second one off.
        if (tabIndex == 0) {
            setRefreshEnabled(true, true);
        } else {
            setRefreshEnabled(true, false);
        }
    }

    private void requestComments(int requestType, int requestAction) {
        // Anything other than a list load, or a load without both ids, is ignored.
        if (requestType == HANDLE_LOAD && !TextUtils.isEmpty(contentId) && !TextUtils.isEmpty(sourceId)) {
            if (tabIndex == 0) {
                // Only load more keeps pageNo; a first load or a refresh restarts at page 1, and
                // only the first load shows progress.
                if (requestAction != 4) {
                    pageNo = INITIAL_PAGE;

                    if (requestAction == 1) {
                        showProgress(true);
                    }
                }

                CommentRequest request = CommentRequest.queryCommentPage(contentId, sourceId, String.valueOf
                        (pageNo), PAGE_SIZE);
                request.getOption().setArgInt(requestAction);
                request.getOption().bindCallback(requestType, this).start();
            } else {
                // Other tabs send no page number or size and reuse the same reply handling.
                CommentRequest request = CommentRequest.queryComments(contentId, sourceId);
                request.execute(requestType, this);
            }
        }
    }

    @Override
    public void onRequestFinished(ResponseData<ResponseBean> responseData) {
        if (getActivity() == null || getActivity().isFinishing()) return;

        int requestType = responseData.mReqOpt.getHandleType();
        // The action code set on the request comes back here to choose between append and replace.
        int requestAction = responseData.mReqOpt.getArgInt();

        int length = 0;

        switch (requestType) {
            case HANDLE_LOAD:
                showProgress(false);
                refreshLayout.finishRefreshing();
                refreshLayout.setNoMoreData(false);
                refreshLayout.finishLoadMore(100);
                FundItemDiscussionListProtoInfo listProto = null;

                if (responseData.isSuccess() && responseData.mData != null) {
                    listProto = (FundItemDiscussionListProtoInfo) responseData.mData;
                    // length is the size of this batch, not of the whole list.
                    length = appendComments(requestAction, listProto);

                    if (tabIndex == 0) {
                        // INITIAL_PAGE is 1, so this advances one page: after page 1 arrives
                        // pageNo is 2, and after a load more of page 2 it is 3.
                        pageNo = pageNo + INITIAL_PAGE;//在加载完成后进行+1操作,以便于下次ok
                        // A batch of fewer than 20 rows is taken as the last page.
                        if (length < Integer.parseInt(PAGE_SIZE)) {
                            refreshLayout.setNoMoreData(true);
                            refreshLayout.setLoadMoreEnabled(false);
                        } else {
                            refreshLayout.setLoadMoreEnabled(true);
                        }

                    } else {
                        // Other tabs have no page counter and only record the end of the data.
                        if (length < Integer.parseInt(PAGE_SIZE)) {
                            refreshLayout.setNoMoreData(true);
                            refreshLayout.setLoadMoreEnabled(false);
                        }
                    }

                    // Runs only after a successful load, so a pending action can find the rows it
                    // needs.
                    handleAction(actionBean);

                } else {
                    // A failed load switches paging off; rows already shown are kept.
                    refreshLayout.setNoMoreData(true);
                    refreshLayout.setLoadMoreEnabled(false);
                }

                // The empty view depends on the adapter, not on the reply, so a failed refresh
                // over existing rows keeps the list visible.
                if (commentAdapter.getCount() == 0) {
                    setEmptyState(true, false, true, false, false);
                    setEmptyContent(0, "暂无数据", "");
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }

                break;

            case HANDLE_PUBLISH:
                // Publishing expects this fragment to sit inside FragH5TabComment; without a
                // parent the reply is dropped before the input state is reset.
                FragH5TabComment tabComment = (FragH5TabComment) getParentFragment();
                if (tabComment == null)
                    return;
                tabComment.setInputState(0);
                if (responseData.isSuccess() && responseData.mData != null) {
                    FundItemDiscussionListProtoInfo info = (FundItemDiscussionListProtoInfo) responseData.mData;
                    // Only response code "1" is passed on; other codes end after the input state
                    // is reset.
                    if ("1".equals(info.getCommon().getResponseCode())) {
                        tabComment.onCommentPublished(requestAction, info);
                    }
                } else {
                    ErrorTips.showError(responseData.mErr, true);
                }

                break;
        }
    }

    /**
     * 将评论填入列表,返回本次获取的条数
     *
     * @param requestAction  请求动作,加载更多
     */
    private int appendComments(int requestAction, FundItemDiscussionListProtoInfo commentListBean) {

        List<FundCommentInfo> fundCommentInfos = toFundComments(commentListBean);
        // A null list counts as 0 rows. Load more (4) appends only when rows exist; any other
        // action, or a load more onto an empty adapter, replaces the whole list.
        int length = fundCommentInfos == null ? 0 : fundCommentInfos.size();
        //加载更多
        if (requestAction == 4 && commentAdapter.getCount() != 0) {
            commentAdapter.addItems(fundCommentInfos, true, true);//append to old
        } else {
            commentAdapter.setItems(fundCommentInfos, true);//replace to old
        }
        return length;
    }

    /**
     * Applies a list pushed in from outside, for example after publishing. It only acts on tab 0
     * and shows it as the first page, so paging continues after it.
     */
    public void refreshComments(int loadType, FundItemDiscussionListProtoInfo listProtoInfo) {

        if (tabIndex == 0) {
            // 1 + 1 = 2: the pushed list stands for page 1, so the next load more asks for page 2.
            pageNo = INITIAL_PAGE + INITIAL_PAGE;
            appendComments(loadType, listProtoInfo);

            // Scrolls to the top so the new first page is in view.
            if (listView != null && commentAdapter != null && commentAdapter.getItems().size() > 0) {
                listView.setSelection(0);
            }

            if (commentAdapter != null && commentAdapter.getCount() != 0) {
                emptyLayout.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            } else {
                setEmptyState(true, false, true, false, false);
                setEmptyContent(0, "暂无数据", "");
            }
        }
    }

    // convert FundItemDiscussionListProtoInfo to FundCommentInfo
    private List<FundCommentInfo> toFundComments(FundItemDiscussionListProtoInfo commentListBean) {

        // A null list bean maps to null, which appendComments treats as 0 rows; otherwise the nine
        // row fields of each entry are copied.
        if (commentListBean == null)
            return null;

        List<ItemDiscussionInfo> commentInfolList = commentListBean.getCommentArrayList();
        List<FundCommentInfo> fundComments = new ArrayList<FundCommentInfo>();

        for (ItemDiscussionInfo info : commentInfolList) {
            FundCommentInfo bean = new FundCommentInfo();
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

        return fundComments;
    }

    @Override
    public void onReply(final View view, final String parentCommendId, String author, final String hint) {

        CommentLauncher.showReplyWindow(this, listView, view, hint, new CommentLauncher.CommentCallback() {
            @Override
            public void onCommentSubmitted(String commentText) {
                String cellPhoneNo = UserCache.getLoginInfo().getHboneNo();
                CustInf custInf = UserCache.getCustInf();
                String phone = custInf != null ? custInf.getMobile() : null;
                String userName = UserCache.getUserName();

                CommentRequest request = CommentRequest.submitComment(contentId, commentText,
                        phone, cellPhoneNo, userName, parentCommendId, sourceId, subSourceId, "1", PAGE_SIZE);
                // Marks the publish as action 1; the parent receives this code in
                // onCommentPublished.
                request.getOption().setArgInt(1);
                request.getOption().bindCallback(HANDLE_PUBLISH, FragH5CommentListNew.this).start();
            }
        });
    }

    /**
     * 处理弹出软件盘等动作
     */
    private void handleAction(FundCommentActionBean actionBean) {
        // Does nothing unless the action bean carries a pending action.
        if (actionBean == null || TextUtils.isEmpty(actionBean.getAction()))
            return;

        String replyId = actionBean.getReplyCommentId();

        // On tab 0 a logged-out user is sent to login and the action is kept, so it runs again
        // after the next successful load.
        if (!UserCache.getLoginInfo().isLogined() && tabIndex == 0) {
            LoginNavigator.launchFromFrag(FragH5CommentListNew.this, null, 0, null, 64);
            return;
        }

        if ("2".equals(actionBean.getAction())) {
            // Action "2" is cleared first so it fires only once, even if the click below fails.
            actionBean.setAction(null);
            if (!TextUtils.isEmpty(replyId)) {
                List<FundCommentInfo> infoList = commentAdapter == null ? null : commentAdapter.getItems();
                int count = infoList == null ? 0 : infoList.size();

                // Looks for the reply target among the rows loaded so far; a match builds that
                // row's view, clicks its reply control and stops.
                for (int i = 0; i < count; i++) {
                    FundCommentInfo tmpInfo = infoList.get(i);
                    if (tmpInfo != null && replyId.equals(tmpInfo.getCommentId())) {
                        try {
                            commentAdapter.getView(i, null, null).findViewById(R.id.ivReply).performClick();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                }
            }

            // With no reply target, or one that is not among the loaded rows, the parent's input
            // view is clicked instead; a parent of another type only prints the exception.
            try {
                if (getParentFragment() != null) {
                    ((FragH5TabComment) getParentFragment()).getInputView().performClick();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
