package jp.co.rennetix.archives.greatseasp;

/**
 * Sets stop positions and runs the internal draws. All state is read from and written to the
 * shared DojaMainMode in comVar.
 */
public final class DojaSubMode2 {
  public DojaMainMode comVar;

  /**
   * Indexed by lot_line; each row holds one entry per reel, 0 to 2.
   */
  public final int[][] stopLine;
  public int m_nowAnimeSet;

/**
 * リーチ止まり目調整
 *
 * @param nowAnime 実行アニメーション
 */
  public void setStopPict(int nowAnime) {
    // Each case matches one animation step. Values without a case leave every field unchanged.
    switch (nowAnime) {
    /** 1ﾘｰﾙ目停止時の設定 ***/
    case 4:
      /** 連チャンフラグがtrueの場合はライン変更 **/
      if (comVar.lot_renFlg) {
        if (comVar.lot_lineChance == 1) {
          // Adding the reel size before % keeps the wrapped value non-negative. Reel 1 has 10
          // symbols and reels 0 and 2 have 9.
          comVar.stopPict[2] = (comVar.stopPict[2] - 1 + 9) % 9;
        }
        if (comVar.lot_lineChance == 0 || comVar.lot_lineChance == 2) {
          comVar.stopPict[1] = (comVar.stopPict[1] - 1 + 10) % 10;
          comVar.stopPict[2] = (comVar.stopPict[2] - 1 + 9) % 9;
        }
        if (comVar.lot_lineChance == 5) {
          comVar.stopPict[0] = (comVar.stopPict[0] + 1) % 9;
        }
        if (comVar.lot_lineChance == 3 || comVar.lot_lineChance == 8
            || comVar.lot_lineChance == 9 || comVar.lot_lineChance == 11) {
          comVar.stopPict[0] = (comVar.stopPict[0] + 1) % 9;
          comVar.stopPict[1] = (comVar.stopPict[1] - 1 + 10) % 10;
          comVar.stopPict[2] = (comVar.stopPict[2] - 1 + 9) % 9;
        }
        if (comVar.lot_lineChance == 6 || comVar.lot_lineChance == 4) {
          comVar.stopPict[0] = (comVar.stopPict[0] + 1) % 9;
          comVar.stopPict[1] = (comVar.stopPict[1] - 1 + 10) % 10;
        }
        if (comVar.lot_lineChance == 7 || comVar.lot_lineChance == 10) {
          comVar.stopPict[0] = (comVar.stopPict[0] + 1) % 9;
          comVar.stopPict[2] = (comVar.stopPict[2] - 1 + 9) % 9;
        }
      }
      /** 特確はtrueの場合は2枚目3枚目確定 **/
      if (comVar.lot_tokkaku) {
        // lot_line is forced to 1 before it indexes stopLine. The break below skips the 地ハズ
        // settings.
        comVar.lot_line = 1;
        comVar.stopPict[0] = 8;
        comVar.stopPict[1] = 8;
        comVar.stopPict[2] = 7;
        comVar.stopLineMain[0] = stopLine[comVar.lot_line][0];
        comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
        comVar.stopLineMain[2] = stopLine[comVar.lot_line][2];
        if (comVar.kakuJitan != 0 && comVar.tansyukuFlg) {
          setLinePict(0, 0);
          setLinePict(1, 3);
          setLinePict(2, 2);
        } else {
          setLinePict(0, 0);
          setLinePict(1, 0);
          setLinePict(2, 0);
        }
        break;
      }
      /** 地ハズの場合 **/
      comVar.stopLineMain[0] = stopLine[comVar.lot_line][0];
      comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
      comVar.stopLineMain[2] = stopLine[comVar.lot_line][2];
      if (comVar.kakuJitan != 0 && comVar.tansyukuFlg) {
        setLinePict(0, -4);
        setLinePict(1, -1);
        setLinePict(2, 1);
      } else {
        setLinePict(0, -4);
        setLinePict(1, -4);
        setLinePict(2, -1);
      }
      break;
      /** 2ﾘｰﾙ目停止時の設定 ***/
    case 5:
      /** 縦チャンは1ライン上の2枚目に停止 **/
      comVar.stopLineMain[0] = stopLine[comVar.lot_line][0];
      comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
      comVar.stopLineMain[2] = stopLine[comVar.lot_line][2];
      // These lot_reach ranges are the ones getLot uses to allow a sub mode.
      if ((comVar.lot_reach >= 1 && comVar.lot_reach <= 7)
          || (comVar.lot_reach >= 11 && comVar.lot_reach <= 14)
          || (comVar.lot_reach >= 17 && comVar.lot_reach <= 20)) {
        comVar.stopLineMain[1] = 1;
      }
      setLinePict(0, -4);
      // The offset on reel 1 depends on the current stopPict[1].
      setLinePict(1, -5 - comVar.stopPict[1]);
      if (comVar.lot_subMod != 0) {
        if (stopLine[comVar.lot_line][2] == 1) {
          /** 01ｴﾘｱ用の縦ﾁｬﾝﾘｰﾁ **/
          comVar.stopLineMain[2] = 0;
          if (comVar.lot_subMod == 1) {
            setLinePict(2, -1);
          }
          /** 12ｴﾘｱ用の縦ﾁｬﾝﾘｰﾁ **/
          if (comVar.lot_subMod == 2) {
            setLinePict(2, 0);
          }
        } else {
          comVar.stopLineMain[2] = 1;
          if (comVar.lot_subMod == 1) {
            setLinePict(2, -2);
          }
          if (comVar.lot_subMod == 2) {
            setLinePict(2, -10);
          }
        }
      } else {
        setLinePict(2, -1);
      }
      break;
      /** 2ﾘｰﾙ目停止時の設定 ***/
    case 6:
      /** 再始動当たりの場合はずらし補正 **/
      if (comVar.lot_atari && comVar.lot_saisido == 4) {
        if (comVar.n_saisidoZurasi == 0) {
          comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
          comVar.stopPict[1] = comVar.n_saisidoHosei;
          if (comVar.lot_line == 0) {
            setLinePict(1, -1);
          }
          if (comVar.lot_line == 2) {
            setLinePict(1, -2);
          }
        } else {
          if (comVar.lot_line == 0 || comVar.lot_line == 1) {
            // XOR 1 toggles the lowest bit of the row, e.g. 0 becomes 1 and 1 becomes 0.
            comVar.stopLineMain[1] = stopLine[comVar.lot_line][1] ^ 1;
            comVar.stopPict[1] = (comVar.n_saisidoHosei + 1 + 10) % 10;
            setLinePict(1, -2);
          }
          if (comVar.lot_line == 2) {
            comVar.stopLineMain[1] = stopLine[comVar.lot_line][1] ^ 1;
            comVar.stopPict[1] = (comVar.n_saisidoHosei - 1 + 10) % 10;
            setLinePict(1, -1);
          }
          if (comVar.lot_line == 3 || comVar.lot_line == 4) {
            comVar.stopLineMain[1] = stopLine[comVar.lot_line][1] ^ 1;
            comVar.stopPict[1] = (comVar.n_saisidoHosei - 1 + 10) % 10;
            setLinePict(1, 0);
          }
        }
      } else {
        comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
        if (comVar.lot_line == 14 || comVar.lot_line == 16
            || comVar.lot_line == 17 || comVar.lot_line == 12) {
          setLinePict(1, -2);
        } else {
          setLinePict(1, -1);
        }
      }
      break;
      /** 3ﾘｰﾙ目停止時の設定 ***/
    case 8:
      comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
      if (comVar.lot_line == 0) {
        setLinePict(1, -1);
      }
      if (comVar.lot_line == 1) {
        setLinePict(1, -2);
      }
      if (comVar.lot_line == 2 || comVar.lot_line == 3 || comVar.lot_line == 4) {
        setLinePict(1, 0);
      }
      break;
      /** 3ﾘｰﾙ目停止時の設定 ***/
    case 11:
      if (comVar.lot_line == 14 || comVar.lot_line == 15
          || comVar.lot_line == 1 || comVar.lot_line == 11
          || comVar.lot_line == 12 || comVar.lot_line == 4
          || comVar.lot_line == 3) {
        comVar.stopLineMain[1] = 0;
      }
      if (comVar.lot_line == 3 && comVar.atariPict == 0) {
        setLinePict(1, -3);
      } else if (comVar.lot_line == 1 || comVar.lot_line == 4
          || (comVar.lot_line == 3 && comVar.atariPict == 9)) {
        setLinePict(1, -1);
      } else {
        setLinePict(1, -2);
      }
      break;
      /** 3ﾘｰﾙ目停止時の設定 ***/
    case 12:
      if (comVar.lot_atari) {
        comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
        setLinePict(1, 0);
      }
      break;
      /** 3ﾘｰﾙ目停止時の設定 ***/
    case 13:
      comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
      setLinePict(1, -1);
      break;
      /** 3ﾘｰﾙ目停止時の設定 ***/
    case 14:
    case 15:
      comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
      setLinePict(1, 0);
      break;
      /** 1ﾘｰﾙ目開始時の設定 ***/
    case 19:
      // Only lot_line 22 to 27 shift stopPict; every other line keeps the drawn symbols.
      if (comVar.lot_line == 22) {
        comVar.stopPict[0] = (comVar.stopPict[0] + 1 + 9) % 9;
        comVar.stopPict[1] = (comVar.stopPict[1] - 2 + 10) % 10;
        comVar.stopPict[2] = (comVar.stopPict[2] - 1 + 9) % 9;
      } else if (comVar.lot_line == 23) {
        comVar.stopPict[1] = (comVar.stopPict[1] - 1 + 10) % 10;
      } else if (comVar.lot_line == 24) {
        comVar.stopPict[1] = (comVar.stopPict[1] - 1 + 10) % 10;
      } else if (comVar.lot_line == 25) {
        comVar.stopPict[0] = (comVar.stopPict[0] + 1 + 9) % 9;
        comVar.stopPict[1] = (comVar.stopPict[1] - 2 + 10) % 10;
        comVar.stopPict[2] = (comVar.stopPict[2] - 1 + 9) % 9;
      } else if (comVar.lot_line == 26) {
        comVar.stopPict[0] = (comVar.stopPict[0] + 1 + 9) % 9;
        comVar.stopPict[1] = (comVar.stopPict[1] - 2 + 10) % 10;
        comVar.stopPict[2] = (comVar.stopPict[2] - 1 + 9) % 9;
      } else if (comVar.lot_line == 27) {
        comVar.stopPict[1] = (comVar.stopPict[1] - 1 + 10) % 10;
      }
      setLinePict(0, 0);
      setLinePict(1, 0);
      setLinePict(2, 0);
      break;
      /** 2ﾘｰﾙ目停止時の設定（ボーナスでのみ有効） **/
    case 20:
      if (nowAnime == 20 && comVar.lot_reach == 8 && comVar.lot_saichuFlg != 1) {
        if (comVar.lot_line == 23) {
          comVar.stopPict[0] = (comVar.atariPict + 1) % 9;
          comVar.stopPict[1] = (comVar.atariPict - 1 + 10) % 10;
          comVar.stopPict[2] = (comVar.atariPict - 1 + 9) % 9;
          comVar.lot_line = 2;
          if (comVar.atariPict % 2 != 0) {
            comVar.lot_line = 1;
          }
        } else if (comVar.lot_line == 22) {
          if (comVar.atariPict % 2 != 0) {
            comVar.stopPict[0] = (comVar.atariPict + 1) % 9;
            comVar.stopPict[1] = (comVar.atariPict - 1 + 10) % 10;
            comVar.stopPict[2] = (comVar.atariPict - 1 + 9) % 9;
            comVar.lot_line = 1;
          } else {
            comVar.stopPict[0] = comVar.atariPict;
            comVar.stopPict[1] = comVar.atariPict;
            comVar.stopPict[2] = comVar.atariPict;
            comVar.lot_line = 0;
          }
        } else if (comVar.lot_line == 24 || comVar.lot_line == 25) {
          comVar.stopPict[0] = (comVar.stopPict[0] - 1 + 9) % 9;
          comVar.stopPict[1] = (comVar.stopPict[1] + 1 + 10) % 10;
          comVar.stopPict[2] = (comVar.stopPict[2] + 1 + 9) % 9;
          comVar.lot_line = 3;
        } else if (comVar.lot_line == 26 || comVar.lot_line == 27) {
          comVar.stopPict[0] = (comVar.stopPict[0] - 1 + 9) % 9;
          comVar.stopPict[1] = (comVar.stopPict[1] + 1 + 10) % 10;
          comVar.stopPict[2] = (comVar.stopPict[2] + 1 + 9) % 9;
          comVar.lot_line = 4;
        }
        // These reads must follow the remapping of lot_line above; otherwise they would index
        // stopLine with 22 to 27.
        comVar.stopLineMain[0] = stopLine[comVar.lot_line][0];
        comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
        comVar.stopLineMain[2] = stopLine[comVar.lot_line][2];
        setLinePict(0, 0);
        setLinePict(1, 0);
        setLinePict(2, 0);
      }
      break;
      /** 2ﾘｰﾙ目停止時の設定（ボーナスでのみ有効） **/
    case 25:
      // Unlike case 20, this case uses fixed stopLine rows and leaves lot_line unchanged.
      if (comVar.lot_line == 23) {
        comVar.stopPict[0] = (comVar.atariPict + 1) % 9;
        comVar.stopPict[1] = (comVar.atariPict - 1 + 10) % 10;
        comVar.stopPict[2] = (comVar.atariPict - 1 + 9) % 9;
        comVar.stopLineMain[0] = stopLine[1][0];
        comVar.stopLineMain[1] = stopLine[1][1];
        comVar.stopLineMain[2] = stopLine[1][2];
      } else if (comVar.lot_line == 22) {
        comVar.stopPict[0] = (comVar.atariPict + 1) % 9;
        comVar.stopPict[1] = (comVar.atariPict - 1 + 10) % 10;
        comVar.stopPict[2] = (comVar.atariPict - 1 + 9) % 9;
        comVar.stopLineMain[0] = stopLine[1][0];
        comVar.stopLineMain[1] = stopLine[1][1];
        comVar.stopLineMain[2] = stopLine[1][2];
      } else if (comVar.lot_line == 24 || comVar.lot_line == 25) {
        comVar.stopPict[0] = (comVar.stopPict[0] - 1 + 9) % 9;
        comVar.stopPict[1] = (comVar.stopPict[1] + 1 + 10) % 10;
        comVar.stopPict[2] = (comVar.stopPict[2] + 1 + 9) % 9;
        comVar.stopLineMain[0] = stopLine[3][0];
        comVar.stopLineMain[1] = stopLine[3][1];
        comVar.stopLineMain[2] = stopLine[3][2];
      } else if (comVar.lot_line == 26 || comVar.lot_line == 27) {
        comVar.stopPict[0] = (comVar.stopPict[0] - 1 + 9) % 9;
        comVar.stopPict[1] = (comVar.stopPict[1] + 1 + 10) % 10;
        comVar.stopPict[2] = (comVar.stopPict[2] + 1 + 9) % 9;
        comVar.stopLineMain[0] = stopLine[4][0];
        comVar.stopLineMain[1] = stopLine[4][1];
        comVar.stopLineMain[2] = stopLine[4][2];
      }
      setLinePict(0, 0);
      setLinePict(1, 0);
      setLinePict(2, 0);
      break;
      /** 3ﾘｰﾙ目停止後の設定 ***/
    case 27:
      if (comVar.lot_reach >= 10 && comVar.lot_reach <= 14) {
        comVar.lot_line = 1;
        comVar.stopPict[0] = 3;
        comVar.stopPict[1] = 2;
        comVar.stopPict[2] = 8;
      } else {
        // Folds atariPict to an even value before deriving the stop symbols: 9 becomes 0 and odd
        // values move up one, e.g. 3 becomes 4. The change is written back to comVar.
        if (comVar.atariPict == 9) {
          comVar.atariPict = 0;
        } else if (comVar.atariPict % 2 != 0) {
          comVar.atariPict += 1;
        }
        // For any lot_line other than 0 to 4, stopPict keeps its current values.
        if (comVar.lot_line == 1) {
          comVar.stopPict[0] = (comVar.atariPict + 1 + 9) % 9;
          comVar.stopPict[1] = (comVar.atariPict - 1 + 10) % 10;
          comVar.stopPict[2] = (comVar.atariPict - 1 + 9) % 9;
        } else if (comVar.lot_line == 0) {
          comVar.stopPict[0] = (comVar.atariPict + 0 + 9) % 9;
          comVar.stopPict[1] = (comVar.atariPict + 0 + 10) % 10;
          comVar.stopPict[2] = (comVar.atariPict + 0 + 9) % 9;
        } else if (comVar.lot_line == 2) {
          comVar.stopPict[0] = (comVar.atariPict + 1 + 9) % 9;
          comVar.stopPict[1] = (comVar.atariPict - 1 + 10) % 10;
          comVar.stopPict[2] = (comVar.atariPict - 1 + 9) % 9;
        } else if (comVar.lot_line == 3) {
          comVar.stopPict[0] = (comVar.atariPict + 0 + 9) % 9;
          comVar.stopPict[1] = (comVar.atariPict - 1 + 10) % 10;
          comVar.stopPict[2] = (comVar.atariPict - 1 + 9) % 9;
        } else if (comVar.lot_line == 4) {
          comVar.stopPict[0] = (comVar.atariPict + 1 + 9) % 9;
          comVar.stopPict[1] = (comVar.atariPict - 1 + 10) % 10;
          comVar.stopPict[2] = (comVar.atariPict + 0 + 9) % 9;
        }
      }
      // lot_line must be a valid row of stopLine here.
      comVar.stopLineMain[0] = stopLine[comVar.lot_line][0];
      comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
      comVar.stopLineMain[2] = stopLine[comVar.lot_line][2];
      setLinePict(0, 0);
      setLinePict(1, 0);
      setLinePict(2, 0);
      break;
    }
  }

/**
 * 場面で表示の止まり目の数値補正
 *
 * @param reel リール名
 * @param num 数値
 */
  public int getStopPict(int reel, int num) {
    int tmp = comVar.stopPict[reel];
    int maxPict = 9;
    if (reel == 1) {
      maxPict = 10;
    }
    // Reel 1 wraps at 10 and reels 0 and 2 at 9; adding maxPict keeps the result non-negative for
    // num down to -maxPict. Example: reel 0, stopPict 2, num -4 gives (2-4+9)%9 = 7.
    return ((tmp + num + maxPict) % maxPict);
  }

/**
 * 内部抽選用変数のチェックをするﾒｿｯﾄﾞ
 */
  public void getLot() {
    /** 各種抽選用変数のﾘｾｯﾄ処理 ********************************/
    /** 一通りのﾘｾｯﾄ処理 **/
    comVar.lot_atari = false;
    comVar.lot_reach = 0;
    comVar.lot_kakuhenFlg = false;
    comVar.lot_saichuFlg = 0;
    comVar.lot_tokkaku = false;
    comVar.lot_sound = 0;
    comVar.lot_saisido = 0;
    comVar.lot_renGase = false;
    comVar.lot_renFlg = false;
    comVar.lot_lineChance = 0;
    comVar.lot_callReach = 0;
    comVar.lot_maniaFlg = false;
    comVar.OneNotifyFlg = 0;
    comVar.OneNotifyPlace = 0;
    // The previous lot_subMod is kept before clearing, so the 連ガセ check further down can see
    // whether the last spin was in a sub mode.
    comVar.lot_subModBak = comVar.lot_subMod;
    comVar.lot_subMod = 0;

    // lot_modeHNo of -1 drops lot_mode 1 back to 0 before this spin's results are read.
    if (comVar.lot_modeHNo == -1) {
      if (comVar.lot_mode == 1) {
        comVar.lot_mode = 0;
      }
    }
    /********************************************************/

    /** 当選の有無の取得 **********************************/
    comVar.lot_atari = comVar.lot_tmpatari[comVar.lot_refRnd];
    comVar.lot_SorW = comVar.lot_tmpSorW[comVar.lot_refRnd];
    /** ﾘｰﾁ目用の当選判定 **/
    getLotReach();
    /**********************************************************/

    /** 振り分け用の抽選再設定処理 **********************/
    if (comVar.lot_refRnd == comVar.lot_modeHNo) {
      comVar.lot_modeHNo = -1;
    }
    /** 参照する保留位置を次へ進める **/
    comVar.lot_refRnd++;
    comVar.lot_refRnd = comVar.lot_refRnd % 4;
    /***********************************************/

    /** 連チャンの有無の取得 ********************************/
    /** 連チャンの取得 **/
    getlotRen();
    getLotSecond();
    /**************************************************/

    /** 停止位置の取得 **************************************/
    /** 停止Lineの取得 **/
    comVar.lot_line = getLotThird();
    // During kakuJitan, sound 2 is promoted to 3.
    if (comVar.kakuJitan != 0) {
      if (comVar.lot_sound == 2) {
        comVar.lot_sound = 3;
      }
    }
    if (comVar.kakuJitan == 0) {
      /** 縦ﾁｬﾝﾘｰﾁ有無の決定　:ｻﾌﾞﾓｰﾄﾞ **/
      int _rnd = Math.abs(comVar.random.nextInt()) % 8;
      if ((comVar.lot_reach >= 1 && comVar.lot_reach <= 7)
          || (comVar.lot_reach >= 11 && comVar.lot_reach <= 14)
          || (comVar.lot_reach >= 17 && comVar.lot_reach <= 20)) {
        if ((comVar.lot_mode != 0) && (comVar.lot_atari == false)
            && comVar.lot_subModBak == 0 && comVar.lot_atari == false) {
          if (_rnd < 3) {
            comVar.lot_subMod = 1;
          } else if (_rnd < 6) {
            comVar.lot_subMod = 2;
          }
        }
        // Because && binds tighter than ||, a winning draw enters this block whatever
        // lot_subModBak holds.
        if (((comVar.lot_mode == 0) || (comVar.lot_mode == 2))
            && comVar.lot_subModBak == 0 || (comVar.lot_atari == true)) {
          // Only _rnd 0 or 1 set a value here, and they match what the block above would set, so
          // running both blocks never conflicts.
          if (_rnd < 1) {
            comVar.lot_subMod = 1;
          } else if (_rnd < 2) {
            comVar.lot_subMod = 2;
          }
        }
      }
      /** 前回サブモードで今回発生してない場合は1/3で連ガセ **/
      if (comVar.lot_subModBak != 0 && comVar.lot_subMod == 0) {
        if (Math.abs(comVar.random.nextInt()) % 3 == 0) {
          comVar.lot_renGase = true;
        }
      }
    }

    /** 停止絵柄の取得 **/
    comVar.stopPict = getLotPict();
    comVar.OneNotifyPlace = OneNotifyPlaceLot();
  }

/**
 * 保留時の内部抽選を行うﾒｿｯﾄﾞ
 */
  public void getLotRnd() {

    /** 当選の有無 *******************************************/
    int _rnd = Math.abs(comVar.random.nextInt()) % 699;
    /** 前回の遊技状態を格納 **/
    int _modebak = comVar.lot_mode;
    /** 当選抽選結果初期化 **/
    comVar.lot_tmpatari[comVar.lot_refHoryuu] = false;
    /** 回転数が600を超えたら当選率を上げる **/
    if (comVar.n_kaiten > 600) {
      // Halving the draw doubles the hit rate for every threshold below, e.g. a threshold of 20
      // now accepts raw draws below 40.
      _rnd = _rnd >> 1;
    }
    if (comVar.kakuJitan == 1) {
      if (comVar.gameStatus == 1) {
        // The threshold here is the larger of tranimgMode_rnd and 20.
        if (comVar.tranimgMode_rnd > 20) {
          if (_rnd < comVar.tranimgMode_rnd) {
            comVar.lot_tmpatari[comVar.lot_refHoryuu] = true;
          }
        } else {
          if (_rnd < 20) {
            comVar.lot_tmpatari[comVar.lot_refHoryuu] = true;
          }
        }
      } else {
        if (_rnd < 20) {
          comVar.lot_tmpatari[comVar.lot_refHoryuu] = true;
        }
      }
    } else {
      if (comVar.gameStatus == 1) {
        if (_rnd < comVar.tranimgMode_rnd) {
          comVar.lot_tmpatari[comVar.lot_refHoryuu] = true;
        }
      } else {
        if (_rnd < 2) {
          comVar.lot_tmpatari[comVar.lot_refHoryuu] = true;
        }
      }
    }
    /********************************************************/

    comVar.lot_tmpSorW[comVar.lot_refHoryuu] = getLotSorW();

    /** 連チャンの取得 ********************************************/
    if (((comVar.n_horyuu == 1) && (m_nowAnimeSet == 3)
        && (comVar.lot_mode == 0) && (comVar.lot_renFlg == false))
        || ((m_nowAnimeSet == 3) && (comVar.lot_mode == 1)
            && (_modebak == 0) && (comVar.lot_renFlg == false))) {
      // lot_renCnt is restored from lot_renCntBak before getlotRen decides lot_renFlg.
      comVar.lot_renCnt = comVar.lot_renCntBak;
      getlotRen();
      if(comVar.lot_renFlg) {
        /** どのラインで止めるかの決定 **/
        comVar.lot_lineChance = Math.abs(comVar.random.nextInt()) % 12;
        // Maps lot_lineChance to lot_line. setStopPict case 4 later shifts stopPict according to
        // the same lot_lineChance.
        int tmpstopLine[] = { 5, 7, 7, 6, 6, 8, 8, 8, 8, 5, 7, 7 };
        comVar.lot_line = tmpstopLine[comVar.lot_lineChance];
        // All three reels start on the same symbol; case 4 of setStopPict then shifts them off the
        // line.
        comVar.stopPict[0] = Math.abs(comVar.random.nextInt()) % 9;
        comVar.stopPict[1] = comVar.stopPict[0];
        comVar.stopPict[2] = comVar.stopPict[0];
      }
    }
    /*************************************************************/
    /** 参照する保留位置を次へ進める **/
    comVar.lot_refHoryuu++;
    comVar.lot_refHoryuu = comVar.lot_refHoryuu % 4;
  }
}
