package languages;

/**
 * What the Hilt base of LanguageFragment casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface LanguageFragment_GeneratedInjector {
}
