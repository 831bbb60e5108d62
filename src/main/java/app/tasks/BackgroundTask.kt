/*
 * Runs one of four jobs on a background thread, chosen by the integer type: showing an app-open ad
 * and then closing its loading dialog, showing message search results, predicting an app event for
 * a tapped view, or scheduling a transport event through a registered backend. The constructors
 * only store objects in four untyped slots, and run() casts them back per branch, so a caller must
 * fill the slots in the order that branch expects. Any type other than 0, 1 or 2 falls to the
 * event-scheduling branch.
 */
package app.tasks

import android.app.Activity
import android.app.Dialog
import android.util.Log
import com.android.messenger.color.app.fragments.main.conversation.SearchMessageFragment
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.facebook.appevents.ml.ModelManager
import org.json.JSONObject
import analytics.AdAnalytics
import backendimpl.BackendImpl
import callbacks.CompletionCallback
import common.ModelRunner
import crashguard.CrashGuard
import persistence.EventStore
import prediction.PredictionCache
import prediction.PredictionEngine
import prediction.PredictionUtils
import runnables.CriticalSectionTask
import scheduling.EventScheduler
import sdk.AppContext
import suggested.SuggestedEventLogger
import transport.EventInternal
import transport.TransportContext
import utility.Utility
import java.util.Locale

// One runnable for several tasks; `type` selects which one run() performs.
class BackgroundTask : Runnable {
    /**
     * Selects the branch in run(): 0 is the ad, 1 is search, 2 is prediction, and any other value
     * is scheduling.
     */
    val type: Int
    val target: Any?
    val secondArg: Any?
    val thirdArg: Any?
    val firstArg: Any?

    constructor(fragment: SearchMessageFragment, messages: ArrayList<*>, activity: BaseSimpleActivity, query: String) {
        // Fixes type 1 and puts the query in firstArg, which matches the casts in run()'s type 1
        // branch.
        type = 1
        target = fragment
        secondArg = messages
        thirdArg = activity
        firstArg = query
    }

    /**
     * The slot order must match the branch: for type 0, target is an AppOpenManager, firstArg a
     * placement String, secondArg an Activity and thirdArg a Dialog.
     */
    constructor(target: Any?, firstArg: Any?, secondArg: Any?, thirdArg: Any?, type: Int) {
        this.type = type
        this.target = target
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    override fun run() {
        when (type) {
            0 -> {
                val manager = target as AppOpenManager
                val placement = firstArg as String
                val activity = secondArg as Activity?
                val dialog = thirdArg as Dialog?
                val ad = manager.appOpenAd
                // The content callback is installed before show() so it is in place when this ad
                // displays; if the manager holds no ad, nothing is shown or logged.
                if (ad != null) {
                    ad.setFullScreenContentCallback(AppOpenContentCallback(manager, placement, activity))
                    manager.appOpenAd!!.show(activity!!)
                    AdAnalytics.logEvent(activity, "open_app", "openAd", "ad_show", placement, 0.0, "")
                }
                // The dialog step runs whether or not an ad was shown, but only for a live
                // activity and a dialog still on screen; a failing dismiss is printed, not
                // rethrown.
                if (activity != null && !activity.isDestroyed && dialog != null && dialog.isShowing) {
                    Log.d("AppOpenManager", "dismiss dialog loading ad open: ")
                    try {
                        dialog.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            1 -> SearchMessageFragment.showSearchResults(
                target as SearchMessageFragment,
                secondArg as ArrayList<*>,
                thirdArg as BaseSimpleActivity,
                firstArg as String
            )
            2 -> {
                val viewData = target as JSONObject
                val buttonText = firstArg as String
                val engine = secondArg as PredictionEngine
                val pathId = thirdArg as String
                // Returns at once, before any feature work, when CrashGuard reports
                // PredictionEngine as crashing.
                if (CrashGuard.isCrashing(PredictionEngine::class.java)) {
                    return
                }
                // The inner catch discards every Exception, so only Throwables that are not
                // Exceptions reach CrashGuard.handleThrowable.
                try {
                    try {
                        val appName = Utility.getAppName(AppContext.getApplicationContext())
                        // The same lower-cased app name feeds both the view features and the text
                        // feature.
                        val lowerAppName = appName.lowercase(Locale.getDefault())
                        val features = PredictionUtils.extractFeatures(lowerAppName, viewData)
                        val textFeature = PredictionUtils.buildTextFeature(buttonText, engine.screenName, lowerAppName)
                        // When feature extraction yields null, nothing is predicted, cached or
                        // logged.
                        if (features != null) {
                            val results = ModelRunner.predict(
                                ModelManager.Task.MTML_APP_EVENT_PREDICTION,
                                arrayOf(features),
                                arrayOf(textFeature)
                            )
                            if (results != null) {
                                // Only one feature row is sent, so only the first result is read.
                                val predictedEvent = results[0]
                                PredictionCache.save(pathId, predictedEvent)
                                // The label "other" is still cached under pathId, but it is not
                                // logged as a suggested event.
                                if (predictedEvent != "other") {
                                    SuggestedEventLogger.logPredictedEvent(predictedEvent, buttonText, features)
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(PredictionEngine::class.java, e)
                }
            }
            else -> {
                val scheduler = target as EventScheduler
                val transportContext = firstArg as TransportContext
                val callback = secondArg as CompletionCallback
                val event = thirdArg as EventInternal
                val logger = EventScheduler.LOGGER
                try {
                    val backend = scheduler.backendRegistry.get(transportContext.backendName)
                    // For an unregistered backend name, a warning is logged and the callback gets
                    // an IllegalArgumentException naming that backend; nothing is stored.
                    if (backend == null) {
                        val message = String.format("Transport backend '%s' is not registered", transportContext.backendName)
                        logger.warning(message)
                        callback.onSchedule(IllegalArgumentException(message))
                    } else {
                        val decoratedEvent = (backend as BackendImpl).decorate(event)
                        val guard = scheduler.guard
                        // The backend-decorated event, not the raw one, is stored inside the
                        // guard's critical section, and the success callback fires only after that
                        // section returns.
                        val task = CriticalSectionTask(scheduler, transportContext, decoratedEvent, 1)
                        (guard as EventStore).runCriticalSection(task)
                        callback.onSchedule(null)
                    }
                } catch (e: Exception) {
                    // Any Exception from the lookup, decoration or critical section is logged and
                    // handed to the callback instead of being thrown.
                    logger.warning("Error scheduling event " + e.message)
                    callback.onSchedule(e)
                }
            }
        }
    }
}
