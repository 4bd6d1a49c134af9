/*
 * Writes a body through either a character writer or the raw byte stream.
 */
package com.qiyukf.nim.highavailable.model;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

public interface BodyWriter {
    void writeTo(PrintWriter writer, OutputStream outputStream) throws IOException;
}
