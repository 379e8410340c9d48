/*
 * Runs after a message has been sent, taking the server's echoed chat message. It decides whether
 * the message shows its timestamp, appends it to the history list and refreshes or creates the
 * list adapter. It then clears the input bar.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopMessageHistroyListView;

import java.text.ParseException;

final class AppendMessageTask implements Runnable {
	  AppendMessageTask(SendMessageTask task, MessageResponse response)
	  {
	    this.task = task;
	    this.result = response;
	  }

	  private SendMessageTask task;
	  private MessageResponse result;

	  public final void run()
	  {

		  // Minutes between the new message and the last one that was stamped.
		  long gap = 0L;

		  try
		  {
			  long last;
			  // With no last time recorded, last is 0, so the gap is huge and the time stays
			  // visible. Example: last 10:00 and new 10:15 gives 15, so the time is blanked.
			  if ((WeShopMessageHistroyListView.getLastTime(this.task.host.view) != null) && (!WeShopMessageHistroyListView.getLastTime(this.task.host.view).equals("")))
				  last = WeShopMessageHistroyListView.getDateFormat(this.task.host.view).parse(WeShopMessageHistroyListView.getLastTime(this.task.host.view)).getTime();
			  else
				  last = gap;

			  gap = (WeShopMessageHistroyListView.getDateFormat(this.task.host.view).parse(this.result.chatMessage.time).getTime() - last) / 1000L / 60L;

			  // The last time moves to the new message's time before any blanking. The next gap is
			  // then measured from this message even when its time is hidden.
			  WeShopMessageHistroyListView.setLastTime(this.task.host.view, this.result.chatMessage.time);

			  // hide the time when the previous message is less than 20 minutes older
			  if (gap < 20L)
				  this.result.chatMessage.time = "";
		  }
		  catch (ParseException e)
		  {
			  // On a parse failure the message keeps its time and is still appended below.
			  e.printStackTrace();
		  }

		  WeShopMessageHistroyListView.getMessages(this.task.host.view).add(this.result.chatMessage);
		  // The adapter is created here if no history load has set one up yet.
		  if (this.task.host.view.adapter == null)
		  {
			  this.task.host.view.adapter = new MessageListAdapter(this.task.host.view, WeShopMessageHistroyListView.getActivity(this.task.host.view), WeShopMessageHistroyListView.getMessages(this.task.host.view));
			  WeShopMessageHistroyListView.getListView(this.task.host.view).setAdapter(this.task.host.view.adapter);
		  }
		  else
		  {
			  this.task.host.view.adapter.notifyDataSetChanged();
			  // Scrolls to the newest row, which is the message just added.
			  WeShopMessageHistroyListView.getListView(this.task.host.view).setSelection(WeShopMessageHistroyListView.getMessages(this.task.host.view).size() - 1);
		  }

		  WeShopMessageHistroyListView.getInputBar(this.task.host.view).setMessage("");
	  }
	}
