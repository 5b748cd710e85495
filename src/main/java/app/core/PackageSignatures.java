/*
 * Computes the SHA-1 digest of a package's signing certificate bytes. It returns null unless the
 * package reports exactly one signature and a digest instance can be obtained. getSha1Signature
 * fetches package info that includes signature data and gets its digest from getMessageDigest,
 * which returns null instead of throwing when the algorithm is unavailable.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class PackageSignatures {
    public static byte[] getSha1Signature(Context context, String packageName) throws PackageManager.NameNotFoundException {
        // 0x40 is PackageManager.GET_SIGNATURES
        PackageInfo packageInfo = PackageManagerHelper.from(context).getPackageInfo(packageName, 0x40);
        Signature[] signatures = packageInfo.signatures;
        // A null array, zero signatures or more than one signature all give null, so a package
        // signed with several certificates gets no digest.
        if(signatures != null && signatures.length == 1) {
            MessageDigest messageDigest = PackageSignatures.getMessageDigest("SHA1");
            if(messageDigest != null) {
                // Only index 0 is hashed, which the length check of 1 makes valid; a SHA-1 result
                // is 20 bytes.
                return messageDigest.digest(packageInfo.signatures[0].toByteArray());
            }
        }
        return null;
    }

    public static MessageDigest getMessageDigest(String algorithm) {
        // Makes two attempts; a NoSuchAlgorithmException on both ends the loop and returns null,
        // so callers must handle a null digest.
        for(int attempt = 0; attempt < 2; ++attempt) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
                if(messageDigest != null) {
                    return messageDigest;
                }
            }
            catch(NoSuchAlgorithmException e) {
            }
        }
        return null;
    }
}
