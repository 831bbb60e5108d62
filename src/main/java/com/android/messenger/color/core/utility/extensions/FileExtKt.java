/*
 * File and bitmap helpers for media handling. They provide fixed lists of dotted extensions by
 * media kind, write bitmaps as full-quality JPEG, and build a map from extension to placeholder
 * icon. They also decode a file into a Bitmap or nine-patch drawable, and copy an asset or a file
 * URI into a target file. Writers and copiers share one pattern: create the target if needed,
 * stream into it, close the output whether or not the write fails, and report failure as false
 * instead of throwing. Readers report failure as null, and several failures are passed to AppLog.
 */
package com.android.messenger.color.core.utility.extensions;



import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.android.messenger.color.core.ui.views.ninepatch.NinePatchBitmapFactory;
import com.android.messenger.color.core.utility.AppLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import androidx.core.net.UriKt;

import app.resources2.DrawableIds;

public final class FileExtKt {
    /**
     * Each extension getter builds a new array per call, so callers may change it freely. Entries
     * are lowercase with a leading dot, and some appear in more than one list, such as ".dng" here
     * and in getRawExtensions.
     */
    public static final String[] getExtensionsSupportingEXIF() {
        return new String[]{".jpg", ".jpeg", ".png", ".webp", ".dng"};
    }

    public static final String[] getVideoExtensions() {
        return new String[]{".mp4", ".mkv", ".webm", ".avi", ".3gp", ".mov", ".m4v", ".3gpp"};
    }

    public static final String[] getAudioExtensions() {
        return new String[]{".mp3", ".wav", ".wma", ".ogg", ".m4a", ".opus", ".flac", ".aac", ".m4b"};
    }

    public static final String[] getRawExtensions() {
        return new String[]{".dng", ".orf", ".nef", ".arw", ".rw2", ".cr2", ".cr3"};
    }

    public static final String[] getPhotoExtensions() {
        return new String[]{".jpg", ".png", ".jpeg", ".bmp", ".webp", ".heic", ".heif", ".apng", ".avif"};
    }

