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
import com.priribex.tamilherbalhealth.activity.moolgi_detailes;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Adapter for a RecyclerView whose rows show a text and an image taken from a list of Message
 * objects; tapping the image opens moolgi_detailes.
 */
public class MyRecyclerViewAdapter4 extends RecyclerView.Adapter<MyRecyclerViewAdapter4.ViewHolder> {

    private ArrayList<Message> data;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    Context mycontext;
// data is passed into the constructor


    public MyRecyclerViewAdapter4(Context context, ArrayList<Message> data) {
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
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.myTextView.setText(data.get(position).getUtal_uruppu());


        // Image load errors thrown here are caught and printed so the row still binds its text.
        try {
            Picasso.with(mycontext)


                    .load(data.get(position).getUtal_img())
                    .error(R.mipmap.ic_launcher)
                    .placeholder(R.drawable.placeholder)
                    .into(holder.myImageView);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Attaches the click to this holder's own image view.
        holder.myImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mycontext, moolgi_detailes.class);
                intent.putExtra("data", data.get(position).getUtal_uruppu());
                intent.putExtra("img", data.get(position).getUtal_img());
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
        ImageView myImageView;
        TextView myTextView_min;

        /**
         * Looks up the row views once per holder, keeps its own image view and routes
         * row clicks to onClick.
         */
        ViewHolder(View itemView) {
            super(itemView);
            myTextView = itemView.findViewById(R.id.text1);
            myImageView = itemView.findViewById(R.id.circleimg);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The callback only runs when a listener was set, and it receives the current adapter
            // position.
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
