/*
 * Binds a list of ThemeDetail items to two preview layouts. Position 0 gets a detailed chat
 * preview with sent and received bubbles, and every other position gets a compact
 * conversation-list preview with a wallpaper. Colors are hex strings on the item's theme, parsed
 * with StringKt.toColor. A null string or an unparsed value leaves the affected views untouched,
 * except for the selection stroke, which falls back to a resource color. selectedPosition is read
 * on every bind, so a change shows once the items are bound again.
 */
package app.theme2;

import app.conversation.adapter.ThemeDiffCallback;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ColorRes;

import app.ui.binding.ItemPreviewDetailMessageBinding;
import app.ui.binding.ItemPreviewListMessageBinding;

import com.android.messenger.color.app.theme.Context_colorKt;
import com.android.messenger.color.core.database.messages.entities.BubbleEntity;
import com.android.messenger.color.core.database.messages.entities.ThemeDetail;
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity;
import com.android.messenger.color.core.ui.adapters.AppListAdapter;
import com.android.messenger.color.core.ui.extensions.DrawableKt;
import com.android.messenger.color.core.ui.extensions.ImageViewKt;
import com.android.messenger.color.core.ui.views.ItemMessagePreview;
import com.android.messenger.color.core.ui.views.MyTextView;
import com.android.messenger.color.core.utility.extensions.ContextExtKt;
import com.android.messenger.color.core.utility.extensions.IntKt;
import com.android.messenger.color.core.utility.extensions.StringKt;
import com.android.messenger.color.core.utility.helpers.ModelHelper;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

public final class ThemeAdapter extends AppListAdapter {

    /**
     * Position drawn with the thick selection stroke; it is compared by equality only, so a value
     * outside the list highlights nothing.
     */
    public int selectedPosition;

    public ThemeAdapter(int defaultPosition) {
        super(DIFF_CALLBACK);
        this.selectedPosition = defaultPosition;
    }

