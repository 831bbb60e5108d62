/*
 * Another multi-role holder: kind picks the role, and four Object slots hold its parts, which most
 * methods cast as their role requires. With kind 0 it reads and writes SystemIdInfo rows through
 * Room, running the lookup as a bound query and the insert inside a transaction. With kind 1 it
 * adapts a platform ActionMode.Callback to the compat callback interface, caching one wrapper per
 * compat mode and per menu so repeated callbacks reuse them. Other roles build an emoji codepoint
 * table, collect animators that share one listener, queue built messages, sort a dependency map
 * topologically and format a coded message in toString.
 */
package work;


import kotlin.jvm.internal.Intrinsics;
import actionmode.ActionModeCallback;
import actionmode.ActionModeWrapper;
import actionmode.CompatActionMode;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import anim.AnimatorTuple;

import collection.SimpleMap;

import dbcursor.CursorColumns;

import emoji.EmojiEntry;
import emoji.EmojiNode;

import emojimeta.EmojiTable;

import ezvcard.Messages;

import menu.ActionMenu;
import menu.MenuItemWrapper;
import menu.MenuWrapper;

import menuitem.CompatMenuItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.TreeMap;

import org.joda.time.format.h0_2;
import org.joda.time.format.i0_2;

import pool.ObjectPool;

import query.QueryFactory;

import views.ViewFinder;

