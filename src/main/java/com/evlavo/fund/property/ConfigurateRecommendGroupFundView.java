/*
 * Renders one recommended fund-group card: its one-year return and name, up to six tags taken from
 * a '|'-separated string, an optional hypothetical-gain tip, and a buy button. bindData stores the
 * card in entity and fills the views. The two click listeners set in onFinishInflate read entity
 * later, so they depend on an earlier bind with a non-null card. Tapping the card opens the group
 * detail by its risk code. The buy button runs goBuy, which sends the user to login, to an H5
 * page, or to the native purchase flow with a computed risk level.
 */
package com.evlavo.fund.property;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.widgets.ImageTextBtn;
import com.evlavo.fund.R;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.enums.RiskLevel2;
import com.evlavo.fund.base.enums.mapper.PaySignMapper;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.entity.CompallocationEntity;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.ParseUtils;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IGmProvider;

public class ConfigurateRecommendGroupFundView extends LinearLayout {

    @BindView(R.id.fund_rate)
    TextView mFundRate;
    @BindView(R.id.fund_rate_desc)
    TextView mFundRateDesc;
    @BindView(R.id.fund_type)
    TextView mFundType;
    @BindView(R.id.lay_label)
    LinearLayout mLayLabel;
    @BindView(R.id.tv_label_0)
    TextView mTvLabel0;
    @BindView(R.id.tv_label_1)
    TextView mTvLabel1;
    @BindView(R.id.tv_label_2)
    TextView mTvLabel2;
    @BindView(R.id.lay_label2)
    LinearLayout mLayLabel2;
    @BindView(R.id.tv_label_3)
    TextView mTvLabel3;
    @BindView(R.id.tv_label_4)
    TextView mTvLabel4;
    @BindView(R.id.tv_label_5)
    TextView mTvLabel5;
    @BindView(R.id.buy_tips)
    TextView mBuyTips;
    @BindView(R.id.goBuy)
    ImageTextBtn mGoBuy;
    @BindView(R.id.item_groupfund)
    RelativeLayout mItemGroupFund;

    public ConfigurateRecommendGroupFundView(Context context) {
        super(context);
    }

    public ConfigurateRecommendGroupFundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        initListeners();
    }

    /**
     * Last bound card. It is null until the first non-null bind, and a null bind leaves it
     * unchanged.
     */
    private CompallocationEntity entity;


    /**
     * Returns early on null without touching any view, so the previous contents stay visible.
     */
    public void bindData(CompallocationEntity fundGroupCard) {
        if (fundGroupCard == null) {
            return;
        }
        entity = fundGroupCard;
        mFundRateDesc.setText("近一年收益");
        mFundType.setText(fundGroupCard.getNjbname());
        FormatUtils.setRateText(mFundRate, fundGroupCard.getNjbhbzftotal());
        // Labels arrive as one '|'-separated string, e.g. "a|b|c" fills labels 0–2. More than six
        // parts shows none of them; all label views are hidden first on every bind.
        mLayLabel.setVisibility(GONE);
        mLayLabel2.setVisibility(GONE);
        mTvLabel0.setVisibility(GONE);
        mTvLabel1.setVisibility(GONE);
        mTvLabel2.setVisibility(GONE);
        mTvLabel3.setVisibility(GONE);
        mTvLabel4.setVisibility(GONE);
        mTvLabel5.setVisibility(GONE);
        String chanelrecent = fundGroupCard.getNjbzhbq();
        if (chanelrecent != null) {
            // split takes a regex, so the pipe is escaped. An empty string yields one empty part,
            // which shows label 0 with no text. The second row container appears only for four or
            // more parts.
            String[] arr = chanelrecent.split("\\|");
            if (arr == null) {
                return;
            }
            mLayLabel.setVisibility(arr.length <= 6 ? VISIBLE : GONE);
            if (arr.length == 1) {
                mTvLabel0.setVisibility(VISIBLE);
                mTvLabel0.setText(arr[0]);
            } else if (arr.length == 2) {
                mTvLabel0.setVisibility(VISIBLE);
                mTvLabel0.setText(arr[0]);
                mTvLabel1.setVisibility(VISIBLE);
                mTvLabel1.setText(arr[1]);
            } else if (arr.length == 3) {
                mTvLabel0.setVisibility(VISIBLE);
                mTvLabel0.setText(arr[0]);
                mTvLabel1.setVisibility(VISIBLE);
                mTvLabel1.setText(arr[1]);
                mTvLabel2.setVisibility(VISIBLE);
                mTvLabel2.setText(arr[2]);
            } else if (arr.length == 4) {
                mTvLabel0.setVisibility(VISIBLE);
                mTvLabel0.setText(arr[0]);
                mTvLabel1.setVisibility(VISIBLE);
                mTvLabel1.setText(arr[1]);
                mTvLabel2.setVisibility(VISIBLE);
                mTvLabel2.setText(arr[2]);
                mLayLabel2.setVisibility(VISIBLE);
                mTvLabel3.setVisibility(VISIBLE);
                mTvLabel3.setText(arr[3]);
            } else if (arr.length == 5) {
                mTvLabel0.setVisibility(VISIBLE);
                mTvLabel0.setText(arr[0]);
                mTvLabel1.setVisibility(VISIBLE);
                mTvLabel1.setText(arr[1]);
                mTvLabel2.setVisibility(VISIBLE);
                mTvLabel2.setText(arr[2]);
                mLayLabel2.setVisibility(VISIBLE);
                mTvLabel3.setVisibility(VISIBLE);
                mTvLabel3.setText(arr[3]);
                mTvLabel4.setVisibility(VISIBLE);
                mTvLabel4.setText(arr[4]);
            } else if (arr.length == 6) {
                mTvLabel0.setVisibility(VISIBLE);
                mTvLabel0.setText(arr[0]);
                mTvLabel1.setVisibility(VISIBLE);
                mTvLabel1.setText(arr[1]);
                mTvLabel2.setVisibility(VISIBLE);
                mTvLabel2.setText(arr[2]);
                mLayLabel2.setVisibility(VISIBLE);
                mTvLabel3.setVisibility(VISIBLE);
                mTvLabel3.setText(arr[3]);
                mTvLabel4.setVisibility(VISIBLE);
                mTvLabel4.setText(arr[4]);
                mTvLabel5.setVisibility(VISIBLE);
                mTvLabel5.setText(arr[5]);
            }
        }
        // The hypothetical-gain tip appears only when jc is absent and the parsed return is above
        // zero; a value that cannot be parsed counts as 0 and hides the tip.
        if (fundGroupCard.getJc() != null) {
            mBuyTips.setVisibility(GONE);
        } else {
            mBuyTips.setVisibility(VISIBLE);
            if (ParseUtils.parseFloat(fundGroupCard.getNjbhbzftotal(), 0.0F) > 0.0F) {
                // Multiplies the return by 100 and cuts whole results at the last dot. For example
                // "12.5" gives 1250.0, shown as 1250, while a result of 1250.5 is shown unchanged.
                float rs = NumberUtils.multiply2(ParseUtils.parseFloat("100", 0.0F), ParseUtils.parseFloat(fundGroupCard.getNjbhbzftotal(), 0.0F));
                String buyTipsStr;
                if (isIntegral(rs) && ("" + rs).contains(".")) {
                    buyTipsStr = ("" + rs).substring(0, ("" + rs).lastIndexOf("."));
                } else {
                    buyTipsStr = "" + rs;
                }
                mBuyTips.setText(Html.fromHtml("假如你一年前购买了1万元，那么今天已经获得收益 <font color=\"#ff5736\">" + buyTipsStr + "</font>元"));
            } else {
                mBuyTips.setVisibility(GONE);
            }
        }

        // The buy button is shown only when the entity has a detail list.
        mGoBuy.setVisibility(fundGroupCard.getCompDetailList() != null ? VISIBLE : GONE);
    }

    private void initListeners() {
        mItemGroupFund.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads entity at click time, so the card must have been bound first.
                RouterManager.getInstance().getProvider(IGmProvider.class).launchRecommendGroupDetail(getContext(), entity.getGroupRiskCode());
            }
        });
        mGoBuy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                goBuy();
            }
        });
    }

    private void goBuy() {
        // A user who is not logged in is sent to login, and nothing else happens.
        if (!UserCache.getCurrentUser().isLogined()) {
            LoginNavigator.launch(getContext(), null, 0, null, 128);
            return;
        }

        // A stored preference chooses the flow: the value "1" opens the H5 purchase page, and any
        // other value or a missing key uses the native flow.
        String isH5 = GlobalApp.getApp().getsF().getString("Custom-TzzhBuy-isH5", "");
        if (StringUtils.isEqual((Object) isH5, (Object) "1") ) {
            H5Navigator.startPage(getContext(), "ADVISER_BUY", null, null, entity.getGroupRiskCode());
        } else {
            // Maps the cached risk level to 1–5, from LT_LL up to LT_HH; an unknown code or no
            // cached level keeps 1. A professional investor is always raised to 5, whatever level
            // was mapped.
            RiskLevel2 level = UserCache.getRiskLevel() == null ? null : PaySignMapper.fromCode(RiskLevel2.Level.values(), UserCache.getRiskLevel().getCustRiskLevel());
            int riskLevel = 1;
            if (level == RiskLevel2.Level.LT_LL) {
                riskLevel = 1;
            } else if (level == RiskLevel2.Level.LT_LM) {
                riskLevel = 2;
            } else if (level == RiskLevel2.Level.LT_MM) {
                riskLevel = 3;
            } else if (level == RiskLevel2.Level.LT_MH) {
                riskLevel = 4;
            } else if (level == RiskLevel2.Level.LT_HH) {
                riskLevel = 5;
            }
            if (UserCache.getRiskLevel() != null && UserCache.getRiskLevel().isProfessionalInvestor()) {
                riskLevel = 5;
            }
            // The bundle carries the group's detail list and the computed level, and IT_TYPE is
            // added to it separately as 2.
            Bundle bundle = BundleBuilder.create("组合购买", "IT_VALUE_1", entity.getCompDetailList(), "KEY_BUNDLE_RISK_LEVEL", riskLevel);
            bundle.putInt("IT_TYPE", 2);
            LoginNavigator.launch(getContext(), bundle, 0, null, 8310);
        }

    }

    /**
     * True when the float has no fractional part, for example 1250.0f but not 1250.5f.
     */
    private boolean isIntegral(float f) {
        return f == (int) f;
    }

}
