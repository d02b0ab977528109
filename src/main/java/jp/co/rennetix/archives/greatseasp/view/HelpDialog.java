/*
 * Shows a five-page help dialog. The current page lives in static fields, so the state that Init
 * sets carries over to every new instance and every later show. Init picks the member or free set
 * of container ids and the starting page. onCreateDialog then sets the base layout and calls
 * setLayout, which sends the page index to one layout method. Each layout method fills a container
 * with that page's content and wires its buttons, and back and next change the page and call
 * setLayout again, wrapping around at both ends.
 */
package jp.co.rennetix.archives.greatseasp.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.RelativeLayout;

import jp.co.rennetix.archives.greatseasp.R;
import jp.co.rennetix.library.Trace;

public class HelpDialog extends DialogFragment{
	/**
	 * Chosen by Init; setLayout reads it to decide whether pages 2 and 4 use the member layouts or
	 * the free ones.
	 */
	static private boolean member		= false;
	static private int page				= 0;
	/**
	 * Index of the page shown before the latest change. Every layout method inflates into the
	 * container at layoutID[pageBak], so it must lie in 0..pageMax-1. Init stores the caller's
	 * value as is, so the caller must pass an index in that range.
	 */
	static private int pageBak			= 0;
	static private int	pageMax			= 0;
	/**
	 * Points at one of the two arrays below, as chosen by Init. Both arrays hold five ids, so
	 * pageMax is 5 either way.
	 */
	static private int	layoutID[];
	static private int layoutID_normal[]	= {R.id.help01, R.id.help02, R.id.help03, R.id.help04, R.id.help05  };
	/**
	 * Matches the normal set except at indices 2 and 4, the two pages whose layout depends on
	 * member.
	 */
	static private int layoutID_free[]	= {R.id.help01, R.id.help02, R.id.help03_free, R.id.help04, R.id.help05_free  };

	/**
	 * Callback type that an attaching activity may implement; onAttach keeps such an activity in
	 * mListener.
	 */
	public interface OnLinkClickListener {
	void onLinkClick(int which,String data);
	}

	OnLinkClickListener mListener = null;
	private Dialog dialog = null;

	/* (非 Javadoc)
	 * @see android.support.v4.app.DialogFragment#onCreateDialog(android.os.Bundle)
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Kept in a field because the layout methods look views up through it later, each time
		// next or back is clicked.
		this.dialog = new Dialog(this.getActivity(), R.style.TransparentDialogTheme);
		
		// Window features have to be requested before setContentView; Android rejects the request
		// once content has been set.
		this.dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		this.dialog.setContentView(R.layout.dialog_help_base);
		Trace.d("aaaaaaaaaaaaaaaaa onCreateDialog pageBak = "+ pageBak + "");
		Trace.d("aaaaaaaaaaaaaaaaa onCreateDialog page = "+ page + "");
		// Reads page, member and layoutID, so Init must have run before the dialog is created.
		setLayout();

		return this.dialog;
	}

	@Override
	public void onPause(){
		super.onPause();
	}

	@Override
	public void onAttach(Activity activity){
		super.onAttach(activity);
		// Only an activity that implements the interface is stored; any other activity leaves
		// mListener null.
		if(activity instanceof OnLinkClickListener)
			this.mListener = (OnLinkClickListener)activity;
	}

	public final static void show(FragmentManager fm){
		// Each call makes a new fragment and shows it under the simple class name as its tag. The
		// page it opens on comes from the static fields, not from the instance.
		HelpDialog dialog = new HelpDialog();
		dialog.show(fm, HelpDialog.class.getSimpleName());
	}
	
	/**
	 * mb picks the member id set or the free one. pgNext is wrapped into range by adding pageMax
	 * before the modulo: with pgNext = -1 and five pages, (-1 + 5) % 5 = 4, the last page. Values
	 * from -pageMax upward end up in range.
	 */
	public static void Init(int pg, int pgNext, boolean mb){
		
		if(mb){
			member = true;
			layoutID = layoutID_normal;
		}
		else{
			member = false;
			layoutID = layoutID_free; 
		}
		pageMax = layoutID.length;
		pageBak = pg;
		page = pgNext;
		page = (page + pageMax) % pageMax;
	}

