/*
 * Holds a named recommendation whose column list is a tree of layers, since each layer can carry
 * its own column of child layers.
 */
package com.evlavo.fund.hold.model

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments.
 */
data class FundCmsRecommendModel(var name: String? = null, var column: List<FundLayer>? = null) : AbsNormalBody() {

    /**
     * The recursive column field sets no depth limit, and a null or empty list ends a branch.
     */
    data class FundLayer(var curLayer: String? = null,
                         var columnId: String? = null,
                         var name: String? = null,
                         var description: String? = null,
                         var editTime: String? = null,
                         var id: String? = null,
                         var urlLink: String? = null,
                         var seq: String? = null,
                         var urlImage: String? = null,
                         var info: String? = null,
                         var column: List<FundLayer>? = null)
}
