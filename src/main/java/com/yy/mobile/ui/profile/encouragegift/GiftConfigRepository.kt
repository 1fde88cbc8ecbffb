/*
 * Serves the encourage-gift list to callers: it returns the list cached in curEncourageGiftInfo
 * when one is present, and otherwise asks the flavor-specific SpdtEncourageGiftConfigRepo obtained
 * through Spdt. The Vivo and Xiaomi implementations store their result in that cache before
 * emitting it, so after one successful load, later calls skip the network.
 */
package com.yy.mobile.ui.profile.encouragegift

import com.unionyy.mobile.spdt.Spdt
import com.yy.mobile.util.DontProguardClass

import io.reactivex.Flowable

object GiftConfigRepository {

    var isGiftComponentShowed: Boolean = false
    var curEncourageGiftInfo: List<EncourageGiftInfo>? = null

    fun getGiftConfig(): Flowable<List<EncourageGiftInfo>> {
        // Any non-null cache, including an empty list, is returned as-is through Flowable.just, so
        // no request is sent once an implementation has stored a result.
        if (curEncourageGiftInfo != null) return Flowable.just(curEncourageGiftInfo!!)
        return Spdt.of(SpdtEncourageGiftConfigRepo::class.java).getEncourageGiftConfig()
    }

    /**
     * 打赏值显示接口
     */
    @DontProguardClass
    data class EncourageGiftInfoWrapper(
            val data: List<EncourageGiftInfo>,
            val biz: String,
            val code: Int,
            val id: Int,
            val isLastPage: Int,
            val limitNum: Int,
            val name: String,
            val sort: Int,
            val status: Int,
            val subbiz: String,
            val type: Int
    )

    /**
     * 打赏值显示接口
     */
    @DontProguardClass
    data class EncourageGiftInfo(
            val count: Int, // 礼物数量
            val giftId: Int, // 礼物ID
            val image: String, // 礼物图片地址
            val name: String, // 礼物名称
            val timeout: Int, // 咩咩值消失时间 秒
            val seqNum: Int // 礼物顺序
    )
}