	/**
	 * Stores the current page in pageBak and then steps forward with wraparound: from page 4, (5 +
	 * 5) % 5 = 0, so next on the last page returns to the first. Then it redraws through
	 * setLayout.
	 */
	private void nextPage(){
		pageBak = page;
		page++;
		page = (page + pageMax) % pageMax;
		Trace.d("ページの更新 pageBak = "+ pageBak + "");
		Trace.d("ページの更新 page = "+ page + "");
		setLayout();
	}

	/**
	 * Mirror of nextPage: from page 0, (-1 + 5) % 5 = 4, so back on the first page jumps to the
	 * last.
	 */
	private void backPage(){
		pageBak = page;
		page--;
		page = (page + pageMax) % pageMax;
		Trace.d("ページの更新 pageBak = "+ pageBak + "");
		Trace.d("ページの更新 page = "+ page + "");
		setLayout();
	}

	/**
	 * Pages 0, 1 and 3 always use the same layout. Pages 2 and 4 split on member. Any other value
	 * falls to default and draws nothing.
	 */
	private void setLayout(){
		switch (page){
			case 0:
				layout01();
				break;
			case 1:
				layout02();
				break;
			case 2:
				if(member)
					layout03();
				else
					layout03_free();
				break;
			case 3:
				layout04();
				break;
			case 4:
				if(member)
					layout05();
				else
					layout05_free();
				break;
			default:
				break;
		}
	}

