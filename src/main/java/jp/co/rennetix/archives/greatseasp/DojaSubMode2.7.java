package jp.co.rennetix.archives.greatseasp;

/**
 * Picks reel stops and the reach and chain flags. All state is read from and written back to
 * comVar, which must be set before any call.
 */
public final class DojaSubMode2 {
	    //論理
	    public DojaMainMode   comVar;
	    
	    //ＨＰライン
	    public int[]   _linehazure;

	    //=================================================================================
	    //リール止め位置設定
	    //=================================================================================
	    public int[] getLotPict(){
	    	
	        // Slots are left, middle and right stops. Left and right always wrap modulo 9 (0 to 8)
	        // and the middle modulo 10 (0 to 9). The left draw folds 9 into 3, so 3 comes up 2
	        // times in 10 and every other value 1 in 10.
	        final int[] ret = new int[3];
	        
	        final int lot_line    = comVar.lot_line;
	        
	        //左右の絵柄をずらす乱数を事前に取得しておく
	        final int rnd_zurasi = Math.abs(comVar.random.nextInt()) % 2;
	        
	        //ハズレ絵柄を「－１」初期化
	        comVar.hazurePict = -1;
	        //リール補正
	        comVar.lot_reelHosei = false;
	        //裏４
	        comVar.lot_ura4Flg = false;
	        //４からの変更
	        comVar.lot_4Flg   = false;
	        
	        //====================
	        //リーチ別処理
	        //====================
	        ret[0] = Math.abs(comVar.random.nextInt()) % 10;
	        
	        //９は３として扱う
	        if(ret[0] == 9) ret[0] = 3;
	        
	        //----------------------------------
	        //はずれ処理
	        //----------------------------------
	        if(!(comVar.lot_atari)){
	            
	            //----------------------------------
	            //スロットのはずれ
	            //----------------------------------
	            if(comVar.lot_SorW == 4){
	                // Non-reach slot miss: middle and right are drawn freely, then stepped away
	                // from matches with the left.
	                if(!(comVar.lot_renFlg)){
	                    //リーチアクション以外の場合
	                    ret[1] = Math.abs(comVar.random.nextInt()) % 10;
	                    ret[2] = Math.abs(comVar.random.nextInt()) % 9;
	                
	                    //----------------------
	                    //ハズレ補正対応
	                    //----------------------
	                    if(ret[0] == 2 && ret[2] == 0 &&  (ret[1] == 3 || ret[1] == 9)){
	                        //再抽選
	                        ret[2] = (Math.abs(comVar.random.nextInt()) % 7) % 9 + 2;
	                    }
	                    
	                    //----------------------
	                    //ガセ処理
	                    //----------------------
	                    //はずれだがリーチの可能性があるガセ時の処理
	                    if(comVar.lot_renGase) {
	                        //左と右を揃える
	                        ret[2] = ret[0];
	                        //ライン0,3,14,1の時はハズレラインから選び直す
	                        if(comVar.lot_line == 0 || comVar.lot_line == 3 || comVar.lot_line == 14 || comVar.lot_line == 1){
	                            // The index is 4 to 7, so _linehazure needs at least 8 entries
	                            // here. This rewrites comVar.lot_line, and every line test below
	                            // sees the new value.
	                            comVar.lot_line = this._linehazure[Math.abs(comVar.random.nextInt()) % 4 + 4];
	                        }
	                    } 
	                    
	                    //----------------------
	                    //ライン毎の補正
	                    //----------------------
	                    int _tmp1,_tmp2;
	                    if(comVar.lot_line == 0 || comVar.lot_line == 3){
	                        _tmp1 = (ret[2] + 1 + 9)%9;
	                        _tmp2 = (ret[2] + 2 + 9)%9;
	                        if(ret[0] == ret[2]){ ret[2] = (ret[2] + 1) % 9;}
	                        if(ret[0] == _tmp1){  ret[2] = (ret[2] + 2) % 9;}
	                        if(ret[0] == _tmp2){  ret[2] = (ret[2] - 1 + 9) % 9; }
	                    }else if(comVar.lot_line != 14 && comVar.lot_line != 1){
	                        if(ret[0] == ret[2]){
	                            _tmp1 = (ret[1] + 1) % 10;
	                            // A middle value of 9 is tested as if it were 3, so a middle 9
	                            // matches a left or right 3.
	                            if(ret[0] == ret[1] || ret[0] == 3 && ret[1] == 9){
	                                if(Math.abs(comVar.random.nextInt()) % 2 == 0){ret[1] = (ret[1] + 1) % 10;}
	                                else{
	                                    if(comVar.lot_line != 8 && comVar.lot_line != 7){
	                                        ret[1] = (ret[1] - 1 + 10) % 10;
	                                    }else{
	                                        ret[1] = (ret[1] - 2 + 10) % 10;
	                                    }
	                                }
	                            }
	                            if(comVar.lot_line == 8 || comVar.lot_line == 7){
	                                if(_tmp1 == ret[0] || ret[0] == 3 && _tmp1 == 9){
	                                    if(Math.abs(comVar.random.nextInt()) % 2 == 0){ret[1] = (ret[1] + 2) % 10;}
	                                    else{                                           ret[1] = (ret[1] - 1 + 10) % 10;}
	                                }
	                            }
	                        }else if(comVar.lot_line == 5){
	                            _tmp1 = (ret[0] - 1 + 9) % 9;
	                            if(_tmp1 == ret[2] && (_tmp1 == ret[1] || _tmp1 == 3 && ret[1] == 9)){
	                                if(Math.abs(comVar.random.nextInt()) % 2 == 0){ret[1] = (ret[1] + 1 + 10) % 10;}
	                                else{                                           ret[1] = (ret[1] - 1 + 10) % 10;}
	                            }
	                        }else if(comVar.lot_line == 6){
	                            _tmp1 = (ret[2] + 1 + 9) % 9;
	                            if(_tmp1 == ret[0] && (_tmp1 == ret[1] || _tmp1 == 3 && ret[1] == 9) ){
	                                if(Math.abs(comVar.random.nextInt()) % 2 == 0){ret[1] = (ret[1] + 1 + 10) % 10;}
	                                else{                                           ret[1] = (ret[1] - 1 + 10) % 10;}
	                            }
	                        }else if(comVar.lot_line == 7){
	                            _tmp1 = (ret[0] - 1 + 9) % 9;
	                            if(_tmp1 == ret[2]){
	                                if(_tmp1 == ret[1] || _tmp1 == 3 && ret[1] == 9){
	                                    if(Math.abs(comVar.random.nextInt()) % 2 == 0){ret[1] = (ret[1] + 1 + 10) % 10;}
	                                    else{                                           ret[1] = (ret[1] - 2 + 10) % 10;}
	                                }
	                                _tmp2 = (ret[1] + 1 + 10) % 10;
	                                if(_tmp1 == _tmp2 || _tmp1 == 3 && _tmp2 == 9){
	                                    if(Math.abs(comVar.random.nextInt()) % 2 == 0){ret[1] = (ret[1] + 2 + 10) % 10;}
	                                    else{                                           ret[1] = (ret[1] - 1 + 10) % 10;}
	                                }
	                            }
	                        }else if(comVar.lot_line == 8){
	                            _tmp1 = (ret[2] + 1 + 9) % 9;
	                            if(_tmp1 == ret[0]){
	                                if(_tmp1 == ret[1] || _tmp1 == 3 && ret[1] == 9){
	                                    if(Math.abs(comVar.random.nextInt()) % 2 == 0){ret[1] = (ret[1] + 1 + 10) % 10;}
	                                    else{                                           ret[1] = (ret[1] - 2 + 10) % 10;}
	                                }
	                                _tmp2 = (ret[1] + 1 + 10) % 10;
	                                if(_tmp1 == _tmp2 || _tmp1 == 3 && _tmp2 == 9){
	                                    if(Math.abs(comVar.random.nextInt()) % 2 == 0){ret[1] = (ret[1] + 2 + 10) % 10;}
	                                    else{                                           ret[1] = (ret[1] - 1 + 10) % 10;}
	                                }
	                            }
	                        }
	                    }else{
	                        if(ret[0] == ret[2]){
	                            ret[2] = (ret[2] + 1 ) % 9;
	                        }
	                    }
	                    
	                    //ライン毎の位置ずらし
	                    if(comVar.lot_line == 1 || comVar.lot_line == 6 || comVar.lot_line == 8 || comVar.lot_line == 14){
	                        // These per-line offsets run after all match checks, so the checks
	                        // compare values before the offset.
	                        ret[0] = (ret[0] + 1 + 9) % 9;
	                    }
	                    if(comVar.lot_line == 1 || comVar.lot_line == 3 || comVar.lot_line == 5 || comVar.lot_line == 6){
	                        ret[1] = (ret[1] - 1 + 10) % 10;
	                    }
	                    if(comVar.lot_line == 1 || comVar.lot_line == 5 || comVar.lot_line == 7 || comVar.lot_line == 14){
	                        ret[2] = (ret[2] - 1 + 9) % 9;
	                    }
	                    
	                //----------------------
	                //リーチアクション時
	                //----------------------
	                }else{
	                    // Reach action on a miss: all three share a value, and a base of 3 shows 9
	                    // in the middle half the time.
	                    ret[1] = ret[0];
	                    ret[2] = ret[0];
	                    if(ret[1] == 3 && (Math.abs(comVar.random.nextInt()) % 2) == 0 ){
	                        ret[1] = 9;
	                    }
	                }
	            //----------------------------------
	            //ミニドグラ２のはずれ
	            //----------------------------------
	            }else if(comVar.lot_SorW == 0){
	                
	                ret[1] = ret[0];
	                ret[2] = ret[0];
	                
	                comVar.atariPict = ret[0];
	                
	                if (ret[0] == 3 && (Math.abs(comVar.random.nextInt()) % 2) == 0 ) {
	                    ret[1] = 9;
	                    comVar.atariPict = ret[1];
	                }
	                
	                if(comVar.lot_line != 16 && comVar.lot_line != 18) {
	                    ret[0] = (ret[0] + 1) % 9;
	                    ret[1] = (ret[1] - 1 + 10) % 10;
	                    ret[2] = (ret[2] - 1 + 9) % 9;
	                }
	                
	                if(comVar.lot_line == 14 || comVar.lot_line == 15){
	                    ret[1] = (ret[1] + 1 + 10) % 10;
	                }
	                
	                comVar.hazurePict = ret[0];
	                if(comVar.lot_line != 0 && comVar.lot_line != 16 && comVar.lot_line != 18){
	                    comVar.hazurePict = (ret[0] - 1 + 9) % 9;
	                }
	            //----------------------------------
	            //ミニドグラ３のはずれ
	            //----------------------------------
	            }else if(comVar.lot_SorW == 1){
	                
	                int _rnd = Math.abs(comVar.random.nextInt()) % 4;
	                
	                //ハズレ絵柄設定
	                comVar.atariPict = ret[0];
	                // Middle and right sit one step behind the left; a left of 0 gives middle 9
	                // and right 8.
	                ret[1] = (ret[0] - 1 + 10) % 10;
	                ret[2] = (ret[0] - 1 + 9) % 9;
	                
	                //ベースが３の場合は裏４になる
	                if(ret[0] == 3){
	                    if(comVar.kakuJitan != 1){
	                        if(comVar.lot_line == 12 && ret[0] == 3 && _rnd <= 1 ){
	                            ret[1] = 9;
	                            comVar.lot_ura4Flg = true;
	                            comVar.atariPict = 9;
	                        }else if(_rnd == 2) {
	                            comVar.lot_4Flg = true;
	                        }
	
	                        if(comVar.lot_line == 11 && ret[0] == 3 && _rnd <= 1 ){
	                            ret[1] = 9;
	                            comVar.lot_ura4Flg = true;
	                            comVar.atariPict = 9;
	                        }else if(_rnd == 2) {
	                            comVar.lot_4Flg = true;
	                        }
	                    }
	                    // With kakuJitan 1 a base of 3 always sets lot_4Flg and never ura4.
	                    if(comVar.kakuJitan == 1){
	                        comVar.lot_4Flg = true;
	                    }
	                }
	                
	                if(comVar.lot_line == 11){
	                    if(ret[0] == 0){
	                        ret[1] = (ret[1] - 1 + 10) % 10;
	                    }
	                }
	                
	                if(comVar.lot_line == 12){
	                    if(comVar.lot_ura4Flg ){
	                        if((Math.abs(comVar.random.nextInt()) % 2) == 0 ){
	                            ret[2] = ret[0];
	                            ret[0] = (ret[0] + 1) % 9;
	                        }
	                    }else{
	                        ret[2] = ret[0];
	                        ret[0] = (ret[0] + 1) % 9;
	                        ret[1] = (ret[1] + 1 + 10) % 10;
	                    }
	                } 
	                if(comVar.lot_line == 11 && comVar.lot_ura4Flg ){
	                    if((Math.abs(comVar.random.nextInt()) % 2) == 0 ){
	                        ret[2] = ret[0];
	                        ret[0] = (ret[0] + 1) % 9;
	                    }
	                }
	                
	                // rnd_zurasi is drawn at the start of every call, even when this test is
	                // skipped.
	                if(rnd_zurasi == 0 &&  comVar.lot_line == 11){
	                    comVar.lot_reelHosei = true;
	                }
	                
	            //----------------------------------
	            //ミニドグラ５のはずれ
	            //----------------------------------
	            }else if(comVar.lot_SorW == 2){
	                
	                ret[1] = Math.abs(comVar.random.nextInt()) % 10;
	                ret[2] = ret[0];
	                
	                comVar.atariPict = ret[0];
	                
	                if((comVar.lot_line != 16) 
	                && (comVar.lot_line != 18)
	                && (comVar.lot_line != 0)
	                ){
	                    
	                    //ハズレ絵柄設定
	                    ret[0] = (ret[0] + 1) % 9;
	                    ret[1] = (ret[1] - 1 + 10) % 10;
	                    ret[2] = (ret[2] - 1 + 9) % 9;
	                    
	                    // ret[2] == ret[1]+1 is compared without wrapping, so a middle 9 against a
	                    // right 0 is listed as its own case.
	                    if((ret[2] == ret[1]) || 
	                        (ret[0] == 4 && ret[1] == 6) ||
	                        (ret[0] == 4 && ret[1] == 5) ||
	                        (ret[2] == 8 && ret[1] == 9) ||
	                        (ret[2] == 2 && ret[1] == 8) ||
	                        (ret[2] == (ret[1]+1)) ||
	                        (ret[2] == 0 && ret[1] == 9)  ||
	                        (ret[2] == 3 && ret[1] == 8) ||
	                        (ret[0] == (ret[1]+1)) ||
	                        (ret[0] == 4 && ret[1] == 9) ||
	                        (ret[0] == 0 && ret[1] == 8)
	                    ){
	                         // The middle jumps to 6 when the left is 4, by 3 for right 3 with
	                         // middle 8, otherwise by 4.
	                         if(ret[0] == 4){
	                            ret[1] = 6;
	                         }else if(ret[2] == 3 && ret[1] == 8){
	                             ret[1] += 3;
	                         }else{
	                             ret[1] += 4;
	                         }
	                         // For example, middle 8 plus 3 gives 11, wrapped to 1.
	                         ret[1] = (ret[1] + 10) % 10;
	                    }
	                    
	                }else{
	                    if((ret[0] == ret[1]) || 
	                    (ret[0] == 3 && ret[1] == 9) ||
	                    (ret[2] == (ret[1]+1)) ||
	                    (ret[2] == 0 && ret[1] == 9)  ||
	                    (ret[2] == 3 && ret[1] == 8)
	                    ){
	                         // For example, middle 1 minus 2 gives -1, wrapped to 9.
	                         ret[1] -= 2;
	                         ret[1] = (ret[1] + 10) % 10;
	                    }
	                }
	                comVar.hazurePict = ret[0];
	                if(comVar.lot_line != 0 && comVar.lot_line != 16 && comVar.lot_line != 18){
	                    comVar.hazurePict = (ret[0] - 1 + 9) % 9;
	                }
	                
	            //----------------------------------
	            //ミニドグラ４のはずれ
	            //----------------------------------
	            }else if(comVar.lot_SorW == 3){
	                
	                // Subtracting one after the draw keeps the middle uniform over 0 to 9.
	                ret[1] = (Math.abs(comVar.random.nextInt()) % 10 - 1 + 10) % 10;
	                ret[2] = (ret[0] - 1 + 9) % 9;
	                
	                //ハズレ絵柄設定
	                comVar.atariPict = ret[0];
	                
	                int mld_x = (ret[1] + 1) % 10;
	                
	                if((ret[0] == mld_x) || 
	                    (ret[2] == mld_x) ||
	                    (ret[0] == 3 && mld_x == 9) ||
	                    (ret[2] == 3 && mld_x == 9) ||
	                    (comVar.lot_line == 11 && (ret[0] == ret[1] || ret[0] == 3 && ret[1] == 9)) ||
	                    (comVar.lot_line == 11 && (ret[2] == ret[1] || ret[2] == 3 && ret[1] == 9))
	                ){
	                    if(comVar.lot_line == 11){
	                        if(ret[0] == 3|| ret[0] == 4){
	                            ret[1] = 6;
	                        }else{
	                            ret[1] += 4;
	                        }
	                    }else{
	                        // rnd_zurasi picks the direction, with a step of 3 when the value
	                        // above is 8 or 0.
	                        if(rnd_zurasi == 0){
	                            if(mld_x == 8 || mld_x == 0){
		                            ret[1] += 3;
		                        }else{
	                                ret[1] += 2;
		                        }
	                        }else{
	                            if(mld_x == 8 || mld_x == 0){
		                            ret[1] -= 3;
		                        }else{
		                            ret[1] -= 2;
		                        }
	                        }
	                    }
	                    // For example, middle 9 plus 2 gives 1, and middle 1 minus 3 gives 8.
	                    ret[1] = (ret[1] + 10) % 10;
	                }
	                if(ret[0] == 0 &&(comVar.lot_line == 03 || comVar.lot_line == 4) )
	                    if(((ret[1] + 1 + 10) % 10) == 9){ret[1] = 2;}
	
	            }
	            
	        //----------------------------------
	        //当たり処理
	        //----------------------------------
	        }else{
	            //確変でない時は奇数絵柄にする
	            if(!comVar.lot_kakuhenFlg) {
	                // Without kakuhen the left is made odd; 8 goes down to 7 because the left tops
	                // out at 8.
	                if(ret[0] % 2 == 0){
	                    if(ret[0] == 8){ret[0] = 7;
	                    }else{ ret[0] += 1;}
	                }
	            }
	            if(comVar.lot_kakuhenFlg) {
	                // With lot_saichuFlg 0 the left is made even (7 becomes 8); with 1 or more it
	                // is made odd (0 becomes 1).
	                if(comVar.lot_saichuFlg == 0){if(ret[0] % 2 != 0)ret[0] += 1;}
	                if(comVar.lot_saichuFlg >= 1 ){
	                    if(ret[0] % 2 == 0){
	                        if(ret[0] == 0){ret[0] = 1;
	                        }else{           ret[0] -= 1;}
	                    }
	                }
	                
	                //１／２の確率で奇数絵柄にする
	                if(comVar.lot_SorW == 0 && (comVar.lot_reach >= 11 && comVar.lot_reach <= 13 || comVar.lot_reach >= 17 && comVar.lot_reach <= 19)){
	                    // This only changes an even left, and after the step above that happens
	                    // only with lot_saichuFlg 0.
	                    if(ret[0] % 2 == 0){
	                        if(Math.abs(comVar.random.nextInt()) % 2 == 0){
	                            if(ret[0] == 0){ret[0] = 1;
	                            }else{           ret[0] -= 1;}
	                        }
	                    }
	                }
	            }
	            ret[1] = ret[0];
	            ret[2] = ret[0];
	            //当たり絵柄設定
	            comVar.atariPict = ret[0];
	            
	            //----------------------------------
	            //スロットの当たり
	            //----------------------------------
	            if(comVar.lot_reach == 8){
	                // lot_reach 8 is tested before lot_SorW, so a slot hit takes these offsets
	                // whatever lot_SorW holds.
	                if(comVar.lot_line == 23){
	                    ret[0] = (ret[0] + 2) % 9;
	                    ret[1] = (ret[1] - 2 + 10) % 10;
	                    ret[2] = (ret[2] - 2 + 9) % 9;
	                }
	                if(comVar.lot_line == 24){
	                    ret[0] = (ret[0] + 1) % 9;
	                    ret[1] = (ret[1] - 1 + 10) % 10;
	                    ret[2] = (ret[2] - 2 + 9) % 9;
	                }
	                if(comVar.lot_line == 25){
	                    ret[0] = ret[0] % 9;
	                    ret[1] = (ret[1] + 10) % 10;
	                    ret[2] = (ret[2] - 1 + 9) % 9;
	                }
	                if(comVar.lot_line == 26){
	                    ret[0] = (ret[0] + 1) % 9;
	                }
	                if(comVar.lot_line == 27){
	                    ret[0] = (ret[0] + 2) % 9;
	                    ret[1] = (ret[1] - 1 + 10) % 10;
	                    ret[2] = (ret[2] - 1 + 9) % 9;
	                }
	            //----------------------------------
	            //ミニドグラ２の当たり
	            //----------------------------------
	            }else if(comVar.lot_SorW == 0){
	                
	                if (ret[0] == 3 && (Math.abs(comVar.random.nextInt()) % 2) == 0 ){
	                    ret[1] = 9;
	                    comVar.atariPict = ret[1];
	                }
	                if(comVar.lot_line != 0){
	                    ret[0] = (ret[0] + 1) % 9;
	                    ret[1] = (ret[1] - 1 + 10) % 10;
	                    ret[2] = (ret[2] - 1 + 9) % 9;
	                }
	            //----------------------------------
	            //ミニドグラ３の当たり
	            //----------------------------------
	            }else if(comVar.lot_SorW == 1){
	                
	                int _rnd = Math.abs(comVar.random.nextInt()) % 4;
	                
	                ret[1] = (ret[0] - 1 + 10) % 10;
	                ret[2] = (ret[0] - 1 + 9) % 9;
	                //ベースが３の場合は裏４になる
	                if(ret[0] == 3){
	                    if(comVar.kakuJitan != 1){
	                        // On a hit ura4 does not depend on the line, but it needs lot_reach
	                        // other than 1.
	                        if(ret[0] == 3 && _rnd <= 1 && comVar.lot_reach != 1){
	                            comVar.lot_ura4Flg = true;
	                            ret[1] = 9;
	                            comVar.atariPict = 9;
	                        }else if(_rnd == 2) {
	                            comVar.lot_4Flg = true;
	                        }
	                    }
	                    if(comVar.kakuJitan == 1){
	                        comVar.lot_4Flg = true;
	                    }
	                }
	                // Copy before advancing, as on the miss side. After this, ura4 steps the
	                // middle back from 9 to 8.
	                if(comVar.lot_line == 4){
	                    ret[2] = ret[0];
	                    ret[0] = (ret[0] + 1) % 9;
	                }
	                //裏４に対する補正
	                if(comVar.lot_ura4Flg ) ret[1] = (ret[1] - 1 + 10) % 10;
	            }
	        }
	        // hazurePict keeps the -1 from the top on hits and on lot_SorW 1, 3 and 4 misses; only
	        // the lot_SorW 0 and 2 misses set it.
	        return ret;
	    }
    
    
    //=================================================================================
    //リーチアクション、連チャン抽選
    //=================================================================================
    public void getlotRen() {
        
        final int _rnd = Math.abs(comVar.random.nextInt()) % 15;
        final int _cnt = comVar.lot_renCnt;
        
          // A hit or kakuJitan 1 ends the chain, and the count is saved to lot_renCntBak before
          // clearing.
          if(comVar.lot_atari || comVar.kakuJitan == 1) {
            comVar.lot_renCntBak = comVar.lot_renCnt;
            comVar.lot_renCnt = 0;
          }else if(comVar.lot_SorW == 4 && comVar.n_horyuu > 0){
            
              if(comVar.lot_mode == 0 || comVar.lot_mode == 2){
                  // Modes 0 and 2 give a 1 in 15 chance to continue, only while fewer than 2 are
                  // in a row.
                  if(_rnd < 1 && comVar.lot_renCnt < 2){
                      comVar.lot_renFlg = true; 
                      comVar.lot_renCnt++; 
                  }else{
                      comVar.lot_renCntBak = comVar.lot_renCnt;
                      comVar.lot_renCnt = 0; 
                  }
              }
              if(comVar.lot_mode == 1){
                  
                  // In mode 1, past 3 in a row with lot_tmpatari set, there is a 1 in 3 chance to
                  // force continuing.
                  if(comVar.lot_tmpatari[comVar.lot_modeHNo] && 
                          comVar.lot_renCnt >= 3 && Math.abs(comVar.random.nextInt()) % 3 == 0){

                    comVar.lot_renFlg = true;
                  }
                  // Continue 11 times in 15, or whenever lot_renFlg is already true. This method
                  // only ever sets that flag, so a flag left true from before keeps the chain
                  // going.
                  if(_rnd < 11 && comVar.lot_renCnt < 3
                        ||comVar.lot_tmpatari[comVar.lot_modeHNo] && comVar.lot_renCnt >= 3 && _rnd < 11
                     || comVar.lot_renFlg){
                      comVar.lot_renFlg = true;
                      comVar.lot_renCnt++; 
                  }else{
                      comVar.lot_renCntBak = comVar.lot_renCnt;
                      comVar.lot_renCnt = 0; 
                  }
              }
              
          }else{
            // With no slot or no hold the chain ends. With lot_mode outside 0 to 2 the count stays
            // unchanged.
            comVar.lot_renCntBak = comVar.lot_renCnt;
            comVar.lot_renCnt = 0;
          }
        
        // When a chain has just ended, the chance of a fake reach grows with its length: 1 in 3
        // after 1, 2 in 3 after 2, and always after 3 or more. lot_renGase is only set true here.
        if(comVar.lot_renCnt == 0 && _cnt != 0){
            //ガセ発動の乱数抽選
            if(Math.abs(comVar.random.nextInt()) % 3 < _cnt){comVar.lot_renGase = true; }
        }
        
        return;
    
    }
    
