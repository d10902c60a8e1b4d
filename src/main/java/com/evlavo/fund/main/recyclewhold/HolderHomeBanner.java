/*
 * Turns a list of home banner entries into a looping image carousel inside a list row. The
 * constructor sets up the carousel's indicator, looping and owning fragment, and setAutoPlay sets
 * only the slide interval. bindData keeps at most maxBanners entries and fetches the first image
 * so the pager can be sized from it. It then installs an adapter that maps each entry to an image,
 * link and title, and logs a tracking event when a slide is tapped.
 */
package com.evlavo.fund.main.recyclewhold;

import android.graphics.Bitmap;
import android.view.View;

import butterknife.BindView;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.holder.AutoPlayable;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.widget.banner.AbsBannerImgAdp;
import com.evlavo.fund.base.widget.banner.BannerUtils;
import com.evlavo.fund.base.widget.banner.HbBannerLayout;
import com.evlavo.fund.main.model.HomeBanner;
import com.evlavo.fund.main.mvp.FundHomeContract;
import com.evlavo.imageloader.LoadCallback;

import java.util.List;

/**
 * 项目描述: 首页，banner
 */
public class HolderHomeBanner extends AbsRecyHolder implements AutoPlayable {

    /**
     * Cap on slide count: a list of 9 banners is cut to its first 6 with subList, which is a view
     * over the caller's list, not a copy.
     */
    private int maxBanners = 6;
    @BindView(R.id.lay_banner_home_adv)
    HbBannerLayout hbBannerLayout;

    public HolderHomeBanner(View itemView, FundHomeContract.FundHomeController controller) {
        super(itemView);

        hbBannerLayout.setIndicatorLayout(R.layout.viewpager_adv_rangle_dot_img_layout);
        hbBannerLayout.setIndicatorDrawable(R.drawable.xml_school_rect_adv_1);
        hbBannerLayout.setLoopEnabled(true);
        hbBannerLayout.setFragment(controller.getFundTab());
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        // 5000 ms between slides when autoplay is on; 0 is passed when it is off.
        hbBannerLayout.setAutoPlayInterval(autoPlay?5000:0);
    }

    @ExceptionAnnotation
    public void bindData(final List<HomeBanner.Banner> bannerList) {
        // An empty list returns early, so the layout keeps whatever adapter an earlier bind gave
        // it.
        if (CollectionUtils.isEmpty(bannerList)) {
            return;
        }

        final List<HomeBanner.Banner> toShow = bannerList.size() > maxBanners ?
                bannerList.subList(0, maxBanners) : bannerList;

        // Only the first slide's image is fetched, and its bitmap sizes the pager; the early
        // return above guarantees get(0) exists.
        ImageLoader.loadImage(toShow.get(0).picUrl, null, ImageLoader.DEFAULT_OPTIONS
                , new LoadCallback.LoadCallbackAdapter() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        BannerUtils.resizeByBitmap(hbBannerLayout.getContext(), bitmap, hbBannerLayout.getViewPage());
                    }
                });

        hbBannerLayout.setAdapter(new AbsBannerImgAdp<HomeBanner.Banner>(hbBannerLayout.getContext()
                , toShow, hbBannerLayout.getViewPage()) {
            @Override
            public BannerItem getBannerInfo(HomeBanner.Banner obj) {
                return new BannerItem(obj.picUrl, obj.urlLink, obj.title);
            }

            @Override
            public void onItemClick(int pos, HomeBanner.Banner data) {
                // Pads positions below 10 to two digits, then appends "219": slide 3 gives "03219"
                // and slide 12 gives "12219".
                String str = pos < 10 ? "0" + pos : String.valueOf(pos);
                AnalyticsHelper.trackEventVarargs(context, str + "219");
            }
        }, toShow.size());
    }
}
