/*
 * Lists saved speed-test records. onCreate reads every row of the my_HSS table into seven parallel
 * string lists, one per column, and hands them to a HistoryAdapter shown in a vertical
 * RecyclerView. The options menu's delete item asks for confirmation, empties the table, then
 * opens MainActivity and finishes this screen. When request code 1 returns, onActivityResult
 * rebuilds the activity, so onCreate runs again and reloads the table.
 */
package com.code.sample.yingxinetspeed;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.history.DatabaseHelper;
import app.history.HistoryAdapter;

import java.util.ArrayList;

public class History extends AppCompatActivity
{
    public RecyclerView recyclerView;
    public HistoryAdapter adapter;
    public DatabaseHelper dbHelper; 
    /**
     * The seven lists are parallel: index i in each holds one field of the same row, so they must
     * always be filled together and in the same order.
     */
    public ArrayList<String> times;
    public ArrayList<String> types;
    public ArrayList<String> pings;
    public ArrayList<String> downloads;
    public ArrayList<String> uploads;
    public ArrayList<String> outIps;
    public ArrayList<String> localIps;

    @Override 
    public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_history);

        recyclerView = findViewById(R.id.mrecyclerView);
		dbHelper = new DatabaseHelper(this);
		times = new ArrayList<>();
		types = new ArrayList<>();
		pings = new ArrayList<>();
		downloads = new ArrayList<>();
		uploads = new ArrayList<>();
		outIps = new ArrayList<>();
		localIps = new ArrayList<>();

		// The query reads the whole table on the main thread, and the row order is whatever SQLite
		// returns.
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = null;
        if (db != null) {
			cursor = db.rawQuery("SELECT * FROM my_HSS", null);
		}

		// An empty table skips the loop and leaves every list empty, so the adapter starts with
		// zero rows.
		if (cursor.getCount() != 0) {
			while (cursor.moveToNext()) {
				// Columns are read by position: column 0 is skipped, and 1 to 7 map to time, type,
				// ping, download, local IP, outer IP and upload. These positions must match the
				// table's column order, because the adds below do not follow it.
				times.add(cursor.getString(1));
				types.add(cursor.getString(2));
				pings.add(cursor.getString(3));
				downloads.add(cursor.getString(4));
				outIps.add(cursor.getString(6));
				uploads.add(cursor.getString(7));
				localIps.add(cursor.getString(5));
			}
		}
		cursor.close();

		adapter = new HistoryAdapter(this, this, times, types, pings, downloads, uploads, outIps, localIps);
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }


	/**
	 * 当请求码为1的结果返回时，重启本activity
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			// recreate() destroys and rebuilds this activity and re-runs onCreate, so rows changed
			// by the returning screen appear without any manual list update.
			recreate();
		}
	}

    @Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.activhistory, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The delete item only opens a confirmation dialog; nothing is removed until the positive
		// button is pressed.
		if (item.getItemId() == R.id.delete) {
			// 创建一个AlertDialog.Builder对象
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// 设置消息
			builder.setMessage("所有记录将被删除!");
			// 设置不可取消
			builder.setCancelable(false);
			// 设置确定按钮
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener(){
					@SuppressLint("WrongConstant")
					public void onClick(DialogInterface dialog, int which) {
						// 点击确定按钮的操作
						// 获取数据库对象
						try {
							// The finally block runs whether the DELETE succeeds or throws, so the
							// user always returns to MainActivity and this screen is finished.
							SQLiteDatabase db = dbHelper.getWritableDatabase();
							// 删除表中所有数据
							db.execSQL("DELETE FROM my_HSS");
						} catch (Exception error) {
							// 删除失败时也返回主界面
						} finally {
							Intent intent=new Intent(History.this, MainActivity.class);
							startActivity(intent);
							finish();
						}
					}
				});
			// 设置取消按钮
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int which) {
						// 点击取消按钮的操作
						dialog.cancel();
					}
				});

			// 创建AlertDialog对象
			AlertDialog dialog = builder.create();
			// 设置标题
			dialog.setTitle("删除所有记录?");

			// 显示弹窗
			dialog.show();
			
		}
		// The delete item also falls through to the superclass, so its return value decides
		// whether the event counts as handled.
		return super.onOptionsItemSelected(item);
	}
	

}
