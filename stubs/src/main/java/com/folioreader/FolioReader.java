// Stand-in for the e-book reader library's entry point (the library is not available to this
// build): keeps the settings, the book's title/author/cover, the position to start at and the
// listeners, and opens a book file in ReaderActivity.
package com.folioreader;

import android.content.Context;
import android.content.Intent;

import com.folioreader.model.locators.ReadLocator;
import com.folioreader.util.ReadLocatorListener;

import app.util.AppContextHolder;

public class FolioReader {
    public interface OnClosedListener {
        void onFolioReaderClosed();
    }

    private static FolioReader instance;

    Config config = new Config();
    String title;
    String author;
    String coverUrl;
    ReadLocator readLocator;
    ReadLocatorListener readLocatorListener;
    OnClosedListener onClosedListener;

    public static synchronized FolioReader get() {
        if (instance == null) {
            instance = new FolioReader();
        }
        return instance;
    }

    public FolioReader setConfig(Config config, boolean overrideConfig) {
        if (overrideConfig || this.config == null) {
            this.config = config;
        }
        return this;
    }

    public FolioReader setBookInfo(String title, String author, String coverUrl) {
        this.title = title;
        this.author = author;
        this.coverUrl = coverUrl;
        return this;
    }

    public FolioReader setReadLocator(ReadLocator readLocator) {
        this.readLocator = readLocator;
        return this;
    }

    public ReadLocator getReadLocator() {
        return readLocator;
    }

    public FolioReader setReadLocatorListener(ReadLocatorListener readLocatorListener) {
        this.readLocatorListener = readLocatorListener;
        return this;
    }

    public FolioReader setOnClosedListener(OnClosedListener onClosedListener) {
        this.onClosedListener = onClosedListener;
        return this;
    }

    /** Opens the EPUB at path (an absolute file path) on ReaderActivity. */
    public FolioReader openBook(String path) {
        Context context = AppContextHolder.context;
        Intent intent = new Intent(context, ReaderActivity.class);
        intent.putExtra(ReaderActivity.EXTRA_PATH, path);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return this;
    }
}
