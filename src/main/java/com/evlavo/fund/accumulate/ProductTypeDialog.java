/*
 * Shows a bottom sheet where the user picks a holding status and a product type, each from a
 * three-column grid, and hands the pair back through the inherited liveData when they confirm. The
 * holding grid is filled at once from three fixed entries built in the constructor. The product
 * grid is filled later, after an asynchronous fetch that puts an all-products tab in front of the
 * server's tabs. The two selected fields are shared state: the binders read them to style each
 * cell, a cell click overwrites one and rebinds its whole grid, and the confirm button posts
 * whatever both hold at that moment. onCreate computes the cell width before either grid is built,
 * and both binders use it to size every cell.
 */
package com.evlavo.fund.accumulate;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.accumulate.model.IncomeHoldTypeTabModel;
import com.evlavo.fund.accumulate.model.IncomeProductTypeTabModel;
import com.evlavo.fund.base.adapter.group.ItemBinder;
import com.evlavo.fund.base.adapter.group.TypedAdapter;
import com.evlavo.fund.base.rx.LoadingTransformers;
import com.evlavo.fund.base.rx.RxManager;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog whose result type pairs the chosen holding tab with the chosen product tab, so one
 * confirm delivers both choices together.
 */
public class ProductTypeDialog extends LiveDataDialog<Pair<IncomeHoldTypeTabModel, IncomeProductTypeTabModel.Tabs>> {

    private TypedAdapter<IncomeHoldTypeTabModel> holdTypeAdapter;
    private TypedAdapter<IncomeProductTypeTabModel.Tabs> productTypeAdapter;

    /**
     * Fixed holding tabs with values "1", "2" and "3", filled in the constructor so they exist
     * before onCreate binds the grid.
     */
    private List<IncomeHoldTypeTabModel> holdTypes = new ArrayList<>();
    /**
     * Stays null until the fetch succeeds; it then holds the server's tab list, or a new list,
     * with the all-products tab at index 0.
     */
    private List<IncomeProductTypeTabModel.Tabs> productTypes;

    /**
     * May arrive null from the caller; it is defaulted to the first holding tab in
     * initHoldTypeView and is replaced on every holding-cell click.
     */
    public IncomeHoldTypeTabModel selectedHoldType;
    /**
     * May stay null until the product tabs load, so the confirm button can post a null second
     * value if the user confirms before the fetch completes.
     */
    public IncomeProductTypeTabModel.Tabs selectedProductType;

    /**
     * Pixel width of one grid cell, set in onCreate; for example, a 1080 px wide screen where
     * dp2px(50) gives 150 yields (1080 - 150) / 3 = 310.
     */
    private int itemWidth = 0;

    /**
     * Keeps the caller's selections, which may be null, so a reopened dialog can highlight what
     * was chosen before.
     */
    public ProductTypeDialog(@NonNull Context context, IncomeHoldTypeTabModel selectedHoldType, IncomeProductTypeTabModel.Tabs selectedProductType) {
        super(context, R.style.pwdDialog);

        holdTypes.add(new IncomeHoldTypeTabModel("全部持仓", "1"));
        holdTypes.add(new IncomeHoldTypeTabModel("持仓中", "2"));
        holdTypes.add(new IncomeHoldTypeTabModel("已清仓", "3"));

        this.selectedHoldType = selectedHoldType;
        this.selectedProductType = selectedProductType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView, because window features
        // cannot be changed once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_product_type_view);
        setupWindow();
        // three columns share the screen width minus the side margins
        itemWidth = (SysUtils.getWidth(getContext()) - DensityUtils.dp2px(50.0F)) / 3;

        // The holding grid is set up first and gets its default selection at once, while the
        // product grid only starts its request here and fills in later.
        initHoldTypeView();
        initProductTypeView();

        AnalyticsHelper.trackPage(getContext(), "DialogProductType");
    }

