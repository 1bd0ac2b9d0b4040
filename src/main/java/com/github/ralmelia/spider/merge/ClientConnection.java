/*
 * Runs as a Runnable, one per accepted socket. It reads the request head as ISO-8859-1, writes one
 * fixed response and closes the socket in a finally block on every path. Failures are logged at
 * FINE to HttpServer's logger and not rethrown.
 */
package com.github.ralmelia.spider.merge;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;

/**
 * Takes over one accepted client: reads its request head, answers it and closes the socket. The
 * server has no routes, so every request is answered 404; a client that leaves before the end of
 * its head gets no answer.
 */
final class ClientConnection implements Runnable {
    private final InputStream in;
    private final Socket socket;

    ClientConnection(HttpServer server, InputStream in, Socket socket) {
        this.in = in;
        this.socket = socket;
    }

    @Override
    public void run() {
        try {
            // ISO-8859-1 maps every byte to one char, so any header bytes are read without
            // decoding errors.
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.ISO_8859_1));
            String line = reader.readLine();
            // An empty line ends the head, and null means the client closed first. A request body,
            // if any, is never read.
            while (line != null && !line.isEmpty()) {
                line = reader.readLine();
            }
            if (line != null) {
                OutputStream out = socket.getOutputStream();
                // Content-Length 0 and Connection: close tell the client that the response ends
                // here and that no further request will be read.
                out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
            }
        } catch (IOException e) {
            // Logging at FINE keeps routine client disconnects out of normal logs.
            HttpServer.logger.log(Level.FINE, "Could not serve the client", e);
        } finally {
            try {
                // Closing in finally frees the socket on every path, including a failed read or
                // write.
                socket.close();
            } catch (IOException e) {
                HttpServer.logger.log(Level.FINE, "Could not close the client socket", e);
            }
        }
    }
}
