/*
 * Backs a fragment with a share row and an update row. Tapping update checks a JSON endpoint on a
 * worker thread and compares its version with the installed version code; a newer one opens a
 * dialog that can download the APK to external storage and hand it to the installer. Each
 * background thread reports back to the main thread through three Handlers: one for download
 * progress, completion and failure, one for the "already latest" toast, and one that builds the
 * update dialog. The check has to come first, because it fills apkdownurl, updateTitle and
 * updateMessage, which the dialog and loadFile read. process() separately fetches the share image
 * into the image cache.
 */
package com.solvetix.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvetix.TQZX.A76985a89.R;
import com.solvetix.TQZX.A76985a89.VersionService;
import com.solvetix.Utils.AUtils;
import com.solvetix.Utils.ImageUtils;
import com.solvetix.Utils.Internetutils;
import com.solvetix.Utils.ShareUtils;

import cpm.tianqi.base.BaseFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class mineFragment extends BaseFragment {
    private RelativeLayout ownshare;//分享
    private RelativeLayout ownupdate;//升级

    /**
     * currentV is set from the installed package in update() and newV from the server; the dialog
     * appears only when newV > currentV.
     */
    private int currentV = 0;
    private int newV = 0;
    private String updateurl = "http://api.appserver.example/search/game/upgradegame.php";
    /**
     * Filled from the server's apkurl field in update(), so it stays empty until a check has found
     * a version.
     */
    private String apkdownurl = "";  //APK下载路径
    private String positurl = "";
    private String updateTitle = "太子驾到";
    private String updateMessage = "皇阿玛，儿臣的软件更新了，您快来看嘛";
    private String newVContent = "";
    private String shareurl = "http://www.baidu.com/img/bdlogo.png";
    /**
     * Local cache path of the share image, set by the process() callback; it stays empty until
     * that fetch completes.
     */
    private String shareimageurl = "";

    /**
     * Written by the update() worker thread and read by updateDialogHandler on the main thread;
     * the message is sent only after it is assigned.
     */
    private JSONObject jo_v;
    private String status;  //判断请求服务器是否正常
    private TextView tv;
    private ProgressBar pb; //进度条
    /**
     * Static, so the last reported percentage is shared by every instance of this fragment.
     */
    public static int loading_process = 0;

    /**
     * Handles download messages on the thread that created the fragment, so it may touch views and
     * start activities: what 1 carries a percentage in arg1, 2 means the file is complete, -1
     * means failure.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 1:
                        // pb and tv exist only after startDownload() inflated its dialog layout,
                        // which happens before the download thread starts.
                        pb.setProgress(msg.arg1);
                        loading_process = msg.arg1;
                        tv.setText("已为您加载了：" + loading_process + "%");
                        break;
                    case 2:
                        // 只安装本应用的安装包（同一应用的更新由系统校验签名），否则按下载失败处理
                        PackageInfo apk = getActivity().getPackageManager().getPackageArchiveInfo(
                                new File(Environment.getExternalStorageDirectory(), "FreeGame.apk").getPath(), 0);
                        if (apk == null || !getActivity().getPackageName().equals(apk.packageName)) {
                            // sendMsg queues a new -1 message rather than recursing, so the
                            // failure toast shows on a later pass of the loop.
                            sendMsg(-1, 0);
                            break;
                        }
                        /**
                         * 创建Intent对象，action为ACTION_VIEW，herf为sdcard上文件路径
                         */
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "FreeGame.apk")), "application/vnd.android.package-archive");
                        startActivity(intent);
                        break;
                    case -1:
                        // sendMsg never attaches a bundle, so failures from this class always show
                        // this default text.
                        String error = msg.getData().getString("error", "下载失败，请稍后重试");
                        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                        break;
                }
            }
            super.handleMessage(msg);
        }

    };

    /**
     * Assigns pb and tv from the inflated layout before the download thread starts, so progress
     * messages always find them.
     */
    public void startDownload() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_loadapk, null);

        pb = (ProgressBar) layout.findViewById(R.id.down_pb);
        tv = (TextView) layout.findViewById(R.id.tv);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(layout);
        builder.setTitle("下载进度");
        // Starts VersionService and closes the dialog; the loadFile thread started below keeps
        // running either way.
        builder.setNegativeButton("后台下载", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent i = new Intent(getActivity(), VersionService.class);
                getActivity().startService(i);
                dialog.dismiss();
            }
        });
        builder.show();

        new Thread() { // 执行加载文件操作
            public void run() {
                loadFile(apkdownurl);
            }
        }.start();
    }

    /**
     * Turns flag into msg.what and arg1 into the percentage (or 0) and posts it to handler,
     * keeping UI work on the main thread.
     */
    private void sendMsg(int flag, int arg1) {
        Message msg = new Message();
        msg.what = flag;
        msg.arg1 = arg1;
        handler.sendMessage(msg);
    }

    @Override
    protected void initView(View view) {
        ownshare = (RelativeLayout) view.findViewById(R.id.ownshare);
        ownupdate = (RelativeLayout) view.findViewById(R.id.ownupdate);
    }

    /**
     * Blocking download that streams the GET body into FreeGame.apk in 1 KB chunks, posts progress
     * after each chunk, then 2 on completion or -1 on any exception; it must run off the main
     * thread.
     */
    public void loadFile(String url) {
        InputStream inputStream = null;
        OutputStream os = null;

        HttpClient client = new DefaultHttpClient();
        HttpGet get = new HttpGet(url);

        HttpResponse response;
        try {
            response = client.execute(get);
            HttpEntity entity = response.getEntity();
            // Kept as a float so the percentage is computed in floating point: 2,560 of 10,240
            // bytes gives 2560 * 100 / 10240 = 25.
            float length = entity.getContentLength();
            inputStream = entity.getContent();
            if (inputStream != null) {
                File file = new File(Environment.getExternalStorageDirectory(),
                        "FreeGame.apk");
                os = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int ch = 0;
                float count = 0;
                while ((ch = inputStream.read(buffer)) != -1) {
                    os.write(buffer, 0, ch);
                    count += ch;
                    // Each read returns at most 1,024 bytes, so a 10 MB file queues at least
                    // 10,240 progress messages.
                    sendMsg(1, (int) (count * 100 / length));
                }
            }
            os.flush();
            if (os != null)
                os.close();
            // Sent only after the stream is flushed and closed, so the package check in case 2
            // reads a complete file.
            sendMsg(2, 0);   //下载完成
        } catch (Exception e) { // 下载出现异常时通知界面
            sendMsg(-1, 0);
        } finally { // 释放文件和连接
            try {
                if (os != null)
                    os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Shutting down the connection manager releases the connection on both success and
            // failure.
            client.getConnectionManager().shutdown();
        }
    }

    @Override
    protected View loadView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_mine,null);
    }

    @Override
    protected void process() {
        Log.i("moreten","准备下载");
        AUtils.getAsync(1, shareurl, new AUtils.Callback() {
            @Override
            public boolean isCancelled(String id) {
                // Never reports cancellation, so the response callback always runs once data
                // arrives.
                return false;
            }

            @Override
            public void response(String id, byte[] data) {
                ImageUtils.saveImg(id, data);
                Log.i("moreten", ImageUtils.CACHE_DIR + "/" + ImageUtils.getName(id));
                shareimageurl = ImageUtils.CACHE_DIR + "/" + ImageUtils.getName(id);
            }
        });

    }

    /**
     * Shared by three outcomes of update(): status "error", a JSON parse failure, and a null or
     * status-less response; all show the same toast.
     */
    Handler handlerToast = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            Toast.makeText(getActivity(),"报告老板，当前已经是最新版本了!",Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void setAllClick() {
        ownshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // positurl is appended directly after the fixed share text.
                ShareUtils.IntentShare(getActivity(), "喜大普奔", "汇聚热文、段子、两性和游戏 \n每天都有微惊喜！" + positurl);
            }
        });
        ownupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.i("moreten","检测更新");

                update();
            }
        });
    }

    /**
     * Runs on the main thread once update() has found newV > currentV, with updateTitle and
     * updateMessage already taken from the server.
     */
    private Handler updateDialogHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(jo_v.has("content")) {
                try {
                    JSONArray ja_v = jo_v.getJSONArray("content");
                    for (int i = 0; i < ja_v.length(); i++) {
                        JSONObject jo = ja_v.getJSONObject(i);
                        // Numbers each entry from 1: two entries "a" and "b" append "1.a\n2.b\n"
                        // to whatever newVContent already holds.
                        newVContent = newVContent + (i + 1) +"."+ jo.getString("text") + "\n";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            Log.i("moreten","Dialog准备出来了~~");

            AlertDialog ad = new AlertDialog.Builder(getActivity()).setTitle(updateTitle).setMessage(updateMessage)
                    .setPositiveButton("老子没空", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Toast.makeText(getActivity(),"爸爸去哪儿？",Toast.LENGTH_LONG).show();
                            dialog.dismiss();

                        }
                    })
                    .setNeutralButton("我是恁娘", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Toast.makeText(getActivity(), "母后，爸爸去哪儿了？" ,Toast.LENGTH_LONG).show();
                        }
                    })
                    .setNegativeButton("为父来了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only this button starts the download; AlertDialog buttons dismiss
                            // the dialog after their click handlers in any case.
                            startDownload();
                            dialog.dismiss();
                        }
                    }).create();
            // Touches outside the dialog do not close it.
            ad.setCanceledOnTouchOutside(false);

            ad.show();
        }
    };

    /**
     * Reads the installed version code on the main thread, then fetches and parses the server JSON
     * on a new thread; results reach the UI only through handlerToast or updateDialogHandler.
     */
    public void update() {
        if (Internetutils.isConnect(getActivity())) {
            currentV = AUtils.getVerCode(getActivity(), "com.solvetix.TQZX.A76985a89");
            new Thread() {
                @Override
                public void run() {
                    Log.i("moreten","开始判断版本信息");
                    jo_v = AUtils.getJsonObject(updateurl);
                    if (jo_v != null && jo_v.has("status")) {
                        try {
                            status = jo_v.getString("status");
                            // Only the exact value "error" means no update; any other status goes
                            // on to read the version fields.
                            if ("error".equals(status)) {
                                Log.i("moreten","暂时没有发现新版本");
                                handlerToast.sendEmptyMessage(0);
                            } else {
                                Log.i("moreten","发现新版本");
                                if (jo_v != null && jo_v.has("version")) {
                                    // getInt and getString throw JSONException for a missing key,
                                    // which the catch turns into the toast; fields assigned before
                                    // the throw keep their new values.
                                    newV = jo_v.getInt("version");
                                    apkdownurl = jo_v.getString("apkurl");
                                    updateTitle = jo_v.getString("title");
                                    updateMessage = jo_v.getString("description");
                                    // An equal or lower server version sends no message, so
                                    // nothing is shown in that case.
                                    if (newV > currentV) {
                                        Log.i("moreten","开始发送handler~~");
                                        Message msg = updateDialogHandler.obtainMessage();
                                        updateDialogHandler.sendMessage(msg);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            handlerToast.sendEmptyMessage(0);
                        }
                    } else {
                        handlerToast.sendEmptyMessage(0);
                    }
                }

            }.start();

        } else {
            Toast.makeText(getActivity(), "没联网就想更新，你是在逗我吗~", Toast.LENGTH_SHORT).show();
        }
    }
}
