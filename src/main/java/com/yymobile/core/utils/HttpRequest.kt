package com.yymobile.core.utils

import java.net.HttpURLConnection
import java.net.URL

object HttpRequest {
    private const val TIMEOUT_MS = 10_000

    /** GETs [url] and hands the body to [callback]; a failed request throws. */
    fun sendRequest(url: String, callback: JsonArrayResponseCallback<*>) {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = TIMEOUT_MS
        connection.readTimeout = TIMEOUT_MS
        // For an error status the input stream throws IOException and the callback never runs. The
        // reader is closed either way.
        callback.onResponse(connection.inputStream.bufferedReader().use { it.readText() })
    }
}
