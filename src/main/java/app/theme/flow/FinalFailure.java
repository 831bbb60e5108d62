/*
 * Holder of the final Throwable; the constructor rejects null with a NullPointerException naming
 * finalException.
 */
package app.theme.flow;


import kotlin.jvm.internal.Intrinsics;

public final class FinalFailure {

  public final Throwable exception;

  public FinalFailure(Throwable finalException) {
    super();
    Intrinsics.checkNotNullParameter(finalException, "finalException");
    this.exception = finalException;
  }
}
