package com.yy.mobile.ui.profile.encouragegift

/**
 * Loads the gift list twice, the second time from the cache, and prints it. The flavour
 * (`spdt.flavor`) and the config server (`config.server`) come from the settings.
 */
fun main() {
    for (call in listOf("first", "cached")) {
        // blockingFirst waits for the first list and rethrows any error, which ends main.
        GiftConfigRepository.getGiftConfig().blockingFirst().forEach {
            println("$call: #${it.seqNum} ${it.name} x${it.count} giftId=${it.giftId} timeout=${it.timeout}s ${it.image}")
        }
    }
}
