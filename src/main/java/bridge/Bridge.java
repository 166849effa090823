package bridge;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Publishes events to the bridge object of the page in a WebView.
 */
public class Bridge {
    public static final Bridge INSTANCE = new Bridge();

    /**
     * The event name is quoted as a JavaScript string and the payload inserted as JSON text.
     */
    public void publishEvent(WebView webView, String event, JSONObject payload) {
        // A missing payload is written as the JavaScript null.
        webView.evaluateJavascript("bridge.publishEvent(" + JSONObject.quote(event) + ", " + payload + ")", null);
    }
}
