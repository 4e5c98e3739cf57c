package com.calvotix.vip.app.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * File helpers for the app's audio folders (TUIKitConstants): creating them, writing and reading
 * audio, copying the bundled sounds out, and naming files.
 */
public class FileUtil {
    private static final String AUTHORITY = "com.calvotix.vip.fileProvider";

    /**
     * Raw resource of each built-in background sound, by its title (see AppUtils.initBackgroundVoice).
     */
    private static final Map<String, String> BACKGROUND_RAW = new HashMap<>();

    static {
        String[][] pairs = {
                {"鼓掌", "voice_clap"}, {"鼓", "voice_drum"}, {"恐怖", "voice_terror"}, {"电影", "voice_movie"},
                {"抢救", "voice_rescue"}, {"射击", "voice_shoot"}, {"开车", "voice_drive"}, {"婴儿", "voice_baby"},
                {"飙车", "voice_drag"}, {"撸猫", "voice_cat"}, {"海边", "voice_seaside"}, {"惊喜", "voice_surprised"},
                {"雨声", "voice_rain"}, {"警笛", "voice_siren"}, {"敲门", "voice_door"}, {"丛林", "voice_jungle"},
                {"节奏", "voice_rhythm"}, {"烟花", "voice_fireworks"}};
        for (String[] pair : pairs) {
            BACKGROUND_RAW.put(pair[0], pair[1]);
        }
    }

    private FileUtil() {
    }

    /**
     * Creates every folder the app writes audio to.
     */
    public static void initPath() {
        String[] dirs = {TUIKitConstants.RECORD_DIR, TUIKitConstants.TEXT_RECORD_DIR,
                TUIKitConstants.TEMPORARY_TEXT_RECORD_DIR, TUIKitConstants.VOICE_SYNTHESIS,
                TUIKitConstants.MEDIA_DIR, TUIKitConstants.BACKGROUND_DIR, TUIKitConstants.MERGE_DIR,
                TUIKitConstants.COLLECTION_DIR, TUIKitConstants.CHANGE_DIR, TUIKitConstants.SENIOR_DIR,
                TUIKitConstants.DOWNLOAD_DIR, TUIKitConstants.AUDIO_VOICE_CHANGE_DIR};
        for (String dir : dirs) {
            File file = new File(dir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
    }

    /**
     * Copies the asset folder assetPath ("" for all assets) with its sub-folders into destDir.
     * Files already there are kept.
     */
    public static void doCopy(Context context, String assetPath, String destDir) {
        AssetManager assets = context.getAssets();
        String[] names;
        try {
            names = assets.list(assetPath);
        } catch (IOException e) {
            return;
        }
        if (names == null) {
            return;
        }
        new File(destDir).mkdirs();
        for (String name : names) {
            String childAsset = TextUtils.isEmpty(assetPath) ? name : assetPath + "/" + name;
            String[] children;
            try {
                children = assets.list(childAsset);
            } catch (IOException e) {
                children = null;
            }
            if (children != null && children.length > 0) {
                doCopy(context, childAsset, destDir + File.separator + name);
                continue;
            }
            File target = new File(destDir, name);
            if (target.exists()) {
                continue;
            }
            try (InputStream in = assets.open(childAsset)) {
                copy(in, target);
            } catch (IOException ignored) {
                // an empty folder or an unreadable entry: nothing to copy, and no partial file is kept
                target.delete();
            }
        }
    }

    /**
     * Copies the built-in background sound with this title into BACKGROUND_DIR, once, and returns
     * its path there. The file is missing when no sound of that title is bundled.
     */
    public static String copyRawResourceToFile(String title) {
        File target = new File(TUIKitConstants.BACKGROUND_DIR, title + ".mp3");
        if (target.exists()) {
            return target.getPath();
        }
        Context context = AppContext.getContext();
        String rawName = BACKGROUND_RAW.get(title);
        int id = rawName == null ? 0 : context.getResources().getIdentifier(rawName, "raw", context.getPackageName());
        if (id != 0) {
            try (InputStream in = context.getResources().openRawResource(id)) {
                copy(in, target);
            } catch (IOException e) {
                target.delete();
            }
        }
        return target.getPath();
    }

    /**
     * Deletes the files directly inside the folder; sub-folders stay.
     */
    public static void deleteFilesInFolder(String folderPath) {
        File[] files = new File(folderPath).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }

    /**
     * Writes the audio bytes to path, creating its folder. Returns the path, or null when there
     * is nothing to write or writing fails.
     */
    public static String saveMp3(String path, byte[] bytes) {
        if (bytes == null || TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return path;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Decodes base64 text into the file at path, creating its folder. Returns false when the text
     * is empty or not base64, or the file cannot be written.
     */
    public static boolean base64ToFile(String base64, String path) {
        if (TextUtils.isEmpty(base64) || TextUtils.isEmpty(path)) {
            return false;
        }
        try {
            return saveMp3(path, Base64.decode(base64, Base64.DEFAULT)) != null;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * The file's bytes as base64 text without line breaks, or null when it cannot be read.
     */
    public static String fileToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int offset = 0;
            int read;
            while (offset < bytes.length && (read = in.read(bytes, offset, bytes.length - offset)) != -1) {
                offset += read;
            }
            return Base64.encodeToString(bytes, 0, offset, Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Extension of the last path segment without the dot ("a/b.mp3" gives "mp3"); "" when there
     * is none. A query or fragment of a URL is ignored.
     */
    public static String getFileExtension(String path) {
        String name = fileName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /**
     * Last path segment without its extension ("a/hi.wav" gives "hi").
     */
    public static String getFileNameWithoutExtension(String path) {
        String name = fileName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    /**
     * Whether the path names a file on this device rather than a web address.
     */
    public static boolean isLocalFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        String lower = path.toLowerCase();
        return !lower.startsWith("http://") && !lower.startsWith("https://");
    }

    /**
     * A content URI for a file of the app, readable by other apps it is shared with.
     */
    public static Uri getUriFromPath(String path) {
        return FileProvider.getUriForFile(AppContext.getContext(), AUTHORITY, new File(path));
    }

    /**
     * A file path for the URI: a file URI or plain path as it is; a content URI is copied into
     * MEDIA_DIR under its display name. Null when the content cannot be read.
     */
    public static String getPathFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        ContentResolver resolver = AppContext.getContext().getContentResolver();
        String name = null;
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // no display name: fall back to the last segment
        }
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        File target = new File(TUIKitConstants.MEDIA_DIR, new File(String.valueOf(name)).getName());
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            copy(in, target);
            return target.getPath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static String fileName(String path) {
        if (path == null) {
            return "";
        }
        int end = path.length();
        int query = path.indexOf('?');
        if (query >= 0) {
            end = query;
        }
        int fragment = path.indexOf('#');
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        String clean = path.substring(0, end);
        return clean.substring(clean.lastIndexOf('/') + 1);
    }

    private static void copy(InputStream in, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
