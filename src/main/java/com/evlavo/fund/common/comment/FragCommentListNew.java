/*
 * Shows a paged list of comments for one item, with an input box for posting, reply pop-ups, an
 * optional banner, a source header and an optional "ask" entry. initData reads the identifiers
 * from its bundle, attaches a CommentAdapter, requests the source header, and requests the first
 * page. All requests report to the one onReqNetFinished callback, which tells them apart by handle
 * type. loadMode remembers whether the latest list request was a first load (1), a refresh (2) or
 * a load-more (4). The list response then replaces or appends rows, moves pageIndex forward, and
 * turns off load-more once the adapter holds the reported total. Publishing checks login and
 * nickname first. A response code of "1" refreshes the list.
 */
package com.evlavo.fund.common.comment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginCallback;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.args.LoginResult;
import com.evlavo.fund.base.enums.RiskLevel2;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.widget.InputChecker;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.fund.common.R;
import com.evlavo.fund.common.entity.CommentBody;
import com.evlavo.fund.common.entity.DiscussionSource;
import com.evlavo.fund.common.entity.FundCommentInfo;
import com.evlavo.fund.common.proto.FundItemDiscussionListProto;
import com.evlavo.fund.common.widget.DiscussionSourceLayout;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.CustInf;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.imageloader.LoadCallback;

import java.util.List;

/**
 * 评论列表
 */
public class FragCommentListNew extends FragNewHbList implements View.OnClickListener, CommentLauncher.ReplyListener, IReqNetFinished {

    /**
     * 不显示提问入口的子页面ID
     */
    public static final String SUB_SOURCE_801 = "801";

    /**
     * Handle types tag each request so the shared onReqNetFinished switch can route the response:
     * list 1, publish 2, source 3.
     */
    private static final int HANDLE_TYPE_LIST = 1;

    private static final int HANDLE_TYPE_PUBLISH = 2;
    private static final int HANDLE_TYPE_SOURCE = 3;
    private static final int REQ_TYPE_DEFAULT = 3;
    /**
     * Number of comments per page, sent to the server as a string.
     */
    private static final int PAGE_SIZE = 20;


    /**
     * Mode of the latest list request. When the list response arrives, it decides between
     * replacing and appending rows and whether the banner may be set up.
     */
    private int loadMode;
    /**
     * 排列起始点
     *
     */
    private int pageIndex = 2;
    /**
     * item类型
     */
    private String itemType = "4";

    /**
     * While this is empty, requestComments sends nothing, so no comments load.
     */
    private String itemId;

    private ViewStub bannerStub;

    private ImageView bannerImage;

    private String bannerLinkUrl;

    private EditText inputEdit;

    /**
     * 子页面ID
     */
    private String subSourceId;


    private String subSourceType;

    private String theme;

    /**
     * Passed to the adapter as its highlight id, so the reply target expands once when it is first
     * bound.
     */
    private String replyCommentId;

    private View askLayout;

    private View askTipsLayout;

    private View askTextView;


    private DiscussionSourceLayout discussionSourceLayout;

    private CommentAdapter adapter;

    /**
     * Comment to mark and scroll to on the first list replacement. It is cleared afterwards
     * whether it was found or not.
     */
    private String navigateCommentId = null;


