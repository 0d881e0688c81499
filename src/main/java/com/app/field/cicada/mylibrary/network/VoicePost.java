/*
 * Uploads an audio file in chunks of BlockStreamBody.BLOCK_SIZE bytes, one multipart POST each, to
 * BaseUrl.videoUpLoadUrl, and reports the result through UpLoadVoiceListener on the hosting
 * Activity. postVoiceData resets the counters on a background thread and calls cutFileUpload.
 * cutFileUpload counts the chunks, queues one postVideo task per chunk on a thread pool and waits
 * for the pool to terminate. It then decides from the shared fields failed and bean which callback
 * to fire. postVideo is synchronized, so the chunk requests run one at a time even though each has
 * its own thread, and each takes the next chunk and index values from the shared counters.
 */
package com.app.field.cicada.mylibrary.network;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.app.field.cicada.mylibrary.tools.BlockStreamBody;
import com.app.field.cicada.mylibrary.tools.FastJsonTools;
import com.app.field.cicada.mylibrary.tools.FileAccessI;
import com.app.field.cicada.mylibrary.tools.LogTools;
import com.app.field.cicada.mylibrary.tools.Tools;
import com.app.field.cicada.mylibrary.utils.BaseUrl;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

/**
 * Description：音频大文件分段上传
 */
public class VoicePost {

	/**
	 * Must be an Activity implementing UpLoadVoiceListener; it is cast to the listener in the
	 * constructor and to Activity for every callback.
	 */
	private Context context;
	/**
	 * 1-based block number handed to BlockStreamBody, advanced once per chunk inside the postVideo
	 * lock.
	 */
	private int index = 1;
	private int chunks;
	/**
	 * 0-based chunk number sent to the server; it starts one below index, so each request sends
	 * chunk = index - 1.
	 */
	private int chunk;
	/**
	 * Only a non-200 reply, an IOException or an OutOfMemoryError sets this; a ParseException does
	 * not.
	 */
	private boolean failed = false;//有分片上传失败
	static byte[] buffer;
	/**
	 * One random value per process, shared by every instance and sent with each chunk as rand, so
	 * all chunks of a file carry the same value.
	 */
	public static int r = (new Random()).nextInt();
	static String vedioFileName = "";
	public static Dialog dialog = null;
	/**
	 * Static, so shared by all instances; cleared whenever a chunk gets a non-200 reply.
	 */
	private static String resultUrl = "";
	private static Handler mHandler = null;
	public static boolean isShowProgress = true;
	public static String frames = "";
	private UpLoadVoiceListener upLoadFinishListener = null;
	private int status = 0;
	/**
	 * Reply of the most recent chunk whose body parsed; it is overwritten chunk by chunk, so the
	 * final check sees only the last one.
	 */
	private PicUpResult bean = null;
	private String message = "";

	public interface UpLoadVoiceListener {
		void upLoadVoiceResult(PicUpResult bean);

		void upLoadVoiceError(String error);
	}

	public VoicePost(Context context) {
		this.context = context;
		// A context that does not implement UpLoadVoiceListener makes this cast throw
		// ClassCastException.
		upLoadFinishListener = (UpLoadVoiceListener) context;
	}

	/**
	 * 分段上传文件，结果通过监听器回调
	 */
	public void postVoiceData(final String videoPath, final String type) {
		// The upload runs on its own thread because cutFileUpload blocks while polling; shutdown
		// lets the executor end after this one task.
		final ExecutorService exec = Executors.newSingleThreadExecutor();
		exec.submit(new Runnable() {
			@Override
			public void run() {
				// Resetting here lets the same instance upload another file with numbering from
				// zero and a cleared failure flag.
				chunk = 0;
				index = 1;
				failed = false;
				cutFileUpload(BaseUrl.videoUpLoadUrl, videoPath, type);
			}
		});
		exec.shutdown();
	}

