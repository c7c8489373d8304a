/*
 * Computes MD5 hex digests of strings or bytes, and decrypts with AES in CFB mode without padding.
 * md5WithCharset and md5 encode text to bytes and pass them to md5Hex, which formats the digest.
 * aesDecrypt converts its hex key and IV to bytes with TrackerUtils.hexToBytes before decrypting.
 * Failures are caught and logged: md5Hex uses Log.e directly, while aesDecrypt goes through
 * SecurityLogger, which writes only when logging is enabled.
 */
package com.didichuxing.tracklib.ninetyonecekxa;

import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密算法的工具类
 */
public class CipherUtils {
    private static final String LOG_TAG = "CipherUtils";

    /**
     * An unknown charset name throws UnsupportedEncodingException, and a null str throws
     * NullPointerException from getBytes. Unlike md5, this method does not return null for empty
     * input; it hashes it.
     */
    public static String md5WithCharset(String str, String charset) throws UnsupportedEncodingException {
        byte[] bytes = str.getBytes(charset);
        return md5Hex(bytes);
    }

    /**
     * 生成md5字符串
     */
    public static String md5(String str) {
        // Null and empty input both return null, so callers must check for null before using the
        // result.
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
        return md5Hex(bytes);
    }

    public static String md5Hex(byte[] source) {
        StringBuilder md5String = new StringBuilder();
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(source);
            byte[] data = digest.digest();
            for (byte aData : data) {
                // Each byte becomes two lowercase hex digits, high nibble first. Masking with 240
                // before the shift drops the sign bits; for example, byte -93: -93 & 240 = 160,
                // shifted right by 4 gives 10, which is 'a', and -93 & 15 = 3 gives '3'. A 16-byte
                // digest therefore yields 32 characters.
                int hexValue = (aData & 240) >> 4;
                md5String.append(Character.forDigit(hexValue, 16));
                hexValue = aData & 15;
                md5String.append(Character.forDigit(hexValue, 16));
            }
        } catch (NoSuchAlgorithmException e) {
            Log.e(LOG_TAG, "no md5 algorithm", e);
        } catch (Exception e) {
            Log.e(LOG_TAG, "fail to encrypt content with md5 algorithm", e);
        }
        // On failure this returns an empty string, not null. A null source also ends here, because
        // MessageDigest.update throws NullPointerException, which the generic catch handles.
        return md5String.toString();
    }

    /**
     * AES/CFB/NoPadding解密
     */
    public static byte[] aesDecrypt(byte[] source, String keyHex, String initialVectorHex) {
        if (null == source || TextUtils.isEmpty(keyHex) || TextUtils.isEmpty(initialVectorHex)) {
            return null;
        }

        Cipher aesCipher = null;
        try {
            // CFB with no padding accepts any source length and returns output of the same length
            // as the input.
            aesCipher = Cipher.getInstance("AES/CFB/NoPadding");
            //通过key的字个数判断是AES-128、AES-192或是AES-256
            SecretKeySpec skeySpec = new SecretKeySpec(TrackerUtils.hexToBytes(keyHex), "AES");
            // 这个IV长度是128bit
            byte[] initialVector = TrackerUtils.hexToBytes(initialVectorHex);
            // The IV must be 32 hex characters (16 bytes); any other length makes init throw
            // InvalidAlgorithmParameterException.
            IvParameterSpec iv = new IvParameterSpec(initialVector);
            aesCipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            // 数据块解密
            return aesCipher.doFinal(source);
        } catch (NoSuchAlgorithmException e) {
            SecurityLogger.errorWithThrowable(LOG_TAG, "[decrypt] no aes algorithm", e);
        } catch (NoSuchPaddingException e) {
            SecurityLogger.errorWithThrowable(LOG_TAG, "[decrypt] no such padding", e);
        } catch (InvalidKeyException e) {
            SecurityLogger.errorWithThrowable(LOG_TAG, "[decrypt] invalid key present", e);
        } catch (InvalidAlgorithmParameterException e) {
            SecurityLogger.errorWithThrowable(LOG_TAG, "[decrypt] invalid algorithm parameter", e);
        } catch (IllegalBlockSizeException e) {
            SecurityLogger.errorWithThrowable(LOG_TAG, "[decrypt] invalid block size", e);
        } catch (BadPaddingException e) {
            SecurityLogger.errorWithThrowable(LOG_TAG, "[decrypt] padding is not supported", e);
        }

        // Every caught failure falls through to here, so a null result can mean either bad
        // arguments or a failed decryption.
        return null;
    }
}
