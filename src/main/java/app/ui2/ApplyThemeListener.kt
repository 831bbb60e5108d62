package app.ui2

/**
 * A screen that applies a theme from the apply-success dialog it opened.
 */
interface ApplyThemeListener {
    fun onApplyThemeClick()
}
