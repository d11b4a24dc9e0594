/*
 * Encrypts and decrypts UTF-8 text with AES and PKCS5 padding, either in CBC mode with a key and
 * IV or in ECB mode with a key only, and carries the ciphertext as single-line Base64. Every entry
 * point turns its key string, and in CBC its IV string, into UTF-8 bytes and passes them through
 * fillKey and fillIv, so a string of any length is accepted. Both sides of a round trip must use
 * the same strings to get the same bytes. The listed crypto and Base64 errors are logged at info
 * level and returned as null rather than thrown.
 */
package com.vallatix.framework.utils

import android.util.Base64

import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.framework.log.LogUtil

import java.nio.charset.StandardCharsets

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException

/**
 * AES加解密工具
 */
object AESUtil {
    private const val CBCMode: String = "AES/CBC/PKCS5Padding"
    private const val ECBMode: String = "AES/ECB/PKCS5Padding"
    /**
     * Chosen once, when AESUtil is first loaded, by whether the debug environment is active; iv
     * below is picked the same way.
     */
    private var key: String =
        if (VallaTixAppHelper.isDebugEnv()) "YOUR_DEBUG_AES_KEY" else "YOUR_RELEASE_AES_KEY"
    private var iv: String =
        if (VallaTixAppHelper.isDebugEnv()) "YOUR_DEBUG_AES_IV" else "YOUR_RELEASE_AES_IV"

    /**
     * 加密（cbc模式）
     *
     * @param message 需要加密的内容
     */
    fun encryptCBC(message: String): String? {
        return encryptCBC(message, key, iv)
    }

    /**
     * 加密（cbc模式）
     *
     * @param message 需要加密的内容
     * @param key     密钥，长度不符时会被填充或截取
     * @param iv      偏移量，长度不符时会被填充或截取为16位
     */
    fun encryptCBC(message: String, key: String, iv: String): String? {
        try {
            val byteContent = message.toByteArray(StandardCharsets.UTF_8)
            // Example: a 20-byte key becomes 24 bytes, the last 4 of them zero, which selects
            // AES-192; a 16-byte key stays as it is and selects AES-128.
            val enCodeFormat = fillKey(key.toByteArray(StandardCharsets.UTF_8))
            val keySpec = SecretKeySpec(enCodeFormat, "AES")
            // AES in CBC mode needs a 16-byte IV, which fillIv guarantees whatever the string
            // length.
            val ivEncrypt = fillIv(iv.toByteArray(StandardCharsets.UTF_8))
            val ivSpec = IvParameterSpec(ivEncrypt)
            val cipher = Cipher.getInstance(CBCMode)
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
            // PKCS5 padding always adds at least one byte, so the output is the input length
            // rounded up to the next multiple of 16: 5 bytes give 16, and 16 bytes give 32.
            val result = cipher.doFinal(byteContent)
            //加密成功返回加密之后的字符串
            return Base64.encodeToString(result, Base64.NO_WRAP)
        } catch (e: NoSuchAlgorithmException) {
            LogUtil.i("没有这样的算法", e.toString())
        } catch (e: NoSuchPaddingException) {
            LogUtil.i("没有这样的填充", e.toString())
        } catch (e: InvalidKeyException) {
            LogUtil.i("无效的密钥", e.toString())
        } catch (e: InvalidAlgorithmParameterException) {
            LogUtil.i("无效的算法参数", e.toString())
        } catch (e: IllegalBlockSizeException) {
            LogUtil.i("非法块大小", e.toString())
        } catch (e: BadPaddingException) {
            LogUtil.i("不良填充", e.toString())
        }
        // Reached only after one of the caught exceptions; any other exception type propagates to
        // the caller.
        return null
    }

