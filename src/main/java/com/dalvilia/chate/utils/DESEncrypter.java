package com.dalvilia.chate.utils;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES (ECB, PKCS5) of the user profile file; the key is the first 8 bytes of the given key.
 */
public class DESEncrypter {

    public static byte[] desEncrypt(byte[] data, byte[] key) {
        return des(Cipher.ENCRYPT_MODE, data, key);
    }

    public static byte[] desDecrypt(byte[] data, byte[] key) {
        return des(Cipher.DECRYPT_MODE, data, key);
    }

    private static byte[] des(int mode, byte[] data, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(Arrays.copyOf(key, 8), "DES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException("DES failed", e);
        }
    }
}
