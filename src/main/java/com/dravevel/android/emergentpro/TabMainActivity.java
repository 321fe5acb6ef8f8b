/*
 * Hosts two tab screens that a radio group switches between, and on creation asks a version server
 * whether a newer build exists. onCreate calls checkUpData, which builds a hidden update dialog,
 * reads the installed versionName and sends an asynchronous GET. onResponse shows the dialog only
 * when the reply's IsUpdate is "1", and stores DownPath in the static loadUrl. Tapping the
 * dialog's button starts AppUpdater with that URL, and its callbacks drive the progress bar or
 * dismiss the dialog. Two back presses within 2000 ms close the app, and onResume records this
 * activity as the current one.
 */
package com.dravevel.android.emergentpro;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.daqsoft.emergent.R;
import com.dravevel.android.emergentpro.common.BaseDialog;
import com.dravevel.android.emergentpro.common.Constant;
import com.dravevel.android.emergentpro.mine.MineActivity;
import com.dravevel.android.emergentpro.versonupdate.AppUpdater;
import com.dravevel.android.emergentpro.versonupdate.UpdateCallback;
import com.dravevel.android.emergentpro.versonupdate.UpdateConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;

import z.com.basic.Log;
import z.com.basic.ShowToast;
import z.com.systemutils.HelpUtils;
import z.com.systemutils.InitMainApplication;
import z.com.systemutils.PhoneUtils;

