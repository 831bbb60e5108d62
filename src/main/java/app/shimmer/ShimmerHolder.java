/*
 * A base holder whose single state field holds a different kind of object depending on the
 * constructor and the type tag: a queue used as an object pool, ShimmerParams, a SlotTable, a
 * HashMap, a list, a matcher, or AppComponents. Each method casts state to the type it expects, so
 * a method works only on holders built for that kind of state. readAttributes can fill
 * ShimmerParams from a TypedArray, and computeGradientPositions derives colors and stops from
 * those fields. Subclasses supply getFlag, createObject and the protobuf hooks.
 */
package app.shimmer;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.viewpager2.widget.ViewPager2;

import app.animation2.Tracked;

import parcel.ParcelHelper;

import channel.Bindable;
import channel.ChannelHandle;
import channel.Publisher;
import channel.PublisherImpl;
import channel.RequestParams;
import channel.SlotTable;

import com.ads.control.ads.wrapper.StatusAd;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.b_2;
import com.google.crypto.tink.shaded.protobuf.z_2;

import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Queue;

import app.conversation.adapter.Strings;

import keyframe.Keyframe2;

import core.AccountManager;
import core.AppComponents;
import core.Lifecycle;
import core.NetworkClient;
import core.PrimaryHandle;
import core.Registry;
import core.SecondaryHandle;
import core.SettingsStore;

import text.TextTables;

import threading.ThreadPool;

import events.EventBus;

import cache.CacheSlot;

import pool.PooledItem;

import collection.MapEntry;

import validation.Checks;

import effect.ShimmerAttrs;
import effect.ShimmerParams;
import effect.ShimmerView;

public abstract class ShimmerHolder implements Tracked, Bindable, Lifecycle {

    /**
     * Tag passed in by the constructors. Only toString reads it, and it prints list contents only
     * for tag 5.
     */
    public int type;
    /**
     * Every accessor below casts this to the type it needs, so calling one on a holder whose state
     * has a different runtime type throws ClassCastException.
     */
    public Object state;

    /**
     * Stores obj unchanged with no null check. FlaggedHolder uses this with tag 0 and the
     * ViewPager2 constructor with tag 3.
     */
    public ShimmerHolder(Object obj, int ctorParity) {
        this.type = ctorParity;
        this.state = obj;
    }

    /**
     * The tag picks the state: 7 gives a pool queue of initial capacity 20, 9 fresh ShimmerParams,
     * 11 a SlotTable, 12 a HashMap, and any other tag StatusAd.AD_INIT.
     */
    public ShimmerHolder(int ctorParity) {
        this.type = ctorParity;
        switch (ctorParity) {
            case 7: {
                char[] chars = TextTables.CHARS;
                this.state = new ArrayDeque(20);
                return;
            }
            case 9: {
                this.state = new ShimmerParams();
                return;
            }
            case 11: {
                this.state = null;
                this.state = new SlotTable(10);
                return;
            }
            case 12: {
                this.state = new HashMap();
                return;
            }
            default: {
                this.state = StatusAd.AD_INIT;
                return;
            }
        }
    }

    /**
     * Rejects a null component before storing it, so holders built here start with a non-null
     * AppComponents for the getters below.
     */
    public ShimmerHolder(AppComponents component) {
        this.type = 10;
        Checks.requireNonNull(component);
        this.state = component;
    }

    public ShimmerHolder(ViewPager2 pager) {
        this(pager, 3);
    }

    /**
     * Reads index 137 of the SlotTable state, the same index that storeSlot writes.
     */
    public CacheSlot getSlot() {
        return ((SlotTable) this.state).readSlot(137);
    }

    /**
     * Reads an int at index 140, apart from the slot index that getSlot and storeSlot use.
     */
    public final int getCount() {
        return ((SlotTable) this.state).readInt(140);
    }

