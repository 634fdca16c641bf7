/*
 * Shows a list of recipe rows read from the local database for the key passed in the launching
 * Intent, mixed with ads, and meters a full-screen ad on leaving. onCreate reads the extras, loads
 * the rows through getWord, then asks for one Google native ad. setAdapter runs only from that ad
 * request's callbacks, on load or on failure, so the list stays empty until one of them fires. It
 * then merges the ad into the rows and installs ListAdapter. On its own path a Facebook native
 * banner loads and inflates into a container, and a preloaded Facebook interstitial is shown from
 * onBackPressed based on a stored press count.
 */
package com.priribex.tamilherbalhealth.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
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

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

public class Utal_detailes extends AppCompatActivity {

    RecyclerView catagory_list;
    ImageView Back;

    /**
     * utal is the "data" extra, used as the query key in getWord. image is the "img" extra, the
     * one picture that every recipe row shows.
     */
    String utal,image,Type;
    Message message;
    String position;
    ArrayList<Message> subword;
    ArrayList<Message> word;
    MessagesAdapter adp, dbAdp;
    DatabaseHandler db;
    ProgressDialog progressDialog;
    ListAdapter adapter;

    /**
     * Count of back presses, read from and written to SharedPreference under the "Coins" key so
     * that it carries over between openings of this screen.
     */
    int coins;

    private NativeBannerAd nativeBannerAd;
    private InterstitialAd interstitialAdFB;
    String TAG = "WebView Activity";

    /**
     * Native ads that have finished loading. A loaded ad is appended here and never removed, and
     * setAdapter inserts every entry of this list at each ad slot.
     */
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    /**
     * Mixed list of Message rows and UnifiedNativeAd objects that ListAdapter renders. ListAdapter
     * keeps this same list object, which setAdapter clears and refills.
     */
    private List<Object> dataCombined;
    private AdLoader adLoader;


