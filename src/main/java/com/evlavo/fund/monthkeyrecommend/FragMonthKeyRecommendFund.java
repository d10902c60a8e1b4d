/*
 * Fragment screen that lists recommended funds and shows a tab strip tied to a ViewPager, a
 * tappable report image and a default ad panel that can be shown or hidden. loadData asks the
 * presenter for data, and the view callbacks showRecommendData, setupViewPager, setCurrentPage and
 * updateNetWorthAt fill the list and the pager. recommendEntity, adapter and clickPosition are
 * shared across calls. A list tap records clickPosition and opens the fund detail, passing 1.
 * onActivityResult then writes the returned xunan value back into that same entry and refreshes
 * the list.
 */
package com.evlavo.fund.monthkeyrecommend;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.BindView;

import com.evlavo.component.widgets.CustmonListView;
import com.evlavo.fund.R;
import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.fund.core.FundApp;
import com.evlavo.imageloader.LoadCallback;
import com.evlavo.fund.entity.RecommendFunddyEntity;
import com.evlavo.lib.aty.AbsFrag;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.lib.utils.DensityUtils;

import html5.FragWebView;

/*
主流名将推荐*/
public class FragMonthKeyRecommendFund extends AbsHbFrag<MonthKeyRecommendPresenter> implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		MonthKeyRecommendContract.IView<MonthKeyRecommendPresenter> {

	@BindView(R.id.lay_default)
	LinearLayout mLayDefault;
	@BindView(R.id.iv_default_ad)
	ImageView mIvDefaultAd;
	@BindView(R.id.iv_ad_show)
	ImageView mIvAdShow;
	@BindView(R.id.vp_list)
	ViewPager mViewPager;
	@BindView(R.id.root_scrollview)
	HorizontalScrollView mRootScrollView;
	@BindView(R.id.lay_report)
	LinearLayout mLayReport;
	@BindView(R.id.iv_report)
	ImageView mIvReport;
	@BindView(R.id.lv_listview)
	CustmonListView mListView;
	@BindView(R.id.progress)
	ProgressBar mProgress;
	@BindView(R.id.scroll_view)
	ScrollView mScrollView;

	/**
	 * Created only in showRecommendData when a non-null list arrives; updateNetWorthAt and
	 * onActivityResult refresh the rows through it.
	 */
	private AdpFund adapter;
	/**
	 * Last entity passed to showRecommendData, stored even when null; onItemClick and
	 * onActivityResult null-check it before reading its list.
	 */
	private RecommendFunddyEntity recommendEntity;
	/**
	 * Index of the last tapped row, set in onItemClick and read in onActivityResult to pick the
	 * entry that receives the returned value; it stays 0 until a row is tapped.
	 */
	private int clickPosition;
	/**
	 * Created in setupViewPager with this fragment as its argument.
	 */
	private MonthKeyPagerAdapter pagerAdapter;

	public FragMonthKeyRecommendFund() {
	}

	@Override
	protected int getLayoutId() {
		return R.layout.frag_month_key_recommend_layout;
	}

