/*
 * Downloads an APK from the configured URL into the app's external files folder and hands it to
 * the system installer. start() reports to the UpdateCallback, which must be set first: onStart
 * and onDownloading(true) run on the calling thread. Progress, error or finish are posted to the
 * main thread from OkHttp's background thread. A failed request, an HTTP error code, a write error
 * or a file that is not this app's package all end in onDownloading(false) followed by onError,
 * and only the last check passing starts the installer.
 */
package com.dravevel.android.emergentpro.versonupdate;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AppUpdater {

    private final Context context;
    private final UpdateConfig config;
    /**
     * Moves callback calls onto the main thread, since OkHttp's enqueue calls back on its own
     * threads.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UpdateCallback callback;

    public AppUpdater(Context context, UpdateConfig config) {
        this.context = context;
        this.config = config;
    }

    public AppUpdater setUpdateCallback(UpdateCallback callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        // Fixed name, so each download truncates and overwrites the previous update.apk.
        final File file = new File(context.getExternalFilesDir(null), "update.apk");
        // setUpdateCallback must be called before start, because these calls use callback at once.
        callback.onStart(config.getUrl());
        callback.onDownloading(true);
        new OkHttpClient().newCall(new Request.Builder().url(config.getUrl()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> {
                    callback.onDownloading(false);
                    callback.onError(e);
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The output file is opened before the status check, so an HTTP error still leaves
                // an empty update.apk behind.
                try (ResponseBody body = response.body(); OutputStream out = new FileOutputStream(file)) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long max = body.contentLength();
                    InputStream in = body.byteStream();
                    byte[] buffer = new byte[8192];
                    long progress = 0;
                    long percent = -1;
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        progress += n;
                        // Whole percent done. With max 20000, the first 8192-byte chunk gives
                        // 819200 / 20000 = 40, so isChange is true because percent moves from -1
                        // to 40; later chunks flag only a new percent.
                        long shown = progress * 100 / max;
                        boolean isChange = shown != percent;
                        percent = shown;
                        // Copied into effectively final locals for the lambda. The int casts wrap
                        // for sizes above Integer.MAX_VALUE.
                        int done = (int) progress;
                        // One post per chunk, so the main thread can get several calls with the
                        // same percent and isChange false.
                        mainHandler.post(() -> callback.onProgress(done, (int) max, isChange));
                    }
                } catch (IOException e) {
                    // Routes HTTP codes and I/O errors through the same main-thread error path,
                    // and skips the package check.
                    onFailure(call, e);
                    return;
                }
                // The answer and the file come over plain HTTP: install only this app's own package,
                // which the installer accepts only when signed with the installed app's key.
                PackageInfo info = context.getPackageManager().getPackageArchiveInfo(file.getPath(), 0);
                // getPackageArchiveInfo gives null for a file it cannot read as a package, such as
                // plain zero bytes.
                if (info == null || !context.getPackageName().equals(info.packageName)) {
                    onFailure(call, new IOException("Not a package of " + context.getPackageName()));
                    return;
                }
                // Runs only once the file is complete and checked. FLAG_ACTIVITY_NEW_TASK is
                // needed because context need not be an Activity.
                mainHandler.post(() -> {
                    callback.onDownloading(false);
                    callback.onFinish(file);
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(install);
                });
            }
        });
    }
}
