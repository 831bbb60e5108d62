package ui2;

/**
 * What the Hilt base of ThemeUnlockBottomSheetFragment casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface ThemeUnlockBottomSheetFragmentComponent {
}
