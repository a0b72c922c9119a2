// Stand-in for the app's content server, which can't be had: it serves the files beside it (the
// daily index, the follow-reads of a code, the update info and the pictures they name) over HTTP
// on this machine. The tests and the start class start it and point the setting meiwen.server at
// it.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class StandInServer {
    static final File ROOT = new File("stubs/server");

    /** Starts the server on a free port and points meiwen.server at it. */
    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                File file = new File(ROOT, exchange.getRequestURI().getPath());
                boolean found = file.isFile();
                byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
                exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        System.setProperty("meiwen.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return server;
    }
}
