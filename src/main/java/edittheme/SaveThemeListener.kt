package edittheme

/**
 * The theme editor's answers to its save sheet: save the edited theme as a new one, or update the
 * theme being edited.
 */
interface SaveThemeListener {
    fun onClickLater()

    fun onClickUpdate()
}
