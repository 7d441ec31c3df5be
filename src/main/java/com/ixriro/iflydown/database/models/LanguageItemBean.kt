/*
 * A language option; isChoose sits outside the constructor, so equals and copy ignore it.
 */
package com.ixriro.iflydown.database.models

/** One entry of the language chooser: the shown name, the locale value and whether it is picked. */
data class LanguageItemBean(val languageName: String, val value: String) {
    var isChoose: Boolean = false
}
