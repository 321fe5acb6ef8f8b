/*
 * Holds the download URL that AppUpdater requests; null until set.
 */
package com.dravevel.android.emergentpro.versonupdate;

public class UpdateConfig {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
