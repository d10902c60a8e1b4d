/*
 * Binds a two-level list of risk fund groups, each with a header row and child fund rows, on top
 * of GroupRecyclerAdapter. The base class calls the create and bind hooks, which here cast to the
 * local holder types and fill them from the shared groups list. Tapping a child row picks a
 * destination from its group's name: the fund hold detail page, a portfolio asset route, a
 * portfolio or group hold detail screen, a toast when no balance is held, or, after login, the
 * TI_MY_SIMU_FUND route.
 */
package com.evlavo.fund.user.risk.adaper;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.adapter.group.GroupRecyclerAdapter;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.constants.AppConstants;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.user.LoginInfoManager;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.entity.RiskFundWrapperEntity;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.ICommonProvider;
import com.evlavo.router.provider.IGmProvider;

import java.util.List;

public class RiskFundAdaper extends GroupRecyclerAdapter {

    Context context;
    /**
     * Same list handed to the base class in the constructor; binding and click handling both read
     * it by position instead of keeping their own copies.
     */
    List<RiskFundWrapperEntity> groups;
    public RiskFundAdaper(Context context, List<RiskFundWrapperEntity> groups) {
        super(groups);
        this.context = context;
        this.groups = groups;
    }

    protected RiskFundGroupHolder createGroupViewHolder(ViewGroup parent) {
        return new RiskFundGroupHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.risk_fund_group_item, parent, false));
    }

    protected RiskFundChildHolder createChildViewHolder(ViewGroup parent) {
        return new RiskFundChildHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.risk_fund_child_item, parent, false));
    }

    /**
     * The casts hold because onCreateGroupHolder and onCreateChildHolder below return the matching
     * local holder types.
     */
    @Override
    protected void onBindGroupHolder(RecyclerView.ViewHolder viewHolder, int groupPosition) {
        bindGroupViewHolder((RiskFundGroupHolder) viewHolder, groupPosition);
    }

    @Override
    protected void onBindChildHolder(RecyclerView.ViewHolder viewHolder, int groupPosition, int childPosition) {
        bindChildViewHolder((RiskFundChildHolder) viewHolder, groupPosition, childPosition);
    }

    /**
     * The base class passes each group as a plain Object, so it must be a RiskFundWrapperEntity or
     * the cast fails.
     */
    @Override
    protected int getChildrenCount(Object obj) {
        return getChildCount((RiskFundWrapperEntity) obj);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateChildHolder(ViewGroup parent) {
        return createChildViewHolder(parent);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateGroupHolder(ViewGroup parent) {
        return createGroupViewHolder(parent);
    }

    protected void bindGroupViewHolder(RiskFundGroupHolder holder, int groupPosition) {
        holder.nameView.setText(groups.get(groupPosition).getGroupName());
    }

    /**
     * Returns early when there are no groups or this group's child list is null or empty.
     */
    protected void bindChildViewHolder(RiskFundChildHolder holder, int groupPosition, int childPosition) {
        if (groups== null||groups.isEmpty()||groups.get(groupPosition).getList() == null || groups.get(groupPosition).getList().isEmpty())
            return;

        holder.nameView.setText(groups.get(groupPosition).getList().get(childPosition).getFundName());
        holder.codeView.setText(groups.get(groupPosition).getList().get(childPosition).getFundCode());
        holder.riskLabelView.setText(groups.get(groupPosition).getList().get(childPosition).getFundRiskLevelMemo());
        // The listener looks the entry up again at click time by the captured positions, so it
        // acts on whatever sits at those indices in groups when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 持仓中
                if (RiskFundWrapperEntity.isFund(groups.get(groupPosition).getGroupName())){
                    // A row in a group matched by isFund opens the hold detail fragment, passing
                    // the fund code under IT_ID.
                    Bundle bundle = BundleBuilder.create("持仓详情", new Object[0]);
                    bundle.putString("IT_ID", groups.get(groupPosition).getList().get(childPosition).getFundCode());
                    RouterHelper.launchFrag(context, "/gm/FragFundHoldDetails", bundle);
                }else if (RiskFundWrapperEntity.isGroup(groups.get(groupPosition).getGroupName())){
                    // In the group matched by isGroup, protocol type "11" goes straight to the
                    // PORTFOLIO_ASSET route before any balance check; the H5 hold parameters are
                    // split on "&" and "=" into a map, so "a=1&b=2" gives {a=1, b=2}.
                    if (StringUtils.isEqual((Object) "11", (Object) groups.get(groupPosition).getList().get(childPosition).getProtocolType())) {
                        RouterManager.getInstance().getProvider(ICommonProvider.class)
                                .routeTo(context, "PORTFOLIO_ASSET",
                                        null,
                                        null,
                                        groups.get(groupPosition).getList().get(childPosition).getH5HoldUrlKey(),
                                        StringUtils.toParamMap(groups.get(groupPosition).getList().get(childPosition).getH5HoldParam(), "&", "="));
                    } else if (!TextUtils.isEmpty(groups.get(groupPosition).getList().get(childPosition).getBalanceVol()) && !(FormatUtils.parseFloatOr(groups.get(groupPosition).getList().get(childPosition).getBalanceVol(), 0f) <= 0f)) {
                        // Reached only when the balance volume is non-empty and parses above zero,
                        // with 0 as the fallback passed to parseFloatOr; "0" ends in the toast
                        // below while "12.5" gets here. A protocol type equal to the first entry
                        // of AppConstants.channelTypes uses the same web route as type "11".
                        if (StringUtils.isEqual((Object) groups.get(groupPosition).getList().get(childPosition).getProtocolType(), (Object) AppConstants.channelTypes[0])) {
                            RouterManager.getInstance().getProvider(ICommonProvider.class)
                                    .routeTo(context, "PORTFOLIO_ASSET",
                                            null,
                                            null,
                                            groups.get(groupPosition).getList().get(childPosition).getH5HoldUrlKey(),
                                            StringUtils.toParamMap(groups.get(groupPosition).getList().get(childPosition).getH5HoldParam(), "&", "="));
                        } else {
                            // Other protocol types open a native hold detail: custom entries use
                            // the portfolio screen, the rest the group screen, both given the fund
                            // name, an empty string, the protocol number and 0.
                            if (groups.get(groupPosition).getList().get(childPosition).isCustom()){
                                RouterManager.getInstance().getProvider(IGmProvider.class)
                                        .launchPortfolioHoldDetail(context,
                                                groups.get(groupPosition).getList().get(childPosition).getFundName(), "",
                                                groups.get(groupPosition).getList().get(childPosition).getProtocolNo(),
                                                0);
                            }else {
                                RouterManager.getInstance().getProvider(IGmProvider.class)
                                        .launchGroupHoldDetail(context,
                                                groups.get(groupPosition).getList().get(childPosition).getFundName(), "",
                                                groups.get(groupPosition).getList().get(childPosition).getProtocolNo(),
                                                0);
                            }
                        }
                    } else {
                        AppLog.showToast("目前没有持仓份额");
                    }
                }else if (RiskFundWrapperEntity.isSm(groups.get(groupPosition).getGroupName())){
                    // Rows in the group matched by isSm defer their route until a user is logged
                    // in.
                    LoginInfoManager.runWhenLoggedIn(context, new Runnable() {
                        @Override
                        public void run() {
                            RouterManager.getInstance().getProvider(ICommonProvider.class).routeTo(context, "TI_MY_SIMU_FUND", null, "我的资产");
                        }
                    });
                }

            }
        });

    }

    /**
     * Yields 0 for a null entry or a null or empty child list instead of throwing; otherwise the
     * list size.
     */
    protected int getChildCount(RiskFundWrapperEntity item) {
        if (item == null || item.getList() == null || item.getList().isEmpty())
            return 0;
        return item.getList().size();
    }

    /**
     * Header row holder; tv_name must exist in risk_fund_group_item.
     */
    class RiskFundGroupHolder extends RecyclerView.ViewHolder {

        TextView nameView;
         public RiskFundGroupHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Child row holder; the three ids are looked up once in risk_fund_child_item when the holder
     * is made, and each bind only sets their text.
     */
    class RiskFundChildHolder extends RecyclerView.ViewHolder {
        TextView riskLabelView;
        TextView nameView;
        TextView codeView;
        public RiskFundChildHolder(View itemView) {
            super(itemView);
            riskLabelView = itemView.findViewById(R.id.tv_risk_label);
            nameView = itemView.findViewById(R.id.tv_name);
            codeView = itemView.findViewById(R.id.tv_code);
        }
    }

}
