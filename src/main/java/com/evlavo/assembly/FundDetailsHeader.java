/*
 * Builds the fund-details header: a title row with fund name, code and type, a ScrollView holding
 * the net-worth row and the intraday-valuation row, and a chart pager below. setData must run
 * after inflation; it fills the worth row from the fund's NetWorthBean, picks labels by fund type
 * and, when the fund has a valuation, fills the valuation row from a shared DataLoader. The inner
 * PageChangeListener moves the ScrollView between offset 0 on page 0 and scrollHeight on other
 * pages, following the swipe fraction while moving to or from page 0. refreshWorthValue redraws
 * the worth row when a live NetWorthBean changes the fund's net worth.
 */
package com.evlavo.assembly;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evlavo.cache.ValuationCache;
import com.evlavo.component.ShapeCreator;
import com.evlavo.config.Analytics;
import com.evlavo.config.FundConfig;
import com.evlavo.control.CanScrollView;
import com.evlavo.control.DetailsCharPagerLayout;
import com.evlavo.engine.LoaderRefresher;
import com.evlavo.entity.NetWorthBean;
import com.evlavo.entity.ValuationBean;
import com.evlavo.lib.entity.BaseEntity;
import com.evlavo.lib.frag.BaseFragment;
import com.evlavo.lib.utils.LogUtils;
import com.evlavo.lib.utils.StrUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.loader.DataCallback;
import com.evlavo.loader.DataLoader;
import com.evlavo.loader.DataLoaderManager;
import com.evlavo.utils.FundInfo;
import com.evlavo.utils.FundUtils;

import evlavo.android.palmfund.R;

/**
 * desciption
 * 基金详情头布局
 * 
 */
public class FundDetailsHeader extends LinearLayout {

	TextView titleView,codeView,typeView;

	/**
	 * currentPage stays -1 until a page is selected or restored through setCurrentPage;
	 * scrollHeight is the full vertical travel between the two rows, set in onFinishInflate.
	 */
	int currentPage = -1 , scrollHeight = -1;
	
	ScrollView worthScrollView = null;
	
	LinearWorthValue worthView = null,valueView = null;
	
	DetailsCharPagerLayout chartPager = null;
	
	/**
	 * Set by setData from hasValuation; every valuation load and every header scroll is gated on
	 * it.
	 */
	boolean isDataLoadable = false;

	DataLoader dataLoader = null;
	
	private FundInfo fundInfo = null;
	
	private BaseFragment fragment = null;
	
