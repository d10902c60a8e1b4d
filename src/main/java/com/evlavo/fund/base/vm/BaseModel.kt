/*
 * Gives models a release hook that does nothing, so subclasses override it only when they need to.
 */
package com.evlavo.fund.base.vm

abstract class BaseModel : IModel{

    override fun release() {

    }

}
