/*
 * Binding type for the video details screen. It holds fourteen non-null view handles, set once by
 * the constructor, and the inflate and bind overloads for R.layout.activity_video_details. The
 * public overloads pass a null component to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or the static bind and cast the result. Only the fields are
 * offered; showing, hiding or filling the views is left to callers.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.ixriro.iflydown.player.video.SampleCoverVideo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixriro.iflydown.R;

/**
 * View handles for activity_video_details: the player card, the title block and the up-next list
 * with its loading and error states.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityVideoDetailsBinding extends ViewDataBinding {
    @NonNull
    public final Button btnDownload;

    @NonNull
    public final Button btnRetry;

    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final LinearLayout errorLayout;

    /**
     * frameLayout is typed MaterialCardView, not FrameLayout; code that casts it must use the card
     * type.
     */
    @NonNull
    public final MaterialCardView frameLayout;

    /**
     * guideline2 is a ConstraintLayout Guideline, a positioning helper that draws nothing.
     */
    @NonNull
    public final Guideline guideline2;

    /**
     * loadingProgressBar, errorLayout and upNextRecyclerview are all held at once, so callers
     * choose which to show.
     */
    @NonNull
    public final ProgressBar loadingProgressBar;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvNextPlay;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final RecyclerView upNextRecyclerview;

    @NonNull
    public final SampleCoverVideo videoView;

    public ActivityVideoDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnDownload,
        Button btnRetry,
        ConstraintLayout clContainer,
        LinearLayout errorLayout,
        MaterialCardView frameLayout,
        Guideline guideline2,
        ProgressBar loadingProgressBar,
        NestedScrollView nestedScrollView,
        TextView tvAuthor,
        TextView tvError,
        TextView tvNextPlay,
        TextView tvTitle,
        RecyclerView upNextRecyclerview,
        SampleCoverVideo videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDownload = btnDownload;
        this.btnRetry = btnRetry;
        this.clContainer = clContainer;
        this.errorLayout = errorLayout;
        this.frameLayout = frameLayout;
        this.guideline2 = guideline2;
        this.loadingProgressBar = loadingProgressBar;
        this.nestedScrollView = nestedScrollView;
        this.tvAuthor = tvAuthor;
        this.tvError = tvError;
        this.tvNextPlay = tvNextPlay;
        this.tvTitle = tvTitle;
        this.upNextRecyclerview = upNextRecyclerview;
        this.videoView = videoView;
    }

    @NonNull
    public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with a null component to the four-argument form.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // null resolves to the Object component overload, so the tree is inflated with no parent
        // and not attached.
        return inflate(inflater, null);
    }

    @NonNull
    public static ActivityVideoDetailsBinding bind(@NonNull View view) {
        // For a view already inflated from this layout.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root lends layout parameters, and the tree joins it only when attachToRoot is true.
        return ViewDataBinding.<ActivityVideoDetailsBinding>inflateInternal(inflater, R.layout.activity_video_details, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityVideoDetailsBinding>inflateInternal(inflater, R.layout.activity_video_details, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityVideoDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of the static ViewDataBinding.bind is cast to this type.
        return (ActivityVideoDetailsBinding)bind(component, view, R.layout.activity_video_details);
    }
}
