/*
 * Hashes a stream's whole contents into a lowercase hex string and closes the stream afterwards.
 */
package com.android.messenger.color.core.utility.extensions

import java.io.InputStream
import java.security.MessageDigest

fun InputStream.getDigest(algorithm: String): String = use { inputStream ->
    val digest = MessageDigest.getInstance(algorithm)
    // Read bytes (in 8KB chunks)
    val buffer = ByteArray(8 * 1024)
    // Feeds chunks until read returns -1. An unknown algorithm throws before reading.
    generateSequence { inputStream.read(buffer).takeIf { it != -1 } }.forEach { bytesRead ->
        digest.update(buffer, 0, bytesRead)
    }
    // Return string (hex)
    digest.digest().joinToString("") { "%02x".format(it) }
}

fun InputStream.toMd5(): String = getDigest("MD5")
