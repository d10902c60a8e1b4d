/*
 * Asks the user to turn on push notifications; its image and its submit action depend on whether
 * it was opened from settings. One shared instance is configured with setFromSettings before it is
 * shown. buildDialog binds the ButterKnife views, onCreateView then uses them, and onDestroyView
 * unbinds them. Either button dismisses the dialog, and dismissal releases the
 * DialogPriorityHelper dispatcher when one is set.
 */
package com.evlavo.fund.init.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.base.BaseDialogFragment;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.common.R;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.push.PushHelper;
import com.evlavo.router.provider.IUserProvider;

public class FragPushNotificationDialog extends BaseDialogFragment {


    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_content)
    ImageView ivContent;
    //来自设置
    boolean fromSettings;
    /**
     * Held from buildDialog until onDestroyView, so the bindings are cleared once and the
     * reference is then dropped.
     */
    private Unbinder unbinder;



    private static class InstanceHolder {
        private static FragPushNotificationDialog INSTANCE = new FragPushNotificationDialog();
    }

    public static FragPushNotificationDialog getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public FragPushNotificationDialog setFromSettings(boolean fromSettings) {
        this.fromSettings = fromSettings;
        return this;
    }

    public FragPushNotificationDialog() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Back presses and outside touches can't close it; only the two buttons can.
        setCancelable(false);
    }

    @Override
    public Dialog buildDialog() {
        Dialog dialog = new Dialog(getActivity(), R.style.cpay_MyDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dlg_notification, null);
        dialog.setContentView(view);
        // Binding here, before onCreateView runs, is what makes ivContent non-null there.
        unbinder = ButterKnife.bind(this, view);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Outside the settings path the img_push2 artwork is shown; from settings, img_push.
        if(!fromSettings){
            ivContent.setImageResource(R.drawable.img_push2);
        }else {
            ivContent.setImageResource(R.drawable.img_push);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @OnClick({R.id.iv_close, R.id.tv_submit})
    void onMyClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Outside settings, the system notification settings open, and push is enabled
                // only if the stored sFSettingPush flag reads false (it defaults to true when
                // unset). From settings, push is enabled directly.
                if(!fromSettings){//开启通知
                    SysUtils.goToNotificationSettings(getActivity());
                    if(!FundApp.getApp().getsF().getBoolean("sFSettingPush", true)){
                        enablePush();
                    }

                }else{
                    enablePush();
                }

                break;

        }
        // Runs for both ids, so tapping the close button only dismisses.
        dismiss();
    }

    private void enablePush() {
        // Saves the flag first, then registers with the user token, which stays null when no
        // IUserProvider is routed.
        FundApp.getApp().getsF().edit().putBoolean("sFSettingPush", true).apply();
        FundApp.getApp().getAccessKey();
        String token = null;
        IUserProvider userProvider = ARouter.getInstance().navigation(IUserProvider.class);
        if (userProvider != null) {
            token = userProvider.getUserToken();
        }
        //注册
        PushHelper.register(getActivity(), token);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Frees the dispatcher's slot on every dismissal, whichever button caused it.
        if (DialogPriorityHelper.getInstance().getDispatcher() != null) {
            DialogPriorityHelper.getInstance().getDispatcher().release();
        }
    }

}
