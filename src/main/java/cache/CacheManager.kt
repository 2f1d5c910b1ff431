package cache

import network.RequestQueueManager

/**
 * Drops the responses cached for the API requests. Used when the app switches servers, so no
 * answer of the previous server is served again. Blocks on disk I/O, so call it off the main
 * thread.
 */
class CacheManager private constructor() {

    fun clear() {
        // Without a queue nothing has been requested yet, so there is nothing cached.
        RequestQueueManager.instance?.requestQueue?.cache?.clear()
    }

    companion object {
        private val INSTANCE = CacheManager()

        @JvmStatic
        fun getInstance(): CacheManager = INSTANCE
    }
}
