/*
 * Shows transactions one per row through data binding, plus an in or out icon chosen by the type
 * field. The list is final and held by reference, and there is no method to replace it. The caller
 * therefore changes its contents in place and notifies the adapter itself. Row taps report the
 * adapter position through the listener from setOniClick.
 */
package com.albevio.inventorymanagement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.databinding.LayoutTransactionAdapterBinding;
import com.albevio.inventorymanagement.interfaces.setOniClick;
import com.albevio.inventorymanagement.model.baseResponse.GetAllTransactionData;

import java.util.List;

public class GetAllTransactionAdapter extends RecyclerView.Adapter<GetAllTransactionAdapter.ViewHolder> {
    private final Context context;
    /**
     * Final, so updates must mutate this same list instance; replacing the caller's variable does
     * not reach the adapter.
     */
    private final List<GetAllTransactionData> getAllTransactionDataList;
    private setOniClick oniClick;

    public GetAllTransactionAdapter(List<GetAllTransactionData> getAllTransactionDataList, Context context) {
        this.getAllTransactionDataList = getAllTransactionDataList;
        this.context = context;
    }

    public void setOniClick(setOniClick oniClick) {
        this.oniClick = oniClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_transaction_adapter, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (this.getAllTransactionDataList != null) {
            try {

                // The binding's data is set before the icon, so a later failure on the type check
                // still leaves the text fields filled.
                holder.binding.setData(getAllTransactionDataList.get(position));

                // Type "1" loads the in icon and "2" the out icon; any other value leaves the icon
                // from the holder's previous binding.
                if (getAllTransactionDataList.get(position).getType().equals("1")) {
                    Glide.with(context).load(R.drawable.in).into(holder.binding.imgInOut);
                } else if (getAllTransactionDataList.get(position).getType().equals("2")) {
                    Glide.with(context).load(R.drawable.out).into(holder.binding.imgInOut);
                }

            } catch (Exception e) {
                // A failure during binding, such as a null type, is printed to the log and the row
                // keeps what it already showed, so one bad record does not stop the list from
                // displaying.
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return getAllTransactionDataList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        LayoutTransactionAdapterBinding binding;
        View view;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            binding = DataBindingUtil.bind(view);
            binding.llmain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    oniClick.onItemClick(getAdapterPosition());
                }
            });
        }
    }
}
