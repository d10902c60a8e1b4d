/*
 * Drives the stock home screen. initView stores the click listener, shows loading, attaches the
 * adapter and sends one home request. The adapter is created once over the shared homeItems map,
 * which is keyed by section type 1–7. bindHome later changes that map in place and calls
 * notifyDataSetChanged. onReqNetFinished matches the reply by handle type. onItemClick reads tags
 * on the clicked view to choose a destination.
 */
package com.evlavo.fund.simu.stock;

import android.os.Bundle;
import android.view.View;

import androidx.collection.SparseArrayCompat;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.mvp.BasePresenterImpl;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SimuStockAdvertise;
import com.evlavo.fund.simu.entity.SimuStockHome;
import com.evlavo.fund.simu.entity.SimuStockOrg;
import com.evlavo.fund.simu.entity.SmHomeNewsItem;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class SmStockHomePresenter extends BasePresenterImpl<SmStockHomeContract.SmStockHomeView>
        implements IReqNetFinished, SmStockHomeContract.Presenter {
    /**
     * Handle type sent with the home request so that onReqNetFinished can recognise its reply.
     */
    private static final int TYPE_HOME = 1;
    /**
     * Section type doubles as the key, so put replaces an older section of the same type and never
     * duplicates it. SparseArrayCompat keeps the keys in ascending order.
     */
    private SparseArrayCompat<HomeItem> homeItems = new SparseArrayCompat<>();
    private AdpSmStockHomeRcyView adapter;
    /**
     * ppgsUrl and gqfhUrl are set by bindHome and stay null until the first successful home reply.
     * Only gqfhUrl is used for clicks (type 2).
     */
    private String ppgsUrl;
    private String gqfhUrl;
    private View.OnClickListener clickListener;

    @Override
    public void initView(Bundle args, View.OnClickListener clickListener) {
        // The listener must be stored before isReady, because the adapter captures it when created
        // and is never rebuilt.
        this.clickListener = clickListener;
        view.showLoading();
        isReady();
        requestHome();
    }

    @Override
    public void isReady() {
        // Later calls reattach the same adapter, which keeps the homeItems it already points at.
        if (adapter == null) {
            adapter = new AdpSmStockHomeRcyView(view.getContext(), homeItems, clickListener);
        }
        view.setAdapter(adapter);
    }

    private void requestHome() {
        SimuRequests.getStockHome(UserCache.getCurrentUser() == null ? "" : UserCache.getCurrentUser().getHboneNo(),
                TYPE_HOME, this);
    }

    @Override
    public void onItemClick(View v) {
        // The type tag is unboxed directly, so the view must carry it. The position falls back to
        // -1 when its tag is not an Integer.
        int type = (int) v.getTag(AbsHbRecyAdapter.TAG_TYPE);
        Object data = v.getTag(AbsHbRecyAdapter.TAG_DATA);
        Object obj = v.getTag(AbsHbRecyAdapter.TAG_POSITION);
        int pos = obj instanceof Integer ? (int) obj : -1;
        switch (type) {
            case 1:
                String url = ((SimuStockAdvertise) data).getUrl();
                if (!StringUtils.isEmpty(url)) {
                    PushHelper.show(view.getContext(), url, null, true);
                }
                // The event id is "771", then position+1, then "0". Position 0 gives "77110" and
                // the fallback -1 gives "77100".
                AnalyticsHelper.trackEventVarargs(FundApp.getApp(), String.format("771" + "%1$s0",
                        pos + 1 + ""));
                break;
            case 2:
                // Uses the URL stored by bindHome from the last home reply.
                PushHelper.show(view.getContext(), gqfhUrl, null, true);
                break;
            case 3:
                RouterHelper.launchFrag(view.getContext(), "/sm/FragStockProdList", BundleBuilder.build(view.getContext().getString(R.string.stock_product)), 0);
                break;
            case 4:
                RouterHelper.launchFrag(view.getContext(), "/sm/FragStockProjectList", BundleBuilder.build("热门项目"), 0);
                break;
            case 5:
                RouterHelper.launchFrag(view.getContext(), "/sm/FragStockOrgList", BundleBuilder.build("投资机构"), 0);
                break;
            case 6:
                String url1 = ((SmHomeNewsItem) data).getUrl();
                if (!StringUtils.isEmpty(url1)) {
                    PushHelper.show(view.getContext(), url1, null, true);
                }
                break;
            default:
                break;

        }
    }

    @Override
    public String getPpgsUrl() {
        return this.ppgsUrl;
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Drops replies that arrive after the view is no longer active, so no UI is touched.
        if (!view.isActive()) {
            return;
        }
        // Any home result hides the loading state; only a successful one with data rebinds the
        // list.
        if (result.mReqOpt.getHandleType() == TYPE_HOME) {
            // Any home reply hides the loading state; only a successful one with data rebinds the
            // list.
            if (result.isSuccess() && result.mData != null) {
                bindHome((SimuStockHome) result.mData);
            }
            view.hideLoading();
            return;
        }

    }

    /**
     * Section 1 always goes through addSection, so an empty icon list removes it. Sections 2–6 are
     * only written when their list is non-empty. Organisations and news are capped at three; five
     * organisations show the first three. Section 7 is always put with data 0.
     */
    private void bindHome(SimuStockHome stockHome) {
        ppgsUrl = stockHome.getPpgsUrl();
        gqfhUrl = stockHome.getGqfhUrl();
        addSection(stockHome.getIconList(), 1, null);
        if (stockHome.getGqfhList() != null && stockHome.getGqfhList().size() > 0) {
            addSection(stockHome.getGqfhList(), 2, null);
        }
        if ((stockHome.getProductList() == null ? 0 : stockHome.getProductList().size()) > 0) {
            addSection(stockHome.getProductList(), 3, "精选推荐");
        }

        if ((stockHome.getProcessList() == null ? 0 : stockHome.getProcessList().size()) > 0) {
            addSection(stockHome.getProcessList(), 4, "热门项目进展");
        }
        int length = stockHome.getOrganizationList() == null ? 0 : stockHome.getOrganizationList().size();
        if (length > 0) {
            List<SimuStockOrg> orgs = stockHome.getOrganizationList();
            if (length > 3) {
                // subList returns a view backed by the reply's list, not a separate copy.
                orgs = orgs.subList(0, 3);
            }
            addSection(orgs, 5, "投资机构");
        }
        length = stockHome.getZxList() == null ? 0 : stockHome.getZxList().size();
        if (length > 0) {
            List<SmHomeNewsItem> news = stockHome.getZxList();
            if (length > 3) {
                news = news.subList(0, 3);
            }
            addSection(news, 6, "股权资讯");
        }
        HomeItem help = new HomeItem(7, 0);
        homeItems.put(7, help);
        adapter.notifyDataSetChanged();
    }

    /**
     * Puts a section when data is non-empty and removes that type otherwise. Sections 1 and 2 get
     * a null title.
     */
    private <T> void addSection(List<T> data, int type, String titleName) {
        if (data != null && data.size() > 0) {
            HomeItem now = new HomeItem<>(type, data);
            now.setTitleDes(titleName);
            homeItems.put(type, now);
        } else {
            homeItems.remove(type);
        }
    }
}
