/*
 * A ViewPager that takes the height of its tallest page instead of filling its parent. onMeasure
 * measures each attached page at the pager's width with no height limit and keeps the largest
 * height. When that height is below half of the second value from SysUtils.getDisplay, it adds
 * 55dp. It then hands the result to ViewPager as an exact height.
 */
package com.evlavo.fund.archive;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.evlavo.lib.utils.SysUtils;

public class WrapContentHeightViewPager extends ViewPager {
  private Context context;
  public WrapContentHeightViewPager(Context context) {
    super(context);
  }

  private float getMinHeight() {
    return SysUtils.dip2px(context, 330);
  }
  /**
   * Measures the view at the given width with no height limit and returns its measured height, or
   * 0 when the view is null.
   */
  private int measureViewHeight(int widthMeasureSpec, View tag) {
    int height = 0;
    if (tag != null) {
      tag.measure(widthMeasureSpec, MeasureSpec
              .makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
      height = tag.getMeasuredHeight();
    }
    return height;
  }

  public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int currentHeight = 0;
    int maxHeight = 0;
    // Only pages the pager currently holds as child views are measured. For example, pages of
    // 400px and 900px give maxHeight 900.
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
      currentHeight = child.getMeasuredHeight();
      if(currentHeight > maxHeight){
    	  maxHeight = currentHeight;
      }
    }
    // 内容高度不足屏幕一半时额外增加 55dp
    if(maxHeight < SysUtils.getDisplay(getContext())[1]/2 ) {
        maxHeight += SysUtils.dip2px(getContext(),55);
    }
    // EXACTLY fixes the pager at maxHeight; the heightMeasureSpec from the parent is not used.
    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight,
            MeasureSpec.EXACTLY));
  }
}
