/*
 * Shows the current user's product reports grouped by fund, one card per group holding up to three
 * reports. initView starts a single request, with no fund code, when an hbone number is known, and
 * shows the empty view otherwise. onReqNetFinished builds the list from the response or falls back
 * to the empty view, then hides the progress bar. Each card links its title to the product detail
 * page and its "more" view to FragSmProdReportAllList, which receives the fund code under "IT_ID".
 */
package com.evlavo.fund.simu.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.UrlOpener;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.ProductRouter;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SmConstantEnum;
import com.evlavo.fund.simu.entity.SmProdReportBody;
import com.evlavo.fund.simu.entity.SmProdReportGroup;
import com.evlavo.fund.simu.entity.SmProdReportItem;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

public class FragSmProdReportGroupList extends AbsHbFrag implements IReqNetFinished{
    private static final int HANDLE_TYPE_REPORT = 1;

    /**
     * These fields are filled by FragSmProdReportGroupList_ViewBinding, which assigns them
     * directly, so they must stay non-private and their ids must exist in the layout.
     */
    @BindView(R.id.rcv_report)
    RecyclerView mRcyViewStock;
    @BindView(R.id.lay_simu_empty)
    View mEmptyView;
    @BindView(R.id.pb_simu)
    ProgressBar mPb;


    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_prod_report_group_layout;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        mRcyViewStock.setLayoutManager(new LinearLayoutManager(getActivity()));
        String hboneNo = UserCache.getCurrentUser().getHboneNo();
        // With no hbone number nothing is requested and the progress bar stays hidden.
        if (StringUtils.isEmpty(hboneNo)){
            ViewUtils.setVisibility(mEmptyView, View.VISIBLE);
        }else {
            ViewUtils.setVisibility(mPb, View.VISIBLE);
            SimuRequests.getProductReport(hboneNo, "2", null, null, HANDLE_TYPE_REPORT, this);
        }
    }

    /**
     * Left empty because the request is already started from initView.
     */
    @Override
    protected void loadData(Bundle savedInstanceState) {

    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (result.mReqOpt.getHandleType() == HANDLE_TYPE_REPORT) {
            // A failed request and a missing body both end in the empty view.
            if (result.isSuccess() && result.mData != null) {
                SmProdReportBody body = (SmProdReportBody) result.mData;
                List<SmProdReportGroup> groupList = body.getDataArray();
                if (!FormatUtils.isEmpty(groupList)){
                    showGroups(groupList);
                }else {
                    ViewUtils.setVisibility(mEmptyView, View.VISIBLE);
                }
            } else {
                ViewUtils.setVisibility(mEmptyView, View.VISIBLE);
            }
        }
        // Runs for every response, whatever its handle type or outcome, so the progress bar never
        // stays up after a reply.
        ViewUtils.setVisibility(mPb, View.GONE);
    }

    private void showGroups(List<SmProdReportGroup> groupList) {
        // A new adapter is built on each response and replaces whatever list was shown before.
        mRcyViewStock.setAdapter(new CommonAdapter<SmProdReportGroup>(getActivity(),
                R.layout.adp_rcv_sm_prod_report_group_item_layout,groupList) {
            @Override
            protected void convert(ViewHolder holder, SmProdReportGroup group, int position) {
                holder.setText(R.id.tv_prod_report_title, FormatUtils.formatString(group.getFundName(), 0, "--"));
                List<SmProdReportItem> reportList = group.getReportArray();
                // A group with no reports shows only its empty text; the nested list and the
                // "more" view are hidden.
                if (FormatUtils.isEmpty(reportList)){
                    holder.setVisible(R.id.tv_prod_report_empty, true);
                    holder.setVisible(R.id.tv_prod_report_more, false);
                    holder.setVisible(R.id.rcv_report_list, false);
                }else {
                    holder.setVisible(R.id.rcv_report_list, true);
                    holder.setVisible(R.id.tv_prod_report_empty, false);
                    // Example: with five reports "more" is visible and the nested list shows items
                    // 0 to 2; with exactly three, all are shown and "more" is hidden.
                    if (reportList.size() > 3) {
                        holder.setVisible(R.id.tv_prod_report_more, true);
                    } else {
                        holder.setVisible(R.id.tv_prod_report_more, false);
                    }
                    RecyclerView reportRv = (RecyclerView) holder.getView(R.id.rcv_report_list);
                    // Each bind gives the nested RecyclerView a fresh layout manager and adapter,
                    // so a recycled card never keeps the previous group's reports.
                    reportRv.setLayoutManager(new LinearLayoutManager(getActivity()));
                    List<SmProdReportItem> showList ;
                    if (reportList.size() > 3){
                        // subList returns a view backed by the group's own list, not a copy.
                        showList = reportList.subList(0,3);
                    }else {
                        showList = reportList;
                    }
                    reportRv.setAdapter(new CommonAdapter<SmProdReportItem>(getActivity(),
                            R.layout.include_adp_sm_prod_report_item_layout,showList){
                        @Override
                        protected void convert(ViewHolder holder, SmProdReportItem item, int position) {
                            if (!StringUtils.isEmpty(item.getDate())) {
                                // Converts the year-month-day string to month and day without
                                // leading zeros; an empty date shows "--" instead.
                                holder.setText(R.id.tv_prod_report_date, DateUtils.convertFormat(item.getDate(),
                                        "yyyy-MM-dd","M月d日"));
                            } else {
                                holder.setText(R.id.tv_prod_report_date, "--");
                            }
                            holder.setText(R.id.tv_prod_report_title, FormatUtils.formatString(item.getTitle(), 0, "--"));
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Rows without a URL ignore taps.
                                    if (!StringUtils.isEmpty(item.getUrl())) {
                                        UrlOpener.open(item.getUrl(), item.getTitle(), true);
                                    }
                                }
                            });
                        }
                    });
                    // This listener is set only for groups that have reports; in the empty branch
                    // the "more" view is hidden instead.
                    holder.getView(R.id.tv_prod_report_more).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = BundleBuilder.build(group.getFundName());
                            // "IT_ID" is the key FragSmProdReportAllList.initData reads to choose
                            // the fund.
                            bundle.putString("IT_ID", group.getFundCode());
                            RouterHelper.launchFrag(FragSmProdReportGroupList.this, "/sm/FragSmProdReportAllList",
                                    bundle, 0);
                        }
                    });
                }
                holder.getView(R.id.tv_prod_report_title).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // If the group's fund type matches none of the three codes, type stays
                        // null and is passed on as null.
                        ProductRouter.ProductType type = null;
                        if (StringUtils.isEqual(SmConstantEnum.SMProductType.TYPE_FUND.getCode(),
                                group.getFundType())){
                            type = ProductRouter.ProductType.PROD_SM;
                        }else if (StringUtils.isEqual(SmConstantEnum.SMProductType.TYPE_STOCK.getCode(),
                                group.getFundType())){
                            type = ProductRouter.ProductType.PROD_STOCK;
                        }else if (StringUtils.isEqual(SmConstantEnum.SMProductType.TYPE_FIXED.getCode(),
                                group.getFundType())){
                            type = ProductRouter.ProductType.PROD_FIXED;
                        }
                        ProductRouter.openProductDetail(FragSmProdReportGroupList.this,
                                type, group.getFundCode(), group.getFundName(), 0);
                    }
                });
            }
        });
    }
}