    /**
     * Pins the dialog to the bottom at full screen width with the bottom animation style, and lets
     * a touch outside dismiss it; nothing is changed if there is no window.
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

    private void initProductTypeView() {

        TextView tvTips = findViewById(R.id.tv_tips);
        View lay_progress = findViewById(R.id.lay_progress);
        RecyclerView product_type_list = findViewById(R.id.product_type_list);


        // With vertical scrolling switched off, the grid does not scroll on its own inside the
        // dialog.
        product_type_list.setLayoutManager(new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // The ViewHolder is an anonymous subclass because RecyclerView.ViewHolder is abstract.
        // Both grids inflate the same item layout.
        productTypeAdapter = new TypedAdapter.AdapterBuilder<IncomeProductTypeTabModel.Tabs>()
                .holderCreator((parent, viewType) -> new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.gm_item_accumulate_income_dialog_hold_and_product_type, parent, false)) {
                })
                .binder(new ProductTypeBinder())
                .build();

        product_type_list.setAdapter(productTypeAdapter);

        // The progress view is passed to the loading transformer while the request runs. The grid
        // stays empty until onNext delivers data.
        FundTradeApi.fetchIncomeProductTypeTab()
                .compose(new RxManager().bindDisposable())
                .compose(LoadingTransformers.visibilityForView(lay_progress))
                .subscribe(new SilentCompleteObserver() {
                    @Override
                    public void onNext(@NonNull Object o) {
                        // The untyped item is cast to ReqResult, and its mData is then cast to the
                        // product-tab model inside bindTabs.
                        bindTabs((ReqResult) o);
                    }

                    public void bindTabs(ReqResult<ReqNetOpt> result) {
                        // If there is no body, the grid stays empty, the tip keeps its layout text
                        // and selectedProductType is left as it was.
                        if (result.mData == null) {
                            return;
                        }
                        IncomeProductTypeTabModel mData = (IncomeProductTypeTabModel) result.mData;
                        // The response's own list is used and changed in place, so the prepended
                        // tab is also part of the parsed model.
                        productTypes = mData.tabs;
                        if (!CollectionUtils.isEmpty(productTypes)) {
                            // For example, server tabs [A, B] become [all, A, B], so the server
                            // tabs shift one position, and that shifted position is the index used
                            // for click analytics.
                            productTypes.add(0, new IncomeProductTypeTabModel.Tabs("全部产品"));
                            productTypeAdapter.setItems(productTypes);
                        }else {
                            // An empty or missing tab list still gives a one-item grid holding
                            // only the all-products tab.
                            productTypes = new ArrayList<>();
                            productTypes.add( new IncomeProductTypeTabModel.Tabs("全部产品"));
                            productTypeAdapter.setItems(productTypes);
                        }

                        // A selection the caller passed in is kept. Otherwise the default is the
                        // all-products tab at index 0.
                        if (selectedProductType == null && !CollectionUtils.isEmpty(productTypes)) {
                            selectedProductType = productTypes.get(0);
                        }

                        tvTips.setText(mData.tabTip);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors go to the shared trade error handler, and no tabs are shown.
                        HandleErrorMgr.handTradeErr((WrapException) e, true);
                    }
                });

    }

    /**
     * Builds the holding grid and the fixed header and button styling, and wires close, which
     * discards the choices, and confirm, which posts them.
     */
    private void initHoldTypeView() {
        ImageView iv_close = findViewById(R.id.iv_close);
        RecyclerView hold_type_list = findViewById(R.id.hold_type_list);
        TextView tv_sure = findViewById(R.id.tv_sure);
        View hold_icon = findViewById(R.id.hold_icon);
        View product_icon = findViewById(R.id.product_icon);

        hold_icon.setBackground(new ShapeCreator().cornerRadius(2.5f).solidColor(ContextCompat.getColor(getContext(), R.color.cl_5a6efa)).create());
        product_icon.setBackground(new ShapeCreator().cornerRadius(2.5f).solidColor(ContextCompat.getColor(getContext(), R.color.cl_5a6efa)).create());

        tv_sure.setBackground(new ShapeCreator().cornerRadius(5f).orientation(GradientDrawable.Orientation.LEFT_RIGHT)
                .gradientColors(new int[]{ContextCompat.getColor(getContext(), R.color.cl_4c79c4), ContextCompat.getColor(getContext(), R.color.cl_6c5cea)}).create());

        hold_type_list.setLayoutManager(new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        holdTypeAdapter = new TypedAdapter.AdapterBuilder<IncomeHoldTypeTabModel>()
                .holderCreator((parent, viewType) -> new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.gm_item_accumulate_income_dialog_hold_and_product_type, parent, false)) {
                })
                .binder(new HoldTypeBinder())
                .build();

        hold_type_list.setAdapter(holdTypeAdapter);

        // Defaults the holding choice before items are set, so the first bind already finds a
        // non-null selection that matches value "1".
        if (selectedHoldType == null && !CollectionUtils.isEmpty(holdTypes)) {
            selectedHoldType = holdTypes.get(0);
        }

        holdTypeAdapter.setItems(holdTypes);


