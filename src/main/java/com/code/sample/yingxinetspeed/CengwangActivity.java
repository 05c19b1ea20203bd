/*
 * Scans the local network and lists the hosts it finds. onCreate starts a radar animation, starts
 * an IpScanThread that is given this activity, and then builds the list. The public handler reads
 * each message's what code: 2 appends a host string, 3 stops the radar and shows its final state,
 * and 4 shows this device's name.
 */
package com.code.sample.yingxinetspeed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.king.view.radarview.RadarView;

import app.ads.IpScanThread;
import app.ads.scan.tools.model.HostItem;
import app.history.TextListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CengwangActivity extends AppCompatActivity {

    public RadarView radarView;
    public RecyclerView recyclerView;
    public TextListAdapter adapter;
    /**
     * Backing list shared with the adapter by reference; it is changed only inside the handler,
     * and the adapter is notified right after each change.
     */
    public List<HostItem> resultList = new ArrayList<>();
    public TextView deviceText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cengwang);

        /* 获取本机设备名 */
        deviceText = findViewById(R.id.device_text);

        radarView = findViewById(R.id.scan_radar);
        radarView.start();
        // Handed to the scan thread empty; nothing in this class reads it afterwards.
        ArrayList<String> lans = new ArrayList<>();

        // Any exception from creating or starting the scan is swallowed, so the screen still opens
        // with the radar running.
        try {
            IpScanThread ipScanThread = new IpScanThread(this,this,lans);
            ipScanThread.start();
        } catch (Exception e) {}

        // Building the list after the scan starts is fine because the handler runs on this same
        // main thread and cannot process a message until onCreate returns.
        recyclerView = findViewById(R.id.host_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TextListAdapter(resultList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The no-argument constructor binds the handler to the looper of the thread that builds the
     * activity, the main thread, which is why it may touch views directly.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 3) {
                radarView.stop();
                radarView.showScore(0.0F,100.0F,300,"%1$.0f",false);
            }
            if (msg.what == 2) {
                String data = (String) msg.obj;
                // Each host is stored with 0 as its second value, and duplicate strings are not
                // filtered out.
                HostItem m = new HostItem(data,0);
                resultList.add(m);
                // Redraws the whole list for every host, not just the new row.
                adapter.notifyDataSetChanged();
            }
            if (msg.what == 4) {
                String deviceName = (String) msg.obj;
                deviceText.setText("本机设备：" +deviceName);
            }
        }
    };
}
