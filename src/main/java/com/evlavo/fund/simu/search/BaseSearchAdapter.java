/*
 * Renders a mixed search-result list in which each SearchResultItem's class type string picks one
 * of six row layouts, and handles taps on the favourite checkbox and on each group's "more" link.
 * getItemViewType maps the type to a code from 0 to 5. createView inflates the matching layout,
 * using the _1 variant when isShowMore is true, and SearchViewHolder.initView and bindData use the
 * same numbering to find and fill views. Subclasses supply loadData plus isShowMore and
 * isShowHeaderName, which decide whether holders look up and bind the more link and the group
 * title. The show*Header flags and authHidden are shared adapter state read at bind time, so a
 * change shows only on the next bind, which setAuthHidden forces.
 */
package com.evlavo.fund.simu.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.common.search.SearchListAdapter;
import com.evlavo.fund.common.search.SearchResultListener;
import com.evlavo.fund.simu.ProductRouter;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.dialog.SimuHeguiChecker;
import com.evlavo.fund.simu.entity.SearchResultItem;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

/**
 * 基类查询
 */
public abstract class BaseSearchAdapter extends SearchListAdapter<SearchResultItem> {


    /**
     * Class type strings that getItemViewType compares against SearchResultItem.getClassType().
     * They also go into the more link's tag, so the header listener can tell which group was
     * tapped.
     */
    private static final String ITYPE_FUND = "smFund";//基金
    private static final String ITYPE_MGR = "smMgr";//私募基金经理
    private static final String ITYPE_COM = "smCom";//基金公司
    private static final String ITYPE_VIDEO = "smVideo";//视频
    private static final String ITYPE_AUDIO = "smAudio";//音频
    private static final String ITYPE_NEWS = "smNews";//资讯研报

    /**
     * Receives taps on the more link. It is null until setOnHeaderClickListener is called, and
     * while it is null those taps are dropped.
     */
    private OnHeaderClickListener headerListener;

    /**
     * Per-group flags read by bindData: a group's more link is shown on its last row only when
     * that group's flag is true. Subclasses set them before handing rows over.
     */
    protected boolean showFundHeader, showMgrHeader, showComHeader, showVideoHeader, showNewsHeader, showAudioHeader;


    /**
     * Kept so bindData can resolve text colors.
     */
    protected Context context;
    /**
     * 是否需要认证屏蔽
     */
    protected boolean authHidden;

    public BaseSearchAdapter(Context context, List<SearchResultItem> lists, boolean showDp, SearchResultListener listener) {
        super(context, lists, showDp, listener);
        this.context = context;
        // Seeds authHidden from SimuHeguiChecker.needsHegui(). Rows start masked or unmasked
        // according to that check until setAuthHidden overrides it. When masked, figures read
        // "认证可见" in the subtitle color and the favourite box is hidden.
        authHidden = SimuHeguiChecker.needsHegui();
    }

    /**
     * 鉴权隐藏处理
     */
    public void setAuthHidden(boolean authHidden) {
        this.authHidden = authHidden;
        // Visible rows must rebind, because the masking is applied only inside bindData.
        notifyDataSetChanged();
    }

    @Override
    protected BaseViewHolder newHolder() {
        // Every row uses this one holder class; its initView branches on the view type.
        return new SearchViewHolder();
    }

