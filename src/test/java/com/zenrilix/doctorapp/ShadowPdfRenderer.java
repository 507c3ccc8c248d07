/*
 * Gives Robolectric a Java body for PdfRenderer and its pages, so screens that show PDFs can run
 * on a JVM. The constructor reads the whole descriptor once and keeps the page count and one page
 * size in fields. openPage builds a real Page and copies that size and the index into the page's
 * shadow, whose getters return them. Every page therefore has the same size, and close and render
 * do nothing.
 */
package com.zenrilix.doctorapp;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The host's part of the platform PDF renderer: on a device the renderer is native (pdfium), which a JVM host has
 * none of. Here a document's pages and page size are read from its text (/Type/Page objects, the first /MediaBox);
 * pages render blank.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {

    /**
     * The renderer this shadow belongs to; openPage hands it to each Page it builds.
     */
    @RealObject
    private PdfRenderer realRenderer;
    private int pageCount;
    private int width;
    private int height;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        // ISO-8859-1 maps each byte to one char, so binary streams inside the file can't fail
        // decoding and the ASCII keywords stay matchable.
        String pdf = new String(new FileInputStream(input.getFileDescriptor()).readAllBytes(), StandardCharsets.ISO_8859_1);
        if (!pdf.startsWith("%PDF")) throw new IOException("not a PDF");
        // The negative lookahead skips /Type/Pages tree nodes, so only leaf pages count: a file
        // with one /Pages and three /Page objects gives 3.
        Matcher page = Pattern.compile("/Type\\s*/Page(?!s)").matcher(pdf);
        while (page.find()) pageCount++;
        // Only a box that starts at 0 0 with integer corners is read, and only the first one. For
        // /MediaBox [0 0 595 842] the pages are 595 wide and 842 high; with no match the fallback
        // 612 x 792 is used.
        Matcher box = Pattern.compile("/MediaBox\\s*\\[\\s*0 0 (\\d+) (\\d+)").matcher(pdf);
        boolean sized = box.find();
        width = sized ? Integer.parseInt(box.group(1)) : 612;
        height = sized ? Integer.parseInt(box.group(2)) : 792;
    }

    @Implementation
    protected int getPageCount() {
        return pageCount;
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // Valid indexes run from 0 to pageCount - 1, so a file with no page object matched refuses
        // every index.
        if (index < 0 || index >= pageCount) throw new IllegalArgumentException("Invalid page index");
        // The Page constructor is not accessible from here, so it is called through reflection.
        // Robolectric routes it to ShadowPage's empty constructor, which is why the size and index
        // are set afterwards on the extracted shadow.
        PdfRenderer.Page page = ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
        ShadowPage shadow = Shadow.extract(page);
        shadow.width = width;
        shadow.height = height;
        shadow.index = index;
        return page;
    }

    @Implementation
    protected void close() {
    }

    /** A page of the document: its size; it renders blank. */
    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private int width;
        private int height;
        private int index;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
        }

        @Implementation
        protected int getIndex() {
            return index;
        }

        @Implementation
        protected int getWidth() {
            return width;
        }

        @Implementation
        protected int getHeight() {
            return height;
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        }

        @Implementation
        protected void close() {
        }
    }
}
