/*
 * Holds a server's address, its unbound socket and the executor for its clients. AcceptLoop reads
 * these through package-private access.
 */
package com.github.ralmelia.spider.merge;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.logging.Logger;

/** A local HTTP server: AcceptLoop binds its socket and hands each client to a ClientConnection. */
public final class HttpServer {
    static final Logger logger = Logger.getLogger(HttpServer.class.getName());

    /** A null host binds every local address. */
    final String host;
    final int port;
    final ClientThreadExecutor dispatcher = new ClientThreadExecutor();
    /**
     * Created once in the constructor; getServerSocket hands out this same instance each time.
     */
    private final ServerSocket serverSocket;

    /** The socket is made unbound; AcceptLoop binds it. */
    public HttpServer(String host, int port) throws IOException {
        this.host = host;
        this.port = port;
        this.serverSocket = new ServerSocket();
    }

    ServerSocket getServerSocket() {
        return serverSocket;
    }
}
