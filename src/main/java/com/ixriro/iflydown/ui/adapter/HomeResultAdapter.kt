/*
 * Binds nullable ResultItem entries through one ViewHolder class: getItemViewType picks the
 * layout, onCreateViewHolder inflates its binding, and onBindViewHolder dispatches on the
 * binding's type to shared helpers for the card text, the thumbnail and the download buttons.
 * Clicks go out through OnItemClickListener, and checkedVideos is the only state they change here.
 */
package com.ixriro.iflydown.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.ixriro.iflydown.database.models.ResultItem
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel
import com.ixriro.iflydown.databinding.HomeResultItem2Binding
import com.ixriro.iflydown.databinding.HomeResultItem3Binding
import com.ixriro.iflydown.databinding.HomeResultItemBinding

/**
 * The result cards of the two home feeds and of the up-next grid. A screen that is itself the
 * listener (the video screen) gets the compact up-next rows (home_result_item3); in the feeds a
 * music link gets the card with an audio and a video button (home_result_item), any other link
 * the card with one download button (home_result_item2).
 *
 * A tapped download button puts the card's URL in checkedVideos, which shows the card's progress
 * bar until the screen clears the list (when its download sheet opens).
 */
class HomeResultAdapter(
    private val onItemClickListener: OnItemClickListener,
    private val activity: Activity
) : ListAdapter<ResultItem?, HomeResultAdapter.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Only the music card's progress bar reads this list; nothing in this adapter removes an
     * entry, and a URL tapped twice is added twice.
     */
    val checkedVideos: MutableList<String?> = ArrayList()

    /**
     * Read on every bind, so a change to hide_thumbnails shows on the next bind without recreating
     * the adapter.
     */
    private val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)

    /**
     * onButtonClick follows a tap on a download button, onLongButtonClick a long press on one, and
     * onCardDetailsClick a tap on the card itself.
     */
    interface OnItemClickListener {
        fun onButtonClick(type: DownloadViewModel.Type?, url: String?)
        fun onLongButtonClick(type: DownloadViewModel.Type?, url: String?)
        fun onCardDetailsClick(url: String?)
    }

    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int {
        if (onItemClickListener is Activity) return TYPE_UP_NEXT
        /**
         * A null item or URL falls to TYPE_VIDEO, because the safe call yields null, which is not
         * true.
         */
        return if (getItem(position)?.url?.contains("music.youtube.com") == true) TYPE_MUSIC else TYPE_VIDEO
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            when (viewType) {
                TYPE_UP_NEXT -> HomeResultItem3Binding.inflate(inflater, parent, false)
                TYPE_MUSIC -> HomeResultItemBinding.inflate(inflater, parent, false)
                else -> HomeResultItem2Binding.inflate(inflater, parent, false)
            }
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null entry returns before binding, leaving the holder's views as they were.
        val item = getItem(position) ?: return
        val url = item.url
        when (val binding = holder.binding) {
            is HomeResultItemBinding -> {
                bindCard(binding.resultTitle, binding.author, binding.duration, binding.date, binding.resultImageView, item)
                // Recomputed on every bind, so the notifyItemChanged after a download tap shows
                // the bar.
                binding.downloadProgress.visibility = if (checkedVideos.contains(url)) View.VISIBLE else View.GONE
                // Listeners capture this bind's url, so a recycled holder gets new ones on each
                // bind.
                binding.resultCardView.setOnClickListener { onItemClickListener.onCardDetailsClick(url) }
                bindDownload(binding.downloadVideo, holder, url, DownloadViewModel.Type.video)
                bindDownload(binding.downloadMusic, holder, url, DownloadViewModel.Type.audio)
            }
            is HomeResultItem2Binding -> {
                bindCard(binding.resultTitle, binding.author, binding.duration, binding.date, binding.resultImageView, item)
                binding.cardView.setOnClickListener { onItemClickListener.onCardDetailsClick(url) }
                bindDownload(binding.downloadVideo, holder, url, DownloadViewModel.Type.video)
            }
            is HomeResultItem3Binding -> {
                bindCard(binding.resultTitle, binding.author, binding.duration, binding.date, binding.resultImageView, item)
                binding.cardView.setOnClickListener { onItemClickListener.onCardDetailsClick(url) }
                bindDownload(binding.downloadVideo, holder, url, DownloadViewModel.Type.video)
            }
        }
    }

    private fun bindCard(title: TextView, author: TextView, duration: TextView, date: TextView, thumb: ImageView, item: ResultItem) {
        title.text = item.title ?: ""
        author.text = item.author ?: ""
        duration.text = item.duration ?: ""
        // A null or empty duration hides the field instead of leaving a blank gap.
        duration.visibility = if (item.duration.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Results carry no date.
        date.visibility = View.GONE
        // Thumbnails are left out when the "hide_thumbnails" set contains "home".
        val hidden = sharedPreferences.getStringSet("hide_thumbnails", emptySet())!!.contains("home")
        if (hidden || item.thumb.isNullOrEmpty()) {
            // Clearing also cancels a pending load into this recycled view, so it does not keep
            // another row's thumbnail.
            Glide.with(activity).clear(thumb)
        } else {
            Glide.with(activity).load(item.thumb).into(thumb)
        }
    }

    private fun bindDownload(button: View, holder: ViewHolder, url: String?, type: DownloadViewModel.Type) {
        button.setOnClickListener {
            checkedVideos.add(url)
            // Rebinds the row at its current position so the progress bar appears before the
            // listener runs.
            notifyItemChanged(holder.bindingAdapterPosition)
            onItemClickListener.onButtonClick(type, url)
        }
        button.setOnLongClickListener {
            onItemClickListener.onLongButtonClick(type, url)
            // Returning true consumes the long press, so the click listener does not also fire and
            // the URL is not added to checkedVideos.
            true
        }
    }

    companion object {
        private const val TYPE_MUSIC = 1
        private const val TYPE_VIDEO = 2
        private const val TYPE_UP_NEXT = 3

        /** The same card when the URL matches; unchanged when every field matches. */
        @JvmField
        val DIFF_CALLBACK: DiffUtil.ItemCallback<ResultItem?> = object : DiffUtil.ItemCallback<ResultItem?>() {
            override fun areItemsTheSame(oldItem: ResultItem, newItem: ResultItem): Boolean =
                oldItem.url == newItem.url

            // Example: the same URL with a new title counts as the same item with changed
            // contents, so its row is rebound in place rather than removed and inserted.
            override fun areContentsTheSame(oldItem: ResultItem, newItem: ResultItem): Boolean =
                oldItem == newItem
        }
    }
}