    /**
     * Rejects a null sequence, a negative index or an index past the end; an index equal to the
     * length is accepted. With no matcher in state, the subclass flag alone decides.
     */
    public final boolean matchesAt(CharSequence charSequence, int i) {
        if (charSequence == null || i < 0 || charSequence.length() - i < 0) {
            throw new IllegalArgumentException();
        }
        CharMatcher charMatcher = (CharMatcher) this.state;
        if (charMatcher == null) {
            return getFlag();
        }
        // 0 means a match, 1 means no match, anything else falls back to the flag
        int result = charMatcher.check(charSequence, i);
        return result != 0 ? result != 1 ? getFlag() : false : true;
    }

    @Override
    public final Publisher newObserver(RequestParams requestParams) {
        return new PublisherImpl((ChannelHandle) this.state, 2);
    }

    /**
     * Pools the item only while fewer than 20 are queued. Example: with 19 queued the item is
     * added and the size becomes 20, and the next item is dropped.
     */
    public final void recycle(PooledItem pooledItem) {
        if (((Queue) this.state).size() < 20) {
            ((Queue) this.state).offer(pooledItem);
        }
    }

    public final Object removeValue(Object obj) {
        // HashMap.remove returns null for an absent key, so a missing key yields null instead of
        // throwing.
        MapEntry mapEntry = (MapEntry) ((HashMap) this.state).remove(obj);
        return mapEntry == null ? null : mapEntry.value;
    }

    public final void storeSlot(CacheSlot cacheSlot) {
        ((SlotTable) this.state).writeSlot(cacheSlot, 137);
    }

    @Override
    public final List getItems() {
        // Returns the state list itself and not a copy, so a caller that changes it changes this
        // holder.
        return (List) this.state;
    }

    @Override
    public final boolean isDisabled() {
        // Disabled when the list is empty or holds exactly one keyframe that reports isLinear. Any
        // list of two or more counts as enabled.
        return ((List) this.state).isEmpty() || (((List) this.state).size() == 1 && ((Keyframe2) ((List) this.state).get(0)).isLinear());
    }

    /**
     * Fills the four-entry colors and positions arrays of the ShimmerParams in place and returns
     * that same object. For shape 1 the highlight comes first and gives way to base. For any other
     * shape the two highlight entries sit between two base entries, making a band centred at 0.5
     * whose width grows with intensity.
     */
    public final ShimmerParams computeGradientPositions() {
        ShimmerParams shimmerParams = (ShimmerParams) this.state;
        int shape = shimmerParams.shape;
        int[] colors = shimmerParams.colors;
        if (shape != 1) {
            colors[0] = shimmerParams.baseColor;
            colors[2] = shimmerParams.highlightColor;
            colors[1] = colors[2];
            colors[3] = shimmerParams.baseColor;
        } else {
            colors[0] = shimmerParams.highlightColor;
            colors[1] = colors[0];
            colors[2] = shimmerParams.baseColor;
            colors[3] = colors[2];
        }
        ShimmerParams shimmerParams2 = (ShimmerParams) this.state;
        int secondShape = shimmerParams2.shape;
        float[] positions = shimmerParams2.positions;
        if (secondShape != 1) {
            // Example with intensity 0 and dropoff 0.5: the stops are 0.25, 0.4995, 0.5005 and
            // 0.75. The 0.001 offset keeps the inner stops apart at intensity 0, and max and min
            // hold every stop inside 0 to 1.
            positions[0] = Math.max(((1.0f - shimmerParams2.intensity) - shimmerParams2.dropoff) / 2.0f, 0.0f);
            positions[1] = Math.max(((1.0f - shimmerParams2.intensity) - 0.0010f) / 2.0f, 0.0f);
            positions[2] = Math.min((shimmerParams2.intensity + 1.0f + 0.0010f) / 2.0f, 1.0f);
            positions[3] = Math.min((shimmerParams2.intensity + 1.0f + shimmerParams2.dropoff) / 2.0f, 1.0f);
        } else {
            // Example with intensity 0.2 and dropoff 0.5: the stops are 0, 0.2, 0.7 and 1.
            positions[0] = 0.0f;
            positions[1] = Math.min(shimmerParams2.intensity, 1.0f);
            positions[2] = Math.min(shimmerParams2.intensity + shimmerParams2.dropoff, 1.0f);
            positions[3] = 1.0f;
        }
        return (ShimmerParams) this.state;
    }

