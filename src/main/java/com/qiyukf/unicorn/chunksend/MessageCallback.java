/*
 * Callback contract receiving a Context and a string, declared Serializable.
 */
package com.qiyukf.unicorn.chunksend;

import android.content.Context;

import java.io.Serializable;

public interface MessageCallback extends Serializable {
    void execute(Context context, String str);
}
