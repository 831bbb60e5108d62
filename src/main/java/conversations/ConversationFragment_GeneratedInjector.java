package conversations;

/**
 * What the Hilt base of ConversationFragment casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface ConversationFragment_GeneratedInjector {
}
