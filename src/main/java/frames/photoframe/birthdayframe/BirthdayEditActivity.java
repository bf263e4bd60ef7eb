/*
 * An Android editing screen that places a photo in a square frame. It lets the user change
 * brightness, add image stickers from a downloadable pack and add styled text stickers, then saves
 * the composed layout as a PNG and opens a share screen. onCreate wires the views, a native ad,
 * the text-tab pager and the sticker listener, picks the sticker set from cached categories and
 * prepares a static DownloadTask. editor(View) then dispatches toolbar clicks by view id. Gallery
 * and camera images pass through cropImage, and onActivityResult rebuilds the FilterView from the
 * result. showAdThenLaunch holds back gallery, camera or share navigation until an interstitial
 * closes or fails to load, and the static download fields are matched against DownloadListener
 * callbacks.
 */
package frames.photoframe.birthdayframe;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.hzy.libp7zip.P7ZipApi;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import frames.photoframe.birthdayframe.creation.Share_activity;
import frames.photoframe.birthdayframe.gallery.BirthdayCustomeGalleryActivity;
import frames.photoframe.birthdayframe.splash.BirthdayFirstActivity;
import frames.photoframe.birthdayframe.stickerview.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppConfig;
import unnamed.AppInstallAd;
import unnamed.BaseActivity;
import unnamed.CaptureConfig;
import unnamed.CommandBuilder;
import unnamed.DownloadManager;
import unnamed.DownloadCallback;
import unnamed.DownloadOptions;
import unnamed.DownloadTask;
import unnamed.DrawableSticker;
import unnamed.FilterView;
import unnamed.ImageCropper;
import unnamed.RecyclerItemClickListener;
import unnamed.Sticker;
import unnamed.StickerAdapter;
import unnamed.TextFragment;
import unnamed.TextSticker;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BirthdayEditActivity extends BaseActivity {
    /**
     * Square container whose drawing cache becomes the saved PNG. onCreate sizes it to the screen
     * width in both directions.
     */
    RelativeLayout saveLayout;
    /**
     * Layout hidden just before a camera capture intent is started from showAdThenLaunch.
     */
    RelativeLayout photoSortLayout;
    /**
     * windowInAnim and windowOutAnim slide the brightness panel in and out. They are started
     * together with each visibility change of brightnessLayout.
     */
    Animation inAnim,outAnim,windowOutAnim,windowInAnim;
    RelativeLayout changeContainer;
    ImageView imageView;
    /**
     * Rebuilt whenever a new photo bitmap arrives. onActivityResult clears changeContainer before
     * adding the new one, so the container holds a single FilterView.
     */
    FilterView filterView;
    Bitmap previewBitmap;
    RelativeLayout brightnessLayout;
    SeekBar brightnessSeekBar;
    /**
     * Index into AppConfig.imagePaths taken from the "data" intent extra, defaulting to 1. It
     * selects the frame image shown in imageView.
     */
    int selectedIndex;
    LinearLayout brightnessButton;
    /**
     * Brightness panel state: 0 means hidden and 1 means shown. editor toggles it, and the gallery
     * and camera paths reset it to 0 before leaving the screen.
     */
    int panelState=0;
    Activity activity=this;
    /**
     * Crop destination in the cache directory. Every crop writes here, so only the latest crop
     * survives.
     */
    private Uri tempPhotoUri;
    /**
     * Target file for a camera capture; after a crop it is repointed at the cropped file that was
     * decoded.
     */
    File tempPhotoFile;
    private int requestCode=1001;
    private ImageView backImage;
    String sampleFileName="SampleCropImage.jpeg";

    /**
     * Holds the image and text stickers drawn over the photo inside saveLayout, so they become
     * part of the saved PNG.
     */
    StickerView stickerView;
    /**
     * Shared by the download callbacks and showAdThenLaunch, which show it with different
     * messages; whichever runs last sets the text.
     */
    private ProgressDialog progressDialog;
    int highlightColor = Color.BLUE;
    private InterstitialAd interstitialAd;
    private StickerAdapter stickerAdapter;
    private RecyclerView stickerRecycler;
    private Bitmap stickerBitmap;
    int stickerSize = 1000;

    EditText textEditor;
    LinearLayout textLayout;
    InputMethodManager inputMethodManager;
    CustomViewPager textPager;
    /**
     * Most recently created text sticker; it also becomes selectedSticker right after it is added.
     */
    private TextSticker newTextSticker;
    /**
     * Text sticker being edited. When it is non-null addTextSticker updates it in place, and when
     * it is null a new sticker is created. The selection listener sets it, while unselection and
     * the text button clear it.
     */
    TextSticker selectedSticker = null;

    /**
     * Internal files directory, used as the base for both the sticker zip and its unpack folder.
     */
    private String appFilesPath;
    /**
     * Zip destination of the form files/stickerall/<set>.zip. For set name "party" this is
     * files/stickerall/party.zip.
     */
    private String zipPath;
    private File stickerTempDir;
    /**
     * Files listed from the unpacked set folder; reset to an empty array before each listing.
     */
    private File [] stickerFiles;

    /**
     * Static so that a task enqueued by an earlier instance of this screen is still recognised. It
     * holds the id returned by the last enqueue.
     */
    public static int downloadId;
    public static DownloadManager downloadManager;
    public static DownloadTask downloadTask;
    /**
     * One listener per activity instance. onCreate and onDestroy move the static task's listener
     * on and off it.
     */
    public DownloadListener downloadListener = new DownloadListener();

    /**
     * Reacts only to callbacks whose task id equals the static downloadId, so events for any other
     * task are ignored.
     */
    public final class DownloadListener implements DownloadCallback {
        private String lastStatus = "null";
        @Override
        public final void onDownloadComplete(DownloadTask task) {
            if (task.id == downloadId) {
                try {
                    // Unpack the downloaded archive and show its stickers; the unpack ends before
                    // the listing below reads the folder.
                    P7ZipApi.executeCommand(CommandBuilder.extractCommand(zipPath,
                            appFilesPath + "/stickerall//temp1/"));
                    // The progress dialog shown in onDownloadStart is closed once the archive has
                    // been unpacked.
                    progressDialog.dismiss();
                    // A fresh list each time, so the dialog lists only the files currently in the
                    // set folder.
                    AppConfig.stickerPaths = new ArrayList<String>();
                    stickerFiles = new File[0];
                    String appPath = getFilesDir().getAbsolutePath();
                    AppConfig.stickerDir = new File(appPath + "/stickerall/temp1/"+ AppConfig.stickerSetName+"/");
                    if (AppConfig.stickerDir.exists()) {
                        // Lists every entry in the unpacked set folder; no filter by file type is
                        // applied.
                        stickerFiles = AppConfig.stickerDir.listFiles();
                        Log.e("path_00", "" + stickerFiles.length);

                        try {
                            for (int i = 0; i < stickerFiles.length; i++) {
                                String savePath = stickerFiles[i].getAbsolutePath();
                                AppConfig.stickerPaths.add(savePath);
                            }

                            // All paths share one folder prefix, so they sort by file name as
                            // plain strings. For example, "10.png" comes before "2.png".
                            Collections.sort(AppConfig.stickerPaths);

                            // Title-less dialog holding a four-column grid of the pack's stickers.
                            final Dialog emojiDialog = new Dialog(activity);
                            emojiDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            emojiDialog.setContentView(R.layout.emoji_list_layout);

                            stickerRecycler = emojiDialog.findViewById(R.id.rl_stickers_item);

                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 4);
                            stickerRecycler.setLayoutManager(gridLayoutManager);
                            // The adapter receives the same list that onItemClick indexes, so grid
                            // positions map directly to paths.
                            stickerAdapter = new StickerAdapter(getApplicationContext(), AppConfig.stickerPaths);
                            stickerRecycler.setAdapter(stickerAdapter);
                            stickerRecycler.addOnItemTouchListener(new RecyclerItemClickListener(BirthdayEditActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    try {
                                        // The position indexes AppConfig.stickerPaths. This stays
                                        // valid while the list is not replaced during the dialog's
                                        // lifetime.
                                        String stickerPath = AppConfig.stickerPaths.get(position);
                                        BitmapFactory.Options options = new BitmapFactory.Options();
                                        // ARGB_8888 keeps the alpha channel, so transparent areas
                                        // of sticker images stay transparent on the photo.
                                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                        stickerBitmap = BitmapFactory.decodeFile(stickerPath, options);

                                        BitmapDrawable stickerDrawable = new BitmapDrawable(getResources(), stickerBitmap);

                                        // Each tap adds a new DrawableSticker, even when the same
                                        // image is picked twice, and the dialog then closes.
                                        stickerView.addSticker(new DrawableSticker(stickerDrawable));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    emojiDialog.dismiss();
                                }
                            }));
                            emojiDialog.show();
                        } catch (Exception e) {
                            Log.e("savePath", "" + e.getMessage());
                        }
                    }

                } catch (Exception e) {
                }
            }
        }

        @Override
        public final void onDownloadFailed(DownloadTask task) {
            try {
                if (task.id == downloadId) {
                    // A retry is made only when the download manager no longer knows this id.
                    // The same downloadTask is re-enqueued and the new id is stored, so later
                    // callbacks still match.
                    if (downloadManager.getStatus(downloadId) == DownloadManager.STATUS_NOT_FOUND)
                        downloadId = downloadManager.enqueue(downloadTask);
                }
            } catch (Exception e) {

            }

        }

        @Override
        public final void onDownloadStart(DownloadTask task) {
            try {
                if (task.id == downloadId) {
                    // The dialog is non-cancelable while downloading and is dismissed only in
                    // onDownloadComplete.
                    progressDialog.show();
                    progressDialog.setMessage("Downloding....");
                    progressDialog.setCancelable(false);
                }
            } catch (Exception e) {

            }
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ipldp_edit_activity);

        // The action bar is hidden because the layout provides its own back button and toolbar.
        getDelegate().getSupportActionBar().hide();

        // The progress dialog is created before any download or ad call, because both
        // DownloadListener and showAdThenLaunch show it.
        progressDialog=new ProgressDialog(this);
        // saveLayout is looked up early because its size is set later in onCreate from the display
        // width.
        saveLayout=findViewById(R.id.savelayout123);

        brightnessButton=findViewById(R.id.bbritness);

        try {
            // Requests a native app-install ad; when it loads, the inflated ad view replaces
            // everything in native_ad1. A load failure leaves the container as it was.
            AdLoader.Builder builder = new AdLoader.Builder(this,AppConfig.nativeAdUnitId);
            builder.forAppInstallAd(new AppInstallAd.OnAdLoadedListener() {
                @Override
                public void onAdLoaded(AppInstallAd appInstallAd) {
                    FrameLayout adContainer = findViewById(R.id.native_ad1);
                    NativeAppInstallAdView adView = (NativeAppInstallAdView)getLayoutInflater().inflate(R.layout.ad_app_install_big_butten,null);
                    populateAppInstall(appInstallAd,adView);
                    adContainer.removeAllViews();
                    adContainer.addView(adView);
                }
            });
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                }
            }).build().loadAd(new AdRequest.Builder().build());
        }catch(Exception e){}

        changeContainer=findViewById(R.id.rlchange3454);
        imageView=findViewById(R.id.image);
        backImage = findViewById(R.id.img_back);
        selectedIndex=getIntent().getIntExtra("data",1);

        appFilesPath = getFilesDir().getAbsolutePath();

        brightnessLayout=findViewById(R.id.rlbritness);
        brightnessSeekBar=findViewById(R.id.sk_britness);
        // Crop output always goes to this cache file, independent of the storage state.
        tempPhotoUri = Uri.fromFile(new File(this.getCacheDir(), "temp_photo.jpg"));

        photoSortLayout=findViewById(R.id.photosortr123);

        stickerView = findViewById(R.id.sticker_view);
        // Stickers start unlocked; the save path locks them before capture and onResume unlocks
        // them again.
        stickerView.setLocked(false);
        stickerView.setConstrained(true);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        textEditor = findViewById(R.id.addTxtEditText);
        textLayout = findViewById(R.id.textFullLayout);

        final ViewGroup textTab = findViewById(R.id.tabTextSticker);
        LayoutInflater inflater = LayoutInflater.from(this);
        // The text-sticker pager is inflated into its tab host before the pager and tab strip are
        // looked up by id.
        textTab.addView(inflater.inflate(R.layout.viewpager_text_sticker, textTab, false));
        textPager = findViewById(R.id.viewPagerTextSticker);
        SmartTabLayout textTabStrip = findViewById(R.id.viewpagertextsticker);
        // Paging by swipe is off, so pages change only through the tab strip or setCurrentItem.
        textPager.setPagingEnabled(false);

        final LayoutInflater finalInflater = LayoutInflater.from(textTabStrip.getContext());
        textTabStrip.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                ImageView icon = (ImageView) finalInflater.inflate(R.layout.custom_tab_text_sticker_layout, container, false);

                // Positions 0 to 3 show the keyboard, font style, font color and adjust icons. Any
                // other position throws, and exactly four pages are added below.
                switch (position) {
                    case 0:
                        icon.setImageDrawable(
                                getResources().getDrawable(R.drawable.btn_keyboard)
                        );
                        break;
                    case 1:
                        icon.setImageDrawable(
                                getResources().getDrawable(R.drawable.btn_font_style)
                        );
                        break;
                    case 2:
                        icon.setImageDrawable(
                                getResources().getDrawable(R.drawable.btn_font_color)
                        );
                        break;
                    case 3:
                        icon.setImageDrawable(
                                getResources().getDrawable(R.drawable.btn_adjust_collage)
                        );
                        break;
                    default:
                        throw new IllegalStateException("Invalid position: " + position);
                }

                return icon;
            }
        });

        // Four identical TextFragment pages; each page is told apart only by its position in the
        // pager.
        FragmentPagerItems textPages = new FragmentPagerItems(activity);
        textPages.add(FragmentPagerItem.of("Fragment_Text", TextFragment.class));
        textPages.add(FragmentPagerItem.of("Fragment_Text", TextFragment.class));
        textPages.add(FragmentPagerItem.of("Fragment_Text", TextFragment.class));
        textPages.add(FragmentPagerItem.of("Fragment_Text", TextFragment.class));

        textPager.setAdapter(
                new FragmentPagerItemAdapter(getSupportFragmentManager(), textPages)
        );
        textTabStrip.setViewPager(textPager);
        // Opens on page 1 rather than the keyboard page, so the keyboard stays hidden at first.
        textPager.setCurrentItem(1, true);

        textPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the keyboard tab. Selecting it shows the soft keyboard, and any other
                // page hides it.
                if (position == 0)
                {
                    TextFragment.showKeyboard(inputMethodManager, textEditor);
                }else {
                    TextFragment.hideKeyboard(inputMethodManager, textEditor);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerSelected(Sticker sticker) {
                // Only text stickers open the editor. The editor is filled from the sticker's
                // text, typeface, color and alpha, so an edit starts from its current look.
                if (sticker instanceof TextSticker)
                {
                    selectedSticker = (TextSticker) sticker;
                    textLayout.setVisibility(View.VISIBLE);
                    textEditor.setText(selectedSticker.text.toString());
                    textEditor.setTypeface(selectedSticker.paint.getTypeface());
                    textEditor.setTextColor(selectedSticker.paint.getColor());
                    textEditor.getPaint().setAlpha(selectedSticker.paint.getAlpha());
                    // The pager returns to the font-style page each time a text sticker is
                    // selected.
                    textPager.setCurrentItem(1, true);
                }
            }

            @Override
            public void onStickerUnselected(Sticker sticker) {
               if (sticker instanceof TextSticker) {
                    selectedSticker = null;
                }
            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {
                // For text stickers, the sticker reported by the drag takes over the matrix and
                // flip state of stickerView.handlingSticker. It then replaces that entry in the
                // sticker list and becomes the handling sticker, and the view is redrawn.
                if (sticker instanceof TextSticker)
                {
                    if (stickerView.handlingSticker != null && sticker != null) {
                        sticker.getMatrix().set(stickerView.handlingSticker.getMatrix());
                        sticker.setFlipped(stickerView.handlingSticker.isFlipped());
                        stickerView.stickers.set(stickerView.stickers.indexOf(stickerView.handlingSticker), sticker);
                        stickerView.handlingSticker = sticker;
                        stickerView.invalidate();
                    }
                }
            }
        });

        // The initial photo is AppConfig.currentBitmap, wrapped in a FilterView so brightness can
        // be applied to it.
        filterView=new FilterView(this, AppConfig.currentBitmap);
        changeContainer.addView(filterView);
        selectedIndex=getIntent().getIntExtra("data",1);
        Display display=getWindowManager().getDefaultDisplay();
        int width=display.getWidth();
        // A square of screen width by screen width; a 1080-pixel-wide display gives a 1080 by 1080
        // save area.
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(width,width);
        saveLayout.setLayoutParams(params);
        try{
            // Loads the frame image at selectedIndex. If the index or URI fails, the catch leaves
            // the image view empty.
            imageView.setImageURI(Uri.parse(AppConfig.imagePaths.get(selectedIndex)));
        }catch(Exception e){}
        // Cleared on entry; the gallery button sets it to true again before opening the gallery.
        AppConfig.fromGallery = false;

        inAnim=AnimationUtils.loadAnimation(this, R.anim.in);
        outAnim=AnimationUtils.loadAnimation(this, R.anim.out);

        windowOutAnim=AnimationUtils.loadAnimation(this, R.anim.window_out);
        windowInAnim=AnimationUtils.loadAnimation(this, R.anim.window_in);
        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The seek bar value is shifted down by 255 before reaching FilterView. Progress
                // 255 gives 0, and progress 0 gives -255.
                filterView.setBrightProgress(progress-255);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The camera output location depends on storage state; without mounted external storage
        // the file is placed in the internal files directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
            tempPhotoFile = new File("", "temp_photo.jpg");
        }else {
            tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
        }

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Scans the cached categories for entries of type "4". Each valid one overwrites the
        // sticker set name and zip URL, so the last match wins. The category list is read again on
        // every access inside the loop.
        for (int i = 0; i < BirthdayFirstActivity.readCachedCategories(BirthdayEditActivity.this, AppConfig.categoriesKey).size(); i++) {
            String categoryType = BirthdayFirstActivity.readCachedCategories(BirthdayEditActivity.this, AppConfig.categoriesKey).get(i).type;
            Log.e("birthday", String.valueOf(categoryType));
            if (categoryType.equals("4")) {
                try {
                    String setName = BirthdayFirstActivity.readCachedCategories(BirthdayEditActivity.this, AppConfig.categoriesKey).get(i).name;
                    String setUrl = BirthdayFirstActivity.readCachedCategories(BirthdayEditActivity.this, AppConfig.categoriesKey).get(i).url;
                    // The name becomes a single path segment under stickerall, so only a plain
                    // file name is accepted.
                    if (isSingleFileName(setName)) {
                        AppConfig.stickerSetName = setName;
                        AppConfig.zipUrl = setUrl;
                    }
                }catch (Exception ex){}
            }
        }
        // If the download manager cannot be built, onCreate stops here and downloadTask stays
        // unset; the sticker download branch then fails inside its catch.
        try {
            downloadManager = new DownloadManager(0);
        } catch (Exception e) {
            return;
        }
        try {
            // The unpack folder and zip path both derive from AppConfig.stickerSetName. If no
            // category matched, they use whatever value that field already held.
            stickerTempDir = new File(appFilesPath+"/stickerall//temp1/"+ AppConfig.stickerSetName);
            zipPath = appFilesPath+"/stickerall/"+ AppConfig.stickerSetName+".zip";
            DownloadOptions downloadOptions = new DownloadOptions();
            Uri zipUri = Uri.parse(AppConfig.zipUrl);
            Uri destinationUri = Uri.parse(String.valueOf(zipPath));
            // The task is only prepared here. It is enqueued from the sticker button, or
            // re-enqueued by onDownloadFailed.
            DownloadTask task = new DownloadTask(zipUri);
            task.destination = destinationUri;
            task.priority = DownloadTask.Priority.NORMAL;
            task.options = downloadOptions;
            task.tag = "Download1";
            task.listener = downloadListener;
            // A task still running for an earlier instance reports to this one from now on.
            if (downloadTask != null) downloadTask.listener = downloadListener;
            downloadTask = task;
        } catch (Exception e) {
        }
    }
    /**
     * Toolbar click handler that switches on the clicked view's id. Ids not listed do nothing.
     */
    public void editor(View v) {
        switch(v.getId()){
            case R.id.btext:
                textLayout.setVisibility(View.VISIBLE);
                // Clearing selectedSticker makes the next addTextSticker call create a new sticker
                // instead of changing the last one.
                TextFragment.showKeyboard(textEditor,activity);
                selectedSticker = null;
                break;
            case R.id.bbritness:
                // Toggles the brightness panel, animating it in when hidden and out when shown.
                if(panelState==0){
                    panelState=1;
                    brightnessLayout.startAnimation(windowInAnim);
                    brightnessLayout.setVisibility(View.VISIBLE);
                }else{
                    panelState=0;
                    brightnessLayout.startAnimation(windowOutAnim);
                    brightnessLayout.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.bgallary:
                // Set before either branch, so the flag is true whether the gallery opens now or
                // after an ad.
                AppConfig.fromGallery = true;
                // When online, the gallery view is passed as the source, so the ad callbacks open
                // the gallery with request code 101. When offline, the gallery opens at once.
                if (AppConfig.isNetworkAvailable(this)) {
                    showAdThenLaunch(findViewById(R.id.bgallary));
                } else {
                    if (v == findViewById(R.id.bgallary)){
                        // Closes the brightness panel first, so it is hidden when the user returns
                        // from the gallery.
                        if(panelState==1){
                            brightnessLayout.startAnimation(windowOutAnim);
                            brightnessLayout.setVisibility(View.INVISIBLE);
                            panelState=0;
                        }
                        try{
                            startActivityForResult(new Intent(this, BirthdayCustomeGalleryActivity.class), 101);
                        }catch (Exception ex){}

                    }
                }
                break;
            case R.id.bsave:
                // Stickers are locked before capture; onResume unlocks them when the user returns
                // from the share screen.
                if (!stickerView.locked){
                    stickerView.setLocked(true);
                }
                // Without mounted external storage nothing is written, and only an informational
                // dialog appears.
                if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
                    final Dialog storageDialog = new Dialog(this);
                    storageDialog.setCancelable(false);
                    View dialogView = this.getLayoutInflater().inflate(R.layout.dialog_external_storage, null);
                    storageDialog.setContentView(dialogView);
                    TextView okText = dialogView.findViewById(R.id.external_ok);
                    storageDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    okText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            storageDialog.dismiss();
                        }
                    });

                    storageDialog.show();
                }else {
                    saveLayout.setDrawingCacheEnabled(true);
                    // The drawing cache captures saveLayout as it is currently drawn, including
                    // the photo, frame and stickers.
                    AppConfig.savedBitmap = saveLayout.getDrawingCache();
                    String root = Environment.getExternalStorageDirectory().toString();
                    File myDir = new File(root + "/" + AppConfig.saveFolderName);
                    myDir.mkdirs();
                    // The file name embeds the current time in milliseconds; a value of 123 gives
                    // "Hoarding 123.png".
                    String fname = "Hoarding " + System.currentTimeMillis() + ".png";
                    File file = new File(myDir, fname);
                    AppConfig.savedPath = file.getPath();
                    AppConfig.savedUri = Uri.parse(AppConfig.savedPath);
                    // Any existing file with that name is removed and then created anew before
                    // writing.
                    if (file.exists()) {
                        file.delete();
                    }

                    try {
                        if (!file.exists()) {
                            file.createNewFile();
                        }
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        // PNG is lossless, so the quality argument 80 has no effect on the written
                        // file.
                        AppConfig.savedBitmap.compress(Bitmap.CompressFormat.PNG, 80, fileOutputStream);
                        fileOutputStream.close();
                        saveLayout.setDrawingCacheEnabled(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The media scanner broadcast makes the new PNG visible to gallery apps.
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    // Replaces the earlier plain-path URI with a file URI, which is what the
                    // scanner intent and AppConfig.savedUri receive.
                    AppConfig.savedUri = Uri.fromFile(new File(AppConfig.savedPath));
                    mediaScanIntent.setData(AppConfig.savedUri);
                    this.sendBroadcast(mediaScanIntent);

                    // When online, the share screen opens only after the interstitial closes or
                    // fails, through showAdThenLaunch(null).
                    if(AppConfig.isNetworkAvailable(this)){
                        showAdThenLaunch(null);
                    }else{
                        Intent intent = new Intent(this, Share_activity.class);
                        // CLEAR_TOP reuses an existing share screen in the task, together with any
                        // activities above it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }

                break;
            case R.id.bcamera:
                // Show the sticker pack if it is already unpacked, otherwise download it
                File stickerDir = new File (appFilesPath+"/stickerall/temp1/"+AppConfig.stickerSetName);
                if (stickerDir.exists()) {
                    // Same listing and dialog as in onDownloadComplete, used when the pack was
                    // unpacked earlier.
                    AppConfig.stickerPaths = new ArrayList<String>();
                    stickerFiles = new File[0];
                    String appPath = getFilesDir().getAbsolutePath();
                    AppConfig.stickerDir = new File(appPath + "/stickerall/temp1/"+ AppConfig.stickerSetName+ "/");
                    if (AppConfig.stickerDir.exists()) {
                        stickerFiles = AppConfig.stickerDir.listFiles();
                        Log.e("path_00", ""+stickerFiles.length);

                        try {
                            for (int i = 0; i < stickerFiles.length; i++) {
                                String savePath = stickerFiles[i].getAbsolutePath();
                                AppConfig.stickerPaths.add(savePath);
                            }

                            // Sorted by path string, giving file-name order within the folder.
                            Collections.sort(AppConfig.stickerPaths);

                            final Dialog emojiDialog = new Dialog(activity);
                            emojiDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            emojiDialog.setContentView(R.layout.emoji_list_layout);

                            stickerRecycler = emojiDialog.findViewById(R.id.rl_stickers_item);

                            // Four columns, matching the grid shown after a fresh download.
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 4);
                            stickerRecycler.setLayoutManager(gridLayoutManager);
                            stickerAdapter = new StickerAdapter(getApplicationContext(), AppConfig.stickerPaths);
                            stickerRecycler.setAdapter(stickerAdapter);
                            stickerRecycler.addOnItemTouchListener(new RecyclerItemClickListener(BirthdayEditActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    try {
                                        String stickerPath = AppConfig.stickerPaths.get(position);
                                        BitmapFactory.Options options = new BitmapFactory.Options();
                                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                        stickerBitmap = BitmapFactory.decodeFile(stickerPath, options);

                                        BitmapDrawable stickerDrawable = new BitmapDrawable(getResources(), stickerBitmap);

                                        // Each pick adds a new image sticker and closes the
                                        // dialog.
                                        stickerView.addSticker(new DrawableSticker(stickerDrawable));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    emojiDialog.dismiss();
                                }
                            }));
                            emojiDialog.show();
                        } catch (Exception e) {
                            Log.e("savePath", ""+e.getMessage());
                        }
                    }
                }else {
                    // A download is enqueued only when online and when the download manager no
                    // longer knows the stored id. The returned id replaces downloadId so
                    // DownloadListener reacts to this task.
                    if (AppConfig.isNetworkAvailable(this)) {
                        try {
                            if (downloadManager.getStatus(downloadId) == DownloadManager.STATUS_NOT_FOUND) {
                                downloadId = downloadManager.enqueue(downloadTask);
                            }
                        } catch (Exception e) {
                            // Any exception from getStatus or enqueue ends here, including when
                            // onCreate returned before downloadTask was built.
                            Toast.makeText(getApplicationContext(), "Stickers are not available", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Conection Available", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:break;
        }
    }


    /**
     * Registers each asset view with the ad view, fills in text and images, and calls setNativeAd
     * last so the ad is bound to views that are already populated.
     */
    private static void populateAppInstall(AppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setImageView(adView.findViewById(R.id.appinstall_image));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));

        ((TextView)adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView)adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button)adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        ((ImageView)adView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());

        List<NativeAd.Image> images = nativeAppInstallAd.getImages();
        // Only the first image is shown; an empty image list leaves the image view unchanged.
        if (images.size() > 0) {
            ((ImageView)adView.getImageView()).setImageDrawable(
                    images.get(0).getDrawable());
        }

        adView.setNativeAd(nativeAppInstallAd);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri photoUri;
        switch (requestCode) {
            case 101:
                Log.e("img", BirthdayCustomeGalleryActivity.selectedPath);
                // An empty selectedPath means nothing was picked, so no crop is started.
                if(!BirthdayCustomeGalleryActivity.selectedPath.equals("")){
                    photoUri = Uri.fromFile(new File(BirthdayCustomeGalleryActivity.selectedPath));
                    cropImage(photoUri);
                }
                break;
            case 2:
                // The camera wrote to tempPhotoFile, so that file is what gets cropped.
                photoUri = Uri.fromFile(new File(tempPhotoFile.getPath()));
                Log.e("img", String.valueOf(photoUri));
                if (photoUri != null) {
                    cropImage(photoUri);
                } else {
                    Toast.makeText(this,"Can\\'t Retrive Selected Image",Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                // Only a result carrying "image-path" reloads. The bitmap is decoded from
                // tempPhotoFile, not from that extra.
                if (data.getStringExtra("image-path") == null) {
                    break;
                } else {
                    AppConfig.currentBitmap = BitmapFactory.decodeFile(tempPhotoFile.getAbsolutePath());
                    changeContainer.removeAllViews();
                    filterView=new FilterView(this, AppConfig.currentBitmap);
                    changeContainer.addView(filterView);
                }
                break;
            case ImageCropper.REQUEST_CROP:
                try {
                    Uri croppedUri = ImageCropper.getOutput(data);
                    Uri resultUri = null;
                    if (croppedUri != null) {
                        resultUri = croppedUri;
                    }
                    if (resultUri != null) {
                        // From here on, tempPhotoFile points at the cropped image.
                        tempPhotoFile = new File(resultUri.getPath());
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        // The crop is scaled to 1000 by 1000 regardless of its aspect ratio, so an
                        // 800 by 600 crop is stretched to a square.
                        AppConfig.currentBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(tempPhotoFile.getAbsolutePath(), options), 1000, 1000, true);
                        changeContainer.removeAllViews();
                        filterView = new FilterView(this, AppConfig.currentBitmap);
                        changeContainer.addView(filterView);
                        String uriString = resultUri.toString();
                        Log.v("uriString", uriString);
                    }else {
                        // A null crop output only shows a blank toast; the current photo stays as
                        // it is.
                        Toast.makeText(this," ", Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception ex){}
                break;
        }
    }

    /**
     * Every crop writes to the same cache file, so each crop overwrites the last one.
     * onActivityResult reads the result through ImageCropper.getOutput in its REQUEST_CROP case.
     */
    private void cropImage(Uri sourceFileUri) {
        Uri destinationFileUri = tempPhotoUri;

        ImageCropper cropper = ImageCropper.of(sourceFileUri, destinationFileUri);
        ImageCropper.Options options = new ImageCropper.Options();
        // PNG output keeps full quality. Free-style crop allows any aspect ratio, which is later
        // forced to square by the 1000 by 1000 scaling.
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setFreeStyleCrop();
        options.setHideBottomControls();
        cropper.withOptions(options).start(BirthdayEditActivity.this);
    }

    /**
     * Applies the editor's text and the TextFragment style settings to selectedSticker, or creates
     * a new text sticker when none is selected. Empty text skips both paths. In every case an open
     * text panel is then closed.
     */
    public void addTextSticker (View view)
    {
        Drawable drawable;
        final View addLayout = findViewById(R.id.viewBG);
        String stickerText = textEditor.getText().toString();
        // The editor's measured size sets the size of the background bitmap. The editor must
        // already be laid out, because a zero width or height makes the bitmap creation calls
        // throw.
        int textWidth = textEditor.getMeasuredWidth();
        int textHeight = textEditor.getMeasuredHeight();
        addLayout.requestLayout();
        if (!textEditor.getText().toString().equals(""))
        {
            if (selectedSticker != null) {
                selectedSticker.text = stickerText;
                selectedSticker.setTypeface(textEditor.getTypeface());
                selectedSticker.setTextColor(textEditor.getCurrentTextColor());
                // The default background is transparent; it is replaced only when
                // TextFragment.hasBackground is set.
                drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.transparent_background);
                if (TextFragment.hasBackground) {
                    // Background type 0 tints stroke_rect with fillValue as both the multiply and
                    // the add color. It is drawn at its intrinsic size and then scaled to the
                    // editor size.
                    if (TextFragment.backgroundType == 0) {
                        Drawable dr = activity.getResources().getDrawable(R.drawable.stroke_rect);
                        dr.setColorFilter(new LightingColorFilter(TextFragment.fillValue, TextFragment.fillValue));
                        int w = dr.getIntrinsicWidth();
                        int h = dr.getIntrinsicHeight();
                        // getIntrinsicWidth and getIntrinsicHeight return -1 for drawables without
                        // a natural size, so both are clamped to at least 1.
                        w = w > 0 ? w : 1;
                        h = h > 0 ? h : 1;
                        Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bm);
                        dr.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        dr.draw(canvas);
                        drawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bm, textWidth, textHeight, true));
                        // Opacity is a percentage turned into a 0 to 255 alpha; 50 gives
                        // round(127.5), which is 128.
                        drawable.setAlpha(Math.round(((float) TextFragment.backgroundOpacity / 100) * 255));
                    } else {
                        // In the other type, fillValue is used as a drawable resource id. It is
                        // tiled as viewBG's background, and that view is drawn into an
                        // editor-sized bitmap.
                        BitmapDrawable pattern = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), TextFragment.fillValue));
                        pattern.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                        addLayout.setBackgroundDrawable(pattern);
                        Bitmap bitmap = Bitmap.createBitmap(textWidth, textHeight, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        // Re-laying out viewBG at its current bounds before drawing ensures the
                        // new background is applied at that size.
                        addLayout.layout(addLayout.getLeft(), addLayout.getTop(), addLayout.getRight(), addLayout.getBottom());
                        addLayout.draw(canvas);
                        drawable = new BitmapDrawable(getResources(), bitmap);
                        drawable.setAlpha(Math.round(((float) TextFragment.backgroundOpacity / 100) * 255));
                    }
                }
                selectedSticker.setBackground(drawable);
                selectedSticker.setShadow(TextFragment.shadowDx, TextFragment.shadowDy, TextFragment.shadowRadius, TextFragment.shadowColor);
                // An edited sticker takes its alpha from the editor paint, which the selection
                // listener loaded from the sticker.
                selectedSticker.setAlpha(textEditor.getPaint().getAlpha());
            }
            else
            {
                // The new-sticker path builds the background in the same way as the edit path
                // above.
                drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.transparent_background);
                if (TextFragment.hasBackground) {
                    if (TextFragment.backgroundType == 0) {
                        Drawable dr = activity.getResources().getDrawable(R.drawable.stroke_rect);
                        dr.setColorFilter(new LightingColorFilter(TextFragment.fillValue, TextFragment.fillValue));
                        int w = dr.getIntrinsicWidth();
                        int h = dr.getIntrinsicHeight();
                        w = w > 0 ? w : 1;
                        h = h > 0 ? h : 1;
                        Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bm);
                        dr.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        dr.draw(canvas);
                        drawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bm, textWidth, textHeight, true));
                        drawable.setAlpha(Math.round(((float) TextFragment.backgroundOpacity / 100) * 255));
                    } else {
                        BitmapDrawable pattern = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), TextFragment.fillValue));
                        pattern.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                        addLayout.setBackgroundDrawable(pattern);
                        Bitmap bitmap = Bitmap.createBitmap(textWidth, textHeight, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        addLayout.layout(addLayout.getLeft(), addLayout.getTop(), addLayout.getRight(), addLayout.getBottom());
                        addLayout.draw(canvas);
                        drawable = new BitmapDrawable(getResources(), bitmap);
                        drawable.setAlpha(Math.round(((float) TextFragment.backgroundOpacity / 100) * 255));
                    }
                }
                newTextSticker = new TextSticker(getApplicationContext());
                newTextSticker.setBackground(drawable);
                newTextSticker.text = stickerText;
                // refresh is called after the text is set and before the sticker is added to the
                // view.
                newTextSticker.refresh();
                stickerView.addSticker(newTextSticker);
                // The new sticker becomes the selection, so the style calls below, and the next
                // add, apply to it.
                selectedSticker = newTextSticker;
                // Font and text color are applied only when TextFragment provides them; the color
                // is set only in colorMode 0.
                if (TextFragment.font != null)
                    selectedSticker.setTypeface(TextFragment.font);
                selectedSticker.setShadow(TextFragment.shadowDx, TextFragment.shadowDy, TextFragment.shadowRadius, TextFragment.shadowColor);
                if (TextFragment.colorMode == 0) {
                    selectedSticker.setTextColor(TextFragment.textColor);
                }
                // Text opacity percentage converted to alpha; 40 gives round(102.0), which is 102.
                selectedSticker.setAlpha(Math.round(((float) TextFragment.textOpacity / 100) * 255));
            }
        }
        if (textLayout.getVisibility() == View.VISIBLE) {
            textLayout.setVisibility(View.GONE);
            // Hides the keyboard only if the keyboard page was showing, then resets the pager to
            // page 1 for the next open.
            if (textPager.getCurrentItem() == 0)
                TextFragment.hideKeyboard(inputMethodManager, textEditor);
            textPager.setCurrentItem(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables sticker editing after the save path locked it.
        stickerView.setLocked(false);
    }


    @Override
    public void onBackPressed() {
        previewBitmap=null;
        // Sends an "ACTION_CLOSE" broadcast on every back press. The first press closes an open
        // text panel, and only a press without the panel finishes the activity.
        sendBroadcast(new Intent("ACTION_CLOSE"));
        if (textLayout.getVisibility() == View.VISIBLE)
            textLayout.setVisibility(View.GONE);
        else
            finish();
    }

    @Override
    public void onDestroy()
    {
        // The static task no longer holds this activity; its late callbacks are dropped.
        if (downloadTask != null && downloadTask.listener == downloadListener) downloadTask.listener = null;
        super.onDestroy();
    }

    /**
     * The source view picks where to go once the ad finishes. The gallery view opens the gallery
     * with code 101, the camera view starts a capture with code 2, and null opens the share
     * screen. A progress dialog covers the ad load.
     */
    public void showAdThenLaunch(final View source) {
        progressDialog.show();
        progressDialog.setMessage("Please Wait....");
        progressDialog.setCancelable(false);

        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(AppConfig.interstitialAdUnitId);
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
        this.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Navigation does not happen here; it waits for onAdClosed after the ad is shown.
                if (BirthdayEditActivity.this.interstitialAd.isLoaded()) {
                    BirthdayEditActivity.this.interstitialAd.show();
                }
                progressDialog.dismiss();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed ad load takes the same navigation as a closed ad, so the user still
                // reaches the destination.
                progressDialog.dismiss();
                if (source == BirthdayEditActivity.this.findViewById(R.id.bgallary)){
                    if(panelState==1){
                        brightnessLayout.startAnimation(windowOutAnim);
                        brightnessLayout.setVisibility(View.INVISIBLE);
                        panelState=0;
                    }
                    try{
                        startActivityForResult(new Intent(BirthdayEditActivity.this, BirthdayCustomeGalleryActivity.class), 101);
                    }catch (Exception ex){}
                } else if (source == BirthdayEditActivity.this.findViewById(R.id.bcamera)) {
                    if(panelState==1)
                    {
                        brightnessLayout.startAnimation(windowOutAnim);
                        brightnessLayout.setVisibility(View.INVISIBLE);
                        panelState=0;
                    }
                    photoSortLayout.setVisibility(View.GONE);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    try {
                        // Without mounted external storage, the capture target is
                        // CaptureConfig.fallbackUri instead of tempPhotoFile.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? Uri.fromFile(tempPhotoFile) : CaptureConfig.fallbackUri);
                        intent.putExtra("return-data", true);
                        // Request code 2 makes onActivityResult crop tempPhotoFile.
                        startActivityForResult(intent, 2);
                    } catch (ActivityNotFoundException e) {
                    }
                }else if (source == null) {
                    Intent intent = new Intent(BirthdayEditActivity.this, Share_activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                // The gallery, camera and share branches here match those in onAdFailedToLoad.
                if (source == BirthdayEditActivity.this.findViewById(R.id.bgallary)){
                    if(panelState==1){
                        brightnessLayout.startAnimation(windowOutAnim);
                        brightnessLayout.setVisibility(View.INVISIBLE);
                        panelState=0;
                    }
                    try{
                        startActivityForResult(new Intent(BirthdayEditActivity.this, BirthdayCustomeGalleryActivity.class), 101);
                    }catch (Exception ex){}
                } else if (source == BirthdayEditActivity.this.findViewById(R.id.bcamera)) {
                    if(panelState==1)
                    {
                        brightnessLayout.startAnimation(windowOutAnim);
                        brightnessLayout.setVisibility(View.INVISIBLE);
                        panelState=0;
                    }
                    photoSortLayout.setVisibility(View.GONE);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    try {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? Uri.fromFile(tempPhotoFile) : CaptureConfig.fallbackUri);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent, 2);
                    } catch (ActivityNotFoundException e) {
                    }
                }else if (source == null) {
                    Intent intent = new Intent(BirthdayEditActivity.this, Share_activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }

        });
    }

    /**
     * Accepts only a bare file name: "party" passes, while "a/b" fails because getName() gives
     * "b". "..", "." and the empty string also fail.
     */
    private static boolean isSingleFileName(String name) {
        return name != null && !name.isEmpty() && !name.equals(".") && !name.equals("..")
                && new File(name).getName().equals(name);
    }

    /**
     * Runs a 7-Zip command on an io thread and delivers the returned code to the main thread,
     * where the consumer ignores it.
     */
    public static void runCommandInBackground(final String command) {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                int ret = P7ZipApi.executeCommand(command);
                emitter.onNext(ret);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer value) throws Exception {

                    }
                });
    }

}
