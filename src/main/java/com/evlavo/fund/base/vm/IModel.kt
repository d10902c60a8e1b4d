/*
 * Declares one release hook that implementing models must provide.
 */
package com.evlavo.fund.base.vm

interface IModel {

    fun release()
}
