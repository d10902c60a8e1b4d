/*
 * Supplies a fresh, independent CompletableJob each time it is invoked as a function.
 */
package com.evlavo.fund.simu.combination

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

internal object CoroutineJobFactory : () -> CompletableJob {
    override fun invoke(): CompletableJob {
        return Job()
    }
}
