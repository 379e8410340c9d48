/*
 * Builds a transparent, centered, cancelable loading dialog whose image runs a frame animation
 * once the dialog's window focus changes.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;

//加载中的弹出提示，显示动画图标
public final class LoadingDialog extends Dialog {

	private static LoadingDialog instance = null;

	private LoadingDialog(Context context, int theme) {
		super(context, R.style.Theme_Transparent);
	}

	/**
	 * 创建弹出提示
	 * 
	 * @param context
	 * @return 弹出提示控件实例
	 */
	public static LoadingDialog show(Context context) {
		// Each call replaces the static instance. This method configures the dialog but does not
		// display it, so the result still needs a call to show().
		instance = new LoadingDialog(context, R.style.Theme_Transparent);
		instance.setContentView(R.layout.loading_dialog);
		instance.setCancelable(true);
		instance.setCanceledOnTouchOutside(true);
		instance.getWindow().getAttributes().gravity = Gravity.CENTER;
		return instance;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Starts the animation on the most recently built instance, which is not necessarily this
		// dialog.
		if (instance != null) {
			ImageView imageView = (ImageView) instance.findViewById(R.id.loading_img);
			AnimationDrawable background = (AnimationDrawable) imageView.getBackground();
			background.start();
		}
	}
}
