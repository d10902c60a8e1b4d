/*
 * A hand-built bound mutable property reference to CompanyDetailVM.mData. get and set cast the
 * stored receiver and read or write mData. owner, name and getter signature describe that property
 * to reflection-based callers.
 */
package com.evlavo.fund.simu.archive.company

import com.evlavo.fund.simu.entity.CompanyDetail
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

internal class CompanyDetailDataProperty(vm: CompanyDetailVM) : MutablePropertyReference0(vm) {

    override fun get(): Any? {
        return (receiver as CompanyDetailVM).mData
    }

    /**
     * A value that is null or not a CompanyDetail fails the cast and throws.
     */
    override fun set(value: Any?) {
        (receiver as CompanyDetailVM).mData = (value as CompanyDetail)
    }

    override fun getOwner(): KDeclarationContainer {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CompanyDetailVM::class.java)
    }

    override fun getName(): String {
        return "mData"
    }

    override fun getSignature(): String {
        return "getMData()Lcom/evlavo/fund/simu/entity/CompanyDetail;"
    }

}
