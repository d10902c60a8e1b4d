/*
 * Shows up to five notices for one fund, and links to each notice's detail page and to a page with
 * the full list. initArgs reads the fund id, shows the progress view, creates the adapter and
 * requests page 1. onReqNetFinished hides the progress view and hands the parsed list to
 * showNotices. showNotices converts at most five rows into the adapter, and initJoinPoints
 * rebuilds the container's rows plus a footer. The adapter must exist before a response arrives;
 * initArgs creates it before sending the request.
 */
package com.evlavo.fund.archive.article;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.DataRequester;
import com.evlavo.fund.R;
import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.common.proto.GkxxListProto.GkxxDetail;
import com.evlavo.fund.common.proto.GkxxListProto.GkxxList;
import com.evlavo.fund.core.DataCache;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.logupload.callback.NetCallback;
import com.evlavo.lib.net.error.ErrorTips;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.lib.net.UrlUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.SysUtils;

import html5.FragWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * 基金公告
 */
public class FragFundNotice extends AbsHbFrag implements IReqNetFinished {

    private static final int DEFAULT_PAGE_INDEX = 1;
    @BindView(R.id.empty)
    TextView mEmpty;
    @BindView(R.id.lay_progress)
    View mProgressLay;
    @BindView(R.id.notice_container)
    LinearLayout mNoticeContainer;

    private NoticeAdapter adapter;

    /**
     * Holds the whole parsed response, not only the shown rows, so the footer click can pass the
     * full list on.
     */
    private GkxxList noticeList;

    private String sourceId;
    /**
     * Nothing in this class changes pageIndex, so each request asks for page 1 with 25 items.
     */
    private int pageIndex = DEFAULT_PAGE_INDEX;

    private int pageSize = 25;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_fund_notice;
    }

    @Override
    protected void initViews(View inflatedView, Bundle savedInstanceState) {
        // Gives the empty text and the container the same fixed height: screen height minus status
        // bar height minus dip2px(88). For example, with 1920, 72 and 264 the height is 1584 px.
        // initJoinPoints switches the container back to wrap_content once rows exist.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SysUtils.getHeight(getActivity()) - SysUtils.getStatusBarHeight(getActivity()) - DensityUtils.dip2px(88));
        mEmpty.setLayoutParams(params);
        mNoticeContainer.setLayoutParams(params);
    }

    /**
     * When loading starts, the empty text is hidden only if progress was not already visible. When
     * loading ends, only progress is hidden, and the caller decides about the empty text.
     */
    protected void getExceptionLayout(boolean isLoading) {
        if (isLoading) {
            if (mProgressLay.getVisibility() != View.VISIBLE) {
                mProgressLay.setVisibility(View.VISIBLE);
                mEmpty.setVisibility(View.GONE);
            }
        }
        else {
            if (mProgressLay.getVisibility() == View.VISIBLE) {
                mProgressLay.setVisibility(View.GONE);
            }
        }
    }

    // the page reads its arguments once its views exist (it shows its progress view there)
    @Override
    protected void initArgs(Bundle monitor) {
        sourceId = monitor.getString("IT_ID");
        if (adapter == null) {
            adapter = new NoticeAdapter(getActivity(), null);
        }
        getExceptionLayout(true);
        // Page index and size are sent as strings; the 1 passed here is the value onReqNetFinished
        // checks the handle type against.
        DataRequester.reqFundNotices(sourceId, pageIndex + "", pageSize + "", 1, new NetCallback(this, this));
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> request) {
        getExceptionLayout(false);
        if (request.mReqOpt.getHandleType() == 1) {
            if (request.isSuccess() && null != request.mData) {
                noticeList = (GkxxList) request.mData;
                showNotices(noticeList.getGkArrayList());
            }
            else {
                // On failure or an empty payload, the empty text is shown and ErrorTips reports
                // the error; rows from an earlier load stay in the container.
                mEmpty.setVisibility(View.VISIBLE);
                ErrorTips.showError(request.mErr, true);
            }
        }
    }

    private void showNotices(List<GkxxDetail> result) {
        int size;
        if (result == null) {
            size = 0;
        }
        else {
            // 最多展示5条
            size = Math.min(result.size(), 5);
        }
        // A null or empty list shows only the empty text; with 12 details, size is 5 and indices 0
        // to 4 are converted.
        if (size == 0) {
            mEmpty.setVisibility(View.VISIBLE);
        }
        else {
            mEmpty.setVisibility(View.GONE);
            List<NoticeItem> list = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                GkxxDetail detail = result.get(i);
                // The first value is always an empty string; the click handler later reads getId
                // and getUrl from the item.
                list.add(new NoticeItem("", detail.getGgbt(), detail.getGgrq(), detail.getJlzj(), detail.getUrl()));
            }
            adapter.setItems(list, true);
            initJoinPoints();
        }
    }

    /**
     * Rebuilds the container from scratch: wrap_content height, old rows removed, one view per
     * adapter item built without a recycled view or parent, then the footer.
     */
    private void initJoinPoints() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
        mNoticeContainer.setLayoutParams(params);
        mNoticeContainer.removeAllViews();
        for (int position = 0; position < adapter.getCount(); position++) {
            View convertView = adapter.getView(position, null, null);
            final int index = position;
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens 公告详情 in AtyEmpty hosting FragWebView, with a URL built from
                    // ApiConfig's base URL and the item's path; any exception is printed and
                    // nothing else happens.
                    try {
                        NoticeItem item = (NoticeItem) adapter.getItem(index);
                        Bundle bd = ActivityLauncher.createBundle("公告详情", "IT_ID", item.getId(), "IT_URL", UrlUtils.buildUrl(ApiConfig.getBaseUrl(), item.getUrl()));
                        ActivityLauncher.launch(FragFundNotice.this, AtyEmpty.class, FragWebView.class.getName(), bd, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            mNoticeContainer.addView(convertView);
        }
        View footView = LayoutInflater.from(getActivity()).inflate(R.layout.frag_notice_article_foot_layout, null);
        mNoticeContainer.addView(footView);
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list goes through DataCache under KEY_NOTICE_OR_ARTICLE, not through the
                // bundle, which carries only the fund id and IT_TYPE false.
                if (null != noticeList) {
                    Bundle params = ActivityLauncher.createBundle("基金公告", "IT_FROM", sourceId, "IT_TYPE", false);
                    DataCache.put("KEY_NOTICE_OR_ARTICLE", noticeList);
                    ActivityLauncher.launch(FragFundNotice.this, AtyEmpty.class, FragAllNoticeAndArticle.class.getName(), params, 0);
                }
            }
        });
        mNoticeContainer.invalidate();
    }
}
