package app.dns.core.speed.resolver;

/**
 * One address of a domain in the race, with its measured time (-1: unreachable).
 */
final class Call {

    private final String domain;
    private final String ip;
    private final int ttl;
    int time = -1;

    Call(String domain, String ip, int ttl) {
        this.domain = domain;
        this.ip = ip;
        this.ttl = ttl;
    }

    String getDomain() {
        return domain;
    }

    String getIp() {
        return ip;
    }

    @Override
    public String toString() {
        return ip + "(" + time + "ms, ttl " + ttl + ")";
    }
}
