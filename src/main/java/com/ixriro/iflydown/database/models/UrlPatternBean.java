/*
 * Decides whether a URL string fully matches one of a fixed set of regular expressions.
 * getLocalPatternList compiles that set, and isPatternUrl walks it and returns true once any
 * pattern has matched the whole string. The private constructor leaves INSTANCE as the way in, and
 * no state is kept between calls.
 */
package com.ixriro.iflydown.database.models;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class UrlPatternBean {
    public final static int $stable = 0;
    /**
     * Single shared instance; the private constructor keeps other code from creating more.
     */
    public final static UrlPatternBean INSTANCE = new UrlPatternBean();

    /**
     * Compiles every pattern anew on each call, so repeated calls build distinct Pattern objects.
     * Each expression is anchored with ^ and $, so a URL with a trailing slash or query parameter
     * beyond what a pattern allows fails. Optional groups such as (\\?s=\\d+)? accept the base URL
     * with or without that one suffix.
     */
    @NotNull
    public final List<Pattern> getLocalPatternList() {
        return CollectionsKt.listOf(new Pattern[]{Pattern.compile("^http://www\\.youtube\\.com/watch\\?v=[\\w-]+(&list=[\\w-]+)?(&index=\\d+)?(&pp=[\\w-]+)?$"), Pattern.compile("^https://dirtydoglinks\\.com/\\d+\\.html$"), Pattern.compile("^https://es\\.pornhub\\.com/view_video\\.php\\?viewkey=[\\w-]+$"), Pattern.compile("^https://l\\.kphx\\.net/s\\?d=\\d+(&extra=)?$"), Pattern.compile("^https://m\\.youtube\\.com/watch\\?si=[\\w-]+&v=[\\w-]+(&feature=youtu\\.be)?$"), Pattern.compile("^https://music\\.youtube\\.com/playlist\\?list=[\\w-]+(&si=[\\w-]+)?$"), Pattern.compile("^https://music\\.youtube\\.com/watch\\?v=[\\w-]+(&si=[\\w-]+)?$"), Pattern.compile("^https://pornhubs\\.video/video/[^/]+\\.html$"), Pattern.compile("^https://rumble\\.com/v[\\w-]+\\.html$"), Pattern.compile("^https://twitter\\.com/[\\w-]+/status/\\d+(\\?s=\\d+)?$"), Pattern.compile("^https://twitter\\.com/i/broadcasts/[\\w-]+(\\?t=[\\w-]+)?(&s=\\d+)?$"), Pattern.compile("^https://vm\\.tiktok\\.com/[\\w-]+/$"), Pattern.compile("^https://vt\\.tiktok\\.com/[\\w-]+/$"), Pattern.compile("^https://www\\.boyfriendtv3\\.com/videos/\\d+/[^/]+/$"), Pattern.compile("^https://www\\.eporner\\.com/video-[\\w-]+/[^/]+/$"), Pattern.compile("^https://www\\.facebook\\.com/\\d+/videos/\\d+/(\\?mibextid=[\\w-]+)?$"), Pattern.compile("^https://www\\.facebook\\.com/reel/\\d+(\\?s=[\\w-]+&fs=[\\w-]+&mibextid=[\\w-]+)?$"), Pattern.compile("^https://www\\.facebook\\.com/share/[\\w-]+/(\\?mibextid=[\\w-]+)?$"), Pattern.compile("^https://facebook\\.com/\\d+/videos/\\d+/(\\?mibextid=[\\w-]+)?$"), Pattern.compile("^https://facebook\\.com/reel/\\d+(\\?s=[\\w-]+&fs=[\\w-]+&mibextid=[\\w-]+)?$"), Pattern.compile("^https://facebook\\.com/share/[\\w-]+/(\\?mibextid=[\\w-]+)?$"), Pattern.compile("^https://www\\.instagram\\.com/p/[\\w-]+/(\\?igsh=[\\w-]+)?$"), Pattern.compile("^https://www\\.instagram\\.com/reel/[\\w-]+/(\\?igsh=[\\w-]+)?$"), Pattern.compile("^https://www\\.instagram\\.com/tv/[\\w-]+/(\\?igsh=[\\w-]+)?$"), Pattern.compile("^https://www\\.netflix\\.com/es/title/\\d+\\?s=[\\w-]+&trkid=\\d+&trg=cp&vlang=es&clip=\\d+$"), Pattern.compile("^https://www\\.pornhub\\.com/view_video\\.php\\?viewkey=[\\w-]+$"), Pattern.compile("^https://www\\.tiktok\\.com/t/[\\w-]+/$"), Pattern.compile("^https://www\\.xvideos\\.com/video\\d+/[^/]+/$"), Pattern.compile("^https://www\\.youtube\\.com/live/[\\w-]+(\\?si=[\\w-]+)?$"), Pattern.compile("^https://www\\.youtube\\.com/watch\\?v=[\\w-]+(\\?si=[\\w-]+)?$"), Pattern.compile("^https://xhamster42\\.desi/videos/[^/]+/$"), Pattern.compile("^https://youtu\\.be/[\\w-]+(\\?si=[\\w-]+)?$"), Pattern.compile("^https://youtube\\.com/@[\\w-]+(\\?si=[\\w-]+)?$"), Pattern.compile("^https://youtube\\.com/clip/[\\w-]+(\\?si=[\\w-]+)?$"), Pattern.compile("^https://youtube\\.com/live/[\\w-]+(\\?si=[\\w-]+)?$"), Pattern.compile("^https://youtube\\.com/playlist\\?list=[\\w-]+(\\?si=[\\w-]+)?$"), Pattern.compile("^https://youtube\\.com/shorts/[\\w-]+(\\?si=[\\w-]+)?$"), Pattern.compile("^https://youtube\\.com/watch\\?v=[\\w-]+(\\?si=[\\w-]+)?$")});
    }

    /**
     * A null url throws, and an empty string matches none of the patterns and yields false.
     */
    public final boolean isPatternUrl(@NotNull String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        boolean isPattern = false;
        for (Pattern element : getLocalPatternList()) {
            // Every pattern is still visited after a hit, but this guard skips further matches()
            // calls, so a success cannot be reset to false. If the third pattern matches, the rest
            // are iterated without being run and true is returned.
            if (!isPattern) {
                isPattern = element.matcher(url).matches();
            }
        }
        String str = url + "/////" + isPattern;
        Intrinsics.checkNotNullParameter(str, "msg");
        return isPattern;
    }

    private UrlPatternBean() {
    }
}
