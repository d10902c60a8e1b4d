/*
 * Implements ICommonProvider by routing to H5 pages, the comment list page and the information
 * favorites helpers. Most methods take a payload either as a typed object or as JSON, parse it
 * with GsonUtils, and pass the fields on in a Bundle or to InfoHelper. The WebView handlers read
 * params and a callback name from a ParamsMessage in msg.obj and report back by calling that
 * JavaScript callback. Parse failures in the comment handlers and in toggleCollect are caught and
 * only printed, so the page gets no reply in that case.
 */
package com.evlavo.fund.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.google.gson.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.Navigator;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.enums.RiskLevel2;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.TaskRunner;
import com.evlavo.fund.common.comment.CommentLauncher;
import com.evlavo.fund.common.entity.FundCommentActionBean;
import com.evlavo.fund.common.information.InfoHelper;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.CollectionBean;
import com.evlavo.fund.user.entity.FundInfoItem;
import com.evlavo.fund.user.entity.NewMsgCommentInfo;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.router.provider.ICommonProvider;

import html5.WebViewUtils;
import html5.action.HandleCallbackHelper;
import html5.action.ParamsMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommonProvider implements ICommonProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public void openHelpPage(Activity activity) {
        // Opens the help page by its H5 key, with no extra data.
        H5Navigator.startPage(activity, "HELP_NEW", null, "h5");
    }

    @Override
    public void routeTo(Object fragOrActivity, String url, Object obj, String title, Object... parentThreadCallbacks) {
        // Passes every argument, including the extra callbacks, to H5Navigator as given.
        H5Navigator.startPage(fragOrActivity, url, obj, title, parentThreadCallbacks);
    }

    @Override
    public void updateCollectList(Object favoriteBeans) {
        // The argument must be a List of FundInfoItem; this unchecked cast is not verified here.
        InfoHelper.addCollectionsSilently((List<FundInfoItem>) favoriteBeans);
    }

    @Override
    public void openCommentList(Object fragment, Object commentInfoObj) {
        // Accepts either a Comment object or a JSON string of FundCommentActionBean; any other
        // type does nothing.
        if (commentInfoObj instanceof NewMsgCommentInfo.Comment) {
            NewMsgCommentInfo.Comment commentInfo = (NewMsgCommentInfo.Comment) commentInfoObj;
            Bundle bundle =
                    BundleBuilder.create(
                            "全部评论",
                            "IT_ID", commentInfo.getItemId(),
                            "IT_TYPE", commentInfo.getItemsource(),
                            "KEY_THEME", commentInfo.getTheme());
            // For audio comments the sub item source is sent as a type; for all others it is sent
            // as an ID.
            if (StringUtils.isEqual((Object) commentInfo.getItemsource(), (Object) RiskLevel2.CommentType.COMMENT_TYPE_SM_AUDIO.getCode())) {
                bundle.putString("KEY_SUBSOURCE_TYPE", commentInfo.getSubItemSource());
            } else {
                bundle.putString("KEY_SUBSOURCE_ID", commentInfo.getSubItemSource());
            }

            RouterHelper.launchFrag(fragment, "/common/FragCommentListNew", bundle);
        } else if (commentInfoObj instanceof String) {
            try {
                // Parse or routing errors on the JSON path are printed, and the page is not
                // opened.
                FundCommentActionBean actionBean = GsonUtils.toObj((String) commentInfoObj, FundCommentActionBean.class);
                // Theme falls back to title when absent; this route passes request code 32, while
                // the Comment route passes none.
                RouterHelper.launchFrag(fragment, "/common/FragCommentListNew",
                        BundleBuilder.create(
                                "全部评论",
                                "IT_ID", actionBean.getContentId(),
                                "IT_TYPE", actionBean.getSourceId(),
                                "KEY_THEME", actionBean.getTheme() == null ? actionBean.getTitle() : actionBean.getTheme(),
                                "KEY_SUBSOURCE_ID", actionBean.getSubSourceId(),
                                "KEY_REPLY_COMMENT_ID", actionBean.getReplyCommentId(),
                                "KEY_SUBSOURCE_TYPE", actionBean.getSubSourceType()),
                        32);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String resolveTransformCode(String code, int tabType) {
        int type;
        // Every branch yields tabType itself (for example, 3 stays 3), so the code and tab type
        // reach buildDetailUrl unchanged.
        if (tabType == 1) {
            type = 1;
        } else if (tabType == 2) {
            type = 2;
        } else {
            type = tabType;
        }

        return InfoHelper.buildDetailUrl(code, type);
    }

    @Override
    public void handleCommentSubmit(Fragment fragment, String msg, WebView webView, Object paramsObject) {

        FundCommentActionBean actionBean = null;
        try {
            // msg must be FundCommentActionBean JSON and fragment must be an AbsHbFrag; failures
            // are only printed.
            actionBean = GsonUtils.toObj(msg, FundCommentActionBean.class);

            CommentLauncher.launch((AbsHbFrag) fragment, actionBean, new CommentLauncher.CommentCallback() {
                @Override
                public void onCommentSubmitted(String title) {
                    AppLog.showToast("提交成功，审核通过后即可对外展示");
                    // After a submission, the toast shows and the page's callback is called with
                    // no arguments; paramsObject must be a ParamsMessage.
                    WebViewUtils.callJs(webView, ((ParamsMessage) paramsObject).getCallback(), new String[0]);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openCommentFromMessage(Message msg, Fragment fragment) {
        // msg.obj must be a ParamsMessage; a different type throws before the try block.
        ParamsMessage msgObj = (ParamsMessage) msg.obj;
        try {
            FundCommentActionBean actionBean = GsonUtils.toObj(msgObj.getParams(), FundCommentActionBean.class);

            // Opens the same comment list as the JSON path of openCommentList, with the same
            // request code 32.
            RouterHelper.launchFrag(fragment,
                    "/common/FragCommentListNew",
                    BundleBuilder.create(
                            "全部评论",
                            "IT_ID", actionBean.getContentId(),
                            "IT_TYPE", actionBean.getSourceId(),
                            "KEY_THEME", actionBean.getTheme() == null ? actionBean.getTitle() : actionBean.getTheme(),
                            "KEY_SUBSOURCE_ID", actionBean.getSubSourceId(),
                            "KEY_REPLY_COMMENT_ID", actionBean.getReplyCommentId(),
                            "KEY_SUBSOURCE_TYPE", actionBean.getSubSourceType()),
                    32);
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.logTagged("WebViewUtils", "handleComments--》参数解析错误");
        }
    }

    @Override
    public void toggleCollect(Message msg, Fragment fragment, WebView webView) {
        // Nothing is sent back when the message carries no payload.
        if (msg.obj == null) {
            return;
        }

        // A logged-out user is sent to navigation target 128 instead, and the page gets no
        // callback.
        if (UserCache.getCurrentUser().isLogined()) {

            ParamsMessage msgObj = (ParamsMessage) msg.obj;
            String params = msgObj.getParams();
            String callback = msgObj.getCallback();

            // Empty params are ignored without a callback.
            if (!StringUtils.isEmpty(params)) {
                try {
                    final FundInfoItem infoItem = GsonUtils.toObj(params, FundInfoItem.class);
                    // Author info is filled on the calling thread; the favorite change itself runs
                    // on TaskRunner.
                    InfoHelper.fillAuthorInfo(infoItem);
                    TaskRunner.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            if (infoItem != null) {
                                // actionType "1" adds the item. Any other value goes through
                                // addCollections with a one-item list and shows the cancel toast
                                // on success.
                                if (StringUtils.isEqual((Object) "1", (Object) infoItem.getActionType())) {
                                    //收藏
                                    InfoHelper.addCollection(infoItem, new InfoHelper.OnResultListener() {
                                        @Override
                                        public void onResult(boolean result) {
                                            if (result) {
                                                // Callback code 0 signals success and 3 signals
                                                // failure, in both branches.
                                                HandleCallbackHelper.callJsFunc(0, null, callback, webView, null);
                                                AppLog.showToast("收藏成功");
                                            } else {
                                                HandleCallbackHelper.callJsFunc(3, null, callback, webView, null);
                                            }
                                        }
                                    });
                                } else {
                                    List<FundInfoItem> favoriteBeanList = new ArrayList<>(1);
                                    favoriteBeanList.add(infoItem);
                                    InfoHelper.addCollections(favoriteBeanList, new InfoHelper.OnResultListener() {
                                        @Override
                                        public void onResult(boolean result) {
                                            if (result) {
                                                HandleCallbackHelper.callJsFunc(0, null, callback, webView, null);
                                                AppLog.showToast("取消收藏");
                                            } else {
                                                HandleCallbackHelper.callJsFunc(3, null, callback, webView, null);
                                            }
                                        }
                                    });
                                }

                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            //登录
            Navigator.with(fragment).navigate(128);
        }
    }

    @Override
    public void queryCollectStatus(Message msg, WebView webView) {
        if (msg.obj == null) {
            return;
        }
        ParamsMessage obj = (ParamsMessage) msg.obj;

        final String params = obj.getParams();
        final String callback = obj.getCallback();

        // params is parsed as a JSON array of CollectionBean; a null or empty result sends no
        // callback.
        List<CollectionBean> collections = GsonUtils.toObj(params, new TypeToken<List<CollectionBean>>() {
        }.getType());
        if (collections != null && collections.size() > 0) {
            // Only the first entry is checked; the rest are ignored.
            final CollectionBean collection = collections.get(0);
            InfoHelper.queryCollectionStatus(collection.getItemId(), collection.getSourceType(), new InfoHelper.OnResultListener() {
                @Override
                public void onResult(boolean result) {
                    ArrayList<CollectionBean> collectedList = new ArrayList<>();
                    if (result) {
                        collectedList.add(collection);
                    }
                    // Replies with code 0 and a "collected" list that holds the item if it is
                    // favorited, or is empty if not.
                    HashMap<String, Object> stringStringHashMap = new HashMap<>();
                    stringStringHashMap.put("collected", collectedList);
                    HandleCallbackHelper.callJsFunc(0, null, callback, webView, stringStringHashMap);
                }
            });
        }

    }
}
