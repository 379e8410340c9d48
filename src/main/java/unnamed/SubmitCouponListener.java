/*
 * Handles the submit button of the coupon code dialog. Non-empty text goes to
 * MyCouponActivity.submitCode, and the dialog closes whether or not anything was submitted.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import welvavan.com.client3499656.MyCouponActivity;

public final class SubmitCouponListener implements View.OnClickListener
{
	private MyCouponActivity activity;
	private Dialog dialog;
	private EditText input;
	
	public SubmitCouponListener(MyCouponActivity activity, EditText input, Dialog dialog)
	{
		this.activity = activity;
		this.input = input;
		this.dialog = dialog;
	}
	
	public void onClick(View v)
	{
		// 输入不为空时提交，然后关闭对话框
		if(input.getText().length()>0 && !input.getText().equals(""))
			MyCouponActivity.submitCode(activity, input.getText().toString());
		dialog.dismiss();
	}
}
