import java.util.Random;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * MIDlet entry point. It owns the canvas and the name-entry form, and keeps the game state in
 * static fields. GameSave and GameLoad write and read that state as comma-separated records.
 */
public class oapgameshop extends MIDlet implements CommandListener{

	static int SoftKeyON = 0;//ｿﾌﾄｷ ﾗﾍﾞﾙ表示

	static int NowLoading;
	/**
	 * Nonzero while GameSave is writing. commandAction ignores canvas commands until it returns to
	 * 0.
	 */
	static int SaveNow;//ｾｰﾌﾞ状態の表示

	//ｷｬﾝﾊﾟｽ
	public Command softCommand1;
	public Command softCommand2;
	//ﾌｫｰﾑ
	public Command softCommand3;
	public Command softCommand4;

	public MidpCanvas midpCanvas;
	static Form form;
	static TextField text1;//ﾌｫｰﾑ属性でﾃｷｽﾄﾌｨｰﾙﾄﾞを宣言
	static String DebugText = "なにもなし";

	static int GameStart;
	static int ModeFormBack;
	static int ModeCaption;
	static int ModeMenu;
	static int MainFormX;
	static int ModeForm;
	static int BackForm;
	static int ZaikoRePaint;
	static int GameSpeed = 1;
	static int LoadDekiruka;
	static int gy;
	static int FontBold;
	static int SaikouShisan =0;
	static String SaikouName = "";
	/**
	 * Only indexes 0-27 are saved. Index 24 also sets how many ZaikoPoint entries are saved and
	 * loaded, so it must stay at or below 32.
	 */
	static int[] K2_H = new int[50];
	static int[] UriageSyohin = new int[3];

	static String ShopName = "";
	static int[][] UriageKazu = new int[3][12];
	static int[] SisanGraph = new int[12];
	static int[] Kessansyo = new int[11];

	static int[][] HumanK_H = new int[15][8];
	static int[] ReziWait = {-1,-1,-1,-1,-1,-1,-1,-1};
	static int[] ZaikoPoint = new int[32];
	static int[] EventMode = new int[5];
	static int[] EventTemp = new int[5];
	static int SyohinMax;
	/**
	 * The column is an item index below SyohinMax, so SyohinMax must stay at or below 20. Rows
	 * 0-10 and 19 go to GSRecord0, and row 18 goes to GSRecord1.
	 */
	static int[][] SyohinK_H = new int[23][20];
	static int KabuMax;
	static int[][] KabuK_H = new int[6][6];
	/**
	 * One row per stock index below KabuMax, so KabuMax must stay at or below 6. Each row holds 11
	 * saved values.
	 */
	static int[][] KabuNedan = new int[6][11];
	static int[] NewsKiziON = new int[10];
	static int[] TanaPoint = new int[16];
	static int[][] SendenK_H = new int[3][6];
	static int KeyFlag;
	static Random Rnd;

