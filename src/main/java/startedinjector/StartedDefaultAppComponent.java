package startedinjector;

/**
 * What the Hilt base of StartedDefaultAppFragment casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface StartedDefaultAppComponent {
}