    @Override
    protected int getFragLayout() {
        return R.layout.comment_bottom_frag_fund_list_layout;
    }


    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        super.initViews(contentView, savedInstanceState);
        // Kept hidden until the first list response decides whether rows or the empty message are
        // shown.
        emptyLayout.setVisibility(View.GONE);
        inputEdit = contentView.findViewById(R.id.input_comment);
        TextView publishBtn = contentView.findViewById(R.id.btn_publish_comment);
        publishBtn.setOnClickListener(this);
        discussionSourceLayout = contentView.findViewById(R.id.lay_discussion_source);
        bannerStub = contentView.findViewById(R.id.lay_banner_view_sub);
        askLayout = contentView.findViewById(R.id.lay_ask);
        askTipsLayout = contentView.findViewById(R.id.lay_ask_tips);
        askTextView = contentView.findViewById(R.id.tv_ask);
        // The publish button starts disabled. After that it follows the InputChecker that watches
        // the input box.
        publishBtn.setEnabled(false);
        new InputChecker(publishBtn)
                .addValidator(new InputChecker.ValidationRule(0, inputEdit));
        setupRefresh();

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // With no bundle, every identifier keeps its field default. itemId then stays null, so
        // requestComments does nothing.
        if (null != savedInstanceState) {
            itemId = savedInstanceState.getString("IT_ID");
            itemType = savedInstanceState.getString("IT_TYPE", "4");
            subSourceId = savedInstanceState.getString("KEY_SUBSOURCE_ID");
            theme = savedInstanceState.getString("KEY_THEME");
            replyCommentId = savedInstanceState.getString("KEY_REPLY_COMMENT_ID");
            subSourceType = savedInstanceState.getString("KEY_SUBSOURCE_TYPE", null);
            navigateCommentId = savedInstanceState.getString("IT_VALUE_1", null);
        }
        // The adapter is made only once. Its highlight id and reply listener are fixed when it is
        // created.
        if (adapter == null) {
            adapter = new CommentAdapter(getActivity(), null, false, replyCommentId, this);
        }
        listView.setAdapter(adapter);
        CommonRequests.getDiscussionSource(itemId, itemType, subSourceId, HANDLE_TYPE_SOURCE, this);
        // The first page is asked for here, after the identifiers are read, because loadData is
        // left empty.
        requestComments(1);
        showAskTips();

    }

    public void setupRefresh() {
        setRefreshMode(true, true);
    }

    @Override
    public void loadData() {
        // The first page is asked for in initData, once the arguments are read.
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding on resume redraws each row's like state, which depends on the current login
        // state.
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    private void showAskTips() {
        // 私募和股票类型显示提问，801子页面不显示
        boolean isShow = (StringUtils.isEqual(itemType, RiskLevel2.CommentType.COMMENT_TYPE_SM_FUND.getCode())
                || StringUtils.isEqual(itemType, RiskLevel2.CommentType.COMMENT_TYPE_STOCK.getCode()))
                && !StringUtils.isEqual(subSourceId, SUB_SOURCE_801);
        if (!isShow){
            return;
        }
        askLayout.setVisibility(View.VISIBLE);

        String versionName = SysUtils.getVersionName(getActivity());
        // The tip is shown once per app version. The saved version is compared with the current
        // one, and an empty version name always shows the tip. After 2 seconds the tip appears and
        // the version is saved; 5 seconds later it hides again. Each step first checks that the
        // activity is still alive.
        if (StringUtils.isEmpty(versionName) ||
                !StringUtils.isEqual(FundApp.getApp().getsF().getString("SF_SM_COMMENT_ASK_TIPS", ""), versionName)) {
            askTipsLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() == null || getActivity().isFinishing() || askTipsLayout == null){
                        return;
                    }
                    askTipsLayout.setVisibility(View.VISIBLE);
                    FundApp.getApp().getsF().edit().putString("SF_SM_COMMENT_ASK_TIPS", versionName).apply();
                    askTipsLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() == null || getActivity().isFinishing() || askTipsLayout == null){
                                return;
                            }
                            askTipsLayout.setVisibility(View.GONE);
                        }
                    }, 5000);
                }
            }, 2000);
        }
        // The ask click listeners are set only when the ask entry is shown.
        askTipsLayout.setOnClickListener(this);
        askTextView.setOnClickListener(this);

    }

    private void showComments(List<FundCommentInfo> list,boolean isAddLast) {
        // A null or empty page changes nothing, so the existing rows stay. The empty message is
        // handled by the caller.
        if (null != list && list.size() != 0) {
            emptyLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            if (isAddLast) {
                adapter.addItems(list,true);
            } else {
                // When replacing rows, the navigate target is marked and scrolled to one row above
                // it, so the row before it stays visible. Example: a target at index 3 calls
                // setSelection(2). A target at index 0 does not scroll.
                int position = -1;
                if (navigateCommentId != null) {
                    for (int i = 0; i < list.size(); i++) {
                        if (StringUtils.isEqual(list.get(i).getCommentId(), navigateCommentId)) {
                            list.get(i).setNavigate(true);
                            position = i;
                            break;
                        }
                    }
                    navigateCommentId = null;
                }
                // Expanded states are cleared before the new items go in, because the states are
                // keyed by position.
                adapter.clearExpandStates();
                adapter.setItems(list,true);
                if (position > 0) {
                    listView.setSelection(position - 1);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A pull-to-refresh asks for page 1 again, and the response replaces the rows.
        requestComments(2);
    }

    @Override
    public void onLoadMore() {
        requestComments(4);
    }

    private void requestComments(int loadMode) {

        if (StringUtils.isEmpty(itemId)) {
            return;
        }
        // 1 首次加载 2 刷新 4 加载更多
        this.loadMode = loadMode;
        // Load-more asks for pageIndex. Every other mode asks for page 1. Only the first load
        // calls getExceptionLayout(true), and the list response undoes it with
        // getExceptionLayout(false).
        int requestPage = pageIndex;
        if (loadMode != 4) {
            requestPage = 1;
            if (loadMode == 1) {
                getExceptionLayout(true);
            }
        }
        //请求接口
        CommonRequests.getDiscussionList(UserCache.getCurrentUser().getHboneNo(), itemId, itemType, requestPage + "", PAGE_SIZE + "", HANDLE_TYPE_LIST,this);

    }


    @Override
    public void onReply(View view, String commentId, final String commentAuthor, String commentHint) {
        // Text sent from the pop-up is published as a reply, carrying the target comment's id and
        // author.
        CommentLauncher.showReplyWindow(this, listView, view, commentHint, new CommentLauncher.CommentCallback() {
            @Override
            public void onCommentSubmitted(String content) {
                FragCommentListNew.this.publishComment(content, commentId, commentAuthor);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_publish_comment) {
            publishComment(inputEdit.getText().toString(), null, null);
        } else if (id == R.id.iv_comment_banner) {
            if (!StringUtils.isEmpty(bannerLinkUrl)) {
                RouterHelper.launchFrag(this, "/web/FragWebView", BundleBuilder.create("", "IT_URL", bannerLinkUrl));
            }
        } else if (id == R.id.lay_ask_tips) {
            askTipsLayout.setVisibility(View.GONE);
        } else if (id == R.id.tv_ask) {
            RouterHelper.launchFrag(this, "/sm/FragSmQuestionList", BundleBuilder.create("相关问题", "IT_ID", itemId));
        }
    }


    /**
     * 评论
     */
    private void publishComment(final String content, final String commentId, final String commentAuthor) {
        // Checks run in this order: login, then nickname, then empty content, then send. After a
        // login the comment is not sent from the callback. If the user has no nickname, only the
        // nickname screen opens, and the user must press publish again.
        final String nickname = UserCache.getNickName();
        if (!UserCache.getCurrentUser().isLogined()) {
            LoginNavigator.launchLogin(getActivity(), null, 0, new LoginCallback() {
                @Override
                public void onResult(int requestCode, Bundle data, LoginResult result) {
                    String name = UserCache.getNickName();
                    if (requestCode == Activity.RESULT_OK && StringUtils.isEmpty(name)) {
                        RouterHelper.launchFragForResult(FragCommentListNew.this, "/user/FragNicknameModify", BundleBuilder.create("设置昵称", "IT_ENTITY", ""),3);
                    }
                }
            }, 128);
        } else if (StringUtils.isEmpty(nickname)) {
            RouterHelper.launchFragForResult(FragCommentListNew.this, "/user/FragNicknameModify", BundleBuilder.create("设置昵称", "IT_ENTITY", ""),3);
        } else if (StringUtils.isEmpty(content)) {
            showTips("评论不能为空", false);
        } else {
            // The input is cleared and the keyboard hidden as soon as the comment is passed to
            // submitComment.
            inputEdit.setText("");
            submitComment(content, commentId, commentAuthor);
            SysUtils.hideIme(getActivity());
        }
    }

    private void submitComment(String content, String commentId, String commentAuthor) {
        String hboneno = UserCache.getCurrentUser().getHboneNo();
        CustInf custinf = UserCache.getUserInf();
        String custno = UserCache.getUserName();
        String nickname = UserCache.getNickName();
        // Stays null when there is no cached customer info. The request is still sent without a
        // mobile number.
        String mobile = null;

        if (null != custinf) {
            mobile = custinf.getMobile();
        }
        CommonRequests.addDiscussion(itemId, content, mobile, hboneno, custno, nickname, commentId, commentAuthor, itemType, subSourceId, subSourceType, theme, "1", "20", HANDLE_TYPE_PUBLISH, this);
    }


    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Responses that arrive after the activity has gone or is finishing are dropped before any
        // view is touched.
        if (getActivity() == null || getActivity().isFinishing()){
            return;
        }
        int handleType = result.mReqOpt.getHandleType();
        switch (handleType) {
            case HANDLE_TYPE_LIST:
                // 评论列表
                getExceptionLayout(false);
                refreshLayout.finishRefresh();
                refreshLayout.setNoMoreData(false);
                refreshLayout.finishLoadMore(100);
                if (result.isSuccess() && result.mData != null) {
                    showEmptyLayout(false, false, false, false, false);
                    CommentBody commentBody = (CommentBody) result.mData;
                    List<FundCommentInfo> fundCommentInfoList = commentBody.getItemDiscussionList();
                    // 专门设置评论区域Banner图片的
                    try {
                        // The banner is set up only on the first load and only when an image URL
                        // is present. The try block keeps a banner failure, including a second
                        // inflate of the ViewStub, from stopping the list from showing.
                        if (!StringUtils.isEmpty(commentBody.getImageUrl()) && loadMode == 1) {
                            bannerLinkUrl = commentBody.getImageLinkUrl();
                            View view = bannerStub.inflate();
                            bannerImage = view.findViewById(R.id.iv_comment_banner);
                            bannerImage.setOnClickListener(this);
                            ImageLoader.display(commentBody.getImageUrl(), bannerImage, null, new LoadCallback.LoadCallbackAdapter() {
                                @Override
                                public void onSuccess(Bitmap bitmap) {
                                    if (getActivity() == null || bitmap == null){
                                        return;
                                    }
                                    int width = bitmap.getWidth();
                                    int height = bitmap.getHeight();
                                    // The height is scaled to the screen width so the image keeps
                                    // its aspect ratio. Example: a 750x300 bitmap on a
                                    // 1080-pixel-wide screen gets 1080*300/750 = 432.
                                    int match_height = SysUtils.getWidth(getActivity()) * height / width;
                                    if (bannerImage != null){
                                        try {
                                            bannerImage.getLayoutParams().height = match_height;
                                            bannerImage.requestLayout();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //展示评论
                    if (4 == loadMode) {
                        showComments(fundCommentInfoList,true);
                    }else{
                        showComments(fundCommentInfoList,false);
                        pageIndex = 1;
                    }
                    pageIndex++;
                    // size is the server's total count. Once the adapter holds that many,
                    // load-more stops. Example: a total of 45 with pages of 20, 20 and 5 stops
                    // after the third page. A missing size parses to 0 and stops load-more at
                    // once.
                    int size = NumberUtils.parseIntOrDefault(commentBody.getSize(), 0);
                    if (adapter.getCount() >= size) {
                        refreshLayout.setNoMoreData(true);
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }
                } else {
                    HandleErrorMgr.handTradeErr(result.mErr, true);
                }
                // Also runs after an error, so a failed first load with no rows shows the
                // empty-state message.
                if (adapter == null || adapter.getCount() == 0) {
                    showMessageView("评论为空,抢个沙发吧~", ContextCompat.getDrawable(getActivity(), R.drawable.qa_face), 0);
                }
                break;
            case HANDLE_TYPE_PUBLISH:
                // 如果错误码是1 审核
                if (result.isSuccess() && result.mData != null) {
                    FundItemDiscussionListProto.FundItemDiscussionListProtoInfo resultData = (FundItemDiscussionListProto.FundItemDiscussionListProtoInfo) result.mData;
                    // Only response code "1" means the comment was accepted and waits for review.
                    // It shows a toast and refreshes page 1. Any other code shows the server's
                    // message.
                    if (StringUtils.isEqual("1", resultData.getCommon().getResponseCode())) {
                        AppLog.showToast("提交成功，审核通过后即可对外展示");
                        requestComments(2);
                    } else {
                        showTips(resultData.getCommon().getResponseContent(), false);
                    }
                } else {
                    HandleErrorMgr.handTradeErr(result.mErr, true);
                }
                break;
            case HANDLE_TYPE_SOURCE:
                if (result.isSuccess() && result.mData != null) {
                    DiscussionSource source = (DiscussionSource) result.mData;
                    // An empty title leaves the source header hidden. The return ends the handler
                    // for this response only.
                    if (StringUtils.isEmpty(source.getTitle())) {
                        return;
                    }
                    // A known sub-source id replaces the one in the response before the header is
                    // filled.
                    if (!StringUtils.isEmpty(subSourceId)) {
                        source.setSubItemSource(subSourceId);
                    }
                    discussionSourceLayout.setVisibility(View.VISIBLE);
                    discussionSourceLayout.setData(source);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyBack(boolean stackTop) {
        // Each back press sets RESULT_OK with no data, so the caller can tell the list was
        // visited.
        getActivity().setResult(Activity.RESULT_OK,null);
        return super.onKeyBack(stackTop);
    }
}
