/*
 * Models one row of a download-format picker and builds the row lists from parsed Format data. The
 * builders that take a DownloadItem split formats by container and format_note into video and
 * audio sets, then reduce them through createSimpleVideoFormatList and
 * createSimpleAudioFormatList. Each pick is wrapped in a bean typed ITEM_HEADER, ITEM_VIDEO or
 * ITEM_AUDIO, and taller videos are flagged with needPro. Header titles come from string resources
 * through the top activity, or the App instance when there is none. A builder marks at most one
 * non-header row with isChoose.
 */
package com.ixriro.iflydown.database.models

import com.blankj.utilcode.util.ActivityUtils.getTopActivity
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ixriro.iflydown.App
import com.ixriro.iflydown.R
import com.ixriro.iflydown.util.InfoUtil

/**
 * The multi-type adapter reads itemType, which is simply type, to pick the row view, so type must
 * be one of the three ITEM_ constants.
 */
class ResourceFormatItemBean : MultiItemEntity {
    var type: Int
    var format: Format? = null
    /**
     * On video rows from createAllResourceFormatList this is the caller's list, not the audio
     * tracks filtered here, and the header constructor sets it to an empty list.
     */
    var audio_formats: List<Format>?//相关联的音频轨
    var needPro: Boolean = false // 是否需要pro才能下载
    var title: String

    /**
     * Reassigning type later also changes the row view the adapter picks, because itemType reads
     * type on each call.
     */
    override val itemType: Int
        get() = type

    /**
     * Selection flag: each builder sets it on one row at most, and nothing in this class clears
     * it.
     */
    var isChoose = false

    /**此多个音频格式列表所组成的id*/
    val audioFormatsStr: String get() = if (audio_formats.isNullOrEmpty())"" else "id: " + audio_formats?.joinToString("+") { it.format_id?:"" }

    /**格式的大小*/
    fun getRealFileSize():Long{
        // Returns 0 when either format or its filesize is null, so a row with no size still sorts
        // and sums as zero.
        return format?.filesize?:0L
    }

    /**
     * Header rows: format stays null and title holds the text, so getRealFileSize returns 0 for
     * them.
     */
    constructor( type: Int = ITEM_HEADER, title:String) {
        audio_formats = emptyList()
        this.type = type
        this.title = title
    }
    /**
     * Format rows get an empty title, and type still defaults to ITEM_HEADER unless the caller
     * passes ITEM_VIDEO or ITEM_AUDIO.
     */
    constructor( type: Int = ITEM_HEADER, format: Format, audio_formats: List<Format>?) {
        title = ""
        this.type = type
        this.format = format
        this.audio_formats = audio_formats
    }
    /**
     * Same as the previous constructor, plus needPro, which the builders set to true for video
     * heights above the free limit.
     */
    constructor( type: Int = ITEM_HEADER, format: Format, audio_formats: List<Format>?,
        needPro:Boolean) {
        title = ""
        this.type = type
        this.format = format
        this.audio_formats = audio_formats
        this.needPro = needPro
    }