	/**
	 * Mode 0 writes the full game to GSRecord0 and switches the screen to the saving caption. Mode
	 * 1 writes GSRecord1 only. The field order must match GameLoad exactly, because values are
	 * read back by position.
	 */
	public synchronized void GameSave(int mode) {
		CommonCode(1);
		int sp = 0;//index ｶｳﾝﾄ
		int ks = 0;//仮index ｶｳﾝﾄ
		String k_set = "";//index ｾｯﾄ 文字列
		// At its largest, mode 0 fills 625 slots (K2_H[24] = 32, SyohinMax = 20, KabuMax = 6), so
		// 1500 leaves headroom.
		String[] set = new String[1500];
		int TK_rsms;

		if (mode == 0) {
			ModeFormBack = ModeForm;
			ModeForm = 15;
			ModeCaption = 4;
			SoftKeyON = 1;
		}

		SaveNow = 1;

		try {
			Thread.sleep(50);//time delay

			//index ｾｯﾄ
			if (mode == 1) {
				k_set = "GSRecord1";

				set[sp++] = Integer.toString(LoadDekiruka);
				set[sp++] = Integer.toString(gy);
				set[sp++] = Integer.toString(FontBold);
				set[sp++] = Integer.toString(SaikouShisan);
				set[sp++] = SaikouName;
				for(TK_rsms = 0; TK_rsms < SyohinMax; TK_rsms++) {
					set[sp++] = Integer.toString(SyohinK_H[18][TK_rsms]);
				}

			}

			if (mode == 0) {
				k_set = "GSRecord0";

				set[sp++] = Integer.toString(GameSpeed);
				for(TK_rsms = 0; TK_rsms < 28; TK_rsms++) {
					set[sp++] = Integer.toString(K2_H[TK_rsms]);
				}
				set[sp++] = Integer.toString(UriageSyohin[0]);
				set[sp++] = Integer.toString(UriageSyohin[1]);
				set[sp++] = Integer.toString(UriageSyohin[2]);
				set[sp++] = ShopName;
				for(TK_rsms = 0; TK_rsms < 12; TK_rsms++) {
					for(int c2j = 0; c2j < 3; c2j++) {
						set[sp++] = Integer.toString(UriageKazu[c2j][TK_rsms]);
					}
					set[sp++] = Integer.toString(SisanGraph[TK_rsms]);
				}
				for(TK_rsms = 0; TK_rsms < 11; TK_rsms++) {
					set[sp++] = Integer.toString(Kessansyo[TK_rsms]);
				}
				for(TK_rsms = 0; TK_rsms < 8; TK_rsms++) {
					for(int c2j = 0; c2j < 15; c2j++) {
						set[sp++] = Integer.toString(HumanK_H[c2j][TK_rsms]);
					}
					set[sp++] = Integer.toString(ReziWait[TK_rsms]);
				}
				// The bound comes from K2_H[24], which is written earlier in this record. The
				// loader restores K2_H first, so it reads back the same count.
				for(TK_rsms = 0; TK_rsms < K2_H[24]; TK_rsms++) {
					set[sp++] = Integer.toString(ZaikoPoint[TK_rsms]);
				}
				for(TK_rsms = 0; TK_rsms < 5; TK_rsms++) {
					set[sp++] = Integer.toString(EventMode[TK_rsms]);
					set[sp++] = Integer.toString(EventTemp[TK_rsms]);
				}
				for(TK_rsms = 0; TK_rsms < SyohinMax; TK_rsms++) {
					for(int xpss = 0; xpss < 11; xpss++) {
						set[sp++] = Integer.toString(SyohinK_H[xpss][TK_rsms]);
					}
					set[sp++] = Integer.toString(SyohinK_H[19][TK_rsms]);
				}
				for(TK_rsms = 0; TK_rsms < KabuMax; TK_rsms++) {
					set[sp++] = Integer.toString(KabuK_H[0][TK_rsms]);
					set[sp++] = Integer.toString(KabuK_H[1][TK_rsms]);
					set[sp++] = Integer.toString(KabuK_H[2][TK_rsms]);
					set[sp++] = Integer.toString(KabuK_H[3][TK_rsms]);
					for(int xpss = 0; xpss < 11; xpss++) {
						set[sp++] = Integer.toString(KabuNedan[TK_rsms][xpss]);
					}
				}
				for(TK_rsms = 0; TK_rsms < 10; TK_rsms++) {
					set[sp++] = Integer.toString(NewsKiziON[TK_rsms]);
				}
				for(TK_rsms = 0; TK_rsms < 16; TK_rsms++) {
					set[sp++] = Integer.toString(TanaPoint[TK_rsms]);
				}
				for(TK_rsms = 0; TK_rsms < 6; TK_rsms++) {
					set[sp++] = Integer.toString(SendenK_H[2][TK_rsms]);
				}

			}
			// Every entry gets a trailing comma, so this empty entry makes the record end in ",,".
			// The loader produces extra empty tokens from it and never reads them.
			set[sp++] = "";//末尾ｺﾝﾏ

		}catch (Exception e5) {
			DebugText = e5.toString();//ﾃﾞﾊﾞｯｸﾞﾃｷｽﾄ
		} //ﾌﾞﾛｯｸここまで

		RecordStore rs2 = null;
		try {
			// Deleting first leaves record 1 as the only record in the new store, which is the
			// record GameLoad reads. A missing store throws, and that is ignored.
			RecordStore.deleteRecordStore(k_set);
		}catch (RecordStoreException e3) {}
		try {
			rs2 = RecordStore.openRecordStore(k_set, true);
			String olp = "";
			for(TK_rsms = 0; TK_rsms <= sp - 1; TK_rsms++) {
				olp = olp + set[TK_rsms] + ",";
			}

			byte[] bstr = olp.getBytes();
			rs2.addRecord(bstr,0,bstr.length);
			rs2.closeRecordStore();
		}catch (RecordStoreException e2) {}

		SaveNow = 0;

		if (mode == 0) {
			ModeCaption = 5;
		}

	} //ｾｰﾌﾞ