        iv_close.setOnClickListener(v -> {
            this.dismiss();
        });
        tv_sure.setOnClickListener(v -> {
            // postValue hands over the current pair of selections, and the dialog is then
            // dismissed.
            liveData.postValue(new Pair<>(selectedHoldType, selectedProductType));
            dismiss();
        });
    }


    /**
     * Styles one product cell from selectedProductType and greys out and disables tabs whose
     * status is not enabled.
     */
    private final class ProductTypeBinder implements
            ItemBinder<IncomeProductTypeTabModel.Tabs, RecyclerView.ViewHolder> {

        @Override
        public void bindItem(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull IncomeProductTypeTabModel.Tabs item) {
            ConstraintLayout itemView = holder.itemView.findViewById(R.id.itemView);
            TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
            // Every cell gets the same fixed width, so three cells fill a row whatever their label
            // length.
            itemView.setLayoutParams(new ConstraintLayout.LayoutParams(itemWidth, ConstraintLayout.LayoutParams.WRAP_CONTENT));
            tv_name.setText(item.tabName);
            if (selectedProductType == null) {
                if (position == 0) {
                    tv_name.setBackground(new ShapeCreator().cornerRadius(5f).strokeWidth(2).strokeColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.cl_6172dc))

                            .solidColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.cl_f8faff)).create());
                    tv_name.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.cl_6172dc));
                }
            }
            // Cells are matched by tabValue, not by object identity, so a selection kept from an
            // earlier dialog still highlights the matching freshly loaded tab.
            if (selectedProductType != null && StringUtils.isEqual((Object) selectedProductType.tabValue, (Object) item.tabValue)) {
                tv_name.setBackground(new ShapeCreator().cornerRadius(5f).strokeWidth(2).strokeColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.cl_6172dc))

                        .solidColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.cl_f8faff)).create());
                tv_name.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.cl_6172dc));
            } else {
                // Unselected style: a light solid background with dark text, applied on every bind
                // so a recycled cell loses any earlier highlight.
                tv_name.setBackground(new ShapeCreator().cornerRadius(1f)

                        .solidColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.cl_f2f5f9)).create());
                tv_name.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.cl_4b4e61));

            }
          // This runs after the selection styling, so a disabled tab shows grey text even when it
          // is the selected one.
          if (!item.isEnable()){
                tv_name.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.cl_cbcdd9));
            }

            // A disabled itemView does not trigger its click listener on touch, so a disabled tab
            // cannot become the selection.
            holder.itemView.setEnabled(item.isEnable());
            holder.itemView.setOnClickListener(v -> {
                selectedProductType = item;
                // The whole grid is rebound because the previously selected cell also has to be
                // redrawn unselected.
                productTypeAdapter.notifyDataSetChanged();
                // The check keeps the index inside the analytics code array, so clicks on
                // positions past its end are simply not tracked.
                if (position < AnalyticsHelper.codeGroup81810.length) {
                    AnalyticsHelper.trackEventVarargs(holder.itemView.getContext(),
                            AnalyticsHelper.codeGroup81810[position]);
                }
            });
        }
    }

    /**
     * Same styling and click logic as the product binder, but without enabled state, so all three
     * holding tabs can always be picked.
     */
    private final class HoldTypeBinder
            implements ItemBinder<IncomeHoldTypeTabModel, RecyclerView.ViewHolder> {


        @Override
        public void bindItem(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull IncomeHoldTypeTabModel item) {

            ConstraintLayout itemView = holder.itemView.findViewById(R.id.itemView);
            TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
            itemView.setLayoutParams(new ConstraintLayout.LayoutParams(itemWidth, ConstraintLayout.LayoutParams.WRAP_CONTENT));
            tv_name.setText(item.tabName);
            if (selectedHoldType == null) {
                if (position == 0) {
                    tv_name.setBackground(new ShapeCreator().cornerRadius(5f).strokeWidth(2).strokeColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.cl_6172dc))

                            .solidColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.cl_f8faff)).create());
                    tv_name.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.cl_6172dc));

                }
            }
            // Matches by tabValue, so a selection passed in with value "2" highlights the second
            // fixed tab.
            if (selectedHoldType != null && StringUtils.isEqual((Object) selectedHoldType.tabValue, (Object) item.tabValue)) {
                tv_name.setBackground(new ShapeCreator().cornerRadius(5f).strokeWidth(2).strokeColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.cl_6172dc))

                        .solidColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.cl_f8faff)).create());
                tv_name.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.cl_6172dc));
            } else {
                tv_name.setBackground(new ShapeCreator().cornerRadius(5f)

                        .solidColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.cl_f2f5f9)).create());
                tv_name.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.cl_4b4e61));
            }
            holder.itemView.setOnClickListener(v -> {
                selectedHoldType = item;
                holdTypeAdapter.notifyDataSetChanged();
                // Position indexes the holding analytics codes, and the check skips tracking if
                // the array has fewer entries than there are tabs.
                if (position < AnalyticsHelper.codeGroup81780.length) {
                    AnalyticsHelper.trackEventVarargs(holder.itemView.getContext(),
                            AnalyticsHelper.codeGroup81780[position]);
                }
            });

        }
    }
}
