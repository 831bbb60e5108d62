/*
 * Immutable key that pairs a work spec id with a generation number. Two keys are equal only when
 * both the id string and the generation match, and the hash is computed as idHash * 31 +
 * generation.
 */
package work;


import kotlin.jvm.internal.Intrinsics;
public final class WorkGenerationalId {
    public final String workSpecId;
    public final int generation;

    public WorkGenerationalId(String workSpecId, int generation) {
        // Rejecting a null id here lets equals and hashCode use it without null checks.
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof WorkGenerationalId)) {
            return false;
        }
        object = (WorkGenerationalId)object;
        String otherWorkSpecId = ((WorkGenerationalId)object).workSpecId;
        if (!Intrinsics.areEqual((Object)this.workSpecId, (Object)otherWorkSpecId)) {
            return false;
        }
        return this.generation == ((WorkGenerationalId)object).generation;
    }

    @Override
    public final int hashCode() {
        int hash = this.workSpecId.hashCode();
        return this.generation + hash * 31;
    }

    @Override
    public final String toString() {
        return "WorkGenerationalId(workSpecId=" + this.workSpecId + ", generation=" + this.generation + ")";
    }
}
