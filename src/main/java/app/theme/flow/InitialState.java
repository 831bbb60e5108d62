/*
 * Stateless marker with one shared instance; callers can compare against instance rather than
 * creating new objects.
 */
package app.theme.flow;


public final class InitialState {

  public static final InitialState instance = new InitialState();
}
