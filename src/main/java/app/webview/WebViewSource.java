/*
 * Describes a WebView content source. A string gives type 0 and keeps the string; a byte array is
 * only null-checked and gives type 1 with data null.
 */
package app.webview;

import java.util.Objects;

public final class WebViewSource {

    public final int sourceType;

    public final String data;

    public WebViewSource(String data) {
        this.data = data;
        this.sourceType = 0;
    }

    public WebViewSource(byte[] bytes) {
        Objects.requireNonNull(bytes);
        this.data = null;
        this.sourceType = 1;
    }

}
