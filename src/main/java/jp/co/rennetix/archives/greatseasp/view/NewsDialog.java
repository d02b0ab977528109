/*
 * Shows a news dialog from a fixed layout with two buttons. One closes it; the other opens a web
 * page through a view intent and then closes it. show creates and displays a new instance, and
 * onAttach keeps the activity as a link listener when it implements the nested interface.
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

public class NewsDialog extends DialogFragment{
	public interface OnLinkClickListener {
		void onLinkClick(int which,String data);
	}

	OnLinkClickListener mListener = null;
	boolean isOpenNewDialog = false;

	/* (非 Javadoc)
	 * @see android.support.v4.app.DialogFragment#onCreateDialog(android.os.Bundle)
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final Activity activity = getActivity();
		Dialog dialog = new Dialog(activity, R.style.TransparentDialogTheme);
		isOpenNewDialog = false;

		// Window features have to be requested before setContentView is called.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.dialog_news);

		dialog.findViewById(R.id.news_button_close).setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				NewsDialog.this.dismiss();
			}
		});

		// Starts the viewer activity for the web address first, then dismisses the dialog.
		dialog.findViewById(R.id.registerasamember).setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse("http://www.game-vendor.example/spsp/access?url=ac201611_011");
				Intent i = new Intent(Intent.ACTION_VIEW, uri);
				NewsDialog.this.startActivity(i);
				NewsDialog.this.dismiss();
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
	 * Each call creates a fresh fragment, tagged with the simple class name.
	 */
	public final static void show(FragmentManager fm){
		NewsDialog dialog = new NewsDialog();
		dialog.show(fm, NewsDialog.class.getSimpleName());
	}
}