	@Override
	protected void initViews(View root, Bundle savedInstanceState) {
		mListView.setOnItemClickListener(this);
		mIvAdShow.setOnClickListener(this);
		mIvReport.setOnClickListener(this);
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Hands the strip and the selected index to the presenter so the tab row can
				// follow the page.
				presenter.scrollTabTo(mRootScrollView, position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// The new instance is not kept here; the presenter field is assigned only in setPresenter,
		// and loadData's requestData call reads that field.
		new MonthKeyRecommendPresenter(this, this);
	}

	@Override
	protected void loadData(Bundle savedInstanceState) {
		presenter.requestData(1);
	}

	@Override
	public boolean onXmlBtClick(View view) {
		// No id has its own case, so every click falls through to the superclass.
		switch (view.getId()) {
			default:
				break;
		}
		return super.onXmlBtClick(view);
	}

	@Override
	public AbsFrag initJoinPoints() {
		return this;
	}

	@Override
	public void showRecommendData(RecommendFunddyEntity entity) {
		this.recommendEntity = entity;
		// A null entity or null list keeps the old adapter and rows and skips the report image,
		// but recommendEntity was still overwritten above.
		if (null != entity && entity.getResultList() != null) {
			adapter = new AdpFund(getActivity(), entity.getResultList());
			// The 10 dp gap is converted to pixels for the current screen density.
			mListView.setDividerHeight(DensityUtils.dip2px(10.0F));
			mListView.setAdapter(adapter);
			//下载图片
			ImageLoader.display(entity.getReportPicUrl(),mIvReport,null,new LoadCallback.LoadCallbackAdapter(){
				@Override
				public void onSuccess(Bitmap bitmap) {
					super.onSuccess(bitmap);
					ViewUtils.setVisibility(mIvReport,View.VISIBLE);
				}

				@Override
				public void onFailed(Exception failReason) {
					super.onFailed(failReason);
					ViewUtils.setVisibility(mIvReport,View.GONE);
				}
			});
		}
	}

	@Override
	public void setupViewPager() {
		presenter.initTabs(mRootScrollView);
		//初始化pager
		pagerAdapter = new MonthKeyPagerAdapter(this);
		// Keeps up to five pages on each side of the current one alive instead of ViewPager's
		// default of one, so nearby pages are not rebuilt when the user switches.
		mViewPager.setOffscreenPageLimit(5);
		mViewPager.setAdapter(pagerAdapter);
		//设置选中第三个
		mViewPager.setCurrentItem(2);
	}

	@Override
	public void setCurrentPage(int currentpage) {
		mViewPager.setCurrentItem(currentpage);
	}

	@Override
	public void updateNetWorthAt(int clickPosition, int xunan) {
		((RecommendFunddyEntity.FundEntity) recommendEntity.getResultList().get(clickPosition)).setXunan(xunan);
		adapter.setItems(recommendEntity.getResultList(),true);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Ignores taps before data arrives and taps on out-of-range or null rows; e.g. with 3
		// items, position 3 fails size() > 3 and nothing opens.
		if (recommendEntity != null && recommendEntity.getResultList() != null
				&& recommendEntity.getResultList().size() > position
				&& recommendEntity.getResultList().get(position) != null){
			this.clickPosition = position;
			// The last argument 1 is the same value onActivityResult matches as requestCode.
			FundCollectHelper.openFundDetail(this, presenter.
							buildFundParam(recommendEntity.getResultList().get(position)),
					1);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is not checked, so any reply that carries non-null data is used.
		if(requestCode == 1 && data!=null){
			//拿到数据
			NetWorthBean netWorthBean = (NetWorthBean) data.getSerializableExtra("IT_ENTITY");
			// The size check is repeated here because showRecommendData may have replaced the list
			// while the detail screen was open.
			if(netWorthBean != null && recommendEntity != null
					&& recommendEntity.getResultList() != null&& recommendEntity.getResultList()
					.size()>clickPosition){
				((RecommendFunddyEntity.FundEntity) recommendEntity.getResultList().
						get(clickPosition)).setXunan(netWorthBean.getXunan());
				adapter.setItems(recommendEntity.getResultList(),true);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_ad_show) {
			// The visibility of mIvDefaultAd sets the direction of the toggle, and mLayDefault
			// always switches with it.
			if (mIvDefaultAd.getVisibility() == View.VISIBLE) {
				mIvDefaultAd.setVisibility(View.GONE);
				mLayDefault.setVisibility(View.GONE);
				// After the panel is hidden, the outer ScrollView scrolls back to the top after a
				// delay.
				scheduleScrollToTop();
			} else {
				mIvDefaultAd.setVisibility(View.VISIBLE);
				mLayDefault.setVisibility(View.VISIBLE);
				mIvDefaultAd.setImageResource(R.drawable.month_fund_xc);
				mLayDefault.setAnimation(createSlideAnimation());
			}
		}else if(v.getId() == R.id.iv_report && null != recommendEntity){
			// The report URL goes under key IT_URL to the web page fragment hosted in AtyEmpty.
			Bundle bld = ActivityLauncher.createBundle("", "IT_URL", recommendEntity.getReportUrl());
			ActivityLauncher.startFragment(v.getContext(), AtyEmpty.class, FragWebView.class.getName(), bld, 0);
		}
	}

	// delay scroll to top.
	private void scheduleScrollToTop() {
		// Removing any pending run first means several taps within 500 ms give one scroll, timed
		// from the last tap.
		FundApp.getApp().getHandler().removeCallbacks(scrollToTopRunnable);
		FundApp.getApp().getHandler().postDelayed(scrollToTopRunnable, 500);
	}

	/**
	 * Posted on the app-wide handler, so it can run after this fragment's views are gone; any
	 * exception from the scroll is caught and dropped.
	 */
	Runnable scrollToTopRunnable = new Runnable() {
		@Override
		public void run() {
			try {
				mScrollView.smoothScrollTo(0, 0);
			} catch (Exception e) {
			}
		}
	};

	public TranslateAnimation createSlideAnimation() {
		// Y moves from -1 (one full view height above its place) to 0 and X stays put; e.g. a 300
		// px panel starts 300 px higher and slides down into place over 1000 ms.
		TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		anim.setDuration(1000);
		return anim;
	}

	@Override
	public void setPresenter(MonthKeyRecommendContract.IPresenter presenter) {
		// The cast needs a MonthKeyRecommendPresenter; any other IPresenter implementation throws
		// ClassCastException.
		this.presenter = (MonthKeyRecommendPresenter) presenter;
	}
}