    public static final boolean saveToFile(Bitmap bitmap, File file) {
        Intrinsics.checkNotNullParameter(bitmap, "<this>");
        Intrinsics.checkNotNullParameter(file, "file");
        try {
            if (file.exists()) {
                // An existing file is deleted and recreated before writing; the boolean results of
                // delete and createNewFile are not checked.
                file.delete();
            }
            file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // Quality 100 is the maximum for JPEG, and the format is JPEG whatever the file
                // name says. The boolean from compress is not checked, so true means only that no
                // exception was thrown.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.close();
            } catch (Throwable throwable) {
                // Close the stream, keeping the original failure
                CloseableKt.closeFinally(fileOutputStream, throwable);
                // Rethrown so that the outer catch turns an Exception into false; an Error
                // propagates to the caller.
                throw throwable;
            }
            // The stream was already closed above, and closing a FileOutputStream again has no
            // effect.
            CloseableKt.closeFinally(fileOutputStream, null);
            return true;
        } catch (Exception exception) {
            return false;
        }
    }

    public static final HashMap<String, Drawable> getFilePlaceholderDrawables(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        HashMap<String, Drawable> filePlaceholderDrawables = new HashMap<>();
        // Keys are lowercase extensions without a dot, and several keys share one icon: doc and
        // docx, htm and html, jpg and jpeg, ppt and pptx, xls and xlsx.
        HashMap drawableIds = new HashMap();
        drawableIds.put("aep", Integer.valueOf(DrawableIds.ic_file_aep));
        drawableIds.put("ai", Integer.valueOf(DrawableIds.ic_file_ai));
        drawableIds.put("avi", Integer.valueOf(DrawableIds.ic_file_avi));
        drawableIds.put("css", Integer.valueOf(DrawableIds.ic_file_css));
        drawableIds.put("csv", Integer.valueOf(DrawableIds.ic_file_csv));
        drawableIds.put("dbf", Integer.valueOf(DrawableIds.ic_file_dbf));
        drawableIds.put("doc", Integer.valueOf(DrawableIds.ic_file_doc));
        drawableIds.put("docx", Integer.valueOf(DrawableIds.ic_file_doc));
        drawableIds.put("dwg", Integer.valueOf(DrawableIds.ic_file_dwg));
        drawableIds.put("exe", Integer.valueOf(DrawableIds.ic_file_exe));
        drawableIds.put("fla", Integer.valueOf(DrawableIds.ic_file_fla));
        drawableIds.put("flv", Integer.valueOf(DrawableIds.ic_file_flv));
        drawableIds.put("htm", Integer.valueOf(DrawableIds.ic_file_html));
        drawableIds.put("html", Integer.valueOf(DrawableIds.ic_file_html));
        drawableIds.put("ics", Integer.valueOf(DrawableIds.ic_file_ics));
        drawableIds.put("indd", Integer.valueOf(DrawableIds.ic_file_indd));
        drawableIds.put("iso", Integer.valueOf(DrawableIds.ic_file_iso));
        drawableIds.put("jpg", Integer.valueOf(DrawableIds.ic_file_jpg));
        drawableIds.put("jpeg", Integer.valueOf(DrawableIds.ic_file_jpg));
        drawableIds.put("js", Integer.valueOf(DrawableIds.ic_file_js));
        drawableIds.put("json", Integer.valueOf(DrawableIds.ic_file_json));
        drawableIds.put("m4a", Integer.valueOf(DrawableIds.ic_file_m4a));
        drawableIds.put("mp3", Integer.valueOf(DrawableIds.ic_file_mp3));
        drawableIds.put("mp4", Integer.valueOf(DrawableIds.ic_file_mp4));
        drawableIds.put("ogg", Integer.valueOf(DrawableIds.ic_file_ogg));
        drawableIds.put("pdf", Integer.valueOf(DrawableIds.ic_file_pdf));
        drawableIds.put("plproj", Integer.valueOf(DrawableIds.ic_file_plproj));
        drawableIds.put("ppt", Integer.valueOf(DrawableIds.ic_file_ppt));
        drawableIds.put("pptx", Integer.valueOf(DrawableIds.ic_file_ppt));
        drawableIds.put("prproj", Integer.valueOf(DrawableIds.ic_file_prproj));
        drawableIds.put("psd", Integer.valueOf(DrawableIds.ic_file_psd));
        drawableIds.put("rtf", Integer.valueOf(DrawableIds.ic_file_rtf));
        drawableIds.put("sesx", Integer.valueOf(DrawableIds.ic_file_sesx));
        drawableIds.put("sql", Integer.valueOf(DrawableIds.ic_file_sql));
        drawableIds.put("svg", Integer.valueOf(DrawableIds.ic_file_svg));
        drawableIds.put("txt", Integer.valueOf(DrawableIds.ic_file_txt));
        drawableIds.put("vcf", Integer.valueOf(DrawableIds.ic_file_vcf));
        drawableIds.put("wav", Integer.valueOf(DrawableIds.ic_file_wav));
        drawableIds.put("wmv", Integer.valueOf(DrawableIds.ic_file_wmv));
        drawableIds.put("xls", Integer.valueOf(DrawableIds.ic_file_xls));
        drawableIds.put("xlsx", Integer.valueOf(DrawableIds.ic_file_xls));
        drawableIds.put("xml", Integer.valueOf(DrawableIds.ic_file_xml));
        drawableIds.put("zip", Integer.valueOf(DrawableIds.ic_file_zip));
        for (Map.Entry drawableId : (Set<Map.Entry>) drawableIds.entrySet()) {
            String key = (String) drawableId.getKey();
            // Each drawable is loaded now rather than on lookup, so every call resolves all icons;
            // checkNotNull throws if a resource id yields no drawable.
            Drawable fileDrawable = ContextCompat.getDrawable(context, ((Number) drawableId.getValue()).intValue());
            Intrinsics.checkNotNull(fileDrawable);
            filePlaceholderDrawables.put(key, fileDrawable);
        }
        // A new map is returned per call. Lookups need the extension lowercased and without its
        // dot, and an unknown extension gives null from get.
        return filePlaceholderDrawables;
    }

    public static final Bitmap imageToBitmap(File file) {
        Bitmap bitmap;
        Intrinsics.checkNotNullParameter(file, "<this>");
        try {
            // A missing file gives null without opening a stream.
            if (!file.exists()) {
                bitmap = null;
                AppLog.INSTANCE.e("imageToBitmap not exit file");
            } else {
                FileInputStream inputStream = new FileInputStream(file);
                try {
                    // decodeStream returns null for data it cannot decode, so a null result can
                    // also mean an unreadable image, not only a missing file or an error.
                    bitmap = BitmapFactory.decodeStream(inputStream);
                } finally {
                    inputStream.close();
                }
            }
        } catch (Exception e) {
            bitmap = null;
            AppLog.INSTANCE.e("imageToBitmap: ", e);
        }
        return bitmap;
    }

    public static final NinePatchDrawable toNinePatchDrawable(File file, Context context) {
        NinePatchDrawable ninePatchDrawable = null;
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            if (file.exists()) {
                // Null is returned for a missing file and for any exception from
                // NinePatchBitmapFactory.
                ninePatchDrawable = NinePatchBitmapFactory.createNinePatchFile(context, file);
            }
        } catch (Exception exception) {
            AppLog.INSTANCE.e("fileToNinePatchDrawable: ", exception);
        }
        return ninePatchDrawable;
    }

    public static final boolean saveImage(File file, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        try {
            // Unlike saveToFile, an existing file is kept, but FileOutputStream truncates it, so
            // the result is the same full overwrite.
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.close();
            } catch (Throwable throwable) {
                // Close the stream, keeping the original failure
                CloseableKt.closeFinally(fileOutputStream, throwable);
                throw throwable;
            }
            CloseableKt.closeFinally(fileOutputStream, null);
            return true;
        } catch (Exception exception) {
            return false;
        }
    }

    private static final void copyFile(InputStream input, OutputStream output) throws IOException {
        // Copies in 1024-byte chunks until read returns -1, so a 2500-byte input is written as
        // 1024, 1024 and 452 bytes. Neither stream is closed here.
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    /** Copies the input into file. The output is closed before the input, on failure too. */
    private static void copyToFile(InputStream is, File file) throws IOException {
        try {
            OutputStream os = new FileOutputStream(file);
            try {
                copyFile(is, os);
                os.close();
            } catch (Throwable throwable) {
                // Close the stream, keeping the original failure
                CloseableKt.closeFinally(os, throwable);
                throw throwable;
            }
            CloseableKt.closeFinally(os, null);
        } finally {
            // The input is closed here in every case, so callers hand over ownership of it and
            // must not reuse it.
            is.close();
        }
    }

    public static final boolean copyFromAsset(File file, Context context, String filePath) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        try {
            if (!file.exists()) {
                // The target is created before the asset is opened, so a missing asset path still
                // leaves an empty file behind while the method returns false.
                file.createNewFile();
            }
            AssetManager assets = context.getAssets();
            Intrinsics.checkNotNullExpressionValue(assets, "getAssets(...)");
            // filePath is relative to the app's assets directory; a missing asset throws here and
            // is caught below.
            InputStream is = assets.open(filePath);
            Intrinsics.checkNotNullExpressionValue(is, "open(...)");
            copyToFile(is, file);
            return true;
        } catch (Exception exception) {
            AppLog.INSTANCE.e("Copy from assets: ", exception);
            return false;
        }
    }

    public static final boolean copyFromFile(File file, String filePath) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            // filePath must be a file: URI, because UriKt.toFile throws IllegalArgumentException
            // for other schemes, which the catch turns into false.
            Uri uri = Uri.parse(filePath);
            Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
            File from = UriKt.toFile(uri);

            // A missing source returns false without logging, after the target file has already
            // been created.
            if (!from.exists()) {
                return false;
            }

            // Ownership of this stream passes to copyToFile, which closes it.
            InputStream is = new FileInputStream(from);
            copyToFile(is, file);
            return true;
        } catch (Exception exception) {
            AppLog.INSTANCE.e("Copy from assets: ", exception);
            return false;
        }
    }
}