    /**
     * 解密（cbc模式）
     *
     * @param messageBase64 需要解密的base64内容
     * @param key           密钥，长度不符时会被填充或截取
     * @param iv            偏移量，长度不符时会被填充或截取为16位
     */
    fun decryptCBC(messageBase64: String?, key: String, iv: String): String? {
        try {
            // A null input returns null before any work; text that is not valid Base64 throws
            // IllegalArgumentException, which is caught below.
            val contentByte = Base64.decode(messageBase64 ?: return null, Base64.NO_WRAP)
            // The key and IV go through the same UTF-8 and fill steps as in encryptCBC, so the
            // same strings rebuild the same bytes.
            val enCodeFormat = fillKey(key.toByteArray(StandardCharsets.UTF_8))
            val keySpec = SecretKeySpec(enCodeFormat, "AES")
            val ivEncrypt = fillIv(iv.toByteArray(StandardCharsets.UTF_8))
            val ivSpec = IvParameterSpec(ivEncrypt)
            val cipher = Cipher.getInstance(CBCMode)
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
            // Ciphertext whose length is not a multiple of 16 fails here with
            // IllegalBlockSizeException, and a failed padding check gives BadPaddingException.
            val result = cipher.doFinal(contentByte)
            //解密成功返回解密之后的字符串
            return String(result, StandardCharsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            LogUtil.i("无效的Base64内容", e.toString())
        } catch (e: NoSuchAlgorithmException) {
            LogUtil.i("没有这样的算法", e.toString())
        } catch (e: NoSuchPaddingException) {
            LogUtil.i("没有这样的填充", e.toString())
        } catch (e: InvalidKeyException) {
            LogUtil.i("无效的密钥", e.toString())
        } catch (e: InvalidAlgorithmParameterException) {
            LogUtil.i("无效的算法参数", e.toString())
        } catch (e: IllegalBlockSizeException) {
            LogUtil.i("非法块大小", e.toString())
        } catch (e: BadPaddingException) {
            LogUtil.i("不良填充", e.toString())
        }
        return null
    }

    /**
     * 加密（ecb模式）
     *
     * @param message 需要加密的内容
     * @param key     密钥，长度不符时会被填充或截取
     */
    fun encryptECB(message: String, key: String): String? {
        try {
            val byteContent = message.toByteArray(StandardCharsets.UTF_8)
            val enCodeFormat = fillKey(key.toByteArray(StandardCharsets.UTF_8))
            val keySpec = SecretKeySpec(enCodeFormat, "AES")
            val cipher = Cipher.getInstance(ECBMode)
            // ECB takes no IV, so only the key is passed, and InvalidAlgorithmParameterException
            // is not among the caught errors.
            cipher.init(Cipher.ENCRYPT_MODE, keySpec)
            val result = cipher.doFinal(byteContent)
            //加密成功返回加密之后的字符串
            return Base64.encodeToString(result, Base64.NO_WRAP)
        } catch (e: NoSuchAlgorithmException) {
            LogUtil.i("没有这样的算法", e.toString())
        } catch (e: NoSuchPaddingException) {
            LogUtil.i("没有这样的填充", e.toString())
        } catch (e: InvalidKeyException) {
            LogUtil.i("无效的密钥", e.toString())
        } catch (e: IllegalBlockSizeException) {
            LogUtil.i("非法块大小", e.toString())
        } catch (e: BadPaddingException) {
            LogUtil.i("不良填充", e.toString())
        }
        return null
    }

    /**
     * 解密（ecb模式）
     *
     * @param messageBase64 需要解密的base64内容
     * @param key           密钥，长度不符时会被填充或截取
     */
    fun decryptECB(messageBase64: String?, key: String): String? {
        try {
            //先用Base64解码
            val contentByte = Base64.decode(messageBase64 ?: return null, Base64.NO_WRAP)
            val enCodeFormat = fillKey(key.toByteArray(StandardCharsets.UTF_8))
            val keySpec = SecretKeySpec(enCodeFormat, "AES")
            val cipher = Cipher.getInstance(ECBMode)
            cipher.init(Cipher.DECRYPT_MODE, keySpec)
            // The key must match the one given to encryptECB; both sides pass it through fillKey.
            val result = cipher.doFinal(contentByte)
            //解密成功返回解密之后的字符串
            return String(result, StandardCharsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            LogUtil.i("无效的Base64内容", e.toString())
        } catch (e: NoSuchAlgorithmException) {
            LogUtil.i("没有这样的算法", e.toString())
        } catch (e: NoSuchPaddingException) {
            LogUtil.i("没有这样的填充", e.toString())
        } catch (e: InvalidKeyException) {
            LogUtil.i("无效的密钥", e.toString())
        } catch (e: IllegalBlockSizeException) {
            LogUtil.i("非法块大小", e.toString())
        } catch (e: BadPaddingException) {
            LogUtil.i("不良填充", e.toString())
        }
        return null
    }

    /*
     * 填充密钥（key）
     * key只能是16byte、24byte、32byte，所以
     * 长度不足需要填充成16、24、32长度byte[]
     * 长度超过32byte取前32byte
     */
    fun fillKey(keyByte: ByteArray): ByteArray {
        val len = keyByte.size //原始key的长度
        val newLen: Int //定义一个新长度
        //如果原始长度是符合的16byte、24byte、32byte，则无需重新填充key值
        if (len == 16 || len == 24 || len == 32) {
            // The input array itself is returned, so the caller gets no copy in this case.
            return keyByte
        }
        //填充key长度到16、24、32位
        if (len < 16) {
            // Example: a 10-byte key gives 16 bytes, its 10 bytes followed by 6 zero bytes.
            newLen = 16
        } else if (len < 24) {
            newLen = 24
        } else {
            // Every length from 25 up, including those over 32, lands here; a 40-byte key keeps
            // only its first 32 bytes.
            newLen = 32
        }
        //根据新长度创建新的byte数组
        val newKey = ByteArray(newLen)
        //将旧数组中的值复制到新数组中
        System.arraycopy(keyByte, 0, newKey, 0, if (len >= newLen) newLen else len)
        return newKey
    }

    /*
     * 填充辅助参数（iv），该值只能为16byte
     * 长度不足填充成16byte长度
     * 长度超过16byte取前16byte
     */
    fun fillIv(ivByte: ByteArray): ByteArray {
        val len = ivByte.size //原始长度
        val newLen = 16 //新长度
        //如果原始长度是符合的IvParameterSpec需要的16byte则无需重新填充
        if (len == newLen) {
            return ivByte
        }
        //根据新长度创建新的byte数组
        val newIv = ByteArray(newLen)
        //将旧数据复制到新数组中
        System.arraycopy(ivByte, 0, newIv, 0, if (len >= newLen) newLen else len)
        return newIv
    }
}
