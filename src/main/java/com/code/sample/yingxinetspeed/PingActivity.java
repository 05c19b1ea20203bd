/*
 * Measures latency to a fixed set of seventeen well-known hosts and shows the results in a
 * vertical list. onCreate binds pingTargets to an IconListAdapter in mode 2, fills the list, then
 * starts one PingThread per row, handing each one this activity, the shared list and its own row
 * index. uiHandler is the receiving side: a message with what 1 carries a Double delay in obj and
 * the row index in arg1, and only that row's delayText is rewritten. A row shows its "..."
 * placeholder until its message is handled.
 */
package com.code.sample.yingxinetspeed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.history.IconListAdapter;
import app.ads.PingThread;
import app.ads.model.PingTarget;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PingActivity extends AppCompatActivity {
	public RecyclerView recyclerView;
	public IconListAdapter adapter;
	public List<PingTarget> pingTargets = new ArrayList<>();
	public DecimalFormat decimalFormat;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ping); // 绑定你的XML布局文件
		// "#.##" keeps at most two decimals and drops trailing zeros, so 23.456 shows as 23.46 and
		// 20.0 as 20.
		decimalFormat = new DecimalFormat("#.##");
		recyclerView = findViewById(R.id.recyclerView);

		// 1. 设置布局管理器
		LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(layoutManager);

		// 2. 初始化数据和适配器，并设置给RecyclerView
		
		 adapter = new IconListAdapter(pingTargets,2);
		 recyclerView.setAdapter(adapter);
		 
		 

		 
		 PingTarget target0=new PingTarget("中国铁路","www.12306.cn","...");
		 PingTarget target1=new PingTarget("58同城","sz.58.com","...");
		 PingTarget target2=new PingTarget("爱奇艺","www.iqiyi.com","...");
		 PingTarget target3=new PingTarget("17173","www.17173.com","...");
		 PingTarget target4=new PingTarget("抖音","www.douyin.com","...");
		 PingTarget target5=new PingTarget("微信","weixin.qq.com","...");
		 PingTarget target6=new PingTarget("QQ","im.qq.com","...");
	     PingTarget target7=new PingTarget("携程","www.ctrip.com","...");
		 PingTarget target8=new PingTarget("hao123","www.hao123.com","...");
		 PingTarget target9=new PingTarget("百度","www.baidu.com","...");
		 PingTarget target10=new PingTarget("新浪","www.sina.com.cn","...");
		 PingTarget target11=new PingTarget("京东","www.jd.com","...");
		 PingTarget target12=new PingTarget("天猫","www.tmall.com","...");
		 PingTarget target13=new PingTarget("新闻头条","news.2345.com","...");
		 PingTarget target14=new PingTarget("汽车之家","www.autohome.com.cn","...");
		 PingTarget target15=new PingTarget("唯品会","www.vip.com","...");
		 PingTarget target16=new PingTarget("知乎","www.zhihu.com","...");
		 

		 
		 
		 // Insertion order fixes each row's index; that index is what the thread at that position
		 // receives, and arg1 in uiHandler must match it.
		 pingTargets.add(target0);
		 pingTargets.add(target1);
		 pingTargets.add(target2);
		 pingTargets.add(target3);
		 pingTargets.add(target4);
		 pingTargets.add(target5);
		 pingTargets.add(target6);
		 pingTargets.add(target7);
		 pingTargets.add(target8);
		 pingTargets.add(target9);
		 pingTargets.add(target10);
		 pingTargets.add(target11);
		 pingTargets.add(target12);
		 pingTargets.add(target13);
		 pingTargets.add(target14);
		 pingTargets.add(target15);
		 pingTargets.add(target16);
		 
                   
                             // All threads start together without waiting on each other, so
                             // results can arrive in any order.
                             for (int i = 0; i < pingTargets.size(); i++) {
  PingThread tr= new PingThread(this,pingTargets,i);
    // 启动子线程
    tr.start();
}
		 
		 
		 
	}

	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs the activity, the
	 * main thread, which is what lets handleMessage touch the adapter and views.
	 */
	public Handler uiHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if(msg.what==1){
				Double delaytime = (Double) msg.obj;  // 获取传入的数据  

// arg1 must be a valid index into pingTargets; with 17 rows that is 0 to 16.
int targetIndex = msg.arg1; 
				pingTargets.get(targetIndex).delayText= decimalFormat.format(delaytime)+"ms";
				adapter.notifyDataSetChanged(); 
}
		}
	};

}
