package appearance;

/**
 * What the Hilt base of AppearanceFragment casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface AppearanceComponent {
}
