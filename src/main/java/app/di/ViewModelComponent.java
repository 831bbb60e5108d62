package app.di;

/**
 * Abstract and empty; it only combines ge.e_2 and je.a_2.
 */
public abstract class ViewModelComponent
        implements ge.e_2, je.a_2 {
}
