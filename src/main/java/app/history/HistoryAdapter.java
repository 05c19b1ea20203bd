/*
 * Shows saved test records in a RecyclerView from parallel lists, where index i of each list
 * belongs to the same record. Each bound row shows time, network type, ping and download, and gets
 * an ItemClickListener holding its position. That listener reads the adapter's public lists and
 * context when the row is tapped.
 */
package app.history;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.code.sample.yingxinetspeed.R;

import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
    /**
     * Parallel lists read by position; each must be at least as long as times, which alone sets
     * the row count.
     */
    public ArrayList times, networkTypes, pings, downloads, outIps, localIps;
    public Context context;

    /**
     * The lists are stored by reference, not copied, so later edits to them show up on the next
     * bind.
     */
    public HistoryAdapter(Activity activity, Context context, ArrayList times, ArrayList networkTypes, ArrayList pings, ArrayList downloads, ArrayList uploads, ArrayList outIps, ArrayList localIps){
        this.context = context;
        this.times = times;
        this.networkTypes = networkTypes;
        this.pings = pings;
        this.downloads = downloads;
        this.outIps = outIps;
        this.localIps = localIps;
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.my_row, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // String.valueOf turns a null entry into the text "null" rather than throwing.
        holder.timeView.setText(String.valueOf(times.get(position)));
        holder.typeView.setText(String.valueOf(networkTypes.get(position)));
        holder.pingView.setText(String.valueOf(pings.get(position)));
        holder.downloadView.setText(String.valueOf(downloads.get(position)));

        // A new listener is set on every bind, so a recycled row's click always follows the
        // position it now shows.
        holder.itemLayout.setOnClickListener(new ItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return times.size();
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder{
        public TextView timeView, typeView, pingView, downloadView;
        public LinearLayout itemLayout;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.currentTimeTextView); // set time
            typeView = itemView.findViewById(R.id.typeOfNetworkTextView); // set networkType
            pingView = itemView.findViewById(R.id.ping_output_TextView); // set ping output
            downloadView = itemView.findViewById(R.id.download_output_TextView); // set download output
            itemLayout = itemView.findViewById(R.id.itemLayout);
        }
    }
}
