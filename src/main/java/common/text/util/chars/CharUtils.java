package common.text.util.chars;

/**
 * Character helpers for input filtering.
 */
public class CharUtils {
    /** A CJK unified ideograph. */
    public static boolean isChinese(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

    /** Full-width letters and digits become their ASCII forms; other characters stay. */
    public static char normalize(char c) {
        return c >= '\uFF01' && c <= '\uFF5E' ? (char) (c - 0xFEE0) : c;
    }
}
