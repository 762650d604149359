/*
 * Shows KeyValueModel pairs in a RecyclerView, one row per pair, binding the pair's key and value
 * into the row's two text views. The adapter keeps the caller's list rather than a copy, so its
 * size and order set the rows. Changes to that list appear once the caller notifies the adapter.
 */
package com.gardavik.webshoplibrary.Adapters.Details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardavik.webshoplibrary.Models.KeyValueModel;
import com.gardavik.webshoplibrary.R;

import java.util.ArrayList;

/** A product's features, one row each: the feature's name and its value. */
public class FeatureDetailsAdapter extends RecyclerView.Adapter<FeatureDetailsAdapter.Row> {
    private final Context context;
    private final ArrayList<KeyValueModel> features;

    public FeatureDetailsAdapter(Context context, ArrayList<KeyValueModel> features) {
        this.context = context;
        this.features = features;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView attaches the row itself; the parent only supplies
        // the layout parameters.
        return new Row(LayoutInflater.from(context).inflate(R.layout.webshop_feature_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        row.key.setText(features.get(position).key);
        row.value.setText(features.get(position).value);
    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    static class Row extends RecyclerView.ViewHolder {
        final TextView key;
        final TextView value;

        Row(View view) {
            super(view);
            key = view.findViewById(R.id.tvFeatureKey);
            value = view.findViewById(R.id.tvFeatureValue);
        }
    }
}
