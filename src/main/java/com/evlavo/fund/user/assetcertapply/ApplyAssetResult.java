package com.evlavo.fund.user.assetcertapply;

import com.evlavo.fund.net.entity.common.AbsBody;

/**
 * <h1>申请结果</h1>
 */
public class ApplyAssetResult extends AbsBody {
    /**
     * 发送状态，"1" 表示已发送
     */
    public String sendState;
}
