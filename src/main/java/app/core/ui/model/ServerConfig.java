package app.core.ui.model;

import java.io.Serializable;

/**
 * A private server: its id, LBS and link addresses, and whether it is used at full length.
 */
public class ServerConfig implements Serializable {
    public String id;
    public String lbsUrl;
    public String connUrl;
    public boolean length;
}
