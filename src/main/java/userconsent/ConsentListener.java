package userconsent;

import com.google.android.ump.FormError;

/**
 * Hears that consent gathering has ended: the consent form was dismissed or not needed, or the
 * consent information could not be updated. consentError is null when nothing went wrong.
 */
public interface ConsentListener {
    void dispatch(FormError consentError);
}
