package jp.co.rennetix.archives.greatseasp;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class DojaSubMode2
{
    public int bg_h;
    public int bg_imgID;
    public int bg_oy;
    public int bg_shine_cnt;
    public int bg_shine_h;
    public int bg_spd;
    public boolean bg_spfHalf;
    public int bg_w;
    public int bg_x;
    public int bg_y;
    public Bitmap [] images;
    public byte[][] lmp_dataanime;
    public byte[][] lmp_dataanime2;
    public byte[][] lmp_dataanime3;
    public byte[][] lmp_dataanime4;
    public int[][] lmp_datapat;
    public int[][] lmp_datapat2;
    public int[][] lmp_datapat3;
    public int[][] lmp_datapat4;
    public int m_nowAnimeSet;
    public int[] n_superReach;
    public byte[] lmp_ano;
    public byte[] lmp_patern;
    public DojaMainMode comVar;

    public void drawBall(Canvas g, int prio)
    {
        // 30 ball slots; a negative ball_count marks a free slot, and prio picks which layer pass
        // draws the ball
        for (int i = 0; i < 30; i++)
        {
            if ((comVar.ball_count[i] >= 0) && (comVar.ball_prio[i] == prio))
            {
                drawImage(g, images[comVar.iuv[0][0]], comVar.ball_x[i], comVar.ball_y[i], comVar.iuv[0][1], comVar.iuv[0][2], comVar.iuv[0][3], comVar.iuv[0][4], checkHDFlg(comVar.iuv[0][0], 0));
            }
        }
    }

    public void drawmiddleparts(Canvas g)
    {
        int i = 0;
        for (int len = comVar.toplayerinf.length; i < len; i++)
        {
            // each part flagged in column 4 is drawn once and then cleared, so it must be flagged
            // again every frame to stay visible
            if (comVar.toplayerinf[i][4] != 1)
                continue;
            drawImage(g, images[comVar.iuv[comVar.toplayerinf[i][0]][0]], comVar.iuv[comVar.toplayerinf[i][0]][5], comVar.iuv[comVar.toplayerinf[i][0]][6], comVar.iuv[comVar.toplayerinf[i][0]][1], comVar.iuv[comVar.toplayerinf[i][0]][2], comVar.iuv[comVar.toplayerinf[i][0]][3], comVar.iuv[comVar.toplayerinf[i][0]][4], checkHDFlg(comVar.iuv[comVar.toplayerinf[i][0]][0], 0));
            comVar.toplayerinf[i][4] = 0;
        }

    }

    public void drawFrontParts(Canvas g, int f)
    {
        drawImage(g, images[1], 0, 0, 0, 0, 240, 240, true);
        // ang >> 6 picks the frame, e.g. ang 130 gives 2, drawn from base x + 2 * frame width; a
        // windmill is skipped only when its velocity is negative, column 5 of its info is 0 and f
        // is 0
        for (int i = 0; i < comVar.fuusya_num; i++)
        {
            // the frame column is picked from the windmill's angle
            if ((comVar.fuusya_vel[i] >= 0) || (comVar.fuusyainfo[i][5] != 0) || (f != 0))
                drawImage(g, images[comVar.iuv[comVar.fuusyainfo[i][0]][0]], comVar.fuusyainfo[i][2], comVar.fuusyainfo[i][3], comVar.iuv[comVar.fuusyainfo[i][0]][1] + (comVar.fuusya_ang[i] >> 6) * comVar.iuv[comVar.fuusyainfo[i][0]][3], comVar.iuv[comVar.fuusyainfo[i][0]][2], comVar.iuv[comVar.fuusyainfo[i][0]][3], comVar.iuv[comVar.fuusyainfo[i][0]][4], checkHDFlg(comVar.iuv[comVar.fuusyainfo[i][0]][0], 0));
        }
        // the handle is drawn only while handle_viewcnt is positive
        if (comVar.handle_viewcnt > 0)
            comVar.drawHandleHR(g);
    }
    
    public void drawinnerparts(Canvas g)
    {
        // the background is drawn first; everything after paints over it
        drawImage(g, images[0], 0, 0, 0, 0, 240, 240, true);
        int i;

        // flg 0 draws only lamp parts up to row 92, so the counter lamps drawn next cover them
        drawLampAnime(g, 0);
        
        for (i = 0; i < comVar.n_horyuu; i++)
            drawImage(g, images[comVar.iuv[i + 1][0]], comVar.iuv[i + 1][5], comVar.iuv[i + 1][6], comVar.iuv[i + 1][1], comVar.iuv[i + 1][2], comVar.iuv[i + 1][3], comVar.iuv[i + 1][4], checkHDFlg(comVar.iuv[i + 1][0], 0));

        for (i = 0; i < comVar.n_surhoryuu; i++)
            drawImage(g, images[comVar.iuv[i + 5][0]], comVar.iuv[i + 5][5], comVar.iuv[i + 5][6], comVar.iuv[i + 5][1], comVar.iuv[i + 5][2], comVar.iuv[i + 5][3], comVar.iuv[i + 5][4], checkHDFlg(comVar.iuv[i + 5][0], 0));

        // lamps 11 and 12 show the hold count: with 1, lamp 11 blinks; with 2, both blink; with 3,
        // 11 is steady and 12 blinks; with 4, both are steady
        if ((comVar.n_horyuu == 1) && comVar.n_horyuublink1)
            drawImage(g, images[comVar.iuv[11][0]], comVar.iuv[11][5], comVar.iuv[11][6], comVar.iuv[11][1], comVar.iuv[11][2], comVar.iuv[11][3], comVar.iuv[11][4], checkHDFlg(comVar.iuv[11][0], 0));
        if ((comVar.n_horyuu == 2) && comVar.n_horyuublink1)
        {
            drawImage(g, images[comVar.iuv[11][0]], comVar.iuv[11][5], comVar.iuv[11][6], comVar.iuv[11][1], comVar.iuv[11][2], comVar.iuv[11][3], comVar.iuv[11][4], checkHDFlg(comVar.iuv[11][0], 0));
            drawImage(g, images[comVar.iuv[12][0]], comVar.iuv[12][5], comVar.iuv[12][6], comVar.iuv[12][1], comVar.iuv[12][2], comVar.iuv[12][3], comVar.iuv[12][4], checkHDFlg(comVar.iuv[12][0], 0));
        }
        if (comVar.n_horyuu == 3)
        {
            drawImage(g, images[comVar.iuv[11][0]], comVar.iuv[11][5], comVar.iuv[11][6], comVar.iuv[11][1], comVar.iuv[11][2], comVar.iuv[11][3], comVar.iuv[11][4], checkHDFlg(comVar.iuv[11][0], 0));
            if (comVar.n_horyuublink1)
                drawImage(g, images[comVar.iuv[12][0]], comVar.iuv[12][5], comVar.iuv[12][6], comVar.iuv[12][1], comVar.iuv[12][2], comVar.iuv[12][3], comVar.iuv[12][4], checkHDFlg(comVar.iuv[12][0], 0));
        }
        if (comVar.n_horyuu == 4)
        {
            drawImage(g, images[comVar.iuv[11][0]], comVar.iuv[11][5], comVar.iuv[11][6], comVar.iuv[11][1], comVar.iuv[11][2], comVar.iuv[11][3], comVar.iuv[11][4], checkHDFlg(comVar.iuv[11][0], 0));
            drawImage(g, images[comVar.iuv[12][0]], comVar.iuv[12][5], comVar.iuv[12][6], comVar.iuv[12][1], comVar.iuv[12][2], comVar.iuv[12][3], comVar.iuv[12][4], checkHDFlg(comVar.iuv[12][0], 0));
        }
        // lamps 15 and 16 follow the same scheme for n_surhoryuu, sharing the same blink state
        if ((comVar.n_surhoryuu == 1) && comVar.n_horyuublink1)
            drawImage(g, images[comVar.iuv[15][0]], comVar.iuv[15][5], comVar.iuv[15][6], comVar.iuv[15][1], comVar.iuv[15][2], comVar.iuv[15][3], comVar.iuv[15][4], checkHDFlg(comVar.iuv[15][0], 0));
        if ((comVar.n_surhoryuu == 2) && comVar.n_horyuublink1)
        {
            drawImage(g, images[comVar.iuv[15][0]], comVar.iuv[15][5], comVar.iuv[15][6], comVar.iuv[15][1], comVar.iuv[15][2], comVar.iuv[15][3], comVar.iuv[15][4], checkHDFlg(comVar.iuv[15][0], 0));
            drawImage(g, images[comVar.iuv[16][0]], comVar.iuv[16][5], comVar.iuv[16][6], comVar.iuv[16][1], comVar.iuv[16][2], comVar.iuv[16][3], comVar.iuv[16][4], checkHDFlg(comVar.iuv[16][0], 0));
        }
        if (comVar.n_surhoryuu == 3)
        {
            drawImage(g, images[comVar.iuv[15][0]], comVar.iuv[15][5], comVar.iuv[15][6], comVar.iuv[15][1], comVar.iuv[15][2], comVar.iuv[15][3], comVar.iuv[15][4], checkHDFlg(comVar.iuv[15][0], 0));
            if (comVar.n_horyuublink1)
                drawImage(g, images[comVar.iuv[16][0]], comVar.iuv[16][5], comVar.iuv[16][6], comVar.iuv[16][1], comVar.iuv[16][2], comVar.iuv[16][3], comVar.iuv[16][4], checkHDFlg(comVar.iuv[16][0], 0));
        }
        if (comVar.n_surhoryuu == 4)
        {
            drawImage(g, images[comVar.iuv[15][0]], comVar.iuv[15][5], comVar.iuv[15][6], comVar.iuv[15][1], comVar.iuv[15][2], comVar.iuv[15][3], comVar.iuv[15][4], checkHDFlg(comVar.iuv[15][0], 0));
            drawImage(g, images[comVar.iuv[16][0]], comVar.iuv[16][5], comVar.iuv[16][6], comVar.iuv[16][1], comVar.iuv[16][2], comVar.iuv[16][3], comVar.iuv[16][4], checkHDFlg(comVar.iuv[16][0], 0));
        }
        // toggle the blink state every 4 frames
        if (comVar.commonCnt % 4 == 0)
            comVar.n_horyuublink1 ^= true;
        if (comVar.n_surlot)
            drawImage(g, images[comVar.iuv[17][0]], comVar.iuv[17][5], comVar.iuv[17][6], comVar.iuv[17][1], comVar.iuv[17][2], comVar.iuv[17][3], comVar.iuv[17][4], checkHDFlg(comVar.iuv[17][0], 0));
        else
            drawImage(g, images[comVar.iuv[18][0]], comVar.iuv[18][5], comVar.iuv[18][6], comVar.iuv[18][1], comVar.iuv[18][2], comVar.iuv[18][3], comVar.iuv[18][4], checkHDFlg(comVar.iuv[18][0], 0));
        // the kakuJitan lamps are hidden while anime set 20..24 is active; 1 shows lamp 13, 2
        // shows 13 and 14
        if ((comVar.kakuJitan >= 1) && ((m_nowAnimeSet < 20) || (m_nowAnimeSet > 24)))
            drawImage(g, images[comVar.iuv[13][0]], comVar.iuv[13][5], comVar.iuv[13][6], comVar.iuv[13][1], comVar.iuv[13][2], comVar.iuv[13][3], comVar.iuv[13][4], checkHDFlg(comVar.iuv[13][0], 0));
        if ((comVar.kakuJitan == 2) && ((m_nowAnimeSet < 20) || (m_nowAnimeSet > 24)))
        {
            drawImage(g, images[comVar.iuv[13][0]], comVar.iuv[13][5], comVar.iuv[13][6], comVar.iuv[13][1], comVar.iuv[13][2], comVar.iuv[13][3], comVar.iuv[13][4], checkHDFlg(comVar.iuv[13][0], 0));
            drawImage(g, images[comVar.iuv[14][0]], comVar.iuv[14][5], comVar.iuv[14][6], comVar.iuv[14][1], comVar.iuv[14][2], comVar.iuv[14][3], comVar.iuv[14][4], checkHDFlg(comVar.iuv[14][0], 0));
        }
        // tulip balls step through their states; state 7 pays out
        for (int j = 0; j < 3; j++)
        {
            if (comVar.ball_turipflg[j] == 0)
                continue;
            // states are tested from the highest down, so a tulip advances one step per frame, 1
            // to 2 to 7 or 4 to 5 to 7, and pays out on the frame after reaching 7; values 3 and 6
            // do nothing
            if (comVar.ball_turipflg[j] == 7)
            {
                // each payout adds the same amount to both ball counters and clears gameover
                comVar.n_motitama += comVar.toplayerinf[1][3];
                comVar.n_detama += comVar.toplayerinf[1][3];
                comVar.gameover = 0;
                goChacker();
                comVar.ball_turipflg[j] = 0;
            }
            if (comVar.ball_turipflg[j] == 5)
            {
                drawImage(g, images[comVar.iuv[0][0]], 124, 214, comVar.iuv[0][1], comVar.iuv[0][2], comVar.iuv[0][3], comVar.iuv[0][4], checkHDFlg(comVar.iuv[0][0], 0));
                comVar.ball_turipflg[j] = 7;
            }
            if (comVar.ball_turipflg[j] == 4)
            {
                drawImage(g, images[comVar.iuv[0][0]], 131, 211, comVar.iuv[0][1], comVar.iuv[0][2], comVar.iuv[0][3], comVar.iuv[0][4], checkHDFlg(comVar.iuv[0][0], 0));
                comVar.ball_turipflg[j] = 5;
            }
            if (comVar.ball_turipflg[j] == 2)
            {
                drawImage(g, images[comVar.iuv[0][0]], 111, 214, comVar.iuv[0][1], comVar.iuv[0][2], comVar.iuv[0][3], comVar.iuv[0][4], checkHDFlg(comVar.iuv[0][0], 0));
                comVar.ball_turipflg[j] = 7;
            }
            if (comVar.ball_turipflg[j] == 1)
            {
                drawImage(g, images[comVar.iuv[0][0]], 109, 211, comVar.iuv[0][1], comVar.iuv[0][2], comVar.iuv[0][3], comVar.iuv[0][4], checkHDFlg(comVar.iuv[0][0], 0));
                comVar.ball_turipflg[j] = 2;
            }
        }

        // exactly one of rows 26 and 25 is drawn, picked by n_cpflug
        if (comVar.n_cpflug)
            drawImage(g, images[comVar.iuv[26][0]], comVar.iuv[26][5], comVar.iuv[26][6], comVar.iuv[26][1], comVar.iuv[26][2], comVar.iuv[26][3], comVar.iuv[26][4], checkHDFlg(comVar.iuv[26][0], 0));
        if ((comVar.n_cpflug ^ true))
            drawImage(g, images[comVar.iuv[25][0]], comVar.iuv[25][5], comVar.iuv[25][6], comVar.iuv[25][1], comVar.iuv[25][2], comVar.iuv[25][3], comVar.iuv[25][4], checkHDFlg(comVar.iuv[25][0], 0));
        // the stopper shows row 29 when off; when on, row 30 is drawn and the flag is cleared, so
        // it appears for one frame each time it is set
        if (comVar.stopperFlg ^ true)
            drawImage(g, images[comVar.iuv[29][0]], comVar.iuv[29][5], comVar.iuv[29][6], comVar.iuv[29][1], comVar.iuv[29][2], comVar.iuv[29][3], comVar.iuv[29][4], checkHDFlg(comVar.iuv[29][0], 0));
        if (comVar.stopperFlg)
        {
            drawImage(g, images[comVar.iuv[30][0]], comVar.iuv[30][5], comVar.iuv[30][6], comVar.iuv[30][1], comVar.iuv[30][2], comVar.iuv[30][3], comVar.iuv[30][4], checkHDFlg(comVar.iuv[30][0], 0));
            comVar.stopperFlg = false;
        }
    }

    public void drawLampAnime(Canvas g, int flg)
    {
        int[][] temp_lmp_datapat;
        // lmp_ano[0] picks the pattern table: 16 and up use table 3, 9..15 table 2, anything lower
        // table 1
        if (lmp_ano[0] >= 16)
            temp_lmp_datapat = lmp_datapat3;
        else if (lmp_ano[0] >= 9)
            temp_lmp_datapat = lmp_datapat2;
        else
            temp_lmp_datapat = lmp_datapat;
        int i = 0;
        for (int len = temp_lmp_datapat[lmp_patern[0]].length; i < len; i++)
        {
            // table entries are stored 63 below their iuv row
            int p = temp_lmp_datapat[lmp_patern[0]][i] + 63;
            int img = 90;
            // with lamp set 0 the second band (146..163, drawn from images[91]) is hidden
            if ((lmp_ano[0] == 0) && (p >= 146) && (p <= 163))
                continue;
            // for lamp sets 0..2, parts 93..110 are moved to 218..235, the sixth band, so they
            // keep iuv rows 93..110 but are drawn from images[95] instead of the row's own image
            if (((lmp_ano[0] == 0) || (lmp_ano[0] == 1) || (lmp_ano[0] == 2)) && ((p >= 93) && (p <= 110)))
                p += 125;
            // flg 0 draws only parts up to 92 and flg 1 only parts from 93 on; this test runs
            // after the shift above, so shifted parts belong to flg 1
            if (((flg == 0) && p >= 93) || ((flg == 1) && p <= 92))
                continue;
            if (p >= 128)
            {
                // parts from 128 on are split into six colour images of 18 parts each
                for (int c = 0; c < 6; c++)
                {
                    if ((p < (c * 18) + 128) || (p > (c * 18) + 145))
                        continue;
                    // maps each 18-part band back onto iuv rows 93..110, e.g. p = 150 falls in
                    // band c = 1 (146..163), becomes 150 - 53 = 97 and is drawn from images[91]
                    p -= 35 + (c * 18);
                    img = 90 + c;
                    break;
                }

                // band parts are drawn with the last argument fixed to true rather than taken from
                // checkHDFlg
                drawImage(g, images[img], comVar.iuv[p][5], comVar.iuv[p][6], comVar.iuv[p][1], comVar.iuv[p][2], comVar.iuv[p][3], comVar.iuv[p][4], true);
                continue;
            }
            drawImage(g, images[comVar.iuv[p][0]], comVar.iuv[p][5], comVar.iuv[p][6], comVar.iuv[p][1], comVar.iuv[p][2], comVar.iuv[p][3], comVar.iuv[p][4], checkHDFlg(comVar.iuv[p][0], 0));
        }
    }

    public void drawPearlAnime(Canvas g)
    {
        int i = 0;
        // nothing is drawn while lmp_ano[1] is 22; otherwise every part of pattern lmp_patern[1]
        // in table 4 is drawn, with no flg split
        if (lmp_ano[1] != 22)
        {
            int[][] temp_lmp_datapat = lmp_datapat4;
            int j = 0;
            for (i = j; j < temp_lmp_datapat[lmp_patern[1]].length; j++)
            {
                i = temp_lmp_datapat[lmp_patern[1]][j] + 63;
                drawImage(g, images[comVar.iuv[i][0]], comVar.iuv[i][5], comVar.iuv[i][6], comVar.iuv[i][1], comVar.iuv[i][2], comVar.iuv[i][3], comVar.iuv[i][4], checkHDFlg(comVar.iuv[i][0], 0));
            }

        }
    }

    public void gameInitLoading()
    {
        // the steps share one try, so an exception in any step skips every later step without
        // report, leaving e.g. the lamp tables null
        try
        {
            loadImageScene(0);
            // images 91..95 are the band images drawLampAnime uses for bands 1..5
            images[91] = loadImage(91, null, 1);
            images[92] = loadImage(92, null, 1);
            images[93] = loadImage(93, null, 1);
            images[94] = loadImage(94, null, 1);
            images[95] = loadImage(95, null, 1);
            loadAnimeData(1);
            lmp_datapat = commonloadint(3);
            lmp_datapat2 = commonloadint(6);
            lmp_datapat3 = commonloadint(8);
            lmp_datapat4 = commonloadint(10);
            lmp_dataanime = commonloadbyte(2);
            lmp_dataanime2 = commonloadbyte(5);
            lmp_dataanime3 = commonloadbyte(7);
            lmp_dataanime4 = commonloadbyte(9);
            setAnimeSet(0);
            setAction(1, 0);
            setAction(1, 1);
            setAction(2, 2);
            setAction(2, 3);
            updateAnimCommon(0);
            updateAnimCommon(2);
            updateAnimCommon(1);
            updateAnimCommon(3);
            setReelPictLCR(0);
            setReelPictLCR(1);
            setReelPictLCR(2);
        }
        catch (Exception e)
        {
        }
    }

    public void gameInitTitle()
    {
        int i;
        // empties image slots 0..111 before the title scene loads
        for (i = 0; i < 112; i++)
            clearimage(i, 0);

        loadImageScene(0);
        bg_w = 280;
        bg_h = 78;
        bg_oy = 84;
        bg_spd = 1;
        bg_imgID = 5;
        bg_spfHalf = true;
        bg_shine_h = 0;
        bg_shine_cnt = 0;
        bg_x = 0;
        bg_y = 0;
        // a new array resets all nine entries to 0
        n_superReach = new int[9];
        setAnimeSet(0);
        setAction(1, 0);
        setAction(1, 1);
        setAction(2, 2);
        setAction(2, 3);
        updateAnimCommon(0);
        updateAnimCommon(2);
        updateAnimCommon(1);
        updateAnimCommon(3);
        setReelPictLCR(0);
        setReelPictLCR(1);
        setReelPictLCR(2);
    }
}
