/*
 * Builds the launcher screen for the birthday frames. It asks for storage and camera permissions,
 * fills a native ad slot, checks the store page for a newer version, and loads three remote lists:
 * frame category items over Volley, categories over Retrofit, and promoted apps through
 * AppListTask. The lists go into static fields on AppConfig and on this class, and each is also
 * cached as Gson JSON in the default SharedPreferences. A list is fetched only when its in-memory
 * copy is empty, and when offline the screen uses the cached copies. A single registered
 * NetworkReceiver reloads whatever is still empty four seconds after connectivity returns, gated
 * by the shared isLoading flag. The start, creation and back actions go through showAdThenLaunch,
 * which opens the target screen after an interstitial closes or fails to load.
 */
package frames.photoframe.birthdayframe.splash;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import frames.photoframe.birthdayframe.R;
import frames.photoframe.birthdayframe.creation.Creation_Activity;
import frames.photoframe.birthdayframe.gallery.BirthdayCustomeGalleryActivity;
import frames.photoframe.birthdayframe.stickerview.ApiInterface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AppAdapter;
import unnamed.AppCategory;
import unnamed.AppCategoryItem;
import unnamed.AppConfig;
import unnamed.AppItem;
import unnamed.JsonFetcher;
import unnamed.RecyclerItemClickListener;
import unnamed.RetrofitClient;

/**
 * The lists in the static fields outlive any one instance, so a recreated screen shows
 * featuredApps again without a new request.
 */
public class BirthdayFirstActivity extends Activity {

