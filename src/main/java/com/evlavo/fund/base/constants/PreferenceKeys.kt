/*
 * Names stored settings by fixed strings, with the existing comments as the only guide to what
 * each holds. Every member is a const String, so the compiler copies each value into the code that
 * uses it, and a changed value reaches only code recompiled against it. The strings, not the
 * Kotlin names, are the identities: two constants with the same value would address one entry, and
 * editing a value leaves whatever was stored under the old string unreachable. baseUserPrefsName
 * is the SharedPreferences file name that SharedPrefsHelper opens.
 */
package com.evlavo.fund.base.constants

/**
 * Preference key constants
 */
object PreferenceKeys {

    //是否购买过产品
    const val alreadyTrade = "SF_KEY_ALREADY_TRADE"

    //当天是否已勾选获取勋章
    const val todayCheckMedal = "SF_TODAY_CHECK_MEDAL"

    //设置界面的百万订阅
    const val settingMillion = "sFSettingMillion"

    //用户变更状态
    const val userToChangeStatus = "sFUserToChangeStatus"

    /**
     * Key matching is exact and case-sensitive, and the prefixes in this object vary between SF_,
     * sF, sf and Sf, so copy a value as written rather than retype it.
     */
    const val lastRemember = "SfLastRember"

    // 自选
    const val optionalVisited = "sFOptionalVisited" /* 自选是否访问过 */

    /**
     * This value equals its Kotlin name, as do several below; renaming the constant changes
     * nothing stored, while editing the string does.
     */
    const val forgetLoginPwdUserType = "forgetLoginPwdUserType"

    // 动态化-当前用户是否有定期宝交易记录
    const val newUserHasTradeHistory = "newUserHasTradeHistory"

    // 宜定投配置标识
    const val quicksellServerFlag = "quicksellServerFlag" // 定投上下滑功能、交易页面右侧菜单栏功能(包括即买即售)

    /**
     * This uses the lower-case underscore style, one of several naming styles here; nothing
     * enforces a pattern, so a new value has to be checked by hand against every entry for
     * uniqueness.
     */
    const val optionalSyncTipsCount = "sf_optional_sync_tips_count"
    const val popLastSelectItemTitle = "popLastSelectItemTitle"
    const val popLastSelectSmItemId = "popLastSelectSmItemId"
    const val registerTime = "registerTime"
    const val bindWechat = "bindWechat"
    const val firstTradeTime = "firstTradeTime"
    const val timeDx = "timeDx"
    const val appLevel = "appLevel"
    /**
     * This and the next two share the SF_UER_ prefix; keep the prefix exactly as written when
     * adding related keys, since any other spelling is a different key.
     */
    const val haveNoMoneyTradeFlag = "SF_UER_HAVENONMONEYTRADE_FLAG"
    const val upgradeStatus = "SF_UER_UPGRADE_STATUS"
    const val upgradeBeanCount = "SF_UER_UPGRADE_BEAN_COUNT"

    /**
     * The stored string differs from the constant name; callers see firstStartApp, but the entry
     * is named by this value alone.
     */
    const val firstStartApp = "fistStartApp"
    const val firstReadRemoteAccount = "first_read_remote_account"
    const val firstUuid = "SFfirstUUid" //设备号
    /**
     * This is the only value here with a hyphen and digit suffix; the suffix is part of the key,
     * so dropping or changing the -1 addresses a separate entry.
     */
    const val firstVersion = "SFfirstVersion-1"
    const val firstChannelId = "SFfirstChanneIdId" //渠道号
    const val firstProductId = "SFfirstProductId"
    const val firstParentPhoneModel = "SFfirstParPhoneModel" //机型
    const val firstSubPhoneModel = "SFfirstSubPhoneModel" //设备型号
    const val firstIver = "SFfirstIVer" //内部版本
    const val smOptItemTitle = "sfSmOptItemTitle"
    const val firstShowWelcome = "first_show_welcome"
    const val accountLoginList = "accountLoginList" // 保存登录过的账号
    /**
     * 推荐配置组合时上次选择的基金类型，使用Key = recommendGroupType + fundType + userNo
     */
    const val recommendGroupType = "SF_RECOMMEND_GROUP_TYPE"

