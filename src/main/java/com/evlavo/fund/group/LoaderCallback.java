package com.evlavo.fund.group;

import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.wireless.entity.protobuf.AssetCompTypeProto;

/**
 * The group builder's holding load: the user's holding (its type and its funds and shares) goes with the
 * create request, so the new group's analysis compares it with what the user holds; nothing is sent when
 * there is none.
 */
public class LoaderCallback implements IReqNetFinished {

    private final FragFoundGroup page;

    public LoaderCallback(FragFoundGroup page) {
        this.page = page;
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        if (result.isSuccess() && result.mData instanceof AssetCompTypeProto.AssetCompType) {
            AssetCompTypeProto.AssetCompType hold = (AssetCompTypeProto.AssetCompType) result.mData;
            page.userHoldType = hold.getZhlxcode();
            page.userHoldDetail = PropertyListLoader.buildUploadJson(hold.getCompDetailListList(), true);
        }
    }
}
