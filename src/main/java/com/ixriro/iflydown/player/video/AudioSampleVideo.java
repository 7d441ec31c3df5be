/*
 * Subclasses the GSY standard player only to swap in its own layout and to load a cover into that
 * layout's thumbImage view; playback comes entirely from the base class.
 */
package com.ixriro.iflydown.player.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.ixriro.iflydown.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The player for downloaded audio (layout audio_layout_cover): the standard controls over a
 * cover image, with no quality list.
 */
public class AudioSampleVideo extends StandardGSYVideoPlayer {

    // Found in init(), which runs from the super constructor, so it has no initializer.
    private ImageView mCoverImage;

    public AudioSampleVideo(Context context) {
        super(context);
    }

    public AudioSampleVideo(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // The base class inflates this layout, so it must hold a view with id thumbImage for
        // init() to find.
        return R.layout.audio_layout_cover;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mCoverImage = findViewById(R.id.thumbImage);
    }

    /** Loads the cover from url into the thumb; resId shows while loading and when it fails. */
    public void loadCoverImage(int resId, @Nullable String url) {
        // Glide.with(this) binds the request to the view's host, so the load stops when that host
        // is destroyed; mCoverImage must already be set.
        Glide.with(this)
                .load(url)
                .placeholder(resId)
                .error(resId)
                .into(mCoverImage);
    }
}
