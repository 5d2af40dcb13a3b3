/*
 * Fills a recommendation grid from comma-separated constants in Constan and opens CategoryActivity
 * for the tapped tile, passing its id and URL-decoded name. The grid's adapter and initGJdata
 * share one list, so beans appended here appear in the grid. httpsUtils can also append beans
 * parsed from a JSON response to that list.
 */
package com.solvetix.fragments;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.solvetix.TQZX.A76985a89.CategoryActivity;
import com.solvetix.TQZX.A76985a89.R;
import com.solvetix.Utils.MyPrgView;
import com.solvetix.Utils.ParseJsonUtils;
import com.solvetix.adapters.RecommendAdapter;
import com.solvetix.bean.RecommendBean;
import com.solvetix.finstatic.Constan;
import com.solvetix.layouts.GridViewWithHeaderAndFooter;

import cpm.tianqi.base.BaseFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class recommendFragment extends BaseFragment {

    private GridViewWithHeaderAndFooter rec_gridview;
    private RecommendAdapter adapter;

    private BitmapUtils mBitmapUtils;
    private RecommendBean recom;
    /**
     * list is the adapter's backing list; listNow holds one response's parsed beans until they are
     * appended.
     */
    private List<RecommendBean> list = new ArrayList<>();
    private List<RecommendBean> listNow = new ArrayList<>();
    HttpUtils httpRequest = new HttpUtils();
    private String resultJson = "";
    private MyPrgView dialog;
    private String type = "";
    private String title = "";
    /**
     * True until the first successful response cancels the progress dialog; later responses leave
     * the dialog alone.
     */
    private boolean TFdialog = true;


    //国际
    private String[] dataIDs;
    private String[] dataIDpics;
    private String[] dataNAMEs;

    private String GJIDnum = Constan.GJIDNUM;
    private String GJNAMEnum = "";
    private String GJIDpic = Constan.GJIDPIC;

    /**
     * Asynchronous GET; on success the parsed beans are appended to list and the adapter
     * refreshed, while failures are only logged.
     */
    private void httpsUtils(String uri) {

        httpRequest.send(HttpRequest.HttpMethod.GET, uri, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Log.e("moreten", msg);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                resultJson = responseInfo.result;
                listNow = ParseJsonUtils.parseJsonArrayR(resultJson);
                list.addAll(listNow);
                adapter.notifyDataSetChanged();
                if (TFdialog) {
                    dialog.cancel();
                    TFdialog = false;
                }
                // addAll copied the bean references into list, so clearing listNow leaves the
                // grid's data intact.
                listNow.clear();

            }

        });
    }

    /**
     * Splits the id, picture and name constants at commas and builds one bean per id, matching the
     * arrays by index, so the picture and name lists need at least as many entries as the id list.
     */
    private void initGJdata() {

        dataIDs = GJIDnum.split(",");
        dataIDpics = GJIDpic.split(",");
        GJNAMEnum = Constan.GJIDNAME;

        for (int index = 0; index < dataIDpics.length; index++) {
            // substring(1) drops each path's first character before prefixing the static host, so
            // "./a.png" becomes the host followed by "/a.png".
            dataIDpics[index] = "http://static.appserver.example" + dataIDpics[index].substring(1);
            Log.i("moreten", "&&&&&&&&" + dataIDpics[index]);
        }

        dataNAMEs = GJNAMEnum.split(",");
        for (int i = 0; i < dataIDs.length; i++) {
            recom = new RecommendBean();
            recom.setI(dataIDs[i]);
            recom.setK(dataNAMEs[i]);
            recom.setJ(dataIDpics[i]);

            list.add(recom);
        }
    }

    @Override
    protected void initView(View view) {

        rec_gridview = (GridViewWithHeaderAndFooter) view.findViewById(R.id.rec_gridview);


        mBitmapUtils = new BitmapUtils(getActivity());
        adapter = new RecommendAdapter(getActivity(), list, mBitmapUtils);
        rec_gridview.setAdapter(adapter);


    }

    @Override
    protected View loadView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_recommend,null);
    }

    @Override
    protected void process() {
        initGJdata();
    }

    @Override
    protected void setAllClick() {
        rec_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list directly to pick the tapped bean.
                type = list.get(position).getI();

                try {
                    title = list.get(position).getK();
                    // Decodes the name as UTF-8, so "a%20b" becomes "a b"; if decoding throws,
                    // title keeps the raw name set on the line above.
                    title = URLDecoder.decode(list.get(position).getK(), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(getActivity(), CategoryActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("title", title);

                getActivity().startActivity(intent);

            }
        });
    }
}
