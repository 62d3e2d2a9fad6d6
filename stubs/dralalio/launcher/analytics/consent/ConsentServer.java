// Stand-in for the analytics consent server, which can't be had here: a plain HTTP server on this
// machine that records each analytics id's consent and answers with what it recorded. The setting
// dralalio.launcher.key.CONSENT_SERVER_URL (default R.string.consent_server_url) points the app at it.
package dralalio.launcher.analytics.consent;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConsentServer implements AutoCloseable {
    /** The consent recorded for each analytics id. */
    public final Map<String, Boolean> consents = new ConcurrentHashMap<>();
    private final ServerSocket socket;

    public ConsentServer(int port) throws IOException {
        socket = new ServerSocket(port, 8, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "consent-server");
        thread.setDaemon(true);
        thread.start();
    }

    public String url() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/gdpr-consent";
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                int length = 0;
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    if (line.toLowerCase().startsWith("content-length:")) {
                        length = Integer.parseInt(line.substring(15).trim());
                    }
                }
                char[] body = new char[length];
                for (int read = 0; read < length; ) {
                    int n = in.read(body, read, length - read);
                    if (n < 0) break;
                    read += n;
                }
                String status = "200 OK";
                String answer;
                try {
                    JSONObject request = new JSONObject(new String(body));
                    String id = request.getString("google_analytics_id");
                    consents.put(id, request.getBoolean("consent_given"));
                    answer = new JSONObject().put("google_analytics_id", id).put("consent_given", consents.get(id)).toString();
                } catch (JSONException e) {
                    status = "400 Bad Request";
                    answer = "{}";
                }
                byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
                OutputStream out = client.getOutputStream();
                out.write(("HTTP/1.1 " + status + "\r\nContent-Type: application/json\r\nContent-Length: " + bytes.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(bytes);
                out.flush();
            } catch (IOException e) {
                // The socket was closed, or the client went away.
            }
        }
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}