    /**
     * 本地时间和服务器间的时间差
     */
    const val serverLongTime = "SF_SERVER_LONG_TIME"
    /**
     * serverTime and SF_SERVER_LONG_TIME above are distinct strings and so distinct entries,
     * despite the similar names.
     */
    const val serverTime = "serverTime"
    const val openConfigReason = "openConfigReason"
    const val sfUserLabel = "sfUserLabel"
    /**
     * This value is sfUserLabel's value with 1 appended, so a key built by appending "1" to
     * sfUserLabel is this same string.
     */
    const val userLabel1 = "sfUserLabel1"
    /**********************************用户信息***************************************************************/
    const val baseUserPrefsName = "sfbaseuser"
    const val grayFuncForUploadNetData = "SF_GRAY_FUNC_FOR_UPLOAD_NET_DATA" // 灰度环境配置，打开关闭数据上报
    const val grayFuncForH5ForceRemote =
        "SF_GRAY_FUNC_FOR_H5_FORCE_REMOTE" // 灰度环境配置，强制所有H5走远程
    /**
     * The comment maps 1, 2 and 3 to three request modes; it gives no meaning for any other
     * number, such as 0.
     */
    const val grayFuncForCgiUrlsForceNet =
        "SF_GRAY_FUNC_FOR_CGI_URLS_FORCE_NET" // 灰度环境配置，指定请求数据的方式是仅网络请求-1，仅缓存请求-2，走缓存再获取网络数据-3
    const val grayFuncForImageLoader = "SF_GRAY_FUNC_FOR_IMAGELOADER" // 灰度环境配置，默认图片加载库 0-Glide 1-Fresco

    /**
     * 专栏推荐，视频/音频/图文/直播存储相同。有Item类型后面追加item类型:直播没有Item类型
     */
    const val colRecomHint = "SF_SM_COL_RECOM_HINT" // 专栏推荐提示
    const val typePopGuide = "SF_TYPE_POP_GUIDE"
    const val characterCardRecommend = "SF_SM_CHARACTER_CARD_RECOMMEND" // 投资性格卡片推荐

    // 专业版
    const val archOpt = "smArchOpt" /*1人门档 2稳健档 3进阶档 */
    const val appGlobalPop = "SF_APP_GLOBAL_POP" // (订阅版)app启动一级弹窗配置
    const val appGlobalPopOneDay = "SF_APP_GLOBAL_POP_ONE_DAY" // (订阅版)单次安装当天app启动一级弹窗次数
    const val appStartTimes = "SF_APP_START_TIMES" // (订阅版)当月启动app次数
    const val optionalTimes = "SF_SM_OPTIONAL_TIMES" // (订阅版)自选tab点击次数
    const val appStartTotalTimes = "SF_APP_START_TOTAL_TIMES" // (订阅版)总启动app次数
    const val collegeLastTab = "SF_SM_COLLEGE_LAST_TAB" // 上次退出投顾学院界面时的tab
    // 固收/月月聚/固定收益订阅流程关闭
    const val fixedSubscribeClosed = "SF_SM_FIXED_SUBSCRIBE_CLOSED" // 固收/月月聚/固定收益订阅和修改流程点击提示“X”，不再提醒
    const val bestSubscribeClosed = "SF_SM_BEST_SUBSCRIBE_CLOSED" // 百赢/有券/砖石知道订阅和修改流程点击提示“X”，不再提醒
    const val bestWeekLastDate = "SF_SM_BEST_WEEK_LAST_DATE" // 本周点击"百赢-上期盈亏情况"
    //投资人提问
    const val questionAskTips = "SF_SM_QUESTION_ASK_TIPS" // 提问-1v1说明
    const val questionAttentionTips = "SF_SM_QUESTION_ATTENTION_TIPS" // 分享内容-公众号关注说明
    const val commentAskTips = "SF_SM_COMMENT_ASK_TIPS" //评论-提问
    const val questionMine = "SF_SM_QUESTION_MINE" // 我的提问-引导
    const val questionFavorTips = "SF_SM_QUESTION_FAVOR_TIPS" // 收藏指南
    const val questionFavorDialog = "SF_SM_QUESTION_FAVOR_DIALOG" // 收藏对话框
    const val questionListRedDot = "SF_SM_QUESTION_LIST_RED_DOT" // 问答列表红点
    const val showTaxFloatInHoldList = "SF_SHOW_TAX_FLOAT_IN_HOLD_LIST" // 资产界面持仓列表展示浮盈是浮盈还是浮盈-预估费用/税

