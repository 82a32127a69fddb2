/*
 * Stand-in replacement server for the app's backend (stubs/server): a MockWebServer on 127.0.0.1
 * with a free port, answering the app's ApiService paths from in-memory state seeded by seed.json.
 * Run it alone (prints the base URL):
 *   mvn -o -q test-compile exec:java -Dexec.mainClass=server.ReplacementServer -Dexec.classpathScope=test
 */
package server;

import java.io.IOException;
import java.net.InetAddress;

import okhttp3.mockwebserver.MockWebServer;

public final class ReplacementServer {

    private final MockWebServer server;
    private final State state;

    private ReplacementServer(MockWebServer server, State state) {
        this.server = server;
        this.state = state;
    }

    public static ReplacementServer start() throws IOException {
        State state = State.load("/seed.json");
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new ApiDispatcher(state));
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return new ReplacementServer(server, state);
    }

    /** Base URL with a trailing slash, e.g. http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    /** The live state, for tests that check what a request changed. */
    public State state() {
        return state;
    }

    /** How many requests reached the server, for tests that check that none was sent. */
    public int requestCount() {
        return server.getRequestCount();
    }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (IOException ignored) {
            // already closed
        }
    }

    public static void main(String[] args) throws Exception {
        ReplacementServer s = start();
        Runtime.getRuntime().addShutdownHook(new Thread(s::shutdown));
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }
}
