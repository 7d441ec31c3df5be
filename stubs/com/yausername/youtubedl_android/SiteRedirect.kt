/*
 * Part of the youtubedl-android stand-in (see YoutubeDL.kt): points the video site at the server
 * that the system property iflydown.host names, and back in the output. It is not part of the
 * library.
 */
package com.yausername.youtubedl_android

import java.net.URI
import java.net.URLEncoder

internal object SiteRedirect {
    private val siteHosts = setOf("www.youtube.com", "youtube.com", "m.youtube.com", "music.youtube.com", "youtu.be")
    private val search = Regex("""ytsearch(\d*|all):(.*)""", RegexOption.DOT_MATCHES_ALL)

    /**
     * Without the property the arguments stay as they are. With it, a link to the video site keeps
     * its path and query on the server (a youtu.be/ID link becomes /watch?v=ID), and ytsearchN:Q
     * becomes the server's /results?search_query=Q page, limited to N entries.
     */
    fun rewrite(args: List<String>): List<String> {
        val host = System.getProperty("iflydown.host")?.trimEnd('/')
        if (host.isNullOrEmpty()) return args
        val result = ArrayList<String>()
        for (arg in args) {
            val query = search.matchEntire(arg)
            if (query != null) {
                result.add("$host/results?search_query=" + URLEncoder.encode(query.groupValues[2], "UTF-8"))
                val count = query.groupValues[1].ifEmpty { "1" }
                if (count != "all") result.addAll(listOf("--playlist-end", count))
                continue
            }
            val uri = if (arg.startsWith("http://") || arg.startsWith("https://")) runCatching { URI(arg) }.getOrNull() else null
            if (uri?.host == null || uri.host.lowercase() !in siteHosts) {
                result.add(arg)
            } else if (uri.host.equals("youtu.be", true)) {
                result.add("$host/watch?v=" + uri.rawPath.trim('/'))
            } else {
                result.add(host + (uri.rawPath ?: "") + (uri.rawQuery?.let { "?$it" } ?: ""))
            }
        }
        return result
    }

    /**
     * Turns the server's page links in yt-dlp's output back into the video site's, so that the
     * app sees the links it asked about. Media links stay on the server.
     */
    fun restore(line: String): String {
        val host = System.getProperty("iflydown.host")?.trimEnd('/')
        if (host.isNullOrEmpty()) return line
        return line.replace("$host/watch?", "https://www.youtube.com/watch?")
            .replace("$host/playlist?", "https://www.youtube.com/playlist?")
    }
}
