/*
 * Turns the home page's keyed sections into rows. getItemViewType starts from the base adapter's
 * type for a position and, for the reading section only, switches to TYPE_READING_LIST when its
 * data asks for a list. onCreateViewHolder maps each type to a holder and layout. bindHolder reads
 * the same position's HomeItem from mItems and casts its data to the model that section carries.
 * Positions index mItems through valueAt, so rows follow the sparse array's ascending key order.
 * Several sections come as pairs of types (10/29, 11/20, ...) that share one holder.
 */
package com.evlavo.fund.main.adp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.contract.HomeBanner2;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.main.model.HomeBanner;
import com.evlavo.fund.main.model.HomeBannerZd;
import com.evlavo.fund.main.model.HomeClzh1;
import com.evlavo.fund.main.model.HomeComment;
import com.evlavo.fund.main.model.HomeDgrk;
import com.evlavo.fund.main.model.HomeFund;
import com.evlavo.fund.main.model.HomeHeadLines;
import com.evlavo.fund.main.model.HomeReading;
import com.evlavo.fund.main.model.HomeTzfxb;
import com.evlavo.fund.main.mvp.FundHomeContract;
import com.evlavo.fund.main.recyclewhold.HolderHomeBanner;
import com.evlavo.fund.main.recyclewhold.HolderHomeBottom;
import com.evlavo.fund.main.recyclewhold.HolderHomeComment;
import com.evlavo.fund.main.recyclewhold.HolderHomeDaogou;
import com.evlavo.fund.main.recyclewhold.HolderHomeFunction;
import com.evlavo.fund.main.recyclewhold.HolderHomeHeadLines;
import com.evlavo.fund.main.recyclewhold.HolderHomeNotice;
import com.evlavo.fund.main.recyclewhold.HolderHomeReading;
import com.evlavo.fund.main.recyclewhold.HolderHomeReadingStyleList;
import com.evlavo.fund.main.recyclewhold.HolderHomeReadingStyleTab;
import com.evlavo.fund.main.recyclewhold.HolderHomeSchool;
import com.evlavo.fund.main.recyclewhold.HolderHomeStrategy;
import com.evlavo.fund.main.recyclewhold.HolderHomeStrategyTab;
import com.evlavo.fund.main.recyclewhold.HolderHomeStrategyTitle;
import com.evlavo.fund.main.recyclewhold.HolderHomeTzfxb;
import com.evlavo.fund.main.recyclewhold.HolderHomeXuanChuan;

import java.util.List;

/**
 * 基金首页列表：one row per section of FundHomePresenterImpl's items, keyed (and typed) as it puts
 * them: 0 notice, 1 top banner, 2 function icons, 3 headlines, 10/29 tzfxb, 11/20 banner1, 12/21
 * strategy title, 13/22 strategy tabs, 14-18/23-27 strategies, 19/28 daogou, 30 reading, 31
 * banner2, 32 comments, 33 bottom.
 */
public class AdpHomeRecycleViewFund extends AbsHbRecyAdapter {

    /** The reading section shown as a list rather than as tabs. */
    private static final int TYPE_READING_LIST = 1030;

    /**
     * Passed on to the holders whose constructors take it; the adapter itself only stores it.
     */
    private final FundHomeContract.FundHomeController controller;

