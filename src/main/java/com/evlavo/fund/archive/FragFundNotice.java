/*
 * Shows at most five notices, or five news items for a simu fund type, inside a fixed-height
 * panel, plus a footer that opens the complete list. loadData picks the branch from the IT_TYPE
 * fund type and sends one of two requests. onRequestResult stores the whole response and turns its
 * first five entries into NoticeItem objects, which refreshNoticeViews renders as row views
 * through the shared NoticeAdapter. The footer passes the stored response, not the five rows, to
 * the full-list screen through ShareStore, so the response must be stored before the footer is
 * clicked. isSimu chooses the request, the detail title and the footer's IT_TYPE flag.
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
import com.evlavo.fund.archive.article.FragAllNoticeAndArticle;
import com.evlavo.fund.archive.article.NoticeAdapter;
import com.evlavo.fund.archive.article.NoticeItem;
import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.common.proto.GkxxListProto;
import com.evlavo.fund.common.proto.SimuNewsOptionsProto;
import com.evlavo.fund.core.ShareStore;
import com.evlavo.fund.core.config.AppConfig;
import com.evlavo.fund.core.config.FundTypeManager;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuManagerRequest;
import com.evlavo.lib.interfaces.DataCallback;
import com.evlavo.lib.net.ResponseBean;
import com.evlavo.lib.net.ResponseData;
import com.evlavo.lib.net.UrlUtils;
import com.evlavo.lib.net.error.ErrorTips;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.SysUtils;

import html5.FragWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * 只展示5条公告
 */
public class FragFundNotice extends AbsHbFrag implements DataCallback {
    /**
     * Handle types that tag the two possible requests so onRequestResult can tell the replies
     * apart.
     */
    private static final int REQ_NOTICE_LIST = 1;
    private static final int REQ_SIMU_NEWS = 2;

    @BindView(R.id.empty)
    TextView mEmpty;
    @BindView(com.evlavo.fund.chart.R.id.lay_progress)
    View mProgressLay;
    @BindView(evlavo.android.palmfund.R.id.notice_container)
    LinearLayout mNoticeContainer;

    private NoticeAdapter adapter;
    private GkxxListProto.GkxxList noticeList;
    private SimuNewsOptionsProto.SimuNewsOptionsProtoInfo simuNewsInfo;
    private String infoId;
    private boolean isSimu;
    private FundTypeManager.FundType noticeType;
    /**
     * Only the non-simu notice request uses these paging values; it asks for page 1 with 25
     * entries, of which only five are shown.
     */
    private int pageIndex = 1;
    private int pageSize = 25;

