package theme;

/**
 * What the Hilt base of ThemeExploreFragment casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface ThemeExploreFragmentComponent {
}
