/*
 * Shows a list of Message recipes in a RecyclerView, one list_item_details1 row per item with the
 * recipe name and an image that Picasso loads. Tapping a row's image starts All_detailes with the
 * name and image path as the "data" and "img" extras. A tap elsewhere on the row goes to the
 * optional ItemClickListener with the holder's current adapter position.
 */
package com.priribex.tamilherbalhealth.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.adapter.Message;
import com.priribex.tamilherbalhealth.R;
import com.priribex.tamilherbalhealth.activity.All_detailes;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MyRecyclerViewAdapter_all extends RecyclerView.Adapter<MyRecyclerViewAdapter_all.ViewHolder> {

    private ArrayList<Message> data;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    Context mycontext;
// data is passed into the constructor


    ImageView myImageView;
    /**
     * Keeps the caller's list itself rather than a copy, and getItemCount and binding read it on
     * each call, so the caller must call a notify method after changing it.
     */
    public MyRecyclerViewAdapter_all(Context context, ArrayList<Message> data) {
        this.mInflater = LayoutInflater.from(context);
        this.data = data;
        mycontext=context;

    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.list_item_details1, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.myTextView.setText(data.get(position).getRecipe_name());

        // Picasso shows the placeholder while loading and the launcher icon if the load fails. An
        // exception thrown while building the request is only printed, so the row still shows its
        // name.
        try {
            Picasso.with(mycontext)
                    .load(data.get(position).getRecipe_image())
                    .error(R.mipmap.ic_launcher)
                    .placeholder(R.drawable.placeholder)
                    .into(holder.myImageView);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("imgage",String.valueOf(myImageView));
        // Captures the bind-time position. Binding a recycled holder replaces this listener, so
        // the image opens the item last bound to that holder.
        holder.myImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mycontext, All_detailes.class);
                intent.putExtra("data", data.get(position).getRecipe_name());
                intent.putExtra("img", data.get(position).getRecipe_image());
                mycontext.startActivity(intent);
            }
        });
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return data.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView myTextView;
        public ImageView myImageView;
        TextView myTextView_min;

        ViewHolder(View itemView) {
            super(itemView);
            myTextView = itemView.findViewById(R.id.text1);
            myImageView = itemView.findViewById(R.id.circleimg);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while an update is pending,
            // and the listener receives that value unchanged.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // allows clicks events to be caught
    void setClickListener(ItemClickListener itemClickListener) {
        // Package-private, so only classes in this package can register it; passing null stops row
        // clicks from being reported.
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

}
