/*
 * Lists currencies one per row as "code, name" and marks selected items with a check image.
 * Selection state lives on each CurrencyData through isSelect, and the adapter only reads it. To
 * change the mark, the caller updates the items and refreshes the adapter. Taps on the currency
 * text report the row position through the listener given to setOniClick, which must be set before
 * the first tap.
 */
package com.albevio.inventorymanagement.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.databinding.ViewCurrencyadapterBinding;
import com.albevio.inventorymanagement.interfaces.setOniClick;
import com.albevio.inventorymanagement.model.CurrencyData;

import java.util.List;

public class CurrencyAdapter extends RecyclerView.Adapter<CurrencyAdapter.ViewHolder> {
    private List<CurrencyData> CurrencyDataList;
    private setOniClick oniClick;

    public CurrencyAdapter(List<CurrencyData> CurrencyDataList) {
        this.CurrencyDataList = CurrencyDataList;
    }

    public void setOniClick(setOniClick oniClick) {
        this.oniClick = oniClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_currencyadapter, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (this.CurrencyDataList != null) {


            // Builds the label from two fields, for example a code and name would read "EUR,
            // Euro".
            holder.binding.tvCurrency.setText(CurrencyDataList.get(position).getCurrency() + ", " + CurrencyDataList.get(position).getCurrencyName());
            if (CurrencyDataList.get(position).isSelect()) {
                holder.binding.imgSelection.setVisibility(View.VISIBLE);

            } else {
                // INVISIBLE rather than GONE keeps the image's space, so text lines up the same in
                // selected and unselected rows.
                holder.binding.imgSelection.setVisibility(View.INVISIBLE);

            }
        }
    }


    @Override
    public int getItemCount() {
        return CurrencyDataList.size();
    }

    /**
     * Swaps in the given list by reference and redraws every row; positions reported by later taps
     * index into this new list.
     */
    public void filterList(List<CurrencyData> CurrencyDataList) {
        this.CurrencyDataList = CurrencyDataList;
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ViewCurrencyadapterBinding binding;
        View view;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            binding = DataBindingUtil.bind(view);
            // The position is read at tap time, so it reflects the row's current place, or
            // NO_POSITION while a layout update is pending.
            binding.tvCurrency.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    oniClick.onItemClick(getAdapterPosition());
                }
            });
        }
    }
}
