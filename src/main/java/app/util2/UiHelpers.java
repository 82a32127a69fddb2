/*
 * Static helpers with no shared state. They build text through StringBuilder or concatenation,
 * attach LinearLayoutManagers to RecyclerViews, inflate data-binding layouts, set label and toast
 * text from string resources, style dialog windows, start Glide image requests and obtain
 * ApiService instances from ApiServiceFactory. Methods that take a StringBuilder append to the
 * caller's builder in place, so any text it already holds stays at the front of the result.
 * Several methods accept parameters they never read, and those parameters do not change the
 * result.
 */
package app.util2;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.util.DimensionUtilsKt;
import app.util.UrlHelper;
import app.network.api.ApiService;
import app.network.api.ApiServiceFactory;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;

import org.xmlpull.v1.XmlPullParser;

import rs.laguna.edenbooks.model.network_models.AuthorResponseModel;
import rs.laguna.edenbooks.model.network_models.BasicAuthInterceptor;
import rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent;
import rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent;
import rs.laguna.edenbooks.ui.view.profile.ProfileOptionsActivity;

public class UiHelpers {

    /**
     * number is appended as decimal text: ("a", 7, "b") gives "a7b".
     */
    public static StringBuilder buildStringBuilder(String prefix, int number, String suffix) {
        // A new builder is returned rather than a String, so callers can keep appending to it.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(prefix)
                .append(number)
                .append(suffix);
        return stringBuilder;
    }

    /**
     * The returned list is new and empty. It is not attached to the RecyclerView or to any
     * adapter.
     */
    public static ArrayList setLayoutManagerList(RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        return new ArrayList<>();
    }

    /**
     * Mutates the caller's builder and returns nothing. A null prefix or suffix is written as
     * "null".
     */
    public static void appendCharSequence(StringBuilder stringBuilder, String prefix, char character, String suffix) {
        stringBuilder
                .append(prefix)
                .append(character)
                .append(suffix);
    }

/**
 * Maps value linearly in float arithmetic: (5, 1, 2, 10) gives (5 - 1) * 2 + 10 = 18.
 */
public static float scaleValue(float value, float min, float scale, float offset) {
    return (value - min) * scale + offset;
}

    public static void appendFourStrings(
            StringBuilder stringBuilder,
            String first,
            String second,
            String third,
            String fourth){
        // Appends in argument order. Any null string is written as "null".
        stringBuilder
                .append(first)
                .append(second)
                .append(third)
                .append(fourth);
    }

    public static String joinWithNumbers(int capacity, String text, int number) {
        // StringBuilder(int) only sets the initial capacity, so capacity never appears in the
        // result: joinWithNumbers(16, "x", 3) returns "x3".
        return new StringBuilder(capacity)
                .append(text)
                .append(number)
                .toString();
    }

    public static String appendFormatted(
            String format,
            Object[] args,
            StringBuilder stringBuilder,
            String suffix) {

        // Formatting the string with the provided args
        String formattedString = String.format(format, args);

        // Appending formatted string and additional information to StringBuilder
        stringBuilder.append(formattedString);
        stringBuilder.append(suffix);

        // Includes any earlier builder contents. An empty builder with ("%d items", {3}, "!")
        // gives "3 items!".
        return stringBuilder.toString();
    }

