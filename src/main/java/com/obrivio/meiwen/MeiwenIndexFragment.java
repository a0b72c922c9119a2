/*
 * Shows a grid of daily articles that fills first from a cached copy and then from a network
 * request; pull-to-refresh repeats the request. On the first resume, loadOld feeds the cache
 * through refreshPullData, and onLoad does the same with the server result before saving it under
 * the same category key. A Timer posts refreshDownload every second so the adapter can redraw
 * download progress until onDestroyView cancels it. Tapping a cell opens that article's detail
 * screen.
 */
package com.obrivio.meiwen;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tataera.base.AdMgr;
import com.tataera.base.http.HttpModuleHandleListener;
import com.tataera.base.http.ThreadHelper;
import com.tataera.ebase.basic.TataDataMan;
import com.tataera.ebase.data.TataActicle;
import com.tataera.sdk.nativeads.TataNativeAdPositioning;
import com.obrivio.meiwen.tools.NewTataCollectionDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MeiwenIndexFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

    private GridView mListView;
    private TextView desc;
    private View headerBar;
    private ImageView headerImage;
    private String menuName;
    private Long menuId;
    ListenFileIndexAdapter mAdapter;
    SwipeRefreshLayout mSwipeLayout;

    private boolean firstFlag = true;
    /**
     * Made visible when refreshPullData adds a non-empty list, and hidden once a network load
     * completes, so after a successful onLoad it ends up GONE.
     */
    View listViewBtn;

    Timer timer;
    Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.voalisten_radioindex, container, false);
        listViewBtn = view.findViewById(R.id.noListViewBtn);

        desc = (TextView) view.findViewById(R.id.desc);
        mListView = (GridView) view.findViewById(R.id.topicList);
        mAdapter = new ListenFileIndexAdapter(getActivity(), new ArrayList<TataActicle>());
        mListView.setAdapter(mAdapter);
        headerBar = view.findViewById(R.id.titleBar);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TataActicle listenFile = mAdapter.getItem(position);
                if (listenFile != null) {
                    NewTataCollectionDetailActivity.toNewTataCollectionDetailActivity(getActivity(), listenFile);
                }
            }
        });

        mSwipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_dark);

        // Refresh download progress every second on the main thread
        timer = new Timer();
        // Delay 0 and period 1000 ms queue the first refresh at once and then one each second. A
        // new Timer is made each time the view is created.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        refreshDownload();
                    }
                });
            }
        }, 0, 1000);

        return view;
    }


    /**
     * Hands the adapter an empty list and forces a redraw; the visible result depends on how the
     * adapter's addAll treats an empty list.
     */
    public void clearData() {
        mAdapter.addAll(new ArrayList<TataActicle>());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Null or empty lists are ignored and leave the button's visibility alone. A list with one or
     * more items shows the button and goes to the adapter.
     */
    public void refreshPullData(List<TataActicle> list) {
        if (list != null && list.size() >= 1) {
            listViewBtn.setVisibility(View.VISIBLE);
            mAdapter.addAll(list);
        }
    }


    private TataNativeAdPositioning.TataClientPositioning getClientPosition(){
        List<Integer> radioListPos = AdMgr.getAdMgr().getRadioListPos();
        TataNativeAdPositioning.Builder builder = TataNativeAdPositioning.newBuilder();
        for(Integer pos : radioListPos){
            builder.addFixedPosition(pos);
        }
        return builder.build();
    }

    public void refreshDownload(){
        mAdapter.refreshProgress();
    }

    private boolean isFirst = true;
    @Override
    public void onResume() {
        super.onResume();
        // isFirst limits the cache read and the request to this instance's first resume; later
        // resumes reload nothing.
        if (isFirst) {
            isFirst = false;
            loadOld();
            onLoad();
        }

    }


    private void loadOld() {
        // This key must match the one onLoad saves under, or the cache written there is never read
        // here.
        List<TataActicle> list = TataDataMan.getDataMan().loadDailyCacheByCategory("meiwen_daily_index");
        if (list != null) {
            refreshPullData(list);
            mSwipeLayout.setRefreshing(false);
        }
    }


    /**
     * Loads the daily index and caches the result in the background.
     */
    private void onLoad() {
        MeiWenDataMan.getDataMan().listMeiWenDailyIndex(new HttpModuleHandleListener() {
            @Override
            public void onFail(Object tag, String message) {
                mSwipeLayout.setRefreshing(false);
            }

            @Override
            public void onComplete(Object tag, Object data) {
                final List list = (List) data;
                refreshPullData(list);
                mSwipeLayout.setRefreshing(false);
                // This runs after refreshPullData, so the button ends up hidden even when the
                // result was non-empty.
                listViewBtn.setVisibility(View.GONE);

                // The cache write runs on a background thread so the UI thread is not held up; it
                // saves the same list just shown.
                ThreadHelper.run(new ThreadHelper.BackThreadListener() {
                    @Override
                    public void background() {
                            TataDataMan.getDataMan().saveDailyCacheByCategory("meiwen_daily_index", list);
                    }
                });
            }
        });

    }


    @Override
    public void onRefresh() {
        // A pull gesture reruns only the network load, and onFail or onComplete stops the spinner.
        onLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the per-second task, so refreshDownload is no longer posted once this view has
        // been torn down.
        if (timer != null){
            timer.cancel();
        }
    }
}
