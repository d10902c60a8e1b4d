package com.evlavo.fund.common.comment;

import android.app.Dialog;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginCallback;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.fund.common.R;
import com.evlavo.fund.common.entity.FundCommentActionBean;
import com.evlavo.fund.common.proto.FundItemDiscussionListProto;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.CustInf;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the shared comment input (CommentPopupDialog) for a piece of content and publishes what the
 * user writes through CommonRequests.addDiscussion. A logged-out user is sent to login and a user
 * without a nickname to the nickname page first. With useCache, text typed and then dismissed is
 * kept per content and reply target and put back the next time the input opens for it.
 */
public class CommentLauncher {

    /**
     * Passed as launch's useCache argument by callers that keep an unsent draft.
     */
    public static final boolean useCache = true;

    private static final int HANDLE_TYPE_PUBLISH = 1;

    private static final Map<String, String> drafts = new HashMap<>();

    /**
     * Told once a comment was accepted by the server (it may still await review).
     */
    public interface CommentCallback {
        void onCommentSubmitted(String content);
    }

    /**
     * A row's reply button: the row's view, the replied comment, its author and the hint to show.
     */
    public interface ReplyListener {
        void onReply(View view, String commentId, String commentAuthor, String commentHint);
    }

    /**
     * CommentPopupDialog's listener: the input container's screen position once laid out, the
     * publish button, and a dismissal without publishing.
     */
    public interface CommentDialogCallback {
        void onPosition(int[] position);

        void onSubmit(Dialog dialog, EditText inputText, TextView counterView);

        void onCancel();
    }

    public static void launch(Fragment fragment, FundCommentActionBean action, CommentCallback callback) {
        launch(fragment, action, callback, false, null, 0);
    }

    public static void launch(final Fragment fragment, final FundCommentActionBean action, final CommentCallback callback,
                              final boolean useCache, String hint, int maxLength) {
        if (fragment == null || fragment.getActivity() == null || action == null) {
            return;
        }
        if (!UserCache.getCurrentUser().isLogined()) {
            LoginNavigator.launchLogin(fragment, null, 0, (LoginCallback) null, 128);
            return;
        }
        if (StringUtils.isEmpty(UserCache.getNickName())) {
            RouterHelper.launchFragForResult(fragment, "/user/FragNicknameModify", BundleBuilder.create("设置昵称", "IT_ENTITY", ""), 3);
            return;
        }
        if (hint == null) {
            hint = StringUtils.isEmpty(action.getReplyUserName()) ? "写评论..." : "回复 " + action.getReplyUserName();
        }
        final String draftKey = action.getContentId() + "|" + action.getReplyCommentId();
        final CommentPopupDialog popup = CommentPopupDialog.getInstance();
        popup.setParams(hint, maxLength, new CommentDialogCallback() {
            @Override
            public void onPosition(int[] position) {
                EditText input = findInput(popup);
                String draft = drafts.get(draftKey);
                if (useCache && input != null && draft != null && input.length() == 0) {
                    input.setText(draft);
                    input.setSelection(input.length());
                }
            }

            @Override
            public void onSubmit(final Dialog dialog, EditText inputText, final TextView counterView) {
                final String content = inputText.getText().toString();
                if (StringUtils.isEmpty(content)) {
                    AppLog.showToast("评论不能为空");
                    return;
                }
                counterView.setEnabled(false);
                publish(action, content, new IReqNetFinished() {
                    @Override
                    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                        counterView.setEnabled(true);
                        if (result.isSuccess() && result.mData != null) {
                            FundItemDiscussionListProto.FundItemDiscussionListProtoInfo data =
                                    (FundItemDiscussionListProto.FundItemDiscussionListProtoInfo) result.mData;
                            // Response code "1": accepted, shown once reviewed.
                            if (StringUtils.isEqual("1", data.getCommon().getResponseCode())) {
                                drafts.remove(draftKey);
                                dialog.dismiss();
                                if (callback != null) {
                                    callback.onCommentSubmitted(content);
                                } else {
                                    AppLog.showToast("提交成功，审核通过后即可对外展示");
                                }
                            } else {
                                AppLog.showToast(data.getCommon().getResponseContent());
                            }
                        } else {
                            HandleErrorMgr.handTradeErr(result.mErr, true);
                        }
                    }
                });
            }

            @Override
            public void onCancel() {
                EditText input = findInput(popup);
                if (useCache && input != null) {
                    drafts.put(draftKey, input.getText().toString());
                }
            }
        }).show(fragment.getActivity().getSupportFragmentManager(), null);
    }

    /**
     * Opens the comment input for a reply inside a list: once the input is placed, the list scrolls
     * so the replied row ends just above it; the text is handed to the callback, which publishes it.
     */
    public static void showReplyWindow(Fragment fragment, final AbsListView listView, final View replyView, String hint,
                                       final CommentCallback callback) {
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        CommentPopupDialog.getInstance().setParams(hint, 0, new CommentDialogCallback() {
            @Override
            public void onPosition(int[] position) {
                if (listView == null || replyView == null) {
                    return;
                }
                int[] rowLocation = new int[2];
                replyView.getLocationOnScreen(rowLocation);
                int offset = rowLocation[1] + replyView.getHeight() - position[1];
                if (offset > 0) {
                    listView.smoothScrollBy(offset, 200);
                }
            }

            @Override
            public void onSubmit(Dialog dialog, EditText inputText, TextView counterView) {
                String content = inputText.getText().toString();
                dialog.dismiss();
                if (callback != null) {
                    callback.onCommentSubmitted(content);
                }
            }

            @Override
            public void onCancel() {
            }
        }).show(fragment.getActivity().getSupportFragmentManager(), null);
    }

    private static EditText findInput(CommentPopupDialog popup) {
        Dialog dialog = popup.getDialog();
        return dialog == null ? null : (EditText) dialog.findViewById(R.id.input_comment);
    }

    private static void publish(FundCommentActionBean action, String content, IReqNetFinished cb) {
        CustInf custInf = UserCache.getUserInf();
        String mobile = custInf == null ? null : custInf.getMobile();
        String theme = action.getTheme() == null ? action.getTitle() : action.getTheme();
        CommonRequests.addDiscussion(action.getContentId(), content, mobile, UserCache.getCurrentUser().getHboneNo(),
                UserCache.getUserName(), UserCache.getNickName(), action.getReplyCommentId(), action.getReplyUserName(),
                action.getSourceId(), action.getSubSourceId(), action.getSubSourceType(), theme, "1", "20",
                HANDLE_TYPE_PUBLISH, cb);
    }
}
