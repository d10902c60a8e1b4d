package com.evlavo.fund.strategyquestion.entity;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;

import java.util.List;

/**
 * The user's holdings grouped by protocol (the reply of /query/holdbalgrouplist.htm); the strategy
 * questions offer only the products of a protocol type the user holds.
 */
public class HoldBarGroupEntitiy extends AbsBody {
    private List<HoldEntity> portHoldTotalBalList;

    public HoldBarGroupEntitiy(HeaderInfo headInfo) {
        super(headInfo);
    }

    public List<HoldEntity> getPortHoldTotalBalList() {
        return portHoldTotalBalList;
    }

    /**
     * No holding groups at all.
     */
    public boolean isEmpty() {
        return portHoldTotalBalList == null || portHoldTotalBalList.isEmpty();
    }

    public static class HoldEntity {
        private String protocolType;

        public String getProtocolType() {
            return protocolType;
        }
    }
}
