package com.evlavo.fund.simu.combination

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

/**
 * Supplies a fresh job from Job() on each call.
 */
object JobFactory : () -> CompletableJob {
    override fun invoke(): CompletableJob = Job()
}
