package app.window;

import flow.ValueChannel;
import flow.ValueSink;

import util.Consumer2;

public final class LayoutInfoConsumer implements Consumer2 {
    public final ValueSink callback;

    public LayoutInfoConsumer(ValueSink callback) {
        this.callback = callback;
    }

    /**
     * The cast throws if the sink is not a ValueChannel or the value is not a WindowLayoutInfo2.
     */
    @Override
    public final void accept(Object obj) {
        WindowLayoutInfo2 windowLayoutInfo = (WindowLayoutInfo2) obj;
        ((ValueChannel) this.callback).offer(windowLayoutInfo);
    }
}
