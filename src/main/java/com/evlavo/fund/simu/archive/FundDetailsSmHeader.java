/*
 * Fills the header at the top of a private-fund detail screen: title and code, an optional ad
 * banner, a left value block, a right value block, a tag row and an optional review list. setData
 * fills the title, code and ad from a NetWorthBean, and setSimuArchive fills the rest from the
 * archive proto. Its purchaseMode flag switches both value blocks between history/net-value
 * content and purchase-amount/product-type content. Along the way it records three click flags
 * that callers read through the getters, and setHeguiStatus later swaps which value views are
 * visible. Views are bound in onFinishInflate, so no setter may run before inflation completes.
 */
package com.evlavo.fund.simu.archive;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.imageloader.LoadCallback;
import com.evlavo.fund.common.entity.ArchiveAd;
import com.evlavo.fund.common.proto.SimuArchiveProto.SimuArchiveProtoInfo;
import com.evlavo.fund.common.proto.SimuArchiveProto.SimuArchiveSmbq;
import com.evlavo.fund.common.proto.SyncMarkedfundProto.MarkedfundInfo;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmHeaderTagItem;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FundDetailsSmHeader extends LinearLayout {
    @BindView(R.id.lay_ad)
    ViewGroup mLayAd;
    @BindView(R.id.iv_ad_img)
    ImageView mIvAd;
    @BindView(R.id.pb_ad_progress)
    ProgressBar mPbAd;
    @BindView(R.id.tv_fund_title)
    TextView mTvFundTitle;// 基金名称
    @BindView(R.id.iv_prompt)
    ImageView mPromptIv;// 想收益和起购金额信心
    @BindView(R.id.tv_office)
    TextView mOfficeTv;//私募机构
    @BindView(R.id.tv_fund_code)
    TextView mTvFundCode;//基金代码
    @BindView(R.id.tv_fund_type)
    TextView mTvFundType;//基金类型
    @BindView(R.id.fund_tags)
    LinearLayout mFundTags;
    @BindView(R.id.fund_tags_container)
    ViewGroup mFundTagsContainer;
    @BindView(R.id.viewstub_reviews)
    ViewStub mViewsStubReviews;
    @BindView(R.id.tv_sm_zf_prompt)
    TextView mTvSmZfDesc;// 想收益 和 起购金额提示
    /**
     * 想收益
     */
    @BindView(R.id.tv_sm_zf)
    TextView mTvSmZf;
    @BindView(R.id.tv_sm_zf_hegui)
    TextView mTvSmZfHegui;
    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.tv_value_hegui)
    TextView mTvValueHegui;
    @BindView(R.id.tv_date)
    TextView mTvNetValue;
    @BindView(R.id.iv_value)
    ImageView mValueIv;
    /**
     * Set on the first inflation of the review stub; once non-null, later calls never rebuild the
     * review list.
     */
    private View reviewsView;
    private Context context;
    /**
     * Stored by setSimuArchive before setLeftZfUI and setRightZfUI read it, so it must be assigned
     * first.
     */
    private boolean purchaseMode;

    /**
     * Defaults that the getters report until setSimuArchive runs: left and right clickable,
     * flagship not.
     */
    private boolean rightClickable=true;
    private boolean qijianClickable=false;
    private boolean leftClickable=true;

    /**
     * Cached from the proto because setHistoryZfUI reads these fields rather than taking
     * parameters.
     */
    private String historyYjText; // 历史业绩比较基准文本
    private String historyYjValue; // 历史业绩比较基准值对应的字符串

    public FundDetailsSmHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come first; every @BindView field is null until this call assigns it.
        ButterKnife.bind(this);

        mTvFundTitle.setFocusable(true);
        mTvFundTitle.setFocusableInTouchMode(true);
        // The title takes focus after inflation; a successfully loaded ad later moves focus to the
        // ad layout.
        mTvFundTitle.requestFocus();
    }

    /**
     * 初始化 UI
     *
     * @param baseDetail 基本信息bean
     */
    public void setData(NetWorthBean baseDetail) {
        mTvFundTitle.setText(FormatUtils.getOrDefault(baseDetail.getJjmc(), 0, "--"));
        String jjdm = baseDetail.getJjdm();
        // The code is wrapped in parentheses, e.g. "000001" becomes "(000001)"; null or empty
        // leaves the view blank.
        mTvFundCode.setText(TextUtils.isEmpty(jjdm) ? "" : "(" + jjdm + ")");
        setAd(baseDetail.getJjdm());
    }

    private void setAd(String fundCode) {
        // The ad is looked up by fund code, and the banner is hidden when there is no record or no
        // image URL.
        MarkedfundInfo ad = ArchiveAd.read(null, fundCode);
        boolean hasAd = ad != null && !StringUtils.isEmpty(ad.getImageUrl());
        ViewUtils.setVisibility(mLayAd, hasAd ? View.VISIBLE : View.GONE);
        if (!hasAd) {
            return;
        }
        // The image height keeps the ad's aspect ratio against the screen width: a 750x300 ad on a
        // 1080-wide screen gives 1080*300/750 = 432. A non-numeric or zero width throws inside the
        // try and is caught, so the existing layout params stay and the image still loads.
        if (ad.getWidth() != null && ad.getHeight() != null) {
            try {
                int width = Integer.parseInt(ad.getWidth());
                int height = Integer.parseInt(ad.getHeight());
                int w = SysUtils.getWidth(getContext());
                int h = w * height / width;
                FrameLayout.LayoutParams fb = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
                mIvAd.setLayoutParams(fb);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ImageLoader.displayWithCallback(ad.getImageUrl(), mIvAd, new LoadCallback.LoadCallbackAdapter() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // The progress bar is hidden only in onSuccess.
                ViewUtils.setVisibility(mPbAd, View.GONE);
                mLayAd.requestFocus();
            }
        });
    }

    public void setSimuArchive(SimuArchiveProtoInfo baseDetail, boolean purchaseMode, boolean isFlagship) {
        this.purchaseMode = purchaseMode;
        // A null proto changes no views, but purchaseMode is still stored.
        if (baseDetail != null) {
            // The title is replaced only when jjjc is non-empty, so otherwise the name set by
            // setData stays.
            if (!StringUtils.isEmpty(baseDetail.getJjjc())) {
                mTvFundTitle.setText(FormatUtils.getOrDefault(baseDetail.getJjjc(), 0, "--"));
            }
            String cl = baseDetail.getCl();
            mTvFundType.setText(TextUtils.isEmpty(cl) ? "" : cl);
            setLeftZfUI(baseDetail);
            //设置右上角净值/最新价数据和Icon
            setRightZfUI(baseDetail, isFlagship);
            //合格打分-头部show or hide
            setHbdp(baseDetail);
            //私募基金 设置标签  - 海外 和 母基金 以及 baseDetail.getBqArray是同一类标签
            setSmHeaderFundTag(baseDetail);
        }
    }

    /**
     * 左上角 想有效益模块
     */
    private void setLeftZfUI(SimuArchiveProtoInfo baseDetail) {
        if (!purchaseMode) {
            historyYjText = baseDetail.getHistoryYjText();
            historyYjValue = baseDetail.getHistoryYjValue();
            setHistoryZfUI();
        } else {
            setPurchaseAmountUI(baseDetail);
        }
    }

    /**
     * 设置第右边 净值或最新价模块UI
     */
    private void setRightZfUI(SimuArchiveProtoInfo baseDetail, boolean isFlagship) {
        // Non-purchase mode shows the net value with a dated label; the right block is clickable
        // and the flagship flag is cleared.
        if (!purchaseMode) {
            String jzrq = baseDetail.getJzrq();
            // Turns a yyyyMMdd string into month-day without leading zeros.
            String date = DateUtils.formatDate(jzrq, "yyyyMMdd", "M-d");
            mTvNetValue.setText(FormatUtils.getOrDefault("净值" + "(" + date + ")", 0, "--"));
            mTvValue.setText(FormatUtils.getOrDefault(baseDetail.getJjjzStr(), 0, "--"));
            mTvValue.setTextColor(ContextCompat.getColor(context, R.color.fd_title));
            rightClickable = true;
            qijianClickable = false;
        } else {
            setProductTypeUI(isFlagship);

        }
        // The help icon follows fyts in both modes; passing null clears an icon left by an earlier
        // call.
        Drawable right = StringUtils.isEmpty(baseDetail.getFyts()) ? null
                : ContextCompat.getDrawable(context, R.drawable.icon_help02);
        mTvNetValue.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
    }

    /**
     * 设置左边模块-标签区域
     */
    private void setSmHeaderFundTag(SimuArchiveProtoInfo baseDetail) {
        // Tags are built only when bqarray is non-empty, so the overseas and parent-fund flags
        // alone never show a chip.
        if (baseDetail.getBqarrayCount() > 0) {
            mFundTags.removeAllViews();
            List<SmHeaderTagItem> tagItems = buildTagItems(baseDetail.getBqarrayList(), baseDetail.getSfhw(),
                    baseDetail.getSfmjj());
            if (tagItems != null) {
                for (SmHeaderTagItem smjjbqarray : tagItems) {
                    TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout
                            .include_sm_fund_tag_chip, mFundTags, false);
                    // Chips whose item has an empty name are inflated but never added.
                    if (!StringUtils.isEmpty(smjjbqarray.getSmjjbqmc())) {
                        textView.setText(smjjbqarray.getSmjjbqmc());
                        mFundTags.addView(textView);
                    }
                }
            }
            // The container is shown only if at least one chip was added.
            ViewUtils.setVisibility(mFundTagsContainer, mFundTags.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        } else {
            ViewUtils.setVisibility(mFundTagsContainer, View.GONE);
        }
        if (baseDetail.getSfqj()) {
            mOfficeTv.setVisibility(VISIBLE);
        } else {
            mOfficeTv.setVisibility(GONE);
        }
    }

    /**
     * 设置 合格打分相关UI
     */
    private void setHbdp(SimuArchiveProtoInfo baseDetail) {
        String hmds = baseDetail.getHmdp();
        // The stub is inflated at most once; a later call with different non-empty text leaves the
        // existing list unchanged.
        if (!TextUtils.isEmpty(hmds) && reviewsView == null) {
            reviewsView = mViewsStubReviews.inflate();
            // The lookup runs on this header, which now contains the layout inflated from the
            // stub.
            ImageView ivReviews = (ImageView) findViewById(R.id.iv_hmdp_title);
            LinearLayout llReviewItems = (LinearLayout) findViewById(R.id.ll_hmdp);
            ivReviews.setImageResource(R.drawable.title_hmdp);
            // Items are separated by "~~": "A~~B" gives two items, "A~~~~B" gives "A", "", "B",
            // and the empty one is skipped below.
            List<String> reviewItems = Arrays.asList(hmds.split("~~"));
            if (!reviewItems.isEmpty()) {
                llReviewItems.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                        .LayoutParams.WRAP_CONTENT));
                llReviewItems.removeAllViews();
                int size = reviewItems.size();
                for (int i = 0; i < size; i++) {
                    if (reviewItems.get(i) != null && !StringUtils.isEmpty(reviewItems.get(i))) {
                        View root = LayoutInflater.from(context).inflate(R.layout.item_sm_hmdp, null);
                        TextView tv = (TextView) root.findViewById(R.id.tv_hmdp);
                        tv.setText(reviewItems.get(i));
                        llReviewItems.addView(root);
                    }
                }
            }
        } else if (TextUtils.isEmpty(hmds)) {
            // Empty review text hides the stub.
            ViewUtils.setVisibility(mViewsStubReviews, View.GONE);
        }
    }

    /**
     * 想收益更新为合规口径
     */
    public void setHeguiStatus(boolean isHegui) {
        // The two pairs are always opposite: true shows both hegui views and hides the plain value
        // views, false does the reverse.
        ViewUtils.setVisibility(mTvSmZfHegui, isHegui ? View.VISIBLE : View.GONE);
        ViewUtils.setVisibility(mTvValueHegui, isHegui ? View.VISIBLE : View.GONE);
        ViewUtils.setVisibility(mTvSmZf, isHegui ? View.GONE : View.VISIBLE);
        ViewUtils.setVisibility(mTvValue, !isHegui ? View.VISIBLE : View.GONE);
    }

    /**
     * 历史收益 UI
     */
    private void setHistoryZfUI() {
        if (TextUtils.isEmpty(historyYjText)) {
            mTvSmZfDesc.setText("--");
        } else {
            mTvSmZfDesc.setText(historyYjText);
        }
        // A non-empty value goes through FormatUtils.setValueText; an empty one shows "--", as the
        // label does.
        if (TextUtils.isEmpty(historyYjValue)) {
            mTvSmZf.setText("--");
        } else {
            FormatUtils.setValueText(mTvSmZf, historyYjValue);
        }
        leftClickable = true;
    }

    /**
     * 总收益模块 针对私募要求UI 设置收益数据
     *
     * @param cpfl 是否旗舰基金
     */
    private void setProductTypeUI(boolean cpfl) {
        // Purchase mode replaces the net value with a product label in the rise color; flagship
        // keeps the right block and the flagship action clickable, and otherwise both are disabled
        // and the value icon is hidden.
        mTvNetValue.setText("净值");
        mTvValue.setTextColor(ContextCompat.getColor(context, R.color.fd_rise));
        if (cpfl) {
            rightClickable = true;
            qijianClickable = true;
            mTvValue.setText("旗舰基金");
        } else {
            mValueIv.setVisibility(View.GONE);
            mTvValue.setText("新品首发");
            rightClickable = false;
            qijianClickable = false;
        }
    }

    /**
     * Purchase mode puts the minimum purchase amount in the left block, hides the prompt icon and
     * makes the block non-clickable.
     */
    private void setPurchaseAmountUI(SimuArchiveProtoInfo baseDetail) {
        mTvSmZfDesc.setText("起购金额");
        String amount = FormatUtils.getOrDefault(baseDetail.getScrg(), 0, "--");
        mTvSmZf.setText(FormatUtils.getOrDefault(amount, 0, "--"));
        mPromptIv.setVisibility(View.GONE);
        leftClickable = false;
    }

    /**
     * Read by callers after setSimuArchive to decide which header areas respond to taps.
     */
    public boolean getRightClickable() {
        return rightClickable;
    }

    public boolean getLeftClickable() {
        return leftClickable;
    }

    public boolean getQijianClickable() {
        return qijianClickable;
    }
    // ============================ private method ===============================

    /**
     * @param hwjj 是否海外基金
     * @param mjj  是否母基金
     */
    private List<SmHeaderTagItem> buildTagItems(List<SimuArchiveSmbq> bqArray, boolean hwjj, boolean mjj) {
        // Order is overseas first, then parent fund, then archive tags in list order; null entries
        // and empty names are skipped. Only items taken from bqArray get hasSmjjbqmc set, which
        // marks them apart from the two flag-built tags.
        List<SmHeaderTagItem> list = new ArrayList<>();
        if (hwjj) {
            SmHeaderTagItem tagItem = new SmHeaderTagItem();
            tagItem.setSmjjbqmc("海外");
            list.add(tagItem);
        }
        if (mjj) {
            SmHeaderTagItem ttagItem = new SmHeaderTagItem();
            ttagItem.setSmjjbqmc("母基金");
            list.add(ttagItem);
        }
        for (SimuArchiveSmbq smjjbqarray : bqArray) {
            if (smjjbqarray == null) {
                continue;
            }
            SmHeaderTagItem tagItem = new SmHeaderTagItem();
            if (!StringUtils.isEmpty(smjjbqarray.getSmjjbqmc())) {
                tagItem.setSmjjbqmc(smjjbqarray.getSmjjbqmc());
                tagItem.setHasSmjjbqmc(true);
                list.add(tagItem);
            }
        }
        return list;
    }

}
