/*
 * Fetches and checks the dex plugin files "plugin.dex" and "upay.dex", and records each outcome in
 * the UPayGameGloableParams flags. checkDex builds the file path and, if the file is missing,
 * creates it and calls initDex with UPayGameSDK.initDexUrl. initDex posts form parameters and
 * streams the response into the file. It then checks the byte count against the reported length
 * and sets the empty and complete flags. checkDexVersion posts a version query and parses the
 * reply with convertStreamToString. filePath is shared state that checkDex sets and then returns.
 */
package com.dalritra.sdk.upay_inland.base.upaytopcore;

import android.content.Context;

import com.dalritra.sdk.upay_inland.base.commonparams.UPayGameGloableParams;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.json.JSONObject;

/**
 * 用于插件下载的辅助类。
 * 
 */
public class UPayGameDownloadHelper
{
	/**
	 * Overwritten by every checkDex call, so it holds the path of the name checked most recently.
	 */
	private static String filePath = null;

	/**
	 * 插件下载。
	 * 
	 * @param name
	 *            插件名
	 * @param file
	 *            插件文件
	 * @param context
	 *            上下文
	 * @param url
	 *            下载插件的Url
	 * @param restoreDexPath
	 *            插件存储地址
	 */
	public static void initDex(String name, File file, Context context,
			String url, String restoreDexPath)
	{
		InputStream is = null;
		FileOutputStream fos = null;
		try
		{
			byte[] buffer = new byte[1024];
			HttpClient client = new DefaultHttpClient();
			client.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 20 * 1000);

			/**
			 * 设置socket超时时间
			 */
			client.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 20 * 1000);
			HttpPost post = new HttpPost(url);
			// 设置HttpPost请求参数
			List<NameValuePair> paramters = new ArrayList<NameValuePair>();
			// The first download always reports version "0.0.0", whatever version is installed.
			paramters.add(new BasicNameValuePair("version", "0.0.0"));

			// 传递国家名字
			paramters.add(new BasicNameValuePair("countryName",
					UPayGameUtils.getCountryName(context)));

			String channelFlag = "UPay";
			// Only "plugin.dex" sends the publishing channel; every other name sends the fixed
			// flag "UPay".
			if (name.equals("plugin.dex"))
			{
				channelFlag = UPayGameUtils.getPubChannel(context);
			}
			// 渠道标识目前默认传入UPay
			paramters.add(new BasicNameValuePair("channelFlag", channelFlag));
			paramters.add(new BasicNameValuePair("name", name));

			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(paramters,
					HTTP.UTF_8);
			post.setEntity(entity);

