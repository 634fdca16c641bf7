/*
 * Shows a scrolling list of recipe records read from a local database for the key passed in the
 * launching intent, with Google native ads spliced into the list and a Facebook native banner and
 * interstitial around it. onCreate reads the records through getWord, starts the banner and
 * interstitial loads, and then asks for one native ad. Only that ad's load or failure callback
 * calls setAdapter, which merges records and ads into one list for the inner ListAdapter.
 * ListAdapter picks a row layout from each item's runtime type and binds either a recipe card or
 * an ad view. A back-press counter, kept in shared preferences across visits, decides when the
 * interstitial is shown before leaving.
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

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

/**
 * Relies on onCreate running before any callback, because catagory_list, adp, word and
 * interstitialAdFB are all set there and used by later calls.
 */
public class palangal_detailes extends AppCompatActivity {
    RecyclerView catagory_list;
    ListAdapter adapter;
    MessagesAdapter adp;
    MessagesAdapter dbAdp;
    DatabaseHandler db;
    ImageView Back;
    ArrayList<Message> word;
    ArrayList<Message> subword;
    Message message;
    String utal;
    String imag;
    private AdLoader adLoader;
    String Type;
/**
 * Back presses counted so far, loaded from and written back to the "Coins" preference so the count
 * carries over between openings of this screen; onBackPressed compares it against 3.
 */
int coins;
    /**
     * Native ads received so far; each successful load appends one, and setAdapter places every
     * entry at each ad slot.
     */
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    String position;
    /**
     * Mixed list of Message records and UnifiedNativeAd objects that ListAdapter reads; setAdapter
     * clears and refills it, and the adapter keeps a reference to this same list.
     */
    private List<Object> dataCombined;
    /**
     * Replaced by a new instance each time one is shown, so a later back press works with a fresh,
     * separately loaded ad.
     */
    private InterstitialAd interstitialAdFB;

    /**
     * Requests a single native ad and rebuilds the list whatever the outcome, so the records
     * appear even if no ad arrives; until one of the two callbacks runs, the RecyclerView has no
     * adapter and shows nothing.
     */
    private void loadNativeAds(final ArrayList<Message> word) {
        AdLoader.Builder builder = new AdLoader.Builder(this, this.getResources().getString(R.string.native_ad));
        adLoader = builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Appending before rebuilding puts the new ad into every ad slot chosen by
                        // setAdapter.
                        mNativeAds.add(unifiedNativeAd);
                        setAdapter(word);
                    }
                }).withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("MainActivity", "The previous native ad failed to load. Attempting to load another.");
                        // Rebuilding with mNativeAds unchanged still shows the records, with no ad
                        // rows if none loaded earlier.
                        setAdapter(word);
                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();
        // The second argument is the number of ads asked for in this request.
        adLoader.loadAds(new AdRequest.Builder().build(), 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lisrviewactivity);
     // A stored value of -1 is treated as no counter yet, so the preference is set to 0 and read
     // back.
     coins=SharedPreference.getCoins(this,"Coins");
        if (coins ==-1)
        {
            SharedPreference.Coins(palangal_detailes.this,"Coins",0);
            coins=SharedPreference.getCoins(this,"Coins");
        }
        // Created before any ad callback can run, because setAdapter clears and fills this list.
        dataCombined=new ArrayList<>();
        message = new Message();
        // The "data" extra is the lookup key passed to get_pazhangal_details; the "img" extra is
        // the picture Picasso loads for every row.
        utal = getIntent().getStringExtra("data");
        imag = getIntent().getStringExtra("img");
        initUIControls();
        // adp must exist before getWord is called below, since getWord opens and queries it.
        adp = new MessagesAdapter(this);
        db = new DatabaseHandler(this);
        Back = findViewById(R.id.back);
        message = new Message();
        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
