/*
 * Splits a "host:port" endpoint string into a host (SCOPE_ALL) and a port (NO_TAG), including
 * bracketed IPv6 hosts, and rebuilds the string in toString.
 */
package app.im.session.cache.keepalive.address;

import android.text.TextUtils;

public final class Session {
    public String SCOPE_ALL;
    public int NO_TAG;

    public Session(String ipEndpoint) {
        if (!TextUtils.isEmpty(ipEndpoint)) {
            int colonIndex;
            // Bracketed IPv6 host: the port separator follows the closing bracket
            if (ipEndpoint.charAt(0) == '[') {
                colonIndex = ipEndpoint.indexOf(']') + 1;
            } else {
                colonIndex = ipEndpoint.indexOf(':');
            }

            if (colonIndex >= 0 && colonIndex < ipEndpoint.length()) {
                SCOPE_ALL = ipEndpoint.substring(0, colonIndex);
                try {
                    NO_TAG = Integer.parseInt(ipEndpoint.substring(colonIndex + 1));
                } catch (Exception e) {
                    // A non-numeric port leaves NO_TAG at 0 but keeps the parsed host.
                    e.printStackTrace();
                }
            } else {
                SCOPE_ALL = ipEndpoint;
            }
        }
    }

    @Override
    public final String toString() {
        if (isValid()) {
            // A port of zero or less is left out, so an endpoint parsed without a port prints as
            // its host alone.
            return SCOPE_ALL + (NO_TAG > 0 ? ":" + NO_TAG : "");
        }
        return "INVALID";
    }

    public final boolean isValid() {
        // Null or empty input never sets SCOPE_ALL, so such a session is invalid.
        return !TextUtils.isEmpty(SCOPE_ALL);
    }
}
