package work;

import workdata.WorkData;

/**
 * Progress data for one work spec; both values go through the check.
 */
public final class WorkProgressRecord {
    public final String workSpecId;
    public final WorkData progress;

    public WorkProgressRecord(String workSpecId, WorkData progress) {
        nb.f_2.h(workSpecId, "workSpecId");
        nb.f_2.h(progress, "progress");
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
