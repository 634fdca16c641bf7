/*
 * Shows the detail records for one item as a scrolling list that mixes those records with native
 * ads. The records are read from a local database using the id passed in the launching intent. The
 * screen also has a separate native banner and an interstitial shown on leaving. onCreate reads
 * the records through getWord, starts the interstitial and banner loads, and sets an adapter over
 * the shared dataCombined list, which stays empty until loadNativeAds gets a success or failure
 * callback and setAdapter fills it. The inner ListAdapter picks a row layout by checking whether
 * each item is a Message or an ad. onBackPressed counts exits in shared preferences and, past
 * three, shows the interstitial if it has loaded, whose dismissal finishes the screen and resets
 * the count.
 */
package com.priribex.tamilherbalhealth.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adapter.Message;
import com.adapter.MessagesAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.priribex.tamilherbalhealth.R;
import com.priribex.tamilherbalhealth.RecyclerViewClickListener;
import com.priribex.tamilherbalhealth.database.DatabaseHandler;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

/**
 * The fields hold the loaded records, the ad objects and the list adapter, shared by the lifecycle
 * methods, the ad callbacks and the inner adapter.
 */
public class moolgi_detailes extends AppCompatActivity {

    /**
     * word holds the records from getWord in cursor order, and setAdapter reads it by index.
     */
    ArrayList<Message> word, subword;
    String Type;
    RecyclerView catagory_list;
    String position;
    MessagesAdapter adp;
    DatabaseHandler db;
    MessagesAdapter dbAdp;
    Message message;
    ListAdapter adapter;
    /**
     * Image location taken from the "img" extra; Picasso loads this one image into every record
     * row.
     */
    String image;
    ImageView Back;
    AdView adView;
    private InterstitialAd interstitialAdFB;
    /**
     * Id taken from the intent's "data" extra and passed to the database query; it is null if the
     * extra is absent.
     */
    String utal;
    String TAG = "WebView Activity";
    /**
     * Number of back presses since the count was last reset, mirrored in shared preferences under
     * "Coins" so it carries over between visits.
     */
    int coins = 0;
    /**
     * The list the adapter renders, holding Message and UnifiedNativeAd objects in display order.
     * ListAdapter keeps a reference to this same list, so setAdapter clears and refills it rather
     * than replacing it.
     */
    private List<Object> dataCombined;

