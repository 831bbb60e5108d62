package wiring;

/**
 * What the Hilt base of MoreFragment casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface MoreFragmentInjector {
}
