/*
 * Drives a RecyclerView that previews ThemeDetail items in two layouts. Position 0 renders a chat
 * screen with sent and received bubbles; every later position renders a conversation list screen.
 * getItemViewType picks 0 or 1 for each position, and onCreateViewHolder inflates the matching
 * binding into a ThemeViewHolder or a ConversationViewHolder. onBindViewHolder reads colours,
 * wallpaper and bubble data from the item at that position, pushes them onto the views, and
 * finally scrolls the chat layout to its bottom from a posted callback that runs after layout. A
 * colour string that is null, or that StringKt.toColor does not turn into a number, leaves the
 * views it would style unchanged.
 */
package themepreview;

import app.conversation.adapter.ThemeDiffCallback;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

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
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ItemPreviewDetailMessageBinding;
import app.ui.binding.ItemPreviewListMessageBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ThemePreviewAdapter extends AppListAdapter {

    /**
     * Static, so every adapter instance hands the same diff callback to the superclass for
     * comparing list items.
     */
    public static final ThemeDiffCallback DIFF_CALLBACK = new ThemeDiffCallback(5);

    /** Whether the previewed theme is one bundled with the app (set by the set-as-default page). */
    public boolean isThemeLocal;

    public ThemePreviewAdapter() {
        super(DIFF_CALLBACK);
    }

    // The first item shows the detailed chat preview, all others the conversation list preview
    @Override
    public final int getItemViewType(int position) {
        // Returns VIEW_TYPE_THEME, which is 0, for the first row and 1 for every other row.
        // onCreateViewHolder treats any value other than 0 as the list layout.
        return position == 0
                ? ThemeViewHolder.VIEW_TYPE_THEME
                : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Items are ThemeDetail. The checkNotNull calls in each branch below throw if this slot
        // holds null.
        ThemeDetail item = (ThemeDetail) getItem(position);

        if (holder instanceof ThemeViewHolder) {
            ThemeViewHolder theme = (ThemeViewHolder) holder;
            Intrinsics.checkNotNull(item);
            String color = item.getTheme().getColor();
            Number color2 = color != null ? StringKt.toColor(color) : null;
            ItemPreviewDetailMessageBinding bindingItem = theme.binding;
            // When the theme colour parses, it styles five things: the icon stroke, the read
            // marker's background, the attachment card's stroke, the attachment card's fill at 0.3
            // alpha, and the read marker image itself.
            if (color2 != null) {
                int parseColor = color2.intValue();
                ((MaterialCardView) bindingItem.icon).setStrokeColor(parseColor);
                Drawable background = ((AppCompatImageView) bindingItem.imageRead).getBackground();
                // getBackground can return null on an image view. This check throws rather than
                // passing null to applyColorFilter.
                Intrinsics.checkNotNullExpressionValue(background, "getBackground(...)");
                DrawableKt.applyColorFilter(background, parseColor);
                CardView cardAttachment = (CardView) bindingItem.cardAttachment;
                ((MaterialCardView) cardAttachment).setStrokeColor(parseColor);
                ((MaterialCardView) cardAttachment).setCardBackgroundColor(IntKt.toAlpha(parseColor, 0.3f));
                ImageView imageRead = (ImageView) bindingItem.imageRead;
                Intrinsics.checkNotNullExpressionValue(imageRead, "ivReadMessage");
                ImageViewKt.applyColorFilter(imageRead, parseColor);
            }
            // The wallpaper is optional. Without one, the background image keeps its previous
            // content, which may come from an earlier bind of a recycled holder.
            WallpaperEntity wallpaper = item.getWallpaper();
            if (wallpaper != null) {
                ImageView imageBackground = bindingItem.imageBackground;
                Intrinsics.checkNotNullExpressionValue(imageBackground, "imageBackgroundHolder");
                wallpaper.displayToImage(imageBackground);
            }
            // Both sent-message bubbles get identical styling in the loop below.
            MyTextView[] sendMessage = {
                (MyTextView) bindingItem.messageSend,
                (MyTextView) bindingItem.messageSendTwo
            };
            CardView cardInput = bindingItem.cardInput;
            for (MyTextView view : sendMessage) {
                // All bubble styling, including the text colour, is applied only when the theme
                // has a bubble. Otherwise these views keep their layout defaults or whatever an
                // earlier bind set.
                if (item.getBubble() != null) {
                    String textContentColor = item.getTheme().getTextContentColor();
                    if (textContentColor != null) {
                        Number colorList = StringKt.toColor(textContentColor);
                        if (colorList != null) {
                            view.setTextColor(ColorStateList.valueOf(colorList.intValue()));
                        }
                    }
                    BubbleEntity bubble = item.getBubble();
                    // The sent-bubble drawable is built with the context of cardInput, which is
                    // the holder's root view.
                    view.setBackground(
                        bubble != null
                            ? bubble.getBubbleMeResource(((MaterialCardView) cardInput).getContext())
                            : null
                    );
                    BubbleEntity bubble2 = item.getBubble();
                    List<Integer> paddingMe = bubble2 != null ? bubble2.getPaddingMe() : null;
                    if (paddingMe != null) {
                        // collectionSizeOrDefault serves only as a capacity hint for the converted
                        // list.
                        List<Integer> arrayList = new ArrayList<>(
                            CollectionsKt.collectionSizeOrDefault(paddingMe, 10)
                        );
                        // Each padding entry is taken as dp and converted to pixels with the
                        // view's context before it is halved.
                        for (Number number : paddingMe) {
                            int intValue = number.intValue();
                            Context context = view.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            arrayList.add(
                                Integer.valueOf(ContextExtKt.dpToPx(context, intValue))
                            );
                        }
                        // Padding is given as left, top, right, bottom; the preview uses half of it
                        if (arrayList.size() > 3) {
                            // Integer division rounds down. If the converted list is [33, 16, 33,
                            // 16], the bubble gets 16, 8, 16, 8 pixels. Lists with fewer than four
                            // entries leave the padding unchanged, and entries after the fourth
                            // are ignored.
                            view.setPadding(
                                arrayList.get(0) / 2,
                                arrayList.get(1) / 2,
                                arrayList.get(2) / 2,
                                arrayList.get(3) / 2
                            );
                            // Only sent bubbles drop the font's extra top and bottom padding;
                            // received bubbles keep it.
                            view.setIncludeFontPadding(false);
                        }
                    }
                }
            }
            // Three received-message bubbles, styled from the bubble's "you" drawable and its
            // paddingYou list.
            MyTextView[] receiverMessage = {
                (MyTextView) bindingItem.messageReceiver,
                (MyTextView) bindingItem.messageReceiverTwo,
                (MyTextView) bindingItem.messageReceiverThree
            };
            for (MyTextView view2 : receiverMessage) {
                if (item.getBubble() != null) {
                    BubbleEntity bubble3 = item.getBubble();
                    view2.setBackground(
                        bubble3 != null
                            ? bubble3.getBubbleYouResource(((MaterialCardView) cardInput).getContext())
                            : null
                    );
                    BubbleEntity bubble4 = item.getBubble();
                    List<Integer> paddingYou = bubble4 != null ? bubble4.getPaddingYou() : null;
                    if (paddingYou != null) {
                        List<Integer> arrayList2 = new ArrayList<>(
                            CollectionsKt.collectionSizeOrDefault(paddingYou, 10)
                        );
                        for (Number number2 : paddingYou) {
                            int intValue2 = number2.intValue();
                            Context context2 = view2.getContext();
                            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                            arrayList2.add(
                                Integer.valueOf(ContextExtKt.dpToPx(context2, intValue2))
                            );
                        }
                        // Same rule as for sent bubbles: at least four entries are needed, and
                        // each one is halved.
                        if (arrayList2.size() > 3) {
                            view2.setPadding(
                                arrayList2.get(0) / 2,
                                arrayList2.get(1) / 2,
                                arrayList2.get(2) / 2,
                                arrayList2.get(3) / 2
                            );
                        }
                    }
                    String textContentColor2 = item.getTheme().getTextContentColor();
                    if (textContentColor2 != null) {
                        Number colorList2 = StringKt.toColor(textContentColor2);
                        if (colorList2 != null) {
                            // Received text colour is set as a plain int, while sent bubbles get a
                            // ColorStateList built from the same single colour. Both show one
                            // colour in every state.
                            view2.setTextColor(colorList2.intValue());
                        }
                    }
                }
            }
            ((NestedScrollView) bindingItem.scrollContainer).post(
                () -> ((NestedScrollView) theme.binding.scrollContainer).fullScroll(130)
            );
        } else if (holder instanceof ConversationViewHolder) {
            // Conversation-list branch. A holder of any other type is left unbound.
            ConversationViewHolder conversation = (ConversationViewHolder) holder;
            Intrinsics.checkNotNull(item);
            String color3 = item.getTheme().getColor();
            Number fabImageColor = color3 != null ? StringKt.toColor(color3) : null;
            ItemPreviewListMessageBinding bindingItem2 = conversation.binding;
            // The colour tints the background of the floating action image through a colour
            // filter.
            if (fabImageColor != null) {
                int intValue3 = fabImageColor.intValue();
                Drawable background2 = ((ImageView) bindingItem2.fabImage).getBackground();
                Intrinsics.checkNotNullExpressionValue(background2, "getBackground(...)");
                DrawableKt.applyColorFilter(background2, intValue3);
            }
            // The same colour string is parsed a second time for the search card, so it gives the
            // same result as the value above.
            String color4 = item.getTheme().getColor();
            Number searchCardColor = color4 != null ? StringKt.toColor(color4) : null;
            if (searchCardColor != null) {
                int intValue4 = searchCardColor.intValue();
                CardView searchCard = (CardView) bindingItem2.searchCard;
                // The search card fill and the bottom bar tint both use the theme colour at 0.5
                // alpha.
                searchCard.setCardBackgroundColor(IntKt.toAlpha(intValue4, 0.5f));
                ImageView bottomBarImage = (ImageView) bindingItem2.bottomBarImage;
                Intrinsics.checkNotNullExpressionValue(bottomBarImage, "ivBottomBar");
                ImageViewKt.applyColorFilter(
                    bottomBarImage,
                    IntKt.toAlpha(intValue4, 0.5f)
                );
            }
            // The list screen reads getBackground and displays it blurred, whereas the chat screen
            // reads getWallpaper and displays it without blur.
            WallpaperEntity background3 = item.getBackground();
            if (background3 != null) {
                ImageView backgroundImage = (ImageView) bindingItem2.backgroundImage;
                Intrinsics.checkNotNullExpressionValue(backgroundImage, "imageBackgroundHolder");
                background3.displayToImageBlur(backgroundImage);
            }
            // Row text colour comes from a separate theme field. If it is null or does not parse,
            // all eight rows keep their previous colours.
            String textConversationColor = item.getTheme().getTextConversationColor();
            Number textConversationColor2 = textConversationColor != null
                ? StringKt.toColor(textConversationColor)
                : null;
            if (textConversationColor2 != null) {
                int textColor = textConversationColor2.intValue();
                ItemMessagePreview[] messageViews = {
                    (ItemMessagePreview) bindingItem2.messageOne,
                    (ItemMessagePreview) bindingItem2.messageTwo,
                    (ItemMessagePreview) bindingItem2.messageThree,
                    (ItemMessagePreview) bindingItem2.messageFour,
                    (ItemMessagePreview) bindingItem2.messageFive,
                    (ItemMessagePreview) bindingItem2.messageSix,
                    (ItemMessagePreview) bindingItem2.messageSeven,
                    (ItemMessagePreview) bindingItem2.messageEight
                };
                // The loop bound of 8 matches the length of the array, so every preview row is
                // coloured.
                for (int i = 0; i < 8; i++) {
                    messageViews[i].setTextColorColorList(textColor);
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder theme;

        // Only VIEW_TYPE_THEME maps to the chat layout. Every other value, including the 1 that
        // getItemViewType returns, builds the conversation list holder.
        if (viewType == ThemeViewHolder.VIEW_TYPE_THEME) {
            ItemPreviewDetailMessageBinding inflate = ItemPreviewDetailMessageBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent
            );

            theme = new ThemeViewHolder(inflate);
        } else {
            ItemPreviewListMessageBinding inflate2 = ItemPreviewListMessageBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent
            );
            theme = new ConversationViewHolder(inflate2);
        }
        return theme;
    }
}
