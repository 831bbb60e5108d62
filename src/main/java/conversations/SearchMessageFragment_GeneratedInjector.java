package conversations;

/**
 * What the Hilt base of SearchMessageFragment casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface SearchMessageFragment_GeneratedInjector {
}
