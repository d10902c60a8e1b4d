package com.evlavo.fund.base.push;

/**
 * 推送的key定义
 *
 */
public interface PushExtraKeys {
    /**
     * 内容ID
     */
    String ID_KEY = "INTENT_ID";
    /**
     * 内容类型
     */
    String TYPE_KEY = "INTENT_TYPE";

    /**
     * 内容消息
     */
    String MSG_KEY = "INTENT_MSG";

    /**
     * 推送类型
     */
    String PUSH_TYPE_KEY = "PUSH_TYPE";

    /**
     * 是否需要显示title
     */
    String NEED_TITLE_KEY = "PUSH_NEED_TITLE";
}
