package com.evlavo.fund.common.information;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.fund.common.entity.NewsItem;
import com.evlavo.fund.common.entity.UserCollectionStatus;
import com.evlavo.fund.common.proto.FundNewsInfoProto;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.entity.proto.CommonProtos;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.UrlUtils;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.CollectionBean;
import com.evlavo.fund.user.entity.FundInfoItem;
import com.evlavo.fund.user.entity.FundNewsAuthorInfo;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯-通用处理助手类
 */
public class InfoHelper {
    public static final int TYPE_NEWS = 1;//资讯
    public static final int TYPE_OPINION = 2;//观点
    public static final int TYPE_ISSUE = 3;
    public static final int TYPE_INTERVIEW = 4;//专访
    public static final int TYPE_NEWS_BASIC = 5;
    private static final String TAG = "InfoHelper";
    private static final String BASE_URL = "https://data.fundsite.example/hws";

    public static FundInfoItem toFundInfoItem(NewsItem item) {
        if (item == null) {
            return null;
        }

        FundInfoItem fundInfoItem = new FundInfoItem();
        fundInfoItem.setTitle(item.getTitle());
        fundInfoItem.setSummary(item.getLabel());
        fundInfoItem.setPostTime(formatPostTime(item));
        fundInfoItem.setItemId(String.valueOf(item.getId()));
        fundInfoItem.setSourceType(buildSourceType(item));
        fundInfoItem.setFromBack(true);
        String fundUrl = null;
        try {
            fundUrl = buildDetailUrl(String.valueOf(item.getId()), Integer.parseInt(fundInfoItem.getSourceType()));
        } catch (Exception e) {
            Log.d(TAG, "conversionToNewData() exception-->" + e.getMessage());
        }
        if (StringUtils.isEmpty(fundUrl)) return null;
        fundInfoItem.setItemUrl(fundUrl);
        return fundInfoItem;
    }

    private static String buildSourceType(NewsItem item) {
        return item.getNewsType() + 1 + "";
    }

