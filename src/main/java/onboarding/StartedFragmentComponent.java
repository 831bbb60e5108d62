package onboarding;

/**
 * What the Hilt base of StartedFragment casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface StartedFragmentComponent {
}
