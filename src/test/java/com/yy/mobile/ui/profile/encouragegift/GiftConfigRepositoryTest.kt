/*
 * Tests the gift-config repository against a local HTTP server that answers each request path from
 * the shared `answers` map. Each test sets the flavour and one response body through serve.
 * resetCache clears the repository's cached list before every test, so no result carries over. The
 * server must start before UriProvider is first read, because its addresses are built from
 * `config.server` only once.
 */
package com.yy.mobile.ui.profile.encouragegift

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.yy.mobile.ui.profile.encouragegift.GiftConfigRepository.EncourageGiftInfo
import com.yymobile.core.UriProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL

class GiftConfigRepositoryTest {

    companion object {
        val answers = HashMap<String, String>()

        @BeforeClass
        @JvmStatic
        fun startConfigServer() {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            server.createContext("/") { exchange ->
                val body = answers[exchange.requestURI.path]?.toByteArray() ?: ByteArray(0)
                exchange.sendResponseHeaders(if (body.isEmpty()) 404 else 200, 0)
                exchange.responseBody.use { it.write(body) }
            }
            server.start()
            System.setProperty("config.server", "http://${server.address.hostString}:${server.address.port}")
        }
    }

    private val gifts = listOf(EncourageGiftInfo(1, 101, "i1", "rose", 30, 1), EncourageGiftInfo(5, 102, "i2", "star", 60, 2))

    private fun serve(flavor: String, url: String, body: String) {
        System.setProperty("spdt.flavor", flavor)
        // Clearing first leaves only this one path answering, so a request to the other flavour's
        // address gets a 404.
        answers.clear()
        answers[URL(url).path] = body
    }

    private fun ok(data: Any) = Gson().toJson(mapOf("code" to 0, "message" to "ok", "data" to data))

    @Before
    fun resetCache() {
        GiftConfigRepository.curEncourageGiftInfo = null
    }

    @Test
    fun vivoEmitsOnlyTheGiftsOfType10004() {
        // The type 1 entry carries only the first gift, so receiving both gifts shows that the
        // 10004 entry was the one used.
        val entries = listOf(mapOf("type" to 1, "data" to gifts.take(1)), mapOf("type" to 10004, "data" to gifts))
        serve("VIVO", UriProvider.LIVE_ROOM_CONFIG_VIVO, ok(entries))
        GiftConfigRepository.getGiftConfig().test().assertValues(gifts)
        assertEquals(gifts, GiftConfigRepository.curEncourageGiftInfo)
    }

    @Test
    fun xiaomiEmitsItsGiftList() {
        serve("XIAOMI", UriProvider.ENCOURAGE_GIFT_CONFIG_XIAOMI, ok(gifts))
        GiftConfigRepository.getGiftConfig().test().assertValues(gifts)
    }

    @Test
    fun cachedListIsReplayedWithoutTheNetwork() {
        serve("XIAOMI", UriProvider.ENCOURAGE_GIFT_CONFIG_XIAOMI, ok(gifts))
        GiftConfigRepository.getGiftConfig().test()
        // With no answers stored, any network call would fail, so the second result can only come
        // from the cache.
        answers.clear()
        GiftConfigRepository.getGiftConfig().test().assertResult(gifts)
    }

    @Test
    fun failuresEndInErrorAndCacheNothing() {
        serve("XIAOMI", UriProvider.ENCOURAGE_GIFT_CONFIG_XIAOMI, """{"code":500,"message":"busy"}""")
        GiftConfigRepository.getGiftConfig().test().assertErrorMessage("busy")
        assertEquals(null, GiftConfigRepository.curEncourageGiftInfo)

        serve("VIVO", UriProvider.LIVE_ROOM_CONFIG_VIVO, """{"code":0,"message":"ok","data":null}""")
        GiftConfigRepository.getGiftConfig().test().assertErrorMessage("encourage gift info is null")

        answers.clear()
        GiftConfigRepository.getGiftConfig().test().assertError(IOException::class.java)
        assertEquals(null, GiftConfigRepository.curEncourageGiftInfo)
    }
}