    /**
     * The resolution strings are matched with contains against format_note, so "1080p60" still
     * falls into the 1080p group.
     */
    companion object {
        /**标题*/
        const val ITEM_HEADER = 1

        /**视频格式*/
        const val ITEM_VIDEO = 2

        /**音频格式*/
        const val ITEM_AUDIO = 3

        //视频格式
        /**240p*/
        const val VIDEO_240 = "240p"
        /**360p*/
        const val VIDEO_360 = "360p"
        /**480p*/
        const val VIDEO_480 = "480p"
        /**720p*/
        const val VIDEO_720 = "720p"
        /**1080p*/
        const val VIDEO_1080 = "1080p"
        /**2K*/
        const val VIDEO_2K = "1440p"
        /**4K*/
        const val VIDEO_4K = "2160p"
        /**8K*/
        const val VIDEO_8K = "4320p"

        /**下面是推荐显示的视频分辩率组合*/
        const val GROUP_VIDEO_240 = "video_240"
        /**
         * These group keys label the groupBy buckets in createSimpleVideoFormatList; any format
         * matching no bucket goes to "other", which is never read.
         */
        const val GROUP_VIDEO_360 = "video_360"
        const val GROUP_VIDEO_480 = "video_480"
        const val GROUP_VIDEO_720 = "video_720"
        const val GROUP_VIDEO_1080 = "video_1080"
        const val GROUP_VIDEO_2K = "video_2k"
        const val GROUP_VIDEO_4K = "video_4k"
        const val GROUP_VIDEO_8K = "video_8k"

        //视频类型
        /**显示此视频类型*/
        const val VIDEO_TYPE_MP4 = "mp4"
        /**m4a音频类型*/
        const val AUDIO_TYPE_M4A = "m4a"

        //音频格式
        /**低音频*/
        const val AUDIO_LOW = "low"
        /**显示的音频类型*/
        const val AUDIO_TYPE_SHOW = "mp3"
        /**
         * Holds the same text as AUDIO_TYPE_M4A.
         */
        const val AUDIO_TYPE_WEBM = "m4a"
        /**封装类型*/
        const val VIDEO_TYPE_WEBM = "webm"

        /**中音频*/
        const val AUDIO_MEDIUM = "medium"
        /**下面是推荐显示的音频分辩率组合*/
        const val GROUP_AUDIO_LOW = "low audio"
        /**
         * Only the low and medium groups are looked up by createSimpleAudioFormatList;
         * GROUP_AUDIO_ULTRALOW is not used in this class.
         */
        const val GROUP_AUDIO_MEDIUM = "medium audio"
        const val GROUP_AUDIO_ULTRALOW = "ultralow audio"

        /**创建一份所有格式资源列表
         * @param list 此视频下存在的音频格式列表
         * @param  item 解析的内容 用来区别视频来源的
         * @param formats 此视频下存在的视频格式列表
         * @param isSimpleAudio 是否创建简单的音频格式显示
         * */
        fun createAllResourceFormatList(
                item: DownloadItem?, formats: List<Format>,
                list: List<Format>?,isShowAllAudio:Boolean,isSimpleAudio:Boolean): MutableList<ResourceFormatItemBean> {
            //获取组成结果所需要的并符合规则的 内容模式列表
            val commonFormats = formats.filter {
                // The container match is case-sensitive, so the container must hold a lowercase
                // "m4a", "mp4" or "webm".
                it.container.contains(AUDIO_TYPE_M4A) ||
                        it.container.contains(VIDEO_TYPE_MP4) ||
                        it.container.contains(VIDEO_TYPE_WEBM)
            }

            val result = mutableListOf<ResourceFormatItemBean>()//准备创建返回的结果
            // Any format whose note mentions "audio" in any case is left out of the video set.
            val videoFormats = commonFormats.filter {
                !it.format_note.contains("audio", true)
            }.toList()
            //筛选出关联的音频格式列表
            val audioFormats = commonFormats.filter {
                // Audio tracks must mention "audio" and must not sit in an mp4 container; an m4a
                // track passes because "m4a" does not contain "mp4".
                it.format_note.contains("audio", true) && !it.container.contains(VIDEO_TYPE_MP4, true)
            }.map {
                //移除名称处多余的Audio
                val newObj = it.copy()
                // Strips the trailing word for display, e.g. "medium audio" becomes "medium "
                // after the first removeSuffix and then "medium"; "low Audio" becomes "low" the
                // same way.
                newObj.format_note = newObj.format_note.removeSuffix("audio").removeSuffix("Audio").removeSuffix(" ")
                return@map newObj
            }.toList()

            // The isSimpleAudio flag selects simple mode for the video reduction as well as the
            // audio one.
            val simpleVideoList = createSimpleVideoFormatList(isSimpleAudio,videoFormats,item)
            val simpleAudioList = createSimpleAudioFormatList(isSimpleAudio,audioFormats,item)


            //加入标题头
            result.add(ResourceFormatItemBean(type = ITEM_HEADER, title = (getTopActivity() ?: App.instance).getString(
                R.string.video
            )))
            //加入简单分辩率处理的视频
            val isYoutube= item?.website?.contains("youtube",true)?:false

            // The YouTube check is a case-insensitive substring match on item.website; a null item
            // or website counts as not YouTube.
            simpleVideoList.forEach {
                // Free limit: YouTube heights up to 720 and other sites up to 480. A 1080 YouTube
                // row or a 720 row from another site gets needPro, and so does a row with a null
                // height.
                if (it.height != null && ((isYoutube && it.height!! <= 720) || (!isYoutube && it.height!! <= 480))) {
                    result.add(ResourceFormatItemBean(type = ITEM_VIDEO, format = it, audio_formats = list))
                } else{
                    result.add(ResourceFormatItemBean(type = ITEM_VIDEO, format = it, audio_formats = list, needPro = true))
                }
            }
            // Both public wrappers pass true for isShowAllAudio, so the audio section is left out
            // only when the audio reduction returns nothing.
            if (isShowAllAudio && simpleAudioList.isNotEmpty()) {
                //加入音频分辩率标题
                result.add(ResourceFormatItemBean(type = ITEM_HEADER, title = (getTopActivity() ?: App.instance).getString(R.string.audio)))
                //添加音频格式
                simpleAudioList.forEach {
                    result.add(ResourceFormatItemBean(type = ITEM_AUDIO, it, audio_formats = list))
                }

            }
            // The first format row is chosen: the first video entry, or without one the first
            // audio entry (headers are never chosen).
            result.firstOrNull { it.type != ITEM_HEADER }?.isChoose = true

            // The list starts with the video header even when no video rows follow it.
            return result
        }

        /**
         * Full mode: the video and audio lists are deduplicated by trimmed format_note and sorted
         * by filesize, largest first.
         */
        fun createAllResourceFormatList(
                item: DownloadItem?, formats: List<Format>,
                list: List<Format>?): MutableList<ResourceFormatItemBean> {
            // Passing false for isSimpleAudio skips the two-pick reduction, so every distinct note
            // is shown.
            return createAllResourceFormatList(item,formats,list,true,false)
        }

        /**
         * Simple mode: at most two video rows and two audio rows, chosen by resolution and quality
         * groups.
         */
        fun createAllResourceFormatSimpleList(
                item: DownloadItem?, formats: List<Format>,
                list: List<Format>?): MutableList<ResourceFormatItemBean> {
            // The lists returned here are freshly built and mutable, so callers can change them
            // without affecting later calls.
            return createAllResourceFormatList(item,formats,list,true,true)
        }


        /**创建一份通用的简单格式资源列表 */
        fun createGenericSimpleFormats(): MutableList<ResourceFormatItemBean> {
            // The format lists here come from InfoUtil defaults rather than from a parsed item.
            val activity = getTopActivity()
            // A finishing or destroyed activity gives an empty list instead of formats.
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                return mutableListOf()
            }
            
            // 获取默认格式
            val infoUtil = InfoUtil(activity)
            val videoFormats = infoUtil.getGenericVideoFormats(activity.resources)
            val audioFormats = infoUtil.getGenericAudioFormats(activity.resources)
            
            // 筛选视频格式 360p和720p
            val simpleVideoFormats = videoFormats.groupBy { 
                // Only notes containing "360p" in any case or "720p" in lowercase go to the
                // "result" bucket; distinctBy then keeps the first format for each note.
                when {
                    it.format_note.contains("360p", true) -> "result"
                    it.format_note.contains("720p", false) -> "result"
                    else -> "other"
                }
            }["result"]?.distinctBy { it.format_note }
            
            // Each header is added only when its section has rows.
            val result = mutableListOf<ResourceFormatItemBean>()
            
            // 添加视频部分
            if (!simpleVideoFormats.isNullOrEmpty()) {
                result.add(ResourceFormatItemBean(type = ITEM_HEADER, title = (getTopActivity() ?: App.instance).getString(R.string.video)))
                simpleVideoFormats.forEach { format ->
                    result.add(ResourceFormatItemBean(type = ITEM_VIDEO, format = format, audio_formats = emptyList()))
                }
            }
            
            // 添加音频部分
            if (audioFormats.isNotEmpty()) {
                result.add(ResourceFormatItemBean(type = ITEM_HEADER, title = (getTopActivity() ?: App.instance).getString(R.string.audio)))
                audioFormats.forEach { format ->
                    result.add(ResourceFormatItemBean(type = ITEM_AUDIO, format = format, audio_formats = emptyList()))
                }
            }
            
            // Index 1 is the first row after the leading header: the first video when the video
            // section exists, otherwise the first audio row. A list of size 0 or 1 gets no choice.
            if(result.size > 1)result[1].isChoose = true
            return result
        }

