/*
 * Pairs a BubbleEntity with a selection flag. equals and hashCode compare both, so the same entity
 * with a different flag makes an unequal model. The constructor rejects a null entity.
 */
package belvivia;


import kotlin.jvm.internal.Intrinsics;
import com.android.messenger.color.core.database.messages.entities.BubbleEntity;

public final class BubbleSelectModel {
    public final BubbleEntity bubbleEntity;
    public final boolean isSelect;

    public BubbleSelectModel(BubbleEntity bubbleEntity, boolean isSelect) {
        Intrinsics.checkNotNullParameter(bubbleEntity, "bubbleEntity");
        this.bubbleEntity = bubbleEntity;
        this.isSelect = isSelect;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BubbleSelectModel)) {
            return false;
        }
        BubbleSelectModel model = (BubbleSelectModel) other;
        // The entity check comes first; the flag decides only when the entities are equal.
        if (!Intrinsics.areEqual(this.bubbleEntity, model.bubbleEntity)) {
            return false;
        }
        return this.isSelect == model.isSelect;
    }

    @Override
    public int hashCode() {
        // The result is the entity hash times 31 plus 1 when selected, 0 otherwise. For an entity
        // hash of 10, that gives 311 selected and 310 unselected. Equal models therefore get equal
        // hashes.
        int entityHash = this.bubbleEntity.hashCode();
        return entityHash * 31 + (this.isSelect ? 1 : 0);
    }

    @Override
    public String toString() {
        BubbleEntity bubbleEntity = this.bubbleEntity;
        boolean select = this.isSelect;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("BubbleSelectModel(bubbleEntity=");
        stringBuilder.append(bubbleEntity);
        stringBuilder.append(", isSelect=");
        stringBuilder.append(select);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
