package com.solvetix.TQZX.A76985a89;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.prirara.sdk.SDKScreen;
import com.solvetix.Utils.Constant;
import com.solvetix.Utils.MoblieEvent;
import com.solvetix.Utils.PostUtil;
import com.solvetix.finstatic.Constan;
import com.solvetix.fragments.classificationFragment;
import com.solvetix.fragments.mineFragment;
import com.solvetix.fragments.recommendFragment;

import cpm.tianqi.base.BaseActivity;
import cpm.tianqi.base.BaseFragment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {

    private List<Fragment> fragments;
    private ViewPager viewpager_main;
    private RadioGroup rg_main;
    private FragmentPagerAdapter adapter;
    private BaseFragment fragment1;
    private BaseFragment fragment2;
    private BaseFragment fragment3;
    private RadioButton rb1;
    private RadioButton rb2;
    private RadioButton rb3;
    private TextView tv_title;

    String statisticsUrl = "http://api.example/index.php?s=/Api/User";
    private String imei = "";
    String urlStr = "http://203.0.113.10/public/awards/infoapkwallconfig.json";
    private SharedPreferences mySharedPreferences;
    private boolean isfirst;
    private TelephonyManager mTelephonyMgr;
    boolean isopen;

    private void check_activated() {
        new Thread() {

            private String config ="";
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    URL url = new URL(urlStr);
                    connection = (HttpURLConnection) url
                            .openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(connection.getInputStream()));
                    StringBuffer buffer = new StringBuffer();
                    String next = null;
                    while ((next = reader.readLine()) != null) {
                        buffer.append(next);
                    }
                    String result = buffer.toString();
                    JSONObject jsonObject = new JSONObject(result);
                    if(jsonObject.has("config")){
                        config = jsonObject.optString("config");
                    }
                    if ("1".equals(config)) {
                        showOfferWallIfFirst();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    if (connection != null) {
                        connection.disconnect(); // 释放连接
                    }
                }
            }
        }.start();

    }


    @Override
    @SuppressLint("InlinedApi")
    @TargetApi(19)
    public void initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);


        Display display = getWindowManager().getDefaultDisplay();
        Constant.WandH = display.getWidth()
                + "*" + display.getHeight();

        mTelephonyMgr = (TelephonyManager)
                getSystemService(Context.TELEPHONY_SERVICE);
        imei = mTelephonyMgr.getDeviceId();

        SharedPreferences spc = this.getSharedPreferences("test", MODE_PRIVATE);
        isfirst = spc.getBoolean("isfirst", true);
    }

    public void widthAndHeight() {
        Display display = getWindowManager().getDefaultDisplay();

        String wideandhigh = display.getWidth()
                + "*" + display.getHeight();
        Constant.WandH = wideandhigh;
        Log.i("moreten", wideandhigh);
    }


    @Override
    public void loadView() {
        viewpager_main = (ViewPager) findViewById(R.id.main_vp);
        viewpager_main.setOffscreenPageLimit(2);

        rg_main = (RadioGroup) findViewById(R.id.rg_choose);
        rb1 = (RadioButton) findViewById(R.id.rb1_choose);
        rb2 = (RadioButton) findViewById(R.id.rb2_choose);
        rb3 = (RadioButton) findViewById(R.id.rb3_choose);

        tv_title = (TextView) findViewById(R.id.tv_title);

        initFragments();

        adapter = new Viewpager(getSupportFragmentManager());
        viewpager_main.setAdapter(adapter);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return MoblieEvent.keyCodeBack(keyCode, event, this, "再按一次退出");
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void process() {

        widthAndHeight();

        WifiManager wifiManager = (WifiManager)this.getSystemService(Context.WIFI_SERVICE);
        if(!wifiManager.isWifiEnabled()) {
            try {
                interfaces:
                for(Enumeration en = NetworkInterface.getNetworkInterfaces();en.hasMoreElements();)
                {
                    NetworkInterface networkInterface = (NetworkInterface) en.nextElement();
                    for(Enumeration enumIpAddr = networkInterface.getInetAddresses();enumIpAddr.hasMoreElements();)
                    {
                        InetAddress inetAddress = (InetAddress) enumIpAddr.nextElement();
                        if(!inetAddress.isLoopbackAddress())
                        {
                            Constant.IP = inetAddress.getHostAddress();
                            break interfaces;
                        }
                    }
                }
            }
            catch(SocketException ex){
            }
        }else{
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ipAddress = wifiInfo.getIpAddress();
            String ip = intToIp(ipAddress);
            Log.i("moreten", ip);
            Constant.IP = ip;
        }
        if("1".equals(PostUtil.getStatus())){
            Constant.status = "1";
        }else{
            Constant.status = "3";
        }

        Log.i("moreten", "向服务器发送数据");
        PostUtil.postRequst(getApplicationContext());
        Log.i("moreten", "向服务器发送数据执行完毕");

        check_activated();
    }



    private void initFragments() {
        fragments = new ArrayList<Fragment>();

        fragment1 = new classificationFragment();
        fragment2 = new recommendFragment();
        fragment3 = new mineFragment();

        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
    }

    @Override
    public void setAllClick() {

        viewpager_main.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        rb1.setChecked(true);
                        tv_title.setText(R.string.main_title1);
                        break;
                    case 1:
                        rb2.setChecked(true);
                        tv_title.setText(R.string.main_title1);
                        break;
                    case 2:
                        tv_title.setText(R.string.main_title2);
                        rb3.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        rg_main.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb1_choose:
                        viewpager_main.setCurrentItem(0);
                        break;
                    case R.id.rb2_choose:
                        viewpager_main.setCurrentItem(1);
                        break;
                    case R.id.rb3_choose:
                        viewpager_main.setCurrentItem(2);
                        break;
                }
            }
        });

        tv_title.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, DetailPageActivity.class);
                intent.putExtra("id", "");
                MainActivity.this.startActivity(intent);
                MainActivity.this.overridePendingTransition(R.anim.ap2, R.anim.ap1);
            }
        });

    }

    public class Viewpager extends FragmentPagerAdapter {
        public Viewpager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    private String intToIp(int i) {
        return (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);
    }

    public void showOfferWallIfFirst() {
            /*
			 * 向服务器发送请求
			 */
        if (isfirst) {
            new Thread() {
                @Override
                public void run() {
                    PostUtil.getStatus();
                    SDKScreen.regOffer(getApplicationContext(),
                            "快来选择你喜欢的软件以进入阅读页吧", imei,
                            "com.solvetix.TQZX.A76985a89", Constan.marketid, new SDKScreen.OfferCallBack() {
                                @Override
                                public void execute() {
                                    mySharedPreferences = MainActivity.this.getSharedPreferences("test", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = mySharedPreferences.edit();
                                    editor.putBoolean("isfirst", false);
                                    editor.commit();
                                }
                            }, new SDKScreen.ShowCallBack() {
                                @Override
                                public void execute() {
                                    Log.i("moreten", "2*/*/*/*/*/*/*/*/*");
                                }
                            });
                }

            }.start();


        }

    }


}
