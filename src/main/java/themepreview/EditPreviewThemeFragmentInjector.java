package themepreview;

/**
 * What the Hilt base of EditPreviewThemeFragment casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface EditPreviewThemeFragmentInjector {
}
