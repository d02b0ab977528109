/*
 * Loads the main mode, both sub modes and a background in sequence as a Runnable.
 * dojaMainMode.gaugeCap is raised in steps of 20 as the stages finish, and loadEnd is set only
 * after all of them succeed.
 */
package jp.co.rennetix.archives.greatseasp;

import jp.co.rennetix.library.Trace;

class MultiLoad implements Runnable
{
    DojaMainMode dojaMainMode;

    public MultiLoad(DojaMainMode dojaMainMode)
    {
        this.dojaMainMode = dojaMainMode;
    }

    @Override
    public void run()
    {
        try
        {
            Trace.d( "SubLoad_Strat_________" );
            dojaMainMode.gameInitLoading();
            dojaMainMode.gaugeCap = 20;
            dojaMainMode.dojaSubMode1.gameInitLoading();
            dojaMainMode.gaugeCap = 40;
            dojaMainMode.dojaSubMode2.gameInitLoading();
            dojaMainMode.gaugeCap = 60;
            dojaMainMode.gameInitLoadBGLagoon();
            dojaMainMode.gaugeCap = 80;

            dojaMainMode.gaugeCap = 100;
            dojaMainMode.loadEnd = true;
        } catch ( Exception e )
        {
            Trace.d( "SubLoad_error_________" );
            // Any exception skips the remaining stages, leaves loadEnd unchanged and sets step[1]
            // to 101.
            dojaMainMode.step[ 1 ] = 101;
        }
    }
}
