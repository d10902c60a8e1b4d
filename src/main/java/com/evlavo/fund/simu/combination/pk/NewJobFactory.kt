/*
 * Each call returns a new, uncompleted Job with no parent.
 */
package com.evlavo.fund.simu.combination.pk

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

/** Supplies a fresh job. */
internal object NewJobFactory : () -> CompletableJob {
    override fun invoke(): CompletableJob = Job()
}