    @Override
    protected View createView(int position, ViewGroup viewGroup) {
        // The int received is matched against the same 0 to 5 codes that getItemViewType returns,
        // and any other value falls back to the fund layout. When isShowMore is true the _1
        // layouts are used, and initView then looks up the more link and header title inside them.
        int layRes;
        switch (position) {
            case 0://基金
                layRes = isShowMore() ? R.layout.adp_new_sm_search_fund_item_layout_1 : R.layout.adp_new_sm_search_fund_item_layout;
                break;
            case 1://私募基金经理
                layRes = isShowMore() ? R.layout.adp_new_sm_search_mgr_item_layout_1 : R.layout.adp_new_sm_search_mgr_item_layout;
                break;
            case 2://基金公司
                layRes = isShowMore() ? R.layout.adp_new_sm_search_com_item_layout_1 : R.layout.adp_new_sm_search_com_item_layout;
                break;
            case 3://视频
                layRes = isShowMore() ? R.layout.adp_new_sm_search_video_item_layout_1 : R.layout.adp_new_sm_search_video_item_layout;
                break;
            case 4://音频
                layRes = isShowMore() ? R.layout.adp_new_sm_search_audio_item_layout_1 : R.layout.adp_new_sm_search_audio_item_layout;
                break;
            case 5://资讯研报
                layRes = isShowMore() ? R.layout.adp_new_sm_search_news_item_layout_1 : R.layout.adp_new_sm_search_news_item_layout;
                break;
            default://基金
                layRes = isShowMore() ? R.layout.adp_new_sm_search_fund_item_layout_1 : R.layout.adp_new_sm_search_fund_item_layout;
                break;
        }
        // Inflated with a null parent, so layout params from the list's ViewGroup are not applied
        // to the row root.
        return inflater.inflate(layRes, null);
    }

    @Override
    public int getViewTypeCount() {
        // Six layouts match codes 0 to 5. getItemViewType has to stay within that range for view
        // recycling to pick the right layout.
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        SearchResultItem item = (SearchResultItem) dataList.get(position);
        String itype = item.getClassType();


        // Unknown or null class types fall through to 0, so such items render as fund rows.
        if (StringUtils.isEqual((Object) itype, ITYPE_FUND)) {
            return 0;
        } else if (StringUtils.isEqual((Object) itype, ITYPE_MGR)) {
            return 1;
        } else if (StringUtils.isEqual((Object) itype, ITYPE_COM)) {
            return 2;
        } else if (StringUtils.isEqual((Object) itype, ITYPE_VIDEO)) {
            return 3;
        } else if (StringUtils.isEqual((Object) itype, ITYPE_AUDIO)) {
            return 4;
        } else if (StringUtils.isEqual((Object) itype, ITYPE_NEWS)) {
            return 5;
        } else {
            return 0;
        }
    }

    @Override
    public void onClick(View v) {

        // CheckBox is itself a TextView, so this test must come before the TextView branch.
        // Otherwise favourite taps would reach the header listener.
        if (v instanceof CheckBox) {
            CheckBox ckb = (CheckBox) v;
            // The tag is the row position stored by bindData. The bounds check drops taps whose
            // position no longer exists after the list shrank.
            Integer pos = (Integer) v.getTag();
            boolean checked;
            if (null == dataList || dataList.size() <= pos) {
                return;
            }
            SearchResultItem data = (SearchResultItem) dataList.get(pos);
            String tsType = data.getTsType();
            // Rows with an empty tsType are ignored: the box keeps the state the tap gave it and
            // no event is sent.
            if (!StringUtils.isEmpty(tsType)) {
                // Each of the three product branches passes its own category argument to
                // ProductRouter.addToOptional ("2", "4", "3"). A tsType matching none of them
                // leaves re false.
                boolean typeFund = tsType.startsWith("200");
                boolean typeFixedIncome = StringUtils.isEqual((Object) tsType, (Object) "700");
                boolean typePrivate = StringUtils.isEqual((Object) tsType, (Object) "1000");

                String eid = "ADD_CUSTOM_FUNDS";
                // The box has already toggled when onClick runs, so isChecked() is the state the
                // user asked for. On add, a false result, including an unmatched tsType, reverts
                // the box to unchecked, leaves xuan alone and clears eid, so no event fires.
                if ((checked = ckb.isChecked())) {
                    boolean re = false;
                    if (typeFund) {
                        re = ProductRouter.addToOptional(data.getTscode(), 1, "2", data.getTsshortName(), "");
                    } else if (typeFixedIncome) {
                        re = ProductRouter.addToOptional(data.getTscode(), 1, "4", data.getTsshortName(), "固定收益");
                    } else if (typePrivate) {
                        re = ProductRouter.addToOptional(data.getTscode(), 1, "3", data.getTsshortName(), "私募股权");
                    }
                    if (re) {
                        data.setXuan(1);
                        eid = "ADD_CUSTOM_FUNDS";
                    } else {
                        checked = false;
                        eid = "";
                    }
                } else {
                    // On removal the box stays unchecked whatever the result. xuan is cleared only
                    // when the router reports success, while the delete event is sent in both
                    // cases.
                    boolean re = false;
                    if (typeFund) {
                        re = ProductRouter.addToOptional(data.getTscode(), 0, "2", data.getTsshortName(), "");
                    } else if (typeFixedIncome) {
                        re = ProductRouter.addToOptional(data.getTscode(), 0, "4", data.getTsshortName(), "固定收益");
                    } else if (typePrivate) {
                        re = ProductRouter.addToOptional(data.getTscode(), 0, "3", data.getTsshortName(), "私募股权");
                    }

                    if (re) {
                        data.setXuan(0);
                    }
                    eid = "DELETE_CUSTOM_FUNDS";
                }
                ckb.setChecked(checked);
                if (!StringUtils.isEmpty(eid)) {
                    // The event's source is "字母表" when keyword is empty and "搜索结果" otherwise.
                    String from = StringUtils.isEmpty(keyword) ? "字母表" : "搜索结果";
                    GlobalApp.getApp().getAnalyticsHelper().onEvent(FundApp.getApp(), eid, "from", from);
                }
            }
        } else if (v instanceof TextView && isShowMore()) {
            if (null != this.headerListener) {
                headerListener.onHeaderClick(v);
            }
        }
    }


