/*
 * Bottom sheet that lets the user pick one of two capital-cost calculation methods and saves the
 * choice. On create it fetches the saved setting under the same key used when saving and
 * highlights the matching option. Tapping an option updates selectedType and its highlight;
 * tapping a label expands that option's detail panel and collapses the other. The confirm button
 * saves selectedType; on success it posts the value through the inherited liveData and dismisses.
 */
package com.evlavo.fund.accumulate;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.evlavo.component.widgets.TriangleView;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.rx.LoadingTransformers;
import com.evlavo.fund.base.rx.RxManager;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.optional.entity.FundGzOpen;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;

public class IncomeCalculateDialog extends LiveDataDialog<String> {
    /**
     * Holds "1" or "2". The first option pairs with "2" and the second with "1", both in the click
     * handlers and in selectType, so the default highlights the second option.
     */
    public String selectedType = ContractAccumulateIncome.DEFAULT_ONE;
    private ConstraintLayout type1Layout, type2Layout;
    private TriangleView type1Arrow, type2Arrow;
    private ScrollView type1Scroll, type2Scroll;
    /**
     * Last setting loaded from the server; used to restore the highlight after a failed save.
     */
    private  FundGzOpen openInfo;
    private View type1Check, type2Check;

    private View progressView;

    public IncomeCalculateDialog(Context context) {
        super(context, R.style.pwdDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        requestWindowFeature(1);
        setContentView(R.layout.dialog_income_calculate_view);
        setupWindow();
        initViews();
        // progressView is set by initViews above, and the loading transformer toggles it while the
        // request runs.
        FundApi.getUserData(UserCache.getCurrentUser().getHboneNo(), "zjcbjsfs")
            .compose(new RxManager().bindDisposable())
            .compose(LoadingTransformers.visibilityForView(progressView))
            .subscribe(new SilentCompleteObserver(){
                @Override
                public void onNext(Object o) {
                    onResult((ReqResult<ReqNetOpt>) o);
                }
                public void onResult(ReqResult<ReqNetOpt> file) {
                    // With no data nothing is highlighted until the user taps an option.
                    if (file.mData == null) {
                        return;
                    }
                    // mData must be a FundGzOpen here; its data field is the saved type passed to
                    // selectType.
                    openInfo = (FundGzOpen) file.mData;
                    selectType(openInfo.data);
                }

                @Override
                public void onError(final Throwable e) {
                    // e must be a WrapException. After reporting it, the current selectedType is
                    // applied so the dialog still shows a choice; by default that is "1", the
                    // second option.
                    HandleErrorMgr.handTradeErr((WrapException) e, true);
                    selectType(selectedType);
                }
            });
        AnalyticsHelper.trackPage(getContext(), "DialogIncomeCalculate");
    }

    /**
     * Anchors the dialog to the bottom at full screen width with the bottom animation; if there is
     * no window, none of this is applied.
     */
    private void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.AnimBottom);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = SysUtils.getWidth(getContext());
            window.setAttributes(lp);
            setCanceledOnTouchOutside(true);
        }
    }

    private void initViews() {
        progressView = findViewById(R.id.lay_progress);
        // 顶部icon
        ImageView ivClose = findViewById(R.id.iv_close);
        View calculateIcon = findViewById(R.id.calculate_icon);


        // 计算方式1
        type1Layout = findViewById(R.id.constraint1);
        // Both options inflate the same include layout, so their inner ids are resolved inside
        // each include rather than from the dialog root.
        View include1 = findViewById(R.id.include_calculate_type1);
        FrameLayout checkLayout1 = include1.findViewById(R.id.fay_check);
        type1Check = include1.findViewById(R.id.iv_check);
        TextView title1 = include1.findViewById(R.id.tv_calculate_type_title);
        TextView content1 = include1.findViewById(R.id.tv_calculate_type_content);
        TextView label1 = include1.findViewById(R.id.tv_example_label);
        type1Arrow = include1.findViewById(R.id.iv_example_icon);
        type1Scroll = findViewById(R.id.scrollView1);
        // 计算方式2
        type2Layout = findViewById(R.id.constraint2);
        View include2 = findViewById(R.id.include_calculate_type2);
        FrameLayout checkLayout2 = include2.findViewById(R.id.fay_check);
        type2Check = include2.findViewById(R.id.iv_check);
        TextView title2 = include2.findViewById(R.id.tv_calculate_type_title);
        TextView content2 = include2.findViewById(R.id.tv_calculate_type_content);
        TextView label2 = include2.findViewById(R.id.tv_example_label);
        type2Arrow = include2.findViewById(R.id.iv_example_icon);
        type2Scroll = findViewById(R.id.scrollView2);

        // 底部
        TextView sureView = findViewById(R.id.tv_sure);


        // 设置图标背景
        calculateIcon.setBackground(new ShapeCreator()
            .setCornerRadius(2.5f)
            .setColor(ContextCompat.getColor(getContext(), R.color.cl_5a6efa))
            .build());
        // 设置确定button背景
        sureView.setBackground(new ShapeCreator()
            .setCornerRadius(5f)
            .setOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
            .setColors(new int[]{
                ContextCompat.getColor(getContext(), R.color.cl_4c79c4),
                ContextCompat.getColor(getContext(), R.color.cl_6c5cea)
            }).build());

        // 填充数据
        title1.setText("资金成本计算方式1");
        content1.setText("取时间区间内的每日平均占用资金");
        title2.setText("资金成本计算方式2");
        content2.setText("取时间区间内投入的最大资金成本");

        // 点击事件
        ivClose.setOnClickListener(v -> dismiss());
        // Option one stores "2" to match selectType, which maps "2" back to option one.
        include1.setOnClickListener(v -> {
            selectedType = "2";
            highlightType(type1Layout, type1Check);
        });
        include2.setOnClickListener(v -> {
            selectedType = "1";
            highlightType(type2Layout, type2Check);
        });
        label1.setOnClickListener(v -> {
            // Passes whether the panel is open now; toggleDetail closes it if so, otherwise opens
            // it.
            toggleDetail(type1Arrow, type1Scroll, type1Scroll.getVisibility() == View.VISIBLE);
        });
        label2.setOnClickListener(v -> {
            toggleDetail(type2Arrow, type2Scroll, type2Scroll.getVisibility() == View.VISIBLE);
        });
        sureView.setOnClickListener(v -> {
            // Saves the current selectedType under the same key that onCreate reads.
            FundApi.saveUserData(UserCache.getCurrentUser().getHboneNo(), "zjcbjsfs", selectedType)
                .compose(new RxManager().bindDisposable())
                .compose(LoadingTransformers.visibilityForView(progressView))
                .subscribe(new SilentCompleteObserver(){
                @Override
                public void onNext(Object o) {
                    onResult((ReqResult<ReqNetOpt>) o);
                }
                public void onResult(ReqResult<ReqNetOpt> file) {
                    // Observers of getLiveData receive the new type on the main thread after the
                    // dialog is dismissed.
                    liveData.postValue(selectedType);
                    dismiss();
                }

                @Override
                public void onError(final Throwable e) {
                    AppLog.showToast("保存失败");
                    dismiss();
                    // Restores the highlight to the last loaded value, or to "1" if nothing was
                    // loaded.
                    selectType(openInfo != null ? openInfo.data: ContractAccumulateIncome.DEFAULT_ONE);
                }
            });
        });
    }

    /**
     * "2" highlights option one; any other value highlights option two. For example, a saved "1"
     * selects the second layout.
     */
    private void selectType(final String retType) {
        selectedType = retType;
        if (StringUtils.isEqual((Object) selectedType, (Object) ContractAccumulateIncome.DEFAULT_TWO)) {
            highlightType(type1Layout, type1Check);
        } else {
            highlightType(type2Layout, type2Check);
        }
    }

    /**
     * Applies an accent border to the chosen layout and a plain border to the other. A view that
     * is neither layout leaves the borders unchanged but still resets the check marks.
     */
    private void highlightType(View constraintLayout, View checkView) {
        // 更新选中状态
        if (constraintLayout == type1Layout) {
            type1Layout.setBackground(new ShapeCreator().setStrokeWidth(2f).setStrokeColor(ContextCompat.getColor(getContext(), R.color.cl_5a6efa)).setCornerRadius(5f)
                .setColor(ContextCompat.getColor(getContext(), R.color.white)).build());
            type2Layout.setBackground(new ShapeCreator().setStrokeWidth(2f).setCornerRadius(5f)
                .setColor(ContextCompat.getColor(getContext(), R.color.white)).build());
        } else if(constraintLayout == type2Layout) {
            type2Layout.setBackground(new ShapeCreator().setStrokeWidth(2f).setStrokeColor(ContextCompat.getColor(getContext(), R.color.cl_5a6efa)).setCornerRadius(5f)
                .setColor(ContextCompat.getColor(getContext(), R.color.white)).build());
            type1Layout.setBackground(new ShapeCreator().setStrokeWidth(2f).setCornerRadius(5f)
                .setColor(ContextCompat.getColor(getContext(), R.color.white)).build());
        }

        // Both checks are reset to an outlined ring before the chosen one is filled; otherwise a
        // previously chosen check would stay filled.
        type1Check.setBackground(new ShapeCreator().setShape(1).setStrokeWidth(3f).setStrokeColor(ContextCompat.getColor(getContext(), R.color.cl_6172dc)).setColor(ContextCompat.getColor(getContext(), R.color.white)).build());
        type2Check.setBackground(new ShapeCreator().setShape(1).setStrokeWidth(3f).setStrokeColor(ContextCompat.getColor(getContext(), R.color.cl_6172dc)).setColor(ContextCompat.getColor(getContext(), R.color.white)).build());
        checkView.setBackground(new ShapeCreator().setShape(1).setColor(ContextCompat.getColor(getContext(), R.color.cl_6172dc)).build());
    }

    /**
     * Works as an accordion: both arrows and panels are reset first, so at most one panel is open.
     * For example, with panel one open, tapping label two passes false, which closes panel one,
     * opens panel two and rotates its arrow to 90.
     */
    private void toggleDetail(TriangleView arrow, ScrollView detail, boolean visible) {
        type1Arrow.setDirection(TriangleView.TriangleDirection.RIGHT.id)
            .setColor(ContextCompat.getColor(getContext(), R.color.cl_5a6efa))
            .invalidate();
        type2Arrow.setDirection(TriangleView.TriangleDirection.RIGHT.id)
            .setColor(ContextCompat.getColor(getContext(), R.color.cl_5a6efa))
            .invalidate();

        type1Arrow.animate().rotation(0);
        type2Arrow.animate().rotation(0);
        type1Scroll.setVisibility(View.GONE);
        type2Scroll.setVisibility(View.GONE);
        // visible == true means the tapped panel was already open, so it stays closed with its
        // arrow at 0.
        arrow.animate().rotation(visible ? 0: 90);
        detail.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

}
