/*
 * Loads the articles of the followed funds for the current user, flattens them into one row per
 * article, and shows them in a ListView with an empty-state text when nothing comes back. loadData
 * relies on initArgs having already read the fund codes and the focus id. showArticles builds the
 * rows, puts the fund header on each fund's first article, and scrolls to the focused article. A
 * row tap goes through openArticle, which opens the article's link and then sends a read report
 * whose reply is ignored. Both requests are bound to the fragment's lifecycle.
 */
package com.evlavo.fund.optional;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.rx.LoadingTransformers;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.optional.entity.FundOptionalArticleContentListModel;
import com.evlavo.fund.optional.entity.FundOptionalArticleContentListModel.FundArticleContent;
import com.evlavo.fund.optional.entity.FundOptionalArticleContentListModel.FundOptionalArticleContent;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 自选要闻 (/gm/FragFundOptionalArticleContentList), opened from the watch list's news ticker: the
 * articles of the followed funds ("IT_ENTITY", their codes), each fund's articles under its name.
 * The list opens at the article tapped in the ticker ("IT_ID"); a tap opens an article and reports
 * it read.
 */
public class FragFundOptionalArticleContentList extends AbsHbFrag {

    private ListView listView;
    private TextView emptyView;
    private ArticleAdapter adapter;
    /**
     * Content id of the ticker item that was tapped; showArticles scrolls to the first row with
     * this id, and null or empty means no scroll.
     */
    private String focusContentId;
    /**
     * Passed unchanged to the article request; it is null when the argument is absent.
     */
    private String[] fundCodes;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_fund_optional_article_list;
    }

    @Override
    protected void initViews(View contentView, Bundle args) {
        listView = contentView.findViewById(R.id.listView);
        emptyView = contentView.findViewById(R.id.tv_empty);
        adapter = new ArticleAdapter(getActivity());
        listView.setAdapter(adapter);
        // The tapped row goes to openArticle, which ignores null rows and rows without a link.
        listView.setOnItemClickListener((parent, view, position, id) -> openArticle(adapter.getItem(position)));
    }

    @Override
    protected void initArgs(Bundle args) {
        // Bundle.getString and getStringArray give null for a missing key, so both fields may be
        // null from here on.
        focusContentId = args.getString("IT_ID");
        fundCodes = args.getStringArray("IT_ENTITY");
    }

    @Override
    protected void loadData(Bundle args) {
        // Asks for the articles with the current user's id, so a current user must exist; the
        // transformer shows loading while the request runs.
        FundApi.getFavoriteArticleContents(UserCache.getCurrentUser().getHboneNo(), fundCodes)
                .compose(bindLifecycle())
                .compose(LoadingTransformers.loadingForFragment(this))
                .subscribe(new SilentCompleteObserver<ReqResult<ReqNetOpt>>() {
                    @Override
                    public void onNext(ReqResult<ReqNetOpt> result) {
                        // Any payload that is not the expected model, including null, is handled
                        // like an empty reply, so the empty view shows.
                        showArticles(result.mData instanceof FundOptionalArticleContentListModel
                                ? (FundOptionalArticleContentListModel) result.mData : null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows the same empty state as an empty reply and
                        // replaces any rows shown before.
                        showArticles(null);
                    }
                });
    }

    private void showArticles(FundOptionalArticleContentListModel model) {
        List<ArticleRow> rows = new ArrayList<>();
        // Stays -1 when no row matches focusContentId.
        int focus = -1;
        if (model != null && model.getDataList() != null) {
            for (FundOptionalArticleContent fund : model.getDataList()) {
                // Null funds and funds with no article list add no rows, so their name header
                // never appears.
                if (fund == null || fund.getDataList() == null) {
                    continue;
                }
                // Stays true until the fund's first non-null article is added, so a null leading
                // article does not take the header away.
                boolean first = true;
                for (FundArticleContent content : fund.getDataList()) {
                    if (content == null) {
                        continue;
                    }
                    // Only the first match counts: with fund A's two articles at rows 0 and 1 and
                    // a match on fund B's second article, focus becomes 3, and a later duplicate
                    // of that id is ignored.
                    if (focus < 0 && !TextUtils.isEmpty(focusContentId) && focusContentId.equals(content.getContentId())) {
                        focus = rows.size();
                    }
                    // The fund name goes only on the fund's first row, while the code is kept on
                    // every row.
                    rows.add(new ArticleRow(first ? fund.getJjjc() : null, fund.getJjdm(), content));
                    first = false;
                }
            }
        }
        adapter.setItems(rows, true);
        emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        // Runs after setItems, so the index refers to the new rows.
        if (focus >= 0) {
            listView.setSelection(focus);
        }
    }

    private void openArticle(ArticleRow row) {
        // A row without a link does nothing: no page opens and no read report is sent.
        if (row == null || TextUtils.isEmpty(row.content.getLinkUrl())) {
            return;
        }
        PushHelper.show(getContext(), row.content.getLinkUrl(), "", true);
        // The read report follows the page opening; a success needs no handling and a failure is
        // only printed.
        FundApi.readFundArticle(UserCache.getCurrentUser().getHboneNo(), row.content.getContentId())
                .compose(bindLifecycle())
                .subscribe(new SilentCompleteObserver<ReqResult<ReqNetOpt>>() {
                    @Override
                    public void onNext(ReqResult<ReqNetOpt> result) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /** One article; fundName is set on the first article of each fund, which shows the fund's name above it. */
    static class ArticleRow {
        final String fundName;
        final String fundCode;
        /**
         * Never null, because showArticles skips null articles; openArticle and bindData read it
         * without checking.
         */
        final FundArticleContent content;

        ArticleRow(String fundName, String fundCode, FundArticleContent content) {
            this.fundName = fundName;
            this.fundCode = fundCode;
            this.content = content;
        }
    }

    static class ArticleAdapter extends AdapterProvider<ArticleRow> {

        ArticleAdapter(Context context) {
            super(context, null);
        }

        @Override
        protected View createItemView(int viewType, ViewGroup parent) {
            return inflater.inflate(R.layout.adp_fund_optional_article_item, parent, false);
        }

        @Override
        protected BaseViewHolder<ArticleRow> createViewHolder() {
            return new BaseViewHolder<ArticleRow>() {
                private TextView fundView;
                private TextView titleView;
                private TextView timeView;
                private ImageView picView;

                // Looks the child views up once per holder, and bindData reuses them for every row
                // it binds.
                @Override
                protected void initView(View root, int position) {
                    fundView = root.findViewById(R.id.tv_fund);
                    titleView = root.findViewById(R.id.tv_title);
                    timeView = root.findViewById(R.id.tv_time);
                    picView = root.findViewById(R.id.iv_pic);
                }

                @Override
                protected void bindData(ArticleRow row, boolean last) {
                    // The header is hidden explicitly on rows without a name, so a reused view
                    // does not keep another fund's header.
                    if (TextUtils.isEmpty(row.fundName)) {
                        fundView.setVisibility(View.GONE);
                    } else {
                        fundView.setVisibility(View.VISIBLE);
                        // For example, name "Alpha" and code "123456" show as "Alpha(123456)".
                        fundView.setText(row.fundName + "(" + row.fundCode + ")");
                    }
                    titleView.setText(row.content.getTitle());
                    // A missing start date shows "--" after the fixed label.
                    timeView.setText("发布时间 " + (row.content.getStartDate() == null ? "--" : row.content.getStartDate()));
                    // As with the header, the picture is hidden explicitly so a reused view drops
                    // an earlier row's image.
                    if (TextUtils.isEmpty(row.content.getPicUrl())) {
                        picView.setVisibility(View.GONE);
                    } else {
                        picView.setVisibility(View.VISIBLE);
                        ImageLoader.load(row.content.getPicUrl(), picView);
                    }
                }
            };
        }
    }
}