	/**
	 * First page: it has close and next but no back button.
	 */
	private void layout01(){
		// The target container is the slot of the previous page (pageBak), not of the current one.
		// removeAllViews empties it so that repeated visits don't stack inflated pages on top of
		// each other.
		RelativeLayout container = (RelativeLayout)dialog.findViewById(R.id.include_views_1).findViewById(layoutID[pageBak]);
		container.removeAllViews();
		LayoutInflater inflater = getActivity().getLayoutInflater();
		inflater.inflate(R.layout.dialog_help_page01, container);
		// The buttons are looked up under include_views_1 only after the page has been inflated.
		dialog.findViewById(R.id.include_views_1).findViewById(R.id.help01_close).setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				HelpDialog.this.dismiss();
			}
		});
		dialog.findViewById(R.id.include_views_1).findViewById(R.id.help01_next).setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				HelpDialog.this.nextPage();
			}
		});
	}
	/**
	 * Second page, with close, back and next.
	 */
	private void layout02(){
		RelativeLayout container = (RelativeLayout)dialog.findViewById(R.id.include_views_1).findViewById(layoutID[pageBak]);
		container.removeAllViews();
		LayoutInflater inflater = getActivity().getLayoutInflater();
		inflater.inflate(R.layout.dialog_help_page02, container);
		dialog.findViewById(R.id.include_views_1).findViewById(R.id.help02_close).setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				HelpDialog.this.dismiss();
			}
		});
		dialog.findViewById(R.id.include_views_1).findViewById(R.id.help02_back).setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				HelpDialog.this.backPage();
			}
		});
		dialog.findViewById(R.id.include_views_1).findViewById(R.id.help02_next).setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				HelpDialog.this.nextPage();
			}
		});
	}
	/**
	 * Third page for members, with close, back and next.
	 */
	private void layout03(){
		RelativeLayout container = (RelativeLayout)dialog.findViewById(R.id.include_views_1).findViewById(layoutID[pageBak]);
		container.removeAllViews();
		LayoutInflater inflater = getActivity().getLayoutInflater();
		inflater.inflate(R.layout.dialog_help_page03, container);
		dialog.findViewById(R.id.include_views_1).findViewById(R.id.help03_close).setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				HelpDialog.this.dismiss();
			}
		});
		dialog.findViewById(R.id.include_views_1).findViewById(R.id.help03_back).setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				HelpDialog.this.backPage();
			}
		});
		dialog.findViewById(R.id.include_views_1).findViewById(R.id.help03_next).setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				HelpDialog.this.nextPage();
			}
		});
	}
	/**
	 * Fourth page, shared by both sets, with close, back and next.
	 */
	private void layout04(){
		RelativeLayout container = (RelativeLayout)dialog.findViewById(R.id.include_views_1).findViewById(layoutID[pageBak]);
		container.removeAllViews();
		LayoutInflater inflater = getActivity().getLayoutInflater();
		inflater.inflate(R.layout.dialog_help_page04, container);
		dialog.findViewById(R.id.include_views_1).findViewById(R.id.help04_close).setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				HelpDialog.this.dismiss();
			}
		});
		dialog.findViewById(R.id.include_views_1).findViewById(R.id.help04_back).setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				HelpDialog.this.backPage();
			}
		});
		dialog.findViewById(R.id.include_views_1).findViewById(R.id.help04_next).setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				HelpDialog.this.nextPage();
			}
		});
	}
	/**
	 * Last member page: the end button dismisses just as close does, and there is no next.
	 */
	private void layout05(){
		RelativeLayout container = (RelativeLayout)dialog.findViewById(R.id.include_views_1).findViewById(layoutID[pageBak]);
		container.removeAllViews();
		LayoutInflater inflater = getActivity().getLayoutInflater();
		inflater.inflate(R.layout.dialog_help_page05, container);
		dialog.findViewById(R.id.include_views_1).findViewById(R.id.help05_close).setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				HelpDialog.this.dismiss();
			}
		});
		dialog.findViewById(R.id.include_views_1).findViewById(R.id.help05_back).setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				HelpDialog.this.backPage();
			}
		});
		dialog.findViewById(R.id.include_views_1).findViewById(R.id.help05_end).setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				HelpDialog.this.dismiss();
			}
		});
	}
	/**
	 * Third page for free users: close and next only, so back from the fourth page lands here, but
	 * this page offers no back.
	 */
	private void layout03_free() {
		RelativeLayout container = (RelativeLayout)dialog.findViewById(R.id.include_views_1).findViewById(layoutID[pageBak]);
		container.removeAllViews();
		LayoutInflater inflater = getActivity().getLayoutInflater();
		inflater.inflate(R.layout.dialog_help_page03_free, container);
		dialog.findViewById(R.id.include_views_1).findViewById(R.id.help03_free_close).setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				HelpDialog.this.dismiss();
			}
		});
		dialog.findViewById(R.id.include_views_1).findViewById(R.id.help03_free_next).setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				HelpDialog.this.nextPage();
			}
		});
	}
	/**
	 * Last free page: close dismisses, and detail opens a web page.
	 */
	private void layout05_free() {
		RelativeLayout container = (RelativeLayout)dialog.findViewById(R.id.include_views_1).findViewById(layoutID[pageBak]);
		container.removeAllViews();
		LayoutInflater inflater = getActivity().getLayoutInflater();
		inflater.inflate(R.layout.dialog_help_page05_free, container);
		dialog.findViewById(R.id.include_views_1).findViewById(R.id.help05_free_close).setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				HelpDialog.this.dismiss();
			}
		});
		dialog.findViewById(R.id.include_views_1).findViewById(R.id.help05_free_detail).setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				// The view intent is sent through the fragment, and the dialog is dismissed right
				// after the viewer activity has been started.
				Uri uri = Uri.parse("http://www.game-vendor.example/spsp/access?url=ac201611_013");
				Intent i = new Intent(Intent.ACTION_VIEW, uri);
				HelpDialog.this.startActivity(i);
				HelpDialog.this.dismiss();
			}
		});
	}

}
