/*
 * Shows the smart rebalancing detail for one portfolio and lets the user switch the service on or
 * off. Arguments supply the portfolio ids, the current on/off flag and whether the portfolio is
 * recommended or self-built. initArgs builds a list header and an adapter, then calls
 * refreshStatusViews, which renders the flag and sends a detail query. Both network calls report
 * to onReqNetFinished, which tells them apart by handle type. A query reply fills the adapter; a
 * successful toggle flips rebalanceOpen and re-renders, which queries again. A toggle is sent only
 * after the user confirms in a dialog whose wording depends on the current flag.
 */
package com.evlavo.fund.group.recommend;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.R;
import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.component.ClickSpan;
import com.evlavo.fund.entity.BalanceDetailBean;
import com.evlavo.fund.entity.BalanceDetailInfo;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.UrlUtils;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.AppLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能再平衡详情,并提供服务开启/关闭功能
 */
public class FragIntelligentRebalancing extends FragNewHbList implements IReqNetFinished {

    /**
     * 再平衡是否已开启
     */
    public final static String KEY_REBALANCE_OPEN = "is_rebalance_open";

    /**
     * 收益推荐/自建组合
     */
    public static final String KEY_IS_RECOMMEND = "is_recommend";

    /**
     * 从特定条目跳转过来,默认展开特定条目
     */
    public final static String KEY_EXPAND_ITEM_TYPE = "expand_item_type";

