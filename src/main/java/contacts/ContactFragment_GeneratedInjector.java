package contacts;

/**
 * What the Hilt base of ContactFragment casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface ContactFragment_GeneratedInjector {
}
