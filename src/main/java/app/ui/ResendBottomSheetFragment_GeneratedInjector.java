package app.ui;

/**
 * What the Hilt base of ResendBottomSheetFragment casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface ResendBottomSheetFragment_GeneratedInjector {
}
