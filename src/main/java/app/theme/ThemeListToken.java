/*
 * A Gson type token that captures List<? extends ThemeResponse>, so a JSON array can be
 * deserialized into a typed list.
 */
package app.theme;

import com.android.messenger.color.core.network.responses.ThemeResponse;

import java.util.List;

public final class ThemeListToken extends com.google.gson.reflect.TypeToken<List<? extends ThemeResponse>> {}
