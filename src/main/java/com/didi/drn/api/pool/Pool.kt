package com.didi.drn.api.pool

/**
 * Generic pool interface.
 */
interface Pool<T> {

    /**
     * Pool size
     *
     * @return size
     */
    fun size() :Int

    /**
     * Acquires an object from the pool.
     *
     * @return The object acquired from the pool
     */
    fun acquire() :T?

    /**
     * Clean the pool
     *
     * @param size number of objects to clean
     */
    fun destroy(size: Int)

    /**
     * Releases an object and returns it back to the pool.
     * @param instance Object that needs to be returned back to the pool.
     * @return `true` The object has been returned back to the pool
     */
    fun release(instance: T): Boolean
}
