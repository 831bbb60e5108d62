/*
 * Routes many callback interfaces through one class: the constructor's target object and integer
 * kind decide which body runs, and each body casts target to the type it expects. Several methods
 * branch on kind, while others ignore it and assume a single target type, so a wrong target for a
 * given entry point fails with a ClassCastException at the first cast. The bodies cover tab
 * titles, deferred provider forwarding, a gzipped JSON upload over HTTP, grouping cursor rows into
 * a map, launching an image crop, loading a binary tensor file, menu clicks and event store
 * maintenance. No state is kept besides the two constructor values.
 */
package app.dispatch

import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.d4_2
import androidx.fragment.app.b1_2
import androidx.fragment.app.x1_2
import base.HostActivity
import callbacks.StoreCallback
import com.android.messenger.color.app.activities.ConsentCallback
import com.android.messenger.color.app.activities.MainActivity
import com.android.messenger.color.app.activities.RoutingActivity
import com.android.messenger.color.app.activities.StoreCleanupTask
import com.android.messenger.color.app.fragments.archived.ArchivedConversationsFragment
import com.android.messenger.color.app.fragments.background.BackgroundChatFragment
import com.android.messenger.color.app.fragments.background.BackgroundHomeFragment
import com.android.messenger.color.app.fragments.lock.LockFragment
import com.android.messenger.color.app.fragments.main.contact.ContactFragment
import com.android.messenger.color.app.fragments.main.explore.NewThemeExploreFragment
import com.android.messenger.color.app.fragments.my_theme.MyThemesFragment
import com.android.messenger.color.core.ui.extensions.launchActivityForResult
import com.android.messenger.color.core.utility.extensions.safeNavigateId
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.encoders.EncodingException
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.yalantis.ucrop.UCropActivity
import consent.ConsentError
import consent.ConsentFailureListener
import app.consent.ConsentRequester
import counters.Accumulator
import crop.CropRequest
import downloads.DownloadCallback
import app.events.LoggerConfig
import features.FeatureCallback
import functions.Transform
import instrument.ReportData
import logging.LogUtil
import metrics.MetricsSnapshot
import ml.ModelFiles
import ml.ModelTask
import ml.PredictionModel
import ml.Tensor
import ml.ViewFinder
import nav.NavLookup
import persistence.EventMetadata
import persistence.EventStore
import persistence.StoreFunction
import persistence.StoreOperation
import queries.QueryFunction
import app.resources2.DimenRes
import app.resources2.Layout
import app.resources2.ResourceIds
import app.resources2.StringIds
import results.ResultCallback
import runtime.EventContext
import safety.CrashGuard
import scheduling.StartupScheduler
import scheduling.Uploader
import signals.SignalListener
import synchronization.GuardedAction
import tabs.TabConfigurator
import tabs.TabEntry
import tasks.PendingTask
import tasks.TaskContinuation
import text.CharsetHolder
import time.TimeSource
import transport.HttpUploader
import transport.UploadRequest
import transport.UploadResponse
import transportjson.UploadResult
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import org.json.JSONObject

/**
 * Shared callback implementation: [kind] selects which body runs for [target].
 */
