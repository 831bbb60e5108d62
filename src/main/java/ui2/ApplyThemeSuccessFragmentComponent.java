package ui2;

/**
 * What the Hilt base of ApplyThemeSuccessFragment casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface ApplyThemeSuccessFragmentComponent {
}
