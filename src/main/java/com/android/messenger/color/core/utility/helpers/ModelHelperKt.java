/*
 * Filesystem helpers that count or delete the entries of one directory level and write an HTTP
 * response body to a file. Counting and deleting log a missing path and return instead of
 * throwing. Writing copies the body in 4096-byte chunks and reports success or failure as a
 * boolean rather than throwing.
 */
package com.android.messenger.color.core.utility.helpers;

import android.util.Log;

import java.io.InputStream;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

public final class ModelHelperKt {
    public static final int countFilesInDirectory(String directoryPath) {
        Intrinsics.checkNotNullParameter(directoryPath, "directoryPath");
        File directory = new File(directoryPath);
        if (directory.exists()) {
            boolean isDirectory = directory.isDirectory();
            if (isDirectory) {
                // listFiles counts subdirectories as well as files, and returns null on an I/O
                // error, in which case the method falls through to 0.
                File[] listFiles = directory.listFiles();
                if (listFiles != null) {
                    return listFiles.length;
                }
            } else if (!isDirectory) {
                Log.d("getCountFileStatus", "File not found: " + directoryPath);

            }
        } else {
            Log.d("getCountFileStatus", "File not found: " + directoryPath);
        }

        return 0;
    }

    public static final void deleteFilesInDirectory(String directoryPath) {

        Intrinsics.checkNotNullParameter(directoryPath, "directoryPath");
        File directory = new File(directoryPath);
        if (directory.exists() && directory.isDirectory()) {
            File[] listFiles = directory.listFiles();
            if (listFiles != null) {
                for (File fileToDelete : listFiles) {
                    // Only regular files are removed; subdirectories and their contents stay, and
                    // a failed delete is logged without stopping the loop.
                    if (fileToDelete.isFile()) {
                        try {
                            if (fileToDelete.delete()) {
                                Log.d("deleteFileStatus", "Delete Success: " + fileToDelete.getAbsolutePath());

                            } else {
                                Log.d("deleteFileStatus", "Delete Fail: " + fileToDelete.getAbsolutePath());

                            }
                        } catch (SecurityException e) {
                            // Catching SecurityException per file lets the remaining files still
                            // be tried.
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else {
            Log.d("deleteFileStatus", "File not found: " + directoryPath);

        }
    }

    public static final boolean toFile(ResponseBody body, File file) {
        Intrinsics.checkNotNullParameter(body, "<this>");
        Intrinsics.checkNotNullParameter(file, "file");


        try {
            // An existing file is deleted and recreated empty, so the body never appends to older
            // content.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            InputStream inputStream = body.source().inputStream();
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                byte[] byteArray = new byte[4096];
                while (true) {
                    // read returns -1 only at end of stream; a 10000-byte body is written as 4096,
                    // 4096 and 1808 bytes.
                    int read = inputStream.read(byteArray);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(byteArray, 0, read);
                }
                outputStream.flush();
                try {
                    // closeFinally with a null cause closes the output stream normally, then the
                    // body's input stream is closed; a failure here is logged and returns false.
                    CloseableKt.closeFinally(outputStream, null);
                    inputStream.close();
                    return true;
                } catch (Exception e) {
                    Log.e("save data to file: ", e.toString());
                    body.close();
                    return false;
                }

            } catch (Throwable t) {
                try {
                    throw t;
                } catch (Throwable rethrown) {
                    CloseableKt.closeFinally(outputStream, t);
                    throw rethrown;
                }
            }

        } catch (Exception e) {
            Log.e("save data to file: ", e.toString());
            body.close();
            return false;
        }

    }
}
