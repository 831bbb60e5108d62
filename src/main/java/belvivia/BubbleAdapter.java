/*
 * Shows BubbleSelectModel items in a RecyclerView as cards. onCreateViewHolder inflates the item
 * layout, resolves three child views into an ImageCardBinding and wraps it in a BubbleViewHolder
 * that keeps a reference back to this adapter. onBindViewHolder reads the item's BubbleEntity and
 * selection flag. It sets the card's stroke and tint from strokeColor, shows the caption and
 * reward icon for downloaded and reward entries, and loads the thumbnail through ImageUtil. It
 * then hands the card, position and item to bindItemClickListener.
 */
package belvivia;


import kotlin.jvm.internal.Intrinsics;
import app.conversation.adapter.ThemeDiffCallback;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.messenger.color.core.database.messages.entities.BubbleEntity;
import com.android.messenger.color.core.ui.adapters.AppListAdapter;
import com.android.messenger.color.core.ui.extensions.DrawableKt;
import com.android.messenger.color.core.ui.extensions.ViewKt;
import com.android.messenger.color.core.utility.ImageUtil;
import com.android.messenger.color.core.utility.extensions.IntKt;
import com.google.android.material.card.MaterialCardView;

import app.ui.binding.ImageCardBinding;

import app.resources2.ColorRes;
import app.resources2.Layout;
import app.resources2.ResourceIds;
import app.resources2.StringIds;

import androidx.viewbinding.ViewBindings;

public final class BubbleAdapter
extends AppListAdapter<BubbleSelectModel, RecyclerView.ViewHolder> {
    /**
     * Built once in the static initializer, so every BubbleAdapter instance hands the same
     * callback object to its superclass.
     */
    public static final ThemeDiffCallback diffCallback;
    public final int strokeColor;

    static {
        diffCallback = new ThemeDiffCallback(3);
    }

    /**
     * The color is used twice per card: as the stroke color and, through toAlpha with 0.3f, as the
     * card background.
     */
    public BubbleAdapter(int strokeColor) {
        super(diffCallback);
        this.strokeColor = strokeColor;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // This cast holds because onCreateViewHolder returns only BubbleViewHolder instances.
        BubbleViewHolder holder = (BubbleViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        BubbleSelectModel bubbleSelectModel = (BubbleSelectModel) this.getItem(position);
        Intrinsics.checkNotNull(bubbleSelectModel);
        ImageCardBinding binding = holder.binding;
        MaterialCardView card = binding.secondCard;
        // The holder stores the adapter that created it, so this reads this adapter's own
        // strokeColor.
        BubbleAdapter adapter = holder.adapter;
        card.setStrokeColor(adapter.strokeColor);
        card.setCardBackgroundColor(IntKt.toAlpha(adapter.strokeColor, 0.3f));
        BubbleEntity bubbleEntity = bubbleSelectModel.bubbleEntity;
        boolean downloaded = bubbleEntity.getDownloaded();
        TextView checkedBubble = binding.captionText;
        // Both branches of each check set the view's state because RecyclerView reuses holders;
        // without the else branches, a reused card would keep the caption, icon or stroke of the
        // item it showed before.
        if (downloaded) {
            Intrinsics.checkNotNullExpressionValue(checkedBubble, "tvCheckedBubble");
            ViewKt.beVisible(checkedBubble);
            checkedBubble.setText(checkedBubble.getContext().getString(StringIds.tab_downloaded));
            Drawable background = checkedBubble.getBackground();
            Intrinsics.checkNotNullExpressionValue(background, "getBackground(...)");
            // The caption background is tinted with the blackSemi color, passed through toAlpha
            // with a factor of 0.5f.
            DrawableKt.applyColorFilter(background, IntKt.toAlpha(checkedBubble.getContext().getColor(ColorRes.blackSemi), 0.5f));
        } else {
            Intrinsics.checkNotNullExpressionValue(checkedBubble, "tvCheckedBubble");
            ViewKt.beInvisible(checkedBubble);
        }
        boolean reward = bubbleEntity.isReward();
        ImageView icReward = binding.firstImage;
        if (reward) {
            Intrinsics.checkNotNullExpressionValue(icReward, "icReward");
            ViewKt.beVisible(icReward);
        } else {
            Intrinsics.checkNotNullExpressionValue(icReward, "icReward");
            ViewKt.beGone(icReward);
        }
        // Only a selected item gets a visible stroke (width 4); the tinted background is drawn
        // whatever the selection.
        if (bubbleSelectModel.isSelect) {
            card.setStrokeWidth(4);
        } else {
            card.setStrokeWidth(0);
        }
        ImageUtil imageUtil = ImageUtil.INSTANCE;
        String bubbleThumb = bubbleEntity.getBubbleThumb();
        ImageView ivTheme = binding.secondImage;
        Intrinsics.checkNotNullExpressionValue(ivTheme, "ivTheme");
        imageUtil.loadImage(bubbleThumb, ivTheme, true);
        // The position passed here is the one at bind time, together with the bound item.
        adapter.bindItemClickListener(card, position, bubbleSelectModel);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(Layout.item_bubble_chat, parent, false);
        // The layout root must be a MaterialCardView, or this cast throws ClassCastException.
        MaterialCardView card = (MaterialCardView) view;
        // Holds the id of the child being looked up, for the error message.
        int id = ResourceIds.ic_reward;
        // The children are looked up in a fixed order: ic_reward, then ivTheme, then
        // tv_checked_bubble. The first one not found stops the chain.
        ImageView icReward = (ImageView) ViewBindings.findChildViewById(view, id);
        if (icReward != null) {
            id = ResourceIds.ivTheme;
            ImageView ivTheme = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivTheme != null) {
                id = ResourceIds.tv_checked_bubble;
                TextView checkedBubble = (TextView) ViewBindings.findChildViewById(view, id);
                if (checkedBubble != null) {
                    // The inflated root card is passed for two of the constructor arguments.
                    ImageCardBinding binding = new ImageCardBinding(card, card, icReward, ivTheme, checkedBubble, 0);
                    return new BubbleViewHolder(this, binding);
                }
            }
        }
        // Because id is updated before each lookup, it still holds the id of the first child that
        // was not found, and the exception names that child.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
