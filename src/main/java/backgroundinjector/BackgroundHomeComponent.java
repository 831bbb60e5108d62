package backgroundinjector;

/**
 * What the Hilt base of BackgroundHomeFragment casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface BackgroundHomeComponent {
}
