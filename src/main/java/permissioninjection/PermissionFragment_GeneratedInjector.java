package permissioninjection;

/**
 * What the Hilt base of PermissionFragment casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface PermissionFragment_GeneratedInjector {
}
