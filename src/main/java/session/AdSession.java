package session;

import android.webkit.WebView;

/**
 * An ad session that publishes its events into a WebView until it is finished.
 */
public class AdSession {
    public final Publisher publisher;
    /**
     * Once true, SessionChecks.ensureActive throws, which stops publishing.
     */
    public boolean finished;

    public AdSession(WebView webView) {
        publisher = new Publisher(webView);
    }

    public static class Publisher {
        private final WebView target;

        /**
         * Package-private, so only AdSession creates publishers for its WebView.
         */
        Publisher(WebView target) {
            this.target = target;
        }

        public WebView getTarget() {
            return target;
        }
    }
}
