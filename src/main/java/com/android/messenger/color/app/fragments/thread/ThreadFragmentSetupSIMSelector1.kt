/*
 * Fills the fragment's SIM list from the active subscriptions and picks the SIM to send from. It
 * then posts ThreadTask to the UI thread with the contacts' numbers. It reads the fragment's
 * contacts and messages, so those should be loaded before it runs.
 */
package com.android.messenger.color.app.fragments.thread

import android.telephony.SmsManager

import androidx.fragment.app.FragmentActivity

import com.android.messenger.color.app.extensions.config
import com.android.messenger.color.app.extensions.subscriptionManagerCompat
import com.android.messenger.color.core.models.SIMCard
import com.android.messenger.color.core.ui.extensions.runOnUiThread

class ThreadFragmentSetupSIMSelector1(private val activity: FragmentActivity, private val fragment: ThreadFragment) : () -> Unit {
    override fun invoke() {
        val subscriptions = activity.subscriptionManagerCompat().activeSubscriptionInfoList
        // A null list or a single active subscription leaves simCards and the selection untouched.
        if (subscriptions != null && subscriptions.size > 1) {
            // Card ids are 1-based positions; the label is the display name, plus " (number)" only
            // when a number is present.
            val simCards = subscriptions.mapIndexed { index, subscriptionInfo ->
                SIMCard(
                    index + 1,
                    subscriptionInfo.subscriptionId,
                    (subscriptionInfo.displayName?.toString() ?: "") + if (subscriptionInfo.number.isNullOrEmpty()) "" else " (${subscriptionInfo.number})"
                )
            }
            fragment.simCards.addAll(simCards)
            val numbers = ArrayList<String>()
            // Numbers of every contact are collected, but only the first one is used to look up a
            // saved SIM.
            fragment.contacts.forEach { contact ->
                contact.phoneNumbers?.forEach { numbers.add(it.normalizedNumber) }
            }
            // Without any number, neither a SIM choice nor ThreadTask happens.
            if (numbers.isNotEmpty()) {
                // 번호에 저장된 SIM, 마지막 수신 메시지의 SIM, 기본 SMS SIM 순으로 선택합니다.
                val simId = fragment.config.getUseSIMIdAtNumber(numbers.first())
                // indexOfFirst returns -1 on no match, and takeIf turns that into null so the next
                // fallback applies.
                val savedSimIndex = subscriptions.indexOfFirst { it.subscriptionId == simId }.takeIf { it >= 0 }
                // Only a received last message counts; a sent one or an empty list gives null,
                // which matches no subscription.
                val receivedSubscriptionId = fragment.messages.lastOrNull()?.takeIf { it.isReceivedMessage() }?.subscriptionId
                val receivedSimIndex = subscriptions.indexOfFirst { it.subscriptionId == receivedSubscriptionId }.takeIf { it >= 0 }
                // A negative default subscription id is treated as having no default.
                val defaultSubscriptionId = SmsManager.getDefaultSmsSubscriptionId().takeIf { it >= 0 }
                val defaultSimIndex = subscriptions.indexOfFirst { it.subscriptionId == defaultSubscriptionId }.takeIf { it >= 0 }
                // Example: no saved SIM, last received message on the subscription at index 1, so
                // index 1; with none found, index 0.
                fragment.selectedSimIndex = savedSimIndex ?: receivedSimIndex ?: defaultSimIndex ?: 0
                fragment.runOnUiThread(ThreadTask(fragment, numbers, activity))
            }
        }
    }
}
