/*
 * Vertical LinearLayout that lays text tabs out in as many horizontal rows as the available width
 * needs. initTabs inflates and measures each tab and starts a new row when the running width
 * passes the limit. Each tab is tagged with its index, which is how selectTab, updateTab and
 * clearSelection find it later. checkedIndex marks one tab that carries an arrow, so setDrawer
 * must run before initTabs for that arrow to appear when the tabs are built. The context must be
 * an Activity, because the width limit comes from its WindowManager.
 */
package com.evlavo.fund.property;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DensityUtils;

public class TipsGroupView extends LinearLayout {

  /**
   * 处理一行放不完按钮换行问题
   */

  private Context context;
  /**
   * -1 means no tab has an arrow, in which case updateArrow does nothing.
   */
  int checkedIndex = -1;
  /**
   * In dp; used as each tab's left margin and also added to the running row width.
   */
  int itemMargin = 8;
  private int bgNormalRes = R.drawable.bg_transparent_circle;
  private int bgCheckedRes = R.drawable.bg_checked_circle;
  private int textColorNormal = Color.parseColor("#333333");
  /**
   * Set by initTabs; before that it is 0, so the lookup loops run zero times.
   */
  int itemCount;
  /**
   * Applied to each row container as it is created, not to this layout.
   */
  int gravity = Gravity.CENTER;

  public TipsGroupView(Context context) {
    super(context);
    this.context = context;
    setOrientation(VERTICAL);
  }

