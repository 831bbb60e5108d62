package paymentinjection;

/**
 * What the Hilt base of PaymentFragment casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface PaymentFragment_GeneratedInjector {
}
