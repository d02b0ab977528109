package jp.co.rennetix.archives.greatseasp;

/**
 * Chooses the stop symbol for one spin. As side effects it writes comVar's presentation fields:
 * lot_callReach, lot_reach, lot_sound, OneNotifyFlg, lot_maniaFlg and lot_lineChance. comVar must
 * be set before getLotThird is called.
 */
public final class DojaSubMode2{
    /**
     * ハズレ時の変動図柄数値の保存用
     */
    public int[]   _linehazure ;

    /** MAIN の変数保持クラス **/
    public DojaMainMode comVar;

    /**
     * 抽選処理
     * @return 停止図柄の番号
     */
    public int    getLotThird(){
    	// _vrnd (0..2) and _rnd256 (0..255) are drawn on every call before any branch, so each
    	// call always takes two values from comVar.random first. Reordering or removing these
    	// draws shifts every later draw for a given seed.
    	int _vrnd = Math.abs(comVar.random.nextInt())%3;	// 演出ボイス用
        int _rnd256 = Math.abs(comVar.random.nextInt())%256;	//マニア演出用乱数
		// Indexes 0..2 give 14, 16, 17 and indexes 3..5 give 15, 18, 19. The reach-9 table below
		// uses the first half when _rnd2 < 512 and the second half otherwise, and only the second
		// half can set mania.
		int[] _linetblLR = { 14, 16, 17, 15, 18, 19 };
		// Indexed by lot_lineChance, which ranges 0..11, so this table must keep at least 12
		// entries.
		int[] _chanline = { 5, 7, 7, 6, 6, 8, 8, 8, 8, 5, 7, 7 };
        int _rnd2;	//リーチ用乱数
		int	_ret;	//返り
        int _rnd;
    	
    	//ハズレ
		if( !comVar.lot_atari ){
			if( comVar.lot_SorW == 0 ){
				// Default stop is 14..19. It is only replaced when lot_reach is 9.
				_ret = Math.abs(comVar.random.nextInt())%6 + 14;
				//UFO演出系
    			if(comVar.lot_reach == 1){
					_rnd2 = Math.abs(comVar.random.nextInt())%256;
	    			// The two kakuJitan tests are complementary, so exactly one table runs. When
	    			// _rnd2 is 192 or more here (224 or more in the next table), lot_callReach is
	    			// not written and keeps whatever value it already had.
	    			if(comVar.kakuJitan != 1){	//非確変時の演出
	    				if(_rnd2 < 96){	//金黒
	    					comVar.lot_callReach = 1;
	    				}else if(_rnd2 < 192){	//銀銀
	    					comVar.lot_callReach = 2;
	    				}
	    			}
	    			if(comVar.kakuJitan == 1){	//確変時の演出
	    				if(_rnd2 < 112){	//金黒（ラインのみ）
	    					comVar.lot_callReach = 1;
	    				}else if(_rnd2 < 224){	//銀銀（ラインのみ）
	    					comVar.lot_callReach = 2;
	    				}
	    			}
    			}
    			if(comVar.lot_reach == 9){
					// The ten bands out of 1024 are 171, 45, 251 and 45, which sum to 512 and use
					// indexes 0..2. They are followed by 106, 106, 44, 106, 106 and 44, which sum
					// to 512 and use indexes 3..5. Each half of the table therefore comes up with
					// probability 1/2.
					_rnd2 = Math.abs(comVar.random.nextInt())%1024;
	    			if(_rnd2 < 171){	//背景とつらら1
	    				comVar.lot_reach = 2;	//背景の
	    				comVar.lot_callReach = 2;	//白
	    				_ret = _linetblLR[Math.abs(comVar.random.nextInt())%3];	
	    			}else if(_rnd2 < 216){	//背景と回転1
	    				comVar.lot_reach = 2;	//背景の
	    				comVar.lot_callReach = 3;	//赤
	    				_ret = _linetblLR[Math.abs(comVar.random.nextInt())%3];	
	    			}else if(_rnd2 < 467){	//UFO&背景1
	    				comVar.lot_reach = 4;	//UFO&背景の
	    				comVar.lot_callReach = 2;	//UFOキス
	    				_ret = _linetblLR[Math.abs(comVar.random.nextInt())%3];	
	    			}else if(_rnd2 < 512){	//UFO&背景ボルケ
	    				comVar.lot_reach = 4;	//UFO&背景の
	    				comVar.lot_callReach = 3;	//回転
	    				_ret = _linetblLR[Math.abs(comVar.random.nextInt())%3];	
	    			}else if(_rnd2 < 618){	//背景とつらら2
	    				comVar.lot_reach = 2;	//背景の
	    				comVar.lot_callReach = 2;	//白
	    				_ret = _linetblLR[Math.abs(comVar.random.nextInt())%3+3];	
	    			}else if(_rnd2 < 724){	//背景と回転2
	    				comVar.lot_reach = 2;	//背景の
	    				comVar.lot_callReach = 3;	//赤
	    				_ret = _linetblLR[Math.abs(comVar.random.nextInt())%3+3];	
	    			}else if(_rnd2 < 768){	//背景とボルケ
	    				comVar.lot_reach = 2;	//背景の
	    				comVar.lot_callReach = 4;	//ボルケ
	    				_ret = _linetblLR[Math.abs(comVar.random.nextInt())%3+3];	
	    			}else if(_rnd2 < 874){	//UFO&背景2
	    				comVar.lot_reach = 4;	//UFO&背景の
	    				comVar.lot_callReach = 2;	//UFOキス
	    				_ret = _linetblLR[Math.abs(comVar.random.nextInt())%3+3];	
	    			}else if(_rnd2 < 980){	//UFO&背景ボルケ
	    				comVar.lot_reach = 4;	//UFO&背景の
	    				comVar.lot_callReach = 3;	//回転
	    				_ret = _linetblLR[Math.abs(comVar.random.nextInt())%3+3];	
	    			}else {	//UFO&背景ボルケ&回転
	    				comVar.lot_reach = 4;	//UFO&背景の
	    				comVar.lot_callReach = 4;	//ボルケ
	    				_ret = _linetblLR[Math.abs(comVar.random.nextInt())%3+3];	
	    			}
					//マニア振り分け
	    			if((_ret == 15 || _ret == 18 || _ret == 19) && _rnd256 < 64)
	    				comVar.lot_maniaFlg = true;	//マニア演出
    			}
				return _ret;
			}else if( comVar.lot_SorW == 1 ){	//チャンス目
				// The stop is 11 or 12.
				_ret = Math.abs(comVar.random.nextInt())%2 + 11;
				//UFO演出系
    			if(comVar.lot_reach == 1){
					_rnd2 = Math.abs(comVar.random.nextInt())%256;
	    			if(comVar.kakuJitan != 1){	//非確変時の演出
	    				if(_rnd2 < 96){	//金黒
	    					comVar.lot_callReach = 1;
	    				}else if(_rnd2 < 192){	//銀銀
	    					comVar.lot_callReach = 2;
	    				}
	    			}
	    			if(comVar.kakuJitan == 1){	//確変時の演出
	    				if(_rnd2 < 112){	//金黒（ラインのみ）
	    					comVar.lot_callReach = 1;
	    				}else if(_rnd2 < 224){	//銀銀（ラインのみ）
	    					comVar.lot_callReach = 2;
	    				}
	    			}
    			}
    			if(comVar.lot_reach == 6){
					_rnd2 = Math.abs(comVar.random.nextInt())%1024;
	    			// Half the 1024 range gives 12, which the mania test below excludes. The other
	    			// half gives 11, split 223, 224 and 65 between the three lot_callReach values.
	    			if(_rnd2 < 512){	//背景の
	    				comVar.lot_callReach = 2;	//白
	    				_ret = 12;	
	    			}else if(_rnd2 < 735){	//&つらら
	    				comVar.lot_callReach = 2;	//白
	    				_ret = 11;	
	    			}else if(_rnd2 < 959){	//&回転
	    				comVar.lot_callReach = 3;	//赤
	    				_ret = 11;	
	    			}else{	//&ボルケ
	    				comVar.lot_callReach = 4;	//ボルケ
	    				_ret = 11;	
	    			}
					//マニア振り分け
	    			if(_ret == 11 && _rnd256 < 64)
	    				comVar.lot_maniaFlg = true;	//マニア演出
    			}
				return _ret;
			}else if( comVar.lot_SorW == 2 ){	//ラインリーチ
				// The value is 0..8 and is mapped to a stop symbol in the expression below.
				_rnd = Math.abs(comVar.random.nextInt())%9;
    			comVar.lot_callReach = 1;	//金（つらら確定）
    			// The gold value set just above survives with probability 1/2; otherwise it is
    			// overwritten with 2.
    			if(Math.abs(comVar.random.nextInt())%2 == 0){	//回転
    				comVar.lot_callReach = 2;	//赤
    			}
    			// Worked mapping: _rnd 0, 1, 2 gives 0, 1, 2; 3 gives 14, then 15; 4 gives 15; 5
    			// gives 16, then 18; 6 gives 17, then 19; 7 gives 18; 8 gives 19. So 14, 16 and 17
    			// never come out, 15, 18 and 19 each have 2/9, and 0, 1 and 2 each have 1/9.
    			_ret = (_rnd < 3) ? _rnd + 0 : (((_rnd - 3) + 14) == 14) ? 15 : 
    					(((_rnd - 3) + 14) == 16) ? 18 : (((_rnd - 3) + 14) == 17) ? 19 : ((_rnd - 3) + 14);
				return _ret;
			}else if( comVar.lot_SorW == 3 ){	//サイドリーチ
				_rnd = Math.abs(comVar.random.nextInt())%4;
    			comVar.lot_callReach = 1;	//金（つらら確定）
    			if(Math.abs(comVar.random.nextInt())%2 == 0){	//回転
    				comVar.lot_callReach = 2;	//赤
    			}
    			// _rnd 0 gives 3 and 1 gives 4. Values 2 and 3 both give 11, so 11 comes out half
    			// the time.
    			_ret = (_rnd < 2) ? _rnd + 3 : 11;	
				return _ret;
			}else if( comVar.lot_SorW == 4 ){	//保留変化
				// Without lot_renFlg, one of the first eight entries of _linehazure is returned.
				// The array must be filled beforehand and hold at least 8 entries.
				if(!comVar.lot_renFlg ){
					_rnd = Math.abs(comVar.random.nextInt())%8;
					_ret = _linehazure[_rnd];	
					return _ret;
				}
				// lot_lineChance is left in comVar with the chosen index (0..11), not only the
				// resulting symbol.
				comVar.lot_lineChance = Math.abs(comVar.random.nextInt())%12;
				_ret = _chanline[comVar.lot_lineChance];	
				return _ret;
			}
    	}
    	
    	//当り
    	if( comVar.lot_atari ){
			// Mania is decided with 64/256 before lot_SorW is examined. JACPT hits, and hits whose
			// lot_SorW is neither 0 nor 1, can therefore carry the flag too.
			if(_rnd256 < 64)	//マニア選出
				comVar.lot_maniaFlg = true;	//マニア演出
			if( comVar.lot_SorW == 0 ){
				if(comVar.lot_reach == 8){	//JACPT
					// The JACPT stop is 22 or 23 and skips every presentation table.
					_ret = Math.abs(comVar.random.nextInt())%2 + 22;	
					return _ret;
				}
				// The ordinary hit stop is 0..2. The tables below only change presentation fields,
				// never _ret.
				_ret = Math.abs(comVar.random.nextInt())%3 + 0;	
				//UFO演出系
    			if(comVar.kakuJitan != 1){	//突入時以外
    				if(!comVar.lot_kakuhenFlg){	//非確変アタリ
    					_rnd2 = Math.abs(comVar.random.nextInt())%256;
    					if(comVar.lot_reach == 1){	//UFO１
	    					// The bands are 86, 86, 26, 26 and 5, totalling 229. The remaining 27
	    					// of 256 leave both lot_callReach and OneNotifyFlg untouched.
	    					if( _rnd2 < 86 ){	//金黒
	    						comVar.lot_callReach = 1;	
	    					}else if( _rnd2 < 172 ){	//銀銀
	    						comVar.lot_callReach = 2;	
	    					}else if( _rnd2 < 198 ){	//金金
	    						comVar.OneNotifyFlg = 1;	
	    					}else if( _rnd2 < 224 ){	//金黒
	    						comVar.lot_callReach = 1;	
	    						comVar.OneNotifyFlg = 1;	
	    					}else if( _rnd2 < 229 ){	//銀銀
	    						comVar.lot_callReach = 2;	
	    						comVar.OneNotifyFlg = 1;	
	    					}
    					}
    					if(comVar.lot_reach == 4 || comVar.lot_reach == 2){	//背景&UFO2
							_rnd2 = Math.abs(comVar.random.nextInt())%512;
	    					// The bands are 60, 60, 280, 38, 40 and 34, covering the whole 0..511
	    					// range.
	    					if( _rnd2 < 60 ){	//UFO3銀
	    						comVar.lot_callReach = 2;	
	    					}else if( _rnd2 < 120 ){	//UFO3赤
	    						comVar.lot_callReach = 3;	
	    					}else if( _rnd2 < 400 ){	//UFO3金
	    						comVar.lot_callReach = 4;	
	    					}else if( _rnd2 < 438 ){	//UFO3銀
	    						comVar.lot_callReach = 2;	
	    						comVar.OneNotifyFlg = 1;	
	    					}else if( _rnd2 < 478 ){	//UFO3赤
	    						comVar.lot_callReach = 3;	
	    						comVar.OneNotifyFlg = 1;	
	    					}else{	//UFO3金
	    						comVar.lot_callReach = 4;	
	    						comVar.OneNotifyFlg = 1;	
	    					}
    					}
    				}
    				if(comVar.lot_kakuhenFlg){	//確変アタリ
    					// One _rnd2 is shared by the lot_reach 11, 17 and 1 tables. None of them
    					// changes lot_reach, so at most one of them matches.
    					_rnd2 = Math.abs(comVar.random.nextInt())%256;
    					if(comVar.lot_reach == 11){	//UFO４ー７
	    					// 96 and 96; the top 64 of 256 leave lot_callReach unchanged.
	    					if( _rnd2 < 96 ){	//金黒
	    						comVar.lot_callReach = 1;	
	    					}else if( _rnd2 < 192 ){	//銀銀
	    						comVar.lot_callReach = 2;	
	    					}
    					}
    					if(comVar.lot_reach == 17){	//UFO４ー１０
	    					// The bands are 81, 81, 4, 4 and 4, totalling 174. Values from 174
	    					// upward write nothing.
	    					if( _rnd2 < 81 ){	//金黒
	    						comVar.lot_callReach = 1;	
	    					}else if( _rnd2 < 162 ){	//銀銀
	    						comVar.lot_callReach = 2;	
	    					}else if(_rnd2 < 166){	//回転
	    						comVar.lot_callReach=6;
	    					}else if( _rnd2 < 170 ){	//金金
	    						comVar.lot_sound=1;	
	    						// Here _vrnd 0 leaves lot_callReach as it was. Other tables map
	    						// _vrnd 0..2 or 0..1 differently, so each table keeps its own
	    						// mapping.
	    						if(_vrnd == 1)
	    							comVar.lot_callReach = 1;	
	    						if(_vrnd == 2)
	    							comVar.lot_callReach = 2;	
	    					}else if( _rnd2 < 174 ){	//銀銀
	    						comVar.lot_sound = 2;	
	    						if(_vrnd == 1)
	    							comVar.lot_callReach = 1;	
	    						if(_vrnd == 2)
	    							comVar.lot_callReach = 2;	
	    					}
    					}
    					if(comVar.lot_reach == 1){	//UFO１
	    					// The bands cover 0..228. _rnd2 of 229 or more writes nothing.
	    					if( _rnd2 < 56 ){	//金黒
	    						comVar.lot_callReach = 1;	
	    					}else if( _rnd2 < 112 ){	//銀銀
	    						comVar.lot_callReach = 2;	
	    					}else if(_rnd2 < 113){	//回転
	    						comVar.lot_callReach=6;
	    					}else if( _rnd2 < 114 ){	//金金
	    						comVar.lot_sound=1;	
	    						if(_vrnd == 1)
	    							comVar.lot_callReach = 1;	
	    						if(_vrnd == 2)
	    							comVar.lot_callReach = 2;	
	    					}else if( _rnd2 < 115 ){	//銀銀
	    						comVar.lot_sound = 2;	
	    						if(_vrnd == 1)
	    							comVar.lot_callReach = 1;	
	    						if(_vrnd == 2)
	    							comVar.lot_callReach = 2;	
	    					}else if( _rnd2 < 141 ){	//金金(除紫）
	    						comVar.OneNotifyFlg = 1;	
	    					}else if( _rnd2 < 167 ){	//銀銀（除紫）
	    						comVar.OneNotifyFlg = 2;	
	    					}else if( _rnd2 < 193 ){	//金黒
	    						comVar.lot_callReach=1;
	    						comVar.OneNotifyFlg = 1;	
	    					}else if( _rnd2 < 219 ){	//銀黒
	    						comVar.lot_callReach=1;
	    						comVar.OneNotifyFlg = 2;	
	    					}else if( _rnd2 < 224 ){	//黒銀
	    						comVar.lot_callReach=2;
	    						comVar.OneNotifyFlg = 1;	
	    					}else if( _rnd2 < 229 ){	//黒銀
	    						comVar.lot_callReach=2;
	    						comVar.OneNotifyFlg = 2;	
	    					}
    					}
    					if(comVar.lot_reach == 12 || comVar.lot_reach == 13){	//回転２
			    			// This is an even 256/256 split between 2 and 3.
			    			int _rnd512 = Math.abs(comVar.random.nextInt())%512;	
			    			if(_rnd512 < 256){
			    				comVar.lot_callReach = 2;
			    			}else{
			    				comVar.lot_callReach = 3;
			    			}
    					}
    					if(comVar.lot_reach == 18 || comVar.lot_reach == 19){	//つらら１
	    					_rnd2 = Math.abs(comVar.random.nextInt())%512;
	    					// The bands are 178, 162 and 162, then four single bands of 2, then 2
	    					// for the normal case, covering all 512 values.
	    					if ( _rnd2 < 178 ){	//銀銀
	    						comVar.lot_callReach = 2;	
	    					}else if ( _rnd2 < 340 ){	//赤赤
	    						comVar.lot_callReach = 3;	
	    					}else if ( _rnd2 < 502 ){	//金金
	    						comVar.lot_callReach = 4;	
	    					}else if (_rnd2 < 504){	//金金(VS)
	    						comVar.lot_sound=1;
	    						if(_vrnd == 0)
	    							comVar.lot_callReach=2;
	    						if(_vrnd == 1)
	    							comVar.lot_callReach=3;
	    						if(_vrnd == 2)
	    							comVar.lot_callReach=4;
	    					}else if (_rnd2 < 506){	//回転
	    						comVar.lot_callReach=6;
	    					}else if (_rnd2 < 508){	//銀銀(VS)
	    						comVar.lot_sound=2;
	    						if(_vrnd == 0)
	    							comVar.lot_callReach=2;
	    						if(_vrnd == 1)
	    							comVar.lot_callReach=3;
	    						if(_vrnd == 2)
	    							comVar.lot_callReach=4;
	    					}else if (_rnd2 < 510){	//金黒
	    						comVar.lot_callReach = 1;	
	    					}else{	//ノーマル
	    						comVar.lot_callReach = 0;	
	    					}
    					}
    					// This is the last lot_reach test in the section. The lot_reach++ inside
    					// it (2 becomes 3, 4 becomes 5) is therefore not re-tested in this call,
    					// and moving the block earlier could let the new value hit another table.
    					if(comVar.lot_reach == 4 || comVar.lot_reach == 2){	//背景&UFO2
							_rnd2 = Math.abs(comVar.random.nextInt())%512;
	    					// The below-600 and 600-and-above tables are exclusive and share one
	    					// _rnd2. Below 600, the lot_reach++ bands cover 262..271, which is
	    					// 10/512. From 600 they cover 282..391, which is 110/512.
	    					if(comVar.n_kaiten < 600){	//600回転未満
		    					if( _rnd2 < 16 ){	//UFO3銀
		    						comVar.lot_callReach = 2;	
		    					}else if( _rnd2 < 32 ){	//UFO3赤
		    						comVar.lot_callReach = 3;	
		    					}else if( _rnd2 < 262 ){	//UFO3金
		    						comVar.lot_callReach = 4;	
		    					}else if ( _rnd2 < 264 ){	//UFO3銀赤
		    						comVar.lot_callReach = 2;	
		    						comVar.lot_reach++;	
		    					}else if ( _rnd2 < 266 ){	//UFO3赤金
		    						comVar.lot_callReach = 3;	
		    						comVar.lot_reach++;	
		    					}else if ( _rnd2 < 268 ){	//UFO3金
		    						comVar.lot_callReach = 4;	
		    						comVar.lot_reach++;	
		    					}else if ( _rnd2 < 272 ){	//UFO4赤金赤
		    						// lot_callReach 5 is only ever written together with
		    						// lot_reach++.
		    						comVar.lot_callReach = 5;	
		    						comVar.lot_reach++;	
		    					}else if ( _rnd2 < 304 ){	//UFO3銀（除紫）
		    						comVar.lot_callReach = 2;	
		    						comVar.OneNotifyFlg = 1;	
		    					}else if ( _rnd2 < 340 ){	//UFO3赤（除紫）
		    						comVar.lot_callReach = 3;	
		    						comVar.OneNotifyFlg = 1;	
		    					}else if ( _rnd2 < 384 ){	//UFO3金（除紫）
		    						comVar.lot_callReach = 4;	
		    						comVar.OneNotifyFlg = 1;	
		    					}else if ( _rnd2 < 422 ){	//UFO3銀（色違い）
		    						comVar.lot_callReach = 2;	
		    						comVar.OneNotifyFlg = 2;	
		    					}else if ( _rnd2 < 462 ){	//UFO3赤（色違い）
		    						comVar.lot_callReach = 3;	
		    						comVar.OneNotifyFlg = 2;	
		    					}else if ( _rnd2 < 502 ){	//UFO3金（色違い）
		    						comVar.lot_callReach = 4;	
		    						comVar.OneNotifyFlg = 2;	
		    					}else if (_rnd2 < 504){	//金金(VS)
		    						comVar.lot_sound=1;
		    						if(_vrnd == 0)
		    							comVar.lot_callReach=2;
		    						if(_vrnd == 1)
		    							comVar.lot_callReach=3;
		    						if(_vrnd == 2)
		    							comVar.lot_callReach=4;
		    					}else if (_rnd2 < 506){	//回転
		    						comVar.lot_callReach=6;
		    					}else if (_rnd2 < 508){	//銀銀(VS)
		    						comVar.lot_sound=2;
		    						if(_vrnd == 0)
		    							comVar.lot_callReach=2;
		    						if(_vrnd == 1)
		    							comVar.lot_callReach=3;
		    						if(_vrnd == 2)
		    							comVar.lot_callReach=4;
		    					}else if (_rnd2 < 510){	//金黒
		    						comVar.lot_callReach = 1;	
		    					}else{	//ノーマル
		    						comVar.lot_callReach = 0;	
		    					}
	    					}
	    					if(comVar.n_kaiten >= 600){	//600回転以上
		    					if( _rnd2 < 26 ){	//UFO3銀
		    						comVar.lot_callReach = 2;	
		    					}else if( _rnd2 < 52 ){	//UFO3赤
		    						comVar.lot_callReach = 3;	
		    					}else if( _rnd2 < 282 ){	//UFO3金
		    						comVar.lot_callReach = 4;	
		    					}else if ( _rnd2 < 304 ){	//UFO3銀赤
		    						comVar.lot_callReach = 2;	
		    						comVar.lot_reach++;	
		    					}else if ( _rnd2 < 326 ){	//UFO3赤金
		    						comVar.lot_callReach = 3;	
		    						comVar.lot_reach++;	
		    					}else if ( _rnd2 < 348 ){	//UFO3金
		    						comVar.lot_callReach = 4;	
		    						comVar.lot_reach++;	
		    					}else if ( _rnd2 < 392 ){	//UFO4赤金赤
		    						comVar.lot_callReach = 5;	
		    						comVar.lot_reach++;	
		    					}else if ( _rnd2 < 404 ){	//UFO3銀（除紫）
		    						comVar.lot_callReach = 2;	
		    						comVar.OneNotifyFlg = 1;	
		    					}else if ( _rnd2 < 420 ){	//UFO3赤（除紫）
		    						comVar.lot_callReach = 3;	
		    						comVar.OneNotifyFlg = 1;	
		    					}else if ( _rnd2 < 444 ){	//UFO3金（除紫）
		    						comVar.lot_callReach = 4;	
		    						comVar.OneNotifyFlg = 1;	
		    					}else if ( _rnd2 < 462 ){	//UFO3銀（色違い）
		    						comVar.lot_callReach = 2;	
		    						comVar.OneNotifyFlg = 2;	
		    					}else if ( _rnd2 < 482 ){	//UFO3赤（色違い）
		    						comVar.lot_callReach = 3;	
		    						comVar.OneNotifyFlg = 2;	
		    					}else if ( _rnd2 < 502 ){	//UFO3金（色違い）
		    						comVar.lot_callReach = 4;	
		    						comVar.OneNotifyFlg = 2;	
		    					}else if (_rnd2 < 504){	//金金(VS)
		    						comVar.lot_sound=1;
		    						if(_vrnd == 0)
		    							comVar.lot_callReach=2;
		    						if(_vrnd == 1)
		    							comVar.lot_callReach=3;
		    						if(_vrnd == 2)
		    							comVar.lot_callReach=4;
		    					}else if (_rnd2 < 506){	//回転
		    						comVar.lot_callReach=6;
		    					}else if (_rnd2 < 508){	//銀銀(VS)
		    						comVar.lot_sound=2;
		    						if(_vrnd == 0)
		    							comVar.lot_callReach=2;
		    						if(_vrnd == 1)
		    							comVar.lot_callReach=3;
		    						if(_vrnd == 2)
		    							comVar.lot_callReach=4;
		    					}else if (_rnd2 < 510){	//金黒
		    						comVar.lot_callReach = 1;	
		    					}else{	//ノーマル
		    						comVar.lot_callReach = 0;	
		    					}
	    					}
    					}
    				}
    			}
				// Runs only when the kakuJitan != 1 section above was skipped.
				if( comVar.kakuJitan == 1 ){	//確変時
					if( !comVar.lot_kakuhenFlg ){	//連荘アタリ
    					_rnd2 = Math.abs(comVar.random.nextInt())%256;
    					// lot_callReach is 2 by default and becomes 1 with 128/256.
    					if(comVar.lot_reach == 1){	//UFO１（ライン無し）
    						comVar.lot_callReach = 2;	
    						if( _rnd2 < 128 ){	//黒ー黒
    							comVar.lot_callReach = 1;	
    						}
    					}
    					if(comVar.lot_reach == 4 || comVar.lot_reach == 2){	//背景&UFO2
			    			int _rnd512 = Math.abs(comVar.random.nextInt())%512;	
			    			// The split is 312/512 for 2 and 200/512 for 3.
			    			if(_rnd512 < 312){
			    				comVar.lot_callReach = 2;
			    			}else{
			    				comVar.lot_callReach = 3;
			    			}
    					}
					}
					if( comVar.lot_kakuhenFlg ){	//確変アタリ
    					_rnd2 = Math.abs(comVar.random.nextInt())%256;
    					// The bands cover 0..218. The top 37 of 256 leave lot_callReach and
    					// OneNotifyFlg as they were.
    					if(comVar.lot_reach == 1){	//背景
	    					// Unlike the earlier table, _vrnd 2 leaves lot_callReach unchanged in
	    					// the two single-value bands below.
	    					if( _rnd2 < 36 ){	//金黒
	    						comVar.lot_callReach = 1;	
	    					}else if( _rnd2 < 72 ){	//銀銀
	    						comVar.lot_callReach = 2;	
	    					}else if(_rnd2 < 73){	//回転
	    						comVar.lot_callReach=6;
	    					}else if( _rnd2 < 74 ){	//金金
	    						comVar.lot_sound=1;	
	    						if(_vrnd == 0)
	    							comVar.lot_callReach = 1;	
	    						if(_vrnd == 1)
	    							comVar.lot_callReach = 2;	
	    					}else if( _rnd2 < 75 ){	//銀銀
	    						comVar.lot_sound = 2;	
	    						if(_vrnd == 0)
	    							comVar.lot_callReach = 1;	
	    						if(_vrnd == 1)
	    							comVar.lot_callReach = 2;	
	    					}else if( _rnd2 < 139 ){	//金金(除紫）
	    						comVar.OneNotifyFlg = 2;	
	    					}else if( _rnd2 < 203 ){	//金黒
	    						comVar.lot_callReach=1;
	    						comVar.OneNotifyFlg = 2;	
	    					}else if( _rnd2 < 219 ){	//黒銀
	    						comVar.lot_callReach=2;
	    						comVar.OneNotifyFlg = 2;	
	    					}
    					}
    					// The lot_reach++ bands cover 236..245, which is 10/512. This is the last
    					// test, so the incremented value is not re-checked.
    					if(comVar.lot_reach == 4 || comVar.lot_reach == 2){	//背景&UFO2
							_rnd2 = Math.abs(comVar.random.nextInt())%512;
	    					// This table has no OneNotifyFlg 1 bands; its flagged bands all use 2.
	    					if( _rnd2 < 58 ){	//UFO3銀
	    						comVar.lot_callReach = 2;	
	    					}else if( _rnd2 < 118 ){	//UFO3赤
	    						comVar.lot_callReach = 3;	
	    					}else if( _rnd2 < 236 ){	//UFO3金
	    						comVar.lot_callReach = 4;	
	    					}else if ( _rnd2 < 238 ){	//UFO3銀赤
	    						comVar.lot_callReach = 2;	
	    						comVar.lot_reach++;	
	    					}else if ( _rnd2 < 240 ){	//UFO3赤金
	    						comVar.lot_callReach = 3;	
	    						comVar.lot_reach++;	
	    					}else if ( _rnd2 < 242 ){	//UFO3金
	    						comVar.lot_callReach = 4;	
	    						comVar.lot_reach++;	
	    					}else if ( _rnd2 < 246 ){	//UFO4赤金赤
	    						comVar.lot_callReach = 5;	
	    						comVar.lot_reach++;	
	    					}else if ( _rnd2 < 330 ){	//UFO3銀（色違い）
	    						comVar.lot_callReach = 2;	
	    						comVar.OneNotifyFlg = 2;	
	    					}else if ( _rnd2 < 416 ){	//UFO3赤（色違い）
	    						comVar.lot_callReach = 3;	
	    						comVar.OneNotifyFlg = 2;	
	    					}else if ( _rnd2 < 502 ){	//UFO3金（色違い）
	    						comVar.lot_callReach = 4;	
	    						comVar.OneNotifyFlg = 2;	
	    					}else if (_rnd2 < 504)
	    						comVar.lot_callReach=6;
	    					else if (_rnd2 < 506){	//金金(VS)
	    						comVar.lot_sound=1;
	    						if(_vrnd == 0)
	    							comVar.lot_callReach=2;
	    						if(_vrnd == 1)
	    							comVar.lot_callReach=3;
	    						if(_vrnd == 2)
	    							comVar.lot_callReach=4;
	    					}else if (_rnd2 < 508){	//銀銀(VS)
	    						comVar.lot_sound=2;
	    						if(_vrnd == 0)
	    							comVar.lot_callReach=2;
	    						if(_vrnd == 1)
	    							comVar.lot_callReach=3;
	    						if(_vrnd == 2)
	    							comVar.lot_callReach=4;
	    					}else if (_rnd2 < 510){	//金黒
	    						comVar.lot_callReach = 1;	
	    					}else{	//ノーマル
	    						comVar.lot_callReach = 0;	
	    					}
    					}
					}
    			}
				return _ret;
    		}else if( comVar.lot_SorW == 1 ){	//チャンス目
				if(comVar.lot_reach == 8){	//JACPT
					// The JACPT stop for this case is 24..27.
					_ret = Math.abs(comVar.random.nextInt())%4 + 24;	
					return _ret;
				}
				// The ordinary stop is 3 or 4.
				_ret = Math.abs(comVar.random.nextInt())%2 + 3;	
				//UFO演出系
    			if(comVar.kakuJitan != 1){	//突入時以外
    				if(!comVar.lot_kakuhenFlg){	//非確率用
    					_rnd2 = Math.abs(comVar.random.nextInt())%256;
    					if(comVar.lot_reach == 1){	//UFO１
	    					if( _rnd2 < 86 ){	//金黒
	    						comVar.lot_callReach = 1;	
	    					}else if( _rnd2 < 172 ){	//銀銀
	    						comVar.lot_callReach = 2;	
	    					}else if( _rnd2 < 198 ){	//金金
	    						comVar.OneNotifyFlg = 1;	
	    					}else if( _rnd2 < 224 ){	//金黒
	    						comVar.lot_callReach = 1;	
	    						comVar.OneNotifyFlg = 1;	
	    					}else if( _rnd2 < 229 ){	//銀銀
	    						comVar.lot_callReach = 2;	
	    						comVar.OneNotifyFlg = 1;	
	    					}
    					}
    					if(comVar.lot_reach == 6){	//背景２
			    			int _rnd512 = Math.abs(comVar.random.nextInt())%512;	
			    			// The bands are 59, 60, 280, 39, 39 and 35, covering all 512 values.
			    			if(_rnd512 < 59){
			    				comVar.lot_callReach = 2;
			    			}else if(_rnd512 < 119){
			    				comVar.lot_callReach = 3;
			    			}else if(_rnd512 < 399){
			    				comVar.lot_callReach = 4;
			    			}else if(_rnd512 < 438){
			    				comVar.lot_callReach = 2;
			    				comVar.OneNotifyFlg = 1;
			    			}else if(_rnd512 < 477){	
			    				comVar.lot_callReach = 3;
			    				comVar.OneNotifyFlg = 1;
			    			}else{
			    				comVar.lot_callReach = 4;
			    				comVar.OneNotifyFlg = 1;
			    			}
    					}
    				}
    				if(comVar.lot_kakuhenFlg){	//確率用
    					// This table repeats the lot_reach 11, 17 and 1 layout used for lot_SorW
    					// 0. Here, though, _vrnd 2 is the value that leaves lot_callReach
    					// unchanged.
    					_rnd2 = Math.abs(comVar.random.nextInt())%256;
    					if(comVar.lot_reach == 11){	//UFO２ー７
	    					if( _rnd2 < 96 ){	//金黒
	    						comVar.lot_callReach = 1;	
	    					}else if( _rnd2 < 192 ){	//銀銀
	    						comVar.lot_callReach = 2;	
	    					}
    					}
    					if(comVar.lot_reach == 17){	//UFO２ー１０
	    					if( _rnd2 < 81 ){	//金黒
	    						comVar.lot_callReach = 1;	
	    					}else if( _rnd2 < 162 ){	//銀銀
	    						comVar.lot_callReach = 2;	
	    					}else if ( _rnd2 < 166)
	    						comVar.lot_callReach=6;
	    					else if ( _rnd2 < 170 ){
	    						comVar.lot_sound=1;
	    						if(_vrnd == 0)
	    							comVar.lot_callReach = 1;	
	    						if(_vrnd == 1)
	    							comVar.lot_callReach = 2;	
	    					}else if ( _rnd2 < 174 ){
	    						comVar.lot_sound = 2;	
	    						if(_vrnd == 0)
	    							comVar.lot_callReach = 1;	
	    						if(_vrnd == 1)
	    							comVar.lot_callReach = 2;	
	    					}
    					}
    					if(comVar.lot_reach == 1){	//UFO２ー１
	    					if( _rnd2 < 56 ){	//金黒
	    						comVar.lot_callReach = 1;	
	    					}else if( _rnd2 < 112 ){	//銀銀
	    						comVar.lot_callReach = 2;	
	    					}else if(_rnd2 < 113){	//回転
	    						comVar.lot_callReach=6;
	    					}else if( _rnd2 < 114 ){	//金金
	    						comVar.lot_sound=1;	
	    						if(_vrnd == 0)
	    							comVar.lot_callReach = 1;	
	    						if(_vrnd == 1)
	    							comVar.lot_callReach = 2;	
	    					}else if( _rnd2 < 115 ){	//銀銀
	    						comVar.lot_sound = 2;	
	    						if(_vrnd == 0)
	    							comVar.lot_callReach = 1;	
	    						if(_vrnd == 1)
	    							comVar.lot_callReach = 2;	
	    					}else if( _rnd2 < 141 ){	//金金(除紫）
	    						comVar.OneNotifyFlg = 1;	
	    					}else if( _rnd2 < 167 ){	//銀銀（除紫）
	    						comVar.OneNotifyFlg = 2;	
	    					}else if( _rnd2 < 193 ){	//金黒
	    						comVar.lot_callReach=1;
	    						comVar.OneNotifyFlg = 1;	
	    					}else if( _rnd2 < 219 ){	//銀黒
	    						comVar.lot_callReach=1;
	    						comVar.OneNotifyFlg = 2;	
	    					}else if( _rnd2 < 224 ){	//黒銀
	    						comVar.lot_callReach=2;
	    						comVar.OneNotifyFlg = 1;	
	    					}else if( _rnd2 < 229 ){	//黒黒
	    						comVar.lot_callReach=2;
	    						comVar.OneNotifyFlg = 2;	
	    					}
    					}
    					if(comVar.lot_reach == 14){	//回転２
			    			int _rnd512 = Math.abs(comVar.random.nextInt())%512;	
			    			if(_rnd512 < 256){
			    				comVar.lot_callReach = 2;
			    			}else{
			    				comVar.lot_callReach = 3;
			    			}
    					}
    					// Three bands of 169 are followed by single-value bands at 507 to 510 and
    					// a normal case at 511.
    					if(comVar.lot_reach == 20){	//背景&UFO３A
							_rnd2 = Math.abs(comVar.random.nextInt())%512;
	    					if( _rnd2 < 169 ){	//UFO３銀
	    						comVar.lot_callReach = 2;	
	    					}else if( _rnd2 < 338 ){	//UFO３赤
	    						comVar.lot_callReach = 3;	
	    					}else if( _rnd2 < 507 ){	//UFO３金
	    						comVar.lot_callReach = 4;	
	    					}else if ( _rnd2 < 508 ){	//金金(VS)
	    						comVar.lot_sound=1;
	    						if(_vrnd == 0)
	    							comVar.lot_callReach=2;
	    						if(_vrnd == 1)
	    							comVar.lot_callReach=3;
	    						if(_vrnd == 2)
	    							comVar.lot_callReach=4;
	    					}else if (_rnd2 < 509)
	    						comVar.lot_callReach=6;
	    					else if (_rnd2 < 510){	//銀銀(VS)
	    						comVar.lot_sound=2;
	    						if(_vrnd == 0)
	    							comVar.lot_callReach=2;
	    						if(_vrnd == 1)
	    							comVar.lot_callReach=3;
	    						if(_vrnd == 2)
	    							comVar.lot_callReach=4;
	    					}else if (_rnd2 < 511){	//金黒
	    						comVar.lot_callReach = 1;	
	    					}else{	//ノーマル
	    						comVar.lot_callReach = 0;	
	    					}
    					}
    					// lot_reach 6 is tested last, so lot_reach++ (6 becomes 7) is not seen
    					// again in this call.
    					if(comVar.lot_reach == 6){	//背景２
							_rnd2 = Math.abs(comVar.random.nextInt())%512;
	    					// Below 600 the increment bands cover 271..275, which is 5/512. From
	    					// 600 they cover 281..335, which is 55/512.
	    					if(comVar.n_kaiten < 600){	//600回転未満
		    					if( _rnd2 < 15 ){	//背景銀
		    						comVar.lot_callReach = 2;	
		    					}else if( _rnd2 < 31 ){	//背景赤
		    						comVar.lot_callReach = 3;	
		    					}else if( _rnd2 < 271 ){	//背景金
		    						comVar.lot_callReach = 4;	
		    					}else if ( _rnd2 < 272 ){	//背景銀赤
		    						comVar.lot_callReach = 2;	
		    						// lot_reach++ only happens while lot_saichuFlg is 0. Otherwise
		    						// the band keeps only its lot_callReach.
		    						if(comVar.lot_saichuFlg == 0)
		    							comVar.lot_reach++;	
		    					}else if ( _rnd2 < 273 ){	//背景赤金
		    						comVar.lot_callReach = 3;	
		    						if(comVar.lot_saichuFlg == 0)
		    							comVar.lot_reach++;	
		    					}else if ( _rnd2 < 274 ){	//背景金
		    						comVar.lot_callReach = 4;	
		    						if(comVar.lot_saichuFlg == 0)
		    							comVar.lot_reach++;	
		    					}else if ( _rnd2 < 276 ){	//背景赤金赤
		    						// 4 is written first so that when lot_saichuFlg is nonzero the
		    						// result stays 4 rather than 5.
		    						comVar.lot_callReach = 4;	
		    						if(comVar.lot_saichuFlg == 0){
		    							comVar.lot_callReach=5;	
		    							comVar.lot_reach++;	
		    						}
		    					}else if ( _rnd2 < 308 ){	//背景銀（除紫）
		    						comVar.lot_callReach = 2;	
		    						comVar.OneNotifyFlg = 1;	
		    					}else if ( _rnd2 < 344 ){	//背景赤（除紫）
		    						comVar.lot_callReach = 3;	
		    						comVar.OneNotifyFlg = 1;	
		    					}else if ( _rnd2 < 389 ){	//背景金（除紫）
		    						comVar.lot_callReach = 4;	
		    						comVar.OneNotifyFlg = 1;	
		    					}else if ( _rnd2 < 428 ){	//背景銀（色違い）
		    						comVar.lot_callReach = 2;	
		    						comVar.OneNotifyFlg = 2;	
		    					}else if ( _rnd2 < 467 ){	//背景赤（色違い）
		    						comVar.lot_callReach = 3;	
		    						comVar.OneNotifyFlg = 2;	
		    					}else if ( _rnd2 < 507 ){	//背景金（色違い）
		    						comVar.lot_callReach = 4;	
		    						comVar.OneNotifyFlg = 2;	
		    					}else if (_rnd2 < 508){	//金金(VS)
		    						comVar.lot_sound=1;
		    						if(_vrnd == 0)
		    							comVar.lot_callReach=2;
		    						if(_vrnd == 1)
		    							comVar.lot_callReach=3;
		    						if(_vrnd == 2)
		    							comVar.lot_callReach=4;
		    					}else if (_rnd2 < 509)
		    						comVar.lot_callReach=6;
		    					else if (_rnd2 < 510){	//銀銀(VS)
		    						comVar.lot_sound=2;
		    						if(_vrnd == 0)
		    							comVar.lot_callReach=2;
		    						if(_vrnd == 1)
		    							comVar.lot_callReach=3;
		    						if(_vrnd == 2)
		    							comVar.lot_callReach=4;
		    					}else if (_rnd2 < 511){	//金黒
		    						comVar.lot_callReach = 1;	
		    					}else{	//ノーマル
		    						comVar.lot_callReach = 0;	
		    					}
	    					}
	    					if(comVar.n_kaiten >= 600){	//600回転以上
		    					if( _rnd2 < 25 ){	//背景銀
		    						comVar.lot_callReach = 2;	
		    					}else if( _rnd2 < 41 ){	//背景赤
		    						comVar.lot_callReach = 3;	
		    					}else if( _rnd2 < 281 ){	//背景金
		    						comVar.lot_callReach = 4;	
		    					}else if ( _rnd2 < 292 ){	//背景銀赤
		    						comVar.lot_callReach = 2;	
		    						if(comVar.lot_saichuFlg == 0)
		    							comVar.lot_reach++;	
		    					}else if ( _rnd2 < 303 ){	//背景赤金
		    						comVar.lot_callReach = 3;	
		    						if(comVar.lot_saichuFlg == 0)
		    							comVar.lot_reach++;	
		    					}else if ( _rnd2 < 314 ){	//背景金
		    						comVar.lot_callReach = 4;	
		    						if(comVar.lot_saichuFlg == 0)
		    							comVar.lot_reach++;	
		    					}else if ( _rnd2 < 336 ){	//背景赤金赤
		    						comVar.lot_callReach = 4;	
		    						if(comVar.lot_saichuFlg == 0){
		    							comVar.lot_reach++;
		    							comVar.lot_callReach=5;	
		    						}
		    					}else if ( _rnd2 < 358 ){	//背景銀（除紫）
		    						comVar.lot_callReach = 2;	
		    						comVar.OneNotifyFlg = 1;	
		    					}else if ( _rnd2 < 384 ){	//背景赤（除紫）
		    						comVar.lot_callReach = 3;	
		    						comVar.OneNotifyFlg = 1;	
		    					}else if ( _rnd2 < 419 ){	//背景金（除紫）
		    						comVar.lot_callReach = 4;	
		    						comVar.OneNotifyFlg = 1;	
		    					}else if ( _rnd2 < 448 ){	//背景銀（色違い）
		    						comVar.lot_callReach = 2;	
		    						comVar.OneNotifyFlg = 2;	
		    					}else if ( _rnd2 < 477 ){	//背景赤（色違い）
		    						comVar.lot_callReach = 3;	
		    						comVar.OneNotifyFlg = 2;	
		    					}else if ( _rnd2 < 507 ){	//背景金（色違い）
		    						comVar.lot_callReach = 4;	
		    						comVar.OneNotifyFlg = 2;	
		    					}else if (_rnd2 < 508){	//金金(VS)
		    						comVar.lot_sound=1;
		    						if(_vrnd == 0)
		    							comVar.lot_callReach=2;
		    						if(_vrnd == 1)
		    							comVar.lot_callReach=3;
		    						if(_vrnd == 2)
		    							comVar.lot_callReach=4;
		    					}else if (_rnd2 < 509)
		    						comVar.lot_callReach=6;
		    					else if (_rnd2 < 510){	//銀銀(VS)
		    						comVar.lot_sound=2;
		    						if(_vrnd == 0)
		    							comVar.lot_callReach=2;
		    						if(_vrnd == 1)
		    							comVar.lot_callReach=3;
		    						if(_vrnd == 2)
		    							comVar.lot_callReach=4;
		    					}else if (_rnd2 < 511){	//金黒
		    						comVar.lot_callReach = 1;	
		    					}else{	//ノーマル
		    						comVar.lot_callReach = 0;	
		    					}
	    					}
    					}
    				}
    			}
				if( comVar.kakuJitan == 1 ){	//確変時
					if( !comVar.lot_kakuhenFlg ){	//連荘アタリ
    					_rnd2 = Math.abs(comVar.random.nextInt())%256;
    					if(comVar.lot_reach == 1){	//UFO１（ライン無し）
    						comVar.lot_callReach = 2;	
    						if( _rnd2 < 128 ){	//黒ー黒
    							comVar.lot_callReach = 1;	
    						}
    					}
    					// The split is 312/512 for 2 and 200/512 for 3, the same as for lot_reach
    					// 2 and 4 in the lot_SorW 0 case.
    					if(comVar.lot_reach == 6){	//背景&UFO2
			    			int _rnd512 = Math.abs(comVar.random.nextInt())%512;	
			    			if(_rnd512 < 312){
			    				comVar.lot_callReach = 2;
			    			}else{
			    				comVar.lot_callReach = 3;
			    			}
    					}
					}
					if( comVar.lot_kakuhenFlg ){	//確変アタリ
    					_rnd2 = Math.abs(comVar.random.nextInt())%256;
    					if(comVar.lot_reach == 1){	//背景
	    					if( _rnd2 < 36 ){	//金黒
	    						comVar.lot_callReach = 1;	
	    					}else if( _rnd2 < 72 ){	//銀銀
	    						comVar.lot_callReach = 2;	
	    					}else if(_rnd2 < 73){	//回転
	    						comVar.lot_callReach=6;
	    					}else if( _rnd2 < 74 ){	//金金
	    						comVar.lot_sound=1;	
	    						if(_vrnd == 0)
	    							comVar.lot_callReach = 1;	
	    						if(_vrnd == 1)
	    							comVar.lot_callReach = 2;	
	    					}else if( _rnd2 < 75 ){	//銀銀
	    						comVar.lot_sound = 2;	
	    						if(_vrnd == 0)
	    							comVar.lot_callReach = 1;	
	    						if(_vrnd == 1)
	    							comVar.lot_callReach = 2;	
	    					}else if( _rnd2 < 139 ){	//金金(除紫）
	    						comVar.OneNotifyFlg = 2;	
	    					}else if( _rnd2 < 203 ){	//金黒
	    						comVar.lot_callReach=1;
	    						comVar.OneNotifyFlg = 2;	
	    					}else if( _rnd2 < 219 ){	//黒銀
	    						comVar.lot_callReach=2;
	    						comVar.OneNotifyFlg = 2;	
	    					}
    					}
    					// The increment bands cover 247..250, which is 4/512. They are gated by
    					// lot_saichuFlg, and lot_callReach falls back to 4 in the last one.
    					if(comVar.lot_reach == 6){	//背景&UFO2
							_rnd2 = Math.abs(comVar.random.nextInt())%512;
	    					if( _rnd2 < 61 ){	//UFO3銀
	    						comVar.lot_callReach = 2;	
	    					}else if( _rnd2 < 123 ){	//UFO3赤
	    						comVar.lot_callReach = 3;	
	    					}else if( _rnd2 < 246 ){	//UFO3金
	    						comVar.lot_callReach = 4;	
	    					}else if ( _rnd2 < 247 ){	//UFO3銀赤
	    						comVar.lot_callReach = 2;	
	    						if(comVar.lot_saichuFlg == 0)
	    							comVar.lot_reach++;	
	    					}else if ( _rnd2 < 248 ){	//UFO3赤金
	    						comVar.lot_callReach = 3;	
	    						if(comVar.lot_saichuFlg == 0)
	    							comVar.lot_reach++;	
	    					}else if ( _rnd2 < 249 ){	//UFO3金
	    						comVar.lot_callReach = 4;	
	    						if(comVar.lot_saichuFlg == 0)
	    							comVar.lot_reach++;	
	    					}else if ( _rnd2 < 251 ){	//UFO4赤金赤
	    						comVar.lot_callReach = 4;	
	    						if(comVar.lot_saichuFlg == 0){
	    							comVar.lot_reach++;	
	    							comVar.lot_callReach=5;	
	    						}
	    					}else if ( _rnd2 < 315 ){	//UFO3銀（色違い）
	    						comVar.lot_callReach = 2;	
	    						comVar.OneNotifyFlg = 2;	
	    					}else if ( _rnd2 < 379 ){	//UFO3赤（色違い）
	    						comVar.lot_callReach = 3;	
	    						comVar.OneNotifyFlg = 2;	
	    					}else if ( _rnd2 < 507 ){	//UFO3金（色違い）
	    						comVar.lot_callReach = 4;	
	    						comVar.OneNotifyFlg = 2;	
	    					}else if (_rnd2 < 508){	//金金(VS)
	    						comVar.lot_sound=1;
	    						if(_vrnd == 0)
	    							comVar.lot_callReach=2;
	    						if(_vrnd == 1)
	    							comVar.lot_callReach=3;
	    						if(_vrnd == 2)
	    							comVar.lot_callReach=4;
	    					}else if (_rnd2 < 509)
	    						comVar.lot_callReach=6;
	    					else if (_rnd2 < 510){	//銀銀(VS)
	    						comVar.lot_sound=2;
	    						if(_vrnd == 0)
	    							comVar.lot_callReach=2;
	    						if(_vrnd == 1)
	    							comVar.lot_callReach=3;
	    						if(_vrnd == 2)
	    							comVar.lot_callReach=4;
	    					}else if (_rnd2 < 511){	//金黒
	    						comVar.lot_callReach = 1;	
	    					}else{	//ノーマル
	    						comVar.lot_callReach = 0;	
	    					}
    					}
					}
    			}
				return _ret;
			}
    	}
		// Reached only when no branch returned: a miss with lot_SorW outside 0..4, or a hit with
		// lot_SorW other than 0 or 1. The value 0 is also a normal stop from the hit and
		// line-reach draws.
		return 0;
    }
}
