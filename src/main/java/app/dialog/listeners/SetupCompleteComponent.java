package app.dialog.listeners;

/**
 * What the Hilt base of SetupCompleteDialogFragment casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface SetupCompleteComponent {
}
