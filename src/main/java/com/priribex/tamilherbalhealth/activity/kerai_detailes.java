/*
 * Shows the detail rows selected by the "data" extra and mixes ads into the list. In onCreate it
 * reads the stored back-press count, queries the rows through MessagesAdapter in getWord, starts a
 * Facebook native banner and interstitial, and requests one Google native ad. When that ad loads
 * or fails, setAdapter rebuilds the shared dataCombined list with ads at fixed slots and installs
 * a fresh ListAdapter wrapped in a scale-in animation. ListAdapter picks a row layout from each
 * item's runtime class. onBackPressed counts presses, and after more than three it shows the
 * interstitial in place of leaving.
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

public class kerai_detailes extends AppCompatActivity {
    RecyclerView catagory_list;
    ListAdapter adapter;
    MessagesAdapter adp, dbAdp;
    Message message;
    String TAG = "WebView Activity";
    AdView adView;
ImageView Back;
    DatabaseHandler db;
    String Type,image,position;
    /**
     * Rows built by getWord in onCreate; loadNativeAds captures this list, and its callbacks pass
     * it to setAdapter.
     */
    ArrayList<Message>word;
    ArrayList<Message> subword;
    String utal;
    /**
     * In-memory copy of the back-press count stored under the "Coins" key; onBackPressed raises it
     * and writes it back.
     */
    int coins;
    private InterstitialAd interstitialAdFB;
    private NativeBannerAd nativeBannerAd;
    /**
     * Mixed list of Message rows and UnifiedNativeAd items. Every ListAdapter made here gets this
     * same list object, so clearing and refilling it in setAdapter changes what the installed
     * adapter sees.
     */
    private List<Object> dataCombined;
    /**
     * Only grows: each loaded ad is appended and never removed, and setAdapter places every ad in
     * it at every ad slot.
     */
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    private AdLoader adLoader;
    /**
     * Requests native ads and rebuilds the list on success and on failure, so the rows appear even
     * when no ad arrives. On failure setAdapter runs with whatever mNativeAds holds, which may be
     * empty, and the result is the plain rows.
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
                        Log.e("MainActivity", "The previous native ad failed to load. Attempting to"
                                + " load another.");
                        setAdapter(word);
                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
        // The count of 1 asks for a single ad. Each success callback appends it and rebuilds the
        // whole list from word again.
        adLoader.loadAds(new AdRequest.Builder().build(), 1);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.lisrviewactivity);


        // A stored value of -1 is treated as having no count yet. It is set to 0 and read again,
        // so coins starts at the stored value.
        coins = SharedPreference.getCoins(this,"Coins");
        if (coins == -1){
            SharedPreference.Coins(this,"Coins",0);
            coins = SharedPreference.getCoins(this,"Coins");
        }
        dataCombined = new ArrayList<>();
        message=new Message();
        // The "data" extra is the key getWord uses to select rows. The "img" extra is the single
        // image that every row shows.
        utal= getIntent().getStringExtra("data");
        image= getIntent().getStringExtra("img");

        initUIControls();
        // adp must exist before getWord, which opens and closes it around the query.
        adp=new MessagesAdapter(this);
        db=new DatabaseHandler(this);
        Back = findViewById(R.id.back);
        refreshBannerAd();
        message=new Message();

        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        word = getWord(utal);

        // This interstitial is loaded early so it can be ready by the time the user presses back;
        // dismissing it closes the screen and resets the stored count to 0.
        interstitialAdFB = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial_placementid1));


        interstitialAdFB.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                finish();
                SharedPreference.Coins(kerai_detailes.this,"Coins",0);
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

        // Starts fetching now. onBackPressed shows the ad only if isAdLoaded reports it ready by
        // then.
        interstitialAdFB.loadAd();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        catagory_list.setLayoutManager(layoutManager);
        catagory_list.setItemAnimator(new DefaultItemAnimator());
        loadNativeAds(word);


        // At this point dataCombined is still empty, so the list shows nothing until setAdapter
        // puts in a filled, animated adapter.
        adapter = new ListAdapter(this,dataCombined,image);

    catagory_list.setAdapter(adapter);

        }



    /**
     * Rebuilds dataCombined from scratch: each word is appended in order, and before some of them
     * every loaded ad is inserted at index i. The indexes count positions in the combined list,
     * which already holds earlier ads. With one ad and eight words the result is w0, w1, ad, w2,
     * w3, w4, ad, w5, w6, w7, and the same ad object appears twice.
     */
    private void setAdapter(ArrayList<Message> word) {
        dataCombined.clear();
        for (int i = 0; i <word.size() ; i++) {

            // Ad slots are i == 2 and every nonzero multiple of 6 (6, 12, 18...). When i is at
            // least 6, the first branch catches 6, 12, and so on, and the else-if handles only i
            // == 2.
            if (i % 6 == 0 && i != 0)
                {
                for (UnifiedNativeAd unifiedNativeAd : mNativeAds)
                {
                 // add(i, ...) needs i <= size. That holds because each earlier pass appended at
                 // least one item. With several ads, each one goes in at the same index, so later
                 // ads end up ahead of earlier ones.
                 dataCombined.add(i, unifiedNativeAd);
                }
            }
            else if(i==2)
        {
            for (UnifiedNativeAd unifiedNativeAd : mNativeAds)
            {
                dataCombined.add(i, unifiedNativeAd);
            }
        }
            dataCombined.add(word.get(i));
        }
        // The new adapter shares dataCombined and replaces the one in the field. Only the
        // animation wrapper is installed on the view.
        adapter = new ListAdapter(this,dataCombined,image);

        AnimationAdapter animation = new ScaleInAnimationAdapter(adapter);
        // Items scale in only the first time they appear, not again when scrolled back into view.
        // Each takes 500 ms with a slight overshoot (tension 0.4).
        animation.setFirstOnly(true);
        animation.setDuration(500);
        animation.setInterpolator(new OvershootInterpolator(.4f));
        catagory_list.setAdapter(animation);
    }

    /**
     * Binds two kinds of item from one list: Message objects become detail rows, and any other
     * object is treated as a UnifiedNativeAd and shown in an ad layout.
     */
    public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        private Context context; // context variable
        /**
         * Held by reference, not copied, so later changes to the list show up here without a new
         * adapter.
         */
        private List<Object> objlist;
        private final int VIEW_ITEM = 1;
        private final int AD_VIEW_TYPE = 2;
        private String image;
        private RecyclerViewClickListener recyclerViewClickListener;

        public ListAdapter(Context context, List<Object> objlist,String image) {
            this.context = context;
            this.objlist = objlist;
            this.image=image;
        }
