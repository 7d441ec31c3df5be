/*
 * Typed on Object, so each call casts its arguments by variant and throws ClassCastException when
 * they are of another class.
 */
package com.ixriro.iflydown.ui.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.ixriro.iflydown.database.models.ResultItem;
import com.ixriro.iflydown.database.models.TerminalItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * One item callback class for the list adapters, chosen by variant: 7 compares ResultItem
 * (PlaylistAdapter), 9 compares TerminalItem (TerminalDownloadsAdapter). Two entries are the same
 * item when their url (results) or id (terminal runs) match, and unchanged when they are equal.
 */
public final class ListItemDiffCallback extends DiffUtil.ItemCallback<Object> {
    public final int variant;

    public ListItemDiffCallback(int variant) {
        this.variant = variant;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Only 7 is tested; every other variant, 9 included, is treated as TerminalItem.
        switch (this.variant) {
            case 7:
                // areEqual is null-safe, so two null URLs count as the same item.
                return Intrinsics.areEqual(((ResultItem) oldItem).getUrl(), ((ResultItem) newItem).getUrl());
            default:
                return ((TerminalItem) oldItem).getId() == ((TerminalItem) newItem).getId();
        }
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        // The same for every variant: equals decides, so a changed field rebinds the row.
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
