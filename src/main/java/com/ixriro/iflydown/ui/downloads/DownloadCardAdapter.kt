package com.ixriro.iflydown.ui.downloads

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixriro.iflydown.database.models.DownloadItem
import com.ixriro.iflydown.databinding.DownloadCardBinding

/** Download cards for the active and errored lists; bind fills one card for one item. */
internal class DownloadCardAdapter(
    private val bind: (DownloadCardBinding, DownloadItem) -> Unit
) : RecyclerView.Adapter<DownloadCardAdapter.Holder>() {

    private var items: List<DownloadItem> = emptyList()

    class Holder(val card: DownloadCardBinding) : RecyclerView.ViewHolder(card.root)

    fun submit(list: List<DownloadItem>) {
        items = list
        @Suppress("NotifyDataSetChanged")
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DownloadCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.card.title.text = item.title?.ifBlank { null } ?: item.url
        holder.card.duration.text = item.duration
        holder.card.formatNote.text = item.format.formatNoteStr
        bind(holder.card, item)
    }
}