class SwitchDispatcher(
    val target: Any,
    val kind: Int,
) : b1_2, SignalListener, ConsentFailureListener, d4_2, ResultCallback, TabConfigurator, FeatureCallback,
    DownloadCallback, GuardedAction, StoreFunction, Transform, Deferred.DeferredHandler<Any>, TaskContinuation {
    /**
     * Ignores kind and expects a MyThemesFragment target; it inflates a tab title layout without a
     * parent, picks the title text by tab position, then installs the view on the tab.
     */
    override fun configureTab(tab: TabEntry, position: Int) {
        val fragment = target as MyThemesFragment
        val view = LayoutInflater.from(fragment.context).inflate(Layout.tab_title_layout, null)
        val title = view.findViewById<TextView>(ResourceIds.titles)
        // Only positions 0, 1 and 2 are mapped, for example position 1 shows the downloaded label;
        // any other position keeps whatever text the inflated layout already has.
        when (position) {
            0 -> title.setText(fragment.resources.getText(StringIds.tab_used))
            1 -> title.setText(fragment.resources.getText(StringIds.tab_downloaded))
            2 -> title.setText(fragment.resources.getText(StringIds.tab_custom))
        }
        // The custom view is assigned before updateView so the refresh works on the newly inflated
        // view.
        tab.customView = view
        tab.updateView()
    }

    /**
     * Kind 0x1A hands the provider to the native component proxy; every other kind expects a
     * CrashlyticsRemoteConfigListener target and goes through RemoteConfigDeferredProxy.
     */
    override fun handle(provider: Provider<Any>) {
        when (kind) {
            0x1A -> CrashlyticsNativeComponentDeferredProxy.a(target as CrashlyticsNativeComponentDeferredProxy, provider)
            else -> RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
        }
    }

    /**
     * Kind 0x1C forwards the task to the session reporting coordinator; any other kind expects a
     * CountDownLatch target, and the result of whichever static call runs is returned unchanged.
     */
    override fun then(task: PendingTask): Any? {
        return when (kind) {
            0x1C -> SessionReportingCoordinator.a(target as SessionReportingCoordinator, task)
            else -> Utils.c(target as CountDownLatch, task)
        }
    }

    /**
     * Kind 0x11 posts an UploadRequest and returns an UploadResponse; any other kind reads a
     * Cursor into the target map and returns null, so callers of that branch get their result
     * through the map.
     */
    override fun apply(input: Any?): Any? {
        return when (kind) {
            0x11 -> {
                val backend = target as HttpUploader
                val inputStream = input as UploadRequest
                val url = inputStream.url
                val logTag = LogUtil.getTag("CctTransportBackend")
                // Level 4 is Log.INFO, and the format call runs only when that level is loggable
                // for the tag.
                if (Log.isLoggable(logTag, 4)) {
                    Log.i(logTag, String.format("Making request to: %s", url))
                }
                // openConnection does not contact the server yet; the connection is made when the
                // output stream is requested inside the try block.
                val openConnection = inputStream.url.openConnection() as HttpURLConnection
                openConnection.apply {
                    // The connect timeout is fixed at 30 seconds, while the read timeout comes
                    // from the backend so it can differ per uploader.
                    connectTimeout = 30000
                    readTimeout = backend.readTimeout
                    doOutput = true
                    // Redirects are not followed, so a 3xx status reaches the redirect check below
                    // and its Location is handed back to the caller.
                    instanceFollowRedirects = false
                    requestMethod = "POST"
                    setRequestProperty(
                        "User-Agent",
                        String.format("datatransport/%s android/", "3.1.9")
                    )
                    // The body is gzip-compressed when it is written, so the server is told
                    // through Content-Encoding; Accept-Encoding lets the reply come back
                    // compressed, which the reading code handles.
                    setRequestProperty("Content-Encoding", "gzip")
                    setRequestProperty("Content-Type", "application/json")
                    setRequestProperty("Accept-Encoding", "gzip")
                    val apiKey = inputStream.apiKey
                    // The API key header is sent only when the request carries a key.
                    if (apiKey != null) {
                        setRequestProperty("X-Goog-Api-Key", apiKey)
                    }
                }

                try {
                    // Closing the gzip stream at the end of the inner block writes the compressed
                    // trailer before the status code is read.
                    openConnection.outputStream.use { rawOutput ->
                        GZIPOutputStream(rawOutput).use { output ->
                            backend.encoder.encode(inputStream.body, BufferedWriter(OutputStreamWriter(output)))
                        }
                    }
                } catch (e: ConnectException) {
                    // A refused connection becomes a synthetic 500 with no redirect URL and zero
                    // wait, so the caller treats it like a server-side failure.
                    LogUtil.error(
                        "CctTransportBackend",
                        "Couldn't open connection, returning with 500",
                        e
                    )
                    return UploadResponse(HttpURLConnection.HTTP_INTERNAL_ERROR, null, 0L)
                } catch (e: UnknownHostException) {
                    LogUtil.error(
                        "CctTransportBackend",
                        "Couldn't open connection, returning with 500",
                        e
                    )
                    return UploadResponse(HttpURLConnection.HTTP_INTERNAL_ERROR, null, 0L)
                } catch (e: EncodingException) {
                    // Encoding failures map to a synthetic 400 with no redirect and zero wait.
                    LogUtil.error(
                        "CctTransportBackend",
                        "Couldn't encode request, returning with 400",
                        e
                    )
                    return UploadResponse(HttpURLConnection.HTTP_BAD_REQUEST, null, 0L)
                } catch (e: IOException) {
                    // Any other I/O failure while writing the body is also reported as 400.
                    LogUtil.error(
                        "CctTransportBackend",
                        "Couldn't encode request, returning with 400",
                        e
                    )
                    return UploadResponse(HttpURLConnection.HTTP_BAD_REQUEST, null, 0L)
                }

                // Reading responseCode finishes the request and blocks until the status line
                // arrives.
                val responseCode = openConnection.responseCode
                val logTag2 = LogUtil.getTag("CctTransportBackend")
                if (Log.isLoggable(logTag2, 4)) {
                    Log.i(logTag2, String.format("Status Code: %d", responseCode))
                }
                // The content headers are only logged here; the Content-Encoding value is read
                // again below to decide how to decode the body.
                LogUtil.debug(
                    "CctTransportBackend",
                    "Content-Type: %s",
                    openConnection.getHeaderField("Content-Type")
                )
                LogUtil.debug(
                    "CctTransportBackend",
                    "Content-Encoding: %s",
                    openConnection.getHeaderField("Content-Encoding")
                )

                // Only 301, 302 and 307 are treated as redirects: the Location header becomes the
                // URL in the response and the body is not read.
                if (responseCode == HttpURLConnection.HTTP_MOVED_PERM ||
                    responseCode == HttpURLConnection.HTTP_MOVED_TEMP ||
                    responseCode == 307
                ) {
                    return UploadResponse(
                        responseCode,
                        URL(openConnection.getHeaderField("Location")),
                        0L
                    )
                }

                // Any other non-200 status is returned as is, with no URL, zero wait and no body
                // parsing.
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    return UploadResponse(responseCode, null, 0L)
                }

                return openConnection.inputStream.use { inputStream2 ->
                    val decoded = if ("gzip" == openConnection.getHeaderField("Content-Encoding")) {
                        GZIPInputStream(inputStream2)
                    } else {
                        inputStream2
                    }
                    decoded.use { finalStream ->
                        val bufferedReader = BufferedReader(InputStreamReader(finalStream))
                        // Only waitMillis is taken from the parsed result, for example a 200 reply
                        // with waitMillis 5000 gives UploadResponse(200, null, 5000).
                        val response = UploadResult.parse(bufferedReader).waitMillis
                        UploadResponse(responseCode, null, response)
                    }
                }
            }

            else -> {
                // Column 0 is the grouping key and columns 1 and 2 build one EventMetadata; for
                // example rows (5,a,b) and (5,c,d) leave map[5] holding both entries.
                val inputCursor = input as Cursor
                val map = target as MutableMap<Long, MutableSet<EventMetadata>>
                while (inputCursor.moveToNext()) {
                    val key = inputCursor.getLong(0)
                    var value = map[key]
                    // A set is created and stored the first time a key appears, so later rows with
                    // that key add to the same set.
                    if (value == null) {
                        value = HashSet<EventMetadata>()
                        map[key] = value
                    }
                    value.add(EventMetadata(inputCursor.getString(1), inputCursor.getString(2)))
                }
                // The cursor is left open here, and the method reports its result only through the
                // target map.
                null
            }
        }
    }

    /**
     * Ignores kind and forwards the call to the target's a with no arguments.
     */
    override fun onCallback() {
        (target as x1_2).a()
    }

    /**
     * Kind 8 works on a BackgroundChatFragment and any other kind on a BackgroundHomeFragment;
     * both branches run the same crop launch steps.
     */
    override fun onImagePicked(result: Any?) {
        when (kind) {
            8 -> {
                val backgroundChatFragment = target as BackgroundChatFragment
                val activityResult = result as ActivityResult
                // The destination name comes from the current time in milliseconds, so each pick
                // writes a new file in the cache directory instead of overwriting an earlier crop.
                val paramString = "${System.currentTimeMillis()}.jpg"
                // A result code of -1 is Activity.RESULT_OK; cancelled picks or results without a
                // data URI do nothing.
                if (activityResult.resultCode == -1) {
                    val uri: Uri? = activityResult.data?.data
                    if (uri != null) {
                        val sizeWithDefault = backgroundChatFragment.resources.getDimensionPixelSize(DimenRes.size_width)
                        val sizeWithDefault2 = backgroundChatFragment.resources.getDimensionPixelSize(DimenRes.size_height)
                        val context = backgroundChatFragment.context
                        // A fragment that is no longer attached has a null context, and the crop
                        // is then skipped silently.
                        if (context != null) {
                            val dstFile: Uri = Uri.fromFile(File(context.cacheDir, paramString))
                            val newBuilder = CropRequest(uri, dstFile)
                            // The crop is fixed at a 9:16 aspect ratio and capped at the width and
                            // height dimension resources.
                            newBuilder.setAspectRatio(9.0f, 16.0f)
                            newBuilder.setMaxSize(sizeWithDefault, sizeWithDefault2)
                            val bundle = Bundle()
                            // The bundle is empty, so putAll adds no options here.
                            newBuilder.options.putAll(bundle)
                            val hostActivity = context as HostActivity
                            // The intent is pointed at UCropActivity explicitly, using the host
                            // activity as the package context.
                            newBuilder.intent.setClass(hostActivity, UCropActivity::class.java)
                            newBuilder.intent.putExtras(newBuilder.options)
                            // The crop result comes back to this fragment with request code 69.
                            backgroundChatFragment.startActivityForResult(newBuilder.intent, 69)
                        }
                    }
                }
            }
            else -> {
                val backgroundHomeFragment = target as BackgroundHomeFragment
                val activityResult = result as ActivityResult
                val paramString = "${System.currentTimeMillis()}.jpg"
                // Same steps as the chat branch: only RESULT_OK with a data URI and an attached
                // context start the crop.
                if (activityResult.resultCode == -1) {
                    val uri: Uri? = activityResult.data?.data
                    if (uri != null) {
                        val sizeWithDefault = backgroundHomeFragment.resources.getDimensionPixelSize(DimenRes.size_width)
                        val sizeWithDefault2 = backgroundHomeFragment.resources.getDimensionPixelSize(DimenRes.size_height)
                        val context = backgroundHomeFragment.context
                        if (context != null) {
                            val dstFile: Uri = Uri.fromFile(File(context.cacheDir, paramString))
                            val newBuilder = CropRequest(uri, dstFile)
                            newBuilder.setAspectRatio(9.0f, 16.0f)
                            newBuilder.setMaxSize(sizeWithDefault, sizeWithDefault2)
                            val bundle = Bundle()
                            newBuilder.options.putAll(bundle)
                            val hostActivity = context as HostActivity
                            newBuilder.intent.setClass(hostActivity, UCropActivity::class.java)
                            newBuilder.intent.putExtras(newBuilder.options)
                            // The crop result comes back to the home fragment with request code
                            // 69.
                            backgroundHomeFragment.startActivityForResult(newBuilder.intent, 69)
                        }
                    }
                }
            }
        }
    }

    /**
     * Ignores kind; the target is a screen name string, and nothing happens when the toggle is
     * off.
     */
    override fun onToggle(enabled: Boolean) {
        val screenName = target as String
        if (enabled) {
            try {
                val screenInfo = ReportData(screenName)
                // The report is stored only when both message and trace are present, and any
                // exception while building or storing it is swallowed so the toggle never fails.
                if (screenInfo.message != null && screenInfo.trace != null) {
                    ViewFinder.store(screenInfo.key, screenInfo.toString())
                }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Branches on the nested callback's kind rather than this dispatcher's: 0 goes to MainActivity
     * with a ConsentRequester, anything else to RoutingActivity.
     */
    override fun onConsentInfoUpdateFailure(error: ConsentError) {
        val callback = target as ConsentCallback
        when (callback.kind) {
            0 -> MainActivity.onConsentFailure(callback.target as ConsentRequester, error)
            else -> RoutingActivity.onConsentFailure(callback.target as RoutingActivity, error)
        }
    }

    /**
     * Kind 7 goes to the archived conversations handler, 11 is handled inline for contacts, and
     * any other kind goes to the theme explore handler; the Boolean tells the menu whether the
     * click was consumed.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (kind) {
            7 -> ArchivedConversationsFragment.handleMenuItem(target as ArchivedConversationsFragment, item)
            11 -> {
                val fragment = target as ContactFragment
                val itemId = item.itemId
                var handled = true
                // Adding a contact logs the click first, then opens the system insert-contact
                // screen; the extra asks that screen to finish after saving, so the user returns
                // here.
                if (itemId == ResourceIds.add_contact_screen) {
                    fragment.pushActionEvent("click", "btn_add")
                    val intent = Intent()
                    intent.setAction("android.intent.action.INSERT")
                    intent.setData(ContactsContract.Contacts.CONTENT_URI)
                    intent.putExtra("finishActivityOnSaveCompleted", true)
                    (fragment.activity as MainActivity).launchActivityForResult(intent, 2)
                } else if (itemId == ResourceIds.search_contact) {
                    // Searching navigates through safeNavigateId with the home-to-search action.
                    NavLookup.controllerOf(fragment)
                        .safeNavigateId(ResourceIds.action_homeFragment_to_searchContactFragment)
                } else {
                    // Unknown item ids return false so the menu can offer the click to other
                    // handlers.
                    handled = false
                }
                handled
            }
            else -> NewThemeExploreFragment.handleMenuItem(target as NewThemeExploreFragment, item)
        }
    }

    /**
     * Ignores kind; the target is a list of ModelTask. The file is parsed into named tensors, the
     * names are remapped, a PredictionModel is built, and then each task fetches its rule with
     * that model; a failure at any stage means no fetch happens.
     */
    override fun loadConfigFile(file: File) {
        val configs = target as List<ModelTask>
        var loadedData: HashMap<String, Tensor>? = null
        // When CrashGuard has disabled ModelFiles, parsing is skipped and loadedData stays null.
        if (!CrashGuard.isDisabled(ModelFiles::class.java)) {
            try {
                val fileInputStream = FileInputStream(file)
                // available() is used as the file length, and the whole file is read into memory
                // at once.
                val size = fileInputStream.available()
                val dataInputStream = DataInputStream(fileInputStream)
                val bytes = ByteArray(size)
                dataInputStream.readFully(bytes)
                dataInputStream.close()

                // Layout: little-endian length of a JSON index, the index, then each entry's floats.
                if (size >= 4) {
                    val byteBuffer = ByteBuffer.wrap(bytes, 0, 4)
                    byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
                    // For example, header bytes 10 00 00 00 give 16, so the JSON index fills bytes
                    // 4 to 19 and tensor data starts at byte 20.
                    val offset = byteBuffer.int

                    val endOffset = offset + 4
                    if (size >= endOffset) {
                        val line = String(bytes, 4, offset, CharsetHolder.defaultCharset)
                        val json = JSONObject(line)
                        val jsonArray = json.names()
                        val size2 = jsonArray.length()
                        val keys = arrayOfNulls<String>(size2)
                        for (i in 0 until size2) {
                            keys[i] = jsonArray.getString(i)
                        }
                        // Keys are sorted because the float blocks are read one after another in
                        // sorted key order, so the file must store them in that order.
                        if (size2 > 1) {
                            Arrays.sort(keys)
                        }
                        val parsedData = HashMap<String, Tensor>()
                        loadedData = parsedData
                        var start = endOffset
                        for (key in keys) {
                            val key = key ?: continue
                            val jsonArray2 = json.getJSONArray(key)
                            val jsonArray2Size = jsonArray2.length()
                            // Each key maps to a shape array, and counter becomes the product of
                            // its dimensions: shape [2,3] gives 6 floats, or 24 bytes. An empty
                            // shape skips the loop and leaves counter at 1.
                            val intArray = IntArray(jsonArray2Size)
                            val jsonArray2Size1 = jsonArray2Size - 1
                            var counter = 1
                            val rangeStart = 0
                            if (rangeStart <= jsonArray2Size1) {
                                var loop = rangeStart
                                while (true) {
                                    intArray[loop] = jsonArray2.getInt(loop)
                                    counter *= intArray[loop]
                                    if (loop == jsonArray2Size1) {
                                        break
                                    }
                                    loop++
                                }
                            }
                            val rangeStart2 = counter * 4
                            val endOffset2 = start + rangeStart2
                            // A block that would run past the end of the file discards every
                            // tensor parsed so far.
                            if (endOffset2 > size) {
                                loadedData = null
                                break
                            }
                            val byteBuffer2 = ByteBuffer.wrap(bytes, start, rangeStart2)
                            byteBuffer2.order(ByteOrder.LITTLE_ENDIAN)
                            val withShape = Tensor(intArray)
                            val fb = byteBuffer2.asFloatBuffer()
                            // counter floats are copied into the tensor's data array, and the next
                            // block starts right after this one.
                            fb.get(withShape.data, 0, counter)
                            parsedData[key] = withShape
                            start = endOffset2
                        }
                    }
                }
            } catch (ignored: Exception) {
                // Ordinary exceptions just drop the data; other throwables are also reported to
                // CrashGuard for ModelFiles.
                loadedData = null
            } catch (throwable: Throwable) {
                loadedData = null
                CrashGuard.handle(ModelFiles::class.java, throwable)
            }
        }

        // Names found in PredictionModel.keyMapping are replaced by their mapped names, and
        // unmapped names are kept as they are.
        val loadedData2: HashMap<String, Tensor>? =
            if (loadedData != null) {
                val renamedData = HashMap<String, Tensor>()
                var offsetsMap2: Map<String, String>? = null
                if (!CrashGuard.isDisabled(PredictionModel::class.java)) {
                    offsetsMap2 =
                        try {
                            PredictionModel.keyMapping
                        } catch (throwable: Throwable) {
                            CrashGuard.handle(PredictionModel::class.java, throwable)
                            null
                        }
                }
                for ((oldKey, value) in loadedData.entries) {
                    val newKey = if (offsetsMap2!!.containsKey(oldKey)) {
                        val value = offsetsMap2[oldKey]
                        if (value != null) {
                            value
                        } else return
                    } else {
                        oldKey
                    }
                    renamedData[newKey] = value
                }
                renamedData
            } else {
                null
            }
        // If the constructor throws, no model is built and no rules are fetched.
        val model = if (loadedData2 != null) {
            try {
                PredictionModel(loadedData2)
            } catch (ignored: Exception) {
                null
            }
        } else {
            null
        }
        if (model != null) {
            for (autoIntegrationEntry in configs) {
                // The fetch key joins use case and version, for example use case "x" with version
                // 2 gives "x_2_rule".
                val key = "${autoIntegrationEntry.useCase}_${autoIntegrationEntry.version}_rule"
                // Each task gets its own action holding the task and the shared model, and the
                // action is passed to the fetch from the task's asset URI.
                val action = androidx.fragment.app.d_2(
                    6,
                    autoIntegrationEntry,
                    model
                )
                LoggerConfig.fetch(autoIntegrationEntry.assetUri, key, action)
            }
        }
    }

    /**
     * Kind 0x02 calls the stored function with key first and bundle second, the reverse of this
     * method's parameter order.
     */
    override fun g(bundle: Bundle, key: String) {
        when (kind) {
            0x02 -> {
                val function2 = target as (String, Bundle) -> Unit
                function2.invoke(key, bundle)
            }
            else -> {
                val lockFragment = target as LockFragment
                // For any other kind the target is a LockFragment; a missing "lock_time_result"
                // reads as false, so the timeout text is refreshed only when the result explicitly
                // sets it true.
                if (bundle.getBoolean("lock_time_result")) {
                    lockFragment.updateTimeoutText()
                }
            }
        }
    }

    /**
     * Four bodies selected by kind. Only 0x12 and 0x14 return a value; the others fall through to
     * the final null.
     */
    override fun compute(): Any? {
        when (kind) {
            0x12 -> {
                val eventStore = target as EventStore
                val uptime = (eventStore.clock as TimeSource).now()
                val clientMetrics = eventStore.config.maxAgeMs
                // The cutoff is now minus the maximum event age, for example now 1000000 and max
                // age 600000 give 400000; the cleanup task runs in a transaction and its Int
                // result is returned.
                val nextCallTime = uptime - clientMetrics
                val cleanupTask = StoreCleanupTask(eventStore, nextCallTime, 1)
                return eventStore.inTransaction(cleanupTask) as Int
            }
            0x13 -> {
                val uploader = target as Uploader
                val eventStore = uploader.eventStore as EventStore
                // The store operation runs in its own transaction, and its result is discarded.
                eventStore.inTransaction(StoreOperation(eventStore, 0))
            }
            0x14 -> {
                val eventStore = target as EventStore
                val logEventDroppedEncoder = Accumulator(7)
                val logEventDropped = HashMap<Any, Any>()
                val sQLiteDatabase = eventStore.getDatabase()
                // This body manages the transaction by hand rather than through inTransaction.
                sQLiteDatabase.beginTransaction()

                try {
                    val objectCursor = sQLiteDatabase
                        .rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", emptyArray())
                    val list = EventStore.readCursor(
                        objectCursor,
                        StoreCallback(eventStore, logEventDropped, logEventDroppedEncoder, 5)
                    ) as MetricsSnapshot
                    // The transaction is marked successful only after the snapshot is built, and
                    // the finally block always ends it, so an exception before this point rolls
                    // the transaction back.
                    sQLiteDatabase.setTransactionSuccessful()
                    return list
                } finally {
                    sQLiteDatabase.endTransaction()
                }
            }
            else -> {
                val startupScheduler = target as StartupScheduler
                val eventStore = startupScheduler.eventStore as EventStore
                // The contexts are read inside a transaction, and each one is then scheduled with
                // 1 and false.
                val climateList = eventStore.inTransaction(QueryFunction(26)) as Iterable<EventContext>
                for (eventContext in climateList) {
                    val scheduler = startupScheduler.scheduler
                    scheduler.schedule(eventContext, 1, false)
                }
            }
        }
        return null
    }
}