	/**
	 * Restores whatever GameSave wrote for the same mode, token by token in the same order.
	 * SyohinMax and KabuMax are not stored, so they must hold the values they had when the record
	 * was saved.
	 */
	public void GameLoad(int mode) {
		int sp = 0;
		int ks = 0;
		int nn;
		String k_set = "";
		int TK_rsms=0;

		if (mode == 0) {
			k_set = "GSRecord0"; //ﾚｺｰﾄﾞ名の選択
		}else {
			k_set = "GSRecord1";
		}

		nn = 0;
		int QueueSize = 0;
		String[] Queue = new String[1500];
		try {

			// With createIfNecessary false, a missing store throws RecordStoreException. That
			// exception is caught, and no field is changed.
			RecordStore rs = RecordStore.openRecordStore(k_set,false); //ﾚｺｰﾄﾞｽﾄｱを開く
			if (mode == 0) {
				NowLoading = 1;
				SoftKeyON = 1;
				BackForm = -1;
			}

			byte[] record = rs.getRecord(1);//ﾚｺｰﾄﾞ番号1を読む
			String kyodo = new String(record);
			int aoi = 0;
			int y2;
			// ｶﾝﾏ区切りで分割
			for(y2 = 0; y2 < kyodo.length(); y2++) {
				if (kyodo.substring(y2, y2 + 1).equals(",")) {
					Queue[nn] = kyodo.substring(aoi, y2 );
					aoi = y2 + 1;
					nn ++;
				}
			}

			// Takes the text after the last comma as the final token.
			Queue[nn] = kyodo.substring(aoi, y2 );
			nn ++;

			rs.closeRecordStore();

			int QueuePoint = 0;


			if (mode == 1) {
				LoadDekiruka = Integer.valueOf(Queue[QueuePoint++]).intValue(); //整数変換
				gy = Integer.valueOf(Queue[QueuePoint++]).intValue();
				FontBold = Integer.valueOf(Queue[QueuePoint++]).intValue();
				SaikouShisan = Integer.valueOf(Queue[QueuePoint++]).intValue();
				SaikouName = Queue[QueuePoint++];
				for(TK_rsms = 0; TK_rsms < SyohinMax; TK_rsms++) {
					SyohinK_H[18][TK_rsms] = Integer.valueOf(Queue[QueuePoint++]).intValue();
				}

			}

			if (mode == 0) {
				GameSpeed = Integer.valueOf(Queue[QueuePoint++]).intValue();
				for(TK_rsms = 0; TK_rsms < 28; TK_rsms++) {
						K2_H[TK_rsms] = Integer.valueOf(Queue[QueuePoint++]).intValue();
				}
				UriageSyohin[0] = Integer.valueOf(Queue[QueuePoint++]).intValue();
				UriageSyohin[1] = Integer.valueOf(Queue[QueuePoint++]).intValue();
				UriageSyohin[2] = Integer.valueOf(Queue[QueuePoint++]).intValue();
				ShopName = Queue[QueuePoint++];
				for(TK_rsms = 0; TK_rsms < 12; TK_rsms++) {
					for(int c2j = 0; c2j < 3; c2j++) {
						UriageKazu[c2j][TK_rsms] = Integer.valueOf(Queue[QueuePoint++]).intValue();
					}
					SisanGraph[TK_rsms] = Integer.valueOf(Queue[QueuePoint++]).intValue();
				}
				for(TK_rsms = 0; TK_rsms < 11; TK_rsms++) {
					Kessansyo[TK_rsms] = Integer.valueOf(Queue[QueuePoint++]).intValue();
				}
				for(TK_rsms = 0; TK_rsms < 8; TK_rsms++) {
					for(int c2j = 0; c2j < 15; c2j++) {
						HumanK_H[c2j][TK_rsms] = Integer.valueOf(Queue[QueuePoint++]).intValue();
					}
					ReziWait[TK_rsms] = Integer.valueOf(Queue[QueuePoint++]).intValue();
				}
				// K2_H was restored above, so this count is the one that was saved.
				for(TK_rsms = 0; TK_rsms < K2_H[24]; TK_rsms++) {
					ZaikoPoint[TK_rsms] = Integer.valueOf(Queue[QueuePoint++]).intValue();
				}
				for(TK_rsms = 0; TK_rsms < 5; TK_rsms++) {
					EventMode[TK_rsms] = Integer.valueOf(Queue[QueuePoint++]).intValue();
					EventTemp[TK_rsms] = Integer.valueOf(Queue[QueuePoint++]).intValue();
				}
				for(TK_rsms = 0; TK_rsms < SyohinMax; TK_rsms++) {
					for(int xpss = 0; xpss < 11; xpss++) {
						SyohinK_H[xpss][TK_rsms] = Integer.valueOf(Queue[QueuePoint++]).intValue();
					}
					SyohinK_H[19][TK_rsms] = Integer.valueOf(Queue[QueuePoint++]).intValue();
				}
				for(TK_rsms = 0; TK_rsms < KabuMax; TK_rsms++) {
					KabuK_H[0][TK_rsms] = Integer.valueOf(Queue[QueuePoint++]).intValue();
					KabuK_H[1][TK_rsms] = Integer.valueOf(Queue[QueuePoint++]).intValue();
					KabuK_H[2][TK_rsms] = Integer.valueOf(Queue[QueuePoint++]).intValue();
					KabuK_H[3][TK_rsms] = Integer.valueOf(Queue[QueuePoint++]).intValue();
					for(int xpss = 0; xpss < 11; xpss++) {
						KabuNedan[TK_rsms][xpss] = Integer.valueOf(Queue[QueuePoint++]).intValue();
					}
				}
				for(TK_rsms = 0; TK_rsms < 10; TK_rsms++) {
					NewsKiziON[TK_rsms] = Integer.valueOf(Queue[QueuePoint++]).intValue();
				}
				for(TK_rsms = 0; TK_rsms < 16; TK_rsms++) {
					TanaPoint[TK_rsms] = Integer.valueOf(Queue[QueuePoint++]).intValue();
				}
				for(TK_rsms = 0; TK_rsms < 6; TK_rsms++) {
					SendenK_H[2][TK_rsms] = Integer.valueOf(Queue[QueuePoint++]).intValue();
				}
			}

		} catch (RecordStoreException e) {}

		// Runs whether or not the record could be read.
		if (mode == 0) {
			CommonCode(0);
			CommonCode(2);
			NowLoading = 0;
			ModeForm = 0;
			ModeMenu = 0;
			SoftKeyON = 1;
			BackForm = -1;
		}
	}//ﾛｰﾄﾞ