			HttpResponse respon = client.execute(post);
			LogHelper.out("========respon=========", respon.getStatusLine()
					.getStatusCode());
			if (respon.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
			{
				HttpEntity responseEntity = respon.getEntity();
				// HttpEntity reports a negative length when the size is unknown. Since tempLength
				// is at least 0, that case always fails the check below and the file is deleted.
				long length = responseEntity.getContentLength();
				LogHelper.out("UPay插件文件:"+name+"原始的长度===", length);
				is = responseEntity.getContent();
				long tempLength = 0;
				// Output stream
				fos = new FileOutputStream(restoreDexPath);
				// Copies the body in chunks of up to 1024 bytes and counts the bytes written,
				// until read returns -1 at end of stream.
				while (true)
				{
					int read = is.read(buffer);
					if (read == -1)
					{
						fos.close();
						is.close();
						break;
					}
					fos.write(buffer, 0, read);
					tempLength += read;
				}
				LogHelper.out("UPay插件文件:"+name+"下载的长度===", tempLength);
				// A response with a length of 5000 that yields 5000 bytes is kept. If only 4096
				// bytes arrive, the file is deleted and the empty flag is set back to true.
				if (length == tempLength)
				{
					if (name.equals("plugin.dex"))
					{
						UPayGameGloableParams.isChannelFileEmpty = false;
					}

					if (name.equals("upay.dex"))
					{
						UPayGameGloableParams.isPayFileEmpty = false;
					}
				} else
				{
					LogHelper.out("UPay插件文件:"+name+"下载过程出现文件长度异常，插件被清空。", "");
					file.delete();
					if (name.equals("plugin.dex"))
					{
						UPayGameGloableParams.isChannelFileEmpty = true;
					}

					if (name.equals("upay.dex"))
					{
						UPayGameGloableParams.isPayFileEmpty = true;
					}

				}
			} else
			{
				LogHelper.out("UPay插件文件:"+name+"下载过程出现异常，插件被清空。", "");
				file.delete();
				if (name.equals("plugin.dex"))
				{
					UPayGameGloableParams.isChannelFileEmpty = true;
				}

				if (name.equals("upay.dex"))
				{
					UPayGameGloableParams.isPayFileEmpty = true;
				}

			}

			// The complete flags are set on every path that reaches here, successful or not. They
			// signal that the attempt has ended, and the empty flags carry whether it succeeded.
			if (name.equals("plugin.dex"))
			{
				UPayGameGloableParams.isChannelDownloadComplete = true;
			}

			if (name.equals("upay.dex"))
			{
				UPayGameGloableParams.isPayDownloadComplete = true;
			}

		} catch (Exception e)
		{
			LogHelper.out("UPay插件文件:"+name+"下载插件连接读取异常", "");
			e.printStackTrace();
			file.delete();
			if (name.equals("plugin.dex"))
			{
				UPayGameGloableParams.isChannelDownloadComplete = true;
			}

			if (name.equals("upay.dex"))
			{
				UPayGameGloableParams.isPayDownloadComplete = true;
			}

		} finally
		{
			try
			{
				if (fos != null)
				{
					fos.close();
				}
				if (is != null)
				{
					is.close();
				}
			} catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * 校验插件是否存在并初始化。
	 * 
	 * @param context
	 *            上下文
	 * @param name
	 *            插件名
	 * @return 存储插件路径
	 */
	public static String checkDex(Context context, String name)
	{
		File file = null;
		try
		{
			// The path begins with "data" and no leading separator, so getAbsolutePath resolves it
			// against the process working directory.
			file = new File("data"
					+ File.separator
					+ "data"
					+ File.separator
					+ context.getPackageName()
					+ File.separator
					+ name);
			filePath = file.getAbsolutePath();
			LogHelper.out("filePath=====", filePath);
			boolean exists = file.exists();
			if (!exists)
			{
				LogHelper.out("UPayGameDownloadHelper", "创建新文件");
				// An empty file is created before the download. If initDex fails, it deletes this
				// file again.
				file.createNewFile();

				LogHelper.out("UPay初始化插件url地址=", UPayGameSDK.initDexUrl);

				// 下载插件
				initDex(name, file, context, UPayGameSDK.initDexUrl, filePath);

			} else
			{
				LogHelper.out("UPayGameDownloadHelper", "不创建新文件，判断文件是否为空。");
				// 读取文件是否为空 ,非空的非空使用，空的去支付组下载。（针对支付插件）
				FileInputStream fis = new FileInputStream(file);
				// Reading a single byte is enough to test for emptiness, because -1 means the file
				// has zero length. In that case no flag is changed and nothing is downloaded
				// again.
				int value = fis.read();
				fis.close();
				if (value != -1)
				{

					if (name.equals("plugin.dex"))
					{
						UPayGameGloableParams.isChannelDownloadComplete = true;
						UPayGameGloableParams.isChannelFileEmpty = false;
					}

					if (name.equals("upay.dex"))
					{
						UPayGameGloableParams.isPayDownloadComplete = true;
						UPayGameGloableParams.isPayFileEmpty = false;
					}
				}

			}

		} catch (Exception e)
		{
			e.printStackTrace();
			file.delete();
			if (name.equals("plugin.dex"))
			{
				UPayGameGloableParams.isChannelDownloadComplete = true;
			}

			if (name.equals("upay.dex"))
			{
				UPayGameGloableParams.isPayDownloadComplete = true;
			}
			// Null is returned only when an exception occurs here. Otherwise the path is returned
			// even if initDex deleted the file.
			return null;
		}
		return filePath;
	}

	/**
	 * 查询插件是否需要更新。
	 * 
	 * @param checkVersionUrl
	 *            插件版本检查地址（检查更新地址）
	 * @param onlineversion
	 *            线上插件版本
	 * @param countryName
	 *            国家名
	 * @param channelFlag
	 *            渠道标识
	 * @param name
	 *            插件名
	 * @return 返回插件查看的结果
	 */
	public static JSONObject checkDexVersion(String checkVersionUrl,
			String onlineversion, String countryName, String channelFlag,
			String name)
	{
		// Stays null when the status is not 200 or when any exception is thrown, so callers must
		// check for null.
		JSONObject result = null;
		try
		{

			HttpClient client = new DefaultHttpClient();
			HttpPost post = new HttpPost(checkVersionUrl);

			// 设置HttpPost请求参数
			List<NameValuePair> paramters = new ArrayList<NameValuePair>();
			paramters.add(new BasicNameValuePair("version", onlineversion));
			// 国家名
			paramters.add(new BasicNameValuePair("countryName", countryName));
			paramters.add(new BasicNameValuePair("channelFlag", channelFlag));
			paramters.add(new BasicNameValuePair("name", name));

			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(paramters,
					HTTP.UTF_8);

			post.setEntity(entity);
			HttpResponse respon = client.execute(post);
			HttpEntity responseEntity = respon.getEntity();
			InputStream in = responseEntity.getContent();
			// The body is consumed before the status check, which also closes the stream whatever
			// the status turns out to be.
			String respJson = convertStreamToString(in);
			if (respon.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
			{
				result = new JSONObject(respJson);
			}

		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 读取InputStream的数据并转换为字符串数据(响应内容)。
	 * 
	 * @param inputStream
	 *            InputStream
	 * @return 响应内容
	 * @throws Exception
	 */
	public static String convertStreamToString(InputStream inputStream)
			throws Exception
	{
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				inputStream, "utf-8"));
		StringBuilder sb = new StringBuilder();
		try
		{
			String line = null;
			// readLine drops the line terminators, so a reply spread over several lines is joined
			// into one string. That does not change how the JSON is parsed.
			while ((line = reader.readLine()) != null)
			{
				sb.append(line);
			}
		} catch (IOException e)
		{
			// If reading fails partway, the text read so far is returned rather than an exception
			// being thrown.
			e.printStackTrace();
		} finally
		{
			try
			{
				// The caller's stream is always closed here, so it cannot be reused after this
				// call.
				inputStream.close();
			} catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		return sb.toString();
	}

}
