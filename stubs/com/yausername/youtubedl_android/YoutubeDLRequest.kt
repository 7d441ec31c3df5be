/*
 * Stand-in for youtubedl-android's YoutubeDLRequest (see YoutubeDL.kt): the links and the yt-dlp
 * options of one run.
 */
package com.yausername.youtubedl_android

class YoutubeDLRequest(private val urls: List<String>) {
    constructor(url: String) : this(listOf(url))

    private val options = ArrayList<Pair<String, String?>>()
    private val commands = ArrayList<String>()

    fun addOption(option: String, argument: String): YoutubeDLRequest = apply { options.add(option to argument) }

    fun addOption(option: String, argument: Number): YoutubeDLRequest = apply { options.add(option to argument.toString()) }

    fun addOption(option: String): YoutubeDLRequest = apply { options.add(option to null) }

    /** Adds raw command-line arguments, as the user typed them. */
    fun addCommands(commands: List<String>): YoutubeDLRequest = apply { this.commands.addAll(commands) }

    /** The options, then the raw commands, then the links. */
    fun buildCommand(): List<String> =
        options.flatMap { listOfNotNull(it.first, it.second) } + commands + urls
}
