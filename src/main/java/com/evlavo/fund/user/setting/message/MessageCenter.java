package com.evlavo.fund.user.setting.message;

import android.content.SharedPreferences;

import com.google.gson.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.evlavo.fund.base.rx.NetRequestHelper;
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.MsgTypeBean;
import com.evlavo.fund.user.entity.NewMsgBean;
import com.evlavo.fund.user.entity.NewMsgHtDot;
import com.evlavo.fund.user.entity.NewMsgInfo;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.StringUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The user's message centre: loads the message types with their unread counts, the interaction marks
 * (comment replies, net value updates, questions, questionnaires) and the newest unread messages, and
 * keeps, per user, the unread counts, the newest messages (as JSON, for the home page's popup) and the
 * ids of the messages already shown as a popup.
 */
public class MessageCenter {

    /** Request keys of the three loads (resolved through the cgi table like every other key). */
    public static final String KEY_MSG_TYPE_LIST = "MEMBER_MSGTYPELIST";
    public static final String KEY_MSG_HT_DOT = "MEMBER_MSGHTDOT";
    public static final String KEY_USER_MSG_SIZE = "MEMBER_QUERYUSERMSGSIZE";

    private static final String SF_MSG_TYPES = "SF_MSG_TYPES_";
    private static final String SF_MSG_CACHE = "SF_MSG_CACHE_";
    private static final String SF_MSG_TOAST_IDS = "SF_MSG_TOAST_IDS_";

    /** What a load brings: null for a list that was not asked for or could not be loaded. */
    public interface MessageCallback {
        void onMessagesLoaded(List<MsgTypeBean> msgTypes, List<NewMsgHtDot> dots, List<NewMsgBean> newest);
    }

    /** Reply of the message type list. */
    public static class MsgTypeReply extends AbsNormalBody {
        public List<MsgTypeBean> dataList;
    }

    /** Reply of the interaction marks. */
    public static class HtDotReply extends AbsNormalBody {
        public List<NewMsgHtDot> dataList;
    }

    /**
     * Loads the message types (always; their unread counts are stored for the red dots), the
     * interaction marks when withDots, and the newest unread messages when withNewest, then calls back
     * once on the main thread. A logged-out user has no messages: the callback gets three nulls.
     */
    public void requestMessages(boolean withNewest, boolean withDots, final MessageCallback callback) {
        if (!UserCache.getCurrentUser().isLogined()) {
            callback.onMessagesLoaded(null, null, null);
            return;
        }
        final String hboneNo = UserCache.getCurrentUser().getHboneNo();
        Observable<Slot<List<MsgTypeBean>>> types = load(NetRequestHelper.requestWithFlag(KEY_MSG_TYPE_LIST,
                MsgTypeReply.class, false, false, null, "hboneNo", hboneNo)).map(r -> {
            List<MsgTypeBean> list = r.value == null ? null : ((MsgTypeReply) r.value).dataList;
            if (list != null) {
                saveTypes(hboneNo, list);
            }
            return new Slot<>(list);
        });
        Observable<Slot<List<NewMsgHtDot>>> dots = !withDots ? Observable.just(new Slot<List<NewMsgHtDot>>(null))
                : load(NetRequestHelper.requestWithFlag(KEY_MSG_HT_DOT, HtDotReply.class, false, false, null,
                "hboneNo", hboneNo)).map(r -> new Slot<>(r.value == null ? null : ((HtDotReply) r.value).dataList));
        Observable<Slot<List<NewMsgBean>>> newest = !withNewest ? Observable.just(new Slot<List<NewMsgBean>>(null))
                : load(NetRequestHelper.requestWithFlag(KEY_USER_MSG_SIZE, NewMsgInfo.class, false, false, null,
                "hboneNo", hboneNo, "msgTypes", buildRequestBeans()))
                .map(r -> new Slot<>(r.value == null ? null : ((NewMsgInfo) r.value).getQueryUserMsgSizeDomainList()));
        Observable.zip(types, dots, newest, (t, d, n) -> {
            callback.onMessagesLoaded(t.value, d.value, n.value);
            return true;
        }).subscribe(done -> { }, Throwable::printStackTrace);
    }

    /** The reply body of a load; null when the load failed or the reply has no body. */
    private static Observable<Slot<Object>> load(Observable<ReqResult<ReqNetOpt>> request) {
        return request.map(r -> new Slot<Object>(r.mData)).onErrorReturnItem(new Slot<Object>(null));
    }

    /** Sum of the current user's unread counts over all message types. */
    public static int getUnreadCount() {
        int count = 0;
        for (MsgTypeBean bean : loadTypes()) {
            count += Math.max(bean.getNum(), 0);
        }
        return count;
    }

    /** The current user's unread count of one message type; 0 when the type is not known. */
    public static int getUnreadSize(String type) {
        for (MsgTypeBean bean : loadTypes()) {
            if (StringUtils.isEqual(type, bean.getMessageType())) {
                return bean.getNum();
            }
        }
        return 0;
    }

    /**
     * Stores msgTypes (the stored list when null) as the current user's unread counts, with the count of
     * type set to size. The given list itself is left unchanged.
     */
    public static void saveUnreadSize(List<MsgTypeBean> msgTypes, String type, int size) {
        List<MsgTypeBean> list = msgTypes == null ? loadTypes()
                : GsonUtils.<List<MsgTypeBean>>toObj(GsonUtils.toJson(msgTypes), new TypeToken<List<MsgTypeBean>>() {}.getType());
        if (list == null) {
            return;
        }
        for (MsgTypeBean bean : list) {
            if (StringUtils.isEqual(type, bean.getMessageType())) {
                bean.setNum(size);
            }
        }
        saveTypes(UserCache.getCurrentUser().getHboneNo(), list);
    }

    /**
     * What the unread-size query is told about the messages the app already knows: per message type,
     * its type and the time of its newest message, as a JSON list.
     */
    public static String buildRequestBeans() {
        List<RequestBean> beans = new ArrayList<>();
        for (MsgTypeBean bean : loadTypes()) {
            beans.add(new RequestBean(bean.getMessageType(), bean.getCreateDate()));
        }
        return GsonUtils.toJson(beans);
    }

    /** The newest unread messages of the current user, as the JSON list of NewMsgBean last stored. */
    public static String getMessageCache() {
        return prefs().getString(SF_MSG_CACHE + userKey(), null);
    }

    public static void setMessageCache(String json) {
        prefs().edit().putString(SF_MSG_CACHE + userKey(), json).apply();
    }

    public static void clearMessageCache() {
        prefs().edit().remove(SF_MSG_CACHE + userKey()).apply();
    }

    /** Whether the message with this id has already been shown to the current user as a popup. */
    public static boolean isToastShown(String messageId) {
        return prefs().getStringSet(SF_MSG_TOAST_IDS + userKey(), new HashSet<String>()).contains(messageId);
    }

    public static void markToastShown(String messageId) {
        Set<String> ids = new HashSet<>(prefs().getStringSet(SF_MSG_TOAST_IDS + userKey(), new HashSet<String>()));
        ids.add(messageId);
        prefs().edit().putStringSet(SF_MSG_TOAST_IDS + userKey(), ids).apply();
    }

    private static List<MsgTypeBean> loadTypes() {
        String json = prefs().getString(SF_MSG_TYPES + userKey(), null);
        List<MsgTypeBean> list = StringUtils.isEmpty(json) ? null
                : GsonUtils.<List<MsgTypeBean>>toObj(json, new TypeToken<List<MsgTypeBean>>() {}.getType());
        return list == null ? new ArrayList<MsgTypeBean>() : list;
    }

    private static void saveTypes(String hboneNo, List<MsgTypeBean> list) {
        prefs().edit().putString(SF_MSG_TYPES + (hboneNo == null ? "" : hboneNo), GsonUtils.toJson(list)).apply();
    }

    private static String userKey() {
        String hboneNo = UserCache.getCurrentUser().getHboneNo();
        return hboneNo == null ? "" : hboneNo;
    }

    private static SharedPreferences prefs() {
        return GlobalApp.getApp().getsF();
    }

    private static final class Slot<T> {
        final T value;

        Slot(T value) {
            this.value = value;
        }
    }

    private static final class RequestBean {
        final String msgType;
        final String createDate;

        RequestBean(String msgType, String createDate) {
            this.msgType = msgType;
            this.createDate = createDate;
        }
    }
}
