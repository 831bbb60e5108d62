package photoviewinjection;

/**
 * What the Hilt base of PreviewThemeFragment casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface PreviewThemeFragment_GeneratedInjector {
}
