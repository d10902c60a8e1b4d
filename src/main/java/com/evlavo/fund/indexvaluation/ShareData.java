/*
 * A ClearViewModel subclass that carries a single mutable share text.
 */
package com.evlavo.fund.indexvaluation;

import com.evlavo.fund.base.arch.ClearViewModel;

/**
 * 类描述：统一处理 分享内容
 */
public class ShareData extends ClearViewModel {
    public String shareText;
}
