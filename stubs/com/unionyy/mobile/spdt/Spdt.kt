// Stand-in for the Spdt flavour library: resolves an @SpdtExpect interface to its flavour's class.
package com.unionyy.mobile.spdt

import com.unionyy.mobile.spdt.annotation.VIVO
import com.unionyy.mobile.spdt.annotation.XIAOMI

interface SpdtExpectToActualFactory<T> {
    fun create(): T?
}

object Spdt {

    /** Returns what the generated factory `<binary name of [expect]>$$SpdtFactory` creates. */
    @Suppress("UNCHECKED_CAST")
    fun <T> of(expect: Class<T>): T {
        val factory = Class.forName(expect.name + "\$\$SpdtFactory").getDeclaredConstructor().newInstance()
        return (factory as SpdtExpectToActualFactory<T>).create() as T
    }

    /** The flavour that the system property `spdt.flavor` names, read on each call. */
    fun currentFlavor(): Any = when (System.getProperty("spdt.flavor")) {
        "VIVO" -> VIVO
        "XIAOMI" -> XIAOMI
        else -> Any()
    }
}