    /**
     * Requests native ads, and both callbacks end by rebuilding the list. A loaded ad is stored
     * first, so it appears in the rebuilt list. A failure rebuilds with whatever ads are already
     * stored, which is none on the first attempt, so the recipe rows still show.
     */
    private void loadNativeAds(final ArrayList<Message> word) {

        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.native_ad));
        adLoader = builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                        mNativeAds.add(unifiedNativeAd);
                        setAdapter(word);
                    }
                }).withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("MainActivity", "The previous native ad failed to load. Attempting"
                                + " to load another.");
                        setAdapter(word);
                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
        // Asks for a single ad, so mNativeAds normally holds at most one entry, and it fills
        // several slots.
        adLoader.loadAds(new AdRequest.Builder().build(), 1);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lisrviewactivity);

        // A stored value of -1 is treated as no count yet. The code writes 0 and reads it back, so
        // coins starts at 0 rather than -1.
        coins = SharedPreference.getCoins(this, "Coins");
        if (coins == -1) {
            SharedPreference.Coins(this, "Coins", 0);
            coins=SharedPreference.getCoins(this, "Coins");
        }

        dataCombined = new ArrayList<>();
        message = new Message();
        // Either extra may be absent. In that case the value is null and is passed on as is to the
        // query and to Picasso.
        utal = getIntent().getStringExtra("data");
        image = getIntent().getStringExtra("img");

        // Must run before catagory_list is given its layout manager further down, because it is
        // the step that looks the RecyclerView up. It also resets word, which getWord overwrites
        // later.
        initUIControls();
        adp = new MessagesAdapter(this);
        db = new DatabaseHandler(this);
        Back = findViewById(R.id.back);

        // Loaded at creation with a listener whose callbacks do nothing. onBackPressed only checks
        // isAdLoaded, so the ad just has to be ready by the time the user leaves.
        interstitialAdFB = new InterstitialAd(Utal_detailes.this, getResources().getString(R.string.fb_interstitial_placementid1));

        interstitialAdFB.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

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
        });
        interstitialAdFB.loadAd();


        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Needs adp, which is created earlier in this method, because getWord opens and closes it
        // around the query.
        word = getWord(utal);

        LinearLayoutManager layoutManager
                = new LinearLayoutManager( getApplicationContext());
        catagory_list.setLayoutManager(layoutManager);
        catagory_list.setItemAnimator(new DefaultItemAnimator());

        // No adapter is set yet. The list gets one only once the ad request reports load or
        // failure, through setAdapter.
        loadNativeAds(word);
        refreshBannerAd();

    }


    /**
     * Rebuilds dataCombined from the rows plus the stored ads and installs a fresh adapter.
     * Because the insert index i also counts ads already added, placements shift. With one ad and
     * 8 rows: after r0, r1 the ad goes at index 2, then r2 to r5 give size 7. At i=6 the ad is
     * inserted at index 6, ahead of r5, giving r0,r1,ad,r2,r3,r4,ad,r5,r6,r7. With no stored ads
     * the inner loops add nothing, and the rows keep their order.
     */
    private void setAdapter(final ArrayList<Message> word) {

        // Runs on every callback, so a second call does not pile duplicate rows onto the earlier
        // ones.
        dataCombined.clear();

        // Native ads go in at position 2 and at every sixth position
        for (int i = 0; i < word.size(); i++) {
            if (i % 6 == 0&&i!=0) {
                for (UnifiedNativeAd nativeAd : mNativeAds) {
                    dataCombined.add(i, nativeAd);
                }
            }else  if (i == 2) {
                for (UnifiedNativeAd nativeAd : mNativeAds) {
                    dataCombined.add(i, nativeAd);
                }
            }
            dataCombined.add(word.get(i));
        }

         // A new adapter and animation wrapper are built on each call, both over the shared
         // dataCombined.
         adapter = new ListAdapter(Utal_detailes.this,dataCombined,image);
        AnimationAdapter animationAdapter = new ScaleInAnimationAdapter(adapter);
        // Rows scale in only the first time they appear, over 500 ms, with a mild overshoot of
        // tension 0.4. Scrolling back does not replay the effect.
        animationAdapter.setFirstOnly(true);
        animationAdapter.setDuration(500);
        animationAdapter.setInterpolator(new OvershootInterpolator(.4f));

        catagory_list.setAdapter(animationAdapter);

    }


    /**
     * Looks up the RecyclerView and gives word and subword empty lists. onCreate depends on it
     * running before the list is configured.
     */
    public void initUIControls() {
        catagory_list = findViewById(R.id.list_item);
        word = new ArrayList<>();
        subword = new ArrayList<>();

    }




    /**
     * Renders dataCombined with two view types, chosen by getItemViewType through an instanceof
     * test. Message entries bind to MyViewHolder, and any other entry is cast to UnifiedNativeAd.
     * The image passed in is used for every recipe row.
     */
    public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;


        private String image;
        private List<Object> objlist;

        private final int AD_VIEW_TYPE = 2;
        private final int VIEW_ITEM = 1;



        public ListAdapter(Context context, List<Object> listdata,String image) {
            this.context = context;
            this.objlist = listdata;
            this.image=image;

        }

        @Override
        public int getItemCount() {

            return objlist.size();

        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so an id follows its slot, not the item in it.
            return position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


            // Any view type other than the ad type gets the recipe row layout, so VIEW_ITEM falls
            // into this branch.
            if (viewType != AD_VIEW_TYPE) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_details, parent, false);
                return new MyViewHolder(view, recyclerViewClickListener);

            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified, parent, false);

                return new UnifiedNativeAdViewHolder(view);
            }

        }

        @SuppressLint("NewApi")
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {


            int viewType = getItemViewType(position);
            if (viewType != AD_VIEW_TYPE) {
                // The cast is valid because getItemViewType returned a non-ad type only for
                // Message entries.
                final Message dataList = (Message) objlist.get(position);

                try {
                    // Loads the same image for every row. Exceptions from the load call are caught
                    // and printed, so a failing load leaves the row's other fields to be bound as
                    // normal.
                    Picasso.with(context).load(image).error(R.mipmap.ic_launcher)
                            .placeholder(R.drawable.placeholder).into(((MyViewHolder)holder).circleImageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ((MyViewHolder)holder).title.setText(dataList.getRecipe_name());
                ((MyViewHolder)holder).utal.setText(dataList.getUtal_uruppu());

                // Steps 2 to 7 are hidden when their value equals "-" exactly, and otherwise shown
                // with that text. Both branches set visibility, so a recycled holder never keeps a
                // previous row's visibility. Objects.equals also lets a null value reach the
                // visible branch without throwing.
                if (!Objects.equals(dataList.getStep2(), "-")) {
                    ((MyViewHolder)holder).step2.setVisibility(View.VISIBLE);
                    ((MyViewHolder)holder).step2.setText(dataList.getStep2());
                } else {
                    ((MyViewHolder)holder).step2.setVisibility(View.GONE);
                }

                if (!Objects.equals(dataList.getStep3(), "-")) {
                    ((MyViewHolder)holder).step3.setVisibility(View.VISIBLE);
                    ((MyViewHolder)holder).step3.setText(dataList.getStep3());
                } else {
                    ((MyViewHolder)holder).step3.setVisibility(View.GONE);
                }

                if (!Objects.equals(dataList.getStep4(), "-")) {
                    ((MyViewHolder)holder).step4.setVisibility(View.VISIBLE);
                    ((MyViewHolder)holder).step4.setText(dataList.getStep4());
                } else {
                    ((MyViewHolder)holder).step4.setVisibility(View.GONE);
                }


                if (!Objects.equals(dataList.getStep5(), "-")) {
                    ((MyViewHolder)holder).step5.setVisibility(View.VISIBLE);
                    ((MyViewHolder)holder).step5.setText(dataList.getStep5());
                } else {
                    ((MyViewHolder)holder).step5.setVisibility(View.GONE);
                }


                if (!Objects.equals(dataList.getStep6(), "-")) {
                    ((MyViewHolder)holder).step6.setVisibility(View.VISIBLE);
                    ((MyViewHolder)holder).step6.setText(dataList.getStep6());
                } else {
                    ((MyViewHolder)holder).step6.setVisibility(View.GONE);
                }


                if (!Objects.equals(dataList.getStep7(), "-")) {
                    ((MyViewHolder)holder).step7.setVisibility(View.VISIBLE);
                    ((MyViewHolder)holder).step7.setText(dataList.getStep7());
                } else {
                    ((MyViewHolder)holder).step7.setVisibility(View.GONE);
                }


                // Shows at most two of the four ingredient columns, picking the first non-"-" pair
                // in this fixed order: pazhangal, kaikari, ilaigal, mooligai. It falls back to a
                // single column, and clears the text when all four are "-". matches("-")
                // behaves like an exact comparison, because a lone '-' is a literal in a regex.
                if (!dataList.getPazhangal().matches("-") && !dataList.getKaikari().matches("-")) {
                    ((MyViewHolder)holder).muligai.setText(dataList.getPazhangal() + " , " + dataList.getKaikari());
                } else if (!dataList.getPazhangal().matches("-") && !dataList.getIlaigal().matches("-")) {
                    ((MyViewHolder)holder).muligai.setText(dataList.getPazhangal() + " , " + dataList.getIlaigal());
                } else if (!dataList.getPazhangal().matches("-") && !dataList.getMooligai().matches("-")) {
                    ((MyViewHolder)holder).muligai.setText(dataList.getPazhangal() + " , " + dataList.getMooligai());
                } else if (!dataList.getKaikari().matches("-") && !dataList.getIlaigal().matches("-")) {
                    ((MyViewHolder)holder).muligai.setText(dataList.getKaikari() + " , " + dataList.getIlaigal());
                } else if (!dataList.getKaikari().matches("-") && !dataList.getMooligai().matches("-")) {
                    ((MyViewHolder)holder).muligai.setText(dataList.getKaikari() + " , " + dataList.getMooligai());
                } else if (!dataList.getIlaigal().matches("-") && !dataList.getMooligai().matches("-")) {
                    ((MyViewHolder)holder).muligai.setText(dataList.getIlaigal() + " , " + dataList.getMooligai());
                } else if (!dataList.getPazhangal().matches("-")) {
                    ((MyViewHolder)holder).muligai.setText(dataList.getPazhangal());
                } else if (!dataList.getKaikari().matches("-")) {
                    ((MyViewHolder)holder).muligai.setText(dataList.getKaikari());
                } else if (!dataList.getIlaigal().matches("-")) {
                    ((MyViewHolder)holder).muligai.setText(dataList.getIlaigal());
                } else if (!dataList.getMooligai().matches("-")) {
                    ((MyViewHolder)holder).muligai.setText(dataList.getMooligai());


                } else {
                    ((MyViewHolder)holder).muligai.setText("");
                }
                ((MyViewHolder) holder).step1.setText(dataList.getStep1());

                ((MyViewHolder) holder).share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Shares plain text made of the recipe name, a blank line, step 1, another
                        // blank line, then the share_content string followed by the store link
                        // built from this app's package name.
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT,
                                dataList.getRecipe_name()+"\n\n"+dataList.getStep1()+"\n\n"+getResources().getString(R.string.share_content)+
                                        "https://play.google.com/store/apps/details?id=" + getPackageName());
                        sendIntent.setType("text/plain");
                        startActivity(sendIntent);
                    }
                });



            } else {
                // Ad slots pass the stored UnifiedNativeAd, and the ad view returned by the
                // holder, to populateNativeAdView.
                populateNativeAdView((UnifiedNativeAd) objlist.get(position),
                        ((UnifiedNativeAdViewHolder) holder).getAdView());
            }

        }

        @Override
        public int getItemViewType(int position) {
            // Anything in objlist that is not a Message counts as an ad. onBindViewHolder relies
            // on this to cast safely in both branches.
            return (objlist.get(position) instanceof Message) ? VIEW_ITEM : AD_VIEW_TYPE;
        }

        private RecyclerViewClickListener recyclerViewClickListener;

        /**
         * Finds every text and image view of a recipe row by id once per holder. It registers
         * itself as the row's click listener, while sharing is wired separately on each bind.
         */
        private class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            TextView title, utal, muligai, step1, step2, step3, step4, step5, step6, step7;
            ImageView circleImageView;

            public CircleImageView share;

            private MyViewHolder(View view, RecyclerViewClickListener clickListener) {
                super(view);
                recyclerViewClickListener = clickListener;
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
                share = view.findViewById(R.id.share);

            }

            /**
             * Taps on the row body arrive here and do nothing.
             */
            @Override
            public void onClick(View v) {

            }
        }

        /**
         * Copies the headline, body and call-to-action text into the ad layout. Icon, star rating
         * and advertiser are optional: each is set INVISIBLE when the ad lacks it, keeping its
         * space, and made VISIBLE again otherwise, so a recycled view does not keep stale state.
         */
        private void populateNativeAdView(UnifiedNativeAd nativeAd,
                                          UnifiedNativeAdView adView) {

            TextView headlineView = ((TextView) adView.getHeadlineView());
            headlineView.setText(nativeAd.getHeadline());

            TextView bodyView = ((TextView) adView.getBodyView());
            bodyView.setText(nativeAd.getBody());

            Button callToActionView = ((Button) adView.getCallToActionView());
            callToActionView.setText(nativeAd.getCallToAction());
            NativeAd.Image icon = nativeAd.getIcon();

            // Without an icon, the icon view is hidden, and no drawable from an earlier bind is
            // replaced.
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

            // Runs after every asset view is filled, linking the populated view to this ad.
            adView.setNativeAd(nativeAd);

        }

        /**
         * A list-style row factory that always inflates a new recipe row with no parent,
         * disregarding the convertView passed in.
         */
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item_details, null);

            return convertView;
        }


    }









    /**
     * Opens adp, runs the query for the given key, and copies each cursor row into a new Message
     * by column name. It then closes the cursor and the adapter and returns the list in cursor
     * order. A query with no matches gives a count of 0, so the loop is skipped and an empty list
     * comes back.
     */
    public ArrayList<Message> getWord(String utal) {


        ArrayList<Message> word = new ArrayList<>();
        adp.open();
        Cursor cursor =adp.get_utal_details_(utal);

        // Positions the cursor on the first row before the counted loop. The moveToNext at the end
        // of each pass then steps through exactly getCount rows.
        cursor.moveToFirst();

        for (int i = 0; i < cursor.getCount(); i++) {

            Message message=new Message();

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

            word.add(message);
            cursor.moveToNext();
        }
        // The cursor is closed before adp, so the query result is released first.
        cursor.close();

       adp.close();
        return word;
    }




    /**
     * Each press adds one to the stored count. Starting from 0, presses 1 to 3 store 1, 2 and 3
     * and leave normally. Press 4 stores 4, which is above 3, so the interstitial is shown if
     * loaded. If it is not loaded, the count keeps climbing (5, 6, ...) and each later press tries
     * again until an ad is ready.
     */
    @Override
    public void onBackPressed() {
        coins++;
        SharedPreference.Coins(this, "Coins", coins);

        // Every fourth back press shows the interstitial when one is loaded
        if (coins > 3) {
            if (interstitialAdFB.isAdLoaded()) {
                interstitialAdFB.show();
                // On the ad path the activity finishes under the shown interstitial, and the count
                // returns to 0. This is the only path that resets it.
                finish();
                SharedPreference.Coins(this, "Coins", 0);
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }




    /**
     * Builds the banner UI for the given ad. It first unregisters any views from an earlier
     * registration, then inflates the banner layout into the container. Next it puts the ad
     * choices control first in its slot and fills in the title, social context, sponsored label
     * and call-to-action. Last it registers the layout, with the icon view, so that only the title
     * and call-to-action button respond to taps.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd1) {

        // Unregister last ad
        nativeBannerAd1.unregisterView();

        NativeAdLayout adContainer = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(Utal_detailes.this);
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.fb_play_nativebanner, adContainer, false);
        adContainer.addView(adView);
        // Add the ad options view
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(Utal_detailes.this, nativeBannerAd1, adContainer);
        // The choices slot is emptied before adding, so repeated inflation leaves one options view
        // in that slot.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);

        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdCallToAction.setText(nativeBannerAd1.getAdCallToAction());
        // The button stays in the layout when the ad has no call to action, but turns INVISIBLE so
        // its space is kept.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd1.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        // Set the Text.
        nativeAdTitle.setText(nativeBannerAd1.getAdvertiserName());

        nativeAdSocialContext.setText(nativeBannerAd1.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd1.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd1.registerViewForInteraction(
                adView, nativeAdIconView, clickableViews);
    }

    /**
     * Creates a new banner ad and starts a two-step load. onAdLoaded requests the media download,
     * and only onMediaDownloaded calls inflateAd. Errors are just logged, so nothing is shown when
     * either step fails.
     */
    private void refreshBannerAd() {

        nativeBannerAd =new NativeBannerAd(Utal_detailes.this,
                getResources().getString(R.string.fb_banner_placementid));

        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(TAG, "Native ad finished downloading all assets.");
                // Ignores callbacks whose ad is not the one currently held in nativeBannerAd, so
                // only that ad gets inflated.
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
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // The same identity check guards the download request, so media is fetched only
                // for the current banner ad.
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
        }

        );

        // Request an ad
        nativeBannerAd.loadAd();
    }

}
