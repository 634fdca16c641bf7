/*
 * Lists Message question-and-answer items in a RecyclerView, each list_item1 row showing the
 * question text. Tapping the text starts Arokiyadetailes with the answer as "data" and the
 * question as "title". Clicks on the row outside that text go to the optional ItemClickListener
 * set through setClickListener, with the holder's current adapter position.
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
import com.priribex.tamilherbalhealth.activity.Arokiyadetailes;

import java.util.ArrayList;

public class arokiyathakaval_Adapter extends RecyclerView.Adapter<arokiyathakaval_Adapter.ViewHolder> {

    private ArrayList<Message> data;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    Context mycontext;
// data is passed into the constructor


    ImageView myImageView;
    /**
     * Holds the caller's list by reference, so changes to it show only after the caller notifies
     * the adapter.
     */
    public arokiyathakaval_Adapter(Context context, ArrayList<Message> data) {
        this.mInflater = LayoutInflater.from(context);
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
        holder.txt.setText(data.get(position).getQuestion());
        // Set on the text view rather than the row, so taps on the text open the details screen
        // instead of reaching the row listener. Rebinding replaces the listener and its captured
        // position.
        holder.txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mycontext, Arokiyadetailes.class);
                intent.putExtra("data", data.get(position).getAnswer());
                intent.putExtra("title", data.get(position).getQuestion());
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
            // Writes the adapter's own myImageView field, so that field holds the view found by
            // whichever holder was created last.
            myImageView = itemView.findViewById(R.id.circleimg);
            itemView.setOnClickListener(this);
            // Finds the same text1 view as myTextView, so both fields refer to one TextView;
            // binding uses txt.
            txt = itemView.findViewById(R.id.text1);

        }

        @Override
        public void onClick(View view) {
            // The position can be RecyclerView.NO_POSITION (-1) while an update is pending.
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
