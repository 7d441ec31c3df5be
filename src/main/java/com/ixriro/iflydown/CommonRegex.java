/*
 * Holds regex source strings, not compiled patterns, for spotting YouTube links and other web
 * URLs.
 */
package com.ixriro.iflydown;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class CommonRegex {

    public static final String YOUTUBE_ALL_REGEX="((^(https?)://(www.)?youtu(.be)?))|(^(https?)://(www.)?music.youtu(.be)?)";


    /**
     * Each entry matches one YouTube link shape: a shorts or youtu.be path whose id has 4 to 15
     * word or hyphen characters, or any watch? URL; none is anchored at the end.
     */
    public static final List<String> singleYoutubeList =  CollectionsKt.listOf(
            "https?://.*youtube\\.com/shorts/[\\w-]{4,15}",
            "https?://.*youtu\\.be/[\\w-]{4,15}",
            "https?://.*youtube\\.com/watch\\?"
    );
    private static final List<String> youtubeHost = CollectionsKt.listOf(
            "https?://.*youtube.com",
            "https?://.*youtu.be"
    );

    /**
     * Case-insensitive, and the final character class leaves out . , ; : ! and ?, so punctuation
     * that ends a sentence after a URL stays out of the match.
     */
    public static final String COMMON_WEB_URL="(?i)\\b((https?|ftp|file):\\/\\/|www\\.)"+
            "[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*"+
            "[-a-zA-Z0-9+&@#/%=~_|]";

}
