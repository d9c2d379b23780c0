/*
 * Downloads an update package and hands it to the system installer, or opens a link that is not a
 * package in a viewing intent. checkUpdate resets the progress state, normalizes the URL and calls
 * checkurl, which either fires the intent or shows the progress dialog that starts
 * downloadApkThread. The thread and the static mHandler share static fields (context, URL, save
 * path, byte count, progress and views), so showDownloadDialog must set the views before the
 * thread posts progress. The thread posts DOWNLOAD for each chunk and DOWNLOAD_FINISH at end of
 * stream, on which the handler runs installApk. The cancel button stops the loop through the
 * volatile cancelUpdate flag.
 */
package com.fennovik.androidpad.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fennovik.androidpad.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

/** 
 *  update and download. */  
public class UpdateManager {
	  
    /**
     * Message codes handled by mHandler.
     */
    public static final int DOWNLOAD = 1;    
	public static final int DOWNLOAD_FINISH = 2;    
	HashMap<String, String> mHashMap;    
	public static String mSavePath;    
	/**
	 * Percentage from 0 to 100, written by the download thread and read by mHandler.
	 */
	public static int progress;
	/**是否取消更新*/    
	public static volatile boolean cancelUpdate = false;
	  
	public static Context mContext;    
	static int count=0;    
	/**
	 * Downloaded size in hundredths of a megabyte.
	 */
	static double filesiz=0;
	public static double apksize;    
	/**
	 * Expected size passed to checkUpdate, which mHandler treats as bytes; zero hides the size
	 * text.
	 */
	public static double mapksize;    
	public static String downurl;
	public static ProgressBar mProgress;   
	public static TextView tv;
	public static Dialog mDownloadDialog;  
	public OnCancelUpdateListener caller;
	
	public UpdateManager(Context context) {
		this.mContext = context;
	}
	public void checkUpdate(String downurl, double apksize) {
		UpdateManager.progress = 0;
		UpdateManager.filesiz = 0;
		UpdateManager.count = 0;
		
		// Backslashes become forward slashes, so "host\dir\app.apk" turns into "host/dir/app.apk".
		UpdateManager.downurl = downurl.replaceAll("\\\\", "/");
		this.mapksize = apksize;
		System.out.print(this.mapksize);
		cancelUpdate = false;
		try 
		{
			UpdateManager.this.checkurl(UpdateManager.downurl);
		} 
		catch (IOException e)
		{
			e.printStackTrace();
		}    
	}	
	public void checkurl(String downurl) throws IOException{
		String ls = downurl.substring(0, 4);
		System.out.println(ls);
		if (!ls.equals("http")){
		String ll = "https://".concat(downurl);
		System.out.println(ll);	
		String s1 = ll;
		String s2 = "apk";    
		System.out.println("s1.endsWith(s2): " + s1.equalsIgnoreCase(s2));    
		if((s1.endsWith("apk"))||(s1.endsWith("APK")))
		{    
		UpdateManager.this.downurl=s1;    
		UpdateManager.this.showDownloadDialog(); 
		}    
		else
		{    //显示浏览器
			Uri uri2 = Uri.parse(ll);
			Intent it2 = new Intent(Intent.ACTION_VIEW, uri2);
			mContext.startActivity(it2);            
		}
	}else{    
		//显示下载对话框
		UpdateManager.this.showDownloadDialog();             
	}
	}
	/**
	 * Back presses and taps outside the dialog do nothing, so only the cancel button or the end of
	 * the thread closes it. The download starts right after show, once tv and mProgress are set.
	 */
	public void showDownloadDialog() {        
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);        
		builder.setTitle(R.string.soft_updating);         
		final LayoutInflater inflater =LayoutInflater.from(mContext);
		View v =inflater.inflate(R.layout.softupdate_progress, null); 
		tv = (TextView)v.findViewById(R.id.view);
		mProgress = (ProgressBar)v.findViewById(R.id.update_progress);           
		builder.setView(v);
		
