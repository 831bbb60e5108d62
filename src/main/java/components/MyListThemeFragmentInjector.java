package components;

/**
 * What the Hilt base of MyListThemeFragment casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface MyListThemeFragmentInjector {
}
