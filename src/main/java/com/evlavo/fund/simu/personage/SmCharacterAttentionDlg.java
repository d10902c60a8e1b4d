/*
 * Small dialog that offers to follow a person, shows their fan count, or asks for a like,
 * depending on the type passed to newInstance. The arguments live in static fields, so the latest
 * newInstance call decides what any shown instance displays. onActivityCreated fills the text,
 * icon and button style from the type. Submit either just closes or calls requestFollow, which
 * sends a follow or statistics request and, on success, notifies the AttentionCallback and
 * dismisses.
 */
package com.evlavo.fund.simu.personage;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.evlavo.analytics.Trackable;
import com.evlavo.fund.base.BaseDialogFragment;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.fund.net.entity.common.normal.CommonDto;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Description 关注,粉丝,赞一下
 */
public class SmCharacterAttentionDlg extends BaseDialogFragment implements Trackable {
    /**
     * Dialog kinds: follow and like send a request on submit, while fans only closes.
     */
    public static final int TYPE_FOLLOW = 1;
    public static final int TYPE_FANS = 2;
    public static final int TYPE_LIKE = 3;


    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    /**
     * Shared by every instance and set together in newInstance.
     */
    private static int sType;
    private static String sPersonId;
    private static String sPersonName;
    private static String sCount;
    /**
     * Set through setCallback; without it, submit only dismisses.
     */
    private AttentionCallback mCallback;

    public static SmCharacterAttentionDlg newInstance(int type, String num ,String personId, String personName) {
        sType = type;
        // An empty count is stored as "0", so the counter text and its highlight have a value to
        // show.
        sCount = StringUtils.isEmpty(num) ? "0" : num;
        sPersonId = personId;
        sPersonName = personName;
        return new SmCharacterAttentionDlg();
    }

    @Override
    public Dialog buildDialog() {
        Dialog dialog = new Dialog(getActivity(), R.style.cpay_MyDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dlg_sm_character_attention_layout, null);
        dialog.setContentView(view);
        ButterKnife.bind(this,view);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // Fixes the dialog width at 235dp, converted to pixels for the current screen density.
        attributes.width = DensityUtils.dp2px(235.0F);
        dialog.getWindow().setAttributes(attributes);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // sCount is null only when newInstance has not run in this process, so the dialog closes
        // instead of showing empty fields.
        if (sCount == null) {
            dismiss();
            return;
        }
        mTvName.setText(sPersonName);
        String timesStr = "";
        int color = 0;
        Drawable drawableBg = null;
        Drawable drawable = null;
        String btStr = "";
        // An unknown type leaves the text, icon, colour and background empty.
        switch (sType) {
            case TYPE_FOLLOW:
                timesStr = String.format(getString(R.string.fans_format), sCount);
                color = getResources().getColor(R.color.white);
                drawableBg = getResources().getDrawable(R.drawable.bg_character_attention_add_2);
                drawable = getResources().getDrawable(R.drawable.icon_fans);
                btStr = "+关注";
                break;
            case TYPE_FANS:
                timesStr = String.format(getString(R.string.fans_format), sCount);
                color = getResources().getColor(R.color.fd_label);
                drawableBg = getResources().getDrawable(R.drawable.bg_character_attention_ok);
                drawable = getResources().getDrawable(R.drawable.icon_fans);
                btStr = "好的";
                break;
            case TYPE_LIKE:
                timesStr = String.format(getString(R.string.support_format), sCount);
                color = getResources().getColor(R.color.white);
                drawableBg = getResources().getDrawable(R.drawable.bg_character_attention_add_2);
                drawable = getResources().getDrawable(R.drawable.icon_like);
                btStr = "赞一下";
                break;
            default:
                break;
        }

        // Colours the first occurrence of the count inside the formatted text; for a count "12"
        // found at index 3, the span covers 3 to 5.
        new SpanBuilder(timesStr)
                .setColor(timesStr.indexOf(sCount),timesStr.indexOf(sCount) + sCount.length(),getResources().getColor(R.color.fd_rise),false)
                .apply(mTvDesc);
        mIvImg.setImageDrawable(drawable);
        mTvSubmit.setText(btStr);
        mTvSubmit.setTextColor(color);
        mTvSubmit.setBackgroundDrawable(drawableBg);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.iv_close,R.id.tv_submit})
    void onMyClick(View v) {
        switch (v.getId()) {
            //关闭
            case R.id.iv_close:
                dismiss();
                break;
            //提交
            case R.id.tv_submit:
                // With no callback, or in fans mode, submit just closes.
                if(null == mCallback || TYPE_FANS == sType){
                    dismiss();
                    break;
                }
                //点赞时不检查登录
                if(TYPE_LIKE != sType){
                    // A logged-out user is sent to login, and the request is retried only when
                    // login returns RESULT_OK.
                    if (UserCache.getCurrentUser() == null || !UserCache.getCurrentUser().isLogined()) {
                        LoginNavigator.toLogin(getActivity(), null, 0, (resultCode, data, extra) -> {
                            if (resultCode == Activity.RESULT_OK) {
                                requestFollow();
                            }
                        }, 128);
                        break;
                    }
                }

                requestFollow();

                break;
        }
    }

    /**
     * Follow mode calls updatePersonFocus; every other type sends analyseStatistic with the fixed
     * arguments shown. Both callbacks ignore results once the activity is finishing, and on
     * failure they pass the error to HandleErrorMgr.
     */
    private void requestFollow() {
        if (TYPE_FOLLOW == sType){
            SimuRequests.updatePersonFocus(sPersonId, UserCache.getCurrentUser().getHboneNo(),
                    false, 0, result -> {
                if (getActivity() == null || getActivity().isFinishing()) return;

                // Any success counts, whether or not the person was already followed; the body
                // only decides which toast appears.
                if (result.isSuccess()) {
                    boolean hasFollow = false;
                    if (result.mData != null) {
                        CommonDto data = (CommonDto) result.mData;
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        Type type = new TypeToken<Map<String, String>>(){}.getType();
                        // The body maps person ids to values; a key equal to this person means
                        // they were already followed. A null body makes map null and is skipped.
                        Map<String, String> map = gson.fromJson(data.getbody(), type);
                        if (map != null) {
                            for (String key : map.keySet()){
                                if (StringUtils.isEqual(key,sPersonId)){
                                    hasFollow = true;
                                    AppLog.showToast("您已关注该人物");
                                    break;
                                }
                            }
                        }
                    }
                    if (!hasFollow){
                        AppLog.showToast("关注成功");
                    }
                    mCallback.onSuccess();
                    dismiss();
                } else {
                    HandleErrorMgr.handTradeErr(result.mErr, true);
                }
            });

        }else {
            CommonRequests.analyseStatistic(sPersonId, "1",
                    "14", 1, result -> {
                if (getActivity() == null || getActivity().isFinishing()) return;

                // Unlike the follow path, success here also needs a non-null body.
                if (result.isSuccess() && result.mData != null) {
                    mCallback.onSuccess();
                    dismiss();
                } else {
                    HandleErrorMgr.handTradeErr(result.mErr, true);
                }
            });
        }
    }

    public void setCallback(AttentionCallback cb){
        this.mCallback = cb;
    }

    @Override
    public String getPageParams() {
        return null;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public boolean isVisibleToUser() {
        return false;
    }

    /**
     * Called after a successful request, just before the dialog dismisses.
     */
    public interface AttentionCallback{
        void onSuccess();
    }
}
