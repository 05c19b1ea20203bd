/*
 * Inflates text_list_entry for each row and copies the item's text field into its only TextView at
 * bind time. The list is read by reference, so edits to it appear on the next bind.
 */
package app.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.code.sample.yingxinetspeed.R;

import java.util.List;

import app.ads.scan.tools.model.HostItem;

/**
 * Lists HostItem items, one row each, showing only the entry's text.
 */
public class TextListAdapter extends RecyclerView.Adapter<TextListAdapter.TextViewHolder> {
    /**
     * The row count is this list's size; positions passed to onBindViewHolder index into it
     * directly.
     */
    public List<HostItem> items;

    public TextListAdapter(List<HostItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public TextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, since RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.text_list_entry, parent, false);
        return new TextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TextViewHolder holder, int position) {
        HostItem item = items.get(position);
        // Set on every bind because holders are reused across positions.
        holder.textView.setText(item.text);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class TextViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public TextViewHolder(@NonNull View view) {
            super(view);
            textView = view.findViewById(R.id.text);
        }
    }
}
