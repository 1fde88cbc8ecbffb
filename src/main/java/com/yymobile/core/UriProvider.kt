package com.yymobile.core

/**
 * Addresses of the app's config server, under the base address of the system property
 * `config.server`.
 */
object UriProvider {
    /**
     * Read once, on first use of this object, so the property must be set before then.
     */
    private val BASE = System.getProperty("config.server", "http://localhost:8000")

    val LIVE_ROOM_CONFIG_VIVO = "$BASE/liveRoom/config/vivo"
    val ENCOURAGE_GIFT_CONFIG_XIAOMI = "$BASE/encourageGift/config/xiaomi"
}
