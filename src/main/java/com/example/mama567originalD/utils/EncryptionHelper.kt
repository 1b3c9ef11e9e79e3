/*
 * Produces one Base64 token that carries its own IV. To reverse it, derive the same PBKDF2 key
 * from the password and salt, take the first 16 bytes as the IV and decrypt the rest. The object
 * holds no state, and each call derives its key again.
 */
package com.example.mama567originalD.utils

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

object EncryptionHelper {

    /**
     * AES/CBC/PKCS5Padding with a key derived from password and salt by PBKDF2 (HmacSHA256,
     * 65536 rounds, 256 bits). The random 16-byte IV comes before the cipher text; the whole
     * is returned as Base64 text.
     */
    fun encryptString(value: String, password: String, salt: String): String {
        val keySpec = PBEKeySpec(
            password.toCharArray(),
            salt.toByteArray(StandardCharsets.UTF_8),
            65536,
            256
        )
        val keyBytes = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            .generateSecret(keySpec).encoded

        val iv = ByteArray(16)
        // Because the IV is fresh on every call, the same value, password and salt encrypt to a
        // different token each time.
        SecureRandom().nextBytes(iv)

        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(keyBytes, "AES"), IvParameterSpec(iv))
        val encrypted = cipher.doFinal(value.toByteArray(StandardCharsets.UTF_8))

        // NO_WRAP keeps the token free of line breaks, so it is one unbroken string.
        return Base64.encodeToString(iv + encrypted, Base64.NO_WRAP)
    }
}
