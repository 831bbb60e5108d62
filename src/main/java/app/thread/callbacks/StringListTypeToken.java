package app.thread.callbacks;

import java.util.List;

/**
 * Empty subclass whose declaration records List<? extends String> as a type argument, readable by
 * reflection.
 */
public final class StringListTypeToken extends xc.a_2<List<? extends String>> {
}
