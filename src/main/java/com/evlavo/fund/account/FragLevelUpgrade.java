/*
 * Shows one recommended fund for a level upgrade. initArgs requests upgrade data for the current
 * user and shows a progress dialog. onDataChanged closes the dialog, uses built-in defaults when
 * the response is null or failed, and then fills the views. Clicks open fund details, a ranking
 * route, or a purchase flow built from the loaded fund code and amount; the two fund-based clicks
 * do nothing until a response has arrived.
 */
package com.evlavo.fund.account;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Looper;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.entity.UpgradeLevelDto;
import com.evlavo.fund.base.BaseFragment;
import com.evlavo.fund.base.args.Navigator;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.callback.DataChangeListener;
import com.evlavo.lib.net.HttpResponse;
import com.evlavo.lib.net.RequestResult;
import com.evlavo.lib.utils.ToastUtils;

import evlavo.android.palmfund.R;

public class FragLevelUpgrade extends BaseFragment implements DataChangeListener {

    /**
     * Created and shown in initArgs, and dismissed on the first onDataChanged.
     */
    ProgressDialog mProgressDialog;
    @BindView(R.id.tv_hb_bean)
    TextView mTvHbBean;
    @BindView(R.id.tv_fund_name)
    TextView mTvFundName;
    @BindView(R.id.tv_fund_des)
    TextView mTvFundDes;
    @BindView(R.id.tv_fund_income_rate)
    TextView mTvIncomeRate;
    @BindView(R.id.tv_fund_income_type)
    TextView mTvIncomeType;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;


    /**
     * Null until onDataChanged runs, which always sets it before refreshViews reads it.
     */
    private UpgradeLevelDto mUpgradeDto;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_level_upgrade;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
    }

    @Override
    protected void initArgs(Bundle savedInstanceState) {
        // The request is sent before the dialog is created; the dialog is only dismissed when
        // onDataChanged runs.
        AccountApi.queryUpgradeLevel(UserCache.getCurrentUser().getHboneNo(), 1, this);
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage("请稍候...");
        mProgressDialog.show();

        UserCache.getCurrentUser().getExtInf().setJumpUserInfo(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
            }
        }).start();
    }

    @Override
    public boolean onXmlBtClick(View v) {
        // While no data has loaded, detailCode is null, so lay_fund and tv_submit do nothing.
        String detailCode = mUpgradeDto != null ? mUpgradeDto.getFundCode() : null;
        switch (v.getId()) {
            case R.id.lay_fund:
                if (detailCode != null) {
                    FundCollectHelper.openFundDetailByCode(this, detailCode, mUpgradeDto.getFundName(), null, 0);
                }
                break;
            case R.id.lay_more:
                RouterHelper.launchFrag(this, "/gm/FragTabGmRankNew", null);
                break;
            case R.id.tv_submit:
                if (detailCode != null) {
                    Bundle baseBundle = H5Navigator.buildBundle(this, "TI_BUY_FUND", detailCode, "我的升级记", mUpgradeDto.getAppAmt(), "999");
                    // The nav type stored in the built bundle picks the destination that Navigator
                    // opens.
                    int navType = baseBundle.getInt("KEY_NAV_TYPE");
                    Navigator.with(this).setArgs(baseBundle).navigate(navType);
                }
                break;
            default:
                break;
        }
        // Every click, handled here or not, is also passed to the base class, and its return value
        // is used.
        return super.onXmlBtClick(v);
    }

    @Override
    public void onDataChanged(HttpResponse<RequestResult> response) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // A null response, not only a failed one, falls back to the default, so refreshViews never
        // sees a null dto.
        if (response == null || !response.isSuccess()) {
            mUpgradeDto = createDefaultDto();
        } else {
            mUpgradeDto = (UpgradeLevelDto) response.mData;
        }
        refreshViews();
    }

    // 请求失败时使用的默认推荐基金
    private UpgradeLevelDto createDefaultDto() {
        // Only the amount, bean count, fund name, code and description are set here; earn type and
        // earn value stay as the constructor leaves them.
        UpgradeLevelDto defaultDto = new UpgradeLevelDto(null);
        defaultDto.setAppAmt("10");
        defaultDto.setBeanNum(99);
        defaultDto.setFundName("华安黄金易ETF联接C（黄金宝）");
        defaultDto.setFundCode("000217");
        defaultDto.setFundDesc("黄金宝，紧跟金价，保值增值首选。");
        return defaultDto;
    }


    private void refreshViews() {
        mTvFundName.setText(mUpgradeDto.getFundName());
        mTvFundDes.setText(mUpgradeDto.getFundDesc());

        mTvIncomeType.setText(mUpgradeDto.getEarnTypeText());
        String appAmt = ToastUtils.formatAmt(mUpgradeDto.getAppAmt(), mTvAmount, "--");
        mTvAmount.setTextColor(0xFF333333);
        // Whatever formatAmt returns, the unit 元 is appended, and the color is set explicitly on
        // each refresh.
        mTvAmount.setText(appAmt + "元");

        FormatUtils.setRateText(mTvIncomeRate, String.valueOf(mUpgradeDto.getEarnValue()));
        CharSequence charSequence = buildBeanHint();
        mTvHbBean.setText(charSequence);
    }

    /**
     * With beanNum 99 the result is the fixed sentence followed by "  另有99好豆奖励". Only that second
     * part, including its two leading spaces, gets the foreground color.
     */
    public CharSequence buildBeanHint() {
        int beanNum = mUpgradeDto.getBeanNum();
        SpannableStringBuilder outBuilder = new SpannableStringBuilder();
        outBuilder.append("投资非货币基金，轻松升级");
        SpannableString spanStr = new SpannableString("  另有" + beanNum + "好豆奖励");
        spanStr.setSpan(new ForegroundColorSpan(0xFFFD9425), 0, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        outBuilder.append(spanStr);
        return outBuilder;
    }

}
