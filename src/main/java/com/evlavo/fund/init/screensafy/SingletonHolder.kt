/*
 * Lazily builds one T from the argument of the first getInstance call, using double-checked
 * locking on a volatile field, so arguments passed to later calls are ignored. Once the value
 * exists, the creator is set to null; every later call returns through an instance check before it
 * would reach creator again.
 */
package com.evlavo.fund.init.screensafy

/**
 * <pre>
 *     desc   : 单例封装类
 * </pre>
 */
@Deprecated("暂不使用该方案")
open class SingletonHolder<out T : Any, in A>(creator: (A) -> T) {

    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = creator!!(arg)
                instance = created
                creator = null
                created
            }
        }
    }

}
