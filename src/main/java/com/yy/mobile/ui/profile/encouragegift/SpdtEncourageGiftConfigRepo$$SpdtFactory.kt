/*
 * Picks the Vivo or Xiaomi gift-config repository by comparing the class of Spdt.currentFlavor();
 * any other flavor yields null, so no implementation is created for it.
 */
package com.yy.mobile.ui.profile.encouragegift

import com.unionyy.mobile.spdt.Spdt
import com.unionyy.mobile.spdt.SpdtExpectToActualFactory
import com.unionyy.mobile.spdt.annotation.SpdtKeep
import com.unionyy.mobile.spdt.annotation.VIVO
import com.unionyy.mobile.spdt.annotation.XIAOMI

@SpdtKeep
class `SpdtEncourageGiftConfigRepo$$SpdtFactory` :
        SpdtExpectToActualFactory<SpdtEncourageGiftConfigRepo> {

    override fun create(): SpdtEncourageGiftConfigRepo? {
        return when (Spdt.currentFlavor().javaClass) {
            VIVO::class.java -> VivoEncourageGiftConfigRepo()
            XIAOMI::class.java -> XiaomiEncourageGiftConfigRepo()
            else -> null
        }
    }
}
