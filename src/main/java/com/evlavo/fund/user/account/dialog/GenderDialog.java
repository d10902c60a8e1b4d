/*
 * Shows a bottom dialog with two gender buttons. Tapping one sends code "1" or "0" as the fourth
 * field of modifyAccountInfo. On success it dismisses, posts UserCache's label for that code to
 * genderLiveData and asks the global service manager for a user-info sync. onCreate binds views
 * and the close button, attaches the choice listeners, sizes the window, creates the live data and
 * then styles the buttons. The button whose label equals the passed gender is marked as current.
 */
package com.evlavo.fund.user.account.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.MutableLiveData;

import com.evlavo.component.widgets.DrawableRightCenterTextView;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.rx.LoadingTransformers;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.account.dialog.entity.ModifyCustInfoEntity;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;

public class GenderDialog extends Dialog {

    AbsHbFrag fragment;
    /**
     * Holds a display label, not a code; applyStyles compares it with getGenderLabel results.
     */
    private String gender;

    RelativeLayout progressLayout;
    DrawableRightCenterTextView manButton;
    DrawableRightCenterTextView womanButton;

    ImageView closeButton;

    /**
     * Created in onCreate, so it stays null until the dialog has been created.
     */
    MutableLiveData genderLiveData;

    public GenderDialog(Context context, AbsHbFrag fragment, String gender) {
        super(context, R.style.pwdDialog);
        this.fragment = fragment;
        this.gender = gender;
    }

