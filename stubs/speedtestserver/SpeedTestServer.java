// Stand-in for the speed-test servers, which can't be reached here: an HTTPS server on this
// machine's port 443 that the JVM hosts file points the app's host names at. It serves real
// bytes for downloads, reads each upload body whole and tells callers their own address.
// Its certificate is the keystore named by javax.net.ssl.trustStore (tools/prepare-android.sh).
package speedtestserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class SpeedTestServer {

    /** Bytes served for each download. */
    public static final int DOWNLOAD_BYTES = 2 * 1024 * 1024;
    public static final String IP_HOST = "api.ipify.org";

    private final HttpsServer server;
    public long uploadedBytes;

    public SpeedTestServer() throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body;
        if ("POST".equals(exchange.getRequestMethod())) {
            long read = exchange.getRequestBody().transferTo(OutputStream.nullOutputStream());
            synchronized (this) {
                uploadedBytes += read;
            }
            body = Long.toString(read).getBytes(StandardCharsets.UTF_8);
        } else if (exchange.getRequestHeaders().getFirst("Host").startsWith(IP_HOST)) {
            body = exchange.getRemoteAddress().getAddress().getHostAddress().getBytes(StandardCharsets.UTF_8);
        } else {
            body = new byte[DOWNLOAD_BYTES];
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public void stop() {
        server.stop(0);
    }
}
