/*
 * Runs server calls and video lookups for observers and publishes each outcome through
 * MutableLiveData fields. Each public entry point launches a coroutine in viewModelScope, calls
 * serviceRepository.mService or a local helper, and reports success or failure with postValue.
 * mResultMap caches resolved ResultItems by URL: getResultItem fills it, checkUrlValid reads it
 * and clearData empties it. Two Job fields let a new URL check or youtubei query cancel the one
 * still running. queryById tries several player clients in turn and is shared by the flow variant
 * and the LiveData variants.
 */
package com.ixriro.iflydown.database.viewmodel

import android.app.Application
import android.content.SharedPreferences
import android.util.Base64

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.ixriro.base.BaseApp
import com.ixriro.iflydown.CommonRegex
import com.ixriro.iflydown.database.DBManager
import com.ixriro.iflydown.database.models.CheckUrlValidWrapperBean
import com.ixriro.iflydown.database.models.RequestCheckUrlValid
import com.ixriro.iflydown.database.models.RequestUpdateApp
import com.ixriro.iflydown.database.models.ResultItem
import com.ixriro.iflydown.database.models.UpdateAppBean
import com.ixriro.iflydown.database.models.UrlRegexItem
import com.ixriro.iflydown.database.repository.UrlRegexRepository
import com.ixriro.iflydown.http.ServiceRepository
import com.ixriro.iflydown.manager.AppConfigManager
import com.ixriro.iflydown.util.FirebaseUtils
import com.ixriro.iflydown.util.InfoUtil
import com.ixriro.iflydown.util.log

import java.util.concurrent.CancellationException
import java.util.regex.Pattern

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

class CommonServiceViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        const val TAG = "CommonServiceViewModel"
        /**
         * Sent as the service field of every RequestCheckUrlValid built in checkUrlValid.
         */
        private const val serviceName = "iFlyDownPro"
    }


    private val serviceRepository = ServiceRepository()


    private val urlRegexRepository:  UrlRegexRepository =
        UrlRegexRepository(
            DBManager.getInstance(application).urlRegexDao
        )

    /**
     * The key may be null because getResultItem accepts a null URL. Only non-null items are ever
     * stored here. A present key with a null value is therefore treated as missing. checkUrlValid
     * takes a non-null entry as proof that the URL is valid.
     */
    private val mResultMap = HashMap<String?, ResultItem?>()

    private val infoUtil = InfoUtil(BaseApp.appContext)


    /**
     * queryYoutubiById and queryYoutubiByIdForDownloadSheet share this job, so starting either one
     * cancels whichever of the two is still running.
     */
    private var queryYoutubeiJob: Job? = null

    /**
     * Holds only the latest URL check, so a result for a URL that has since been replaced is never
     * posted.
     */
    private var checkUrlJob: Job? = null

    /**
     * Every field below is written with postValue from coroutines. Observers receive the value on
     * the main thread, and several quick posts may reach them only as the last value.
     */
    val checkUpdateVersionSuccess = MutableLiveData<UpdateAppBean?>()
    val queryYoutubeiSuccess = MutableLiveData<ResultItem?>()
    val queryYoutubeiForDownloadSheetSuccess = MutableLiveData<ResultItem?>()
    val checkUpdateVersionSuccessIsNewest = MutableLiveData<Boolean?>()
    val checkUpdateVersionFailed = MutableLiveData<String?>()
    val getUrlRegexSuccess = MutableLiveData<List<UrlRegexItem>?>()
    val getUrlRegexFailed = MutableLiveData<String?>()
    val checkUrlValidSuccess = MutableLiveData<CheckUrlValidWrapperBean?>()
    val checkUrlValidFailed = MutableLiveData<String?>()

    /** The default preferences, so "beiPayload" is visible to any reader of the defaults. */
    val defaultpreferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(application)




    fun cancelYoutubeiQueryJob() {
        queryYoutubeiJob?.cancel()
    }

    fun checkUrlValid(url:String){
        // The previous check is cancelled before anything else, including a cache hit. Its
        // coroutine then ends in the CancellationException branch, which posts nothing.
        checkUrlJob?.cancel()
        // A cached non-null item answers valid with no request. A key cached with a null value
        // falls through to the server.
        if (mResultMap.containsKey(url)) {
            if (mResultMap[url] != null) {
                checkUrlValidSuccess.postValue(CheckUrlValidWrapperBean(true, url))
                return
            }
        }
        checkUrlJob = viewModelScope.launch {
            try {
                val response  = serviceRepository.mService.checkUrlValid(RequestCheckUrlValid(serviceName,url))
                if(response.isSuccess){
                    // If a successful response has null data, the !! throws NullPointerException.
                    // The catch below turns it into a checkUrlValidFailed post.
                    checkUrlValidSuccess.postValue(CheckUrlValidWrapperBean(response.data!!.valid, url))
                }else{
                    checkUrlValidSuccess.postValue(CheckUrlValidWrapperBean(false, url))
                }
            } catch (t: Throwable) {
                if (t is CancellationException) {
                }else{
                    // When the exception has no message, the posted text is the word "null".
                    checkUrlValidFailed.postValue(t.message.toString())
                }

            }
        }
    }


    fun checkVersionUpdate(appname: String, appVersion: String) {
        viewModelScope.launch {
            try {
                // Three outcomes are possible. Status "200" leads to the version comparison, "201"
                // means the app is already newest, and any other status or a null result posts
                // "ERROR".
                val result = serviceRepository.mService.checkVersionUpdate(RequestUpdateApp(appname, appVersion))
                GsonUtils.toJson(result)
                if (result != null) {
                    if (result.status == "200"){
                        try {
                            val currentVersionName: String = AppUtils.getAppVersionName()
                            val latestVersionName: String = result.targetVersion
                            // The dotted parts are compared as numbers from the left, a missing
                            // part counting as 0, e.g. "1.0.10" is older than "1.1". A non-numeric
                            // part throws NumberFormatException and goes to the catch below.
                            val current = currentVersionName.split(".").map { it.toInt() }
                            val latest = latestVersionName.split(".").map { it.toInt() }
                            // For example, with current "2.3.1" and target "2.4" the differences
                            // are [0, 1, -1]. The first non-zero value is 1, so an update is
                            // posted. Equal versions give all zeros, which falls back to 0 and
                            // means newest.
                            val newer = (0 until maxOf(current.size, latest.size))
                                .map { latest.getOrElse(it) { 0 } - current.getOrElse(it) { 0 } }.firstOrNull { it != 0 } ?: 0
                            if (newer > 0) {
                                //更新
                                checkUpdateVersionSuccess.postValue(result)
                            }else{
                                checkUpdateVersionSuccessIsNewest.postValue(true)
                            }
                        } catch (e: Exception) {
                            // 版本号无法比较时，仅在强制更新时提示更新
                            if (result.mustUpdate) {
                                checkUpdateVersionSuccess.postValue(result)
                            }

                        }

                    }else if (result.status == "201"){
                        checkUpdateVersionSuccessIsNewest.postValue(true)

                    }else{
                        checkUpdateVersionFailed.postValue("ERROR")
                    }
                }else{
                    checkUpdateVersionFailed.postValue("ERROR")
                }

            } catch (t: Exception) {
                // Any exception from the request or the comparison setup ends here with its
                // message, or the word "null" if it has none.
                checkUpdateVersionFailed.postValue(t.message.toString())
            }
        }
    }

    /**
     * After clearing, the next checkUrlValid or getResultItem goes back to the network or the
     * extractor.
     */
    fun clearData() {
        mResultMap.clear()
    }

    /**
     * The input is Base64-decoded, and the bytes are read as text in the platform default charset.
     * That text is taken as hex, and each pair of digits becomes one char. For example, "4142"
     * gives chars 65 and 66, that is "AB". A text of odd length throws
     * StringIndexOutOfBoundsException on its last pair, and a non-hex pair throws
     * NumberFormatException.
     */
    fun decrypt(input: String): String {
        val base64Bytes = Base64.decode(input,Base64.DEFAULT)
        val hexString = String(base64Bytes)
        val rawBytes = StringBuilder()
        for (i in 0 until hexString.length step 2) {
            val byteValue = hexString.substring(i, i + 2)
            val rawByte = byteValue.toInt(16).toChar()
            rawBytes.append(rawByte)
        }
        return rawBytes.toString()
    }

    fun getAppBeiPayload(appname: String){
        viewModelScope.launch {
            try {
                val b = serviceRepository.mService.getAppBeiPayload()
                // A decoding or JSON failure here, or a missing "code" key, goes to the catch
                // below and is only logged.
                val data = JSONObject(decrypt(b))
                log("getAppBeiPayload data: $data")
                if (data.getInt("code") == 200) {
                    runCatching {
                        // runCatching means a missing "data" key leaves the stored value
                        // unchanged. apply() writes the preference asynchronously.
                        defaultpreferences.edit().putString("beiPayload", data.getString("data")).apply()
                    }
                }


            }catch (t: Exception) {
                log("getAppBeiPayload error: ${t.message}")
            }
        }

    }


    suspend fun getResultItem(
        videoURL: String?,
    ): ResultItem?{
        log("CURRENT_URL:$videoURL")
        // A cache hit returns at once. A null entry is removed so that the lookup below runs
        // again.
        if (mResultMap.containsKey(videoURL)) {
            mResultMap[videoURL]?.let {
                return it
            } ?: run {
                mResultMap.remove(videoURL)
            }
        }

        // The extractor runs on Dispatchers.IO. Only the first element of its result is used, and
        // an empty list or a null first element gives null.
        val localResultItem = withContext(Dispatchers.IO) {
            val ytdlResult: List<ResultItem?>
            try {
                val youtubeiPattern = Pattern.compile(CommonRegex.YOUTUBE_ALL_REGEX)
                ytdlResult = infoUtil.getFromYTDL(videoURL, false)
                if (ytdlResult.isNotEmpty() && ytdlResult[0] != null) {
                    return@withContext ytdlResult[0]
                }
            } catch (e: Exception) {
                // Extractor failures are reported as a search error event with the message, or an
                // empty string if there is none. The lookup then yields null.
                FirebaseUtils.searchErrorEvent(e.message.orEmpty())
            }
            return@withContext null
        }
        // Null results are not cached, so a later call for the same URL retries the extractor.
        if (localResultItem != null) {
            mResultMap[videoURL] = localResultItem
        }
        return localResultItem
    }


    fun getUrlRegexList() {
        viewModelScope.launch {
            try {
                val result = serviceRepository.mService.getUrlPatterns()
                log("RESPONSE:${GsonUtils.toJson(result)}")
                if (result != null) {
                    if (result.data == null || result.data?.patterns.isNullOrEmpty()) {
                        //错误返回本地
                        val localList = urlRegexRepository.getAll()
                        getUrlRegexSuccess.postValue(localList)
                        return@launch
                    }
                    val urlRegexList = result.data?.patterns?.map {
                        // Each remote pattern string is wrapped in an item with id 0L.
                        UrlRegexItem(0L, it)
                    }

                    if(urlRegexList == null || urlRegexList.isEmpty()){
                        //错误返回本地
                        val localList = urlRegexRepository.getAll()
                        getUrlRegexSuccess.postValue(localList)
                        return@launch
                    }

                    //成功更新列表
                    getUrlRegexSuccess.postValue(urlRegexList)

                    withContext(Dispatchers.IO) {
                        AppConfigManager.getInstance().setUrlRegexList(urlRegexList)
                    }
                }else{
                    //错误返回本地
                    val localList = urlRegexRepository.getAll()
                    getUrlRegexSuccess.postValue(localList)
                }

            } catch (t: Throwable) {
                // A failed request falls back to the local list, as a failed reply does; a
                // cancelled one is only logged.
                log("error"+ t.message)
                if (t !is CancellationException) getUrlRegexSuccess.postValue(urlRegexRepository.getAll())
            }
        }
    }


    /**
     * Five player clients are tried in a fixed order on Dispatchers.IO: Android, iOS, Android
     * embedded, iOS embedded and TV embedded. The first non-null item wins. A thrown exception
     * skips the remaining clients and returns null.
     */
    suspend fun queryById(id:String):ResultItem?{
        try {
            val result = withContext(Dispatchers.IO){
                var resultItem: ResultItem? = null
                val context = BaseApp.appContext
                resultItem = apiAndroidByIdFromYoutubei(context,id)
                resultItem?.let {
                    //成功
                    return@withContext resultItem
                }


                resultItem = apiIOSByIdFromYoutubei(context,id)
                resultItem?.let {
                    //成功
                    return@withContext resultItem
                }


                resultItem = apiAndroidEmbeddedByIdFromYoutubei(context,id)
                resultItem?.let {
                    //成功
                    return@withContext resultItem
                }


                resultItem = apiIOSEmbeddedByIdFromYoutubei(context,id)
                resultItem?.let {
                    //成功
                    return@withContext resultItem
                }


                resultItem = apiTVEmbeddedByIdFromYoutubei(context,id)

                // The last client's result is returned as it is, so null means every client
                // returned nothing.
                return@withContext resultItem
            }

            return result

        }catch (t: Exception) {
            // A cancelled query ends here too; it goes on as a cancellation, so nothing is posted.
            if (t is CancellationException) throw t
            return null
        }

    }



    /** The video with this id from the player endpoint (see queryById), as a one-value flow. */
    fun queryYoutubeiById(id: String): Flow<ResultItem?> = flow {
        // The flow is cold, so each collection runs queryById again. Ordinary exceptions have
        // already become null inside queryById.
        emit(queryById(id))
    }

    fun queryYoutubiById(id: String,url: String?){
        queryYoutubeiJob?.cancel()
        queryYoutubeiJob = viewModelScope.launch {
            try {
                val result = queryById(id)

                // Null is posted too when no client finds the video, so observers must treat null
                // as not found.
                queryYoutubeiSuccess.postValue(result)
            } catch (t: Throwable) {
                // queryById already turns ordinary exceptions into null, so this branch only sees
                // other throwables. Cancellation caused by a newer query posts nothing.
                if(t is CancellationException){
                }else{
                    queryYoutubeiSuccess.postValue(null)
                }
            }
        }
    }

    /**
     * Works like queryYoutubiById but posts to its own LiveData, so the download sheet and the
     * other screen observe results separately. Both still share and cancel the same job.
     */
    fun queryYoutubiByIdForDownloadSheet(id: String) {
        queryYoutubeiJob?.cancel()
        queryYoutubeiJob = viewModelScope.launch {
            try {
                val result = queryById(id)

                // A null result, meaning no client found the video, is posted as well.
                queryYoutubeiForDownloadSheetSuccess.postValue(result)
            } catch (t: Throwable) {
                if(t is CancellationException){
                }else{
                    queryYoutubeiForDownloadSheetSuccess.postValue(null)
                }
            }
        }
    }
}
