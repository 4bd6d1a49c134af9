package app.core.logging.zip;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import app.core.logging.zip.model.BaseHandler;
import app.core.logging.zip.model.enums.CompressionMethod;

/**
 * A zip file on disk; each call leaves a complete archive. No password can be given, so an
 * encrypted entry is refused.
 */
public class ZipArchive {
    private final File file;
    private String comment;
    private boolean abortable;

    public ZipArchive(String path) {
        this.file = new File(path);
    }

    public void setAbortable(boolean abortable) {
        this.abortable = abortable;
    }

    public void addFile(File source, BaseHandler parameters) throws IOException {
        if (parameters.isEncrypt()) {
            throw new IOException("encrypted entries need a password");
        }
        Map<String, byte[]> entries = readEntries();
        entries.put(source.getName(), readAll(new FileInputStream(source)));
        write(entries, parameters);
    }

    public void setComment(String comment) throws IOException {
        this.comment = comment;
        write(readEntries(), new BaseHandler());
    }

    private Map<String, byte[]> readEntries() throws IOException {
        Map<String, byte[]> entries = new LinkedHashMap<>();
        if (!file.exists()) {
            return entries;
        }
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(file))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                entries.put(e.getName(), readAll(in));
            }
        }
        return entries;
    }

    private void write(Map<String, byte[]> entries, BaseHandler parameters) throws IOException {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            out.setLevel(parameters.getCompressionLevel().getLevel());
            out.setMethod(parameters.getCompressionMethod() == CompressionMethod.STORE
                    ? ZipOutputStream.STORED : ZipOutputStream.DEFLATED);
            if (comment != null) {
                out.setComment(comment);
            }
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                ZipEntry entry = new ZipEntry(e.getKey());
                if (parameters.getCompressionMethod() == CompressionMethod.STORE) {
                    java.util.zip.CRC32 crc = new java.util.zip.CRC32();
                    crc.update(e.getValue());
                    entry.setSize(e.getValue().length);
                    entry.setCrc(crc.getValue());
                }
                out.putNextEntry(entry);
                out.write(e.getValue());
                out.closeEntry();
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        if (!(in instanceof ZipInputStream)) {
            in.close();
        }
        return buffer.toByteArray();
    }
}