    //////////////////////////////////////////////////////////////////////////// 流程引导////////////////////////////////////////////////////////////////////////////
    const val finishedGuide = "SF_FINISHED_GUIDE" // 首次进入首页，流程引导只显示一次
    const val enterCharLand = "SF_ENTER_CHARLAND" // 记录用户是否从登陆页面进入ChatacterHomeFragment
    const val splashAd = "SF_SPLASH_AD"
    const val splashAdLink = "SF_SPLASH_AD_LINK"
    /**
     * This value ends in an underscore, as do homePopupTime, overseaDisclaimer,
     * characterDetailTips, characterDetailTipsInfo, managerFxsyLandTips and mineLatestProfit, so
     * that an appended suffix is separated from the name; keep the underscore when editing, since
     * every string built from it changes if it goes.
     */
    const val heguiWithUser = "HEGUI_WITH_USER_"
    const val webviewInitTime = "SF_Webview_InitTime"
    const val characterArticleNew1 = "SF_CHARACTER_ARTICLE_NEW_1"
    const val characterArticleNew2 = "SF_CHARACTER_ARTICLE_NEW_2"
    const val homePopupTime = "SF_HOME_POPUP_TIME_" // 首页弹窗展示时间
    const val headlineTips = "SF_SM_HEADLINE_TIPS" // 观市-头条新闻订阅提示
    //统一存放首页今天、热点、研究和关注 搜索的关键字KMapBean
    const val characterSearch = "SF_SM_CHARACTER_SEARCH" // 投资人界面搜索框数据存放
    const val headlineSearch = "SF_SM_HEADLINE_SEARCH" // 观市搜索框数据存放
    const val stsySearch = "SF_SM_STSY_SEARCH" // 时时私语搜索框数据
    const val collegeSearch = "SF_SM_COLLEGE_SEARCH" // 投顾学院搜索框数据
    const val questionSearch = "SF_SM_QUESTION_SEARCH" // 投顾提问搜索框数据

    const val questionHotProdSearch =
        "SF_SM_QUESTION_HOT_PROD_SEARCH" // 存储热门提问（增删改查都通过此对象来实现传递）
    //股市有风险入市须谨慎，是进入组合推荐的弹窗类型
    const val stockProject = "SF_SM_STOCK_PROJECT"
    const val typeForZcpz = "SF_TYPE_FOR_ZCPZ" //用户在全局弹窗 点击了需要的置顶标签
    const val playerProgramId = "SF_SM_PLAYER_PROGRAM_ID"

    const val characterPushTime = "SF_SM_CHARACTER_PUSH_TIME" // 投资人历史资讯时间

    //动态化判断是否需要加载新的apk,值为apk对应json中的version,每次下载apk成功后就将对应的version存到该字段
    const val hotfixStatus = "SF_HOTFIX_STATUS"
    //头条新闻最新订订阅时间戳
    const val headlineNewestLastReqTime = "SF_HEADLINE_NEWEST_LAST_REQ_TIME"

    //头条新闻订阅期次
    const val headlineSubscribeLastPeriod = "SF_HEADLINE_SUBSCRIBE_LAST_PERIOD"
    // 弹框类型
    const val tbChoiceClyjy = "SF_TB_CHOICE_CLYJY"
    const val optionalDthj = "SF_OPTIONAL_DTHJ" // 定投粘贴提示框
    const val appClipboard = "SF_APP_CLIPBOARD" // app1活动复制指定口令
    const val businessWeekly = "SF_BUSINESS_WEEILY" //每日双利周刊分享