	protected void startApp() {
		newsetup();
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}

	public oapgameshop() {
		// 初期処理
		Rnd = new Random();
		midpCanvas = new MidpCanvas(this);
		//ｷｬﾝﾊﾟｽ
		softCommand1 = new Command("", Command.SCREEN, 1); //ﾗﾍﾞﾙ名は同じでもよい?
		midpCanvas.addCommand(softCommand1);
		softCommand2 = new Command("", Command.SCREEN, 2);
		midpCanvas.addCommand(softCommand2);
		//ﾘｽﾅｰの呼び出し
		midpCanvas.setCommandListener(this);
		//Canvasを表示する
		Display.getDisplay(this).setCurrent(midpCanvas);

	}//コンストラクタの最後

	//▽ﾌｫｰﾑ表示に関するﾒｿｯﾄﾞ

	public void displayAction(int DA) {

		if (DA == 1) {
			softCommand3 = new Command("戻る", Command.SCREEN, 1);
			softCommand4 = new Command("決定", Command.SCREEN, 2);
			form = new Form("新規ｹﾞｰﾑ"); // ﾌｫｰﾑ生成し，ﾌｫｰﾑ名を指定する
			form.append(new StringItem("お店の名前を入力して下さい", ""));//ﾌｫｰﾑにｱｲﾃﾑを算定

			// Caps input at 18 characters. The width check in commandAction limits it further.
			text1 = new TextField("", "", 18, TextField.ANY);
			form.append(text1);//ﾌｫｰﾑにﾃｷｽﾄﾌｨｰﾙﾄﾞをｾｯﾄ

			form.setCommandListener(this);
			form.addCommand(softCommand3);
			form.addCommand(softCommand4);

			Display.getDisplay(this).setCurrent(form);
		}

		if (DA == 3) {
			Alert Dansei_Mser = new Alert("メッセージ");
			Dansei_Mser.setString("ｾｰﾌﾞﾃﾞｰﾀがありません");//AlertにｾｯﾄしたString出力
			Display.getDisplay(this).setCurrent(Dansei_Mser);
		}

		if (DA == 101) {
			Alert Dansei_Mser = new Alert("メッセージ");
			Dansei_Mser.setString("ｴﾗｰｺｰﾄﾞ " + DebugText);//AlertにｾｯﾄしたString出力
			Display.getDisplay(this).setCurrent(Dansei_Mser);
		}
	}