    /**
     * Handle types tag each request so onReqNetFinished can route its reply: this one marks the
     * on/off submission, the next marks the detail query.
     */
    private static final int HANDLE_TYPE_TOGGLE = 1;
    /**
     * 获取详情
     */
    private static final int HANDLE_TYPE_QUERY = 2;
    /**
     * 开启,关闭
     */
    private TextView toggleText;
    /**
     * 顶部展示提示信息
     */
    private TextView balanceStatusText;
    private ImageView balanceStatusIcon;
    /**
     * Passed to the adapter when it is created, refilled in place by showBalanceDetail, and then
     * handed to setItems.
     */
    List<BalanceDetailBean> balanceList = new ArrayList<>();
    /**
     * 再平衡状及展开列表
     */
    private BalanceDetailAdapter balanceAdapter;
    /**
     * Local on/off state. It starts from the argument (default true) and changes only after the
     * server accepts a toggle.
     */
    private boolean rebalanceOpen;
    /**
     * Selects the dialog texts, the agreement links and the query type: true sends "recommend",
     * false sends "custom".
     */
    private boolean isRecommend;
    /**
     * Portfolio id from IT_ID, sent with both the detail query and the toggle request.
     */
    private String itId;
    private String itValue1;
    /**
     * 需要展开的item
     */
    private String expandItemType;

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        // Hides the host's toolbar when the host is AtyEmpty; back navigation then goes through
        // iv_back in onXmlBtClick.
        if (getActivity() instanceof AtyEmpty) {
            ((AtyEmpty) getActivity()).getToolbar().setVisibility(View.GONE);
        }
    }

    @Override
    protected void initArgs(Bundle bundle) {

        // Missing keys give null ids; the on/off flag defaults to true and the recommend flag to
        // false.
        itId = bundle.getString("IT_ID");
        itValue1 = bundle.getString("IT_VALUE_1");
        rebalanceOpen = bundle.getBoolean(KEY_REBALANCE_OPEN, true);
        isRecommend = bundle.getBoolean(KEY_IS_RECOMMEND, false);

        // expandItemType stays null when the key is absent, and the value is passed unchanged to
        // the adapter.
        if (bundle != null && bundle.containsKey(KEY_EXPAND_ITEM_TYPE)) {
            expandItemType = bundle.getString(KEY_EXPAND_ITEM_TYPE, "");
        }

        View header = LayoutInflater.from(getActivity()).inflate(R.layout.frag_intellingent_rebalancing_header, null);
        toggleText = (TextView) header.findViewById(R.id.tv_toggle);
        balanceStatusText = (TextView) header.findViewById(R.id.tv_balance_status);
        balanceStatusIcon = (ImageView) header.findViewById(R.id.iv_balance_status);

        // The header is added before setAdapter, which ListView requires on older Android
        // versions.
        listView.addHeaderView(header);
        listView.setDivider(null);
        // The adapter receives the initial flag here; refreshStatusViews later keeps it in step
        // through setRebalanceEnabled.
        balanceAdapter = new BalanceDetailAdapter(getActivity(), balanceList, rebalanceOpen, expandItemType, itId);
        listView.setAdapter(balanceAdapter);

        // This renders the initial state and also sends the first detail query, because loadData
        // and onRefresh load nothing.
        refreshStatusViews();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only ends the refresh state; data is fetched only through
        // refreshStatusViews.
        refreshLayout.finishRefresh();
    }

    @Override
    public void loadData() {
    }

    /**
     * 发起请求
     */
    @ExceptionAnnotation
    private void requestBalanceDetail() {
        String hboneNo = UserCache.getCurrentUser().getHboneNo();
        String type = isRecommend ? "recommend" : "custom";
        // HANDLE_TYPE_QUERY routes the reply to showBalanceDetail through onReqNetFinished.
        FundTradeApi.requestIntelligenceBalance(hboneNo, itValue1, itId, type, HANDLE_TYPE_QUERY, this);
    }

    /**
     * Single place that turns rebalanceOpen into UI: the adapter flag, the icon, the status text,
     * and a toggle label naming the opposite action. It ends by re-querying the details, so each
     * call costs one network request.
     */
    private void refreshStatusViews() {
        balanceAdapter.setRebalanceEnabled(rebalanceOpen);
        if (rebalanceOpen) {
            balanceStatusIcon.setImageResource(R.drawable.img_door_open);
            balanceStatusText.setText("智能再平衡已开启");
            toggleText.setText("关闭");

        } else {
            balanceStatusIcon.setImageResource(R.drawable.img_door_close);
            balanceStatusText.setText("智能再平衡已关闭");
            toggleText.setText("开启");
        }
        // 刷新数据
        requestBalanceDetail();
    }

    /**
     * 设置控制智能再平衡状态
     */
    @Override
    public boolean onXmlBtClick(View v) {
        // Back closes the host unless it is already finishing, and the toggle label opens the
        // confirmation dialog. The base handler still runs for every click.
        switch (v.getId()) {

            case R.id.iv_back:
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().finish();
                }
                break;
            case R.id.tv_toggle:
                showToggleDialog();
                break;
            default:
                break;
        }
        return super.onXmlBtClick(v);
    }

    /**
     * In the on state, a plain-text dialog asks the user to confirm closing. In the off state, the
     * message carries two clickable spans for the agreement and the rules. In both dialogs only
     * button position 3 calls submitToggleRequest, and other positions do nothing here.
     */
    private void showToggleDialog() {
        if (rebalanceOpen) {
            DialogManager manager = new DialogManager(new DialogManager.OnButtonClickListener() {
                @Override
                public void onButtonClick(int mType, int mPosition) {
                    switch (mPosition) {
                        case 3:
                            submitToggleRequest();
                            break;

                        default:
                            break;
                    }
                }
            });
            manager.showDialog(getContext(),
                    new DialogManager.Builder("取消", "确认", "关闭智能再平衡",
                            "关闭后，将不再享受远帆提供的智能再平衡服务，包括买卖平衡、市场观点平衡等，且本次持仓期间再次追加购买组合将按当前配比为您购买。是否确认关闭此服务？")
                            .setCanceledOnTouchOutside(true)
                            .setCancelable(true), 0);
        } else {
            // All three strings depend on isRecommend. Both link texts must occur inside the intro
            // text; otherwise indexOf returns -1 and setSpan rejects the range.
            String mIntroText = getResources().getString(isRecommend ? R.string.intro_protocol_rebalance_recommend : R.string.intro_protocol_rebalance_common);
            String splitText = getResources().getString(isRecommend ? R.string.protocol_yyb_service : R.string.protocol_self_build_balance);
            String proclamText = getResources().getString(isRecommend ? R.string.protocol_yyb_business : R.string.protocol_self_build_business);
            SpannableString spannableString = new SpannableString(mIntroText);
            // Each span runs from start to start plus length, with the end exclusive. For example,
            // a link text of length 8 found at index 20 covers characters 20 through 27.
            int splitStart = mIntroText.indexOf(splitText);
            int splitEnd = mIntroText.indexOf(splitText) + splitText.length();
            int proclamStart = mIntroText.indexOf(proclamText);
            int proclamEnd = mIntroText.indexOf(proclamText) + proclamText.length();
            spannableString.setSpan(new ClickSpan() {
                @Override
                public void onClick(View view) {
                    // Opens the web fragment with a title and an IT_URL built from the H5 base URL
                    // plus a path chosen by isRecommend.
                    String url = UrlUtils.buildUrl(ApiConfig.getH5BaseUrl(), isRecommend ? "/subject/zjh5/agreement201601/yybfwxy.html" : "/subject/zjh5/agreement201601/zjzhznzphfwxy.html");
                    RouterHelper.launchFrag(getActivity(), "/web/FragWebView", BundleBuilder.create(isRecommend ? "牛基宝服务协议" : "自建组合智能再平衡服务协议", "IT_URL", url));

                }
            }, splitStart, splitEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickSpan() {
                @Override
                public void onClick(View view) {
                    // Same as the first span, but opens the business rules page.
                    String url = UrlUtils.buildUrl(ApiConfig.getH5BaseUrl(), isRecommend ? "/subject/zjh5/agreement201601/yybywgz.html" : "/subject/zjh5/agreement201601/zjzhznzphywgz.html");
                    RouterHelper.launchFrag(getActivity(), "/web/FragWebView", BundleBuilder.create(isRecommend ? "牛基宝业务规则" : "自建组合业务规则", "IT_URL", url));
                }
            }, proclamStart, proclamEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            DialogManager manager = new DialogManager(new DialogManager.OnButtonClickListener() {
                @Override
                public void onButtonClick(int mType, int mPosition) {
                    switch (mPosition) {
                        case 3:
                            submitToggleRequest();
                            break;

                        default:
                            break;
                    }
                }
            });
            manager.showDialog(getContext(),
                    new DialogManager.Builder("取消", "确认", "开启智能再平衡", spannableString)
                            .setCanceledOnTouchOutside(true)
                            .setCancelable(true), 0);
        }
    }

    private void showBalanceDetail(BalanceDetailInfo data) {
        // A null result is ignored, so the previous content stays on screen.
        if (data != null) {
            balanceAdapter.clear(true);
            // 买卖平衡
            balanceAdapter.setWaveBean(data.getWaveModel());
            // 市场观点平衡
            balanceAdapter.setOpinionBean(data.getBalanceOpinion());
            balanceAdapter.setDetailInfo(data);
            // 列表数据
            List<BalanceDetailBean> mBalanceList = data.getBalanceList();
            // The shared list is cleared even when the result has no list, so stale rows are
            // dropped.
            balanceList.clear();
            if (mBalanceList != null) {
                balanceList.addAll(mBalanceList);
            }
            // 有数据时更新列表
            if (balanceList != null && balanceList.size() > 0) {
                balanceAdapter.setItems(balanceList, true);
            }
        }

    }

    /**
     * 提交正在 开启/关闭 状态
     */
    private void submitToggleRequest() {
        // Sends the requested new state: "0" to switch off when currently on, "1" to switch on
        // when off. rebalanceOpen itself waits for the reply.
        String opt = rebalanceOpen ? "0" : "1";
        showLoadingMsg(rebalanceOpen ? "正在关闭..." : "正在开启...", false, false);
        FundTradeApi.requestAutoRebalance(UserCache.getCurrentUser().getHboneNo(), itId, opt, HANDLE_TYPE_TOGGLE, this);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> reqResult) {
        // A reply can arrive after the screen is gone; returning early avoids touching views of a
        // finished activity.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        ReqNetOpt opt = reqResult.mReqOpt;
        switch (opt.getHandleType()) {
            case HANDLE_TYPE_TOGGLE:
                // 关闭加载提示
                showLoadingDialog(null, -1);
                // On success the flag flips, the views and details are refreshed, and the toast
                // reads the new flag. On failure the state stays as it was.
                if (reqResult.isSuccess()) {
                    // 切换再平衡状态
                    rebalanceOpen = !rebalanceOpen;
                    // 刷新数据
                    refreshStatusViews();
                    // 提示信息
                    AppLog.showToast(rebalanceOpen ? "开启成功" : "关闭成功");
                } else {
                    AppLog.showToast("操作失败");
                }

                break;
            case HANDLE_TYPE_QUERY:
                if (reqResult.isSuccess()) {
                    // A null mData reaches showBalanceDetail, which ignores it; a failed query
                    // changes nothing.
                    showBalanceDetail((BalanceDetailInfo) reqResult.mData);
                }
                break;
            default:
                break;
        }
    }

}
