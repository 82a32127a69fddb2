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

/**
 * Static helpers. Builders passed in are changed in place, and the String-returning append helpers
 * return the builder's whole contents, not only the new part.
 */
public class UiHelpers {

    /**
     * tag is appended as decimal text: ("a", 7, "b") gives "a7b".
     */
    public static StringBuilder buildStringBuilder(String container, int tag, String value) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(container)
                .append(tag)
                .append(value);
        return stringBuilder;
    }

    /**
     * Returns a new empty list on every call. It is not connected to the RecyclerView.
     */
    public static ArrayList setLayoutManagerList(RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        return new ArrayList<>();
    }

    public static void appendCharSequence(StringBuilder stringBuilder, String container, char contentType, String tag) {
        stringBuilder
                .append(container)
                .append(contentType)
                .append(tag);
    }

/**
 * Offsets from min, scales, then shifts: (5 - 1) * 2 + 3 = 11. Nothing is clamped.
 */
public static float scaleValue(float value, float min, float imageContainer, float imageWidthAndHeight) {
    return (value - min) * imageContainer + imageWidthAndHeight;
}

    public static void appendFourStrings(
            StringBuilder stringBuilder,
            String container,
            String initial,
            String contentType,
            String tag){
        stringBuilder
                .append(container)
                .append(initial)
                .append(contentType)
                .append(tag);
    }

    public static String joinWithNumbers(int container, String initial, int contentType) {
        // StringBuilder(int) only sets the initial capacity, so container never appears in the
        // result: joinWithNumbers(16, "x", 3) returns "x3".
        return new StringBuilder(container)
                .append(initial)
                .append(contentType)
                .toString();
    }

    public static String appendFormatted(
            String container,
            Object[] params2,
            StringBuilder stringBuilder,
            String contentType) {

        // Formatting the string with the provided params
        String formattedString = String.format(container, params2);

        // Appending formatted string and additional information to StringBuilder
        stringBuilder.append(formattedString);
        stringBuilder.append(contentType);

        return stringBuilder.toString();
    }

    public static ViewDataBinding inflateBinding(
            ViewGroup parent,
            int layoutResId,
            ViewGroup container,
            boolean attachToRoot,
            String initial) {
        // The inflater takes its context from parent. container and attachToRoot are passed
        // through unchanged, and initial does not affect the result.
        ViewDataBinding binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        layoutResId,
                        container,
                        attachToRoot);
        return binding;
    }

    public static String appendParserPosition(
            XmlPullParser parser,
            StringBuilder initial,
            String contentType) {
        initial.append(parser.getPositionDescription());
        initial.append(contentType);
        return initial.toString();
    }

    public static void setTitleLabelText(TitleLabelComponent initial, String contentType, ProfileOptionsActivity layout, int resultCode) {

        // resultCode is a string resource id resolved through the activity. contentType does not
        // affect the label.
        String title = layout.getString(resultCode);
        initial.setText(title);
    }

    public static void showToastFromResource(
            Application initial,
            int contentType,
            Application context,
            int layout) {
        String message = initial.getString(contentType);
        // layout is passed as the Toast duration. The text is resolved from initial, while context
        // hosts the toast.
        Toast toast = Toast.makeText(context, message, layout);
        toast.show();
    }

    public static void logClassName(Class resultCode, StringBuilder stringBuilder, String contentType) {

        stringBuilder.append(resultCode.getName());
        stringBuilder.append(contentType);
    }

    public static String appendTwoStrings(
            StringBuilder container, String initial, String contentType) {
        container.append(initial);
        container.append(contentType);
        return container.toString();
    }

    public static void logAppendedMessage(StringBuilder positionStrings, String userTypeString, String blankKeyMsg, String conversionFormat, String wrongFormatMsg) {
        positionStrings.append(userTypeString);
        positionStrings.append(blankKeyMsg);
        positionStrings.append(conversionFormat);
        // wrongFormatMsg is the log tag, not part of the message. The builder keeps the appended
        // text after the call.
        Log.w(wrongFormatMsg, positionStrings.toString());
    }

    public static void setContentLabelText(ContentLabelComponent label ,String textColor , ProfileOptionsActivity context , int call) {
        label.setText(context.getString(call));
    }

    public static int lengthPlusInt(String container, int objectsResId) {
        // String.valueOf turns a null container into "null", so ("abc", 2) gives 5 and (null, 2)
        // gives 6.
        return String.valueOf(container).length() + objectsResId;
    }

    public static String appendClassName(Class resultCode, StringBuilder stringBuilder, String repositoryError) {
        stringBuilder.append(resultCode.getName()).append(repositoryError);
        return stringBuilder.toString();
    }

    public static RequestBuilder<Drawable> loadDrawableInto(View container, String rowPosition, Drawable featureTitleRes) {
        return Glide.with(container.getContext())  // Request manager for the container view's context
                .load(featureTitleRes); // Load the drawable
    }

    /**
     * Background goes on container and gravity on currentCheckBox. These two may be the same
     * window or different ones.
     */
    public static void applyWindowStyle(int titleColor, Window container, Window currentCheckBox, int width, WindowManager.LayoutParams alphaAndDimensions) {
        container.setBackgroundDrawable(new ColorDrawable(titleColor));
        currentCheckBox.setGravity(width);
        // Gravity is set before copyFrom so that the copied attributes already include it.
        // alphaAndDimensions is overwritten in place.
        alphaAndDimensions.copyFrom(currentCheckBox.getAttributes());
    }

    public static String appendThreeStrings(StringBuilder initial, String container, String userTypeString, String wrongFormatMsg) {
        initial.append(container);
        initial.append(userTypeString);
        initial.append(wrongFormatMsg);
        return initial.toString();
    }

    public static String concatStringObject(String igdb, Object rowsContent) {
        // A null rowsContent or igdb is written as "null".
        return igdb + rowsContent;
    }

    public static String concatThreeStrings(String initial, String contentType, String layout) {
        return initial + contentType + layout;
    }

    /**
     * Only container and albumResId affect the result, and rowPosition and layout are ignored.
     */
    public static int dipToPixels(View container, String rowPosition, String layout, float albumResId) {
        return DimensionUtilsKt.dpToPx(container.getContext(), albumResId);
    }

    public static String concatStringUri(String igdb, Uri width) {
        return igdb + width;
    }

    public static void appendThreeStringsVoid(StringBuilder initial, String container, String contentType, String tag) {
        initial.append(container);
        initial.append(contentType);
        initial.append(tag);
    }

    public static ApiService createDefaultRequest(BasicAuthInterceptor albumResId, boolean song, int container) {
        return ApiServiceFactory.createApiService(albumResId, (container & 2) != 0 || song);
    }

    public static ApiService createDefaultRequest(BasicAuthInterceptor albumResId) {
        return ApiServiceFactory.createApiService(albumResId);
    }

    public static String concatStringFragment(String igdb, Fragment container, String layoutResId) {
        return igdb + container + layoutResId;
    }

    public static String appendAuthorName(AuthorResponseModel albumResId, StringBuilder initial) {
        initial.append(albumResId.getName());
        return initial.toString();
    }

    public static StringBuilder newBuilderFromChar(char roles) {
        // append(char) writes the character itself, not its numeric code.
        return new StringBuilder().append(roles);
    }

    /**
     * Bit 2 of container stands for "withLang left at its default", which is true.
     */
    public static ApiService createRequestWithFlag(boolean value, MutableLiveData<Boolean> roles, BasicAuthInterceptor albumResId, boolean song, int container) {
        // roles receives the boxed flag before the service is created, so it is set even if
        // creation fails.
        roles.setValue(Boolean.valueOf(value));
        return ApiServiceFactory.createApiService(albumResId, (container & 2) != 0 || song);
    }

    public static ApiService createRequestWithFlag(boolean value, MutableLiveData<Boolean> roles) {
        return createRequestWithFlag(value, roles, null, true, 2);
    }

    public static void logFragment(StringBuilder stringBuilder, Fragment container, String tag) {
        stringBuilder.append(container);
        Log.d(tag, stringBuilder.toString());
    }

    public static String concatMixedParts(String igdb, int tag, String layout, int layoutResId, String layoutResId2) {
        // The left operand is a String, so the ints are written as decimal text, not added: ("a",
        // 1, "b", 2, "c") gives "a1b2c".
        return igdb + tag + layout + layoutResId + layoutResId2;
    }

    public static StringBuilder newBuilderFromString(String igdb) {
        return new StringBuilder().append(igdb);
    }

    public static String concatStringIntString(String igdb, int tag, String layoutResId2) {
        return igdb + tag + layoutResId2;
    }

    public static String concatStringInt(String igdb, int tag) {
        return igdb + tag;
    }

    public static String concatStringLong(String igdb, long layout) {
        return igdb + layout;
    }

    public static String concatStrings(String igdb, String contentType) {
        return igdb + contentType;
    }

    /**
     * The two strings do not affect the result, which is always the view's context.
     */
    public static Context getCheckedContext(View container, String rowPosition, String currentCheckBox) {
        return container.getContext();
    }

    public static String appendIntAndString(StringBuilder stringBuilder, int value, String tag) {
        stringBuilder
                .append(value) // Append integer
                .append(tag); // Append string

        return stringBuilder.toString();
    }

    public static RequestManager getImageRequestManager(View view, String app) {
        return Glide.with(view.getContext());
    }

    /**
     * The simple name is written twice, each time with its own suffix. It is empty for anonymous
     * classes.
     */
    public static String appendSimpleClassNames(Class resultCode, StringBuilder stringBuilder, String repositoryError2, String repositoryError) {
        stringBuilder.append(resultCode.getSimpleName()).append(repositoryError2);
        stringBuilder.append(resultCode.getSimpleName()).append(repositoryError);
        return stringBuilder.toString();
    }

   public static RequestBuilder<Drawable> loadUrlWithOptions(String tag, RequestManager requestManager, BaseRequestOptions<?> options) {
        return requestManager.load(UrlHelper.buildBookUrl(tag)).apply(options);
    }

    public static ArrayList setLinearLayoutAndList(RecyclerView bookList, String app, int layout, boolean orientation) {
        bookList.setLayoutManager(new LinearLayoutManager(bookList.getContext(), layout, orientation));
        ArrayList data = new ArrayList();
        return data;
    }

    public static String appendBooleanAndString(StringBuilder stringBuilder, boolean value, String tag) {
        // Written as "true" or "false".
        stringBuilder.append(value);
        stringBuilder.append(tag);
        return stringBuilder.toString();
    }

    public static StringBuilder newBuilderFromTwoStrings(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder newBuilderFromThreeStrings(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }
}
