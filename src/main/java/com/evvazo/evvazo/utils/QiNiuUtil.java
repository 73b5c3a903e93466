/*
 * Uploads a local file through the Qiniu UploadManager to the host of AppConfig.HTTP_SERVER_URL,
 * reporting progress, success or failure through OnUploadCallback. A video is first passed through
 * VideoProcessor into a temporary copy, which is deleted once the upload completes; any other file
 * is sent as it is. The stored key is a generated name, and the success URL is
 * AppConfig.PIC_SERVER_URL followed by that key.
 */
package com.evvazo.evvazo.utils;

import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.hw.videoprocessor.VideoProcessor;
import com.orhanobut.logger.Logger;
import com.qiniu.android.collect.Config;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.evvazo.evvazo.config.CachCenter;
import com.evvazo.evvazo.helper.SPHelper;
import com.zl.frame.ZApplication;
import com.zl.frame.config.AppConfig;
import com.zl.frame.utils.use.TimeUtil;

import java.io.File;
import java.util.Random;

import org.json.JSONObject;

public class QiNiuUtil {
    /**
     * Built on the first upload and shared by every later one, so timeouts, host and scheme come
     * from the values current at that first call.
     */
    private static UploadManager uploadManager = null;

    public static void uploadPic(final String filePath, OnUploadCallback callback) {
        if (null == uploadManager) {
            Config.isRecord = false;          // 不向七牛自己的日志服务器上报
            Config.isUpload = false;
            Configuration config = new Configuration.Builder()
                    .connectTimeout(10)           // 链接超时
                    .responseTimeout(60)          // 服务器响应超时
                    .zone(new FixedZone(new String[]{Uri.parse(AppConfig.HTTP_SERVER_URL).getAuthority()}))  // 上传到后端 HTTP_SERVER_URL
                    .useHttps("https".equals(Uri.parse(AppConfig.HTTP_SERVER_URL).getScheme()))  // 与后端同一协议
                    .build();
            uploadManager = new UploadManager(config);
        }
        // The key and token are taken on the calling thread before the worker starts; all
        // processing and the put call run on a new thread.
        final String randomName = getRandomName(filePath);
        final String token = CachCenter.getInstance().getQiNiuToken();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String temp = filePath;
                final long t1 = System.currentTimeMillis();
                //处理视频
                if (MediaTypeUtil.isVideo(filePath)) {
                    try {
                        // Each upload gets its own temp file in the video temp directory, keeping
                        // the original extension.
                        temp = File.createTempFile("temp_video", filePath.substring(filePath.lastIndexOf(".")),
                                new File(getVideoTempPath(filePath)).getParentFile()).getAbsolutePath();
                        // The temp directory is the parent of getVideoTempPath, which is the cache
                        // or files directory, and the processed video is written to the new temp
                        // file.
                        VideoProcessor.processor(ZApplication.getInstance())
                                .input(Uri.parse(filePath))
                                .output(temp)
                                .process();
                    } catch (Exception e) {
                        e.printStackTrace();
                        //处理失败则上传原文件
                        temp = filePath;
                    }
                }
                final long t2 = System.currentTimeMillis();
                // Logs the processing time in milliseconds; the later log gives the upload time.
                Logger.d("tttttt=" + (t2 - t1));
                final String uploadPath = temp;
                uploadManager.put(uploadPath, randomName, token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // Only a processed temp copy is deleted; the caller's file is left in
                        // place.
                        if (!uploadPath.equals(filePath)) {
                            new File(uploadPath).delete();
                        }
                        Logger.d("tttttt=" + (System.currentTimeMillis() - t2));
                        if (info.isOK()) {
                            // The public URL joins the picture server base with the random key,
                            // for example the base plus "42_<time>_137.jpg".
                            String url = AppConfig.PIC_SERVER_URL + randomName;
                            if (callback != null) {
                                callback.uploadSuccess(url);
                            }
                        } else {
                            Log.i("qiniu", "Upload Fail");
                            Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                            if (callback != null) {
                                callback.uploadFail();
                            }
                        }
                    }
                }, new UploadOptions(null, null,
                        false,
                        new UpProgressHandler() {
                            public void progress(String key, double percent) {
                                Log.i("qiniu", key + ": " + percent);

                                if (callback != null) {
                                    // SDK progress is a fraction, and percent * 100 is truncated,
                                    // so 0.456 reports 45.
                                    callback.uploadProgress((int) (percent * 100));
                                }
                            }
                        }, null));
            }
        }).start();
    }

    public interface OnUploadCallback {
        /**
         * 上传成功
         */
        void uploadSuccess(String url);

        /**
         * 上传进度
         */
        void uploadProgress(int percent);

        /**
         * 上传失败
         */
        void uploadFail();
    }


    /**
     * 随机生成文件名
     */
    public static String getRandomName(String path) {
        int rand = new Random().nextInt(100) + 100;//生成100-199的随机数
        String now = TimeUtil.formatData(TimeUtil.dateFormatYMDHMS_2, System.currentTimeMillis());//获取当前时间并格式化

        String lastName = path.substring(path.lastIndexOf("."), path.length());//获取文件后缀名

        // The key is the user id, time and random number joined by underscores, plus the
        // extension: user 42, random 137 and "clip.mp4" give "42_<time>_137.mp4".
        return SPHelper.getUserId() + "" + "_" + now + "_" + rand + lastName;

    }

    //生产视频缓存目录
    public static String getVideoTempPath(String url) {
        String path = "";
        // Uses the external cache when it is mounted, else internal files, as the recorder's temp
        // paths do; the file name is temp_video plus the source extension.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = ZApplication.getInstance().getExternalCacheDir().getAbsolutePath();
        } else {
            path = ZApplication.getInstance().getFilesDir().getAbsolutePath();
        }

        return path + "/temp_video" + url.substring(url.lastIndexOf("."), url.length());
    }

}
