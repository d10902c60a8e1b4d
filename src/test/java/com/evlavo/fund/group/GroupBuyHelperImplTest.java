/*
 * Builds a four-fund group with protobuf builders, one fund with allowGM "0", and passes it to the
 * group repository's buildBuyDlgArgs. The IT_ENTITY bytes in the returned bundle are parsed back
 * and checked for three funds whose ratios sum to exactly 100, with the rounding remainder on the
 * first fund.
 */
package com.evlavo.fund.group;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.evlavo.fund.RepositoryProvider;
import com.evlavo.fund.common.proto.CompDetailProto;
import com.evlavo.fund.common.proto.CompositeProto;
import com.evlavo.lib.compont.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;

/** Buying a group where one fund is paused: the buy dialog gets the others rescaled to 100%. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class GroupBuyHelperImplTest {

    /**
     * One fund entry: code, ratio and its buyable flag.
     */
    private static CompDetailProto.CompDetail fund(String code, String ratio, String allowBuy) {
        return CompDetailProto.CompDetail.newBuilder().setJjdm(code).setZhbl(ratio).setAllowGM(allowBuy).build();
    }

    @Test
    public void partlyBuyableGroupIsRescaledOverBuyableFunds() throws Exception {
        // Three buyable funds at ratio 1 each; the fourth, at 5, has allowGM "0" and is dropped,
        // so its 5 plays no part in the rescale.
        CompDetailProto.CompDetailProtoInfo detail = CompDetailProto.CompDetailProtoInfo.newBuilder()
                .addCompDetailList(fund("000001", "1", "1"))
                .addCompDetailList(fund("000002", "1", "1"))
                .addCompDetailList(fund("000003", "1", "1"))
                .addCompDetailList(fund("000004", "5", "0"))
                .build();
        Bundle args = RepositoryProvider.getGroupRepository()
                .buildBuyDlgArgs(CompositeProto.CompositeProtoInfo.newBuilder().setCompDetailInfo(detail).build());

        // The bundle carries the rescaled detail as serialized protobuf bytes, parsed back here.
        CompDetailProto.CompDetailProtoInfo rescaled = CompDetailProto.CompDetailProtoInfo.parseFrom(args.getByteArray("IT_ENTITY"));
        assertEquals(3, rescaled.getCompDetailListCount());
        BigDecimal sum = BigDecimal.ZERO;
        for (CompDetailProto.CompDetail d : rescaled.getCompDetailListList()) {
            sum = sum.add(new BigDecimal(d.getZhbl()));
        }
        // 33.33 each rounds to 99.99; the missing 0.01 goes to the first fund.
        assertEquals(0, new BigDecimal("100").compareTo(sum));
        assertEquals("33.34", rescaled.getCompDetailList(0).getZhbl());
    }
}
