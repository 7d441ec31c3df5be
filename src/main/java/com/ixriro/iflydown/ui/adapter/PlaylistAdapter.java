/*
 * Shows a playlist's entries as selectable cards in a RecyclerView, and diffs list updates through
 * the shared DIFF_CALLBACK. onCreateViewHolder inflates each card, and onBindViewHolder fills in
 * its thumbnail, duration, title and author from a ResultItem. The checkbox state comes from
 * checkedItems, a list of item URLs that the adapter holds outside the rows, so a selection
 * survives row recycling. Clicks on the checkbox and on the whole card go to
 * AdapterItemClickListener and PlaylistCardClickListener. The hide_thumbnails setting is read from
 * the default SharedPreferences on every bind, so a changed setting applies to rows bound after
 * the change.
 */
package com.ixriro.iflydown.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriro.iflydown.R;
import com.ixriro.iflydown.database.models.ResultItem;
import com.ixriro.iflydown.util.AdapterItemClickListener;
import com.ixriro.iflydown.util.PlaylistCardClickListener;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistAdapter
        extends ListAdapter<ResultItem, PlaylistAdapter.ViewHolder> {
    /**
     * Has no methods. The constructor only requires a non-null instance, which it stores in
     * onItemClickListener.
     */
    public interface OnItemClickListener {
    }

    public static final class ViewHolder
            extends RecyclerView.ViewHolder {
        public final ConstraintLayout cardView;
        public final CheckBox checkBox;

        /**
         * Looks up the card's views by id and fails fast with an exception if the playlist_item
         * layout lacks any of them. Only cardView and checkBox are kept as fields.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            View view1 = itemView.findViewById(R.id.playlist_card_constraintLayout);
            Intrinsics.checkNotNullExpressionValue(view1, "itemView.findViewById(R.…st_card_constraintLayout)");
            cardView = (ConstraintLayout)view1;
            View view2 = itemView.findViewById(R.id.checkBox);
            Intrinsics.checkNotNullExpressionValue(view2, "itemView.findViewById(R.id.checkBox)");
            checkBox = (CheckBox)view2;
            View view3 = itemView.findViewById(R.id.title);
            Intrinsics.checkNotNullExpressionValue(view3, "itemView.findViewById(R.id.title)");
            TextView title = (TextView)view3;
            View view4 = itemView.findViewById(R.id.author);
            Intrinsics.checkNotNullExpressionValue(view4, "itemView.findViewById(R.id.author)");
            TextView author = (TextView)view4;
        }
    }

    /**
     * Holds the URLs of checked rows. onBindViewHolder tests membership with item.getUrl(), so
     * entries must be URL strings, not ResultItem objects.
     */
    public final ArrayList checkedItems;
    public final OnItemClickListener onItemClickListener;
    /**
     * The activity's default preferences, read on each bind for the hide_thumbnails set.
     */
    public final SharedPreferences sharedPreferences;
    public final Activity activity;
    /**
     * Gathers the holders built in onCreateViewHolder.
     */
    public final ArrayList viewHolderList;

    public PlaylistAdapter(OnItemClickListener onItemClickListener, FragmentActivity activity) {
        // AsyncDifferConfig runs the DIFF_CALLBACK comparison on a background executor, so
        // submitted lists are diffed off the main thread.
        super(new AsyncDifferConfig.Builder(DIFF_CALLBACK).build());
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.viewHolderList = new ArrayList();
        this.checkedItems = new ArrayList();
        this.onItemClickListener = onItemClickListener;
        this.activity = activity;
        // Throws through checkNotNullExpressionValue if no preferences object comes back.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(activity)");
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * One static instance is shared by every adapter. Being static, it is set before the
     * constructor passes it to AsyncDifferConfig.
     */
    public static final ListItemDiffCallback DIFF_CALLBACK = new ListItemDiffCallback(7);

    public final void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ResultItem item = this.getItem(position);
        Handler handler = new Handler(Looper.getMainLooper());
        ImageView imageView = holder.cardView.findViewById(R.id.downloads_image_view);

        // This is the fallback for getStringSet when hide_thumbnails has never been saved, so a
        // fresh install shows thumbnails.
        Set<String> emptySet = (Set) EmptySet.INSTANCE;

        // Retrieve previously saved preferences with the empty set from Kotlin API
        Set<String> hiddenThumbnails = this.sharedPreferences.getStringSet("hide_thumbnails", emptySet);
        Intrinsics.checkNotNull(hiddenThumbnails);

        // The string "home" in the saved set switches thumbnails off for this list.
        if (!hiddenThumbnails.contains("home")) {
            // Thumbnail image
            String imageURL = item.getThumb();
            if (imageURL != null && !imageURL.isEmpty()) {
                // Use Picasso library to load and display the thumbnail
                handler.post(() -> Picasso.get().load(imageURL).into(imageView));
            } else {
                // No imageURL to load
                handler.post(() -> Picasso.get().load((String) null).into(imageView));
            }
            // Dims the thumbnail with black at alpha 95 of 255, about 37% opacity, so the text
            // drawn over it stays readable.
            imageView.setColorFilter(Color.argb(95, 0, 0, 0));
        } else {
            // Thumbnails are hidden on home
            handler.post(() -> Picasso.get().load((String) null).into(imageView));
        }

        TextView durationView = holder.cardView.findViewById(R.id.duration);
        String duration = item.getDuration();
        durationView.setText(duration);

        // Set the checked status of the checkbox
        boolean isChecked = this.checkedItems.contains(item.getUrl());
        holder.checkBox.setChecked(isChecked);
        // The listener gets the adapter, the checkbox and the bound item, so a click can update
        // checkedItems for this exact row.
        holder.checkBox.setOnClickListener(new AdapterItemClickListener(this, 5, holder.checkBox, item));
        // A tap anywhere on the card is routed through the same checkbox.
        holder.cardView.setOnClickListener(new PlaylistCardClickListener(holder.checkBox, this, 6));
        TextView titleView = holder.cardView.findViewById(R.id.title);
        String title = item.getTitle();
        titleView.setText(title);
        TextView author = holder.cardView.findViewById(R.id.author);
        String uploader = item.getAuthor();
        author.setText(uploader);
    }

    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout params.
        View cardView = inflater.inflate(R.layout.playlist_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(cardView, "cardView");
        ViewHolder holder = new ViewHolder(cardView);
        this.viewHolderList.add(holder);
        return new ViewHolder(cardView);
    }
}
