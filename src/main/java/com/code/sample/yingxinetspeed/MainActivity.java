/*
 * Main speed-test screen. onCreate binds the views, applies one asset font and sets the
 * network-type label from ConnectivityManager. It wires the start button to run a SpeedTestTask on
 * a new thread, the menu button to build and show a ToolPopup, and three buttons to open other
 * activities. When a message with what == 1 reaches the handler, the message carries the outer IP;
 * the handler saves the values currently shown as one my_HSS row and opens InformationActivity
 * with the same values. Pressing back shows an exit dialog at the bottom with an ad, and
 * speedToProgress maps a speed onto a gauge range.
 */
package com.code.sample.yingxinetspeed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jtv7.rippleswitchlib.RippleSwitch;
import com.umeng.analytics.MobclickAgent;

import app.popup.TabItem;
import app.popup.ToolClickListener;
import app.popup.ToolPopup;
import app.ads.MainDislikeCallback;
import app.ads.MainAdListener;
import app.speed.main.support.SpeedTestTask;
import app.history.DatabaseHelper;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * 主界面
 */
public class MainActivity extends AppCompatActivity implements RippleSwitch.OnCheckedChangeListener
{
    //广告
    public FrameLayout adContainer;
    public TTNativeExpressAd expressAd;
    /**
     * Created once in onCreate and reused by onBackPressed, so the exit dialog's ad request
     * depends on onCreate having run first.
     */
    public TTAdNative adNative;

    //对应的控件

    public TextView uploadView;//上传速度的显示
    /**
     * The handler reads the text of these views when it saves a record, so the stored values are
     * exactly what the views show at that moment.
     */
    public TextView downloadView;//下载速度的显示
    public TextView pingView;//ping值的显示
    public TextView networkTypeView;//网络类型显示
    public TextView jitterView;//抖动显示
    public TextView lossView;//丢包率
    public TextView localIpView;//内网IP显示
    public TextView outIpView;//外网IP显示
    public TextView serverView;

    public TextView titleView;//头部标题显示
    public TextView statusView;
    public TextView speedLabelView;//速度显示标题
    public TextView ipLabelView;

    public Button startButton;//开始按钮
    public Button menuButton;//菜单按钮
    public Button toolsButton;//常用工具
    public Button historyButton;//历史记录及信息
    public Button settingsButton;//设置按钮
    public ImageView logoImage;
    public Button dialogCancelButton;//弹窗的取消按钮
    public Button dialogExitButton;//弹窗的退出按钮

    public RippleSwitch rippleSwitch;

    /**
     * Reused on every menu click; it is cleared before the items are added, so repeated clicks do
     * not stack duplicates.
     */
    public List<TabItem> menuItems=new ArrayList<>();

    public ToolPopup popupMenu;

    public DatabaseHelper dbHelper;

    public Typeface appFont; // 应用全局字体
    public DecimalFormat speedFormat; // 速度格式化
    public DecimalFormat preciseFormat; // 精确数值格式化

	public static int speedLevel = 0;
	public static int pingLevel = 0;

	/**
	 * localIp starts as null; the handler writes whatever it holds into hs_locaip and into the
	 * locaIP extra.
	 */
	public String localIp=null;
	public String outIp=null;
	public String currentTime = ""; // 当前时间

    public HashSet<String> uniqueIps;  // 用于存储唯一的IP地址

