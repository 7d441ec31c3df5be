/*
 * Binds MenuItem objects into equal-width bottom navigation tabs and tracks which tab is selected.
 * A click on a tab's container reaches the child-click handler. Clicking the selected tab does
 * nothing; otherwise the selection moves only if no listener is set or the listener returns true.
 * Each bind sizes the tab and shows the selection, the dot and the unread count.
 */
package com.ixriro.iflydown.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixriro.base.BaseApp
import com.ixriro.iflydown.R

class NavigationAdapter : BaseQuickAdapter<MenuItem, BaseViewHolder>(R.layout.main_navigation_item) {
    private var listener: OnNavigationListener? = null
    /**
     * Assigning this from outside redraws every row, so the old and new tabs both update their
     * selected look.
     */
    var selectedPosition = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    interface OnNavigationListener {
        fun onNavigationItemSelected(position: Int): Boolean
    }

    init {
        addChildClickViewIds(R.id.cl_container)
        setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (selectedPosition == position) return
                if (listener == null) {
                    selectedPosition = position
                    notifyDataSetChanged()
                    return
                }
                // A false return vetoes the switch, and the highlight stays on the current tab.
                if (listener?.onNavigationItemSelected(position) == true) {
                    selectedPosition = position
                    notifyDataSetChanged()
                }
            }
        })
    }


    override fun convert(holder: BaseViewHolder, menuItem: MenuItem) {
        val metrics =
            BaseApp.appContext.resources.displayMetrics
        val width = metrics.widthPixels
        // The width always assumes three tabs, whatever the item count. For example, a
        // 1080-pixel-wide screen gives each tab 360 pixels.
        val childWidth = width / 3
        val clContainer = holder.getView<ConstraintLayout>(R.id.cl_container)
        // This is compared with selectedPosition below, so the title and icon take their selected
        // state only on the chosen row.
        val position = holder.layoutPosition
        clContainer.layoutParams.width = childWidth
        if (menuItem.itemType == 0) {
            val ivIcon = holder.getView<ImageView>(R.id.iv_main_navigation_icon)
            val tvTitle = holder.getView<TextView>(R.id.tv_main_navigation_title)
            val unReadIcon = holder.getView<TextView>(R.id.tv_main_navigation_unread)
            val unReadPoint = holder.getView<ImageView>(R.id.iv_main_navigation_point)
            ivIcon.setImageDrawable(menuItem.drawable)
            tvTitle?.text = menuItem.text
            tvTitle?.isSelected = selectedPosition == position
            ivIcon.isSelected = selectedPosition == position
            unReadPoint.visibility = if (menuItem.showPoint) View.VISIBLE else View.GONE
            if (menuItem.unReadNum > 0) {
                unReadIcon?.visibility = View.VISIBLE
                // A count of 120 shows "..." while 1 to 99 show as digits; zero or a negative
                // count hides the badge.
                if (menuItem.unReadNum > 99) {
                    unReadIcon?.text = "..."
                } else {
                    unReadIcon?.text = menuItem.unReadNum.toString()
                }
            } else {
                unReadIcon?.visibility = View.GONE
            }
        }
    }

    fun setOnNavigationListener(listener: OnNavigationListener?) {
        this.listener = listener
    }
}
