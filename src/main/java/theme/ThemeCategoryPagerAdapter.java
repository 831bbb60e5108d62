/*
 * Supplies ViewPager2 with one theme list page per category. The page count is the size of the
 * categories list. Each page is a new ThemeExploreListFragment that receives its category's id
 * under "category_id".
 */
package theme;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.android.messenger.color.app.fragments.theme.ThemeExploreListFragment;
import com.android.messenger.color.core.database.messages.entities.CategoryEntity;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class ThemeCategoryPagerAdapter extends FragmentStateAdapter {
    /**
     * A raw list of CategoryEntity objects filled from outside; nothing in this class notifies the
     * pager when the list changes.
     */
    public final ArrayList categories = new ArrayList();

    public ThemeCategoryPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final int getItemCount() {
        return this.categories.size();
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int position) {
        // The position must fall inside the list, since get throws for an index past its end.
        long categoryId = ((CategoryEntity) this.categories.get(position)).getCategoryId();
        ThemeExploreListFragment themeExploreListFragment = new ThemeExploreListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("category_id", categoryId);
        themeExploreListFragment.setArguments(bundle);
        return themeExploreListFragment;
    }
}
