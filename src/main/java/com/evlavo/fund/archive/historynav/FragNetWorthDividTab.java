/*
 * Hosts the net value and the dividend/split pages in a ViewPager and mirrors it with a two-button
 * segmented control placed in the host activity's toolbar. initViews creates the buttons and the
 * page listener that initData depends on; initData builds AdpNetworthViewPager from its bundle and
 * opens the page named by IT_FROM. Checking a button moves the pager, selecting a page checks the
 * matching button, and trackPage logs each page shown. Tag changes are passed on to every child
 * fragment.
 */
package com.evlavo.fund.archive.historynav;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evlavo.component.widgets.SegmentedGroup;
import com.evlavo.fund.R;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.lib.aty.AbsFrag;
import com.evlavo.lib.utils.DensityUtils;

import java.util.List;

public class FragNetWorthDividTab extends AbsHbFrag {
  private Toolbar toolbar;
  private ViewPager viewPager;
  private AdpNetworthViewPager adapter;
  /**
   * The selected page, seeded from IT_FROM in initData and updated on every page selection.
   */
  private int currentPosition = 0;
  static final String[] TAB_TITLES = new String[]{"历史净值", "分红分拆"};

  private RadioButton netWorthButton;
  private RadioButton dividendButton;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Hides the activity title so the segment control takes its place; a failed cast or a missing
    // action bar is only logged.
    try {
      AppCompatActivity activity = (AppCompatActivity) getActivity();
      activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  @Override
  protected int getFragLayoutId() {
    return R.layout.frag_common_tab_viewpager_layout;
  }

  @Override
  protected void initViews(View root, Bundle savedInstanceState) {
    viewPager = (ViewPager) root.findViewById(R.id.viewpager);
    initToolbarSegment();
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffSet, int positionOffSetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Keeps the segmented control in step when the user swipes between pages.
        currentPosition = position;
        if (position == 0) {
          netWorthButton.setChecked(true);
        } else {
          dividendButton.setChecked(true);
        }
        trackPage(currentPosition);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    // The bundle given to initData becomes every page fragment's arguments, so both pages read
    // their entity and type keys from it.
    adapter = new AdpNetworthViewPager(getActivity(), getChildFragmentManager(), savedInstanceState);
    viewPager.setAdapter(adapter);
    currentPosition = savedInstanceState.getInt("IT_FROM", 0);
    int shownPosition = viewPager.getCurrentItem();
    viewPager.setCurrentItem(currentPosition);
    // The page-selected listener logs the page only when the item actually changes.
    if (shownPosition == currentPosition) {
      trackPage(currentPosition);
    }
    // Checking a button also fires the segment listener, which selects the same page again.
    if (currentPosition == 0) {
      netWorthButton.setChecked(true);
    } else {
      dividendButton.setChecked(true);
    }
  }

  @Override
  public boolean showTitleBar() {
    return false;
  }

  private void initToolbarSegment() {
    // The host must be an AtyEmpty; its toolbar receives the segment view.
    toolbar = ((AtyEmpty) getActivity()).getToolbar();
    View vgTabSegment = LayoutInflater.from(getActivity()).inflate(R.layout.
            layout_toolbar_segment, null);
    SegmentedGroup segmentGroup = (SegmentedGroup) vgTabSegment.findViewById(R.id.seg_fund_net);
    netWorthButton = (RadioButton) segmentGroup.findViewById(R.id.rbt_one);
    netWorthButton.setText(TAB_TITLES[0]);
    netWorthButton.setWidth(DensityUtils.dp2px(65f));
    dividendButton = (RadioButton) segmentGroup.findViewById(R.id.rbt_two);
    dividendButton.setText(TAB_TITLES[1]);
    dividendButton.setWidth(DensityUtils.dp2px(65f));
    Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    layoutParams.gravity = Gravity.CENTER;
    // A right margin equal to the left content inset balances it, so the centred segment sits in
    // the toolbar's middle.
    layoutParams.rightMargin = toolbar.getCurrentContentInsetLeft();
    toolbar.addView(vgTabSegment, layoutParams);
    segmentGroup.updateBackground();
    segmentGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Button ids map to pages 0 and 1, the same order the pager adapter uses.
        if (checkedId == R.id.rbt_one) {
          viewPager.setCurrentItem(0);
        } else if (checkedId == R.id.rbt_two) {
          viewPager.setCurrentItem(1);
        }
      }
    });
  }

  @Override
  public boolean onTagChanged(int from_tag, int to_tag) {
    // Every child is cast to AbsFrag; their return values are ignored, and the change always
    // counts as handled.
    List<Fragment> fragments = getChildFragmentManager().getFragments();
    int count = fragments == null ? 0 : fragments.size();
    for (int i = 0; i < count; i++) {
      AbsFrag frag = (AbsFrag) fragments.get(i);
      if (frag != null) {
        frag.onTagChanged(from_tag, to_tag);
      }
    }
    return true;
  }

  /**
   * Page 0 logs the net value page name, and any other position logs the dividend page name.
   */
  private void trackPage(int currentPosition) {
    if (currentPosition == 0) {
      AnalyticsHelper.trackPage(getActivity(), "FragNetWorthDividTab_netWorth");
    } else {
      AnalyticsHelper.trackPage(getActivity(), "FragNetWorthDividTab_div");
    }
  }
}
