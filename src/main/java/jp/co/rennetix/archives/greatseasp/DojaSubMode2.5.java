package jp.co.rennetix.archives.greatseasp;

/**
 * This file holds part of the class DojaSubMode2. It covers the lottery steps that
 * choose the result, the reach pattern and the second-stage outcome, using the
 * shared state in comVar.
 */
public final class DojaSubMode2 {

	//--------------------
	//#XRE
	public DojaMainMode comVar;

	//--------------------
	//##MTH
	public int getLotSorW() {
		int		ret;
		int		wky;
		int		pluk;
		int		ux;
		int		uy;
		int		idx;
		int		data[][] = new int[5][3];

		// 4 is the default result, returned whenever no draw below overrides it; the 104–105 path
		// returns 4 with both flags already set.
		ret = 4;
		// Clear this hold slot's result and flags first, so a previous draw on the same slot never
		// leaks through the early returns.
		comVar.lot_tmpSorW[comVar.lot_refHoryuu] = 0;
		comVar.lot_tmpkakuhenFlg[comVar.lot_refHoryuu] = false;
		comVar.lot_tmptokkaku[comVar.lot_refHoryuu] = false;
		idx = comVar.kakuJitan;

		for ( ux = 0; ux < 5; ux++ ) {
			for ( uy = 0; uy < 3; uy++ ) {
				data[ux][uy] = 0;
			}
		}

		// Each row is read only as [0] start and [2] width out of 211. For row 0, wky 192..194
		// gives result 0 or 1, 195..210 gives 2 or 3, and below 192 keeps 4.
		data[0][0] = 192;
		data[0][1] = 16;
		data[0][2] = 3;

		data[1][0] = 208;
		data[1][1] = 0;
		data[1][2] = 3;

		data[2][0] = 200;
		data[2][1] = 7;
		data[2][2] = 4;

		data[3][0] = 176;
		data[3][1] = 32;
		data[3][2] = 3;
		data[4][0] = 184;
		data[4][1] = 24;
		data[4][2] = 3;

		if ( comVar.lot_tmpatari[comVar.lot_refHoryuu] == false ) {

			wky = ( Math.abs(comVar.random.nextInt()) % 211 );

			if ( (comVar.n_horyuu == 0) && (comVar.kakuJitan == 0) ) {
				idx = 3;
			}
			if ( (comVar.n_horyuu == 1) && (comVar.kakuJitan == 0) ) {
				idx = 4;
			}

			if ( wky >= data[idx][0] ) {

				if ( wky < ( data[idx][0] + data[idx][2] ) ) {

					// Result 0 takes 60 of 91 values (wky 0..59); the rest gives 1.
					wky = ( Math.abs(comVar.random.nextInt()) % 91 );
					pluk = ( Math.abs(comVar.random.nextInt()) % 100 );
					if ( (((comVar.lot_mode == 0) && (comVar.kakuJitan != 1)))
						&& ( pluk < 20 ) )
					{
						comVar.lot_mode = 1;
						comVar.lot_modeHNo = comVar.lot_refHoryuu;
					}

					if ( wky < 60 ) {
						ret = 0;
					} else {
						ret = 1;
					}
				} else {
					if ( ( Math.abs(comVar.random.nextInt()) % 577 ) < 450 ) {
						ret = 2;
					} else {
						ret = 3;
					}
				}
			}
		} else if ( comVar.lot_tmpatari[comVar.lot_refHoryuu] == true ) {

			pluk = ( Math.abs(comVar.random.nextInt()) % 100 );

			if ( pluk < 57 ) {
				comVar.lot_tmpkakuhenFlg[comVar.lot_refHoryuu] = true;
			} else if ( pluk < 65 ) {
				comVar.lot_tmpkakuhenFlg[comVar.lot_refHoryuu] = true;
				comVar.lot_tmptokkaku[comVar.lot_refHoryuu] = true;

				if ( comVar.kakuJitan == 1 ) {
					return ret;
				}

				if ( comVar.kakuJitan != 1 ) {
					// wky 0..14 keeps result 4, 15..125 gives 0, and 126..198 gives 1.
					wky = ( Math.abs(comVar.random.nextInt()) % 199 );
					if ( wky >= 15 ) {
						if ( wky < 126 ) {
							ret = 0;
						} else {
							ret = 1;
						}
					}
					return ret;
				}
			}

			wky = ( Math.abs(comVar.random.nextInt()) % 48 );

			pluk = ( Math.abs(comVar.random.nextInt()) % 100 );
			if ( (((comVar.lot_mode == 0) && (comVar.kakuJitan != 1)))
				&& ( pluk < 100 ) )
			{
				// Once the condition holds, mode 1 and mode 2 are an even split on pluk.
				if ( pluk < 50 ) {
					comVar.lot_mode = 1;
					comVar.lot_modeHNo = comVar.lot_refHoryuu;
				} else {
					comVar.lot_mode = 2;
				}
			}

			if ( wky < 30 ) {
				ret = 0;
			} else {
				ret = 1;
			}
		}

		return ret;
	}

