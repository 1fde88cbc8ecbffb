/*
 * Declares the flavor-dependent contract for loading the encourage-gift list as a Flowable.
 */
package com.yy.mobile.ui.profile.encouragegift

import com.unionyy.mobile.spdt.annotation.SpdtExpect

import io.reactivex.Flowable

@SpdtExpect
interface SpdtEncourageGiftConfigRepo {
    fun getEncourageGiftConfig(): Flowable<List<GiftConfigRepository.EncourageGiftInfo>>
}
