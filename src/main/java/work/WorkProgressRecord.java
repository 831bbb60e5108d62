package work;


import kotlin.jvm.internal.Intrinsics;
import workdata.WorkData;

/**
 * Progress data for one work spec; both values go through the check.
 */
public final class WorkProgressRecord {
    public final String workSpecId;
    public final WorkData progress;

    public WorkProgressRecord(String workSpecId, WorkData progress) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        Intrinsics.checkNotNullParameter(progress, "progress");
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
