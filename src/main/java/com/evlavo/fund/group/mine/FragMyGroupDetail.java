package com.evlavo.fund.group.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.CacheStore;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.common.proto.CompChartProto;
import com.evlavo.fund.common.proto.CompResultProto;
import com.evlavo.fund.common.proto.CompositeProto;
import com.evlavo.fund.group.AbsFragGroup;
import com.evlavo.fund.group.GroupChartInfo;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.router.core.RouterManager;
import com.evlavo.share.IWWShare;

import org.aspectj.lang.JoinPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的组合详情: a group the user saved, opened from the watchlist's group tab (GROUP_ID,
 * GROUP_NAME, GROUP_HBDR) or right after saving a created group (FragCreateGroupDetail: also
 * DIY_PARAM, GROUP_INCOME, GROUP_CREATE_DATE, its analysis in CacheStore under
 * KEY_MY_GROUP_DETAILS_INDO_DATA). It shows the group's name, income and creation day, its
 * analysis (MyGroupAnalysis: type, risk, allocation, funds, the cycle charts) and shares the
 * group's page. Without the cached analysis it asks for it by the group id.
 */
public class FragMyGroupDetail extends AbsFragGroup implements IReqNetFinished {

    private static final int REQ_ANALY = 1;

    private TextView tvGroupName;
    private TextView tvGroupIncome;
    private TextView tvCreateDate;
    private MyGroupAnalysis analyLay;
    private View contentView;
    private View requestErrorView;

    private final GroupChartInfo analyProvider = new GroupChartInfo();
    String groupId;
    String groupName;
    String groupIncome;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_my_group_detail;
    }

    @Override
    protected void initView(View root, Bundle args) {
        tvGroupName = root.findViewById(R.id.tv_my_group_name);
        tvGroupIncome = root.findViewById(R.id.tv_my_group_income);
        tvCreateDate = root.findViewById(R.id.tv_my_group_create_date);
        analyLay = root.findViewById(R.id.lay_my_group_analysis);
        contentView = root.findViewById(R.id.rl_content);
        requestErrorView = root.findViewById(R.id.lay_request_error);
    }

    @Override
    protected void initData(Bundle args) {
        analyProvider.setHasData(false);
        if (args != null) {
            groupId = args.getString("GROUP_ID");
            groupName = args.getString("GROUP_NAME");
            groupIncome = args.containsKey("GROUP_INCOME") ? args.getString("GROUP_INCOME") : args.getString("GROUP_HBDR");
            tvCreateDate.setText(TextUtils.isEmpty(args.getString("GROUP_CREATE_DATE")) ? "" : "创建于 " + args.getString("GROUP_CREATE_DATE"));
            analyProvider.setName(args.getString("DIY_PARAM"));
        }
        tvGroupName.setText(TextUtils.isEmpty(groupName) ? "--" : groupName);
        tvGroupIncome.setText(TextUtils.isEmpty(groupIncome) ? "--" : groupIncome);
        Object cached = CacheStore.get("KEY_MY_GROUP_DETAILS_INDO_DATA");
        if (cached instanceof CompositeProto.CompositeProtoInfo) {
            bindCompositeInfo((CompositeProto.CompositeProtoInfo) cached);
        } else if (!TextUtils.isEmpty(groupId)) {
            showLoadingMsg("正在请求...", false, false);
            FundApi.getDynaComposite("", groupId, REQ_ANALY, this);
        } else {
            showRequestError();
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        if (result.mReqOpt.getHandleType() == REQ_ANALY) {
            showLoadingDialog(null, 0);
            if (result.isSuccess() && result.mData != null) {
                bindCompositeInfo((CompositeProto.CompositeProtoInfo) result.mData);
            } else {
                showRequestError();
                HandleErrorMgr.handTradeErr(result.mErr, false);
            }
        }
    }

    /** The analysis and the cycle charts, as the created-group page shows them. */
    private void bindCompositeInfo(CompositeProto.CompositeProtoInfo info) {
        CompResultProto.CompResultProtoInfo resultInfo = info.getResultInfo();
        CompChartProto.CompChartProtoInfo chartInfo = resultInfo == null ? null : resultInfo.getChartInfo();
        analyProvider.setDate(chartInfo == null ? "" : chartInfo.getRangeCode());
        analyProvider.setUrl(resultInfo == null ? null : resultInfo.getJjjzRange());
        analyProvider.setCode(resultInfo == null ? null : resultInfo.getZhlxCode());
        analyProvider.setTitle(groupId);
        analyProvider.setChartInfo(chartInfo);
        analyLay.setChartProvider(analyProvider);
        analyLay.setAnalyData(info);

        // the cycles the reply shows (1Y 3Y 1N 3N JN, indexes 0..4) and the others
        String showRange = resultInfo == null ? "" : resultInfo.getShowRange();
        String[] codes = {"1Y", "3Y", "1N", "3N", "JN"};
        List<Integer> shown = new ArrayList<>();
        List<Integer> hidden = new ArrayList<>();
        for (int i = 0; i < codes.length; i++) {
            (showRange != null && showRange.contains(codes[i]) ? shown : hidden).add(i);
        }
        analyLay.setData(this, analyProvider, shown, hidden);
    }

    private void showRequestError() {
        ViewUtils.setVisibilityIfChanged(contentView, View.GONE);
        ViewUtils.setVisibilityIfChanged(requestErrorView, View.VISIBLE);
    }

    @Override
    public GroupChartInfo createPagerAdapter() {
        return analyProvider;
    }

    @Override
    public boolean onXmlBtClick(View v) {
        if (v.getId() == R.id.tv_share_group) {
            doShareGroup(this, null);
            return true;
        }
        return super.onXmlBtClick(v);
    }

    /**
     * Shares the group's page (the H5 group page, ZJZH_PRODUCT_DETAIL with the group's id, name
     * and income) through the share module. The body FragMyGroupDetailClosure runs when the share
     * is woven with an around advice.
     */
    static void doShareGroup(FragMyGroupDetail frag, JoinPoint joinPoint) {
        if (frag.getActivity() == null) {
            return;
        }
        Bundle page = H5Navigator.buildBundle(frag, "ZJZH_PRODUCT_DETAIL", null, null,
                frag.groupId, frag.groupName, "", frag.groupIncome);
        IWWShare share = RouterManager.getInstance().getProvider(IWWShare.class);
        if (share != null) {
            share.share(frag.getActivity(), frag.groupName, "我的基金组合", page.getString("IT_URL"), null);
        }
    }
}
