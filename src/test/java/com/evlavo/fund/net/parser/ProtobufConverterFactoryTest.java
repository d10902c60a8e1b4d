package com.evlavo.fund.net.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evlavo.fund.net.entity.common.SimpleDto;
import com.evlavo.fund.net.entity.proto.CommonProtos;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A protobuf reply is read as the message class asked for; other classes go on to the JSON path. */
@RunWith(RobolectricTestRunner.class)
public class ProtobufConverterFactoryTest {

    @Test
    public void parsesAProtobufReplyAndLeavesOtherTypesToJson() throws Exception {
        byte[] reply = CommonProtos.Common.newBuilder().setResponseCode("1").setResponseContent("20240105").build().toByteArray();

        CommonProtos.Common common = (CommonProtos.Common) ProtobufConverterFactory.create()
                .responseBodyConverter(CommonProtos.Common.class, null).convert(new ByteArrayInputStream(reply));

        assertEquals("1", common.getResponseCode());
        assertEquals("20240105", common.getResponseContent());
        assertNull(ProtobufConverterFactory.create().responseBodyConverter(SimpleDto.class, null));
    }
}
