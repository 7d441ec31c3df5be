/*
 * Holds typed references to the twenty-three views of the cut_video_sheet layout under a
 * ConstraintLayout root: text views, plain and Material buttons, two chip groups, two text input
 * layouts, a range slider, a switch, a progress bar, a card and a media3 PlayerView, among others.
 * The two inflate methods build the view tree and pass it to bind, and bind can also be called on
 * a tree inflated elsewhere. bind resolves every ID once, in a fixed order, and either returns a
 * binding with all fields set or throws. Callers can therefore use any field without a null check.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixriro.iflydown.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textfield.TextInputLayout;

public final class CutVideoSheetBinding implements ViewBinding {
  /**
   * The root of the inflated layout is kept private and exposed only through getRoot, which
   * narrows the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ChipGroup chapters;

  @NonNull
  public final TextView colon;

  @NonNull
  public final ChipGroup cutListChipGroup;

  /**
   * This is separate from rootView: bind finds it by its own ID among the views under the root.
   */
  @NonNull
  public final ConstraintLayout cutSection;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final MaterialSwitch forceKeyframes;

  @NonNull
  public final MaterialCardView frameLayout;

  @NonNull
  public final TextInputLayout fromTextinput;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout listSection;

  @NonNull
  public final MaterialButton mute;

  @NonNull
  public final Button newCut;

  @NonNull
  public final Button okButton;

  @NonNull
  public final MaterialButton pause;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final Button resetAll;

  @NonNull
  public final MaterialButton rewind;

  @NonNull
  public final LinearLayout suggestedCuts;

  @NonNull
  public final TextInputLayout toTextinput;

  /**
   * Only the reference is held here, so attaching a player to this view is left to the code that
   * uses the binding.
   */
  @NonNull
  public final PlayerView videoView;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so each argument is
   * non-null. The argument order must match the call at the end of bind.
   */
  private CutVideoSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomSheetTitle, @NonNull Button cancelButton, @NonNull ChipGroup chapters,
      @NonNull TextView colon, @NonNull ChipGroup cutListChipGroup,
      @NonNull ConstraintLayout cutSection, @NonNull TextView durationText,
      @NonNull MaterialSwitch forceKeyframes, @NonNull MaterialCardView frameLayout,
      @NonNull TextInputLayout fromTextinput, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout listSection, @NonNull MaterialButton mute, @NonNull Button newCut,
      @NonNull Button okButton, @NonNull MaterialButton pause, @NonNull ProgressBar progress,
      @NonNull RangeSlider rangeSlider, @NonNull Button resetAll, @NonNull MaterialButton rewind,
      @NonNull LinearLayout suggestedCuts, @NonNull TextInputLayout toTextinput,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.bottomSheetTitle = bottomSheetTitle;
    this.cancelButton = cancelButton;
    this.chapters = chapters;
    this.colon = colon;
    this.cutListChipGroup = cutListChipGroup;
    this.cutSection = cutSection;
    this.durationText = durationText;
    this.forceKeyframes = forceKeyframes;
    this.frameLayout = frameLayout;
    this.fromTextinput = fromTextinput;
    this.linearLayout5 = linearLayout5;
    this.listSection = listSection;
    this.mute = mute;
    this.newCut = newCut;
    this.okButton = okButton;
    this.pause = pause;
    this.progress = progress;
    this.rangeSlider = rangeSlider;
    this.resetAll = resetAll;
    this.rewind = rewind;
    this.suggestedCuts = suggestedCuts;
    this.toTextinput = toTextinput;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CutVideoSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML have no parent to
    // resolve against, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CutVideoSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent is used only to build layout parameters, and
    // attaching happens in the next step, so the inflated root reaches bind either way. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.cut_video_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutVideoSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so when a step breaks out of this block, id still names
    // the view that was not found and later views are not searched. For example, with every view
    // through cut_section present but durationText absent, the lookups stop there and the
    // exception names durationText.
    missingId: {
      id = R.id.bottom_sheet_title;
      // findChildViewById searches the views under rootView and returns null when none has this
      // ID. A found view of another type fails the assignment with a ClassCastException.
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.chapters;
      ChipGroup chapters = ViewBindings.findChildViewById(rootView, id);
      if (chapters == null) {
        break missingId;
      }

      id = R.id.colon;
      TextView colon = ViewBindings.findChildViewById(rootView, id);
      if (colon == null) {
        break missingId;
      }

      id = R.id.cut_list_chip_group;
      ChipGroup cutListChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (cutListChipGroup == null) {
        break missingId;
      }

      id = R.id.cut_section;
      ConstraintLayout cutSection = ViewBindings.findChildViewById(rootView, id);
      if (cutSection == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.force_keyframes;
      MaterialSwitch forceKeyframes = ViewBindings.findChildViewById(rootView, id);
      if (forceKeyframes == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      MaterialCardView frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.from_textinput;
      TextInputLayout fromTextinput = ViewBindings.findChildViewById(rootView, id);
      if (fromTextinput == null) {
        break missingId;
      }

      // linearLayout5, listSection and suggestedCuts are all LinearLayouts, each matched only by
      // its own ID, so swapping these IDs in the layout swaps the fields without any error.
      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.list_section;
      LinearLayout listSection = ViewBindings.findChildViewById(rootView, id);
      if (listSection == null) {
        break missingId;
      }

      id = R.id.mute;
      MaterialButton mute = ViewBindings.findChildViewById(rootView, id);
      if (mute == null) {
        break missingId;
      }

      id = R.id.new_cut;
      Button newCut = ViewBindings.findChildViewById(rootView, id);
      if (newCut == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.pause;
      MaterialButton pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rangeSlider;
      RangeSlider rangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }

      id = R.id.reset_all;
      Button resetAll = ViewBindings.findChildViewById(rootView, id);
      if (resetAll == null) {
        break missingId;
      }

      id = R.id.rewind;
      MaterialButton rewind = ViewBindings.findChildViewById(rootView, id);
      if (rewind == null) {
        break missingId;
      }

      id = R.id.suggested_cuts;
      LinearLayout suggestedCuts = ViewBindings.findChildViewById(rootView, id);
      if (suggestedCuts == null) {
        break missingId;
      }

      id = R.id.to_textinput;
      TextInputLayout toTextinput = ViewBindings.findChildViewById(rootView, id);
      if (toTextinput == null) {
        break missingId;
      }

      id = R.id.video_view;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; calling bind on any other root
      // type throws ClassCastException even when every child is found.
      return new CutVideoSheetBinding((ConstraintLayout) rootView, bottomSheetTitle, cancelButton,
          chapters, colon, cutListChipGroup, cutSection, durationText, forceKeyframes, frameLayout,
          fromTextinput, linearLayout5, listSection, mute, newCut, okButton, pause, progress,
          rangeSlider, resetAll, rewind, suggestedCuts, toTextinput, videoView);
    }
    // getResourceName turns the integer ID into its full resource name, so the exception reports
    // which view the layout lacks rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
