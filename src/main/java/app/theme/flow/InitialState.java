package app.theme.flow;

import app.theme.flow.l_2;

public final class InitialState extends l_2 {

  /**
   * The class has no fields, so this shared instance can serve every use.
   */
  public static final InitialState instance = new InitialState();
}
