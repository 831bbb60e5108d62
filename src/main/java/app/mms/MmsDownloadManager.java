/*
 * One object serves several unrelated roles, chosen by its constructor: an MMS status updater
 * built from a Context and kept as a static singleton, an editor for one DiskCache entry, a
 * registry supplier guarded against re-entry, and a holder built from a CacheSource. The three
 * Object fields hold different types in each role, and every method casts them. A method therefore
 * works only on an instance built by the matching constructor and throws ClassCastException
 * otherwise. init must run before getInstance.
 */
package app.mms;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SqliteWrapper;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.preference.PreferenceManager;

import androidx.appcompat.widget.j_2;

import com.google.android.mms.MmsException;

import diskcache.CacheEntry;
import diskcache.DiskCache;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import loader.CacheSource;

import messages.MessageStrings;

import modules.ModuleDispatcher;

import pdu.CacheSlot;
import pdu.ColorPair;
import pdu.PduMessage;

import registry.RegistryBuilder;

import slots.SlotTable;

import suppliers.DeferredAction;

import support.AdState;
import support.LoadParameters;

import tasks.TimeoutRunnable;

import writer.EntryWriter;

public final class MmsDownloadManager implements EntryWriter, AdState {
    /**
     * Set only by init; until then getInstance throws.
     */
    public static MmsDownloadManager instance;
    /**
     * Holds a Context, the glide object, a CacheEntry or LoadParameters, depending on the
     * constructor.
     */
    public final Object context;
    /**
     * Holds SharedPreferences, a ModuleDispatcher, a DiskCache (also used as the lock) or a
     * DeferredAction.
     */
    public final Object preferences;
    /**
     * Holds a main-thread Handler, a List, a per-value written-flag array (or null) or a
     * CacheSource.
     */
    public final Object handler;
    /**
     * In the Context role this is the user preference. In the registry role, get() uses it as an
     * in-progress flag.
     */
    public boolean autoDownloadMms;

    public MmsDownloadManager(Context context) {
        this.context = context;
        // Tasks posted through this Handler run on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences prefs = (SharedPreferences) this.preferences;
        boolean isRoaming;
        try {
            Class systemPropertiesClass = context.getClassLoader().loadClass("android.os.SystemProperties");
            Method getMethod = systemPropertiesClass.getMethod("get", String.class, String.class);
            // SystemProperties is reached by reflection because it is hidden platform API.
            isRoaming = "true".equals((String) getMethod.invoke(systemPropertiesClass, new String("gsm.operator.isroaming"), new String((String) null)));
        } catch (IllegalArgumentException e) {
            throw e;
        } catch (Exception e) {
            isRoaming = false;
        }
        // When the key is missing, auto download defaults to on.
        this.autoDownloadMms = prefs.getBoolean("auto_download_mms", true);
    }

    public MmsDownloadManager(com.bumptech.glide.b_2 glide, ArrayList list, ModuleDispatcher dispatcher) {
        this.context = glide;
        this.handler = list;
        this.preferences = dispatcher;
    }

    public MmsDownloadManager(DiskCache cache, CacheEntry params) {
        this.preferences = cache;
        this.context = params;
        // A readable entry gets no flag array (null). A new entry gets one flag per cache value,
        // all false.
        this.handler = params.readable ? null : new boolean[cache.valueCount];
    }

    public MmsDownloadManager(CacheSource diskCache, LoadParameters parameters) {
        this.preferences = new DeferredAction(this, 2);
        this.handler = diskCache;
        this.context = parameters;
    }

    /**
     * Calling init again replaces the shared instance.
     */
    public static void init(Context context) {
        instance = new MmsDownloadManager(context);
    }

    public static MmsDownloadManager getInstance() {
        MmsDownloadManager it = instance;
        if (it != null) {
            return it;
        }
        throw new IllegalStateException("Uninitialized.");
    }

    /**
     * Passes this entry back to the cache with the flag set to false.
     *
     * @throws IOException cache error
     */
    public void startDownload() throws IOException {
        // Valid only on an instance from the DiskCache constructor, since preferences is cast to
        // DiskCache.
        DiskCache.finishEdit((DiskCache) this.preferences, this, false);
    }

