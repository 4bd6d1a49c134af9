/*
 * Holds one host entry: a domain, an IP, a fixed delay that AckRequest adds to the measured ping,
 * and a time holding that total or -1 when unreachable. AckRequest copies each entry before
 * setting its time, so the caller's entries keep their own time.
 */
package app.dns.resolver;

public final class Call {
    private String domain;
    private String ip;
    private int delay;
    private int time;

    public Call(Call base) {
        domain = base.domain;
        ip = base.ip;
        time = base.time;
        delay = base.delay;
    }

    @Override
    public final String toString() {
        return "IpDetectModel{" +
                "domain='" + domain + '\'' +
                ", ip='" + ip + '\'' +
                ", time=" + time +
                ", delay=" + delay +
                '}';
    }

    public final String create() {
        return domain;
    }

    public final void setTime(int time) {
        this.time = time;
    }

    public final int getLength() {
        return delay;
    }

    /**
     * Returns the measured time, not a list index; AckRequest sorts by this value.
     */
    public final int getPosition() {
        return time;
    }

    public final String getIp() {
        return ip;
    }

    public Call() {
    }

    public Call(String domain, String ip, int delay) {
        this.domain = domain;
        this.ip = ip;
        this.delay = delay;
    }
}