palangal_detailes.this.onBackPressed();
            }
        });
        // Replaces the empty list set by initUIControls with the rows read for this key; a key
        // with no rows gives an empty list.
        word = getWord(utal);

        //Interstitial Ad
        interstitialAdFB=new InterstitialAd(palangal_detailes.this,getResources().getString(R.string.fb_interstitial_placementid1));
        // Only onInterstitialDismissed does anything; the other callbacks are empty, so a load
        // error leaves the ad unloaded and onBackPressed then falls through to the normal back
        // action.
        interstitialAdFB.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Dismissing the first interstitial closes the screen and resets the stored
                // counter to 0.
                palangal_detailes.this.finish();
                SharedPreference.Coins(palangal_detailes.this,"Coins",0);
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
        // Loading starts now so the ad can be ready by the time the counter passes 3.
        interstitialAdFB.loadAd();
        // Banner loading runs independently of the list; its callback order is in refreshBannerAd.
        refreshBannerAd();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        catagory_list.setLayoutManager(linearLayoutManager);
        catagory_list.setItemAnimator(new DefaultItemAnimator());
        // Called last, after the layout manager is set, because its callbacks attach the adapter
        // to catagory_list.
        loadNativeAds(word);
    }

    /**
     * Rebuilds dataCombined from scratch and attaches a new animated adapter, so it can run once
     * per ad callback without duplicating rows. Ads are inserted by index into the growing
     * combined list, not by record index. Example with eight records and one ad: at i=2 the ad
     * goes to index 2, giving w0,w1,ad,w2; at i=6 the list is w0,w1,ad,w2,w3,w4,w5, the ad is
     * inserted at index 6 before w5, then w6 and w7 follow. With no ads the result is the records
     * alone.
     */
    private void setAdapter(ArrayList<Message> word) {
        dataCombined.clear();
        for(int i=0;i<word.size();i++){
            // Slots are index 2 and every multiple of 6 from 6 upward; index 0 never gets an ad.
            // Inserting at i is always in range because the list already holds i records plus any
            // earlier ads.
            if(i%6==0 && i!=0) {
                // With several loaded ads, all of them are inserted at the same index, each
                // pushing the previous one further down.
                for(UnifiedNativeAd unifiedNativeAd: mNativeAds) {
                    dataCombined.add(i,unifiedNativeAd);
                }
            }
            else if(i==2){
                for(UnifiedNativeAd unifiedNativeAd: mNativeAds) {
                    dataCombined.add(i,unifiedNativeAd);
                }
            }

            dataCombined.add(word.get(i));
        }
        // A new ListAdapter is built each time; the "district_image" string is stored in its image
        // field and not read during binding.
        adapter = new ListAdapter(this, dataCombined, "district_image");
        AnimationAdapter animationAdapter = new ScaleInAnimationAdapter(adapter);
        // setFirstOnly(true) animates each row only the first time it appears, not when it scrolls
        // back into view.
        animationAdapter.setFirstOnly(true);
        animationAdapter.setDuration(500);
        // OvershootInterpolator with tension 0.4 makes the scale-in pass slightly beyond full size
        // before settling.
        animationAdapter.setInterpolator(new OvershootInterpolator(.4f));
        catagory_list.setAdapter(animationAdapter);
    }


    /**
     * Must run before getWord and before the layout manager is set, since it looks up
     * catagory_list; it also resets word and subword to empty lists.
     */
    public void initUIControls() {
        catagory_list = findViewById(R.id.list_item);
        word = new ArrayList<Message>();
        subword = new ArrayList<Message>();

    }

    /**
     * Reads every row the adapter returns for the key, copying each named column into a new
     * Message whose setters map one-to-one onto the columns. The cursor and adp are both closed
     * before returning. An empty cursor leaves the loop unrun and returns an empty list.
     */
    public ArrayList<Message> getWord(String data) {
        ArrayList<Message> word = new ArrayList<Message>();
        adp.open();
        Cursor cursor = adp.get_pazhangal_details(data);
        // Positions the cursor on the first row; the loop then advances it once per Message,
        // bounded by getCount so it stops at the last row.
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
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

            word.add(message);
            cursor.moveToNext();
        }
        cursor.close();
        adp.close();
        return word;
    }

    /**
     * Counts every back press in the persisted counter. Up to the third press the screen closes
     * normally; from the fourth on, if the interstitial has loaded, it is shown instead and the
     * screen closes only when the ad is dismissed, which also resets the stored counter. If the ad
     * has not loaded, the press closes the screen and the counter keeps growing, so the next visit
     * tries again. Example: stored counter 3 on entry, one press makes it 4, greater than 3, so a
     * loaded ad is shown.
     */
    @Override
    public void onBackPressed() {
        coins++;
        // Saved before the check so the new count survives even when the screen closes right away.
        SharedPreference.Coins(palangal_detailes.this,"Coins",coins);
        if(coins>3){
            if(interstitialAdFB.isAdLoaded()){
                interstitialAdFB.show();
                // After show, the field points at a new, separately loaded ad with the same
                // dismiss behaviour; the ad being shown keeps its own listener for its dismissal.
                interstitialAdFB=new InterstitialAd(palangal_detailes.this,getResources().getString(R.string.fb_interstitial_placementid1));
                interstitialAdFB.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        palangal_detailes.this.finish();
                        SharedPreference.Coins(palangal_detailes.this,"Coins",0);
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

            }else{
                // The ad has not loaded yet, so the screen closes normally rather than waiting.
                super.onBackPressed();
            }
        }else{
            super.onBackPressed();
        }
    }

    /**
     * Binds a list holding two kinds of entries, recipe Message records and UnifiedNativeAd
     * objects, choosing layout and binding code from each entry's runtime type via
     * getItemViewType.
     */
    public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private List<Object> objlist;
        private String image;
        private RecyclerViewClickListener recyclerViewClickListener;
        /**
         * Any entry that is not a Message gets this view type, so the holder created for it is a
         * UnifiedNativeAdViewHolder.
         */
        private final int AD_VIEW_TYPE = 2;
        private final int VIEW_ITEM = 1;

        public ListAdapter(Context context, List<Object> objlist, String image) {
            this.context = context;
            this.objlist = objlist;
            this.image = image;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every view type other than AD_VIEW_TYPE gets the recipe card layout; the holder
            // class here must match the cast done in onBindViewHolder.
            if(viewType!=AD_VIEW_TYPE) {
                View Listitem = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_details, parent, false);
                return new MyViewHolder(Listitem, recyclerViewClickListener);
            }
            View unifiedNativeLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified,parent, false);
            return new UnifiedNativeAdViewHolder(unifiedNativeLayoutView);
        }

        @Override
        @SuppressLint("NewApi")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                    // Branching on getItemViewType keeps the casts below consistent with the
                    // holder chosen in onCreateViewHolder.
                    int viewType = getItemViewType(position);
                    if (viewType != AD_VIEW_TYPE) {
                        final Message dataList = (Message) objlist.get(position);
                        try {
                            // Loads the activity's imag for every row rather than a per-record
                            // image; the placeholder shows while loading and the launcher icon on
                            // a load failure. Exceptions thrown while setting up the request are
                            // printed and the row is still bound.
                            Picasso.with(context).load(imag).error(R.mipmap.ic_launcher).placeholder(R.drawable.placeholder).into(((MyViewHolder) holder).circleImageView);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ((MyViewHolder) holder).title.setText(dataList.getRecipe_name());
                        ((MyViewHolder) holder).utal.setText(dataList.getUtal_uruppu());
                        // A value of exactly "-" marks an empty step, which is hidden with GONE so
                        // it takes no space. Visibility is set in both branches because holders
                        // are recycled and may carry the previous row's state. Objects.equals also
                        // accepts a null step, which counts as not "-" and is shown.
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
                        // The first two non-"-" values in the order pazhangal, kaikari, ilaigal,
                        // mooligai are shown joined by " , ". If only one has a value, it is shown
                        // alone. If all four are "-", the text is cleared. matches("-") is a
                        // regex that matches only the exact string "-".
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

                        ((MyViewHolder) holder).step1.setText(dataList.getStep1());
                        ((MyViewHolder) holder).share.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                // The shared text is the recipe name, the first step, a string
                                // resource and a store link built from this app's package name,
                                // separated by blank lines.
                                sendIntent.putExtra(Intent.EXTRA_TEXT, dataList.getRecipe_name()+"\n\n"+dataList.getStep1()+"\n\n"+getResources().getString(R.string.share_content)+"https://play.google.com/store/apps/details?id=" + getPackageName());
                                sendIntent.setType("text/plain");
                                // Sent without a chooser, so the system's own resolver decides
                                // which app receives the text.
                                startActivity(sendIntent);
                            }
                        });
                        // Returning here keeps the ad binding below from running for recipe rows.
                        return;
                    }
                         // Reached only for ad rows, where the entry is a UnifiedNativeAd and the
                         // holder is the ad holder.
                         populateNativeAdView((UnifiedNativeAd) objlist.get(position), ((UnifiedNativeAdViewHolder) holder).getAdView());

        }

        @Override
        public int getItemViewType(int position) {
            // A Message entry gives VIEW_ITEM and any other object gives AD_VIEW_TYPE.
            Object recyclerViewItem = objlist.get(position);
            if (recyclerViewItem instanceof Message) {
                return VIEW_ITEM;
            }
            return AD_VIEW_TYPE;
        }

        /**
         * Fills the ad layout's headline, body and call-to-action, then the optional icon, rating
         * and advertiser, and finally hands the ad to the view with setNativeAd so the SDK can
         * track it. Missing optional assets are hidden with INVISIBLE, so their space is kept in
         * the layout.
         */
        private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
            // Some assets are guaranteed to be in every NativeAd.
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

            // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
            // check before trying to display them.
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
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            // Called after the asset views are filled, so the ad is registered against a view that
            // already shows its content.
            adView.setNativeAd(nativeAd);
        }

        /**
         * Inflates a fresh detail row with no parent and returns it without binding any data;
         * position and convertView are ignored.
         */
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.list_item_details, null);
            return view;
        }

        @Override
        public int getItemCount() {
            return objlist.size();
        }

        @Override
        public long getItemId(int position) {
            // The id is the row's position, so it changes whenever ads shift rows.
            return position;
        }

        /**
         * Holds the recipe card's views, looked up once when the holder is created so binding only
         * sets text and visibility.
         */
        private class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            ImageView circleImageView;
            TextView title, utal, muligai, step1,step2,step3,step4,step5,step6,step7;
            CircleImageView share;

            private MyViewHolder(View itemView, RecyclerViewClickListener itemListener) {
                super(itemView);
                // Writes the passed listener into the adapter's shared field, so the value held
                // there comes from whichever holder was created last.
                recyclerViewClickListener = itemListener;
                itemView.setOnClickListener(this);

                circleImageView = itemView.findViewById(R.id.circleimg);
                title = itemView.findViewById(R.id.text1);
                utal = itemView.findViewById(R.id.text3);
                muligai = itemView.findViewById(R.id.text4);
                step1 = itemView.findViewById(R.id.text6);
                step2 = itemView.findViewById(R.id.step2);
                step3 = itemView.findViewById(R.id.step3);
                step4 = itemView.findViewById(R.id.step4);
                step5 = itemView.findViewById(R.id.step5);
                step6 = itemView.findViewById(R.id.step6);
                step7 = itemView.findViewById(R.id.step7);
                share = itemView.findViewById(R.id.share);

            }

            /**
             * Row taps land here and do nothing; the only action on a card is the share button.
             */
            @Override
            public void onClick(View v) {
            }

        }

    }


    /**
     * Log tag used by the banner ad callbacks.
     */
    String TAG="WebView Activity";

    /**
     * The banner ad currently loading or shown; the callbacks compare against it to drop events
     * from any other instance.
     */
    private NativeBannerAd nativeBannerAd;

    /**
     * Clears earlier click registration, inflates the banner layout into the container, fills it
     * from the ad's metadata and registers the title and call-to-action as the clickable areas.
     * Each call appends a new layout to the container with addView.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {
        nativeBannerAd.unregisterView();
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(palangal_detailes.this);
        // Add the Ad view into the ad container.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.fb_play_nativebanner, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(palangal_detailes.this, nativeBannerAd, nativeAdLayout);
        // Emptied first so only one options view sits in the container.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView
                .findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // The button keeps its place in the layout but is hidden with INVISIBLE when the ad has no
        // call to action.
        nativeAdCallToAction
                .setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Registration comes after the views are filled; the icon view passed here is where the
        // SDK draws the ad's icon.
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);

    }

    /**
     * Creates a new banner ad and drives it through two steps: onAdLoaded requests the media
     * download, and onMediaDownloaded builds the view with inflateAd. Errors are only logged, so
     * no banner view is added when loading fails.
     */
    private void refreshBannerAd() {

        // Instantiate a NativeBannerAd object.
        nativeBannerAd = new NativeBannerAd(palangal_detailes.this,
                getResources().getString(R.string.fb_banner_placementid));
        nativeBannerAd.setAdListener(new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(TAG, "Native ad finished downloading all assets.");
                // Ignore callbacks for an ad that is no longer the current one
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate NativeBannerAd into container
                inflateAd(nativeBannerAd);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            // Media download is requested only after a load, and the view is built only after the
            // download finishes, so inflateAd runs with the assets already downloaded.
            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
                // Ignore callbacks for an ad that is no longer the current one
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Download the ad's media assets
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