    @Override
    public final int getItemViewType(int position) {
        // Only the first item uses the detailed layout. Every other item reports type 1, which
        // onCreateViewHolder maps to the list layout.
        return position == 0 ? ThemePreviewHolder.VIEW_TYPE : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getTheme() is dereferenced without a null check in both branches, so every item needs a
        // theme.
        ThemeDetail themeDetail = (ThemeDetail) getItem(position);
        String color;
        if (holder instanceof ThemePreviewHolder) {
            ThemePreviewHolder themeHolder = (ThemePreviewHolder) holder;
            boolean isSelected = this.selectedPosition == position;
            ItemPreviewDetailMessageBinding binding = themeHolder.binding;

            // Selected items get stroke width 8 in the theme color, or contentPrimary when that
            // color is missing. Unselected items get width 1 in the 20% inverted background color.
            if (isSelected) {
                ((MaterialCardView) binding.cardInput).setStrokeWidth(8);

                MaterialCardView cardView = (MaterialCardView) binding.cardInput;
                color = themeDetail.getTheme().getColor();
                // A null color string short-circuits to null before parsing is attempted.
                Integer num = color != null ? StringKt.toColor(color) : null;

                cardView.setStrokeColor(num != null ? num.intValue() : cardView.getContext().getColor(ColorRes.contentPrimary));
            } else {
                ((MaterialCardView) binding.cardInput).setStrokeWidth(1);

                MaterialCardView cardView2 = (MaterialCardView) binding.cardInput;
                Resources resources = cardView2.getContext().getResources();
                cardView2.setStrokeColor(Context_colorKt.getInvertBackground20(resources));

            }

            // The theme color is resolved again here to tint the accent views; if it can't be
            // resolved, none of them are touched.
            color = themeDetail.getTheme().getColor();
            Integer themeColor = color != null ? StringKt.toColor(color) : null;

            if (themeColor != null) {
                int colorValue = themeColor.intValue();
                ((MaterialCardView) binding.icon).setStrokeColor(colorValue);
                Drawable background = ((AppCompatImageView) binding.imageRead).getBackground();
                DrawableKt.applyColorFilter(background, colorValue);
                MaterialCardView cardView3 = (MaterialCardView) binding.cardAttachment;
                cardView3.setStrokeColor(colorValue);
                // The attachment card keeps the full theme color on its stroke and uses the same
                // color at 30% alpha as its fill.
                cardView3.setCardBackgroundColor(IntKt.toAlpha(colorValue, 0.3F));
                ImageView ivReadMessage = (ImageView) binding.imageRead;
                ImageViewKt.applyColorFilter(ivReadMessage, colorValue);
            }

            // This layout shows getWallpaper(), while the list layout below shows getBackground().
            WallpaperEntity wallpaper = themeDetail.getWallpaper();
            if (wallpaper != null) {
                ImageView imageBackground = binding.imageBackground;
                wallpaper.displayToImage(imageBackground);
            }

            // Styles the two sent-message views. Nothing is changed for a view unless the item has
            // a bubble, and text uses the theme's content color.
            MyTextView[] sentViews = new MyTextView[]{(MyTextView) binding.messageSend, (MyTextView) binding.messageSendTwo};
            int sentIndex = 0;

            for (int sentCount = sentViews.length; sentIndex < sentCount; ++sentIndex) {
                MyTextView textView = sentViews[sentIndex];
                if (themeDetail.getBubble() != null) {
                    color = themeDetail.getTheme().getTextContentColor();
                    themeColor = color != null ? StringKt.toColor(color) : null;
                    if (themeColor != null) {
                        textView.setTextColor(ColorStateList.valueOf(themeColor.intValue()));
                    }

                    BubbleEntity bubble = themeDetail.getBubble();
                    Drawable bubbleDrawable = bubble != null ? bubble.getBubbleMeResource(binding.cardInput.getContext()) : null;
                    textView.setBackground(bubbleDrawable);
                    BubbleEntity paddingBubble = themeDetail.getBubble();
                    List<Integer> padding;
                    // The padding list is in dp and is converted to px, then each side is halved
                    // and applied as left, top, right, bottom. For example, if dpToPx turns [16,
                    // 8, 16, 8] into [32, 16, 32, 16], the padding is 16, 8, 16, 8 px. A list
                    // shorter than four entries leaves the padding as it was.
                    if (paddingBubble != null && (padding = paddingBubble.getPaddingMe()) != null) {
                        List<Integer> paddingPx = new ArrayList<>(padding.size());

                        for (Integer dp : padding) {
                            paddingPx.add(ContextExtKt.dpToPx(textView.getContext(), dp.intValue()));
                        }

                        if (paddingPx.size() > 3) {
                            textView.setPadding(
                                    paddingPx.get(0) / 2,
                                    paddingPx.get(1) / 2,
                                    paddingPx.get(2) / 2,
                                    paddingPx.get(3) / 2
                            );
                            // Drops the font's extra top and bottom room, so bubble spacing comes
                            // only from the padding just set.
                            textView.setIncludeFontPadding(false);
                        }
                    }
                }
            }

            // The three received-message views follow the same steps as the sent ones. They use
            // the "you" bubble drawable and padding, and the same content text color.
            MyTextView[] receivedViews = new MyTextView[]{(MyTextView) binding.messageReceiver, (MyTextView) binding.messageReceiverTwo, (MyTextView) binding.messageReceiverThree};
            int receivedIndex = 0;

            for (int receivedCount = receivedViews.length; receivedIndex < receivedCount; ++receivedIndex) {
                MyTextView receivedView = receivedViews[receivedIndex];
                if (themeDetail.getBubble() != null) {
                    color = themeDetail.getTheme().getTextContentColor();
                    themeColor = color != null ? StringKt.toColor(color) : null;
                    if (themeColor != null) {
                        receivedView.setTextColor(ColorStateList.valueOf(themeColor.intValue()));
                    }

                    BubbleEntity bubble4 = themeDetail.getBubble();
                    Drawable bubbleYouDrawable = bubble4 != null ? bubble4.getBubbleYouResource(binding.cardInput.getContext()) : null;
                    receivedView.setBackground(bubbleYouDrawable);
                    BubbleEntity paddingBubble = themeDetail.getBubble();
                    List<Integer> bubbleYou;
                    if (paddingBubble != null && (bubbleYou = paddingBubble.getPaddingYou()) != null) {
                        List<Integer> paddingPx = new ArrayList<>(bubbleYou.size());

                        for (Integer dp : bubbleYou) {
                            paddingPx.add(ContextExtKt.dpToPx(receivedView.getContext(), dp.intValue()));
                        }

                        if (paddingPx.size() > 3) {
                            receivedView.setPadding(
                                    paddingPx.get(0) / 2,
                                    paddingPx.get(1) / 2,
                                    paddingPx.get(2) / 2,
                                    paddingPx.get(3) / 2
                            );
                            receivedView.setIncludeFontPadding(false);
                        }
                    }
                }
            }

            ((NestedScrollView) binding.scrollContainer).post(() -> ((NestedScrollView) themeHolder.binding.scrollContainer).fullScroll(130));

        } else if (holder instanceof WallpaperPreviewHolder) {
            // Compact list preview for every position after the first.
            WallpaperPreviewHolder wallpaperPreviewHolder = (WallpaperPreviewHolder) holder;
            boolean isSelected = selectedPosition == position;
            ItemPreviewListMessageBinding binding = wallpaperPreviewHolder.binding;

            if (isSelected) {
                ((MaterialCardView) binding.cardRoot).setStrokeWidth(8);

                MaterialCardView cardRoot = (MaterialCardView) binding.cardRoot;
                color = themeDetail.getTheme().getColor();
                Integer num = color != null ? StringKt.toColor(color) : null;

                cardRoot.setStrokeColor(num != null ? num.intValue() : cardRoot.getContext().getColor(ColorRes.contentPrimary));
            } else {
                ((MaterialCardView) binding.cardRoot).setStrokeWidth(1);
                MaterialCardView cardRoot = (MaterialCardView) binding.cardRoot;
                Resources resources = cardRoot.getContext().getResources();
                cardRoot.setStrokeColor(Context_colorKt.getInvertBackground20(resources));
            }

            // The theme color is resolved twice in this branch. The first use tints the FAB
            // background at full strength; the second sets the search card and bottom bar at 50%
            // alpha.
            color = themeDetail.getTheme().getColor();
            Integer themeColor = color != null ? StringKt.toColor(color) : null;
            if (themeColor != null) {
                int fabColor = themeColor.intValue();
                Drawable background = ((ImageView) binding.fabImage).getBackground();
                DrawableKt.applyColorFilter(background, fabColor);
            }

            color = themeDetail.getTheme().getColor();
            themeColor = color != null ? StringKt.toColor(color) : null;
            if (themeColor != null) {
                int barColor = themeColor.intValue();
                ((CardView) binding.searchCard).setCardBackgroundColor(IntKt.toAlpha(barColor, 0.5F));
                ImageView ivBottomBar = (ImageView) binding.bottomBarImage;
                ImageViewKt.applyColorFilter(ivBottomBar, IntKt.toAlpha(barColor, 0.5F));
            }

            // The background image is made VISIBLE only when ModelHelper finds a downloaded file
            // for the wallpaper's id and file name, and GONE otherwise. With no background,
            // visibility is left unchanged.
            WallpaperEntity wallpaper = themeDetail.getBackground();
            if (wallpaper != null) {
                String wallpaperFileName = wallpaper.getWallpaperFileName();
                boolean shown = false;
                if (ModelHelper.INSTANCE.getWallpaperDownloadFile(wallpaper.getWallpaperId(), wallpaperFileName) != null) {
                    ((ImageView) binding.backgroundImage).setVisibility(0);
                    shown = true;
                }

                if (!shown) {
                    ((ImageView) binding.backgroundImage).setVisibility(8);
                }
            }

            // The blurred image is loaded whether or not the view was just hidden.
            WallpaperEntity blurWallpaper = themeDetail.getBackground();
            if (blurWallpaper != null) {
                ImageView imageBackgroundHolder = (ImageView) binding.backgroundImage;
                blurWallpaper.displayToImageBlur(imageBackgroundHolder);
            }

            // The overlay is always set to the 50% background color, independent of the theme.
            View opacityView = binding.opacityView;
            Resources resources = opacityView.getResources();
            opacityView.setBackgroundColor(Context_colorKt.getBackground50(resources));

            // The conversation text color is applied to all eight preview rows together, or to
            // none when it can't be resolved.
            color = themeDetail.getTheme().getTextConversationColor();
            themeColor = color != null ? StringKt.toColor(color) : null;
            if (themeColor != null) {
                int conversationColor = themeColor.intValue();
                ItemMessagePreview[] previews = new ItemMessagePreview[]{(ItemMessagePreview) binding.messageOne, (ItemMessagePreview) binding.messageTwo, (ItemMessagePreview) binding.messageThree, (ItemMessagePreview) binding.messageFour, (ItemMessagePreview) binding.messageFive, (ItemMessagePreview) binding.messageSix, (ItemMessagePreview) binding.messageSeven, (ItemMessagePreview) binding.messageEight};
                int previewIndex = 0;

                for (int previewCount = previews.length; previewIndex < previewCount; ++previewIndex) {
                    ItemMessagePreview preview = previews[previewIndex];
                    preview.setTextColorColorList(conversationColor);
                }
            }
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 inflates the detailed binding; any other type inflates the list binding.
        if (viewType == ThemePreviewHolder.VIEW_TYPE) {
            ItemPreviewDetailMessageBinding binding1 = ItemPreviewDetailMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            return new ThemePreviewHolder(binding1);
        } else {
            ItemPreviewListMessageBinding binding = ItemPreviewListMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            return new WallpaperPreviewHolder(binding);
        }

    }

    /**
     * A single shared diff callback, passed to the superclass by every adapter instance.
     */
    public static final ThemeDiffCallback DIFF_CALLBACK = new ThemeDiffCallback(6);
}
