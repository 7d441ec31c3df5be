package com.ixriro.iflydown.database.models

/** The result of one URL check together with the URL it was made for. */
data class CheckUrlValidWrapperBean(val valid: Boolean, val url: String)
