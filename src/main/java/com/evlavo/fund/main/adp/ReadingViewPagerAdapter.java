/*
 * Pages the caller's prebuilt views: instantiateItem attaches the view at a position and returns
 * it as that page's key, and destroyItem detaches the view at that position again.
 */
package com.evlavo.fund.main.adp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.evlavo.annotation.aop.ExecuteExceptionWith;
import com.evlavo.annotation.aop.ReturnValSet;

import java.util.List;

@SuppressWarnings({"deprecation", "RedundantSuppression"})
public class ReadingViewPagerAdapter extends PagerAdapter {

  // Each view is added straight to the container, so none may already have a parent when its page
  // is created.
  List<View> views;
  Context context;

  public ReadingViewPagerAdapter(Context context, List<View> views) {
    this.views = views;
    this.context = context;
  }
  @ExecuteExceptionWith(
      thoughtArgs = {0, 1},
      retrunValue = ReturnValSet.EMPTY_STR,
      interval = 60 * 1000L)
  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    container.addView(views.get(position));

    return views.get(position);
  }

  @Override
  public int getCount() {
    if (views == null) {
      return 0;
    } else {
      return views.size();
    }
  }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view is looked up by position rather than taken from object, so the list must keep
        // the same order while pages exist.
        container.removeView(views.get(position));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key returned by instantiateItem is the view itself, so identity matches.
        return view == object;
    }
}
