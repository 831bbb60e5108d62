package languages;

/**
 * What the Hilt base of LanguageSettingFragment casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface LanguageSettingFragment_GeneratedInjector {
}
