/*
 * Encrypts and decrypts strings with RSA under PKCS#1 v1.5 padding, passing keys and ciphertext
 * around as Base64. encrypt takes a key from PrivateKeyCache and normalizes it to a bare Base64
 * body. It then parses that body as an X.509 public key and returns Base64 ciphertext.
 * decryptByPrivateKey stands apart and takes a Base64 PKCS#8 key from its caller.
 */
package cn.com.eldaria.hotbit.util;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtils {

    /**
     * The input is Base64 of a PEM-style text. Decoding it, removing the header and footer lines,
     * and dropping all CR, LF and tab characters leaves the inner Base64 body, which
     * parsePublicKey decodes a second time. The decoded bytes are read with the platform default
     * charset.
     */
    public static String normalizePublicKey(String key) {
        byte[] decode = Base64.decode(key, Base64.DEFAULT);
        String utf8 = new String(decode);

        String replace = utf8
                .replace("-----BEGIN RSA PUBLIC KEY-----", "")
                .replace("-----END RSA PUBLIC KEY-----", "")
                .replace("\r", "")
                .replace("\n", "")
                .replace("\t", "");
        return replace.trim();
    }

    public static String decryptByPrivateKey(String content, String key) throws Exception {
        // The ciphertext is Base64 text and the key is Base64 of PKCS#8 DER bytes. The plaintext
        // bytes become a String with the platform default charset, so the sender's encoding must
        // match it.
        byte[] decode = Base64.decode(content.getBytes("UTF-8"), Base64.DEFAULT);
        byte[] orginalKeyBytes = Base64.decode(key, Base64.DEFAULT);

        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PKCS8EncodedKeySpec privateKeySpec = new PKCS8EncodedKeySpec(orginalKeyBytes);
        PrivateKey privateKey = keyFactory.generatePrivate(privateKeySpec);


        // The padding must match the one used to make the ciphertext; doFinal throws on a mismatch
        // or on the wrong key.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");

        cipher.init(Cipher.DECRYPT_MODE, privateKey);

        byte[] orginal = cipher.doFinal(decode);
        String sourceString = new String(orginal);
        return sourceString;
    }

    public static String encrypt(String content) {
        // Empty or null input yields an empty string before any key is read.
        if (TextUtils.isEmpty(content)) return "";

        String keyStr = PrivateKeyCache.getKey();
        keyStr = normalizePublicKey(keyStr);
        if (TextUtils.isEmpty(keyStr)) {
            // 缺少公钥时返回原文
            return content;
        }
        return encryptWithKey(content, keyStr);
    }

    private static String encryptWithKey(String content, String keyStr) {
        if (TextUtils.isEmpty(content)) return "";

        try {
            PublicKey publicKey = parsePublicKey(keyStr);
            // PKCS#1 v1.5 limits one block to the key size minus 11 bytes; for example, a 2048-bit
            // key takes at most 245 UTF-8 bytes, and longer input makes doFinal throw.
            content = rsaEncrypt(content.getBytes(Charset.forName("UTF-8")), publicKey);
        } catch (Exception e) {
            Log.d("Hotbit", "加密报错，几乎不可能");
        }
        return content;
    }

    private static PublicKey parsePublicKey(String keyStr) throws Exception {
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decode(keyStr, Base64.DEFAULT));
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(keySpec);
    }

    private static String rsaEncrypt(byte[] bytes, PublicKey publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] result = cipher.doFinal(bytes);

        // Base64.DEFAULT inserts line breaks every 76 characters and ends with a newline, so
        // callers get multi-line text.
        return Base64.encodeToString(result, Base64.DEFAULT);
    }


}
