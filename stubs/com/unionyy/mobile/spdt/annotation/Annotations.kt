// Stand-in for the Spdt flavour library's annotations and flavour classes.
package com.unionyy.mobile.spdt.annotation

import kotlin.reflect.KClass

annotation class SpdtKeep

annotation class SpdtExpect

annotation class SpdtActual(val flavor: KClass<*>)

object VIVO

object XIAOMI
