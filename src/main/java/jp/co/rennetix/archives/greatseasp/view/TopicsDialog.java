/*
 * Shows a topics dialog from a fixed layout that closes when its topics layout is tapped. show
 * creates a fresh instance under its class name tag, and onAttach keeps the activity as a link
 * listener when it implements the nested interface.
 */
package jp.co.rennetix.archives.greatseasp.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;

import jp.co.rennetix.archives.greatseasp.R;

public class TopicsDialog extends DialogFragment{
	public interface OnLinkClickListener {
		void onLinkClick(int which,String data);
	}

	OnLinkClickListener mListener = null;

	/* (非 Javadoc)
	 * @see android.support.v4.app.DialogFragment#onCreateDialog(android.os.Bundle)
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final Activity activity = getActivity();
		Dialog dialog = new Dialog(activity, R.style.TransparentDialogTheme);

		// Requested before setContentView, as Android requires.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.dialog_topics1);

		// The click listener sits on the layout itself rather than on a close button, so tapping
		// that layout dismisses the dialog.
		dialog.findViewById(R.id.layout_topics01).setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				TopicsDialog.this.dismiss();
			}
		});

		return dialog;
	}

	@Override
	public void onPause(){
		super.onPause();
	}

	@Override
	public void onAttach(Activity activity){
		super.onAttach(activity);
		if(activity instanceof OnLinkClickListener)
			this.mListener = (OnLinkClickListener)activity;
	}

	/**
	 * Creates a new fragment on each call, tagged with the simple class name.
	 */
	public final static void show(FragmentManager fm){
		TopicsDialog dialog = new TopicsDialog();
		dialog.show(fm, TopicsDialog.class.getSimpleName());
	}
}
