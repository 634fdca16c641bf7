/*
 * Shows the detail rows for one entry passed in through the launching intent. getWord reads the
 * matching database rows through MessagesAdapter into Message objects, and setAdapter merges them
 * with any loaded Google native ad into dataCombined, which the inner ListAdapter renders as
 * either a detail card or an ad card. The RecyclerView gets its adapter only from the native-ad
 * loader's callbacks, so the list appears once that single ad request succeeds or fails. A
 * Facebook native banner loads at the same time and is inflated once its media has downloaded.
 * Each call to onBackPressed raises a count persisted under "Coins", and past 3 it shows a loaded
 * Facebook interstitial.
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

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

public class kaikri_detailes extends AppCompatActivity {

    /**
     * The Facebook banner currently being loaded; the listener callbacks compare incoming ads
     * against this field, so only the latest request is inflated.
     */
    private NativeBannerAd nativeBannerAd;
    String TAG = "WebView Activity";
    String Type;

    ListAdapter adapter;
    MessagesAdapter dbAdp, adp;
    ImageView Back;
    DatabaseHandler db;
    /**
     * utal holds the "data" intent extra and is the key passed to the database lookup; imag holds
     * the "img" extra, which every detail row loads as its image.
     */
    String utal;
    String imag;
    String position;
    private InterstitialAd interstitialAdFB;
    RecyclerView catagory_list;
    ArrayList<Message> word;
    Message message;
    ArrayList<Message> subword;

    private AdLoader adLoader;

    /**
     * Native ads delivered by adLoader; setAdapter inserts every entry at each ad slot, so the
     * same ad object can appear in several rows.
     */
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();

    /**
     * Mixed list of Message rows and UnifiedNativeAd objects; setAdapter clears and rebuilds it,
     * and ListAdapter stores this same list reference rather than a copy.
     */
    private List<Object> dataCombined;

    /**
     * In-memory back-press count mirrored to the "Coins" key; read in onCreate and incremented in
     * onBackPressed.
     */
    int coins;


    /**
     * Requests a Google unified native ad and builds the list from the callbacks, so catagory_list
     * has no adapter until the request delivers an ad or fails. The word list is captured by the
     * anonymous listeners, so it must already be filled when this is called.
     */
    private void loadNativeAds(final ArrayList<Message> word) {

        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.native_ad));
        adLoader = builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // The ad is added before the rebuild so setAdapter can place it into the
                        // rows.
                        mNativeAds.add(unifiedNativeAd);

                        setAdapter(word);
                    }
                }).withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Log the failure and show the list without ads.
                        Log.e("MainActivity", "The previous native ad failed to load. Attempting"
                                + " to load another.");
                        // On failure mNativeAds stays empty, so setAdapter produces only the word
                        // rows with no ad entries.
                        setAdapter(word);
                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder()
                .build()).build();

        // Asks for at most one ad, so the list is normally built once from whichever callback
        // fires.
        adLoader.loadAds(new AdRequest.Builder().build(), 1);
    }


    /**
     * Order matters here: initUIControls must bind catagory_list before the layout manager is set,
     * adp must exist before getWord opens it, and word must be filled before loadNativeAds
     * captures it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lisrviewactivity);

        dataCombined = new ArrayList<>();



        // A result of -1 is treated as no stored count; the key is then seeded with 0 and read
        // back, so coins starts at 0 on first launch.
        coins = SharedPreference.getCoins(this, "Coins");

        if (coins == -1) {
            SharedPreference.Coins(this, "Coins", 0);
            coins = SharedPreference.getCoins(this, "Coins");
        }
        message = new Message();

        // Starts the Facebook banner request; the banner is inflated later from its listener,
        // independently of the list.
        refreshBannerAd();

        utal = getIntent().getStringExtra("data");
        imag = getIntent().getStringExtra("img");

        initUIControls();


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

        // Replaces the empty list made by initUIControls with the rows for the "data" extra.
        word = getWord(utal);
        interstitialAdFB = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial_placementid1));
        interstitialAdFB.setAdListener(new InterstitialAdListener() {


            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // This listener is replaced in onBackPressed right after show() is called, and
                // that replacement's dismissal handler is the one that finishes the activity.
                onBackPressed();

            }
        });

        // load the ad
        interstitialAdFB.loadAd();

        // Layout manager and animator are set now, but the adapter is attached later, from the
        // native-ad callbacks through setAdapter.
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getApplicationContext());
        catagory_list.setLayoutManager(layoutmanager);
        catagory_list.setItemAnimator(new DefaultItemAnimator());

        loadNativeAds(word);

    }

    /**
     * Rebuilds dataCombined from word, putting ad entries at position 2 and at each later position
     * that is a multiple of 6. It then wraps a new ListAdapter in a scale-in animation adapter.
     * Insertion uses the word index i as the list position. Example with 8 rows and one ad: i=2
     * appends the ad, giving w0,w1,ad,w2. At i=6 the list holds 7 items, so add(6, ad) lands
     * before w5, giving w0,w1,ad,w2,w3,w4,ad,w5,w6,w7. An empty word list leaves dataCombined
     * empty.
     */
    private void setAdapter(ArrayList<Message> word) {
        dataCombined.clear();
        for (int i = 0; i < word.size(); i++) {
            // Row 0 never gets an ad, and the i == 2 branch covers the one extra slot that is not
            // a multiple of 6.
            if (i % 6 == 0 && i != 0)
                for (UnifiedNativeAd ad : mNativeAds) {
                    // Each ad is inserted at the same position i, so with several loaded ads the
                    // later ones end up ahead of the earlier ones; add(i, ...) stays in range
                    // because at least i word items are already in the list.
                    dataCombined.add(i, ad);
                }
            else if (i == 2) {
                for (UnifiedNativeAd ad : mNativeAds) {
                    dataCombined.add(i, ad);
                }
            }
            dataCombined.add(word.get(i));
        }

        adapter = new ListAdapter(this, dataCombined, "district_image");
        ScaleInAnimationAdapter animationAdapter = new ScaleInAnimationAdapter(adapter);
        animationAdapter.setFirstOnly(true);
        // Animation settings for the wrapper: first-only, 500 ms, with an overshoot tension of
        // 0.4.
        animationAdapter.setDuration(500);
        animationAdapter.setInterpolator(new OvershootInterpolator(.4f));
        catagory_list.setAdapter(animationAdapter);
    }

    /**
     * Binds the RecyclerView and resets word and subword to empty lists; onCreate calls this
     * before configuring catagory_list.
     */
    public void initUIControls() {
        catagory_list = findViewById(R.id.list_item);
        word = new ArrayList<>();
        subword = new ArrayList<>();
    }

    /**
     * Reads every row for the given name into Message objects. The adapter is opened and
     * closed around the query. An empty cursor gives an empty list, because the loop runs
     * getCount() times.
     */
    public ArrayList<Message> getWord(String name) {
        ArrayList<Message> arr = new ArrayList<>();

        adp.open();
        Cursor cursor = adp.get_kaikarikal_details(name);
        // The walk relies on moveToFirst before the loop and moveToNext at its end; the loop bound
        // comes from getCount, not from the results of the moves.
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            // A fresh Message per row keeps the list entries from sharing state.
            Message message = new Message();


            String sno = cursor.getString(cursor.getColumnIndex("sno"));
            String recipe_name = cursor.getString(cursor.getColumnIndex("recipe_name"));
            String recipe_image = cursor.getString(cursor.getColumnIndex("recipe_image"));
            String category_name = cursor.getString(cursor.getColumnIndex("category_name"));
            String category_image = cursor.getString(cursor.getColumnIndex("category_image"));
            String utal_uruppu = cursor.getString(cursor.getColumnIndex("utal_uruppu"));
            String pazhangal = cursor.getString(cursor.getColumnIndex("pazhangal"));
            String kaikari = cursor.getString(cursor.getColumnIndex("kaikari"));
            String ilaigal = cursor.getString(cursor.getColumnIndex("ilaigal"));
            String mooligai = cursor.getString(cursor.getColumnIndex("mooligai"));
            String step1 = cursor.getString(cursor.getColumnIndex("step1"));
            String step2 = cursor.getString(cursor.getColumnIndex("step2"));
            String step3 = cursor.getString(cursor.getColumnIndex("step3"));
            String step4 = cursor.getString(cursor.getColumnIndex("step4"));
            String step5 = cursor.getString(cursor.getColumnIndex("step5"));
            String step6 = cursor.getString(cursor.getColumnIndex("step6"));
            String step7 = cursor.getString(cursor.getColumnIndex("step7"));

            message.setStep3(step3);
            message.setStep4(step4);
            message.setCategory_name(category_name);
            message.setCategory_image(category_image);
            message.setUtal_uruppu(utal_uruppu);
            message.setIlaigal(ilaigal);
            message.setPazhangal(pazhangal);
            message.setStep2(step2);
            message.setStep1(step1);
            message.setKaikari(kaikari);
            message.setMooligai(mooligai);
            message.setRecipe_name(recipe_name);
            message.setRecipe_image(recipe_image);
            message.setStep5(step5);
            message.setStep6(step6);
            message.setStep7(step7);


            message.setSno(sno);


            arr.add(message);

            cursor.moveToNext();
        }
        cursor.close();
        adp.close();
        return arr;
    }


    /**
     * Runs for the system back key, for the Back image and for the dismissal callback set in
     * onCreate. Each call adds one to coins and persists it before deciding. Example: stored 3
     * gives 4, which is above 3, so a loaded interstitial is shown and the activity stays open
     * until it is dismissed; stored 1 gives 2, so back works normally.
     */
    @Override
    public void onBackPressed() {

        coins = coins + 1;

        SharedPreference.Coins(this, "Coins", coins);

        if (coins > 3) {
            if (interstitialAdFB.isAdLoaded()) {
                interstitialAdFB.show();

                // Set after show() so that this handler, not the one from onCreate, handles
                // dismissal. It finishes the activity and stores 0, so on a later visit the fourth
                // back press is the next to reach the ad.
                interstitialAdFB.setAdListener(new InterstitialAdListener() {

                    @Override
                    public void onError(Ad ad, AdError adError) {
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                        finish();

                        SharedPreference.Coins(kaikri_detailes.this, "Coins", 0);
                    }
                });
            } else {

                // The count is high enough but no interstitial has loaded, so back works normally;
                // the stored count stays above 3, so the first back press of the next visit can
                // show an ad.
                super.onBackPressed();

            }
        } else {

            super.onBackPressed();
        }
    }


    /**
     * Renders dataCombined, whose items are Message rows or UnifiedNativeAd objects;
     * getItemViewType decides by runtime class, so any object that is not a Message is bound as an
     * ad.
     */
    public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private RecyclerViewClickListener recyclerViewClickListener;
        private Context context;
        private String image;
        private List<Object> objlist;

        private static final int AD_VIEW_TYPE = 2;
        private static final int VIEW_ITEM = 1;

        /**
         * Holds the views of the list_item_details layout; the whole row registers itself as click
         * listener, and its onClick has an empty body.
         */
        private class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            TextView title, utal, step2, muligai, step1, step3, step4, step5, step6, step7;
            CircleImageView share;

            public ImageView circleImageView,  favorite;

            private MyViewHolder(View v, RecyclerViewClickListener recyclerViewClickListener) {
                super(v);

                ListAdapter.this.recyclerViewClickListener = recyclerViewClickListener;

                v.setOnClickListener(this);

                circleImageView = v.findViewById(R.id.circleimg);


                title = v.findViewById(R.id.text1);
                utal = v.findViewById(R.id.text3);

                muligai = v.findViewById(R.id.text4);
                step1 = v.findViewById(R.id.text6);
                step2 = v.findViewById(R.id.step2);
                step3 = v.findViewById(R.id.step3);
                step4 = v.findViewById(R.id.step4);
                step5 = v.findViewById(R.id.step5);
                step6 = v.findViewById(R.id.step6);
                step7 = v.findViewById(R.id.step7);
                share = v.findViewById(R.id.share);
            }

            @Override
            public void onClick(View v) {

            }
        }

        public ListAdapter(Context context, List<Object> objlist, String image) {
            this.context = context;
            this.objlist = objlist;
            this.image = image;
        }

        @Override
        public int getItemViewType(int position) {
            return (objlist.get(position) instanceof Message) ? VIEW_ITEM : AD_VIEW_TYPE;
        }

        // Create new views (invoked by the layout manager)
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // create a new view

            View v;

            // Any type other than AD_VIEW_TYPE inflates the detail layout; the ad layout goes into
            // UnifiedNativeAdViewHolder, whose getAdView supplies the view that onBindViewHolder
            // fills.
            if (viewType != AD_VIEW_TYPE) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                v = inflater.inflate(R.layout.list_item_details, parent, false);
                return new ListAdapter.MyViewHolder(v, recyclerViewClickListener);
            } else {
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ad_unified, parent, false);
                return new UnifiedNativeAdViewHolder(v);
            }
        }

        /**
         * Recomputes the view type from the item, so the cast to Message or UnifiedNativeAd
         * matches the holder created for that type.
         */
        @SuppressLint("NewApi")
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {

            int viewType = getItemViewType(i);
            if (viewType != AD_VIEW_TYPE) {
                final Message dataList = (Message) objlist.get(i);

                try {
                    // Every detail row loads the same image, the activity's imag extra; the
                    // placeholder shows while loading and the launcher icon on error, and
                    // exceptions raised while setting up the request are only printed.
                    Picasso.with(context).load(imag)
                            .error(R.mipmap.ic_launcher)
                            .placeholder(R.drawable.placeholder)
                            .into(((MyViewHolder) holder).circleImageView);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


                MyViewHolder holder1 = (MyViewHolder) holder;
                holder1.title.setText(dataList.getRecipe_name());
                holder1.utal.setText(dataList.getUtal_uruppu());

                // A step equal to "-" marks an unused step and is hidden with GONE, which also
                // removes its space. Objects.equals tolerates null, so a null step is shown rather
                // than hidden. Each branch sets visibility both ways because recycled holders keep
                // the previous row's state.
                if (!Objects.equals(dataList.getStep2(), "-")) {
                    holder1.step2.setVisibility(View.VISIBLE);
                    holder1.step2.setText(dataList.getStep2());
                } else {
                    holder1.step2.setVisibility(View.GONE);
                }

                if (!Objects.equals(dataList.getStep3(), "-")) {
                    holder1.step3.setVisibility(View.VISIBLE);
                    holder1.step3.setText(dataList.getStep3());
                } else {
                    holder1.step3.setVisibility(View.GONE);
                }
                if (!Objects.equals(dataList.getStep4(), "-")) {
                    holder1.step4.setVisibility(View.VISIBLE);
                    holder1.step4.setText(dataList.getStep4());
                } else {
                    holder1.step4.setVisibility(View.GONE);
                }
                if (!Objects.equals(dataList.getStep5(), "-")) {
                    holder1.step5.setVisibility(View.VISIBLE);
                    holder1.step5.setText(dataList.getStep5());
                } else {

                    holder1.step5.setVisibility(View.GONE);
                }
                if (!Objects.equals(dataList.getStep6(), "-")) {
                    holder1.step6.setVisibility(View.VISIBLE);
                    holder1.step6.setText(dataList.getStep6());
                } else {
                    holder1.step6.setVisibility(View.GONE);

                }
                if (!Objects.equals(dataList.getStep7(), "-")) {
                    holder1.step7.setVisibility(View.VISIBLE);
                    holder1.step7.setText(dataList.getStep7());
                } else {
                    holder1.step7.setVisibility(View.GONE);

                }

                // First matching pair of ingredients wins, then a single ingredient.
                if (!dataList.getPazhangal().matches("-") && !dataList.getKaikari().matches("-")) {
                    // matches("-") treats "-" as a pattern matching only the whole string "-", so
                    // a field counts as present unless it is exactly "-". Example: pazhangal "-",
                    // kaikari "A", ilaigal "B", mooligai "C": the first three checks fail on
                    // pazhangal, the fourth shows "A , B", and mooligai is left out.
                    holder1.muligai.setText(dataList.getPazhangal() + " , " + dataList.getKaikari());
                } else if (!dataList.getPazhangal().matches("-") && !dataList.getIlaigal().matches("-")) {
                    holder1.muligai.setText(dataList.getPazhangal() + " , " + dataList.getIlaigal());
                } else if (!dataList.getPazhangal().matches("-") && !dataList.getMooligai().matches("-")) {
                    holder1.muligai.setText(dataList.getPazhangal() + " , " + dataList.getMooligai());
                } else if (!dataList.getKaikari().matches("-") && !dataList.getIlaigal().matches("-")) {
                    holder1.muligai.setText(dataList.getKaikari() + " , " + dataList.getIlaigal());
                } else if (!dataList.getKaikari().matches("-") && !dataList.getMooligai().matches("-")) {
                    holder1.muligai.setText(dataList.getKaikari() + " , " + dataList.getMooligai());
                } else if (!dataList.getIlaigal().matches("-") && !dataList.getMooligai().matches("-")) {
                    holder1.muligai.setText(dataList.getIlaigal() + " , " + dataList.getMooligai());
                } else if (!dataList.getPazhangal().matches("-")) {
                    holder1.muligai.setText(dataList.getPazhangal());
                } else if (!dataList.getKaikari().matches("-")) {
                    holder1.muligai.setText(dataList.getKaikari());
                } else if (!dataList.getIlaigal().matches("-")) {
                    holder1.muligai.setText(dataList.getIlaigal());
                } else if (!dataList.getMooligai().matches("-")) {
                    holder1.muligai.setText(dataList.getMooligai());
                } else {
                    // With all four fields "-" the text is cleared, so a recycled view does not
                    // keep another row's ingredients.
                    holder1.muligai.setText("");
                }

                        // Step 1 is always shown and has no "-" check, unlike steps 2 to 7.
                        holder1.step1.setText(dataList.getStep1());

                // Builds a plain-text ACTION_SEND intent from the recipe name, step 1, the
                // share_content string and a store link made from this app's package name, and
                // starts it directly rather than through a chooser.
                holder1.share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent sharingIntent = new Intent();
                        sharingIntent.setAction(Intent.ACTION_SEND);
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, dataList.getRecipe_name() + "\n\n" + dataList.getStep1() + "\n\n" + getResources().getString(R.string.share_content) + "https://play.google.com/store/apps/details?id=" + getPackageName());
                        sharingIntent.setType("text/plain");
                        startActivity(sharingIntent);
                    }


                });

            } else {
                // The object here is a loaded native ad; the same ad instance may be bound into
                // several rows.
                UnifiedNativeAd nativeAd = (UnifiedNativeAd) objlist.get(i);
                populateNativeAdView(nativeAd, ((UnifiedNativeAdViewHolder) holder).getAdView());
            }


        }

        /**
         * Fills the headline, body and call-to-action views registered on adView, then the
         * optional icon, star rating and advertiser. Each missing optional asset is hidden with
         * INVISIBLE, which keeps its space so the layout does not shift. setNativeAd runs last,
         * after all assets are set.
         */
        private void populateNativeAdView(UnifiedNativeAd nativeAd,
                                          UnifiedNativeAdView adView) {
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

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.list_item_details, null);
            return convertView;
        }


        @Override
        public int getItemCount() {
            return objlist.size();
        }

        /**
         * Uses the adapter position itself as the item id.
         */
        @Override
        public long getItemId(int id) {
            return id;
        }


    }

    /**
     * Unregisters the banner from any earlier view, then inflates fb_play_nativebanner into
     * native_banner_ad_container. It fills in the advertiser name, social context, sponsored label
     * and call to action, and registers only the title and the call-to-action button as clickable.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {

// Unregister last ad
        nativeBannerAd.unregisterView();

// Add the Ad view into the Layout
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.fb_play_nativebanner, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

// Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // ad_choices_container is cleared before the options view is added at index 0, so only one
        // options view is present.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

// Set the Text.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        // The call-to-action button keeps its place in the layout but is made INVISIBLE when the
        // ad has no call to action.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

// Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

// Register the Title and CTA button to listen for clicks.
        nativeBannerAd.registerViewForInteraction(
                adView,
                nativeAdIconView,
                clickableViews);
    }

    /**
     * Creates a banner for the placement string and starts loading it. The listener chains
     * onAdLoaded to downloadMedia, then onMediaDownloaded to inflateAd, so the banner appears only
     * after its media has downloaded. Errors are only logged, which leaves the container empty.
     */
    private void refreshBannerAd() {

        // Create a native banner ad with its placement ID.
        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.fb_banner_placementid));

        nativeBannerAd.setAdListener(new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e(TAG, "Native ad finished downloading all assets.");
                // Ignores callbacks for any ad other than the one held in nativeBannerAd, so a
                // replaced request cannot inflate a stale banner.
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
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Media download starts only after a successful load; inflation waits for
                // onMediaDownloaded.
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
