/*
 * Percent-encodes a string for a URL: the string becomes bytes in the named charset, each byte
 * whose character is in ALLOWED is copied, and every other byte becomes '%' plus two uppercase hex
 * digits. The static block builds ALLOWED from the digit, letter, reserved, mark and hex sets and
 * then removes '%', so reserved characters such as '/' and '&' pass through while a literal
 * percent is escaped.
 */
package com.qiyukf.nim.highavailable.model;

import java.io.UnsupportedEncodingException;
import java.util.BitSet;

public class UrlEncoder {
    static final BitSet DIGIT;
    static final BitSet ALPHA;
    static final BitSet RESERVED;
    static final BitSet MARK;
    static final BitSet ALPHANUM;
    static final BitSet UNRESERVED;
    static final BitSet PERCENT;
    static final BitSet HEX;
    static final BitSet ESCAPE;
    static final BitSet URIC;
    static final BitSet ALLOWED;

    public UrlEncoder() {
    }

    static {
        DIGIT = new BitSet(256);

        int i;
        for(i = 48; i <= 57; ++i) {
            DIGIT.set(i);
        }

        ALPHA = new BitSet(256);

        for(i = 97; i <= 122; ++i) {
            ALPHA.set(i);
        }

        for(i = 65; i <= 90; ++i) {
            ALPHA.set(i);
        }

        // ASCII codes for ; / ? : @ & = + $ ,
        RESERVED = new BitSet(256);
        RESERVED.set(59);
        RESERVED.set(47);
        RESERVED.set(63);
        RESERVED.set(58);
        RESERVED.set(64);
        RESERVED.set(38);
        RESERVED.set(61);
        RESERVED.set(43);
        RESERVED.set(36);
        RESERVED.set(44);
        // ASCII codes for - _ . ! ~ * ' ( )
        MARK = new BitSet(256);
        MARK.set(45);
        MARK.set(95);
        MARK.set(46);
        MARK.set(33);
        MARK.set(126);
        MARK.set(42);
        MARK.set(39);
        MARK.set(40);
        MARK.set(41);
        ALPHANUM = new BitSet(256);
        ALPHANUM.or(ALPHA);
        ALPHANUM.or(DIGIT);
        UNRESERVED = new BitSet(256);
        UNRESERVED.or(ALPHANUM);
        UNRESERVED.or(MARK);
        PERCENT = new BitSet(256);
        PERCENT.set(37);
        HEX = new BitSet(256);
        HEX.or(DIGIT);

        for(i = 97; i <= 102; ++i) {
            HEX.set(i);
        }

        for(i = 65; i <= 70; ++i) {
            HEX.set(i);
        }

        ESCAPE = new BitSet(256);
        ESCAPE.or(PERCENT);
        ESCAPE.or(HEX);
        URIC = new BitSet(256);
        URIC.or(RESERVED);
        URIC.or(UNRESERVED);
        URIC.or(ESCAPE);
        ALLOWED = new BitSet(256);
        ALLOWED.or(URIC);
        // Cleared last, after all unions, so an input '%' becomes %25.
        ALLOWED.clear(37);
    }

    public static String encode(String s, String charset) throws Exception {
        String encodedURI = new String(encodeBytes(s, ALLOWED, charset));
        return encodedURI;
    }

    static char[] encodeBytes(String original, BitSet allowed, String charsetname) throws Exception {
        if(original == null) {
            throw new Exception("original is null");
        } else if(allowed == null) {
            throw new Exception("null allowed characters");
        } else {
            byte bytes[];
            try {
                bytes = original.getBytes(charsetname);
            } catch (UnsupportedEncodingException e) {
                throw new Exception(e.getMessage());
            }

            StringBuffer buf = new StringBuffer(bytes.length);

            for(int i = 0; i < bytes.length; ++i) {
                // A negative byte casts to a char above 0xFF00, beyond the 256 bits, so get
                // returns false and every non-ASCII byte is escaped.
                char c = (char)bytes[i];
                if(allowed.get(c)) {
                    buf.append(c);
                } else {
                    buf.append('%');
                    // The & 15 masks drop sign extension: byte 0xC3 (-61) yields 'C' and '3', so
                    // UTF-8 é (C3 A9) becomes %C3%A9.
                    char hex1 = Character.toUpperCase(Character.forDigit(bytes[i] >> 4 & 15, 16));
                    char hex2 = Character.toUpperCase(Character.forDigit(bytes[i] & 15, 16));
                    buf.append(hex1);
                    buf.append(hex2);
                }
            }

            return buf.toString().toCharArray();
        }
    }
}