    private RecyclerView recyclerView;
    private AppAdapter appAdapter;
    /**
     * Holds every app entry parsed by AppListTask, in response order, and is cached under
     * appGridBackKey. It is cleared at the start of each AppListTask run.
     */
    public static ArrayList<AppItem> allApps = new ArrayList<>();
    /**
     * Holds at most the first eight entries of the same response. It is shown in the grid and
     * cached under appListMainKey, and whether it is empty decides if onCreate and the receiver
     * fetch the app list again.
     */
    public static ArrayList<AppItem> featuredApps = new ArrayList<>();
    public static String appListMainKey = "applistmain";
    public static String appGridBackKey = "appgridback";
    static String accountLinkKey = "account_link";
    /**
     * dataKey names the array inside the app list response object, and the three keys below name
     * the fields read from each entry in that array.
     */
    static String dataKey = "data";
    static String appIconKey = "app_icon";
    static String appLinkKey = "app_link";
    static String appNameKey = "app_name";
    /**
     * The endpoint used by loadAppList, resolved once when the class loads.
     */
    private static final String serviceUrl = net.idik.lib.cipher.so.CipherClient.service_photo_lab();
    /**
     * The delayed reload in NetworkReceiver runs only while this is false. The load methods and
     * AppListTask set it, and a failed load clears it.
     */
    boolean isLoading = false;
    private ProgressDialog progressDialog;
    /**
     * Replaced with a new instance on every showAdThenLaunch call.
     */
    private InterstitialAd interstitialAd;
    private TextView appNameText, tappsText;
    private CardView card;
    /**
     * Kept so that the later blocks in onCreate and onDestroy can unregister the exact instance
     * that was registered.
     */
    BroadcastReceiver networkReceiver;
    boolean wasOffline = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ipldpfirst);

        // The three checks feed one flag, and if any permission is missing all three are requested
        // together. The answer arrives later in onRequestPermissionsResult, and onCreate carries
        // on without waiting for it.
        int permissionCheck1 = ContextCompat.checkSelfPermission(getApplicationContext(),
                READ_EXTERNAL_STORAGE);
        int permissionCheck2 = ContextCompat.checkSelfPermission(getApplicationContext(),
                WRITE_EXTERNAL_STORAGE);
        int permissionCheck3 = ContextCompat.checkSelfPermission(getApplicationContext(),
                CAMERA);

        boolean hasPermission = (permissionCheck1 == PackageManager.PERMISSION_GRANTED) && (permissionCheck2 == PackageManager.PERMISSION_GRANTED) && (permissionCheck3 == PackageManager.PERMISSION_GRANTED);
        if (!hasPermission) {
            requestStoragePermissions();
        }


        // The native ad setup sits inside a try, so any failure leaves the placeholder empty and
        // lets onCreate continue.
        try {

            AdLoader.Builder builder = new AdLoader.Builder(this, AppConfig.nativeAdUnitId);
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    FrameLayout frameLayout =
                            findViewById(R.id.fl_adplaceholder);
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                            .inflate(R.layout.ad_unified, null);

                    VideoController vc = unifiedNativeAd.getVideoController();

                    vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                        @Override
                        public void onVideoEnd() {
                            super.onVideoEnd();
                        }
                    });

                    MediaView mediaView = adView.findViewById(R.id.ad_media);
                    ImageView imageview = adView.findViewById(R.id.ad_image);

                    // A video ad renders in the MediaView and the ImageView is hidden. Any other
                    // ad does the reverse and shows its first image.
                    if (vc
                            .hasVideoContent()) {
                        adView.setMediaView(mediaView);
                        imageview.setVisibility(View.GONE);
                    } else {
                        adView.setImageView(imageview);
                        mediaView.setVisibility(View.GONE);

                        List<NativeAd.Image> images = unifiedNativeAd.getImages();
                        // An empty image list makes get(0) throw. The exception is swallowed and
                        // the image is left blank.
                        try {

                            imageview.setImageDrawable(images.get(0).getDrawable());
                        } catch (Exception e) {

                        }


                    }

                    // Set other ad assets.
                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                    adView.setBodyView(adView.findViewById(R.id.ad_body));
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                    adView.setPriceView(adView.findViewById(R.id.ad_price));
                    adView.setStoreView(adView.findViewById(R.id.ad_store));

                    ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());

                    ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());

                    ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());

                    // A missing icon collapses its view with GONE, while a missing price or store
                    // below uses INVISIBLE, which keeps their space in the layout.
                    if (unifiedNativeAd.getIcon() == null) {
                        adView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) adView.getIconView()).setImageDrawable(
                                unifiedNativeAd.getIcon().getDrawable());
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }

                    if (unifiedNativeAd
                            .getPrice() == null) {
                        adView.getPriceView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getPriceView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getPriceView()).setText(unifiedNativeAd
                                .getPrice());
                    }

                    if (unifiedNativeAd
                            .getStore() == null) {
                        adView.getStoreView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getStoreView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getStoreView()).setText(unifiedNativeAd
                                .getStore());
                    }

                    // Hands the populated view to the ad SDK so it can track impressions and
                    // clicks on the asset views set above.
                    adView.setNativeAd(unifiedNativeAd);

                    // Clearing the placeholder first means only one ad stays in it if this
                    // listener fires again.
                    frameLayout.removeAllViews();

                    // Place the AdView into the parent.
                    frameLayout.addView(adView);

                }
            });

            // A failed ad load is ignored, and the placeholder stays as it was.
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
        }


        // If getPackageInfo fails, info stays null and reading versionName throws. The outer catch
        // absorbs that, so no version check runs.
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = null;
            try {
                info = manager.getPackageInfo(this.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            String version = info.versionName;
            // The task scrapes the store page off the main thread and compares the result with
            // this version in onPostExecute.
            new PlayStoreVersionTask(version, BirthdayFirstActivity.this).execute();

        } catch (Exception e) {

        }


        try {
            wasOffline = true;
            try {
                // Category items are fetched only when none are in memory. When offline, isLoading
                // is cleared instead, so the receiver's delayed reload may fetch them later.
                if (AppConfig.categoryItems.size() == 0) {

                    if (AppConfig.isNetworkAvailable(this)) {
                        loadAppList();
                    } else {
                        isLoading = false;
                    }
                }
            } catch (Exception e) {
            }

            //network receiver
            networkReceiver = new NetworkReceiver();
            // The receiver listens for Wi-Fi state and connectivity changes. Because
            // registerReceiver is called without a handler, broadcasts are delivered on the main
            // thread.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            registerReceiver(networkReceiver, intentFilter);
        } catch (Exception e) {

        }
        try {
            wasOffline = true;
            try {
                // Categories follow the same pattern, and the start button also needs their cached
                // copy.
                if (AppConfig.categories.size() == 0) {

                    if (AppConfig.isNetworkAvailable(this)) {
                        loadCategories();
                    } else {
                        isLoading = false;
                    }
                }
            } catch (Exception e) {
            }

            //network receiver, replacing the one registered above so only one stays registered
            unregisterReceiver(networkReceiver);
            networkReceiver = new NetworkReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            registerReceiver(networkReceiver, intentFilter);
        } catch (Exception e) {

        }


        // Created here and shown by showAdThenLaunch while an interstitial loads.
        progressDialog = new ProgressDialog(this);


        recyclerView = findViewById(R.id.recycler_view);
        card = findViewById(R.id.card1);
        appNameText = findViewById(R.id.txt_appname);
        tappsText = findViewById(R.id.txt_tapps);
        recyclerView.setFocusable(false);
        card.requestFocus();
        // Loads the font from the app's assets, and a missing file throws at this call.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Nexa Light.otf");
        appNameText.setTypeface(typeface);
        tappsText.setTypeface(typeface);


        // The grid has four columns, so the eight featured apps fill two rows.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 4);
        recyclerView.setLayoutManager(mLayoutManager);
        //load app list
        try {
            wasOffline = true;
            try {
                // A non-empty featuredApps left over from an earlier instance is shown at once,
                // with no new request.
                if (featuredApps.size() == 0) {
                    if (AppConfig.isNetworkAvailable(this)) {
                        AppListTask appListTask = new AppListTask(AppConfig.appListUrl, this);
                        appListTask.execute();

                    } else {
                        isLoading = false;
                        // When offline, the grid shows the cached first-eight list. readCachedApps
                        // returns null when nothing was saved, and then the grid stays empty.
                        if (readCachedApps(this, appListMainKey) != null) {
                            appAdapter = new AppAdapter(this, readCachedApps(this, appListMainKey));
                            recyclerView.setAdapter(appAdapter);
                        }
                    }

                } else {
                    showFeaturedApps(this);
                }
            } catch (Exception e) {
            }

            //network receiver, replacing the one registered above so only one stays registered
            unregisterReceiver(networkReceiver);
            networkReceiver = new NetworkReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            registerReceiver(networkReceiver, intentFilter);
        } catch (Exception e) {

        }

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {

                    @Override
                    public void onItemClick(int position) {
                        // A tap opens the app's link only when online. The position indexes
                        // featuredApps, so a bad index or a missing link throws, the exception is
                        // swallowed, and nothing opens.
                        if (AppConfig.isNetworkAvailable(BirthdayFirstActivity.this)) {
                            try {
                                Uri uri = Uri.parse(featuredApps.get(position).appLink.toString());
                                Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(viewIntent);
                            } catch (Exception e) {

                            }
                        } else Toast.makeText(BirthdayFirstActivity.this, "Start Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                })
        );

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both cached lists must exist, which means each load has succeeded at least once
                // on this device. When online, the gallery opens after an interstitial through
                // destination 1, and when offline it opens at once.
                if (readCachedAppCategories(BirthdayFirstActivity.this, AppConfig.categoryItemsKey) != null && readCachedCategories(BirthdayFirstActivity.this, AppConfig.categoriesKey) != null) {
                    if (AppConfig.isNetworkAvailable(BirthdayFirstActivity.this)) {
                        showAdThenLaunch(1);
                    } else
                        startActivity(new Intent(BirthdayFirstActivity.this, BirthdayCustomeGalleryActivity.class));

                } else {
                    Toast.makeText(BirthdayFirstActivity.this, "Please Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });


        findViewById(R.id.creation).setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                // Destination 2 leads to Creation_Activity, which opens directly when offline.
                if (AppConfig.isNetworkAvailable(BirthdayFirstActivity.this)) {
                    showAdThenLaunch(2);
                } else {
                    Intent creationIntent = new Intent(getApplicationContext(), Creation_Activity.class);
                    startActivity(creationIntent);

                }
            }
        });


        findViewById(R.id.rate).setOnClickListener(new View.OnClickListener()

        {

            @Override
            public void onClick(View view) {


                if (AppConfig.isNetworkAvailable(BirthdayFirstActivity.this)) {

                final String appName = getPackageName();
                // Tries the store app through the market scheme first. If no app handles it, the
                // ActivityNotFoundException branch opens the store web page instead.
                Uri uri = Uri.parse("market://details?id=" + appName);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // These flags open the store in its own separate task, with no history entry left
                // behind.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            } else {
                    Toast.makeText(getApplicationContext(), "No Internet Conection Available", Toast.LENGTH_SHORT).show();
                }


            }

        });

        findViewById(R.id.privacy_policy).setOnClickListener(new View.OnClickListener()

        {

            @Override
            public void onClick(View view) {

                try {


                    // When offline the tap does nothing and shows no message.
                    if (AppConfig.isNetworkAvailable(BirthdayFirstActivity.this)) {
                        try {

                            Uri uri = Uri.parse(AppConfig.privacyPolicyUrl);
                            Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(viewIntent);
                        } catch (Exception e) {

                        }
                    }
                } catch (Exception e) {

                }

            }

        });
    }


    @Override
    protected void onDestroy() {
        // Unregistering a receiver that was never registered throws IllegalArgumentException, and
        // the catch absorbs it.
        try {
            unregisterReceiver(networkReceiver);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * Shows a non-cancelable progress dialog while a new interstitial loads, then routes by
     * destination. Destination 0 opens Exit_Activity, 1 opens the gallery, 2 opens
     * Creation_Activity, and any other value opens nothing. When the ad loads, it is shown and
     * navigation waits for onAdClosed; when it fails, navigation happens right away. The dialog is
     * dismissed in both cases.
     */
    public final void showAdThenLaunch(final int destination) {
        progressDialog.show();
        progressDialog.setMessage("Please Wait....");
        progressDialog.setCancelable(false);
        interstitialAd = new InterstitialAd(BirthdayFirstActivity.this);
        interstitialAd.setAdUnitId(AppConfig.interstitialAdUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                progressDialog.dismiss();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                progressDialog.dismiss();
                if (destination == 1)
                    startActivity(new Intent(BirthdayFirstActivity.this, BirthdayCustomeGalleryActivity.class));
                else if (destination == 0)
                    startActivity(new Intent(getApplicationContext(), Exit_Activity.class));
                else if (destination == 2) {
                    Intent creationIntent = new Intent(getApplicationContext(), Creation_Activity.class);
                    startActivity(creationIntent);
                }
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {

                if (destination == 1)
                    startActivity(new Intent(BirthdayFirstActivity.this, BirthdayCustomeGalleryActivity.class));
                else if (destination == 0)
                    startActivity(new Intent(getApplicationContext(), Exit_Activity.class));
                else if (destination == 2) {
                    Intent creationIntent = new Intent(getApplicationContext(), Creation_Activity.class);
                    startActivity(creationIntent);
                }
            }
        });
    }

    /**
     * Builds the adapter on every call but attaches it only when there is something to show, so an
     * empty list leaves the grid's current adapter in place.
     */
    final void showFeaturedApps(Context context) {
        appAdapter = new AppAdapter(context, featuredApps);
        if (featuredApps.size() != 0)
            recyclerView.setAdapter(appAdapter);

    }

    /**
     * Requests the category list through the Retrofit ApiInterface, and Retrofit delivers both
     * callbacks on the main thread. The callers here start it only when AppConfig.categories is
     * empty, so new items are appended to an empty list.
     */
    final void loadCategories() {
        isLoading = true;

        ApiInterface apiService = RetrofitClient.getClient().create(
                ApiInterface.class);
        Call<List<AppCategory>> call = apiService.getCategory();

        call.enqueue(new Callback<List<AppCategory>>() {
            @Override
            public void onResponse(Call<List<AppCategory>> call, Response<List<AppCategory>> response) {
                try {
                    // A null body makes size() throw, which lands in the catch below and clears
                    // isLoading. A successful response leaves isLoading set.
                    for (int i = 0; i < response.body().size(); i++) {
                        AppCategory item = new AppCategory();

                        item.id = response.body().get(i).id;
                        item.name = response.body().get(i).name;
                        item.image = response.body().get(i).image;
                        item.type = response.body().get(i).type;
                        item.url = response.body().get(i).url;
                        // After each append the whole list is serialized again. With three
                        // categories the key is written three times, and the last write holds all
                        // three.
                        AppConfig.categories.add(item);
                        try {
                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(BirthdayFirstActivity.this).edit();
                            editor.putString(AppConfig.categoriesKey, new Gson().toJson(AppConfig.categories));
                            editor.commit();
                        } catch (Exception e) {
                            Log.e("null-add", "" + e.getMessage());
                        }

                    }
                } catch (Exception e) {
                    isLoading = false;
                }
            }

            @Override
            public void onFailure(Call<List<AppCategory>> call, Throwable t) {
                isLoading = false;
                Log.e("sizee", "error");
            }
        });


    }

    /**
     * Fetches the category items as a JSON array with Volley from serviceUrl, using a new request
     * queue on each call. Volley delivers both listeners on the main thread.
     */
    final void loadAppList() {
        isLoading = true;

        final JsonArrayRequest jsonArrReq = new JsonArrayRequest(serviceUrl,
                new Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray jsonArray) {
                        JSONObject jsonObj = null;
                        // The old list is replaced before parsing, so a parse error leaves
                        // AppConfig.categoryItems holding only the entries read before it.
                        AppConfig.categoryItems = new ArrayList<>();
                        try {

                            for (int i = 0; i < jsonArray.length(); i++) {
                                jsonObj = jsonArray.getJSONObject(i);
                                AppCategoryItem item = new AppCategoryItem();

                                // Every entry needs all seven string fields. A missing one throws
                                // JSONException, which stops the loop and skips the save below.
                                item.id = jsonObj.getString("id");
                                item.categoryName = jsonObj.getString("category_name");
                                item.mainThumbImage = jsonObj.getString("main_thumb_image");
                                item.smallThumbImage = jsonObj.getString("small_thumb_image");
                                item.bannerImage = jsonObj.getString("banner_image");
                                item.frameImage = jsonObj.getString("frame_image");
                                item.flag = jsonObj.getString("flag");


                                AppConfig.categoryItems.add(item);

                            }
                            Log.e("list", "" + AppConfig.categoryItems.size());


                            try {
                                try {
                                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(BirthdayFirstActivity.this).edit();
                                    // Saved under the key the start button checks, so a successful
                                    // load here is one of its two conditions for opening the
                                    // gallery.
                                    editor.putString(AppConfig.categoryItemsKey, new Gson().toJson(AppConfig.categoryItems));
                                    editor.commit();
                                } catch (Exception e) {
                                    Log.e("null-add", "" + e.getMessage());
                                }

                            } catch (Exception e) {

                            }

                        } catch (JSONException e) {
                            isLoading = false;
                            Log.e("data", "" + e.getMessage());
                        }
                    }


                }, new ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors clear isLoading, so the receiver's delayed reload can
                // try again.
                isLoading = false;
                Log.e("data===", "" + error.getMessage());
            }


        });

        // Adding request to the request queue
        Volley.newRequestQueue(BirthdayFirstActivity.this).add(jsonArrReq);


    }

    /**
     * Returns the cached category items stored under key. It returns null when nothing is stored,
     * because Gson yields null for a null string, and also when the stored JSON fails to parse.
     */
    public static ArrayList<AppCategoryItem> readCachedAppCategories(Context context, String key) {

        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            String json = prefs.getString(key, null);
            ArrayList<AppCategoryItem> imageItems = new Gson().fromJson(json, new TypeToken<ArrayList<AppCategoryItem>>() {
            }.getType());
            return imageItems;
        } catch (Exception e) {
            Log.e("null", "" + e.getMessage());
            return null;
        }

    }

    /**
     * Serializes the whole list with Gson under key. commit writes before returning, and failures
     * are ignored.
     */
    final void saveAppList(Context context, ArrayList<AppItem> arrayList, String key) {

        try {

            SharedPreferences appSharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = appSharedPrefs.edit();
            editor.putString(key, new Gson().toJson(arrayList));
            editor.commit();
        } catch (Exception e) {

        }
    }

    /**
     * Works like readCachedAppCategories but for the app lists, and returns null without logging.
     */
    public static ArrayList<AppItem> readCachedApps(Context context, String key) {
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            String json = prefs.getString(key, null);
            ArrayList<AppItem> imageItems = new Gson().fromJson(json, new TypeToken<ArrayList<AppItem>>() {
            }.getType());
            return imageItems;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Request code 1 is the value onRequestPermissionsResult matches.
     */
    private void requestStoragePermissions() {
        ActivityCompat.requestPermissions(this, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every result must be granted. A denial asks again for all three permissions unless each
        // denied one was denied for good, and an empty result does nothing.
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                boolean hasAllAccepted = true;
                boolean canAskAgain = false;
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        hasAllAccepted = false;
                        // Example: results of granted, denied for good, and denied with a
                        // rationale give hasAllAccepted false and canAskAgain true, so all three
                        // permissions are requested again. If only the second were denied, nothing
                        // more happens.
                        canAskAgain |= ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                    }
                }
                if (hasAllAccepted) {
                    Toast.makeText(this, "Permission Granted", Toast.LENGTH_LONG).show();
                } else if (canAskAgain) {
                    requestStoragePermissions();
                }
            }
        }
    }

    /**
     * Works like readCachedAppCategories for the category list. The start button needs this to be
     * non-null.
     */
    public static ArrayList<AppCategory> readCachedCategories(Context context, String key) {

        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            String json = prefs.getString(key, null);
            ArrayList<AppCategory> imageItems = new Gson().fromJson(json, new TypeToken<ArrayList<AppCategory>>() {
            }.getType());
            return imageItems;
        } catch (Exception e) {
            Log.e("null", "" + e.getMessage());
            return null;
        }

    }

    /**
     * Fetches the promoted app list on a background thread through JsonFetcher and parses it on
     * the main thread in onPostExecute. Both static lists are cleared before the request, so they
     * stay empty if it fails.
     */
    final class AppListTask extends AsyncTask {
        String requestUrl;
        JSONArray appsJson = new JSONArray();
        Context context;

        AppListTask(String url, Context context) {
            requestUrl = url;
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            featuredApps.clear();
            allApps.clear();
            isLoading = true;
        }

        @Override
        protected Object doInBackground(Object[] objects) {

            // The result is cast to JSONObject in onPostExecute, where null is treated as no data.
            return new JsonFetcher().getJson(requestUrl);
        }

        @Override
        protected void onPostExecute(Object o) {
            JSONObject jsonObject = (JSONObject) o;
            if (jsonObject != null) {
                isLoading = true;
                try {
                    appsJson = jsonObject.getJSONArray(dataKey);
                    // Every entry goes into allApps, and only indexes 0 to 7 go into featuredApps.
                    // With 10 entries, featuredApps holds 8 and allApps holds 10. Both lists are
                    // written to preferences after each entry, so each cache matches its list so
                    // far.
                    for (int i = 0; i < appsJson.length(); i++) {
                        AppItem item = new AppItem();
                        JSONObject object = appsJson.getJSONObject(i);
                        item.appName = object.getString(appNameKey);
                        item.appLink = object.getString(appLinkKey);
                        item.appIcon = object.getString(appIconKey);
                        //save main list
                        if (i < 8) {
                            featuredApps.add(item);
                            saveAppList(context, featuredApps, appListMainKey);
                        }
                        //save back up
                        allApps.add(item);
                        saveAppList(context, allApps, appGridBackKey);
                    }
                    showFeaturedApps(context);
                } catch (JSONException e) {
                    isLoading = false;
                    e.printStackTrace();
                }

            } else {
                isLoading = false;
            }
        }

    }

    @Override
    public void onBackPressed() {
        if (AppConfig.isNetworkAvailable(BirthdayFirstActivity.this)) {


            showAdThenLaunch(0);

        } else startActivity(new Intent(getApplicationContext(), Exit_Activity.class));
    }


    /**
     * Runs on each Wi-Fi state or connectivity broadcast. When Wi-Fi or mobile data is available
     * and AppConfig also reports a connection, it posts one reload check, run four seconds later
     * on the main thread.
     */
    public final class NetworkReceiver extends BroadcastReceiver {
        boolean firstReceive = true;

        @Override
        public final void onReceive(final Context context, final Intent intent) {
            Log.d("Network Available ", "Flag No 11");
            if (firstReceive) {
                firstReceive = false;
                wasOffline = true;
                Log.d("Network Available ", "Flag No 22");
            }
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNwInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // getNetworkInfo returns null for a network type the device lacks, hence the null
            // checks before isAvailable.
            if ((networkInfo != null && networkInfo.isAvailable()) || (mobileNwInfo != null && mobileNwInfo.isAvailable())) {
                Log.d("Network Available ", "Flag No 1");
                if (AppConfig.isNetworkAvailable(BirthdayFirstActivity.this)) {
                    Log.d("Network Available ", "Flag No 2");
                    System.out.println("DD"+"-"+"okok");


                        // Reload whatever is still missing once the connection has settled
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                // Both conditions are checked again when the timer fires, since
                                // the connection or a load may have changed in the four seconds.
                                // Several broadcasts in a row post several runnables, but the
                                // first one to start a load sets isLoading at once, so the later
                                // ones skip.
                                if (!isLoading && AppConfig.isNetworkAvailable(BirthdayFirstActivity.this)) {
                                    try {

                                        if (BirthdayFirstActivity.featuredApps.size() == 0) {
                                            // Passes the receiver's context, which AppListTask
                                            // uses to write preferences and build the adapter.
                                            new BirthdayFirstActivity.AppListTask(AppConfig.appListUrl, context).execute();
                                        }
                                        if (AppConfig.categories.size() == 0) {
                                            loadCategories();
                                        }
                                        if (AppConfig.categoryItems.size() == 0) {
                                            loadAppList();
                                        }

                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }, 4000);


                    // isLoading is left as it is, so the delayed reload starts no load that is
                    // still running.
                    wasOffline = false;
                }
            }

        }
    }

    /**
     * Compares the installed versionName with the version scraped from the store page, and shows
     * an update dialog when the two differ.
     */
    public final class PlayStoreVersionTask extends AsyncTask {

        private String latestVersion;
        private String currentVersion;
        Context context;


        public PlayStoreVersionTask(String currentVersion, Context context) {
            this.currentVersion = currentVersion;
            this.context = context;
        }


        @Override
        protected Object doInBackground(Object[] params) {

            return fetchPlayStoreVersion();
        }

        @Override
        protected void onPostExecute(Object o) {
            // A null latestVersion, from a failed request or a page without the label, shows
            // nothing. The test is string equality ignoring case rather than an ordering, so "1.2"
            // against "1.3" shows the dialog, and so does "1.3" against "1.2".
            if (latestVersion != null) {
                if (!currentVersion.equalsIgnoreCase(latestVersion)) {

                    LayoutInflater layoutInflater = BirthdayFirstActivity.this.getLayoutInflater();
                    final View dialogView = layoutInflater.inflate(R.layout.update_layout, null);
                    final Dialog dialog = new Dialog(BirthdayFirstActivity.this, R.style.CustomDialogTheme);
                    dialog.setContentView(dialogView);
                    // Back cannot close the dialog. Only the Later button dismisses it, while
                    // Update opens the store and leaves the dialog showing.
                    dialog.setCancelable(false);

                    dialog.findViewById(R.id.txt_update).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
                        }
                    });
                    dialog.findViewById(R.id.txt_later).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                }
            }

            super.onPostExecute(o);
        }

        /**
         * Scrapes the Google Play page of this app and stores the published version in latestVersion
         *
         * @return JSONObject
         */
        private JSONObject fetchPlayStoreVersion() {

            JSONObject result = new JSONObject();
            try {

                // Waits up to 30 seconds. An IOException is caught below and leaves latestVersion
                // null.
                Document document = Jsoup.connect(
                        "https://play.google.com/store/apps/details?id=" + BirthdayFirstActivity.this.getPackageName() + "&hl=en")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();

                if (document != null) {
                    // Each sibling of each element whose own text contains the label overwrites
                    // latestVersion, so the last sibling visited wins. No match leaves it null.
                    Elements labels = document.getElementsContainingOwnText("Current Version");
                    for (Element label : labels) {
                        if (label.siblingElements() != null) {
                            Elements siblings = label.siblingElements();
                            for (Element sibling : siblings) {
                                latestVersion = sibling.text();
                            }
                        }
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            // The returned object is always empty. The version reaches onPostExecute through the
            // latestVersion field instead.
            return result;
        }

    }
}
