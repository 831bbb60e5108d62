/*
 * Helpers for in-app purchase data: one reads a string value from Firebase Remote Config by key.
 * Another pair stores the purchase history as one Gson JSON list in app preferences, with load and
 * save as mirror operations on the same key.
 */
package com.android.messenger.color.app.extensions

import android.text.TextUtils
import android.util.Log
import com.ads.control.billing.models.PurchaseResult
import com.android.messenger.color.core.datastore.AppPref
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun getStringConfigPriceInApp(objectId: String?): String {
    // A null or empty key returns a fixed fallback ID without querying Remote Config.
    if (objectId.isNullOrEmpty()) {
        return "com.messages.smsapp.ad1"
    }

    return FirebaseRemoteConfig.getInstance().getString(objectId)
}

fun loadHistoryPurchase(): ArrayList<PurchaseResult> {
    try {
        val json = AppPref.shared().preferences.getString("app_history_payment", "") as String
        // A missing or empty preference means no history yet, so a new empty list is returned.
        if (TextUtils.isEmpty(json)) {
            return ArrayList()
        }
        val listType = object : TypeToken<List<PurchaseResult>>() {
        }.type
        val purchaseList: List<PurchaseResult> = Gson().fromJson<List<PurchaseResult>>(json, listType)!!
        return purchaseList as ArrayList<PurchaseResult>
    } catch (e: Exception) {
        Log.e("AppUtils", "error load history: ", e)
    }
    return ArrayList()
}

fun saveHistoryPurchase(historyRecords: List<PurchaseResult>) {
    try {
        val string = Gson().toJson(historyRecords)
        AppPref.shared().set("app_history_payment", string)
    } catch (e: Exception) {
        Log.e("AppUtils", "error save history:: ", e)
    }
}
