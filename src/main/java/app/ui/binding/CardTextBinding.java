/*
 * Holds a card root and its one text view, plus a variant number that nothing in this class reads.
 * getCardRoot and getRoot both return the same card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardTextBinding implements ViewBinding {
  public final int variant;

  public final CardView rootView;

  public final TextView textView;

  public CardTextBinding(CardView rootView, TextView textView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.textView = textView;
  }

  public CardView getCardRoot() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
