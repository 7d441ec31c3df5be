/*
 * Immutable value: every field is final and set once by the four-argument constructor, which the
 * shorter constructors call with defaults.
 */
package com.ixriro.iflydown.player.model;

import androidx.annotation.Nullable;

/**
 * One entry of the player's quality list: the label shown in the switch dialog, the stream url,
 * an optional separate audio url (played merged with a video-only stream) and whether the entry
 * needs a pro account.
 */
public class SwitchVideoModel {
    private final String name;
    @Nullable
    private final String url;
    /**
     * When set, the play source is url, the six-tilde separator and this, the way SampleCoverVideo
     * and the switch listener build it.
     */
    @Nullable
    private final String audioUrl;
    /**
     * True in every constructor that omits it; SwitchVideoItemClickListener then asks for a pro
     * account before switching.
     */
    private final boolean needPro;

    /** An entry that needs a pro account. */
    public SwitchVideoModel(String name, @Nullable String url) {
        this(name, url, null, true);
    }

    /**
     * Besides the full constructor, the only way to build an entry that needs no pro account.
     */
    public SwitchVideoModel(String name, @Nullable String url, boolean needPro) {
        this(name, url, null, needPro);
    }

    /** A video-only entry with its audio stream; it needs a pro account. */
    public SwitchVideoModel(String name, @Nullable String url, @Nullable String audioUrl) {
        this(name, url, audioUrl, true);
    }

    public SwitchVideoModel(String name, @Nullable String url, @Nullable String audioUrl, boolean needPro) {
        this.name = name;
        this.url = url;
        this.audioUrl = audioUrl;
        this.needPro = needPro;
    }

    public String getName() {
        return name;
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    @Nullable
    public String getAudioUrl() {
        return audioUrl;
    }

    public boolean getNeedPro() {
        return needPro;
    }
}
