package com.store.businessboomers.store_app_interface.comman.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

/**
 * Where the invoices are written, and opening one in a PDF viewer.
 */
public class FileUtils {

    /** The invoices folder, ending with a separator so a file name can follow. */
    public static String getAppPath(Context context) {
        File dir = new File(context.getFilesDir(), "invoices");
        // The result is ignored because mkdirs also returns false when the folder already exists.
        dir.mkdirs();
        return dir.getPath() + File.separator;
    }

    /** Throws ActivityNotFoundException where no app views PDFs. */
    public static void openFile(Context context, File file) throws IOException {
        if (!file.exists()) {
            throw new IOException(file + " does not exist");
        }
        // The authority must match a FileProvider declared as the package name plus ".invoices",
        // or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".invoices", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        // The read grant lets the viewer open the content URI. NEW_TASK lets a non-activity
        // context start the viewer.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
