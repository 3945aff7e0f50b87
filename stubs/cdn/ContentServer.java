// Stand-in for the app's content server (https://cdn.example/bible/datas/NAME.webp, not reachable
// here): serves the placeholder pictures of stubs/cdn/datas/, one per image name of the content
// databases, and nothing else. start() runs it on a free port of this machine and points this
// JVM's HTTPS at it as a phone's network would reach the server: an HTTPS proxy setting, with the
// stand-in's certificate for cdn.example (stubs/cdn/cdn.example.p12) trusted. The app is unchanged.
package cdn;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

public final class ContentServer {
    private static final File ROOT = new File("stubs/cdn");
    private static final char[] PASSWORD = "standin".toCharArray();
    private static SSLContext tls;

    /** Starts the stand-in once (the run's working directory is the project) and points HTTPS at it. */
    public static synchronized void start() throws Exception {
        if (tls != null) return;
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(ROOT, "cdn.example.p12"))) { keys.load(in, PASSWORD); }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keys);
        tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), trust.getTrustManagers(), null);
        ServerSocket proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket client = proxy.accept();
                    new Thread(() -> serve(client)).start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "content-server");
        accept.setDaemon(true);
        accept.start();
        System.setProperty("https.proxyHost", proxy.getInetAddress().getHostAddress());
        System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
    }

    /** A proxy connection: a tunnel to cdn.example:443 is served here, any other host refused. */
    private static void serve(Socket client) {
        try (Socket socket = client) {
            socket.setSoTimeout(5000);
            OutputStream out = socket.getOutputStream();
            if (!head(socket.getInputStream()).startsWith("CONNECT cdn.example:443 ")) {
                out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            try (SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(socket, null, socket.getPort(), false)) {
                secure.setUseClientMode(false);
                String[] request = head(secure.getInputStream()).split(" ");
                String name = request.length > 1 && request[1].startsWith("/bible/datas/") ? request[1].substring(13) : "";
                File file = new File(ROOT, "datas/" + name);
                boolean found = request[0].equals("GET") && name.matches("[\\w.-]+") && file.isFile();
                byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
                String status = found ? "200 OK\r\nContent-Type: image/webp" : "404 Not Found";
                OutputStream reply = secure.getOutputStream();
                reply.write(("HTTP/1.1 " + status + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n")
                        .getBytes(StandardCharsets.US_ASCII));
                reply.write(body);
                reply.flush();
            }
        } catch (IOException e) {
            // the client went away: as a server would, forget it
        }
    }

    /** Reads a request's head, up to its blank line. */
    private static String head(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int b, last = 0;
        while ((b = in.read()) != -1 && (last = last << 8 | b) != 0x0d0a0d0a) head.write(b);
        return head.toString(StandardCharsets.US_ASCII);
    }
}
