package com.qiyukf.nimlib.ipc.a;

import java.io.Serializable;

/**
 * Data handed across the process boundary to a registered interact handler: its kind and body.
 */
public class c implements Serializable {
    public int type;
    public String data;
}
