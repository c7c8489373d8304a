/*
 * Decrypts a file into another file with the shared key. It reports success as a Boolean, and any
 * failure leaves no output file.
 */
package com.didi.drn.download.pkg.utils

import java.io.File
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Decrypts downloaded bundles: AES/CBC/PKCS5Padding, the file starting with its 16-byte IV. The
 * bundle key is not in the project: it is handed in by whoever holds it; without it, nothing
 * decrypts.
 */
object AesUtils {
    /**
     * Volatile so that a key set on one thread is seen by the IO threads that run decrypt.
     */
    @Volatile
    var key: ByteArray? = null

    fun decrypt(src: File, dst: File): Boolean {
        // With no key set it returns false at once and leaves dst untouched.
        val k = key ?: return false
        return runCatching {
            val data = src.readBytes()
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            // The IV is bytes 0 to 15 and the ciphertext is the rest. A file shorter than 16
            // bytes, a key that is not a valid AES length, or bad padding throws here or in
            // doFinal.
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(k, "AES"), IvParameterSpec(data, 0, 16))
            dst.writeBytes(cipher.doFinal(data, 16, data.size - 16))
            true
        }.getOrElse {
            // Any failure removes a partly written dst before returning false.
            dst.delete()
            false
        }
    }
}
