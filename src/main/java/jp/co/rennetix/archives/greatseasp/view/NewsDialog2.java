/*
 * Shows a second news dialog with its own layout and button ids. The close button dismisses it,
 * and the register button opens a web page through a view intent and then dismisses it. show
 * creates a fresh instance each time, and onAttach keeps the activity as a link listener when it
 * implements the nested interface.
 */
package jp.co.rennetix.archives.greatseasp.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;

import jp.co.rennetix.archives.greatseasp.R;

public class NewsDialog2 extends DialogFragment{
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

		// Must come before setContentView, since Android rejects feature requests once content is
		// set.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.dialog_news_02);

		dialog.findViewById(R.id.news_1_2_button_close).setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				NewsDialog2.this.dismiss();
			}
		});

		// Starts the viewer activity for the web address, then closes the dialog.
		dialog.findViewById(R.id.news_1_2_registerasamember).setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse("http://www.game-vendor.example/spsp/access?url=ac201611_013");
				Intent i = new Intent(Intent.ACTION_VIEW, uri);
				NewsDialog2.this.startActivity(i);
				NewsDialog2.this.dismiss();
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
		NewsDialog2 dialog = new NewsDialog2();
		dialog.show(fm, NewsDialog2.class.getSimpleName());
	}
}
