/*
 * Lists report files as rows with a PDF or CSV icon chosen from the file name, the name itself, a
 * relative modification time from TimeAgo, and a readable size from ConstantData. Two separate
 * listeners receive taps. A tap on the row goes to the setOniClick listener with the position. A
 * tap on the option icon goes to the setiClick listener with the position and the icon view. Both
 * are called with no null check, so each setter must run before rows can be tapped.
 */
package com.albevio.inventorymanagement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.comman.ConstantData;
import com.albevio.inventorymanagement.databinding.LayoutReportsAdapterBinding;
import com.albevio.inventorymanagement.interfaces.setOniClick;
import com.albevio.inventorymanagement.interfaces.setiClick;
import com.albevio.inventorymanagement.model.FileModel;
import com.albevio.inventorymanagement.utils.TimeAgo;

import java.util.List;

public class MyReportsAdapter extends RecyclerView.Adapter<MyReportsAdapter.ViewHolder> {

    private Context context;
    /**
     * Used by reference, not copied, so it is the caller's job to notify the adapter after editing
     * this list.
     */
    private List<FileModel> reportsList;
    private setiClick click;
    private setOniClick oniClick;

    public MyReportsAdapter(Context context, List<FileModel> reportsList) {
        this.context = context;
        this.reportsList = reportsList;
    }

    public void setOniClick(setOniClick oniClick) {
        this.oniClick = oniClick;
    }

    public void setClick(setiClick click) {
        this.click = click;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_reports_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // Any name without ".pdf" gets the CSV icon, including files of other types.
            holder.binding.img.setImageResource(isPdf(position) ? R.drawable.ic_pdf_ : R.drawable.ic_csv_);
            holder.binding.tvTitle.setText(reportsList.get(position).getFileName());
            // The last-modified value goes to TimeAgo.DateDifference unchanged, and the text it
            // returns is shown as is.
            holder.binding.tvTime.setText(TimeAgo.DateDifference(reportsList.get(position).getLastModifiedDate()));
            holder.binding.tvSize.setText(ConstantData.Companion.getFileSize(reportsList.get(position).getSize()));
        }
    }

    /**
     * The check is a case-sensitive substring match anywhere in the name. For example, "sales.pdf"
     * and "sales.pdf.csv" both return true, while "SALES.PDF" returns false and shows the CSV
     * icon.
     */
    public boolean isPdf(int i) {
        return reportsList.get(i).getFileName().contains(".pdf");
    }

    @Override
    public int getItemCount() {
        return reportsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LayoutReportsAdapterBinding binding;
        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            binding = DataBindingUtil.bind(itemView);

            binding.llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    oniClick.onItemClick(getAdapterPosition());
                }
            });

            binding.imgOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The icon view is passed along with the position so the receiver knows which
                    // view was tapped.
                    click.selectPos(getAdapterPosition(), binding.imgOption);
                }
            });
        }
    }

}
