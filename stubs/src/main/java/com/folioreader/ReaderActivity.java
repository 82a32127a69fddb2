// Stand-in for the e-book reader library's reading screen (the library is not available to this
// build): shows the title, the author and the text of the EPUB given in EXTRA_PATH on one scrolling
// page, starts at the FolioReader's read locator when it belongs to this file, and reports the
// position and the percent read to the read-locator listener when the screen goes away, then tells the closed listener
// and forgets the position and listeners of this opening.
package com.folioreader;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.folioreader.model.locators.ReadLocator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.Enumeration;

public class ReaderActivity extends Activity {
    public static final String EXTRA_PATH = "com.folioreader.PATH";

    private ScrollView scrollView;
    private String bookId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FolioReader reader = FolioReader.get();
        File file = new File(getIntent().getStringExtra(EXTRA_PATH));
        String name = file.getName();
        bookId = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;

        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView heading = new TextView(this);
        heading.setText(reader.title == null ? bookId : reader.title + (reader.author == null || reader.author.isEmpty() ? "" : "\n" + reader.author));
        heading.setTextSize(20f);
        if (reader.config.getThemeColor() != 0) {
            heading.setTextColor(reader.config.getThemeColor());
        }
        TextView text = new TextView(this);
        text.setText(Html.fromHtml(readText(file), Html.FROM_HTML_MODE_LEGACY));
        page.addView(heading);
        page.addView(text);
        scrollView = new ScrollView(this);
        scrollView.addView(page);
        setContentView(scrollView);

        final ReadLocator locator = reader.readLocator;
        if (locator != null && bookId.equals(locator.getBookId())) {
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, locator.getPosition());
                }
            });
        }
    }

    // The HTML chapters of the EPUB (a ZIP file) in stored order; a file that is no ZIP is shown as text.
    private static String readText(File file) {
        StringBuilder html = new StringBuilder();
        try (ZipFile zip = new ZipFile(file)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String entryName = entry.getName().toLowerCase();
                if (entryName.endsWith(".html") || entryName.endsWith(".xhtml") || entryName.endsWith(".htm")) {
                    try (InputStream in = zip.getInputStream(entry)) {
                        html.append(new String(readAll(in), "UTF-8"));
                    }
                }
            }
        } catch (IOException notZip) {
            try (InputStream in = new java.io.FileInputStream(file)) {
                return android.text.TextUtils.htmlEncode(new String(readAll(in), "UTF-8"));
            } catch (IOException e) {
                return "";
            }
        }
        return html.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }

    @Override
    protected void onPause() {
        super.onPause();
        FolioReader reader = FolioReader.get();
        // Percent read: how far the page is scrolled; a page that fits on the screen is read whole.
        int range = scrollView.getChildAt(0).getHeight() - scrollView.getHeight();
        int percentage = range > 0 ? Math.min(100, scrollView.getScrollY() * 100 / range) : 100;
        ReadLocator locator = new ReadLocator(bookId, scrollView.getScrollY(), percentage);
        reader.readLocator = locator;
        if (reader.readLocatorListener != null) {
            reader.readLocatorListener.saveReadLocator(locator);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FolioReader reader = FolioReader.get();
        if (isFinishing()) {
            if (reader.onClosedListener != null) {
                reader.onClosedListener.onFolioReaderClosed();
            }
            // Position and listeners belong to this opening only.
            reader.readLocator = null;
            reader.readLocatorListener = null;
            reader.onClosedListener = null;
        }
    }
}
