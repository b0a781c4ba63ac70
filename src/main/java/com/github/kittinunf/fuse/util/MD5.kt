/*
 * Hashes a string's bytes with MD5 into lowercase hex.
 */
package com.github.kittinunf.fuse.util

import java.security.MessageDigest

/**
 * Two hex digits per byte give 32 characters.
 */
fun String.md5(): String = MessageDigest.getInstance("MD5")
    .digest(toByteArray())
    .joinToString(separator = "") { byte -> "%02x".format(byte) }
