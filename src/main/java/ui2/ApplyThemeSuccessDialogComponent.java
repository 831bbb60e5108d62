package ui2;

/**
 * What the Hilt base of ApplyThemeSuccessDialog casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface ApplyThemeSuccessDialogComponent {
}
