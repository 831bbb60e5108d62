package themepreview;

/**
 * What the Hilt base of ApplySuccessFragment casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface ApplySuccessFragmentInjector {
}
