package com.evlavo.fund.simu.combination

import kotlinx.coroutines.aa
import kotlinx.coroutines.cl

/**
 * Supplies a fresh job from cl.a() on each call.
 */
object JobFactory : () -> aa {
    override fun invoke(): aa = cl.a()
}
