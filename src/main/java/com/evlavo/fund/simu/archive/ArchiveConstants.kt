/*
 * Holds four integer constants, each a plain compile-time value.
 */
package com.evlavo.fund.simu.archive

/**
 * <p>描述：业务常量类</p>
 *
 */
object ArchiveConstants {
	const val VALUE_A = 10
	const val VALUE_B = 1
	const val VALUE_C = 2
	const val VALUE_D = 3
}
