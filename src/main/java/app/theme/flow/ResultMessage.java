/*
 * Message wrapping a single l_2 result, stored as given.
 */
package app.theme.flow;

import app.theme.flow.i_2;
import app.theme.flow.l_2;

public final class ResultMessage extends i_2 {

  public final l_2 result;

  public ResultMessage(l_2 result) {
    this.result = result;
  }
}
