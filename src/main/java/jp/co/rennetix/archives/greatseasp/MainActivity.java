/*
 * Hosts the game screen: onCreate inflates the layout, links the MainView back to this activity
 * and reads the package version name and the default preferences, while onResume and onPause
 * restart and end the view's loop. Back-key releases are routed by the value of
 * mainView.dojaMainMode.step[0]: to an exit confirmation, to dojaMainMode.keyPressed, or to the
 * view's backkey flag. The other public methods show dialogs, show a toast from a worker thread,
 * open debug menus, and read or store a launch counter in the preferences that onCreate sets up.
 */
package jp.co.rennetix.archives.greatseasp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import jp.co.rennetix.archives.greatseasp.view.HelpDialog;
import jp.co.rennetix.archives.greatseasp.view.NewsDialog;
import jp.co.rennetix.archives.greatseasp.view.NewsDialog2;
import jp.co.rennetix.archives.greatseasp.view.ShopDialogBonus;
import jp.co.rennetix.archives.greatseasp.view.ShopDialogBonusFree;
import jp.co.rennetix.library.Trace;

public class MainActivity extends FragmentActivity
{
    
    // メインビューがここ
    private MainView mainView;
    /**
     * Root view inflated in onCreate and passed to setContentView; it is null until onCreate has
     * run.
     */
    public RelativeLayout layout;
    /**
     * Holds the package versionName, or an empty string when the package lookup throws
     * NameNotFoundException; it is set once in onCreate.
     */
    public String verName;

    /**
     * The Handler is created while the activity is constructed on the main thread, so runnables
     * posted to it run on that thread; displayToastThroughHandler depends on this to show a toast
     * from a worker thread.
     */
    Handler handle = new Handler();
    /**
     * The default shared preferences are assigned at the end of onCreate, so getLaunchNum and
     * putLaunchNum would hit a null field if called before that.
     */
    public SharedPreferences prefs;

    // ／///////////////////////////////////////
    // 初回起動の際に呼ばれる。画面作成などに使う
    // ／///////////////////////////////////////
    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        // 基本オブジェクト作成
        super.onCreate( savedInstanceState );
        Trace.d( "onCreate：ここから始まる" );
        
        // Keeps the display on for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
        
        // Inflating with a null parent returns the RelativeLayout itself, which is kept in layout
        // before it becomes the content view.
        layout = (RelativeLayout)getLayoutInflater().inflate(R.layout.main_activity, null);
        setContentView(layout);

        // findViewById finds the view only after setContentView, so this step must follow it;
        // mainAct gives the view a reference back to this activity.
        mainView = (MainView)findViewById( R.id.mainview );
        mainView.mainAct = this;
        
        // /////////////////////////////
        // メディア音量制御にする
        // ////////////////////////////
        this.setVolumeControlStream( AudioManager.STREAM_MUSIC );

        try
        {
            // GET_META_DATA is requested, but only versionName is read from the result.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_META_DATA);
            verName = packageInfo.versionName;
        }catch (PackageManager.NameNotFoundException e)
        {
            // After a failed lookup verName holds an empty string, never null.
            verName = "";
        }
        

        Trace.d( "verName:"+verName);