    /**
     * Holds views for all six row kinds, but initView fills only the fields for its own view type
     * and the rest stay null. bindData must therefore touch only the fields of that same type.
     */
    class SearchViewHolder extends BaseViewHolder<SearchResultItem> {

        private TextView titleView, codeView, mark1View, mark2View, desc1View, value1View, desc2View, value2View, dpView;
        private CheckBox collectBox;
        /*资讯研报*/
        private TextView newsTitleView, newsContentView;
        /*视频*/
        private TextView videoTitleView;
        /*音频*/
        private TextView audioTitleView;
        /*基金公司*/
        private TextView comNameView, comMgrView;
        /*基金经理*/
        private ImageView headImage;
        private TextView mgrNameView, fundNameView;

        private TextView moreView;
        private TextView headerNameView;

        @Override
        protected void initView(View v, int type) {

            // When enabled, these views are looked up in every row layout, and moreView gets the
            // adapter as its click listener right away.
            if (isShowMore()) {
                moreView = (TextView) v.findViewById(R.id.tv_search_head_more);
                moreView.setOnClickListener(BaseSearchAdapter.this);
            }
            if (isShowHeaderName()) {
                headerNameView = v.findViewById(R.id.tv_sm_search_header_name);
            }
            switch (type) {
                case 0://基金
                    titleView = (TextView) v.findViewById(R.id.tv_title);
                    codeView = (TextView) v.findViewById(R.id.tv_code);
                    mark1View = (TextView) v.findViewById(R.id.tv_mark1);
                    mark2View = (TextView) v.findViewById(R.id.tv_mark2);
                    desc1View = (TextView) v.findViewById(R.id.tv_desc1);
                    value1View = (TextView) v.findViewById(R.id.tv_value1);
                    desc2View = (TextView) v.findViewById(R.id.tv_desc2);
                    value2View = (TextView) v.findViewById(R.id.tv_value2);
                    collectBox = (CheckBox) v.findViewById(R.id.cb_collect);
                    dpView = (TextView) v.findViewById(R.id.tv_dp);
                    // Checkbox taps go to the adapter's onClick, which reads the position tag that
                    // bindData sets.
                    collectBox.setOnClickListener(BaseSearchAdapter.this);
                    break;
                case 1://私募基金经理
                    headImage = (ImageView) v.findViewById(R.id.iv_sm_mgr_rank_head);
                    mgrNameView = (TextView) v.findViewById(R.id.tv_sm_mgr_rank_mgr_name);
                    fundNameView = (TextView) v.findViewById(R.id.tv_sm_mgr_rank_fund_name);
                    break;
                case 2://基金公司
                    comNameView = (TextView) v.findViewById(R.id.tv_sm_search_com_name);
                    comMgrView = (TextView) v.findViewById(R.id.tv_sm_search_mgr_name);
                    break;
                case 3://视频
                    videoTitleView = (TextView) v.findViewById(R.id.tv_sm_search_video_title);
                    break;
                case 4://音频
                    audioTitleView = (TextView) v.findViewById(R.id.tv_sm_search_audio_title);
                    break;
                case 5://资讯研报
                    newsTitleView = (TextView) v.findViewById(R.id.tv_sm_search_news_title);
                    newsContentView = (TextView) v.findViewById(R.id.tv_sm_search_news_content);
                    break;
            }
        }

