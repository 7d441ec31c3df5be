/*
 * A ListAdapter over CommandTemplate: submitted lists are diffed by DIFF_CALLBACK, each row binds
 * title, content and the extra-command marker, and the card click passes the bound template to the
 * constructor's lambda.
 */
package com.ixriro.iflydown.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixriro.iflydown.database.models.CommandTemplate
import com.ixriro.iflydown.databinding.CommandTemplateItemBinding

/**
 * The command template cards of CommandTemplatesFragment (command_template_item). A click on a card
 * hands its template to onItemClick.
 */
class TemplatesAdapter(private val onItemClick: (CommandTemplate) -> Unit) :
    ListAdapter<CommandTemplate, TemplatesAdapter.ViewHolder>(DIFF_CALLBACK) {

    class ViewHolder(val binding: CommandTemplateItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(CommandTemplateItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.title.text = item.title
        holder.binding.content.text = item.content
        /**
         * GONE takes the marker out of the layout for templates without the flag.
         */
        holder.binding.useInExtraCommands.visibility =
            if (item.useAsExtraCommand) View.VISIBLE else View.GONE
        /**
         * The lambda captures the item of this bind, so a rebound recycled card passes its current
         * template.
         */
        holder.binding.commandCard.setOnClickListener { onItemClick(item) }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CommandTemplate>() {
            // Rows are matched by id, so an edited template keeping its id is rebound in place
            // when equals reports a change.
            override fun areItemsTheSame(oldItem: CommandTemplate, newItem: CommandTemplate) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: CommandTemplate, newItem: CommandTemplate) =
                oldItem == newItem
        }
    }
}
