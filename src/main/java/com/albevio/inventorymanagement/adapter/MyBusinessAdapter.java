/*
 * Shows the user's joined businesses as cards and highlights the card whose business id matches
 * the active business id held by Mypref. Each card tap passes the adapter position to a
 * JoinToBusinessClick listener. Binding any row can also write to Mypref: when the stored active
 * id is empty, it is first set from Mypref's business data, so the first bound row already sees a
 * non-empty id. The listener is called with no null check, so setJoinToBusinessClick has to run
 * before any card can be tapped.
 */
package com.albevio.inventorymanagement.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.comman.Mypref;
import com.albevio.inventorymanagement.databinding.AdapterMybusinessBinding;
import com.albevio.inventorymanagement.interfaces.JoinToBusinessClick;
import com.albevio.inventorymanagement.model.baseResponse.JoinBusinessData;

import java.util.List;

public class MyBusinessAdapter extends RecyclerView.Adapter<MyBusinessAdapter.ViewHolder> {
    private Context context;
    private List<JoinBusinessData> joinBusinessDataList;
    /**
     * ViewHolder is an inner class that reads this field when a tap happens, so holders created
     * before the setter runs still use the current listener.
     */
    private JoinToBusinessClick joinToBusinessClick;

    public MyBusinessAdapter(Context context, List<JoinBusinessData> joinBusinessDataList) {
        this.context = context;
        this.joinBusinessDataList = joinBusinessDataList;
    }

    public void setJoinToBusinessClick(JoinToBusinessClick joinToBusinessClick) {
        this.joinToBusinessClick = joinToBusinessClick;
    }

    @NonNull
    @Override
    public MyBusinessAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false so that RecyclerView, not the inflater,
        // attaches the row and the parent's layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mybusiness, parent, false);
        return new MyBusinessAdapter.ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull MyBusinessAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (joinBusinessDataList != null) {
            holder.binding.setData(joinBusinessDataList.get(position));
            // The business in use becomes the active one when none is set yet
            if (Mypref.Companion.getActiveBusinessId().equals("")) {
                Mypref.Companion.setActiveBusinessId(Mypref.Companion.getBussinessData().getBusinessId());
            }
            if (joinBusinessDataList != null) {
                // A row with a null business id skips both color branches and keeps whatever
                // colors its reused view holder last received.
                if (joinBusinessDataList.get(position).getBusinessId() != null) {
                    // The empty-id check above runs first, so on the first bind with nothing
                    // stored, the row of the business in use is drawn as active.
                    if (joinBusinessDataList.get(position).getBusinessId().equals(Mypref.Companion.getActiveBusinessId())) {
                        // The active row changes only the name text color and the card background;
                        // the else branch recolors four text views.
                        holder.binding.tvWeddingName.setTextColor(context.getResources().getColor(R.color.white));
                        holder.binding.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.light_blue_));
                    } else {
                        holder.binding.tvWeddingName.setTextColor(context.getResources().getColor(R.color.black));
                        holder.binding.tvWeddingdate.setTextColor(context.getResources().getColor(R.color.black));
                        holder.binding.tvUserType.setTextColor(context.getResources().getColor(R.color.black));
                        holder.binding.tvVersion.setTextColor(context.getResources().getColor(R.color.black));
                        holder.binding.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.et_bg_color));
                    }
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        // The list from the constructor is used as given, so the row count follows any later
        // changes the caller makes to it once the adapter is notified.
        return joinBusinessDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        AdapterMybusinessBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            // DataBindingUtil.bind returns the binding generated for the adapter_mybusiness
            // data-binding layout, which gives typed access to cardView and the text views.
            binding = DataBindingUtil.bind(itemView);
            binding.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the item is
                    // removed before the next layout pass, and that value is passed to the
                    // listener unchanged.
                    joinToBusinessClick.onItemClick(getAdapterPosition());
                }
            });
        }
    }
}
