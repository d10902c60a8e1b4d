/*
 * Binds the HomeFund section. When homeFund.icon has entries, it fills a five-column grid with one
 * cell per icon showing its title and image, and a tap opens the icon's link; otherwise the grid
 * is hidden. When banner3's first entry has a picture, that picture is shown and a tap opens its
 * link through the controller; otherwise it is hidden. The two parts are decided independently, so
 * either can show alone.
 */
package com.evlavo.fund.main.recyclewhold;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.main.model.HomeFund;
import com.evlavo.fund.main.model.HomeFunction;
import com.evlavo.fund.main.mvp.FundHomeContract;

/**
 * 首页，功能图标：the icon grid (icon), whose links go to the push dispatcher as the app's other icon grids', and
 * under it the first banner3 picture.
 */
public class HolderHomeFunction extends AbsRecyHolder {

    /**
     * Icons per grid row: six icons make one full row of five plus a second row holding one.
     */
    private static final int SPAN_COUNT = 5;

    @BindView(R.id.rc_function)
    RecyclerView rcFunction;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;

    private final FundHomeContract.FundHomeController controller;

    public HolderHomeFunction(View itemView, FundHomeContract.FundHomeController controller) {
        super(itemView);
        this.controller = controller;
        // The layout manager is set once per holder; bindData only swaps in a new adapter.
        rcFunction.setLayoutManager(new GridLayoutManager(itemView.getContext(), SPAN_COUNT));
    }

    public void bindData(HomeFund homeFund) {
        if (homeFund.icon != null && !CollectionUtils.isEmpty(homeFund.icon.dataList)) {
            rcFunction.setVisibility(View.VISIBLE);
            // A fresh adapter is built on each bind, over homeFund.icon.dataList.
            rcFunction.setAdapter(new CommonAdapter<HomeFunction.FuncIcon>(itemView.getContext(), R.layout.item_home_fund_function_icon, homeFund.icon.dataList) {
                @Override
                protected void convert(ViewHolder holder, HomeFunction.FuncIcon icon, int position) {
                    holder.setText(R.id.tv_title, icon.title);
                    ImageLoader.loadImage(icon.picUrl, holder.getView(R.id.iv_icon));
                    holder.getConvertView().setOnClickListener(v -> PushHelper.show(v.getContext(), icon.urlLink));
                }
            });
        } else {
            rcFunction.setVisibility(View.GONE);
        }
        // Only the first banner3 entry is used, and it needs a non-empty picUrl; an entry with a
        // link but no picture hides the banner.
        if (homeFund.banner3 != null && !CollectionUtils.isEmpty(homeFund.banner3.dataList)
                && !TextUtils.isEmpty(homeFund.banner3.dataList.get(0).picUrl)) {
            ivBanner.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(homeFund.banner3.dataList.get(0).picUrl, ivBanner);
            String link = homeFund.banner3.dataList.get(0).urlLink;
            // Unlike the icons, the banner opens its link through controller.openPage.
            ivBanner.setOnClickListener(v -> controller.openPage(link));
        } else {
            ivBanner.setVisibility(View.GONE);
        }
    }
}
