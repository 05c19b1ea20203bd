/*
 * Pings one host typed by the user and shows the delay. A button click shows a non-cancelable
 * progress dialog, replaces targets with a single entry for the typed host and starts a
 * CustomPingThread on index 0. handler closes the dialog on three message codes: 1 also writes the
 * Double delay from obj into resultText, 2 also shows a failure toast, and 3 only closes it.
 */
package com.code.sample.yingxinetspeed;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.CustomPingThread;
import app.ads.model.PingTarget;
import app.text.StringHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ZdingpingActivity extends AppCompatActivity {
    public TextView resultText;
    public EditText hostInput;
    public Button testButton;
public ProgressDialog progressDialog;
    public List<PingTarget> targets = new ArrayList<>();
    public DecimalFormat decimalFormat;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zdingping);
        hostInput = findViewById(R.id.hostinput);
        resultText = findViewById(R.id.pingResultText);
        testButton = findViewById(R.id.buttonTest);
        decimalFormat = new DecimalFormat("#.##");
        testButton.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if(hostInput.getText().toString() != null) {
                                   
 
       // A new dialog is built on every click and stored in progressDialog; because it cannot be
       // cancelled, only a handler message closes it.
       progressDialog = new ProgressDialog(ZdingpingActivity.this);
        progressDialog.setTitle("请等待");
        progressDialog.setMessage("等待中...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();

                                    String host= hostInput.getText().toString();
                                    // Only the host comes from the input; the label is fixed.
                                    PingTarget newTarget=new PingTarget("中国铁路",host, "...");
                                    // Clearing first keeps the list at exactly one entry, so the
                                    // loop below starts a single thread with index 0.
                                    targets.clear();
 targets.add(0,newTarget);
 
 
 
                                 for (int i = 0; i < targets.size(); i++) {
  CustomPingThread tr= new CustomPingThread(ZdingpingActivity.this,targets,i);
    // 启动子线程
    tr.start();
}
                                }
                             
                            }
                        });
    }


    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==1){
                //收到的报文
                Double delaytime = (Double) msg.obj;// 获取传入的数据  
                resultText.setText(StringHelper.newBuilder("测试结果：").append(decimalFormat.format(delaytime)).append("ms").toString());
                // progressDialog is null until the first click, hence the check.
                if(progressDialog!=null){
				try{
                    // Sleeps one second on the thread running this handler before dismissing, so
                    // the dialog stays up for that second after the result arrives.
                    Thread.sleep(1000);
				}catch(InterruptedException e){
					e.printStackTrace();
				}
                progressDialog.dismiss();
                }
            }
            
            if(msg.what==2){
                if(progressDialog!=null){
				try{
                    Thread.sleep(1000);
				}catch(InterruptedException e){
					e.printStackTrace();
				}
                progressDialog.dismiss();
                }
                // Code 2 is the only one that tells the user the test failed.
                Toast.makeText(ZdingpingActivity.this, "测试失败，请输入正确IP或者域名重试。",
                                   Toast.LENGTH_SHORT).show();
            }
                if(msg.what==3){
                    if(progressDialog!=null){
				try{
                        Thread.sleep(1000);
				}catch(InterruptedException e){
					e.printStackTrace();
				}
                progressDialog.dismiss();
                    }
            }
        }
    };
}
