/*
 * Shows product search results and marks each product whose isSelect flag is true with a visible
 * check icon. Taps report the adapter position to the setOniClick listener. filterList swaps in a
 * different list and redraws all rows. Positions given to the listener therefore index whichever
 * list is currently shown, not the full product list.
 */
package com.albevio.inventorymanagement.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.databinding.LayoutSearchProductAdapterBinding;
import com.albevio.inventorymanagement.interfaces.setOniClick;
import com.albevio.inventorymanagement.model.baseResponse.GetAllProductData;

import java.util.List;

public class SearchProductAdapter extends RecyclerView.Adapter<SearchProductAdapter.ViewHolder> {

    /**
     * Replaced as a whole by filterList and never copied; getItemCount reads it directly, so it
     * must not be null when RecyclerView asks for the count.
     */
    private List<GetAllProductData> getAllProductDataList;
    private setOniClick oniClick;

    public SearchProductAdapter(List<GetAllProductData> getAllProductDataList) {
        this.getAllProductDataList = getAllProductDataList;
    }

    public void setOniClick(setOniClick oniClick) {
        this.oniClick = oniClick;
    }

    @NonNull
    @Override
    public SearchProductAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_search_product_adapter, parent, false);
        return new SearchProductAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchProductAdapter.ViewHolder holder, int position) {
        if (getAllProductDataList != null) {
            holder.binding.setData(getAllProductDataList.get(position));
            if (getAllProductDataList.get(position).isSelect()) {
                holder.binding.imgSelect.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE, unlike GONE, keeps the icon's space, so row content does not shift
                // when selection changes.
                holder.binding.imgSelect.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return getAllProductDataList.size();
    }

    /**
     * The given list becomes the backing list by reference. For example, filtering down to 3
     * results makes getItemCount return 3 until the next call.
     */
    public void filterList(List<GetAllProductData> filteredList) {
        getAllProductDataList = filteredList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        LayoutSearchProductAdapterBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            binding = DataBindingUtil.bind(itemView);
            binding.llselected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position indexes the current list. After filtering, tapping the second
                    // row passes 1 even if that product sits at index 10 of the unfiltered list,
                    // so the receiver must look it up in the same filtered list.
                    oniClick.onItemClick(getAdapterPosition());
                }
            });
        }
    }

}
