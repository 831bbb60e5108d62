package startednew;

/**
 * What the Hilt base of StartedNewFragment casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface StartedNewFragmentComponent {
}
