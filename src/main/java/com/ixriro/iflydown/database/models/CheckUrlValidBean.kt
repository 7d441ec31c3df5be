package com.ixriro.iflydown.database.models

/** Answer of the URL check service. */
data class CheckUrlValidBean(val valid: Boolean = false)
