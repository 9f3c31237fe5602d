/*
 * Hashes a string with SHA-256 over its UTF-8 bytes and returns the digest as 64 lowercase hex
 * characters. It returns an empty string if the algorithm or encoding is unavailable.
 */
package competent.groove.feetport.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Sha256Utils {
    public static String sha256Hex(String strSalt) {
        String strPWSalted = "";

        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] bytPW = md.digest(strSalt.getBytes("UTF-8"));


            StringBuffer sbHex = new StringBuffer();
            for (int i = 0; i < bytPW.length; i++) {
                // Masking with 0xFF stops sign extension, so byte -1 gives "ff" rather than
                // "ffffffff". One-digit values are padded, so 0x0a becomes "0a".
                String strTemp = Integer.toHexString(bytPW[i] & 0xFF);
                if (strTemp.length() == 1)
                    sbHex.append('0');
                sbHex.append(strTemp);
            }
            return sbHex.toString();

        } catch (NoSuchAlgorithmException nsae) {
            nsae.printStackTrace();
        } catch (UnsupportedEncodingException uee) {
            uee.printStackTrace();
        }
        return strPWSalted;
    }
}
