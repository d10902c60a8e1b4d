/*
 * Builds the business-school home screen from one index request: a banner carousel, a grid of
 * topic entries, a bottom image link and a list of newest articles. initView hides the banner,
 * topic and article-title sections. initData attaches the article adapter, shows a loading message
 * and sends the request. onReqNetFinished reveals those sections and hands the reply to
 * bindIndexData, or shows the empty-article view on failure. onResume and onPause drive the
 * banner's auto-play, and tapping an article logs a statistic and opens its link in a web page.
 */
package com.evlavo.fund.common.hbschool;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.widget.MoreItemLayout;
import com.evlavo.fund.base.widget.banner.AbsBannerImgAdp;
import com.evlavo.fund.base.widget.banner.HbBannerLayout;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.fund.common.R;
import com.evlavo.fund.common.proto.BusiCollegeArticleProto.BusiCollegeArticleProtoInfo;
import com.evlavo.fund.common.proto.BusiCollegeIndexProto;
import com.evlavo.fund.common.proto.BusiCollegeIndexProto.BusiBanner;
import com.evlavo.fund.common.proto.BusiCollegeIndexProto.BusiCollegeIndexProtoInfo;
import com.evlavo.fund.common.proto.BusiCollegeIndexProto.BusiTopic;
import com.evlavo.fund.common.widget.HbFunctionLayout;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:商学院
 */
