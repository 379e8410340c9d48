/*
 * Shows a paged list with pull-to-refresh and load-more, seeded from the first page passed to
 * init. init copies the page index and count, sets the list's last-page flag, and attaches an
 * adapter only when that first page has rows. A refresh resets the page to 1 and a load-more
 * advances it by one. Both start the shared refreshTask on a new thread and post a
 * RefreshDelayTask two seconds later. updateRefreshTime ends both indicators and stamps the
 * current time. The static methods give code outside the class read and write access to the
 * private state.
 */
package welvavan.com.client3499656.view;

import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;
import welvavan.com.client3499656.component.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.ActionItem;
import unnamed.ActivityHelper;
import unnamed.ListAdapter2;
import unnamed.ListModel;
import unnamed.PagedItemListInfo;
import unnamed.RefreshDelayTask;
import unnamed.RefreshLoadListener;
import unnamed.RefreshTask;
import unnamed.UpdateTimeTask;

public class MListView extends LinearLayout implements RefreshLoadListener 
{
	private PagedItemListInfo listData;
	private ActionItem item;
	private ListModel dataSource;


	private XListView listView;
	private ListAdapter2 adapter;
	/**
	 * Starts empty and is replaced by listData.items in init, so the list may be shared with the
	 * caller's PagedItemListInfo.
	 */
	private List items = new ArrayList();
	private Handler handler = new Handler();
	private String refreshTime;
	private BaseActivity activity;

	/**
	 * Both default to 1 so that, when pageInfo is null, the two are equal and init marks the list
	 * as its last page.
	 */
	private int currentPage = 1;
	private int totalPages = 1;

	/**
	 * One Runnable instance serves both refresh and load-more; each call wraps it in a new Thread.
	 */
	private Runnable refreshTask = new RefreshTask(this);

	public MListView(Context context)
	{
		super(context);
		inflate(context, R.layout.mlist_view, this);
	}

	@SuppressWarnings("unchecked")
	public final void init(BaseActivity activity, ActionItem item, PagedItemListInfo listData)
	{
		this.listData = listData;
		this.items = listData.items;
		this.item = item;
		this.activity = activity;
		new ActivityHelper(activity);
		// Without pageInfo the defaults of page 1 of 1 stay in place.
		if (listData.pageInfo != null)
		{
			this.currentPage = listData.pageInfo.pageIndex;
			this.totalPages = listData.pageInfo.pageCount;
		}
		activity.setHeader(listData.title, null);
		this.refreshTime = this.activity.getString(R.string.refresh_never);
		this.listView = ((XListView)findViewById(R.id.xlist));
		this.listView.setXListViewListener(this);
		this.listView.setPullLoadEnable(true);
		this.listView.setRefreshTime(this.refreshTime);
		this.dataSource = new ListModel();
		// E.g. pageIndex 3 with pageCount 3 sets lastPage true; page 2 of 3 sets it false.
		if (this.currentPage == this.totalPages)
		{
			this.listView.lastPage = true;
		}else{
			this.listView.lastPage =  false;
		}
		// With an empty first page no adapter is created, and adapter stays null until setAdapter
		// is called.
		if (this.items.size() > 0)
		{
			this.adapter = new ListAdapter2(this, this.activity, this.dataSource, this.items);
			this.listView.setAdapter(this.adapter);
		}
	}

	@Override
	public final void onRefresh()
	{
		// Reset before the thread starts, so anything reading currentPage through getCurrentPage
		// sees page 1.
		this.currentPage = 1;
		new Thread(this.refreshTask).start();
		// Handler() was bound to the thread that built the view, so the delayed task runs there
		// after 2000 ms, not on the worker.
		this.handler.postDelayed(new RefreshDelayTask(this), 2000L);
	}
	@Override
	public final void onLoadMore()
	{
		// Not checked against totalPages here; e.g. page 2 becomes 3 even if totalPages is 2.
		this.currentPage ++;
		new Thread(this.refreshTask).start();
		this.handler.postDelayed(new RefreshDelayTask(this), 2000L);
	}

	public static BaseActivity getActivity(MListView view)
	{
		return view.activity;
	}

	public static ActionItem getItem(MListView view)
	{
		return view.item;
	}

	public static int getCurrentPage(MListView view)
	{
		return view.currentPage;
	}

	public static PagedItemListInfo getListData(MListView view)
	{
		return view.listData;
	}

	public static Handler getHandler(MListView view)
	{
		return view.handler;
	}

	public static int getTotalPages(MListView view)
	{
		return view.totalPages;
	}

	public static XListView getListView(MListView view)
	{
		return view.listView;
	}

	/**
	 * Lets a background thread move the time update onto the handler's thread, where views may be
	 * touched.
	 */
	public static void postUpdateTime(MListView view)
	{
		view.handler.post(new UpdateTimeTask(view));
	}

	public static List getItems(MListView view)
	{
		return view.items;
	}

	public static ListAdapter2 getAdapter(MListView view)
	{
		return view.adapter;
	}

	public static ListModel getDataSource(MListView view)
	{
		return view.dataSource;
	}

	/**
	 * Each of these setters returns the value it stored.
	 */
	public static int setCurrentPage(MListView view, int page)
	{
		view.currentPage = page;
		return page;
	}

	public static List setItems(MListView view, List items)
	{
		view.items = items;
		return items;
	}

	public static PagedItemListInfo setListData(MListView view, PagedItemListInfo listData)
	{
		view.listData = listData;
		return listData;
	}

	public static ListAdapter2 setAdapter(MListView view, ListAdapter2 adapter)
	{
		view.adapter = adapter;
		return adapter;
	}

	public static void updateRefreshTime(MListView view)
	{
		view.listView.stopRefresh();
		view.listView.stopLoadMore();
		// Only the time of day is kept, padded with spaces, in the device's default time zone.
		view.refreshTime = new SimpleDateFormat("   HH:mm:ss     ").format(new Date(System.currentTimeMillis()));
		view.listView.setRefreshTime(view.refreshTime);
	}

	public static int setTotalPages(MListView view, int pages)
	{
		view.totalPages = pages;
		return pages;
	}
}
