// Stand-in for the e-book reader library's reading position (the library is not available to this
// build): which book and how far into it (scroll position and percent read), as JSON for the app's
// progress file.
package com.folioreader.model.locators;

import org.json.JSONException;
import org.json.JSONObject;

public class ReadLocator {
    private final String bookId;
    private final int position;
    private final int percentage;

    public ReadLocator(String bookId, int position, int percentage) {
        this.bookId = bookId;
        this.position = position;
        this.percentage = percentage;
    }

    public String getBookId() {
        return bookId;
    }

    public int getPosition() {
        return position;
    }

    public int getPercentage() {
        return percentage;
    }

    /** Returns null when the text is not a locator written by toJson. */
    public static ReadLocator fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            return new ReadLocator(object.getString("bookId"), object.getInt("position"), object.optInt("percentage"));
        } catch (JSONException e) {
            return null;
        }
    }

    public String toJson() {
        try {
            return new JSONObject().put("bookId", bookId).put("position", position).put("percentage", percentage).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
