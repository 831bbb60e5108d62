package app.window;

import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.channels.ProducerScope;

import androidx.core.util.Consumer;

public final class LayoutInfoConsumer implements Consumer {
    public final ProducerScope callback;

    public LayoutInfoConsumer(ProducerScope callback) {
        this.callback = callback;
    }

    /**
     * The cast throws if the sink is not a SendChannel or the value is not a WindowLayoutInfo2.
     */
    @Override
    public final void accept(Object obj) {
        WindowLayoutInfo2 windowLayoutInfo = (WindowLayoutInfo2) obj;
        ((SendChannel) this.callback).offer(windowLayoutInfo);
    }
}