    /**
     * 予告の段数を抽選する
     * 
     * @return 予告の段数（0は予告なし）
     */
    public int OneNotifyPlaceLot() {
        // Drawn before the OneNotifyFlg check, so one value is consumed even when 0 is returned.
        int rnd256    = Math.abs(comVar.random.nextInt()) % 256;
        int pict      = 0;
        int ret       = 0;
        
        // pict stays 0 unless this is a lot_reach 1 hit, so a lot_reach 1 miss always uses the
        // first table.
        if(comVar.lot_atari && comVar.lot_reach == 1){
            pict = getNormalStopPict();
        }
        
        if(comVar.OneNotifyFlg == 0){return ret;}
        
        if(comVar.lot_reach == 1){
            // Out of 256, step 1 takes 128, step 2 takes 32 and step 3 takes 96. A pict above 20
            // gives 0.
            if(pict <= 5){
                if(     rnd256 < 0x80 ){ret = 1;
                }else if(rnd256 < 0xA0 ){ret = 2;
                }else                    ret = 3;
            }else if(pict <= 10){
                if(     rnd256 < 0x60 ){ret = 1;
                }else if(rnd256 < 0x80 ){ret = 2;
                }else if(rnd256 < 0xC0 ){ret = 3;
                }else                    ret = 4;
            }else if(pict <= 15){
                if(     rnd256 < 0x50 ){ret = 1;
                }else if(rnd256 < 0x70 ){ret = 2;
                }else if(rnd256 < 0xA0 ){ret = 3;
                }else if(rnd256 < 0xD0 ){ret = 4;
                }else                    ret = 5;
            }else if(pict <= 20){
                if(     rnd256 < 0x20 ){ret = 1;
                }else if(rnd256 < 0x40 ){ret = 2;
                }else if(rnd256 < 0x70 ){ret = 3;
                }else if(rnd256 < 0xA0 ){ret = 4;
                }else if(rnd256 < 0xD0 ){ret = 5;
                }else                    ret = 6;
            }
        }
        
        // Steps 1 to 4 and 7 each take 12 of 256 and step 8 takes the remaining 196; steps 5 and 6
        // never come out here.
        if(comVar.lot_reach == 2 || comVar.lot_reach == 4 || comVar.lot_reach == 6){
             if(     rnd256 < 12  ){ret = 1;
            }else if(rnd256 < 24  ){ret = 2;
            }else if(rnd256 < 36  ){ret = 3;
            }else if(rnd256 < 48  ){ret = 4;
            }else if(rnd256 < 60  ){ret = 7;
            }else                   ret = 8;
        }
        
        return ret;
    }
}
