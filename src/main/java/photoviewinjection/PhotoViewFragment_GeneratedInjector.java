package photoviewinjection;

/**
 * What the Hilt base of PhotoViewFragment casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface PhotoViewFragment_GeneratedInjector {
}
