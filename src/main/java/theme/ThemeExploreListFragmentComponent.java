package theme;

/**
 * What the Hilt base of ThemeExploreListFragment casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface ThemeExploreListFragmentComponent {
}
