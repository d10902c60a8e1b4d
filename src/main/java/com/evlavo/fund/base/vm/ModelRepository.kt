/*
 * Hands out model instances by class, built through their no-argument constructors. By default
 * each instance is cached in one process-wide repository, so callers asking for the same class
 * share it.
 */
package com.evlavo.fund.base.vm

import android.util.ArrayMap

class ModelRepository private constructor() {

    private lateinit var mRepoMap: ArrayMap<Class<out BaseModel>, BaseModel>

    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun <M : BaseModel> getRepository(clz: Class<out M>, useCache: Boolean = true): M {
        // With useCache false, a fresh instance is returned that is never stored.
        if (!useCache) return clz.newInstance()
        // The map is created on the first cached request.
        if (!this::mRepoMap.isInitialized) {
            mRepoMap = ArrayMap()
        }
        var instance = mRepoMap[clz] as M?
        if (instance == null) {
            instance = clz.newInstance()
            mRepoMap[clz] = instance
        }
        return instance as M
    }

    /**
     * The holder object creates the single repository when it is first accessed.
     */
    private object SingletonHolder {
        private val repository: ModelRepository = ModelRepository()
        fun getInstance(): ModelRepository {
            return repository
        }
    }


    companion object {
        fun getInstance(): ModelRepository {
            return SingletonHolder.getInstance()
        }
    }
}
