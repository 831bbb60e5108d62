/*
 * Wraps a flow so that collecting it collects the source through a ThemeListFlowMapper placed
 * around the caller's collector. The mode chosen at construction is passed on to the mapper. The
 * wrapper adds no buffering or state of its own, so each collection restarts the source.
 */
package theme;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import lang.KotlinUnit;

import flow.Flow;
import flow.FlowCollector;

import com.android.messenger.color.app.fragments.theme.ThemeListFlowMapper;

public final class ThemeFlowWrapper implements Flow {
    public final Flow source;

    public ThemeFlowWrapper(Flow flow, int i) {
        this.mode = i;
        this.source = flow;
    }

    @Override // flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object unit = KotlinUnit.INSTANCE;
        // The mode selects which mapping variant wraps the downstream collector.
        switch (this.mode) {
            case 0:
                Object collect = this.source.collect(new ThemeListFlowMapper(flowCollector, 0), continuation);
                // If the source suspends, the suspension marker is returned so the coroutine can
                // resume later; otherwise completion is reported as Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : unit;
            // Any mode other than 0 uses mapper variant 1.
            default:
                Object collect2 = this.source.collect(new ThemeListFlowMapper(flowCollector, 1), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : unit;
        }
    }

    public final int mode;
}
