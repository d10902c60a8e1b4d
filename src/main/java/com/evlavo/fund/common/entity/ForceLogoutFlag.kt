/*
 * Response body whose only content is a nullable result string.
 */
package com.evlavo.fund.common.entity

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class ForceLogoutFlag(val result: String?) : AbsNormalBody() {
}
