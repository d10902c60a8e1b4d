/*
 * Turns share requests from native screens and H5 pages into share dialogs, then into per-platform
 * share calls. Dialog entry points build share items through the app's share data factory and open
 * ShareDialog or ShareSwitchDialog on a live Activity. share() then sends one item to the channel
 * chosen by a numeric code (1 WeChat, 2 Moments, 3 Weibo, 4 system chooser, 5 QQ, 6 QQ zone, 7
 * copy link, 8 screenshot, 9 WW), mostly through UmengShareHelper. toAppPlatform and
 * toPlatformName convert between H5 platform names and these codes. The singleton keeps state
 * across calls: the static source tag for reports, a screenshot QR flag set while parsing H5 data,
 * and a weakly held bitmap that dialog methods store and the next share() call consumes.
 */
package com.evlavo.share;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.GsonUtils;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.compont.MessageCenter;
import com.evlavo.lib.interfaces.IShareHelper;
import com.evlavo.lib.interfaces.ShareCallback;
import com.evlavo.lib.interfaces.SharePlatformCallback;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.BitmapUtils2;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.permission.PermissionManager;
import com.evlavo.router.core.RouterManager;
import com.evlavo.share.entity.FloatSwitchEntity;
import com.evlavo.share.entity.H5SwitchShareEntity;
import com.evlavo.share.entity.ShareBean;
import com.evlavo.share.entity.ShareItem;
import com.evlavo.share.entity.ShareMsg;
import com.evlavo.share.entity.ShareMsgFloat;
import com.umeng.R;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONTokener;

/**
 * 友盟分享接口(单例)在多种类型分享方式中，进行分享的逻辑处理
 * <p>
 * {@link #showShareDialog(Context, Object, List, ShareCallback, String)} 显示通用分享弹出框<br>
 * {@link #share(Context, int, String, String, String, Object, ShareCallback, String)} 分享到指定平台<br>
 * {@link #shareFromJson(Context, String, ShareCallback)} 显示经典和js调用的分享方式
 */
public class ShareHelper implements IShareHelper {

    /**
     * ShareHelper 持有者 创建单例用
     */
    private static class SingletonHolder {
        /**
         * Created the first time getInstance() touches SingletonHolder; JVM class initialization
         * runs once, so every caller gets this one instance without explicit locking.
         */
        private static ShareHelper instance = new ShareHelper();
    }

    /**
     * 单例模式
     *
     * @return
     */
    public static ShareHelper getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 主题分享上报的来源标识, "0" 时不上报
     */
    public static String source = "0";

    /**
     * 描述：分享上报类型.
     *
     * @param context
     */
    private void reportSubjectShareSucceed(Context context) {
        // source is a public static field written from outside; while it holds "0" no
        // subject-share events are sent, e.g. source "5" sends SUCCEED_SUBJECT_SHARE_INFO with
        // from=5.
        if ("0".equals(source)) {
            return;
        }
        trackEvent(context, "SUCCEED_SUBJECT_SHARE_INFO", "from", source);
    }

    /**
     * 主题分享渠道上报
     *
     * @param channel 1：微信 2：朋友圈
     */
    private void reportSubjectShareChannel(Context context, int channel) {
        if ("0".equals(source)) {
            return;
        }
        // Only channels 1 and 2 have event names; any other channel leaves channelStr null and
        // nothing is tracked.
        String channelStr = null;
        if (1 == channel) {
            channelStr = "SUBJECT_SHARE_WEIXIN";
        } else if (2 == channel) {
            channelStr = "SUBJECT_SHARE_PYQUAN";
        }
        if (null != channelStr) {
            trackEvent(context, channelStr, "from", source);
        }
    }

    /**
     * The varargs are passed on as alternating key and value strings, e.g. ("from", fromSource,
     * "channel", "微信") in share().
     */
    protected void trackEvent(Context context, String event, String... params) {
        GlobalApp.getApp().getAnalyticsHelper().onEvent(context, event, params);
    }

