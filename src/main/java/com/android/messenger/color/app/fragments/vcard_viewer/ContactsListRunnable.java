/*
 * Fills a vCard viewer's contacts list with an adapter built from a list of VCard objects. Each
 * card is wrapped through VCardWrapper.Companion.from using the fragment's context, and the list
 * is handed to a VCardAdapter together with a ContactActionHandler for the fragment.
 */
package com.android.messenger.color.app.fragments.vcard_viewer;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.ui.binding.VCardViewerFragmentBinding;

import com.android.messenger.color.app.adapters.VCardAdapter;
import com.android.messenger.color.core.models.VCardWrapper;
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity;

import ezvcard.VCard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

public final class ContactsListRunnable implements Runnable {
    public final List contacts;
    public final VCardViewerFragment fragment;

    public ContactsListRunnable(VCardViewerFragment vCardViewerFragment, List list) {
        this.fragment = vCardViewerFragment;
        this.contacts = list;
    }

    @Override
    public final void run() {
        VCardViewerFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        List it = this.contacts;
        Intrinsics.checkNotNullParameter(it, "$it");
        int baseCode = VCardViewerFragment.BASE_CODE;
        FragmentActivity fragmentActivity = fragment.getActivity();
        BaseSimpleActivity baseSimpleActivity = null;
        // Only a BaseSimpleActivity host is accepted; with any other host, or none, the method
        // returns and the list is left as it was.
        if (fragmentActivity instanceof BaseSimpleActivity) {
            baseSimpleActivity = (BaseSimpleActivity) fragmentActivity;
        }
        if (baseSimpleActivity == null) {
            return;
        }
        Context context = fragment.getContext();
        Object wrappers;
        // Without a context the cards cannot be wrapped, so the adapter is built over an empty
        // list.
        if (context == null) {
            wrappers = EmptyList.INSTANCE;
        } else {
            Iterable iterable = (Iterable) it;
            // Capacity is the list's size when it is a Collection, else 10; every element must be
            // a VCard or the loop throws ClassCastException.
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (VCard vCard : (Iterable<VCard>) iterable) {
                list.add(VCardWrapper.Companion.from(context, vCard));
            }
            wrappers = list;
        }
        // The wrappers are copied into a mutable list, then the adapter replaces any adapter
        // already set on contactsList.
        VCardAdapter adapter = new VCardAdapter(baseSimpleActivity, CollectionsKt.toMutableList((Collection) wrappers), new ContactActionHandler(fragment));
        ((VCardViewerFragmentBinding) fragment.getBinding()).contactsList.setAdapter(adapter);
    }
}
