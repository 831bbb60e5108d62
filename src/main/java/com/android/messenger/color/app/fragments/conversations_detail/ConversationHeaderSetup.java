/*
 * As a Runnable, fills the conversation details header and participant list from state the
 * fragment already holds. It gives the conversation name a trailing edit icon, shows the title,
 * and makes a tap open a ConversationTitleDialog whose TitleChangeListener receives the name view,
 * fragment, activity and conversation. When the host is a BaseSimpleActivity it then attaches a
 * ParticipantsAdapter to the participants list, with taps handled by ParticipantClickHandler.
 */
package com.android.messenger.color.app.fragments.conversations_detail;


import kotlin.jvm.internal.Intrinsics;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.FragmentActivity;

import com.android.messenger.color.app.adapters.ParticipantsAdapter;
import com.android.messenger.color.app.dialogs.ConversationTitleDialog;
import com.android.messenger.color.core.database.messages.entities.Conversation;
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity;
import com.android.messenger.color.core.ui.views.MyRecyclerView;
import com.android.messenger.color.core.ui.views.MyTextView;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;

import databinding.ConversationDetailsBinding;

import app.resources2.DrawableIds;

public final class ConversationHeaderSetup implements Runnable {
    public final ConversationDetailsFragment fragment;

    public ConversationHeaderSetup(ConversationDetailsFragment conversationDetailsFragment) {
        this.fragment = conversationDetailsFragment;
    }

    @Override
    public final void run() {
        ConversationDetailsFragment conversationDetailsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(conversationDetailsFragment, "this$0");
        MyTextView myTextView = ((ConversationDetailsBinding) conversationDetailsFragment.getBinding()).conversationName;
        // getDrawable can return null; then the name keeps whatever compound drawables it already
        // had. Otherwise the icon goes in the end slot and the other three slots are cleared.
        Drawable a2 = ResourcesCompat.getDrawable(myTextView.getResources(), DrawableIds.ic_edit_vector, myTextView.getContext().getTheme());
        if (a2 != null) {
            myTextView.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, a2, (Drawable) null);
        }
        Conversation conversation = conversationDetailsFragment.getConversation();
        // With no conversation loaded the text is set to null, which shows as empty.
        myTextView.setText(conversation != null ? conversation.getTitle() : null);
        myTextView.setOnClickListener(v -> {
            // MultiActionClickListener case 0 (that merged listener does not build)
            Conversation current = conversationDetailsFragment.getConversation();
            FragmentActivity host = conversationDetailsFragment.getActivity();
            // If either check fails the tap does nothing.
            if (current != null && host instanceof BaseSimpleActivity) {
                new ConversationTitleDialog(host, current, new TitleChangeListener(myTextView, conversationDetailsFragment, (BaseSimpleActivity) host, current));
            }
        });
        FragmentActivity activity = conversationDetailsFragment.getActivity();
        // Outside a BaseSimpleActivity the participant list is left without an adapter.
        BaseSimpleActivity baseSimpleActivity = activity instanceof BaseSimpleActivity ? (BaseSimpleActivity) activity : null;
        if (baseSimpleActivity != null) {
            ArrayList arrayList = conversationDetailsFragment.getParticipants();
            // participants must be set before run(); otherwise this throws
            // UninitializedPropertyAccessException naming the property.
            if (arrayList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("participants");
                throw null;
            }
            MyRecyclerView myRecyclerView = ((ConversationDetailsBinding) conversationDetailsFragment.getBinding()).participantsRecyclerview;
            // Throws if the binding has no participants list view, before the adapter is built.
            Intrinsics.checkNotNullExpressionValue(myRecyclerView, "participantsRecyclerview");
            ((ConversationDetailsBinding) conversationDetailsFragment.getBinding()).participantsRecyclerview.setAdapter(new ParticipantsAdapter(baseSimpleActivity, arrayList, myRecyclerView, new ParticipantClickHandler(baseSimpleActivity)));
        }
    }
}
