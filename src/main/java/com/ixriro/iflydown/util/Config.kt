@file:JvmName("Config")

package com.ixriro.iflydown.util

import com.ixriro.base.BaseApp

/** The device's OAID once the OAID SDK has answered; empty while unknown or when it has none. */
@JvmField
var oaid: String = ""

/**
 * The id that analytics events and crash reports carry for this device: its OAID, or its Android
 * id when there is no OAID.
 */
fun getUserDeviceFlag(): String = oaid.ifEmpty { BaseApp.appContext?.getAndroidID().orEmpty() }
