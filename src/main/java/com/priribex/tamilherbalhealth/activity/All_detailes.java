/*
 * Shows a scrollable list of records read through a cursor for the value passed in the launching
 * intent's "data" extra, with Google native ads mixed into the list and Facebook banner and
 * interstitial ads around it. onCreate reads the rows through getWord and then starts one native
 * ad request. The list stays empty until that request succeeds or fails, because only setAdapter
 * fills the shared dataCombined list that ListAdapter renders. ListAdapter tells records from ads
 * by their runtime class and binds each with its own layout. A back-press counter kept in the
 * "Coins" preference decides when onBackPressed shows the interstitial instead of leaving at once.
 */
package com.priribex.tamilherbalhealth.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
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
import com.bumptech.glide.Glide;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

/**
 * onCreate must keep its order: initUIControls and adp must exist before getWord runs, and the
 * RecyclerView must be found before any ad callback calls setAdapter.
 */
public class All_detailes extends AppCompatActivity
{
    /**
     * The RecyclerView looked up by initUIControls; setAdapter swaps in a new adapter each time
     * the ad set changes.
     */
    RecyclerView catagory_list;
    /**
     * Replaced by a new ListAdapter on every setAdapter call, so the instance held here may not be
     * the one the RecyclerView is using.
     */
    ListAdapter adapter;
    ImageView Back;
    DatabaseHandler db;
    /**
     * word holds the records for this screen; setAdapter reads it but never changes it, so it can
     * be reused for every rebuild. subword is only initialised.
     */
    ArrayList<Message> word,subword;
    /**
     * adp must be constructed before getWord, which opens and closes it around the query.
     */
    MessagesAdapter dbAdp,adp;
    Message message;
    /**
     * utal is the "data" intent extra used as the query argument; it is null if the extra is
     * absent.
     */
    String utal,Type,position;
    private InterstitialAd interstitialAdFB;
    private NativeBannerAd nativeBannerAd;
    /**
     * Grows by one for each native ad the loader delivers and is never cleared, so every rebuild
     * reinserts all ads received so far.
     */
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    /**
     * Mixed list of Message records and UnifiedNativeAd objects; ListAdapter keeps this same
     * instance, so clearing and refilling it changes what the adapter shows.
     */
    private List<Object> dataCombined;
    private AdLoader adLoader;
    String TAG = "WebView Activity";
    /**
     * Back-press counter mirrored to the "Coins" preference; onBackPressed compares it with 3.
     */
    int coins;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lisrviewactivity);
        ((TextView) findViewById(R.id.title)).setText("நோய் உபாதைகள்");
        // Created before anything reads it; the first adapter and every ad callback share this one
        // list.
        dataCombined = new ArrayList<Object>();

        // A stored value of -1 is treated as missing: 0 is written and read back, so the counter
        // starts from zero.
        coins = SharedPreference.getCoins(this, "Coins");
        if (coins == -1) {
            SharedPreference.Coins(this,"Coins", 0);
            coins = SharedPreference.getCoins(this, "Coins");
        }

        // Starts the native banner request; the banner is inflated later, once its media has
        // downloaded.
        refreshBannerAd();
        // Loading here gives the interstitial time to be ready before the user presses back, since
        // onBackPressed shows it only when isAdLoaded is true.
        interstitialAdFB = new InterstitialAd(All_detailes.this, getResources().getString(R.string.fb_interstitial_placementid1));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                // Dismissal re-enters onBackPressed, which increments and stores the counter
                // again.
                onBackPressed();

                // Interstitial dismissed callback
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
        };
        interstitialAdFB.setAdListener(interstitialAdListener);

        interstitialAdFB.loadAd();


        message = new Message();
        utal = getIntent().getStringExtra("data");
        // Must run before getWord and before the layout manager is set, because it looks up
        // catagory_list.
        initUIControls();
        // getWord uses adp, so calling getWord before this line would fail on a null adapter.
        adp = new MessagesAdapter(this);
        db = new DatabaseHandler(this);
        Back = findViewById(R.id.back);
        message = new Message();



        // The back arrow goes through onBackPressed, so it shares the counter and interstitial
        // logic with the system back key.
        Back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });
        // One Message per row returned for utal, in cursor order.
        word = getWord(utal);

        LinearLayoutManager mng = new LinearLayoutManager(getApplicationContext());
        catagory_list.setLayoutManager(mng);
        catagory_list.setItemAnimator(new DefaultItemAnimator());
        // Only requests an ad; the records reach dataCombined when a callback calls setAdapter.
        loadNativeAds(word);
        // dataCombined is still empty here, so this first adapter shows no rows until a native ad
        // loads or fails and setAdapter rebuilds the list.
        adapter = new ListAdapter(All_detailes.this,dataCombined);
        catagory_list.setAdapter(adapter);
    }

    private void loadNativeAds(ArrayList<Message> word) {

        AdLoader.Builder builder = new AdLoader.Builder(All_detailes.this, getResources().getString(R.string.native_ad));

        // Each loaded ad is appended to mNativeAds and the whole list is rebuilt, so record
        // positions shift once ads arrive.
        adLoader = builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // A native ad loaded successfully, rebuild the list with the ads inserted.
                        mNativeAds.add(unifiedNativeAd);

                        setAdapter(word);

                    }

                }).withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // A native ad failed to load, show the list with the ads loaded so far.
                        Log.e("MainActivity", "The previous native ad failed to load. Attempting to"
                                + " load another.");
                        // On failure the list is still built with the ads loaded earlier, possibly
                        // none, so the records appear even when no ad is available.
                        setAdapter(word);
                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder()
                .build()).build();

        // Load the Native ads.
        adLoader.loadAds(new AdRequest.Builder().build(), 1);
    }

    /**
     * Rebuilds dataCombined from word and mNativeAds and attaches a fresh animated adapter. Ads go
     * in before word index 2 and before each word index that is a nonzero multiple of 6, but the
     * insert index i counts positions in the combined list, which already holds earlier ads. With
     * one ad and eight records the result is w0, w1, ad, w2, w3, w4, ad, w5, w6, w7, so the second
     * ad lands before w5. With no ads the list is a plain copy of word.
     */
    private void setAdapter(ArrayList<Message> word)
    {
        // Clearing first keeps a second callback from appending a duplicate set of records.
        dataCombined.clear();
        for (int i = 0; i < word.size(); i++) {
            // add(i, ...) stays in range because at this point the list already holds the i
            // earlier records plus any ads.
            if (i % 6 == 0 && i != 0) {
                // With several ads each is inserted at the same index, so they end up in reverse
                // of their load order.
                for (UnifiedNativeAd nativeAd : mNativeAds) {
                    dataCombined.add(i, nativeAd);
                }
            } else if (i == 2) {
                for (UnifiedNativeAd nativeAd : mNativeAds) {
                    dataCombined.add(i, nativeAd);
                }
            }

            dataCombined.add(word.get(i));
        }

        // A new adapter is built instead of notifying the old one, so RecyclerView rebinds every
        // visible row.
        adapter = new ListAdapter(All_detailes.this,dataCombined);
        // The wrapper adds a scale-in animation; setFirstOnly(true) animates each position only
        // the first time it appears, over 500 ms with an overshoot tension of 0.4.
        AnimationAdapter animAdapter = new ScaleInAnimationAdapter(adapter);
        animAdapter.setFirstOnly(true);
        animAdapter.setDuration(500);
        animAdapter.setInterpolator(new OvershootInterpolator(.4f)); //Use AnticipateOvershootInterpolator if can't see this effect
        catagory_list.setAdapter(animAdapter);


    }

    /**
     * Adapter over the shared mixed list; each position is rendered as a record or as an ad purely
     * by the element's class.
     */
    public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private String name;
        /**
         * getItemViewType returns one of these two values; only AD_VIEW_TYPE is tested, so any
         * other value gets the record layout.
         */
        private final int AD_VIEW_TYPE = 2;
        private final int VIEW_ITEM = 1;
        private RecyclerViewClickListener recyclerViewClickListener;
        private List<Object> objlist;
        public ListAdapter(Context context, List<Object> data) {
            this.context = context;
            // Keeps a reference to the caller's list rather than a copy, so later changes to that
            // list show up in getItemCount and binding.
            objlist = data;


        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView;
            // This determines whether we're showing a normal post type, or a native ad type. Our
            // native ads are always the element in the array postsAndAds that are a
            // UnifiedNativeAd.
            if (viewType != AD_VIEW_TYPE) {
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_details, parent, false);
                return new MyViewHolder(itemView, recyclerViewClickListener);
            }
            // Positions of AD_VIEW_TYPE get the ad layout; binding later fills the view returned
            // by the holder's getAdView.
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ad_unified, parent, false);
            return new UnifiedNativeAdViewHolder(itemView);
        }

        @Override
        @SuppressLint("NewApi")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
        {
            // The type decides the casts below; a record bound through the ad branch, or the
            // reverse, would throw ClassCastException.
            int viewtype = getItemViewType(position);

            if (viewtype!=AD_VIEW_TYPE)
            {


                // The cast holds because getItemViewType returns VIEW_ITEM only for instances of
                // Message.
                final Message dataList  = (Message) objlist.get(position);

                try {
                    // Glide shows the placeholder while loading and the launcher icon if loading
                    // fails; an exception thrown while setting up the request is printed and the
                    // rest of the row is still bound.
                    Glide.with(context).load(dataList.getRecipe_image()).error(R.mipmap.ic_launcher).placeholder(R.drawable.placeholder).into(((MyViewHolder) holder).circleImageView);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((MyViewHolder) holder).title.setText(dataList.getRecipe_name());
                ((MyViewHolder) holder).utal.setText(dataList.getUtal_uruppu());

                // Steps 2 to 7 use "-" to mean absent. Visibility is set in both branches because
                // holders are reused: a row that hid step 2 must show it again when rebound to a
                // record that has one. Objects.equals treats a null step as present, so it is made
                // visible.
                if (!Objects.equals(dataList.getStep2(), "-"))
                {
                    ((MyViewHolder) holder).step2.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).step2.setText(dataList.getStep2());
                }   else {
                    ((MyViewHolder) holder).step2.setVisibility(View.GONE);
                }

                if (!Objects.equals(dataList.getStep3(), "-"))
                {
                    ((MyViewHolder) holder).step3.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).step3.setText(dataList.getStep3());
                }   else {
                    ((MyViewHolder) holder).step3.setVisibility(View.GONE);

                }

                if (!Objects.equals(dataList.getStep4(), "-"))
                {
                    ((MyViewHolder) holder).step4.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).step4.setText(dataList.getStep4());
                }   else {
                    ((MyViewHolder) holder).step4.setVisibility(View.GONE);
                }

                if (!Objects.equals(dataList.getStep5(), "-"))
                {
                    ((MyViewHolder) holder).step5.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).step5.setText(dataList.getStep5());
                }   else {
                    ((MyViewHolder) holder).step5.setVisibility(View.GONE);
                }

                if (!Objects.equals(dataList.getStep6(), "-"))
                {
                    ((MyViewHolder) holder).step6.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).step6.setText(dataList.getStep6());
                }   else {
                    ((MyViewHolder) holder).step6.setVisibility(View.GONE);
                }

                // The same "-" rule ends with step 7; step 1 is set below without any check, so it
                // is shown for every record.
                if (!Objects.equals(dataList.getStep7(), "-"))
                {
                    ((MyViewHolder) holder).step7.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).step7.setText(dataList.getStep7());
                }   else {
                    ((MyViewHolder) holder).step7.setVisibility(View.GONE);
                }


                // Builds the muligai text from four fields. The first pair with both values
                // differing from "-" wins, in the order pazhangal+kaikari, pazhangal+ilaigal,
                // pazhangal+mooligai, kaikari+ilaigal, kaikari+mooligai, ilaigal+mooligai;
                // otherwise the first single non-"-" value in the order pazhangal, kaikari,
                // ilaigal, mooligai; otherwise empty text. At most two values show: with pazhangal
                // "-" and the others A, B, C the text is "A , B". As a regex, "-" matches only the
                // exact string "-". None of the four getters may return null, since matches is
                // called on each directly.
                if ((!dataList.getPazhangal().matches("-")) && (!dataList.getKaikari().matches("-"))){

                    ((MyViewHolder) holder).muligai.setText(dataList.getPazhangal()+" , "+dataList.getKaikari());
                }
                else if ((!dataList.getPazhangal().matches("-")) && (!dataList.getIlaigal().matches("-"))){

                    ((MyViewHolder) holder).muligai.setText(dataList.getPazhangal()+" , "+dataList.getIlaigal());
                }
                else if ((!dataList.getPazhangal().matches("-")) && (!dataList.getMooligai().matches("-"))){

                    ((MyViewHolder) holder).muligai.setText(dataList.getPazhangal()+" , "+dataList.getMooligai());
                }

                else if ((!dataList.getKaikari().matches("-")) && (!dataList.getIlaigal().matches("-"))){

                    ((MyViewHolder) holder).muligai.setText(dataList.getKaikari()+" , "+dataList.getIlaigal());
                }
                else if ((!dataList.getKaikari().matches("-")) && (!dataList.getMooligai().matches("-"))){

                    ((MyViewHolder) holder).muligai.setText(dataList.getKaikari()+" , "+dataList.getMooligai());
                }
                else if ((!dataList.getIlaigal().matches("-")) && (!dataList.getMooligai().matches("-"))){

                    ((MyViewHolder) holder).muligai.setText(dataList.getIlaigal()+" , "+dataList.getMooligai());
                }

                else if ((!dataList.getPazhangal().matches("-"))){

                    ((MyViewHolder) holder).muligai.setText(dataList.getPazhangal());
                }
                else if ((!dataList.getKaikari().matches("-"))){

                    ((MyViewHolder) holder).muligai.setText(dataList.getKaikari());
                }
                else if (!dataList.getIlaigal().matches("-")){

                    ((MyViewHolder) holder).muligai.setText(dataList.getIlaigal());
                }
                else if ((!dataList.getMooligai().matches("-"))){

                    ((MyViewHolder) holder).muligai.setText(dataList.getMooligai());
                }
                else {
                    ((MyViewHolder) holder).muligai.setText("");
                }



                ((MyViewHolder)holder).step1.setText(dataList.getStep1());
                ((MyViewHolder)holder).share.setOnClickListener(new View.OnClickListener() {
                    // Each bind installs a new listener that captures this row's record, so a
                    // recycled share button sends the current record, not an earlier one.
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent();
                        i.setAction(Intent.ACTION_SEND);
                        // The shared text is the record name, step 1, the share_content string and
                        // a store link built from this app's package name, separated by blank
                        // lines.
                        i.putExtra(Intent.EXTRA_TEXT, dataList.getRecipe_name()+"\n\n" +dataList.getStep1()+"\n\n"+getResources().getString(R.string.share_content)+"https://play.google.com/store/apps/details?id="+getPackageName());
                        i.setType("text/plain");
                        // Started directly without a chooser; if no app handles ACTION_SEND for
                        // text/plain, startActivity throws ActivityNotFoundException.
                        startActivity(i);
                    }
                });

            }
            else {
                // Every non-Message element is routed here by getItemViewType and cast to
                // UnifiedNativeAd.
                populateNativeAdView((UnifiedNativeAd) objlist.get(position),
                        ((UnifiedNativeAdViewHolder) holder).getAdView());
            }


        }



        @Override
        public int getItemViewType(int position) {
            // Classifying by instanceof keeps view types in step with dataCombined after every
            // rebuild without tracking where ads were inserted.
            if (objlist.get(position) instanceof Message) {
                return VIEW_ITEM;
            }
            return AD_VIEW_TYPE;
        }


        /**
         * Populates a {@link UnifiedNativeAdView} object with data from a given
         * {@link UnifiedNativeAd}.
         *
         * @param nativeAd the object containing the ad's assets
         * @param adView          the view to be populated
         */
        private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

            // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
            // check before trying to display them.
            if (nativeAd.getIcon() == null) {
                // INVISIBLE rather than GONE keeps the icon's space, so ad rows keep the same
                // shape whether or not the asset exists.
                adView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        nativeAd.getIcon().getDrawable());
                // Made VISIBLE again because a reused holder may have hidden the icon for a
                // previous ad.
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

            // This method tells the Google Mobile Ads SDK that you have finished populating your
            // native ad view with this native ad.
            adView.setNativeAd(nativeAd);
        }

        @Override
        public int getItemCount() {
            // Counts both records and ads, since objlist holds both.
            return objlist.size();
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, so they change whenever setAdapter inserts ads.
            return position;
        }

        /**
         * Holder for record rows; it caches the views onBindViewHolder fills, so each bind avoids
         * repeated lookups.
         */
        private class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ImageView favorite;
            ImageView circleImageView;
            TextView title,utal,muligai,step1,step2,step3,step4,step5,step6,step7;
            CircleImageView share;

            private MyViewHolder( View itemView,RecyclerViewClickListener recyclerViewClickListener) {
                super(itemView);
                // Writes the constructor argument into the enclosing adapter's field, so every
                // holder creation overwrites that shared field.
                ListAdapter.this.recyclerViewClickListener = recyclerViewClickListener;
                // Item clicks go to onClick below, which has an empty body, so tapping a record
                // row does nothing; only the share button acts.
                itemView.setOnClickListener( this);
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

            @Override
            public void onClick(View view) {
            }
        }
    }
    /**
     * Must run before getWord and before any use of catagory_list; the lists it creates for word
     * and subword are replaced for word by getWord's result in onCreate.
     */
    public void initUIControls()
    {
        catagory_list = findViewById(R.id.list_item);
        word = new ArrayList<>();
        subword = new ArrayList<>();
    }


    /**
     * This reads every row that get_all_details returns for the given value into Message objects.
     * An empty cursor returns an empty list. The adapter is opened here and closed before
     * returning.
     */
    public ArrayList<Message> getWord(String utal)
    {
        ArrayList<Message> data = new ArrayList<>();
        adp.open();


        Cursor cursor = adp.get_all_details(utal);
        // moveToFirst places the cursor on row 0; the loop then runs getCount times and advances
        // with moveToNext at the end of each pass.
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++)
        {
            Message message = new Message();
            // Columns are found by name, so every one of these names must be present in the query
            // result.
            String  sno = cursor.getString(cursor.getColumnIndex("sno"));
            String   recipe_name = cursor.getString(cursor.getColumnIndex("recipe_name"));
            String   recipe_image = cursor.getString(cursor.getColumnIndex("recipe_image"));
            String    category_name = cursor.getString(cursor.getColumnIndex("category_name"));
            String   category_image = cursor.getString(cursor.getColumnIndex("category_image"));
            String  utal_uruppu = cursor.getString(cursor.getColumnIndex("utal_uruppu"));
            String   pazhangal = cursor.getString(cursor.getColumnIndex("pazhangal"));
            String  kaikari = cursor.getString(cursor.getColumnIndex("kaikari"));
            String    ilaigal = cursor.getString(cursor.getColumnIndex("ilaigal"));
            String   mooligai = cursor.getString(cursor.getColumnIndex("mooligai"));
            String   step1 = cursor.getString(cursor.getColumnIndex("step1"));
            String    step2 = cursor.getString(cursor.getColumnIndex("step2"));
            String    step3 = cursor.getString(cursor.getColumnIndex("step3"));
            String   step4 = cursor.getString(cursor.getColumnIndex("step4"));
            String  step5 = cursor.getString(cursor.getColumnIndex("step5"));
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
            data.add(message);
            cursor.moveToNext();

        }
        cursor.close();
        adp.close();
        return data;
    }

    /**
     * Counts every back press, including those re-entered from the interstitial listener set up in
     * onCreate.
     */
    @Override
    public void onBackPressed() {
        // The counter is stored before deciding, so it keeps growing across visits while no
        // interstitial is shown. Starting from a stored 0, exits raise it to 1, 2 and 3 with a
        // normal back; on the press that makes it 4, an interstitial is shown if one has loaded.
        coins++;
        SharedPreference.Coins(this,"Coins", coins);
        if (coins > 3) {

            //As interstitial is already loaded, we can show it.
            if (interstitialAdFB.isAdLoaded()){
                // After show, the listener is swapped so that closing the ad finishes this screen
                // and resets the stored counter. The return below skips super.onBackPressed, so
                // the screen stays open while the ad is visible.
                interstitialAdFB.show();

                interstitialAdFB.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial displayed callback
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                        finish();
                        // Only the stored value is reset; the in-memory counter is left as is
                        // because the screen is finishing and the next visit reads the preference
                        // again.
                        SharedPreference.Coins(All_detailes.this,"Coins", 0);
                        // Interstitial dismissed callback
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
                });


                return;
            }
            else {
                // Interstitial not loaded yet, go back normally.
                super.onBackPressed();
            }

        }
        else {
            // Counts of 3 or less leave at once, with no ad.
            super.onBackPressed();
        }
    }


    /**
     * Builds the banner view for a NativeBannerAd and adds it to native_banner_ad_container; it is
     * called from onMediaDownloaded only after that callback confirmed the ad is the current one.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {


        // Unregister last ad
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.fb_play_nativebanner, nativeAdLayout, false);
        // Inflated with attachToRoot false and then added explicitly, so each call adds one more
        // child to the container.
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, nativeAdLayout);
        // Clearing first leaves a single AdOptionsView even if the container already held one.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // The button text is set even when hasCallToAction is false; the button is then INVISIBLE
        // and keeps its space.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are registered as clickable; the social
        // context and sponsored label are not.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeBannerAd.registerViewForInteraction(
                adView,
                nativeAdIconView,
                clickableViews);
    }
    /**
     * Creates a new NativeBannerAd and stores it in the field before loading. The chain is
     * onAdLoaded, which calls downloadMedia, then onMediaDownloaded, which inflates the banner.
     */
    private void refreshBannerAd() {


        // Create a native banner ad request with the banner placement ID.
        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.fb_banner_placementid));

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(TAG, "Native ad finished downloading all assets.");
                // Ignore callbacks for an ad that is no longer the current one
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }

                // Inflate Native Banner Ad into Container
                inflateAd(nativeBannerAd);
            }

            // Errors are only logged and no retry is made, so the banner container stays empty
            // when loading fails.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
                // Ignore callbacks for an ad that is no longer the current one
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }

                // Media is requested only after load, and inflation waits for onMediaDownloaded,
                // so the banner is inflated only once its assets have downloaded.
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
        };
        // The listener is attached before loadAd so that load callbacks reach it.
        nativeBannerAd.setAdListener(nativeAdListener);

        // load the ad
        nativeBannerAd.loadAd();

    }
}
