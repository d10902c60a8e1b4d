/*
 * Pager adapter that supplies the top-level chart pages of a fund detail screen, picking each
 * page's fragment class and arguments from its position. The titles array drives the page count
 * and titles and is rebuilt whenever setGmMode is called: three pages with the valuation tab, two
 * without, one in gm mode. createFragment must follow the same layout, so changing pageTitles
 * means changing its position branches too. getItemPosition answers POSITION_NONE, so after a data
 * set change the ViewPager drops every existing page and asks for it again.
 */
package com.evlavo.fund.archive.tendcy.adp;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.evlavo.fund.archive.tendcy.gm.FragGMIncomeTab;
import com.evlavo.fund.archive.tendcy.gm.FragGMJzTab;
import com.evlavo.fund.archive.tendcy.valued.FragValueLandNew;
import com.evlavo.fund.archive.tendcy.valued.FragValuePortNew;
import com.evlavo.lib.adp.AbsFragPageAdp;

/**
 * @description 详情页走势图表的适配器
 */
public class AdpFundChartParent extends AbsFragPageAdp {
    private boolean gmMode;
    private boolean showValueTab;
    private Context context;
    /**
     * Sole source of getCount and of the page titles; its length bounds the positions any other
     * method may receive.
     */
    private String[] titles = {};
    private boolean hasValueTab;
    private boolean portrait;
    /**
     * 传给收益走势页的IT_FROM值
     */
    private int incomeFrom;
    /**
     * 传给净值走势页的IT_FROM值
     */
    private int jzFrom;
    /**
     * The object last passed to setPrimaryItem; null until the pager first calls it.
     */
    private Object primaryItem;

    /**
     * 单页模式见{@link AdpFundChartParent#setGmMode(boolean)}；
     *
     * @param context       adp显示面板的宿主上下文
     * @param fm            adp的Fragment管理对象
     * @param hasValueTab   是否有估值TAB
     * @param portrait      adp显示面板的横竖屏
     */
    public AdpFundChartParent(Context context, FragmentManager fm, boolean hasValueTab, boolean portrait, int incomeFrom, int jzFrom) {
        // titles is computed here while gmMode is still false; a later setGmMode(true) collapses
        // it to a single blank title.
        super(fm);
        this.context = context;
        this.hasValueTab = hasValueTab;
        this.portrait = portrait;
        this.incomeFrom = incomeFrom;
        this.jzFrom = jzFrom;
        titles = pageTitles();
    }

    private String[] pageTitles() {
        if (hasValueTab) {
            return new String[]{"盘中估值", "收益走势", "净值走势"};
        }
        return new String[]{"收益走势", "净值走势"};
    }

    /**
     * Only titles changes here. Pages the pager already holds keep their fragments until they are
     * recreated.
     */
    public void setGmMode(boolean gmMode) {
        this.gmMode = gmMode;
        titles = gmMode ? new String[]{""} : pageTitles();
    }

    /**
     * Read only when createFragment builds the valuation page, so it affects only pages created
     * after the call.
     */
    public void setShowValueTab(boolean showValueTab) {
        this.showValueTab = showValueTab;
    }

    @Override
    public Fragment createFragment(int position) {
        Bundle b = new Bundle();
        b.putInt("IT_ID", position);
        String fragName;
        // In gm mode the count is one, so only position 0 arrives. It always gets the income tab
        // with incomeFrom, regardless of hasValueTab.
        if (gmMode) {
            b.putInt("IT_FROM", incomeFrom);
            b.putBoolean("IT_TYPE", portrait);
            fragName = FragGMIncomeTab.class.getName();
        } else {
            // With the valuation tab, positions shift by one: 0 is valuation, 1 is income, 2 is
            // the jz tab. Example: hasValueTab true, portrait false, position 0 gives
            // FragValueLandNew with IT_VALUE_1 set to showValueTab and no IT_FROM or IT_TYPE.
            if (hasValueTab) {
                if (position == 0) {
                    fragName = (portrait ? FragValuePortNew.class : FragValueLandNew.class).getName();
                    b.putBoolean("IT_VALUE_1", this.showValueTab);
                } else if (position == 1) {
                    b.putInt("IT_FROM", incomeFrom);
                    b.putBoolean("IT_TYPE", portrait);
                    fragName = FragGMIncomeTab.class.getName();
                } else if (position == 2) {
                    b.putInt("IT_FROM", jzFrom);
                    b.putBoolean("IT_TYPE", portrait);
                    fragName = FragGMJzTab.class.getName();
                } else {
                    fragName = null;
                }
            } else {
                if (position == 0) {
                    b.putInt("IT_FROM", incomeFrom);
                    b.putBoolean("IT_TYPE", portrait);
                    fragName = FragGMIncomeTab.class.getName();
                } else if (position == 1) {
                    b.putInt("IT_FROM", jzFrom);
                    b.putBoolean("IT_TYPE", portrait);
                    fragName = FragGMJzTab.class.getName();
                } else {
                    fragName = null;
                }
            }
        }
        // Every page's bundle carries IT_ID with its position; IT_FROM and IT_TYPE are set for the
        // income and jz pages only.
        return Fragment.instantiate(context, fragName, b);
    }

    @Override
    protected String getPageName(int position) {
        // position must be below titles.length, or the array access throws; the same holds for
        // getPageTitle.
        return titles[position];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Recorded before delegating, so getPrimaryItem returns the object the pager last made
        // primary.
        primaryItem = object;
        super.setPrimaryItem(container, position, object);
    }

    public Object getPrimaryItem() {
        return primaryItem;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
