/*
 * Message-center home screen that lists message categories with unread counts and sends a tapped
 * category to its own list screen. initData binds the adapter to msgTypes and calls
 * loadMessageTypes. That method asks MessageCenter for types, dots and newest messages, then fills
 * msgTypes either from the server's type list or by building rows from the dots. A tap launches
 * the category's route, then markTypeRead zeroes its unread count both in MessageCenter storage
 * and in the row. Pull-refresh and load-more are off, so the list loads only through initData. On
 * each resume, the "sFSettingPush" preference decides whether a banner shows that push
 * notifications are off. The options menu opens the net-value reminder settings.
 */
package com.evlavo.fund.user.setting.message;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.entity.MsgTypeBean;
import com.evlavo.fund.user.entity.NewMsgBean;
import com.evlavo.fund.user.entity.NewMsgHtDot;
import com.evlavo.fund.user.setting.adapter.AdpHbMessage;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心列表
 */
public class FragHbMessage extends FragNewHbList {

    private AdpHbMessage adapter;
    /**
     * The adapter is built over this same list. Both the load callback and markTypeRead change it
     * in place and then call setItems.
     */
    private List<MsgTypeBean> msgTypes = new ArrayList<>();
    /**
     * The banner views are filled in by FragHbMessage_ViewBinding.
     */
    @BindView(R.id.lay_notice)
    LinearLayout mLayoutTips;
    @BindView(R.id.tv_notice_message)
    TextView mTvTips;

    public void setupPullMode() {
        setRefreshMode(false, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_message_layout;
    }

    @Override
    protected void initViews(View rootV, Bundle vedanta) {
        super.initViews(rootV, vedanta);
        setupPullMode();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // An existing adapter is kept, but it is attached again to the current listView.
        if (adapter == null) {
            adapter = new AdpHbMessage(getActivity(), msgTypes);
        }
        listView.setAdapter(adapter);
        // The exception layout is turned on before the request and turned off in the load
        // callback.
        getExceptionLayout(true);
        loadMessageTypes();
    }

    @Override
    public boolean onXmlBtClick(View v) {
        int id = v.getId();
        // Closing only hides the banner for now. onResume shows it again while push stays
        // disabled.
        if (id == R.id.ib_notice_close) {
            ViewUtils.setVisibilityIfChanged(mLayoutTips, View.GONE);
        } else if (id == R.id.tv_notice_message) {

            // Tapping the banner text opens the settings screen, where push can be turned back on.
            RouterHelper.launchFrag(this, "/setting/FragSetup", BundleBuilder.create("设置"));

        }
        return super.onXmlBtClick(v);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);

        MsgTypeBean typeBean = (MsgTypeBean) parent.getItemAtPosition(position);
        if(typeBean!=null){

            // The "netvalue", "questionRemind" and "userQuestionnaire" types go to their own /sm/
            // screens with only a title. Every other type goes through the else branch below.
            if(StringUtils.isEqual(typeBean.getMessageType(), "netvalue")){

                RouterHelper.launchFrag(getActivity(),"/sm/FragSmNetvalueMessageList"
                        ,BundleBuilder.create(typeBean.getTitle()));
            }else if(StringUtils.isEqual(typeBean.getMessageType(), "questionRemind")){

                RouterHelper.launchFrag(getActivity(),"/sm/FragQuestionMsgList"
                        ,BundleBuilder.create(typeBean.getTitle()));
            }else if(StringUtils.isEqual(typeBean.getMessageType(),
                    "userQuestionnaire")){// 投顾问卷通知

                RouterHelper.launchFrag(getActivity(),"/sm/FragSmQuestionnaireMsgList"
                        ,BundleBuilder.create(typeBean.getTitle()));
            }else {
                // The "comment" type opens FragCommentMessageList, and any other type opens
                // FragHbMessageList. Both get the type under "IT_TYPE", which FragHbMessageList
                // reads in its initData.
                String routerPath =StringUtils.isEqual(typeBean.getMessageType()
                        , "comment")?
                        "/user/FragCommentMessageList":"/user/FragHbMessageList";

                RouterHelper.launchFrag(this, routerPath, BundleBuilder.create(typeBean.getTitle()
                        , "IT_TYPE", typeBean.getMessageType()));
            }

            // The category is marked read after any route is launched, whichever branch was taken.
            markTypeRead(typeBean.getMessageType(),position);
        }
    }