	public void cutFileUpload(final String url, final String video, final String type) {
		try {

			// 计算所要上传的文件被分成了多少个数据分片
			File file = new File(video);
			if (!file.exists()) {
				//若文件不存在
				((Activity) context).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (upLoadFinishListener != null) upLoadFinishListener.upLoadVoiceError("音频文件不存在");
					}
				});
				return;
			}
			FileAccessI fileAccessI = new FileAccessI(video, 0L);
			Long fileLength = fileAccessI.getFileLength();
			// Integer division plus one: a length of 3.2 blocks gives 3 + 1 = 4 chunks, and an
			// empty file still yields one chunk.
			chunks = Integer.valueOf("" + fileLength / BlockStreamBody.BLOCK_SIZE) + 1;
			vedioFileName = generatePicName(video);

			ExecutorService exec = null;
			// Pool size equals the chunk count, but the synchronized postVideo lets only one
			// request run at a time.
			exec = Executors.newFixedThreadPool(chunks);
			final String filePath = video;
			for (int i = 0; i < chunks; ++i) {
				exec.submit(new Runnable() {
					public void run() {
						postVideo(url, filePath, type);
					}
				});
			}
			exec.shutdown();
			// Sleeps in one-second steps until every chunk task has finished; the log message is
			// written regardless of the outcome.
			while (true) {
				if (exec.isTerminated()) {
					LogTools.e("=====>所有视频上传成功：  ");
					break;
				}
				Thread.sleep(1000);
			}
			// A parsed reply with no failed chunk is required; then status 111111 goes to
			// upLoadVoiceResult, and any other status passes the server message to
			// upLoadVoiceError.
			if (bean != null && !failed) {
				status = bean.getStatus();
				if (status == 111111) {
					((Activity) context).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (upLoadFinishListener != null)
								upLoadFinishListener.upLoadVoiceResult(bean);
						}
					});
				} else {
					((Activity) context).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							message = bean.getMessage();
							if (upLoadFinishListener != null)
								upLoadFinishListener.upLoadVoiceError(message);
						}
					});

				}
			} else {
				((Activity) context).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (upLoadFinishListener != null)
							upLoadFinishListener.upLoadVoiceError("视频文件上传失败");
					}
				});
			}
		} catch (Exception e) {
			((Activity) context).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (upLoadFinishListener != null)
						upLoadFinishListener.upLoadVoiceError("视频文件上传失败");
				}
			});
		}
	}

	/**
	 * Timestamp name in the pattern yyyyMMddHHmmssSS; "amr" anywhere in the path picks .amr, and
	 * every other path gets .mp3.
	 */
	public String generatePicName(String videoPath) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSS", Locale.CHINA);
		if (videoPath.contains("amr")) {
			return simpleDateFormat.format(new Date(System.currentTimeMillis())) + ".amr";
		} else
			return simpleDateFormat.format(new Date(System.currentTimeMillis())) + ".mp3";
	}


	/**
	 * 上传一个文件分片
	 */
	synchronized public void postVideo(String url, String filePath, String type) {
		// A fresh timestamp and token are fetched per chunk and sent as separate form fields.
		Map<?, ?> token = Tools.getToken("YOUR_SECRET_KEY");
		String timestamp = token.get("timestamp").toString();
		String t = token.get("token").toString();
		HttpClient httpClient = null;
		try {
			BasicHttpParams httpParams = new BasicHttpParams();
			// Ten-second connect and read timeouts; exceeding either raises an IOException, which
			// marks the upload failed.
			HttpConnectionParams.setConnectionTimeout(httpParams, 10 * 1000);
			HttpConnectionParams.setSoTimeout(httpParams, 10 * 1000);
			httpClient = new DefaultHttpClient(httpParams);
			HttpPost httpPost = new HttpPost(url + "?type=" + type);

			MultipartEntity mpEntity = new MultipartEntity();
			mpEntity.addPart("timestamp", new StringBody(timestamp));
			mpEntity.addPart("token", new StringBody(t));
			mpEntity.addPart("rand", new StringBody("" + r, Charset.forName("UTF-8")));
			LogTools.e("=====> rand = " + r);
			mpEntity.addPart("chunks", new StringBody("" + chunks, Charset.forName("UTF-8")));
			// The post-increment sends the current chunk number and advances it; the method lock
			// keeps the numbering unique across threads.
			mpEntity.addPart("chunk", new StringBody("" + chunk++, Charset.forName("UTF-8")));

			// BlockStreamBody gets the chunk count, this request's 1-based index and the whole
			// file.
			BlockStreamBody bsb = new BlockStreamBody(chunks, index++, new File(filePath));
			mpEntity.addPart("Filedata", bsb);
			httpPost.setEntity(mpEntity);

			HttpResponse response = httpClient.execute(httpPost);
			if (response.getStatusLine().getStatusCode() == 200) {
				HttpEntity entityResponse = response.getEntity();
				String sr = EntityUtils.toString(entityResponse);
				if (sr != null && !"".equals(sr)) {
					try {
						// Logged after the post-increment, so the chunk shown is one above the
						// number this request sent.
						Log.e("=======> 上传音频： ", sr + "参数：chunk " + chunk + " chunks = " + chunks);
						// A parse failure is only printed; bean keeps its prior value and failed
						// stays as it was.
						bean = FastJsonTools.getBean(sr, PicUpResult.class);
					} catch (Exception e) {

						e.printStackTrace();
					}
				}
				EntityUtils.getContentCharSet(entityResponse);
			} else {
				resultUrl = "";
				failed = true;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			failed = true;
		} catch (OutOfMemoryError e) {
			failed = true;
		} finally {
			try {
				// Closes this request's connections; a null client is absorbed by the empty catch.
				httpClient.getConnectionManager().shutdown();
			} catch (Exception ignore) {
			}
		}
	}

}
