package com.dalvilia.chate.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The backend's request body encoding: Base64 of DES (ECB, PKCS5) with a key made from the
 * request code.
 */
public class Base64DES {

    public static String encrypt2(String text, String code) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            byte[] key = Arrays.copyOf((code + "northwind").getBytes(StandardCharsets.UTF_8), 8);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DES"));
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