        @Override
        protected void bindData(SearchResultItem data, boolean pre) {
            // viewType is the same code initView received, so each case below uses only the views
            // found there.
            String tsshortName = data.getTsshortName();
            switch (viewType) {
                case 0://基金
                    String tsType = data.getTsType();
                    // The figures depend on tsType. With an empty tsType the two label/value pairs
                    // and both marks are not touched here, and only the title, code, checkbox,
                    // header parts and comment line are rebound.
                    boolean show;
                    if (!StringUtils.isEmpty(tsType)) {
                        boolean typeFund = tsType.startsWith("200");
                        boolean typeFixedIncome = StringUtils.isEqual((Object) tsType, (Object) "700");
                        boolean typePrivate = StringUtils.isEqual((Object) tsType, (Object) "1000");
                        if (typeFund) {
                            // jzrq is reformatted from yyyyMMdd to month-day without zero padding;
                            // an empty date shows 净值(--).
                            if (StringUtils.isEmpty(data.getJzrq())) {
                                desc1View.setText("净值(--)");
                            } else {
                                desc1View.setText(String.format("净值(%1$s)", FormatUtils.formatValue(DateUtils.formatDate(data.getJzrq(), "yyyyMMdd", "M-d"), 0, "--")));
                            }

                            if (authHidden) {
                                value1View.setText("认证可见");
                                value1View.setTextColor(ContextCompat.getColor(context, R.color.fd_text_subtitle));
                            } else {
                                value1View.setTextColor(ContextCompat.getColor(context, R.color.fd_title));
                                value1View.setText(FormatUtils.formatValue(data.getZxjz(), 0, "--"));
                            }

                            // show is true when the one-year return is empty. The row then falls
                            // back to the since-inception return, with its own label.
                            show = StringUtils.isEmpty(data.getZf1n());
                            desc2View.setText(show ? "成立以来涨幅" : "近一年涨幅");
                            if (authHidden) {
                                value2View.setText("认证可见");
                                value2View.setTextColor(ContextCompat.getColor(context, R.color.fd_text_subtitle));
                            } else {
                                // Returns are treated as fractions and scaled by 100 before
                                // setRateText, so "0.05" becomes about 5.0. The fallback passed to
                                // the parser is -9999f for the since-inception figure and 0f for
                                // the one-year figure.
                                float v;
                                if (show) {
                                    v = NumberUtils.parseGroupedFloat(data.getZfcl(), -9999f) * 100f;
                                } else {
                                    v = NumberUtils.parseGroupedFloat(data.getZf1n(), 0f) * 100f;
                                }
                                FormatUtils.setRateText(value2View, v + "");
                            }
                        } else if (typeFixedIncome) {//固定收益
                            desc1View.setText("投资期限");
                            if (authHidden) {
                                value1View.setText("认证可见");
                                value1View.setTextColor(ContextCompat.getColor(context, R.color.fd_text_subtitle));
                            } else {
                                value1View.setText(FormatUtils.formatValue(data.getTzqx(), 0, "--"));
                                value1View.setTextColor(ContextCompat.getColor(context, R.color.fd_title));
                            }

                            // The label of the second pair comes from the item's bjjzwa field
                            // rather than a fixed string, with "--" passed as the fallback.
                            desc2View.setText(FormatUtils.formatValue(data.getBjjzwa(), 0, "--"));
                            if (authHidden) {
                                value2View.setText("认证可见");
                                value2View.setTextColor(ContextCompat.getColor(context, R.color.fd_text_subtitle));
                            } else {
                                value2View.setTextColor(ContextCompat.getColor(context, R.color.fd_rise));
                                // When isqsjh is "1", a range is built from yjbjjz1 and yjbjjz2.
                                // Values "4.5" and "6" give "4.5%~6%", only the first gives
                                // "4.5%", and an empty first gives "--" even if the second is set.
                                // Otherwise the single yjbjjz value is shown.
                                if (TextUtils.equals("1", data.getIsqsjh())) {
                                    if (TextUtils.isEmpty(data.getYjbjjz1()))
                                        value2View.setText("--");
                                    else if (!TextUtils.isEmpty(data.getYjbjjz1()) && !TextUtils.isEmpty(data.getYjbjjz2())) {
                                        value2View.setText(data.getYjbjjz1() + "%" + "~" + data.getYjbjjz2() + "%");
                                    } else {
                                        value2View.setText(data.getYjbjjz1() + "%");
                                    }

                                } else {
                                    value2View.setText(FormatUtils.formatValue(data.getYjbjjz(), 0, "--"));
                                }
                            }
                        } else if (typePrivate) {//私募股权
                            desc1View.setText("起购金额");
                            if (authHidden) {
                                value1View.setText("认证可见");
                                value1View.setTextColor(ContextCompat.getColor(context, R.color.fd_text_subtitle));
                            } else {
                                value1View.setText(FormatUtils.formatValue(data.getQgje(), 0, "--"));
                                value1View.setTextColor(ContextCompat.getColor(context, R.color.fd_title));
                            }


                            desc2View.setText("续存期限");

                            if (authHidden) {
                                value2View.setText("认证可见");
                                value2View.setTextColor(ContextCompat.getColor(context, R.color.fd_text_subtitle));
                            } else {
                                value2View.setText(FormatUtils.formatValue(data.getXcqx(), 0, "--"));
                                value2View.setTextColor(ContextCompat.getColor(context, R.color.fd_title));
                            }

                        }
                        // Mark visibility follows the isSfyx and isSfqj flags, and is set only
                        // inside the non-empty tsType branch.
                        show = data.isSfyx();
                        ViewUtils.setVisibilityIfChanged(mark1View, show ? View.VISIBLE : View.GONE);
                        show = data.isSfqj();
                        ViewUtils.setVisibilityIfChanged(mark2View, show ? View.VISIBLE : View.GONE);
                    }

                    titleView.setText(highlightAll(tsshortName, data.getShowTsshortName()));

                    String tmp = String.format("(%1$s)", data.getTscode());
                    codeView.setText(highlightText(tmp));

                    //鉴权处理
                    if (authHidden) {
                        // Masked rows hide the favourite box. Otherwise its checked state mirrors
                        // xuan and its tag gets the row position that onClick reads.
                        ViewUtils.setVisibilityIfChanged(collectBox, View.GONE);
                    } else {
                        ViewUtils.setVisibilityIfChanged(collectBox, View.VISIBLE);
                        collectBox.setChecked(data.getXuan() > 0);
                        collectBox.setTag(position);
                    }
                    // The more link appears only on the group's last row and only if
                    // showFundHeader is set. bindHeader shows the group title on the group's first
                    // row.
                    if (isShowMore()) {
                        bindHeaderTag(moreView, data.isLastItem(), showFundHeader, ITYPE_FUND);
                    }
                    if (isShowHeaderName()) {
                        bindHeader(headerNameView, data, "私募基金");
                    }
                    if (StringUtils.isEmpty(data.getShowContent())) {
                        ViewUtils.setVisibilityIfChanged(dpView, View.GONE);
                    } else {
                        ViewUtils.setVisibilityIfChanged(dpView, View.VISIBLE);
                        dpView.setText(highlightText(data.getShowContent()));
                    }
                    break;
                case 1://私募基金经理
                    // The photo path zpdz is appended to a fixed image base path. The
                    // representative fund text passes "--" as its fallback.
                    ImageLoader.loadImage("https://static.fund-images.example/images/www/fdb/manager/" + data.getZpdz(), headImage);
                    mgrNameView.setText(highlightText(tsshortName));
                    fundNameView.setText(String.format("代表基金: %1$s", FormatUtils.formatValue(data.getJjjcscclzyjj(), 0, "--")));
                    if (isShowMore()) {
                        bindHeaderTag(moreView, data.isLastItem(), showMgrHeader, ITYPE_MGR);
                    }
                    if (isShowHeaderName()) {
                        bindHeader(headerNameView, data, "基金经理");
                    }
                    break;
                case 2://基金公司
                    comNameView.setText(highlightText(tsshortName));
                    comMgrView.setText(String.format("旗下经理: %1$s", FormatUtils.formatValue(data.getQxjl(), 0, "--")));
                    if (isShowMore()) {
                        bindHeaderTag(moreView, data.isLastItem(), showComHeader, ITYPE_COM);
                    }
                    if (isShowHeaderName()) {
                        bindHeader(headerNameView, data, "基金公司");
                    }
                    break;
                case 3://视频
                    videoTitleView.setText(highlightText(tsshortName));
                    if (isShowMore()) {
                        bindHeaderTag(moreView, data.isLastItem(), showVideoHeader, ITYPE_VIDEO);
                    }
                    if (isShowHeaderName()) {
                        bindHeader(headerNameView, data, "路演视频");
                    }
                    break;
                case 4://音频
                    audioTitleView.setText(highlightText(tsshortName));
                    if (isShowMore()) {
                        bindHeaderTag(moreView, data.isLastItem(), showAudioHeader, ITYPE_AUDIO);
                    }
                    if (isShowHeaderName()) {
                        bindHeader(headerNameView, data, "私募音频");
                    }
                    break;
                case 5://资讯研报
                    newsTitleView.setText(highlightText(tsshortName));
                    // The content line is hidden when displayContent is empty, so the row shows
                    // only its title.
                    if (!StringUtils.isEmpty(data.getDisplayContent())) {
                        ViewUtils.setVisibilityIfChanged(newsContentView, View.VISIBLE);
                        newsContentView.setText(highlightText(data.getDisplayContent()));
                    } else {
                        ViewUtils.setVisibilityIfChanged(newsContentView, View.GONE);
                    }
                    if (isShowMore()) {
                        bindHeaderTag(moreView, data.isLastItem(), showNewsHeader, ITYPE_NEWS);
                    }
                    if (isShowHeaderName()) {
                        bindHeader(headerNameView, data, "资讯研报");
                    }
                    break;
            }
        }


    }

