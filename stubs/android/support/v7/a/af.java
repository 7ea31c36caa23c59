// Stand-in for the support library's alert dialog builder: hands on to the framework's builder.
package android.support.v7.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class af {
	private final AlertDialog.Builder builder;

	public af(Context context) {
		builder = new AlertDialog.Builder(context);
	}

	/** Sets the message. */
	public af b(CharSequence message) {
		builder.setMessage(message);
		return this;
	}

	/** Sets whether back and outside taps cancel the dialog. */
	public af a(boolean cancelable) {
		builder.setCancelable(cancelable);
		return this;
	}

	/** Sets the positive button. */
	public af a(CharSequence text, DialogInterface.OnClickListener listener) {
		builder.setPositiveButton(text, listener);
		return this;
	}

	/** Sets the negative button. */
	public af b(CharSequence text, DialogInterface.OnClickListener listener) {
		builder.setNegativeButton(text, listener);
		return this;
	}

	/** Creates the dialog. */
	public AlertDialog b() {
		return builder.create();
	}
}
