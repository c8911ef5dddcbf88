package app.parser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a URL on a background thread and hands the reply text to the listener on that thread
 * (callers post to the UI thread themselves). A failed connection or a status other than 2xx
 * reports onError.
 */
public class HttpClient {

    public interface ResponseListener {
        void onSuccess(String response);

        void onError();
    }

    public void get(String url, ResponseListener listener) {
        send("GET", url, listener);
    }

    public void post(String url, ResponseListener listener) {
        send("POST", url, listener);
    }

    private void send(final String method, final String url, final ResponseListener listener) {
        // One new thread per request, with no limit on how many run at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body;
                try {
                    // Escaped first, so spaces or non-ASCII in the caller's string don't break the
                    // request.
                    HttpURLConnection connection = (HttpURLConnection) new URL(escape(url)).openConnection();
                    connection.setRequestMethod(method);
                    // Integer division groups statuses by hundreds. 204 / 100 = 2 passes; 404 /
                    // 100 = 4 goes to onError.
                    if (connection.getResponseCode() / 100 != 2) {
                        throw new Exception("HTTP " + connection.getResponseCode() + " for " + url);
                    }
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    // read returns -1 at end of stream, which ends the loop.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    in.close();
                    // Decoded as UTF-8 whatever charset the server declares.
                    body = out.toString("UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                    // Each request calls exactly one of onError or onSuccess, on this background
                    // thread.
                    listener.onError();
                    return;
                }
                listener.onSuccess(body);
            }
        }).start();
    }

    /**
     * Percent-encodes what a URL can't hold as written (spaces, line breaks, quotes, non-ASCII),
     * as Android's HTTP stack does; the rest, %XX sequences included, goes as it is.
     */
    static String escape(String url) throws Exception {
        StringBuilder out = new StringBuilder();
        for (byte b : url.getBytes("UTF-8")) {
            // The mask turns the signed byte into 0–255. For example, é is UTF-8 C3 A9, read as
            // -61 and -87, and written %C3%A9.
            int c = b & 0xff;
            // Space and control bytes (up to 0x20), 0x7f and above, and the listed marks are
            // escaped. "%" is not, so an already encoded %20 stays as it is.
            out.append(c <= ' ' || c >= 0x7f || "\"<>\\^`{|}".indexOf(c) >= 0 ? String.format("%%%02X", c) : String.valueOf((char) c));
        }
        return out.toString();
    }
}
