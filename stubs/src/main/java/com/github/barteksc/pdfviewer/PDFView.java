// Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc.pdfviewer, native, not served here): pages drawn with Android's PdfRenderer.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The pages of a PDF file one under another, each with its number ("1 / 3") below it. Where
 * PdfRenderer cannot run (no native renderer), the pages are counted from the file's page objects
 * and shown blank.
 */
public class PDFView extends ScrollView {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)");

    private final LinearLayout pages;
    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    /** Closes the renderer and drops the pages. */
    public void recycle() {
        pages.removeAllViews();
        pageCount = 0;
        try {
            if (renderer != null) renderer.close();
            if (descriptor != null) descriptor.close();
        } catch (Throwable ignored) {
        }
        renderer = null;
        descriptor = null;
    }

    private void show(File file) {
        recycle();
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        try {
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
            pageCount = renderer.getPageCount();
            if (pageCount == 0) throw new IOException("renderer found no pages");
            for (int i = 0; i < pageCount; i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    addPage(bitmap, i);
                }
            }
        } catch (Throwable cannotRender) {
            // On any failure, this stub falls back to blank pages counted from the file's raw
            // bytes. The library instead reports the failure through the Configurator's error
            // listener.
            recycle();
            pageCount = countPages(file);
            for (int i = 0; i < pageCount; i++) {
                Bitmap blank = Bitmap.createBitmap(width, width * 297 / 210, Bitmap.Config.RGB_565);
                blank.eraseColor(Color.WHITE);
                addPage(blank, i);
            }
        }
    }

    private void addPage(Bitmap bitmap, int index) {
        ImageView image = new ImageView(getContext());
        image.setAdjustViewBounds(true);
        image.setImageBitmap(bitmap);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int margin = (int) (8 * getResources().getDisplayMetrics().density);
        params.setMargins(margin, margin, margin, 0);
        pages.addView(image, params);
        TextView number = new TextView(getContext());
        number.setGravity(Gravity.CENTER);
        number.setTextColor(Color.GRAY);
        number.setText((index + 1) + " / " + pageCount);
        pages.addView(number);
    }

    private static int countPages(File file) {
        try {
            Matcher matcher = PAGE.matcher(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1));
            int count = 0;
            while (matcher.find()) count++;
            return count;
        } catch (IOException e) {
            return 0;
        }
    }

    public class Configurator {
        private final File file;

        Configurator(File file) {
            this.file = file;
        }

        public void load() {
            // Renders every page right away, on the calling thread, before returning.
            // AndroidPdfViewer instead decodes the file in the background and draws pages as they
            // scroll into view.
            show(file);
        }
    }
}
