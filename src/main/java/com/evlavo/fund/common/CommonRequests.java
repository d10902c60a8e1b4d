package com.evlavo.fund.common;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.evlavo.fund.base.entity.GrayFunctionBean;
import com.evlavo.wireless.entity.protobuf.FundValuationTimeProto;
import com.evlavo.fund.base.proto.ShareMessageProto;
import com.evlavo.fund.base.rx.NetRequestHelper;
import com.evlavo.fund.common.entity.AdvertList;
import com.evlavo.fund.common.entity.CommentBody;
import com.evlavo.fund.common.entity.DiscussionSource;
import com.evlavo.fund.common.entity.MoreUserfavoriteModel;
import com.evlavo.fund.common.entity.NewStockInf;
import com.evlavo.fund.common.entity.UserCollectionStatus;
import com.evlavo.fund.common.entity.UserfavoriteModel;
import com.evlavo.fund.common.information.NewsPage;
import com.evlavo.fund.common.information.NewsListPage;
import com.evlavo.fund.common.proto.AuthorColumnListProto;
import com.evlavo.fund.common.proto.BusiCollegeDetailProto;
import com.evlavo.fund.common.proto.BusiCollegeIndexProto;
import com.evlavo.fund.common.proto.ConfigParamsProto;
import com.evlavo.fund.common.proto.FundItemDiscussionListProto;
import com.evlavo.wireless.entity.protobuf.HistoryFundNetValueOfPageProtos;
import com.evlavo.fund.common.proto.UserCollectItemListProto;
import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.entity.common.normal.CommonDto;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.entity.proto.CommonProtos;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.UrlUtils;
import com.evlavo.h5.cgiconfig.CgiRequestMgr;
import com.evlavo.h5.entity.CgiUrlsBean;
import com.evlavo.http.okhttp3.internal.cache.CacheMode;
import com.evlavo.lib.utils.StringUtils;

import html5.entity.H5UpdateInfo;

import io.reactivex.Observable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * 网络请求类合集
 *
 * @className: CommonRequests
 */
public class CommonRequests {
    private static final String updateInfoPath = "h5/queryupdate.htm";
    private static final String grayFeatureListsPath = "/main/grayscale/getFeatureLists.json";

    /**
     * 获取配置参数列表
     *
     * @param requestID 唯一ID
     * @param cb        回调
     */
    public static void getConfigParams(int requestID, IReqNetFinished cb) {
        CgiUrlsBean.UrlsBean urlsBean = CgiRequestMgr.getCgiUrlDataByKey("MAIN_CONFIGPARAMS");
        // When the CGI table has an entry for this key, the key itself is passed and resolved
        // later; otherwise the fixed relative protobuf path is requested directly.
        String url = urlsBean == null ? "/main/cdn/setting/configparams.protobuf" : "MAIN_CONFIGPARAMS";
        HttpCaller.getInstance()
                .
                        requestNormal(url, ConfigParamsProto.ConfigParamsProtoInfo.class, false,
                                CacheMode.ONLY_REQUEST_NETWORK,
                                requestID,
                                cb);
    }

    /**
     * 获取单位净值列表（以前叫历史净值）
     *
     * @param fundCode     基金代码
     * @param isPrivate    界面类型 1：私募 0：公募
     * @param pagenum      页码
     * @param perpage      每页显示条数
     * @param requestID    唯一ID
     * @param cb
     */
    public static void getHistoryFundNetValue(String fundCode, String isPrivate, String pagenum, String perpage, int requestID,
                                              IReqNetFinished
                                                      cb) {
        // Paging values are strings and are sent under pageNum and pageCount, not the pagenum and
        // perpage names used elsewhere.
        HttpCaller.getInstance()
                .
                        requestNormal("FUND_HISTORYFUNDNETVALUEOFPAGE", HistoryFundNetValueOfPageProtos
                                        .HistoryFundNetValueOfPage
                                        .class, false, CacheMode.ONLY_REQUEST_NETWORK, requestID, cb, "fundCode", fundCode,
                                "isPrivate", isPrivate, "pageNum", pagenum, "pageCount", perpage);
    }

    /*************************************** 评论 ******************************************/


