/*
 * The constructor loads the key from this same file, or makes and stores one on first use. Every
 * put turns its value into text and stores it as Base64 of a random IV followed by the AES-GCM
 * ciphertext. Every get reverses this and parses the text. A missing entry, or one that fails to
 * decode or decrypt, reads as the default.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's SharedPreferences with every value stored AES-encrypted under a key made once per
 * install; the getters read the values back decrypted, or the default when none is stored.
 */
public class SecurePreferences {
    /**
     * The entry holding the key itself, as Base64, in the same file as the values.
     */
    private static final String KEY = "secure_key";
    private final SharedPreferences preferences;
    private final SecretKey key;

    public SecurePreferences(Context context) {
        // The file is named after the package plus "_secure" and is private to the app.
        preferences = context.getSharedPreferences(context.getPackageName() + "_secure", Context.MODE_PRIVATE);
        String stored = preferences.getString(KEY, null);
        // Only on first use: a 128-bit AES key is generated and saved. apply() updates the
        // in-memory preferences at once, so a second instance made right after reads the same key.
        if (stored == null) {
            try {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                generator.init(128);
                stored = Base64.encodeToString(generator.generateKey().getEncoded(), Base64.NO_WRAP);
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
            preferences.edit().putString(KEY, stored).apply();
        }
        // The same key serves encrypt and decrypt for the life of this object.
        key = new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
    }

    public String getString(String name, String defaultValue) {
        String value = decrypt(preferences.getString(name, null));
        return value == null ? defaultValue : value;
    }

    public long getLong(String name, long defaultValue) {
        String value = decrypt(preferences.getString(name, null));
        // A value that decrypts but is not a number, such as one written by putEncryptedString,
        // throws NumberFormatException.
        return value == null ? defaultValue : Long.parseLong(value);
    }

    public float getFloat(String name, float defaultValue) {
        String value = decrypt(preferences.getString(name, null));
        return value == null ? defaultValue : Float.parseFloat(value);
    }

    public boolean getBoolean(String name, boolean defaultValue) {
        String value = decrypt(preferences.getString(name, null));
        // Never throws: anything but "true", in any case, reads as false.
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    /** A null value removes the entry. */
    public void putEncryptedString(String name, String value) {
        // Removing, rather than storing an empty string, lets the getters return their defaults.
        if (value == null) {
            preferences.edit().remove(name).apply();
        } else {
            preferences.edit().putString(name, encrypt(value)).apply();
        }
    }

    public void putEncryptedLong(String name, long value) {
        // Stored as decimal text, so 42 becomes "42" before encryption, and getLong parses it
        // back.
        putEncryptedString(name, String.valueOf(value));
    }

    public void putEncryptedFloat(String name, float value) {
        putEncryptedString(name, String.valueOf(value));
    }

    public void putEncryptedBoolean(String name, boolean value) {
        putEncryptedString(name, String.valueOf(value));
    }

    private String encrypt(String value) {
        try {
            byte[] iv = new byte[12];
            // A fresh IV for every write, so the same value encrypts differently each time.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // 128 is the tag length in bits, which decrypt must match.
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            // The output is the ciphertext, as long as the UTF-8 input, plus a 16-byte tag: "42"
            // gives 18 bytes.
            byte[] sealed = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            // The layout is IV then ciphertext, which decrypt depends on: "42" gives 12 + 18 = 30
            // bytes, or 40 Base64 characters.
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private String decrypt(String stored) {
        if (stored == null) {
            return null;
        }
        try {
            byte[] in = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The first 12 bytes are the IV.
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, in, 0, 12));
            // The remaining bytes are decrypted; a tag that does not match, because of another key
            // or altered data, throws a GeneralSecurityException.
            return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // Covers bad Base64 and input shorter than 12 bytes, which throw
            // IllegalArgumentException.
            return null;
        }
    }
}
