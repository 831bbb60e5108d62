package app.theme.flow;

import app.theme.flow.l_2;

public final class ExceptionState extends l_2 {

  public final Throwable exception;

  public ExceptionState(Throwable exception) {
    // Nothing checks the argument here, so exception may be null.
    this.exception = exception;
  }
}
