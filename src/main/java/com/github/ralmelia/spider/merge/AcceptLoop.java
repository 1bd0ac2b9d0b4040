/*
 * As a Runnable, binds the server's socket and then accepts clients until that socket is closed,
 * handing each connection to the server's dispatcher. A bind failure is stored rather than thrown,
 * so whoever starts it checks isBound and getBindError to learn whether binding worked. Errors on
 * a single client are logged at FINE and do not stop the loop.
 */
package com.github.ralmelia.spider.merge;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.logging.Level;

public final class AcceptLoop implements Runnable {
    private IOException bindError;
    private boolean bound = false;
    private HttpServer server;
    private final int soTimeout;

    public AcceptLoop(HttpServer httpServer) {
        this.server = httpServer;
        this.soTimeout = 5000;
    }

    @Override
    public final void run() {
        try {
            ServerSocket serverSocket = this.server.getServerSocket();
            // With no host set, the port is bound on the wildcard address.
            SocketAddress inetSocketAddress = this.server.host != null ? new InetSocketAddress(this.server.host, this.server.port) : new InetSocketAddress(this.server.port);
            serverSocket.bind(inetSocketAddress);
            this.bound = true;
        } catch (IOException e) {
            this.bindError = e;
            return;
        }
        // The closed check runs after each accept attempt, so closing the server socket makes
        // accept fail, the failure is logged, and the loop then exits.
        do {
            try {
                Socket socket = this.server.getServerSocket().accept();
                // Each client socket gets a read timeout of 5000 ms; a non-positive value would
                // skip setting one here.
                int i = this.soTimeout;
                if (i > 0) {
                    socket.setSoTimeout(i);
                }
                InputStream inputStream = socket.getInputStream();
                HttpServer httpServer = this.server;
                ClientThreadExecutor executor = httpServer.dispatcher;
                // getClass only acts as a null check on the server.
                httpServer.getClass();
                executor.execute(new ClientConnection(httpServer, inputStream, socket));
            } catch (IOException e) {
                HttpServer.logger.log(Level.FINE, "Communication with the client broken", (Throwable) e);
            }
        } while (!this.server.getServerSocket().isClosed());
    }

    public final IOException getBindError() {
        return this.bindError;
    }

    public final boolean isBound() {
        return this.bound;
    }
}
