package com.ixriro.iflydown.database.models

/** Answer of the URL pattern service: the accepted URL patterns. */
data class GetUrlPatternBean(val patterns: List<String>? = null)
