/*
 * Response body that carries the product type tags, each pairing a productType value with the
 * tagName shown to the user.
 */
package com.evlavo.fund.hold.lastprofit;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

public class ProductTypeCollection extends AbsBody {

    public static class ProductType {
        public String productType;
        public String tagName;
    }

    public List<ProductType> tagList;

}
