/*
 * Requests the first five related articles for one fund and shows them in a fixed-height panel.
 * loadData reads the fund id and sends the request. onRequestResult turns each returned article
 * into a row view through ArticleAdapter, adds a footer that opens the full article list, and
 * shows the empty text when the list is empty. Row clicks go through openArticle, which finds the
 * item by the index stored in the row's tag. The adapter field is set only when a non-empty list
 * arrives, and openArticle depends on it.
 */
package com.evlavo.fund.archive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.datalib.request.FundArchiveRequest;
import com.evlavo.fund.archive.article.ArticleAdapter;
import com.evlavo.fund.archive.article.FragArticleList;
import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.common.information.InfoTracker;
import com.evlavo.fund.common.proto.FundArchiveNewsListProto;
import com.evlavo.fund.common.proto.FundNewsInfoProto;
import com.evlavo.lib.interfaces.DataCallback;
import com.evlavo.lib.net.ResponseBean;
import com.evlavo.lib.net.ResponseData;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.ParseUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ViewUtils;

import evlavo.android.palmfund.R;

import html5.FragWebView;

import java.util.List;

/**
 * 相关资讯
 */
public class FragFundArticle extends AbsHbFrag implements DataCallback {
    /**
     * Handle type passed to execute and checked in onRequestResult to recognise the reply to this
     * request.
     */
    private static final int REQ_ARTICLE_LIST = 1;

    @BindView(com.evlavo.fund.simu.R.id.empty)
    TextView mEmpty;
    @BindView(com.evlavo.fund.chart.R.id.lay_progress)
    View mProgressLay;

    @BindView(R.id.ll_article_container)
    LinearLayout mContainer;

    private ArticleAdapter adapter;
    private String infoId;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_fund_article;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // Width -1 is MATCH_PARENT. The height is the screen height minus the status bar and 88dp;
        // for example, a 1920px screen with a 72px status bar and 264px for 88dp gives 1584px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, SysUtils.getHeight(getActivity()) - SysUtils.getStatusBarHeight(getActivity()) - DensityUtils.dip2px(88.0F));
        mEmpty.setLayoutParams(params);
        mContainer.setLayoutParams(params);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        // The bundle passed here must carry IT_ID, which is sent as the fund id in the request and
        // reused by the footer.
        infoId = savedInstanceState.getString("IT_ID");
        ViewUtils.setVisibility(mProgressLay, View.VISIBLE);
        FundArchiveRequest.getArticleList(infoId, "1", "5").execute(REQ_ARTICLE_LIST, this);
    }

    @Override
    public void onRequestResult(ResponseData<ResponseBean> res) {
        int type = res.mReqOpt.getHandleType();
        if (type == REQ_ARTICLE_LIST) {
            ViewUtils.setVisibility(mProgressLay, View.GONE);
            if (res.isSuccess() && res.mData != null) {
                FundArchiveNewsListProto.FundArchiveNewsListProtoInfo info = (FundArchiveNewsListProto.FundArchiveNewsListProtoInfo) res.mData;
                List<FundNewsInfoProto.FundNewsArticleInfo> gkxxDetailList = info.getNewsArrayList();
                if (gkxxDetailList != null && gkxxDetailList.size() != 0) {
                    adapter = new ArticleAdapter(getActivity(), gkxxDetailList);
                    ViewUtils.setVisibility(mEmpty, View.GONE);
                    // Once content arrives, the container switches to WRAP_CONTENT (-2) so it
                    // grows with the rows instead of keeping the fixed empty-state height.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
                    mContainer.setLayoutParams(params);
                    // Clears earlier rows so that a repeated result does not add them twice.
                    mContainer.removeAllViews();
                    for (int i = 0; i < adapter.getCount(); ++i) {
                        View v = adapter.getView(i, null, null);
                        // The row index is stored as a string tag; the click handler parses it
                        // back and falls back to 0 if parsing fails.
                        v.setTag(i + "");
                        v.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openArticle(ParseUtils.parseInt(String.valueOf(v.getTag()), 0));
                            }
                        });
                        mContainer.addView(v);
                    }
                    View footView = LayoutInflater.from(getActivity()).inflate(com.evlavo.fund.chart.R.layout.frag_notice_article_foot_layout, null);
                    mContainer.addView(footView);
                    footView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the full list screen with the fund id as IT_FROM and IT_TYPE
                            // set to false.
                            Bundle bundle = ActivityLauncher.buildArgs("相关资讯", "IT_FROM", infoId, "IT_TYPE", false);
                            ActivityLauncher.launch(FragFundArticle.this, AtyEmpty.class, FragArticleList.class
                                    .getName(), bundle, 0);
                        }
                    });
                } else {
                    // An empty or null article list shows the empty text.
                    ViewUtils.setVisibility(mEmpty, View.VISIBLE);
                    return;
                }
            }
        }
    }

    private void openArticle(int position) {
        // The position comes from the row tag, so it matches the adapter index used when the rows
        // were built.
        FundNewsInfoProto.FundNewsArticleInfo info = (FundNewsInfoProto.FundNewsArticleInfo) adapter.getItem(position);
        ActivityLauncher.launch(FragFundArticle.this, AtyEmpty.class,
                FragWebView.class.getName(), ActivityLauncher.buildArgs("资讯正文", "IT_ID", info.getItemId(), "IT_URL",
                        info.getItemUrl()), 0);
        // The read is recorded after the launch, keyed by item id and source type.
        InfoTracker.recordRead(info.getItemId(), info.getSourceType());
    }
}
