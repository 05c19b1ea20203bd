/*
 * Opens InformationActivity for a tapped history row, passing that row's stored values from the
 * adapter's lists as string extras. The position is fixed when the listener is made, while the
 * lists themselves are read at click time.
 */
package app.history;

import android.content.Intent;
import android.view.View;

import com.code.sample.yingxinetspeed.InformationActivity;

public class ItemClickListener implements View.OnClickListener {
    public final int position;
    public final HistoryAdapter adapter;

    public ItemClickListener(HistoryAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Each value goes through String.valueOf, so a null entry arrives as the string "null".
        Intent intent = new Intent(adapter.context, InformationActivity.class);
        intent.putExtra("outIP", String.valueOf(adapter.outIps.get(position)));
        intent.putExtra("locaIP", String.valueOf(adapter.localIps.get(position)));
        intent.putExtra("type_of_network", String.valueOf(adapter.networkTypes.get(position)));
        intent.putExtra("pingTextView", String.valueOf(adapter.pings.get(position)));
        intent.putExtra("downloadTextView", String.valueOf(adapter.downloads.get(position)));
        intent.putExtra("currentTime", String.valueOf(adapter.times.get(position)));
        adapter.context.startActivity(intent);
    }
}
