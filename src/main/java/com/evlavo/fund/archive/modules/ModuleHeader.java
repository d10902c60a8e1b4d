/*
 * Fills the fund archive header from several data sources and routes its taps to the presenter.
 * bindView must run first: it finds the toolbar views by hand, binds the annotated fields and
 * wires the click listeners that every later step relies on. bindNetWorth, bindFundDetail,
 * bindFundRate and bindFundHold each update their own part of the header. When two of them write
 * the title and code, the later call wins. Tip banners go through showTip, which reads the
 * open-date texts that bindFundDetail stores in fields before it calls showTip.
 */
package com.evlavo.fund.archive.modules;

import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.component.widgets.BubbleTextView;
import com.evlavo.fund.R;
import com.evlavo.fund.archive.FundArchiveContract;
import com.evlavo.fund.archive.mode.BasicInfo;
import com.evlavo.fund.archive.mode.FundArchiveNotice;
import com.evlavo.fund.archive.mode.FundDetail;
import com.evlavo.fund.archive.mode.NetValue;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.common.entity.ArchiveAd;
import com.evlavo.fund.common.proto.SyncMarkedfundProto;
import com.evlavo.fund.entity.FundHold;
import com.evlavo.fund.entity.FundRate;
import com.evlavo.imageloader.LoadCallback;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.ParseUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ViewUtils;

