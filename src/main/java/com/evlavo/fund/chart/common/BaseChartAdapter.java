/*
 * Base pager adapter for chart pages. Its page count is the enabled count of a CycleListAdapter,
 * and that adapter is prepared in the constructor. Subclasses read the selected mode, position and
 * data stored here. Page fragment tags are exposed through the FragProvider interface.
 */
package com.evlavo.fund.chart.common;

import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.lib.adp.AbsFragPageAdp;

/**
 * <p>
 * <p>描述：自定义Adapter</p>
 */
public abstract class BaseChartAdapter<T> extends AbsFragPageAdp {
    //横/纵向方向
    public static final int MODE_LAND = 2;
    public static final int MODE_PORT = 3;
    protected boolean fullDisplay = true;
    //数据提供工具类
    protected CycleListAdapter dataSource = null;
    protected int selectedPosition = -1;
    protected int selectedMode = 0;
    protected T data = null;

    /**
     * frag and dataSource must be non-null: the pages live in frag's child fragment manager, and
     * prepare runs before getCount can read the data source.
     */
    public BaseChartAdapter(AbsHbFrag frag, CycleListAdapter dataSource, boolean fullDisplay) {
        super(frag.getChildFragmentManager());
        this.fullDisplay = fullDisplay;
        this.dataSource = dataSource;
        this.dataSource.prepare();
    }

    @Override
    protected String getFragmentTag(int arg0) {
        return null;
    }

    public void  setData(T data,int pageIndex){
        this.data=data;
        this.selectedPosition=pageIndex;
    }

    @Override
    public int getCount() {
        return dataSource.getEnabledCount();
    }

    public CycleListAdapter getDataSource() {
        return dataSource;
    }

    public void setSelection(int mode, int position) {
        this.selectedMode = mode;
        this.selectedPosition = position;
    }

    /** The pages' fragment tags, as the private-fund chart hosts look their pages up. */
    public FragProvider getFragProvider() {
        // Delegates to the inherited getPageFragmentTag; getPages returns the same kind of
        // provider.
        return this::getPageFragmentTag;
    }

    public FragProvider getPages() {
        return getFragProvider();
    }

    public interface FragProvider {
        String getFragmentTag(int position);
    }
}
