/*
 * Shows the messages of one type, named by the "IT_TYPE" argument, and marks which ones were
 * already read using ids kept in a local database. Newest messages come from queryMessageBoxNewest
 * (handle type 1) and older ones from queryMessageBoxHistory (handle type 2), each anchored on a
 * message id. onReqNetFinished merges each response into messages according to requestType, then
 * calls loadReadIds. That method reads the read ids on TaskRunner and posts them to handler, which
 * marks matching rows and either refreshes the adapter or shows the empty state. Taps mark a
 * message read in memory and collect its id. onDestroy writes those ids to the database and stores
 * the newest message id in preferences under the type key.
 */
package com.evlavo.fund.user.setting.message;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.utils.TaskRunner;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.db.UserDataDao;
import com.evlavo.fund.user.entity.MsgListBean;
import com.evlavo.fund.user.setting.adapter.AdpHbMessageList;
import com.evlavo.fund.user.setting.proto.MessageBoxDetailInfoProto;
import com.evlavo.fund.user.setting.proto.MessageBoxInfoListProto;
import com.evlavo.lib.compont.CallbackHandler;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库读取已读消息及网络获取新消息
 */
public class FragHbMessageList extends FragNewHbList implements IReqNetFinished {

    private static final int MSG_DATA_LOADED = 100;
    private static final int TYPE_REFRESH = 1;// 更新
    private static final int TYPE_LOAD_MORE = 2;

    private AdpHbMessageList adapter;
    private List<MsgListBean> messages = new ArrayList<>();
    private String msgType;
    /**
     * Holds the ids of messages tapped while unread during this screen's life. onDestroy saves
     * them.
     */
    private List<String> unreadIds = new ArrayList<>();
    /**
     * Each requestMessages call overwrites this, so onReqNetFinished reads the kind of the latest
     * request. Load-more passes 0, which matches neither constant.
     */
    private int requestType = TYPE_REFRESH;

