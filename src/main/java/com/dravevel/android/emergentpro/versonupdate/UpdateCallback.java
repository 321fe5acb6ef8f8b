/*
 * Listener for an update download: start, busy state, byte progress, finished file or error.
 */
package com.dravevel.android.emergentpro.versonupdate;

import java.io.File;

public interface UpdateCallback {

    void onStart(String url);

    void onDownloading(boolean isDownloading);

    void onProgress(int progress, int max, boolean isChange);

    void onFinish(File file);

    void onError(Exception e);

    void onCancel();
}
