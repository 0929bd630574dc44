/*
 * A Robolectric shadow for PdfDocument: startPage makes a page bitmap and a Page whose canvas
 * draws into it, finishPage records that bitmap, close does nothing, and writeTo serialises the
 * recorded bitmaps as a PDF. Calls must alternate startPage and finishPage per page, because the
 * two share the current field. pageSizes lets tests read back the MediaBox of each page of a file
 * that writeTo produced.
 */
package com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stand-in for the platform's native PDF writer, which Robolectric lacks: each page is drawn on a
 * bitmap canvas and written as one JPEG image per page of a plain PDF file.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    /**
     * Bitmaps in finish order; writeTo turns each into three PDF objects.
     */
    private final List<Bitmap> pages = new ArrayList<>();
    /**
     * finishPage adds this bitmap and ignores its argument, so a finishPage without a preceding
     * startPage adds the previous page again, or null on the first call.
     */
    private Bitmap current;

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        current = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        // Page has no public constructor, so it is built by reflection; whatever the caller draws
        // on page.getCanvas() lands in current.
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, new Canvas(current)),
                ClassParameter.from(PdfDocument.PageInfo.class, info));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        pages.add(current);
    }

    /**
     * Left empty so that closing before or after writeTo keeps the recorded pages.
     */
    @Implementation
    protected void close() {
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        // Everything is buffered first so that the recorded offsets are byte positions from the
        // start of the file, as the xref table needs.
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        int n = pages.size();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < n; i++) {
            // Object 1 is the catalog and object 2 the page tree; page i takes objects 3+3i
            // (page), 4+3i (image) and 5+3i (content). Two pages give kids "3 0 R 6 0 R ".
            kids.append(3 + 3 * i).append(" 0 R ");
        }
        write(pdf, "%PDF-1.4\n");
        object(pdf, offsets, "<< /Type /Catalog /Pages 2 0 R >>", null);
        object(pdf, offsets, "<< /Type /Pages /Kids [" + kids + "] /Count " + n + " >>", null);
        for (int i = 0; i < n; i++) {
            Bitmap page = pages.get(i);
            int w = page.getWidth();
            int h = page.getHeight();
            int first = 3 + 3 * i;
            object(pdf, offsets, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Resources << /XObject << /Im "
                    + (first + 1) + " 0 R >> >> /Contents " + (first + 2) + " 0 R >>", null);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            page.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            object(pdf, offsets, "<< /Type /XObject /Subtype /Image /Width " + w + " /Height " + h
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length " + jpeg.size() + " >>", jpeg.toByteArray());
            // The cm matrix scales the unit image square to w by h, so the image fills the
            // MediaBox; for 595x842 this is "q 595 0 0 842 0 0 cm /Im Do Q".
            byte[] draw = ("q " + w + " 0 0 " + h + " 0 0 cm /Im Do Q").getBytes(StandardCharsets.US_ASCII);
            object(pdf, offsets, "<< /Length " + draw.length + " >>", draw);
        }
        // startxref must point at the byte where the xref keyword begins.
        int xref = pdf.size();
        // The count includes the free object 0; one page writes five objects, so this gives "0 6"
        // and /Size 6.
        StringBuilder table = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            // Each entry is exactly 20 bytes: a 10-digit offset, a space, a 5-digit generation, a
            // space, "n", a space and a newline.
            table.append(String.format("%010d 00000 n \n", offset));
        }
        table.append("trailer\n<< /Size ").append(offsets.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(pdf, table.toString());
        pdf.writeTo(out);
    }

    /** The page sizes ("width height") of a PDF file that writeTo wrote, in its order. */
    static List<String> pageSizes(File pdf) throws IOException {
        // ISO_8859_1 maps every byte to one char, so the binary JPEG data cannot break decoding.
        // Only boxes with a 0 0 origin match, and the result holds "width height" strings such as
        // "595 842".
        Matcher box = Pattern.compile("/MediaBox \\[0 0 (\\d+ \\d+)\\]")
                .matcher(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1));
        List<String> sizes = new ArrayList<>();
        while (box.find()) {
            sizes.add(box.group(1));
        }
        return sizes;
    }

    private static void object(ByteArrayOutputStream pdf, List<Integer> offsets, String dictionary, byte[] stream) {
        // The offset is taken before the header; the object number is the list size after the add,
        // so objects are numbered in call order, and writeTo must call this method in the order
        // that its references assume.
        offsets.add(pdf.size());
        write(pdf, (offsets.size()) + " 0 obj\n" + dictionary + "\n");
        if (stream != null) {
            write(pdf, "stream\n");
            // Raw image bytes go in unchanged; the /Length passed in the dictionary must equal
            // stream.length.
            pdf.write(stream, 0, stream.length);
            write(pdf, "\nendstream\n");
        }
        write(pdf, "endobj\n");
    }

    private static void write(ByteArrayOutputStream pdf, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        pdf.write(bytes, 0, bytes.length);
    }
}
