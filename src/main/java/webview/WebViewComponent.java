package webview;

/**
 * What the Hilt base of WebViewFragment casts its fragment component to; app.di.FragmentComponent
 * implements it.
 */
public interface WebViewComponent {
}
