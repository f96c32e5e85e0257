/*
 * Binds a list of result items to cards in a RecyclerView, each showing an image loaded through
 * Glide, a name and a URL. Tapping a card's image opens DisplayResult with that item as a
 * serialized extra. The context given at construction is used both to load images and to start the
 * activity, and the cast in the click handler requires it to be an Activity.
 */
package com.elrarix.andhra.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elrarix.andhra.R;
import com.elrarix.andhra.activity.DisplayResult;

import java.util.List;

public class ResultItemAdapter extends RecyclerView.Adapter<ResultItemAdapter.ViewHolder>{


    List<ResultItem> resultItem;
    Context context;

    /**
     * Stores the given list itself rather than a copy; binding and getItemCount both read it
     * directly.
     */
    public ResultItemAdapter(List<ResultItem> resultItem,Context context) {
        this.resultItem = resultItem;
        this.context = context;

    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View result_menu = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.result_menu,parent,false);
        return new ViewHolder(result_menu);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // position is final so the click listener below can reuse it as the request code.
        final ResultItem menuItem = resultItem.get(position);

        Glide.with(context)
                .load(menuItem.getResultImage())
                .into(holder.resultImage);

        holder.resultName.setText(menuItem.getResultName());
        holder.resultUrl.setText(menuItem.getResultUrl());


        // Only the image responds to taps; the request code is the item's adapter position, so
        // tapping the third card sends 2.
        holder.resultImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent display =  new Intent(context, DisplayResult.class);
                display.putExtra("ItemDetails", menuItem );
                ((Activity)context).startActivityForResult(display, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return resultItem.size();
    }


    /**
     * Looks up each child view once per inflated row, so binding only has to set values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public CardView cardview;
        public ImageView resultImage;
        public TextView resultName;
        public TextView resultUrl;

        public ViewHolder(View itemView) {
            super(itemView);
            recyclerView  = itemView.findViewById(R.id.recycler_view);
            cardview = itemView.findViewById(R.id.result_card_view);
            resultImage = itemView.findViewById(R.id.result_menu_image);
            resultName = itemView.findViewById(R.id.result_menu_name);
            resultUrl = itemView.findViewById(R.id.result_menu_url);
        }
    }
}