	//▲　Form処理のすべて

	//▽ﾌｫｰﾑ中のｺﾏﾝﾄﾞ
	public void commandAction(Command c, Displayable d) {

		int KomaCheck;
		KomaCheck = 0;

		// The name goes into the comma-separated save record, so a comma in it would break
		// loading.
		if (d == form && c == softCommand4) {
			String FormName = text1.getString();
			for(int lm = 0; lm < FormName.length(); lm ++) {
				if (FormName.substring(lm, lm + 1).equals(",")) {
					KomaCheck = 1;
				}
			}
		}

		if (d == form) {
			if (c == softCommand3) {
				//戻る
				SoftKeyON = 1;
				BackForm = -1;
				Display.getDisplay(this).setCurrent(midpCanvas);
				if (softCommand1.getLabel() != "") {
					midpCanvas.removeCommand(softCommand2);
					midpCanvas.removeCommand(softCommand1);
					softCommand1 = new Command("", Command.SCREEN, 1);
					midpCanvas.addCommand(softCommand1);
					softCommand2 = new Command("", Command.SCREEN, 2);
					midpCanvas.addCommand(softCommand2);
				}
			}

			if (c == softCommand4) {//ＫＥＴＴＥＩ,ﾗﾍﾞﾙ表示
				// Rejects an empty name or one wider than 18 "a" widths, using integer division.
				// For example, 120 px of text with "a" at 6 px gives 120 / 6 = 20 > 18, so it is
				// rejected.
				if (text1.getString().length() < 1 || Font.getDefaultFont().stringWidth(text1.getString()) / Font.getDefaultFont().stringWidth("a") > 18) {
					Alert DAnseiMser2 = new Alert("メッセージ");
					DAnseiMser2.setString("全角9文字以内にして下さい");
					Display.getDisplay(this).setCurrent(DAnseiMser2);
				} else {

					if (KomaCheck == 1) {
						Alert DAnseiMser3 = new Alert("メッセージ");
						DAnseiMser3.setString(",は使えません…");
						Display.getDisplay(this).setCurrent(DAnseiMser3);
					} else {

						if (SaikouShisan > 0) {
							ModeForm = 0;
							ModeMenu = 0;
							if (softCommand1.getLabel() != "ﾒﾆｭｰ") {
								midpCanvas.removeCommand(softCommand2);
								midpCanvas.removeCommand(softCommand1);
								softCommand1 = new Command("ﾒﾆｭｰ", Command.SCREEN, 1);
								midpCanvas.addCommand(softCommand1);
								softCommand2 = new Command("ｾｰﾌﾞ", Command.SCREEN, 2);
								midpCanvas.addCommand(softCommand2);
							}
						} else {
							CommonCode(3);
							if (softCommand1.getLabel() != "戻る") {
								midpCanvas.removeCommand(softCommand2);
								midpCanvas.removeCommand(softCommand1);
								softCommand1 = new Command("戻る", Command.SCREEN, 1);
								midpCanvas.addCommand(softCommand1);
								softCommand2 = new Command("", Command.SCREEN, 2);
								midpCanvas.addCommand(softCommand2);
							}
						}//これ以降は共通
						ShopName = text1.getString();
						Display.getDisplay(this).setCurrent(midpCanvas);
					}
				}
			} //決定
		}//ﾌｫｰﾑボタン処理ここまで

		else if (d == midpCanvas && GameStart >= 1 && SaveNow == 0) {
			// Reached only after GameStart and while no save is running. SubKeyEvent reads
			// KeyFlag: 5 for softCommand2, 6 for softCommand1.
			KeyFlag = 0;
			if (c == softCommand2) {
				KeyFlag = 5;
			} else if(c == softCommand1) {
				KeyFlag = 6;
			}

			SubKeyEvent();

			ZaikoRePaint = 0;

			if (ModeForm == 0 && MainFormX == 1) {
				// Index 30 lies outside the 28 saved entries, so this flag is not kept across save
				// and load.
				K2_H[30] = 1;
			}
			SoftKeyON = 1;
		}
	}//.commandAction

};
