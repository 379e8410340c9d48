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
import unnamed.LoadDelayTask;
import unnamed.PagedItemListInfo;
import unnamed.RefreshDelayTask;
import unnamed.RefreshLoadListener;
import unnamed.RefreshTask;
import unnamed.UpdateTimeTask;

/**
 * Paged list view; helper tasks read and write its state through the static accessors below.
 */
public class MListView extends LinearLayout implements RefreshLoadListener 
{
	private PagedItemListInfo listData;
	private ActionItem item;
	private ListModel dataSource;


	private XListView listView;
	private ListAdapter2 adapter;
	private List items = new ArrayList();
	private Handler handler = new Handler();
	private String refreshTime;
	private BaseActivity activity;

	private int currentPage = 1;
	private int totalPages = 1;

	private Runnable refreshTask = new RefreshTask(this);

	public MListView(Context paramContext)
	{
		super(paramContext);
		inflate(paramContext, R.layout.mlist_view, this);
	}

	@SuppressWarnings("unchecked")
	public final void init(BaseActivity paramActivity, ActionItem paramActionItem, PagedItemListInfo paramPagedItemListInfo)
	{
		this.listData = paramPagedItemListInfo;
		this.items = paramPagedItemListInfo.items;
		this.item = paramActionItem;
		this.activity = paramActivity;
		new ActivityHelper(paramActivity);
		if (paramPagedItemListInfo.pageInfo != null)
		{
			this.currentPage = paramPagedItemListInfo.pageInfo.pageIndex;
			this.totalPages = paramPagedItemListInfo.pageInfo.pageCount;
		}
		paramActivity.setHeader(paramPagedItemListInfo.title, null);
		this.refreshTime = this.activity.getString(R.string.refresh_never);
		this.listView = ((XListView)findViewById(R.id.xlist));
		this.listView.setXListViewListener(this);
		this.listView.setPullLoadEnable(true);
		this.listView.setRefreshTime(this.refreshTime);
		this.dataSource = new ListModel();
		// Pull-to-load is enabled, but lastPage marks the end when the current page equals the
		// page count; a missing pageInfo leaves both at 1, so a single page is assumed.
		if (this.currentPage == this.totalPages)
		{
			this.listView.lastPage = true;
		}else{
			this.listView.lastPage =  false;
		}
		// With an empty list no adapter is attached, and getAdapter stays null until one is set
		// through setAdapter.
		if (this.items.size() > 0)
		{
			this.adapter = new ListAdapter2(this, this.activity, this.dataSource, this.items);
			this.listView.setAdapter(this.adapter);
		}
		return;
	}

	@Override
	public final void onRefresh()
	{
		// A refresh restarts from page 1; load-more instead advances the page before the same task
		// runs.
		this.currentPage = 1;
		new Thread(this.refreshTask).start();
		// The end of the refresh is posted two seconds later regardless of when the worker thread
		// finishes.
		this.handler.postDelayed(new RefreshDelayTask(this), 2000L);
	}
	@Override
	public final void onLoadMore()
	{
		// Incremented before the task starts, so the task sees the page it should fetch; nothing
		// here caps it at totalPages.
		this.currentPage ++;
		new Thread(this.refreshTask).start();
		this.handler.postDelayed(new LoadDelayTask(this), 2000L);
	}

	public static BaseActivity getActivity(MListView paramMListView)
	{
		return paramMListView.activity;
	}

	public static ActionItem getItem(MListView paramMListView)
	{
		return paramMListView.item;
	}

	public static int getCurrentPage(MListView paramMListView)
	{
		return paramMListView.currentPage;
	}

	public static PagedItemListInfo getListData(MListView paramMListView)
	{
		return paramMListView.listData;
	}

	public static Handler getHandler(MListView paramMListView)
	{
		return paramMListView.handler;
	}

	public static int getTotalPages(MListView paramMListView)
	{
		return paramMListView.totalPages;
	}

	public static XListView getListView(MListView paramMListView)
	{
		return paramMListView.listView;
	}

	public static void postUpdateTime(MListView paramMListView)
	{
		paramMListView.handler.post(new UpdateTimeTask(paramMListView));
	}

	public static List getItems(MListView paramMListView)
	{
		return paramMListView.items;
	}

	public static ListAdapter2 getAdapter(MListView paramMListView)
	{
		return paramMListView.adapter;
	}

	public static ListModel getDataSource(MListView paramMListView)
	{
		return paramMListView.dataSource;
	}

	public static int setCurrentPage(MListView paramMListView, int paramInt)
	{
		paramMListView.currentPage = paramInt;
		return paramInt;
	}

	public static List setItems(MListView paramMListView, List paramList)
	{
		paramMListView.items = paramList;
		return paramList;
	}

	public static PagedItemListInfo setListData(MListView paramMListView, PagedItemListInfo paramPagedItemListInfo)
	{
		paramMListView.listData = paramPagedItemListInfo;
		return paramPagedItemListInfo;
	}

	public static ListAdapter2 setAdapter(MListView paramMListView, ListAdapter2 paramListAdapter2)
	{
		paramMListView.adapter = paramListAdapter2;
		return paramListAdapter2;
	}

	public static void updateRefreshTime(MListView paramMListView)
	{
		paramMListView.listView.stopRefresh();
		paramMListView.listView.stopLoadMore();
		// Format keeps only the time of day, so the label never shows the date.
		paramMListView.refreshTime = new SimpleDateFormat("   HH:mm:ss     ").format(new Date(System.currentTimeMillis()));
		paramMListView.listView.setRefreshTime(paramMListView.refreshTime);
	}

	public static int setTotalPages(MListView paramMListView, int paramInt)
	{
		paramMListView.totalPages = paramInt;
		return paramInt;
	}
}