    /**
     * Copies only the attributes the TypedArray holds, so absent ones keep their current values. A
     * bad value throws IllegalArgumentException after the earlier attributes have already been
     * written. The return casts this to ShimmerView, so the call must be made on a ShimmerView.
     */
    public ShimmerHolder readAttributes(TypedArray typedArray) {
        if (typedArray.hasValue(ShimmerAttrs.ShimmerFrameLayout_shimmer_clip_to_children)) {
            ((ShimmerParams) this.state).clipToChildren = typedArray.getBoolean(ShimmerAttrs.ShimmerFrameLayout_shimmer_clip_to_children, ((ShimmerParams) this.state).clipToChildren);
        }
        if (typedArray.hasValue(ShimmerAttrs.ShimmerFrameLayout_shimmer_auto_start)) {
            ((ShimmerParams) this.state).autoStart = typedArray.getBoolean(ShimmerAttrs.ShimmerFrameLayout_shimmer_auto_start, ((ShimmerParams) this.state).autoStart);
        }
        if (typedArray.hasValue(ShimmerAttrs.ShimmerFrameLayout_shimmer_base_alpha)) {
            // Clamps the alpha to 0..1 and then scales and truncates it. For example 0.3 gives
            // 76.5, stored as 76, which goes into the top byte while the low 24 bits keep the
            // existing RGB.
            int baseAlpha = (int) (Math.min(1.0f, Math.max(0.0f, typedArray.getFloat(ShimmerAttrs.ShimmerFrameLayout_shimmer_base_alpha, 0.3f))) * 255.0f);
            ShimmerParams shimmerParams = (ShimmerParams) this.state;
            shimmerParams.baseColor = (baseAlpha << 24) | (shimmerParams.baseColor & 16777215);
        }
        if (typedArray.hasValue(ShimmerAttrs.ShimmerFrameLayout_shimmer_highlight_alpha)) {
            int highlightAlpha = (int) (Math.min(1.0f, Math.max(0.0f, typedArray.getFloat(ShimmerAttrs.ShimmerFrameLayout_shimmer_highlight_alpha, 1.0f))) * 255.0f);
            ShimmerParams shimmerParams2 = (ShimmerParams) this.state;
            shimmerParams2.highlightColor = (highlightAlpha << 24) | (shimmerParams2.highlightColor & 16777215);
        }
        if (typedArray.hasValue(ShimmerAttrs.ShimmerFrameLayout_shimmer_duration)) {
            // The fallback is the current duration truncated to int, and the value read is widened
            // back to long. Negative values are rejected before the store.
            long duration = typedArray.getInt(ShimmerAttrs.ShimmerFrameLayout_shimmer_duration, (int) ((ShimmerParams) this.state).animationDuration);
            if (duration < 0) {
                throw new IllegalArgumentException(ParcelHelper.concatLong("Given a negative duration: ", duration));
            }
            ((ShimmerParams) this.state).animationDuration = duration;
        }
        // Unlike duration and delay, the repeat count is stored with no range check.
        if (typedArray.hasValue(ShimmerAttrs.ShimmerFrameLayout_shimmer_repeat_count)) {
            ((ShimmerParams) this.state).repeatCount = typedArray.getInt(ShimmerAttrs.ShimmerFrameLayout_shimmer_repeat_count, ((ShimmerParams) this.state).repeatCount);
        }
        if (typedArray.hasValue(ShimmerAttrs.ShimmerFrameLayout_shimmer_repeat_delay)) {
            long delay = typedArray.getInt(ShimmerAttrs.ShimmerFrameLayout_shimmer_repeat_delay, (int) ((ShimmerParams) this.state).repeatDelay);
            if (delay < 0) {
                throw new IllegalArgumentException(ParcelHelper.concatLong("Given a negative repeat delay: ", delay));
            }
            ((ShimmerParams) this.state).repeatDelay = delay;
        }
        if (typedArray.hasValue(ShimmerAttrs.ShimmerFrameLayout_shimmer_repeat_mode)) {
            ((ShimmerParams) this.state).repeatMode = typedArray.getInt(ShimmerAttrs.ShimmerFrameLayout_shimmer_repeat_mode, ((ShimmerParams) this.state).repeatMode);
        }
        // Only 1, 2 and 3 are kept as they are; any other value, including a negative one, resets
        // direction to 0.
        if (typedArray.hasValue(ShimmerAttrs.ShimmerFrameLayout_shimmer_direction)) {
            int i = typedArray.getInt(ShimmerAttrs.ShimmerFrameLayout_shimmer_direction, ((ShimmerParams) this.state).direction);
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        ((ShimmerParams) this.state).direction = 0;
                    } else {
                        ((ShimmerParams) this.state).direction = 3;
                    }
                } else {
                    ((ShimmerParams) this.state).direction = 2;
                }
            } else {
                ((ShimmerParams) this.state).direction = 1;
            }
        }
        if (typedArray.hasValue(ShimmerAttrs.ShimmerFrameLayout_shimmer_shape)) {
            // Normalised to 1 or 0: any value other than 1 becomes 0, which
            // computeGradientPositions treats as the centred band.
            if (typedArray.getInt(ShimmerAttrs.ShimmerFrameLayout_shimmer_shape, ((ShimmerParams) this.state).shape) != 1) {
                ((ShimmerParams) this.state).shape = 0;
            } else {
                ((ShimmerParams) this.state).shape = 1;
            }
        }
        if (typedArray.hasValue(ShimmerAttrs.ShimmerFrameLayout_shimmer_dropoff)) {
            // Dropoff, intensity and both ratios reject only negatives, and no upper bound is
            // applied here.
            float f = typedArray.getFloat(ShimmerAttrs.ShimmerFrameLayout_shimmer_dropoff, ((ShimmerParams) this.state).dropoff);
            if (f < 0.0f) {
                throw new IllegalArgumentException(String.valueOf("Given invalid dropoff value: " + f));
            }
            ((ShimmerParams) this.state).dropoff = f;
        }
        if (typedArray.hasValue(ShimmerAttrs.ShimmerFrameLayout_shimmer_fixed_width)) {
            // getDimensionPixelSize turns the dimension into whole pixels, with the current width
            // as the fallback.
            int dimensionPixelSize = typedArray.getDimensionPixelSize(ShimmerAttrs.ShimmerFrameLayout_shimmer_fixed_width, ((ShimmerParams) this.state).fixedWidth);
            if (dimensionPixelSize < 0) {
                throw new IllegalArgumentException(Strings.concatInt("Given invalid width: ", dimensionPixelSize));
            }
            ((ShimmerParams) this.state).fixedWidth = dimensionPixelSize;
        }
        if (typedArray.hasValue(ShimmerAttrs.ShimmerFrameLayout_shimmer_fixed_height)) {
            int heightPixelSize = typedArray.getDimensionPixelSize(ShimmerAttrs.ShimmerFrameLayout_shimmer_fixed_height, ((ShimmerParams) this.state).fixedHeight);
            if (heightPixelSize < 0) {
                throw new IllegalArgumentException(Strings.concatInt("Given invalid height: ", heightPixelSize));
            }
            ((ShimmerParams) this.state).fixedHeight = heightPixelSize;
        }
        if (typedArray.hasValue(ShimmerAttrs.ShimmerFrameLayout_shimmer_intensity)) {
            float intensity = typedArray.getFloat(ShimmerAttrs.ShimmerFrameLayout_shimmer_intensity, ((ShimmerParams) this.state).intensity);
            if (intensity < 0.0f) {
                throw new IllegalArgumentException(String.valueOf("Given invalid intensity value: " + intensity));
            }
            ((ShimmerParams) this.state).intensity = intensity;
        }
        if (typedArray.hasValue(ShimmerAttrs.ShimmerFrameLayout_shimmer_width_ratio)) {
            float widthRatio = typedArray.getFloat(ShimmerAttrs.ShimmerFrameLayout_shimmer_width_ratio, ((ShimmerParams) this.state).widthRatio);
            if (widthRatio < 0.0f) {
                throw new IllegalArgumentException(String.valueOf("Given invalid width ratio: " + widthRatio));
            }
            ((ShimmerParams) this.state).widthRatio = widthRatio;
        }
        if (typedArray.hasValue(ShimmerAttrs.ShimmerFrameLayout_shimmer_height_ratio)) {
            float heightRatio = typedArray.getFloat(ShimmerAttrs.ShimmerFrameLayout_shimmer_height_ratio, ((ShimmerParams) this.state).heightRatio);
            if (heightRatio < 0.0f) {
                throw new IllegalArgumentException(String.valueOf("Given invalid height ratio: " + heightRatio));
            }
            ((ShimmerParams) this.state).heightRatio = heightRatio;
        }
        if (typedArray.hasValue(ShimmerAttrs.ShimmerFrameLayout_shimmer_tilt)) {
            ((ShimmerParams) this.state).tilt = typedArray.getFloat(ShimmerAttrs.ShimmerFrameLayout_shimmer_tilt, ((ShimmerParams) this.state).tilt);
        }
        return (ShimmerView) this;
    }

    /**
     * Subclasses supply the protobuf handling. parseFrom may fail on malformed bytes, and
     * mergeFrom may fail with GeneralSecurityException.
     */
    public abstract z_2 parseMessage(b_2 message);

    /**
     * Used by matchesAt when there is no matcher or the matcher returns something other than 0 or
     * 1; FlaggedHolder returns its fixed field.
     */
    public abstract boolean getFlag();

    /**
     * Takes the item at the head of the queue and calls createObject only when the queue is empty.
     * Together with recycle, this reuses at most 20 items.
     */
    public final PooledItem obtainPooled() {
        PooledItem pooledItem = (PooledItem) ((Queue) this.state).poll();
        return pooledItem == null ? createObject() : pooledItem;
    }

    public abstract PooledItem createObject();

    /**
     * These getters read fields of the AppComponents state. The network client and account manager
     * go through checkReady and the two handles through checkCreated before they are returned.
     */
    @Override
    public final EventBus getClock() {
        return ((AppComponents) this.state).eventBus;
    }

    @Override
    public final Context getContext() {
        return ((AppComponents) this.state).context;
    }

    @Override
    public final ThreadPool getExecutor() {
        return ((AppComponents) this.state).threadPool;
    }

    @Override
    public final NetworkClient getNetworkClient() {
        NetworkClient networkClient = ((AppComponents) this.state).networkClient;
        AppComponents.checkReady(networkClient);
        return networkClient;
    }

    public final SettingsStore getSettings() {
        return ((AppComponents) this.state).settings;
    }

    @Override
    public final AccountManager getAccountManager() {
        AccountManager accountManager = ((AppComponents) this.state).accountManager;
        AppComponents.checkReady(accountManager);
        return accountManager;
    }

    public final Registry getRegistry() {
        return ((AppComponents) this.state).registry;
    }

    public final PrimaryHandle getPrimaryHandle() {
        PrimaryHandle primaryHandle = ((AppComponents) this.state).primaryHandle;
        AppComponents.checkCreated(primaryHandle);
        return primaryHandle;
    }

    public final SecondaryHandle getSecondaryHandle() {
        SecondaryHandle secondaryHandle = ((AppComponents) this.state).secondaryHandle;
        AppComponents.checkCreated(secondaryHandle);
        return secondaryHandle;
    }

    public void shutdown() {
        // Applies the same checkReady step as getNetworkClient before it shuts the client down.
        NetworkClient networkClient = ((AppComponents) this.state).networkClient;
        AppComponents.checkReady(networkClient);
        networkClient.shutdown();
    }

    @Override // java.lang.Object
    public final String toString() {
        // With tag 5, an empty list gives an empty string and any other list gives values=
        // followed by the Arrays.toString form. Every other tag uses Object.toString.
        switch (this.type) {
            case 5:
                StringBuilder builder = new StringBuilder();
                if (!((List) this.state).isEmpty()) {
                    builder.append("values=");
                    builder.append(Arrays.toString(((List) this.state).toArray()));
                }
                return builder.toString();
            default:
                return super.toString();
        }
    }

    public abstract z_2 parseFrom(ByteString bytes) throws InvalidProtocolBufferException;

    public abstract void mergeFrom(b_2 message) throws GeneralSecurityException;
}
