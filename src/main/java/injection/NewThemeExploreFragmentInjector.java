package injection;

/**
 * What the Hilt base of NewThemeExploreFragment casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface NewThemeExploreFragmentInjector {
}
