/*
 * Message carrying a producer function, a consumer handle, the state last read and the caller's
 * coroutine context. Only the context is null-checked, under the name callerContext; the other
 * three are stored as given.
 */
package app.theme.flow;


import kotlin.jvm.internal.Intrinsics;
import jf.p_2;

import wf.n_2;
import wf.o_2;

import app.theme.flow.i_2;
import app.theme.flow.l_2;

public final class ProducerMessage extends i_2 {

  public final n_2 consumer;

  public final bf.f_2 context;

  public final l_2 state;

  public final p_2 producer;

  public ProducerMessage(p_2 suspendFunction2,
      o_2 consumerHandle, l_2 readState,
      bf.f_2 coroutineContext) {
    super();
    Intrinsics.checkNotNullParameter(coroutineContext, "callerContext");
    this.producer = suspendFunction2;
    this.consumer = consumerHandle;
    this.state = readState;
    this.context = coroutineContext;
  }
}