    /**
     * Returns the first file of the cache entry and makes sure the cache directory exists.
     * <p>
     * Throws {@link IllegalStateException} when this is no longer the entry's current editor.
     *
     * @return the file
     */
    public File getDestinationFile() {
        Object lock = this.preferences;
        // Synchronizes on the owning DiskCache, so the editor check and the flag write happen
        // under the same monitor.
        synchronized (lock) {
            if (((CacheEntry) this.context).currentEditor != this) {
                throw new IllegalStateException();
            }
            // The flag array exists only for unreadable entries; for a readable one, handler is
            // null and must not be indexed.
            if (!((CacheEntry) this.context).readable) {
                ((boolean[]) this.handler)[0] = true;
            }
            File s = ((CacheEntry) this.context).files[0];
            ((DiskCache) this.preferences).directory.mkdirs();
            return s;
        }
    }

    /**
     * Updates the stored status of a message, or deletes the message when it has expired.
     *
     * @param msgId     The URI of the message to update.
     * @param newStatus The new status of this message.
     */
    public void updateMessageStatus(Uri msgId, int newStatus) {

        try {
            // A failed load throws MmsException, which is caught at the end, so the row is left
            // unchanged.
            SlotTable pdu = (SlotTable) ((PduMessage) ColorPair.getInstance((Context) this.context).load(msgId)).headers;

            // The value is compared with the current time in seconds, so it is treated as epoch
            // seconds.
            long messageRetriveTime = pdu.getLong(136);
            long currentTime = System.currentTimeMillis() / 1000;
            // Deletion needs both a past time and a status of 129 or 136. For example, stored 100,
            // now 200, status 129 deletes the row; status 130 updates it.
            if (!(messageRetriveTime < currentTime && (newStatus == 129 || newStatus == 136))) {
                // Status 135 posts a task to the main thread and keeps 135 as-is, even when auto
                // download is off.
                if (newStatus == 135) {
                    ((Handler) handler).post(new j_2(19, this, msgId));
                } else if (!this.autoDownloadMms) {
                    // Auto download is off: flag the status for manual download.
                    newStatus |= 4;
                }
                // Update the status of this message.
                ContentValues values = new ContentValues(1);
                // Includes the bit added above. For example, with auto download off, status 128 is
                // stored as 132.
                values.put("st", newStatus);
                // A null selection means only the row addressed by msgId changes.
                SqliteWrapper.update((Context) context, ((Context) context).getContentResolver(), msgId,
                        values, null, null);
            } else {

                ((Handler) handler).post(new TimeoutRunnable(this, 15));
                // The message has expired: delete it.
                SqliteWrapper.delete((Context) context,
                        ((Context) context).getContentResolver(), msgId, null, null);
            }
        } catch (MmsException e) {
            // The message is read and dropped, so the method returns normally after a failed load.
            e.getMessage();
        }
    }

    /**
     * Needs an instance whose context is a Context. MmsException from loading propagates to the
     * caller.
     */
    public static String getFailureNotification(MmsDownloadManager MmsDownloadManager, Uri msgUri) throws MmsException {
        Context context = (Context) MmsDownloadManager.context;

        // Load the message headers and read the subject.
        SlotTable msgheader = (SlotTable) ((PduMessage) ColorPair.getInstance(context).load(msgUri)).headers;
        // Returns null when the message has no header 150, which triggers the fallback below.
        CacheSlot subject = msgheader.getEncoded(150);
        // The subject falls back to the no-subject string, and the sender is always the
        // unknown-sender string.
        Object[] args = {subject != null ? subject.getString() : context.getString(MessageStrings.no_subject),
                context.getString(MessageStrings.unknown_sender)};
        // Arguments are filled in order: subject first, then sender.
        return context.getString(MessageStrings.dl_failure_notification, args);
    }


    @Override
    public final Object get() {

        // A nested call made while the registry is being built finds the flag set and throws.
        if (this.autoDownloadMms) {
            throw new IllegalStateException("Recursive Registry initialization!"
                    + " In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided"
                    + " Registry rather calling glide.getRegistry()!");
        }
        // Paired with endSection in the finally block, so the trace section closes even if the
        // build throws.
        Trace.beginSection("Glide registry");
        this.autoDownloadMms = true;

        try {
            return RegistryBuilder.build((com.bumptech.glide.b_2) context, (List) handler);
        } finally {
            // Cleared in finally so that a failed build does not block later calls.
            this.autoDownloadMms = false;
            Trace.endSection();
        }
    }
}
