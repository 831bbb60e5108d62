package contacts;

/**
 * What the Hilt base of SearchContactFragment casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface SearchContactFragment_GeneratedInjector {
}
