/*
 * Shows one author's column: a header with avatar, name and description, and the author's articles
 * below it. initData reads the column id from the IT_ID argument and asks for the column;
 * onRefresh asks again with the same id. onReqNetFinished fills the header and replaces the rows,
 * or shows an empty or network-error view when no rows are shown yet. Tapping an article opens its
 * URL in the web page route and records the visit.
 */
package com.evlavo.fund.common.information;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.fund.common.R;
import com.evlavo.fund.common.information.adapter.FundInfoListAdapter;
import com.evlavo.fund.common.proto.AuthorColumnListProto;
import com.evlavo.fund.common.proto.FundNewsInfoProto;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.entity.FundInfoItem;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * <p>描述:专栏页面</p>
 */
public class FragInfoSpecialColumn extends FragNewHbList implements AdapterView.OnItemClickListener, IReqNetFinished {


    /**
     * Handle type sent with the request and checked in the response, so results of other types are
     * skipped.
     */
    public static final int columnReqType = 1;
    private FundInfoListAdapter adapter;

    /**
     * Set once from the arguments in initData; onRefresh sends whatever it holds, null if no
     * bundle was given.
     */
    private String columnId;
    private TextView authorNameView;
    private TextView authorDescView;
    private ImageView avatarView;


    @Override
    protected void initData(Bundle b) {
        initRefreshMode();
        View header = createHeaderView();

        adapter = new FundInfoListAdapter(getActivity(), null);
        // Rows hide the author because the header already shows it.
        adapter.setHideAuthor(true);
        // Added with null data and as not selectable, so a tap on it yields no FundInfoItem.
        listView.addHeaderView(header, null, false);
        listView.setAdapter(adapter);
        listView.setDivider(null);

        // Without a bundle or an id no first request is made and the list stays empty.
        if (b != null) {
            columnId = b.getString("IT_ID");
            if (!TextUtils.isEmpty(columnId)) {
                // Called with true before the request and with false once the response for this
                // type arrives.
                getExceptionLayout(true);
                requestColumn(columnReqType, columnId);
            }
        }
    }


    @Override
    public void loadData() {
        // The column is asked for in initData, once its id is read.
    }

    public void initRefreshMode() {
        setRefreshMode(true, false);
    }

    private View createHeaderView() {
        LayoutInflater inflator = LayoutInflater.from(getActivity());
        ViewGroup header = (ViewGroup) inflator.inflate(R.layout.lay_zhuan_lan_header, null);
        avatarView = (ImageView) header.findViewById(R.id.iv_special_column_avatar);
        authorNameView = (TextView) header.findViewById(R.id.tv_special_column_author);
        authorDescView = (TextView) header.findViewById(R.id.tv_special_column_des);

        return header;
    }

    @Override
    public void onRefresh() {
        // The base class runs first, then the column is asked for again with the stored id.
        super.onRefresh();
        requestColumn(columnReqType, columnId);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object article = parent.getItemAtPosition(position);
        // The instanceof check also rejects null, which is what the header position returns.
        if (article == null || !(article instanceof FundInfoItem)) {
            return;
        }
        FundInfoItem item = (FundInfoItem) article;
        if (item == null || StringUtils.isEmpty(item.getItemUrl())) {
            return;
        }

        //跳转web页面
        Bundle b = BundleBuilder.build("资讯正文", "IT_URL", item.getItemUrl());
        RouterHelper.launchFrag(this, "/web/FragWebView", b);
        InfoHelper.recordAnalysis(item.getItemId(), item.getSourceType());
    }


    private void requestColumn(int type, String columnId) {
        if (type == columnReqType) {
            CommonRequests.getAuthorColumnList(columnId, type, this);
        }

    }


    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> ret) {
        int reqType = ret.mReqOpt.getHandleType();
        if (reqType == columnReqType) {
            // Runs for success and failure alike, so the refresh spinner stops either way.
            getExceptionLayout(false);
            refreshLayout.finishRefresh();
            if (ret.isSuccess()) {
                AuthorColumnListProto.AuthorColumnList entityInfo = (AuthorColumnListProto.AuthorColumnList) ret.mData;
                if (entityInfo != null) {
                    FundNewsInfoProto.FundNewsAuthorInfo authorInfo = entityInfo.getAuthorInfo();
                    if (authorInfo != null) {
                        // Header views are updated only when the response carries author info;
                        // otherwise the previous values stay.
                        ImageLoader.display(authorInfo.getAuthorPic(), avatarView, ImageLoader.DEFAULT_OPTIONS);
                        authorNameView.setText(authorInfo.getAuthorName());
                        authorDescView.setText(authorInfo.getAuthorInfo());
                    }
                    // Rows are replaced only when conversion gives at least one article; an empty
                    // list keeps the rows already shown.
                    List<FundInfoItem> articleList = InfoHelper.convertArticles(entityInfo.getNewsArrayList());
                    if (articleList != null && articleList.size() > 0) {
                        adapter.setItems(articleList, false);
                    }

                } else {
                    // With rows already shown, null data is only logged; the empty notice appears
                    // only over an empty list.
                    if (adapter.getCount() == 0) {
                        showEmptyLayout(true, false, true, false, false);
                        showEmptyInfo(0, getString(com.evlavo.fund.base.R.string.empty_no_data_style2), "");
                    }
                    AppLog.logTagged(TAG, "请求失败~");
                }
            } else {
                // The network-error view with retry likewise appears only when no rows are shown.
                if (adapter.getCount() == 0) {
                    showEmptyLayout(true, true, true, false, true);
                    exceptionEmptyView.getmTitle().setText(getString(com.evlavo.fund.base.R.string.net_error));
                    exceptionEmptyView.setmRetryCallBack(new CommonExceptionEmptyView.RetryCallBack() {
                        @Override
                        public void onRetry() {
                            // Retry starts the refresh layout's automatic refresh rather than
                            // calling requestColumn directly.
                            refreshLayout.autoRefresh();
                        }
                    });
                }
                AppLog.logTagged(TAG, "请求失败~");

            }
        }
    }

}