    /**
     * 截图分享时是否需要显示二维码的标识
     */
    private boolean isViewQrcode;

    /**
     * Read by share() for code 8, which hands it to the callback; shareFromH5 resets it and sets
     * it while converting screenshot entries.
     */
    public boolean getQrCodeRequired() {
        return isViewQrcode;
    }

    public void setQrCodeRequired(boolean qrcode) {
        isViewQrcode = qrcode;
    }

    /**
     * 分享图片的Bitmap弱引用
     */
    private WeakReference<Bitmap> bitmapRef;

    /**
     * Private so the instance held by SingletonHolder is the only one.
     */
    private ShareHelper() {

    }

    /**
     * 配置友盟分享所需的参数
     *
     * @param qqAppIdAndKey QQ中申请的appid和key的字符数组
     * @param wxAppIdAndKey 微信中申请的appid和key的字符数组
     */
    @Override
    public void configure(String[] qqAppIdAndKey, String[] wxAppIdAndKey) {
        // Both arrays must exist and hold at least an id and a key, otherwise the call returns
        // silently without configuring anything; only indexes 0 and 1 are read, extra entries are
        // ignored.
        if (null == qqAppIdAndKey || qqAppIdAndKey.length < 2 || null == wxAppIdAndKey || wxAppIdAndKey.length < 2) {
            return;
        }
        UmengShareHelper.getInstance().configure(qqAppIdAndKey[0], qqAppIdAndKey[1], wxAppIdAndKey[0], wxAppIdAndKey[1]);
    }

    /**
     * FundApp's form of {@link #configure(String[], String[])}: the one key pair serves QQ and WeChat.
     */
    public void init(String key, String secret) {
        // The same key and secret go to both QQ and WeChat, so both platforms get identical
        // credentials.
        configure(new String[]{key, secret}, new String[]{key, secret});
    }

    /**
     * 带默认分享类型的通用分享弹出框
     *
     * @param cx 用于启动分析窗口
     * @param item 分享数据列表的查询 检索参数或者分享数据实体
     * @param callBack 分享成功或失败的回调用于提示 (可选)
     * @param from 分享来源标识用于投资日记中的上报
     */
    @Override
    public void showShareDialog(Context cx, Object item, ShareCallback callBack, String from) {
        // The null switch list selects the List overload, which sends the subject-share report
        // before building the dialog.
        showShareDialog(cx, item, null, callBack, from);
    }

    /**
     * 带默认分享类型的通用分享弹出框
     *
     * @param cx        用于启动分析窗口
     * @param item      分享数据列表的查询 检索参数或者分享数据实体
     * @param embedCb   分享平台选中的回调
     * @param callBack  分享成功或失败的回调用于提示 (可选)
     * @param from      分享来源标识用于投资日记中的上报
     */
    @Override
    public void showShareDialogWithCallback(Context cx, Object item, SharePlatformCallback embedCb, ShareCallback callBack, String from) {
        // The null selects the six-argument overload below, so the subject-share report also fires
        // on this path.
        showShareDialogWithCallback(cx, item, null, embedCb, callBack, from);
    }

    @Override
    public void showShareDialogWithBitmap(Context cx, Object item, ShareCallback callBack, String from, Bitmap bm, int type) {
        // The bitmap is held only weakly and only until the next share() call clears it; if it is
        // collected first, share() falls back to its default thumbnail. This path goes straight to
        // showTypedShareDialog, so no subject-share report is sent.
        if (null != bm) {
            bitmapRef = new WeakReference<>(bm);
        }
        showShareDialogForType(cx, item, null, callBack, from, TYPE_DIALOG_COMMON);
    }

