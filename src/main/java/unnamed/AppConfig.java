package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

/**
 * What the screens share: the service addresses, the preference keys of the caches, the ad unit
 * ids, the loaded lists and the photo, frame and sticker state passed from screen to screen.
 */
public class AppConfig {
    /**
     * The service's base address, read once from the system property "birthdayframe.server".
     * Every address below derives from it.
     */
    public static final String serverUrl = System.getProperty("birthdayframe.server", "http://localhost:8080/");
    public static String appListUrl = serverUrl + "apps.json";
    public static String privacyPolicyUrl = serverUrl + "privacy.html";

    public static String nativeAdUnitId = "native-ad-unit";
    public static String interstitialAdUnitId = "interstitial-ad-unit";

    public static String categoryItemsKey = "category_items";
    public static String categoriesKey = "categories";
    public static ArrayList<AppCategoryItem> categoryItems = new ArrayList<>();
    public static ArrayList<AppCategory> categories = new ArrayList<>();

    /** Local files of the frames; the editor shows the one at its "data" index. */
    public static ArrayList<String> imagePaths = new ArrayList<>();
    public static Bitmap currentBitmap;
    /** True while the gallery is open for the editor, which then crops the picked photo. */
    public static boolean fromGallery = false;

    public static String saveFolderName = "Birthday Photo Frame";
    public static Bitmap savedBitmap;
    public static String savedPath;
    public static Uri savedUri;

    public static String stickerSetName;
    public static String zipUrl;
    public static File stickerDir;
    public static ArrayList<String> stickerPaths = new ArrayList<>();

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
