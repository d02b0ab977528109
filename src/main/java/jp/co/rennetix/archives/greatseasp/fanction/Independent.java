/*
 * Links the game view to Android audio, screen-wake, dialog and blocking HTTP services.
 * mediaPlayer_init must run first because it creates the player slot array. mediaPlayer_set then
 * fills a slot from a raw-resource group picked by mainview.dojaMainMode.roundFlg and gameMode,
 * mediaPlayer_play starts it, and onCompletion writes the outcome back into
 * dojaMainMode.audioState. pauseSound and restartSound share soundResumeFlg so that only the slots
 * that were playing resume. Dialogs are built on the UI thread while the calling thread polls the
 * volatile dialogSelect or the static Http state, so the HTTP and retry methods block their
 * caller.
 */
package jp.co.rennetix.archives.greatseasp.fanction;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.WindowManager;

import jp.co.rennetix.archives.greatseasp.MainView;
import jp.co.rennetix.archives.greatseasp.R;
import jp.co.rennetix.library.Trace;

public class Independent implements MediaPlayer.OnCompletionListener {

	public	ProgressDialog 					progressDialog;
	public MainView							mainview;
	
	/**
	 * A null slot holds no player; stopSound sets a slot back to null after releasing it.
	 */
	public MediaPlayer[]					mplayer;
	/**
	 * Playback position of slot 0 in milliseconds, saved by SetBgmPlayPos and reset to 0 by
	 * mediaPlayer_init.
	 */
	public int								bgmplaypos;
	
	// フェードタイプ
	public int fadetype;
	public final int APP_FADE_IN		= 0;
	public final int APP_FADE_OUT		= 1;
	// フェード終了間隔
	public final int APP_FADE_SLOW		= 120;
	public final int APP_FADE_NORMAL	= 30;
	public final int APP_FADE_FAST		= 15;
	public int fadereq;
	public int faderet;
	public int fadeval;
	public int fadeadd;
	public int fadecnt;
	public int fadesetflg;
	/** 独自HTTP戻り値 */
	public int sanyo_ret;
	/** BGM再開用音ナンバー配列 */
	public int[] playSoundNo = new int[4];
	/** BGM再開用一時停止フラグ */
	public boolean[] soundResumeFlg = new boolean[4];
	/** 音ごとのループ指定(0:ループ再生する) */
	public int[] tloop={1,0,0,0,0, 1,0,0,0,0, 0,0,1,0,0, 0,0,1,1,1, 1,1,1,1,1, 1,1,1,1,1,
			1,0,1,1,1, 1,1,1,1,1, 1,1,1,1,1, 1,1,1,1,1, 1,1,1,1,1, 1,1,1,1,1, 1,1};
	/**
	 * Loop tables per resource group: tloop for gameMode 1, tloopAt for 2, tloopTre for 3 and
	 * tloopRound while roundFlg is set. A 0 entry makes mediaPlayer_set loop the player; a
	 * non-zero entry lets onCompletion mark slot 0 stopped.
	 */
	public int[] tloopAt={1,0,0,0,0, 1,0,0,0,0, 0,0,1,0,0, 0,0,1,1,1, 1,1,1,1,1, 1,1,1,1,1,
			1,0,1,1,1, 1,1,1,1,1, 1,1,1,1,1, 1,1,1,1,1, 1,1,1,1,1, 1,1,1,1,1};
	public int[] tloopTre={1,0,0,0,0, 1,0,0,0,0, 0,0,1,0,0, 0,0,1,1,1, 1,1,1,1,1, 1,1,1,1,1,
			1,0,1,1,1, 1,1,1,1,1, 1,1,1,1,1, 1,1,1,1,1, 1,1,1,1,1, 1,1,1,1,1, 1,1,1,1,1, 1,1,1};
	public int[] tloopRound={0,0,1,0,0, 1,0,1,1,1, 1,1,1,1,1, 1,1,1,1,1, 1,1};
	
	/** ダイアログ有効判定フラグ */
	public volatile int dialogSelect;
	/** はい */
	public final int DIALOG_SELECT_YES = 1;
	/** いいえ */
	public final int DIALOG_SELECT_NO	= 2;
	
	public byte[] savework;
	public Http	http;
	