    /**
     * Shows the link only when the group flag is on and this is the group's last item. The type
     * tag tells the header listener which group was tapped.
     */
    private void bindHeaderTag(TextView view, boolean isLastItem, boolean show, String type) {
        if (show && isLastItem) {
            ViewUtils.setVisibilityIfChanged(view, View.VISIBLE);
            view.setTag(type);
        } else {
            ViewUtils.setVisibilityIfChanged(view, View.GONE);
        }
    }

    /**
     * The group title appears only above a group's first item. In a one-item group the same row
     * carries both the title and the more link.
     */
    private void bindHeader(TextView view, SearchResultItem data, String name) {
        if (data.isFirstItem()) {
            ViewUtils.setVisibilityIfChanged(view, View.VISIBLE);
            view.setText(name);

        } else {
            ViewUtils.setVisibilityIfChanged(view, View.GONE);
        }
    }


    /**
     * Decides whether rows use the _1 layouts, with a more link wired to onClick.
     */
    protected abstract boolean isShowMore();

    /**
     * Decides whether holders look up and bind the group title view.
     */
    protected abstract boolean isShowHeaderName();

    public void setOnHeaderClickListener(OnHeaderClickListener headerListener) {
        this.headerListener = headerListener;
    }

    /**
     * Called from onClick with the tapped more link; its tag holds the group's class type.
     */
    public interface OnHeaderClickListener {
        void onHeaderClick(View v);
    }
}
