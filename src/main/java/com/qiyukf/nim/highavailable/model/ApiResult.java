/*
 * Holds a response's code, message, result and timestamp as public fields, with getters carrying
 * keep annotations; toString shows only code and result.
 */
package com.qiyukf.nim.highavailable.model;

import com.qiyukf.nim.highavailable.common.http.annotation.Keep;
import com.qiyukf.nim.highavailable.common.http.annotation.KeepMember;

@Keep
public class ApiResult {
    public int code;
    public String message;
    public String result;
    public long timestamp;
    
    @Override
    public String toString() {
        // For example, code 200 and result "ok" print "code:200, res:ok".
        return "code:" + code + ", res:" + result;
    }

    @Keep
    @KeepMember
    public String getMessage() {
        return message;
    }

    @Keep
    @KeepMember
    public String getResult() {
        return result;
    }

    @Keep
    @KeepMember
    public long getTimestamp() {
        return timestamp;
    }

    @Keep
    @KeepMember
    public int getCode() {
        return code;
    }
}
