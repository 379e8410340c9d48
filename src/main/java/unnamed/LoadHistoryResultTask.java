/*
 * Merges a loaded history page into the chat list and decides which messages show timestamps. It
 * inserts older messages above the current ones and keeps a "load more" placeholder on top while
 * pages remain. It then stores the server's paging values back into the view.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopMessageHistroyListView;

import java.text.ParseException;

public final class LoadHistoryResultTask
  implements Runnable
{
  public LoadHistoryResultTask(WeShopMessageHistroyListView view)
  {
    this.view = view;
  }

  private WeShopMessageHistroyListView view;
  
  public final void run()
  {
	  // drop the old "load more" placeholder row
	  if ((WeShopMessageHistroyListView.getMessages(this.view).size() > 0) && (WeShopMessageHistroyListView.getMessages(this.view).get(0).userId == 0L))
		  WeShopMessageHistroyListView.getMessages(this.view).remove(0);
	  if (WeShopMessageHistroyListView.getHistoryResponse(this.view).messages.size() > 0)
	  {
		  if (WeShopMessageHistroyListView.getPage(this.view) == 1)
		  {
			  // On page 1 the earliest time starts at the first message's own time. That message's
			  // gap is therefore 0, and its time is blanked.
			  WeShopMessageHistroyListView.setEarliestTime(this.view, WeShopMessageHistroyListView.getHistoryResponse(this.view).messages.get(0).time);
			  WeShopMessageHistroyListView.setLastTime(this.view, WeShopMessageHistroyListView.getHistoryResponse(this.view).messages.get(0).time);
		  }
		  for (int i = 0; i < WeShopMessageHistroyListView.getHistoryResponse(this.view).messages.size(); i++)
		  {
			  ChatMessage message = WeShopMessageHistroyListView.getHistoryResponse(this.view).messages.get(i);
			  try
			  {
				  // Each message is compared with the one handled just before it. Example:
				  // earliest 12:00 and this message 11:50 gives 10 minutes, so its time is
				  // cleared.
				  long earliest = WeShopMessageHistroyListView.getDateFormat(this.view).parse(WeShopMessageHistroyListView.getEarliestTime(this.view)).getTime();
				  long current = WeShopMessageHistroyListView.getDateFormat(this.view).parse(message.time).getTime();
				  long minutes = (earliest - current) / 1000L / 60L;
				  WeShopMessageHistroyListView.setEarliestTime(this.view, message.time);
				  if (minutes < 20L)
					  message.time = "";
			  }
			  catch (ParseException e)
			  {
				  e.printStackTrace();
			  }
			  // Each message is inserted at index 0, so the last message in the response ends up
			  // on top.
			  WeShopMessageHistroyListView.getMessages(this.view).add(0, WeShopMessageHistroyListView.getHistoryResponse(this.view).messages.get(i));
		  }
		  if (WeShopMessageHistroyListView.getHistoryResponse(this.view).paging.pageCount > WeShopMessageHistroyListView.getPage(this.view))
		  {
			  // empty message acts as the "load more" row
			  ChatMessage message = new ChatMessage();
			  WeShopMessageHistroyListView.getMessages(this.view).add(0, message);
		  }
		  if (WeShopMessageHistroyListView.getPage(this.view) > 1)
		  {
			  this.view.adapter = ((MessageListAdapter)WeShopMessageHistroyListView.getListView(this.view).getAdapter());
			  this.view.adapter.messages = WeShopMessageHistroyListView.getMessages(this.view);
			  this.view.adapter.notifyDataSetChanged();
			  // Selecting at the response size keeps the rows the user was reading roughly in
			  // place instead of jumping to the top.
			  WeShopMessageHistroyListView.getListView(this.view).setSelection(WeShopMessageHistroyListView.getHistoryResponse(this.view).messages.size());
		  }
		  else
		  {
			  this.view.adapter = new MessageListAdapter(this.view, WeShopMessageHistroyListView.getActivity(this.view), WeShopMessageHistroyListView.getMessages(this.view));
			  WeShopMessageHistroyListView.getListView(this.view).setAdapter(this.view.adapter);
			  // On the first page the list opens at its newest row.
			  WeShopMessageHistroyListView.getListView(this.view).setSelection(this.view.adapter.getCount() - 1);
		  }
	  }
	  WeShopMessageHistroyListView.setLoading(this.view, false);
	  WeShopMessageHistroyListView.setPageCount(this.view, WeShopMessageHistroyListView.getHistoryResponse(this.view).paging.pageCount);

	  // The page index is taken from the server's reply, overriding the value nextPage set.
	  WeShopMessageHistroyListView.setPage(this.view, WeShopMessageHistroyListView.getHistoryResponse(this.view).paging.pageIndex);
  }
}