	// 收到外网IP后保存记录并打开详情页
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only what == 1 is handled, and msg.obj must then be a String holding the outer IP;
			// every other message is ignored.
			if (msg.what == 1) {
				outIp = (String) msg.obj;
				// HH gives a 24-hour hour, a adds the AM/PM marker, and Locale.getDefault()
				// decides how that marker is written.
				currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm a", Locale.getDefault()).format(new Date());
				String time = currentTime.trim();
				String type = networkTypeView.getText().toString().trim();
				String ping = pingView.getText().toString().trim();
				String download = downloadView.getText().toString().trim();
				String upload = uploadView.getText().toString().trim();
				// Each message opens the writable database and inserts one row, so two such
				// messages produce two records.
				SQLiteDatabase db = dbHelper.getWritableDatabase();
				ContentValues values = new ContentValues();
				values.put("hs_time", time);
				values.put("hs_type", type);
				values.put("hs_ping", ping);
				values.put("hs_download", download);
				values.put("hs_locaip", localIp);
				values.put("hs_outip", outIp);
				values.put("hs_upload", upload);
				db.insert("my_HSS", null, values);
				// The extra keys must match the ones InformationActivity reads; network type, ping
				// and download are taken from the views again rather than from the locals above.
				Intent intent = new Intent(MainActivity.this, InformationActivity.class);
				intent.putExtra("outIP", outIp);
				intent.putExtra("locaIP", localIp);
				intent.putExtra("type_of_network", networkTypeView.getText().toString().trim());
				intent.putExtra("pingTextView", pingView.getText().toString().trim());
				intent.putExtra("downloadTextView", downloadView.getText().toString().trim());
				intent.putExtra("currentTime", currentTime);
				startActivity(intent);
			}
		}
	};

    // 返回键监听
    @Override
    public void onBackPressed() {
		// A new dialog and layout are built on each back press, and the system's default back
		// action does not run.
		Dialog exitDialog = new Dialog(this, R.style.MyAlertDialogT);
		exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View layout = getLayoutInflater().inflate(R.layout.exit, null);

		// 广告容器
		adContainer = layout.findViewById(R.id.adcontainera);
		// 按钮
		dialogCancelButton = layout.findViewById(R.id.exitButtonCancel);
		dialogExitButton = layout.findViewById(R.id.exitButtonExit);

		// 取消按钮点击事件
		dialogCancelButton.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					exitDialog.dismiss(); //取消弹窗
				}
			});

		// 退出按钮点击事件
		dialogExitButton.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					//结束数据统计
					MobclickAgent.onKillProcess(MainActivity.this);
					exitDialog.dismiss();
					//结束活动MainActivity
					finish();
				}
			});

		exitDialog.setContentView(layout);
		exitDialog.setCancelable(true);
		// Either the back key or a tap outside the dialog closes it without finishing the
		// activity.
		exitDialog.setCanceledOnTouchOutside(true);
		Window window = exitDialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// Gravity.BOTTOM anchors the dialog window to the bottom edge of the screen.
		lp.gravity = Gravity.BOTTOM;
		window.setAttributes(lp);
		exitDialog.create();
		exitDialog.show();

		// The ad is requested only after the dialog is shown and only if the layout has the
		// container.
		if (adContainer != null) {
			adContainer.removeAllViews();

			// The exit-dialog ad uses a fixed 250 by 200 size, whereas the other screens take the
			// width from AdSize.widthDp.
			float expressWidth = 250;
			float expressHeight = 200;

			// 创建 AdSlot 对象，并设置相关参数
			AdSlot adSlot = new AdSlot.Builder().setCodeId("YOUR_AD_CODE_ID") // 广告位ID
				.setAdCount(1) // 请求广告数量
				.setExpressViewAcceptedSize(expressWidth, expressHeight) // 期望模板广告view的size
				.build();
			adNative.loadNativeExpressAd(adSlot, new MainAdListener(this));

		}
	}

	/**
	 * The menu button's click listener. The popup that it builds reports to a MenuItemListener,
	 * through which ToolClickListener reaches this activity.
	 */
	public abstract static class MenuClickListener implements View.OnClickListener {
		/**
		 * Abstract class with no onClick of its own; onCreate supplies onClick through an
		 * anonymous subclass. The activity reference is final and set once in the constructor.
		 */
		public final MainActivity activity;

		public MenuClickListener(MainActivity activity) {
			this.activity = activity;
		}

		public class MenuItemListener implements ToolPopup.Listener {
			/**
			 * MenuItemListener is an inner class, so each instance holds the enclosing
			 * MenuClickListener; through it, its activity field leads back to MainActivity.
			 */
			public final MenuClickListener menuClickListener = MenuClickListener.this;
		}
	}

    /**
     * Attaches a MainDislikeCallback, with this activity as host, to an ad that has been loaded.
     */
    public final void bindDislikeCallback(TTNativeExpressAd expressAd) {
		expressAd.setDislikeCallback(this, new MainDislikeCallback(this));
	}

    // 辅助方法：将速度转换为进度值
	public int speedToProgress(double speed) {
		// Maps a speed to a progress value in 0..240, with smaller steps at higher speeds. For
		// example, 5 gives 60, 20 gives 120, 75 gives 210 and 100 gives 240. Speeds above 100
		// fill the gauge at 240.
		if (speed <= 1) {
			// The cast truncates: 0.05 gives 1. Negative speeds are not clamped, so -1 gives -30.
			return (int)(speed * 30); // 0-30 for 0-1
		} else if (speed <= 10) {
			// This band starts at 36 rather than 30, so the value jumps: 1.0 gives 30 but 1.01
			// gives 36.
			return (int)(speed * 6) + 30; // 36-90 for 1-10
		} else if (speed <= 30) {
			// The bands meet without a jump from here on: 10 gives 90, 30 gives 150 and 50 gives
			// 180.
			return (int)((speed - 10) * 3) + 90; // 90-150 for 10-30
		} else if (speed <= 50) {
			return (int)((speed - 30) * 1.5) + 150; // 150-180 for 30-50
		} else if (speed <= 100) {
			return (int)((speed - 50) * 1.2) + 180; // 180-240 for 50-100
		} else {
			return 240;
		}
	}

    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}


    @Override
	@SuppressLint("MissingPermission")
	public void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);
        // The ad-loading object is created before any view is bound, so it is ready by the time
        // the back key can be pressed.
        adNative = TTAdSdk.getAdManager().createAdNative(this);
        TTAdSdk.getAdManager().requestPermissionIfNecessary(this);
		// 初始化数据库帮助器
		dbHelper = new DatabaseHelper(this);
		//前面的是按钮
		startButton = findViewById(R.id.startButton);
		menuButton = findViewById(R.id.menuButton);
 		toolsButton = findViewById(R.id.toolsButton);
		historyButton = findViewById(R.id.historyButton);
		settingsButton = findViewById(R.id.settingsButton);
		logoImage = findViewById(R.id.logoII);


		//数值格式化
		speedFormat = new DecimalFormat("#.##"); // 用于速度的格式化
		preciseFormat = new DecimalFormat("#.###"); // 用于更高精度的格式化
		//IP HashSet的实例化
		uniqueIps = new HashSet<>();
		//头部文字
		titleView = findViewById(R.id.title);
		statusView = findViewById(R.id.status);
		pingView = findViewById(R.id.ping);
		networkTypeView = findViewById(R.id.networkType);
		speedLabelView = findViewById(R.id.speedLabel);
		ipLabelView = findViewById(R.id.ipLabel);
		downloadView = findViewById(R.id.download);
		uploadView = findViewById(R.id.upload);
		localIpView = findViewById(R.id.localIp);
		outIpView = findViewById(R.id.outIp);
		jitterView = findViewById(R.id.jitter);
		lossView = findViewById(R.id.packetLoss);
		serverView = findViewById(R.id.serverName);

		appFont = Typeface.createFromAsset(getAssets(), "fonts/Sans.ttf");
		
		localIpView.setTypeface(appFont);
		outIpView.setTypeface(appFont);
		jitterView.setTypeface(appFont);
		lossView.setTypeface(appFont);
		serverView.setTypeface(appFont);
		networkTypeView.setTypeface(appFont);
		speedLabelView.setTypeface(appFont);
		ipLabelView.setTypeface(appFont);
		downloadView.setTypeface(appFont);
		uploadView.setTypeface(appFont);
		titleView.setTypeface(appFont);
		statusView.setTypeface(appFont);
		pingView.setTypeface(appFont);
		startButton.setTypeface(appFont);

		rippleSwitch = findViewById(R.id.a_switch);
		// The activity itself receives this switch's check changes, through the interface it
		// implements.
		rippleSwitch.setOnCheckedChangeListener(this);

		menuButton.setOnClickListener(new MenuClickListener(this){
				@Override
				public void onClick(View v) {
					// A new ToolPopup is built on every click; its items, listener and row views
					// are all filled in below before it is shown.
					popupMenu = new ToolPopup(MainActivity.this);
					menuItems.clear();
					menuItems.add(new TabItem(R.drawable.toolip, "隐私协议"));
					menuItems.add(new TabItem(R.drawable.about, "更多工具"));
					// 背景变暗程度
					popupMenu.dimAmount = 0.5f;
					if (popupMenu.popupWindow.isShowing()) {
						popupMenu.setWindowAlpha(0.5f);
					}
					LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT
					);
					layout.setMargins(0, 0, 0, 0);
					popupMenu.contentView.setLayoutParams(layout);
					popupMenu.items.addAll(menuItems);
					// MenuItemListener is an inner class of MenuClickListener, so it can only be
					// created here, where this anonymous MenuClickListener is its enclosing
					// instance.
					popupMenu.listener = new MenuItemListener() {
					};

					// 启用动画效果
					popupMenu.animated = true;
					Button anchor = menuButton;
					List<TabItem> items = popupMenu.items;
					// 为每个菜单项生成一行视图
					if (items != null && items.size() > 0) {
						popupMenu.container.removeAllViews();
						// index <= size - 1 is the same as index < size, so every item gets
						// exactly one row.
						for (int index = 0; index <= popupMenu.items.size() - 1; index++) {
							TabItem item = popupMenu.items.get(index);
							View itemView = LayoutInflater.from(popupMenu.activity).inflate(R.layout.item_popup, null);
							ImageView iconView = itemView.findViewById(R.id.popupItemIcon);
							TextView textView = itemView.findViewById(R.id.popupItemText);
							textView.setText(item.label);
							textView.setTextColor(Color.BLACK);
							textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
							int icon = item.icon;
							// Negative icon ids are clamped to 0 before being passed to
							// setImageResource.
							if (icon < 0) {
								icon = 0;
							}
							iconView.setImageResource(icon);
							// 首、中、尾项使用不同的背景
							int background;
							// With three items the rows get top, middle and bottom; with the two
							// items added here they get top and bottom; a lone item uses the
							// middle background.
							if (popupMenu.items.size() != 1) {
								if (index == 0) {
									background = popupMenu.topBackground;
								} else if (index >= popupMenu.items.size() - 1) {
									background = popupMenu.bottomBackground;
								} else {
									background = popupMenu.middleBackground;
								}
							} else {
								background = popupMenu.middleBackground;
							}
							itemView.setBackgroundResource(background);
							itemView.setLayoutParams(new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								ViewGroup.LayoutParams.WRAP_CONTENT
							));
							itemView.setClickable(true);
							// ToolClickListener gets the popup and the row index, so a click can
							// be matched back to its TabItem.
							itemView.setOnClickListener(new ToolClickListener(popupMenu, index));
							popupMenu.container.addView(itemView);
						}
					}
					// 显示弹出窗口
					if (!popupMenu.popupWindow.isShowing()) {
						// The popup opens below the anchor and is shifted 200 pixels to the left;
						// the window is then dimmed by dimAmount, 0.5.
						popupMenu.popupWindow.showAsDropDown(anchor, -200, 0);//依附xml中的控件
						popupMenu.setWindowAlpha(popupMenu.dimAmount);
					}
				}
			});//menuButton点击事件
		
		
		// If there is no active network the label keeps its layout text, and any type other than
		// Wi-Fi or mobile is shown as "OFF".
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo != null) {
			if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				networkTypeView.setText("WIFI");
			} else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				networkTypeView.setText("MOBILE");
			} else {
				networkTypeView.setText("OFF");
			}
		}
		startButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//启动
					startButton.setText("运行中..");
					// The network type is checked again at press time, because the handler later
					// saves whatever this label shows.
					ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
					NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
					if (networkInfo != null) {
						if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
							networkTypeView.setText("WIFI");
						} else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
							networkTypeView.setText("MOBILE");
						} else {
							networkTypeView.setText("OFF");
						}
					}
					//动作执行完了，下一波是测速
					//变暗
					startButton.setEnabled(false);
					//线程
					Thread speedTestThread = new Thread(new SpeedTestTask(MainActivity.this));
                    speedTestThread.start();
				}
			});
			
		toolsButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(MainActivity.this, GongjuActivity.class);
					startActivity(intent);
				}
			});

		historyButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(MainActivity.this, History.class);
					startActivity(intent);
				}
			});
		settingsButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent s = new Intent(MainActivity.this, MoreSetActicity.class);
					startActivity(s);
				}
			});

    }

	@Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
