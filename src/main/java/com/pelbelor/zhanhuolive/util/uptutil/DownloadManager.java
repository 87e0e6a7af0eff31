/*
 * Checks the server for a newer app version and drives the upgrade flow. checkDownload queries the
 * version API and posts a CHECK_ code to handler. On success the handler shows the upgrade dialog;
 * otherwise it broadcasts the package-name-prefixed UPDATECANCEL action. Accepting the dialog
 * downloads the APK to Const.saveFileName and reports to a DownloadInstall, while declining a
 * forced update kills the process. The version callback writes apkinfo, and the handler and dialog
 * read it later.
 */
package com.pelbelor.zhanhuolive.util.uptutil;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.VersionBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.common.Conmmon;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;
import com.pelbelor.zhanhuolive.util.SystemUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 升级下载逻辑类
 **/
public class DownloadManager {
    private Context mContext;
    /**
     * Values of Message.what that checkDownload and its callbacks send and handler dispatches on.
     */
    static final int CHECK_FAIL =0;//// 执行检查失败
    static final int CHECK_SUCCESS=1;//// 检查需要更新
    static final int CHECK_NOUPGRADE =2;//// 检查不需要更新
    static final int CHECK_NETFAIL=3;//// 检测网络失败

    private AlertDialog noticeDialog;
    private ApkInfo apkinfo;

