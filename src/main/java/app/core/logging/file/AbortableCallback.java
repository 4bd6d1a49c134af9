package app.core.logging.file;

import java.io.File;
import java.util.List;

import app.core.logging.file.core.Log;
import app.core.logging.zip.ZipArchive;
import app.core.logging.zip.model.BaseHandler;
import app.core.logging.zip.model.enums.CompressionLevel;
import app.core.logging.zip.model.enums.CompressionMethod;
import app.core.logging.zip.model.enums.EncryptionMethod;

public class AbortableCallback {
    private static final String SCOPE_ALL = "EncodeCompressor";

    public void mixCompressList(List<File> files, String setName, String encryperkey, String namePath) {
        // The parent directory is created so that ZipArchive can write the archive.
        new File(setName).getParentFile().mkdirs();
        BaseHandler parameters = new BaseHandler();
        parameters.setCompressionMethod(CompressionMethod.DEFLATE);
        parameters.setCompressionLevel(CompressionLevel.NORMAL);
        // encryption is only switched on when a key is given
        if (encryperkey != null && !encryperkey.trim().equalsIgnoreCase("")) {
            parameters.setEncrypt(true);
            parameters.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);
        }
        try {
            ZipArchive zipFile = new ZipArchive(setName);
            zipFile.setAbortable(false);

            // Every entry uses the same parameters. Files deleted since the scan are skipped.
            for (File sourceFile : files) {
                if (sourceFile.exists()
                        && (!sourceFile.getName().endsWith(".txt") || sourceFile.exists())) {
                    zipFile.addFile(sourceFile, parameters);
                }
            }

            if (namePath != null && !namePath.trim().equals("")) {
                zipFile.setComment(namePath);
            }
        } catch (Throwable ex) {
            Log.warn(SCOPE_ALL, "mixCompressList exception:", ex);
        }
    }
}
