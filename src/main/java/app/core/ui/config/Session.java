package app.core.ui.config;

import java.util.Collections;
import java.util.List;

/**
 * Link addresses of each server environment: the default ones and the fallbacks (the test
 * environment takes its links from its LBS only).
 */
final class Session {
    static final List<String> expiry = Collections.emptyList();
    static final List<String> fallback = expiry;
    static final List<String> preRel = Collections.singletonList("link.netease.im:8080");
    static final List<String> items = preRel;
    static final List<String> SCOPE_ALL = Collections.singletonList("link.chatnos.com:8080");
    static final List<String> enabled = SCOPE_ALL;
}
