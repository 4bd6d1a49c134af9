package app.dns.rtt;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Round-trip measures of resolved addresses.
 */
public final class Holder {

    private Holder() {
    }

    /**
     * Scores an address by the time a TCP connect to its port 80 takes.
     */
    public static final class Scorer {

        private static final int PORT = 80;
        private static final int TIMEOUT_MS = 2000;

        /**
         * @return the connect time in milliseconds, or -1 when the address can't be reached
         */
        public int ping(String ip) {
            long start = System.nanoTime();
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(ip, PORT), TIMEOUT_MS);
                return (int) ((System.nanoTime() - start) / 1000000L);
            } catch (Exception e) {
                return -1;
            }
        }
    }
}
