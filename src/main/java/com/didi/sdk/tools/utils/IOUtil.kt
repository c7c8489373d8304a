/*
 * Static Android I/O helpers open content-URI streams, save bytes or streams to files, delete
 * files whose modification time a predicate accepts, copy streams, resolve a URI to a filesystem
 * path and read a file as text. Both byte-array and stream saves go through copy, which moves data
 * in 8192-byte chunks and flushes the output even on failure. Most helpers turn failures into null
 * or false, but copy and getFilePath let their exceptions reach the caller.
 */
package com.didi.sdk.tools.utils

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Reader
import java.io.StringWriter

class IOUtil {
    class Stream {
        companion object {
            @JvmStatic
            fun closeQuietly(s: Closeable?): Closeable? {
                return s.closeQuietly()
            }

            @JvmStatic
            fun getInputStream(context: Context, uri: Uri): InputStream? {
                var inStream: InputStream? = null
                // Only FileNotFoundException is caught, so a URI that cannot be opened yields
                // null, while other exceptions propagate.
                try {
                    inStream = context.contentResolver.openInputStream(uri)
                } catch (e: FileNotFoundException) {
                }
                return inStream
            }
        }
    }

    class File {
        companion object {
            @JvmStatic
            fun save(uri: Uri, data: ByteArray?) {
                // An IOException from opening or writing is printed and swallowed, and use closes
                // the stream even if the write fails.
                try {
                    BufferedOutputStream(FileOutputStream(uri.path)).use { bos ->
                        bos.write(data)
                        bos.flush()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            @JvmStatic
            fun save(`in`: InputStream?, fileName: String?): Boolean {
                // Becomes true only after copy returns, and runCatching absorbs exceptions from
                // opening or copying. The input stream is never closed here, so the caller keeps
                // ownership of it.
                var result = false
                if (`in` != null && fileName != null) {
                    runCatching {
                        FileOutputStream(fileName).use {
                            copy(`in`, it)
                            result = true
                        }
                    }
                }
                return result
            }

            @JvmStatic
            fun save(bytes: ByteArray?, fileName: String?): Boolean {
                // A null array maps to a null stream, so this returns false without creating a
                // file.
                return save(bytes?.let { ByteArrayInputStream(it) }, fileName)
            }

            @JvmStatic
            fun deleteExpired(file: java.io.File?, acceptAction: (time: Long) -> Boolean) {
                if (file != null && file.exists()) {
                    if (file.isDirectory) {
                        val files: Array<java.io.File>? = file.listFiles()
                        if (files != null) {
                            for (file in files) {
                                deleteExpired(file, acceptAction)
                            }
                        }
                    } else {
                        deleteExpiredFile(file, acceptAction)
                    }
                }
            }

            @JvmStatic
            private fun deleteExpiredFile(file: java.io.File, acceptAction: (time: Long) -> Boolean) {
                if (file.exists() && acceptAction(file.lastModified())) {
                    // The delete result is ignored, so a file that cannot be removed is silently
                    // left.
                    file.delete()
                }
            }

        }
    }

    companion object {
        @JvmStatic
        fun copy(`in`: InputStream, out: OutputStream): Int {
            try {
                var size = 0
                val buf = ByteArray(8192)
                var len: Int
                // also stores the read count before the -1 end-of-stream check. For example, a
                // 20000-byte stream is read as 8192, 8192 and 3616 bytes, giving a size of 20000.
                while (`in`.read(buf).also { len = it } != -1) {
                    size += len
                    out.write(buf, 0, len)
                }
                return size
            } finally {
                // Runs even if read or write throws. Neither stream is closed, so both stay owned
                // by the caller.
                out.flush()
            }
        }

        @JvmStatic
        fun getFilePath(context: Context, uri: Uri): String? {
            // Non-file URIs are resolved through a query. The result is the path column (_data) of
            // the first row, or null when the cursor is null or empty.
            return if ("file" == uri.scheme) {
                // File URIs skip the content resolver entirely.
                uri.path
            } else {
                val cursor = context.contentResolver.query(uri, null, null, null, null)
                if (cursor != null) {
                    try {
                        // getColumnIndexOrThrow throws IllegalArgumentException when the result
                        // has no _data column. The finally block still closes the cursor.
                        if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)) else null
                    } finally {
                        cursor.close()
                    }
                } else {
                    null
                }
            }
        }

        @JvmStatic
        fun readAsString(path: String): String? {
            // trim drops surrounding whitespace such as a trailing newline, and any exception,
            // including a missing file, gives null.
            return runCatching { readFully(FileReader(path))?.trim() }.getOrNull()
        }

        private fun readFully(reader: Reader): String? {
            // use closes the reader after reading, even when reading throws.
            reader.use { aReader -> return readFullyNoClose(aReader) }
        }

        private fun readFullyNoClose(reader: Reader): String? {
            val buffer = CharArray(1024)
            val writer = StringWriter()
            var count: Int
            // Reads 1024 characters at a time, and an empty file yields an empty string.
            while (reader.read(buffer).also { count = it } != -1) {
                writer.write(buffer, 0, count)
            }
            return writer.toString()
        }
    }
}