        /**创建一份单独视频格式的格式资源列表 */
        fun createPlayResourceFormatList(
                item: DownloadItem?, formats: List<Format>,
                list: List<Format>?,isShowAllAudio:Boolean,isSimpleAudio:Boolean): MutableList<ResourceFormatItemBean> {
            //获取组成结果所需要的并符合规则的 内容模式列表
            val commonFormats = formats.filter {
                (it.container.contains(AUDIO_TYPE_M4A) ||
                        it.container.contains(VIDEO_TYPE_MP4) ||
                        it.container.contains(VIDEO_TYPE_WEBM))
            }

            // This list has no headers and no audio rows; audio goes into each video row's
            // audio_formats.
            val result = mutableListOf<ResourceFormatItemBean>()//准备创建返回的结果

            // AV1 is dropped for every source here, not only for YouTube.
            val sortedVideoFormats = commonFormats.filter {
                !it.format_note.contains("audio", true) && !it.vcodec.contains("av01") //av1格式不显示
            }.sortedByDescending {
                // The sort is on the note string, so "720p" comes before "1080p" because '7' is
                // greater than '1'.
                it.format_note
            }.toList()
            // Containers that trim to exactly "mp4" are moved after all others, and each part
            // keeps its sorted order.
            val mp4Formats = sortedVideoFormats.filter {
                it.container.trim() == "mp4"
            }
            val otherFormats = sortedVideoFormats.filter {
                it.container.trim() != "mp4"
            }
            //mp4的类型后置
            val videoFormats = otherFormats + mp4Formats



            // In simple mode this picks two formats; otherwise it dedupes by note and sorts by
            // filesize, which replaces the order built above.
            val investigationFormats = createSimpleVideoFormatList(isSimpleAudio,videoFormats ,item)

            //筛选出关联的音频格式列表
            val commonFormatsReal = commonFormats.filter {
                // Same audio rule as in createAllResourceFormatList, applied again to
                // commonFormats.
                it.format_note.contains("audio",true) && !it.container.contains(VIDEO_TYPE_MP4, true)
            }
            val audioFormats = commonFormatsReal.map {
                //移除名称处多余的Audio
                val newObj = it.copy()
                newObj.format_note = newObj.format_note.removeSuffix("audio").removeSuffix("Audio").removeSuffix(" ")
                return@map newObj
            }.toList()


            val isYoutube= item?.website?.contains("youtube",true)?:false

            //加入简单分辩率处理的视频
            investigationFormats.forEach {
                // Same free-height rule as the full list: 720 for YouTube, 480 for other sites,
                // and needPro for a null height.
                if (it.height != null && ((isYoutube && it.height!! <= 720) || (!isYoutube && it.height!! <= 480))) {
                    result.add(ResourceFormatItemBean(type = ITEM_VIDEO, format = it, audio_formats = audioFormats))
                } else
                result.add(ResourceFormatItemBean(type = ITEM_VIDEO, format = it, audio_formats = audioFormats, needPro = true))
            }
            // No header here, so the first and best format is chosen.
            if(result.isNotEmpty())result[0].isChoose = true

            // An empty input gives an empty list, with no row chosen.
            return result
        }