    private void markTypeRead(String type,int position){
        MessageCenter.saveUnreadSize(msgTypes,type,0);
        // The row is zeroed only when position falls inside msgTypes, which avoids an index error.
        if(msgTypes!=null&&msgTypes.size()>position){
            msgTypes.get(position).setNum(0);
            adapter.setItems(msgTypes,true);
        }
    }

    private void loadMessageTypes() {
        MessageCenter messageCenter = new MessageCenter();
        messageCenter.requestMessages(false, true, new MessageCenter.MessageCallback() {
            @Override
            public void onMessagesLoaded(List<MsgTypeBean> msgTypeBeans,List<NewMsgHtDot> dots
                , List<NewMsgBean> newest) {
                // The callback can arrive after the activity is closing, so it returns before
                // touching views.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                getExceptionLayout(false);
                // A server list replaces the old types. The fallback below also clears the old
                // types before building rows from the dots.
                if(msgTypeBeans!=null){
                    msgTypes.clear();
                    msgTypes.addAll(msgTypeBeans);
                }else if (dots != null && dots.size() > 0) {
                    msgTypes.clear();

                    for (NewMsgHtDot dot : dots) {
                        String title = null;
                        // Only these four dot types get a title. Any other type leaves title null,
                        // and the isEmpty check below drops it.
                        switch (dot.getType()) {
                            case "comment":
                                title = getString(R.string.comment_reply);
                                break;
                            case "netvalue":
                                title = getString(R.string.netvalue_update_notify);
                                break;
                            case "questionRemind":
                                title = getString(R.string.sm_question_message_notify);
                                break;
                            case "userQuestionnaire"://投顾问卷通知开通
                                title = getString(R.string.sm_questionnaire_notify);
                                break;
                        }

                        if (!StringUtils.isEmpty(title)) {
                            MsgTypeBean msgTypeBean = new MsgTypeBean(dot.getType(), dot.getTime(), title
                                    , dot.getNewestMessageContent(), NumberUtils.parseInt(dot.getNumber(), 0));
                            msgTypes.add(msgTypeBean);
                        }

                    }
                }

                // The adapter is refreshed even when both inputs were null and msgTypes kept its
                // old rows.
                adapter.setItems(msgTypes,true);
            }
        });
    }

    @Override
    public void onResume() {
        // A missing preference defaults to true, which is read as push enabled, so the banner
        // stays hidden.
        if (!FundApp.getApp().getsF().getBoolean("sFSettingPush", true)) {
            ViewUtils.setVisibilityIfChanged( mLayoutTips, View.VISIBLE);
            // The notice text and the "去开启" link are drawn in two colours, both at size 12.
            mTvTips.setText(SpanBuilder.build("消息推送已关闭，将无法及时接收基金动态，最新活动等信息。", ContextCompat.getColor(getContext(), R.color.cl_fd9425), 12, "去开启", ContextCompat.getColor(getContext(), R.color.cl_007aff), 12));
        }else{
            ViewUtils.setVisibilityIfChanged( mLayoutTips, View.GONE);

        }
        super.onResume();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The message-settings item is added to whatever menu super builds.
        inflater.inflate(R.menu.menu_msg_setting,menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId()==R.id.menu_msg_set){
            RouterHelper.launchFrag(getActivity(),"/sm/FragSmNetvalueMsgSetting"
                    ,BundleBuilder.create("净值更新提醒设置"));
        }

        return super.onOptionsItemSelected(item);
    }

    /** The first load runs in initData, once the arguments are read; pulls go to onRefresh/onLoadMore. */
    @Override
    public void loadData() {
    }
}