    /**
     * 评论列表
     *
     * @param hboneNo    后台返回的HboneNo 端ID
     * @param itemId     数据ID
     * @param itemsource 首页: index,首页公开观点: homepagearticle,基金: fund,答疑: question
     * @param pagenum    页码
     * @param perpage    每页大小
     */
    public static void getDiscussionList(String hboneNo, String itemId, String itemsource, String pagenum,
                                         String perpage,
                                         int requestID, IReqNetFinished cb) {
        // A null cache mode is passed here, unlike the ONLY_REQUEST_NETWORK calls, so caching is
        // left to the default in HttpCaller.
        HttpCaller.getInstance().requestNormal("SIMU_V628_DISCUSSIONLIST628", CommentBody.class,
                false,
                null, requestID, cb, "hboneNo", hboneNo, "itemId", itemId, "itemsource", itemsource,
                "pagenum", pagenum, "perpage", perpage);
    }


    /**
     * 添加评论
     *
     * @param itemId            数据ID
     * @param content           内容
     * @param phone             号码
     * @param hboneNo           后台返回的HboneNo 端ID
     * @param username          用户名
     * @param nickname          昵称
     * @param fatherId          父ID
     * @param fatherDisplayname 回复留言的用户id
     * @param itemsource        首页: index,首页公开观点: homepagearticle,基金: fund,答疑: question
     * @param subSourceType     具体来源编码，有后台返回
     * @param theme             主题，有后台返回
     * @param pageNum           页码
     * @param perPage           每页大小
     */
    public static void addDiscussion(String itemId, String content, String phone, String hboneNo, String
            username, String nickname,
                                     String fatherId, String fatherDisplayname, String itemsource, String
                                             subItemSource, String subSourceType, String theme, String pageNum,
                                     String perPage,
                                     int requestID, IReqNetFinished cb) {
        // Copies keep the raw arguments, so a field that is empty or fails to encode is sent as it
        // was passed.
        String usernameEd = username;
        String nicknameEd = nickname;
        String contentEd = content;
        String subSourceTypeEd = subSourceType;
        String themeEd = theme;

        // Fields are encoded one at a time in this order. If one encoding throws, the fields
        // before it stay encoded and the rest go out raw. Phone, fatherId and fatherDisplayname
        // are never encoded here.
        try {

            if (!StringUtils.isEmpty(usernameEd)) {
                usernameEd = URLEncoder.encode(usernameEd, "UTF-8");
            }
            if (!StringUtils.isEmpty(nicknameEd)) {
                nicknameEd = URLEncoder.encode(nicknameEd, "UTF-8");
            }
            if (!StringUtils.isEmpty(contentEd)) {
                contentEd = URLEncoder.encode(contentEd, "UTF-8");
            }

            // This checks the raw argument, which is the same value as its copy at this point.
            if (!StringUtils.isEmpty(subSourceType)) {
                subSourceTypeEd = URLEncoder.encode(subSourceType, "UTF-8");
            }

            if (!StringUtils.isEmpty(theme)) {
                themeEd = URLEncoder.encode(theme, "UTF-8");
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Only the encoded copies go out for username, nickname, content, subSourceType and theme;
        // the other fields are sent exactly as passed.
        HttpCaller.getInstance().requestNormal("MEMBER_DISCUSSIONADD", FundItemDiscussionListProto
                        .FundItemDiscussionListProtoInfo.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, requestID, cb, "itemId", itemId, "content", contentEd, "phone",
                phone, "hboneNo", hboneNo,
                "username", usernameEd, "nickname", nicknameEd, "fatherid", fatherId, "fatherDisplayname", fatherDisplayname,
                "itemsource", itemsource, "subItemSource", subItemSource, "subSourceType", subSourceTypeEd, "theme",
                themeEd, "pagenum", pageNum, "perpage", perPage);
    }

    /**
     * 更新顶 的状态
     *
     * @param hboneNo           后台返回的HboneNo 端ID
     * @param discussionId      评论ID
     * @param isCancel          true:取消,false:添加
     * @param phone             号码
     * @param username          用户名
     * @param nickname          昵称
     * @param fatherDisplayname 回复留言的用户id
     */
    public static void updateDiscussionUp(String hboneNo, String discussionId, boolean isCancel, String phone,
                                          String
                                                  username, String nickname, String fatherDisplayname, int requestID, IReqNetFinished cb) {
        // The boolean is sent as "1" to cancel and "0" to add; the server sees no other values.
        HttpCaller.getInstance().requestNormal("MEMBER_DISCUSSIONUP", CommonProtos.Common.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, requestID, cb, "hboneNo", hboneNo, "discussionId",
                discussionId,
                "isCancel", isCancel ? "1" : "0", "phone", phone, "username", username, "nickname", nickname,
                "fatherDisplayname", fatherDisplayname);
    }

    /**
     * 获取评论来源信息
     *
     * @param itemId        讨论ID
     * @param itemSource    讨论来源（公共字典）
     * @param subItemSource 讨论二级来源（按来源自由定义）
     */
    public static void getDiscussionSource(String itemId, String itemSource, String subItemSource, int requestID,
                                           IReqNetFinished cb) {
        // itemSource is sent under the lower-case name itemsource, matching the list and add
        // calls.
        HttpCaller.getInstance().requestNormal("SIMU_V624_DISCUSSIONSOURCE", DiscussionSource.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, requestID, cb, "itemId", itemId, "itemsource", itemSource, "subItemSource",
                subItemSource);
    }

    /**
     * 获取我的收藏列表
     *
     * @param hboneNo    后台返回的HboneNo 端ID
     * @param sourceType 数据类型(学习-200 讨论-400)
     * @param page       页码
     * @param perPage    条数
     */
    public static void getUserCollectList(String hboneNo, String sourceType, String page, String perPage, int
            requestID,
                                          IReqNetFinished cb) {
        // page and perPage are sent unchanged as strings.
        HttpCaller.getInstance().requestNormal("MEMBER_USERCOLLECTLIST", UserCollectItemListProto
                        .UserCollectItemListProtoInfo.class, false, CacheMode.ONLY_REQUEST_NETWORK, requestID, cb,
                "hboneNo", hboneNo,
                "sourceType", sourceType, "page", page, "perPage", perPage);
    }


    /**
     * 收藏接口
     *
     * @param hboneNo      后台返回的HboneNo 端ID
     * @param itemList     原型问题
     * @param requestID    唯一ID
     * @param cb
     */
    public static void editUserCollect(String hboneNo, String itemList, int requestID,
                                       IReqNetFinished
                                               cb) {
        // This is the only request in this group with the third argument set to true.
        HttpCaller.getInstance().requestNormal("MEMBER_USERCOLLECTEDIT", CommonProtos.Common.class,
                true, CacheMode.ONLY_REQUEST_NETWORK, requestID, cb, "hboneNo", hboneNo, "itemList", itemList);
    }


    /**
     * 读取专栏文章列表
     *
     * @param requestID    唯一ID
     * @param cb
     */
    public static void getAuthorColumnList(String authorName, int requestID, IReqNetFinished cb) {
        // Starts as an empty string rather than null, so a null or empty author name, or a failed
        // encoding, sends an empty authorName.
        String authorNameTemp = "";
        try {
            if (!TextUtils.isEmpty(authorName)) {
                authorNameTemp = URLEncoder.encode(authorName, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // authorName is always the encoded or empty copy, never the raw argument.
        HttpCaller.getInstance().requestNormal("MAIN_AUTHORCOLUMNLIST", AuthorColumnListProto
                        .AuthorColumnList.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, requestID, cb, "authorName", authorNameTemp);
    }


    /**
     * 统计分析(App 使用次数 、分享 次数， App点赞、取消点赞 )
     *
     * @param objectCode   对象代码（文章-文章ID（后台产出）；
     *                     专栏-专栏作者；
     *                     注册-用户名；
     *                     登录-用户名）
     * @param operType     操作类型（1点赞、2取消点赞、3分享）
     * @param analyseType  分析类型（文章、专栏、App、注册、登录）
     * @param requestID    唯一ID
     * @param cb
     */
    public static void analyseStatistic(String objectCode, String operType, String analyseType, int requestID,
                                        IReqNetFinished cb) {
        // Passes null for hboneNo, phone, username and nickname and false for isCancel, so every
        // request from here carries isCancel "0".
        analyseStatistic(objectCode, operType, analyseType, null, false, null, null, null, requestID, cb);
    }

    /**
     * 统计分析(首页2.0首页的点赞接口)
     *
     * @param objectCode   对象代码（文章-文章ID（后台产出）；
     *                     专栏-专栏作者；
     *                     注册-用户名；
     *                     登录-用户名）
     * @param operType     操作类型（1点赞、2取消点赞、3分享）
     * @param analyseType  分析类型（文章、专栏、App、注册、登录）
     * @param hboneNo      后台返回的HboneNo 端ID
     * @param isCancel     true:表示取消点赞(店家):false:表示点赞(添加)
     * @param requestID    唯一ID
     * @param cb
     */
    public static void analyseStatistic(String objectCode, String operType, String analyseType, String hboneNo, boolean
            isCancel,
                                        int requestID,
                                        IReqNetFinished cb) {
        // Same as the full overload with phone, username and nickname left null.
        analyseStatistic(objectCode, operType, analyseType, hboneNo, isCancel, null, null, null, requestID, cb);
    }

    /**
     * 统计分析(首页2.0首页的点赞接口)
     *
     * @param objectCode   对象代码（文章-文章ID（后台产出）；
     *                     专栏-专栏作者；
     *                     注册-用户名；
     *                     登录-用户名）
     * @param operType     操作类型（1点赞、2取消点赞、3分享）
     * @param analyseType  分析类型（文章、专栏、App、注册、登录）
     * @param hboneNo      后台返回的HboneNo 端ID
     * @param isCancel     true:表示取消点赞(店家):false:表示点赞(添加)
     * @param phone        号码
     * @param username     用户名
     * @param nickname     昵称
     * @param requestID    唯一ID
     * @param cb
     */
    public static void analyseStatistic(String objectCode, String operType, String analyseType, String hboneNo, boolean
            isCancel,
                                        String phone, String username, String nickname,
                                        int requestID,
                                        IReqNetFinished cb) {
        String analyseTypeCode = analyseType;
        // Analysis type "1" is sent as "9" and "2" as "10"; every other value, null included, goes
        // to the server unchanged.
        if ("1".equals(analyseType)) {
            analyseTypeCode = "9";
        } else if ("2".equals(analyseType)) {
            analyseTypeCode = "10";
        }
        HttpCaller.getInstance().requestNormal("MAIN_STATISTICANALYSE", CommonProtos.Common.class, false,
                CacheMode.ONLY_REQUEST_NETWORK,
                requestID, cb, "objectCode", objectCode, "operType", operType, "analyseType", analyseTypeCode,
                "hboneNo", hboneNo,
                "isCancel", isCancel ? "1" : "0", "phone", phone, "username", username,
                "nickname", nickname);
    }

    /**
     * 商学院首页
     *
     * @param requestID    唯一ID
     * @param cb
     */
    public static void getBusiCollegeIndex(int requestID, IReqNetFinished cb) {
        HttpCaller.getInstance().requestNormal("MAIN_BUSICOLLEGEINDEX", BusiCollegeIndexProto
                .BusiCollegeIndexProtoInfo.class, false, CacheMode.ONLY_REQUEST_NETWORK,
                requestID, cb);
    }


    /**
     * 商学院明细
     *
     * @param topicid      文章ID
     * @param requestID    唯一ID
     * @param cb
     */
    public static void getBusiCollegeDetail(String topicid, int requestID, IReqNetFinished cb) {
        HttpCaller.getInstance().requestNormal("MAIN_BUSICOLLEGEDETAIL", BusiCollegeDetailProto
                .BusiCollegeDetailProtoInfo.class, false, CacheMode.ONLY_REQUEST_NETWORK,
                requestID, cb, "topicid", topicid);
    }


    /**
     * 获取分享的信息
     *
     * @param shareType
     * @param requestID
     * @param cb
     */
    public static void getShareMessage(String shareType, int requestID, IReqNetFinished cb) {
        HttpCaller.getInstance().requestNormal("MAIN_SHAREMESSAGE", ShareMessageProto
                .ShareMessageProtoInfo.class, false, CacheMode.ONLY_REQUEST_NETWORK,
                requestID, cb, "shareType", shareType);
    }


    /**
     * 获取估值相关的数据
     *
     * @param requestID
     * @param cb
     */
    public static void getValuationTime(int requestID, IReqNetFinished cb) {
        HttpCaller.getInstance().requestNormal("FUND_VALUATIONTIME", FundValuationTimeProto
                        .FundValuationTimeProtoInfo.class,
                false,
                CacheMode.ONLY_REQUEST_NETWORK, requestID, cb);
    }


    /**
     * 获取功能灰度列表
     *
     * @param osVer        操作系统的版本号 端必传
     * @param h5Ver        端本号(H5使用H5版本号其它使用当前app使用的版本号(除H5外)) 端必传
     * @param tokenId      端ID  H5不传，端必传
     * @param phoneNo      后台返回 手机号 H5不传，端必传
     * @param hboneNo      后台返回 H5不传，端必传
     * @param requestID    唯一id
     * @param cb
     */
    public static void getFeatureLists(String osVer, String h5Ver, String tokenId, String phoneNo, String hboneNo, int requestID,
                                       IReqNetFinished cb) {
        // The anonymous TypeToken subclass keeps the generic List<GrayFunctionBean> type for
        // parsing, which a plain class literal would lose. Unlike the other calls here, this one
        // serves cached data before the network result.
        HttpCaller.getInstance().
                requestNormal
                        (grayFeatureListsPath, new TypeToken<List<GrayFunctionBean>>() {
                        }
                                .getType(), false, CacheMode
                                .CACHEE_THEN_NETWORK,
                                requestID, cb, "osVer", osVer, "h5Ver",
                                h5Ver, "tokenId",
                                tokenId, "phoneNo", phoneNo, "hboneNo", hboneNo);
    }

    // 热门栏目列表
    public static void getHotColumnList(String pagenum, String perpage, int requestID, IReqNetFinished cb) {
        // Null cache mode, as in the other list calls below.
        HttpCaller.getInstance().requestNormal("HOT_COLUMN_MAIN", NewsPage.class,
                false, null, requestID, cb, "pagenum", pagenum, "perpage", perpage);
    }


    // 检查收藏状态
    public static void checkUserCollect(String hboneNo, String itemId, String sourceType, int requestID, IReqNetFinished cb) {
        // Null cache mode; sourceType takes the same codes as the collection list (200 for study,
        // 400 for discussion).
        HttpCaller.getInstance().requestNormal("USER_COLLECT_CHECK", UserCollectionStatus.class,
                false,
                null, requestID, cb, "hboneNo", hboneNo, "itemId", itemId, "sourceType", sourceType);
    }


    // 新闻列表
    public static void getNewsList(String tab_type, String pagenum, String perpage, int requestID, IReqNetFinished cb) {
        // tab_type is sent under the name tabType.
        HttpCaller.getInstance().requestNormal("NEWS_LIST_MAIN", NewsListPage.class,
                false, null, requestID, cb, "tabType", tab_type, "pagenum", pagenum, "perpage", perpage);
    }


    /**
     * 首页头部指数栏数据
     *
     * @param pageName     (首页-homepage 可不传)
     * @param requestID    唯一id
     * @param cb
     */
    public static void getIndexLiveMarketData(String pageName, int requestID, IReqNetFinished cb) {
        // pageName may be null; it is forwarded as given.
        HttpCaller.getInstance().requestNormal("FUND_V645Z_INDEXLIVEMARKETDATA", NewStockInf.class,
                false,
                null, requestID, cb, "pageName", pageName);
    }


    /**
     * 主页广告
     *
     * @param imageWidth    图片宽度
     * @param imageHeight   图片高度
     * @param key           1：图片适应  2：清除缓存 3：已经弹出过了 4：次数超过了  默认为1
     * @param requestID
     * @param cb
     */
    public static void getBannerList(String imageWidth, String imageHeight, String key, int requestID, IReqNetFinished cb) {
        // key is forwarded as given; nothing here applies the default of 1.
        HttpCaller.getInstance().requestNormal("MAIN_AD_BANNERLIST", AdvertList.class,
                false, null, requestID, cb, "imageWidth", imageWidth, "imageHeight", imageHeight, "key",
                key);
    }


    /**
     * 检查H5更新
     *
     * @param h5version    端本号
     * @param prePro       版本号
     * @param hboneNo      用户hboneNo
     * @param traceId      H5自己维护的追踪ID Android 传空值
     * @param requestID
     * @param cb
     */
    public static void checkH5Update(String h5version, String prePro, String hboneNo, String traceId, int requestID, IReqNetFinished cb) {
        // This is the only call that goes through requestTrade; the path is relative to whatever
        // base that method uses.
        HttpCaller.getInstance().requestTrade(updateInfoPath, H5UpdateInfo.class, true, null, requestID, cb, "h5version",
                h5version, "prePro", prePro, "hboneNo", hboneNo, "traceId", traceId);
    }

    /**
     * Cgi配置
     *
     * @param tradeLimit   1：交易 2：非交易
     * @param version      不传
     * @param requestID
     * @param cb
     */
    public static void getCgiUrls(String tradeLimit, String version, int requestID, IReqNetFinished cb) {
        CgiUrlsBean.UrlsBean urlsBean = CgiRequestMgr.getCgiUrlDataByKey("MAIN_CGIURLSCONFIG");
        // Without a CGI entry for this key, the full URL is built from the base URL, since the CGI
        // table that would resolve the key is what this request fetches.
        String url = urlsBean == null ? UrlUtils.buildUrl(com.evlavo.fund.base.constants.ApiConfig.urls.getBaseUrl(),
                "/main/cgiurlsconfig.json") : "MAIN_CGIURLSCONFIG";
        // clientType is always "1", and the version argument is sent under the name startDate.
        HttpCaller.getInstance().requestNormal(url, CommonDto.class, false, null, requestID, cb, "type",
                tradeLimit, "clientType", "1", "startDate", version);
    }
// ========================================== 自选接口 ==========================================
// 更新自选, true:添加,false:消除
    public static Observable<ReqResult<ReqNetOpt>> modifyUserFavorite(String hboneNo, String jjdm, String type, boolean status) {
        // The boolean is sent as status "1" to add or "0" to remove. The request is returned as an
        // observable and runs only when subscribed.
        return NetRequestHelper.requestWithFlag("MEMBER_V726Z_USERFAVORITEMODIFYSINGLE", CommonDto.class,
                false, false, null, "hboneNo", hboneNo, "jjdm", jjdm, "type", type, "status", status ? "1" : "0");
    }

    public static Observable<ReqResult<ReqNetOpt>> modifyUserFavoriteBatch(String hboneNo, String jjdms, String type, boolean status) {
        // Differs from the single-fund call only in the endpoint key, the result class, the list
        // parameter jjdms, and the second flag, which is true here.
        return NetRequestHelper.requestWithFlag("MEMBER_V726Z_USERFAVORITEMODIFYBATCH", MoreUserfavoriteModel.class,
                false, true, null,
                "hboneNo", hboneNo, "jjdms", jjdms, "type", type, "status", status ? "1" : "0");
    }

    /**
     * 排序自选排序
     *
     * @param hboneNo 后台返回的ID
     * @param jjdms   排序后的基金代码
     * @param type    标记:1基金,  2理财
     */
    public static Observable<ReqResult<ReqNetOpt>> sortUserFavorite(String hboneNo, String jjdms, String type) {
        // jjdms carries the fund codes in the new display order; the server gets them exactly as
        // passed.
        return NetRequestHelper.requestWithFlag("MEMBER_V726Z_USERFAVORITESORT", CommonDto.class, false, true, null, "hboneNo",
                hboneNo, "jjdms", jjdms, "type", type);
    }

    /**
     * 置顶自选
     *
     * @param hboneNo 后台返回的ID
     * @param jjdm    基金代码
     * @param type    标记:1基金,  2理财
     */
    public static Observable<ReqResult<ReqNetOpt>> topUserFavorite(String hboneNo, String jjdm, String type) {
        // Pins one fund code; the type codes are the same as for sorting.
        return NetRequestHelper.requestWithFlag("MEMBER_V726Z_USERFAVORITETOP", CommonDto.class, false, true, null, "hboneNo",
                hboneNo, "jjdm", jjdm, "type", type);
    }

    /**
     * 获取全部自选
     *
     * @param hboneNo 后台返回的ID
     * @param type    标记:1基金,  2理财
     */
    public static Observable<ReqResult<ReqNetOpt>> getUserFavoriteList(String hboneNo, String type) {
        // Result is parsed as UserfavoriteModel; the second flag is false, as in the single modify
        // call.
        return NetRequestHelper.requestWithFlag("MEMBER_V726Z_USERFAVORITELIST", UserfavoriteModel.class, false, false, null,
                "hboneNo", hboneNo, "type", type);
    }

    /**
     * 内容点赞/踩: the like ("1") or dislike ("3") of a piece of content from a source, added or,
     * with isCancel, taken back; sent as the statistic like (MAIN_STATISTICANALYSE) with the
     * source as its analyse type, as the person page's topic viewpoints send theirs.
     */
    public static void requestContentLike(String contentId, String type, String source, String hboneNo, boolean isCancel,
                                          int requestID, IReqNetFinished cb) {
        analyseStatistic(contentId, type, source, hboneNo, isCancel, requestID, cb);
    }
}
