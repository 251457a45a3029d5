/*
 * Builds the signature in two steps: first the lowercase 32-character MD5 hex of appId followed by
 * the decimal timestamp (app and 1000 give the text app1000), then an HMAC-SHA1 of that hex text
 * keyed with the secret's UTF-8 bytes, encoded as Base64 without line breaks, which is 28
 * characters for the 20-byte MAC.
 */
package xfyunapi;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The PPT service's request signature: Base64(HmacSHA1(key = secret, md5Hex(appId + timestamp))),
 * the timestamp in whole seconds.
 */
public class SignGenerator {

    public String generateSign(String appId, String secret, long timestamp) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest((appId + timestamp).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : md5) {
                // %02x keeps leading zeros and prints negative bytes as their unsigned value, so
                // 0x0a becomes 0a and the hex always has 32 characters.
                hex.append(String.format("%02x", b));
            }
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] raw = mac.doFinal(hex.toString().getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(raw, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, a null secret included, yields null, which PptApiClient sends as an
            // empty signature header.
            return null;
        }
    }
}
