/*
 * Renders collaborators one per RecyclerView row. Each row shows a Glide-loaded profile photo,
 * status text coloured by the active flag, three permission cards dimmed by access level, and a
 * grey background when the item is in a separate multi-selection list. The caller owns both lists.
 * filterList swaps the displayed list and redraws every row. setSelectedList swaps the selection
 * without notifying, so shading changes appear only when rows are rebound.
 * getCollaboratorsDataList returns whichever list is currently displayed, including a filtered
 * one.
 */
package com.albevio.inventorymanagement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.comman.MyProgressDialog;
import com.albevio.inventorymanagement.databinding.LayoutCollboratorAdapterBinding;
import com.albevio.inventorymanagement.interfaces.JoinToBusinessClick;
import com.albevio.inventorymanagement.model.baseResponse.GetAllCollaboratorsData;

import java.util.List;

public class CollaboratorsAdapter extends RecyclerView.Adapter<CollaboratorsAdapter.ViewHolder> {
    /**
     * Rows whose item is in this list get a grey background; membership goes through the list's
     * contains, so it depends on GetAllCollaboratorsData's equals.
     */
    private List<GetAllCollaboratorsData> multiselectedList;
    private final Context context;
    private List<GetAllCollaboratorsData> collaboratorsDataList;
    private JoinToBusinessClick joinTobusinessClick;

    public CollaboratorsAdapter(Context context, List<GetAllCollaboratorsData> collaboratorsDataList, List<GetAllCollaboratorsData> multiselectedList) {
        this.context = context;
        this.collaboratorsDataList = collaboratorsDataList;
        this.multiselectedList = multiselectedList;
    }

    public List<GetAllCollaboratorsData> getCollaboratorsDataList() {
        return this.collaboratorsDataList;
    }

    public void setJoinTobusinessClick(JoinToBusinessClick joinTobusinessClick) {
        this.joinTobusinessClick = joinTobusinessClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_collborator_adapter, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Replaces the selection reference only, with no notify call, so already-drawn rows keep their
     * old shading until the caller refreshes the adapter.
     */
    public void setSelectedList(List<GetAllCollaboratorsData> multiselectedList) {
        this.multiselectedList = multiselectedList;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        if (this.collaboratorsDataList != null) {

            // An empty photo URL loads the launcher drawable directly. Both paths turn off disk
            // and memory caching, so every bind fetches the image again instead of showing a
            // cached copy.
            if (!this.collaboratorsDataList.get(position).getPhotourl().isEmpty()) {
                Glide.with(this.context).load(this.collaboratorsDataList.get(position).getPhotourl()).placeholder(R.drawable.launcher3).centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.binding.imgProfile);
            } else {
                Glide.with(this.context).load(R.drawable.launcher3).centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.binding.imgProfile);
            }

            holder.binding.setData(this.collaboratorsDataList.get(position));

            // Any isActive value other than the string "1" counts as inactive and shows the status
            // in red; "1" uses the email colour.
            if (!(this.collaboratorsDataList.get(position).getIsActive().equals("1"))) {
                holder.binding.tvStatus.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                holder.binding.tvStatus.setTextColor(context.getResources().getColor(R.color.email));
            }

            // View access draws the product card at half opacity and edit access at full; any
            // other value leaves the alpha from the holder's previous binding.
            if (this.collaboratorsDataList.get(position).getAccessProducts().equals(MyProgressDialog.EditAccessCollaborate.VIEW.getEditAccessCollaborate())) {
                holder.binding.cardProduct.setAlpha(Float.parseFloat("0.5"));
            } else if (this.collaboratorsDataList.get(position).getAccessProducts().equals(MyProgressDialog.EditAccessCollaborate.EDIT.getEditAccessCollaborate())) {
                holder.binding.cardProduct.setAlpha(Float.parseFloat("1"));
            }

            if (this.collaboratorsDataList.get(position).getAccessTransactions()
                    .equals(MyProgressDialog.EditAccessCollaborate.VIEW.getEditAccessCollaborate())) {
                holder.binding.cardTransaction.setAlpha(Float.parseFloat("0.5"));
            } else if (this.collaboratorsDataList.get(position).getAccessTransactions()
                    .equals(MyProgressDialog.EditAccessCollaborate.EDIT.getEditAccessCollaborate())) {
                holder.binding.cardTransaction.setAlpha(Float.parseFloat("1"));
            }

            // Collaborator access has a third level, deny, drawn at 0.1 alpha so the card is
            // almost hidden, below the 0.5 used for view-only.
            if (this.collaboratorsDataList.get(position).getAccessCollaborators()
                    .equals(MyProgressDialog.EditAccessCollaborate.VIEW.getEditAccessCollaborate())) {
                holder.binding.cardCollaborator.setAlpha(Float.parseFloat("0.5"));
            } else if (this.collaboratorsDataList.get(position).getAccessCollaborators()
                    .equals(MyProgressDialog.EditAccessCollaborate.EDIT.getEditAccessCollaborate())) {
                holder.binding.cardCollaborator.setAlpha(Float.parseFloat("1"));
            } else if (this.collaboratorsDataList.get(position).getAccessCollaborators()
                    .equals(MyProgressDialog.EditAccessCollaborate.DENY.getEditAccessCollaborate())) {
                holder.binding.cardCollaborator.setAlpha(Float.parseFloat("0.1"));
            }

            // Shading is recomputed on every bind, so a recycled row never keeps a previous item's
            // grey background.
            if (multiselectedList.contains(this.collaboratorsDataList.get(position))) {
                holder.binding.linear.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_200));
            } else {
                holder.binding.linear.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }
        }
    }


    @Override
    public int getItemCount() {
        return this.collaboratorsDataList.size();
    }

    /**
     * Takes the given list by reference, such as a search result, and redraws all rows; later
     * getCollaboratorsDataList calls return this list.
     */
    public void filterList(List<GetAllCollaboratorsData> collaboratorsDataList) {
        this.collaboratorsDataList = collaboratorsDataList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LayoutCollboratorAdapterBinding binding;
        View view;


        public ViewHolder(View view) {
            super(view);
            this.view = view;
            // DataBindingUtil.bind attaches the generated binding to the inflated row, giving
            // onBindViewHolder its setData call and child views.
            binding = DataBindingUtil.bind(view);

        }
    }
}
