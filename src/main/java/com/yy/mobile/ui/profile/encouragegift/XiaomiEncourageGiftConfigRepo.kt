/*
 * Loads the encourage-gift list for the Xiaomi flavor from its own address, wrapping the
 * callback-based HttpRequest in a Flowable. Unlike the Vivo flavor, the response is parsed
 * directly as a JSON array of EncourageGiftInfo, with no wrapper and no type filter.
 */
package com.yy.mobile.ui.profile.encouragegift

import com.unionyy.mobile.spdt.annotation.SpdtActual
import com.unionyy.mobile.spdt.annotation.XIAOMI
import com.yymobile.core.UriProvider
import com.yymobile.core.utils.HttpRequest
import com.yymobile.core.utils.JsonArrayResponseCallback

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

@SpdtActual(XIAOMI::class)
class XiaomiEncourageGiftConfigRepo : SpdtEncourageGiftConfigRepo {
    override fun getEncourageGiftConfig(): Flowable<List<GiftConfigRepository.EncourageGiftInfo>> {
        return Flowable.create<List<GiftConfigRepository.EncourageGiftInfo>>({ emitter ->
            HttpRequest.sendRequest(UriProvider.ENCOURAGE_GIFT_CONFIG_XIAOMI,
                    object : JsonArrayResponseCallback<GiftConfigRepository.EncourageGiftInfo>(GiftConfigRepository.EncourageGiftInfo::class.java) {
                        override fun onSuccess(infoes: List<GiftConfigRepository.EncourageGiftInfo>?) {
                            // A non-null list, even an empty one, is cached in
                            // GiftConfigRepository before it is emitted, so later getGiftConfig
                            // calls return it without a request. A null list ends the stream with
                            // an error.
                            infoes?.let {
                                GiftConfigRepository.curEncourageGiftInfo = it
                                emitter.onNext(it)
                            } ?: emitter.onError(Throwable("encourage gift info is null"))
                        }

                        override fun onResultFailure(code: Int, message: String) {
                            emitter.onError(Throwable(message))
                        }
                    })
        }, BackpressureStrategy.BUFFER)
    }
}
