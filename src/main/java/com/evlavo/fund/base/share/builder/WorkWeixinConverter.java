package com.evlavo.fund.base.share.builder;

import com.evlavo.share.entity.ShareEntity;
import com.evlavo.share.entity.ShareItem;
import com.evlavo.share.entity.ShareMsg;

import java.util.ArrayList;
import java.util.List;

public class WorkWeixinConverter implements ShareConverter {

    public int[] channels = {};

    private boolean addScreenShotChannel;

    public WorkWeixinConverter setAddScreenShotChannel(boolean addScreenShotChannel) {
        this.addScreenShotChannel = addScreenShotChannel;
        return this;
    }

    @Override
    public List<ShareItem> convert(Object arg) {
        List<ShareItem> list = new ArrayList<>();
        ShareEntity shareEntity = (ShareEntity) arg;
        for (int i = 0; i < channels.length; i++) {

            ShareMsg msg = new ShareMsg();
            msg.setShareTitle(shareEntity.getTitle());
            msg.setShareContent(shareEntity.getContentUrl());
            msg.setShareDesc(shareEntity.getContent());

            if (shareEntity.getBmp() instanceof String) {
                msg.setShareIcon(String.valueOf(shareEntity.getBmp()));
            }

            ShareItem item = ShareItemFactory.createItem(channels[i]);
            item.shareMsg = msg;
            list.add(item);
        }

        // 截图渠道(8)
        if (addScreenShotChannel){
            ShareItem item = ShareItemFactory.createItem(8);
            item.shareMsg = new ShareMsg();
            list.add(item);
        }
        return list;
    }
}