	public FundDetailsHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		float fd = SysUtils.getDensity(getContext());
		// 120 dp converted to pixels, e.g. density 2.0 gives 240 px.
		scrollHeight = (int) (60*2*fd);
		titleView = (TextView) findViewById(R.id.tv_fund_title);
		codeView = (TextView) findViewById(R.id.tv_fund_code);
		typeView = (TextView) findViewById(R.id.tv_fund_type);
		worthScrollView = (ScrollView) findViewById(R.id.lay_worthvalue);
		((CanScrollView)worthScrollView).setScrollAble(false);
		worthView = (LinearWorthValue) worthScrollView.findViewById(R.id.lay_worth);
		valueView = (LinearWorthValue) worthScrollView.findViewById(R.id.lay_value);
		StateListDrawable slb = new StateListDrawable();
		// The pressed state is added before the empty state set because StateListDrawable uses the
		// first matching entry and the empty set matches every state.
		slb.addState(new int[]{android.R.attr.state_pressed}, new ShapeCreator(0xfff0f0f0).create(0, 0, 0, 2*fd));
		slb.addState(new int[]{},new ShapeCreator(0xffffffff).create(0, 0, 0, 2*fd));
		ViewUtils.setBackground(worthScrollView, slb);
		chartPager = (DetailsCharPagerLayout) findViewById(R.id.lay_char);
		if(chartPager.getIndicator()!=null){//去掉底色线
			chartPager.getIndicator().setUnderlineHeight(0);
		}
		valueView.setDisplayTitle("更新时间", "盘中估值", "涨跌幅");
		valueView.setClickable(false);
		// Posted so it runs after the view is laid out, using whatever currentPage holds by then,
		// such as a page restored through setCurrentPage.
		worthScrollView.post(new Runnable() {
			
			@Override
			public void run() {
				chartPager.getViewPage().scrollToCustomPage(currentPage);
			}
		});
	}
	
	/**
	 * Requires onFinishInflate to have run and fi to carry a NetWorthBean; also installs the page
	 * listener and the chart fragments.
	 */
	public void setData(BaseFragment frag,FundInfo fi){
		this.fragment = frag;
		this.fundInfo = fi;
		isDataLoadable = fundInfo.hasValuation();
		chartPager.setPageChangeListener(new PageChangeListener());
		chartPager.setFragMger(fragment, fundInfo,true);
		NetWorthBean nwb = fundInfo.getNetWorth();
		FundConfig.FundType fundType = fundInfo.getFundType();
		// Default worth text; the money-fund branch replaces it with a different format.
		String sWorth=FundUtils.formatWorth(null, nwb, 1);
		titleView.setText(nwb.getJjmc());
		codeView.setText(String.format("(%1$s)",nwb.getJjdm()));
		typeView.setText(fundType.typeName);
		String sdt = StrUtils.timeFormat(nwb.getJzrq(),"yyyyMMdd", "yyyy-M-d");
		String sValue = null,wt=null,it=null;
		// Three fund-type cases choose the value column's format and the labels; only money funds
		// also change the worth format.
		if (fundType.showMonthIncrease()){
			wt = "净值";
			sValue = FundUtils.formatWorth(null, nwb, 6);
			it = "月涨幅";
		}else if (fundType.isMoneyFund()){
			sWorth = FundUtils.formatWorth(null, nwb, 3);
			wt = "万份收益";
			sValue = FundUtils.formatWorth(null, nwb, 4);
			it = "七日年化";
		}else{
			wt = "净值";
			sValue = FundUtils.formatWorth(null, nwb, 5);
			it = fundType.isUnitIncrease()?"单位涨幅":"日涨幅";
		}
		worthView.setDisplayTitle("日期", wt, it);
		worthView.setDisplay(sdt, sWorth, sValue, true);
		if(isDataLoadable){
			// Fills the valuation row with "--" so it is not blank while the load runs.
			valueView.setDisplay(null, null, null, true);
			// Pager animation is slowed only for funds that also animate the header rows.
			chartPager.getViewPage().setScrollerDuration(500, 1.5f);
			dataLoader = DataLoaderManager.getInstance().getLoader(fundInfo.getNetWorth().getJjdm());
			// Loads only when the shared loader for this fund code has no data yet; otherwise the
			// row shows the loader's existing data.
			if (dataLoader.getData() == null) {
				dataLoader.load(new DataCallback<ValuationBean>(true) {
					@Override
					public boolean onDataCallback(int what, int arg2, Object arg3, BaseEntity ext, ValuationBean data) {
						if(data!=null){
							// Passing false keeps the previous text in any field the bean leaves
							// empty.
							valueView.setDisplay(data.getGzsj(), data.getGZ(), data.getAGup(), false);
						} else if (data == null || StrUtils.isEmpty(data.getGzsj())) {
							valueView.setDisplay("--", "--", "--", true);
						}
						return false;
					}
				});
			} else {
				ValuationBean cached = (ValuationBean) dataLoader.getData();
				valueView.setDisplay(cached.getGzsj(), cached.getGZ(), cached.getAGup(), false);
			}
		}
		
	}
	
	/**
	 * 刷新估值和净值
	 */
	public boolean refreshWorthValue(NetWorthBean nwbRealTime){
		// Returns true only when the live bean changes the fund's net worth and ValuationCache
		// holds no entry for the updated worth; updateNetWorth gets true as its flag only for
		// typeCode 2.
		boolean isFefresh = false;
		if (nwbRealTime != null&&fundInfo.updateNetWorth(nwbRealTime, fundInfo.getFundType().typeCode==2)){
			isFefresh = ValuationCache.getInstance().get(fundInfo.getNetWorth()) == null;
			if(isFefresh){
				NetWorthBean nwb = fundInfo.getNetWorth();
				String sDt = StrUtils.timeFormat(nwb.getJzrq(),"yyyyMMdd", "yyyy-M-d");
				String sWorth=FundUtils.formatWorth(null, nwb, 1),sfValue=null;
				// Same format choice as setData, without touching the labels; false keeps old text
				// where a formatted value is empty.
				if (fundInfo.getFundType().showMonthIncrease()){
					sfValue = FundUtils.formatWorth(null, nwb, 6);
				}else if (fundInfo.getFundType().isMoneyFund()){
					sfValue = FundUtils.formatWorth(null, nwb, 4);
					sWorth = FundUtils.formatWorth(null, nwb, 3);
				}else{
					sfValue = FundUtils.formatWorth(null, nwb, 5);
				}
				worthView.setDisplay(sDt, sWorth, sfValue,false);
			}
		}
		return isFefresh;
	}
	
	
	/**
	 * 得到当前页面位置，图表不可见时为 -1
	 * @return
	 */
	public int getCurrentPage() {
		// Returns -1 while the chart pager is hidden; before the first selection it falls back to
		// the pager's current item.
		int page = -1;
		if(chartPager.getViewPage().getVisibility() == View.VISIBLE){
			page = currentPage == -1 ? chartPager.getViewPage().getCurrentItem():currentPage;
		}
		return page;
	}
	
	public void setCurrentPage(int page){
		// -1 is ignored so the value from getCurrentPage can be passed back unchanged; the page
		// switches without animation.
		if(page != -1){
			currentPage = page;
			chartPager.getViewPage().setCurrentItem(page,false);
		}
	}
	
	/**
	 * 计算对应的滚动 页面之间滚动实际就是 两个页面 左到右或右到左的一个动画转移范围是从 0-1 
	 */
	class PageChangeListener implements ViewPager.OnPageChangeListener {

		/**
		 * Page held before the latest selection; -1 until the first scroll event.
		 */
		int previousPage = -1;
		
		/**
		 * True while the header offset follows the swipe; false means the header snaps to its
		 * edge.
		 */
		boolean scrollPending = false;

		
		/**
		 * 滚动 worthScroll 滚动范围 0---scrollHeight
		 * @param currentPage 当前的页面
		 * @param previousPage 之前的一个页面
		 * @param positionT 当前位置
		 * @param percentOffset 当前页面的偏移量
		 */
		private void scrollByOffset(int currentPage, int previousPage, int positionT,float percentOffset) {
			// Example: currentPage 0, previousPage 4, position 2, fraction 0.5 gives distance 4,
			// remainder 2, offset (2 + 0.5) / 4 = 0.625 of scrollHeight; between adjacent pages
			// the fraction is used directly, e.g. 0.3 gives 0.3 of scrollHeight.
			boolean fromZero = currentPage == 0;
			float offset = 0;
			int distance = Math.abs(currentPage - previousPage);
			// Settled exactly on the current page, so no interpolation is needed.
			if (currentPage == positionT && percentOffset == 0) {// 类似 0->0或1->1
				scrollToEdge(currentPage, false);
				return;
			} else if (distance != 1 && distance != 0) {//类似0->4或4->0 直接到达的范围
				int mRemainder = positionT - currentPage;
				if (fromZero) {// 从0直接跳转
					offset = (mRemainder + percentOffset) / distance;
				} else {// 直接跳转回0
					offset = (distance + mRemainder + percentOffset) / distance;
				}

			} else {
				offset = percentOffset;
			}
			worthScrollView.scrollTo(0, (int) (scrollHeight * offset));
		}

		
		/**
		 * Page 0 goes to offset 0, every other page to scrollHeight; returns whether it had to
		 * move.
		 */
		private boolean scrollToEdge(int currentPage, boolean immediate) {
			boolean scrolled = false;
			if (currentPage == 0) {
				if( worthScrollView.getScrollY() != 0){
					scrolled = true;
					worthScrollView.scrollTo(0, 0);
				}
			} else if (worthScrollView.getScrollY() != scrollHeight) {
				scrolled = true;
				worthScrollView.scrollTo(0, scrollHeight);
				
			} 
			return scrolled;
		}
		
		private void logTouch(String log) {
			LogUtils.d("touch",log);
		}

		@Override
		public void onPageScrolled(int position, float offset, int offsetPixels) {
			// On the first scroll event both pages are taken from the pager.
			if(currentPage == -1 && previousPage==-1){
				currentPage = previousPage = getCurrentPage();
				if(isDataLoadable)
					scrollToEdge(currentPage, true);
			}
			if (!scrollPending) {
				// Following starts only for a swipe at position 0 while on page 0 or 1, that is
				// between the first two pages.
				scrollPending = position == 0 && (currentPage == 0 || currentPage == 1);
			} else {//这时已经开始滚动了
				// Started from page 0 and the swipe has reached or passed the new page, so
				// following stops and the header snaps.
				if (previousPage == 0 && currentPage != 0 && position - currentPage >= 0) {
					//滚得有点远，要返回了，这时应该是恢复状态，不应该去缩放图形了
					scrollPending = false;
					scrollToEdge(currentPage, false);
				}
			}
			
			if(isDataLoadable){
				if(scrollPending)
					scrollByOffset(currentPage, previousPage, position, offset);
				else
					scrollToEdge(currentPage, false);
			}
					
		}

		@Override
		public void onPageSelected(int currentPage) {
			previousPage = FundDetailsHeader.this.currentPage;
			FundDetailsHeader.this.currentPage = currentPage;
			// The header follows only when the page actually changed and one side of the change is
			// page 0.
			scrollPending = previousPage != FundDetailsHeader.this.currentPage&&(previousPage == 0 || FundDetailsHeader.this.currentPage == 0);
			if(fragment!=null&&fragment.getSherlockActivity()!=null){
				Analytics.onEvent(fragment.getSherlockActivity(), "VIEW_VERTICAL_CHART_VIEW", "part", chartPager.getPageTitle(-1));
			}
			// Returning to page 0 triggers a valuation reload.
			if(isDataLoadable&&currentPage==0){
				LoaderRefresher.refresh(dataLoader);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			if(isDataLoadable){
				// Only the idle state snaps the header; dragging and settling are handled in
				// onPageScrolled.
				if(state != ViewPager.SCROLL_STATE_SETTLING){
					if(state == ViewPager.SCROLL_STATE_IDLE)
						scrollToEdge(currentPage, false);
				}
			}
		}
		
	}
	
}
