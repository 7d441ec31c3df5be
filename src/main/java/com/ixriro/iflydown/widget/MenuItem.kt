/*
 * Holds one bottom-navigation tab's label, icon and badge state, and builds the three-tab home
 * list. The drawable constructor is the form the home list uses; the URL constructor only stores
 * normal and selected URLs and leaves drawable null. unReadNum and showPoint are mutable, so a
 * caller can change badges on an existing item and rebind it through NavigationAdapter.
 */
package com.ixriro.iflydown.widget

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils.getTopActivity

import com.ixriro.base.BaseApp
import com.ixriro.iflydown.App
import com.ixriro.iflydown.R

class MenuItem {
    var text: String
    var unReadNum = 0
    var showPoint = false

    var drawable: Drawable? = null
    private var normalUrl: String? = null
    private var selectedUrl: String? = null
    /**
     * NavigationAdapter binds views only for type 0; any other value leaves the tab's icon, title
     * and badges unbound.
     */
    var itemType = 0

    constructor(text: String, drawable: Drawable?, type: Int) {
        this.text = text
        this.drawable = drawable
        itemType = type
    }

    constructor(text: String, normalUrl: String?, selectedUrl: String?, type: Int) {
        this.text = text
        this.normalUrl = normalUrl
        this.selectedUrl = selectedUrl
        itemType = type
    }

    companion object {
        /**
         * Labels are read from the application context. Icons are loaded through the top activity,
         * falling back to App.instance when no activity is on top. Every item is type 0, so the
         * adapter draws all three.
         */
        fun getHomeBottomMenuList(): List<MenuItem> {
            val listItem: MutableList<MenuItem> = ArrayList()
            listItem.add(
                MenuItem(
                    ContextCompat.getString(BaseApp.appContext, R.string.home),
                    ContextCompat.getDrawable(getTopActivity() ?: App.instance, R.drawable.selector_tab_home),
                    0
                )
            )
            listItem.add(
                MenuItem(
                    ContextCompat.getString(BaseApp.appContext, R.string.downloads),
                    ContextCompat.getDrawable(getTopActivity() ?: App.instance, R.drawable.selector_tab_download), 0
                )
            )
            listItem.add(
                MenuItem(
                    ContextCompat.getString(BaseApp.appContext, R.string.settings),
                    ContextCompat.getDrawable(getTopActivity() ?: App.instance, R.drawable.selector_tab_setting), 0
                )
            )
            return listItem
        }
    }
}