    private AdLoader adLoader;
    /**
     * Every native ad delivered by the loader is appended here. setAdapter inserts each one at
     * each ad slot, so one ad can appear in several rows.
     */
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    private NativeBannerAd nativeBannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lisrviewactivity);
        dataCombined = new ArrayList<>();
        // A stored value of -1 is treated as no count yet: 0 is written and read back so the field
        // and the preferences agree.
        coins = SharedPreference.getCoins(moolgi_detailes.this, "Coins");
        if (coins == -1) {
            SharedPreference.Coins(moolgi_detailes.this, "Coins", 0);
            coins = SharedPreference.getCoins(moolgi_detailes.this, "Coins");
        }
        message = new Message();
        utal = getIntent().getStringExtra("data");
        image = getIntent().getStringExtra("img");
        // Must run before catagory_list is configured below, since this is where that view is
        // looked up.
        initUIControls();

        // adp has to exist before getWord is called, because getWord opens and queries it.
        adp = new MessagesAdapter(this);
        db = new DatabaseHandler(this);
        Back = findViewById(R.id.back);
        message = new Message();

        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The database read runs synchronously inside onCreate, before any ad work starts.
        word = getWord(utal);
        // Preloaded here so it may be ready when onBackPressed needs it; onBackPressed checks
        // isAdLoaded and falls back to a normal exit otherwise.
        interstitialAdFB = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial_placementid1));
        // This listener stays with the ad object created here. When it is shown from onBackPressed
        // and dismissed, it closes the screen and resets the stored count to 0.
        interstitialAdFB.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                finish();
                SharedPreference.Coins(moolgi_detailes.this, "Coins", 0);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

        });
        interstitialAdFB.loadAd();
        // Starts the native banner chain in refreshBannerAd; its view appears only after the ad
        // and its media finish loading.
        refreshBannerAd();
        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        catagory_list.setLayoutManager(llm);
        catagory_list.setItemAnimator(new DefaultItemAnimator());
        // The ad load is asynchronous: setAdapter runs later from the loader callbacks and swaps
        // in the animated adapter.
        loadNativeAds(word);
        // dataCombined is still empty here, so this first adapter shows no rows until a loader
        // callback refills the list and replaces the adapter.
        adapter = new ListAdapter(moolgi_detailes.this, dataCombined, image);
        catagory_list.setAdapter(adapter);
    }

    /**
     * Requests native ads for the list. On success the ad is stored and the list is rebuilt with
     * it. On failure the list is rebuilt with whatever ads are already stored, which on a first
     * load is none, so the records still appear.
     */
    private void loadNativeAds(ArrayList<Message> word) {
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.native_ad));
        adLoader = builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    // OnUnifiedNativeAdLoadedListener implementation.
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                        mNativeAds.add(unifiedNativeAd);
                        setAdapter(word);

                    }


                }).withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Log the failure and show the list without ads.
                        Log.e("MainActivity", "The previous native ad failed to load. Attempting to"
                                + " load another.");
                        setAdapter(word);
                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder()
                // Methods in the NativeAdOptions.Builder class can be
                // used here to specify individual options settings.
                .build()).build();

        // The 1 is the number of ads requested.
        adLoader.loadAds(new AdRequest.Builder().build(), 1);
    }

    /**
     * Rebuilds dataCombined from the records, placing ads at list index 2 and at each list index i
     * that is a positive multiple of 6. The record counter i is used as the list index, so earlier
     * inserts shift later slots. With one ad and 8 records the result is w0, w1, ad, w2, w3, w4,
     * ad, w5, w6, w7. An empty record list gives an empty list, and 2 or fewer records get no ads.
     */
    private void setAdapter(ArrayList<Message> word) {
        // Clearing first matters because this runs once per loader callback; without it, rows
        // would be duplicated.
        dataCombined.clear();
        for (int i = 0; i < word.size(); i++) {
            // add(i, ...) stays in range: before this step the list holds i records plus any ads,
            // so its size is at least i. When there are several ads, each one is inserted at the
            // same index, so later ads end up before earlier ones.
            if (i % 6 == 0 && i != 0) {
                for (UnifiedNativeAd unifiedNativeAd : mNativeAds) {
                    dataCombined.add(i, unifiedNativeAd);
                }
            } else if (i == 2) {
                for (UnifiedNativeAd unifiedNativeAd : mNativeAds) {
                    dataCombined.add(i, unifiedNativeAd);
                }
            }
            dataCombined.add(word.get(i));
        }
        // Makes a new ListAdapter over the same list, wrapped so rows scale in. setFirstOnly(true)
        // animates each position only on its first appearance, for 500 ms with a mild overshoot of
        // 0.4.
        adapter = new ListAdapter(moolgi_detailes.this, dataCombined, image);
        AnimationAdapter animAdapter = new ScaleInAnimationAdapter(adapter);
        animAdapter.setFirstOnly(true);
        animAdapter.setDuration(500);
        animAdapter.setInterpolator(new OvershootInterpolator(.4f));
        catagory_list.setAdapter(animAdapter);
    }

    /**
     * Must run before the RecyclerView is set up in onCreate, since it sets catagory_list. The
     * empty word list it creates is then replaced by getWord's result.
     */
    public void initUIControls() {

        catagory_list = findViewById(R.id.list_item);
        word = new ArrayList<>();
        subword = new ArrayList<>();

    }

    /**
     * Reads every row for the id into Message objects, one per cursor row, copying each named
     * column into its setter. An id with no rows gives an empty list, because the count is 0 and
     * the loop never runs. adp is opened before the query and closed after the cursor, so it is
     * held open only for this read.
     */
    public ArrayList<Message> getWord(String id) {
        ArrayList<Message> messages = new ArrayList<>();
        adp.open();

        Cursor cr = adp.get_mooligai_details(id);
        // Looping by index up to getCount keeps the loop bounded, even though moveToFirst's result
        // is not checked.
        cr.moveToFirst();
        for (int i = 0; i < cr.getCount(); i++) {
            Message msg = new Message();

            String sno = cr.getString(cr.getColumnIndex("sno"));
            String recipName = cr.getString(cr.getColumnIndex("recipe_name"));
            String recipImage = cr.getString(cr.getColumnIndex("recipe_image"));
            String categoryName = cr.getString(cr.getColumnIndex("category_name"));
            String categoryimg = cr.getString(cr.getColumnIndex("category_image"));
            String utalUruppu = cr.getString(cr.getColumnIndex("utal_uruppu"));
            String pazhangal = cr.getString(cr.getColumnIndex("pazhangal"));
            String kaikari = cr.getString(cr.getColumnIndex("kaikari"));
            String ilaigal = cr.getString(cr.getColumnIndex("ilaigal"));
            String mooligai = cr.getString(cr.getColumnIndex("mooligai"));
            String step1 = cr.getString(cr.getColumnIndex("step1"));
            String step2 = cr.getString(cr.getColumnIndex("step2"));
            String step3 = cr.getString(cr.getColumnIndex("step3"));
            String step4 = cr.getString(cr.getColumnIndex("step4"));
            String step5 = cr.getString(cr.getColumnIndex("step5"));
            String step6 = cr.getString(cr.getColumnIndex("step6"));
            String step7 = cr.getString(cr.getColumnIndex("step7"));

            msg.setStep3(step3);
            msg.setStep4(step4);
            msg.setCategory_name(categoryName);
            msg.setCategory_image(categoryimg);
            msg.setUtal_uruppu(utalUruppu);
            msg.setIlaigal(ilaigal);
            msg.setPazhangal(pazhangal);
            msg.setStep2(step2);
            msg.setStep1(step1);
            msg.setKaikari(kaikari);
            msg.setMooligai(mooligai);
            msg.setRecipe_name(recipName);
            msg.setRecipe_image(recipImage);
            msg.setStep5(step5);
            msg.setStep6(step6);
            msg.setStep7(step7);

            msg.setSno(sno);

            messages.add(msg);
            cr.moveToNext();
        }
        cr.close();
        adp.close();
        return messages;
    }


    @Override
    public void onBackPressed() {
        // The count is incremented and saved on every press, before deciding how to exit, so
        // ordinary exits also add to it.
        coins++;
        SharedPreference.Coins(moolgi_detailes.this, "Coins", coins);

        // Trace from a reset count of 0: presses one to three exit normally. The fourth makes
        // coins 4, and if the interstitial is loaded it is shown instead of leaving. If it is not
        // loaded, the count keeps rising, so the next press tries again.
        if (coins > 3) {

            if (interstitialAdFB.isAdLoaded()) {
                // The screen is not finished here; it closes when the shown ad is dismissed,
                // through the listener attached to that ad object.
                interstitialAdFB.show();
                // The field then gets a fresh ad with the same dismissal behaviour and starts
                // loading it, so a later press while this screen is still open has an ad to show.
                interstitialAdFB = new InterstitialAd(moolgi_detailes.this, getResources().getString(R.string.fb_interstitial_placementid1));
                interstitialAdFB.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        finish();

                        SharedPreference.Coins(moolgi_detailes.this, "Coins", 0);
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial displayed callback
                    }

                });
                interstitialAdFB.loadAd();

            } else {
                // The ad is not ready, so the screen exits normally and the count is not reset.
                super.onBackPressed();
            }

        } else {
            super.onBackPressed();
        }


    }


    /**
     * Renders dataCombined, choosing a record row or a native ad row for each position. It reads
     * items directly from the shared list held by the activity.
     */
    public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<Object> objlist;
        /**
         * These are the view type ids. Any value other than VIEW_ITEM is treated as an ad row in
         * both create and bind.
         */
        private final int AD_VIEW_TYPE = 2;
        private final int VIEW_ITEM = 1;
        /**
         * The single image location shown in every record row; it is not a per-record image.
         */
        private String image;
        private Context context;

        public ListAdapter(Context context, List<Object> list, String image) {
            this.context = context;
            objlist = list;
            this.image = image;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // The default case shares the ad branch, so an unknown type inflates the ad layout.
            switch (viewType) {

                case VIEW_ITEM:
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.list_item_details, parent, false);
                    return new MyViewHolder(view, recyclerViewClickListener);
                case AD_VIEW_TYPE:
                default:
                    View unifiedNativeLayoutView = LayoutInflater.from(
                            parent.getContext()).inflate(R.layout.ad_unified,
                            parent, false);
                    return new UnifiedNativeAdViewHolder(unifiedNativeLayoutView);

            }

        }

        private RecyclerViewClickListener recyclerViewClickListener;

        /**
         * Holds the views of one record row; they are looked up once when the row is created and
         * reused on every bind.
         */
        private class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView title, utal, muligai, step1, step2, step3, step4, step5, step6, step7;
            ImageView circleImageView;
            CircleImageView share;

            private MyViewHolder(View view, RecyclerViewClickListener recyclerViewClickListener) {
                super(view);
                ListAdapter.this.recyclerViewClickListener = recyclerViewClickListener;
                view.setOnClickListener(this);


                circleImageView = view.findViewById(R.id.circleimg);
                title = view.findViewById(R.id.text1);
                utal = view.findViewById(R.id.text3);
                muligai = view.findViewById(R.id.text4);
                step1 = view.findViewById(R.id.text6);
                step2 = view.findViewById(R.id.step2);
                step3 = view.findViewById(R.id.step3);
                step4 = view.findViewById(R.id.step4);
                step5 = view.findViewById(R.id.step5);
                step6 = view.findViewById(R.id.step6);
                step7 = view.findViewById(R.id.step7);
                // The share button, whose click handler is set on each bind in onBindViewHolder.
                share = view.findViewById(R.id.share);


            }

            @Override
            public void onClick(View v) {

            }
        }


        /**
         * NewApi lint is suppressed for the Objects.equals calls, which need API 19.
         */
        @SuppressLint("NewApi")
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            switch (getItemViewType(position)) {
                case VIEW_ITEM:
                    // The cast relies on getItemViewType returning VIEW_ITEM only for Message
                    // items.
                    final Message dataList = (Message) objlist.get(position);

                    // Load failures inside Picasso show the launcher icon. Exceptions thrown while
                    // starting the request are printed, and the row still binds its text.
                    try {
                        Picasso.with(context)
                                .load(image)
                                .error(R.mipmap.ic_launcher)
                                .placeholder(R.drawable.placeholder)
                                .into(((MyViewHolder) holder).circleImageView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    ((MyViewHolder) holder).title.setText(dataList.getRecipe_name());
                    ((MyViewHolder) holder).utal.setText(dataList.getUtal_uruppu());
                    ((MyViewHolder) holder).step1.setText(dataList.getStep1());

                    // A step equal to "-" hides its view; any other value, including null, shows
                    // it. Visibility is set in both branches because holders are recycled, and a
                    // view hidden for one record must reappear for the next.
                    if (!Objects.equals(dataList.getStep2(), "-")) {
                        ((MyViewHolder) holder).step2.setVisibility(View.VISIBLE);
                        ((MyViewHolder) holder).step2.setText(dataList.getStep2());
                    } else {
                        ((MyViewHolder) holder).step2.setVisibility(View.GONE);
                    }

                    if (!Objects.equals(dataList.getStep3(), "-")) {
                        ((MyViewHolder) holder).step3.setVisibility(View.VISIBLE);
                        ((MyViewHolder) holder).step3.setText(dataList.getStep3());
                    } else {
                        ((MyViewHolder) holder).step3.setVisibility(View.GONE);
                    }

                    if (!Objects.equals(dataList.getStep4(), "-")) {
                        ((MyViewHolder) holder).step4.setVisibility(View.VISIBLE);
                        ((MyViewHolder) holder).step4.setText(dataList.getStep4());
                    } else {
                        ((MyViewHolder) holder).step4.setVisibility(View.GONE);
                    }

                    if (!Objects.equals(dataList.getStep5(), "-")) {
                        ((MyViewHolder) holder).step5.setVisibility(View.VISIBLE);
                        ((MyViewHolder) holder).step5.setText(dataList.getStep5());
                    } else {
                        ((MyViewHolder) holder).step5.setVisibility(View.GONE);
                    }

                    if (!Objects.equals(dataList.getStep6(), "-")) {
                        ((MyViewHolder) holder).step6.setVisibility(View.VISIBLE);
                        ((MyViewHolder) holder).step6.setText(dataList.getStep6());
                    } else {
                        ((MyViewHolder) holder).step6.setVisibility(View.GONE);
                    }

                    if (!Objects.equals(dataList.getStep7(), "-")) {
                        ((MyViewHolder) holder).step7.setVisibility(View.VISIBLE);
                        ((MyViewHolder) holder).step7.setText(dataList.getStep7());
                    } else {
                        ((MyViewHolder) holder).step7.setVisibility(View.GONE);
                    }
                    // Shows the first pair of ingredient groups that are both non "-", in a fixed
                    // order, and otherwise the first single group. If all four are "-", the text
                    // is cleared. matches() treats "-" as a regex,
                    // which here matches only the literal dash.
                    if (!dataList.getPazhangal().matches("-") && !dataList.getKaikari().matches("-")) {
                        ((MyViewHolder) holder).muligai.setText(dataList.getPazhangal() + " , " + dataList.getKaikari());
                    } else if (!dataList.getPazhangal().matches("-") && !dataList.getIlaigal().matches("-")) {
                        ((MyViewHolder) holder).muligai.setText(dataList.getPazhangal() + " , " + dataList.getIlaigal());

                    } else if (!dataList.getPazhangal().matches("-") && !dataList.getMooligai().matches("-")) {
                        ((MyViewHolder) holder).muligai.setText(dataList.getPazhangal() + " , " + dataList.getMooligai());

                    } else if (!dataList.getKaikari().matches("-") && !dataList.getIlaigal().matches("-")) {
                        ((MyViewHolder) holder).muligai.setText(dataList.getKaikari() + " , " + dataList.getIlaigal());

                    } else if (!dataList.getKaikari().matches("-") && !dataList.getMooligai().matches("-")) {
                        ((MyViewHolder) holder).muligai.setText(dataList.getKaikari() + " , " + dataList.getMooligai());

                    } else if (!dataList.getIlaigal().matches("-") && !dataList.getMooligai().matches("-")) {
                        ((MyViewHolder) holder).muligai.setText(dataList.getIlaigal() + " , " + dataList.getMooligai());

                    } else if (!dataList.getPazhangal().matches("-")) {
                        ((MyViewHolder) holder).muligai.setText(dataList.getPazhangal());

                    } else if (!dataList.getKaikari().matches("-")) {
                        ((MyViewHolder) holder).muligai.setText(dataList.getKaikari());

                    } else if (!dataList.getIlaigal().matches("-")) {
                        ((MyViewHolder) holder).muligai.setText(dataList.getIlaigal());

                    } else if (!dataList.getMooligai().matches("-")) {
                        ((MyViewHolder) holder).muligai.setText(dataList.getMooligai());

                    } else {
                        ((MyViewHolder) holder).muligai.setText("");
                    }

                    ((MyViewHolder) holder).share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Builds a plain-text send intent with the record name, its first
                            // step, a share string and a store link formed from this app's package
                            // name, then starts it for the system to route. dataList is captured
                            // per bind, so each button shares its own row.
                            Intent share = new Intent();
                            share.setAction(Intent.ACTION_SEND);
                            share.putExtra(Intent.EXTRA_TEXT, dataList.getRecipe_name() + "\n\n" + dataList.getStep1() + "\n\n" + getResources().getString(R.string.share_content) + "https://play.google.com/store/apps/details?id=" + getPackageName());
                            share.setType("text/plain");
                            startActivity(share);

                        }
                    });
                    break;
                // Ads and any other non-Message item land here and are cast to UnifiedNativeAd.
                case AD_VIEW_TYPE:
                default:
                    UnifiedNativeAd nativeAd = (UnifiedNativeAd) objlist.get(position);

                    populateNativeAdView(nativeAd, ((UnifiedNativeAdViewHolder) holder).getAdView());
            }

        }

        @Override
        public int getItemViewType(int position) {
            // Decides the view type by the item's class, which is how setAdapter's mixed list is
            // split between the two layouts.
            Object recyclerViewItem = objlist.get(position);
            if (recyclerViewItem instanceof Message) {
                return VIEW_ITEM;
            }
            return AD_VIEW_TYPE;
        }

        /**
         * Copies the ad's headline, body and call to action into the ad row's views. For each
         * optional asset, an absent icon, rating or advertiser becomes INVISIBLE and keeps its
         * space, while a present one is filled and made VISIBLE again for recycled rows.
         * setNativeAd comes last, after the views hold the assets.
         */
        private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

            NativeAd.Image icon = nativeAd.getIcon();

            if (icon == null) {
                adView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }


            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            adView.setNativeAd(nativeAd);
        }

        /**
         * Inflates a detail row with no parent, so the root element's XML layout parameters are
         * not applied. It ignores position and convertView and binds no data.
         */
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.list_item_details, null);

            return view;
        }

        @Override
        public int getItemCount() {

            // Counts records and ad rows together, matching the positions onBindViewHolder
            // receives.
            return objlist.size();
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the id, so ids follow list order rather than the items
            // themselves.
            return position;
        }
    }

    /**
     * Builds the banner view for a loaded ad. It releases any earlier view registration, inflates
     * a fresh layout into the container, adds the ad's options view and fills the text fields.
     * Then it registers the layout with the icon view, with the title and the button as the
     * clickable views.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {

        // Unregister last ad
        nativeBannerAd.unregisterView();


        // Add the Ad view into the ad container.
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_banner_ad_container);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.fb_play_nativebanner, nativeAdLayout, false);
        nativeAdLayout.addView(adView);


        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, nativeAdLayout);
        // Clearing first keeps a single options view in the container.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // The button is hidden but keeps its space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // The title and the call-to-action button are the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }


    /**
     * Load flow: loadAd leads to onAdLoaded, which asks for the media, and onMediaDownloaded then
     * calls inflateAd. Each step checks that the callback's ad is still the one held in
     * nativeBannerAd, so callbacks from an ad object no longer held are ignored. A load error is
     * only logged, and the container gets no banner.
     */
    private void refreshBannerAd() {

        // Instantiate a NativeAd object.

        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.fb_banner_placementid));

        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(TAG, "Native ad finished downloading all assets.");
                // The identity check stops a stale ad from being inflated into the container.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                inflateAd(nativeBannerAd);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
                // Media is fetched only for the ad currently held in the field.
                if (nativeBannerAd == null || nativeBannerAd != ad) {

                    return;
                }
                // Download the ad's media before inflating it
                nativeBannerAd.downloadMedia();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(TAG, "Native ad impression logged!");
            }
        });

        // Request an ad
        nativeBannerAd.loadAd();
    }

}
