/*
 * Shows the top banner carousel. bindView caches the banner layout, its indicator and a divider.
 * onDataReady skips null or empty data and passes the banners to bindBanners, which configures an
 * auto-playing, looping pager with a HeaderAdapter and builds it from the list. HeaderAdapter maps
 * each BannerBean to an image item and reports clicks as analytics events.
 */
package com.evlavo.fund.business.classes;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.evlavo.component.widgets.bannerview.utils.BannerDimens;
import com.evlavo.component.widgets.bannerview.BannerViewPagerLayout;
import com.evlavo.component.widgets.bannerview.indicator.IndicatorView;
import com.evlavo.fund.R;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.widget.banner.BannerImgAdapter;
import com.evlavo.fund.business.mode.BannerBean;
import com.evlavo.fund.business.mode.DataList;
import com.evlavo.lib.utils.DensityUtils;

import java.util.List;

class TopBannerModule extends AbsModule<DataList<BannerBean>> {
    BannerViewPagerLayout bannerLayout;
    IndicatorView indicatorView;
    View divider;

    public TopBannerModule(ClassesContract.ClassesView view, BusinessClassesViewMode viewMode) {
        super(view, viewMode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gm_business_module_top_banner;
    }

    @Override
    public ModuleType getModuleType() {
        return ModuleType.TOP_BANNER;
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        bannerLayout = view.findViewById(R.id.lay_banner_home_adv);
        indicatorView = view.findViewById(R.id.indicator);
        divider = view.findViewById(R.id.view);
    }

    @Override
    public void onDataReady(DataList<BannerBean> data) {
        // Null or empty data returns early and leaves any banners already built in place.
        if (data == null || CollectionUtils.isEmpty(data.dataList)) {
            return;
        }
        bindBanners(data.dataList);
    }

    private void bindBanners(List<BannerBean> list) {
        // The divider is shown only when CollectionUtils.isSingle accepts the list, and it is
        // hidden otherwise.
        if (CollectionUtils.isSingle(list)) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }
        // A new adapter is made on every data delivery and given to the layout through the holder
        // creator.
        HeaderAdapter bannerAdapter = new HeaderAdapter(bannerLayout.getContext(), bannerLayout.getViewPager());
        bannerLayout
                .setHolderCreator(() -> bannerAdapter)
                .setIndicatorView(indicatorView)
                .setAutoPlay(true)
                .setCanLoop(true)
                .setIndicatorStyle(0)
                .setIndicatorMargin(BannerDimens.dp2px(4f))
                .setIndicatorGravity(0)
                .setIndicatorGap(BannerDimens.dp2px(4f))
                .setIndicatorSlideMode(0)
                .setIndicatorWidth(DensityUtils.dip2px(6f), DensityUtils.dip2px(6f))
                .setIndicatorColor(ContextCompat.getColor(bannerLayout.getContext(), R.color.cl_66bbbdcb),
                        ContextCompat.getColor(bannerLayout.getContext(), R.color.cl_828cd7))
                .setInterval(5000);

        // Building happens only after every setting above has been applied.
        bannerLayout.create(list);
    }

    class HeaderAdapter extends BannerImgAdapter<BannerBean> {
        HeaderAdapter(Context context, ViewPager pager) {
            super(context, pager, false, false, 30);
        }

        @Override
        public BannerImgItem getBannerInfo(BannerBean data) {
            // Each banner shows its picUrl image and links to urlLink; the third field is passed
            // empty.
            return new BannerImgItem(data.picUrl, data.urlLink,"");
        }

        @Override
        public void onItemClick(int position, BannerBean data) {
            // event id: two-digit 1-based position followed by "609"
            String id = position > 8 ? String.valueOf(position + 1) : String.format("0%d", position + 1);
            // Positions 0 to 8 get a leading zero: position 2 gives 03609, and position 9 gives
            // 10609.
            id += "609";
            // The event is tracked with an empty argument array.
            AnalyticsHelper.trackEventVarargs(bannerLayout.getContext(), id, new String[0]);
        }
    }
}
