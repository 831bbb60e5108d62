/*
 * Binds one row of the my-themes list. inflate builds item_my_theme, optionally attaches it, looks
 * up five children by id in a single loop and passes them to the constructor in the same order.
 * The first id not found stops the loop with a NullPointerException naming it, so a returned
 * binding has every field set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.Layout;
import app.resources2.ResourceIds;

/**
 * Binding for one theme of my themes (item_my_theme): wallpaper, two sample bubbles, the applied
 * check and the reward mark.
 */
public final class ItemMyThemeBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final View icReward;
    @NonNull
    public final TextView messageReceiver;
    @NonNull
    public final TextView messageSend;
    @NonNull
    public final View tvCheckedMyTheme;
    @NonNull
    public final ImageView wallpaper;

    public ItemMyThemeBinding(@NonNull View root, @NonNull View icReward, @NonNull TextView messageReceiver,
            @NonNull TextView messageSend, @NonNull View tvCheckedMyTheme, @NonNull ImageView wallpaper) {
        this.root = root;
        this.icReward = icReward;
        this.messageReceiver = messageReceiver;
        this.messageSend = messageSend;
        this.tvCheckedMyTheme = tvCheckedMyTheme;
        this.wallpaper = wallpaper;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemMyThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(Layout.item_my_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Index order here drives the casts at the return: 0 reward mark, 1 received bubble, 2
        // sent bubble, 3 applied check, 4 wallpaper. Inserting an id means shifting every later
        // index.
        int[] ids = {ResourceIds.ic_reward, ResourceIds.message_receiver, ResourceIds.message_send,
                ResourceIds.tv_checked_my_theme, ResourceIds.wallpaper};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // Indexes 0 and 3 go in uncast as View; the other three are cast and throw
        // ClassCastException if the layout uses another widget type for them.
        return new ItemMyThemeBinding(root, views[0], (TextView) views[1], (TextView) views[2], views[3],
                (ImageView) views[4]);
    }
}
