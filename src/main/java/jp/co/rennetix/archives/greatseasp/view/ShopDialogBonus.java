/*
 * Shows a shop bonus dialog with a close button and a detail button. The detail button has the
 * main view start its shop and then closes the dialog. The main view comes from a static field
 * that Init sets, so Init must run before detail is pressed, and the one reference serves every
 * instance.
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

import jp.co.rennetix.archives.greatseasp.MainView;
import jp.co.rennetix.archives.greatseasp.R;

public class ShopDialogBonus extends DialogFragment{
	public interface OnLinkClickListener {
		void onLinkClick(int which,String data);
	}

	OnLinkClickListener mListener = null;
	
	/**
	 * Static, so the reference stays set for all later instances until Init is called again.
	 */
	static private MainView mainview = null;
	public static void Init(MainView mV){
		mainview = mV;
	}

	/* (非 Javadoc)
	 * @see android.support.v4.app.DialogFragment#onCreateDialog(android.os.Bundle)
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final Activity activity = getActivity();
		final Dialog dialog = new Dialog(activity, R.style.TransparentDialogTheme);

		// Requested before setContentView, as Android requires.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.dialog_shop_bonus);

		dialog.findViewById(R.id.shop_bonus_close).setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				ShopDialogBonus.this.dismiss();
			}
		});
		
		dialog.findViewById(R.id.shop_bonus_detail).setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				// Opens the shop through the main view before dismissing. If Init has not run,
				// mainview is null and this line throws.
				mainview.dojaMainMode.shopInit();
				ShopDialogBonus.this.dismiss();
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
		ShopDialogBonus dialog = new ShopDialogBonus();
		dialog.show(fm, ShopDialogBonus.class.getSimpleName());
	}
}
