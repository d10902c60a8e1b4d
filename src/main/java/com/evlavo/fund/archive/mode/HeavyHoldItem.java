package com.evlavo.fund.archive.mode;

import com.evlavo.fund.common.proto.FundArchiveFullProto;

import java.util.ArrayList;
import java.util.List;

/**
 * 重仓持有项
 */
public class HeavyHoldItem {

    /**
     * Every field is kept as a raw string.
     */
    public String dm;
    public String mc;
    public String rq;
    public String jsqcz;
    public String zb;
    public String zf;


    /** An archive's top stock holdings (the older archive page's weight list) as rows: name, code, weight, quote. */
    public static List<HeavyHoldItem> fromWeightList(List<FundArchiveFullProto.ArchiveOverweight> weights) {
        List<HeavyHoldItem> items = new ArrayList<>();
        for (FundArchiveFullProto.ArchiveOverweight w : weights) {
            HeavyHoldItem item = new HeavyHoldItem();
            item.mc = w.getGpmc();
            item.dm = w.getGpdm();
            item.zb = w.getCczb();
            item.zf = w.getGphq();
            items.add(item);
        }
        return items;
    }

    /** An FOF archive's top fund holdings, in the same form. */
    public static List<HeavyHoldItem> fromFundWeightList(List<FundArchiveFullProto.ArchiveOverweight> weights) {
        return fromWeightList(weights);
    }
}
