/*
 * Loads and saves three keyboard-elf data sets kept in shared static KeyboardElfData objects. At
 * startup it makes sure the KeyBoardElf database exists, copying it from the package when absent,
 * and then schedules a background refresh. checkStockDb is the entry point, and every branch it
 * takes ends in read(). read() starts a low-priority HandlerThread that waits, sends the update
 * requests through KeyboardElfContorl, and then shuts down. readKeyboardData fills a shared object
 * from a saved file or the raw resource, and the save methods write the objects back to those
 * files.
 */
package com.fennovik.androidpad.search;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.keyboardelf.KeyboardElfData;
import com.fennovik.commons.android.base.keyboardelf.KeyboardElfUtils;
import com.fennovik.commons.log.Logger;

public class StockDatas {
	
	private static final String RAW_NAME_A = "keyboardelf_a";
	private static final String FILE_NAME_A = "keyboardelf_a.data";
	
	private static final String RAW_NAME_HK = "keyboardelf_hk";
	private static final String FILE_NAME_HK = "keyboardelf_hk.data";
	
	private static final String RAW_NAME_QH = "keyboardelf_qh";
	private static final String FILE_NAME_QH = "keyboardelf_qh.data";

	/**
	 * The three objects are passed to the read and save helpers as targets and are never
	 * reassigned here, so code holding these references keeps using the same instances.
	 */
	public static KeyboardElfData ked_a_save = new KeyboardElfData();
	public static KeyboardElfData ked_hk_save = new KeyboardElfData();
	public static KeyboardElfData ked_qh_save = new KeyboardElfData();

	
	public static void readKeyboardElfData(){
            //读数据库
            checkStockDb();
	}
	
    public static void checkStockDb(){
        boolean isExsist = KeyboardElfDBUtil.checkDbExist("KeyBoardElf", CA.getActivity().getPackageName());
        Log.e("", "************是否存在数据库:" + isExsist);
        if (isExsist) {//存在，升级
            Log.e("Login.First" , "已存在键盘精灵DB,请求新数据");
            read();
        } else {//不存在，复制DB
            Log.e("Login.First" , "不存在键盘精灵DB,copy");
            // The && chain short-circuits: the HK copy is tried only when the first copy succeeded
            // and hasGGT is 1. With hasGGT 0 the else branch logs a copy failure even if the first
            // copy worked.
            if (KeyboardElfDBUtil.copyDbFile(CA.getActivity().getApplicationContext(), "KeyBoardElf", CA.getActivity().getPackageName())
                    && Res.getDimen("hasGGT") == 1
                    && KeyboardElfDBUtil.copyDbFile(CA.getActivity().getApplicationContext(), "KeyBoardElfHK", CA.getActivity().getPackageName())) {
                read();
            } else {
                Log.e("Login.First" , "copy键盘精灵DB失败,请求键盘精灵");
                read();
            }
        }
        
    }

    private static void read() {
        // 19: lowest thread priority
        final HandlerThread threadA = new HandlerThread("readKeyboardElfData", 19);
        threadA.start();
        Handler handlerA = new Handler(threadA.getLooper());
        // Both tasks use the same 1000 ms delay on one looper, and the quit task is posted second.
        // It therefore runs only after Run finishes its sleep and requests, and then it ends the
        // thread.
        handlerA.postDelayed(new Run(), 1000);
        handlerA.postDelayed(new Runnable() {
            public void run() {
                threadA.quit();
            }
        }, 1000);
    }
	
	/**
	 * 读沪深键盘精灵数据
	 */
	private static void readKeyboardElfDataA() {
		readKeyboardData(ked_a_save, RAW_NAME_A, FILE_NAME_A);
	}
	
	/**
	 * 读港股键盘精灵数据
	 */
	private static void readKeyboardElfDataHK(){
		readKeyboardData(ked_hk_save, RAW_NAME_HK, FILE_NAME_HK);
	}
	
	/**
	 * 读期货键盘精灵数据
	 */
	private static void readKeyboardElfDataQH(){
		readKeyboardData(ked_qh_save, RAW_NAME_QH, FILE_NAME_QH);
	}
	
	/**
	 * 读键盘精灵数据
	 */
	private static void readKeyboardData(KeyboardElfData ked, String rawname, String filename){
		if (KeyboardElfUtils.fileExist(filename)) {
			KeyboardElfUtils.readFromFile(filename, ked);
		}else {
			KeyboardElfUtils.readFromRes(rawname, ked);
		}
	}
	
	/**
	 * 保存沪深键盘精灵数据
	 */
	static void saveKeyboardElfDataA() {
		KeyboardElfUtils.save(ked_a_save, FILE_NAME_A);
	}
	
	/**
	 * 保存港股键盘精灵数据
	 */
	static void saveKeyboardElfDataHK() {
		KeyboardElfUtils.save(ked_hk_save, FILE_NAME_HK);
	}
	
	/**
	 * 保存期货键盘精灵数据
	 */
	static void saveKeyboardElfDataQH() {
		KeyboardElfUtils.save(ked_qh_save, FILE_NAME_QH);
	}

	
	/**
	 * The 3000 ms sleep blocks only the HandlerThread. Together with the 1000 ms post delay, the
	 * first request goes out about four seconds after read() is called. An interrupted sleep is
	 * logged and the requests are still sent.
	 */
	private static class Run implements Runnable {
		public void run() {
			try {
				Thread.sleep(3000);
			} catch (Exception e) {
				Logger.getLogger().e("SearchProcess", "sleep(3000)error");
			}
			//读最新的a股数据
			if(Res.getDimen("hasGGT") == 1){
				KeyboardElfContorl.req((short)33, "keyboardelf_hq");
			}else{
				KeyboardElfContorl.req((short)32, "keyboardelf_hq");
			}
			//读最新的港股数据
			KeyboardElfContorl.req((short)3, "keyboardelf_hq");
		}
	}
	
}
