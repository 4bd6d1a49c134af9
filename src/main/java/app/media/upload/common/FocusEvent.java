package app.media.upload.common;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests in lower-case hex, used as the storage key of a file or an URL.
 */
public class FocusEvent {
    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        MessageDigest md5 = md5();
        md5.update(text.getBytes(StandardCharsets.UTF_8));
        return hex(md5.digest());
    }

    public static String encode(InputStream in) throws IOException {
        MessageDigest md5 = md5();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            md5.update(buffer, 0, n);
        }
        return hex(md5.digest());
    }

    private static MessageDigest md5() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
