package app.editprofile.listeners;

/**
 * What the Hilt base of EditProfileFragment casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface EditProfileFragment_GeneratedInjector {
}
