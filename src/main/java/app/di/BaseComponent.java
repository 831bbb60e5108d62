package app.di;

/**
 * Abstract and empty; it only gathers the interfaces its subclasses implement.
 */
public abstract class BaseComponent
        implements
        de.a_2,
        he.a_2,
        he.f_2,
        je.a_2 {
}
