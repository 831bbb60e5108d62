/*
 * Snaps a RecyclerView of theme previews so the item nearest the container's center is centered,
 * and moves one item per fling. findSnapView picks the child closest to the center.
 * calculateDistanceToFinalSnap returns the pixel offset that centers the target, and
 * findTargetSnapPosition steps one position in the fling direction and clamps it to the list. On
 * phones, each target position is also written to the view model's selected tab. The orientation
 * helpers are created lazily and replaced whenever a different layout manager is passed in.
 */
package app.theme2;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.android.messenger.color.app.fragments.edit_theme.EditThemeFragment;

public final class ThemeSnapHelper extends SnapHelper {

    /**
     * Cached helpers, rebuilt when their layout manager differs from the one in the current call.
     */
    public OrientationHelper verticalHelper;
    public OrientationHelper horizontalHelper;
    public final boolean isTablet;
    public final EditThemeFragment fragment;

    public ThemeSnapHelper(EditThemeFragment fragment, boolean isTablet) {
        super();
        this.isTablet = isTablet;
        this.fragment = fragment;
    }

    // Returns the child whose center is closest to the center of the layout.
    public final View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) return null;

        View closestChild = null;
        final int center;
        // Center of the usable area: for a start padding of 20 and a total space of 1000, this is
        // 520.
        center = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;

        int absClosest = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; ++i) {
            View child = layoutManager.getChildAt(i);
            int childCenter = helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 2;
            int absDistance = Math.abs(childCenter - center);
            // The strict comparison means that on a tie, the earlier child is kept.
            if (absDistance < absClosest) {
                absClosest = absDistance;
                closestChild = child;
            }
        }

        return closestChild;
    }

    @Override
    public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] distances = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper currentHelper = this.horizontalHelper;
            if (currentHelper == null || currentHelper.getLayoutManager() != layoutManager) {
                OrientationHelper newHelper = OrientationHelper.createHorizontalHelper(layoutManager);
                this.horizontalHelper = newHelper;
            }

            OrientationHelper helper = this.horizontalHelper;
            int childStart = helper.getDecoratedStart(targetView);
            int childCenter = helper.getDecoratedMeasurement(targetView) / 2 + childStart;
            int containerStart = helper.getStartAfterPadding();
            int containerCenter = helper.getTotalSpace() / 2 + containerStart;
            // Positive means the child's center is past the container's center. For a child
            // starting at 300 and 400 wide, the center is 500; against a container center of 520
            // this gives -20, so the list scrolls 20 px back.
            distances[0] = childCenter - containerCenter;
        } else {
            distances[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            OrientationHelper currentHelper = this.verticalHelper;
            if (currentHelper == null || currentHelper.getLayoutManager() != layoutManager) {
                OrientationHelper newHelper = OrientationHelper.createVerticalHelper(layoutManager);
                this.verticalHelper = newHelper;
            }

            OrientationHelper helper = this.verticalHelper;
            int childStart = helper.getDecoratedStart(targetView);
            int childCenter = helper.getDecoratedMeasurement(targetView) / 2 + childStart;
            int containerStart = helper.getStartAfterPadding();
            int containerCenter = helper.getTotalSpace() / 2 + containerStart;
            distances[1] = childCenter - containerCenter;
        } else {
            distances[1] = 0;
        }

        return distances;
    }

    @Override
    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        OrientationHelper helper;
        // Vertical scrolling is checked first, so a layout manager that scrolls both ways snaps by
        // its vertical center here.
        if (layoutManager.canScrollVertically()) {
            helper = this.verticalHelper;
            if (helper == null || helper.getLayoutManager() != layoutManager) {
                this.verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
            }

            return this.findCenterView(layoutManager, this.verticalHelper);
        } else if (layoutManager.canScrollHorizontally()) {
            helper = this.horizontalHelper;
            if (helper == null || helper.getLayoutManager() != layoutManager) {
                this.horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            }

            return this.findCenterView(layoutManager, this.horizontalHelper);
        } else {
            return null;
        }
    }

    @Override
    public final int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        final View snapView = this.findSnapView(layoutManager);
        if (snapView == null) return -1;

        int position = layoutManager.getPosition(snapView);
        final boolean canScrollHorizontally = layoutManager.canScrollHorizontally();
        // When the manager scrolls both ways, the vertical result overwrites the horizontal one. A
        // velocity of 0 counts as forward, giving +1.
        int targetSnapPosition = -1;
        if (canScrollHorizontally) {
            targetSnapPosition = velocityX < 0 ? position - 1 : position + 1;
        }

        if (layoutManager.canScrollVertically()) {
            targetSnapPosition = velocityY < 0 ? position - 1 : position + 1;
        }

        final int itemCount = layoutManager.getItemCount();
        // Clamps to 0 through itemCount - 1. From position 4 flinging forward with 5 items, 5
        // becomes 4; from 0 flinging back, -1 becomes 0. With no items the result is -1.
        targetSnapPosition = (int) Math.min(itemCount - 1, Math.max((double) targetSnapPosition, (double) 0));

        // The view model receives the target only on phones.
        if (!this.isTablet) {
            fragment.getViewModel().get_selectedTab().setValue(targetSnapPosition);
        }

        return targetSnapPosition;
    }

}