		builder.setNegativeButton(R.string.soft_update_cancel, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();                
				// The download loop reads this volatile flag after each chunk it writes.
				cancelUpdate = true;
				if(caller != null) {
					caller.onCancelUpdate();
				}
			}
		});
		mDownloadDialog = builder.create();    
		mDownloadDialog.setCanceledOnTouchOutside(false);
		mDownloadDialog.setCancelable(false);
		mDownloadDialog.show();    
		downloadApk();
	}
	public static void downloadApk(){
		new downloadApkThread().start();
		}
	/**
	 * Writes to download/kdspad.apk on external storage, and only when that storage is mounted;
	 * otherwise nothing is downloaded and the dialog is just dismissed.
	 */
	public static class downloadApkThread extends Thread{
		
		@Override
		public void run() {           
			try 
			{
				//判断SD卡是否存在，并且是否具有读写权限   
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
				{ 
					// 获得存储卡的路径          
					String sdpath = Environment.getExternalStorageDirectory() + "/";  
					mSavePath = sdpath + "download";
					URL url = new URL(downurl);
					// 创建连接           
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					try {
					conn.connect();
					// 获取文件大小              
					int length = conn.getContentLength();
					// 创建输入流            
					InputStream is = conn.getInputStream();
					try {
					
					File file = new File(mSavePath);
					// 判断文件目录是否存在            
					if (!file.exists()) {                
						file.mkdir();      
					}            
					File apkFile = new File(mSavePath,"kdspad.apk");
					FileOutputStream fos = new FileOutputStream(apkFile);
					try {
					// 缓存                
					byte buf[] = new byte[1024];
					
					
					// Each pass reads up to 1024 bytes. progress is count over Content-Length, so
					// 512000 of 1024000 gives 50, and it stays 0 when the length is unknown (-1).
					// filesiz rounds count to hundredths of a megabyte, so 1234567 bytes gives
					// 123.
					do {
						int numread = is.read(buf);
						count += numread;
						filesiz=Math.round(count/1000000F * 100F);
						// 计算进度条位置                
						progress = length > 0 ? (int) (((float) count / length) * 100) : 0;
						// 更新进度                
						mHandler.sendEmptyMessage(DOWNLOAD);
						
						// A read of -1 marks end of stream, and DOWNLOAD_FINISH is posted to start
						// installation before the loop exits.
						if (numread <= 0){
							// 下载完成通知安装
							mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
							break;
							}                
						// 写入文件                
						fos.write(buf, 0, numread);            
					
							} while (!cancelUpdate);//点击取消就停止下载.
							
							} finally {
							// The nested finally blocks close the file, the stream and the
							// connection in reverse order of opening, even when a read fails.
							fos.close();
							}
						} finally {
							is.close();
						}
					} finally {
						conn.disconnect();
					}
					}
					
			} 
			catch (MalformedURLException e) 
			{
				e.printStackTrace();        
			} 
			catch (IOException e)
			{
				e.printStackTrace();        
			}        
			// 取消下载对话框显示           
			mDownloadDialog.dismiss();    
	}
	}
	
	/**
	 * Made with the no-argument constructor, so it uses the looper of the thread that initializes
	 * the class, and handleMessage and its view updates run there.
	 */
	public static Handler mHandler = new Handler(){
		
		public void handleMessage(Message msg) 
		{
			switch (msg.what) 
			{               
				case DOWNLOAD:                   
					// 设置进度条                
					if(mapksize==0){
						tv.setText(Float.toString(progress)+"%");
						mProgress.setProgress(progress);
					}else{
						// Converts mapksize to hundredths of a megabyte and divides by 100 for
						// display, so 5,000,000 becomes 500 and is shown as "5.0MB".
						apksize=Math.round((float) mapksize/1000000F * 100F);
						tv.setText(Float.toString(progress)+"%"+ ",     "+Double.toString(filesiz/100)+"MB / "+ apksize/100+"MB");
						mProgress.setProgress(progress);
					}
					break;                
				case DOWNLOAD_FINISH:                   
					// 安装文件                
					installApk();                
					break;            
				default:               
					break;            
				}        }    
			};
	public static void installApk(){
		
		File apkfile = new File(mSavePath,"kdspad.apk");
		if (!apkfile.exists()){
        	return;
        }
		// 通过Intent安装APK文件            
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
		//指定intent要启动的类型
		mContext.startActivity(i);    
		}
	/**
	 * The listener is called from the cancel button after the flag has been set.
	 */
	public void setOnCancelUpdateListener(OnCancelUpdateListener listener) {
		caller = listener;
	}
	}
