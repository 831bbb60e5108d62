/*
 * Subclass that captures List<? extends String>, so Gson can read the full generic type.
 */
package app.thread.callbacks;

import java.util.List;

public final class StringListTypeToken extends com.google.gson.reflect.TypeToken<List<? extends String>> {
}
