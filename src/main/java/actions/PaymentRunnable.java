package actions;

import com.android.messenger.color.core.models.Events;

import org.greenrobot.eventbus.EventBus;

/**
 * Posted once a purchase has gone through, on the payment page (0) or the payment sheet (1): tells
 * the screens that listen for it that the app is now the pro version, so they drop their ads.
 */
public final class PaymentRunnable implements Runnable {
    public final int source;

    public PaymentRunnable(int source) {
        this.source = source;
    }

    @Override
    public void run() {
        EventBus.getDefault().post(new Events.RefreshProVersion());
    }
}
