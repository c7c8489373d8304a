/*
 * Holds file helpers for the download chain: an MD5 check of a file and a plain delete.
 */
package com.didi.drn.download.pkg.utils

import java.io.File
import java.security.MessageDigest

object FileUtils {
    /** Whether the MD5 of `dir/fileName` is [md5] (hex, any case); false when it can't be read. */
    fun checkMd5(dir: String, fileName: String, md5: String): Boolean = runCatching {
        val digest = MessageDigest.getInstance("MD5")
        File(dir, fileName).inputStream().use { input ->
            val buf = ByteArray(8192)
            while (true) {
                val n = input.read(buf)
                if (n < 0) break
                digest.update(buf, 0, n)
            }
        }
        // Each byte becomes two lowercase hex digits (0x0A gives "0a"), making 32 characters,
        // which are then compared to md5 ignoring case.
        digest.digest().joinToString("") { "%02x".format(it) }.equals(md5, ignoreCase = true)
    }.getOrDefault(false)

    fun deleteFile(path: String): Boolean = File(path).delete()
}
