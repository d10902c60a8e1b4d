/*
 * Holds the route path strings passed to ARouter, plus TabIndex with tab positions and the extra
 * key for passing one. Each path has two segments: a group such as base, main, sm or gm, followed
 * by the screen name, and ARouter groups routes by that first segment. ATY_EMPTY is the default
 * host Activity that RouterHelper uses for its Fragment launches, and ATY_EMPTY_NON_ACTION_BAR and
 * ATY_EMPTY_SINGLE_TASK are other host routes that can be passed as atyPath.
 */
package com.evlavo.fund.base.router;

/**
 * <pre>
 * 功能模块名称： 界面 路由表
 * .
 */
public class RouterPaths {
    /**
     * 空壳模式
     */
    public static final String ATY_EMPTY = "/base/AtyEmpty";
    /**
     * 没有 actionbar 空壳模式
     */
    public static final String ATY_EMPTY_NON_ACTION_BAR = "/base/AtyEmptyNonActionBar";
    public static final String ATY_EMPTY_SINGLE_TASK = "/base/AtyEmptySingleTask";


    /**
     * 固定横屏
     */
    public static final String ATY_LAND = "/base/AtyLand";
    /**
     * 固定横屏全屏
     */
    public static final String ATY_LAND_FULL_SCREEN = "/base/AtyLandFullScreen";

    /**
     * 添加 银行卡的时候输入手机号和验证码
     */
    public static final String ATY_BIND_INPUT = "/user/AtyBindInput";
    /**
     * 相机 扫描卡号
     */
    public static final String ATY_BANK_OCR_SCAN = "/bank/AtyBankOcrScan";
    /**
     * 公共视频播放器
     */
    public static final String ATY_VIDEO_PLAYER = "/sm/AtyVideoPlayer";

    /**
     * 主界面
     */
    public static final String SM_ATY_MAIN = "/sm/SmAtyMain";


    /**
     * 图片预览
     */
    public static final String ATY_IMAGE_PREVIEW = "/sm/AtyImagePreview";

    public static final String GM_ATY_MAIN_TEMP = "/gm/GmAtyMainTemp";

    /**
     * 主界面
     */
    public static final String ATY_ENTRY = "/main/AtyEntry";

    public static final String GM_ATY_ENTRY = "/gm/GmAtyEntry";

    public static final String SM_ATY_ENTRY = "/sm/SmAtyEntry";

    /**
     * 热更新界面
     */
    public static final String ATY_HTML5_UPDATE = "/main/AtyHtml5Update";

    /**
     * 打开H5基座 fullscreen
     */
    public static final String ATY_H5_DIALOG = "/base/AtyH5Dialog";

    public static final String ATY_H5_DIALOG_NO_STATE_BAR = "/base/AtyH5DialogNoStateBar";

    /**
     * 主导航界面
     */
    public static final String ATY_TB_MAIN = "/main/AtyTbMain";

    /**
     * 定投曲线图界面
     */
    public static final String ATY_ZYDT_CHART = "/gm/AtyZydtChart";


    /**
     * 问答回答者回答问题的页面
     */
    public static final String ATY_REPLY_ANSWER = "/sm/AtyReplyAnswer";

    /**
     * 常量
     */
    public static final class TabIndex {
        /**
         * 下标
         */
        public static final int TAB_INDEX_0 = 0;
        /**
         * The five values 0 to 4 are plain tab positions; they pair with TAB_INDEX_KEY as the
         * extra key when one is passed between screens.
         */
        public static final int TAB_INDEX_1 = 1;
        public static final int TAB_INDEX_2 = 2;
        public static final int TAB_INDEX_3 = 3;
        public static final int TAB_INDEX_4 = 4;

        /**
         * 参数key
         */
        public static final String TAB_INDEX_KEY = "TAB_INDEX";

    }
}
