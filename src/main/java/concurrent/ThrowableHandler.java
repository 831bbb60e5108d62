/*
 * Receives throwables from tasks; the default logs each as an error under the GlideExecutor tag.
 */
package concurrent;

import android.util.Log;

public interface ThrowableHandler {
  ThrowableHandler DEFAULT_HANDLER = t -> Log.e("GlideExecutor", "Request threw uncaught throwable", t);

  void handle(Throwable t);
}
