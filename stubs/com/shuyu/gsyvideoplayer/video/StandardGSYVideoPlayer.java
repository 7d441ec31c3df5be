/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer.video): not
 * served by the registry; only the members this app and its player subclasses call. A
 * FrameLayout that inflates getLayoutId(), finds the standard player ids in it by name (start,
 * loading, surface_container, thumb, layout_top, layout_bottom, back, title, current, total,
 * progress, bottom_progressbar, fullscreen, lock_screen), keeps the play state and calls the
 * registered GSYSampleCallBack. Preparing goes through GSYVideoManager and the selected kernel;
 * nothing is decoded or rendered, and the position is the time spent in the playing state.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.util.Locale;

public class StandardGSYVideoPlayer extends FrameLayout {

    /**
     * GSYVideoPlayer uses the same numbers but also has buffering (3) and completed (6) states;
     * none of the methods here enter those, so playback never completes on its own.
     */
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_ERROR = 7;

    public int mCurrentState = CURRENT_STATE_NORMAL;
    /** Playback position in ms, brought up to date whenever the state changes. */
    public long mCurrentPosition;

    protected String mUrl = "";
    protected String mTitle = "";
    protected boolean mCache;
    protected long mSeekOnStart = -1;
    protected String mPlayTag = "";
    protected boolean mLockLand;
    protected boolean mAutoFullWithSize;
    protected boolean mShowFullAnimation = true;
    protected boolean mReleaseWhenLossAudio = true;
    protected boolean mIfCurrentIsFullscreen;
    @Nullable
    protected GSYSampleCallBack mVideoAllCallBack;

    // Standard views; any the layout lacks stay null.
    protected View mStartButton;
    protected View mLoadingProgressBar;
    protected ViewGroup mTextureViewContainer;
    protected View mThumbImageViewLayout;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected ImageView mBackButton;
    protected TextView mTitleTextView;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected SeekBar mProgressBar;
    protected ProgressBar mBottomProgressBar;
    protected ImageView mFullscreenButton;
    protected ImageView mLockScreen;

    private long mPlayingSince;
    private boolean mProgressTimerOn;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** The layout to inflate; subclasses give theirs. 0 inflates nothing. */
    public int getLayoutId() {
        // GSYVideoPlayer's StandardGSYVideoPlayer inflates its own standard layout by default;
        // here a subclass that keeps 0 gets no child views, and every standard view field stays
        // null.
        return 0;
    }

    /**
     * Inflates the layout and finds the standard views. Runs from the constructor, so a subclass
     * that overrides it must not rely on its own field initializers.
     */
    protected void init(Context context) {
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
        mStartButton = findStandardView("start");
        mLoadingProgressBar = findStandardView("loading");
        mTextureViewContainer = findStandardView("surface_container");
        mThumbImageViewLayout = findStandardView("thumb");
        mTopContainer = findStandardView("layout_top");
        mBottomContainer = findStandardView("layout_bottom");
        mBackButton = findStandardView("back");
        mTitleTextView = findStandardView("title");
        mCurrentTimeTextView = findStandardView("current");
        mTotalTimeTextView = findStandardView("total");
        mProgressBar = findStandardView("progress");
        mBottomProgressBar = findStandardView("bottom_progressbar");
        mFullscreenButton = findStandardView("fullscreen");
        mLockScreen = findStandardView("lock_screen");
        if (mStartButton != null) {
            mStartButton.setOnClickListener(v -> clickStartIcon());
        }
        updateStateUi();
    }

    /** The view with the given id name, looked up in the resources of the app that inflates it. */
    @SuppressWarnings({"unchecked", "DiscouragedApi"})
    @Nullable
    protected <T extends View> T findStandardView(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    /**
     * Sets the video to play next; playback starts with startPlayLogic. A video this player is
     * still holding is released first.
     */
    public boolean setUp(@Nullable String url, boolean cacheWithPlay, @Nullable String title) {
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.instance().releaseMediaPlayer();
        }
        mUrl = url == null ? "" : url;
        mCache = cacheWithPlay;
        mTitle = title == null ? "" : title;
        mCurrentPosition = 0;
        mCurrentState = CURRENT_STATE_NORMAL;
        if (mTitleTextView != null) {
            mTitleTextView.setText(mTitle);
        }
        updateStateUi();
        return true;
    }

