/*
 * Shows a short preview of a fund's news. It asks for page 1 with five articles, builds each row
 * through ArticleAdapter and adds the rows straight into a LinearLayout rather than a list view.
 * It then appends a footer that opens the full article list. A progress layout shows while the
 * request runs, and the empty label shows when the reply has no articles.
 */
package com.evlavo.fund.archive.article;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.common.information.InfoHelper;
import com.evlavo.fund.common.proto.FundArchiveNewsListProto.FundArchiveNewsListProtoInfo;
import com.evlavo.fund.common.proto.FundNewsInfoProto;
import com.evlavo.fund.common.proto.FundNewsInfoProto.FundNewsArticleInfo;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

/**
 * <Br>
 * 基金档案-相关资讯
 *
 */
public class FragFundArticle extends AbsHbFrag implements IReqNetFinished {

    private final static int REQ_TYPE_SUMMARY = 1;
    @BindView(R.id.empty)
    TextView mEmpty;
    @BindView(R.id.lay_progress)
    View mProgressLay;
    @BindView(R.id.ll_article_container)
    LinearLayout mContainer;

    private String fundCode;
    private ArticleAdapter adapter;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_fund_article;
    }

    @Override
    protected void onInitView(View customView, Bundle savedInstanceState) {
        // Until data arrives, the empty label and the container fill the screen height minus the
        // status bar and 88 dp.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                SysUtils.getHeight(getActivity()) - SysUtils.getStatusBarHeight(getActivity()) - DensityUtils.dip2px(88.0F));
        mEmpty.setLayoutParams(lp);
        mContainer.setLayoutParams(lp);
    }


    @Override
    protected void onInitData(Bundle args) {
        // The fund code arrives under IT_ID here and is passed on to the full list under IT_FROM.
        fundCode = args.getString("IT_ID");
        ViewUtils.setVisibilityIfChanged(mProgressLay, View.VISIBLE);
        FundApi.getArchiveNewsList(fundCode, "1", "5", REQ_TYPE_SUMMARY, this);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        if (result.mReqOpt.getHandleType() == REQ_TYPE_SUMMARY) {
            // The progress layout is hidden for any reply, success or failure; a failed reply
            // leaves the rest of the view unchanged.
            ViewUtils.setVisibilityIfChanged(mProgressLay, View.GONE);
            if (result.isSuccess() && result.mData != null) {
                FundArchiveNewsListProtoInfo mData = (FundArchiveNewsListProtoInfo) result.mData;
                List<FundNewsInfoProto.FundNewsArticleInfo> newsArrayList = mData.getNewsArrayList();
                if (newsArrayList == null || newsArrayList.size() == 0) {
                    ViewUtils.setVisibilityIfChanged(mEmpty, View.VISIBLE);
                } else {
                    adapter = new ArticleAdapter(getActivity(), newsArrayList);
                    ViewUtils.setVisibilityIfChanged(mEmpty, View.GONE);
                    // Switching to wrap-content drops the screen-height size set in onInitView, so
                    // the container shrinks to fit its rows.
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    mContainer.setLayoutParams(lp);
                    // Clearing first keeps a repeated reply from stacking a second copy of the
                    // rows and footer.
                    mContainer.removeAllViews();
                    for (int i = 0; i < adapter.getCount(); i++) {
                        // Rows are created with no convertView and no parent, so each index gets
                        // its own new view.
                        View v = adapter.getView(i, null, null);
                        // Each row carries its index as a string tag. The click listener parses it
                        // back, falling back to 0, to pick the article from the adapter.
                        v.setTag("" + i);
                        v.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                int index = NumberUtils.parseIntOrDefault(String.valueOf(view.getTag()), 0);
                                openArticle(index);
                            }
                        });
                        mContainer.addView(v);
                    }
                    View vFooter = LayoutInflater.from(getActivity()).inflate(R.layout.frag_notice_article_foot_layout, null);
                    mContainer.addView(vFooter);
                    vFooter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle b = BundleBuilder.build("相关资讯", "IT_FROM", fundCode,
                                    "IT_TYPE", false);
                            RouterHelper.launchFrag(FragFundArticle.this, "/gm/FragArticleList", b);
                        }
                    });
                }
            }
        }
    }

    private void openArticle(int position) {
        // The position comes from a row tag, so it indexes the adapter built by the latest reply.
        FundNewsArticleInfo archiveNews = (FundNewsArticleInfo) adapter.getItem(position);

        RouterHelper.launchFrag(this, "/web/FragWebView",
                BundleBuilder.build("资讯正文", "IT_ID", archiveNews.getItemId(), "IT_URL", archiveNews.getItemUrl()));
        InfoHelper.recordAnalysis(archiveNews.getItemId(), archiveNews.getSourceType());
    }
}