    @Override
    protected int getLayoutId() {
        return evlavo.android.palmfund.R.layout.frag_fund_notice;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, SysUtils
                .getHeight(getActivity()) - SysUtils.getStatusBarHeight(getActivity()) - DensityUtils.dip2px(88.0F));
        mEmpty.setLayoutParams(params);
        mNoticeContainer.setLayoutParams(params);
    }

    /**
     * Showing the progress also hides the empty text so the two never appear together; the
     * visibility checks skip updates that would change nothing.
     */
    protected void showProgress(boolean isShow) {
        if (isShow) {
            if (mProgressLay.getVisibility() != View.VISIBLE) {
                mProgressLay.setVisibility(View.VISIBLE);
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            if (mProgressLay.getVisibility() == View.VISIBLE) {
                mProgressLay.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        noticeType = (FundTypeManager.FundType) savedInstanceState.getParcelable("IT_TYPE");
        if (noticeType != null) {
            // Without an IT_TYPE value, isSimu stays false and the notice request is used.
            isSimu = noticeType.isSimu();
        }

        infoId = savedInstanceState.getString("IT_ID");

        // The adapter is created once with no items and then reused; setItems replaces its content
        // on each result.
        if (adapter == null) {
            adapter = new NoticeAdapter(getActivity(), null, isSimu);
        }

        showProgress(true);
        if (!isSimu) {
            FundArchiveRequest.getNoticeList(infoId, pageIndex + "", pageSize + "").execute(REQ_NOTICE_LIST, this);
        } else {
            // Simu news is fetched for the same id with the fixed flag "Y".
            SimuManagerRequest.getSimuNews(infoId, "Y").execute(REQ_SIMU_NEWS, this);
        }
    }

    @Override
    public void onRequestResult(ResponseData<ResponseBean> res) {
        // The progress view is hidden for either reply before the code checks the handle type.
        showProgress(false);
        int type = res.mReqOpt.getHandleType();
        if (type == REQ_NOTICE_LIST) {
            if (res.isSuccess() && res.mData != null) {
                // Kept in a field so the footer can pass on the full response.
                noticeList = (GkxxListProto.GkxxList) res.mData;
                if (noticeList != null) {
                    List<GkxxListProto.GkxxDetail> gkxxDetailList = noticeList.getGkArrayList();
                    showNotices(gkxxDetailList);
                }
            } else {
                // A failed reply, or one with no body, shows the empty text and an error tip built
                // from res.mErr.
                mEmpty.setVisibility(View.VISIBLE);
                ErrorTips.show(res.mErr, true);
            }
        }
        if (type == REQ_SIMU_NEWS) {
            if (res.isSuccess() && res.mData != null) {
                simuNewsInfo = (SimuNewsOptionsProto.SimuNewsOptionsProtoInfo) res.mData;
                if (simuNewsInfo != null) {
                    List<SimuNewsOptionsProto.SimuNewsOptionsProtoItem> gkxxDetailList = simuNewsInfo.getDataArrayList();
                    showSimuNews(gkxxDetailList);
                }
            } else {
                mEmpty.setVisibility(View.VISIBLE);
                ErrorTips.show(res.mErr, true);
            }
        }
    }

    private void showNotices(List<GkxxListProto.GkxxDetail> noticeList) {
        // Caps the rows at five: 25 returned entries give len 5, 3 entries give 3, and a null list
        // gives 0 and shows the empty text.
        int len = noticeList == null ? 0 : Math.min(noticeList.size(), 5);
        if (len == 0) {
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            mEmpty.setVisibility(View.GONE);
            List<NoticeItem> items = new ArrayList<>();
            for (int i = 0; i < len; ++i) {
                GkxxListProto.GkxxDetail detail = noticeList.get(i);
                // Notice entries have no type, so an empty string fills the first slot of
                // NoticeItem; the last two slots are the record key and the url.
                items.add(new NoticeItem("", detail.getGgbt(), detail.getGgrq(), detail.getJlzj(), detail.getUrl()));
            }
            adapter.setItems(items, true);
            refreshNoticeViews();
        }
    }

    private void refreshNoticeViews() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
        mNoticeContainer.setLayoutParams(params);
        mNoticeContainer.removeAllViews();
        for (int i = 0; i < adapter.getCount(); ++i) {
            // Copied into a final local so each click listener keeps its own row index.
            final int index = i;
            View v = adapter.getView(index, null, null);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        NoticeItem item = (NoticeItem) adapter.getItem(index);
                        // The detail page gets the item's url joined to AppConfig.getHost() by
                        // UrlUtils.buildUrl, and its title depends on whether this is simu news.
                        ActivityLauncher.launch(FragFundNotice.this, AtyEmpty.class,
                                FragWebView.class.getName(), ActivityLauncher.buildArgs(isSimu ? "资讯研报" :
                                        "公告详情", "IT_ID", item.getId(), "IT_URL", UrlUtils
                                        .buildUrl(AppConfig.getHost(), item.getUrl())), 0);
                    } catch (Exception e) {
                        // If reading the item or launching the page fails, the error is printed
                        // and the click has no effect.
                        e.printStackTrace();
                    }

                }
            });
            mNoticeContainer.addView(v);
        }

        View footView = LayoutInflater.from(getActivity()).inflate(com.evlavo.fund.chart.R.layout.frag_notice_article_foot_layout, null);
        mNoticeContainer.addView(footView);
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isSimu) {
                    // The footer does nothing until the matching response has been stored.
                    if (noticeList != null) {
                        Bundle bundle = ActivityLauncher.buildArgs("基金公告", "IT_FROM", infoId, "IT_TYPE", false);
                        // The full response is placed in ShareStore under KEY_NOTICE_OR_ARTICLE
                        // before the launch, with IT_TYPE false here for notices and true in the
                        // simu branch.
                        ShareStore.put("KEY_NOTICE_OR_ARTICLE", noticeList);
                        ActivityLauncher.launch(FragFundNotice.this, AtyEmpty.class,
                                FragAllNoticeAndArticle.class.getName(), bundle, 0);
                    }
                } else {
                    if (simuNewsInfo != null) {
                        Bundle bundle = ActivityLauncher.buildArgs("资讯研报", "IT_FROM", infoId, "IT_TYPE",true);
                        ShareStore.put("KEY_NOTICE_OR_ARTICLE", simuNewsInfo);
                        ActivityLauncher.launch(FragFundNotice.this, AtyEmpty.class,
                                FragAllNoticeAndArticle.class.getName(), bundle, 0);
                    }
                }
            }
        });
        // Requests a redraw after the rows and the footer have been replaced.
        mNoticeContainer.invalidate();
    }

    private void showSimuNews(List<SimuNewsOptionsProto.SimuNewsOptionsProtoItem> simuNews) {
        int len = simuNews == null ? 0 : Math.min(simuNews.size(), 5);
        if (len == 0) {
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            mEmpty.setVisibility(View.GONE);
            List<NoticeItem> items = new ArrayList<>();
            for (int i = 0; i < len; ++i) {
                SimuNewsOptionsProto.SimuNewsOptionsProtoItem detail = simuNews.get(i);
                // Simu items supply a real type along with the title, publish time, id and url.
                items.add(new NoticeItem(detail.getType(), detail.getTitle(), detail.getPublishTime(), detail.getId
                        (), detail.getUrl()));
            }
            adapter.setItems(items, true);
            refreshNoticeViews();
        }
    }

}
