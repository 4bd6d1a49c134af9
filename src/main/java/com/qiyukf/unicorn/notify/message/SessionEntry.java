package com.qiyukf.unicorn.notify.message;

import java.io.Serializable;

/**
 * One session of the list a SessionListener receives when the sessions are loaded.
 */
public class SessionEntry implements Serializable {
}
