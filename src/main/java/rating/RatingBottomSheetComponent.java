package rating;

/**
 * What the Hilt base of RatingBottomSheet casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface RatingBottomSheetComponent {
}
