/*
 * Loads the encourage-gift list for the Vivo flavor by wrapping a callback-based HttpRequest to
 * the live-room config address in a Flowable. The response is parsed as a JSON array of
 * EncourageGiftInfoWrapper. Only wrappers whose type equals ENCOURAGE_GIFT_CONFIG_TYPE supply gift
 * data, which is cached in GiftConfigRepository before it is emitted. A null response or a result
 * failure ends the stream with an error.
 */
package com.yy.mobile.ui.profile.encouragegift

import com.unionyy.mobile.spdt.annotation.SpdtActual
import com.unionyy.mobile.spdt.annotation.VIVO
import com.yymobile.core.UriProvider
import com.yymobile.core.utils.HttpRequest
import com.yymobile.core.utils.JsonArrayResponseCallback

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

@SpdtActual(VIVO::class)
class VivoEncourageGiftConfigRepo : SpdtEncourageGiftConfigRepo {

    companion object {
        const val ENCOURAGE_GIFT_CONFIG_TYPE = 10004
    }

    override fun getEncourageGiftConfig(): Flowable<List<GiftConfigRepository.EncourageGiftInfo>> {
        return Flowable.create<List<GiftConfigRepository.EncourageGiftInfo>>({ emitter ->
            HttpRequest.sendRequest(UriProvider.LIVE_ROOM_CONFIG_VIVO,
                    object : JsonArrayResponseCallback<GiftConfigRepository.EncourageGiftInfoWrapper>(GiftConfigRepository.EncourageGiftInfoWrapper::class.java) {
                        override fun onSuccess(infoesWrapper: List<GiftConfigRepository.EncourageGiftInfoWrapper>?) {
                            infoesWrapper?.forEach {
                                // One response can carry several config types, so this check keeps
                                // only the gift entries. Each matching wrapper emits its own list
                                // and overwrites the cache.
                                if (it.type == ENCOURAGE_GIFT_CONFIG_TYPE) {
                                    GiftConfigRepository.curEncourageGiftInfo = it.data
                                    emitter.onNext(it.data)
                                }

                            } ?: emitter.onError(Throwable("encourage gift info is null"))
                        }

                        override fun onResultFailure(code: Int, message: String) {
                            emitter.onError(Throwable(message))
                        }
                    })
        }, BackpressureStrategy.BUFFER)
    }
}
