/*
 * Posted by CheckoutClickListener. When the handler runs it, it starts a new thread for
 * SubmitOrderTask, so the submission itself runs off the handler's thread.
 */
package unnamed;

final class SubmitOrderRunnable implements Runnable {

	final CheckoutClickListener checkout;
	
	SubmitOrderRunnable(CheckoutClickListener listener){
		this.checkout = listener;
	}
	
	@Override
	public final void run() {
		new Thread(new SubmitOrderTask(this)).start();
	}
}
