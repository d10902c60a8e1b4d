package com.evlavo.fund.simu.combination

import kotlinx.coroutines.aa
import kotlinx.coroutines.cl

internal object CoroutineJobFactory : () -> aa {
    override fun invoke(): aa {
        // A new job is created on each call, never shared.
        return cl.a(null, 1, null)
    }
}
