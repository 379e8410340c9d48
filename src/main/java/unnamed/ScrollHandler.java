/*
 * Drives a stepwise scroll through this Handler's message loop. While scrolling, a message moves
 * the MyScrollViewTo offset by its speed, scrolls the inner view to that offset and posts the next
 * message 5 ms later.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import welvavan.com.client3499656.component.MyScrollViewTo;

//处理滚动事件
public final class ScrollHandler extends Handler {
	private MyScrollViewTo scrollView;

	public ScrollHandler(MyScrollViewTo scrollView) {
		super();
		this.scrollView = scrollView;
	}

	@Override
	public final void handleMessage(Message msg) {
		// The loop stops once the offset reaches 0 or scrolling is switched off.
		if ((MyScrollViewTo.getOffset(scrollView) != 0) && MyScrollViewTo.isScrolling(scrollView)) {
			MyScrollViewTo.moveOffset(scrollView, MyScrollViewTo.getSpeed(scrollView));
			// Speed is zeroed when its sign opposes the offset's, for example speed -4 with offset
			// 12.
			if (((MyScrollViewTo.getSpeed(scrollView) < 0) && (MyScrollViewTo.getOffset(scrollView) > 0))
					|| ((MyScrollViewTo.getSpeed(scrollView) > 0) && (MyScrollViewTo.getOffset(scrollView) < 0))) {
				MyScrollViewTo.setSpeed(scrollView, 0);
			}
			MyScrollViewTo.getScrollView(scrollView).scrollTo(0, MyScrollViewTo.getOffset(scrollView));
			this.sendEmptyMessageDelayed(0, 5L);
		}
	}
}
