package com.evlavo.fund.base.share.builder;

import com.evlavo.fund.base.proto.ShareMessageProto;
import com.evlavo.share.entity.ShareItem;
import com.evlavo.share.entity.ShareMsg;

import java.util.ArrayList;
import java.util.List;

public class ShareProtoConverter implements ShareConverter {

    @Override
    public List<ShareItem> convert(Object arg) {
        List<ShareItem> list = new ArrayList<>();
        ShareMessageProto.ShareMessageProtoInfo info = (ShareMessageProto.ShareMessageProtoInfo) arg;
        List<ShareMessageProto.ShareMessageProtoItem> shareItemArrayList = info.getDataArrayList();
        int len = shareItemArrayList != null ? shareItemArrayList.size() : 0;
        for (int i = 0; i < len; i++) {
            ShareMessageProto.ShareMessageProtoItem item = shareItemArrayList.get(i);
            ShareItem tempItem = ShareItemFactory.createItem(Integer.valueOf(shareItemArrayList.get(i).getPlatType()));
            ShareMsg msg = new ShareMsg();
            msg.setShareTitle(item.getTitle());
            msg.setShareContent(item.getLink());
            msg.setShareDesc(item.getContent());
            msg.setShareIcon(item.getImageUrl());
            tempItem.shareMsg = msg;
            list.add(tempItem);
        }
        return list;
    }
}
