/*
 * Binds each TerminalItem to a card that shows its trimmed command, a progress bar and an output
 * view, and computes list diffs off the main thread through the shared DIFF_CALLBACK. Each card
 * and its progress and output views get a tag made of the item id, "##" and a suffix, so they can
 * be looked up by tag. The listener passed in is the TerminalDownloadsListFragment and is cast
 * back to it in both click handlers. The stop button asks that fragment's terminal view model to
 * cancel the item, and tapping the card navigates from the fragment to the terminal screen with
 * the item id.
 */
package com.ixriro.iflydown.ui.adapter;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriro.iflydown.R;
import com.ixriro.iflydown.database.models.TerminalItem;
import com.ixriro.iflydown.ui.more.terminal.TerminalDownloadsListFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.Objects;

import kotlin.text.StringsKt;

public final class TerminalDownloadsAdapter extends
        ListAdapter<TerminalItem, TerminalDownloadsAdapter.ViewHolder> {

    /**
     * Holds only the card; the child views are looked up inside it on every bind.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public final MaterialCardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.active_download_card_view);
        }
    }

    public final OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
    }

    public static final ListItemDiffCallback DIFF_CALLBACK = new ListItemDiffCallback(9);

    /**
     * The parameter is typed as the fragment but stored as the listener interface, which is why
     * the click handlers cast it back before use.
     */
    public TerminalDownloadsAdapter(TerminalDownloadsListFragment onItemClickListener,
                              FragmentActivity activity) {
        // AsyncDifferConfig runs the diff callback on a background executor, so submitted lists
        // are compared without blocking the UI thread.
        super(new AsyncDifferConfig.Builder(DIFF_CALLBACK).build());
        this.onItemClickListener = onItemClickListener;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TerminalItem item = getItem(position);
        Objects.requireNonNull(item);

        // Shared tag prefix for this item's views: id 42 gives "42##", so the card is tagged
        // "42##card" and the progress bar "42##progress".
        String idString = item.getId() + "##";

        //region card
        View cardView = holder.cardView;
        cardView.setTag(idString + "card");

        //region progress bar
        LinearProgressIndicator progressBar = cardView.findViewById(R.id.progress);
        progressBar.setTag(idString + "progress");
        // A recycled holder may still show a previous item's progress, so the bar is reset to 0
        // and made indeterminate on every bind.
        progressBar.setProgress(0);
        progressBar.setIndeterminate(true);
        //endregion

        //region title
        TextView textViewTitle = cardView.findViewById(R.id.title);
        String desc = item.getCommand();
        // Leading and trailing whitespace of the command is trimmed before it is shown as the
        // title.
        textViewTitle.setText(StringsKt.trim(desc).toString());
        //endregion

        //region output
        TextView textViewOut = cardView.findViewById(R.id.output);
        textViewOut.setTag(idString + "output");
        //endregion

        //region stop downloading
        MaterialButton btnStop = cardView.findViewById(R.id.active_download_stop);
        // Drops the listener left from an earlier bind before attaching one tied to this item.
        if (btnStop.hasOnClickListeners()) {
            btnStop.setOnClickListener(null);
        }
        // The lambda captures this bind's item, so a tap cancels the download with that item's id.
        btnStop.setOnClickListener((v) -> {
            TerminalDownloadsListFragment listFragment = (TerminalDownloadsListFragment) onItemClickListener;
            listFragment.terminalViewModel.cancelTerminalDownload(item.getId());
        });
        //endregion

        //endregion
        cardView.setOnClickListener((v) -> {
            TerminalDownloadsListFragment listFragment = (TerminalDownloadsListFragment) onItemClickListener;
            Bundle bundle = new Bundle();
            bundle.putLong("id", item.getId());
            // The target screen receives the item id as a long under the key "id".
            NavHostFragment.findNavController(listFragment).navigate(R.id.terminalFragment, bundle);
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflate rv item view from XML
        View cardView = layoutInflater.inflate(R.layout.active_terminal_card, parent, false);

        return new ViewHolder(cardView);
    }
}
