/*
 * Serves as one checked-change listener for several screens: the type field picks the behaviour
 * and target holds the object it acts on. Type 0 passes the new state to
 * PermissionFragment.setSetDefaultEnabled. Types 1 and 2 dim and disable, or restore and enable,
 * the action button of StartedNewFragment or the default-app button of StartedDefaultAppFragment.
 * Any other type relays the event to a Chip's own listener. Each case casts target, so the pair
 * passed to the constructor must match or the first change throws ClassCastException.
 */
package app.permission;


import kotlin.jvm.internal.Intrinsics;
import android.widget.CompoundButton;

import app.ui.binding.StartedDefaultAppBinding;
import app.ui.binding.StartedNewBinding;

import com.android.messenger.color.app.fragments.permission.PermissionFragment;
import com.android.messenger.color.app.fragments.started_new.StartedNewFragment;
import com.android.messenger.color.app.fragments.started_theme.StartedDefaultAppFragment;
import com.google.android.material.chip.Chip;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    /**
     * Fixed at construction; it picks the switch case on every change.
     */
    public final int type;

    public final Object target;

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch(this.type) {
            case 0:
                PermissionFragment fragment = (PermissionFragment)this.target;
                int requestCode = PermissionFragment.__unusedRequestCode;
                // Throws if the constructor received a null target, so a wrong registration fails
                // at the first toggle.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.setSetDefaultEnabled(isChecked);
                break;
            case 1:
                StartedNewFragment newFragment = (StartedNewFragment)this.target;
                int newFragmentCode = StartedNewFragment.unusedRequestCode;
                Intrinsics.checkNotNullParameter(newFragment, "this$0");
                // Unchecked gives alpha 0.5 and disabled, and checked gives alpha 1.0 and enabled,
                // so the button's look always follows the switch.
                if (!isChecked) {
                    ((StartedNewBinding)newFragment.getBinding()).actionButton.setAlpha(0.5F);
                    ((StartedNewBinding)newFragment.getBinding()).actionButton.setEnabled(false);
                } else {
                    ((StartedNewBinding)newFragment.getBinding()).actionButton.setAlpha(1.0F);
                    ((StartedNewBinding)newFragment.getBinding()).actionButton.setEnabled(true);
                }
                break;
            case 2:
                StartedDefaultAppFragment defaultAppFragment = (StartedDefaultAppFragment)this.target;
                int defaultAppCode = StartedDefaultAppFragment.zero;
                Intrinsics.checkNotNullParameter(defaultAppFragment, "this$0");
                
                if (!isChecked) {
                    ((StartedDefaultAppBinding)defaultAppFragment.getBinding()).setDefaultButton.setAlpha(0.5F);
                    ((StartedDefaultAppBinding)defaultAppFragment.getBinding()).setDefaultButton.setEnabled(false);
                } else {
                    ((StartedDefaultAppBinding)defaultAppFragment.getBinding()).setDefaultButton.setAlpha(1.0F);
                    ((StartedDefaultAppBinding)defaultAppFragment.getBinding()).setDefaultButton.setEnabled(true);
                }
                
                break;
            default:
                // Reads the Chip's s field on each change, so a listener set on the Chip after
                // this handler was made is still reached; when s is null the event is dropped.
                CompoundButton.OnCheckedChangeListener listener = ((Chip)this.target).s;
                if (listener != null) {
                    listener.onCheckedChanged(button, isChecked);
                }
        }
    }

    /**
     * Arguments come in the order target then type, the reverse of the field order.
     */
    public CheckedChangeHandler(Object handler, int value) {
        this.type = value;
        this.target = handler;
    }
}