    private void setupWindow() {
        Window mWindow = getWindow();
        mWindow.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = SysUtils.getWidth(getContext());
        // Height is 4/10 of the second value from SysUtils.getDisplay. The multiplication runs
        // first, so 2000 gives 800.
        lp.height = (SysUtils.getDisplay(getContext())[1])*4/10;
        mWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_gender_view);
        bindViews();
        setupListeners();
        setupWindow();
        initLiveData();
        applyStyles();
    }

    private void bindViews() {
        progressLayout = findViewById(R.id.lay_progress);
        manButton = findViewById(R.id.tv_gender_man);
        womanButton = findViewById(R.id.tv_gender_woman);
        closeButton = findViewById(R.id.iv_close);

        // The close button is wired here; the choice buttons are wired in setupListeners.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void setupListeners() {

        // Sends code "1"; the same code is used later to look up the label that gets posted.
        manButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountApi.modifyAccountInfo(UserCache.getCurrentUser().getHboneNo()
                        , null, null, "1", null, null, null, null)
                        .compose(fragment.bindLifecycle())
                        .compose(LoadingTransformers.visibilityForView(progressLayout))
                        .subscribe(new SilentCompleteObserver() {
                            @Override
                            public void onNext(Object o) {
                                handleResult((ReqResult<ReqNetOpt>) o);
                            }

                            public void handleResult(ReqResult<ReqNetOpt> data) {
                                // With no payload nothing changes and the dialog stays open.
                                if (data.mData == null) {
                                    return;
                                }
                                ModifyCustInfoEntity inf = (ModifyCustInfoEntity) data.mData;

                                // Any state other than success leaves the dialog open without
                                // feedback.
                                if (inf.isSuccess(inf.getUpdateState())) {
                                    GenderDialog.this.dismiss();
                                    // Observers receive the display label, not the code sent to
                                    // the server.
                                    genderLiveData.postValue(UserCache.getUserInf().getGenderLabel("1"));
                                    //同步用户信息
                                    ReqOpt reqOpt = new ReqOpt(0, UserCache.getCurrentUser().getHboneNo(), 6);
                                    FundApp.getApp().getGlobalServiceMger()
                                            .request(reqOpt, null);
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors are only printed; the user can tap again.
                                e.printStackTrace();
                            }
                        });
            }
        });

        // Same flow as the man button, but with code "0".
        womanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AccountApi.modifyAccountInfo(UserCache.getCurrentUser().getHboneNo()
                        , null, null, "0", null, null, null, null)
                        .compose(fragment.bindLifecycle())
                        .compose(LoadingTransformers.visibilityForView(progressLayout))
                        .subscribe(new SilentCompleteObserver() {
                            @Override
                            public void onNext(Object o) {
                                handleResult((ReqResult<ReqNetOpt>) o);
                            }

                            public void handleResult(ReqResult<ReqNetOpt> data) {
                                if (data.mData == null) {
                                    return;
                                }
                                ModifyCustInfoEntity inf = (ModifyCustInfoEntity) data.mData;

                                // On success the dialog closes and the label for "0" is posted.
                                if (inf.isSuccess(inf.getUpdateState())) {
                                    GenderDialog.this.dismiss();
                                    genderLiveData.postValue(UserCache.getUserInf().getGenderLabel("0"));
                                    //同步用户信息
                                    ReqOpt reqOpt = new ReqOpt(0, UserCache.getCurrentUser().getHboneNo(), 6);
                                    FundApp.getApp().getGlobalServiceMger()
                                            .request(reqOpt, null);
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Printed only; the dialog remains open.
                                e.printStackTrace();
                            }
                        });
            }
        });

    }

    /**
     * Resets both buttons to the unselected grey-stroke look with no icon, then highlights at most
     * one of them.
     */
    private void applyStyles() {
        manButton.setBackground(new ShapeCreator()
                .setStrokeWidth(1)
                .setStrokeColor(getContext().getResources().getColor(R.color.cl_e9e9e9))
                .setColor(getContext().getResources().getColor(R.color.white))
                .build()
        );

        womanButton.setBackground(new ShapeCreator()
                .setStrokeWidth(1)
                .setStrokeColor(getContext().getResources().getColor(R.color.cl_e9e9e9))
                .setColor(getContext().getResources().getColor(R.color.white))
                .build()
        );

        manButton.setCompoundDrawables(null, null, null, null);
        womanButton.setCompoundDrawables(null, null, null, null);

        // With an empty gender, both buttons stay unselected.
        if (TextUtils.isEmpty(gender)) {
            return;
        }
        // If gender matches neither label, both buttons stay unselected.
        if (StringUtils.isEqual((Object) gender, (Object) UserCache.getUserInf().getGenderLabel("1"))) {
            manButton.setBackground(new ShapeCreator()
                    .setStrokeWidth(1)
                    .setStrokeColor(getContext().getResources().getColor(R.color.cl_5a6efa))
                    .setColor(getContext().getResources().getColor(R.color.white))
                    .build()
            );

            Drawable checkIcon = getContext().getResources().getDrawable(R.drawable.icon_optional_check);
            // setCompoundDrawables uses the drawable's existing bounds, so they must be set before
            // the icon will show.
            checkIcon.setBounds(0, 0, checkIcon.getMinimumWidth(), checkIcon.getMinimumHeight());
            manButton.setCompoundDrawables(null, null, checkIcon, null);
        } else if (StringUtils.isEqual((Object) gender, (Object) UserCache.getUserInf().getGenderLabel("0"))) {
            womanButton.setBackground(new ShapeCreator()
                    .setStrokeWidth(1)
                    .setStrokeColor(getContext().getResources().getColor(R.color.cl_5a6efa))
                    .setColor(getContext().getResources().getColor(R.color.white))
                    .build()
            );

            // Same check mark as on the man button, shown on the right of the woman button.
            Drawable checkIcon = getContext().getResources().getDrawable(R.drawable.icon_optional_check);
            checkIcon.setBounds(0, 0, checkIcon.getMinimumWidth(), checkIcon.getMinimumHeight());
            womanButton.setCompoundDrawables(null, null, checkIcon, null);
        }
    }

    private void initLiveData() {
        genderLiveData = new MutableLiveData();
    }

    /**
     * Observers receive the chosen gender's label after a successful update.
     */
    public MutableLiveData getGenderLiveData() {
        return genderLiveData;
    }

}
