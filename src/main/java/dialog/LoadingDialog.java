/*
 * Dialog showing one of two loading layouts, chosen by the style number: 0 uses dialog_loading_ads
 * and sets the dialog_background drawable on the window in onStart, while any other value uses
 * dialog_prepair_loading_ads and leaves the window background as this class finds it.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import java.util.Objects;

import res.R;

public final class LoadingDialog extends Dialog {

  public final int style;

  public LoadingDialog(Context context, int style) {
    // Only style 1 gets R.style.AppTheme; any other value passes theme 0, so the context's default
    // dialog theme applies.
    super(context, style != 1 ? 0 : R.style.AppTheme);
    this.style = style;
  }

  @Override
  public final void onCreate(Bundle bundle) {
    switch (style) {
      case 0:
        super.onCreate(bundle);
        setContentView(R.layout.dialog_loading_ads);
        return;
      default:
        super.onCreate(bundle);
        setContentView(R.layout.dialog_prepair_loading_ads);
        return;
    }
  }

  @Override
  public final void onStart() {
    switch (this.style) {
      case 0:
        {
          super.onStart();
          Window window = getWindow();
          // Throws NullPointerException at once if the dialog has no window.
          Objects.requireNonNull(window);
          window.setBackgroundDrawableResource(R.drawable.dialog_background);
          return;
        }
      default:
        super.onStart();
    }
  }
}
