/*
 * Extends the GSY standard player with a quality list: callers fill mUrlList, setUp records which
 * entry the given url is, and a tap on the quality label opens a SwitchVideoTypeDialog whose pick
 * comes back to this player through SwitchVideoListener. SwitchVideoItemClickListener reads and
 * writes mUrlList, mTypeText, mSourcePosition and mDefinitionTextView directly. Fill mUrlList
 * before setUp, or the playing entry is not found and mSourcePosition stays -1.
 */
package com.ixriro.iflydown.player.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.ixriro.iflydown.R;
import com.ixriro.iflydown.player.model.SwitchVideoModel;
import com.ixriro.iflydown.player.view.SwitchVideoListener;
import com.ixriro.iflydown.player.view.SwitchVideoTypeDialog;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * The video player of the detail screens (layout video_layout_cover): a cover image, previous and
 * next buttons, and a quality label that opens the quality list (mUrlList) when tapped.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    /** Separator between a video url and its audio url in one play source. */
    private static final String AUDIO_SEPARATOR = "~~~~~~";

    /** The qualities offered in the switch dialog. */
    public List<SwitchVideoModel> mUrlList = new ArrayList<>();

    /** The label of the quality playing now; shown on the quality label. */
    public String mTypeText = "";

    /** Index in mUrlList of the source playing now, or -1 when it is none of them. */
    public int mSourcePosition = -1;

    // Found in init(), which runs from the super constructor, so these have no initializers.
    public TextView mDefinitionTextView;
    private ImageView mCoverImage;
    private ImageView mPreviousImageView;
    private ImageView mNextImageView;

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // The base class inflates this layout; it must contain thumbImage, definition, previous
        // and next, since init() looks them up.
        return R.layout.video_layout_cover;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mCoverImage = findViewById(R.id.thumbImage);
        mDefinitionTextView = findViewById(R.id.definition);
        mPreviousImageView = findViewById(R.id.previous);
        mNextImageView = findViewById(R.id.next);
        // Every tap goes to showSwitchDialog, which reads mUrlList and mTypeText at that moment.
        mDefinitionTextView.setOnClickListener(v -> showSwitchDialog());
    }

    public void addMUrlListItem(SwitchVideoModel model) {
        // Appends without checking for duplicates; with two equal sources indexOfSource returns
        // the first.
        mUrlList.add(model);
    }

    /** Sets the label of the quality playing now and shows it. */
    public void setMTypeText(String typeText) {
        mTypeText = typeText;
        // Needs init() to have run, since mDefinitionTextView is found there.
        mDefinitionTextView.setText(typeText);
    }

    public TextView getDefinitionTextView() {
        return mDefinitionTextView;
    }

    public ImageView getPreviousImageview() {
        return mPreviousImageView;
    }

    public ImageView getNextImageView() {
        return mNextImageView;
    }

    /** Loads the cover from url into the thumb; resId shows while loading and when it fails. */
    public void loadCoverImage(int resId, @Nullable String url) {
        Glide.with(this)
                .load(url)
                .placeholder(resId)
                .error(resId)
                .into(mCoverImage);
    }

    /**
     * An online video can step through the watch history, so previous and next are shown; a
     * downloaded file has no neighbours and hides them.
     */
    public void setOnlineVideo(boolean onlineVideo) {
        // GONE rather than INVISIBLE, so the hidden buttons take no room in the controls.
        int visibility = onlineVideo ? View.VISIBLE : View.GONE;
        mPreviousImageView.setVisibility(visibility);
        mNextImageView.setVisibility(visibility);
    }

    /** Also finds which entry of mUrlList the url plays, so picking it again is not a switch. */
    @Override
    public boolean setUp(@Nullable String url, boolean cacheWithPlay, @Nullable String title) {
        // Computed before the base setUp, so it reflects the new url even when the base call
        // returns false.
        mSourcePosition = indexOfSource(url);
        return super.setUp(url, cacheWithPlay, title);
    }

    /** Shows mTypeText, which callers may have set directly, before playback starts. */
    @Override
    public void startPlayLogic() {
        mDefinitionTextView.setText(mTypeText);
        super.startPlayLogic();
    }

    /** Opens the quality list; nothing happens when there is none. */
    protected void showSwitchDialog() {
        if (mUrlList.isEmpty()) {
            return;
        }
        // The dialog gets the current label and whether the player is fullscreen;
        // SwitchVideoListener gives its rows access to this player.
        SwitchVideoTypeDialog dialog = new SwitchVideoTypeDialog(getContext(), mTypeText, mIfCurrentIsFullscreen);
        dialog.initList(new SwitchVideoListener(this));
        dialog.show();
    }

    private int indexOfSource(@Nullable String url) {
        if (url == null) {
            return -1;
        }
        for (int i = 0; i < mUrlList.size(); i++) {
            SwitchVideoModel model = mUrlList.get(i);
            // Built the same way as the play source of a quality switch.
            String source = model.getAudioUrl() == null
                    ? model.getUrl()
                    : model.getUrl() + AUDIO_SEPARATOR + model.getAudioUrl();
            // For an entry with url v and audioUrl a the source is v~~~~~~a, so setUp("v~~~~~~a")
            // yields its index while setUp("v") does not; an entry whose url is null and has no
            // audio never matches.
            if (url.equals(source)) {
                return i;
            }
        }
        // Also the result when mUrlList is empty.
        return -1;
    }
}
