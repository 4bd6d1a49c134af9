/*
 * Extracts plain text from Word files with Apache POI: the older .doc format through a POIFS file
 * system and HWPFDocument, and .docx through XWPFDocument with XWPFWordExtractor.
 */
package com.dalvilia.chate.utils;

import java.io.FileInputStream;

import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

public class WordUtil {
    /**
     * doc文件的解析
     */
    public static String readWordDoc(String path) {
        // Try-with-resources closes the stream on every path.
        try (FileInputStream is = new FileInputStream(path)) {
            POIFSFileSystem fs = new POIFSFileSystem(is);

            HWPFDocument document = new HWPFDocument(fs);
            String result = document.getText().toString();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return "请检查是否授予了权限 or Word文档依赖包";
        }
    }

    /**
     * docx文件解析
     */
    public static String readWordDocx(String path) {
        try (FileInputStream is = new FileInputStream(path)) {
            XWPFDocument docx = new XWPFDocument(is);
            XWPFWordExtractor extractor = new XWPFWordExtractor(docx);

            return extractor.getText();
        } catch (Exception e) {
            e.printStackTrace();
            return "请检查是否授予了权限 or Word文档依赖包";
        }
    }
}
