/*
 * isOnline wraps a ConnectivityManager callback in a cold flow. Each collector registers its own
 * callback, keeps a set of the internet-capable networks it has seen, and unregisters when
 * collection stops. isCurrentlyConnected gives a one-shot answer, and the private extension of the
 * same name serves both paths.
 */
package com.android.messenger.color.core.utility.networks

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import javax.inject.Inject

/**
 * Emits whether the device has a network with internet: first the current state, then every
 * change ConnectivityManager reports while the flow is collected.
 */
class ConnectivityManagerNetworkMonitor @Inject constructor(
    @ApplicationContext private val context: Context
) : NetworkMonitor {

    /**
     * conflate keeps only the latest value for a slow collector, so a burst of changes arrives as
     * the final state.
     */
    override fun isOnline(): Flow<Boolean> = callbackFlow {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        // Without the system service the flow emits false once and completes instead of waiting.
        if (connectivityManager == null) {
            trySend(false)
            close()
            return@callbackFlow
        }
        // The set lets onLost tell whether another network still serves: with Wi-Fi and mobile
        // both up, losing Wi-Fi leaves one entry and emits true.
        val networks = mutableSetOf<Network>()
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                networks += network
                trySend(true)
            }

            override fun onLost(network: Network) {
                networks -= network
                trySend(networks.isNotEmpty())
            }
        }
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(request, callback)
        trySend(connectivityManager.isCurrentlyConnected())
        // Keeps the flow open until the collector cancels, then unregisters the callback.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.conflate()

    /** Whether a network with internet access is up right now. */
    fun isCurrentlyConnected(): Boolean =
        context.getSystemService(ConnectivityManager::class.java)?.isCurrentlyConnected() ?: false

    /**
     * False when there is no active network or no capabilities are known for it.
     */
    private fun ConnectivityManager.isCurrentlyConnected(): Boolean =
        activeNetwork?.let(::getNetworkCapabilities)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
}
