package com.dalritra.sdk.upay_inland.base.upaytopcore;

import android.app.Activity;
import android.content.Context;

import com.dalritra.sdk.upay_inland.base.commonparams.UPayGameGloableParams;

import dalvik.system.DexClassLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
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

public class UPayMainDownloadHelper {
	private static String filePath = null;

	/**
	 * Copies the bundled upay.dex asset to restoreDexPath, loads it with a DexClassLoader whose
	 * parent is the app's loader, and keeps the loader and the plugin instance in
	 * UPayGameGloableParams. Any failure is only printed, so callers must allow those globals to
	 * stay null.
	 */
	public static void initDex(File dexFile,Activity app,String dexPersonUrl,String restoreDexPath,String gameVersion,String countryName,String channelFlag,String name) {
		try {
			byte[] buff = new byte[1024];
			InputStream input = app.getAssets().open("upay.dex");
			FileOutputStream output = new FileOutputStream(restoreDexPath);
			int length = 0;
			while ((length = input.read(buff)) != -1) {
				output.write(buff, 0, length);
			}
			output.close();
			input.close();
			// The cache dir is also the loader's optimized-output directory; a file named upay.dex
			// there is removed first.
			File file=new File(app.getCacheDir().toString()+File.separator+"upay.dex");
			file.delete();
			UPayGameGloableParams.dexClassLoader = new DexClassLoader(
						  restoreDexPath,
		                  app.getCacheDir().toString(),
		                  null,
		                  app.getClassLoader());
		            // Replace the class loader of the loaded APK with the dex class loader
		            try {
		                // Swaps the package's LoadedApk class loader so classes the framework
		                // loads for this package go through the dex loader. A failure here is
		                // caught on its own so the plugin lookup below still runs.
		                Field field = getField(Activity.class, "mMainThread");
		                Object mMainThread = field.get(app);
		                Class<?> mMainThreadClass = mMainThread.getClass();
		                field = getField(mMainThreadClass, "mPackages");
		                @SuppressWarnings("unchecked")
						Map<String, WeakReference<?>> mPackages = (Map<String, WeakReference<?>>) field.get(mMainThread);

		                // The weak reference may be missing or cleared; the resulting exception
		                // lands in the catch below.
		                WeakReference<?> weakReference = mPackages.get(app.getPackageName());
		                Object loadedApk = weakReference.get();
		                Class<?> loadedApkClass = loadedApk.getClass();
		                field = getField(loadedApkClass, "mClassLoader");
		                LogHelper.out(field, "");
		                LogHelper.out(field.getClass().getClassLoader(), "");
		                field.set(loadedApk, UPayGameGloableParams.dexClassLoader);
		            } catch (Exception e) {
		                e.printStackTrace();
		            }

		            try {
		            	// The plugin class must expose a static no-argument getInstance().
		            	UPayGameGloableParams.loadPaymentPluginClass=UPayGameGloableParams.dexClassLoader.loadClass("com.android.upay.interfaceUpay.PaymentPlugin");
						Method paymentPluginMethod = UPayGameGloableParams.loadPaymentPluginClass.getMethod(
								"getInstance", new Class[] {});
						UPayGameGloableParams.paymentPluginInstance = paymentPluginMethod.invoke(null,new Object[]{});
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Looks only at fields declared on clazz itself, not superclasses, and returns null when none
     * matches. Every field visited before the match is made accessible.
     */
    private static Field getField(Class<?> clazz, String fieldName) {
        Field field = null;
        Field[] fields = clazz.getDeclaredFields();
        for (Field f : fields) {
            if (!f.isAccessible()) {
                f.setAccessible(true);
            }
            if (f.getName().equals(fieldName)) {
                field = f;
                break;
            }
        }
        return field;
    }
    
    public static String  checkDex(Activity app) throws IOException{
		// The path has no leading separator, so getAbsolutePath resolves it against the working
		// directory. getDexPath builds the same path and must stay in step.
		File file = new File("data"+File.separator+"data"+File.separator+app.getPackageName()+File.separator+"upay.dex");
		filePath=file.getAbsolutePath();
	    LogHelper.out("filePath=====", filePath);
		initDex(file,app, UPayGameSDK.initDexUrl,filePath,"2.0.0","CN","xxx","xxx.dex");
		return filePath;
	}
	
	public static String getDexPath(Context ctx){
		File file = new File("data"+File.separator+"data"+File.separator+ctx.getPackageName()+File.separator+"upay.dex");
		return file.getAbsolutePath();
	}

	/**
	 * Returns null on a non-200 status or on any exception.
	 */
	public static JSONObject checkDexVersion(String url,String gameVersion, String countryName, String channelFlag, String name){
		JSONObject result = null;
		try {
	        HttpClient client = new DefaultHttpClient();
			HttpPost post = new HttpPost(url);
			List<NameValuePair> paramters = new ArrayList<NameValuePair>();
			paramters.add(new BasicNameValuePair("testVersion", "2.0.0"));
			paramters.add(new BasicNameValuePair("version", gameVersion));
			paramters.add(new BasicNameValuePair("countryName", countryName));
			paramters.add(new BasicNameValuePair("channelFlag", channelFlag));
			paramters.add(new BasicNameValuePair("name", name));
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(paramters,"utf-8");
			post.setEntity(entity);
			HttpResponse resp = client.execute(post);
			InputStream is = resp.getEntity().getContent();
			String respJson = convertStreamToString(is);
			if (resp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				result = new JSONObject(respJson);
		    }
		} catch (Exception e) {
		     e.printStackTrace();
		}
		return result;
	}
	/**
	 * Lines are joined with no separator. A read error returns the text read so far.
	 */
	public static String convertStreamToString(InputStream is) throws Exception{
		BufferedReader reader = new BufferedReader(new InputStreamReader(is,"utf-8"));
		StringBuilder sb = new StringBuilder();
		String line;
		try{
		    while((line = reader.readLine()) != null){
		         sb.append(line);
		    }
		} catch (IOException e){
		     e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}
}
