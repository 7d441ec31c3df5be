/*
 * Binds the history screen layout to typed fields: a toolbar, an edit text and image view, chips
 * and a chip group, drawable text views, a card, linear layouts, plain views and a recycler view.
 * `inflate` creates the tree from the layout resource and optionally attaches it to a parent.
 * `bind` then looks up nineteen child views by id in a fixed order. One of them, `no_results`, is
 * wrapped in a nested `HistoryItemDetailsBottomSheetBinding` instead of being stored as a raw
 * view. If any lookup fails, `bind` throws naming that id, and no binding is made.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.base.widget.DrawableTextView;
import com.ixriro.iflydown.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class FragmentHistoryBinding implements ViewBinding {
  /**
   * Returned by `getRoot`. `bind` casts the inflated root to `CoordinatorLayout`, so the layout's
   * top-level element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Chip audioChip;

  @NonNull
  public final Chip commandChip;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout historySelectionChips;

  @NonNull
  public final MaterialToolbar historyToolbar;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Typed as `CardView`, so the view with id `ll_search` must be a `CardView`. Otherwise the
   * assignment from the generic lookup in `bind` throws a `ClassCastException`.
   */
  @NonNull
  public final CardView llSearch;

  @NonNull
  public final LinearLayout llSearchFilter;

  /**
   * Holds a nested binding rather than a view. Its root is the view found under `no_results`, and
   * its own children are reached through this object.
   */
  @NonNull
  public final HistoryItemDetailsBottomSheetBinding noResults;

  @NonNull
  public final RecyclerView recyclerviewhistorys;

  @NonNull
  public final Chip sortChip;

  @NonNull
  public final DrawableTextView tvAudio;

  @NonNull
  public final TextView tvCancelSearch;

  @NonNull
  public final DrawableTextView tvSort;

  @NonNull
  public final DrawableTextView tvVideo;

  @NonNull
  public final Chip videoChip;

  /**
   * Typed as a plain `View`, so any widget with this id satisfies the lookup; the same holds for
   * `websiteDivider`.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final ChipGroup websiteChipGroup;

  @NonNull
  public final View websiteDivider;

  private FragmentHistoryBinding(@NonNull CoordinatorLayout rootView, @NonNull Chip audioChip,
      @NonNull Chip commandChip, @NonNull EditText etSearch,
      @NonNull LinearLayout historySelectionChips, @NonNull MaterialToolbar historyToolbar,
      @NonNull ImageView ivSearch, @NonNull CardView llSearch,
      @NonNull LinearLayout llSearchFilter, @NonNull HistoryItemDetailsBottomSheetBinding noResults,
      @NonNull RecyclerView recyclerviewhistorys, @NonNull Chip sortChip,
      @NonNull DrawableTextView tvAudio, @NonNull TextView tvCancelSearch,
      @NonNull DrawableTextView tvSort, @NonNull DrawableTextView tvVideo,
      @NonNull Chip videoChip, @NonNull View viewLine, @NonNull ChipGroup websiteChipGroup,
      @NonNull View websiteDivider) {
    this.rootView = rootView;
    this.audioChip = audioChip;
    this.commandChip = commandChip;
    this.etSearch = etSearch;
    this.historySelectionChips = historySelectionChips;
    this.historyToolbar = historyToolbar;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.llSearchFilter = llSearchFilter;
    this.noResults = noResults;
    this.recyclerviewhistorys = recyclerviewhistorys;
    this.sortChip = sortChip;
    this.tvAudio = tvAudio;
    this.tvCancelSearch = tvCancelSearch;
    this.tvSort = tvSort;
    this.tvVideo = tvVideo;
    this.videoChip = videoChip;
    this.viewLine = viewLine;
    this.websiteChipGroup = websiteChipGroup;
    this.websiteDivider = websiteDivider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is `false` so the parent supplies only layout params. Attaching happens
    // through `addView` when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step records `id` before searching, so a break leaves `id` on the failing view. With
    // many missing views, only the first in this order is reported.
    missingId: {
      id = R.id.audio_chip;
      Chip audioChip = ViewBindings.findChildViewById(rootView, id);
      if (audioChip == null) {
        break missingId;
      }

      id = R.id.command_chip;
      Chip commandChip = ViewBindings.findChildViewById(rootView, id);
      if (commandChip == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.history_selection_chips;
      LinearLayout historySelectionChips = ViewBindings.findChildViewById(rootView, id);
      if (historySelectionChips == null) {
        break missingId;
      }

      id = R.id.history_toolbar;
      MaterialToolbar historyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (historyToolbar == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      CardView llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_filter;
      LinearLayout llSearchFilter = ViewBindings.findChildViewById(rootView, id);
      if (llSearchFilter == null) {
        break missingId;
      }

      id = R.id.no_results;
      // The view is found as a plain `View` first, then handed to the nested binding's `bind`.
      // That nested call runs before the remaining lookups, and its result, not the raw view, is
      // what the constructor receives.
      View noResults = ViewBindings.findChildViewById(rootView, id);
      if (noResults == null) {
        break missingId;
      }
      HistoryItemDetailsBottomSheetBinding binding_noResults = HistoryItemDetailsBottomSheetBinding.bind(noResults);

      id = R.id.recyclerviewhistorys;
      RecyclerView recyclerviewhistorys = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewhistorys == null) {
        break missingId;
      }

      id = R.id.sortChip;
      Chip sortChip = ViewBindings.findChildViewById(rootView, id);
      if (sortChip == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      DrawableTextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_cancel_search;
      TextView tvCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSearch == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      DrawableTextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_video;
      DrawableTextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.video_chip;
      Chip videoChip = ViewBindings.findChildViewById(rootView, id);
      if (videoChip == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.website_chip_group;
      ChipGroup websiteChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (websiteChipGroup == null) {
        break missingId;
      }

      id = R.id.website_divider;
      View websiteDivider = ViewBindings.findChildViewById(rootView, id);
      if (websiteDivider == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type (four
      // `Chip`s, three `DrawableTextView`s, two `LinearLayout`s, two `View`s), so swapping two of
      // them would still compile but wire the wrong views.
      return new FragmentHistoryBinding((CoordinatorLayout) rootView, audioChip, commandChip,
          etSearch, historySelectionChips, historyToolbar, ivSearch, llSearch, llSearchFilter,
          binding_noResults, recyclerviewhistorys, sortChip, tvAudio, tvCancelSearch, tvSort,
          tvVideo, videoChip, viewLine, websiteChipGroup, websiteDivider);
    }
    // Example: if `tv_sort` is missing, the `tv_cancel_search` check just before it has passed, so
    // `id` still holds `R.id.tv_sort`. `getResourceName` turns it into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
