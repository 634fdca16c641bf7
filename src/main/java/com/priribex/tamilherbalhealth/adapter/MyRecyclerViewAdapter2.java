/*
 * Binds a list of Message records into a RecyclerView of list_item_details1 rows, each showing the
 * utal_uruppu text and an image that Picasso loads from utal_img. Tapping the image starts
 * kaikri_detailes with those two values as the data and img extras. Tapping elsewhere on the row
 * goes to the optional ItemClickListener set through setClickListener, with the adapter position.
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
import com.priribex.tamilherbalhealth.activity.kaikri_detailes;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MyRecyclerViewAdapter2 extends RecyclerView.Adapter<MyRecyclerViewAdapter2.ViewHolder> {
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    /**
     * The caller's list itself; getItemCount and every bind read it by index.
     */
    private ArrayList<Message> data;
    Context mycontext;
// data is passed into the constructor
public MyRecyclerViewAdapter2(Context context, ArrayList<Message> datacon) {
        this.mInflater = LayoutInflater.from(context);
        this.data = datacon;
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
        // Picasso shows the placeholder while loading and ic_launcher if the load fails; the catch
        // only logs exceptions thrown while building or starting the request, so binding
        // continues.
        try {
            Picasso.with(mycontext).load(data.get(position).getUtal_img())
                    .error(R.mipmap.ic_launcher)
                    .placeholder(R.drawable.placeholder)
                    .into(holder.myImageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A fresh listener on each bind keeps a recycled holder from opening the row it showed
        // before.
        holder.myImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                    Intent intent = new Intent(mycontext, kaikri_detailes.class);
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

        ViewHolder(View itemView) {
            super(itemView);
            myTextView = itemView.findViewById(R.id.text1);
            myImageView = itemView.findViewById(R.id.circleimg);
            // The whole row forwards clicks to onClick below; the image has its own listener from
            // the bind, so taps on it go there instead.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be NO_POSITION (-1) while a layout is pending, and it is
            // passed on unchanged.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }


    // allows clicks events to be caught
    void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // callback for row clicks
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
