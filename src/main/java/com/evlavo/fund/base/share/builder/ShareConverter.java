package com.evlavo.fund.base.share.builder;

import com.evlavo.share.entity.ShareItem;

import java.util.List;

/**
 *
 * <p>分享数据转换接口</p>
 *
 */
public interface ShareConverter {

    List<ShareItem> convert(Object obj);
}
