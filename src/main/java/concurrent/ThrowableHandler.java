package concurrent;

import app.theme.ui.h_2;

public interface ThrowableHandler {
  h_2 DEFAULT_HANDLER = new h_2(29);

  /**
   * DEFAULT_HANDLER is a single shared instance used by every implementation that refers to it.
   */
  void handle(Throwable t);
}
