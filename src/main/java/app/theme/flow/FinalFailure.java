package app.theme.flow;


import kotlin.jvm.internal.Intrinsics;
import app.theme.flow.l_2;

/**
 * Unlike ExceptionState, this passes its exception through f_2.h before storing it.
 */
public final class FinalFailure extends l_2 {

  public final Throwable exception;

  public FinalFailure(Throwable finalException) {
    super();
    Intrinsics.checkNotNullParameter(finalException, "finalException");
    this.exception = finalException;
  }
}
