/*
 * Measures latency to sixteen fixed game-related hosts and lists the results. It follows the same
 * pattern as PingActivity: onCreate binds gameList to an IconListAdapter in mode 1, fills the
 * list, and starts one GamePingThread per row with this activity, the shared list and the row
 * index. handler takes what 1 messages carrying a Double delay in obj and the row index in arg1,
 * and updates only that row's delayText before refreshing the list.
 */
package com.code.sample.yingxinetspeed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.history.IconListAdapter;
import app.ads.GamePingThread;
import app.ads.model.PingTarget;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class YouxiActivity extends AppCompatActivity {
	public RecyclerView recyclerView;
	public IconListAdapter adapter;
	public List<PingTarget> gameList = new ArrayList<>();
	public DecimalFormat decimalFormat;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_youxi);
		// Delays get at most two decimals and no trailing zeros: 8.5 shows as 8.5 and 12.347 as
		// 12.35.
		decimalFormat = new DecimalFormat("#.##");
		recyclerView = findViewById(R.id.recyclerView);

		// 1. 设置布局管理器
		LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(layoutManager);

		// 2. 初始化数据和适配器，并设置给RecyclerView
		
		 adapter = new IconListAdapter(gameList,1);
		 recyclerView.setAdapter(adapter);
		 
		 
		 PingTarget target01=new PingTarget("梦幻西游","xyq.163.com","...");
		 PingTarget target02=new PingTarget("我的世界","mc.163.com","...");
		 PingTarget target03=new PingTarget("王者荣耀","pvp.qq.com","...");
		 PingTarget target04=new PingTarget("17173","www.17173.com","...");
		 PingTarget target05=new PingTarget("魔兽世界","wow.blizzard.cn","...");
		 PingTarget target06=new PingTarget("原神","ys.mihoyo.com","...");
	     PingTarget target07=new PingTarget("新天龙八部","tl.changyou.com","...");
		 PingTarget target08=new PingTarget("流放之路","poe.qq.com","...");
		 PingTarget target09=new PingTarget("剑网3","jx3.xoyo.com","...");
		 PingTarget target10=new PingTarget("英雄联盟","lol.qq.com","...");
		 PingTarget target11=new PingTarget("激战2","jz2.ixinyou.com","...");
		 PingTarget target12=new PingTarget("逆水寒","n.163.com","...");
		 PingTarget target13=new PingTarget("阴阳师","yys.163.com","...");
		 PingTarget target14=new PingTarget("三国杀","www.sanguosha.com","...");
		 PingTarget target15=new PingTarget("taptap","www.taptap.cn","...");
		 PingTarget target16=new PingTarget("光遇","sky.163.com","...");
		 
		 
		 
		 // Row indexes follow this order, 0 to 15, and each GamePingThread and each arg1 refers to
		 // a row by that index.
		 gameList.add(target01);
		 gameList.add(target02);
		 gameList.add(target03);
		 gameList.add(target04);
		 gameList.add(target05);
		 gameList.add(target06);
		 gameList.add(target07);
		 gameList.add(target08);
		 gameList.add(target09);
		 gameList.add(target10);
		 gameList.add(target11);
		 gameList.add(target12);
		 gameList.add(target13);
		 gameList.add(target14);
		 gameList.add(target15);
		 gameList.add(target16);
		 
                   
                             // Threads start back to back with no limit or join, so rows fill in
                             // as their replies come back, in any order.
                             for (int i = 0; i < gameList.size(); i++) {
  GamePingThread tr= new GamePingThread(this,gameList,i);
    // 启动子线程
    tr.start();
}
		 
		 
		 
	}

	/**
	 * Created with no Looper argument, so it runs on the main thread that constructs the activity;
	 * that is what lets it change the adapter and redraw.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if(msg.what==1){
				Double delaytime = (Double) msg.obj;  // 获取传入的数据  

int targetIndex = msg.arg1; 
				gameList.get(targetIndex).delayText= decimalFormat.format(delaytime)+"ms";
				// Refreshes every row, although only one delayText changed.
				adapter.notifyDataSetChanged(); 
}
		}
	};

}
