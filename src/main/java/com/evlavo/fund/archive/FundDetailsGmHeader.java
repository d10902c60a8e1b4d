/*
 * Fills the header of a fund purchase screen: name and code, an optional ad image, fund type and
 * net value, tag chips, purchase fees with discounts, open-period and fundraising dates, a
 * recommendation panel with rotating report links, trade status and a holdings link. ButterKnife
 * binds the views in onFinishInflate, so every setter depends on inflation having finished first.
 * Each public setter updates only its own views, from a NetWorthBean, a FundArchiveLimit or a
 * FundRate. showRateView passes its work through an AspectJ join point into the static
 * showRateViewBody. The recommendation panel is inflated from a ViewStub at most once.
 */
package com.evlavo.fund.archive;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.evlavo.annotation.aop.ExceptionTrace;
import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.component.widgets.ExpandTextView;
import com.evlavo.fund.R;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.widget.ImageLoaderUtils;
import com.evlavo.fund.common.entity.ArchiveAd;
import com.evlavo.fund.common.proto.FundArchiveLimitProto;
import com.evlavo.fund.common.proto.SyncMarkedfundProto;
import com.evlavo.fund.core.config.FundCategory;
import com.evlavo.fund.entity.FundRate;
import com.evlavo.fund.hold.FragFundHoldDetails;
import com.evlavo.fund.widgets.FundRateView;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.NumberFormatUtils;
import com.evlavo.lib.utils.ParseUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import html5.FragWebView;

import java.util.List;

/**
 * 购买界面的头部UI
 */
public class FundDetailsGmHeader extends LinearLayout {
	/**
	 * Replaced by its layout on the first qualifying setEvlaVoRecommendData call; a stub cannot be
	 * inflated twice, so reviewView guards it.
	 */
	@BindView(R.id.lay_deep_study_container)
	ViewStub mViewsStubReviews;
	@BindView(R.id.lay_ad)
	ViewGroup mLayAd;
	@BindView(R.id.iv_ad)
	ImageView mIvAd;
	@BindView(R.id.pb_ad)
	ProgressBar mPbAd;
	@BindView(R.id.tv_fund_title)
	TextView mTvFundTitle;
	@BindView(R.id.tv_fund_code)
	TextView mTvFundCode;
	//基金分析收益率
	@BindView(R.id.rd_fundRabe)
	FundRateView mFundRateView;
	@BindView(R.id.lay_gm_rate)
	ViewGroup mLayGmRate;
	@BindView(R.id.tv_rate)
	TextView mTvRate;
	@BindView(R.id.tv_rate_old)
	TextView mTvRateOld;
	@BindView(R.id.tv_rate_prompt)
	TextView mTvRatePrompt;
	@BindView(R.id.rl_trade_fund_status)
	RelativeLayout mLayTradeFundStatus;
	@BindView(R.id.tv_trade_fund_status)
	TextView mTvTradeFundStatus;
	@BindView(R.id.fund_detail_introduce_ll)
	LinearLayout mFundTags;
	@BindView(R.id.fund_detail_introduce_root)
	ViewGroup mFundTagsContainer;
	@BindView(R.id.iv_fast_sell)
	ImageView mIvQuickSell;
	@BindView(R.id.tv_fund_type)
	TextView mTvFundType;
	@BindView(R.id.tv_increase_des)
	TextView mTvIncreaseDes;
	@BindView(R.id.tv_increase)
	TextView mTvIncrease;
	@BindView(R.id.value_hint)
	TextView mTvValueDes;
	@BindView(R.id.tv_date)
	TextView mTvDate;
	@BindView(R.id.tv_value)
	TextView mTvValue;
	@BindView(R.id.lay_net_value)
	View mLayNetValue;
	//预计开放申购和预计开放赎回
	@BindView(R.id.lay_open_fun_date)
	View mLayOpenFundDate;
	@BindView(R.id.tv_open_fund_sg_date)
	TextView mTvOpenFundSGDate;
	@BindView(R.id.tv_open_fund_sh_date)
	TextView mTvOpenFundSHDate;
	//费率底部
	@BindView(R.id.lay_gm_fee_bottom)
	View mLayGmFeeBottom;
	@BindView(R.id.tv_fee_hint) //费率底部提示
	TextView mTvFeeHint;
	@BindView(R.id.tv_min_buy_zf_amt)
	TextView mTvMinBuyAmt;  //最小申购金额
	@BindView(R.id.tv_fee_start_desc)
	TextView mTvFeeStartDesc;
	@BindView(R.id.tv_fee_start) //募集开始日
	TextView mTvFeeStart;
	@BindView(R.id.tv_fee_end_desc)
	TextView mTvFeeEndDesc;
	@BindView(R.id.tv_fee_end) //募集结束日
	TextView mTvFeeEnd;
	@BindView(R.id.gm_times)
	FundDetailsGmTimesShow mGmTimesShow;
	@BindView(R.id.gv_rate_info)
	GridView mGvRateInfo;
	
