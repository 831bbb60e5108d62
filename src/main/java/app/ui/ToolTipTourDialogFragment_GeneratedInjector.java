package app.ui;

/**
 * What the Hilt base of ToolTipTourDialogFragment casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface ToolTipTourDialogFragment_GeneratedInjector {
}
