/*
 * Relays content change notifications to one target, whose kind is fixed by the constructor that
 * built it. For a repository target, it requeries the cursor when auto-requery is on and stores
 * whether that worked. For a change tracker, it forwards the Uri notification. For a content
 * source, it only casts the target.
 */
package app.observer;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import source.ContentSource;
import tracker.ChangeTracker;

public final class ContentChangeObserver extends ContentObserver {
    // Selects which kind of target this observer serves.
    public final int kind;
    public final Object target;

    public ContentChangeObserver(ContentSource source) {
        // new Handler() binds to the calling thread's Looper, so the constructor must run on a
        // thread that has one, and changes are then delivered on that thread.
        super(new Handler());
        this.kind = 2;
        this.target = source;
    }

    @Override
    public void onChange(boolean selfChange) {
        // ContentObserver's Uri overload, which kinds 0 and 2 fall through to, calls this method,
        // so those kinds are handled here either way.
        switch (this.kind) {
            case 0:
                CategoryRepository categoryRepositoryImpl = (CategoryRepository) this.target;
                if (categoryRepositoryImpl.autoRequery) {
                    Cursor cursor = categoryRepositoryImpl.cursor;
                    // A null or closed cursor is skipped and dataValid keeps its earlier value;
                    // otherwise a failed requery sets it to false.
                    if (cursor != null && !cursor.isClosed()) {
                        categoryRepositoryImpl.dataValid = categoryRepositoryImpl.cursor.requery();
                    }
                }
                break;
            case 2:
                ((ContentSource) this.target).getClass();
                break;
            default:
                super.onChange(selfChange);
                break;
        }
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        switch (this.kind) {
            case 1:
                ((ChangeTracker) this.target).notifyChanged();
                break;
            default:
                super.onChange(selfChange, uri);
                break;
        }
    }

    @Override
    public boolean deliverSelfNotifications() {
        // Returning true lets changes raised by this observer's own writes reach onChange for
        // kinds 0 and 2.
        switch (this.kind) {
            case 0:
                return true;
            case 2:
                return true;
            default:
                return super.deliverSelfNotifications();
        }
    }

    public ContentChangeObserver(CategoryRepository categoryRepositoryImpl) {
        super(new Handler());
        this.kind = 0;
        this.target = categoryRepositoryImpl;
    }
}
