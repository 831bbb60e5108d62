package app.theme;

/**
 * What the Hilt base of StartedChooseThemeFragment casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface StartedChooseThemeFragmentComponent {
}
