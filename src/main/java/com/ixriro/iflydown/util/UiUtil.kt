package com.ixriro.iflydown.util

/** Screen helpers shared by many screens. */
object UiUtil {
    /** When the last tap went through fastClick or a caller's own check, in epoch milliseconds. */
    @JvmField
    var lastClickTime: Long = 0L

    /**
     * True when at least 500 ms have passed since the previous tap, so this one may act. Every
     * call, let through or not, becomes the previous tap.
     */
    @JvmStatic
    fun fastClick(): Boolean {
        val clickTime = System.currentTimeMillis()
        val notFastClick = clickTime - lastClickTime >= 500L
        lastClickTime = clickTime
        return notFastClick
    }
}
