/*
 * Shows a pressed colour while a row is touched. ACTION_DOWN sets row_pressed, and any action
 * other than MOVE (up, cancel and others) restores row_normal. Returning false lets the view's own
 * click handling still run.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * 按压高亮的视图触摸监听器，按下时改变背景色，释放时恢复
 */
final class PressHighlightListener implements View.OnTouchListener
{
    PressHighlightListener(PersonDetailAdapter adapter)
    {
    }

    @Override
    public final boolean onTouch(View touchView, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchView.setBackgroundColor(touchView.getResources().getColor(R.color.row_pressed));
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            touchView.setBackgroundColor(touchView.getResources().getColor(R.color.row_normal));
        }
        return false;
    }
}
