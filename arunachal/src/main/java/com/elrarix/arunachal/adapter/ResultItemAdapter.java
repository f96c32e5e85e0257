/*
 * Binds a list of ResultItem objects to cards inflated from result_menu. Each card loads its
 * item's image with Glide and shows the item's name and URL as text. Tapping the image starts
 * DisplayResult with the item as the "ItemDetails" extra, which that screen saves and then loads.
 */
package com.elrarix.arunachal.adapter;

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
import com.elrarix.arunachal.R;
import com.elrarix.arunachal.activity.DisplayResult;

import java.util.List;

public class ResultItemAdapter extends RecyclerView.Adapter<ResultItemAdapter.ViewHolder>{

    List<ResultItem> resultItem;
    Context context;

    /**
     * context must be an Activity, because the click handler casts it to start DisplayResult. The
     * list is kept by reference, not copied.
     */
    public ResultItemAdapter(List<ResultItem> resultItem,Context context){
        this.resultItem= resultItem;
        this.context = context;

    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.result_menu, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position)
    {
        // This is final so the click listener sends the item bound at this position, not whatever
        // a recycled holder shows later.
        final ResultItem menuItem = resultItem.get(position);

        Glide.with(context).load(menuItem.getResultImage()).into(holder.resultImage);
        holder.resultName.setText(menuItem.getResultName());
        holder.resultUrl.setText(menuItem.getResultUrl());

        holder.resultImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context,DisplayResult.class);
                // The extra key matches the one DisplayResult reads. The adapter position is also
                // used as the request code.
                i.putExtra("ItemDetails", menuItem);
                ((Activity)context).startActivityForResult(i, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // There is one card per list element, so an empty list shows no cards.
        return resultItem.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView recyclerView;
        public CardView cardview;
        public ImageView resultImage;
        public TextView resultName;
        public TextView resultUrl;

        public ViewHolder(View itemView) {
            super(itemView);
            // Any id not found in result_menu leaves its field null. Binding uses resultImage,
            // resultName and resultUrl directly.
            recyclerView = itemView.findViewById(R.id.recycler_view);
            cardview = itemView.findViewById(R.id.result_card_view);
            resultImage = itemView.findViewById(R.id.result_menu_image);
            resultName = itemView.findViewById(R.id.result_menu_name);
            resultUrl = itemView.findViewById(R.id.result_menu_url);
        }
    }
}
