package colortext;

/**
 * What the Hilt base of ColorTextFragment casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface ColorTextFragmentInjector {
}
