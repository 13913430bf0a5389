/*
 * Binds product records to rows, with the layout's data binding doing all field display. The list
 * reference is shared with the caller. filterList replaces it and redraws, and getProductList
 * returns the current one. A position from the click listener therefore indexes the list returned
 * by getProductList, which after filtering is the filtered list rather than the original.
 */
package com.albevio.inventorymanagement.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.databinding.LayoutProductAdapterBinding;
import com.albevio.inventorymanagement.interfaces.setOniClick;
import com.albevio.inventorymanagement.model.baseResponse.GetAllProductData;

import java.util.List;

public class GetAllProductAdapter extends RecyclerView.Adapter<GetAllProductAdapter.ViewHolder> {
    /**
     * Not final because filterList replaces it; getItemCount reads its size directly, so it has to
     * be non-null.
     */
    private List<GetAllProductData> getAllProductDataList;
    private setOniClick oniClick;

    public GetAllProductAdapter(List<GetAllProductData> getAllProductDataList) {
        this.getAllProductDataList = getAllProductDataList;
    }

    public void setOniClick(setOniClick oniClick) {
        this.oniClick = oniClick;
    }

    /**
     * Returns the currently shown list, filtered or not, so callers resolve a clicked position
     * against the same list the rows were bound from.
     */
    public List<GetAllProductData> getProductList() {
        return this.getAllProductDataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_product_adapter, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (this.getAllProductDataList != null) {
            // setData hands the whole record to the layout, so changing what a row shows means
            // editing the layout's binding expressions.
            holder.binding.setData(getAllProductDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return getAllProductDataList.size();
    }

    /**
     * Replaces the list by reference and calls notifyDataSetChanged, so every visible row rebinds
     * from the new list.
     */
    public void filterList(List<GetAllProductData> ProductDataList) {
        this.getAllProductDataList = ProductDataList;
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        LayoutProductAdapterBinding binding;
        View view;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            binding = DataBindingUtil.bind(view);
            // The listener is attached once per holder, not per bind, so recycled rows keep it and
            // report their current position.
            binding.llmain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This reuses the shared setOniClick interface: onItemClick gets the tapped
                    // product's position, or NO_POSITION during a pending layout update.
                    oniClick.onItemClick(getAdapterPosition());
                }
            });
        }
    }
}
