/*
 * Shows a list of `LanguageItem2` rows in a RecyclerView with at most one row selected, in one of
 * two visual styles picked by `kind`. `submitList` swaps in the data, `onCreateViewHolder`
 * inflates and checks the row layout, and `onBindViewHolder` draws each row from its item and from
 * whether its index equals `selectedPosition`. A row click calls `setSelectedPosition`, which
 * rebinds only the old and new rows. `getSelectedLocale` then builds a `Locale` from the selected
 * item. The two `kind` branches differ only in layout and styling, not in selection logic.
 */
package app.language.picker;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.Layout;
import app.resources2.ResourceIds;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.ContainerBinding;
import app.ui.binding.MultiViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messenger.color.app.theme.Context_colorKt;
import com.android.messenger.color.core.ui.extensions.ViewKt;
import com.android.messenger.color.core.ui.views.MyTextView;
import com.google.android.material.card.MaterialCardView;

import java.util.List;
import java.util.Locale;

import kotlin.collections.EmptyList;

/**
 * Language list adapter; {@code kind} 0 uses the checkbox row layout, any other
 * value the card layout.
 */
public final class LanguageAdapter extends RecyclerView.Adapter {
    /**
     * 0 selects the checkbox row layout and any other value the card layout; it is fixed for the
     * adapter's lifetime.
     */
    public final int kind;
    /**
     * Replaced whole by `submitList` and never changed in place here.
     */
    public List items;
    /**
     * Index into `items` of the chosen row, or -1 while nothing has been chosen.
     */
    public int selectedPosition;

    /**
     * Reads the item at `selectedPosition` and combines its `language` and `country` into a
     * `Locale`. With nothing selected the index is -1, and `List.get` throws
     * `IndexOutOfBoundsException`, so call this only after a selection.
     */
    public final Locale getSelectedLocale() {
        switch (this.kind) {
            case 0:
                LanguageItem2 languageItem = (LanguageItem2) this.items.get(this.selectedPosition);
                languageItem.getClass();
                return new Locale(languageItem.language, languageItem.country);
            default:
                LanguageItem2 cardLanguageItem = (LanguageItem2) this.items.get(this.selectedPosition);
                cardLanguageItem.getClass();
                return new Locale(cardLanguageItem.language, cardLanguageItem.country);
        }
    }

    /**
     * Does nothing when the row is already selected. Otherwise it stores the new index and
     * notifies both the old and the new row so each is rebound with the right checked state.
     * Example: moving from 2 to 5 rebinds row 2 as unchecked and row 5 as checked, and no other
     * row is redrawn.
     */
    public final void setSelectedPosition(int position) {
        switch (this.kind) {
            case 0:
                int previous = this.selectedPosition;
                if (position != previous) {
                    this.selectedPosition = position;
                    notifyItemChanged(previous);
                    notifyItemChanged(position);
                    return;
                }
                return;
            default:
                int cardPrevious = this.selectedPosition;
                if (position != cardPrevious) {
                    this.selectedPosition = position;
                    notifyItemChanged(cardPrevious);
                    notifyItemChanged(position);
                    return;
                }
                return;
        }
    }

    /**
     * Rebinds every row, but `selectedPosition` is left as is, so it now points at the same index
     * in the new list.
     */
    public final void submitList(List list) {
        switch (this.kind) {
            case 0:
                this.items = list;
                notifyDataSetChanged();
                return;
            default:
                this.items = list;
                notifyDataSetChanged();
                return;
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onAttachedToRecyclerView(recyclerView);
                return;
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onAttachedToRecyclerView(recyclerView);
                return;
        }
    }

