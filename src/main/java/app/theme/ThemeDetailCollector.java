/*
 * A flow collector that copies each emitted theme into the view model's theme state flow. When
 * null is emitted, it substitutes the local default theme.
 */
package app.theme;

import com.android.messenger.color.app.fragments.started_theme.StartedDefaultAppViewModel;
import com.android.messenger.color.core.database.messages.entities.ThemeDetail;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ThemeDetailCollector implements FlowCollector {
	public final StartedDefaultAppViewModel model;
	public ThemeDetailCollector(final StartedDefaultAppViewModel model) {
		this.model = model;
	}
	@Override
	public final Object emit(final Object o, final Continuation continuation) {
		final ThemeDetail themeDetail = (ThemeDetail) o;
		if (themeDetail != null) {
			this.model.getThemeStateFlow().setValue(themeDetail);
		}
		else {
			this.model.getThemeStateFlow().setValue(ThemeDetail.Companion.localDefaultTheme());
		}
		// Nothing here suspends, so returning Unit directly completes the emit call.
		return Unit.INSTANCE;
	}
}