	/**
	 * mplayer stays null until mediaPlayer_init is called.
	 */
	public Independent(MainView MV) {
		mainview = MV;
	}
	
	
	/**
	 * 音再生完了イベントListener
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {
		// In round mode, slot 0 chains sounds. When sound 2 ends, sound 3 is loaded and played
		// from the start, and 5 is followed by 6 in the same way; playApNo[0] records the new
		// number. Example: playSoundNo[0] is 2, so mediaPlayer_set(0,3) sets it to 3, and
		// tloopRound[3] is 0, so audioState[0] keeps the 1 that mediaPlayer_play wrote.
		if(mplayer[0] == mp){			
			if(mainview.dojaMainMode.roundFlg){
				if(playSoundNo[0] == 2){
					mainview.dojaMainMode.playApNo[0] = 3;
					stopSound(0);
					mediaPlayer_set(0,3);
					mediaPlayer_play(0,0,mainview.dojaMainMode.soundFlg);
				}
				// This check sees the number already changed by the previous branch, so each
				// completion advances the chain at most one step.
				if(playSoundNo[0] == 5){
					mainview.dojaMainMode.playApNo[0] = 6;
					stopSound(0);
					mediaPlayer_set(0,6);
					mediaPlayer_play(0,0,mainview.dojaMainMode.soundFlg);
				}
				// The index is the sound now in the slot, which after a chain step is the newly
				// started one.
				if( tloopRound[ playSoundNo[0] ] != 0) {
					mainview.dojaMainMode.audioState[0] = 0;	// サウンド状態：停止
				}
			} else {
				// Any gameMode other than 1 to 3 leaves audioState[0] unchanged.
				if( mainview.dojaMainMode.gameMode == 1 && tloop[ playSoundNo[0] ] != 0) {
					mainview.dojaMainMode.audioState[0] = 0;	// サウンド状態：停止
				}
				if( mainview.dojaMainMode.gameMode == 2 && tloopAt[ playSoundNo[0] ] != 0) {
					mainview.dojaMainMode.audioState[0] = 0;	// サウンド状態：停止
				}
				if( mainview.dojaMainMode.gameMode == 3 && tloopTre[ playSoundNo[0] ] != 0) {
					mainview.dojaMainMode.audioState[0] = 0;	// サウンド状態：停止
				}
			}
		}
		// Slots 1 to 3 ignore the loop tables and are marked stopped on every completion.
		if(mplayer[1] == mp){
			mainview.dojaMainMode.audioState[1] = 0;
		}
		if(mplayer[2] == mp){
			mainview.dojaMainMode.audioState[2] = 0;
		}
		if(mplayer[3] == mp){
			mainview.dojaMainMode.audioState[3] = 0;
		}
	}
	
	
	public void bitmapRecycle(Bitmap image) {
		image.recycle();
	}
	
	/**
	 * Every other audio method indexes this array, so the array must exist before any of them
	 * runs.
	 */
	public void mediaPlayer_init(int num) {
		mplayer=new MediaPlayer[num];
		for(int i=0;i<num;i++){
			mplayer[i]=null;
		}
		bgmplaypos = 0;
	}
	
	/**
	 * Builds the player for slot apNum from raw resource (group first id + num). The raw ids of
	 * each group must be consecutive, and num must be inside that group's loop table. A player
	 * still in the slot is released before the new one takes its place.
	 */
	public void mediaPlayer_set(int apNum ,int num) {
		// The old player is released before its reference is overwritten.
		if(mplayer[apNum] != null) {
			mplayer[apNum].release();
		}
		
		if(mainview.dojaMainMode.roundFlg) {
			mplayer[apNum]=MediaPlayer.create(mainview.getContext(), R.raw.r_000+num);
			if( tloopRound[num] == 0) {
				mplayer[apNum].setLooping(true);
			}
		} else {
			if( mainview.dojaMainMode.gameMode == 1) {
				mplayer[apNum]=MediaPlayer.create(mainview.getContext(), R.raw.s_000+num);
				if( tloop[num] == 0) {
					mplayer[apNum].setLooping(true);
				}
			}
			if( mainview.dojaMainMode.gameMode == 2) {
				mplayer[apNum]=MediaPlayer.create(mainview.getContext(), R.raw.a_000+num);
				if( tloopAt[num] == 0) {
					mplayer[apNum].setLooping(true);
				}
			}
			if( mainview.dojaMainMode.gameMode == 3) {
				mplayer[apNum]=MediaPlayer.create(mainview.getContext(), R.raw.t_000+num);
				if( tloopTre[num] == 0) {
					mplayer[apNum].setLooping(true);
				}
			}
		}
		// Recorded so that onCompletion can look up the loop table and the round chain for this
		// slot.
		playSoundNo[apNum] = num;
	}
	