	//--------------------
	//##MTH
	public void getLotReach() {
		int		wky;
		int		dice;

		if ( comVar.lot_atari == false ) {

			dice = ( Math.abs(comVar.random.nextInt()) % 211 );

			//基本の全部外れ
			if ( comVar.lot_SorW == 4 ) {
				// Returns before lot_reach is written, so it keeps whatever value it already had.
				return;
			}

			//ハズレ
			if ( comVar.lot_SorW == 0 ) {
				wky = ( Math.abs(comVar.random.nextInt()) % 199 );

				//下位リーチ 11/199、指定しましたリーチ 188/199
				//1:スーパーリーチ(1枠)
				//9:指定しました

				if ( wky < 11 ) {
					comVar.lot_reach = 1;
				} else {
					comVar.lot_reach = 9;
				}
			}
			//小当たり
			else if ( comVar.lot_SorW == 1 ) {
				wky = ( Math.abs(comVar.random.nextInt()) % 199 );

				//・下位リーチ  8%
				//・指定しました 92%

				if ( wky < 16 ) {
					comVar.lot_reach = 1;
				} else {
					comVar.lot_reach = 6;
				}
			}

			//大当たり
			else {
				comVar.lot_reach = 1;
			}
		}

		if ( comVar.lot_atari == true ) {

			// These flags are read by lot_refRnd; getLotSorW stored them by lot_refHoryuu.
			comVar.lot_kakuhenFlg = comVar.lot_tmpkakuhenFlg[comVar.lot_refRnd];
			comVar.lot_tokkaku = comVar.lot_tmptokkaku[comVar.lot_refRnd];

			if ( ( comVar.lot_kakuhenFlg == true )
				&& ( comVar.lot_tokkaku == true ) )
			{
				// Under kakuJitan 1 every result gets reach 9. Otherwise results 2 and 3 leave
				// lot_reach unchanged.
				if ( comVar.kakuJitan == 1 ) {
					comVar.lot_reach = 9;
				}

				if ( comVar.kakuJitan != 1 ) {
					wky = ( Math.abs(comVar.random.nextInt()) % 199 );

					//滑り目大当たり
					if ( comVar.lot_SorW == 4 ) {
						//通常リーチ
						if ( ( Math.abs(comVar.random.nextInt()) % 15 ) < 7 ) {
							comVar.lot_reach = 9;
						}
						//滑りリーチ
						else {
							comVar.lot_reach = 10;
						}
					}

					//特殊リーチ大当たり
					if ( comVar.lot_SorW == 0 ) {
						//通常リーチ
						if ( ( Math.abs(comVar.random.nextInt()) % 111 ) < 11 ) {
							comVar.lot_reach = 11;
						}
						//ビーーーリーチ
						else {
							comVar.lot_reach = 12;
							if ( (Math.abs(comVar.random.nextInt()) % 2)==0 ) {
								comVar.lot_reach = 13;
							}
						}
					}

					//小当たり
					if ( comVar.lot_SorW == 1 ) {
						//通常リーチ
						if ( ( Math.abs(comVar.random.nextInt()) % 73 ) < 7 ) {
							comVar.lot_reach = 11;
						}
						//特殊リーチ
						else {
							comVar.lot_reach = 14;
						}
					}
				}
			} else {

				//ザンク後
				if ( comVar.lot_kakuhenFlg == true ) {
					dice = ( Math.abs(comVar.random.nextInt()) % 57 );
					// 11 of 57 drop kakuhen before the table below, so this draw uses the
					// non-kakuhen branch and carries saichuFlg 2.
					if ( dice < 11 ) {
						comVar.lot_kakuhenFlg = false;
						comVar.lot_saichuFlg = 2;
					}
				}

				wky = ( Math.abs(comVar.random.nextInt()) % 199 );
				dice = ( Math.abs(comVar.random.nextInt()) % 48 );

				//ザンク突入前
				if ( comVar.lot_kakuhenFlg == false ) {
					if ( comVar.lot_SorW == 0 ) {
						//ノーマルリーチ
						if ( wky < 52 ) {
							comVar.lot_reach = 1;
						}
						//滑り目(通常後退-遅太鼓)
						else {
							comVar.lot_reach = 2;
							if ( (Math.abs(comVar.random.nextInt()) % 2)==0 ) {
								comVar.lot_reach = 4;
							}
						}
					}

					if ( comVar.lot_SorW == 1 ) {
						//ノーマルリーチ または スーパーリーチ
						if ( wky < 70 ) {
							comVar.lot_reach = 1;
						} else {
							comVar.lot_reach = 6;
						}
					}
				}

				//ザンク突入
				if ( comVar.lot_kakuhenFlg == true ) {
					if ( comVar.lot_SorW == 0 ) {
						//ノーマルリーチ（1枠）
						//ドキドキリーチ（25枠）
						//ビーーーリーチ
						if ( wky < 50 ) {
							comVar.lot_reach = 1;
						} else if ( wky < 194 ) {
							comVar.lot_reach = 2;
							if ( (Math.abs(comVar.random.nextInt()) % 2)==0 ) {
								comVar.lot_reach = 4;
							}
						} else if ( wky < 195 ) {
							dice = ( Math.abs(comVar.random.nextInt()) % 241 );
							if ( dice < 28 ) {
								comVar.lot_reach = 15;
							}
							else if ( dice < 61 ) {
								comVar.lot_reach = 17;
							}
							else {
								comVar.lot_reach = 18;
								if ( (Math.abs(comVar.random.nextInt()) % 2)==0 ) {
									comVar.lot_reach = 19;
								}
							}
							if ( comVar.kakuJitan == 1 ) {
								comVar.lot_reach = 1;
							}
						} else {
							comVar.lot_reach = 8;
						}
					}
					//小当たり
					if ( comVar.lot_SorW == 1 ) {
						//ノーマルリーチ(1枠)
						//スーパーリーチ(1枠?)
						if ( wky < 69 ) {
							comVar.lot_reach = 1;
						} else if ( wky < 197 ) {
							comVar.lot_reach = 6;
						} else if ( wky < 198 ) {
							dice = ( Math.abs(comVar.random.nextInt()) % 241 );
							if ( dice < 28 ) {
								comVar.lot_reach = 15;
							} else if ( dice < 65 ) {
								comVar.lot_reach = 17;
							} else {
								comVar.lot_reach = 20;
							}

							if ( comVar.kakuJitan == 1 ) {
								comVar.lot_reach = 1;
							}
						} else {
							comVar.lot_reach = 8;
						}
					}
				}
			}
		}
	}