    private static String formatPostTime(NewsItem item) {
        try {
            return DateUtils.formatDate(item.getPublishTime(), "yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 详情页区分类型后，请求到的url需要区分类型
     *
     * @param bean 从服务端获取的数据
     * @return {@link #TYPE_NEWS ...}
     */
    public static int resolveTypeCode(FundInfoItem bean) {
        int type = 0;
        if (null == bean) {
            return type;
        }
        String sourceType = bean.getSourceType();
        if ("2".equals(sourceType)) {
            type = TYPE_OPINION;
        } else {
            if ("1".equals(sourceType) && "611".equals(bean.getBasicType())) {
                type = TYPE_NEWS_BASIC;
            } else {
                type = TYPE_NEWS;
            }
        }
        return type;
    }

    public static String buildDetailUrl(String id, int type) {
        String url;
        String baseUrl;
        if (ApiConfig.isTestEnv()) {
            baseUrl = "http://data-qa.fundsite.example";
        } else {
            baseUrl = BASE_URL;
        }

        String suffix = "";
        switch (type) {
            case TYPE_NEWS_BASIC:
            case TYPE_NEWS:
                url = "news/";
                break;
            case TYPE_OPINION:
                url = "opinion/";
                break;
            case TYPE_ISSUE:
                url = "ften/issue/detail/";
                break;
            case TYPE_INTERVIEW:
                url = "ften/interview/detail/";
                break;
            default:
                // unknown type: only the base address
                return baseUrl;
        }

        url = UrlUtils.buildUrl(baseUrl, url + id + suffix);
        AppLog.logTagged(TAG, url);
        return url;
    }

    //<editor-fold desc="转换相关">
    public static List<FundInfoItem> convertArticles(List<FundNewsInfoProto.FundNewsArticleInfo> fundNewsArticle) {
        List<FundInfoItem> lst = new ArrayList<>();
        if (fundNewsArticle != null) {
            for (FundNewsInfoProto.FundNewsArticleInfo newsArticle : fundNewsArticle) {
                FundInfoItem item = new FundInfoItem();
                FundNewsInfoProto.FundNewsAuthorInfo authorInfo = newsArticle.getAuthorInfo();
                if (authorInfo != null) {
                    item.setAuthorName(authorInfo.getAuthorName());
                    item.setAuthorPic(authorInfo.getAuthorPic());
                    item.setAuthorCode(authorInfo.getAuthorCode());
                    item.setAuthorInfoIntro(authorInfo.getAuthorInfo());
                }
                item.setItemId(newsArticle.getItemId());
                item.setSourceType(newsArticle.getSourceType());
                item.setMiniPic(newsArticle.getMiniPic());
                item.setBigPic(newsArticle.getBigPic());
                item.setVisitCount(newsArticle.getVisitCount());
                item.setTitle(newsArticle.getTitle());
                item.setItemUrl(newsArticle.getItemUrl());
                item.setPostTime(newsArticle.getPostTime());
                item.setSummary(newsArticle.getSummary());
                item.setLabel(newsArticle.getLabel());
                item.setBasicType(newsArticle.getBasicType());
                item.setBigType(newsArticle.getBigType());
                item.setBigTypeName(newsArticle.getBigTypeName());
                lst.add(item);
            }
        }
        return lst;
    }


    public static void fillAuthorInfo(FundInfoItem item) {
        if (item != null) {
            FundNewsAuthorInfo authorInfo = item.getAuthorInfo();
            if (authorInfo != null) {
                item.setAuthorName(authorInfo.getAuthorName());
                item.setAuthorPic(authorInfo.getAuthorPic());
                item.setAuthorCode(authorInfo.getAuthorCode());
                item.setAuthorInfoIntro(authorInfo.getAuthorInfo());
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="大数据相关">

    /**
     * 根据详情页url请求参数的id为参数，分析。
     *
     * @param id
     * @param analyseType
     */
    public static void recordAnalysis(String id, String analyseType) {
        if (!StringUtils.isEmpty(id)) {
            recordAnalysisWithType(id, "", analyseType);
        }
    }

    /**
     * 统计
     *
     * @param id          详情id
     * @param operType    操作类型
     * @param analyseType 统计类型
     */
    public static void recordAnalysisWithType(String id, String operType, String analyseType) {
        if (!StringUtils.isEmpty(id)) {
            AppLog.logTagged(TAG, "analysisCountRoot() called with: " + "id = [" + id + "], operType = [" + operType + "], analyseType = [" + analyseType + "]");
            CommonRequests.analyseStatistic(id, operType, analyseType, 4, new IReqNetFinished() {
                @Override
                public void onReqNetFinished(ReqResult<ReqNetOpt> result) {

                }
            });
        }
    }
    //</editor-fold>

    //<editor-fold desc="收藏订阅相关">

    /**
     * 默默的收藏
     *
     * @param articleInfoList
     */
    public static void addCollectionsSilently(List<FundInfoItem> articleInfoList) {
        String hboneNo = UserCache.getCurrentUser().getHboneNo();
        if (StringUtils.isEmpty(hboneNo)) return;

        List<CollectionBean> collectionBeen = new ArrayList<>();
        for (FundInfoItem bean : articleInfoList) {
            if (bean != null) {
                CollectionBean collectionBean = new CollectionBean();
                collectionBean.setItemId(bean.getItemId());
                collectionBean.setItemUrl(bean.getItemUrl());
                collectionBean.setSourceType(bean.getSourceType());
                collectionBean.setAction("");
                collectionBeen.add(collectionBean);
            }
        }
        String content = new GsonBuilder().create().toJson(collectionBeen,
                new TypeToken<List<CollectionBean>>() {
                }.getType());
        CommonRequests.editUserCollect(hboneNo, content,
                1, new IReqNetFinished() {
                    @Override
                    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {

                    }
                });
    }

    /**收藏/订阅单篇文章
     * @param articleInfo  文章实体
     * @param listener
     */
    public static void addCollection(final FundInfoItem articleInfo, final OnResultListener listener) {
        String hboneNo = UserCache.getCurrentUser().getHboneNo();
        if (!StringUtils.isEmpty(hboneNo)) {
            List<CollectionBean> collectionBeen = new ArrayList<>();
            if (articleInfo != null) {
                CollectionBean bean = new CollectionBean();
                bean.setItemId(articleInfo.getItemId());
                bean.setItemUrl(articleInfo.getItemUrl());
                bean.setSourceType(articleInfo.getSourceType());
                bean.setAction("");
                collectionBeen.add(bean);

                String content = new GsonBuilder().create().toJson(collectionBeen,
                        new TypeToken<List<CollectionBean>>() {
                        }.getType());
                CommonRequests.editUserCollect(hboneNo, content,
                        1, new IReqNetFinished() {
                            @Override
                            public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                                CommonProtos.Common data = (CommonProtos.Common) result.mData;
                                boolean isSuccess = false;
                                if (data == null || !StringUtils.isEqual("1", data.getResponseCode())) {
                                    if (data == null || StringUtils.isEmpty(data.getResponseContent())) {
                                        AppLog.showOnUiThread(result.mErr.getMessage(), false);
                                    } else {
                                        AppLog.showOnUiThread(data.getResponseContent(), false);
                                    }
                                }

                                if (null != listener) {
                                    isSuccess = data != null && StringUtils.isEqual("1", data.getResponseCode());
                                    listener.onResult(isSuccess);
                                }
                            }
                        });
            }
        }else {
            if (null != listener) {
                listener.onResult(false);
            }
        }

    }

    /**
     * @param collectionList 收藏的信息
     * @param listener
     */
    public static void addCollections(List<FundInfoItem> collectionList, final OnResultListener listener) {
        String hboneNo = UserCache.getCurrentUser().getHboneNo();
        if (!StringUtils.isEmpty(hboneNo)) {
            List<CollectionBean> collectionBeen = new ArrayList<>();
            if (collectionList != null && collectionList.size() > 0) {
                for (FundInfoItem info : collectionList) {
                    CollectionBean bean = new CollectionBean();
                    bean.setItemId(info.getItemId());
                    bean.setItemUrl(info.getItemUrl());
                    bean.setSourceType(info.getSourceType());
                    bean.setAction("");
                    collectionBeen.add(bean);
                }

                String content = new GsonBuilder().create().toJson(collectionBeen,
                        new TypeToken<List<CollectionBean>>() {
                        }.getType());
                CommonRequests.editUserCollect(hboneNo, content,
                        2, new IReqNetFinished() {
                            @Override
                            public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                                CommonProtos.Common data = (CommonProtos.Common) result.mData;
                                boolean isSuccess = false;
                                if (data == null || !StringUtils.isEqual("1", data.getResponseCode())) {
                                    if (data == null || StringUtils.isEmpty(data.getResponseContent())) {
                                        AppLog.showOnUiThread(result.mErr.getMessage(), false);
                                    } else {
                                        AppLog.showOnUiThread(data.getResponseContent(), false);
                                    }
                                }

                                if (null != listener) {
                                    isSuccess = data != null && StringUtils.isEqual("1", data.getResponseCode());
                                    listener.onResult(isSuccess);
                                }
                            }
                        });
            }
        }else {
            if (null != listener) {
                listener.onResult(false);
            }
        }
    }

    public static ArrayList<FundInfoItem> convertCollectedArticles(List<FundNewsInfoProto.FundNewsArticleInfo> fundNewsArticle ) {
        UserCache.getCurrentUser().getHboneNo();
        ArrayList<FundInfoItem> dataList = null;
        if (fundNewsArticle != null && fundNewsArticle.size() > 0) {
            dataList = new ArrayList<>();
            for (FundNewsInfoProto.FundNewsArticleInfo newsArticle : fundNewsArticle) {
                FundInfoItem item = new FundInfoItem();
                item.setSourceType(newsArticle.getSourceType());
                item.setBasicType(newsArticle.getBasicType());
                item.setItemId(newsArticle.getItemId());
                item.setItemUrl(newsArticle.getItemUrl());
                item.setTitle(newsArticle.getTitle());
                item.setMiniPic(newsArticle.getMiniPic());
                item.setBigPic(newsArticle.getBigPic());
                item.setPostTime(newsArticle.getPostTime());
                item.setBigTypeName(newsArticle.getBigTypeName());
                item.setSummary(newsArticle.getSummary());
                item.setVisitCount(newsArticle.getVisitCount());
                item.setAction(newsArticle.getIsDeleted());
                if (newsArticle.getAuthorInfo() != null) {
                    item.setAuthorName(newsArticle.getAuthorInfo().getAuthorName());
                    item.setAuthorPic(newsArticle.getAuthorInfo().getAuthorPic());
                    item.setAuthorCode(newsArticle.getAuthorInfo().getAuthorCode());
                    item.setAuthorInfoIntro(newsArticle.getAuthorInfo().getAuthorInfo());
                }
                dataList.add(item);
            }
        }
        return dataList;
    }

    /**
     * 根据url和详情id查询是否被收藏
     * @param id  收藏详情id
     * @param url 详情页url
     * @param listener
     */
    public static void queryCollectionStatus(String id,String url,final OnResultListener listener) {
        String hboneNo = UserCache.getCurrentUser().getHboneNo();
        if (!StringUtils.isEmpty(hboneNo)) {

            CommonRequests.checkUserCollect(hboneNo, id, url, 1, new IReqNetFinished() {
                @Override
                public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                    if (result.isSuccess() && result.mData!=null){
                        UserCollectionStatus data = (UserCollectionStatus) result.mData;
                        if (data.isSuccess()){
                            if (data.getCode() == 1){
                                if (listener!=null){
                                    listener.onResult(true);
                                }
                            }else {
                                if (listener!=null){
                                    listener.onResult(false);
                                }
                            }
                        }
                    }else {
                        if (listener!=null){
                            listener.onResult(false);
                        }
                    }

                }
            });
        }else {
            if (listener!=null){
                listener.onResult(false);
            }
        }
    }
//</editor-fold>

    public interface OnResultListener {
        void onResult(boolean isSuccess);
    }
}
