/*
 * Shows a list of podi records read from the local database and opens podi_detailes for a tapped
 * row, with a native banner ad loaded into its own container. onCreate builds the views, calls
 * getWord to copy every row of the get_podi cursor into Message objects, and hands that same list
 * to the inner ListAdapter. The click listener reads the same list by position, so rows on screen
 * and list indexes line up. Ads run on their own path: refreshBannerAd starts a load, the listener
 * asks for media once the ad is loaded, and inflateAd builds the ad view only after media arrives
 * for the ad currently held in nativeBannerAd.
 */
package com.priribex.tamilherbalhealth.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adapter.Message;
import com.adapter.MessagesAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.priribex.tamilherbalhealth.R;
import com.priribex.tamilherbalhealth.database.DatabaseHandler;

import java.util.ArrayList;
import java.util.List;

public class podi extends AppCompatActivity {





    /**
     * Log tag used by every ad listener callback below.
     */
    String TAG = "WebView Activity";

    ImageView  Back;

    String Type;
    DatabaseHandler db;

    /**
     * The ad currently loading or shown; listener callbacks compare the reported ad against this
     * field and ignore any other.
     */
    private com.facebook.ads.NativeBannerAd nativeBannerAd;


    ListAdapter adapter;
    ListView catagory_list;
    MessagesAdapter adp;
    MessagesAdapter dbAdp;
    /**
     * Read by the adapter's getView and by the item click listener; onCreate replaces the empty
     * list set in initUIControls with the result of getWord.
     */
    ArrayList<Message> word;
    Message message;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview_arogiyathakaval);

        TextView title = findViewById(R.id.title);
        title.setText("மூலிகை பொடிகள்");

        // Must run before the list is bound: it looks up catagory_list, which is used below.
        initUIControls();
        // adp must exist before getWord() runs below, because getWord opens its database through
        // adp.
        adp = new MessagesAdapter(this);
        db=new DatabaseHandler(this);
        Back=findViewById(R.id.back);

        message=new Message();

        // The back image goes through onBackPressed, which here only finishes the activity.
        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                podi.this.onBackPressed();
            }
        });

        // Reads all rows on the main thread before the list is shown; an empty table gives an
        // empty list and no rows.
        word = getWord();
        adapter = new ListAdapter(this, word);
        catagory_list.setAdapter(adapter);
        catagory_list.setScrollingCacheEnabled(false);
        catagory_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                // Sends three columns of the tapped row as string extras under the keys data,
                // title and kunam; position indexes word, so tapping the third row sends
                // word.get(2).
                Intent i= new Intent(podi.this,podi_detailes.class);
                i.putExtra("data",word.get(position).getPodi_content());
                i.putExtra("title",word.get(position).getPodi());
                i.putExtra("kunam",word.get(position).getKunamakum());
                startActivity(i);
            }
        });

        // Started after the list is bound; ad content arrives later through the listener, and a
        // load failure only logs.
        refreshBannerAd();
    }

    /**
     * Looks up the ListView and sets word to an empty list, which onCreate later overwrites.
     */
    public void initUIControls() {

        catagory_list =  findViewById(R.id.list_item);

        word = new ArrayList<Message>();

    }


    /**
     * Walks the cursor from its first row, copying the sno, podi, podi_content and kunamakum
     * columns into a new Message per row. The loop is bounded by getCount, so a cursor with zero
     * rows returns an empty list without reading any column.
     */
    public ArrayList<Message> getWord() {
        ArrayList<Message> words = new ArrayList<Message>();
        // Paired with adp.close at the end; adp is the MessagesAdapter created in onCreate.
        adp.open();
        Cursor cur = adp.get_podi();
        cur.moveToFirst();
        for (int i = 0; i < cur.getCount(); i++) {
            Message message = new Message();

            String id = cur.getString(cur.getColumnIndex("sno"));
            String name = cur.getString(cur.getColumnIndex("podi"));
            String content = cur.getString(cur.getColumnIndex("podi_content"));
            String kunamakum = cur.getString(cur.getColumnIndex("kunamakum"));


            message.setSno(id);
            message.setPodi(name);
            message.setPodi_content(content);
            message.setKunamakum(kunamakum);


            words.add(message);
            cur.moveToNext();

        }

        // The cursor is closed before the database it reads from.
        cur.close();
        adp.close();
        return words;
    }

    @Override
    public void onBackPressed() {
        // Ends this activity without setting a result, returning to the screen that started it.
        finish();
    }



    /**
     * Row count and getItem come from objlist. Row text is read from the activity's word list. The
     * two stay in step only because both refer to the same list passed in from onCreate.
     */
    public class ListAdapter extends BaseAdapter {
        private Context context;

        /**
         * Same list object as the activity's word, so getCount and getItem follow it.
         */
        private ArrayList<Message> objlist;
        /**
         * A separate copy filled once in the constructor, so later changes to word do not reach
         * it.
         */
        public ArrayList<Message> arraylist;
        TextView txt,subtxt;
        ImageView circleImageView,favorite;

        public ListAdapter(Context applicationContext, ArrayList<Message> arrayList) {
            this.context = applicationContext;
            this.objlist = arrayList;
            arraylist = new ArrayList<Message>();
            arraylist.addAll(objlist);
        }

        /**
         * Gets the inflater from the context on each call and sets text1 to the podi value of word
         * at position i.
         */
        @Override
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        public View getView(final int i, View view, ViewGroup viewGroup)
        {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // A new row is inflated on every call, and the recycled view is ignored.
            View vi = inflater.inflate(R.layout.list_item, null);
            txt=vi.findViewById(R.id.text1);
            txt.setText(word.get(i).getPodi());

            return vi;

        }

        @Override
        public int getCount() {
            // Row count follows objlist; since it is the same list as word, every index i given to
            // getView is valid in word.
            return objlist.size();
        }

        @Override
        public Object getItem(int i) {
            return objlist.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the row id, so ids run from 0 to getCount minus one.
            return i;
        }
    }




    /**
     * Builds the ad inside native_banner_ad_container: inflates the fb_play_nativebanner layout,
     * puts an options view into ad_choices_container, fills title, social context, sponsored label
     * and call-to-action from the ad, then registers the view so the ad SDK handles interaction
     * with it.
     */
    private void inflateAd(com.facebook.ads.NativeBannerAd nativeBannerAd) {
        // Unregister last ad
        nativeBannerAd.unregisterView();
        NativeAdLayout adContainer = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.fb_play_nativebanner, adContainer, false);
        adContainer.addView(adView);

        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, adContainer);
        // Cleared first so only this options view sits at index 0 of its container.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Title and call-to-action button are the clickable parts of the ad
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }

    /**
     * Creates a new ad for the placement id in string resources, attaches the listener and starts
     * loading. The callbacks run in a chain: onAdLoaded requests media, and onMediaDownloaded then
     * calls inflateAd.
     */
    private void refreshBannerAd() {
        nativeBannerAd = new com.facebook.ads.NativeBannerAd(this, getResources().getString(R.string.fb_banner_placementid));

        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(TAG, "Native ad finished downloading all assets.");
                // Skips callbacks for any ad other than the one now in the field, for example an
                // older ad after a later refreshBannerAd replaced it.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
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
                // Same guard as in onMediaDownloaded, so media is requested only for the current
                // ad.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Fetch the ad's media before showing it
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
        // Set before loadAd, so the callbacks above are in place when loading starts.
        nativeBannerAd.setAdListener(nativeAdListener);

        // Load a new ad.
        nativeBannerAd.loadAd();
    }


}