    public AdpHomeRecycleViewFund(Context context, SparseArrayCompat<HomeItem> items, View.OnClickListener listener,
                                  FundHomeContract.FundHomeController controller) {
        // items and listener go to the base adapter; mItems, read below, is inherited from it.
        super(context, items, listener);
        this.controller = controller;
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // Only type 30 is looked at again, and the && means the cast to HomeReading happens only
        // for that type. For example, a reading item with isShowList true yields 1030 and gets
        // HolderHomeReadingStyleList; with false it stays 30 and gets the tab style.
        if (type == 30 && ((HomeReading) mItems.valueAt(position).getData()).isShowList()) {
            return TYPE_READING_LIST;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is what getItemViewType returned, so 1030 arrives only for a reading section in
        // list form. Any type not listed, including an unknown one, falls through to the strategy
        // holder.
        switch (viewType) {
            case 0:
                return new HolderHomeNotice(inflate(parent, R.layout.item_home_fund_notice), controller);
            case 1:
                return new HolderHomeXuanChuan(inflate(parent, R.layout.item_home_fund_xuanchuan));
            case 2:
                return new HolderHomeFunction(inflate(parent, R.layout.item_home_fund_function), controller);
            case 3:
                return new HolderHomeHeadLines(inflate(parent, R.layout.item_home_fund_headlines), controller);
            case 10:
            case 29:
                // The tzfxb holder is the only one given viewType, so it can tell the 10 instance
                // from the 29 one.
                return new HolderHomeTzfxb(inflate(parent, R.layout.item_home_fund_tzfxb), controller, viewType);
            case 11:
            case 20:
                return new HolderHomeBanner(inflate(parent, R.layout.item_home_fund_banner), controller);
            case 31:
                return new HolderHomeSchool(inflate(parent, R.layout.item_home_fund_school));
            case 12:
            case 21:
                return new HolderHomeStrategyTitle(inflate(parent, R.layout.item_home_fund_strategy_title));
            case 13:
            case 22:
                return new HolderHomeStrategyTab(inflate(parent, R.layout.item_home_fund_strategy_tab), controller);
            case 19:
            case 28:
                return new HolderHomeDaogou(inflate(parent, R.layout.item_home_fund_daogou));
            case 30:
                return new HolderHomeReadingStyleTab(inflate(parent, R.layout.item_home_fund_reading_tab), controller);
            case TYPE_READING_LIST:
                return new HolderHomeReadingStyleList(inflate(parent, R.layout.item_home_fund_reading_list));
            case 32:
                return new HolderHomeComment(inflate(parent, R.layout.item_home_fund_comment), controller);
            case 33:
                return new HolderHomeBottom(inflate(parent, R.layout.item_home_fund_bottom));
            default:
                // 14-18 and 23-27: one strategy each
                return new HolderHomeStrategy(inflate(parent, R.layout.item_home_fund_strategy));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        // valueAt(position) is the same lookup getItemViewType makes, so the holder and the data
        // come from the same entry.
        HomeItem item = mItems.valueAt(position);
        Object data = item.getData();
        // Each case casts the holder made for that type in onCreateViewHolder and the data to the
        // section's model; a mismatched pair throws ClassCastException.
        switch (item.getType()) {
            case 0:
                ((HolderHomeNotice) holder).bindData((HomeBanner2) data, this, 0);
                break;
            case 1:
                ((HolderHomeXuanChuan) holder).bindData((HomeBannerZd) data);
                break;
            case 2:
                ((HolderHomeFunction) holder).bindData((HomeFund) data);
                break;
            case 3:
                ((HolderHomeHeadLines) holder).bindData((HomeHeadLines) data);
                break;
            case 10:
            case 29:
                ((HolderHomeTzfxb) holder).bindData((HomeTzfxb) data);
                break;
            case 11:
            case 20:
                ((HolderHomeBanner) holder).bindData((List<HomeBanner.Banner>) data);
                break;
            case 31:
                ((HolderHomeSchool) holder).bindData((List) data);
                break;
            case 12:
            case 21:
                ((HolderHomeStrategyTitle) holder).bindData((HomeClzh1) data);
                break;
            case 13:
            case 22:
                ((HolderHomeStrategyTab) holder).bindData((HomeClzh1) data);
                break;
            case 19:
            case 28:
                ((HolderHomeDaogou) holder).bindData((HomeDgrk) data);
                break;
            case 30:
                ((HolderHomeReading) holder).bindData((HomeReading) data);
                break;
            case 32:
                ((HolderHomeComment) holder).bindData((HomeComment) data);
                break;
            // The bottom row takes no data.
            case 33:
                ((HolderHomeBottom) holder).bindData();
                break;
            // Each strategy row, types 14-18 and 23-27, carries a single HomeClzh1.ClzhData.
            default:
                ((HolderHomeStrategy) holder).bindData((HomeClzh1.ClzhData) data);
                break;
        }
    }
}
