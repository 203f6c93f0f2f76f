/*
 * Collects the constants and static helpers the screens share. Server addresses are built from
 * system properties when the class loads. Alongside them sit endpoint and preference names,
 * network and keyboard helpers, one shared progress dialog, date and version formatting,
 * video-link parsing and canned animations. User data comes from SecurePreferences. The only
 * changing state is the progress dialog and the public color arrays. The dialog methods touch
 * views, so they belong on the UI thread.
 */
package com.garnorix.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garnorix.R;
import com.garnorix.model.UserDetailModel;
import com.garnorix.toast.ToastDialogFrag;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's server addresses, API paths, preference keys and small UI helpers. The server address
 * is a setting: the system property "garnorix.server" (default http://localhost:8080/).
 */
public class AppConstant {

    /**
     * Read once when the class loads, so setting the property later has no effect. The value must
     * end with a slash: BASE_URL and IMAGE_URL are plain concatenations, so without one, api/
     * would be glued onto the last path segment.
     */
    public static final String SERVER_URL = System.getProperty("garnorix.server", "http://localhost:8080/");
    public static final String BASE_URL = SERVER_URL + "api/";
    public static final String IMAGE_URL = SERVER_URL + "uploads/";
    /** Where video thumbnails come from; a setting like the server address. */
    static final String THUMBNAIL_URL = System.getProperty("garnorix.thumbnails", "https://img.youtube.com/vi/");

    /**
     * Endpoint names carry no leading slash, matching BASE_URL's trailing one.
     */
    public static final String LOGIN_API = "login";
    public static final String REGISTER_API = "register";
    public static final String GET_STATE_API = "get-state";
    public static final String GET_HOME_API = "get-home";
    public static final String GET_COURSE_CHAPTER_API = "get-course-chapter";
    public static final String GET_CHAPTER_VIDEO_API = "get-chapter-video";
    public static final String GET_QUESTION_API = "get-question";
    public static final String SUBMIT_SCORE_API = "submit-score";
    public static final String SAVE_ACTIVITY_API = "save-activity";
    public static final String GET_TEST_DETAIL_API = "get-test-detail";
    public static final String GET_ALL_COURSE_API = "get-all-course";
    public static final String GET_CHAPTER_LEADERBOARD_DATA_API = "get-chapter-leaderboard-data";
    public static final String GET_TEST_LEADERBOARD_DATA_API = "get-test-leaderboard-data";
    public static final String GET_ALL_ATTEMPTS_API = "get-all-attempts";
    public static final String GET_CUSTOM_PACKAGE_API = "get-custom-package";
    public static final String PURCHASE_BOOK_API = "purchase-book";
    public static final String PURCHASE_PACKAGE_API = "purchase-package";
    public static final String GET_MY_PURCHASE_LIST_API = "get-my-purchase-list";
    public static final String GET_PROFILE_API = "get-profile";

    public static final String API_TOKEN = "api_token";
    public static final String OTP = "otp";
    public static final String REFERRAL_CODE = "referral_code";
    public static final String IS_LOGIN = "is_login";
    public static final String FCM_TOKEN = "fcm_token";
    public static final String IS_AD_SHOW = "is_ad_show";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String ONE_QUE_MARK = "one_que_mark";

    public static final int CAMERA_REQESTCODE = 101;
    public static final int REQUEST_PICK = 102;

    /**
     * Public and not final, so any class can change an entry, and every later reader sees the
     * change.
     */
    public static int[] softColors = {0xFFFCE4EC, 0xFFE8EAF6, 0xFFE0F2F1, 0xFFFFF8E1, 0xFFF3E5F5};
    public static int[] softColors2 = {0xFFEDE7F6, 0xFFE3F2FD, 0xFFE8F5E9, 0xFFFFF3E0, 0xFFFBE9E7};
    public static int[] softColors3 = {0xFFF3E5F5, 0xFFE1F5FE, 0xFFF1F8E9, 0xFFFFFDE7, 0xFFEFEBE9};

    /**
     * Holds the one dialog showProgressDialog put up, and through it the activity that created it,
     * until hideProgressDialog clears it.
     */
    private static Dialog progressDialog;

    public static String getUserMobile(Context context) {
        // Empty when the number was never saved, since SecurePreferences defaults strings to
        // empty.
        return SecurePreferences.getStringPreference(context, "user_mobile");
    }

    public static UserDetailModel getUserDetail(Context context) {
        // Parses the JSON stored under user_details. When nothing was saved, the stored text is
        // empty and Gson returns null, so callers must handle a null model.
        return new Gson().fromJson(SecurePreferences.getStringPreference(context, "user_details"), UserDetailModel.class);
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as offline instead of throwing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view's window token still names the window, so the
            // keyboard can still be hidden.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSnackBar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    public static void showToast(int type, String message, FragmentManager fragmentManager) {
        // show commits a fragment transaction, so calling this after the host has saved its state
        // throws.
        new ToastDialogFrag(type, message).show(fragmentManager, "ToastDialogFrag");
    }

    /** Sets the text and paints it with the theme's purple gradient. */
    public static void setGradientText(TextView textView, String text, Context context) {
        textView.setText(text);
        // The text's width in the current paint sets the gradient's horizontal extent; null text
        // measures as empty.
        float width = textView.getPaint().measureText(text == null ? "" : text);
        // The gradient runs from the top-left corner to the point (width, text size), so the color
        // changes along a diagonal. The max with 1 keeps the start and end points apart when the
        // text is empty.
        textView.getPaint().setShader(new LinearGradient(0, 0, Math.max(width, 1), textView.getTextSize(),
                new int[]{context.getResources().getColor(R.color.purple), context.getResources().getColor(R.color.dark_purple)},
                null, Shader.TileMode.CLAMP));
        // The shader is set straight on the paint, so a redraw is requested to show it.
        textView.invalidate();
    }

    public static void showProgressDialog(Activity activity) {
        // Dismisses and forgets any dialog already up, so repeated calls never stack dialogs.
        hideProgressDialog();
        progressDialog = new Dialog(activity);
        progressDialog.setContentView(new ProgressBar(activity));
        // Back presses cannot close it; only hideProgressDialog does.
        progressDialog.setCancelable(false);
        if (progressDialog.getWindow() != null) {
            // A transparent window background leaves only the spinner visible.
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.show();
    }

    public static void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the activity that showed it is gone
            }
        }
        // Cleared even when dismiss failed or the dialog was not showing, so the activity
        // reference is always released.
        progressDialog = null;
    }

    /** Copies the picked content into a file of the app's cache, for upload. */
    public static File getFileFromUri(Context context, Uri uri) {
        // The timestamp keeps each pick in its own file. The .jpg suffix is fixed, whatever the
        // content type.
        File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            // Any failure while opening or copying yields null, so callers must check before
            // uploading.
            e.printStackTrace();
            return null;
        }
        return file;
    }

    public static void runLayoutAnimation(RecyclerView recyclerView) {
        Context context = recyclerView.getContext();
        // Each row starts its slide-in 0.1 of the animation's duration after the row before it.
        recyclerView.setLayoutAnimation(new LayoutAnimationController(AnimationUtils.loadAnimation(context, R.anim.slide_in), 0.1f));
        if (recyclerView.getAdapter() != null) {
            // Rebinding the rows makes the animation play over rows already on screen.
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        // The animation runs on the next layout pass.
        recyclerView.scheduleLayoutAnimation();
    }

    public static Animation bounceAnimation(Context context) {
        // Grows from 80% to full size over 400 ms, bouncing as it settles.
        return scale(0.8f, new BounceInterpolator());
    }

    public static Animation overShootAnimation(Context context) {
        // Grows from half size and overshoots full size before settling.
        return scale(0.5f, new OvershootInterpolator());
    }

    private static Animation scale(float from, Interpolator interpolator) {
        // Pivots at half the view's own width and height, so it scales about its center.
        ScaleAnimation animation = new ScaleAnimation(from, 1f, from, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(400);
        animation.setInterpolator(interpolator);
        return animation;
    }

    public static Animation fromLeftAnimation(Context context) {
        return slide(-1f);
    }

    public static Animation fromRightAnimation(Context context) {
        return slide(1f);
    }

    private static Animation slide(float fromX) {
        // fromX is a multiple of the view's own width: -1 starts one width to the left, 1 one
        // width to the right. The view then slides to its place in 300 ms with no vertical motion.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(300);
        return animation;
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Appends the store listing address, built from this app's package name.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text)
                + "\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_the_app)));
    }

    /** Whether the dotted version is later than the other, comparing each part as a number. */
    public static boolean isNewerVersion(String version, String than) {
        String[] a = version.split("\\."), b = than.split("\\.");
        // Splits on literal dots, and a missing part counts as 0. For example, 1.10 against 1.9
        // compares 1 with 1, then 10 with 9, and returns true. 1.2 against 1.2.0 finds no
        // difference and returns false. A part that is not a whole number throws
        // NumberFormatException.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    public static String roundTwoDecimals(double value) {
        // Locale.US keeps a dot as the decimal separator on every device; 3.14159 gives 3.14.
        return String.format(Locale.US, "%.2f", value);
    }

    /** "2024-03-05 10:20:00" becomes "05-03-2024". */
    public static String getddmmyyyyDate(String date) {
        return reformat(date, "yyyy-MM-dd HH:mm:ss");
    }

    /** "2024-03-05" becomes "05-03-2024". */
    public static String dateYYYYToDD(String date) {
        return reformat(date, "yyyy-MM-dd");
    }

    private static String reformat(String date, String pattern) {
        try {
            // Parses with the given pattern and prints as day-month-year. A fresh formatter is
            // made on each call, because SimpleDateFormat instances keep parse state and cannot be
            // shared.
            return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new SimpleDateFormat(pattern, Locale.US).parse(date));
        } catch (ParseException | NullPointerException e) {
            // Unparsable input comes back unchanged and null comes back as null, so callers can
            // show the raw value.
            return date;
        }
    }

    public static String getTimesAgo(String date) {
        try {
            // Parsed in the device's default time zone; the epoch milliseconds are passed to
            // TimeAgo.timeAgo.
            return TimeAgo.timeAgo(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date).getTime());
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /** Minutes as hours and minutes: 75 becomes "1:15". */
    public static String formatHoursAndMinutes(int totalMinutes) {
        // 605 gives 10:05: the quotient is the hours, and the remainder is zero-padded to two
        // digits.
        return String.format(Locale.US, "%d:%02d", totalMinutes / 60, totalMinutes % 60);
    }

    public static String getYoutubeThumbnailUrlFromVideoUrl(String videoUrl) {
        // A null link gives an empty id, so the result is THUMBNAIL_URL followed by /0.jpg.
        return THUMBNAIL_URL + getYoutubeVideoIdFromUrl(videoUrl) + "/0.jpg";
    }

    /** The id in watch?v=ID, youtu.be/ID, embed/ID or shorts/ID links; the text itself when it has none. */
    public static String getYoutubeVideoIdFromUrl(String videoUrl) {
        if (videoUrl == null) {
            return "";
        }
        // Takes the first run of at least six letters, digits, underscores or hyphens after a
        // marker. In watch?v=abc123XYZ&t=5, the ampersand ends the id at abc123XYZ. A shorter run
        // does not match, and the whole text is returned.
        Matcher matcher = Pattern.compile("(?:v=|youtu\\.be/|embed/|shorts/)([A-Za-z0-9_-]{6,})").matcher(videoUrl);
        return matcher.find() ? matcher.group(1) : videoUrl;
    }

    /** Loads the images of an HTML text and shows them in the TextView once they arrive. */
    public static class URLImageParser implements Html.ImageGetter {
        private final TextView textView;
        private final Context context;

        public URLImageParser(TextView textView, Context context) {
            this.textView = textView;
            this.context = context;
        }

        @Override
        public Drawable getDrawable(String source) {
            // Html needs a drawable at once. This one starts with no levels and zero bounds, so
            // nothing shows until the bitmap arrives.
            final LevelListDrawable drawable = new LevelListDrawable();
            Glide.with(context).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // Level 1 holds the loaded bitmap, and bounds set to its pixel size give the
                    // image span its room.
                    drawable.addLevel(1, 1, new BitmapDrawable(context.getResources(), resource));
                    drawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                    drawable.setLevel(1);
                    // Setting the same Spanned again makes the TextView lay out with the new
                    // bounds. It does not parse the HTML again, so no new load starts.
                    textView.setText(textView.getText());
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
            return drawable;
        }
    }
}