        /**
         * Full mode returns at once; simple mode picks one high-resolution and one low-resolution
         * format, or falls back to the first two formats.
         */
        private fun createSimpleVideoFormatList(isSimpleAudio:Boolean,videoFormats:List<Format>,item:DownloadItem?):List<Format>{
            //如果来源为youtube 需要将av1 过滤掉 并将mp4拉到末位
            val isYoutube= item?.website?.contains("youtube",true)?:false
            // For YouTube, AV1 codecs are dropped and plain mp4 containers go last; other sources
            // keep their input order.
            val toList = if (isYoutube){
                //过滤掉youtube下的av1格式
                val nonAv1Formats = videoFormats.filter {
                    !it.vcodec.contains("av01")
                }
                val mp4Formats = nonAv1Formats.filter {
                    it.container.trim() == "mp4"
                }
                val otherFormats = nonAv1Formats.filter {
                    it.container.trim() != "mp4"
                }
                //重新拼接列表 保证mp4的类型后置
                otherFormats+mp4Formats
            } else videoFormats.toList()
            //将要展示的简化的格式列表
            var investigationFormats : MutableList<Format>
            // In the full-mode return, the trimmed note is the dedupe key, so "720p " and "720p"
            // count as one and only the first survives.
            if (!isSimpleAudio){
                return toList.distinctBy {
                    //保证format_note不存在重复项
                    it.format_note.trim()
                }.sortedByDescending { it.filesize }
            }else{
                //排序后按分辩率分组
                val tempFormats= toList.sortedByDescending {
                    //保证mp4和webm的类型优先
                    it.container.contains(VIDEO_TYPE_MP4, false) || it.container.contains(VIDEO_TYPE_WEBM, false)
                }.groupBy {
                    // The sort above is stable and puts mp4 and webm first, so index 0 of each
                    // bucket is the earliest such format. Buckets up to 1080p accept only mp4,
                    // while 1440p and above also accept webm.
                    when {
                        it.container.contains(VIDEO_TYPE_MP4, true) && it.format_note.contains(VIDEO_240, false) -> GROUP_VIDEO_240
                        it.container.contains(VIDEO_TYPE_MP4, true) && it.format_note.contains(VIDEO_360, false) -> GROUP_VIDEO_360
                        it.container.contains(VIDEO_TYPE_MP4, true) && it.format_note.contains(VIDEO_480, false) -> GROUP_VIDEO_480
                        it.container.contains(VIDEO_TYPE_MP4, true) && it.format_note.contains(VIDEO_720, false) -> GROUP_VIDEO_720
                        it.container.contains(VIDEO_TYPE_MP4, true) && it.format_note.contains(VIDEO_1080, false) -> GROUP_VIDEO_1080
                        (it.container.contains(VIDEO_TYPE_WEBM, true) || it.container.contains(VIDEO_TYPE_MP4, true)) && it.format_note.contains(VIDEO_2K, false) -> GROUP_VIDEO_2K
                        (it.container.contains(VIDEO_TYPE_WEBM, true)|| it.container.contains(VIDEO_TYPE_MP4, true)) && it.format_note.contains(VIDEO_4K, false) -> GROUP_VIDEO_4K
                        (it.container.contains(VIDEO_TYPE_WEBM, true)|| it.container.contains(VIDEO_TYPE_MP4, true)) && it.format_note.contains(VIDEO_8K, false) -> GROUP_VIDEO_8K
                        else -> "other"
                    }
                }
                //按排序规则获取区间
                val key360All = tempFormats[GROUP_VIDEO_240]?: emptyList()
                // Each lookup is empty when its bucket is missing, so the pick chains below can
                // test isNotEmpty.
                val key540All =  tempFormats[GROUP_VIDEO_360]?: emptyList()
                val key720All =  tempFormats[GROUP_VIDEO_480]?: emptyList()
                val key1080All =  tempFormats[GROUP_VIDEO_720]?: emptyList()
                val key1080PlusAll =  tempFormats[GROUP_VIDEO_1080]?: emptyList()
                val key2kAll =  tempFormats[GROUP_VIDEO_2K]?: emptyList()
                val key4kAll =  tempFormats[GROUP_VIDEO_4K]?: emptyList()
                val key8kAll =  tempFormats[GROUP_VIDEO_8K]?: emptyList()
                investigationFormats = mutableListOf()

                // Low pick order: the GROUP_VIDEO_360 bucket, then 480, then 240, then the last of
                // toList when it has at least two formats.
                val key360 : Format ?= if(key540All.isNotEmpty()) key540All[0]//优先拿360p
                else if(key720All.isNotEmpty()) key720All[0]
                else if(key360All.isNotEmpty()) key360All[0]
                else if(toList.size >= 2) toList[toList.size - 1] else null

                // High pick order: the 8K bucket down through 720, then the first of toList, so
                // the high pick is null only when toList is empty.
                val key1080 : Format ?=if(key8kAll.isNotEmpty()) key8kAll[0]
                    else if(key4kAll.isNotEmpty()) key4kAll[0]
                    else if(key2kAll.isNotEmpty()) key2kAll[0]
                    else if(key1080PlusAll.isNotEmpty()) key1080PlusAll[0]
                    else if(key1080All.isNotEmpty()) key1080All[0]
                    else if(toList.isNotEmpty()) toList[0]
                    else null

                // The high pick is added before the low pick, so the result runs from higher to
                // lower resolution.
                if (key1080 != null && key360 != null) {
                    investigationFormats.add(key1080)
                    investigationFormats.add(key360)
                }
            }
            //检验是否成功与失败方式
            if (investigationFormats.size !=2){
                investigationFormats.clear()
                //出现上面后处理失败的情况下 获取列表的前两个格式
                if (toList.size>2){
                    // Three or more formats give the first two of toList, and two or fewer give
                    // all of them, e.g. one format gives a one-row result.
                    investigationFormats= toList.subList(0,2).toMutableList()
                }else{
                    investigationFormats=toList.toMutableList()
                }
            }

            return investigationFormats
        }

