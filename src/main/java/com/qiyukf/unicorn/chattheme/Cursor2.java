/*
 * Serializable holder with public fields for a repeat count, prompt, content text and start and
 * expiry times.
 */
package com.qiyukf.unicorn.chattheme;

import java.io.Serializable;

public final class Cursor2 implements Serializable {

    
    public int repeatCount;

    
    public String prompt;

    
    public String content;

    
    public long startTime;

    
    public long expireTime;

}
