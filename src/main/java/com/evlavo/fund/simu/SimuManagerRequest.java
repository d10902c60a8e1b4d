/*
 * Describes one archive request per product and sends it through the shared HttpCaller. Each
 * static factory fixes a request key, the message class the answer is expected as, and the
 * parameters as alternating names and values. execute hands all three, with the caller's handle
 * type and callback, to requestNormal. Sending a request changes none of its fields.
 */
package com.evlavo.fund.simu;

import com.evlavo.fund.common.proto.SimuCompany45Proto;
import com.evlavo.fund.common.proto.SimuDetailProto;
import com.evlavo.fund.common.proto.SimuManager45Proto;
import com.evlavo.fund.common.proto.SimuTradeNoticeProto;
import com.evlavo.fund.common.proto.SimujjzdProto;
import com.evlavo.fund.common.proto.SmVedioProto;
import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.interfaces.IReqNetFinished;

/**
 * The archive's requests as the older pages make them: a request object for one product, sent when
 * executed, whose answer (the message class it names) reaches the caller under the handle type given.
 */
public class SimuManagerRequest {

    /**
     * The request key; reqSimuManager and reqManagerInfo share one key and differ only in answer
     * class and parameter name.
     */
    private final String key;
    private final Class<?> type;
    /**
     * Alternating names and values: reqSimuVideos("F1", "2", "1") stores fundCode, F1, type, 2,
     * pageNum, 1.
     */
    private final Object[] params;

    private SimuManagerRequest(String key, Class<?> type, Object... params) {
        this.key = key;
        this.type = type;
        this.params = params;
    }

    public static SimuManagerRequest reqSimuDetail(String fundCode) {
        return new SimuManagerRequest("SIMU_DETAIL", SimuDetailProto.SimuDetailProtoInfo.class, "fundCode", fundCode);
    }

    public static SimuManagerRequest reqSimuManager(String fundCode) {
        return new SimuManagerRequest("SIMU_MANAGER45", SimuManager45Proto.SimuManager45ProtoInfo.class, "fundCode", fundCode);
    }

    public static SimuManagerRequest reqManagerInfo(String managerId) {
        // Asks for one manager by the rydm parameter and expects the single item class rather than
        // the whole info.
        return new SimuManagerRequest("SIMU_MANAGER45", SimuManager45Proto.SimuManager45ProtoItem.class, "rydm", managerId);
    }

    public static SimuManagerRequest reqSimuCompany(String fundCode) {
        return new SimuManagerRequest("SIMU_COMPANY45", SimuCompany45Proto.SimuCompany45ProtoInfo.class, "fundCode", fundCode);
    }

    public static SimuManagerRequest requestCompanyInfo(String fundCode) {
        // The same request as reqSimuCompany under another name.
        return reqSimuCompany(fundCode);
    }

    public static SimuManagerRequest reqSimuVideos(String fundCode, String type, String pageNum) {
        return new SimuManagerRequest("SIMU_VEDIOSEL", SmVedioProto.SmVedio.class, "fundCode", fundCode, "type", type,
                "pageNum", pageNum);
    }

    public static SimuManagerRequest reqTradeNotice(String fundCode) {
        return new SimuManagerRequest("SIMU_TRADENOTICE", SimuTradeNoticeProto.SimuTradeNoticeProtoInfo.class, "fundCode", fundCode);
    }

    public static SimuManagerRequest reqFundDiagnosis(String fundCode) {
        return new SimuManagerRequest("SIMU_JJZD", SimujjzdProto.Simujjzd.class, "fundCode", fundCode);
    }

    public void execute(int handleType, IReqNetFinished callback) {
        // The false and null arguments are passed unchanged for every request.
        HttpCaller.getInstance().requestNormal(key, type, false, null, handleType, callback, params);
    }
}
