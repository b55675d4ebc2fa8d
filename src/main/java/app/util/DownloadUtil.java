/*
 * Downloads a URL to a file with OkGo and relays the request's lifecycle to a DownloadCallback:
 * start, integer percent progress, success or error, then finish. The absolute path of the last
 * downloaded file is kept in a static field shared by all downloads. Success sets that field,
 * error clears it, and finish reports whatever it holds at that point. getOrCreateDir builds
 * folder paths under the external storage root and records the last one in a static field.
 */
package app.util;

import android.content.Context;
import android.os.Environment;

import com.apkfuns.logutils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;

public class DownloadUtil {
    public static final String storageRoot = Environment.getExternalStorageDirectory().getPath();
    /**
     * Last path returned by getOrCreateDir, overwritten on each call.
     */
    public static String directory = null;
    /**
     * Shared by all downloads, so an overlapping download can overwrite the value another one
     * reports in onFinish.
     */
    public static String downloadedPath = null;

    public interface DownloadCallback{
        void onStart();
        void onProgress(int progress);
        void onFinish(String path);
        void onError(String message);
        void onSuccess(String path);
    }

    public static String getOrCreateDir(String directoryName) {

        File file = new File(storageRoot);
        // The returned path ends with a slash, for example root/foo/ for the name foo.
        directory = storageRoot + "/" + directoryName + "/";
        if (!file.exists()) {
            file.mkdirs();
            System.out.println("文件夹创建成功");
        }
        return directory;
    }

    public static void download(Context context, String url,String filePath,String fileName, final DownloadCallback downloadCallback){
        // Tagging the request with the context lets OkGo's tag-based cancellation stop it.
        OkGo.<File>get(url).tag(context).execute(new FileCallback(filePath, fileName) {
            @Override
            public void onStart(Request<File, ? extends Request> request) {
                super.onStart(request);
                LogUtils.i("DownLoadFileUtils开始下载文件DDDDD");
                downloadCallback.onStart();
            }

            @Override
            public void onSuccess(Response<File> response) {
                LogUtils.i("DownLoadFileUtils下载文件成功DDDDD" + response.body().length());
                //这里拿到response的File
                downloadedPath = response.body().getAbsolutePath();
                LogUtils.i("DownLoadFileUtils下载文件成功:" + downloadedPath);
                downloadCallback.onSuccess(downloadedPath);
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                LogUtils.i("DownLoadFileUtils下载文件出错DDDDD" + response.message());
                downloadedPath = null;
                downloadCallback.onError(response.message());
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                //这里回调下载进度
                float v = progress.fraction;
                LogUtils.i("DownLoadFileUtils文件下载的进度DDDDD" + v);
                // fraction runs from 0 to 1, so 0.456 becomes 45.6 and rounds to 46.
                v = v * 100;
                LogUtils.i("DownLoadFileUtils文件下载的进度DDDDD" + Math.round(v));
                //调用接口回调方法更新进度值
                downloadCallback.onProgress(Math.round(v));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LogUtils.i("DownLoadFileUtils下载文件完成DDDDD");
                // onFinish also runs after an error, which has cleared the path, so this passes null.
                downloadCallback.onFinish(downloadedPath);
            }
        });
    }
}