    /**
     * Receives the read-id list that loadReadIds posts from its background task.
     */
    private CallbackHandler handler = new CallbackHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_DATA_LOADED) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return false;
                }
                List<String> ids = (List<String>) msg.obj;

                applyReadIds(ids);
                // The empty state is decided only after read ids arrive, so an empty or failed
                // response still ends here.
                if (messages == null || messages.size() == 0) {
                    showEmptyState();
                } else {
                    adapter.setItems(messages, true);
                }
            }
            return false;
        }
    });

    public void setupPullMode() {
        setRefreshMode( true, true);
    }

    @Override
    protected void initViews(View rootV, Bundle vedanta) {
        super.initViews(rootV, vedanta);
        setupPullMode();
        // A transparent divider 20 pixels high acts as spacing between rows.
        listView.setDivider(new ColorDrawable(0));
        listView.setDividerHeight(20);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getExceptionLayout(true);
        if (adapter == null) {
            adapter = new AdpHbMessageList(getActivity(), null);
        }
        listView.setAdapter(adapter);
        // FragHbMessage puts the category type into this bundle under "IT_TYPE". An empty msgId
        // asks for the newest messages with no anchor.
        msgType = savedInstanceState.getString("IT_TYPE");
        requestMessages(1, "", msgType, TYPE_REFRESH);

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        setRefreshMode( true, true);
        // 已有消息则取第一条消息的messageId
        String msgId = messages != null && messages.size() > 0 ? messages.get(0).getMsgEntity().getMessageId() : "";
        requestMessages(1, msgId, msgType, TYPE_LOAD_MORE);
    }

    @Override
    public void onLoadMore() {


        // History is requested only when rows exist, anchored on the last row's id.
        if (messages != null && messages.size() > 0) {
            int size = messages.size();
            String msgId = messages.get(size - 1).getMsgEntity().getMessageId();
            requestMessages(2, msgId, msgType, 0);
        }

    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> reqResult) {
        if (getActivity() == null) {
            return;
        }
        // The handle type echoes the type passed to AccountApi: 1 means a newest query and 2 means
        // a history query.
        int type = reqResult.mReqOpt.getHandleType();
        getExceptionLayout(false);

        // Both spinners stop and the no-more flag resets before the branches below may set it
        // again.
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
        refreshLayout.finishLoadMore();

        if (type == 1) {
            if (reqResult.isSuccess() && reqResult.mData != null) {

                MessageBoxInfoListProto.MessageBoxInfoListProtoInfo data = (MessageBoxInfoListProto.MessageBoxInfoListProtoInfo) reqResult.mData;
                List<MsgListBean> msgs = toMessageList(data.getDetailArrayList());
                if (msgs.size() > 0) {
                    if (requestType == TYPE_REFRESH) {
                        // A first load replaces the list object. The adapter receives it only when
                        // the handler calls setItems.
                        messages = msgs;
                    } else if (requestType == TYPE_LOAD_MORE) {
                        messages.addAll(0, msgs);
                    }
                    // On the first load, fewer than 20 newest items is taken to mean there is no
                    // more to page through.
                    if (msgs.size() < 20 && requestType == TYPE_REFRESH) {
                        refreshLayout.setNoMoreData(true);
                        refreshLayout.setLoadMoreEnabled(false);

                    }
                } else if (requestType == TYPE_REFRESH) {// 无更新
                    refreshLayout.setNoMoreData(true);
                    refreshLayout.setLoadMoreEnabled(false);

                }
            } else {

                refreshLayout.setNoMoreData(true);
                refreshLayout.setLoadMoreEnabled(false);
            }
        } else if (type == 2) {
            if (reqResult.isSuccess() && reqResult.mData != null) {
                MessageBoxInfoListProto.MessageBoxInfoListProtoInfo data = (MessageBoxInfoListProto.MessageBoxInfoListProtoInfo) reqResult.mData;

                List<MsgListBean> msgs = toMessageList(data.getDetailArrayList());
                if (msgs.size() > 0) {
                    // History pages are appended to the end, after the oldest row.
                    messages.addAll(msgs);

                } else {
                    refreshLayout.setNoMoreData(true);
                    refreshLayout.setLoadMoreEnabled(false);
                }

            } else {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setLoadMoreEnabled(false);
            }
        }

        // 已返回列表后处理read状态
        loadReadIds();
    }

    private void requestMessages(int type, String msgId, String msgType, int requestType) {
        // requestType is recorded before the user check, so even a request that is skipped changes
        // it.
        this.requestType = requestType;
        String userId = UserCache.getCurrentUser().getHboneNo();
        // With no user id, no request is sent and so no callback arrives.
        if (StringUtils.isEmpty(userId)) {
            return;
        }
        switch (type) {
            case 1:
                AccountApi.queryMessageBoxNewest(userId, msgId, msgType, type, this);
                break;
            case 2:
                AccountApi.queryMessageBoxHistory(userId, msgId, msgType, type, this);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        MsgListBean msg = (MsgListBean) parent.getItemAtPosition(position);
        if (msg == null || msg.getMsgEntity() == null) {
            return;
        }

        // 处理点击后到详情页
        String directive = msg.getMsgEntity().getDirective();
        // 未读
        if (StringUtils.isEqual("0", msg.getIsRead())) {
            messages.get(position).setIsRead("1");
            adapter.setItems(messages, true);
            unreadIds.add(msg.getMsgEntity().getMessageId());
        }

        // PushHelper opens whatever the directive points to. A message with no directive only gets
        // marked read.
        if(!StringUtils.isEmpty(directive)){
            PushHelper.show(getActivity(), directive,msg.getMsgEntity().getMessagetitle(), true);
        }

    }

    private void saveLastMessageId() {
        if (messages != null && messages.size() > 0) {
            // The key is the message type and the value is the id of the newest row.
            putPreference(messages.get(0).getMsgEntity().getMessageId(), msgType);
        }
    }

    private void putPreference(String val, String key) {
        // commit writes the preference synchronously on the calling thread.
        FundApp.getApp().getsF().edit().putString(key, val).commit();
    }

    private List<MsgListBean> toMessageList(List<MessageBoxDetailInfoProto.MessageBoxDetailInfoProtoInfo> detailArrayList) {
        List<MsgListBean> list = new ArrayList<>();
        // Null or empty input returns an empty list. Null entries are skipped, and every bean
        // starts unread until applyReadIds runs.
        if (detailArrayList == null || detailArrayList.size() <= 0) {
            return list;
        }
        MsgListBean bean;
        for (MessageBoxDetailInfoProto.MessageBoxDetailInfoProtoInfo entity : detailArrayList) {
            bean = new MsgListBean();
            if (entity != null) {
                bean.setMsgEntity(entity);
                bean.setIsRead("0");
                list.add(bean);
            }
        }
        return list;
    }

    private void loadReadIds() {
        TaskRunner.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String userId = UserCache.getCurrentUser().getHboneNo();
                // The database read runs on TaskRunner. The result goes back through handler
                // rather than touching views here.
                List<String> ids = UserDataDao.getReadMsgIds(userId);
                Message msg = new Message();
                msg.what = MSG_DATA_LOADED;
                msg.obj = ids;
                handler.sendMsg(msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If nothing was tapped, neither the read ids nor the last message id is saved.
        if (unreadIds == null || unreadIds.size() == 0) {
            return;
        }
        saveReadIds(unreadIds);
        saveLastMessageId();
    }

    private void saveReadIds(final List<String> readIds) {
        TaskRunner.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String userId = UserCache.getCurrentUser().getHboneNo();
                UserDataDao.markMsgRead(userId, readIds);
            }
        });
    }

    private void applyReadIds(List<String> ids) {
        if (ids == null || ids.size() <= 0) {
            return;
        }
        // Every row is compared against every read id. For example, 30 rows and 200 ids make 6000
        // comparisons. A match only ever sets "1" and never turns a row back to unread.
        for (MsgListBean msg : messages) {
            String msgId = msg.getMsgEntity().getMessageId();
            for (String readId : ids) {
                if (readId.equals(msgId)) {
                    msg.setIsRead("1");
                }
            }
        }

    }
    private void showEmptyState() {
        showEmptyLayout(true, true, true, false, false);
        showEmptyInfo( R.drawable.icon_news, getString(com.evlavo.fund.base.R.string.empty_no_data_style1)
                ,"");
    }

    /** The first load runs in initData, once the arguments are read; pulls go to onRefresh/onLoadMore. */
    @Override
    public void loadData() {
    }
}
