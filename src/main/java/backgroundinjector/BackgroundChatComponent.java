package backgroundinjector;

/**
 * What the Hilt base of BackgroundChatFragment casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface BackgroundChatComponent {
}
