package callbacks;

/**
 * What the Hilt base of ThreadFragment casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface ThreadFragmentInjector {
}
