/*
 * Runs a one-host connectivity check behind a radar animation and reports whether the network
 * works. onCreate starts the radar and a NetworkCheckThread on the single target. When handler
 * gets a what 1 message, it reads the Double delay from obj, picks the status text, stops the
 * radar and shows the score.
 */
package com.code.sample.yingxinetspeed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.king.view.radarview.RadarView;

import app.ads.NetworkCheckThread;
import app.ads.model.PingTarget;

import java.util.ArrayList;
import java.util.List;

public class WangluoActivity extends AppCompatActivity {
public TextView statusText;
public RadarView radarView;
public List<PingTarget> targets = new ArrayList<>();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wangluo);
		statusText = findViewById(R.id.singlepingStatus);
		radarView = findViewById(R.id.radarView);
		PingTarget target0=new PingTarget("中国铁路","www.12306.cn","...");
		targets.add(target0);
		radarView.start();
		for (int i = 0; i < targets.size(); i++) {
  NetworkCheckThread tr= new NetworkCheckThread(this,targets,i);
    // 启动子线程
    tr.start();
}
	}

	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if(msg.what==1){
				Double delaytime = (Double) msg.obj;// 获取传入的数据
				// Only a strictly positive delay counts as connected; 0 or any negative value
				// shows the failure text.
				if(delaytime>0){
				 statusText.setText("网络扫描完成，网络连接正常");
				}else{
				 statusText.setText("网络扫描完成，网络连接失败");
				}	
					radarView.stop();
					radarView.showScore(0,100,1000,"%1$.0f",true);
}
		}
	};
}
