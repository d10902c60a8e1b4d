/*
 * Lists search results for the same-type PK picker and lets the user tick up to three funds.
 * searchFunds normalises the keyword, asks SimuRequests for matches and, when the reply still
 * matches the latest keyword, replaces the whole list with NetWorthBean rows built from it.
 * Selections live in the static PkSelection.selectedFunds map keyed by fund code, so the rows,
 * cacheSelectedItems and other classes in the package share one set. Each row derives its checked
 * state and enabled look from that map on every bind, and a row tap updates the map, rebinds all
 * rows and reports the new count through searchCallback.
 */
package com.evlavo.fund.simu.pk;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.common.search.SearchResultListener;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SearchResultItem;
import com.evlavo.fund.simu.entity.SmSearchResultData;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 同类PK ： 列表adapter
 */
public class PkListAdapter extends AdapterProvider<NetWorthBean> {

    /**
     * Markers written into NetWorthBean.xunan; bindData and the click handler only compare against
     * the selected marker.
     */
    private static final int PK_SELECTED_STATE = 10;
    private static final int PK_UNSELECTED_STATE = 111;

    private String searchKeyword;
    private boolean searchEnabled;
    private SearchResultListener searchCallback;

    /**
     * 同类基金  上一页已选择的数据 做缓存
     *
     * @param results
     */
    void cacheSelectedItems(ArrayList<NetWorthBean> results) {
        // A null list acts as empty; a fund code already present is overwritten, and LinkedHashMap
        // keeps it in its original position.
        int initialSize = (results == null ? 0 : results.size());
        for (int i = 0; i < initialSize; i++) {
            NetWorthBean bean = results.get(i);
            PkSelection.selectedFunds.put(bean.getJjdm(), bean);
        }
    }

    public PkListAdapter(Context cxt, List<NetWorthBean> data) {
        super(cxt, data);
    }

    @Override
    protected View createView(int index, ViewGroup parent) {
        // Inflated without a parent, so the layout root's own layout params are not applied.
        return inflater.inflate(R.layout.item_pk_list_layout, null);
    }

    @Override
    protected BaseViewHolder<NetWorthBean> createViewHolder() {
        return new PkItemHolder();
    }

    /**
     * 设置开启搜索
     *
     * @param isSearch
     */
    public void setSearchEnabled(boolean isSearch) {
        this.searchEnabled = isSearch;
    }

    /**
     * 同类PK 基金搜索
     *
     * @param keyword
     */
    public void searchFunds(String keyword) {
        // keyword must not be null. Example: " ab 12 " becomes " AB 12 " after upper-casing and
        // then "AB12" once every whitespace character is stripped.
        String keyword2 = keyword.toUpperCase();//统一大写
        searchKeyword = keyword2.replaceAll("\\s", "");//去空格
        // 更新数据
        if (searchEnabled && !TextUtils.isEmpty(searchKeyword)) {
            // 发起请求
            String hboneNo = (UserCache.getCurrentUser() != null ? UserCache.getCurrentUser().getHboneNo() : "");
            // The request is sent only when search is enabled and the cleaned keyword is
            // non-empty; otherwise the current list stays untouched.
            SimuRequests.searchDataSimple(hboneNo, searchKeyword, "200_0", "1", "1", "50", 1, new IReqNetFinished() {
                @Override
                public void onReqNetFinished(ReqResult<ReqNetOpt> rst) {
                    // Replies can arrive out of order; comparing the q parameter the request was
                    // sent with against the latest searchKeyword drops any reply to an older
                    // keyword.
                    final String keyword = (String) rst.getReqParams().get("q");
                    if (!StringUtils.isEqual((Object) keyword, (Object) searchKeyword)) {
                        return;
                    }

                    // A failed or empty reply leaves results empty, so the list is cleared rather
                    // than left showing the previous matches.
                    ArrayList<NetWorthBean> results = new ArrayList<>();
                    if (rst.isSuccess() && rst.mData != null) {
                        List<SearchResultItem> resultList = ((SmSearchResultData) rst.mData).getSmjjContent();
                        int initialSize = (resultList == null ? 0 : resultList.size());
                        for (int i = 0; i < initialSize; i++) {
                            SearchResultItem resultItem = resultList.get(i);
                            NetWorthBean bean = new NetWorthBean();
                            bean.setJjdm(resultItem.getTscode());
                            bean.setJjmc(resultItem.getTsshortName());
                            bean.setJjfl("sm");
                            results.add(bean);
                        }
                    }

                    // Search may have been switched off while the request was in flight; in that
                    // case the reply is discarded and the list stays as it is.
                    if (searchEnabled) {
                        dataList.clear();
                        dataList.addAll(results);
                        notifyDataSetChanged();
                    }

                }
            });
        }
    }

