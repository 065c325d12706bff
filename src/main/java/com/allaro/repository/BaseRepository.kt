/*
 * Holds nullable local and remote data stores for subclass repositories; both stay null until init
 * sets them.
 */
package com.allaro.repository

open class BaseRepository<DataStore> {

    protected var localDataStore: DataStore? = null
    protected var remoteDataStore: DataStore? = null

    fun init(localDataStore: DataStore?, remoteDataStore: DataStore?) {
        this.localDataStore = localDataStore
        this.remoteDataStore = remoteDataStore
    }
}
