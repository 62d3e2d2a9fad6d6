/*
 * Assembles and sends a GET request. addPath and addQuery fill a Uri.Builder, and url joins the
 * result to baseUrl. send opens the connection with the headers, checks the status and reads the
 * body. baseUrl must be set, as RequestSetup.setup does, before url or send runs.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/** An HTTP GET request to the backend: path segments and query parameters on the endpoint RequestSetup sets. */
public final class RequestBuilder {
    public final Context context;
    public String baseUrl;
    public final Map<String, String> headers = new LinkedHashMap<>();
    private final Uri.Builder uri = new Uri.Builder();

    public RequestBuilder(Context context) {
        this.context = context;
    }

    public void addPath(String segment) {
        uri.appendPath(segment);
    }

    public void addQuery(String name, String value) {
        uri.appendQueryParameter(name, value);
    }

    public String url() {
        Uri built = uri.build();
        // One trailing slash is cut because the encoded path begins with one. Example: base B/
        // with segments v1 and price and query id=7 gives B/v1/price?id=7.
        String base = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
        return base + built.getEncodedPath() + (built.getEncodedQuery() != null ? "?" + built.getEncodedQuery() : "");
    }

    /** Sends the request and returns the response body; an HTTP error status throws IOException. */
    public String send() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url()).openConnection();
        try {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // Headers are set before getResponseCode, because that call sends the request and
                // properties can't be added afterwards.
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            int status = connection.getResponseCode();
            if (status >= 400) {
                throw new IOException("HTTP " + status + " for " + url());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Reads in 4 KB chunks until read reports no more bytes; the body is decoded as
                // UTF-8 whatever the response declares.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            }
        } finally {
            // disconnect runs on every path, including the throw for an error status.
            connection.disconnect();
        }
    }
}
