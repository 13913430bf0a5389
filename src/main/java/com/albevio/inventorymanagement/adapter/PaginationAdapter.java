/*
 * Shows transactions in pages, with two row types: a transaction row bound through data binding
 * and a loading row that shows a progress bar. getItemViewType picks the type, and both
 * onCreateViewHolder and onBindViewHolder switch on the same two constants. add and addAll append
 * only transactions that have a non-null transaction id and redraw the whole list each time.
 * Whether the remark is visible depends on the host: it shows only when the host is
 * AllTransactionListActivity with its isFilter flag on. Row taps go to the setOniClick listener by
 * position.
 */
package com.albevio.inventorymanagement.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.activity.AllTransactionListActivity;
import com.albevio.inventorymanagement.databinding.ItemLoadingBinding;
import com.albevio.inventorymanagement.databinding.LayoutTransactionAdapterBinding;
import com.albevio.inventorymanagement.interfaces.setOniClick;
import com.albevio.inventorymanagement.model.baseResponse.GetAllTransactionData;

import java.util.List;

public class PaginationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values must match the cases in both switches; a type outside the two leaves
     * onCreateViewHolder returning null.
     */
    private static final int LOADING = 0;
    private static final int ITEM = 1;
    /**
     * This list is public and is also returned by GetTransactionList, so outside code can edit it
     * directly; such edits are not seen until someone calls a notify method.
     */
    public List<GetAllTransactionData> getAllTransactionDataList;
    private Context context;
    /**
     * When this is true, the last real list entry is drawn as the loading row instead of as a
     * transaction, because no extra slot is added to the count.
     */
    private boolean isLoadingAdded = false;
    private setOniClick oniClick;
    Activity activity;

    public PaginationAdapter(Context context, List<GetAllTransactionData> getAllTransactionDataList, Activity activity) {
        this.context = context;
        this.getAllTransactionDataList = getAllTransactionDataList;
        this.activity = activity;
    }

    public void setOniClick(setOniClick oniClick) {
        this.oniClick = oniClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case LOADING:
                View loadingView = layoutInflater.inflate(R.layout.item_loading, parent, false);
                viewHolder = new PaginationAdapter.LoadingViewHolder(loadingView);
                break;
            case ITEM:
                View transactionView = layoutInflater.inflate(R.layout.layout_transaction_adapter, parent, false);
                viewHolder = new PaginationAdapter.TransactionViewHolder(transactionView);
                break;
        }
        return viewHolder;
    }

    public List<GetAllTransactionData> GetTransactionList() {
        return getAllTransactionDataList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the position, so the cast below matches the holder
        // only while the list size and isLoadingAdded are unchanged since the holder was created.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case ITEM:
                if (getAllTransactionDataList != null) {
                    // Any exception here is logged and swallowed. For example, a null getType()
                    // throws after setData has run, so that row keeps its new data but its icon
                    // and remark visibility from the row it last showed.
                    try {
                        PaginationAdapter.TransactionViewHolder transactionViewHolder = (PaginationAdapter.TransactionViewHolder) holder;
                        transactionViewHolder.binding.setData(getAllTransactionDataList.get(position));
                        // Type "1" is stock in, type "2" is stock out
                        if (getAllTransactionDataList.get(position).getType().equals("1")) {
                            Glide.with(context).load(R.drawable.in).into(((TransactionViewHolder) holder).binding.imgInOut);
                        } else if (getAllTransactionDataList.get(position).getType().equals("2")) {
                            Glide.with(context).load(R.drawable.out).into(((TransactionViewHolder) holder).binding.imgInOut);
                        }
                        // Every other case hides the remark, so it is only visible in the filtered
                        // all-transactions screen.
                        if (activity instanceof AllTransactionListActivity) {
                            if (((AllTransactionListActivity) context).isFilter) {
                                ((TransactionViewHolder) holder).binding.tvRemark.setVisibility(View.VISIBLE);
                            } else {
                                ((TransactionViewHolder) holder).binding.tvRemark.setVisibility(View.GONE);
                            }
                        } else {
                            ((TransactionViewHolder) holder).binding.tvRemark.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case LOADING:
                PaginationAdapter.LoadingViewHolder loadingViewHolder = (PaginationAdapter.LoadingViewHolder) holder;
                loadingViewHolder.itemLoadingBinding.progressBar.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never calls bind while the list is
        // null.
        return getAllTransactionDataList == null ? 0 : getAllTransactionDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 items and isLoadingAdded true, positions 0 to 8 are transactions and position 9
        // is the loading row; with the flag false, all 10 are transactions.
        return (position == getAllTransactionDataList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    /**
     * An entry whose transaction id is null is dropped. notifyDataSetChanged still runs even when
     * nothing was added.
     */
    public void add(GetAllTransactionData r, boolean lastPageComplete) {
        if (r.getTransId() != null) {
            getAllTransactionDataList.add(r);
        }
        notifyDataSetChanged();
    }

    /**
     * Each entry goes through add, so a batch of n items causes n full refreshes, and entries with
     * null ids are filtered one by one.
     */
    public void addAll(List<GetAllTransactionData> getAllTransactionDataArrayList, boolean lastPageComplete) {
        for (GetAllTransactionData r : getAllTransactionDataArrayList) {
            add(r, lastPageComplete);
        }
    }

    /**
     * There is no bounds check; a position outside the list throws IndexOutOfBoundsException from
     * List.get.
     */
    public GetAllTransactionData getItem(int position) {
        return getAllTransactionDataList.get(position);
    }

    public class TransactionViewHolder extends RecyclerView.ViewHolder {
        LayoutTransactionAdapterBinding binding;
        View view;

        public TransactionViewHolder(final View itemView) {
            super(itemView);
            view = itemView;
            binding = DataBindingUtil.bind(itemView);
            binding.llmain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If no listener was set, the NullPointerException is caught and logged, so
                    // the tap does nothing.
                    try {
                        oniClick.onItemClick(getAdapterPosition());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * The class is static because the loading row needs no adapter state and sets no click
     * listener.
     */
    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        ItemLoadingBinding itemLoadingBinding;
        View view;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            itemLoadingBinding = DataBindingUtil.bind(itemView);
        }
    }

}
