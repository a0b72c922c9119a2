/*
 * Shows a pull-to-refresh list of listen follow-read lessons for one course code, with ads mixed
 * into the rows. onCreateView builds the content adapter, wraps it in an ad adapter that places
 * ads at configured positions, and wires item clicks and swipe-to-refresh. onLoad fetches the
 * lessons for the code; its callbacks replace the adapter rows and stop the refresh spinner. The
 * first onResume starts the first load, and each swipe starts another. The load callbacks use
 * views set in onCreateView, so a load must start after the view exists.
 */
package com.obrivio.meiwen.tools;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.obrivio.meiwen.R;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.tataera.base.AdMgr;
import com.tataera.base.UserConfig;
import com.tataera.base.http.HttpModuleHandleListener;
import com.tataera.base.http.MonitorDataMan;
import com.tataera.base.util.ReflectionUtil;
import com.tataera.ebase.data.ListenActicle;
import com.tataera.ebase.data.TataActicle;
import com.tataera.listen.ListenerBrowserActivity;
import com.tataera.readfollow.FollowRead;
import com.tataera.sdk.nativeads.NativeResponse;
import com.tataera.sdk.nativeads.TataAdAdapter;
import com.tataera.sdk.nativeads.TataNative;
import com.tataera.sdk.nativeads.TataNativeAdPositioning;
import com.tataera.sdk.nativeads.TataNativeAdRenderer;
import com.tataera.sdk.nativeads.ViewBinder;
import com.tataera.stat.a.d;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseListenLineListFragment extends Fragment implements
		SwipeRefreshLayout.OnRefreshListener {
	/**
	 * Keeps the automatic load to the first onResume of this instance; later resumes only redraw
	 * the rows.
	 */
	private boolean firstFlag = true;
	Handler handler = new Handler();

	TataAdAdapter mAdAdapter;
	CourseListenLineAdapter mAdapter;
	View listViewBtn;
	TextView desc;
	View setHeadBtn;
	SwipeRefreshLayout mSwipeLayout;

	private List<FollowRead> items = new ArrayList<FollowRead>();
	private SystemBarTintManager tintManager;

	private TataNativeAdPositioning.TataClientPositioning ttNativeAdPositioning;
	private ListView mListView;

	private String code;
	String category;

	public CourseListenLineListFragment() {
	}

	/**
	 * Stores both values in the arguments as well as the fields, so onCreateView can read them
	 * back after a rebuild.
	 */
	public CourseListenLineListFragment(String code, String category) {
		Bundle args = new Bundle();
		args.putString("code", code);
		args.putString("category", category);
		setArguments(args);
		this.code = code;
		this.category = category;
	}

	private void onLoad() {
		// Asks for follow reads of type "listen" for the current code; both callbacks stop the
		// spinner so a swipe never stays stuck refreshing.
		LazyListenDataMan.getDataMan().listFollowReads(code, "listen",
				new HttpModuleHandleListener() {

					@Override
					public void onFail(Object tag,
							String reason) {
						// On failure the rows are left as they were and only the description text
						// says the list is empty.
						desc.setText("当前列表没有内容");
						mSwipeLayout.setRefreshing(false);
					}

					@Override
					public void onComplete(Object tag,
							Object data) {
						// Unchecked cast: the listener hands back a plain Object, which this code
						// takes to be a list of follow reads.
						List<FollowRead> list = (List<FollowRead>) data;
						// This shows listViewBtn when data arrives, and it is hidden again right
						// after, so it ends up hidden on success. A load replaces the rows.
						clearData();
						refreshPullData(list);

						mSwipeLayout.setRefreshing(false);
						listViewBtn.setVisibility(View.GONE);
						mSwipeLayout.setRefreshing(false);
					}
				});

	}

	/**
	 * Notifies at once so the list, and the ad adapter wrapping it, redraw without the old rows.
	 */
	public void clearData() {
		mAdapter.clear();
		mAdapter.notifyDataSetChanged();
	}

	public void refreshPullData(List<FollowRead> list) {
		// A null list adds nothing, so after clearData a null result leaves the list empty.
		if (list != null) {
			listViewBtn.setVisibility(View.VISIBLE);

			mAdapter.addAll(list);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Android rebuilds the fragment with the no-argument constructor, so code and category
		// come back from the arguments.
		code = getArguments().getString("code");
		category = getArguments().getString("category");
		View view = inflater.inflate(
				R.layout.course_catalog_fragment, container, false);

		listViewBtn = view.findViewById(R.id.noListViewBtn);
		desc = (TextView) view.findViewById(R.id.desc);
		mListView = (ListView) view.findViewById(R.id.xListView);

		// The ad adapter wraps this content adapter; the list view is given only the ad adapter.
		mAdapter = new CourseListenLineAdapter(getActivity(), items);
		ttNativeAdPositioning = getClientPosition();
		mAdAdapter = new TataAdAdapter(getActivity(), mAdapter,
				ttNativeAdPositioning);

		// Ad rows use their own layout, with the ad's title and text bound to the title and
		// subtitle views.
		TataNativeAdRenderer adRenderer = new TataNativeAdRenderer(
				new ViewBinder.Builder(
						R.layout.tingshu_tata_menu_catalog_item_ad)
						.titleId(R.id.title).textId(R.id.subtitle).build());

		mAdAdapter.registerAdRenderer(adRenderer);

		mAdAdapter.setNativeEventListener(new TataNative.TataNativeEventListener() {

			@Override
			public void onNativeImpression(View adView, NativeResponse response) {
				// Prefixing with an empty string turns the creative id into a string for both
				// reports; the event name is built from the product, for example product X gives
				// "X-catalog-impress".
				String ad_id = "" + response.getCreativeId();
				MonitorDataMan.getDataMan().transfer(
						ad_id,
						UserConfig.product + "-" + "catalog"
								+ "-impress");
				d.a(getActivity(), UserConfig.product
						+ "-" + "catalog" + "-impress", ad_id,
						new HashMap());
			}

			@Override
			public void onNativeClick(View adView, NativeResponse response) {
				// Same reporting as for impressions, with the event name ending in "-click".
				String ad_id = "" + response.getCreativeId();

				MonitorDataMan.getDataMan().transfer(
						ad_id,
						UserConfig.product + "-" + "catalog"
								+ "-click");
				d.a(getActivity(), UserConfig.product
						+ "-" + "catalog" + "-click", ad_id, new HashMap());
			}

		});

		mListView.setAdapter(mAdAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// List positions include ad rows; map back to the content adapter
				FollowRead item = mAdapter.getItem(mAdAdapter
						.getOriginalPosition(position));

				if (item != null) {
					// Rows in the "练习" (practice) category open the practice detail screen; every
					// other category opens the plain detail screen.
					if ("练习".equalsIgnoreCase(CourseListenLineListFragment.this.category)) {
						CourseListenLinePracticeDetailActivity.open(item,
								getActivity());
					} else {
						CourseListenLineDetailActivity.open(item,
								getActivity());
					}
				}
			}
		});

		mSwipeLayout = (SwipeRefreshLayout) view
				.findViewById(R.id.swipe_container);
		mSwipeLayout.setOnRefreshListener(this);
		mSwipeLayout.setColorSchemeResources(R.color.main_color,
				android.R.color.holo_red_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_dark);
		return view;
	}

	private TataNativeAdPositioning.TataClientPositioning getClientPosition() {
		List<Integer> radioListPos = AdMgr.getAdMgr().getRadioListPos();
		TataNativeAdPositioning.Builder builder = TataNativeAdPositioning.newBuilder();
		// With an empty position list no fixed positions are added and the builder is built as is.
		if (radioListPos.size() > 0) {
			for (Integer pos : radioListPos) {
				// Place an ad at each configured list position
				builder.addFixedPosition(pos);
			}
		}
		return builder.build();
	}

	private void openTarget(TataActicle ta) {
		// Null articles and articles that are not listen articles open nothing.
		if (ta == null || !ta.isListen()) {

		} else {
			try {
				// The target map is filled into a ListenActicle, but both this path and the catch
				// path open the browser by the article id alone.
				ListenActicle la = (ListenActicle) ReflectionUtil.fillObjectByReflect(
						ListenActicle.class, (Map) ta.getTarget());

				ListenerBrowserActivity.openById(ta.getId(),
						getActivity());

			} catch (Exception e) {
				ListenerBrowserActivity.openById(ta.getId(),
						getActivity());
			}

		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (firstFlag) {
			firstFlag = false;

			onLoad();

		}
		// Runs on every resume so the rows redraw after the user comes back from a detail screen.
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onRefresh() {
		// A swipe reloads the whole list; onLoad clears the old rows once the new data arrives.
		onLoad();
	}

}
