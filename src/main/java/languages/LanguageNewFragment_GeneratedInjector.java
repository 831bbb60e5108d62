package languages;

/**
 * What the Hilt base of LanguageNewFragment casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface LanguageNewFragment_GeneratedInjector {
}
