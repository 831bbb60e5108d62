package ui2;

/**
 * What the Hilt base of ThemePreviewDownloadFragment casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface ThemePreviewDownloadFragmentComponent {
}