  public TipsGroupView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    setOrientation(VERTICAL);
  }

  public TipsGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    setOrientation(VERTICAL);
  }

  /**
   * Overrides LinearLayout.setGravity without calling super, so only rows created afterwards use
   * the value.
   */
  public void setGravity(int gravity) {
    this.gravity = gravity;
  }

  //初始化tab
  public void initTabs(String[] tabs, final OnTabSelectListener listener) {
    AppLog.logTagged("onMeasure", "initViews");

    //每行放的是tab的个数以灵活的组合
   int length = getScreenWidth();
    itemCount = tabs.length;
    int allItemLenth = 0;
    AppLog.logTagged("length=", length + "----->");

    // needNewLine starts true so that the first pass creates the first row. hang counts the rows
    // already added, and only the first row is added without the top-margin params.
    boolean needNewLine = true;
    LinearLayout mLl_content = null;
    int hang = 0;
    LayoutParams paramsNew = null;
    int i = 0;
    // When a tab overflows, i is decremented and then incremented again, so the same tab is
    // retried as the first item of a fresh row, with a newly inflated view.
    while (i < itemCount) {
      if (needNewLine) {
        mLl_content = new LinearLayout(context);
        mLl_content.setOrientation(LinearLayout.HORIZONTAL);
        mLl_content.setGravity(gravity);
        paramsNew = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        paramsNew.topMargin = 23;
      }

      // Inflating with a null parent ignores the item layout's root params; the params built below
      // are used instead.
      View  inflate = LayoutInflater.from(context).inflate(R.layout.item_textview, null);
      final  TextView textView = (TextView) inflate.findViewById(R.id.text);
      //第i个
      final int position = i;

      textView.setBackgroundResource(bgNormalRes);
      textView.setTextColor(textColorNormal);
      textView.setText(tabs[i]);
      // The index tag is the only link between a position and its view for the later
      // findViewWithTag lookups.
      textView.setTag(i); //设置index

      if(checkedIndex==i){
        updateArrow(textView,i,true);
      }

      //每个item的点击监听
      textView.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View view) {
          // Taps restyle the tab only when a listener was given; with a null listener they do
          // nothing.
          if (listener != null) {
            listener.onTabSelect(position);
            selectTab(position);
          }
        }
      });

      //每个view
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      params.leftMargin = DensityUtils.dp2px(itemMargin) ;

      // Each tab adds its natural width plus its margin. With a 1080 px limit and a 24 px margin,
      // three 300 px tabs reach 972, and a fourth would reach 1296, so it moves to a new row.
      allItemLenth += (measureWidth(textView))+DensityUtils.dp2px(itemMargin);
      AppLog.logTagged("length=", allItemLenth+"====" + i);
      // 当前行已有tab时才换行，避免单个过宽的tab无限换行
      if (allItemLenth > length && !needNewLine) {
        if (hang == 0) {
          addView(mLl_content);
        } else {
          addView(mLl_content, paramsNew);
        }

        // Reset to 0 rather than to the overflowing tab's width, because that tab is measured and
        // counted again on the retry.
        allItemLenth = 0;
        i--;
        needNewLine = true;
        hang++;
      } else {
        needNewLine = false;

        mLl_content.addView(inflate, params);
      }
      i++;

    }
    // The last row is still pending after the loop and is added here; tabs must hold at least one
    // entry, since otherwise no row has been created.
    if (hang == 0) {
      addView(mLl_content);
    } else {
      addView(mLl_content, paramsNew);
    }

  }

  //默认箭头指向哪个tab
  public void setDrawer(int checkedIndex) {
    // Only stores the index; the arrow is drawn when initTabs, selectTab or updateTab next runs.
    this.checkedIndex = checkedIndex;
  }

  //选中其中一个tab
  public void selectTab(int position) {
    // Gives the chosen tab white text and the checked background and every other tab the normal
    // look. updateArrow(false) then shows the up arrow if the chosen tab is the arrow tab;
    // otherwise it resets the arrow tab to the plain down arrow.
    for (int i = 0; i < itemCount; i++) {
      TextView tab = (TextView) findViewWithTag(i);
      if (position == i) {//选中
        tab.setTextColor(Color.parseColor("#ffffff"));
        tab.setBackgroundResource(bgCheckedRes); //设置背景
        //加箭头
        updateArrow(tab,i,false);
      } else {//未选中
        tab.setTextColor(textColorNormal);
        tab.setBackgroundResource(bgNormalRes);
      }

    }
  }

  /**
   * description: 更新tab  文字和箭头
   *@param position :点击序号，
   */
  public void updateTab(int position,String content) {
    // Same restyling as selectTab, plus new text for the chosen tab. The arrow changes only when
    // the chosen tab is the arrow tab, and then it becomes the white down arrow.
    for (int i = 0; i < itemCount; i++) {
      TextView tab = (TextView) findViewWithTag(i);
      if (position == i) {//选中
        tab.setTextColor(Color.parseColor("#ffffff"));
        tab.setBackgroundResource(bgCheckedRes); //设置背景
        tab.setText(content);
        //加箭头
        if(checkedIndex==i){
          updateArrow(tab,i,true);
        }
      } else {//未选中
        tab.setTextColor(textColorNormal);
        tab.setBackgroundResource(bgNormalRes);
      }

    }
  }

  /**
   * description: 修改文字后向箭头
    * @param selectted false,选中时图标是否变化，
    * @param index 点击序号，
   */
  private void updateArrow(TextView tab,int index,boolean selectted){
    // With selectted false the arrow tab gets the up arrow, and with true the white down arrow.
    // When index names another tab, the arrow tab is reset to the plain down arrow and the passed
    // tab is left unchanged.
    if(checkedIndex>-1){
      if(checkedIndex==index){
        //加箭头
        Resources resources = context.getResources();
        Drawable drawable = !selectted ?
            resources.getDrawable(R.drawable.arrow_totalreturn_up)
            : resources.getDrawable(R.drawable.arrow_totalreturn_down_white);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tab.setCompoundDrawables(null, null, drawable, null);
        tab.setCompoundDrawablePadding(4);
      }else{
        TextView tabChecked = (TextView) findViewWithTag(checkedIndex);
        tabChecked.setCompoundDrawablePadding(4);
        Drawable drawable = context.getResources().getDrawable(R.drawable.arrow_totalreturn_down);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tabChecked.setCompoundDrawables(null, null, drawable, null);
      }
    }
  }

  //清除选中
  public void clearSelection() {
    for (int i = 0; i < itemCount; i++) {
      TextView tab = (TextView) findViewWithTag(i);
      // Uses a fixed colour rather than textColorNormal and leaves any arrow drawable in place.
      tab.setTextColor(Color.parseColor("#bee0ff"));
      tab.setBackgroundResource(bgNormalRes);
    }
  }


  public void setTextColorNormal(int textColorNormal) {
    this.textColorNormal = textColorNormal;
  }

  public void setBgCheckd(int bgCheckedRes) {
    this.bgCheckedRes = bgCheckedRes;
  }

  public void setBgNormal(int bgNormalRes) {
    this.bgNormalRes = bgNormalRes;
  }

  /**
   * 对外公布的所需要实现的回调方法
   */
  public interface OnTabSelectListener {
    void onTabSelect(int index);
  }

  /**
   * 获取屏幕宽度
   */
  private int getScreenWidth() {
    // Casting to Activity throws ClassCastException for any other context.
    WindowManager wm = ((Activity) context).getWindowManager();
    DisplayMetrics dm = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(dm);
    AppLog.logTagged("length=", "dm.widthPixels =" + dm.widthPixels + "DensityUtils.dp2px(context,10)=" + DensityUtils.dp2px(10));
    AppLog.logTagged("length=", "getMeasuredWidth =" + getMeasuredWidth());
    AppLog.logTagged("length=", "getWidth =" + getWidth());
    // Before the first layout the measured width is 0, so the screen width minus 10 dp is used.
    // After layout the smaller value wins: a view measured at 900 px on a 1080 px screen at 3×
    // density gives min(900, 1050) = 900.
    int length1 = getMeasuredWidth();
    int length2 = dm.widthPixels - DensityUtils.dp2px(10);
    if (length1 != 0) {
      return Math.min(length1, length2);
    } else {
      return length2;
    }
  }


  private int measureWidth(View view) {
    // UNSPECIFIED specs let the tab report its natural, unconstrained width, which the
    // row-wrapping sum relies on.
    int w = View.MeasureSpec.makeMeasureSpec(0,
        View.MeasureSpec.UNSPECIFIED);
    int h = View.MeasureSpec.makeMeasureSpec(0,
        View.MeasureSpec.UNSPECIFIED);
    view.measure(w, h);
    return (view.getMeasuredWidth());
  }
}