	@BindView(R.id.hb_hold_label) // hold detail label
	TextView mHoldLabel;

	/**
	 * Describes showRateView for the join point built on each call; the static initializer sets it
	 * before any instance can call that method.
	 */
	private static JoinPoint.StaticPart showRateViewPoint;
	/**
	 * Non-null once the recommendation stub has been inflated; after that, later calls skip
	 * refilling the panel.
	 */
	private View reviewView;

	static {
		initStaticParts();
	}

	// 初始化 showRateView 的 AspectJ 连接点静态信息
	private static void initStaticParts() {
		Factory factory = new Factory("FundDetailsGmHeader.java", FundDetailsGmHeader.class);
		// Records showRateView's declaring class, parameter type and name, and void return, so
		// that join points made from this part describe that method.
		showRateViewPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "showRateView", "com.evlavo.fund.archive.FundDetailsGmHeader",
						"com.evlavo.fund.entity.FundRate", "fundRate", "", "void"), 401);
	}

	public FundDetailsGmHeader(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Binding has to follow super.onFinishInflate, once the child views exist; before it every
		// @BindView field is null and the setters would fail.
		ButterKnife.bind(this);
		mTvFundTitle.setFocusable(true);
		mTvFundTitle.setFocusableInTouchMode(true);
		mTvFundTitle.requestFocus();
	}
	
	private void setAd(NetWorthBean t) {
		// Looks up the ad stored for this fund code; if there is no ad or its image URL is empty,
		// the whole ad area is hidden.
		SyncMarkedfundProto.MarkedfundInfo ninfo= ArchiveAd.read(null,t.getJjdm());
		boolean hasAd=ninfo!=null &&!StringUtils.isEmpty(ninfo.getImageUrl());
		mLayAd.setVisibility(hasAd?View.VISIBLE:View.GONE);
		if(hasAd) {
			if(ninfo.getWidth()!=null&&ninfo.getHeight()!=null) {
				try {
					int nWidth = Integer.parseInt(ninfo.getWidth());
					int nHeight = Integer.parseInt(ninfo.getHeight());
					int nScreenWidth = SysUtils.getWidth(getContext());
					// Scales the ad height to the screen width while keeping the declared aspect
					// ratio: a 750x200 ad on a 1080-wide screen gets 200*1080/750 = 288.
					// Non-numeric sizes or a zero width throw, are caught below, and leave the
					// existing layout params.
					int nAdHeight = (int) (nHeight * nScreenWidth / nWidth * 1.f);
					FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, nAdHeight);
					mIvAd.setLayoutParams(lp);
				} catch (Exception e) {
					ThrowableExtension.printStackTrace(e);
				}
			}
			// The progress bar stays visible until the image has loaded; the container is then
			// laid out again to fit the bitmap.
			ImageLoaderUtils.displayImage(ninfo.getImageUrl(), mIvAd,new ImageLoaderUtils.OnLoadCompleteListener(){
				@Override
				public void onLoadComplete(String imageUri, View view, Bitmap loadedImage) {
					mLayAd.requestLayout();
					mPbAd.setVisibility(View.GONE);
				}
			});
		}
	}

	/**
	 * 设置好买推荐UI的方法
	 */
	public void setEvlaVoRecommendData(FundArchiveLimitProto.FundRecDetail fundDetail, List<FundArchiveLimitProto.Report> reports) {
		// Nothing happens unless the fund is flagged as recommended and has a non-empty reason.
		if (fundDetail == null  || !isRecommended(fundDetail)) {
			return;
		}
		// Only the first qualifying call builds and fills the panel; later calls with new data
		// leave it as it is.
		if (reviewView==null) {
			reviewView=mViewsStubReviews.inflate();
			// These ids belong to the inflated stub layout, so they can only be found after
			// inflate.
			ImageView mImageView = (ImageView) findViewById(R.id.iv_hmdp_title);
			TextView mHbDpDate = (TextView) findViewById(R.id.tv_hbdp_date);
			ExpandTextView expandTextView = (ExpandTextView) findViewById(R.id.etv_hmdp);
			LinearLayout mLayDeepStudy = (LinearLayout) findViewById(R.id.lay_deep_study);
			ImageView mLine = (ImageView) findViewById(R.id.ivLine);
			ViewFlipper mViewFlipper = (ViewFlipper) findViewById(R.id.tv_deep_research_link);

			mImageView.setImageResource(R.drawable.evlavo_recommend_new);
			// 显示更新日期
			String mDate = DateUtils.formatDate(fundDetail.getRecDate(), "yyyy-MM-dd", "yyyy-MM-dd");
			if (!StringUtils.isEmpty(mDate)) {
				mHbDpDate.setText("更新日期: " + fundDetail.getRecDate());
			}
			expandTextView.setExpandText(fundDetail.getRecReason());
			if (reports != null && reports.size() > 0) {
				mLine.setVisibility(View.VISIBLE);
				mLayDeepStudy.setVisibility(View.VISIBLE);
				for (int i = 0; i < reports.size(); i++) {
					TextView mReportTitle = createReportView(reports.get(i));
					mViewFlipper.addView(mReportTitle);

				}
				// With two or more reports the titles rotate every 8 seconds; a single title stays
				// still.
				if (reports.size() > 1) {
					mViewFlipper.setInAnimation(getContext()
							, R.anim.push_bottom_out);
					mViewFlipper.setOutAnimation(getContext(), R.anim.push_bottom_in);
					mViewFlipper.setFlipInterval(8000);
					mViewFlipper.startFlipping();
				} else {
					mViewFlipper.stopFlipping();
				}

			} else {
				mLayDeepStudy.setVisibility(View.GONE);
				mLine.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Builds a one-line, end-ellipsized, 13sp link title. Tapping it opens the report URL in a web
	 * page fragment hosted by AtyEmpty, and does nothing when the URL is empty.
	 */
	private TextView createReportView(FundArchiveLimitProto.Report report) {
		TextView mReportTitle = new TextView(getContext());
		mReportTitle.setText(report.getTitle());
		mReportTitle.setTextSize(13f);
		mReportTitle.setMaxLines(1);
		mReportTitle.setEllipsize(TextUtils.TruncateAt.valueOf("END"));

		mReportTitle.setTextColor(Color.parseColor("#5a6efa"));
		mReportTitle.setOnClickListener(v -> {
			String url = report.getItemUrl();
			if (!TextUtils.isEmpty(url)) {
				Bundle bd = ActivityLauncher.createArgs(report.getTitle(), "IT_URL", url);
				ActivityLauncher.startActivity(getContext(), AtyEmpty.class, FragWebView.class.getName(), bd, 0);
			}
		});
		return mReportTitle;
	}

	/**
	 * A fund counts as recommended only when its flag is the string "1" and it has a
	 * recommendation reason.
	 */
	private boolean isRecommended(FundArchiveLimitProto.FundRecDetail fundDetail) {

		return "1".equals(fundDetail.getIsrec()) && !StringUtils.isEmpty(fundDetail.getRecReason());
	}

	/**
	 * 设置定期、定开部分UI
	 */
	private void setDingqiUIData(FundArchiveLimitProto.FundArchiveLimit data) {
		// A null record, or both open dates empty, hides the panel. Otherwise a missing side shows
		// "--": for example, with only a subscription date, the redemption line reads "预计开放赎回:--".
		if (data != null) {
			String kfsgsj = data.getKfsgsj();
			String kfshsj = data.getKfshsj();
			if (StringUtils.isEmpty(kfsgsj) && StringUtils.isEmpty(kfshsj)) {
				mLayOpenFundDate.setVisibility(View.GONE);
			} else {
				mLayOpenFundDate.setVisibility(View.VISIBLE);
				String kfsg = StringUtils.isEmpty(kfsgsj) ? "预计开放申购:--" : "预计开放申购:" + kfsgsj;
				String kfsh = StringUtils.isEmpty(kfshsj) ? "预计开放赎回:--" : "预计开放赎回:" + kfshsj;
				mTvOpenFundSGDate.setText(kfsg);
				mTvOpenFundSHDate.setText(kfsh);
			}
		} else {
			mLayOpenFundDate.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置上半部分基金名称
	 */
	public void setFundNameUI(NetWorthBean t) {
		// Shows the name with "--" as the formatter fallback and the code in parentheses. It then
		// turns on the fee row labelled 购买费率 and refreshes the ad.
		mTvFundTitle.setText(FormatUtils.formatWithDefault(t.getJjmc(), 0, "--"));
		mTvFundCode.setText(String.format("(%1$s)", t.getJjdm()));
		ViewUtils.setVisibility(mLayGmRate, View.VISIBLE);
		mTvRatePrompt.setText("购买费率");
		setAd(t);
	}

	/**
	 * 设置基金的一些文本切换显示 过程中
	 */
	public void setFundHeaderTypeUI(FundArchiveLimitProto.FundArchiveLimit data) {
		FundCategory fundCategory = FundCategory.getInstance();
		if (fundCategory != null) {
			// data must not be null here. The fund type label is left unchanged when the category
			// registry or the type lookup returns nothing.
			FundCategory.ItemType itemType = fundCategory.getItemType(data.getWzfl());
			if (itemType != null) {
				mTvFundType.setText(itemType.FundName);
			}
		}
		mTvIncreaseDes.setText(data.getLabel1());// 增长率描述
		mTvValueDes.setText(data.getLabel2());// 净值 --万份收益的描述
		FormatUtils.setIncreaseText(mTvIncrease, data.getView1());//增长率
		// sjrq arrives as yyyyMMdd and is shown in parentheses as month-day without leading zeros,
		// with "--" as the fallback.
		String time = DateUtils.formatDate(data.getSjrq(), "yyyyMMdd", "M-d");// 格式化日期
		mTvDate.setText(String.format("(%1$s)", FormatUtils.formatWithDefault(time, 0, "--")));
		if (StringUtils.isEmpty(data.getView2())) {
			mTvValue.setText("--");
		} else {
			// A non-empty view2 is shown with four decimals, so 1.5 becomes 1.5000; a non-numeric
			// value makes parseFloat throw.
			String val = NumberFormatUtils.format(Float.parseFloat(data.getView2()), "0.0000");
			mTvValue.setText(val);
		}
	}

	public void setFundHeaderFeePart(FundArchiveLimitProto.FundArchiveLimit data) {
		// A null record changes nothing. The code and short name overwrite those set by
		// setFundNameUI only when they are present.
		if (data != null) {
			if (!StringUtils.isEmpty(data.getJjdm())) {
				mTvFundCode.setText(String.format("(%1$s)", data.getJjdm()));
			}
			if (!StringUtils.isEmpty(data.getJjjc())) {
				mTvFundTitle.setText(data.getJjjc());
			}
			LayoutInflater inflater = LayoutInflater.from(getContext());
			List<String> result = data.getLabelListList();
			if (data.getLabelListCount() > 0) {
				ViewUtils.setVisibility(mFundTagsContainer, View.VISIBLE);
				// Old chips are removed first so that repeated calls do not pile up tags.
				mFundTags.removeAllViews();
				for (String s : result) {
					// Inflating against the parent without attaching gives the chip the parent's
					// layout params before it is added.
					TextView textView = (TextView) inflater.inflate(R.layout.include_fund_tag_chip, mFundTags, false);
					textView.setText(s);
					mFundTags.addView(textView);
				}
			}
			else{
				ViewUtils.setVisibility(mFundTagsContainer,  View.GONE);
			}
			// 快速赎回
			if ("1".equals(data.getFastRedeem())) {
				mIvQuickSell.setVisibility(View.VISIBLE);
			} else {
				mIvQuickSell.setVisibility(View.GONE);
			}
			// 定期、定开逻辑面板处理
			setDingqiUIData(data);
		}

	}

	/**
	 * 设置原始折扣UI（即折扣打折前的UI部分）
	 */
	private void setOriginalFeeRateUI(String originalRate) {
		// The rate, already scaled to a percent, gets a "%" appended and a span over its whole
		// length; for example "1.5" becomes "1.5%".
		String gmFeeOld = originalRate + "%";
		new SpanBuilder(gmFeeOld).addSpan(0, gmFeeOld.length() , false).apply(mTvRateOld);
	}

	/**
	 * 设置交易费率底部部分数据
	 */
	public void setFeeRateBottomUIData(FundArchiveLimitProto.FundArchiveLimit netWorth) {
		// A null record leaves the bottom area as it was. Otherwise the fee panel replaces the net
		// value row, a missing value shows "--", and the fundraising dates change from yyyyMMdd to
		// yyyy-MM-dd.
		if (netWorth != null) {
			//初始化界面数据
			mLayGmFeeBottom.setVisibility(View.VISIBLE);
			String minBuyAmt = netWorth.getMinAmount();// 起购金额
			if (StringUtils.isEmpty(minBuyAmt)) {
				mTvMinBuyAmt.setText("--");
			} else {
				mTvMinBuyAmt.setText(FormatUtils.formatAmount(minBuyAmt, 0));
			}
			mTvFeeStartDesc.setText("募集开始日");
			mTvFeeStart.setText(TextUtils.isEmpty(netWorth.getMqsr()) ? "--"
					: DateUtils.formatDate(netWorth.getMqsr(), "yyyyMMdd", "yyyy-MM-dd"));
			mTvFeeEndDesc.setText("募集结束日");
			mTvFeeEnd.setText(TextUtils.isEmpty(netWorth.getMjzr()) ? "--"
					: DateUtils.formatDate(netWorth.getMjzr(), "yyyyMMdd", "yyyy-MM-dd"));
			mTvFeeHint.setVisibility(View.VISIBLE);
			mLayNetValue.setVisibility(View.GONE);
		}
	}

	public void setGmTimes(@NonNull String max,@NonNull String used,@NonNull String start,@NonNull String end){
		// Makes the times panel visible and passes the four strings through unchanged.
		mGmTimesShow.setVisibility(View.VISIBLE);
		mGmTimesShow.bind(max,used,start,end);
	}



	@ExceptionAnnotation
	public void showRateView(final FundRate fundRate){
		// Passes the call through ExceptionTrace.traceExceptions, which runs showRateViewBody
		// through the closure.
		try{
			// Each call builds a join point from the static part, with this header as both this
			// and target and fundRate as the argument. The closure receives the header, the rate
			// and the join point in that order.
			JoinPoint joinPoint= Factory.makeJP(showRateViewPoint, this, this,fundRate);
			ExceptionTrace.getInstance().traceExceptions(
					new FundDetailsGmHeaderAjcClosure1(new Object[]{this,fundRate,joinPoint}).linkClosureAndJoinPoint(69648));
		}catch (Throwable throwable){
			// Any checked throwable from the trace is rethrown as-is, without wrapping.
			throw rethrowUnchecked(throwable);
		}
	}

	/**
	 * Chooses the fee text from a FundRate. A free fund shows 免手续费 and skips everything else.
	 * Otherwise the discount decides between a 折 label and the original rate, then the
	 * original-rate text and the tiered list are added if they apply.
	 */
	static final void showRateViewBody(final FundDetailsGmHeader fundDetailsGmHeader,final FundRate fundRate,JoinPoint joinPoint){
		// 基金费率逻辑判断
		if ("1".equals(fundRate.getIsFree())) {
			fundDetailsGmHeader.mTvRate.setText("免手续费");
		} else {
			if (TextUtils.isEmpty(fundRate.getDiscount())) {
				fundDetailsGmHeader.mTvRate.setText("--");
			} else {
				float nowPrc = ParseUtils.parseFloat(fundRate.getDiscount(),0);
				// A discount under 1 is shown in 折 units. 0.8 gives 8.0, a whole number, so the
				// text is "8折起". 0.85 gives 8.5, so floor(0.85*100)/10 = 8.5 and the text is
				// "8.5折起".
				if (nowPrc * 10f < 10f) {
					if (fundDetailsGmHeader.isWholeNumber(nowPrc * 10f)) {
						int nowRate = (int) (ParseUtils.parseFloat(fundRate.getDiscount(),0) * 10f);
						fundDetailsGmHeader.mTvRate.setText(nowRate + "折起");
					} else {
						double newRate = Math.floor(ParseUtils.parseDouble(fundRate.getDiscount(),0f) * 10d * 10d) / 10d;
						fundDetailsGmHeader.mTvRate.setText(newRate + "折起");
					}
				} else {
					// A discount of 1 or more hides the discount text and shows the original rate
					// times 100 with a % sign instead.
					fundDetailsGmHeader.mTvRate.setVisibility(View.GONE);
					String rate = StringUtils.formatDecimal(ParseUtils.parseDouble(fundRate.getOriginalRate(),0f) * 100d) + "%";
					fundDetailsGmHeader.mTvRateOld.setText(rate);
				}
				// A discount that parses to 0 replaces the "0折起" set above with 免手续费 and hides the
				// original rate.
				if(ParseUtils.parseFloat(fundRate.getDiscount(),0f)==0f){
					fundDetailsGmHeader.mTvRate.setText("免手续费");
					fundDetailsGmHeader.mTvRateOld.setVisibility(View.GONE);
				}
			}
			// 原始费率为空、为0或折扣为1时不显示原始费率
			if (!TextUtils.isEmpty(fundRate.getOriginalRate()) && ParseUtils.parseFloat(fundRate.getOriginalRate(),0.0f) != 0
					&& ParseUtils.parseFloat(fundRate.getDiscount(),0.0f) != 1.0f) {
				// The original rate is scaled by 100, so 0.015 becomes 1.5 before the % is added;
				// for a discount above 1 this replaces the text set earlier.
				String originalRate = StringUtils.formatDecimal(ParseUtils.parseDouble(fundRate.getOriginalRate(),0.0f) * 100d);
				fundDetailsGmHeader.setOriginalFeeRateUI(originalRate);
			}
			// The tiered rate list is shown only for a non-zero discount and at least one entry;
			// this method does not hide it again.
			if (fundRate.getRateList() != null && fundRate.getRateList().size() > 0
					&& ParseUtils.parseFloat(fundRate.getDiscount(),0f) != 0.0f) {
				fundDetailsGmHeader.mFundRateView.setVisibility(View.VISIBLE);
				fundDetailsGmHeader.mFundRateView.setRateList(fundRate.getRateList());
			}
		}
	}
	/**
	 * 更新投资者交易限制状态
	 */
	public void updateTradeStatus(FundRate fundRate) {
		// Only fund status "6" shows the 不可赎回 banner; any other status hides it.
		if(StringUtils.isEqual((Object)"6",(Object)fundRate.getFundStat())){
			mTvTradeFundStatus.setText("不可赎回");
			mLayTradeFundStatus.setVisibility(View.VISIBLE);
		}
		else{
			mLayTradeFundStatus.setVisibility(View.GONE);
		}
	}
	/**
	 * True when the value has no fractional part, such as 8.0 but not 8.5, because the int cast
	 * drops the fraction before the comparison.
	 */
	private boolean isWholeNumber(float f) {
		int i = (int) f;
		return f == i;
	}
	/**
	 * 设置持仓信息
	 *
	 */
	public void showHoldLabel(String holdId) {
		// Each call shows the label and replaces its click listener, which opens the holding
		// details fragment in AtyEmpty with holdId under IT_ID.
		mHoldLabel.setVisibility(VISIBLE);
		mHoldLabel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bd = ActivityLauncher.createArgs("持仓详情", new Object[0]);
				bd.putString("IT_ID", holdId);
				ActivityLauncher.startActivity(getContext(), AtyEmpty.class, FragFundHoldDetails.class.getName(), bd, 0);
			}
		});
	}
	public void hideHoldLabel() {
		mHoldLabel.setVisibility(GONE);
	}

	/**
	 * Throws the given throwable unchanged: the unchecked cast to T lets a checked exception leave
	 * without a throws clause. The method never returns, so the caller's throw keyword only ends
	 * its own code path.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
