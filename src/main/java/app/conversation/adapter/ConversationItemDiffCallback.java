/*
 * Tells DiffUtil how to match and compare entries of a list that mixes conversation rows with
 * native ad rows. Both methods split the same three ways: two conversation models defer to the
 * Conversation helpers, any pair that is not two ads is judged by item type alone, and two ads are
 * compared by the state of their ad load. DiffUtil calls areContentsTheSame only for pairs that
 * areItemsTheSame accepted, so for ads the state check there repeats and the added test is the ad
 * object's hash.
 */
package app.conversation.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.android.messenger.color.core.common.State;
import com.android.messenger.color.core.common.UiState;
import com.android.messenger.color.core.database.messages.entities.Conversation;
import com.android.messenger.color.core.models.ConversationItemModel;
import com.google.android.gms.ads.nativead.NativeAd;

public final class ConversationItemDiffCallback extends DiffUtil.ItemCallback {
  @Override
  public final boolean areItemsTheSame(Object oldItem, Object newItem) {
    ConversationItemModel oldItem2 = (ConversationItemModel) oldItem;
    ConversationItemModel newItem2 = (ConversationItemModel) newItem;
    if (oldItem2 instanceof ConversationItemModel.ConversationModel
        && newItem2 instanceof ConversationItemModel.ConversationModel) {
      return Conversation.Companion.areItemsTheSame(((ConversationItemModel.ConversationModel) oldItem2).getConversation(),
          ((ConversationItemModel.ConversationModel) newItem2).getConversation());
    } else if (!(oldItem2 instanceof ConversationItemModel.AdModel) || !(newItem2 instanceof ConversationItemModel.AdModel)) {
      // This branch also takes mixed pairs, such as a conversation against an ad, so those match
      // only when getType returns equal values.
      return oldItem2.getType() == newItem2.getType();
    } else {
      // Ad items are the same when their native ad load states match
      ConversationItemModel.AdModel oldAd = (ConversationItemModel.AdModel) oldItem2;
      UiState<NativeAd> nativeState = oldAd.getNativeState();
      // A missing UiState counts as a null state, so two ads that both lack a UiState are the same
      // item.
      State state = nativeState != null ? nativeState.getState() : null;
      ConversationItemModel.AdModel newAd = (ConversationItemModel.AdModel) newItem2;
      UiState<NativeAd> nativeState2 = newAd.getNativeState();
      if (state == (nativeState2 != null ? nativeState2.getState() : null)) {
        return true;
      }
    }

    return false;
  }

  @Override
  public final boolean areContentsTheSame(Object oldItem, Object newItem) {
    ConversationItemModel oldModel = (ConversationItemModel) oldItem;
    ConversationItemModel newModel = (ConversationItemModel) newItem;
    if (oldModel instanceof ConversationItemModel.ConversationModel
        && newModel instanceof ConversationItemModel.ConversationModel) {
      return Conversation.Companion.areContentsTheSame(((ConversationItemModel.ConversationModel) oldModel).getConversation(),
          ((ConversationItemModel.ConversationModel) newModel).getConversation());
    } else if (!(oldModel instanceof ConversationItemModel.AdModel) || !(newModel instanceof ConversationItemModel.AdModel)) {
      // Equal-type pairs other than two conversations or two ads are reported unchanged, so
      // DiffUtil never asks to rebind them for content.
      return oldModel.getType() == newModel.getType();
    } else {
      // Ad contents match when both the load state and the loaded ad match
      NativeAd newData = null;
      ConversationItemModel.AdModel oldAd = (ConversationItemModel.AdModel) oldModel;
      UiState<NativeAd> nativeState = oldAd.getNativeState();
      State state = nativeState != null ? nativeState.getState() : null;
      ConversationItemModel.AdModel newAd = (ConversationItemModel.AdModel) newModel;
      UiState<NativeAd> nativeState2 = newAd.getNativeState();
      if (state == (nativeState2 != null ? nativeState2.getState() : null)) {
        UiState<NativeAd> nativeState3 = oldAd.getNativeState();
        NativeAd data = nativeState3 != null ? nativeState3.getData() : null;
        // A null ad hashes to 0 on both sides, so two ads in the same state with no data count as
        // unchanged; ads whose hashes differ are reported as changed.
        int oldDataHash = data != null ? data.hashCode() : 0;
        UiState<NativeAd> nativeState4 = newAd.getNativeState();
        if (nativeState4 != null) {
          newData = nativeState4.getData();
        }
        if (oldDataHash == (newData != null ? newData.hashCode() : 0)) {
          return true;
        }
      }
    }

    return false;
  }
}
