package themepreview

/**
 * A screen that opens the network settings when its network sheet asks.
 */
interface NetworkSettingsListener {
    fun onNetworkSettingsClick()
}