    public void setSearchCallback(SearchResultListener callback) {
        this.searchCallback = callback;
    }

    /**
     * 列表item
     */
    class PkItemHolder extends BaseViewHolder<NetWorthBean> {
        private TextView nameView;
        private TextView codeView;
        private TextView holdFlagView;
        private CheckBox selectBox;
        private View rowLayout;

        @Override
        protected void initView(View convertView, int position) {
            rowLayout = convertView.findViewById(R.id.lay_pk_item);
            selectBox = convertView.findViewById(R.id.cb_pk_sm);
            nameView = convertView.findViewById(R.id.tv_pk_fund_name);
            codeView = convertView.findViewById(R.id.tv_pk_fund_code);
            holdFlagView = convertView.findViewById(R.id.tv_hold_flag);
        }

        @Override
        protected void bindData(final NetWorthBean bean, boolean isScrolling) {
            nameView.setText(FormatUtils.formatValue(bean.getJjmc(), 0, "--"));
            codeView.setText(FormatUtils.formatValue(bean.getJjdm(), 0, "--"));
            //持有标签显示
            holdFlagView.setVisibility(bean.isHasBuy() ? View.VISIBLE : View.GONE);
            //已选择状态赋值
            if (PkSelection.selectedFunds.containsKey(bean.getJjdm())) {
                // xunan is reset from the shared map on each bind, so a bean's flag follows
                // selections made anywhere, including ones cached by cacheSelectedItems.
                bean.setXunan(PK_SELECTED_STATE);
            } else {
                bean.setXunan(PK_UNSELECTED_STATE);
            }
            // Once three funds are picked, only rows already in the map keep the normal background
            // and every other row shows the disabled one.
            if (PkSelection.selectedFunds.size() < 3 || PkSelection.selectedFunds.containsKey(bean.getJjdm())) {
                rowLayout.setBackgroundResource(R.drawable.fd_bg_item_bottom_no_pressed);
            } else {
                rowLayout.setBackgroundResource(R.drawable.fd_bg_item_bottom_unable);
            }
            selectBox.setChecked(bean.getXunan() == PK_SELECTED_STATE);
            rowLayout.setOnClickListener(v -> {
                // The same rule guards the tap: with three picked, only a picked row can be
                // toggled, so it can be deselected but no fourth fund added.
                if (PkSelection.selectedFunds.size() < 3 || PkSelection.selectedFunds.containsKey(bean.getJjdm())) {
                    if (bean.getXunan() == PK_SELECTED_STATE) {
                        bean.setXunan(PK_UNSELECTED_STATE);
                        PkSelection.selectedFunds.remove(bean.getJjdm());
                    } else {
                        bean.setXunan(PK_SELECTED_STATE);
                        bean.setDqrq(System.currentTimeMillis() + "");
                        PkSelection.selectedFunds.put(bean.getJjdm(), bean);
                    }
                    // Rebinds every row, since reaching or leaving three picks changes the
                    // background of rows other than the tapped one.
                    notifyDataSetChanged();
                    if (searchCallback != null) {
                        //外层接收回调，回传已选数据
                        searchCallback.onSearchResult(true, PkSelection.selectedFunds.size());
                    }
                } else {// 最多选择3支
                    AppLog.showToast("最多支持3支基金同时比较");
                }
            });

            // Returning false leaves the long press unconsumed.
            rowLayout.setOnLongClickListener(v -> false);
        }
    }

}
