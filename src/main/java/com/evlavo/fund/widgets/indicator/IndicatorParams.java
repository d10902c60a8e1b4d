package com.evlavo.fund.widgets.indicator;

/**
 * 可配置的参数       <br/> ----------------------------------------------------        <br/>
 * |  attr name                 |  attr key           |  <br/>
 * |  宽度                      |  ind_width          |  <br/>
 * |  高度                      |  ind_height         |  <br/>
 * |  间距                      |  ind_margin         |  <br/>
 * |  圆角半径(只对矩形生效)       |  radius_corner      |  <br/>
 * |  指示点其他颜色              |  color              |  <br/>
 * |  选中颜色                   |  color_selected     |  <br/>
 * |  指示点绑定的ViewPager个数    |  cursor_count       |  <br/>
 * |  是否可以滑动                |  scrollable         |  <br/>
 * |  重心                      |  gravity_indicator  |  <br/>
 * ----------------------------------------------------        <br/>
 * <p/>
 */
public class IndicatorParams {
    /**
     * These 5dp/2dp defaults apply only when params are built in code; the base view uses 8dp/3dp
     * instead.
     */
    public int indicatorWidth = DensityUtils.dpToPx(5), indicatorHeight = DensityUtils.dpToPx(5);
    public int indicatorMargin = DensityUtils.dpToPx(2);

    public int count;
    /** 圆角半径 */
    public int cornerRadius;
    public int extraSpacing;
    public int scaleFactor  = 1;

    /** 填充 */
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;

    /** 可滑动 */
    public boolean scrollable;
    /** 滑动指示点颜色 */
    public int     colorSelected;
    /** 滑动执行时间 */
    public long    scrollDuration;

    /**
     * Combined Gravity flags, applied only to inner indicators.
     */
    public int gravity;
}