    private boolean isAccord; //是否是手动检查（按钮点击检查到最新版本需要有提示）
    /**
     * A new one is created each time the dialog is accepted, and it receives that download's
     * prepare, progress and completion calls.
     */
    private DownloadInstall downCallback;
    /**
     * Installed version name and code are read once in the constructor; checkApkVercode compares
     * against verCode.
     */
    private String verName;
	private int verCode;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");


    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the thread creating
     * this DownloadManager, and dialogs, toasts and broadcasts run there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CHECK_SUCCESS: {
                    showNoticeDialog();
                }
                break;
                case CHECK_NOUPGRADE: {
                    // The toast appears only for manual checks; the cancel broadcast is sent for
                    // automatic checks too.
                    if(isAccord) {
                        Toast.makeText(mContext, "当前版本为最新版本",Toast.LENGTH_SHORT).show();
                    }
                    Intent intent21 = new Intent(mContext.getPackageName()+".UPDATECANCEL");
                    mContext.sendBroadcast(intent21);
                }
                break;
                case CHECK_NETFAIL:{
                	 Toast.makeText(mContext, "网络连接不正常",Toast.LENGTH_SHORT).show();
                	 Intent intent2 = new Intent(mContext.getPackageName()+".UPDATECANCEL");
                	 mContext.sendBroadcast(intent2);
                }
                break;
                case CHECK_FAIL: {
               	 Intent intent = new Intent(mContext.getPackageName()+".UPDATECANCEL");
            	 mContext.sendBroadcast(intent);
                }
                break;

            }
        }
    };

    /**
     * 构造函数
     * @param context
     * @param isAccord 是否是手动检查更新至最新版本
     */
    public DownloadManager(Context context,boolean isAccord) {
        mContext = context;
        this.isAccord=isAccord;
        verName=SystemUtil.getCurrentVersionName(mContext);
        verCode=SystemUtil.getCurrentVersionCode(context);
    }

    /**
     * 检查是否有新版本
     */
    public void checkDownload() {
        // With no connection, no request is made and CHECK_NETFAIL is queued at once.
        if (!IntentUtil.isConnect(mContext)) {
            handler.sendEmptyMessage(CHECK_NETFAIL);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("version", SystemUtil.getCurrentVersionName(mContext));
            map.put("appcode", "App");
            // The request carries the installed version name and a fixed appcode; the two
            // consumers below handle the result and the error.
            RetrofitClient.getInstance().getApi().getVersion(Parameter.initParameter(map, "getVersion", 0))
                    .compose(RxScheduler.<MainBean<VersionBean>>Flo_io_main())
                    .subscribe(new Consumer<MainBean<VersionBean>>() {
                        @Override
                        public void accept(MainBean<VersionBean> VersionBeanMainBean) throws Exception {
                            VersionBean bean = VersionBeanMainBean.getData();
                            if (bean!=null){
                                // The server version string is parsed as a double; in RxJava 2 an
                                // exception thrown inside this consumer cancels the stream and
                                // goes to the error consumer, giving CHECK_FAIL.
                                double versionCode = Double.valueOf(bean.getVersion());
                                String downurl = bean.getDownurl();
                                String desc = bean.getContent();
                                String verName = bean.getVername();
                                apkinfo = new ApkInfo(downurl,versionCode,null,0,null,desc,versionCode,verName,false);
                                // A strictly newer server version leads to the dialog; an equal or
                                // older one, like null data, counts as no upgrade.
                                if (apkinfo!=null&&checkApkVercode()) {
                                    handler.sendEmptyMessage(CHECK_SUCCESS);
                                }else {
                                    handler.sendEmptyMessage(CHECK_NOUPGRADE);
                                }
                            } else {
                                handler.sendEmptyMessage(CHECK_NOUPGRADE);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            handler.sendEmptyMessage(CHECK_FAIL);
                        }
                    });
        }

    }





    /**
     * 该函数主要内容是下载对应的文件
     */
    private void showNoticeDialog() {
        StringBuffer sb = new StringBuffer();
        // The dialog body is the new version name on its own line, followed by the release notes.
        sb.append("最新版本号： "+apkinfo.getVersionName()+"\n")
                .append(apkinfo.getApkLog());
        DownloadInfoDialog dialog = new DownloadInfoDialog(mContext, R.style.InfoDialog,"检测到新版本", sb.toString(), "立即更新", "不，谢谢",
                new DownloadInfoDialog.DownloadInfoDialogResult() {
                    @Override
                    public void uploadResult() {
                        // onDownloadPreare is called on the fresh DownloadInstall before the
                        // download starts.
                        downCallback=new DownloadInstall(mContext, Const.saveFileName,apkinfo.getApkVersion(),apkinfo.getApkCode(),apkinfo.isFourceUpdate());
                        DownloadUtils downloadUtils = new DownloadUtils(Conmmon.BASEURL);
                        downCallback.onDownloadPreare();
                        final File file = new File(Const.saveFileName);
                        downloadUtils.download(apkinfo.getDownloadUrl(), new FileDownLoadSubscriber(file) {
                            @Override
                            public void onSuccess(File downloadedFile) {
                                downCallback.onCompleted(true,"下载完成");
                            }

                            @Override
                            public void onFail(String errorInfo) {
                                // A failure reports a failed completion first, then calls
                                // onCancel.
                                downCallback.onCompleted(false,"下载失败，请检查网络");
                                downCallback.onCancel();
                            }

                            @Override
                            public void onProgress(long currentLength, long totalLength) {
                                // Multiplies currentLength over totalLength as floats by 100 and
                                // truncates, so 512 of 2048 bytes gives 0.25 × 100 = 25. A
                                // totalLength of 0 yields NaN or Infinity, which the int cast
                                // turns into 0 or Integer.MAX_VALUE.
                                int progress = (int) ((Float.parseFloat("" + currentLength) / Float.parseFloat("" + totalLength)) * 100);
                                downCallback.onChangeProgress(progress);
                                Log.i("onProgress", "onProgress: "+currentLength+"--"+totalLength+"****"+progress);
                            }
                        });
                    }

                    @Override
                    public void cancelResult() {
                        // Declining a forced update kills this process, followed by System.exit;
                        // otherwise only the cancel broadcast is sent.
                        if (apkinfo.isFourceUpdate()) {
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(0);
                        }else {
                            Intent intent = new Intent(mContext.getPackageName()+".UPDATECANCEL");
                            mContext.sendBroadcast(intent);
                        }
                    }
                });
        dialog.show();
    }


    /**
     * 检查最新版本
     * @return 是否有新版本
     */
    private boolean checkApkVercode() {
        // True only when the server version is strictly greater than the installed code: server 12
        // against installed 11 gives true, 11 against 11 gives false.
        double currentverCode =Double.valueOf(verCode);
        return apkinfo.getApkVersion()>currentverCode;
    }

    /**
     * 检查是否是强制更新版本
     * @return 是否是强制更新版本
     */
    private boolean checkForceApkVercode() {
        double currentverCode =Double.valueOf(verName);
        return apkinfo.getMinVersion()>currentverCode;
    }

}