	//--------------------
	//##MTH
	public void getLotSecond() {
		int		wky;

		// lot_saisido and lot_saichuFlg are only set here, never cleared, so branches that draw
		// nothing keep the earlier values.
		if ( comVar.lot_atari == true ) {

			//ザンクフラグ立っていない場合
			if ( comVar.lot_kakuhenFlg == false ) {

				//ノーマルリーチ
				if ( comVar.lot_reach == 1 ) {

					//ハズレ
					if ( comVar.lot_SorW == 0 ) {
						wky = ( Math.abs(comVar.random.nextInt()) % 52 );
						//再度(遅大太鼓)になる確率
						if ( wky < 26 ) {
							if ( comVar.kakuJitan != 1 ) {
								comVar.lot_saisido = 4;
							}
						}
					}

					//小当たり
					if ( comVar.lot_SorW == 1 ) {
					}
				}

				//スーパー&ビーーーリーチ
				if ( (comVar.lot_reach == 2) || (comVar.lot_reach == 4) ||
					(comVar.lot_reach == 6) )
				{
					wky = ( Math.abs(comVar.random.nextInt()) % 241 );

					if ( comVar.kakuJitan != 1 ) {
						// Out of 241: 12 left, 6 middle, 6 right; 24..240 sets nothing.
						if ( wky < 12 ) {
							//左再度
							comVar.lot_saisido = 1;
						} else if ( wky < 18 ) {
							//中再度
							comVar.lot_saisido = 2;
						} else if ( wky < 24 ) {
							//右再度
							comVar.lot_saisido = 3;
						}
					}
				}
			}

			//ザンクフラグ立っている場合
			if ( comVar.lot_kakuhenFlg == true ) {

				//ノーマルリーチ
				if ( comVar.lot_reach == 1 ) {
					//ハズレ
					if ( comVar.lot_SorW == 0 ) {
						wky = ( Math.abs(comVar.random.nextInt()) % 50 );

						// Out of 50: 17 re-spin only, 8 interrupt plus re-spin, 8 interrupt only,
						// 17 nothing.
						if ( wky < 17 ) {
							//再度(遅大太鼓)
							comVar.lot_saisido = 4;
						} else if ( wky < 25 ) {
							//中断(再度あり)
							comVar.lot_saichuFlg = 1;
							comVar.lot_saisido = 4;
						} else if ( wky < 33 ) {
							//中断(再度なし)
							comVar.lot_saichuFlg = 1;
						}
					}

					//小当たり
					if ( comVar.lot_SorW == 1 ) {
						//再度(遅大太鼓) 89.8%
						if ( ( Math.abs(comVar.random.nextInt()) % 69 ) < 62 ) {
							comVar.lot_saisido = 4;
						}
					}
				}

				//滑り目
				if ( (comVar.lot_reach == 2) || (comVar.lot_reach == 4) ) {
					wky = ( Math.abs(comVar.random.nextInt()) % 241 );

					//４種類の停止位置よりも中断多め
					if ( wky < 8 ) {
						//左再度
						comVar.lot_saisido = 1;
					} else if ( wky < 12 ) {
						//中再度
						comVar.lot_saisido = 2;
					} else if ( wky < 16 ) {
						//右再度
						comVar.lot_saisido = 3;
					} else if ( wky < 88 ) {
						//中断
						comVar.lot_saichuFlg = 1;
					} else if ( wky < 92 ) {
						//中断＋左再度
						comVar.lot_saichuFlg = 1;
						comVar.lot_saisido = 1;
					} else if ( wky < 94 ) {
						//中断＋中再度
						comVar.lot_saichuFlg = 1;
						comVar.lot_saisido = 2;
					} else if ( wky < 96 ) {
						//中断＋右再度
						comVar.lot_saichuFlg = 1;
						comVar.lot_saisido = 3;
					}
				}

				//スーパー
				if ( comVar.lot_reach == 6 ) {
					wky = ( Math.abs(comVar.random.nextInt()) % 241 );

					//４種類の停止位置よりも中断多め
					if ( wky < 10 ) {
						//左再度
						comVar.lot_saisido = 1;
					} else if ( wky < 14 ) {
						//中再度
						comVar.lot_saisido = 2;
					} else if ( wky < 18 ) {
						//右再度
						comVar.lot_saisido = 3;
					} else if ( wky < 38 ) {
						//中断
						comVar.lot_saichuFlg = 1;
					} else if ( wky < 40 ) {
						//中断＋左再度
						comVar.lot_saichuFlg = 1;
						comVar.lot_saisido = 1;
					} else if ( wky < 42 ) {
						//中断＋中再度
						comVar.lot_saichuFlg = 1;
						comVar.lot_saisido = 2;
					} else if ( wky < 44 ) {
						//中断＋右再度
						comVar.lot_saichuFlg = 1;
						comVar.lot_saisido = 3;
					}
				}

				//ドキドキビーーーリーチ 50.2%
				if ( comVar.lot_reach == 8 ) {
					// 121 of 241 is about 50.2%.
					if ( ( Math.abs(comVar.random.nextInt()) % 241 ) < 121 ) {
						comVar.lot_saichuFlg = 1;
					}
				}
			}
		}
	}
}