    /**
     * Starts with an empty list and no selection, so `getItemCount` is 0 until `submitList` is
     * called.
     */
    public LanguageAdapter(int kind) {
        this.kind = kind;
        this.items = EmptyList.INSTANCE;
        this.selectedPosition = -1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int kind = this.kind;
        // Starts true and is cleared below unless this row's index matches `selectedPosition`.
        boolean isSelected = true;
        switch (kind) {
            case 0:
                LanguageViewHolder languageViewHolder = (LanguageViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(languageViewHolder, "holder");
                LanguageItem2 languageItem = (LanguageItem2) this.items.get(position);
                if (position != this.selectedPosition) {
                    isSelected = false;
                }
                Context context = languageViewHolder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                Intrinsics.checkNotNullParameter(languageItem, "languageItem");
                ContainerBinding containerBinding = languageViewHolder.binding;
                ((ImageView) containerBinding.firstChild).setImageResource(languageItem.iconRes);
                ((CheckBox) containerBinding.thirdChild).setChecked(isSelected);
                ((MyTextView) containerBinding.secondChild).setText(context.getString(languageItem.languageResource));
                // The lambda captures the index passed to this bind. Every change path in this
                // adapter triggers a rebind, which installs a fresh listener with the current
                // index.
                languageViewHolder.itemView.setOnClickListener(view -> setSelectedPosition(position));
                return;
            default:
                LanguageCardViewHolder languageCardViewHolder = (LanguageCardViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(languageCardViewHolder, "holder");
                LanguageItem2 cardLanguageItem = (LanguageItem2) this.items.get(position);
                if (position != this.selectedPosition) {
                    isSelected = false;
                }
                Context cardContext = languageCardViewHolder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(cardContext, "getContext(...)");
                Intrinsics.checkNotNullParameter(cardLanguageItem, "languageItem");
                MultiViewBinding multiViewBinding = languageCardViewHolder.binding;
                // A selected card shows the check image, a primary-colour background, white text
                // and a stroke colour.
                if (isSelected) {
                    ImageView imageView = (ImageView) multiViewBinding.tertiaryView;
                    Intrinsics.checkNotNullExpressionValue(imageView, "rbLanguage");
                    ViewKt.beVisible(imageView);
                    MaterialCardView materialCardView = (MaterialCardView) multiViewBinding.rootView;
                    Resources resources = materialCardView.getContext().getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                    materialCardView.setCardBackgroundColor(Context_colorKt.getColorPrimary(resources));
                    MyTextView myTextView = (MyTextView) multiViewBinding.quaternaryView;
                    Resources resources2 = myTextView.getContext().getResources();
                    Intrinsics.checkNotNullExpressionValue(resources2, "getResources(...)");
                    myTextView.setTextColor(Context_colorKt.getWhite(resources2));
                    MaterialCardView materialCardView2 = (MaterialCardView) multiViewBinding.primaryView;
                    Resources resources3 = myTextView.getContext().getResources();
                    Intrinsics.checkNotNullExpressionValue(resources3, "getResources(...)");
                    materialCardView2.setStrokeColor(Context_colorKt.getContentInversePrimary(resources3));
                } else {
                    ((MaterialCardView) multiViewBinding.rootView).setCardBackgroundColor(0);
                    MyTextView myTextView2 = (MyTextView) multiViewBinding.quaternaryView;
                    Resources resources4 = myTextView2.getContext().getResources();
                    Intrinsics.checkNotNullExpressionValue(resources4, "getResources(...)");
                    myTextView2.setTextColor(Context_colorKt.getContentPrimary(resources4));
                    ImageView imageView2 = (ImageView) multiViewBinding.tertiaryView;
                    Intrinsics.checkNotNullExpressionValue(imageView2, "rbLanguage");
                    ViewKt.beGone(imageView2);
                    ((MaterialCardView) multiViewBinding.primaryView).setStrokeColor(0);
                }
                ((ImageView) multiViewBinding.secondaryView).setImageResource(cardLanguageItem.iconRes);
                ((MyTextView) multiViewBinding.quaternaryView).setText(cardContext.getString(cardLanguageItem.languageResource));
                // Same click behaviour as the checkbox style; the selection logic is shared and
                // only the drawing differs.
                languageCardViewHolder.itemView.setOnClickListener(view -> setSelectedPosition(position));
                return;
        }
    }

    /**
     * Inflates the layout for this adapter's `kind` without attaching it to the parent, then looks
     * up each required child by ID in order. `viewId` always holds the ID of the last lookup, so
     * when one is missing the exception names exactly that view.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(Layout.item_language, viewGroup, false);
                int viewId = ResourceIds.iv_country;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(itemView, viewId);
                if (imageView != null) {
                    viewId = ResourceIds.rb_language;
                    CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(itemView, viewId);
                    if (checkBox != null) {
                        viewId = ResourceIds.tv_name_country;
                        MyTextView myTextView = (MyTextView) ViewBindings.findChildViewById(itemView, viewId);
                        if (myTextView != null) {
                            return new LanguageViewHolder(new ContainerBinding((ConstraintLayout) itemView, imageView, checkBox, myTextView, 5));
                        }
                    }
                }
                // Reached only when a lookup returned null; the resource name of the missing ID
                // goes into the message.
                String resourceName = itemView.getResources().getResourceName(viewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View cardItemView = LayoutInflater.from(viewGroup.getContext()).inflate(Layout.item_language_new, viewGroup, false);
                int cardViewId = ResourceIds.cv_country;
                MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(cardItemView, cardViewId);
                if (materialCardView != null) {
                    cardViewId = ResourceIds.iv_country;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(cardItemView, cardViewId);
                    if (imageView2 != null) {
                        cardViewId = ResourceIds.rb_language;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(cardItemView, cardViewId);
                        if (imageView3 != null) {
                            cardViewId = ResourceIds.tv_name_country;
                            MyTextView myTextView2 = (MyTextView) ViewBindings.findChildViewById(cardItemView, cardViewId);
                            if (myTextView2 != null) {
                                // The inflated root itself is cast to `MaterialCardView` and
                                // becomes the holder's item view, while the separately found card
                                // is stored alongside it.
                                return new LanguageCardViewHolder(new MultiViewBinding((MaterialCardView) cardItemView, materialCardView, imageView2, imageView3, myTextView2, 8));
                            }
                        }
                    }
                }
                String cardResourceName = cardItemView.getResources().getResourceName(cardViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(cardResourceName));
        }
    }
}
