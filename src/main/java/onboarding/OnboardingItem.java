/*
 * Holds one onboarding page's title and drawable ID, with equality and hashing over both fields.
 */
package onboarding;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingItem {

    public final String title;
    public final int imageRes;


    public OnboardingItem(String title, int imageRes) {
        this.title = title;
        this.imageRes = imageRes;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnboardingItem)) {
            return false;
        }
        OnboardingItem other = (OnboardingItem) o;
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        return imageRes == other.imageRes;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 × title hash + imageRes, since Integer.hashCode returns the int itself; a
        // title hashing to 2 with imageRes 5 gives 67.
        int result = title.hashCode() * 31;
        return Integer.hashCode(imageRes) + result;
    }

    @Override
    public final String toString() {
        return "OnboardingItem(title=" + title + ", imageRes=" + imageRes + ")";
    }

}
