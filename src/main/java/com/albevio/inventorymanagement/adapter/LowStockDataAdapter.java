/*
 * Displays low-stock products as one data-bound row each, from a list fixed at construction. The
 * adapter cannot replace the list or report clicks. To update the display, the caller mutates that
 * same list instance and calls a notify method.
 */
package com.albevio.inventorymanagement.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.databinding.LayoutLowStockAdapterBinding;
import com.albevio.inventorymanagement.model.baseResponse.GetAllProductData;

import java.util.List;

public class LowStockDataAdapter extends RecyclerView.Adapter<LowStockDataAdapter.ViewHolder> {
    /**
     * Held by reference; getItemCount reads its size without a null check, so a non-null list must
     * be passed.
     */
    private final List<GetAllProductData> lowStockDataList;

    public LowStockDataAdapter(List<GetAllProductData> lowStockDataList) {
        this.lowStockDataList = lowStockDataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_low_stock_adapter, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (this.lowStockDataList != null) {
            // The whole product record goes to the layout, which decides which fields a low-stock
            // row shows.
            holder.binding.setData(this.lowStockDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return this.lowStockDataList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        LayoutLowStockAdapterBinding binding;
        View view;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            binding = DataBindingUtil.bind(view);
            binding.llmain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
}
