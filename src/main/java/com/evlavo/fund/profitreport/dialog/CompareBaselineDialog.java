/*
 * A bottom-sheet dialog that sets, for each of the user's products and for a leading "全部" row,
 * which index the product is compared against. Available indexes arrive through a LiveData from
 * FundApi.getBaselineZslb; it is observed only between onStart and onStop, with the callback's
 * fragment as lifecycle owner. Saved choices come from the user-data key "zcbjjz". Each of the two
 * sources rebuilds the rows through buildCompareModels when it arrives, so the later arrival
 * decides what is shown. Saving writes the choices back as a JSON array and posts an empty string
 * to liveData.
 */
package com.evlavo.fund.profitreport.dialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.evlavo.component.widgets.TriangleView;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.accumulate.LiveDataDialog;
import com.evlavo.fund.base.adapter.group.ItemBinder;
import com.evlavo.fund.base.adapter.group.TypedAdapter;
import com.evlavo.fund.base.rx.LoadingTransformers;
import com.evlavo.fund.base.rx.RxManager;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.optional.entity.FundGzOpen;
import com.evlavo.fund.profitreport.ContractAssetProfitOptionsReport;
import com.evlavo.fund.profitreport.bean.CompareBaseLineZslb;
import com.evlavo.fund.profitreport.bean.TransientCompareBaseLineModel;
import com.evlavo.fund.profitreport.bean.TransientZcbjjzModel;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.ColorParser;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CompareBaselineDialog extends LiveDataDialog<String> {
    private View progressLayout;
    private TypedAdapter<TransientCompareBaseLineModel> adapter;
    private RecyclerView recyclerView;
    /**
     * Supplies the fragment used as lifecycle owner and the presenter that gives the product list
     * string.
     */
    private ContractAssetProfitOptionsReport.View2 callback;
    /**
     * The indexes that can be chosen, in server order. Its first entry is the default for any row
     * without a matching saved choice.
     */
    private List<CompareBaseLineZslb.Zslb> zslbList;
    /**
     * The saved product-to-index choices parsed from "zcbjjz". It stays null when nothing was
     * saved or the load failed.
     */
    private List<TransientZcbjjzModel> zcbjjzList;
    /**
     * The rows currently in the adapter. buildCompareModels replaces this list, while the popup
     * listener changes entries in it in place.
     */
    private List<TransientCompareBaseLineModel> compareModels = new ArrayList<>();
    /**
     * zslbData and zslbObserver are assigned in loadData during onCreate. They must be set before
     * onStart uses them, and the dialog's onCreate runs before its onStart.
     */
    private LiveData<ReqResult<ReqNetOpt>> zslbData;
    private Observer<ReqResult<ReqNetOpt>> zslbObserver;

    public CompareBaselineDialog(Context context, ContractAssetProfitOptionsReport.View2 callback) {
        super(context, R.style.pwdDialog);
        this.callback = callback;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_compare_baseline_settings_view);
        initWindow();
        initViews();
        initAdapter();
        loadData();
        AnalyticsHelper.trackPage(getContext(), "DialogCompareBaselineSettings");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Updates are delivered only while the fragment is at least started. Removing the observer
        // in onStop stops a hidden dialog from rebuilding its rows.
        zslbData.observe(callback.getFragment(), zslbObserver);
    }

    @Override
    protected void onStop() {
        zslbData.removeObserver(zslbObserver);
        super.onStop();
    }

    private void initWindow() {
        Window window = getWindow();
        if (window == null) return;
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = SysUtils.getWidth(getContext());
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    private void initViews() {
        ImageView iv_close = findViewById(R.id.iv_close);
        recyclerView = findViewById(R.id.recyclerView);
        TextView tvSave = findViewById(R.id.tv_sure);
        progressLayout = findViewById(R.id.lay_progress);

        tvSave.setBackground(new ShapeCreator().setCornerRadius(5)
                .setOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
                .setColors(new int[]{ContextCompat.getColor(getContext(),
                        R.color.cl_4c79c4),
                        ContextCompat.getColor(getContext(),
                                R.color.cl_6c5cea)})
                .build());

        iv_close.setOnClickListener(v -> dismiss());
        tvSave.setOnClickListener(v -> {
            // With no rows there is nothing to save, and the dialog stays open.
            if (CollectionUtils.isEmpty(adapter.getData())) {
                return;
            }
            JsonArray array = new JsonArray();
            // Only rows that have an index are written. For example, the "全部" row with index code
            // X becomes {"productcode":"","zscode":"X"}, because that row's code is empty.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).zb != null) {
                    JsonObject object = new JsonObject();
                    object.addProperty("productcode", adapter.getData().get(i).productCode);
                    object.addProperty("zscode", adapter.getData().get(i).zb.code);
                    array.add(object);
                }
            }


            FundApi.saveUserData(UserCache.getCurrentUser().getHboneNo(), "zcbjjz", array.toString())
                    .compose(new RxManager().bindDisposable()).compose(LoadingTransformers.visibilityForView(progressLayout))
                    .subscribe(new SilentCompleteObserver() {
                        @Override
                        public void onNext(Object o) {
                            handleResult((ReqResult<ReqNetOpt>) o);
                        }

                        public void handleResult(ReqResult<ReqNetOpt> res) {
                            dismiss();
                            // The empty string carries no data; it only tells observers that the
                            // saved choices changed.
                            liveData.postValue("");
                        }

                        @Override
                        public void onError(Throwable e) {
                            AppLog.showToast("保存失败");
                            dismiss();
                        }
                    });
        });

    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new TypedAdapter.AdapterBuilder<TransientCompareBaseLineModel>()
                .setHolderCreator((parent, viewType) -> {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_compare_baseline_settings_view, parent, false);
                    RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
                    };
                    return holder;

                })
                .setBinder(new CompareBaselineItemBinder())
                .build();
        recyclerView.setAdapter(adapter);
    }

    private void loadData() {
        // Shows progress until the index list arrives; the observer hides it again.
        progressLayout.setVisibility(View.VISIBLE);
        zslbData = FundApi.getBaselineZslb();
        // Returns early on a null result or an empty index list, leaving the rows unchanged; rows
        // cannot be built without at least one index to use as default.
        zslbObserver = res -> {
            progressLayout.setVisibility(View.GONE);
            if (res == null || res.mData == null) return;
            CompareBaseLineZslb zslb = (CompareBaseLineZslb) res.mData;
            zslbList = zslb.dataList;
            if (CollectionUtils.isEmpty(zslbList)) return;
            // The presenter's string lists products as "name=code" pairs separated by full-width
            // "；", for example "A=001；B=002".
            String productCodeAndNames = callback.getPresenter().getProductCodeAndNames();
            adapter.setData(buildCompareModels(productCodeAndNames));
        };

        FundApi.getUserData(UserCache.getCurrentUser().getHboneNo(), "zcbjjz")
                .compose(new RxManager().bindDisposable()).compose(LoadingTransformers.visibilityForView(progressLayout))
                .subscribe(new SilentCompleteObserver() {

                    @Override
                    public void onNext(Object o) {
                        handleResult((ReqResult<ReqNetOpt>) o);
                    }

                    public void handleResult(ReqResult<ReqNetOpt> res) {
                        if (res.mData == null) return;
                        FundGzOpen data = (FundGzOpen) res.mData;
                        if (TextUtils.isEmpty(data.data)) {
                            return;
                        }
                        // Parses the saved JSON into product-to-index pairs. Empty saved data
                        // returns early, so the rows keep the first index as their default.
                        zcbjjzList = GsonUtils.toObj(data.data, new TypeToken<List<TransientZcbjjzModel>>() {
                        }.getType());
                        String productCodeAndNames = callback.getPresenter().getProductCodeAndNames();
                        adapter.setData(buildCompareModels(productCodeAndNames));
                    }

                    @Override
                    public void onError(Throwable e) {
                        HandleErrorMgr.handTradeErr((WrapException) e, true);
                        // Even after a failed load the rows are rebuilt. zcbjjzList is normally
                        // still null here, so every row gets the first index.
                        String productCodeAndNames = callback.getPresenter().getProductCodeAndNames();
                        adapter.setData(buildCompareModels(productCodeAndNames));
                    }
                });

    }

    /**
     * Rebuilds compareModels from the product string, zslbList and zcbjjzList. It returns an empty
     * list when there are no products or no indexes. It is synchronized because both data sources
     * call it.
     */
    private synchronized List<TransientCompareBaseLineModel> buildCompareModels(String productCodeAndNames) {
        compareModels = new ArrayList<>();
        if (TextUtils.isEmpty(productCodeAndNames)) return compareModels;
        if (CollectionUtils.isEmpty(zslbList)) {
            return compareModels;
        }
        // Puts a "全部" row first. Example: "A=001；B=002" becomes "全部=；A=001；B=002", which yields
        // rows ("全部",""), ("A","001") and ("B","002").
        productCodeAndNames = "全部=；" + productCodeAndNames;

        String[] productCodeAndNameArray = productCodeAndNames.split("；");

        if (productCodeAndNameArray.length == 0) {
            return compareModels;
        }
        for (String productCodeAndName : productCodeAndNameArray) {
            String[] codeAndName = productCodeAndName.split("=");
            // split drops trailing empty strings, so "全部=" yields only ["全部"], and its code falls
            // back to "". The same happens for any entry that has no "=".
            String name = codeAndName.length > 0 ? codeAndName[0] : null;
            String code = codeAndName.length > 1 ? codeAndName[1] : "";
            TransientCompareBaseLineModel model = new TransientCompareBaseLineModel(name, code);
            model.zb = zslbList.get(0); // default
            if (!CollectionUtils.isEmpty(zcbjjzList)) {
                // The labeled block stops at the first saved entry whose productcode equals this
                // row's code. If that entry's zscode matches no available index, the row keeps the
                // first index.
                find:
                {
                    // only the first saved entry for this product is considered
                    for (TransientZcbjjzModel zcbjjzModel : zcbjjzList) {
                        if (StringUtils.isEqual(code, zcbjjzModel.productcode)) {
                            for (CompareBaseLineZslb.Zslb zslb : zslbList) {
                                if (StringUtils.isEqual(zslb.code, zcbjjzModel.zscode)) {
                                    model.zb = zslb;
                                    break find;
                                }

                            }
                            break find;
                        }
                    }
                }
            }
            compareModels.add(model);
        }
        return compareModels;

    }

    /**
     * Shows a modal dropdown of indexes under anchor, with the entry at position highlighted.
     * Tapping an entry highlights it, closes the popup and passes the entry to listener. Any
     * exception from listener is only printed.
     */
    void showZslbPopup(List<CompareBaseLineZslb.Zslb> list, TextView anchor, int position, Consumer<CompareBaseLineZslb.Zslb> listener) {
        ListPopupWindow popupWindow = new ListPopupWindow(anchor.getContext());
        popupWindow.setModal(true);
        popupWindow.setAnchorView(anchor);
        popupWindow.setBackgroundDrawable(new ShapeCreator().setStrokeWidth(DensityUtils.dip2px(0.5F))
                .setStrokeColor(ContextCompat.getColor(anchor.getContext(), R.color.cl_bbbdcb))
                .setColor(ContextCompat.getColor(anchor.getContext(), R.color.white))
                .build());
        BaseAdapter listAdapter = new BaseAdapter() {
            @Override
            public Object getItem(int position) {
                return getZslb(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public int getCount() {
                // A null or empty list gives an empty popup.
                return CollectionUtils.isEmpty(list) ? 0 : (list.size());
            }

            public CompareBaseLineZslb.Zslb getZslb(int position) {
                return list.get(position);
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                // A recycled view is reused only if it is a TextView; otherwise a new 30dp-high
                // row is created.
                if (!(view instanceof TextView)) {
                    view = new TextView(viewGroup.getContext());
                    view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(30)));
                }
                // position here is the method parameter, the index of the row's current choice,
                // not an adapter argument; so only that entry is drawn as selected.
                boolean isSelected = position == i;
                TextView tvItem = (TextView) view;
                tvItem.setPadding(DensityUtils.dip2px(14F), 0, 0, 0);
                setItemStyle(tvItem, isSelected);

                tvItem.setText(getZslb(i).name);
                tvItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                tvItem.setIncludeFontPadding(false);
                tvItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setItemStyle(tvItem, true);
                        popupWindow.dismiss();
                        try {
                            listener.accept(getZslb(i));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                view.findViewById(R.id.tv_anchor);
                return view;
            }

            private void setItemStyle(TextView tvItem, boolean isSelected) {
                // Selected entries get a tinted background and accent text, and the others get
                // white with darker text.
                tvItem.setBackgroundColor(ColorParser.parseColor(isSelected ? "#205a6efa" : "#ffffff"));
                tvItem.setTextColor(ContextCompat.getColor(tvItem.getContext(), isSelected ? R.color.cl_5a6efa : R.color.cl_4b4e61));
            }
        };
        popupWindow.setAdapter(listAdapter);
        popupWindow.show();
    }

    /**
     * Binds one row, showing the product name and its chosen index name; tapping the index name
     * opens the popup. For a row with no index the label is blank and the tap does nothing.
     */
    private final class CompareBaselineItemBinder implements ItemBinder<TransientCompareBaseLineModel, RecyclerView.ViewHolder> {
        @Override
        public void bindItem(RecyclerView.ViewHolder holder, int position, TransientCompareBaseLineModel model) {
            TextView typeTv = holder.itemView.findViewById(R.id.tv_type);
            TextView zsTv = holder.itemView.findViewById(R.id.tv_zs);
            TriangleView triangleView = holder.itemView.findViewById(R.id.triangleView);
            // The last two rows get an upward triangle and all others a downward one: with 4 rows,
            // positions 2 and 3 point up.
            if (!CollectionUtils.isEmpty(adapter.getData()) && (position == (adapter.getData().size() - 1) || position == (adapter.getData().size() - 2))) {
                triangleView.setDirection(TriangleView.TriangleDirection.UP.id).setColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.cl_9fa2b4)).invalidate();
            } else {
                triangleView.setDirection(TriangleView.TriangleDirection.DOWN.id).setColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.cl_9fa2b4)).invalidate();
            }

            zsTv.setBackground(new ShapeCreator().setColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.cl_f8faff))
                    .setStrokeWidth(1.0F)
                    .setStrokeColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.cl_eaeaea))
                    .build());
            typeTv.setText(model.productName);
            zsTv.setText(model.zb == null ? "" : model.zb.name);
            zsTv.setOnClickListener(v -> {
                if (CollectionUtils.isEmpty(zslbList) || model.zb == null) {
                    return;
                }
                // Finds the current choice in zslbList for highlighting. If no code matches, the
                // first entry is highlighted.
                int selectIndex = 0;
                for (int j = 0; j < zslbList.size(); j++) {
                    if (StringUtils.isEqual(zslbList.get(j).code, model.zb.code)) {
                        selectIndex = j;
                        break;
                    }
                }
                showZslbPopup(zslbList, zsTv, selectIndex, zslb -> {
                    // position is the one captured at bind time. The size check stops a write past
                    // the end if compareModels was rebuilt shorter while the popup was open.
                    // Setting the same list again refreshes the rows.
                    if (!CollectionUtils.isEmpty(compareModels) && compareModels.size() > position) {
                        compareModels.get(position).zb = zslb;
                        adapter.setData(compareModels);
                    }
                });
            });
        }
    }
}
