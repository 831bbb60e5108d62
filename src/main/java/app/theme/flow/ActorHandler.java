/*
 * Contract with a d_2 context getter and a suspending handle call that takes a p_2 and a
 * Continuation, returning Object.
 */
package app.theme.flow;

import jf.p_2;

import kotlin.coroutines.Continuation;

import zf.d_2;

public interface ActorHandler {

  public d_2 getContext();

  public Object handle(p_2 function2, Continuation continuation);
}
