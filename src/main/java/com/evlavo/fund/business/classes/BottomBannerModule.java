/*
 * Module for the bottom banner: it hides the banner's dot row when bound and, when data arrives,
 * shows only the first banner, whose click also reports a module click.
 */
package com.evlavo.fund.business.classes;

import android.view.View;

import com.evlavo.fund.R;
import com.evlavo.fund.base.widget.banner.AbsBannerImgAdp;
import com.evlavo.fund.base.widget.banner.HbBannerLayout;
import com.evlavo.fund.business.mode.BannerBean;
import com.evlavo.fund.business.mode.DataList;
import com.evlavo.lib.utils.AppLog;

import java.util.LinkedList;
import java.util.List;

public class BottomBannerModule extends AbsModule<DataList<BannerBean>> {
    private HbBannerLayout bannerLayout;

    BottomBannerModule(ClassesContract.ClassesView listener, BusinessClassesViewMode viewModel) {
        super(listener, viewModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gm_business_module_bottom_banner;
    }

    @Override
    public ModuleType getModuleType() {
        return ModuleType.BOTTOM_BANNER;
    }

    @Override
    public void bindView(View globalRoot) {
        super.bindView(globalRoot);
        bannerLayout = globalRoot.findViewById(R.id.banner);
        bannerLayout.findViewById(R.id.fl_dot).setVisibility(View.GONE);
    }

    @Override
    public void onDataReady(DataList<BannerBean> data) {
        // Null data, as posted when the page has no bottom banner or the LiveData is cleared,
        // returns early and leaves the old banner in place.
        if (data == null) {
            AppLog.logErrorTagged("BottomBanner", "onModuleDataReady, data is null");
            return;
        }
        // Looping is off only when the list is absent; an empty list still gets mode 1.
        int loopMode = data.dataList == null ? 0 : 1;
        List<BannerBean> showList=new LinkedList<>();
        // Example: three banners give a one-item list holding the first, and an empty list gives
        // an empty adapter.
        if (data.dataList != null && data.dataList.size()>0){
            showList.add(data.dataList.get(0));
        }
        bannerLayout.setAdapter(new AbsBannerImgAdp<BannerBean>(bannerLayout.getContext(), showList, bannerLayout.getViewPage(), false, true, 0) {
            @Override
            public BannerItem getBannerInfo(BannerBean bannerInfo) {
                return new BannerItem(bannerInfo.picUrl, bannerInfo.urlLink, "");
            }

            @Override
            public void onItemClick(int position, BannerBean bannerBean) {
                super.onItemClick(position, bannerBean);
                // Reports after the default click handling, using the position saved by convert.
                reportModuleClick();
            }
        }, loopMode);
    }
}
