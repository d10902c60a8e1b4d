/*
 * Fragment that lists asset ratio rows in a non-scrolling RecyclerView. initViews builds a typed
 * adapter, fixing the NATIONAL_ARG flag into its binder, and setItems pushes a list into that
 * adapter. Each row shows the asset name, the ratio as a percent and a colour chip chosen by
 * AssetAnalysisHelper from the flag and the row position. setItems depends on initViews having run
 * first.
 */
package com.evlavo.fund.profitreport.modules.assetstruct;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.group.GroupViewFactory;
import com.evlavo.fund.base.adapter.group.ItemBinder;
import com.evlavo.fund.base.adapter.group.TypedAdapter;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.widget.NoScrollLayoutManager;
import com.evlavo.fund.hold.combination.history.ItemViewInflater;
import com.evlavo.fund.profitreport.bean.AssetRatioItem;
import com.evlavo.fund.property.AssetAnalysisHelper;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class FragAssetRatioList extends AbsHbFrag {
    public static final String NATIONAL_ARG="isNational";
    private TypedAdapter<AssetRatioItem> adapter;
    @Override
    protected int getFragLayoutId() {
        return R.layout.gm_frag_asset_ratio_list;
    }

    @Override
    protected void initViews(View itemView, Bundle savedInstanceState) {
        final Bundle args=getArguments();
        // A missing Bundle or a missing key both count as false, so the page built without
        // arguments in AdpAssetsStructPage binds with national false.
        final boolean isNational=args!=null&&args.containsKey(NATIONAL_ARG)&&args.getBoolean(NATIONAL_ARG,false);
        final RecyclerView recyclerView=itemView.findViewById(R.id.list);
        recyclerView.setLayoutManager(new NoScrollLayoutManager(getContext()));
        // The adapter outlives view recreation, so its data survive a rebuilt view. The binder's
        // flag is fixed when the adapter is first created.
        if(adapter==null){
            adapter=new TypedAdapter.AdapterBuilder<AssetRatioItem>()
                    .viewFactory(new AssetRatioCreator())
                    .binder(new AssetRatioBinder(isNational))
                    .build();
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void parseArguments(Bundle savedInstanceState) {

    }

    public void setItems(List<AssetRatioItem> items){
        // adapter is null until initViews has run, so calling this earlier throws
        // NullPointerException.
        adapter.setData(items);
    }
    private static final class AssetRatioCreator implements GroupViewFactory {

        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(ItemViewInflater.inflateItem(R.layout.gm_item_asset_analysis_ratio,parent)) {};
        }
    }
    private static final class AssetRatioBinder implements ItemBinder<AssetRatioItem, RecyclerView.ViewHolder>{
        private final boolean national;
        public AssetRatioBinder(boolean isNational) {
            national = isNational;
        }

        @Override
        public void bindItem(RecyclerView.ViewHolder holder, int position, AssetRatioItem item) {
            TextView tvName=holder.itemView.findViewById(R.id.tv_name);
            tvName.setText(orDash(item.assetName));
            TextView tvRatio=holder.itemView.findViewById(R.id.tv_ratio);
            tvRatio.setText(formatPercent(item.assetRatio));
            // The colour is chosen from the national flag and the adapter position, not from the
            // item, so it follows row order.
            holder.itemView.findViewById(R.id.tv_color_tag).setBackgroundColor(AssetAnalysisHelper.getChartColor(national,position));
        }
        static String formatPercent(String rate) {
            if (StringUtils.isEmpty(rate)) {
                return "--";
            }
            // For example, "12.3456" becomes "12.35%" and "1234.5" becomes "1,234.50%". An empty
            // or null rate shows "--" without parsing.
            return formatRatio(NumberUtils.toBigDecimal(rate)) + "%";
        }

        static String orDash(String s) {
            return StringUtils.isEmpty(s) ? "--" : s;
        }
    }
    /**
     * The pattern always keeps two decimals and groups thousands using the default locale's
     * symbols. DecimalFormat rounds half-even by default, so 0.125 gives "0.12".
     */
    static String formatRatio(BigDecimal v) {
        return new DecimalFormat("###,##0.00").format(v);
    }
}
