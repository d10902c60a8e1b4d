package com.evlavo.fund.base.share.builder;

import com.evlavo.share.entity.ShareBean;
import com.evlavo.share.entity.ShareItem;
import com.evlavo.share.entity.ShareMsg;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * <p>分享数据转换类（通用）</p>
 *
 */
public class ShareBeanConverter implements ShareConverter {

    @Override
    public List<ShareItem> convert(Object arg) {
        List<ShareItem> list = new ArrayList<>();
        ShareBean bean = (ShareBean) arg;
        if (bean.getShare_info() != null) {
            ShareBean.ShareInfo info = bean.getShare_info();
            if (info != null) {
                if (info.getWx_pyq() != null && ShareItemFactory.isShown(info.getWx_pyq().getShow())) {
                    ShareItem tempItem = ShareItemFactory.createItem(2);
                    ShareMsg msg = new ShareMsg();
                    msg.setShareTitle(info.getWx_pyq().getTitle());
                    msg.setShareContent(info.getWx_pyq().getUrl());
                    msg.setShareDesc(info.getWx_pyq().getDescription());
                    msg.setShareIcon(info.getWx_pyq().getThumb_image());
                    tempItem.shareMsg = msg;
                    list.add(tempItem);
                }
                if (info.getWx_hy() != null && ShareItemFactory.isShown(info.getWx_hy().getShow())) {
                    ShareItem tempItem = ShareItemFactory.createItem(1);
                    ShareMsg msg = new ShareMsg();
                    msg.setShareTitle(info.getWx_hy().getTitle());
                    msg.setShareContent(info.getWx_hy().getUrl());
                    msg.setShareDesc(info.getWx_hy().getDescription());
                    msg.setShareIcon(info.getWx_hy().getThumb_image());
                    tempItem.shareMsg = msg;
                    list.add(tempItem);
                }
                if (info.getSina() != null && ShareItemFactory.isShown(info.getSina().getShow())) {
                    ShareItem tempItem = ShareItemFactory.createItem(3);
                    ShareMsg msg = new ShareMsg();
                    msg.setShareTitle(info.getSina().getTitle());
                    msg.setShareContent(info.getSina().getText());
                    msg.setShareDesc(info.getSina().getText());
                    msg.setShareIcon(info.getSina().getImage());
                    tempItem.shareMsg = msg;
                    list.add(tempItem);
                }
                if (info.getQq() != null && ShareItemFactory.isShown(info.getQq().getShow())) {
                    ShareItem tempItem = ShareItemFactory.createItem(5);
                    ShareMsg msg = new ShareMsg();
                    msg.setShareTitle(info.getQq().getTitle());
                    msg.setShareContent(info.getQq().getUrl());
                    msg.setShareDesc(info.getQq().getDescription());
                    msg.setShareIcon(info.getQq().getThumb_image());
                    tempItem.shareMsg = msg;
                    list.add(tempItem);
                }
                if (info.getQq_zone() != null && ShareItemFactory.isShown(info.getQq_zone().getShow())) {
                    ShareItem tempItem = ShareItemFactory.createItem(6);
                    ShareMsg msg = new ShareMsg();
                    msg.setShareTitle(info.getQq_zone().getTitle());
                    msg.setShareContent(info.getQq_zone().getUrl());
                    msg.setShareDesc(info.getQq_zone().getDescription());
                    msg.setShareIcon(info.getQq_zone().getThumb_image());
                    tempItem.shareMsg = msg;
                    list.add(tempItem);
                }
                if (info.getSms() != null && ShareItemFactory.isShown(info.getSms().getShow())) {
                    ShareItem tempItem = ShareItemFactory.createItem(4);
                    ShareMsg msg = new ShareMsg();
                    msg.setShareContent(info.getSms().getContent());
                    tempItem.shareMsg = msg;
                    list.add(tempItem);
                }
            }
        }
        return list;
    }
}
