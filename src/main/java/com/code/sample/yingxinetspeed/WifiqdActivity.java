/*
 * Shows the current Wi-Fi signal strength as a radar score and a strength label. The RSSI is read
 * once in onCreate. Each onResume starts the radar and a background thread that waits two seconds
 * and posts a what 4 message; handler then stops the radar, shows rssi as the score and picks a
 * label from it.
 */
package com.code.sample.yingxinetspeed;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.king.view.radarview.RadarView;

import app.text.StringHelper;

public class WifiqdActivity extends AppCompatActivity {
	public RadarView radarView;
	public int rssi;
	public TextView signalText;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wifiqd);
	radarView = findViewById(R.id.radarView);
		signalText = findViewById(R.id.signalstrength_wifi);
		WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
    // rssi is not read again in onResume, so returning to the screen shows the value taken when
    // the activity was created.
    rssi = wifiInfo.getRssi(); // 获取RSSI值（信号强度）
	}
	@Override
	public void onResume() {
		super.onResume();
		radarView.start();
							new Thread(){
								@Override
								public void run() {
									super.run();
									try {
										Thread.sleep(2000);
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
									Message message=Message.obtain();
									message.what=4;
									handler.sendMessage(message);
								}
							}.start();
							
	}
	public Handler handler = new Handler() {
    		@Override
    		public void handleMessage(Message msg) {
    			if(msg.what==4){
    				radarView.stop();
					radarView.showScore(0,rssi,2000,"%1$.0f",true);
					// The bands are open intervals: -45 falls in 非常强 and -60 in 较强. Exactly -50,
					// -70 or -80, anything at or below -100, and 0 or above match no branch and
					// leave the text unchanged.
					if(rssi>-50&&rssi<0){
						signalText.setText(StringHelper.newBuilder("信号强度：").append(rssi).append("非常强").toString());
					}else if(rssi>-70&&rssi<-50){
						signalText.setText(StringHelper.newBuilder("信号强度：").append(rssi).append("较强").toString());
					}else if(rssi>-80&&rssi<-70){
						signalText.setText(StringHelper.newBuilder("信号强度：").append(rssi).append("较弱").toString());
					}else if(rssi>-100&&rssi<-80){
						signalText.setText(StringHelper.newBuilder("信号强度：").append(rssi).append("微弱").toString());
					}	
				}
    		}
    	};
}
