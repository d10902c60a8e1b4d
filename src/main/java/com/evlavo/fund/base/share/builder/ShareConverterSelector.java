package com.evlavo.fund.base.share.builder;

import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.proto.ShareMessageProto;
import com.evlavo.lib.interfaces.IShareHelper;
import com.evlavo.share.entity.ShareBean;
import com.evlavo.share.entity.ShareEntity;
import com.evlavo.share.entity.ShareItem;
import com.evlavo.share.entity.ShareMoreEntity;
import com.evlavo.share.entity.WorkWeixinEntity;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * <p>分享数据转换工厂（根据分享数据，获取相应的分享数据转换类）</p>
 *
 */
public class ShareConverterSelector implements IShareHelper.ShareDataFactory<ShareItem> {

    @Override
    public List<ShareItem> convert(Object arg) {
        ShareConverter shareConverter = null;
        if (arg instanceof ShareBean) {
            shareConverter = new ShareBeanConverter();
        } else if (arg instanceof ArrayList) {
            shareConverter = new ShareMsgListConverter();
        } else if (arg instanceof ShareMessageProto.ShareMessageProtoInfo) {
            shareConverter = new ShareProtoConverter();
        } else if (arg instanceof NetWorthBean) {
            shareConverter = new NetWorthConverter();
        } else if (arg instanceof ShareMoreEntity) {
            shareConverter = new ShareMoreConverter();
        } else if (arg instanceof WorkWeixinEntity) {
            shareConverter = new WorkWeixinConverter().setAddScreenShotChannel(((WorkWeixinEntity) arg).isAddScreenShotChannel());
        } else if (arg instanceof ShareEntity) {
            shareConverter = new ShareEntityConverter();
        }
        return shareConverter != null ? shareConverter.convert(arg) : null;
    }
}
