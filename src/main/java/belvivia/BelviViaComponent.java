package belvivia;

/**
 * What the Hilt base of BelviViaFragment casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface BelviViaComponent {
}