	/**
	 * The volume is 0.2 times volFlg in normal ringer mode and 0 in silent or vibrate mode. For
	 * example, volFlg 3 gives 0.6. time is the seek offset in milliseconds. If any step throws,
	 * for example on an empty slot, the error is logged and audioState is not set to playing.
	 */
	public void mediaPlayer_play(int apNum,int time,int volFlg) {
		try {
			AudioManager audio = (AudioManager) mainview.getContext().getSystemService( Context.AUDIO_SERVICE );
			int ringerMode = audio.getRingerMode();
			float volume = 0;
			if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
				volume = (float) 0.2*volFlg;
			}
			mplayer[apNum].setVolume(volume,volume);
			mplayer[apNum].seekTo(time);
			mplayer[apNum].start();
			mplayer[apNum].setOnCompletionListener(this);
			mainview.dojaMainMode.audioState[apNum] = 1;	// サウンド状態：再生中
		} catch (Exception e) {
			Trace.d("mediaPlayer_play:" + apNum);
		}
	}
	
	/**
	 * サウンド停止
	 * @param no 停止するサウンド
	 */
	public void stopSound(int no) {
		// The listener is detached before release so that the released player can no longer call
		// onCompletion. Setting the slot to null lets mediaPlayer_set skip a second release.
		try {
			if(mplayer[no] != null){
				mplayer[no].stop();
				mplayer[no].reset();
				mplayer[no].setOnCompletionListener(null);
				mplayer[no].release();
				mplayer[no] = null;
			}
		} catch (Exception e) {
			Trace.d("stopSoundErr:" + no);
		}
	}
	
	
	/**
	 * サウンド休止
	 */
	public void pauseSound(){
		// 曲停止
		for(int no = 0; no < 4; no++) {
			// Each slot has its own try block, so a failure in one slot still lets the remaining
			// slots pause.
			try {
				Trace.d("サウンド休止処理開始:"+no);
				if(mplayer[no] != null){
					// Only a slot that is actually playing and still marked active gets a resume
					// flag.
					if(mplayer[no].isPlaying() && mainview.dojaMainMode.audioState[no] != 0){
						soundResumeFlg[no] = true;
						mplayer[no].pause();
					}
					Trace.d("サウンド休止処理完了:"+no);
				}
			} catch (Exception e) {
				Trace.d("pauseSoundErr:" + e.toString());
			}
		}
	}
	
	/**
	 * サウンド再開
	 */
	public void restartSound(){
		for(int no = 0; no < 4; no++) {
			try {
				Trace.d("サウンド再開処理開始:"+no);
				// The player resumes from where it paused. The flag is cleared whatever happens,
				// so a second call starts nothing. A slot whose audioState became 0 in the
				// meantime stays paused.
				if( soundResumeFlg[no] == true && mainview.dojaMainMode.audioState[no] != 0) {
					mplayer[no].start();
				}
				soundResumeFlg[no] = false;
				Trace.d("サウンド再開処理完了:"+no);
			} catch (Exception e) {
				Trace.d("restartSound　Err:" + e.toString());
			}
		}
	}
	
	
	/**
	 * The saved value uses milliseconds, the same unit as the time argument of mediaPlayer_play.
	 * An empty slot saves 0.
	 */
	public void SetBgmPlayPos() {
		if(mplayer[0] != null) {
			bgmplaypos = mplayer[0].getCurrentPosition(); 
		} else {
			bgmplaypos = 0; 
		}
		Trace.d("play bgm pos:" + bgmplaypos);
	}
	
	/**
	 * スリープ制御
	 * @param on 1スリープしない 0スリープする
	 */
	public void setBackLight(final int on) {
		((Activity) mainview.getContext()).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Window flags are changed inside runOnUiThread. 0 clears keep-screen-on; any
				// other value sets it.
				if(on == 0) {
					mainview.mainAct.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				} else {
					mainview.mainAct.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				}
			}
		});
	}
	
	
	/**
	 * ダイアログ表示
	 */
	public void createDialog(final String title, final String msg){
		// The flag is cleared before the dialog is posted, so a caller polling dialogSelect waits
		// for a fresh answer rather than an earlier one.
		dialogSelect = 0;
		((Activity) mainview.getContext()).runOnUiThread(new Runnable() {
		    @Override
			public void run() {
		    	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mainview.getContext());
		    	alertDialogBuilder.setTitle(title);
		    	alertDialogBuilder.setMessage(msg);
		    	alertDialogBuilder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
		    		@Override
					public void onClick(DialogInterface dialog, int which) {
		    			dialogSelect = DIALOG_SELECT_YES;
		    		}
		    	});
		    	AlertDialog alertDialog = alertDialogBuilder.create();
		    	// Outside touches do not close the dialog. Any other dismissal without a button
		    	// press is treated as OK by the dismiss listener.
		    	alertDialog.setCanceledOnTouchOutside(false);
		    	alertDialog.show();
		    	alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener(){

					@Override
					public void onDismiss(DialogInterface dialog) {
						if(dialogSelect == 0){
							dialogSelect = DIALOG_SELECT_YES;
						}
					}
		    	});
		    }
		});
	}
	
	
	/**
	 * 確認ダイアログ表示
	 */
	public void createDialog(final String title, final String msg, final String posi, final String nega){
		// A dismissal without a button press counts as DIALOG_SELECT_NO.
		dialogSelect = 0;
		((Activity) mainview.getContext()).runOnUiThread(new Runnable() {
		    @Override
			public void run() {
		    	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mainview.getContext());
		    	alertDialogBuilder.setTitle(title);
		    	alertDialogBuilder.setMessage(msg);
		    	alertDialogBuilder.setPositiveButton(posi,new DialogInterface.OnClickListener() {
		    		@Override
					public void onClick(DialogInterface dialog, int which) {
		    			dialogSelect = DIALOG_SELECT_YES;
		    		}
		    	});

		    	alertDialogBuilder.setNegativeButton(nega,new DialogInterface.OnClickListener() {
		    		@Override
					public void onClick(DialogInterface dialog, int which) {
		    			dialogSelect = DIALOG_SELECT_NO;
		    		}
		    	});
		    	AlertDialog alertDialog = alertDialogBuilder.create();
		    	alertDialog.setCanceledOnTouchOutside(false);
		    	alertDialog.show();
		    	
		    	// A button click sets dialogSelect before the dismissal, so this listener only
		    	// fills in the value when the flag is still 0.
		    	alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener(){
			    	@Override
					public void onDismiss(DialogInterface dialog) {
						if(dialogSelect == 0){
							dialogSelect = DIALOG_SELECT_NO;
						}
			    	}
		    	});
		    }
		});
	}
	
	
	
	
	/**
	 * 通信ダイアログを閉じる
	 */
	public void closepdialog() {
		// The dialog is dismissed only if it is showing; pdlgmflg is reset to 0 either way.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		pdlgmflg = 0;
	}
	
	// プログレスダイアログフラグ
	public int pdlgmflg;
	
	
	/**
	 * 通信ダイアログを表示
	 */
	public byte[] showhttpdialog(String msg, String filename) {
		return showhttpdialog(msg,filename,null);
	}
	
	
	/**
	 * 通信ダイアログを表示
	 */
	public byte[] showhttpdialog(String filename) {
		return showhttpdialog(null,filename,null);
	}
	
	
	/**
	 * 通信ダイアログを表示
	 */
	public byte[] showhttpdialog(String msg, String filename, byte[] post) {
		
		// The request starts before any dialog exists. Its result is read later through
		// Http.isDone, isOK, get and reshead.
		Http.start(filename, post);
		
		// ダイアログを表示する
		if (msg==null || (msg!=null && msg.length()==0)) {
			msg = "通信中";
		}
		final String fmsg = msg;
		// A new spinner is built only when none is showing; otherwise the text of the open one is
		// updated.
		if (progressDialog==null || (progressDialog!=null && !progressDialog.isShowing())) {
			((Activity) mainview.getContext()).runOnUiThread(new Runnable() {
	            @Override
				public void run() {
					progressDialog = new ProgressDialog(mainview.getContext());
					progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					progressDialog.setCancelable(false);
					progressDialog.setMessage(fmsg);
					progressDialog.show();
					progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener(){
						@Override
						public boolean onKey(DialogInterface dialog,int keyCode,KeyEvent event){
							// The dialog is not cancelable, and the search and back keys are
							// consumed, so the user cannot close it during the transfer.
							if(KeyEvent.KEYCODE_SEARCH == keyCode  || KeyEvent.KEYCODE_BACK == keyCode) {
								return true;
							} else {
								return false;
							}
						}
					});
				}
			});
			
		} else {
			((Activity) mainview.getContext()).runOnUiThread(new Runnable() {
	            @Override
				public void run() {
					if (progressDialog!=null) {
						progressDialog.setMessage(fmsg);
					}
				}
			});
		}
		
		
		// 通信完了まで待つ
		while (!Http.isDone()) {
			try {
				Thread.yield();
			} catch (Exception e) {}
		}
		// b stays null when the request failed; showretryhttpdialog uses that null to decide
		// whether to retry.
		byte[] b = null;
		if (Http.isOK()) {
			b = Http.get();
		}
		// An empty or missing response header leaves 0. Otherwise Integer.parseInt applies, and it
		// throws NumberFormatException on non-numeric text.
		sanyo_ret = 0;
		if (Http.reshead!=null && Http.reshead.length()!=0) {
			sanyo_ret = Integer.parseInt(Http.reshead);
		}
		
		// ダイアログが開くまで待つ
		while (progressDialog==null || (progressDialog!=null && !progressDialog.isShowing())) {
			// This waits until the posted dialog is really showing, so a later closepdialog or
			// dismiss finds it open. The dialog is left open when the method returns.
			try {
				Thread.yield();
			} catch (Exception e) {}
		}
		
		// 戻り値を返す
		return b;
	}
	

	
	

	/**
	 * 通信ダイアログを表示(失敗時再通信実施チャレンジ)
	 */
	public byte[] showretryhttpdialog(String msg, String filename) {
		return showretryhttpdialog(msg,filename,null);
	}
	
	
	/**
	 * 通信ダイアログを表示(失敗時再通信実施チャレンジ)
	 */
	public byte[] showretryhttpdialog(String filename) {
		return showretryhttpdialog(null,filename,null);
	}
	
	
	/**
	 * 通信ダイアログを表示(失敗時再通信実施チャレンジ)
	 */
	public byte[] showretryhttpdialog(String msg, String filename, byte[] post) {
		// Allows three retries, so at most four requests. After the third "yes", retrycnt is 0,
		// and the next failure ends the loop and returns null.
		int retrycnt = 3;
		boolean exit = false;
		byte[] b;
		do {
			b = showhttpdialog(msg,filename,post);
			if(b != null){
				exit = true;
				// In a do-while, continue jumps to the condition, which is now false, so the loop
				// ends. The progress dialog is left open on success.
				continue;
			}
			// The spinner is closed before the confirm dialog is shown.
			if(progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			if(retrycnt!=0) {
				
				createDialog("通信エラー", "リトライしますか？", "はい", "いいえ");
				
				while(true){
					try {
						Thread.yield();
					} catch (Exception ignored) {
					}
					// createDialog set dialogSelect to 0 before returning, so this loop spins
					// until the UI-thread listener stores an answer.
					if(dialogSelect == DIALOG_SELECT_YES){
						retrycnt--;
						try {
							Thread.sleep(100);
						} catch (InterruptedException ignored) {
						}
						break;
					}else if(dialogSelect == DIALOG_SELECT_NO){
						exit = true;
						try {
							Thread.sleep(100);
						} catch (InterruptedException e) {
						}
						break;
					}
				}
			} else {
				// With no retries left, the loop gives up and returns the null result.
				exit = true;
			}
		} while(exit==false);
		return b;
	}

}
