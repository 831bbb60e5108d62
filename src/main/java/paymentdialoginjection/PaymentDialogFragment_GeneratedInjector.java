package paymentdialoginjection;

/**
 * What the Hilt base of PaymentDialogFragment casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface PaymentDialogFragment_GeneratedInjector {
}
