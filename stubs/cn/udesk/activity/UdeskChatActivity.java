/*
 * Stand-in for the udesk SDK's chat screen (cn.udesk.activity, not served): a title bar, the message list and an
 * input row with a send button, laid out in code. The app's subclass supplies the presenter, the list adapter and
 * the differences of its screen through the hooks; sending a typed message adds it to the list and hands it to
 * the presenter; the agent's messages count toward the "transfer to a person" offer.
 */
package cn.udesk.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.udesk.model.SurveyOptionsModel;
import cn.udesk.presenter.ChatActivityPresenter;
import cn.udesk.presenter.IChatActivityView;
import cn.udesk.widget.UdeskTitleBar;
import udesk.core.model.MessageInfo;

public class UdeskChatActivity extends Activity implements IChatActivityView {

    protected ChatActivityPresenter mPresenter;
    protected UdeskTitleBar mTitlebar;
    protected ListView mListView;
    protected MessageAdatper mChatAdapter;
    protected FrameLayout mBotomFramlayout;
    protected ImageView mEmojiImg;
    protected Button sendBtn;
    protected boolean mIsKefuZhuli;

    private EditText input;
    private LinearLayout imContainer;
    private int agentMessages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mTitlebar = new UdeskTitleBar(this);
        root.addView(mTitlebar);
        mListView = new ListView(this);
        root.addView(mListView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputRow = new LinearLayout(this);
        imContainer = new LinearLayout(this);
        mEmojiImg = new ImageView(this);
        mEmojiImg.setImageResource(android.R.drawable.ic_menu_add);
        imContainer.addView(mEmojiImg);
        inputRow.addView(imContainer);
        input = new EditText(this);
        inputRow.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        sendBtn = new Button(this);
        sendBtn.setText("发送");
        sendBtn.setOnClickListener(v -> sendTyped());
        inputRow.addView(sendBtn);
        root.addView(inputRow);
        mBotomFramlayout = new FrameLayout(this);
        root.addView(mBotomFramlayout);
        setContentView(root);
        initPresenter();
        renderDiffView();
        setListView();
        loadHistoryRecords(0);
    }

    private void sendTyped() {
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text) || mPresenter == null || !isShowNotSendMsg()) {
            return;
        }
        input.setText("");
        MessageInfo msg = mPresenter.buildSendMessage("message", System.currentTimeMillis(), text, "", "", "");
        addMessage(msg);
        mPresenter.sendMessageRequest(msg, false);
    }

    protected void initPresenter() {
        mPresenter = new ChatActivityPresenter(this);
    }

    protected void renderDiffView() {
    }

    protected void setListView() {
        mChatAdapter = new MessageAdatper(this);
        mListView.setAdapter(mChatAdapter);
    }

    protected boolean isShowNotSendMsg() {
        return true;
    }

    protected void loadHistoryRecords(int stage) {
    }

    protected void toLuanchSurveyView(SurveyOptionsModel surveyOptions) {
    }

    protected void showTurnTomanBtn(int unReadMessageCount) {
    }

    protected void confirmToForm() {
    }

    /** The input row's extra tools (emoji, pictures). */
    protected void setUdeskImContainerVis(int visibility) {
        imContainer.setVisibility(visibility);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void changeImState(String msgId, int state) {
        for (int i = 0; i < mChatAdapter.getCount(); i++) {
            if (TextUtils.equals(msgId, mChatAdapter.getItem(i).getMsgId())) {
                mChatAdapter.getItem(i).setSendFlag(state);
            }
        }
        mChatAdapter.notifyDataSetChanged();
    }

    @Override
    public void addMessage(MessageInfo message) {
        mChatAdapter.addItem(message, false);
        if (message.getDirection() == 2) {
            showTurnTomanBtn(++agentMessages);
        }
    }
}
