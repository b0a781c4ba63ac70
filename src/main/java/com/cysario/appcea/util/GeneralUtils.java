/*
 * Static helpers for an Android shopping app: encoding and resizing images, making QR codes,
 * copying to the clipboard, setting up notification channels, checking location, reading raw
 * resources, sizing an expandable list, and styling the action bar and status bar for a
 * department. The two setDepartmentScreen overloads share the static gradient colours. The Integer
 * overload stores them, and every later call of the String overload then uses that gradient
 * instead of the category drawable, while the status bar still follows the category. Read and
 * settings failures are sent to TrackingError rather than thrown to callers. A failure to close is
 * the one exception, and it escapes through sneakyThrow without a throws clause.
 */
package com.cysario.appcea.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.RawRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.cysario.appcea.R;
import com.cysario.appcea.domian.model.cart.CartModel;
import com.cysario.appcea.ui.activity.CAActivity;
import com.cysario.appcea.util.mask.MaskEditTextChangedListener;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class GeneralUtils {

    public static final String APP_CEA_CHANNEL = "AppCea Channel";
    public static final String SELF_CHECKOUT = "Self Checkout";
    /**
     * Gradient colours stored by the Integer setDepartmentScreen and read by the String one. Both
     * stay null until that call, and once set they stay set for the life of the process, across
     * activities.
     */
    private static Integer mBackgroundColorStart;
    private static Integer mBackgroundColorEnd;

    /**
     * Compresses to PNG, which is lossless, so the quality argument of 100 has no effect, then
     * Base64-encodes the bytes. Base64.DEFAULT inserts line breaks, so the result for a larger
     * image spans several lines.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();

        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    /**
     * Builds a Portuguese label from the current time in the device locale, with the date as
     * day/month/year and the time on a 24-hour clock. Both formats read the same Calendar instant,
     * so the date and the time always agree.
     */
    public static String getLastUpdateString() {
        Calendar c = Calendar.getInstance();
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        DateFormat hf = new SimpleDateFormat("HH:mm", Locale.getDefault());

        return "Última atualização em: " + df.format(c.getTime()) + " às " + hf.format(c.getTime());
    }

    /**
     * False when there is no main cart or its item list is null; true only when the list holds at
     * least one item.
     */
    public static boolean hasItemsInMainCart(Context context) {
        boolean result = false;
        SessionManager sessionManager = SessionManager.getInstance(context);
        CartModel mCart = sessionManager.getMainCart();
        if (mCart != null && mCart.getItems() != null) {
            result = mCart.getItems().size() > 0;
        }
        return result;
    }

    /**
     * color is a colour resource id, resolved for each drawable. SRC_IN keeps each compound
     * drawable's shape and alpha but replaces its colour, and empty left, top, right or bottom
     * slots are skipped.
     */
    public static void setTextViewDrawableColor(Context context, TextView textView, int color) {
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * Scales uniformly so that the shorter side matches its limit: a landscape bitmap uses
     * maxHeight/height and anything else uses maxWidth/width, so the longer side may exceed its
     * limit. For example, 400x200 with limits 100x100 gives scale 0.5 and a 200x100 result. The
     * input bitmap is recycled, so callers must not use it afterwards.
     */
    public static Bitmap getResizedScaledBitmap(Bitmap myBitmap, int maxWidth, int maxHeight) {
        int width = myBitmap.getWidth();
        int height = myBitmap.getHeight();
        float scale;

        if (width > height) {
            scale = ((float) maxHeight / height);
        } else {
            scale = ((float) maxWidth / width);
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        Bitmap scaledBitmap = Bitmap.createBitmap(myBitmap, 0, 0, width, height, matrix, false);
        myBitmap.recycle();

        return scaledBitmap;
    }

    /**
     * Reads the secure LOCATION_MODE setting. Any mode other than off counts as enabled, and a
     * setting that cannot be found is reported and treated as disabled.
     */
    public static boolean isLocationEnabled(Context context) {
        int locationMode = 0;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);

        } catch (Settings.SettingNotFoundException e) {
            TrackingError.INSTANCE.send(e);
            return false;
        }

        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }

    /**
     * Notification channels exist only from API 26, so older devices skip this. Creating a channel
     * whose id is already registered does not add a second channel, so repeated calls leave one
     * channel per id.
     */
    public static void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            // Each channel is named by its id string; the original names and importance are not in the tree.
            NotificationChannel scNotificationChannel = new NotificationChannel(context.getString(R.string.sc_channel_id), context.getString(R.string.sc_channel_id), NotificationManager.IMPORTANCE_DEFAULT);
            NotificationChannel notificationChannel = new NotificationChannel(context.getString(R.string.default_channel_id), context.getString(R.string.default_channel_id), NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(scNotificationChannel);
            notificationManager.createNotificationChannels(Arrays.asList(scNotificationChannel, notificationChannel));
        }
    }

    /**
     * Spaces are stripped before copying, so "1234 5678 9" is copied as "123456789". The
     * confirmation message appears only when the context is a CAActivity; any other context copies
     * silently.
     */
    public static void setClipBoardText(Context context, String barcode) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", barcode.replace(" ", ""));
        clipboard.setPrimaryClip(clip);

        if (context instanceof CAActivity) {
            ((CAActivity) context).showSuccessMessage(R.string.bankslip_copy_success);
        }
    }

    /**
     * With removeMargin the MARGIN hint is 0, so the quiet-zone border is dropped and the code
     * fills the bitmap; otherwise the library's default margin applies. Encoding errors propagate
     * as WriterException.
     */
    public static Bitmap textToQrCode(String text, int width, int height, boolean removeMargin) throws WriterException {
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();

        BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
        BitMatrix bitMatrix = null;

        if (removeMargin) {
            Map<EncodeHintType, Integer> hints = new HashMap<>();
            hints.put(EncodeHintType.MARGIN, 0);
            bitMatrix = multiFormatWriter.encode(text, BarcodeFormat.QR_CODE, width, height, hints);
        } else {
            bitMatrix = multiFormatWriter.encode(text, BarcodeFormat.QR_CODE, width, height);
        }
        return barcodeEncoder.createBitmap(bitMatrix);
    }

    /**
     * Returns a dynamic generated gradient drawable
     *
     * @return Gradient drawable to set the action bar background
     */
    public static Drawable getGradientDrawable(int startColor, int endColor) {
        // Colours run from startColor on the left to endColor on the right, and both are colour
        // values, not resource ids.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor});
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);

        return gradientDrawable;
    }

    /*
    *       DEPARTMENTS METHODS
    * */


    public static void setDepartmentScreen(String departmentTitle, String category, AppCompatActivity activity) {
        // Without a support action bar nothing is styled, not even the status bar.
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar == null)
            return;

        actionBar.setDisplayHomeAsUpEnabled(true);

        // The stored gradient is used only when both colours are set; otherwise the category picks
        // a drawable resource.
        if (mBackgroundColorStart == null || mBackgroundColorEnd == null)
            actionBar.setBackgroundDrawable(activity.getResources().getDrawable(getShapeActionBar(category)));
        else
            actionBar.setBackgroundDrawable(getGradientDrawable(mBackgroundColorStart, mBackgroundColorEnd));

        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setTitle(departmentTitle);

        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect. The
        // status bar follows the category here even when the action bar uses the stored gradient.
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(getStatusBarColor(category)));
    }

    /**
     * Maps a category slug to an action bar background resource. "exclusivo" and "collections"
     * share one shape, and any other slug falls back to the colorPrimary resource.
     */
    private static int getShapeActionBar(String category) {

        Log.d("getShapeActionBar", category);
        int drawable;
        switch (category){
            case "ofertas":
                drawable = R.drawable.shape_actionbar_offer;
                break;
            case "beleza":
                drawable = R.drawable.shape_actionbar_beauty;
                break;
            case "moda-feminina":
                drawable = R.drawable.shape_actionbar_female;
                break;
            case "moda-infantil":
                drawable = R.drawable.shape_actionbar_infant;
                break;
            case "novidades":
                drawable = R.drawable.shape_actionbar_news;
                break;
            case "moda-masculina":
                drawable = R.drawable.shape_actionbar_male;
                break;
            case "celulares-e-tablets":
                drawable = R.drawable.shape_actionbar_eletronics;
                break;
            case "exclusivo":
                drawable = R.drawable.shape_actionbar_collections;
                break;
            case "collections":
                drawable = R.drawable.shape_actionbar_collections;
                break;
            default:
                drawable = R.color.colorPrimary;
                break;
        }

        return drawable;
    }

    /**
     * Takes the same slugs as getShapeActionBar and returns a colour resource id. A null or
     * unrecognised category keeps colorPrimaryDark.
     */
    public static int getStatusBarColor(String category) {
        int color = R.color.colorPrimaryDark;

        if(category != null) {
            switch (category) {
                case "ofertas":
                    color = R.color.statusColorOffer;
                    break;
                case "beleza":
                    color = R.color.statusColorBeauty;
                    break;
                case "moda-feminina":
                    color = R.color.statusColorFemale;
                    break;
                case "moda-infantil":
                    color = R.color.statusColorInfant;
                    break;
                case "novidades":
                    color = R.color.statusColorNews;
                    break;
                case "moda-masculina":
                    color = R.color.statusColorMale;
                    break;
                case "celulares-e-tablets":
                    color = R.color.statusColorElectronics;
                    break;
                case "exclusivo":
                    color = R.color.statusColorCollections;
                    break;
                case "collections":
                    color = R.color.statusColorCollections;
                    break;
            }
        }

        return color;
    }

    /**
     * Returns the res directory name based on device dpi
     *
     * @return Name of res directory
     */
    public static String getImageResolutionName(Context context) {
        // Thresholds are inclusive and checked from the top. Densities 3.0 and 2.0 both give
        // dirXHDPI, 1.5 gives dirHDPI, and anything below 1.5, such as 1.0 or 0.75, gives dirMDPI.
        float density = context.getResources().getDisplayMetrics().density;

        if (density >= 2f)
            return "dirXHDPI";

        if (density >= 1.5f)
            return "dirHDPI";

        return "dirMDPI";
    }

    public static int convertDipToPixels(Context context, float dips) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 3 dips at density
        // 1.5 is 4.5, plus 0.5 is 5.0, which gives 5 rather than 4.
        return (int) (dips * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Returns the given listener unchanged when one exists, so a caller that keeps the result
     * builds the postcode mask (five digits, a dash, three digits) only once per field.
     */
    public static MaskEditTextChangedListener getShippingMask(MaskEditTextChangedListener mask, EditText editText) {
        if (mask == null) {
            mask = new MaskEditTextChangedListener("#####-###", editText);
        }
        return mask;
    }

    /**
     * Stores the colours even when customView is null, so a later call of the String overload uses
     * this gradient. The status bar gets backgroundColorStart as a raw colour value, not a
     * resource id.
     */
    public static void setDepartmentScreen(Integer backgroundColorStart, Integer backgroundColorEnd, ToolbarDropDownCustomView customView, AppCompatActivity activity) {

        mBackgroundColorStart = backgroundColorStart;
        mBackgroundColorEnd   = backgroundColorEnd;

        if (customView != null) {
            customView.setToolbarBackground(getGradientDrawable(backgroundColorStart, backgroundColorEnd));

            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(backgroundColorStart);
        }
    }

    /*
    *           RAW FILES
    * */
    public static String jsonFromRaw(Context context, @RawRes int mock) {

        // Reads the whole raw resource as UTF-8 text in chunks of 1024 characters.
        InputStream inputStream = context.getResources().openRawResource(mock);

        final int bufferSize = 1024;
        final char[] buffer = new char[bufferSize];

        final Writer out = new StringWriter();

        Reader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));

            int rsz;
            // read returns -1 only at end of stream. Each pass writes only the rsz characters
            // actually read, so a short final chunk adds nothing stale from the buffer.
            while ((rsz = in.read(buffer)) != -1) {
                out.write(buffer, 0, rsz);
            }
        } catch (IOException e) {
            // A read failure is reported, and the text read so far, possibly empty, is returned
            // instead of an error.
            TrackingError.INSTANCE.send(e);
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                // a failure to close is passed on to the caller unchecked
                throw GeneralUtils.<RuntimeException>sneakyThrow(e);
            }
        }
        return out.toString();
    }

    /*
    *           LIST VIEW
    * */

    public static void setListViewHeight(ExpandableListView listView, int group) {
        // Measures every group header, plus the children of each group that will be expanded once
        // group changes state. That means an expanded group other than group, or group itself when
        // it is currently collapsed. The height set here therefore fits the list after group is
        // toggled.
        ExpandableListAdapter listAdapter = listView.getExpandableListAdapter();

        int totalHeight = 0;
        // Items are measured at the list's exact current width with unbounded height, so wrapped
        // text gets its full height. A list that has not been laid out yet has width 0.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY);

        for (int i = 0; i < listAdapter.getGroupCount(); i++) {

            View groupItem = listAdapter.getGroupView(i, false, null, listView);
            groupItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

            totalHeight += groupItem.getMeasuredHeight();

            if (((listView.isGroupExpanded(i)) && (i != group)) || ((!listView.isGroupExpanded(i)) && (i == group))) {
                for (int j = 0; j < listAdapter.getChildrenCount(i); j++) {

                    View listItem = listAdapter.getChildView(i, j, false, null, listView);
                    listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

                    totalHeight += listItem.getMeasuredHeight();
                }
            }
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between groups. Three 50px groups, with collapsed group 1 being
        // toggled and holding two 40px children, plus 2px dividers, give 150 + 80 + 2*2 = 234.
        // With no groups the divider term is negative, the height falls below 10, and 200 is used.
        int height = totalHeight + (listView.getDividerHeight() * (listAdapter.getGroupCount() - 1));
        if (height < 10)
            height = 200;
        params.height = height;
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * Returns a fixed environment name; nothing at build or run time changes it.
     */
    public static String getFirebaseDatabaseEnvironment() {
        return "production";
    }

    /**
     * T is inferred as RuntimeException at the call site, so the compiler asks for no throws
     * clause, while the erased cast lets the checked exception propagate unchanged. The method
     * never returns normally; its RuntimeException return type only lets callers write throw
     * before the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
