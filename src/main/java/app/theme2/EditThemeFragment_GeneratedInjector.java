package app.theme2;

/**
 * What the Hilt base of EditThemeFragment casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface EditThemeFragment_GeneratedInjector {
}
