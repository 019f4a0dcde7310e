/*
 * Builds an ACTION_VIEW intent for a local file, picking the MIME type and the URI form by API
 * level so another app can open it.
 */
package com.renrenia.kisoframe.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;

public final class FileIntentUtils {

    public static Intent getOpenFileIntent(File file) {
        if (file == null) return null;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        String type;
        // Below API 23 every file is labelled as an APK package; from 23 the type comes from the
        // file extension and may be null when the extension is unknown.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            type = "application/vnd.android.package-archive";
        } else {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getExtension(file));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            //android N上要解决的问题
            Uri data = FileProvider.getUriForFile(ModuleInitializer.getContext(), ModuleInitializer.getContext().getPackageName() + ".fileProvider", file);
            intent.setDataAndType(data, type);
        } else {
            intent.setDataAndType(Uri.fromFile(file), type);
        }
        // NEW_TASK is added on top of the read grant so the intent can be started from a
        // non-activity context.
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

}
