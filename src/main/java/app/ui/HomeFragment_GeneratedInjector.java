package app.ui;

/**
 * What the Hilt base of HomeFragment casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface HomeFragment_GeneratedInjector {
}
