package app.httpdns.dns.callback;

import java.util.List;

/**
 * Orders a domain's addresses, best first.
 */
public interface Sorter {

    List<String> sort(String domain, List<String> ips);
}
