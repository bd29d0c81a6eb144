/*
 * Holds only the nested request's callback type; the outer class has no members of its own.
 */
package extractor;

/**
 * The web link extractor: a request loads a page in the shared web view (webview.WebViewHolder) and
 * hands the link found there to its callback.
 */
public final class Extractor {
    public static final class Request {
        /** Receives the extracted link, once the shared web view has been reset. */
        public interface ResultCallback {
            void onResult(String result);
        }
    }
}
