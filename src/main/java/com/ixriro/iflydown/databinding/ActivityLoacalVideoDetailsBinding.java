/*
 * Abstract binding for activity_loacal_video_details, a details screen holding a toolbar, a card,
 * a video player view, an audio player view and text views for metadata and file actions. All
 * thirteen references are set by the constructor and never reassigned. The static factories
 * inflate or bind R.layout.activity_loacal_video_details through ViewDataBinding, and the result
 * is typed as this class.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixriro.iflydown.R;
import com.ixriro.iflydown.player.video.AudioSampleVideo;
import com.ixriro.iflydown.player.video.SampleCoverVideo;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

@SuppressWarnings("unchecked")
public abstract class ActivityLoacalVideoDetailsBinding extends ViewDataBinding {
    /**
     * Player view of type AudioSampleVideo; it sits in its own id slot apart from videoView.
     */
    @NonNull
    public final AudioSampleVideo audioView;

    /**
     * The subclass in this package fills this from slot 0 of its bindings array, so it refers to
     * the layout's root view.
     */
    @NonNull
    public final ConstraintLayout clContainer;

    /**
     * The card declared under the frame_layout id.
     */
    @NonNull
    public final MaterialCardView frameLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvFormatNode;

    /**
     * tvOpenFile and tvRemoveFile are plain TextViews, so click handling has to be attached by
     * whoever uses this binding.
     */
    @NonNull
    public final TextView tvOpenFile;

    @NonNull
    public final TextView tvRemoveFile;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvType;

    /**
     * SampleCoverVideo player view, mapped separately from audioView.
     */
    @NonNull
    public final SampleCoverVideo videoView;

    /**
     * Parameters come in alphabetical field order, not in slot order; the subclass reorders the
     * slots to match, for example passing bindings[4] for audioView first.
     */
    public ActivityLoacalVideoDetailsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AudioSampleVideo audioView, ConstraintLayout clContainer,
        MaterialCardView frameLayout, MaterialToolbar toolbar, TextView tvAuthor, TextView tvDate,
        TextView tvFormatNode, TextView tvOpenFile, TextView tvRemoveFile, TextView tvSize,
        TextView tvTitle, TextView tvType, SampleCoverVideo videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioView = audioView;
        this.clContainer = clContainer;
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
        this.tvAuthor = tvAuthor;
        this.tvDate = tvDate;
        this.tvFormatNode = tvFormatNode;
        this.tvOpenFile = tvOpenFile;
        this.tvRemoveFile = tvRemoveFile;
        this.tvSize = tvSize;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
        this.videoView = videoView;
    }

    /**
     * Delegates with a null binding component.
     */
    @NonNull
    public static ActivityLoacalVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Uses a null parent and no attaching; the caller must place the returned root itself.
     */
    @NonNull
    public static ActivityLoacalVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    /**
     * The view must be the root of an activity_loacal_video_details tree, because the lookup is
     * keyed by that layout id.
     */
    @NonNull
    public static ActivityLoacalVideoDetailsBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ActivityLoacalVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the new tree is added under root.
        return ViewDataBinding.<ActivityLoacalVideoDetailsBinding>inflateInternal(inflater, R.layout.activity_loacal_video_details, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityLoacalVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityLoacalVideoDetailsBinding>inflateInternal(inflater, R.layout.activity_loacal_video_details, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityLoacalVideoDetailsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Cast from the base type that ViewDataBinding.bind returns.
        return (ActivityLoacalVideoDetailsBinding)bind(component, view, R.layout.activity_loacal_video_details);
    }
}
