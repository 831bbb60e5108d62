/*
 * Holder of one Throwable; unlike FinalFailure, it accepts null.
 */
package app.theme.flow;


public final class ExceptionState {

  public final Throwable exception;

  public ExceptionState(Throwable exception) {
    this.exception = exception;
  }
}