    @Override
    public void showSwitchShareDialog(Context cx, Object item, Object switchType, ShareCallback callBack, String from, Bitmap bm, int type) {
        if (null != bm) {
            bitmapRef = new WeakReference<>(bm);
        }
        List<FloatSwitchEntity> switchItems = null;
        try {
            // Any non-List switchType, including null, leaves switchItems null and the switch
            // dialog is built without switch entries; only the List type is tested, not its
            // elements.
            if (switchType instanceof List) {
                switchItems = (List<FloatSwitchEntity>) switchType;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        showTypedShareDialog(cx, item, switchItems, null, callBack, from, TYPE_DIALOG_COMMON);
    }

    /**
     * 模板设置的分享弹出框
     *
     * @param cx             用于启动分析窗口
     * @param item           分享数据列表的查询 检索参数或者分享数据实体
     * @param callBack       分享成功或失败的回调用于提示 (可选)
     * @param from           分享来源标识用于投资日记中的上报
     * @param shareTypeTemp  设置的模板类型标识 不设置或者错误会设置默认模板
     */
    @Override
    public void showTemplateShareDialog(Context cx, Object item, ShareCallback callBack, String from, Bitmap bm,
            String shareTypeTemp) {
        // Stores the bitmap for the next share() call, then opens the dialog for the given
        // template without the subject-share report.
        if (null != bm) {
            bitmapRef = new WeakReference<>(bm);
        }
        showTypedShareDialog(cx, item, null, null, callBack, from, shareTypeTemp);
    }

    /**
     * 模板设置的分享弹出框
     *
     * @param cx            用于启动分析窗口
     * @param item          分享数据列表的查询 检索参数或者分享数据实体
     * @param callBack      分享成功或失败的回调用于提示 (可选)
     * @param from          分享来源标识用于投资日记中的上报
     * @param shareTypeTemp 设置的模板类型标识 不设置或者错误会设置默认模板
     */
    @Override
    public void showTemplateShareDialog(Context cx, Object item, ShareCallback callBack, String from, String shareTypeTemp) {
        showTypedShareDialog(cx, item, null, null, callBack, from, shareTypeTemp);
    }

    /**
     * Template identifiers compared in showTypedShareDialog; only TYPE_DIALOG_VIDEO selects
     * ShareDialog.
     */
    private static final String TYPE_DIALOG_COMMON  ="TYPE_DIALOG_COMMON"; // 通用
    private static final String TYPE_DIALOG_VIDEO  ="TYPE_DIALOG_VIDEO";// 视频

    /**
     * 带可选项的分享弹出框分享在友盟分析窗口
     *
     * @param cx           用于启动分析窗口
     * @param item         分享数据列表的查询 检索参数或者分享数据实体
     * @param callBack     分享成功或失败的回调用于提示 (可选)
     * @param from         分享来源标识用于投资日记中的上报
     * @param shareTypeTemp 设置的模板类型标识 不设置或者错误会设置默认模板
     */
    private void showShareDialogForType(Context cx, Object item, SharePlatformCallback embedCb,
                                        ShareCallback callBack, String from, String shareTypeTemp) {
        showTypedShareDialog(cx, item, null, embedCb, callBack, from, shareTypeTemp);
    }

    /**
     * 带默认分享类型的通用分享弹出框
     *
     * @param cx       用于启动分析窗口
     * @param item     分享数据列表的查询 检索参数或者分享数据实体
     * @param callBack 分享成功或失败的回调用于提示 (可选)
     * @param from     分享来源标识用于投资日记中的上报
     */
    public void showShareDialogWithCallback(Context cx, Object item, List<FloatSwitchEntity> switchList, SharePlatformCallback embedCb,
                                            ShareCallback callBack, String from) {
        //上报主题分享的成功
        reportSubjectShareSucceed(cx);
        // The report is sent when the dialog is requested, before the user picks a platform and
        // even if the dialog later bails out.
        showTypedShareDialog(cx, item, switchList, embedCb, callBack, from, TYPE_DIALOG_COMMON);
    }

    /**
     * 带默认分享类型的通用分享弹出框
     *
     * @param cx       用于启动分析窗口
     * @param item     分享数据列表的查询 检索参数或者分享数据实体
     * @param callBack 分享成功或失败的回调用于提示 (可选)
     * @param from     分享来源标识用于投资日记中的上报
     */
    public void showShareDialog(Context cx, Object item, List<FloatSwitchEntity> switchList, ShareCallback callBack, String from) {
        //上报主题分享的成功
        reportSubjectShareSucceed(cx);
        showTypedShareDialog(cx, item, switchList, null, callBack, from, TYPE_DIALOG_COMMON);
    }

    /**
     * 带可选项的分享弹出框分享在友盟分析窗口
     *
     * @param cx           用于启动分析窗口
     * @param item         分享数据列表的查询 检索参数或者分享数据实体
     * @param callBack     分享成功或失败的回调用于提示 (可选)
     * @param from         分享来源标识用于投资日记中的上报
     * @param shareTypeTemp 设置的模板类型标识 不设置或者错误会设置默认模板
     */
    private void showTypedShareDialog(Context cx, Object item, List<FloatSwitchEntity> switchList, SharePlatformCallback embedCb,
                                      ShareCallback callBack, String from, String shareTypeTemp) {
        // The factory turns item, for example the ShareMsg list built by shareFromH5 or the
        // ShareBean from shareFromJson, into dialog items; a null result aborts before the context
        // is even checked.
        List<ShareItem> shareMsgList = GlobalApp.getApp().getShareDataFactory().createShareList(item);
        if (null == shareMsgList) {
            return;
        }
        // Dialogs need a live Activity window; an application context or a finishing Activity
        // makes the call a silent no-op.
        if (null == cx || !(cx instanceof Activity) || ((Activity) cx).isFinishing()) {
            return;
        }
        Dialog dialog;
        // A null shareTypeTemp is treated as the common type.
        // Any unknown value falls to the common switch dialog.
        switch (null == shareTypeTemp ? TYPE_DIALOG_COMMON : shareTypeTemp) {
            case TYPE_DIALOG_VIDEO:
                // The video dialog takes neither the switch list nor the platform callback, so
                // those arguments are dropped on this branch.
                dialog = new ShareDialog(cx, shareMsgList, callBack, from);
                break;
            default:
                dialog = new ShareSwitchDialog(cx, shareMsgList, switchList, callBack,embedCb, from);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 分享处理的逻辑类
     *
     * @param cx          用于启动分析窗口
     * @param json        H5通过JS桥接的分享数据
     * @param cb          分享成功或失败的回调用于提示 (可选)
     * @param from        分享来源标识用于投资日记中的上报
     * @param sendDirect  H5要求点击后，直接分享
     * @param ck          可选项分享点击回调(可选)
     */
    @Override
    public void shareFromH5(Context cx, String json, boolean sendDirect, SharePlatformCallback ck, ShareCallback cb,
            String from) {
        try {
            // nextValue decides the payload shape: a JSON array is a plain list of share entries,
            // anything else is parsed as an H5SwitchShareEntity carrying entries plus switch
            // items.
            Object obj = new JSONTokener(json).nextValue();
            ArrayList<ShareMsg> shareMsgList;
            String isCheckClickSocial = "";
            // Reset so a QR flag left by an earlier payload does not leak into this one; each
            // screenshot entry overwrites it, so the last screenshot entry in the list wins.
            setQrCodeRequired(false);
            if (obj instanceof JSONArray) {
                List<ShareMsgFloat> list = GsonUtils.toObj(json, new TypeToken<List<ShareMsgFloat>>() {
                }.getType());
                shareMsgList = new ArrayList<>();
                if (null != list) {
                    for (ShareMsgFloat shareMsgFloat : list) {
                        ShareMsg shareMsg = new ShareMsg();
                        shareMsg.setShareTitle(shareMsgFloat.getTitle());
                        // Screenshot entries carry the screenshot URL as content, falling back to
                        // linkurl when it is empty; e.g. screenShotUrl "" and linkurl "u" gives
                        // content "u".
                        if (TextUtils.equals("screenShot", shareMsgFloat.getPlatform())) {
                            shareMsg.setShareContent(
                                    TextUtils.isEmpty(shareMsgFloat.getScreenShotUrl()) ? shareMsgFloat.getLinkurl() : shareMsgFloat.getScreenShotUrl());
                            setQrCodeRequired(TextUtils.equals("1", shareMsgFloat.getNeedQRCode()));
                        } else {
                            shareMsg.setShareContent(shareMsgFloat.getLinkurl());
                        }
                        shareMsg.setShareDesc(shareMsgFloat.getDesc());
                        shareMsg.setShareIcon(shareMsgFloat.getIcon());
                        // 转换为APP的平台定义
                        shareMsg.setPlatType(toAppPlatform(shareMsgFloat.getPlatform()));
                        shareMsgList.add(shareMsg);
                    }
                    // With sendDirect the converted list goes out through MessageCenter under key
                    // IT_ENTITY and no dialog opens; ck, cb and from are not used on this path.
                    if (sendDirect) {
                        Bundle arg = new Bundle();
                        arg.putParcelableArrayList("IT_ENTITY", shareMsgList);
                        MessageCenter.getInstance(null).sendMessage(137, arg);
                        return;
                    } else {
                        // Only the first entry's callbackflag counts; an empty list or a missing
                        // flag gives "" and thus the plain dialog.
                        isCheckClickSocial =
                                list.isEmpty() ? "" : TextUtils.isEmpty(list.get(0).getCallbackflag()) ? "" : list.get(0).getCallbackflag();
                    }
                }
                // Flag "1" routes through the overload that carries ck; otherwise ck is ignored. A
                // null list from Gson still reaches here with an empty shareMsgList.
                if (TextUtils.equals("1", isCheckClickSocial)) {
                    this.showShareDialogWithCallback(cx, shareMsgList, ck, cb, from);
                } else {
                    this.showShareDialog(cx, shareMsgList, cb, from);
                }
            } else {
                // Object payloads keep their switchLists, which both dialogs below receive; a null
                // parse result ends the call with nothing shown.
                H5SwitchShareEntity switchShareEntity = GsonUtils.toObj(json, H5SwitchShareEntity.class);
                if (switchShareEntity == null) {
                    return;
                }
                List<ShareMsgFloat> list = switchShareEntity.getShareInfos();
                shareMsgList = new ArrayList<>();
                if (null != list) {
                    for (ShareMsgFloat shareMsgFloat : list) {
                        ShareMsg shareMsg = new ShareMsg();
                        shareMsg.setShareTitle(shareMsgFloat.getTitle());
                        if (TextUtils.equals("screenShot", shareMsgFloat.getPlatform())) {
                            shareMsg.setShareContent(
                                    TextUtils.isEmpty(shareMsgFloat.getScreenShotUrl()) ? shareMsgFloat.getLinkurl() : shareMsgFloat.getScreenShotUrl());
                            setQrCodeRequired(TextUtils.equals("1", shareMsgFloat.getNeedQRCode()));
                        } else {
                            shareMsg.setShareContent(shareMsgFloat.getLinkurl());
                        }
                        shareMsg.setShareDesc(shareMsgFloat.getDesc());
                        shareMsg.setShareIcon(shareMsgFloat.getIcon());
                        // 转换为APP的平台定义
                        shareMsg.setPlatType(toAppPlatform(shareMsgFloat.getPlatform()));
                        shareMsgList.add(shareMsg);
                    }
                    if (sendDirect) {
                        Bundle arg = new Bundle();
                        arg.putParcelableArrayList("IT_ENTITY", shareMsgList);
                        MessageCenter.getInstance(null).sendMessage(137, arg);
                        return;
                    } else {
                        isCheckClickSocial =
                            list.isEmpty() ? "" : TextUtils.isEmpty(list.get(0).getCallbackflag()) ? "" : list.get(0).getCallbackflag();
                    }

                }

                if (TextUtils.equals("1", isCheckClickSocial)) {
                    // The List overloads are called directly here, and they too send the
                    // subject-share report before opening the dialog.
                    showShareDialogWithCallback(cx,shareMsgList, switchShareEntity.getSwitchLists(), ck, cb, from);
                } else {
                    showShareDialog(cx,shareMsgList, switchShareEntity.getSwitchLists(), cb, from);
                }
            }
        } catch (Exception e) {
            // Any exception from parsing, conversion or dialog creation ends up here and is only
            // printed, so a malformed payload shows nothing and no callback is invoked.
            e.printStackTrace();
        }
    }

    /**
     * 分享处理的逻辑类
     *
     * @param cx  用于启动分析窗口
     * @param obj H5通过JS桥接的分享数据
     * @param cb  分享成功或失败的回调用于提示 (可选)
     */
    @Override
    public void shareFromJson(Context cx, String obj, ShareCallback cb) {
        ShareBean sb = null;
        try {
            // A ShareBean parse is tried first; if it throws JsonSyntaxException or yields null,
            // the same string is retried as a list of ShareMsg.
            sb = GsonUtils.toObj(obj, ShareBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (null != sb) {
            // Both successful branches tag the report source as "通用WEB".
            showShareDialog(cx, sb, cb, "通用WEB");
        } else {
            ArrayList<ShareMsg> shareList = null;
            try {
                shareList = GsonUtils.toObj(obj, new TypeToken<List<ShareMsg>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            if (null != shareList) {
                showShareDialog(cx, shareList, cb, "通用WEB");
            } else {
                // Shown only when neither the bean shape nor the list shape could be read.
                AppLog.showToast("分享数据异常");
            }
        }
    }

    /**
     * 分享到指定渠道的方法
     *
     * @param cx          用于启动分析窗口
     * @param type        分享渠道通过配置文件提供的常量
     * @param title       分享标题
     * @param desc        分享正文
     * @param linkUrl     分享链接(可选)
     * @param thumb       分享图片可以是{@link File},{@link Bitmap},{@link Integer}
     * @param shareListener 分享成功或失败的回调用于提示
     * @param fromSource  分享来源标识用于投资日记中的上报
     */
    @Override
    public void share(final Context cx, int type, String title, String desc, String linkUrl, Object thumb,
                    ShareCallback shareListener, String fromSource) {
        AppLog.logTagged("ShareHelper", "share() called with: cx = [" + cx + "], which = [" + type + "], " +
                "title = [" + title + "], content = [" + desc + "], contentUrl = [" + linkUrl + "], bmp = [" + thumb + "], " +
                "shareListener = [" + shareListener + "], fromSource = [" + fromSource + "]");
        // An empty thumb, meaning null or the empty string, is replaced by the bitmap a dialog
        // method stored, if it has not been garbage collected yet.
        if (thumb == null || "".equals(thumb)) {
            if (null != bitmapRef && null != bitmapRef.get()) {
                thumb = bitmapRef.get();
            }

        }
        // 没有图片且不是分享到微博时使用应用图标
        final Object shareThumb = (thumb == null || "".equals(thumb)) && type != 3
                ? BitmapUtils2.toGrayscale(BitmapFactory.decodeResource(cx.getResources(), R.drawable.ic_launcher)) : thumb;
        // Without a caller callback a default one toasts success, turns errors into install-aware
        // toasts through handleShareError (casting cx to Activity) and ignores cancel.
        if (null == shareListener) {
            shareListener = new ShareCallback() {
                @Override
                public void onSuccess(int type, Object... extra) {
                    AppLog.showToast("分享成功");
                }

                @Override
                public void onError(int type) {
                    handleShareError((Activity) cx, type);

                }

                @Override
                public void onCancel(int type) {

                }
            };
        }
        switch (type) {
            case 1: // 微信
                UmengShareHelper.getInstance().shareToWeixin((Activity) cx, title, desc, linkUrl, shareThumb, shareListener);
                trackEvent(cx, "SHARE_INFO", "from", fromSource, "channel", "微信");
                break;
            case 2: // 朋友圈
                // Moments content falls back to the title when desc is empty, e.g. title "A" and
                // desc "" shares "A".
                String circleShareContent = StringUtils.isEmpty(desc) ? title : desc;
                UmengShareHelper.getInstance().shareToWeixinCircle((Activity) cx, title, circleShareContent, linkUrl, shareThumb, shareListener);
                trackEvent(cx, "SHARE_INFO", "from", fromSource, "channel", "朋友圈");
                break;
            case 3: // 微博
                // The link is appended directly to the text, e.g. desc "Read " and link "u" gives
                // "Read u"; the same link also goes separately as targetUrl.
                String wbContent = StringUtils.isEmpty(linkUrl) ? desc : desc + linkUrl;
                UmengShareHelper.getInstance().shareToWeibo((Activity) cx, title, wbContent, linkUrl, shareThumb, shareListener);
                trackEvent(cx, "SHARE_INFO", "from", fromSource, "channel", "微博");
                break;
            case 4: // 系统分享
                // The chooser gets the joined text and the thumb; no callback is invoked and no
                // SHARE_INFO event is tracked for this channel.
                String chooserText = StringUtils.isEmpty(linkUrl) ? desc : desc + linkUrl;
                UmengShareHelper.getInstance().shareWithChooser(cx, title, chooserText, shareThumb);
                break;
            case 5: // QQ
                // shareListener is reassigned above, so it is copied into a final local the
                // Runnable can capture; shareThumb is a final local for the same reason, since
                // thumb is reassigned too.
                final ShareCallback qqListener = shareListener;
                // The share runs inside a Runnable handed to the permission requester along with
                // storage-permission rationale texts, so it happens only when that requester runs
                // it; the tracking event below is sent right away either way.
                PermissionManager.getRequester().requestWithRationale(
                        cx,
                        new Runnable() {
                            @Override
                            public void run() {
                                UmengShareHelper.getInstance().shareToQQ((Activity) cx, title, desc, linkUrl, shareThumb, qqListener);
                            }
                        },
                        cx.getString(R.string.external_storage_and_permission_title),
                        cx.getString(R.string.external_storage_and_permission_content)+"\n\n设置路径:系统设置->好买基金->权限",
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                trackEvent(cx, "SHARE_INFO", "from", fromSource, "channel", "QQ");
                break;
            case 6: // QQ空间
                final ShareCallback qZoneListener = shareListener;
                PermissionManager.getRequester().requestWithRationale(
                        cx,
                        new Runnable() {
                            @Override
                            public void run() {
                                UmengShareHelper.getInstance().shareToQZone((Activity) cx, title, desc, linkUrl, shareThumb, qZoneListener);
                            }
                        },
                        cx.getString(R.string.external_storage_and_permission_title),
                        cx.getString(R.string.external_storage_and_permission_content)+"\n\n设置路径:系统设置->好买基金->权限",
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                trackEvent(cx, "SHARE_INFO", "from", fromSource, "channel", "QQ空间");
                break;
            case 7: // 复制链接
                // Copies linkUrl as a plain-text clip; the callback is never called, and the toast
                // appears only when the clipboard service exists.
                ClipboardManager cmManager = (ClipboardManager) GlobalApp.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
                if (null != cmManager) {
                    cmManager.setPrimaryClip(ClipData.newPlainText("evlavo_url", linkUrl));
                    AppLog.showToast("链接已复制");
                }
                break;
            case 9: // WW
                // The WW implementation is looked up through RouterManager at call time; no
                // callback or tracking event is used for this channel.
                IWWShare impl = RouterManager.getInstance().getService(IWWShare.class);
                impl.share((Activity) cx, title, desc, linkUrl, shareThumb);
                break;
            case 8: // 截图
                // Nothing is shared here: the callback receives code 8 with linkUrl and the QR
                // flag left by the last shareFromH5 call, leaving screenshot handling to it.
                shareListener.onSuccess(8,linkUrl,getQrCodeRequired());
                break;
            // Unknown codes do nothing here apart from the bitmap clearing below.
            default:
                break;
        }

        // The stored bitmap serves exactly one share() call of any type; clearing it keeps a later
        // share without its own thumb from reusing an image meant for an earlier dialog.
        if (null != bitmapRef) {
            bitmapRef = null;
        }
    }

    /**
     * 处理分享平台
     *
     * @param cx
     * @param platform
     */
    @Override
    public void handleShareError(Activity cx, int platform) {
        // Install status of both QQ and WeChat is queried up front, though each branch reads at
        // most one of them.
        boolean isQq = UMShareAPI.get(cx).isInstall(cx, SHARE_MEDIA.QQ);
        boolean isWx = UMShareAPI.get(cx).isInstall(cx, SHARE_MEDIA.WEIXIN);
        // Example: platform 2 with WeChat missing toasts "未安装微信客户端"; platform 5 with QQ installed
        // toasts "分享失败".
        switch (platform) {
            case 1:
            case 2:
                if (!isWx) {
                    AppLog.showToast("未安装微信客户端");
                } else {
                    AppLog.showToast("分享失败");
                }
                break;
            case 6:
            case 5:
                if (!isQq) {
                    AppLog.showToast("未安装QQ客户端");
                } else {
                    AppLog.showToast("分享失败");
                }
                break;
            default:
                AppLog.showToast("分享失败");
                break;
        }
    }

    /**
     * 分享平台的转换,将平台名称转换为APP的平台标识
     *
     * @param platform 平台名称
     * @return APP定义的平台标识
     */
    @Override
    public String toAppPlatform(String platform) {
        // Names map to the codes share() switches on; any unknown name maps to "0", which matches
        // no channel there, and no name maps to code 7.
        if (StringUtils.equals((Object) "wx", (Object) platform)) {
            return "1";
        } else if (StringUtils.equals((Object) "pyq", (Object) platform)) {
            return "2";
        } else if (StringUtils.equals((Object) "wb", (Object) platform)) {
            return "3";
        } else if (StringUtils.equals((Object) "dx", (Object) platform)) {
            return "4";
        } else if (StringUtils.equals((Object) "qq", (Object) platform)) {
            return "5";
        } else if (StringUtils.equals((Object) "qq_zone", (Object) platform)) {
            return "6";
        } else if (TextUtils.equals("ww", platform)) {
            return "9";
        } else if(TextUtils.equals("screenShot", platform)) {
            return "8";
        } else {
            return "0";
        }
    }

    /**
     * 分享平台的转换,将APP的平台标识转换为平台名称
     *
     * @param platform APP定义的平台标识
     * @return 平台名称
     */
    @Override
    public String toPlatformName(int platform) {
        // Inverse of toAppPlatform, e.g. 6 gives "qq_zone" and toAppPlatform("qq_zone") gives "6";
        // 7 and any other unmapped code give "0".
        if (1 == platform) {
            return "wx";
        } else if (2 == platform) {
            return "pyq";
        } else if (3 == platform) {
            return "wb";
        } else if (4 == platform) {
            return "dx";
        } else if (5 == platform) {
            return "qq";
        } else if (6 == platform) {
            return "qq_zone";
        } else if (9 == platform) {
             return "ww";
        }else if (8 == platform){
            return "screenShot";
        } else {
            return "0";
        }
    }

    @Override
    public void shareToPlatform(Context cx, int type, Object item, ShareCallback callBack, boolean direct) {
    }

    @Override
    public void shareBitmapToPlatform(Context cx, int type, Object item, boolean direct, String from, Bitmap bm) {
    }

    @Override
    public void shareFromH5(Context cx, String json, boolean sendDirect, ShareCallback cb, String from) {
    }
}