public class ModuleHeader extends FundArchiveContract.Module {
    @BindView(R.id.part_1)
    RelativeLayout part_1;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.iv_right_1)
    LinearLayout iv_right_1;
    @BindView(R.id.part_2)
    RelativeLayout part_2;
    @BindView(R.id.tv_fund_detail_open_sg_date)
    TextView tv_fund_detail_open_sg_date;
    @BindView(R.id.tv_fund_detail_open_sh_date)
    TextView tv_fund_detail_open_sh_date;
    @BindView(R.id.tv_fund_title)
    TextView mTvFundTitle;
    @BindView(R.id.tv_fund_code)
    TextView mTvFundCode;
    @BindView(R.id.tv_fund_type)
    TextView mTvFundType;
    @BindView(R.id.tv_increase_des)
    TextView mTvIncreaseDes;
    @BindView(R.id.tv_increase)
    TextView mTvIncrease;
    @BindView(R.id.tv_value_des)
    TextView mTvValueDes;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.lay_history_net_value)
    View mLayNetValue;
    @BindView(R.id.lay_quick_sell)
    LinearLayout mLayQuickSell;
    @BindView(R.id.iv_hold_label)
    ImageView mHoldLabel;
    @BindView(R.id.iv_hmdp_title)
    ImageView iv_hmdp_title;
    @BindView(R.id.fund_tags_container)
    ViewGroup mFundTagsContainer;
    @BindView(R.id.fund_tags)
    LinearLayout mFundTags;
    @BindView(R.id.lay_ad)
    ViewGroup mLayAd;
    @BindView(R.id.iv_ad_img)
    ImageView mIvAd;
    @BindView(R.id.pb_ad_progress)
    ProgressBar mPbAd;
    /**
     * Found by id in bindView rather than bound by annotation, so ModuleHeader_ViewBinding.unbind
     * never clears them.
     */
    ImageView shareView;
    LinearLayout backView;
    FrameLayout commentView;
    BubbleTextView commentCountView;
    View headerView;
    /**
     * Prefixed open-purchase and open-redeem texts, written by bindFundDetail and read by showTip
     * for the SSTX banner; they keep their last values between calls.
     */
    String openPurchaseText, openRedeemText;

    public ModuleHeader(FundArchiveContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void bindView(View view) {
        // The manual lookups and ButterKnife.bind must both finish before setClickListeners, which
        // dereferences views from each group.
        shareView = view.findViewById(R.id.iv_share);
        backView = view.findViewById(R.id.ll_back);
        commentView = view.findViewById(R.id.fl_comment);
        commentCountView = view.findViewById(R.id.tv_comment_count);
        headerView = view.findViewById(R.id.fund_details_header);
        ButterKnife.bind(this, view);
        setClickListeners();
    }

    /**
     * bean must not be null; the title and code set here can later be replaced by bindFundDetail's
     * values from jb.
     */
    public void bindNetWorth(final NetWorthBean bean) {
        updateTitleAndCode(bean);
        updateHoldLabel(bean.isHasBuy());
        loadAd(bean);
    }

    /**
     * Each section runs only when its part of fundDetail is non-null, so a missing part leaves its
     * views as earlier calls left them. The tip calls run in a fixed order and each one replaces
     * the banner state left by the one before, so the open-date banner wins whenever it applies.
     */
    public void bindFundDetail(FundDetail fundDetail) {
        BasicInfo jb = fundDetail.jb;
        if (jb != null) {
            mTvFundTitle.setText(TextUtils.isEmpty(jb.jjjc) ? "--" : jb.jjjc);
            mTvFundCode.setText(TextUtils.isEmpty(jb.jjdm) ? "" : String.format("(%1$s)", jb.jjdm));
            mTvFundType.setText(jb.wzflmc);
            iv_hmdp_title.setVisibility(jb.isHmtj() ? View.VISIBLE : View.GONE);
            LayoutInflater inflater = LayoutInflater.from(headerView.getContext());
            // With a null or empty label list the container is hidden and its chips are left
            // untouched; otherwise all chips are rebuilt so that repeat calls don't add
            // duplicates.
            ViewUtils.setVisibilityIfChanged(mFundTagsContainer,
                    CollectionUtils.isEmpty(jb.labelList) ? View.GONE : View.VISIBLE);
            if (!CollectionUtils.isEmpty(jb.labelList)) {
                mFundTags.removeAllViews();
                for (String jbLabel : jb.labelList) {
                    TextView tv = (TextView) inflater.inflate(R.layout.include_fund_tag_chip, mFundTags, false);
                    tv.setText(jbLabel);
                    mFundTags.addView(tv);
                }
            }
        }

        NetValue jz = fundDetail.jz;
        if (jz != null) {
            mTvIncreaseDes.setText(TextUtils.isEmpty(jz.label1) ? "--" : jz.label1);
            String value = FormatUtils.formatIncrease(mTvIncrease, jz.view1);
            if (value.contains("%")) {
                // the percent sign and what follows it get a smaller text size
                SpannableString mSpannableString = new SpannableString(value);
                // For "+1.23%" the span runs from index 5 to 6 and covers only the percent sign;
                // 15dp is converted to pixels for the size.
                mSpannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.dpToPx(15.0F)),
                        value.indexOf("%"), value.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                mTvIncrease.setText(mSpannableString);
            }
            mTvValueDes.setText(TextUtils.isEmpty(jz.label2) ? "--" : jz.label2);
            String sjrq = DateUtils.convertFormat(jz.sjrq, "yyyyMMdd", "M-d");
            mTvDate.setText(String.format("(%1$s)", FormatUtils.formatOrDefault(sjrq, 0, "--")));// 时间
            if (TextUtils.isEmpty(jz.view2)) {
                mTvValue.setText("--");
            } else {
                // Parsed as a float with 0 on failure and shown with four decimals, so "1.2"
                // becomes 1.2000 and unparseable text becomes 0.0000.
                String value1 = NumberUtils.formatFloat(ParseUtils.parseFloatOr(jz.view2, 0f),"0.0000");
                mTvValue.setText(value1);
            }
        }
        FundArchiveNotice tx = fundDetail.tx;
        if (tx != null && tx.fejz != null && fundDetail.tx.fejz.isYuejie()) {
            showTip(TipType.YJHBTX, String.format("鹏程温馨提示：本货币基金收益按月结转，结转日为每月%s日"
                    , fundDetail.tx.fejz.fjjr));
        }

        // Uses the same YJHBTX banner, so when both conditions hold this text replaces the
        // settlement-day text.
        if (tx != null && tx.isDesh()) {
            showTip(TipType.YJHBTX,headerView.getContext().getString(R.string.abnormal_increase));
        }

        if (tx != null && tx.sssj != null) {
            openPurchaseText = tx.sssj.kfsgsj;
            openRedeemText = tx.sssj.kfshsj;
            // Both texts are prefixed, a missing one shown as "--", only when at least one date is
            // present. They must be stored before showTip(SSTX), which copies them into part_2.
            if (!TextUtils.isEmpty(openPurchaseText) || !TextUtils.isEmpty(openRedeemText)) {
                openPurchaseText = "开放申购:" + (TextUtils.isEmpty(openPurchaseText) ? "--" : openPurchaseText);
                openRedeemText = "开放赎回:" + (TextUtils.isEmpty(openRedeemText) ? "--" : openRedeemText);
                showTip(TipType.SSTX,"");
            }
        }
        updateDiscussionCount(jb);
    }

    public void bindFundRate(FundRate rate) {
        updateQuickSell(rate);
    }

    /**
     * fundHold must not be null; a fund in its subscription period loses the net value row and
     * gets the MJQTX banner, which has no close arrow.
     */
    public void bindFundHold(FundHold fundHold) {
        updateHoldLabel(fundHold.isHoldFund());
        if (fundHold.isRg()) {
            hideNetValue();
            showTip(TipType.MJQTX,"*基金处于募集期,募集期限届满后,满足募集要求的基金将进入封闭期进行建仓,建仓结束后,每个交易日会更新净值。");
        }
    }

    private void updateQuickSell(FundRate rate) {
        mLayQuickSell.setVisibility(rate.isSupportKs() ? View.VISIBLE : View.GONE);
    }

    private void updateHoldLabel(boolean hasBuy) {
        mHoldLabel.setVisibility(hasBuy ? View.VISIBLE : View.GONE);
        mHoldLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadChart();
            }
        });
    }

    /**
     * Maps four taps to presenter calls: net value row to loadNetWorth, back to loadFeeder,
     * comment to loadDetail, share to loadStyle.
     */
    private void setClickListeners() {
        mLayNetValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadNetWorth();
            }
        });
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadFeeder();
            }
        });
        commentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadDetail();
            }
        });
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadStyle();
            }
        });
    }

    /**
     * Hides the bubble when the count is missing, unparseable or zero. Counts 1 to 9 show the raw
     * text on the oval background, 10 to 99 the raw text on the rounded one, and anything higher,
     * say 150, shows 99+ on the rounded one.
     */
    private void updateDiscussionCount(BasicInfo jb) {
        if (jb == null) {
            return;
        }
        String commentCount = jb.discussionCount;
        int count = NumberUtils.parseIntOrDefault(commentCount, 0);
        commentCountView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        if (count > 0) {
            commentCountView.setText(count > 99 ? "99+" : commentCount);
            commentCountView.setBackgroundResource(count >= 10 ? R.drawable.fd_bg_red_buble_fillet
                    : R.drawable.fd_bg_red_bubble_oval);
        }
    }

    private void updateTitleAndCode(NetWorthBean bean) {
        mTvFundTitle.setText(TextUtils.isEmpty(bean.getJjmc()) ? "--" : bean.getJjmc());
        mTvFundCode.setText(TextUtils.isEmpty(bean.getJjdm()) ? "" : String.format("(%1$s)", bean.getJjdm()));
    }

    private void loadAd(NetWorthBean bean) {
        SyncMarkedfundProto.MarkedfundInfo item = ArchiveAd.read(null, bean.getJjdm());
        boolean adShow = item != null && !StringUtils.isEmpty(item.getImageUrl());
        mLayAd.setVisibility(adShow ? View.VISIBLE : View.GONE);
        if (adShow) {
            if (item.getWidth() != null && item.getHeight() != null) {
                try{
                    int width = Integer.parseInt(item.getWidth());
                    int height = Integer.parseInt(item.getHeight());
                    // Keeps the image's aspect ratio at full screen width using integer
                    // arithmetic: a 1080 screen with a 750x300 image gives 1080*300/750 = 432. A
                    // zero or non-numeric size throws; the exception is caught and the old layout
                    // params stay.
                    int imgContainerHeight = (int) (SysUtils.getWidth(FundApp.getApp()) * height / width * 1.0f);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, imgContainerHeight);
                    mIvAd.setLayoutParams(layoutParams);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            ImageLoader.loadImage(item.getImageUrl(), mIvAd, null,
                    new LoadCallback.LoadCallbackAdapter() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            // Only success is handled here: the box is laid out again for the
                            // loaded image and the progress bar is hidden.
                            mLayAd.requestLayout();
                            mPbAd.setVisibility(View.GONE);
                        }
                    });
        }
    }

    @Override
    protected void onRelease() {

    }

    private void hideNetValue() {
        mLayNetValue.setVisibility(View.GONE);
    }

    /**
     * MJQTX, YJHBTX and DESHTX show part_1, while SSTX, the only other type, shows part_2 with the
     * stored open dates. tv_1 gets content in every case. The close arrow is hidden only for
     * MJQTX, and tapping it hides part_1 but leaves part_2 as it is.
     */
    private void showTip(TipType type,String content){
        if (type == TipType.MJQTX||type == TipType.YJHBTX||type == TipType.DESHTX){
            part_1.setVisibility(View.VISIBLE);
            part_2.setVisibility(View.GONE);
        }else {
            part_1.setVisibility(View.GONE);
            part_2.setVisibility(View.VISIBLE);
            tv_fund_detail_open_sg_date.setText(openPurchaseText);
            tv_fund_detail_open_sh_date.setText(openRedeemText);
        }
        tv_1.setText(content);
        if (type == TipType.MJQTX){
            iv_right_1.setVisibility(View.GONE);
        }else{
            iv_right_1.setVisibility(View.VISIBLE);
        }
        iv_right_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                part_1.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Banner kinds for showTip; each one carries a code string from "1" to "4", returned by
     * getValue.
     */
    public enum TipType {
        MJQTX("1"),SSTX("2"),YJHBTX("3"),DESHTX("4");
        String value;
        TipType(String value) {
            this.value=value;
        }

        public String getValue() {
            return value;
        }
    }

}
