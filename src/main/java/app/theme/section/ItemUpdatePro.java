/*
 * A view-type-3 list entry holding one boolean flag, with equality, hashing and text form based on
 * that flag alone.
 */
package app.theme.section;

public final class ItemUpdatePro extends ThemeListItem {
    public final boolean isPro;

    public ItemUpdatePro(boolean isPro) {
        super(3);
        this.isPro = isPro;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemUpdatePro)) {
            return false;
        }
        if (this.isPro != ((ItemUpdatePro) obj).isPro) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Only two hash values exist: 1 for true and 0 for false.
        return this.isPro ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "ItemUpdatePro(isPro=" + this.isPro + ")";
    }
}