    public static ViewDataBinding inflateBinding(
            ViewGroup parent,
            int layoutResId,
            ViewGroup root,
            boolean attachToRoot,
            String ignoredTag) {
        // The inflater takes its context from parent. root and attachToRoot are passed
        // through unchanged, and ignoredTag does not affect the result.
        ViewDataBinding binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        layoutResId,
                        root,
                        attachToRoot);
        return binding;
    }

    public static String appendParserPosition(
            XmlPullParser parser,
            StringBuilder builder,
            String suffix) {
        // The description reflects wherever the parser currently stands, so the output depends on
        // when this is called during parsing.
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static void setTitleLabelText(TitleLabelComponent label, String ignoredText, ProfileOptionsActivity activity, int titleResId) {

        // titleResId is a string resource id resolved through the activity. ignoredText does not
        // affect the label.
        String title = activity.getString(titleResId);
        label.setText(title);
    }

    public static void showToastFromResource(
            Application resources,
            int messageResId,
            Application context,
            int duration) {
        String message = resources.getString(messageResId);
        // The text is resolved from resources, while context hosts the toast.
        Toast toast = Toast.makeText(context, message, duration);
        // The toast is shown at once and is not returned, so callers cannot cancel it.
        toast.show();
    }

    public static void logClassName(Class type, StringBuilder stringBuilder, String suffix) {

        // getName gives the binary name, so a nested class appears as Outer$Inner.
        stringBuilder.append(type.getName());
        stringBuilder.append(suffix);
    }

    public static String appendTwoStrings(
            StringBuilder builder, String first, String second) {
        // The returned string covers the whole builder, not only the two appended parts.
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static void logAppendedMessage(StringBuilder builder, String first, String second, String third, String tag) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        // tag is the log tag, not part of the message. The builder keeps the appended
        // text after the call.
        Log.w(tag, builder.toString());
    }

    /**
     * textResId is resolved through the activity. ignoredText plays no part.
     */
    public static void setContentLabelText(ContentLabelComponent label ,String ignoredText , ProfileOptionsActivity activity , int textResId) {
        label.setText(activity.getString(textResId));
    }

    public static int lengthPlusInt(String text, int number) {
        // String.valueOf turns a null text into "null", so ("abc", 2) gives 5 and (null, 2)
        // gives 6.
        return String.valueOf(text).length() + number;
    }

    public static String appendClassName(Class type, StringBuilder stringBuilder, String suffix) {
        // Returns everything in the builder, including text appended before this call.
        stringBuilder.append(type.getName()).append(suffix);
        return stringBuilder.toString();
    }

    public static RequestBuilder<Drawable> loadDrawableInto(View view, String ignoredTag, Drawable drawable) {
        // Glide starts no load until the returned builder is given a target with into().
        return Glide.with(view.getContext())  // Request manager for the view's context
                .load(drawable); // Load the drawable
    }

    /**
     * Background goes on backgroundWindow and gravity on window. These two may be the same
     * window or different ones.
     */
    public static void applyWindowStyle(int backgroundColor, Window backgroundWindow, Window window, int gravity, WindowManager.LayoutParams params) {
        backgroundWindow.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        window.setGravity(gravity);
        // Gravity is set before copyFrom so that the copied attributes already include it.
        // params is overwritten in place.
        params.copyFrom(window.getAttributes());
    }

    public static String appendThreeStrings(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String concatStringObject(String text, Object value) {
        // A null value or text is written as "null".
        return text + value;
    }

    public static String concatThreeStrings(String first, String second, String third) {
        // Each null part is written as "null", so (null, "a", null) gives "nullanulla".
        return first + second + third;
    }

    /**
     * Only view and dp affect the result, and the two strings are ignored.
     */
    public static int dipToPixels(View view, String ignoredTag, String ignoredText, float dp) {
        return DimensionUtilsKt.dpToPx(view.getContext(), dp);
    }

    public static String concatStringUri(String text, Uri uri) {
        // The Uri is written through its toString, and a null uri is written as "null".
        return text + uri;
    }

    public static void appendThreeStringsVoid(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    public static ApiService createDefaultRequest(BasicAuthInterceptor interceptor, boolean withLang, int defaults) {
        // Only the bit with value 2 is tested. With defaults 2 and withLang false the flag is
        // true, and with defaults 0 and withLang false it is false.
        return ApiServiceFactory.createApiService(interceptor, (defaults & 2) != 0 || withLang);
    }

    public static ApiService createDefaultRequest(BasicAuthInterceptor interceptor) {
        // Uses the factory's one-argument path, so no language flag is passed.
        return ApiServiceFactory.createApiService(interceptor);
    }

    public static String concatStringFragment(String prefix, Fragment fragment, String suffix) {
        // The fragment is written through its toString.
        return prefix + fragment + suffix;
    }

    public static String appendAuthorName(AuthorResponseModel author, StringBuilder builder) {
        // A null author throws NullPointerException before anything is appended. A null name is
        // written as "null".
        builder.append(author.getName());
        return builder.toString();
    }

    public static StringBuilder newBuilderFromChar(char character) {
        // Starts a fresh builder holding the single character.
        return new StringBuilder().append(character);
    }

    /**
     * Bit 2 of defaults stands for "withLang left at its default", which is true.
     */
    public static ApiService createRequestWithFlag(boolean value, MutableLiveData<Boolean> loading, BasicAuthInterceptor interceptor, boolean withLang, int defaults) {
        // loading receives the boxed flag before the service is created, so it is set even if
        // creation fails.
        loading.setValue(Boolean.valueOf(value));
        // The same bit-2 test as createDefaultRequest decides the flag passed to the factory.
        return ApiServiceFactory.createApiService(interceptor, (defaults & 2) != 0 || withLang);
    }

    public static ApiService createRequestWithFlag(boolean value, MutableLiveData<Boolean> loading) {
        // Passes a null interceptor with withLang true and defaults 2, so the flag reaching the
        // factory is true.
        return createRequestWithFlag(value, loading, null, true, 2);
    }

    public static void logFragment(StringBuilder stringBuilder, Fragment fragment, String tag) {
        // The fragment's toString is added to the builder, which keeps the text after logging.
        stringBuilder.append(fragment);
        Log.d(tag, stringBuilder.toString());
    }

    public static String concatMixedParts(String first, int firstNumber, String second, int secondNumber, String third) {
        // Concatenation runs left to right from a String, so the numbers are not summed: ("a", 1,
        // "b", 2, "c") gives "a1b2c".
        return first + firstNumber + second + secondNumber + third;
    }

    public static StringBuilder newBuilderFromString(String text) {
        // A null text gives a builder holding "null".
        return new StringBuilder().append(text);
    }

    public static String concatStringIntString(String prefix, int number, String suffix) {
        // ("id=", 7, ";") gives "id=7;".
        return prefix + number + suffix;
    }

    public static String concatStringInt(String text, int number) {
        // ("n", -3) gives "n-3".
        return text + number;
    }

    public static String concatStringLong(String text, long number) {
        // The long is written in full decimal form, so values past the int range print exactly.
        return text + number;
    }

    public static String concatStrings(String first, String second) {
        // Either null argument is written as "null".
        return first + second;
    }

    public static Context getCheckedContext(View view, String ignoredTag, String ignoredText) {
        // The two strings are unused, and only the view supplies the context.
        return view.getContext();
    }

    public static String appendIntAndString(StringBuilder stringBuilder, int value, String suffix) {
        stringBuilder
                .append(value) // Append integer
                .append(suffix); // Append string

        // A builder holding "n=" with (4, ";") gives "n=4;".
        return stringBuilder.toString();
    }

    public static RequestManager getImageRequestManager(View view, String ignoredTag) {
        // The returned manager is bound to the view's context.
        return Glide.with(view.getContext());
    }

    public static String appendSimpleClassNames(Class type, StringBuilder stringBuilder, String firstSuffix, String secondSuffix) {
        // The simple name is written twice: String.class with ":" and "." gives "String:String.".
        stringBuilder.append(type.getSimpleName()).append(firstSuffix);
        stringBuilder.append(type.getSimpleName()).append(secondSuffix);
        return stringBuilder.toString();
    }

   public static RequestBuilder<Drawable> loadUrlWithOptions(String path, RequestManager requestManager, BaseRequestOptions<?> options) {
        // The path is turned into a full URL before loading, and options are applied on top. The
        // returned builder still needs into() to start.
        return requestManager.load(UrlHelper.buildBookUrl(path)).apply(options);
    }

    public static ArrayList setLinearLayoutAndList(RecyclerView bookList, String ignoredTag, int orientation, boolean reverseLayout) {
        // A new LinearLayoutManager replaces any existing one. orientation is expected to be
        // RecyclerView.HORIZONTAL or VERTICAL, and reverseLayout lays items out from the end.
        bookList.setLayoutManager(new LinearLayoutManager(bookList.getContext(), orientation, reverseLayout));
        // The list is empty and is not linked to bookList.
        ArrayList data = new ArrayList();
        return data;
    }

    public static String appendBooleanAndString(StringBuilder stringBuilder, boolean value, String suffix) {
        // The boolean is written as "true" or "false".
        stringBuilder.append(value);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    public static StringBuilder newBuilderFromTwoStrings(String first, String second) {
        // Returns the builder so more text can follow. Nulls are written as "null".
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder newBuilderFromThreeStrings(String first, String second, String third) {
        // ("a", "b", "c") gives a builder holding "abc".
        return new StringBuilder().append(first).append(second).append(third);
    }
}