        prefs = PreferenceManager.getDefaultSharedPreferences(this);


    }

    // ／///////////////////////////////////////
    // Activityが見えるようになったとき
    // ／///////////////////////////////////////
    @Override
    protected void onStart()
    {
        Trace.d( "onStart()" );
        super.onStart();
        Trace.d( "onStart：アクティビティ開始" );
    }

    // ／///////////////////////////////////////
    // Activityが再開されたとき
    // ／///////////////////////////////////////
    @Override
    protected void onRestart()
    {
        Trace.d( "onRestart()" );
        super.onRestart();
        Trace.d( "onRestart：アクティビティ再開" );
    }

    // ／///////////////////////////////////////
    // Activityが復帰したとき
    // ／///////////////////////////////////////
    @Override
    protected void onResume()
    {
        Trace.d( "onResume()" );
        // The restartLoop call after super.onResume pairs with endLoop in onPause, so each pause
        // and resume cycle stops the view's loop and starts it again.
        super.onResume();
        
        // マルチスレッドのループスタート
        mainView.restartLoop();
        
        Trace.d( "onResume：アクティビティ復帰" );
    }

    // ／
    // Desc:アプリが休止状態になった時の処理
    // ／
    @Override
    public void onPause()
    {
        Trace.d( "onPause()" );
        super.onPause();
        Trace.d( "onPause：アクティビティ休止" );
        // The null check keeps onPause from failing when mainView was never assigned; Pause runs
        // before endLoop.
        if ( mainView != null )
        {
            mainView.Pause();
            mainView.endLoop();
        }
    }

    // ／
    // Desc:アプリがデストロイされる時の処理
    // ／
    @Override
    public void onDestroy()
    {
        Trace.d( "onDestroy()" );
        super.onDestroy();
        Trace.d( "onDestroy：アクティビティ終了" );
    }

    // ／
    // Desc:アプリが停止状態になった時の処理
    // ／
    @Override
    public void onStop()
    {
        super.onStop();
        Trace.d( "onStop：アクティビティ停止" );
    }

    // ／
    // Desc:キーが離されたときの処理
    // Return:バックキーを処理した場合false、それ以外はtrue
    // ／
    @Override
    public boolean onKeyUp( int keyCode, KeyEvent event )
    {
        // flgKey stays false when the back key is consumed. It becomes true for any other key, and
        // for back when no listed step matches and job is outside 0 to 5.
        boolean flgKey = false;
        // The superclass result is ignored; the return value comes only from flgKey.
        super.onKeyUp( keyCode, event );
        if ( keyCode == KeyEvent.KEYCODE_BACK ) // Back
        {
            Trace.d( "onKeyDown = " + keyCode );
            
            Trace.d( "this.mainView.dojaMainMode.step[ 0 ] = " + mainView.dojaMainMode.step[ 0 ] );
            
            // At step 10, back asks before finishing. The dialog is cancelable, so pressing back
            // again dismisses it the same way the negative button does.
            if ( mainView.dojaMainMode.step[ 0 ] == 10 ) 
            {
                //アプリ終了の確認
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( this );
                // アラートダイアログのタイトルを設定します
                alertDialogBuilder.setTitle( "確認" );
                // アラートダイアログのメッセージを設定します
                alertDialogBuilder.setMessage( "アプリを終了しますか？" );
                // アラートダイアログのyesボタンがクリックされた時に呼び出されるコールバックリスナを登録します
                alertDialogBuilder.setPositiveButton("はい", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // finish() ends this activity, which then goes through onPause, onStop and
                        // onDestroy.
                        finish();
                    }
                } );
                
                alertDialogBuilder.setNegativeButton("いいえ", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // nothing
                    }
                } );
                alertDialogBuilder.setCancelable(true);
                AlertDialog alertDialog = alertDialogBuilder.create();

                alertDialog.show();   // 警告画面を表示する
            }
            else if ( mainView.dojaMainMode.step[ 0 ] == 2 ) 
            {
                // For each listed step (2, 5, 7, 8, 12, 13, 14, 15, 17, 30, 31, 60, 61), back is
                // forwarded unchanged as keyPressed(524288) and the method returns false.
                mainView.dojaMainMode.keyPressed( 524288 );
            }
            else if ( mainView.dojaMainMode.step[ 0 ] == 5 ) 
            {
                mainView.dojaMainMode.keyPressed( 524288 );
            }
            else if ( mainView.dojaMainMode.step[ 0 ] == 17 ) 
            {
                mainView.dojaMainMode.keyPressed( 524288 );
            }
            else if ( mainView.dojaMainMode.step[ 0 ] == 7 ) 
            {
                mainView.dojaMainMode.keyPressed( 524288 );
            }
            else if ( mainView.dojaMainMode.step[ 0 ] == 31 ) 
            {
                mainView.dojaMainMode.keyPressed( 524288 );
            }
            else if ( mainView.dojaMainMode.step[ 0 ] == 14 )
            {
                mainView.dojaMainMode.keyPressed( 524288 );
            }
            else if ( mainView.dojaMainMode.step[ 0 ] == 12 || mainView.dojaMainMode.step[ 0 ] == 13 )
            {
                mainView.dojaMainMode.keyPressed( 524288 );
            }
            else if ( mainView.dojaMainMode.step[ 0 ] == 15 ) 
            {
                mainView.dojaMainMode.keyPressed( 524288 );
            }
            else if ( mainView.dojaMainMode.step[ 0 ] == 60 )
            {
                mainView.dojaMainMode.keyPressed( 524288 );
            }
            else if ( mainView.dojaMainMode.step[ 0 ] == 61 )
            {
                mainView.dojaMainMode.keyPressed( 524288 );
            }
            else if ( mainView.dojaMainMode.step[ 0 ] == 8 )
            {
                mainView.dojaMainMode.keyPressed( 524288 );
            }
            else if ( mainView.dojaMainMode.step[ 0 ] == 30 )
            {
                mainView.dojaMainMode.keyPressed( 524288 );
            }
            else
            {
                // Example: if step[0] is 3 and job is 4, backkey is set to 1 and false is
                // returned; if job is 6, nothing is set and true is returned.
                if ( mainView.job >= 0 && mainView.job <= 5 )
                {
                    mainView.backkey = 1;
                }
                else
                    flgKey = true;
            }
        }
        else
            flgKey = true;

        return flgKey;
    }

    // ／
    // Desc:キーが押された時の処理
    // Return:常にfalse
    // ／
    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event )
    {

        // super.onKeyDown still runs, but false is returned for every key whatever the superclass
        // decided.
        super.onKeyDown( keyCode, event );
        return false;
    }
    
    
    
    /**
     * Acts only when step[0] is 2 and roundFlg is false. It then opens the debug menu of the mode
     * chosen by gameMode: 1 selects dojaMainMode, 2 selects dojaSubMode1 and 3 selects
     * dojaSubMode2; any other value does nothing.
     */
    public void onClickDebugButton( View view )
    {
        if ( mainView.dojaMainMode.step[ 0 ] == 2 )
        {
            Trace.d( "onClickDebugButton onClickDebugButton" );
            
            // デバッグボタン押した時にデバッグメニュー設定
            if ( mainView.dojaMainMode.roundFlg == false )
            {
                // 1台目の台がある
                if ( mainView.dojaMainMode.gameMode == 1 )
                {
                    mainView.dojaMainMode.debugmenuInit();
                    
                    Trace.d( "onClickDebugButton onClickDebugButton" );
                }
                // 2台目のゲームがある場合
                if ( mainView.dojaMainMode.gameMode == 2 )
                {
                    mainView.dojaSubMode1.debugmenuInit(); 
                }
                // 3台目のゲームがある場合
                if ( mainView.dojaMainMode.gameMode == 3 )
                {
                    mainView.dojaSubMode2.debugmenuInit(); 
                }
            }
         
        }
    
    }


    public void onClickKeyButton( View view )
    {
        

    
    }

    
    
    /**
     * The new thread only posts back through handle, so the Toast is built and shown on the main
     * thread. Its vertical offset from centre is one eighth of mainView.disp_h, for example 160
     * for a height of 1280.
     */
    public void displayToastThroughHandler()
    {
        new Thread( new Runnable()
        {

            @Override
            public void run()
            {
                handle.post( new Runnable()
                {
    
                    @Override
                    public void run()
                    {
                        Toast ts ;
                        ts = Toast.makeText(MainActivity.this, "持ち玉に500発追加されました", Toast.LENGTH_SHORT);
                        ts.setGravity(Gravity.CENTER, 0, mainView.disp_h / 8 );
                        ts.show();
                    }
                } );
            }
        } ).start();
    }
    
    public void dialoNoticeRegistration( int noticeType )
    {
        // A noticeType of 0 shows NewsDialog; every other value shows NewsDialog2.
        if(noticeType==0)
        {
            NewsDialog.show(getSupportFragmentManager());
        }
        else
        {
            NewsDialog2.show(getSupportFragmentManager());
        }
    }
    /**
     * Each shop dialog receives mainView through Init before show is called with the support
     * fragment manager.
     */
    public void dialogShopPresent()
    {
        ShopDialogBonus.Init(mainView);
        ShopDialogBonus.show(getSupportFragmentManager());
    }
    public void dialogShopPresentFree()
    {
        ShopDialogBonusFree.Init(mainView);
        ShopDialogBonusFree.show(getSupportFragmentManager());
    }

    /**
     * true initialises HelpDialog with (0, 0, true) and false with (0, 2, false); Init always runs
     * before show.
     */
    public void dialogHelp(boolean player)
    {
        if(player==true){HelpDialog.Init(0,0,true);}
        else{HelpDialog.Init(0,2,false);}

        HelpDialog.show(getSupportFragmentManager());
    }
    


    
    public int getLaunchNum()
    {
        // Returns 0 when launchNum has never been written.
        return prefs.getInt("launchNum", 0);
    }
    
    public void putLaunchNum(int num)
    {
        // commit writes to storage synchronously, and the success flag it returns is ignored.
        prefs.edit().putInt("launchNum", num).commit();
    }
    

    
}
