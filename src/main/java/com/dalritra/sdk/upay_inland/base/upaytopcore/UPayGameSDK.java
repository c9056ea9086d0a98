/*
 * Acts as a singleton front end that fetches a plugin dex, loads the plugin's core classes through
 * a DexClassLoader and then forwards every game call (login, pay, lifecycle events) to the loaded
 * instance by reflection. initApplication starts two threads that share
 * UPayGameGloableParams.lock: the first sets server URLs and fetches the plugin file, and the
 * second waits for the download flag, loads the classes, checks the plugin version and then either
 * has the handler call the plugin's initApplication or downloads a newer dex. initActivity swaps
 * the app's package class loader for the plugin loader, then waits on the same lock until
 * isChannelDexLoadComplete is set before posting to the handler. Every forwarding method needs
 * loadUPayGameClass and upayGameInstance to be set already; before that they throw inside their
 * try blocks, and their catch blocks report failure to the callback, stay silent or end the
 * process.
 */
package com.dalritra.sdk.upay_inland.base.upaytopcore;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.dalritra.sdk.upay_inland.base.commoncallback.UPayGameExit;
import com.dalritra.sdk.upay_inland.base.commoncallback.UPayGameInit;
import com.dalritra.sdk.upay_inland.base.commoncallback.UPayGameLogin;
import com.dalritra.sdk.upay_inland.base.commoncallback.UPayGameLogout;
import com.dalritra.sdk.upay_inland.base.commoncallback.UPayGamePay;
import com.dalritra.sdk.upay_inland.base.commonparams.UPayGameGloableParams;
import com.dalritra.sdk.upay_inland.base.upaytopbean.ChannelBean;
import com.dalritra.sdk.upay_inland.base.upaytopbean.UserOrder;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class UPayGameSDK {
	/**
	 * Created eagerly when the class loads, so getInstance always returns this one object, and the
	 * handler below is built on whichever thread first touches the class.
	 */
	private static final UPayGameSDK upayGame = new UPayGameSDK();
	/**
	 * Holds the file path returned by UPayGameDownloadHelper.checkDex; the second init thread and
	 * downLoadNewDex build class loaders from it, and initActivity overwrites it for the media
	 * channel type.
	 */
	private String DexPath;
	/**
	 * Return value of the plugin's initApplication, kept only for logging.
	 */
	private Object applicationInvoke;
	private Method applicationMethod;
	private ProgressDialog dialog;
	public static String baseUrl;
	/**
	 * Relative paths until setDebugMode prefixes each with baseUrl, e.g. checkDexVersionUrl
	 * becomes baseUrl + "plugin/checkUpdate".
	 */
	public static String initDexUrl = "plugin/initSDK";
	public static String checkDexVersionUrl = "plugin/checkUpdate";
	public static String downLoadDexUrl = "plugin/download";
	public static boolean isDebug;
	
	public static UPayGameSDK getInstance(){
		return upayGame;
	}
	private UPayGameSDK(){
	
	}
	
	/**
	 * Created with no Looper argument, so it is bound to the looper of the thread that builds the
	 * singleton; worker threads post here so plugin calls run on that thread instead of the
	 * background threads.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// obj is the Context posted after a "2004" version reply; the plugin's own
			// initApplication runs here.
			case UPayGameGloableParams.CHECK_OUT_NO_UPDATE:
				try {
					Context context = (Context) msg.obj;
					applicationMethod = UPayGameGloableParams.loadUPayGameClass.getMethod("initApplication", new Class[]{Context.class});
					applicationInvoke = applicationMethod.invoke(UPayGameGloableParams.upayGameInstance, context);
					LogHelper.out("invoke1===", applicationInvoke);
				
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// obj is {Activity, UPayGameInit} from initActivity's waiting thread; the download
			// flag is cleared once the plugin's initActivity has been called.
			case UPayGameGloableParams.CAN_INIT_ACTIVITY:
				try {
					Object[] obj = (Object[]) msg.obj;
					Method initActivityMethod = UPayGameGloableParams.loadUPayGameClass.getMethod("initActivity", new Class[]{Activity.class,UPayGameInit.class});
					initActivityMethod.invoke(UPayGameGloableParams.upayGameInstance, obj[0],obj[1]);
					UPayGameGloableParams.isChannelDownloadComplete = false;
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// Reports the failure to the game's callback, then ends the process after 600 ms on a
			// separate thread so the handler's thread is not blocked; an interrupted sleep still
			// ends the process.
			case UPayGameGloableParams.INIT_ACTIVITY_FAILED:
				try {
					Object[] objs = (Object[]) msg.obj;
					UPayGameInit init = (UPayGameInit) objs[1];
					init.onInitFailed();
					UPayGameGloableParams.isChannelDownloadComplete = false;
					
					new Thread(){
						@Override
						public void run() {
							try {
								Thread.sleep(600);
								android.os.Process.killProcess(android.os.Process.myPid());
							} catch (InterruptedException e) {
								e.printStackTrace();
								android.os.Process.killProcess(android.os.Process.myPid());
							}
						}
					}.start();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			}
		}
	};
	
	/**
	 * @param context
	 * @param debugMode debugMode为真则为测试模式，为假则为正式模式
	 */
	public void initApplication(final Context context,final boolean debugMode){
		try {
			// First thread: sets the debug flag and URLs, then fetches plugin.dex while holding
			// the lock; notifyAll wakes the second thread if it is already waiting.
			new Thread(){
				@Override
				public void run() {
					synchronized (UPayGameGloableParams.lock) {
						setDebugMode(context,debugMode);
						//加载渠道插件
						DexPath = UPayGameDownloadHelper.checkDex(context, "plugin.dex");
						UPayGameGloableParams.lock.notifyAll();
					}
				}
			}.start();
			
			// Second thread: if the download flag is not yet set it waits once, and if the flag is
			// still false after waking, no plugin is loaded at all.
			new Thread(){
				@Override
				public void run() {
					synchronized (UPayGameGloableParams.lock) {
						if(!UPayGameGloableParams.isChannelDownloadComplete){
							try {
								UPayGameGloableParams.lock.wait();
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
						if(UPayGameGloableParams.isChannelDownloadComplete){
							synchronized (UPayGameGloableParams.lock) {
								try {
									// The app's own loader is the parent, so callback and bean
									// types such as UPayGameInit and UserOrder resolve to the same
									// Class objects on both sides, which the getMethod lookups by
									// parameter type rely on.
									UPayGameGloableParams.dexClassLoader = new DexClassLoader(DexPath, context.getCacheDir().toString(),null, context.getClassLoader());
									UPayGameGloableParams.loadUPayGameClass = UPayGameGloableParams.dexClassLoader.loadClass("com.dalritra.sdk.upay_inland.base.core.UPayGame");
									UPayGameGloableParams.loadVersionControllerClass = UPayGameGloableParams.dexClassLoader.loadClass("com.dalritra.sdk.upay_inland.base.core.channel.VersionController");
									UPayGameGloableParams.upayGameInstance = UPayGameGloableParams.loadUPayGameClass.newInstance();
									UPayGameGloableParams.versionControllerInstance = UPayGameGloableParams.loadVersionControllerClass.newInstance();
									// Set before the version check so initActivity's waiting
									// thread can go on even if the check fails; the catch block
									// also sets it and calls notifyAll so waiters are not left
									// blocked after an exception.
									UPayGameGloableParams.isChannelDexLoadComplete = true;
									
									// Both fields are read with get(null), so they must be static
									// in VersionController or get throws and control goes to the
									// catch block.
									Field  field = UPayGameGloableParams.loadVersionControllerClass.getDeclaredField("versionName");
									field.setAccessible(true);
									String versionName = (String) field.get(null);
									String countryName = UPayGameUtils.getCountryName(context);
									String channelFlag = UPayGameUtils.getPubChannel(context);
									Field  pluginNamefield = UPayGameGloableParams.loadVersionControllerClass.getDeclaredField("name");
									pluginNamefield.setAccessible(true);
									String name = (String) pluginNamefield.get(null);
									
									LogHelper.out("渠道插件  ChannelFlag===", channelFlag);
									LogHelper.out("渠道 插件 VersionName===", versionName);
									LogHelper.out("渠道插件  Name===", name);
									
								    //检查插件版本号
								    JSONObject respJson = UPayGameDownloadHelper.checkDexVersion(checkDexVersionUrl, versionName, countryName, channelFlag, name);
									if(respJson!=null) {
										LogHelper.out("respJson====", respJson);
											String flag = respJson.getString("flag");
											String currVersion = respJson.getString("currVersion");
											String dexName = respJson.getString("name");
											if(flag.equals("2004")){
												Message msg = Message.obtain();
												msg.what = UPayGameGloableParams.CHECK_OUT_NO_UPDATE;
												msg.obj = context;
												handler.sendMessage(msg);
											}
											if(flag.equals("2002") || flag.equals("2001")){
												//更新插件
												downLoadNewDex(context,downLoadDexUrl, currVersion, countryName, channelFlag, dexName, DexPath);
											}
									}
									// Wakes initActivity's thread, which loops on
									// isChannelDexLoadComplete under the same lock.
									UPayGameGloableParams.lock.notifyAll();
								} catch (Exception e) {
									e.printStackTrace();
									UPayGameGloableParams.isChannelDexLoadComplete = true;
									UPayGameGloableParams.lock.notifyAll();
								}
							}
						}
					}
				}
			}.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}
	/**
	 * Runs while the second init thread still holds the lock, so initActivity's waiter stays
	 * blocked until the new dex is written, reloaded and its initApplication has run directly on
	 * this worker thread rather than through the handler.
	 */
	protected void downLoadNewDex(Context context, String dexDownLoadPath, String currVersion, String countryName, String channelFlag, String dexName,String restoreDexPath) {
		try {
			byte[] buffer = new byte[1024];
			HttpClient client = new DefaultHttpClient();
			HttpPost post = new HttpPost(dexDownLoadPath);
			List<NameValuePair> paramters = new ArrayList<NameValuePair>();
			paramters.add(new BasicNameValuePair("version", currVersion));
			paramters.add(new BasicNameValuePair("countryName", countryName));
			paramters.add(new BasicNameValuePair("channelFlag", channelFlag));
			paramters.add(new BasicNameValuePair("name", dexName));
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(paramters,"utf-8");
			post.setEntity(entity);
			HttpResponse respon = client.execute(post);
			LogHelper.out("========更新下载respon=========", respon.getStatusLine().getStatusCode());
			// Any status other than 200 writes nothing, and the plugin loaded earlier stays in
			// use.
			if(respon.getStatusLine().getStatusCode()==HttpStatus.SC_OK){
				InputStream is = respon.getEntity().getContent();
				FileOutputStream fos = new FileOutputStream(restoreDexPath);
				int length = -1;
				// Copies the response body into restoreDexPath in 1024-byte chunks; the finally
				// block closes both streams even when a read or write throws.
				try {
					while((length=is.read(buffer))!=-1){
						fos.write(buffer, 0, length);
					}
				} finally {
					fos.close();
					is.close();
				}
				LogHelper.out("第二次加载=DexPath===", DexPath);
			    // Deletes any plugin.dex in the cache directory, the same directory handed to the
			    // new loader as its optimized-output directory.
			    File file = new File(context.getCacheDir().toString()+File.separator+"plugin.dex");
				file.delete();
				// Only UPayGame is reloaded from the new loader; the VersionController class and
				// instance from the first load are kept.
				UPayGameGloableParams.dexClassLoader = new DexClassLoader(DexPath,context.getCacheDir().toString(), null, context.getClassLoader());
				UPayGameGloableParams.loadUPayGameClass = UPayGameGloableParams.dexClassLoader.loadClass("com.dalritra.sdk.upay_inland.base.core.UPayGame");
				UPayGameGloableParams.upayGameInstance = UPayGameGloableParams.loadUPayGameClass.newInstance();
				applicationMethod = UPayGameGloableParams.loadUPayGameClass.getMethod("initApplication", new Class[]{Context.class});
				applicationInvoke = applicationMethod.invoke(UPayGameGloableParams.upayGameInstance, context);
				LogHelper.out("invoke2===", applicationInvoke);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}

	/**
	 * 通过反射获取类中声明的字段
	 * @param cls
	 * @param fieldName
	 * @return
	 */
	private static Field getField(Class<?> cls,String fieldName) {
		// Scans only the fields declared on cls itself, not its superclasses, makes each one it
		// passes accessible, and returns null when no name matches.
		Field field = null;
		Field[] declaredFields = cls.getDeclaredFields();
		for (Field declaredField : declaredFields) {
			if(!declaredField.isAccessible()) {
				declaredField.setAccessible(true);
			}
			if(declaredField.getName().equals(fieldName)) {
				field = declaredField;
				break;
			}
		}
		return field;
	}
	
public void initActivity(final Activity activity,final UPayGameInit upayGameInit){
	    
		try {
			//通过反射修改ClassLoader为加载在DexPath路径下dex文件。
			Field field = getField(Activity.class, "mMainThread");
			Object mainThread = field.get(activity);
			Field mPackages = getField(mainThread.getClass(),"mPackages");
			Map<String, ?> map = (Map<String, ?>) mPackages.get(mainThread);
			WeakReference<?> weakReference = (WeakReference<?>) map.get(activity.getPackageName());
			Object loadedAPK = weakReference.get();
			Field mClassLoader = getField(loadedAPK.getClass(), "mClassLoader");
			LogHelper.out(mClassLoader, "");
			LogHelper.out(mClassLoader.getClass().getClassLoader(), "");
			mClassLoader.set(loadedAPK, UPayGameGloableParams.dexClassLoader);
			
			// Runs off the calling thread because it may block on the lock until the second init
			// thread finishes loading.
			new Thread(){
				@Override
				public void run() {
					LogHelper.out("test初始化Activity开始：", "initActivity run----");
					LogHelper.out("testUPayGameGloableParams.isDexLoadComplete===", UPayGameGloableParams.isChannelDexLoadComplete);
					LogHelper.out("testUPayGameGloableParams.isFileEmpty", UPayGameGloableParams.isChannelFileEmpty);
					
                   try {
                	   synchronized (UPayGameGloableParams.lock) {
						// 如果插件加载完毕则直接执行，反之通过锁等待加载完毕再执行。
						   while (!UPayGameGloableParams.isChannelDexLoadComplete) {
							   UPayGameGloableParams.lock.wait();
						  }
					   // 保证加载完了dex才能初始化Activity
					   if (UPayGameGloableParams.isChannelDexLoadComplete && !UPayGameGloableParams.isChannelFileEmpty) {
						   Message msg = Message.obtain();
						   msg.what = UPayGameGloableParams.CAN_INIT_ACTIVITY;
						   msg.obj = new Object[] { activity, upayGameInit };
						   handler.sendMessage(msg);
						   
						   // For the "media" channel type it also fetches upay.dex; the lock is
						   // already held, so the inner synchronized block re-enters it, and
						   // notify wakes a single waiter.
						   if(UPayGameUtils.getPubChannelType(activity).equals("media")){
							   synchronized (UPayGameGloableParams.lock) {
									//加载渠道插件
									DexPath = UPayGameDownloadHelper.checkDex(activity, "upay.dex");
									UPayGameGloableParams.lock.notify();
							   }
						   }
					   }
					 // An empty plugin file clears the load flag and posts INIT_ACTIVITY_FAILED,
					 // which ends the process after the callback.
					 if(UPayGameGloableParams.isChannelDexLoadComplete && UPayGameGloableParams.isChannelFileEmpty){
						 UPayGameGloableParams.isChannelDexLoadComplete = false;
						 Message msg = Message.obtain();
		 				 msg.what = UPayGameGloableParams.INIT_ACTIVITY_FAILED;
		 				 msg.obj = new Object[]{activity,upayGameInit};
		 				 handler.sendMessage(msg);
		 				 LogHelper.out("UPay插件下载文件为 空。。。。","");
					}
					   }
				 } catch (Exception e) {
					e.printStackTrace();
				}
				}
			}.start();
				
		} catch (Exception e) {
			// Any failure in the reflection walk reports onInitFailed straight away and ends the
			// process after 3 seconds.
			LogHelper.out("UI线程捕获异常：初始化登录失败，关闭游戏。", "");
			e.printStackTrace();
			upayGameInit.onInitFailed();
			new Thread(){
				@Override
				public void run() {
					try {
						Thread.sleep(3000);
						android.os.Process.killProcess(android.os.Process.myPid());
					} catch (InterruptedException e) {
						e.printStackTrace();
						android.os.Process.killProcess(android.os.Process.myPid());
					}
				}
			}.start();
		}
	}
	/**
	 * 调用插件的setGameOrientation接口。
	 * @param orientation
	 */
	
	public void destory(String orientation){
		try {
			Method setGameOrientationMethod = UPayGameGloableParams.loadUPayGameClass.getMethod("setGameOrientation", new Class[]{String.class});
			setGameOrientationMethod.invoke(UPayGameGloableParams.upayGameInstance,orientation);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 在销毁游戏时，调用sdk销毁接口
	 * @param activity
	 */
	public void destory(Activity activity){
		try {
			Method destoryMethod = UPayGameGloableParams.loadUPayGameClass.getMethod("destory", new Class[]{Activity.class});
			destoryMethod.invoke(UPayGameGloableParams.upayGameInstance,activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 在销毁游戏Application中，调用销毁sdkApplication接口
	 * @param context
	 */
    public void destoryApplication(Context context){
		try {
			Method destoryApplicationMethod = UPayGameGloableParams.loadUPayGameClass.getMethod("destoryApplication", new Class[]{Context.class});
			destoryApplicationMethod.invoke(UPayGameGloableParams.upayGameInstance,context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	/**
	 * 该接口为登录时调用的接口.
	 * @param activity
	 * @param upayGameLogin
	 */
	
	public void login(Activity activity,UPayGameLogin upayGameLogin){
		try {
			// Exceptions thrown inside the plugin's login come back wrapped by invoke and also
			// lead to onLoginFailed, as does a plugin that has not loaded yet.
			Method loginMethod = UPayGameGloableParams.loadUPayGameClass.getMethod("login", new Class[]{Activity.class,UPayGameLogin.class});
			loginMethod.invoke(UPayGameGloableParams.upayGameInstance,activity,upayGameLogin);
		} catch (Exception e) {
			e.printStackTrace();
			upayGameLogin.onLoginFailed();
		}
	}
	
	/**
	 * 提交渠道数据
	 * @param channelBean
	 */
	public void submmitChannelData(ChannelBean channelBean){
		try {
			// The reflected name must match the plugin's method spelling exactly, including the
			// doubled "m".
			Method submitChannelDataMethod = UPayGameGloableParams.loadUPayGameClass.getMethod("submmitChannelData", new Class[]{ChannelBean.class});
			submitChannelDataMethod.invoke(UPayGameGloableParams.upayGameInstance, channelBean);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 保存游戏屏幕方向
	 * @param  activity
	 * @param  orientation
	 */
	public void  setGameOrientation(Activity activity,String orientation){
		try {
			//通过sp存储。
			SharedPreferences sp = activity.getSharedPreferences("Orientation", Activity.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putString("orientation", orientation);
			editor.commit();
			LogHelper.out("TEST 屏幕方向====", orientation);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 该接口为登出时调用的接口.
	 * @param activity
	 * @param upayGameLogout
	 */
	
	public void  logout(Activity activity,UPayGameLogout upayGameLogout){
		try {
			Method logoutMethod = UPayGameGloableParams.loadUPayGameClass.getMethod("logout", new Class[]{Activity.class,UPayGameLogout.class});
			logoutMethod.invoke(UPayGameGloableParams.upayGameInstance,activity,upayGameLogout);
		} catch (Exception e) {
			e.printStackTrace();
			upayGameLogout.onLogoutFail();
		}
	}
	
	
	/**
	 * 该接口为退出游戏时调用的接口
	 * @param activity
	 * @param upayGameExit
	 */
	
	public void exit(Activity activity,UPayGameExit upayGameExit){
		try {
			// Unlike the other calls, a failure here prints nothing and only calls
			// onExceptionExit.
			Method exitMethod = UPayGameGloableParams.loadUPayGameClass.getMethod("exit", new Class[] {Activity.class, UPayGameExit.class });
			exitMethod.invoke(UPayGameGloableParams.upayGameInstance, activity, upayGameExit);
		} catch (Exception e) {
			upayGameExit.onExceptionExit();
		} 
	}
	

	/**
	 * 该接口为充值时调用的接口.
	 * @param activity
	 * @param order
	 * @param upayGamePay
	 */
	public void pay(Activity activity,UserOrder order,UPayGamePay upayGamePay) {
		try {
			// getMethod needs the exact parameter classes, so the plugin's pay must take these
			// three types as loaded by the parent loader.
			Method payMethod = UPayGameGloableParams.loadUPayGameClass.getMethod("pay", new Class[]{Activity.class,UserOrder.class,UPayGamePay.class});
			payMethod.invoke(UPayGameGloableParams.upayGameInstance,activity,order,upayGamePay);
		} catch (Exception e) {
			e.printStackTrace();
			upayGamePay.onPayFail();
		}
	}
	/**
	 * 在游戏activity创建时调用
	 * @param activity
	 */
	public void onCreate(Activity activity){
        try {
        	// Called with the activity as the plugin's onCreate hook; failures are only printed.
        	Method onCreate = UPayGameGloableParams.loadUPayGameClass.getMethod("onCreate", new Class[]{Activity.class});
        	onCreate.invoke(UPayGameGloableParams.upayGameInstance,activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 在游戏前台切换到后台时调用
	 * @param activity
	 */
	
	public void onStop(Activity activity){
		try {
			// This and the onResume, onPause and onRestart forwards swallow every exception
			// silently, so a plugin that has not loaded leaves no trace.
			Method onStopMethod = UPayGameGloableParams.loadUPayGameClass.getMethod("onStop", new Class[]{Activity.class});
			onStopMethod.invoke(UPayGameGloableParams.upayGameInstance,activity);
		} catch (Exception e) {
		}
	}
	/**
	 * 在游戏activity销毁时调用，调用失败则结束进程
	 * @param activity
	 */
	public void onDestroy(Activity activity){
		try {
			// Any failure, including a plugin that never loaded, ends the process at once.
			Method onDestroy = UPayGameGloableParams.loadUPayGameClass.getMethod("onDestroy", new Class[]{Activity.class});
			onDestroy.invoke(UPayGameGloableParams.upayGameInstance,activity);
		} catch (Exception e) {
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}
	
	public void onResume(Activity activity){
		try {
			Method onResume = UPayGameGloableParams.loadUPayGameClass.getMethod("onResume", new Class[]{Activity.class});
			onResume.invoke(UPayGameGloableParams.upayGameInstance,activity);
		} catch (Exception e) {
		}
	}
	
	public void onPause(Activity activity){
		try {
			Method onPause = UPayGameGloableParams.loadUPayGameClass.getMethod("onPause", new Class[]{Activity.class});
			onPause.invoke(UPayGameGloableParams.upayGameInstance,activity);
		} catch (Exception e) {
		}
	}
	
	public void onRestart(Activity activity)
	{
		try {
			Method onRestart = UPayGameGloableParams.loadUPayGameClass.getMethod("onRestart", new Class[]{Activity.class});
			onRestart.invoke(UPayGameGloableParams.upayGameInstance,activity);
		} catch (Exception e) {
		}
	}
	/**
	 * 转发activity结果
	 * @param activity
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	public void onActivityResult(Activity activity,int requestCode, int resultCode, Intent data){
		try {
			// The int parameters must be looked up as int.class, since the plugin method takes
			// primitives and Integer.class would not match.
			Method onActivityResult = UPayGameGloableParams.loadUPayGameClass.getMethod("onActivityResult", new Class[]{Activity.class,int.class,int.class,Intent.class});
			onActivityResult.invoke(UPayGameGloableParams.upayGameInstance,activity,requestCode,resultCode,data);
		} catch (Exception e) {
			
		}
	}
	/**
	 * 用来开启debugMode
	 * @param context
	 * @param isDebug true为测试模式
	 */
	private void setDebugMode(Context context,boolean isDebug){
		try {
			// Saves the flag in "DebugMode" preferences first, then picks a server base with
			// getServerUrl, passing a different fallback address per mode.
			SharedPreferences sp = context.getSharedPreferences("DebugMode", Activity.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putBoolean("DebugMode",isDebug);
			editor.commit();
			LogHelper.out("UPay debugMode===", isDebug);
			if(!isDebug){
				UPayGameSDK.isDebug = false;
				baseUrl = UPayGameUtils.getServerUrl(context, "http://203.0.113.1/upay_sdk/");
				// Each relative path gets baseUrl in front of it; these prefixed values are what
				// the version check and download read later.
				initDexUrl = baseUrl+initDexUrl;
				checkDexVersionUrl = baseUrl+checkDexVersionUrl;
				downLoadDexUrl = baseUrl+downLoadDexUrl;
				LogHelper.out("UPayGameGloableParams.baseUrl===", baseUrl);
			}else{
				UPayGameSDK.isDebug = true;
				baseUrl = UPayGameUtils.getServerUrl(context, "http://203.0.113.2/upay_sdk_test/");
				initDexUrl = baseUrl+initDexUrl;
				checkDexVersionUrl = baseUrl+checkDexVersionUrl;
				downLoadDexUrl = baseUrl+downLoadDexUrl;
				LogHelper.out("UPayGameGloableParams.baseUrl===", baseUrl);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
