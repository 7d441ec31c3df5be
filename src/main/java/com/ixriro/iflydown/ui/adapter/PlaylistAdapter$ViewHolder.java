package com.ixriro.iflydown.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriro.iflydown.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the card and checkbox that the adapter rebinds for each item.
 */
public final class PlaylistAdapter$ViewHolder
        extends RecyclerView.ViewHolder {
    public final ConstraintLayout cardView;
    public final CheckBox checkBox;

    /**
     * The inflated layout must contain all four ids; each lookup is checked, and a missing id
     * throws here.
     */
    public PlaylistAdapter$ViewHolder(View itemView) {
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
