/*
 * A background service that shows timed local notifications from a queue kept in the private file
 * xyjMessage.txt. onStart reloads the queue from that file. Every 10 seconds a daemon Timer
 * started in onCreate calls checkPushStatue; if the head entry's time mark has passed, it is
 * removed and its text is kept in mmessage. showNotification then rewrites the file from the
 * entries left and posts a notification that opens HelloCpp. The queue is a static list shared by
 * all instances, and code that reads or changes it synchronizes on it.
 */
package com.sydelia.p1845;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CCNotifitionService extends Service {
	
	
	/**
	 * Created lazily by the no-argument constructor, then shared across instances.
	 */
	static List <NotificationMessage> mMessageList = null;
	/**
	 * Text of the entry checkPushStatue removed last; showNotification reads it, so the two must
	 * run in that order.
	 */
	String mmessage="";
	Timer timer;

	public CCNotifitionService() {
		if(mMessageList == null){
			mMessageList = new ArrayList<NotificationMessage>();
		}
		
	}
	
	public CCNotifitionService(Context context){
		
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		
		// A daemon timer with no initial delay and a 10000 ms period; onDestroy cancels it.
		timer = new Timer(true);
		timer.schedule(new TimerTask() {  
		@Override
		public void run() {
			if(checkPushStatue()){
				showNotification();
			}
		}  
		}, 0, 10000);//延迟执行   延迟0秒    每10秒执行一次

	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		//获取消息（读文件）
		try {
			FileInputStream infile = openFileInput("xyjMessage.txt");
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			while(true){
				int tmp = infile.read();
				if(tmp!=-1){
					out.write(tmp);
				}else{
					break;
				}
			}
			infile.close();
			out.close();
	        // Entries are separated by "@", each as "message#mark#id". Text before the first "@"
	        // is skipped, and entries without exactly three fields are dropped. The file holds the
	        // whole queue, so it replaces what the list held.
	        String[] nmsList = new String(out.toByteArray()).split("@");
	        synchronized(mMessageList){
	        mMessageList.clear();
	        // Starts at index 1 to skip the text before the first "@". For example,
	        // "@Eat#1700#2@bad" yields one entry (Eat, mark 1700, id 2) and drops "bad".
	        for(int i=1;i<nmsList.length;++i){
	        	String[]msg = nmsList[i].split("#");
	        	if(msg.length == 3){
	        		NotificationMessage nmObj = new NotificationMessage();
	        		nmObj.setMessage(msg[0]);
	        		nmObj.setMark(Long.parseLong(msg[1]));//时间毫秒数
	        		nmObj.setId(Integer.parseInt(msg[2]));//id
	        		mMessageList.add(nmObj);
	        	}
	        }
	        }
	        
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	public class PushThread implements Runnable{
		

		@Override
		public void run() {
			while(true){
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if(checkPushStatue()){
					showNotification();
				}
				
			}
			
		}
		
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		timer.cancel();
	}	
	
	//检查列表中第一条消息是否已到推送时间
	public boolean checkPushStatue(){
		// Only the head is checked, so an entry with an earlier mark behind a later head waits
		// until the head is due. At most one entry is removed per call.
		boolean pushdot = false;
		long currentTime = System.currentTimeMillis();
			synchronized(mMessageList){
			if(mMessageList.size() > 0){
	        	// The comparison is strict, so a mark equal to the current time waits for the next
	        	// tick.
	        	if(mMessageList.get(0).getMark() < currentTime){
	        		//记录通知内容并从通知列表中移除
	        		mmessage = mMessageList.get(0).getMessage();
	        		mMessageList.remove(0);
	        		pushdot = true;
	        	}
			}
			}
			return pushdot;
	}
	
	public void showNotification(){
		//重新写文件
		try{
			String smsg="";
			// MODE_PRIVATE truncates the file. The queue survives a reload in onStart only if each
			// entry's toString writes "@message#mark#id".
			FileOutputStream outfile = this.openFileOutput("xyjMessage.txt", MODE_PRIVATE);
			synchronized(mMessageList){
			if(mMessageList.size() > 0){
		        for(int i=0,e=mMessageList.size();i<e;i++){
		        	smsg += mMessageList.get(i).toString();
		        }
			}
			}
			outfile.write(smsg.getBytes());
			outfile.flush();
			outfile.close();
		}catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
		// 1.得到通知管理器
		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// 2.创建对象
		Notification no = new Notification(R.drawable.app, "该吃饭了", System.currentTimeMillis());
		no.defaults = Notification.DEFAULT_SOUND;
		no.flags |= Notification.FLAG_AUTO_CANCEL;
		
		Intent it  = new Intent(Intent.ACTION_MAIN);
		it.setClassName(this, "com.sydelia.p1845.HelloCpp");
        it.addCategory(Intent.CATEGORY_LAUNCHER);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

		Intent notificationIntent = new Intent(this, HelloCpp.class); 
		PendingIntent pintent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
		
		CharSequence contentTitle = "嬉游记";
		no.setLatestEventInfo(this, contentTitle, mmessage, pintent);
		// Every post uses the same id, so a new notification replaces the one before;
		// removeNotification cancels it by that id.
		manager.notify(R.string.app_name, no);
	}

	public void removeNotification() {  
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);  
        nm.cancel(R.string.app_name);  

	}

}