public final class SystemIdInfoDao implements ActionModeCallback {
    // Selects which role this instance plays and how the fields below are used.
    public int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public SystemIdInfoDao(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Delegates to the three-part constructor and keeps kind 6.
     */
    public SystemIdInfoDao(z4.k_2 primary, z4.g_2 secondary, z4.e_2 tertiary, int marker) {
        this(primary, secondary, tertiary);
        this.kind = 6;
    }

    /**
     * The insertion adapter in second is built from this DAO with selector 2, and the two shared
     * queries in third and fourth are built with types 0 and 1.
     */
    public SystemIdInfoDao(RoomDatabase database) {
        this.kind = 0;
        this.first = database;
        this.second = new CategoryRepository(this, database, 2);
        this.third = new SystemIdInfoQuery(database, 0);
        this.fourth = new SystemIdInfoQuery(database, 1);
    }

    /**
     * Delegates to the four-value constructor, which already sets kind 10.
     */
    public SystemIdInfoDao(Integer code, String detail, Integer position, String text, int marker) {
        this(code, detail, position, text);
        this.kind = 10;
    }

    public SystemIdInfoDao(i0_2 printer, h0_2 parser) {
        this.kind = 11;
        this.first = printer;
        this.second = parser;
        this.third = null;
        this.fourth = null;
    }

    /**
     * Kind 7 sets up a message list in second. Kind 8 uses an animator list in first and, in
     * fourth, the listener that addAnimator attaches. Kind 9 has only a list in second. Every
     * other kind gets the pool, map, list and set used by the dependency graph, where
     * visitDependencies reads the map in second.
     */
    public SystemIdInfoDao(int kind) {
        this.kind = kind;
        if (kind != 7) {
            if (kind != 8) {
                if (kind != 9) {
                    this.first = new ObjectPool(10, 1);
                    this.second = new SimpleMap();
                    this.third = new ArrayList();
                    this.fourth = new HashSet();
                } else {
                    this.second = new ArrayList();
                }
            } else {
                this.first = new ArrayList();
                this.second = null;
                this.third = null;
                this.fourth = new androidx.appcompat.widget.d_2(this, 9);
            }
        } else {
            this.first = null;
            this.second = new ArrayList();
            this.third = null;
            this.fourth = "";
        }
    }

    /**
     * The slots do not follow argument order: position goes to first, code to second, detail to
     * third and text to fourth, which is the layout toString reads.
     */
    public SystemIdInfoDao(Integer code, String detail, Integer position, String text) {
        this.kind = 10;
        this.second = code;
        this.third = detail;
        this.first = position;
        this.fourth = text;
    }

    public SystemIdInfoDao(Context context, ActionMode.Callback callback) {
        this.kind = 1;
        this.second = context;
        this.first = callback;
        this.third = new ArrayList();
        this.fourth = new SimpleMap();
    }

    /**
     * Each entry gets two chars at offset index * 2. A codepoint outside the basic plane fills
     * both chars as a surrogate pair, while any other codepoint fills only the first. For example,
     * 3 entries give a 6-char array, and entry 1 is written starting at offset 2. Each entry is
     * also added to the node tree across its codepoint positions, from 0 to count - 1.
     */
    public SystemIdInfoDao(Typeface typeface, EmojiTable table) {
        this.kind = 4;
        this.fourth = typeface;
        this.first = table;
        this.third = new EmojiNode(1024);
        this.second = new char[((EmojiTable)this.first).entryCount() * 2];
        int count = ((EmojiTable)this.first).entryCount();
        int index = 0;
        while (index < count) {
            EmojiEntry entry = new EmojiEntry(this, index);
            Character.toChars(entry.codepoint(), (char[])this.second, index * 2);
            com.bumptech.glide.d_2.d("invalid metadata codepoint length", entry.codepointCount() > 0);
            ((EmojiNode)this.third).put(entry, 0, entry.codepointCount() - 1);
            ++index;
        }
    }

    public SystemIdInfoDao(z4.k_2 primary, z4.g_2 secondary, z4.e_2 tertiary) {
        this.kind = 6;
        this.first = primary;
        this.second = secondary;
        this.third = tertiary;
    }

    @Override
    public final boolean onActionItemClicked(CompatActionMode mode, MenuItem menuItem) {
        // The menu item gets a fresh wrapper on every click, while the mode wrapper comes from the
        // cache so the callback sees the same object across create, prepare, click and destroy.
        return ((ActionMode.Callback)this.first).onActionItemClicked(this.getActionModeWrapper(mode), new MenuItemWrapper((Context)this.second, (CompatMenuItem)menuItem));
    }

    @Override
    public final boolean onPrepareActionMode(CompatActionMode mode, ActionMenu menu) {
        return ((ActionMode.Callback)this.first).onPrepareActionMode(this.getActionModeWrapper(mode), this.getMenuWrapper(menu));
    }

    @Override
    public final void onDestroyActionMode(CompatActionMode mode) {
        ((ActionMode.Callback)this.first).onDestroyActionMode(this.getActionModeWrapper(mode));
    }

    @Override
    public final boolean onCreateActionMode(CompatActionMode mode, ActionMenu menu) {
        return ((ActionMode.Callback)this.first).onCreateActionMode(this.getActionModeWrapper(mode), this.getMenuWrapper(menu));
    }

    public final void addAnimator(int[] stateSet, ValueAnimator valueAnimator) {
        AnimatorTuple tuple = new AnimatorTuple(stateSet, valueAnimator);
        // Every animator gets the one shared listener kept in fourth; the state set and the
        // animator are then stored together as a tuple.
        valueAnimator.addListener((Animator.AnimatorListener)this.fourth);
        ((ArrayList)this.first).add(tuple);
    }

    public final void enqueue(int code, Object ... args) {
        List list = (List)this.second;
        MessageBuilder builder = new MessageBuilder(this);
        // Builds the message from the code and arguments and appends it to the list in second.
        builder.message(code, args);
        list.add(builder.build());
    }

    /**
     * Depth-first, post-order visit. A node is appended only after all of its dependencies, so the
     * sorted list puts dependencies first: if A depends on B and B depends on C, the result is [C,
     * B, A]. Nodes already sorted are skipped, so a shared dependency appears once, and meeting a
     * node that is still in the visiting set, as in A to B to A, means a cycle.
     */
    public final void visitDependencies(Object object, ArrayList sorted, HashSet visiting) {
        if (sorted.contains(object)) {
            return;
        }
        if (visiting.contains(object)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visiting.add(object);
        ArrayList dependencies = (ArrayList)((SimpleMap)this.second).getOrDefault(object, null);
        if (dependencies != null) {
            int size = dependencies.size();
            int index = 0;
            while (index < size) {
                this.visitDependencies(dependencies.get(index), sorted, visiting);
                ++index;
            }
        }
        visiting.remove(object);
        sorted.add(object);
    }

    /**
     * Matches an existing wrapper by identity with the compat mode, skipping null entries. On a
     * miss it appends a new wrapper; this method never removes one.
     */
    public final ActionModeWrapper getActionModeWrapper(CompatActionMode mode) {
        int size = ((ArrayList)this.third).size();
        int index = 0;
        while (index < size) {
            ActionModeWrapper wrapper = (ActionModeWrapper)((ArrayList)this.third).get(index);
            if (wrapper != null && wrapper.wrappedMode == mode) {
                return wrapper;
            }
            ++index;
        }
        ActionModeWrapper wrapper = new ActionModeWrapper((Context)this.second, mode);
        ((ArrayList)this.third).add(wrapper);
        return wrapper;
    }

    public final Menu getMenuWrapper(ActionMenu actionMenu) {
        Menu menu;
        // Looks the menu up in the map in fourth and creates and stores a wrapper on a miss, so
        // each compat menu keeps one platform wrapper.
        Menu menu2 = menu = (Menu)((SimpleMap)this.fourth).getOrDefault(actionMenu, null);
        if (menu == null) {
            menu2 = new MenuWrapper((Context)this.second, actionMenu);
            ((SimpleMap)this.fourth).put(actionMenu, menu2);
        }
        return menu2;
    }

    public final SystemIdInfo getSystemIdInfo(WorkGenerationalId workGenerationalId) {
        Intrinsics.checkNotNullParameter(workGenerationalId, "id");
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = QueryFactory.acquire(2, "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?");
        String workSpecId = workGenerationalId.workSpecId;
        // The column is bound as null when the id is null; WorkGenerationalId's own constructor
        // rejects null ids.
        if (workSpecId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, workSpecId);
        }
        query.bindLong(2, workGenerationalId.generation);
        ((RoomDatabase)this.first).assertNotSuspendingTransaction();
        // Only the first row is read, and the result stays null when no row matches. The finally
        // block closes the cursor even if reading a column throws.
        Cursor cursor = ViewFinder.query((RoomDatabase)this.first, query, false);
        SystemIdInfo info;
        try {
            int workSpecIdIndex = CursorColumns.indexOrThrow(cursor, "work_spec_id");
            int generationIndex = CursorColumns.indexOrThrow(cursor, "generation");
            int systemIdIndex = CursorColumns.indexOrThrow(cursor, "system_id");
            info = null;
            if (cursor.moveToFirst()) {
                String specId = null;
                if (!cursor.isNull(workSpecIdIndex)) {
                    specId = cursor.getString(workSpecIdIndex);
                }
                info = new SystemIdInfo(specId, cursor.getInt(generationIndex), cursor.getInt(systemIdIndex));
            }
        }
        finally {
            cursor.close();
            query.O();
        }
        return info;
    }

    /**
     * setTransactionSuccessful is reached only if the insert returns normally; endTransaction
     * always runs in finally, so a failed insert is rolled back rather than committed.
     */
    public final void insertSystemIdInfo(SystemIdInfo info) {
        ((RoomDatabase)this.first).assertNotSuspendingTransaction();
        ((RoomDatabase)this.first).beginTransaction();
        try {
            ((EntityInsertionAdapter)this.second).insert(info);
            ((RoomDatabase)this.first).setTransactionSuccessful();
            return;
        }
        finally {
            ((RoomDatabase)this.first).endTransaction();
        }
    }

    @Override
    public final String toString() {
        String text;
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 10: 
        }
        // Puts "(position) " in front of the text when a position is set, so position 4 with text
        // "bad" gives "(4) bad".
        String message = (String)this.fourth;
        if ((Integer)this.first != null) {
            text = "(" + (Integer)this.first + ") " + message;
        } else {
            text = message;
        }
        if ((Integer)this.second != null || (String)this.third != null) {
            // Selector 35 means only the detail is set, 37 means only the code is set, and 36
            // means both are set.
            int code = this.second == null && this.third != null ? 35 : (this.second == null || this.third != null ? 36 : 37);
            text = Messages.INSTANCE.d(code, (Integer)this.second, (String)this.third, text);
        }
        return text;
    }
}
