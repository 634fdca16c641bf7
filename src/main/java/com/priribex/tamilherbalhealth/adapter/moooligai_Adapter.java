/*
 * Lists Message podi entries in a RecyclerView, each list_item1 row showing the podi name. Tapping
 * the name starts podi_detailes with three extras: the content as "data", the name as "title" and
 * the kunamakum text as "kunam". Clicks elsewhere on the row go to an ItemClickListener if one was
 * set through setClickListener.
 */
package com.priribex.tamilherbalhealth.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.adapter.Message;
import com.priribex.tamilherbalhealth.R;
import com.priribex.tamilherbalhealth.activity.podi_detailes;

import java.util.ArrayList;

public class moooligai_Adapter extends RecyclerView.Adapter<moooligai_Adapter.ViewHolder> {

    private ArrayList<Message> data;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    Context mycontext;
// data is passed into the constructor


    ImageView myImageView;
    public moooligai_Adapter(Context context, ArrayList<Message> data) {
        this.mInflater = LayoutInflater.from(context);
        // Stores the caller's list, not a copy, and getItemCount reads its size on each call.
        this.data = data;
        mycontext=context;

    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.list_item1, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.txt.setText(data.get(position).getPodi());
        // The click reads the item at the position captured at bind time. A later bind of this
        // holder replaces the listener, so the text always opens the item currently shown.
        holder.txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mycontext, podi_detailes.class);
                intent.putExtra("data", data.get(position).getPodi_content());
                intent.putExtra("title", data.get(position).getPodi());
                intent.putExtra("kunam", data.get(position).getKunamakum());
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
        TextView txt;
        ViewHolder(View itemView) {
            super(itemView);
            myTextView = itemView.findViewById(R.id.text1);
            // Assigns the adapter-level myImageView field, which therefore keeps the view from the
            // most recently created holder.
            myImageView = itemView.findViewById(R.id.circleimg);
            itemView.setOnClickListener(this);
            // Looks up text1 again, so txt and myTextView are the same TextView.
            txt = itemView.findViewById(R.id.text1);

        }

        @Override
        public void onClick(View view) {
            // A pending update can make the reported position RecyclerView.NO_POSITION (-1).
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // allows clicks events to be caught
    void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

}
