package unlock

/**
 * A screen that unlocks a rewarded theme by showing a rewarded ad, from its unlock sheet.
 */
interface ThemeUnlockListener {
    fun onUnlockWithAd()
}