//implementing view
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View v;
            switch (viewType){
                // Detail rows share one holder click listener, taken from this adapter's
                // recyclerViewClickListener field.
                case VIEW_ITEM: v= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_details,viewGroup, false);
                    return new MyViewHolder(v, recyclerViewClickListener);
                case AD_VIEW_TYPE: v= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_unified,viewGroup, false);
                    return new UnifiedNativeAdViewHolder(v);
            }
            // Reached only for a type other than the two above. getItemViewType returns just 1 or
            // 2.
            return null;

        }

        @Override
        @SuppressLint("NewApi")
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {
            switch (getItemViewType(i)) {
                case VIEW_ITEM:
                    final Message dataList = (Message) objlist.get(i);
                    try {
                        // Every row loads the same image from the "img" extra. The launcher icon
                        // shows on a load error and the placeholder shows while loading.
                        // Exceptions thrown while setting up the request are printed and the row
                        // still binds.
                        Picasso.with(context).load(image).error(R.mipmap.ic_launcher).placeholder(R.drawable.placeholder).into(((MyViewHolder)viewHolder).circleImageView);

                    }catch (Exception e){
                        e.printStackTrace();
                    }



                    ((MyViewHolder)viewHolder).title.setText( dataList.getRecipe_name());
                    ((MyViewHolder)viewHolder).utal.setText( dataList.getUtal_uruppu());

                    // Steps 2 to 7 are hidden (GONE, taking no space) only when their value is
                    // exactly "-". A null value is not equal to "-", so the view stays visible.
                    // VISIBLE is set explicitly because a recycled holder may have been hidden by
                    // an earlier row.
                    if(!Objects.equals(dataList.getStep2(), "-"))
                    {
                        ((MyViewHolder)viewHolder).step2.setVisibility(View.VISIBLE);
                        ((MyViewHolder)viewHolder).step2.setText( dataList.getStep2());
                    }
                    else ((MyViewHolder)viewHolder).step2.setVisibility(View.GONE);

                    if(!Objects.equals(dataList.getStep3(), "-"))
                    {
                        ((MyViewHolder)viewHolder).step3.setVisibility(View.VISIBLE);
                        ((MyViewHolder)viewHolder).step3.setText( dataList.getStep3());
                    }
                    else ((MyViewHolder)viewHolder).step3.setVisibility(View.GONE);

                    if(!Objects.equals(dataList.getStep4(), "-"))
                    {
                        ((MyViewHolder)viewHolder).step4.setVisibility(View.VISIBLE);
                        ((MyViewHolder)viewHolder).step4.setText( dataList.getStep4());
                    }
                    else ((MyViewHolder)viewHolder).step4.setVisibility(View.GONE);

                    if(!Objects.equals(dataList.getStep5(), "-"))
                    {
                        ((MyViewHolder)viewHolder).step5.setVisibility(View.VISIBLE);
                        ((MyViewHolder)viewHolder).step5.setText( dataList.getStep5());
                    }
                    else ((MyViewHolder)viewHolder).step5.setVisibility(View.GONE);

                    if(!Objects.equals(dataList.getStep6(), "-"))
                    {
                        ((MyViewHolder)viewHolder).step6.setVisibility(View.VISIBLE);
                        ((MyViewHolder)viewHolder).step6.setText( dataList.getStep6());
                    }
                    else ((MyViewHolder)viewHolder).step6.setVisibility(View.GONE);

                    if(!Objects.equals(dataList.getStep7(), "-"))
                    {
                        ((MyViewHolder)viewHolder).step7.setVisibility(View.VISIBLE);
                        ((MyViewHolder)viewHolder).step7.setText( dataList.getStep7());
                    }
                    else ((MyViewHolder)viewHolder).step7.setVisibility(View.GONE);

                    // Shows at most two of the four ingredient groups, joined by " , ", taking the
                    // first non-"-" pair in a fixed order, otherwise the first single non-"-" one.
                    // If all four are "-", the text is cleared. matches() treats "-" as a regular
                    // expression, which here matches only the exact string "-".
                    if (!dataList.getPazhangal().matches("-")&&!dataList.getKaikari().matches("-"))
                    {
                        ((MyViewHolder)viewHolder).muligai.setText(dataList.getPazhangal()+" , "+dataList.getKaikari());

                    }
                    else if (!dataList.getPazhangal().matches("-")&&!dataList.getIlaigal().matches("-"))
                    {
                        ((MyViewHolder)viewHolder).muligai.setText(dataList.getPazhangal()+" , "+dataList.getIlaigal());

                    }
                    else if (!dataList.getPazhangal().matches("-")&&!dataList.getMooligai().matches("-"))
                    {
                        ((MyViewHolder)viewHolder).muligai.setText(dataList.getPazhangal()+" , "+dataList.getMooligai());

                    }
                    else if (!dataList.getKaikari().matches("-")&&!dataList.getIlaigal().matches("-"))
                    {
                        ((MyViewHolder)viewHolder).muligai.setText(dataList.getKaikari()+" , "+dataList.getIlaigal());

                    }
                    else if (!dataList.getKaikari().matches("-")&&!dataList.getMooligai().matches("-"))
                    {
                        ((MyViewHolder)viewHolder).muligai.setText(dataList.getKaikari()+" , "+dataList.getMooligai());

                    }
                    else if (!dataList.getIlaigal().matches("-")&&!dataList.getMooligai().matches("-"))
                    {
                        ((MyViewHolder)viewHolder).muligai.setText(dataList.getIlaigal()+" , "+dataList.getMooligai());

                    }
                    else if (!dataList.getPazhangal().matches("-"))
                    {
                        ((MyViewHolder)viewHolder).muligai.setText(dataList.getPazhangal());

                    }
                    else if (!dataList.getKaikari().matches("-"))
                    {
                        ((MyViewHolder)viewHolder).muligai.setText(dataList.getKaikari());

                    }
                    else if (!dataList.getIlaigal().matches("-"))
                    {
                        ((MyViewHolder)viewHolder).muligai.setText(dataList.getIlaigal());

                    }
                    else if (!dataList.getMooligai().matches("-"))
                    {
                        ((MyViewHolder)viewHolder).muligai.setText(dataList.getMooligai());

                    }
                    else
                    {
                        ((MyViewHolder)viewHolder).muligai.setText("");
                    }
                    ((MyViewHolder)viewHolder).step1.setText(dataList.getStep1());


                    ((MyViewHolder)viewHolder).share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            // The shared text is the row name, a blank line, step 1, a blank line,
                            // then the share_content string followed by a store link built from
                            // this app's package name.
                            sendIntent.putExtra(Intent.EXTRA_TEXT, dataList.getRecipe_name()+"\n\n"+dataList.getStep1()+"\n\n"+
                                    getResources().getString(R.string.share_content)+
                                    "https://play.google.com/store/apps/details?id="+getPackageName());
                            sendIntent.setType("text/plain");
                            startActivity(sendIntent);
                        }
                    });

                    break;

                case AD_VIEW_TYPE:
                    // fall through
                default:
                    // Any item that is not a Message reaches this cast, so the list must hold only
                    // Message and UnifiedNativeAd objects.
                    UnifiedNativeAd nativeAd = (UnifiedNativeAd) objlist.get(i);
                    populateNativeAdView(nativeAd,
                            ((UnifiedNativeAdViewHolder) viewHolder).getAdView());

            }
        }



        @Override
        public int getItemViewType(int position) {

            // The view type comes from the item's runtime class, not its position, so ad slots
            // chosen in setAdapter need no separate bookkeeping here.
            return (objlist.get(position) instanceof Message) ? VIEW_ITEM : AD_VIEW_TYPE;
        }



        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        public View getView(int position, View view, ViewGroup parent) {
            View rowView;
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);



            rowView = mInflater.inflate(R.layout.list_item_details, null);


        return rowView;
        }


        @Override
        public int getItemCount() {

            // The count includes ad items, so it can exceed the number of database rows.
            return objlist.size();
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, so an item's id changes when ads are inserted before
            // it.
            return position;
        }

        private class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


            TextView title,utal,muligai,step1,step2,step3,step4,step5,step6,step7;
            ImageView circleImageView;
            CircleImageView share;
            ImageView favorite;
            /**
             * Each holder writes the listener it receives into the adapter's shared field and
             * makes the whole row view clickable through onClick below.
             */
            private MyViewHolder(View v,RecyclerViewClickListener listener) {
                super(v);
                recyclerViewClickListener= listener;
                v.setOnClickListener(this);


                circleImageView=v.findViewById(R.id.circleimg);
                title=v.findViewById(R.id.text1);
                utal=v.findViewById(R.id.text3);
                muligai=v.findViewById(R.id.text4);
                step1=v.findViewById(R.id.text6);
                step2=v.findViewById(R.id.step2);
                step3=v.findViewById(R.id.step3);
                step4=v.findViewById(R.id.step4);
                step5=v.findViewById(R.id.step5);
                step6=v.findViewById(R.id.step6);
                step7=v.findViewById(R.id.step7);
                share=v.findViewById(R.id.share);

            }

            @Override
            public void onClick(View v) {
                }
            }
        }

    public void initUIControls() {
        catagory_list = findViewById(R.id.list_item);
        word = new ArrayList<Message>();
        subword = new ArrayList<>();


    }

    /**
     * Opens adp, runs get_illaikal_details with the given key, and copies each cursor row's named
     * columns into a new Message. It then closes the cursor and the adapter. An empty result gives
     * an empty list. Calls are not nested, because each call opens and closes adp itself.
     */
    public ArrayList<Message> getWord(String name) {
        ArrayList<Message> wordlist = new ArrayList<>();
        adp.open();
        Cursor cursor=adp.get_illaikal_details( name);
        // The loop is bounded by getCount and moves forward with moveToNext. moveToFirst's return
        // value is not needed, because an empty cursor gives a count of 0 and the loop never runs.
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            Message message = new Message();

            String sno=cursor.getString(cursor.getColumnIndex("sno"));
            String recipe_name=cursor.getString(cursor.getColumnIndex("recipe_name"));
            String recipe_image=cursor.getString(cursor.getColumnIndex("recipe_image"));
            String category_name=cursor.getString(cursor.getColumnIndex("category_name"));
            String category_image=cursor.getString(cursor.getColumnIndex("category_image"));
            String utal_uruppu=cursor.getString(cursor.getColumnIndex("utal_uruppu"));
            String pazhangal=cursor.getString(cursor.getColumnIndex("pazhangal"));
            String kaikari=cursor.getString(cursor.getColumnIndex("kaikari"));
            String ilaigal=cursor.getString(cursor.getColumnIndex("ilaigal"));
            String mooligai=cursor.getString(cursor.getColumnIndex("mooligai"));
            String step1=cursor.getString(cursor.getColumnIndex("step1"));
            String step2=cursor.getString(cursor.getColumnIndex("step2"));
            String step3=cursor.getString(cursor.getColumnIndex("step3"));
            String step4=cursor.getString(cursor.getColumnIndex("step4"));
            String step5=cursor.getString(cursor.getColumnIndex("step5"));
            String step6=cursor.getString(cursor.getColumnIndex("step6"));
            String step7=cursor.getString(cursor.getColumnIndex("step7"));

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
            wordlist.add(message);
            cursor.moveToNext();
        }
        // The cursor is closed before adp.close(), so the cursor is finished before its source is
        // closed.
        cursor.close();
        adp.close();
        return wordlist;
    }



    /**
     * Each back press adds one to the stored count. Once the count goes above 3 and an
     * interstitial is ready, the ad is shown instead of leaving the screen, and a fresh
     * interstitial replaces it. The count goes back to 0 when the shown ad is dismissed. With
     * a starting count of 0, the fourth press is the first that can show an ad.
     */
    public void onBackPressed() {
        // Raised and stored on every press, including presses that leave the screen normally. So
        // the count carries over to the next time onCreate reads it.
        coins++;
        SharedPreference.Coins(this,"Coins",coins);
        if (coins>3){
            // If no ad is ready yet, back works normally even past 3, and the count keeps rising,
            // so a later press tries again.
            if (interstitialAdFB.isAdLoaded()){
                // super.onBackPressed is skipped here, so the screen stays open under the ad. The
                // shown ad's own listener, attached earlier, finishes the activity when the ad is
                // dismissed.
                interstitialAdFB.show();
                // A fresh instance is created and loaded for the next eligible press. Its listener
                // does the same thing: finish the screen and reset the stored count.
                interstitialAdFB = new InterstitialAd(kerai_detailes.this,getResources().getString(R.string.fb_interstitial_placementid1));

                interstitialAdFB.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                        kerai_detailes.this.finish();
                        SharedPreference.Coins(kerai_detailes.this,"Coins",0);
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
            }
            else {
                super.onBackPressed();
            }
        }else {
            super.onBackPressed();
        }


    }
    /**
     * Fills the fb_play_nativebanner layout from the loaded banner and puts it in
     * native_banner_ad_container. Only the title and call-to-action button are registered for
     * clicks, and the icon is passed separately as the ad's icon view.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {
        // Unregister last ad


        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        NativeAdLayout nativeAdLayout=findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.fb_play_nativebanner, nativeAdLayout, false);
        // A new row is added on each call, and the container is not cleared first.
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, nativeAdLayout);
        // The options container is emptied before the new AdOptionsView goes in at index 0, so
        // only one options view is kept.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);

        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        TextView social = adView.findViewById(R.id.native_ad_social_context);
        AdIconView icon = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE instead of GONE keeps the button's space, so the layout does not shift when
        // there is no call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        social.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());


        // You can use the following to specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(adView, icon, clickableViews);


    }
    /**
     * Starts a new banner request and stores it in nativeBannerAd. The load goes through
     * onAdLoaded, then downloadMedia, then onMediaDownloaded, and only that last step calls
     * inflateAd. Callbacks for an ad that is no longer the current one are dropped at each step.
     */
    private void refreshBannerAd() {
        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.fb_banner_placementid));
        nativeBannerAd.setAdListener(new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(TAG, "Native ad finished downloading all assets.");
                // Inflating only after the media download keeps a stale or replaced banner from
                // being drawn, using the same identity check as in onAdLoaded.
                if (nativeBannerAd == null ||
                        nativeBannerAd != ad) {

                    return;
                }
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
                // Ignore callbacks for an ad other than the current one
                if (nativeBannerAd == null || nativeBannerAd != ad) {

                    return;
                }

                // Media is fetched only after a successful load of the current ad. Its completion
                // callback is what triggers inflation.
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
    /**
     * Copies the ad's headline, body and call to action into the holder's ad view every time. The
     * icon, star rating and advertiser are optional: when missing they are set INVISIBLE, and when
     * present they are set VISIBLE again. A recycled view may have been hidden by an earlier ad,
     * which is why VISIBLE is set explicitly.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd,
                                      UnifiedNativeAdView adView) {
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getIcon() == null) {
            // INVISIBLE keeps the icon's space, so ads with and without icons keep the same
            // layout.
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            // getStarRating returns a boxed Double, which is null when the ad has no rating.
            // floatValue is called only when a rating is present.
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
}
