package app.theme;

import android.view.View;

import com.android.messenger.color.core.ui.extensions.ViewPage2Kt;

import pager.n_2;

public final class ThemePageTransformer implements n_2 {
	public final int kind;
	public ThemePageTransformer(final int kind) {
		this.kind = kind;
	}
	
	/**
	 * Kind 0 scales Y only; every other kind delegates to ViewPage2Kt.a.
	 */
	@Override
	public final void a(final View view, final float n) {
		switch (kind) {
			default:
				ViewPage2Kt.a(view, n);
				break;
			// Example: n = ±0.5 gives 0.85 + 0.5 * 0.15 = 0.925.
			case 0:
				// Pages shrink vertically to 85% as they move away from the center
				view.setScaleY(0.85f + (1 - Math.abs(n)) * 0.15f);
		}
	}
}
