/*
 * Bottom-anchored dialog that lets the user pick an annual income level from a wheel and submits
 * it to the server. onCreate inflates the layout and styles the window, then initViews wires the
 * close and confirm buttons, and setupWheel fills the wheel from AccountDataRepository.
 * selectedEarning is the shared state: the constructor seeds it, wheel scrolls replace it and the
 * confirm button sends it. On a successful update the dialog dismisses, posts the pick to the
 * inherited liveData and fires a follow-up global service request.
 */
package com.evlavo.fund.user.account.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evlavo.component.widgets.wheel.OnWheelChangedListener;
import com.evlavo.component.widgets.wheel.WheelView;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.rx.LoadingTransformers;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.account.data.AccountDataRepository;
import com.evlavo.fund.user.account.dialog.entity.AnnualEarning;
import com.evlavo.fund.user.account.dialog.entity.ModifyCustInfoEntity;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class AnnualEarningPickerDialog extends LiveDataDialog<AnnualEarning> {

    private List<AnnualEarning> annualEarnings;
    private WheelView wheelView;
    private AnnualEarning selectedEarning;

    /**
     * selectedEarning may be null; setupWheel then defaults it to the first list entry.
     */
    public AnnualEarningPickerDialog(Context context, AnnualEarning selectedEarning) {
        super(context);
        this.selectedEarning = selectedEarning;
    }

    /**
     * wheelView is assigned only in initViews, so this must not be called before the dialog's
     * onCreate has run. Matching is by name and code. An unmatched value moves the wheel to index
     * 0, while selectedEarning still keeps the unmatched value.
     */
    public void setSelectedEarning(AnnualEarning json) {
        selectedEarning = json;
        wheelView.setCurrentItem(indexOfEarning(json));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pick_annual_earning);
        applyWindowStyle();
        initViews();
    }

    private void applyWindowStyle() {
        Window window = getWindow();
        // getWindow can return null, and in that case all window styling is skipped.
        if (window == null) return;
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        setCanceledOnTouchOutside(true);
    }

    private void initViews() {
        ImageView iv_close = findViewById(R.id.iv_close);
        wheelView = findViewById(R.id.wheel_picker);
        TextView tv_sure = findViewById(R.id.tv_sure);
        tv_sure.setBackground(new ShapeCreator().setCornerRadius(5.0F).
                setStrokeWidth(1.0F).
                setStrokeColor(getContext().
                        getResources().getColor(R.color.cl_5a6efa)).setColor(getContext().
                        getResources().getColor(R.color.white)).build());

        // The bar starts hidden; the request chain below is handed it through LoadingTransformers.
        ProgressBar progressBar = findViewById(R.id.pb);
        progressBar.setVisibility(View.GONE);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setupWheel();
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing is sent while no earning is selected. That happens when the constructor
                // got null and setupWheel found no list to default from.
                if (selectedEarning == null) {
                    return;
                }

                AccountApi.modifyIncomeLevel(UserCache.getCurrentUser().getHboneNo(), selectedEarning.code)
                        .compose(LoadingTransformers.visibilityForView(progressBar)).subscribe(new SilentCompleteObserver() {
                    @Override
                    public void onNext(Object data) {
                        // onNext receives a plain Object, so a payload other than ReqResult would
                        // throw ClassCastException here.
                        handleModifyResult((ReqResult<ReqNetOpt>) data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    private void handleModifyResult(ReqResult<ReqNetOpt> data) {
                        // With no payload nothing happens: the dialog stays open and nothing is
                        // posted.
                        if (data.mData == null ) return;
                        ModifyCustInfoEntity result = (ModifyCustInfoEntity) data.mData;
                        // Only a successful update state dismisses the dialog and publishes the
                        // pick. A failed state leaves the dialog open with no message.
                        if (result.isSuccess(result.getUpdateState())) {
                            dismiss();
                            liveData.postValue(selectedEarning);
                            // After success this issues a global service request for the current
                            // user with a null callback, so its outcome is not observed here.
                            ReqOpt opt = new ReqOpt(0, UserCache.getCurrentUser().getHboneNo(), 6);
                            FundApp.getApp().getGlobalServiceMger().request(opt, null);
                        }

                    }
                });

            }
        });

    }

    private void setupWheel() {
        // The list comes from a fresh repository. If it is null, no adapter is set, the wheel
        // stays empty and selectedEarning is left unchanged.
        AccountDataRepository mAccountDataRepository = new AccountDataRepository();
        annualEarnings = mAccountDataRepository.getAnnualEarnings();
        if(annualEarnings == null){
            return;
        }


        ListWheelAdapter<AnnualEarning> adapter = new ListWheelAdapter<AnnualEarning>(getContext(), annualEarnings) {

            // Holds the index last passed to getItem, so that configureTextView can tint the row
            // whose index equals the wheel's current item.
            int currentIndex;

            @Override
            protected CharSequence getItemText(int index, AnnualEarning json) {
                return json.name;
            }

            @Override
            public View getItem(int index, View cachedView, ViewGroup parent) {
                currentIndex = index;
                return super.getItem(index, cachedView, parent);
            }

            @Override
            protected void configureTextView(TextView tv) {
                super.configureTextView(tv);
                // Only the row at the wheel's current index gets the highlight colour; every other
                // row keeps the base style from super.configureTextView.
                if (wheelView.getCurrentItem() == currentIndex) {
                    tv.setTextColor(AnnualEarningPickerDialog.this.getContext().getResources()
                            .getColor(com.evlavo.fund.base.R.color.fd_item_text_color));
                }
                tv.setTypeface(Typeface.SANS_SERIF);
            }
        };

        adapter.setTextGravity(Gravity.CENTER);
        wheelView.setViewAdapter(adapter);

        // indexOfEarning returns 0 for a null or unmatched selection. So with a list [A, B, C] and
        // no selection, selectedEarning becomes A and the wheel starts at 0.
        int index = indexOfEarning(selectedEarning);
        if (selectedEarning == null) {
            selectedEarning = adapter.getItem(index);
        }
        wheelView.setCurrentItem(index);

        wheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Indices outside the list are ignored, so selectedEarning only ever holds a list
                // entry after a scroll.
                if (newValue < 0 || newValue >= annualEarnings.size()) return;
                selectedEarning = annualEarnings.get(newValue);
                // The wheel is redrawn so that configureTextView runs again and the highlight
                // follows the new current row.
                wheelView.invalidateWheel(true);
            }
        });


    }

    /**
     * This is a linear search on name and code together, and the first match wins. The fallback 0
     * makes "not found" look the same as "first entry" to callers.
     */
    private int indexOfEarning(AnnualEarning jsonTarget) {
        int index = 0;
        if (jsonTarget == null || annualEarnings == null) return index;
        for (int i = 0; i < annualEarnings.size(); i++) {
            AnnualEarning earning = annualEarnings.get(i);
            if (StringUtils.isEqual((Object) earning.name, (Object) jsonTarget.name)
                    && StringUtils.isEqual((Object) earning.code, (Object) jsonTarget.code)) {
                index = i;
                break;
            }
        }
        return index;
    }
}