    /**
     * Prepares the url given to setUp and starts playing it, from the position given to
     * setSeekOnStart if any. Without a url only onClickStartError is called.
     */
    public void startPlayLogic() {
        if (TextUtils.isEmpty(mUrl)) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartError(mUrl, mTitle, this);
            }
            return;
        }
        GSYVideoManager manager = GSYVideoManager.instance();
        manager.setListener(this);
        setState(CURRENT_STATE_PREPARING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        }
        // Preparing is synchronous here: a failure throws from prepare, and onPrepared runs before
        // startPlayLogic returns. GSYVideoPlayer prepares on a worker thread and reports readiness
        // and errors later.
        try {
            manager.prepare(getContext(), mUrl, null, mCache);
        } catch (RuntimeException e) {
            setState(CURRENT_STATE_ERROR);
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
            }
            return;
        }
        mCurrentPosition = Math.max(mSeekOnStart, 0);
        mSeekOnStart = -1;
        mProgressTimerOn = true;
        setState(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
    }

    /** Where the next startPlayLogic starts, in ms. */
    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    /**
     * Only the state changes here; GSYVideoPlayer also pauses the kernel through GSYVideoManager.
     */
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPARING) {
            setState(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            setState(CURRENT_STATE_PLAYING);
        }
    }

    /** Called by GSYVideoManager when this player's video is released: back to the idle state. */
    public void onVideoReset() {
        setState(CURRENT_STATE_NORMAL);
        mCurrentPosition = 0;
        mProgressTimerOn = false;
        updateStateUi();
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    /** Stops refreshing the time labels until playback starts again. */
    public void cancelProgressTimer() {
        updatePosition();
        updateTimeText();
        mProgressTimerOn = false;
    }

    /** Hides the controls, the start button and the loading view. */
    public void hideAllWidget() {
        setViewVisibility(mTopContainer, View.INVISIBLE);
        setViewVisibility(mBottomContainer, View.INVISIBLE);
        setViewVisibility(mStartButton, View.INVISIBLE);
        setViewVisibility(mLoadingProgressBar, View.INVISIBLE);
        setViewVisibility(mLockScreen, View.GONE);
        setViewVisibility(mBottomProgressBar, View.INVISIBLE);
    }

    /**
     * Marks this player fullscreen and calls onEnterFullscreen. The view is not moved or resized
     * in the stand-in; GSYVideoManager.backFromWindowFull leaves fullscreen again.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        mIfCurrentIsFullscreen = true;
        GSYVideoManager.instance().setFullscreenPlayer(this);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, this);
        }
        // Returns this player itself, whereas GSYVideoPlayer returns a new player added to the
        // window; code that sets up the returned player therefore changes the original here.
        return this;
    }

    /** Called by GSYVideoManager.backFromWindowFull. */
    public void onBackFullscreen() {
        mIfCurrentIsFullscreen = false;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
        }
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public void setVideoAllCallBack(@Nullable GSYSampleCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    /**
     * This setter and the ones around it only store their value, and nothing here reads it;
     * GSYVideoPlayer uses them for fullscreen orientation, animation and audio-focus loss.
     */
    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        mReleaseWhenLossAudio = releaseWhenLossAudio;
    }

    /** The start button: play when idle or failed, pause when playing, resume when paused. */
    protected void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
            startPlayLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStop(mUrl, mTitle, this);
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickResume(mUrl, mTitle, this);
            }
        }
    }

    protected void setState(int state) {
        updatePosition();
        mCurrentState = state;
        mPlayingSince = SystemClock.elapsedRealtime();
        updateStateUi();
    }

    /** Adds the time spent playing since the last update to the position. */
    private void updatePosition() {
        long now = SystemClock.elapsedRealtime();
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mCurrentPosition += Math.max(now - mPlayingSince, 0);
        }
        mPlayingSince = now;
    }

    private void updateStateUi() {
        setViewVisibility(mLoadingProgressBar,
                mCurrentState == CURRENT_STATE_PREPARING ? View.VISIBLE : View.INVISIBLE);
        if (mCurrentState != CURRENT_STATE_PREPARING) {
            setViewVisibility(mStartButton, View.VISIBLE);
        }
        if (mStartButton != null) {
            mStartButton.setSelected(mCurrentState == CURRENT_STATE_PLAYING);
        }
        // No timer runs here, so the time labels change only on a state change while
        // mProgressTimerOn is set, in the idle state, or in cancelProgressTimer; GSYVideoPlayer
        // refreshes them periodically while playing.
        if (mProgressTimerOn || mCurrentState == CURRENT_STATE_NORMAL) {
            updateTimeText();
        }
    }

    private void updateTimeText() {
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(stringForTime(mCurrentPosition));
        }
        if (mTotalTimeTextView != null) {
            // The stand-in decodes nothing, so the duration is unknown.
            mTotalTimeTextView.setText(stringForTime(0));
        }
    }

    private static String stringForTime(long timeMs) {
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    private static void setViewVisibility(@Nullable View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
