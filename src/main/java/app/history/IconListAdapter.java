/*
 * Binds a list of PingTarget items to rows inflated from download_list_entry, filling one image
 * and two text views per row. The list and style are read on every bind, so changes to them show
 * on the next bind.
 */
package app.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.code.sample.yingxinetspeed.R;

import java.util.List;

import app.ads.model.PingTarget;

/**
 * Lists PingTarget items with their name and delay; iconStyle picks one drawable shared by every row.
 */
public class IconListAdapter extends RecyclerView.Adapter<IconListAdapter.IconViewHolder> {
    /**
     * Held by reference; its size is the row count, and each bound position indexes it directly.
     */
    public List<PingTarget> items;
    /**
     * 1 selects one drawable and any other value selects the other; the constructor always
     * replaces this default.
     */
    public int iconStyle = 1;

    public IconListAdapter(List<PingTarget> items, int iconStyle) {
        this.items = items;
        this.iconStyle = iconStyle;
    }

    @NonNull
    @Override
    public IconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.download_list_entry, parent, false);
        return new IconViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IconViewHolder holder, int position) {
        PingTarget item = items.get(position);
        // The icon is set again on every bind because a recycled holder keeps whatever the
        // previous row set.
        if (iconStyle == 1) {
            holder.iconView.setImageResource(R.drawable.qrcode_bw);
        } else {
            holder.iconView.setImageResource(R.drawable.nullqrcodetest);
        }
        holder.titleView.setText(item.name);
        holder.subtitleView.setText(item.delayText);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class IconViewHolder extends RecyclerView.ViewHolder {
        public TextView subtitleView;
        public TextView titleView;
        public ImageView iconView;

        public IconViewHolder(@NonNull View view) {
            super(view);
            iconView = view.findViewById(R.id.image_view);
            titleView = view.findViewById(R.id.text);
            subtitleView = view.findViewById(R.id.subtitle);
        }
    }
}