    //判断活动弹窗的时间间隔
    const val prodReportTime = "SF_SM_PROD_REPORT_TIME"
    const val userCalendarClicked = "SF_SM_USER_CALENDAR_CLICKED"
    const val prodCalendarClicked = "SF_SM_PROD_CALENDAR_CLICKED"
    const val userCalendarDate = "SF_SM_USER_CALENDAR_DATE"
    const val overseaDisclaimer = "SF_SM_OVERSEA_DISCLAIMER_"
    //webview内部存储id
    const val webviewSf = "webview-sf"
    const val characterDetailTips = "SF_SM_CHARACTER_DETAIL_TIPS_"
    /**
     * This value begins with the whole of characterDetailTips's value, so a string built from that
     * key with a suffix starting INFO_ is identical to one built here. Suffixes appended to
     * characterDetailTips must therefore not start with INFO_.
     */
    const val characterDetailTipsInfo = "SF_SM_CHARACTER_DETAIL_TIPS_INFO_"
    const val hotRecommend = "SF_HOT_RECOMMEND"

    /**
     * 基金选择列表底部列表指标
     */
    const val fundSelectListColumns = "SF_GM_FUND_SELECT_LIST_COLUMNS"

    /**
     * 基金选择列表列表指标了解弹框
     */
    const val fundSelectListKnowTips = "SF_GM_FUND_SELECT_LIST_KNOW_TIPS"

    const val homeRecommendScroll = "SF_SM_HOME_RECOMMEND_SCROLL"

    const val groupListLastTime = "SF_SM_GROUP_LIST_LASTTIME"

    const val managerFxsyLandTips = "SF_SM_MANAGER_FXSY_LAND_TIPS_"
    const val characterMineMsg = "SF_SM_CHARACTER_MINE_MSG"

    const val landFundDetailsAnimationTips = "SF_GM_LAND_FUND_DETAILS_ANIMATION_TIPS"

    /**
     * Unlike the other values ending in an underscore, this one starts with an upper-case letter
     * and has no SF_ prefix; match it exactly.
     */
    const val mineLatestProfit = "MineLatestProfit_"
    //专业版首页长按点击tips
    const val longClickTips = "SF_SMYX_LONG_CLICK_TIPS"

    const val chartLegendClick = "SF_YGSM_CHART_LEGEND_CLICK"

    /**
     * 专业版落地页-累计收入曲线，当前用哪个曲线
     */
    const val landAccumuIncomeChart = "SF_GM_LAND_ACCUMU_INCOME_CHART"

    /**
     * 专业版落地页-累计收入列表引导浮层
     */
    const val accumuIncomeListTips = "SF_GM_ACCUMU_INCOME_LIST_TIPS"

    /**
     * 公告页面引导浮层
     */
    const val announceHelp = "AnnounceHelp"

    /**
     * 记录登录到交易页面的时间
     */
    const val tradeLoginedTime = "SF_TRADE_LOGINED_TIME"

    //是否开启手势密码
    const val patternSwitch = "SF_PATTERN_SWITCH"
    //手势密码-九宫格原有密码
    const val patternValue = "SF_PATTERN_VALUE"
    //是否开启指纹
    const val fingerSwitch = "SF_FINGER_SWITCH"
    //是否成功跳转过指纹
    const val fingerSkip = "SF_FINGER_SKIP"

    //基金净值表的上次更新时间
    const val fundValueTime = "SF_FUND_VALUE_TIME"
    //交易组件缺少登录界面跳转,触登陆,原先的页面
    const val needLoginPage = "SF_NEED_LOGIN_PAGE"

    /**
     * 用于存储全局搜索的历史记录
     */
    const val searchHistory = "search_history"

    /**
     * A key added after this one must still differ from every value above, since nothing in this
     * object rejects duplicates.
     */
    const val historyFundFavTable = "sf_history_fundfav_table"

}
