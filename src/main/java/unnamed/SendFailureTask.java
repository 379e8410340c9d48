/*
 * Runnable posted when the server rejects a sent message. It shows the response's status message
 * through the history view's error display.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopMessageHistroyListView;

final class SendFailureTask implements Runnable {
	  SendFailureTask(SendMessageTask task, MessageResponse response)
	  {
	    this.task = task;
	    this.result = response;
	  }

	  private SendMessageTask task;
	  private MessageResponse result;

	  public final void run()
	  {
	    WeShopMessageHistroyListView.showError(this.task.host.view, WeShopMessageHistroyListView.getActivity(this.task.host.view), this.result.status.message);
	  }
}