        /**
         * Full mode returns deduped tracks sorted by size; simple mode picks a medium track and a
         * low track, or falls back to the first two tracks.
         */
        private fun createSimpleAudioFormatList(isSimpleAudio:Boolean,audioFormats:List<Format>,item:DownloadItem?):List<Format>{
            //如果来源为youtube 需要将m4a 拉到末位
            val isYoutube= item?.website?.contains("youtube",true)?:false
            // For YouTube, containers that trim to exactly "m4a" go last; other sources keep their
            // input order.
            val toList = if (isYoutube){
                val m4aFormats = audioFormats.filter {
                    it.container.trim() =="m4a"
                }
                val otherFormats = audioFormats.filter {
                    it.container.trim() !="m4a"
                }
                //重新拼接列表 保证m4a的类型后置
                otherFormats+m4aFormats
            } else audioFormats.toList()
            //将要展示的简化的格式列表
            var investigationFormats : MutableList<Format>
            // Full mode: notes are deduped after trimming and the tracks are sorted by filesize,
            // largest first.
            if (!isSimpleAudio){
                return toList.distinctBy {
                    //保证format_note不存在重复项
                    it.format_note.trim()
                }.sortedByDescending { it.filesize }
            }else{
                // True sorts before false, so tracks whose container contains lowercase "m4a" lead
                // each bucket below.
                val tempFormats= toList.sortedByDescending {
                    //保证m4a的类型优先
                    it.container.contains(AUDIO_TYPE_M4A,false)
                }.groupBy {
                    // Only m4a tracks whose note contains lowercase "low" or "medium" are
                    // bucketed; all other tracks go to "other".
                    when {
                        (it.container.contains(AUDIO_TYPE_M4A,true) && it.format_note.contains(AUDIO_LOW,false ))
                                -> GROUP_AUDIO_LOW
                        (it.container.contains(AUDIO_TYPE_M4A,true) && it.format_note.contains(AUDIO_MEDIUM,false ))
                                -> GROUP_AUDIO_MEDIUM
                        else -> "other"
                    }
                }
                investigationFormats = mutableListOf()
                //按排序规则获取区间
                val keyLowAll = tempFormats[GROUP_AUDIO_LOW]?: emptyList()
                // The fallbacks below read audioFormats in its incoming order, not the reordered
                // toList.
                val keyMeduimAll =  tempFormats[GROUP_AUDIO_MEDIUM]?: emptyList()
                //投入model层的数据依次为中质量和轻量质量
                val keyMediumAll : Format ?= if(keyLowAll.isNotEmpty()) keyLowAll.run { if (isNotEmpty())this[0] else null ?:null}
                else if(audioFormats.isNotEmpty()) audioFormats[0]
                else null
                // With no medium bucket this falls back to audioFormats[1], so a single track with
                // no medium bucket leaves this null.
                val keyLowAudio : Format ?= if(keyMeduimAll.isNotEmpty()) keyMeduimAll.run { if (isNotEmpty())this[0] else null }
                else if(audioFormats.size >= 2)audioFormats[1]
                else null
                // The medium-group pick is added before the low-group pick, so the output order is
                // medium then low. One track picked twice goes to the fallback below instead.
                if (keyMediumAll != null && keyLowAudio != null && keyMediumAll != keyLowAudio) {
                    // The reference check above means a track that fills both picks adds nothing,
                    // and the fallback takes over.
                    investigationFormats.add(keyLowAudio)
                    investigationFormats.add(keyMediumAll)
                }
            }
            //检验是否成功与失败方式
            if (investigationFormats.size !=2){
                // In full mode investigationFormats was never filled, so this branch also runs
                // there.
                investigationFormats.clear()
                //出现上面后处理失败的情况下 获取原列表的前两个格式
                if (audioFormats.size>2){
                    // The fallback takes the first two incoming audio tracks, ignoring the m4a
                    // reordering and grouping.
                    investigationFormats= audioFormats.subList(0,2).toMutableList()
                }else{
                    investigationFormats=audioFormats.toMutableList()
                }
            }

            // An empty audio input gives an empty list, and createAllResourceFormatList then
            // leaves out the audio header.
            return investigationFormats
        }
    }
}
