/*
 * Shows up to six items of content related to a fund inside the fund details page. initData reads
 * the fund code from the "IT_ENTITY" entity and requests one page of seven items; onReqNetFinished
 * shows either the empty view or the rows built by bindNewest. Each row opens its item. A seventh
 * item adds a "more" link that opens FragSmArticleList with the same fund code. When rows have
 * been bound, an event is posted on a bus key.
 */
package com.evlavo.fund.simu.archive.relative;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.component.widgets.CustomViewPager;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.common.information.InfoHelper;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.archive.FragSmDetailsChild;
import com.evlavo.fund.simu.headline.adp.SmHeadNewestAdapter;
import com.evlavo.fund.simu.entity.SmDetailsEntity;
import com.evlavo.fund.simu.entity.SmHeadNewest;
import com.evlavo.fund.simu.entity.SmHeadNewestItem;
import com.evlavo.fund.simu.headline.HeadlineNavigator;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

public class FragSmFundArticle extends FragSmDetailsChild implements IReqNetFinished {
    private static final int HANDLE_TYPE_LIST = 1;

    @BindView(R.id.rl_empty)
    View mEmptyRl;
    @BindView(R.id.lay_progress)
    View mProgressLay;
    @BindView(R.id.ll_container)
    LinearLayout mContainerLl;

    /**
     * Set through setViewPager before initView runs; initView gives it this fragment's content
     * view for position 1.
     */
    private CustomViewPager pager;
    private SmHeadNewestAdapter adapter;

    private String fundCode;

    public void setViewPager(CustomViewPager pager) {
        this.pager = pager;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_fund_article;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        if (pager != null) {
            pager.setObjectForPosition(contentView, 1);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            SmDetailsEntity detailsEntity = savedInstanceState.getParcelable("IT_ENTITY");
            // Without an entity no request is sent, so the progress view is not shown and no
            // adapter is created.
            if (detailsEntity == null) {
                return;
            }
            fundCode = detailsEntity.getJjdm();
            // The page size of seven is one more than the six rows shown, so a seventh item tells
            // bindNewest to add the "more" link.
            SimuRequests.getRelatedContent(fundCode, null, "1", "7", HANDLE_TYPE_LIST, this);
        }
        ViewUtils.setVisibilityIfChanged(mProgressLay, View.VISIBLE);
        adapter = new SmHeadNewestAdapter(getActivity(), null);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        if (getActivity() == null) {
            return;
        }
        if (result.mReqOpt.getHandleType() == HANDLE_TYPE_LIST) {
            // The progress view is hidden for every list response; a failure or null body shows
            // the empty view.
            ViewUtils.setVisibilityIfChanged(mProgressLay, View.GONE);
            if (result.isSuccess() && result.mData != null) {
                bindNewest((SmHeadNewest) result.mData);
            } else {
                ViewUtils.setVisibilityIfChanged(mEmptyRl, View.VISIBLE);
                ViewUtils.setVisibilityIfChanged(mContainerLl, View.GONE);
            }
        }
    }

    /**
     * The adapter only builds row views through getView with a null parent; the rows are added
     * straight to the LinearLayout, not to a list view.
     */
    private void bindNewest(SmHeadNewest data) {
        List<SmHeadNewestItem> list = data.getDataList();
        if (list == null || list.isEmpty()) {
            ViewUtils.setVisibilityIfChanged(mEmptyRl, View.VISIBLE);
            ViewUtils.setVisibilityIfChanged(mContainerLl, View.GONE);
            return;
        }
        ViewUtils.setVisibilityIfChanged(mEmptyRl, View.GONE);
        ViewUtils.setVisibilityIfChanged(mContainerLl, View.VISIBLE);
        ViewUtils.setVisibilityIfChanged(mContainerLl, View.VISIBLE);
        adapter.setItems(list, true);
        mContainerLl.removeAllViews();
        // Example: with seven items count is 6, rows 0 to 5 are added, and at i == 5 the list size
        // 7 adds the "more" link; with four items only four rows are added and there is no link.
        int count = list.size() > 6 ? 6 : list.size();
        for (int i = 0; i < count; i++) {
            View convertView = adapter.getView(i, null, null);
            convertView.setTag(list.get(i));
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openArticle(v);
                }
            });
            mContainerLl.addView(convertView);

            // The "more" link appears only when the 6th row is added and a 7th item exists, that
            // is, when there are more than 6 items.
            if (i == 5 && list.size() > 6) {// "查看更多"
                View moreView = LayoutInflater.from(getActivity()).inflate(R.layout.item_sm_more, null);
                TextView textView = moreView.findViewById(R.id.tv_more);
                textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                textView.setBackgroundResource(R.drawable.fd_bg_item_bottom);
                textView.setText("查看更多");
                mContainerLl.addView(moreView);
                moreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // fundCode becomes "IT_FROM", which FragSmArticleList reads in initData as
                        // the id of its related list.
                        Bundle bundle = BundleBuilder.build("人物观点", "IT_FROM", fundCode);
                        RouterHelper.navigateForResult(FragSmFundArticle.this, "/sm/FragSmArticleList", bundle, 0);
                    }
                });
                break;
            }
        }
        // Posted only after rows were bound; the empty and failure paths return without posting.
        EventBus.getInstance().with("BUS_KEY_SIMU_DETAILS_TAB").postValue(true);
    }

    private void openArticle(View v) {
        // The tag is the item stored on the row when it was built in bindNewest.
        SmHeadNewestItem item = (SmHeadNewestItem) v.getTag();
        HeadlineNavigator.INSTANCE.openItem(getActivity(), item);
        InfoHelper.recordAnalysis(item.getId(), item.getSourceType());
    }
}