public class FragHbNewCollegeHome extends AbsHbFrag implements AdapterView.OnItemClickListener
        , IReqNetFinished {

    //首页
    private static final int REQ_INDEX_HOME = 1;
    private static final int REQ_ARTICLE_LIST = 2;

    @BindView(R.id.lay_school_adv)
    HbBannerLayout mBannerAdvLayout;
    @BindView(R.id.lay_school_func)
    HbFunctionLayout mFuncLayout;
    @BindView(R.id.iv_shcool_talk)
    ImageView mIvSchoolTalk;
    @BindView(R.id.lay_college_artic_title)
    LinearLayout mLayArticTitle;
    @BindView(R.id.lay_sch_art)
    LinearLayout mLaySchArt;
    @BindView(R.id.lv_sch_art)
    MoreItemLayout mLvArt;
    @BindView(R.id.lay_no_art)
    View noArtView;

    /**
     * Link opened by the bottom image; set from the index reply in bindIndexData.
     */
    private String treasureLink;

    /**
     * Last successful index reply, kept after bindIndexData has used it.
     */
    private BusiCollegeIndexProtoInfo indexInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_school_home_layout;
    }

    @Override
    protected void initView(View contentView, Bundle params) {
        // Stays hidden until bindIndexData finds a bottom image URL.
        mIvSchoolTalk.setVisibility(View.GONE);
        setSubmitEnabled3(false);
        mBannerAdvLayout.setFocusable(true);
        mFuncLayout.setFocusable(true);
        // Starts with the single-row height; bindIndexData switches to the taller one when more
        // than four usable topics remain.
        adjustFuncLayoutHeight(true);

    }

    /**
     * The inner pager is always 88dp, while the outer layout is 93dp for one row of topics and
     * 103dp for two. invalidate and requestLayout make the changed heights apply on the next
     * layout pass.
     */
    private void adjustFuncLayoutHeight(boolean isSingleRow) {
        mFuncLayout.getCurrentViewPager().getLayoutParams().height = DensityUtils.dip2pxInt(88);
        mFuncLayout.getCurrentViewPager().invalidate();
        mFuncLayout.getCurrentViewPager().requestLayout();
        mFuncLayout.getLayoutParams().height = DensityUtils.dip2pxInt(isSingleRow ? 93 : 103);
        mFuncLayout.invalidate();
        mFuncLayout.requestLayout();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The adapter starts with no data; bindIndexData later hands the articles to mLvArt
        // through setMeasureData.
        ArticleAdapter adapter = new ArticleAdapter(getActivity(), null);
        mLvArt.setListAdapter(adapter).setItemClickListener(this);
        mLvArt.getListView().setFocusable(false);
        showLoadingMsg("正在请求...", false, false);
        // The reply comes back through onReqNetFinished with handle type REQ_INDEX_HOME.
        CommonRequests.getBusiCollegeIndex(REQ_INDEX_HOME, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != mBannerAdvLayout) {
            // Auto-play is given 5000 while the page is resumed and 0 while it is paused. The null
            // check covers calls made before the views are bound or after they are cleared.
            mBannerAdvLayout.startAutoPlay(5000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mBannerAdvLayout) {
            mBannerAdvLayout.startAutoPlay(0);
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Replies arriving after the fragment has left its activity are dropped before any view is
        // touched.
        if (getActivity() == null) {
            return;
        }
        if (REQ_INDEX_HOME == result.mReqOpt.getHandleType()) {
            if (result.isSuccess() && result.mData != null) {
                // The banner, topic and article-title sections become visible before binding, and
                // bindIndexData may hide the banner or the topics again when they have no usable
                // items.
                setSubmitEnabled3(true);
                indexInfo = (BusiCollegeIndexProto.BusiCollegeIndexProtoInfo) result.mData;
                bindIndexData(indexInfo);
            } else {
                // On failure only the empty-article view is shown; the other sections stay hidden
                // from initView.
                setNoArticleVisible(false);
                HandleErrorMgr.handTradeErr(result.mErr, false);
            }
        }

        // Runs for every reply that reaches this point, whatever its handle type.
        showLoadingDialog(null, 0);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        switch (v.getId()) {
            case R.id.iv_shcool_talk:
                // treasureLink comes from the index reply, and the image is shown only when the
                // reply carries an image URL.
                PushHelper.showWithType(getActivity(), "奇葩说", treasureLink, "", true);
                break;
        }
        return super.onXmlBtClick(v);
    }

    /**
     * One switch for the three sections that wait on the index reply.
     */
    private void setSubmitEnabled3(boolean isSubmit) {
        mBannerAdvLayout.setVisibility(isSubmit ? View.VISIBLE : View.GONE);
        mFuncLayout.setVisibility(isSubmit ? View.VISIBLE : View.GONE);
        mLayArticTitle.setVisibility(isSubmit ? View.VISIBLE : View.GONE);
    }

    /**
     * Each section is filled independently from the reply, and an empty section is hidden rather
     * than left blank. A null reply shows only the empty-article view.
     */
    private void bindIndexData(BusiCollegeIndexProtoInfo indexInfo) {
        if (null == indexInfo) {
            setNoArticleVisible(false);
            return;
        }
        treasureLink = indexInfo.getTreasureLink();
        //广告
        List<BusiBanner> bannerList = new ArrayList<>();
        BusiBanner busiBanner;
        for (int i = 0; i < indexInfo.getBannerArrayCount(); i++) {
            busiBanner = indexInfo.getBannerArray(i);
            String nominalImg = busiBanner.getUrlImage();
            String linkUrl = busiBanner.getUrlLink();
            // Banners missing either an image or a link are skipped, and at most four are kept.
            // For example, six banners with one lacking a link leave five, and the first four are
            // shown.
            if (StringUtils.isEmpty(nominalImg) || StringUtils.isEmpty(linkUrl)) {
                continue;
            }
            bannerList.add(busiBanner);
        }
        if (bannerList.size() > 4) {
            bannerList = bannerList.subList(0, 4);
        }
        if (bannerList.size() == 0) {
            mBannerAdvLayout.setVisibility(View.GONE);
        } else {
            if (null == mBannerAdvLayout) {
                return;
            }
            mBannerAdvLayout.setAdapter(new AbsBannerImgAdp<BusiBanner>(getActivity(), bannerList,
                    mBannerAdvLayout.getViewPage(), false, true, 30) {
                @Override
                public BannerItem getBannerInfo(BusiBanner t) {
                    // Each banner shows its image and opens its link; the third BannerItem
                    // argument is left null.
                    return new BannerItem(t.getUrlImage(), t.getUrlLink(), null);
                }
            }, bannerList.size());
            // Auto-play is started here, so it runs without waiting for the next onResume.
            mBannerAdvLayout.startAutoPlay(5000);
        }


        //功能
        List<BusiTopic> topicList = indexInfo.getTopicArrayList();
        // The empty check uses the raw list; topics without an image URL are dropped only
        // afterwards.
        if (topicList.size() == 0) {
            mFuncLayout.setVisibility(View.GONE);
        } else {
            //过滤图片有问题的
            List<BusiTopic> filterTopics = new ArrayList<>();
            int imgSize = topicList.size();
            for (int i = 0; i < imgSize; i++) {
                boolean validate = !StringUtils.isEmpty(topicList.get(i).getUrlImage());
                if (validate) {
                    filterTopics.add(topicList.get(i));
                }
            }
            //不足8个时设置负的页间距
            int childTopicSize = filterTopics.size();
            if (childTopicSize < 8) {
                // Fewer than eight usable topics pull the pages together with a negative margin of
                // a quarter of the screen width for each missing topic. For example, a width of
                // 1080 with 5 topics gives 1080 × 3 / 4 = 810, so the margin is -810.
                int negatHeight = SysUtils.getWidth(getActivity()) * (8 - childTopicSize) / 4;
                mFuncLayout.getCurrentViewPager().setPageMargin(-negatHeight);
            }
            // More than four topics need the two-row height.
            if (childTopicSize > 4) {
                adjustFuncLayoutHeight(false);
            }
            // The page adapter receives the whole serialized index reply under "IT_FROM"; only the
            // column count comes from the filtered list.
            int pageCount = countTopicColumns(filterTopics);
            mFuncLayout.setPageAdapter(new AdpCollegeFuncPage(getChildFragmentManager()
                    , BundleBuilder.buildArgs("", "IT_FROM", indexInfo.toByteArray()), pageCount), pageCount);
        }

        //底部
        if (StringUtils.isEmpty(indexInfo.getTreasureImage())) {
            mIvSchoolTalk.setVisibility(View.GONE);
        } else {
            mIvSchoolTalk.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(indexInfo.getTreasureImage(), mIvSchoolTalk);
        }
        //最新文章
        if (indexInfo.getNewestArticleArrayCount() > 0) {
            List<BusiCollegeArticleProtoInfo> bArticles = new ArrayList<>();
            for (int i = 0; i < indexInfo.getNewestArticleArrayCount(); i++) {
                BusiCollegeArticleProtoInfo article = indexInfo.getNewestArticleArray(i);
                if (StringUtils.isEmpty(article.getUrlLink())) {
                    continue;
                }
                bArticles.add(article);
            }
            setNoArticleVisible(true);
            mLvArt.setMeasureData(bArticles);
        } else {
            setNoArticleVisible(false);
        }
    }

    /**
     * Four or fewer topics give 1 and more give 2; for example, 6 topics give 2.
     */
    private int countTopicColumns(List<BusiTopic> topicList) {
        return topicList.size() <= 4 ? 1 : 2;
    }

    /**
     * true shows the article list and hides the empty view; false does the reverse.
     */
    private void setNoArticleVisible(boolean isArticles) {
        ViewUtils.setVisibility(mLaySchArt, isArticles ? View.VISIBLE : View.GONE);
        ViewUtils.setVisibility(noArtView, isArticles ? View.GONE : View.VISIBLE);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every row holds a BusiCollegeArticleProtoInfo with a non-empty link, since bindIndexData
        // dropped the rest.
        BusiCollegeArticleProtoInfo article = (BusiCollegeArticleProtoInfo) parent.getItemAtPosition(position);
        // The statistic request passes this fragment as its listener. The web page opens without
        // waiting for it, with the topic name as title and the link under "IT_URL".
        CommonRequests.analyseStatistic(article.getId(), "2", "8", 2, this);
        RouterHelper.launchFrag(this, "/web/FragWebView", BundleBuilder.buildArgs(article.getTopicName(), "IT_URL", article.getUrlLink()));
    }
}
