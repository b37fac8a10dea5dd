/*
 * Performs one HTTP GET on the thread that runs it. It reads the whole body into memory, decodes
 * it as UTF-8 and passes the text to the listener.
 */
package app.horoscope.net;

import app.horoscope.AppLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Fetches a URL and hands the body to the listener; a failed fetch is only logged. */
public class UrlFetchTask implements Runnable {
    private final String url;
    private final Listener listener;

    public UrlFetchTask(String url, Listener listener) {
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Each limit is 10 seconds. A host that accepts the connection but never answers ends
            // in a SocketTimeoutException, which is logged like any other failure.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // An error status such as 404 makes getInputStream throw, so only successful responses
            // reach the listener.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, read);
                }
                listener.onResult(body.toString(StandardCharsets.UTF_8.name()));
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            AppLog.logError(e);
        }
    }

    /**
     * Called at most once per run, on the fetching thread, and never on failure.
     */
    public interface Listener {
        void onResult(String body);
    }
}
