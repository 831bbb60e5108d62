/*
 * Supplies three fixed onboarding pages to a RecyclerView, each built in the constructor from a
 * title string and a background drawable. onCreateViewHolder inflates the item_slider row and
 * finds its image, animation and title views, and fails with the missing view's name if any is
 * absent. onBindViewHolder then fills the holder from the page at that position. The first page
 * can show the Lottie animation in place of its image, depending on lottieEnabled at bind time.
 */
package onboarding;

import app.conversation.adapter.ThemeDiffCallback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.DrawableIds;
import app.resources2.Layout;
import app.resources2.ResourceIds;
import app.resources2.StringIds;

import app.ui.binding.ContainerBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.android.messenger.color.core.ui.adapters.AppListAdapter;
import com.android.messenger.color.core.ui.extensions.ViewKt;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingAdapter extends AppListAdapter {

    public final Context context;
    /**
     * The item count and the binding both read this list, so its order is the page order.
     */
    public final ArrayList<OnboardingItem> items;
    /**
     * Overwritten on every onCreateViewHolder call, so it refers to the most recently created row;
     * binding uses each holder's own binding instead.
     */
    public ContainerBinding binding;
    /**
     * Read on each bind, so changing it affects only rows bound afterwards.
     */
    public boolean lottieEnabled;

    public static final ThemeDiffCallback ITEM_CALLBACK = new ThemeDiffCallback(15);
    public OnboardingAdapter(Context context) {
        super(ITEM_CALLBACK);
        this.context = context;
        this.items = new ArrayList<>();
        this.lottieEnabled = true;

        {
            final String title = context.getString(StringIds.onboarding_title_one);
            final int res_id = DrawableIds.background_started_one;
            items.add(new OnboardingItem(title,res_id));
        }
        {
            final String title = context.getString(StringIds.onboarding_title_two);
            // The second page reuses the first page's background drawable.
            final int res_id = DrawableIds.background_started_one;
            items.add(new OnboardingItem(title,res_id));
        }
        {
            final String title = context.getString(StringIds.onboarding_title_three);
            final int res_id = DrawableIds.background_started_two;
            items.add(new OnboardingItem(title,res_id));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final OnboardingItem item = items.get(position);
        final OnboardingViewHolder viewHolder = (OnboardingViewHolder) holder;
        final ContainerBinding binding = viewHolder.binding;
        final String title = item.title;
        final boolean isLottieEnable = lottieEnabled;
         // The first page shows the Lottie animation instead of the static image
         if(position == 0 && isLottieEnable){
             ViewKt.beInvisible((ImageView) binding.firstChild);
             {
                 final LottieAnimationView lottieAnimation = (LottieAnimationView) binding.secondChild;
                 ViewKt.beVisible(lottieAnimation);
             }
             ((TextView) binding.thirdChild).setText(title);
        } else {
             {
                 // Rows are recycled, so each branch sets the visibility of both views; otherwise
                 // a holder last used for page 0 could keep its animation showing on another page.
                 final LottieAnimationView lottieAnimation = (LottieAnimationView) binding.secondChild;
                 ViewKt.beGone(lottieAnimation);
             }
            ViewKt.beVisible((ImageView) binding.firstChild);
            ((ImageView) binding.firstChild).setImageResource(item.imageRes);
            ((TextView) binding.thirdChild).setText(title);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(Layout.item_slider, parent, false);
        // viewId is updated before each lookup, so the final exception names the first child not
        // found; for example, if the image exists but lottie_animation does not, the message names
        // lottie_animation.
        int viewId = ResourceIds.iv_image_slider;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(itemView, viewId);
        if (imageView != null) {
            viewId = ResourceIds.lottie_animation;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(itemView, viewId);
            if (lottieAnimationView != null) {
                viewId = ResourceIds.tv_title;
                TextView textView = (TextView) ViewBindings.findChildViewById(itemView, viewId);
                if (textView != null) {
                    this.binding = new ContainerBinding((ConstraintLayout) itemView, imageView, lottieAnimationView, textView, 7);
                    ContainerBinding containerBinding = this.binding;
                    if (containerBinding != null) {
                        return new OnboardingViewHolder(containerBinding);
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the ID into its full
        // resource name for the message.
        String resourceName = itemView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
