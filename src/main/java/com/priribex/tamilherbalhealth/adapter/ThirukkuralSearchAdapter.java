package com.priribex.tamilherbalhealth.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.adapter.Message;
import com.priribex.tamilherbalhealth.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * List adapter for search results that can be filtered by text; objlist holds the visible items
 * and arraylist a full copy used to restore them.
 */
public class ThirukkuralSearchAdapter extends BaseAdapter {

    TextView txt1, txt2, txt;
    private Context context;
    String language;
    private ArrayList<Message> objlist;
    public ArrayList<Message> arraylist;

    public ThirukkuralSearchAdapter(Context context, ArrayList<Message> osList, String language) {
        this.context = context;
        this.objlist = osList;
        this.language = language;
        // The copy is taken once here, so items added to the caller's list later are not
        // searchable.
        arraylist = new ArrayList<Message>();
        arraylist.addAll(objlist);
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is never reused, so every call inflates a fresh row.
        View rowView = inflater.inflate(R.layout.list_item_search, null);
        txt1 = rowView.findViewById(R.id.text1);
        txt = rowView.findViewById(R.id.text2);

        // Prefixes the name with a Tamil label.
        txt1.setText("நோய் - " +objlist.get(position).getRecipe_name());
        txt.setText(objlist.get(position).getUtal_uruppu());
        return rowView;
    }

    @Override
    public int getCount() {
        return objlist.size();
    }

    @Override
    public Object getItem(int position) {
        return objlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Rebuilds objlist from the saved copy: an empty query restores every item, otherwise items
     * match by case-insensitive substring on the field chosen by mode.
     */
    public void filter(String charText, final String mode) {

        charText = charText.toLowerCase(Locale.getDefault());
        // Clears the caller's list too, because objlist is the same list that was passed to the
        // constructor.
        objlist.clear();
        if (charText.length() == 0) {
            objlist.addAll(arraylist);
        } else {
            for (Message wp : arraylist) {
                // mode matching the utal string resource filters by getUtal_uruppu; any other mode
                // value besides the literal below matches nothing.
                if (mode.equals(context.getString(R.string.utal))) {
                    // On devices below KITKAT nothing is added, so a non-empty query returns an
                    // empty list.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        if (wp.getUtal_uruppu().toLowerCase(Locale.getDefault()).contains(charText)) {
                            objlist.add(wp);
                        }
                } else if (mode.equals("நோய் உபாதைகள்")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        if (wp.getRecipe_name().toLowerCase(Locale.getDefault()).contains(charText)) {
                            objlist.add(wp);
                        }
                }
            }
        }
        notifyDataSetChanged();
    }

}
