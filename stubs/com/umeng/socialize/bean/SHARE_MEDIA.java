/*
 * Stand-in for Umeng's share SDK platform list (com.umeng.socialize.bean, not on Maven Central): the
 * platforms the app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE
}
