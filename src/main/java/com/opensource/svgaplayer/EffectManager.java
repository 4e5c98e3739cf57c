/*
 * Caches effect files in the app's private storage. getCacheKey maps a remote address and version
 * to an svga file name in the effect directory, and getVideoCacheKey maps it to an mp4 name in the
 * video directory. The exists checks look those names up. writeCacheFile streams bytes to a file
 * named after the address, then renames it to the key. One shared instance is created lazily
 * through obtain.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class EffectManager {

    private String PRIVATE_DIR = "effect";
    private String VIDEO_DIR = "video";
    private final Context mContext;

    /**
     * The field is volatile so that the double-checked read in obtain sees a fully built instance
     * from any thread.
     */
    private static volatile EffectManager INSTANCE;

    /**
     * Only the first call's context is used. Later calls return the same instance and ignore their
     * argument.
     */
    public static final EffectManager obtain(Context context) {
        if (INSTANCE == null) {
            synchronized (EffectManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new EffectManager(context);
                }
            }
        }
        return INSTANCE;
    }

    protected EffectManager(Context context) {
        // Keeping the application context stops the shared instance from holding on to a
        // shorter-lived context such as an Activity.
        mContext = context.getApplicationContext();
    }

    public String getCacheDir() {
        return privetDir(PRIVATE_DIR);
    }

    public String getVideoCacheDir() {
        return privetDir(VIDEO_DIR);
    }

    public File getCacheFile(String fileKey) {
        File privetDir = new File(getCacheDir());
        return new File(privetDir, fileKey);
    }

    public File getCacheVideoFile(String fileKey) {
        File privetDir = new File(getVideoCacheDir());
        return new File(privetDir, fileKey);
    }

    public String getCacheKey(String resourceUrl, String version) {
        if (resourceUrl == null) {
            return "";
        } else if (resourceUrl.endsWith(".svga")) {
            int startPos = resourceUrl.lastIndexOf("/");
            String effectName = resourceUrl.substring(startPos + 1);
            return String.format("effect_%sx_%s", version, effectName);
        } else if (resourceUrl.contains(".svga")) {
            int startPos = resourceUrl.lastIndexOf("/");
            String effectName = resourceUrl.substring(startPos + 1, resourceUrl.indexOf(".svga"));
            return String.format("effect_%sx_%s.svga", version, effectName);
        } else {
            return String.format("effect_%sx_%s.svga", version, cacheKey(resourceUrl));
        }
    }

    public String getVideoCacheKey(String resourceUrl, String version) {
        if (resourceUrl == null) {
            return "";
        } else if (resourceUrl.endsWith(".mp4")) {
            int startPos = resourceUrl.lastIndexOf("/");
            String effectName = resourceUrl.substring(startPos + 1);
            return String.format("video_%sx_%s", version, effectName);
        } else if (resourceUrl.contains(".mp4")) {
            int startPos = resourceUrl.lastIndexOf("/");
            String effectName = resourceUrl.substring(startPos + 1, resourceUrl.indexOf(".mp4"));
            return String.format("video_%sx_%s.mp4", version, effectName);
        } else {
            return String.format("video_%sx_%s.mp4", version, cacheKey(resourceUrl));
        }
    }

    /**
     * The given text is used as the file name as-is, with no cache key derived.
     */
    public boolean downloadExists(String resourceUrl) {
        File privetDir = new File(getCacheDir(), resourceUrl);
        return privetDir.exists();
    }

    /**
     * The versioned key is derived first, so the same address with a different version counts as
     * not cached.
     */
    public boolean cacheExists(String resourceUrl, String version) {
        String cacheKey = getCacheKey(resourceUrl, version);
        return cacheExists(cacheKey);
    }

    public boolean cacheExists(String cacheKey) {
        File privetDir = new File(getCacheDir(), cacheKey);
        return privetDir.exists();
    }

    /**
     * Computes the MD5 of the UTF-8 bytes and writes two lowercase hex digits per byte, so 16
     * bytes give a 32-character key. Returns an empty string if MD5 is unavailable.
     */
    private String cacheKey(String url) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(url.getBytes(Charset.forName("UTF-8")));
            byte[] digestBytes = messageDigest.digest();
            String cacheKey = "";
            for (byte md5Byte : digestBytes) {
                cacheKey += String.format("%02x", md5Byte);
            }
            return cacheKey;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    private String privetDir(String dirName) {
        // getDir returns a directory in the app's private storage. mkdirs runs only when it is
        // missing, so the returned path is ready to use.
        File docDir = mContext.getDir(dirName, Context.MODE_PRIVATE);
        if (!docDir.exists()) {
            docDir.mkdirs();
        }
        return docDir.getAbsolutePath();
    }

    private boolean startFileSpec(String resourceUrl) {
        return resourceUrl.startsWith("http://") || resourceUrl.startsWith("https://");
    }

    /**
     * Writes the stream to a file named after resourceUrl in the effect directory, then renames it
     * to cacheKey, and returns at once if that file already exists. needClose decides whether
     * inputStream is closed here. Read, write and close errors propagate after the finally block
     * runs.
     */
    public void writeCacheFile(InputStream inputStream, String resourceUrl, String cacheKey, boolean needClose) throws FileNotFoundException, IOException, Exception {
        File mFile = getCacheFile(resourceUrl);
        if (mFile == null || mFile.exists()) {
            return;
        }
        FileOutputStream fileOutputStream = null;
        boolean copied = false;
        try {
            int len;
            // Copies in 2048-byte chunks. The output file is opened only when a read returns data,
            // so an empty stream creates no file and the rename then finds nothing to move.
            byte[] buffer = new byte[0x800];
            for (len = inputStream.read(buffer); len != -1; len = inputStream.read(buffer)) {
                if (fileOutputStream == null) {
                    fileOutputStream = new FileOutputStream(mFile);
                }
                fileOutputStream.write(buffer, 0, len);
            }
            // If a file named cacheKey already exists, rename returns false and the data stays
            // under the first name.
            rename(mFile, cacheKey);
            copied = true;
        } finally {
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
            // A partial copy is removed so a later call can write the file again.
            if (!copied) {
                deleteFile(mFile);
            }
            if (needClose) {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        }
    }

    /**
     * Returns true only if the file exists, newName has a non-whitespace character, newName
     * differs from the current name, no file of that name is in the same folder, and renameTo
     * succeeds.
     */
    public boolean rename(File file, String newName) {
        boolean res = false;
        if (file != null) {
            if (file.exists()) {
                if (!isSpace(newName)) {
                    if (!TextUtils.equals(newName, file.getName())) {
                        File newFile = new File(file.getParent() + File.separator + newName);
                        if (!newFile.exists()) {
                            res = file.renameTo(newFile);
                        }
                    }
                }
            }
        }
        return res;
    }

    /**
     * A missing file counts as deleted and returns true. Null returns false, and so does a
     * directory, which is left in place.
     */
    public boolean deleteFile(File file) {
        boolean isDel = false;
        if (file != null) {
            if (file.exists()) {
                if (file.isFile()) {
                    isDel = file.delete();
                }
            } else {
                isDel = true;
            }
        }
        return isDel;
    }

    /**
     * Returns true for null, an empty string, or a string made only of whitespace such as three
     * spaces, which lets rename reject blank names.
     */
    private boolean isSpace(String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

}
