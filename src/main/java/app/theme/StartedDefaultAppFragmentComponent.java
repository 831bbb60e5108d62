package app.theme;

/**
 * What the Hilt base of StartedDefaultAppFragment casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface StartedDefaultAppFragmentComponent {
}