public class TabMainActivity extends TabActivity implements TabHost.OnTabChangeListener,
        RadioGroup.OnCheckedChangeListener {

    private RadioGroup rg;
    /**
     * Public and static, so it holds the host of the most recently created instance; it stays null
     * until initview assigns it.
     */
    public static TabHost tabHost;
    /**
     * Identifier string that onResume passes through HelpUtils.getSfromI to clearSocketcount and
     * stores in InitMainApplication.nowactivity.
     */
    private String AID = "com.android.daqsoft.emergentpro.TabMainActivity";
    private BaseDialog mUpdateDialog;
    /**
     * Static and empty until a response with IsUpdate "1" arrives; the download button reads
     * whatever it holds at click time.
     */
    private static String loadUrl = "";
    private ProgressBar mUpdateProgressBar;
    private TextView mTvQuery;
    /**
     * Holds the installed versionName, or stays "" if the package lookup fails; either way it is
     * sent as the VersionCode parameter.
     */
    private static String localVersion = "";
    private LinearLayout ll_prograss;
    private TextView tv_content;

    /**
     * Builds the dialog without showing it; only onResponse shows it. The views are looked up once
     * here and then shared by the download callbacks and the response handler.
     */
    private void checkUpData() {
        mUpdateDialog = new BaseDialog(this);
        mUpdateDialog.contentView(R.layout.dialog_update)
                .layoutParams(
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT))
                .gravity(Gravity.CENTER).animType(BaseDialog.AnimInType.CENTER).canceledOnTouchOutside(false);
        // These lookups must follow contentView, because the views exist only once the dialog
        // layout is set.
        mUpdateProgressBar = mUpdateDialog.findViewById(R.id.progressBar);
        mTvQuery = mUpdateDialog.findViewById(R.id.tv_query);
        tv_content = mUpdateDialog.findViewById(R.id.tv_content);
        ll_prograss = mUpdateDialog.findViewById(R.id.ll_prograss);
        // Each tap creates a new AppUpdater that downloads from loadUrl as it stands at that
        // moment.
        mUpdateDialog.findViewById(R.id.tv_query).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                UpdateConfig updateConfig = new UpdateConfig();
                updateConfig.setUrl(loadUrl);
                new AppUpdater(TabMainActivity.this, updateConfig).setUpdateCallback(
                        new UpdateCallback() {

                            // Ignores calls where isChange is false. The max is set before the
                            // progress so a value such as 500 of 1000 is not clamped against an
                            // older maximum.
                            public void onProgress(int progress, int max, boolean isChange) {
                                if (isChange) {
                                    mUpdateProgressBar.setMax(max);
                                    mUpdateProgressBar.setProgress(progress);
                                }
                            }

                            public void onFinish(File file) {
                                mUpdateDialog.dismiss();
                            }

                            public void onError(Exception e) {
                                mUpdateDialog.dismiss();
                            }

                            @Override
                            public void onStart(String url) {
                                // Resets the bar, reveals the progress row and hides the button,
                                // so the button can't be tapped again during the download.
                                mUpdateProgressBar.setProgress(0);
                                ll_prograss.setVisibility(View.VISIBLE);
                                mTvQuery.setVisibility(View.GONE);

                            }

                            @Override
                            public void onCancel() {
                                mUpdateDialog.dismiss();
                            }

                            @Override
                            public void onDownloading(boolean isDownloading) {

                            }
                        }).start();
            }
        });
        try {
            // versionName is the user-visible version string, not the integer versionCode, yet it
            // goes out under the VersionCode parameter.
            PackageInfo info = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
            localVersion = info.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Asynchronous request, so onCreate carries on and builds the tabs before any reply
        // arrives.
        OkHttpUtils
                .get()
                .url(Constant.VERSION_URL)
                .addParams("AppId", "YOUR_APP_ID")
                .addParams("Method", "AppVersion")
                .addParams("token", "YOUR_TOKEN")
                .addParams("AppType", "1")
                .addParams("VersionCode", localVersion)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                    }


                    @Override
                    public void onError(Call call, Exception e, int id) {


                    }


                    // Any parse failure or missing field lands in the empty catch, which leaves
                    // the dialog hidden.
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("-------->" + response);
                        try {
                            JSONObject obj = JSONObject.parseObject(response);
                            // For a reply such as
                            // {"IsUpdate":"1","DownPath":"p","AppUpdateInfo":"notes"}, loadUrl
                            // becomes "p", the notes fill tv_content and the dialog opens; "0" or
                            // any other value does nothing.
                            if (obj.getString("IsUpdate").equals("1")) {
                                loadUrl = obj.getString("DownPath");
                                tv_content.setText(obj.getString("AppUpdateInfo"));
                                mUpdateDialog.show();
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabmain);
        PhoneUtils.InitApplication(R.drawable.logo, R.drawable.logo, -10041755,
                R.layout.tip_no_data);
        // Runs before the tabs are set up; the dialog it prepares is shown later, only if the
        // server reports an update.
        checkUpData();
        getTabHost().setOnTabChangedListener(this);
        initview();
        // Registers this activity in the shared activity list and as the running context used by
        // the utility library.
        InitMainApplication.allACTIVITY.add(this);
        InitMainApplication.RUNNINGContext = TabMainActivity.this;
    }

    /**
     * 双击返回退出
     */
    long exitTime = 0;

    /**
     * Intercepts only the release of BACK and returns true, so the default back handling never
     * runs. Example: a press at 10000 ms shows the toast and sets exitTime to 10000. A press at
     * 11500 (gap 1500) calls closeApp. A press at 13000 instead (gap 3000) shows the toast again.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean retval = true;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                ShowToast.showText("再按一次退出!");
                exitTime = System.currentTimeMillis();
            } else {
                PhoneUtils.closeApp();
            }
            retval = true;
        } else {
            // Every other key, including the BACK press-down, goes to the normal dispatch.
            retval = super.dispatchKeyEvent(event);
        }
        return retval;

    }

    private void initview() {

        rg = this.findViewById(R.id.rg_mainf_menu);

        rg.setOnCheckedChangeListener(this);

        tabHost = getTabHost();

        // These instances are only used for their class; settingTab builds an Intent from getClass
        // and never uses the objects themselves.
        MainActivity mainActivity = new MainActivity();

        MineActivity mineActivity = new MineActivity();

        // The order of adding sets the tab indices: TAB01 is 0 and TAB02 is 1, which
        // onCheckedChanged relies on.
        settingTab(this, tabHost, mainActivity, "TAB01");
        settingTab(this, tabHost, mineActivity, "TAB02");

    }

    private void settingTab(Context context, TabHost host, Activity activity, String name) {

        Intent intent = new Intent(context, activity.getClass());
        // The tab id doubles as the indicator label, and the tab's content is the activity started
        // by the intent.
        TabHost.TabSpec spec = host.newTabSpec(name).setIndicator(name).setContent(intent);
        host.addTab(spec);

    }

    @Override
    public void onTabChanged(String tabId) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Maps each radio button to the tab index given by the add order in initview; any other id
        // leaves the current tab unchanged.
        switch (checkedId) {
            case R.id.rb_mainf_menu_index:
                tabHost.setCurrentTab(0);
                break;

            case R.id.rb_mainf_menu_mine:
                tabHost.setCurrentTab(1);
                break;

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes tracking under AID each time this activity returns to the foreground.
        PhoneUtils.clearSocketcount(HelpUtils.getSfromI(AID));
        InitMainApplication.nowactivity = AID;
    }

}
