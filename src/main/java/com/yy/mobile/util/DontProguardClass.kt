package com.yy.mobile.util

/** Marks a class read by reflection, such as a JSON model, that code shrinking must keep. */
annotation class DontProguardClass
