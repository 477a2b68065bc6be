/*
 * Runs a shop-management game on a MIDP phone. The constructor builds MidpCanvas, whose own
 * constructor loads the packed images and the text table and schedules TimerGameTask every 100 ms.
 * startApp then calls newsetup, which seeds the product, shelf, ad and stock tables and reads the
 * settings record. Each timer step advances the in-game hour, moves and settles humans, drifts
 * stock prices and fires queued events, but only while the main screen is up with the menu closed.
 * Key presses and soft commands become KeyFlag codes handled by SubKeyEvent, and paint redraws
 * whatever ModeForm selects, so all three paths read and write the same static fields.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * MIDlet entry point. It owns the canvas and the name-entry form, and keeps the game state in
 * static fields shared by the canvas. Many arrays are tables indexed by row and then item.
 * GameSave and GameLoad write and read that state as comma-separated records.
 *
 * SubKeyEvent maps KeyFlag to actions by ModeForm, ModeMenu and MainFormX. Form 15 is a yes/no
 * prompt whose text follows ModeCaption and which returns to ModeFormBack.
 */
public class oapgameshop extends MIDlet implements CommandListener 
{
	//ｿﾌﾄｷ ﾗﾍﾞﾙ表示
	static int			SoftKeyON=0;
	
	/**
	 * GameLoad(0) sets this to 1 before it parses the main record and back to 0 after the shelf
	 * tables and buyer pool are rebuilt.
	 */
	static int 			NowLoading;
	/**
	 * Nonzero while GameSave is writing. commandAction ignores canvas commands until it returns to
	 * 0.
	 */
	//ｾｰﾌﾞ状態の表示
	static int 			SaveNow;

	/**
	 * Label set last installed by SoftKeyChange: 1 to 6, or 0 when the current form matched none.
	 * SoftKeyChange rebuilds the soft commands only when its new choice is nonzero and differs
	 * from this value.
	 */
	static int 			SoftLabelMode;
	
	//ｷｬﾝﾊﾟｽ
	public Command softCommand1;
	/**
	 * The two canvas soft keys. commandAction turns softCommand2 into KeyFlag 5 and softCommand1
	 * into KeyFlag 6. A relabel removes both and adds new Command objects, because a MIDP Command
	 * has no way to change its label after construction.
	 */
	public Command softCommand2;
	//ﾌｫｰﾑ
	public Command softCommand3;	
	/**
	 * Back and confirm commands of the name-entry form; displayAction(1) creates both again each
	 * time the form opens, and commandAction tells them apart by reference.
	 */
	public Command softCommand4;	
	/**
	 * The single game canvas, created in the constructor. commandAction compares the Displayable
	 * with it to route soft keys to SubKeyEvent instead of to the name form.
	 */
	public MidpCanvas midpCanvas;
	
	/**
	 * Built fresh by displayAction(1) and compared by reference in commandAction to tell form
	 * commands from canvas commands. text1 holds the typed shop name, at most 18 characters.
	 */
	static Form			form;
	//ﾌｫｰﾑ属性でﾃｷｽﾄﾌｨｰﾙﾄﾞを宣言
	static TextField	text1;

	// デバッグ
	static	String		DebugText="なにもなし";

	static int			PanelMode;
	/**
	 * The canvas constructor sets this to 1. The timer, keyPressed and the canvas branch of
	 * commandAction all do nothing while it is below 1.
	 */
	static int			GameStart=0;			//ゲームが始まったか・はじめから始まったか
	/**
	 * Counts timer ticks that pass the GameSpeed gate. At 70 it resets and System.gc() runs, which
	 * is about every 7 s at fast speed and every 14 s at normal speed.
	 */
	static int			GCTemp=0;				//GCのテンポラリ

	/**
	 * Number of valid entries in List. Paged forms also reuse it as their page count, set as
	 * (NewsMax/6)+1 for six-line news pages or (NewsMax/5)+1 for the ending.
	 */
	static int			ListMax=0;
	/**
	 * Shared index list filled by whichever form opens, such as the indices a paged form shows.
	 * ListMax is how many entries are valid, and FormX or KabuFormX points into it.
	 */
	static int[]		List=new int[128];

	/**
	 * Offsets by direction: index 0 is no move, 1..4 are up, right, down and left, and 5..8 are the
	 * diagonals. The outline loops use only 0..4. tx and ty are read in pairs, so both must keep
	 * nine entries.
	 */
	static int	[]		tx={0,0, 1,0,-1,-1,1,1,-1};
	static int	[]		ty={0,-1,0,1, 0,-1,1,-1,1};

	/**
	 * Steps left to show each caption; the timer lowers all three once per game step. Slot 0 is
	 * drawn centred near the top of the shop floor, slot 2 centred below it and slot 1 at the
	 * bottom left, and only on the main screen with the menu closed.
	 */
	static int[]		CaptionTime=new int[3];
	static String[]		CaptionText=new String[3];

	/**
	 * Last year of play: when the year counter K2_H[0] rises above this at a year rollover, event
	 * 6 is queued and shows the ending.
	 */
	static int			GameEnding=10;

	/**
	 * Form that form 15 returns to when it closes. Form 3 also returns here, which is how it goes
	 * back to the title (17) or to the main screen (0).
	 */
	static int			ModeFormBack=0;
	/**
	 * Chooses the text paint draws in form 15 and the action SubKeyEvent takes on confirm; caption
	 * 27 also blocks closing until EventTime reaches 11.
	 */
	static int			ModeCaption=0;

	/**
	 * 1 while the top menu bar is open over the main screen (ModeForm 0). SubKeyEvent then moves
	 * MenuX and MenuY instead of the shop cursor, and the timer pauses the game.
	 */
	static int			ModeMenu=0;
	/**
	 * MainFormX is the main-screen view: 0 the shop floor, 1 and 2 the product list showing
	 * SyohinK_H row 1 or row 10. MenuX is the menu column 0..3 and MenuY its row, wrapped to that
	 * column's length.
	 */
	static	int			MainFormX,MenuX,MenuY;
	/**
	 * 0 is the main screen and any other value is a form or prompt. The canvas constructor starts
	 * at 17, the title screen, and the timer only advances the game while this is 0.
	 */
	static int			ModeForm=0;
	/**
	 * FormX and FormY are the cursor or page of the current form, reset by whichever code opens
	 * it. KabuFormX is the cursor of the stock list, YesNoX is 0 for yes and 1 for no in form 15,
	 * and BackForm is the form paint drew last; -1 forces a full redraw.
	 */
	static int			FormX,FormY,KabuFormX,YesNoX,BackForm=0;
	/**
	 * 0 tells paint to redraw the fixed parts of the product list; paint sets it to 1 afterwards,
	 * so later frames redraw only the value column. Key and command handlers reset it to 0 after
	 * each input.
	 */
	static	int			ZaikoRePaint=0;
	/**
	 * InfoFormX is the page 0..4 of form 18; InfoFormTime 0..2 chooses which UriageKazu row (week,
	 * month or year) page 2 graphs.
	 */
	static int			InfoFormX,InfoFormTime=0;

	/**
	 * Countdown for screens that close themselves: when it reaches 0 the timer sends KeyFlag 6 and
	 * resets it to 50. paint sets 100 on main and shelf-cursor frames and on the first frame of
	 * any other form, and keyPressed sets 999.
	 */
	static	int			AutoClose=0;												//自動クローズ

	/**
	 * 0 runs a game step on every 100 ms tick, 1 on every second tick. Form 5 edits it and
	 * GSRecord0 stores it.
	 */
	static int			GameSpeed=1;												//ゲーム速度
	/**
	 * Ticks since the last game step, reset to 0 once the GameSpeed threshold is reached.
	 */
	static int			GameTime=0;

	/**
	 * 1 once a game has been saved; the title's load item refuses while it is 0. It is kept in
	 * GSRecord1 and set back to 0 when the game ends.
	 */
	static	int			LoadDekiruka;

	//TableFontの縦を調整
	static int			gy;
	//0なら普通の太字無しフォント。1なら太字のフォント
	static int			FontBold=0;

	/**
	 * Highest total seen by CommonCode(1): cash K2_H[5] plus each held stock at its current price.
	 * SaikouName is the shop name at that moment; both are kept in GSRecord1 and sent by rank().
	 */
	static	int			SaikouShisan=0;
	static	String		SaikouName="";
	
	/**
	 * Only indexes 0-27 are saved. Index 24 also sets how many ZaikoPoint entries are saved and
	 * loaded, so it must stay at or below 32.
	 */
	//メインのデータ設定(int型)
	static	int[]		K2_H=new int[50];

	/**
	 * Money taken per week: [0] this week, [1] last week, [2] the week before. The week rollover
	 * shifts the values right and zeroes [0].
	 */
	static	int[]		UriageSyohin=new int[3];

	/**
	 * The typed shop name. commandAction rejects commas because GameSave joins every field with
	 * commas and GameLoad splits on them.
	 */
	static	String		ShopName="";

	/**
	 * The next-star cost, indexed by stars - 1 (K2_H[6]-1 for values 1..4) and multiplied by
	 * 100000 when paid.
	 */
	static	int[]		StarNextHiyou={5,9,19,32};

	/**
	 * Index [kind][month], where month 0 is the newest and drawn rightmost.
	 */
	//月別売上個数
	static	int[][]		UriageKazu=new int[3][12];

	/**
	 * Total assets per year in units of 10,000. [0] is refreshed whenever page 4 of form 18 is
	 * drawn and at each year rollover, and the rollover shifts older years one place right.
	 */
	static	int[]		SisanGraph=new int[12];

	/**
	 * Ledger totals by category, changed only through Calcu. Product purchases go to 1 + the
	 * product's SyohinK_H[11] and sales to SyohinK_H[11] itself (0, 2 or 4); service income goes
	 * to 4, shelves and the star upgrade to 6, stock trades to 7, dividends to 8, ads to 9 and
	 * rent to 10. Form 29 zeroes all eleven.
	 */
	static	int[]		Kessansyo=new int[11];
	/**
	 * Per-human data, one column per human 0..7. Rows 0 and 1 are grid x and y, 2 and 3 the target
	 * cell, 4 and 5 a pixel offset, 6 the walking direction (1..4, 0 stopped), 7 the sprite
	 * column, 8 whether active, 9 the target slot (15 means leaving), 10 a wait counter, 11 the
	 * sprite row, 12 the product or 20 + shelf type, 13 the quantity and 14 an arrival cooldown.
	 */
	static	int[][]		HumanK_H=new int[15][8];

	/**
	 * Register queue of human indices, front at [0], -1 for empty. A human joins once on reaching
	 * the register cell; when the front leaves, every entry shifts left.
	 */
	static	int[]		ReziWait={-1,-1,-1,-1,-1,-1,-1,-1};

	/**
	 * ZaikoIndex is the highlighted row 0..5 on screen and ZaikoCamera the first ZaikoPoint slot
	 * shown, so the selected slot is ZaikoCamera + ZaikoIndex everywhere in SubKeyEvent and paint.
	 */
	static	int			ZaikoIndex;

	static	int			ZaikoCamera;

	/**
	 * Slot layout: product indices in slots 0..K2_H[24]-2, one 99 slot after them, then -1 as the
	 * end marker.
	 */
	//商品タイプを入れる
	//在庫ポイントのデータ
	// 99:末尾の項目 負:無
	static	int[]		ZaikoPoint=new int[32];
	/**
	 * Blink counter per ZaikoPoint slot: a sale sets it to 5, each game step lowers it by 1, and
	 * the list view highlights a row while its counter is odd.
	 */
	static	int[]		ZaikoTenmetu=new int[32];

	/**
	 * Blink value last drawn for each of the six visible rows; the timer repaints the list view
	 * only when one of them differs from ZaikoTenmetu.
	 */
	static	int[]		ZaikoRePaintKazu=new int[6];

	/**
	 * Up to five pending events, 0 meaning a free slot, with EventTemp as each one's argument. The
	 * timer handles at most one per game step and then clears its slot.
	 */
	static	int[]		EventMode=new int[5];
	static	int[]		EventTemp=new int[5];

	/**
	 * Counts game steps of the star-application prompt (caption 27). Its dots grow with the count,
	 * the result line appears at 9, the button at 10, and the prompt can close from 11.
	 */
	static	int			EventTime;
	/**
	 * Product index shown by caption 33, copied from the tracked human's purchase when event 17
	 * fires.
	 */
	static	int			EventInteger;

	//商品発売数
	static int			SyohinMax;
	/**
	 * Shared number editor: the order size in form 10 and the share count in forms 22 and 23,
	 * clamped separately by each form.
	 */
	static int			SyohinNyukaTempKazu;

	/**
	 * Number of valid entries in SyohinOkyaku, rebuilt by CommonCode(2).
	 */
	static int			SyohinOkyakuMax;
	//商品名称
	static	String[]	SyohinName=new String[20];
	static	String[]	SyohinTani=new String[20];
	//発売時のニュース文字
	static	String[][]	SyohinNews=new String[20][2];
	/**
	 * Rows are attributes and columns are product indices. The 20 columns line up with the 20
	 * slots of SyohinName, SyohinTani and SyohinNews, so SyohinMax must stay at or below 20. Rows
	 * 0-10 and 19 go to GSRecord0, and row 18 goes to GSRecord1.
	 */
	//商品設定
	static	int[][]		SyohinK_H=new int[23][20];

	/**
	 * Weighted pool a new buyer picks from uniformly. CommonCode(2) fills it with each listed
	 * product repeated by its base plus current popularity, then with 20 + shelf type for placed
	 * service shelves; at most 1000 entries fit.
	 */
	static	int[]		SyohinOkyaku=new int[1000];

	/**
	 * Number of stocks added by AddKabu; newsetup adds six, matching the six rows of KabuK_H and
	 * KabuNedan.
	 */
	static int			KabuMax;
	/**
	 * Stock index being bought or sold in forms 22 and 23; captions 22 and 23 print its name.
	 */
	static int			KabuIndex;

	//会社名称
	static	String[]	KabuName=new String[6];
	/**
	 * The six rows line up with the six KabuName entries.
	 * Row 0 is shares held, capped at 3000, and row 1 is the purchase total.
	 */
	//株の設定
	//5:取引価格
	static	int[][] 	KabuK_H=new int[6][6];
	/**
	 * One row per stock index below KabuMax, so KabuMax must stay at or below 6. Each row holds 11
	 * saved values.
	 * Column 0 is the price used for buys and sales.
	 */
	//株価
	// [0]が最新
	static	int[][] 	KabuNedan=new int[6][11];

	/**
	 * Per-news flags read by the timer: 0 lets that news fire, -1 marks it done for good, and a
	 * positive value is a wait in weeks that the week rollover counts down.
	 */
	static	int[]		NewsKiziON=new int[10];
	/**
	 * Index of the last line NewsLine produced, not the line count, which is why callers test i <=
	 * NewsMax. nettime is 0 before sending, 1 while rank() runs and 2 once a reply arrived.
	 */
	static	int			NewsMax;
	/**
	 * Wrapped lines from NewsLine, each at most 16 digit-widths wide; 38 lines are available.
	 */
	static String[]		NewsText=new String[38];

	/**
	 * This has five entries, one more than StarNextHiyou.
	 * Product limit for each K2_H[6] value 1..5, not counting the 99 slot.
	 */
	static int[]		StarSyohinKazu={4,6,8,10,12};

	/**
	 * Shelf slot 0..13 under the cursor in form 6; TanaMove gives the next slot for each arrow
	 * key.
	 */
	static int			TanaIndex;

	/**
	 * A negative value means an empty slot. Otherwise the value is a shelf type that indexes
	 * imgTana and TanaK_H.
	 */
	//陳列台タイプを入れる
	//ポインター
	static	int[]		TanaPoint=new int[16];

	/**
	 * Row is the current slot, columns are the next slot for KeyFlag 1..4 (up, right, down, left).
	 * Example: from slot 0, right goes to slot 1, down to 12 and left to 11.
	 */
	static	int[][] TanaMove=
	{
		{0,1,12,11},
		{1,2,12,0},
		{2,13,13,1},
		{13,3,3,4},
		{13,3,4,5},
		{13,4,5,6},
		{12,5,6,7},
		{12,6,7,8},
		{9,12,7,8},
		{10,12,8,9},
		{11,12,9,10},
		{0,0,10,11},
		{1,13,6,9},
		{2,3,5,12}
	};

	//棚の登録数
	static	int 		TanaMax;
	/**
	 * Sum of TanaK_H[2] over slots holding shelf types 0..4, computed by CommonCode(0). Deliveries
	 * and event 12 cap total stock by it, and removing a storage shelf trims stock to it.
	 */
	static int			TanaSyunouMax;

	/**
	 * 1 tells paint to rebuild the cached shop background; CommonCode(0) sets it after any shelf
	 * change.
	 */
	static int			TanaRePaint;

	//棚の設定
	static int[][]		TanaK_H=new int[4][10];

	//現在の陳列台設置数
	static int[]		TanaSettiMax=new int[10];

	/**
	 * For each shelf type, the slots that hold it, with TanaSettiMax giving how many; a service
	 * buyer heads for a random one of them.
	 */
	static	int[][]		TanaSetti=new int[10][16];

	/**
	 * Slots holding shelf types 0..4, K2_H[25] of them; a product buyer heads for a random one.
	 */
	static	int[]		KauTanaPoint=new int[16];

	//各名称
	static	String[]	SendenName=new String[6];
	//宣伝の設定
	//0:料金	1:露出度
	static	int[][]		SendenK_H=new int[3][6];

	/**
	 * Only the shelf slots 3..7 and 12..13 and the human slots 14..21 are listed here. Shelf slots
	 * 0..2 and 8..11 are drawn into the cached background instead. The order is re-sorted in place
	 * on every main-screen paint, so the initial order only matters for the first frame.
	 */
	// 描画順
	static	int[]		ObjecUpDown={3,4,5,6,7,12,13,14,15,16,17,18,19,20,21};
	/**
	 * Only the first 14 of the 22 entries are set. ObjecX and ObjecY pair up by index, so their
	 * lengths must stay equal.
	 * The first 14 entries are shelf slots and the last 8 are human positions, in half-scale units
	 * doubled when drawn.
	 */
	static	int[]		ObjecX={62,74,86,50,38,26,14,  2,2,14,26,38,  44,56,0,0,0,0,0,0,0,0};
	static	int[]		ObjecY={30,36,42,84,78,72,66, 60,42,36,30,24, 51,57,0,0,0,0,0,0,0,0};

	/**
	 * Byte length of each image packed in graphic.dat, in load order: 16 human frames, imgMain_a,
	 * imgMain_b, ten shelf types, then imgTanai, imgTitle, imgHidariya, imgMigiya and imgTitle2.
	 * The canvas constructor turns them into running end offsets in place; they sum to 61,499
	 * bytes, which fits its 63,000-byte buffer.
	 */
	static	int[]		imageSize={1157,1162,1245,1241 ,1197,1197,1294,1276 ,1180,1178,1175,1173 ,1149,1147, 1183,1184,4337,3365,1309,1339,1393,1340,1457,1463,1463,1326,1344,1551,319,9195,259,260 ,10641};				//画像サイズはここで！！

	//ランキング
	static int nettime;
	/**
	 * netok is 1 after a ranking post got a reply and 0 after a failure; form 16 shows the rank
	 * only when it is nonzero. netrank holds the reply text.
	 */
	static int netok;
	static	String	netrank;
	
	static Font font;

	/**
	 * Code set by keyPressed and commandAction before SubKeyEvent: 1 up, 2 right, 3 down, 4 left,
	 * 5 second soft key, 6 first soft key, 7 select, 8 key 1, 9 key 7. The timer also sends 6 to
	 * close screens by itself.
	 */
	static	int	KeyFlag;

	//人間のイメージ
	static	Image[][] imgHuman=new Image[4][4];

	//商品棚のイメージ
	static	Image[] imgTana=new Image[10];

	static  Image imgMain_a;
	static  Image imgMain_b;
	/**
	 * Cached 240x100 shop background: imgMain_a with the back shelf slots drawn onto it, rebuilt
	 * by paint whenever TanaRePaint is 1.
	 */
	static  Image imgMain_off;
	static  Image imgHidariya;
	static  Image imgMigiya;
	static  Image imgTanai;

	//タイトルイメージ
	static  Image imgTitle;
	static  Image imgTitle2;

	//ランダム発生変数
	static Random Rnd;

	//テキスト
	static String[]	TextFile=new String[377];

	/**
	 * Posts the best total and shop name to the ranking server and keeps the reply in netrank.
	 * SubKeyEvent sets nettime to 1 before calling, and this blocks its caller until it sets
	 * nettime to 2 on a reply or back to 0 on an IOException.
	 */
	public void rank(){
		Alert sAlert;
		String host,res; 
		host="http://gameshop-ranking.example/cgi-bin/appli/gameshop/ranking.cgi";
		HttpConnection con=null;
		OutputStream os=null;
		InputStream is=null;
		try{
			// The third argument asks for timeout exceptions, so a dead connection ends in the
			// IOException branch rather than waiting forever.
			con=(HttpConnection)Connector.open(host,Connector.READ_WRITE,true);
			con.setRequestMethod("POST");
			con.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
			os = con.openOutputStream();
			// Form-encoded body with the best asset total as u and the shop name as s, written
			// with the platform's default encoding.
			res="m=xyz3&u="+SaikouShisan+"&s="+SaikouName;
			os.write(res.getBytes());
			os.close();
			is = con.openInputStream();
			ByteArrayOutputStream bout = new ByteArrayOutputStream();
			byte[] data = new byte[1];
			while ( is.read(data) >= 0 ) bout.write(data);

			// Any reply counts as success here and rewrites GSRecord1, even one the next check
			// shows as an error message.
			netok=1;GameSave(1);
						
			netrank=bout.toString();
			// A reply of ten or more characters is shown in an alert as an error; a shorter one is
			// taken as the rank, and paint treats "-1" separately.
			if (netrank.length()>=10){
				sAlert=new Alert("メッセージ");
				sAlert.setString(netrank+"ｴﾗｰでした。少ししてから再実行して下さい。");
				Display.getDisplay( this ).setCurrent(sAlert);
			}
			nettime=2;

			bout.close();
			is.close();
			con .close();
			// Asks the timer for one repaint so form 16 shows the result.
			SoftKeyON=1;
		}catch(IOException e){
			DebugText=e.toString();
			try{
				if(os!=null)os.close();
				if(is!=null)is.close();
				if(con!=null)con.close();
			}catch(IOException e2){}
			// Resetting nettime to 0 lets the player send again or leave form 16.
			netok=0;nettime=0;
			sAlert=new Alert("メッセージ1");
			sAlert.setString("通信を許可し電波状態を確認して下さい。"+netrank+" "+e.toString());
			Display.getDisplay( this ).setCurrent(sAlert);
		}
	}
	
	//Calcu(1搬入0,逆はマイナス),SyoNo
	public void Calcu(int pm, int SyoNo){
		K2_H[5]+=pm;	Kessansyo[SyoNo]+=pm;
	}
	
	public String JG(int K){
		int P=0;
		if (K<0){
			P=1;
			K*=-1;
		}
		String S=String.valueOf(K);
		// 1234567 gives "1,234,567".
		if (K>=1000){
			// Each branch places commas by digit count up to ten digits, the most a positive int
			// has; 12345 gives "12,345" and -2500 gives "-2,500".
			if (K<10000){
				S=S.substring(0,1)+","+S.substring(1,4);
			}else if(K<100000){
				S=S.substring(0,2)+","+S.substring(2,5);
			}else if(K<1000000){
				S=S.substring(0,3)+","+S.substring(3,6);
			}else if(K<10000000){
				S=S.substring(0,1)+","+S.substring(1,4)+","+S.substring(4,7);
			}else if(K<100000000){
				S=S.substring(0,2)+","+S.substring(2,5)+","+S.substring(5,8);
			}else if(K<1000000000){
				S=S.substring(0,3)+","+S.substring(3,6)+","+S.substring(6,9);
			}else{
				S=S.substring(0,1)+","+S.substring(1,4)+","+S.substring(4,7)+","+S.substring(7,10);
			}
		}
		if (P==0){
			return S;
		}else{
			return "-"+S;
		}
	}
	/**
	 * Recomputes shared tables by mode: 0 the shelf indexes and storage capacity, 1 the best total
	 * assets, 2 the buyer pool, 3 opens the help pages, 4 opens the stock list, 5 the appeal score
	 * K2_H[10]. Mode 2 reads TanaSettiMax, so after a shelf change it must run after mode 0.
	 */
	public void CommonCode(int mode){
		/*
		ｺﾓﾝｺｰﾄﾞ項目
		0.ﾃﾝﾎﾟﾙｰﾁﾝｸﾞ状況
		1.最高資産
		2.ﾃﾝﾎﾟのお客さん,棚
		3.ﾒｶｰ選択
		4.株
		5.売上
		*/
		if (mode==0){
			int i;
			// Counts are cleared first because the loop below refills TanaSettiMax, KauTanaPoint
			// and TanaSetti from nothing.
			for (i=0;i<10;i++) TanaSettiMax[i]=0;
			K2_H[25]=0; TanaSyunouMax=0; 
			// Only slots 0..13 are on the floor; TanaPoint[14] and [15] are saved but not scanned
			// here.
			for (i=0;i<14;i++){
				if (TanaPoint[i]>=0){
					// Types 0..4 hold stock: the slot becomes a buyer destination and adds its
					// TanaK_H[2] to capacity. Example: the two starting type-0 shelves give 25 +
					// 25 = 50.
					if (TanaPoint[i]<=4){
						KauTanaPoint[K2_H[25]++]=i;
						TanaSyunouMax+=TanaK_H[2][TanaPoint[i]];
					}
					// Every placed shelf, storage or not, is also listed under its own type.
					TanaSetti[TanaPoint[i]][TanaSettiMax[TanaPoint[i]]]=i;
					TanaSettiMax[TanaPoint[i]]++;		
				}
			}
			TanaRePaint=1; 
		}//ﾃﾝﾎﾟﾙｰﾁﾝｸﾞ状況
		if (mode==1){
			int j=0;
			// Stock value at the current price: 500 shares at 1,800 add 900,000 to the total.
			for (int i=0;i<KabuMax;i++) j+=KabuNedan[i][0]*KabuK_H[0][i];
			// <= lets a tie still move the record to the current ShopName.
			if (SaikouShisan<=K2_H[5]+j){
				SaikouShisan=K2_H[5]+j;
				SaikouName=ShopName;
			}
		}//最高資産
		if (mode==2){
			int i,j;
			SyohinOkyakuMax=0;
			// Walks listed slots only; slot K2_H[24]-1 is the 99 entry and is excluded. A product
			// with base 10 and popularity 2 gets 12 entries, so its chance grows with both; a sum
			// of 0 or less adds none.
			for (i=0;i<K2_H[24]-1;i++){
				for (j=0;j<SyohinK_H[15][ZaikoPoint[i]]+SyohinK_H[0][ZaikoPoint[i]];j++){
					if (SyohinOkyaku.length>SyohinOkyakuMax) SyohinOkyaku[SyohinOkyakuMax++]=ZaikoPoint[i];
				}
			}
			j=0;
			for (int k=0;k<10;k++){
				// Each service type 6, 8 or 9 adds a fixed number of 20+type entries once, however
				// many of that type stand: 6, 5 and 3.
				if (TanaSettiMax[k]>0 && (k==6 || k==8 || k==9)){
					if (k==6) j=6;
					if (k==8) j=5;
					if (k==9) j=3;
					for (i=0;i<j;i++){
						if (SyohinOkyaku.length>SyohinOkyakuMax) SyohinOkyaku[SyohinOkyakuMax++]=20+k;
					}
				}
			}	
		}//ﾃﾝﾎﾟのお客さん
		if (mode==3){
			// Opens help form 2 at page 0 with ten pages.
			ListMax=10;FormX=0;ModeForm=2;
		}
		if (mode==4){
			// Lists every stock and opens form 21 on the buy row.
			ListMax=0;
			for (int i=0;i<KabuMax;i++){
				List[ListMax++]=i;
			}
			FormY=0;
			ModeForm=21;
		}
		// Appeal score K2_H[10]: each shelf scores by type (2 for 0..4, 4 for 5 and 6, 7 for 7, 5
		// for 8 and 9), doubled in slots 2, 3, 4 and 13, plus a third of each listed product's
		// base. Example: the start layout, type 0 in slots 1 and 2 with bases 10, 6 and 6 listed,
		// gives 2 + 4 + 3 + 2 + 2 = 13.
		if (mode==5){
			int k=0,i=0;
			K2_H[10]=0;
			for (i=0;i<14;i++){
				if (TanaPoint[i]>=0){
					k=0;
					if (TanaPoint[i]==5) k=4;
					if (TanaPoint[i]==6) k=4;
					if (TanaPoint[i]==7) k=7;
					if (TanaPoint[i]==8) k=5;
					if (TanaPoint[i]==9) k=5;
					if (TanaPoint[i]<=4) k=2;
					if (i==2 || i==3 || i==4 || i==13) k*=2; 
					K2_H[10]+=k;
				}
			}
			for (i=0;i<SyohinMax;i++){
				if (SyohinK_H[9][i]==1){
					K2_H[10]+=SyohinK_H[15][i]/3;
				}
			}
		}
	}
	/**
	 * Picks the soft-key labels for the current screen: 1 menu and save on the bare main screen, 2
	 * back and switch on page 2 of form 18, 3 back only, 4 back and connect in form 3, 5 back and
	 * send in form 16, 6 two blanks. Any other form gives 0, which keeps the installed commands.
	 */
	public synchronized void SoftKeyChange(){
		int Mode=0;
		if (ModeForm==0 && ModeMenu==0){
//ﾒﾆｭｰ,ｾｰﾌﾞ
			Mode=1;
		}else if (ModeForm==18 && InfoFormX==2){
//戻る,切替
			Mode=2;
		}else if ((ModeForm==0 && ModeMenu==1) || ModeForm==8 || ModeForm==9 || ModeForm==12 || 
			ModeForm==13 || ModeForm==15 || (ModeForm==18 &&
			(InfoFormX==0 || InfoFormX==1 || InfoFormX==3 || InfoFormX==4)) ||
			ModeForm==21 || ModeForm==24 || ModeForm==28 || ModeForm==29 ||
			ModeForm==35){
//戻る
			Mode=3;
		}else if (ModeForm==3){
//戻る,接続
			Mode=4;
		}else if (ModeForm==16){
//戻る,送信
			Mode=5;
		}else if (ModeForm==4 || ModeForm==17 || ModeForm==32){
			Mode=6;
		}else Mode=0;
		// SoftLabelMode is still updated when Mode is 0, so the next nonzero choice always
		// rebuilds; removing both before adding keeps their order on the canvas.
		if (SoftLabelMode!=Mode && Mode>0){
			midpCanvas.removeCommand(softCommand2);
			midpCanvas.removeCommand(softCommand1);
			if (Mode==1){
				softCommand1 = new Command("ﾒﾆｭｰ", Command.SCREEN, 1);
				softCommand2 = new Command("ｾｰﾌﾞ", Command.SCREEN, 2);
			}
			if (Mode==2){
				softCommand1 = new Command("戻る", Command.SCREEN, 1);
				softCommand2 = new Command("切替", Command.SCREEN, 2);
			}
			if (Mode==3){
				softCommand1 = new Command("戻る", Command.SCREEN, 1);
				softCommand2 = new Command("", Command.SCREEN, 2);
			}
			if (Mode==4){
				softCommand1 = new Command("戻る", Command.SCREEN, 1);
				softCommand2 = new Command("接続", Command.SCREEN, 2);
			}
			if (Mode==5){
				softCommand1 = new Command("戻る", Command.SCREEN, 1);
				softCommand2 = new Command("送信", Command.SCREEN, 2);
			}
			if (Mode==6){
				softCommand1 = new Command("", Command.SCREEN, 1);
				softCommand2 = new Command("", Command.SCREEN, 2);
			}
			midpCanvas.addCommand(softCommand1);
			midpCanvas.addCommand(softCommand2);
		}
		SoftLabelMode=Mode;
	}
	
	/**
	 * Draws a dialog x by y half-scale units centred on (60, 60), doubled to pixels, with an
	 * orange title band 29 px tall. Example: x=110, y=115 gives a 220x228 box at (10, 4); heights
	 * 106 and 107 are moved 7 units down.
	 */
	public void CommonWindowG(Graphics g,int x,int y){
		int h=0;
		if (y==107 || y==106) h=7;
		g.setColor(231,228,220);
		g.fillRect((60-x/2)*2,(60-y/2-1+h)*2,x*2,(y-1)*2);
		g.setColor(235,235,235);
		g.drawRect((60-x/2)*2,(60-y/2-1+h)*2,x*2,(y-1)*2);
		g.setColor(128,128,128);
		g.drawLine((60-x/2)*2,(60+y/2-1+h)*2,(60-x/2+x)*2,(60+y/2-1+h)*2);
		g.drawLine((60+x/2)*2,(60-y/2-1+h)*2,(60+x/2)*2,(60+y/2-1+h)*2);
		g.setColor(255,160,121);
		g.fillRect((60-x/2+1)*2-1,(60-y/2+h)*2-1,(x-1)*2+1,29);
		g.setColor(0,0,0);
	}
	/**
	 * Wraps S into NewsText lines no wider than 16 widths of "0" in the default font, breaking
	 * before the character that overflows. Example: a 40-digit string gives lines of 16, 16 and 8
	 * digits and NewsMax 2.
	 */
	public void NewsLine(String S){
		int i=0,j=0; 
		NewsMax=0;
		for (i=1;i<=S.length();i++){
			if (Font.getDefaultFont().stringWidth(S.substring(j,i))>Font.getDefaultFont().stringWidth("0")*16){
				NewsText[NewsMax++]=S.substring(j, i - 1);
				j=i-1;
			} 
		}	NewsText[NewsMax]=S.substring(j,i-1);
	}
	/**
	 * Stores the event in the first free slot; when all five are taken, the new event is dropped.
	 */
	public void AddEvent(int mode, int S){
		int i;
		for (i=0;i<5;i++) if (EventMode[i]==0){
 			EventMode[i]=mode; EventTemp[i]=S;
			break;
		}
	}

	/**
	 * Writes one comma-joined record: mode 0 saves the game to GSRecord0 and shows prompt 15 with
	 * caption 4 and then 5, mode 1 saves settings and the best score to GSRecord1. CommonCode(1)
	 * runs first so the saved best is current. The field order must match GameLoad item for item,
	 * since loading reads by position.
	 */
	public synchronized void GameSave(int mode) {
		CommonCode(1);
		int sp = 0;//index ｶｳﾝﾄ
		String k_set = "";//index ｾｯﾄ 文字列
		// With 17 products, 6 stocks and 32 ZaikoPoint slots, mode 0 writes 589 items including
		// the trailing one, well inside 1500.
		String[] set = new String[1500];
		int i;

		if (mode == 0) {
			ModeFormBack = ModeForm;
			ModeForm = 15;
			ModeCaption = 4;
			SoftKeyON = 1;
		}

		// keyPressed and commandAction drop all input while SaveNow is nonzero.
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
				for(i = 0; i < SyohinMax; i++) {
					set[sp++] = Integer.toString(SyohinK_H[18][i]);
				}

			}

			if (mode == 0) {
				k_set = "GSRecord0";

				set[sp++] = Integer.toString(GameSpeed);
				for(i = 0; i < 28; i++) {
					set[sp++] = Integer.toString(K2_H[i]);
				}
				set[sp++] = Integer.toString(UriageSyohin[0]);
				set[sp++] = Integer.toString(UriageSyohin[1]);
				set[sp++] = Integer.toString(UriageSyohin[2]);
				set[sp++] = ShopName;
				for(i = 0; i < 12; i++) {
					for(int j = 0; j < 3; j++) {
						set[sp++] = Integer.toString(UriageKazu[j][i]);
					}
					set[sp++] = Integer.toString(SisanGraph[i]);
				}
				for(i = 0; i < 11; i++) {
					set[sp++] = Integer.toString(Kessansyo[i]);
				}
				for(i = 0; i < 8; i++) {
					for(int j = 0; j < 15; j++) {
						set[sp++] = Integer.toString(HumanK_H[j][i]);
					}
					set[sp++] = Integer.toString(ReziWait[i]);
				}
				for(i = 0; i < K2_H[24]; i++) {
					set[sp++] = Integer.toString(ZaikoPoint[i]);
				}
				for(i = 0; i < 5; i++) {
					set[sp++] = Integer.toString(EventMode[i]);
					set[sp++] = Integer.toString(EventTemp[i]);
				}
				for(i = 0; i < SyohinMax; i++) {
					for(int j = 0; j < 11; j++) {
						set[sp++] = Integer.toString(SyohinK_H[j][i]);
					}
					set[sp++] = Integer.toString(SyohinK_H[19][i]);
				}
				for(i = 0; i < KabuMax; i++) {
					set[sp++] = Integer.toString(KabuK_H[0][i]);
					set[sp++] = Integer.toString(KabuK_H[1][i]);
					set[sp++] = Integer.toString(KabuK_H[2][i]);
					set[sp++] = Integer.toString(KabuK_H[3][i]);
					for(int j = 0; j < 11; j++) {
						set[sp++] = Integer.toString(KabuNedan[i][j]);
					}
				}
				for(i = 0; i < 10; i++) {
					set[sp++] = Integer.toString(NewsKiziON[i]);
				}
				for(i = 0; i < 16; i++) {
					set[sp++] = Integer.toString(TanaPoint[i]);
				}
				for(i = 0; i < 6; i++) {
					set[sp++] = Integer.toString(SendenK_H[2][i]);
				}

			}
			// The empty last item makes the record end in ",,"; GameLoad reads by count, so the
			// extra empty items it splits out are never used.
			set[sp++] = "";//末尾ｺﾝﾏ

		}catch (Exception e5) {
			DebugText = e5.toString();//ﾃﾞﾊﾞｯｸﾞﾃｷｽﾄ
		} //ﾌﾞﾛｯｸここまで

		RecordStore rs2 = null;
		try {
			// Deleting the store first means the new record is always number 1, the id GameLoad
			// reads; when no store exists the exception is ignored.
			RecordStore.deleteRecordStore(k_set);
		}catch (RecordStoreException e3) {}
		try {
			rs2 = RecordStore.openRecordStore(k_set, true);
			String line = "";
			for(i = 0; i <= sp - 1; i++) {
				line = line + set[i] + ",";
			}

			byte[] bstr = line.getBytes();
			rs2.addRecord(bstr,0,bstr.length);
			rs2.closeRecordStore();
			if (mode == 0) {
				// Caption 5 replaces the saving caption 4 in the prompt that is still open.
				ModeCaption = 5;
			}
		}catch (RecordStoreException e2) {
			// The old record is gone by now: the player is told, and the saving caption closes.
			DebugText = e2.toString();
			try {
				if (rs2 != null) rs2.closeRecordStore();
			}catch (RecordStoreException e4) {}
			if (mode == 0) {
				ModeForm = ModeFormBack;
			}
			Alert sAlert = new Alert("メッセージ");
			sAlert.setString("ｾｰﾌﾞできませんでした。"+e2.toString());
			Display.getDisplay( this ).setCurrent(sAlert);
		}

		// Cleared on every path, so input resumes even after a failed save.
		SaveNow = 0;

	} //ｾｰﾌﾞ

	/**
	 * Reads back what GameSave wrote with the same mode. When the store is missing, the
	 * RecordStoreException leaves every field unchanged; mode 0 still rebuilds the shelf tables
	 * and buyer pool and returns to the main screen.
	 */
	public void GameLoad(int mode) {
		int nn;
		String k_set = "";
		int i=0;

		if (mode == 0) {
			k_set = "GSRecord0"; //ﾚｺｰﾄﾞ名の選択
		}else {
			k_set = "GSRecord1";
		}

		nn = 0;
		String[] Queue = new String[1500];
		RecordStore rs = null;
		try {

			rs = RecordStore.openRecordStore(k_set,false); //ﾚｺｰﾄﾞｽﾄｱを開く
			if (mode == 0) {
				NowLoading = 1;
				SoftKeyON = 1;
				// BackForm -1 makes the next paint redraw the whole screen.
				BackForm = -1;
			}

			byte[] record = rs.getRecord(1);//ﾚｺｰﾄﾞ番号1を読む
			String line = new String(record);
			int start = 0;
			int pos;
			// ｶﾝﾏ区切りで分割
			for(pos = 0; pos < line.length(); pos++) {
				// Commas split fields, which is why ShopName may not contain one.
				if (line.substring(pos, pos + 1).equals(",")) {
					Queue[nn] = line.substring(start, pos );
					start = pos + 1;
					nn ++;
				}
			}

			// The text after the last comma becomes a final, usually empty, item.
			Queue[nn] = line.substring(start, pos );
			nn ++;

			rs.closeRecordStore();

			int QueuePoint = 0;


			if (mode == 1) {
				LoadDekiruka = Integer.valueOf(Queue[QueuePoint++]).intValue(); //整数変換
				gy = Integer.valueOf(Queue[QueuePoint++]).intValue();
				FontBold = Integer.valueOf(Queue[QueuePoint++]).intValue();
				SaikouShisan = Integer.valueOf(Queue[QueuePoint++]).intValue();
				SaikouName = Queue[QueuePoint++];
				for(i = 0; i < SyohinMax; i++) {
					// SyohinMax comes from the AddSyohin calls in newsetup, not from the record,
					// so newsetup must run before any load for the counts to line up.
					SyohinK_H[18][i] = Integer.valueOf(Queue[QueuePoint++]).intValue();
				}

			}

			if (mode == 0) {
				GameSpeed = Integer.valueOf(Queue[QueuePoint++]).intValue();
				for(i = 0; i < 28; i++) {
						K2_H[i] = Integer.valueOf(Queue[QueuePoint++]).intValue();
				}
				UriageSyohin[0] = Integer.valueOf(Queue[QueuePoint++]).intValue();
				UriageSyohin[1] = Integer.valueOf(Queue[QueuePoint++]).intValue();
				UriageSyohin[2] = Integer.valueOf(Queue[QueuePoint++]).intValue();
				ShopName = Queue[QueuePoint++];
				for(i = 0; i < 12; i++) {
					for(int j = 0; j < 3; j++) {
						UriageKazu[j][i] = Integer.valueOf(Queue[QueuePoint++]).intValue();
					}
					SisanGraph[i] = Integer.valueOf(Queue[QueuePoint++]).intValue();
				}
				for(i = 0; i < 11; i++) {
					Kessansyo[i] = Integer.valueOf(Queue[QueuePoint++]).intValue();
				}
				for(i = 0; i < 8; i++) {
					for(int j = 0; j < 15; j++) {
						HumanK_H[j][i] = Integer.valueOf(Queue[QueuePoint++]).intValue();
					}
					ReziWait[i] = Integer.valueOf(Queue[QueuePoint++]).intValue();
				}
				// K2_H[24] was read a few items earlier, so the slot count here matches what
				// GameSave wrote.
				for(i = 0; i < K2_H[24]; i++) {
					ZaikoPoint[i] = Integer.valueOf(Queue[QueuePoint++]).intValue();
				}
				for(i = 0; i < 5; i++) {
					EventMode[i] = Integer.valueOf(Queue[QueuePoint++]).intValue();
					EventTemp[i] = Integer.valueOf(Queue[QueuePoint++]).intValue();
				}
				for(i = 0; i < SyohinMax; i++) {
					for(int j = 0; j < 11; j++) {
						SyohinK_H[j][i] = Integer.valueOf(Queue[QueuePoint++]).intValue();
					}
					SyohinK_H[19][i] = Integer.valueOf(Queue[QueuePoint++]).intValue();
				}
				for(i = 0; i < KabuMax; i++) {
					KabuK_H[0][i] = Integer.valueOf(Queue[QueuePoint++]).intValue();
					KabuK_H[1][i] = Integer.valueOf(Queue[QueuePoint++]).intValue();
					KabuK_H[2][i] = Integer.valueOf(Queue[QueuePoint++]).intValue();
					KabuK_H[3][i] = Integer.valueOf(Queue[QueuePoint++]).intValue();
					for(int j = 0; j < 11; j++) {
						KabuNedan[i][j] = Integer.valueOf(Queue[QueuePoint++]).intValue();
					}
				}
				for(i = 0; i < 10; i++) {
					NewsKiziON[i] = Integer.valueOf(Queue[QueuePoint++]).intValue();
				}
				for(i = 0; i < 16; i++) {
					TanaPoint[i] = Integer.valueOf(Queue[QueuePoint++]).intValue();
				}
				for(i = 0; i < 6; i++) {
					SendenK_H[2][i] = Integer.valueOf(Queue[QueuePoint++]).intValue();
				}
			}

		} catch (RecordStoreException e) {
			try {
				if (rs != null) rs.closeRecordStore();
			} catch (RecordStoreException e6) {}
		}

		// Derived tables are rebuilt from the loaded TanaPoint and ZaikoPoint before the main
		// screen opens.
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

	/**
	 * Each start or resume runs newsetup, which seeds a new game only while cash K2_H[5] is 0.
	 */
	protected void startApp() {
		newsetup();
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}

	/**
	 * Creates the canvas first, since its constructor loads the images and text and starts the
	 * timer, then installs two blank soft commands and shows the canvas on the title form.
	 */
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

		// Opens a new name-entry form with a text field of at most 18 characters; commandAction
		// handles its two commands.
		if (DA == 1) {
			softCommand3 = new Command("戻る", Command.SCREEN, 1);
			softCommand4 = new Command("決定", Command.SCREEN, 2);
			form = new Form("新規ｹﾞｰﾑ"); // ﾌｫｰﾑ生成し，ﾌｫｰﾑ名を指定する
			form.append(new StringItem("お店の名前を入力して下さい", ""));//ﾌｫｰﾑにｱｲﾃﾑを算定

			text1 = new TextField("", "", 18, TextField.ANY);
			form.append(text1);//ﾌｫｰﾑにﾃｷｽﾄﾌｨｰﾙﾄﾞをｾｯﾄ

			form.setCommandListener(this);
			form.addCommand(softCommand3);
			form.addCommand(softCommand4);

			Display.getDisplay(this).setCurrent(form);
		}

		// DA 3 reports that no save exists; DA 101 shows the last exception text kept in
		// DebugText.
		if (DA == 3) {
			Alert alert = new Alert("メッセージ");
			alert.setString("ｾｰﾌﾞﾃﾞｰﾀがありません");//AlertにｾｯﾄしたString出力
			Display.getDisplay(this).setCurrent(alert);
		}

		if (DA == 101) {
			Alert alert = new Alert("メッセージ");
			alert.setString("ｴﾗｰｺｰﾄﾞ " + DebugText);//AlertにｾｯﾄしたString出力
			Display.getDisplay(this).setCurrent(alert);
		}
	}

	//▲　Form処理のすべて

	//▽ﾌｫｰﾑ中のｺﾏﾝﾄﾞ
	public void commandAction(Command c, Displayable d) {

		// Becomes 1 when the typed name contains a comma; it is checked only on confirm.
		int KomaCheck;
		KomaCheck = 0;

		if (d == form && c == softCommand4) {
			String FormName = text1.getString();
			for(int lm = 0; lm < FormName.length(); lm ++) {
				if (FormName.substring(lm, lm + 1).equals(",")) {
					KomaCheck = 1;
				}
			}
		}

		// Back returns to the canvas and blanks the soft keys; confirm checks the name first.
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
				// A name is refused when empty or wider than 18 widths of "a" in the default font.
				if (text1.getString().length() < 1 || Font.getDefaultFont().stringWidth(text1.getString()) / Font.getDefaultFont().stringWidth("a") > 18) {
					Alert alert = new Alert("メッセージ");
					alert.setString("全角9文字以内にして下さい");
					Display.getDisplay(this).setCurrent(alert);
				} else {

					if (KomaCheck == 1) {
						Alert alert = new Alert("メッセージ");
						alert.setString(",は使えません…");
						Display.getDisplay(this).setCurrent(alert);
					} else {

						// With a best score already on record the main screen opens straight away
						// with menu and save keys; with none, CommonCode(3) opens the help pages
						// first with a back key.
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
						// The name is stored only after every check passed, whichever branch ran.
						ShopName = text1.getString();
						Display.getDisplay(this).setCurrent(midpCanvas);
					}
				}
			} //決定
		}//ﾌｫｰﾑボタン処理ここまで

		else if (d == midpCanvas && GameStart >= 1 && SaveNow == 0) {
			KeyFlag = 0;
			if (c == softCommand2) {
				KeyFlag = 5;
			} else if(c == softCommand1) {
				KeyFlag = 6;
			}

			SubKeyEvent();

			ZaikoRePaint = 0;

			// K2_H[30] = 1 makes the timer skip game steps until the next paint clears it.
			if (ModeForm == 0 && MainFormX == 1) {
				K2_H[30] = 1;
			}
			SoftKeyON = 1;
		}
	}//.commandAction

    /**
     * Applies KeyFlag to the current screen. Branches are tested in order and each returns, so a
     * key acts once: key 1 for stocks, the shared back action, the shop floor, the list views, the
     * menu, then each form by number.
     */
    public void SubKeyEvent(){
        // Key 1 opens the stock form from the main screen even in the list views, because
        // MainFormX is not tested.
        if(ModeForm==0 && ModeMenu==0 && KeyFlag==8){
            CommonCode(4);
            SoftKeyChange();
            return;
        }
        // The first soft key closes most forms straight to the main screen; the forms excluded
        // here either handle KeyFlag 6 in their own branch or ignore it.
        if(KeyFlag==6 && ( (ModeForm==0 && ModeMenu==1) || (ModeForm>0 && ModeForm!=3 && ModeForm!=4 && ModeForm!=7 && ModeForm!=9 && ModeForm!=10 && ModeForm!=11 && ModeForm!=15 && ModeForm!=16 && ModeForm!=17 && ModeForm!=20 && ModeForm!=22 && ModeForm!=23 && ModeForm!=27 && ModeForm!=29 && ModeForm!=32 && ModeForm!=33))){
            ModeForm=0;
            ModeMenu=0;
            SoftKeyChange();
            return;
        }


        if(ModeForm==0 && ModeMenu==0 && MainFormX==0){
            // Select, up, down or the first soft key opens the menu bar on the shop floor; key 7
            // opens the info form.
            if(KeyFlag==6 || KeyFlag==1 || KeyFlag==3 || KeyFlag==7){
                ModeMenu=1;
                SoftKeyChange();
            }
            if(KeyFlag==9){
                ModeForm=18;
                SoftKeyChange();
            }
            if(KeyFlag==2){
                MainFormX=1;
            }
            if(KeyFlag==4){
                MainFormX=2;
            }
            // Second soft key saves the settings record first, with LoadDekiruka set so the
            // title's load item works, then the game record.
            if(KeyFlag==5){
                LoadDekiruka=1;
                GameSave(1);
                GameSave(0);
            }
            return;
        }

        if(ModeForm==0 && ModeMenu==0 && (MainFormX==1 || MainFormX==2)){
            if(KeyFlag==6 || KeyFlag==7){
                // The 99 slot is the row for adding a product. Candidates are unlisted products
                // unlocked at the current star level, with extra gates: 8 and 9 need a type-5
                // shelf, and 7, 14, 15 and 16 need certain other products with SyohinK_H[18] of 3
                // or more.
                if(ZaikoPoint[ZaikoCamera+ZaikoIndex]==99){
                    ListMax=0;

                    for(int i=0; i<SyohinMax;i++){
                        if(SyohinK_H[9][i]==0 && SyohinK_H[16][i]<=K2_H[6]){
                            
                            int Flag=0;

                            if(i==8 || i==9){
                                if(TanaSettiMax[5]>0){Flag=1;}
                            }else if(i==16){
                                if(SyohinK_H[18][10] >=3 && SyohinK_H[18][14] >=3){Flag=1;}
                            }else if(i==7){
                                if(SyohinK_H[18][6] >=3 && SyohinK_H[18][8] >=3 && SyohinK_H[18][9] >=3){Flag=1;}
                            }else if(i==14){
                                if(SyohinK_H[18][10] >=3 && SyohinK_H[18][11] >=3){Flag=1;}
                            }else if(i==15){
                                if(SyohinK_H[18][0] >=3 && SyohinK_H[18][1] >=3 && SyohinK_H[18][2] >=3 && SyohinK_H[18][3] >=3){Flag=1;}
                            }else {Flag=1;}

                            if(Flag==1){
                                List[ListMax++]=i;
                            }
                        }
                    }

                    // K2_H[24] counts the 99 slot, so exceeding the limit means listed products
                    // already fill it. Example: at one star the limit is 4; with four listed,
                    // K2_H[24] is 5 and caption 26 appears. No candidate gives caption 7.
                    if(K2_H[24]>StarSyohinKazu[K2_H[6]-1]){
                        ModeForm=15;ModeFormBack=0;ModeCaption=26;
                    }else if(ListMax==0){
                        ModeForm=15;ModeFormBack=0;ModeCaption=7;
                    }else {
                        FormX=0;
                        ModeForm=13;
                    }

                }else{
                    FormY=0;
                    ModeForm=12;
                }
                SoftKeyChange();
            }
            if(KeyFlag==1){
                // Up moves the cursor, then scrolls, then wraps to the last row, the 99 slot.
                // Example: with K2_H[24] = 9 the wrap sets ZaikoCamera 3 and ZaikoIndex 5, which
                // is slot 8.
                if(ZaikoIndex>0){ZaikoIndex--;}else if(ZaikoCamera>0){ZaikoCamera--;}else if(K2_H[24]>6){ZaikoCamera=(K2_H[24]-5)-1;ZaikoIndex=5;}else{ZaikoIndex=K2_H[24]-1;}
            }
            // Right cycles the views 0 → 1 → 2 → 0 and left runs the other way.
            if(KeyFlag==2){
                if(MainFormX==1){MainFormX=2;}else {MainFormX=0;}
            }
            if(KeyFlag==3){
                // Down relies on ZaikoPoint holding -1 just past the 99 slot; reaching it wraps to
                // the top.
                if(ZaikoPoint[ZaikoCamera+ZaikoIndex+1]!=-1){if(ZaikoIndex<5){ZaikoIndex++;}else{ZaikoCamera++;}}else{ZaikoCamera=0;ZaikoIndex=0;}
            }
            if(KeyFlag==4){
                if(MainFormX==1){MainFormX=0;}else {MainFormX=1;}
            }
            if(KeyFlag==5){
                LoadDekiruka=1;
                GameSave(1);
                GameSave(0);
            }
            return;
        }

        // Menu bar: left and right change column and reset the row; the row wraps at the end of
        // this branch to the column's length of 4, 4, 5 or 3.
        if(ModeMenu==1 && ModeForm==0){
            if(KeyFlag==1){MenuY--;}
            if(KeyFlag==2){MenuY=0;MenuX++;if(MenuX>3){MenuX=0;}}
            if(KeyFlag==3){MenuY++;}
            if(KeyFlag==4){MenuY=0;MenuX--;if(MenuX<0){MenuX=3;}}


            if(KeyFlag==7){
                // Column 0: save, speed (form 5 starting on the current GameSpeed), text settings
                // (form 4) and quit.
                if(MenuX==0){
                    if(MenuY==0){
                        LoadDekiruka=1;
                        GameSave(1);
                        GameSave(0);
                    }
                    if(MenuY==1){FormX=GameSpeed;ModeForm=5;SoftKeyChange();}
                    if(MenuY==2){ModeForm=4;SoftKeyChange();}
                    if(MenuY==3){destroyApp(true);notifyDestroyed();}
                }
                // Column 1: shelf editing (form 6), stocks, ads and the star upgrade. Ads are
                // listed only when SendenK_H[1] is at or below the star count, and at five stars
                // the upgrade shows caption 18 instead.
                if(MenuX==1){
                    if(MenuY==0){ModeForm=6;}
                    if(MenuY==1){CommonCode(4);}
                    if(MenuY==2){
                        ListMax=0;
                        for(int i=0; i<6;i++){
                            if(SendenK_H[1][i]<=K2_H[6]){List[ListMax++]=i;}
                        }
                        FormX=0;
                        FormY=0;
                        ModeForm=19;
                    }
                    if(MenuY==3){if(K2_H[6]==5){ModeForm=15;ModeFormBack=0;ModeCaption=18;}else{FormY=0;ModeForm=25;}}
                }
                if(MenuX==2){
                    // Builds a pool of hint texts and counts in UtimeNewsMax those that apply now.
                    // With none pending a fixed text is shown, with a 1-in-16 extra; otherwise one
                    // pool entry is drawn at random, so entries added more than once, such as
                    // TextFile[358] five times, are likelier.
                    if(MenuY==0){

                        int NewsCount=0;
                        int UtimeNewsMax=0;
                        String[] Newssort=new String[32];

                        String Newstxt="";
                        

                        //在庫の合計
                        int ZaikoTotal=0;
                        // Stock total over listed products, the 99 slot excluded.
                        for(int i=0; i<K2_H[24]-1;i++){
                            ZaikoTotal+=SyohinK_H[1][ZaikoPoint[i]];
                        }
                        if(ZaikoTotal<=50){Newssort[NewsCount++]=TextFile[351];UtimeNewsMax++;}
                        if(ZaikoTotal==0){Newssort[NewsCount++]=TextFile[352];UtimeNewsMax++;}

                        // Fewer products than half the star limit; at one star that means fewer
                        // than 2.
                        if(K2_H[24]-1<StarSyohinKazu[K2_H[6]-1]/2){
                            Newssort[NewsCount++]=TextFile[358];
                            Newssort[NewsCount++]=TextFile[358];
                            Newssort[NewsCount++]=TextFile[358];
                            Newssort[NewsCount++]=TextFile[358];
                            Newssort[NewsCount++]=TextFile[358];
                            UtimeNewsMax++;
                        }


                        // Each shelf type 5..9 unlocked by stars but not placed adds a hint.
                        for(int i=5; i<=9; i++){
                            if(K2_H[6]>=TanaK_H[3][i] && TanaSettiMax[i]==0){
                                Newssort[NewsCount++]= TextFile[307+i] + TextFile[353];
                                UtimeNewsMax++;
                            }
                        }
                        
                        // Half the time, each placed type 5..9 adds a further hint that does not
                        // count as pending.
                        if(Math.abs(Rnd.nextInt() % 2)==0){
                            for(int i=5; i<=9; i++){
                                if(TanaSettiMax[i]>=1){
                                    Newssort[NewsCount++]= TextFile[307+i] + TextFile[354];
                                }
                            }
                        }
                        
                        if(K2_H[24]>=10){
                            Newssort[NewsCount++]= TextFile[355];
                        }

                        // Two or more product places still free under the star limit.
                        if(K2_H[24]-1<=StarSyohinKazu[K2_H[6]-1]-2){
                            Newssort[NewsCount++]=TextFile[356];
                            UtimeNewsMax++;
                        }
                        if(UtimeNewsMax==0){
                            Newstxt=TextFile[357];

                            if(Math.abs(Rnd.nextInt() % 16)==0){
                                Newstxt+="モジャ";
                            }

                        }else{
                            if(NewsCount>0){Newstxt=Newssort[Math.abs(Rnd.nextInt() % NewsCount)];}
                        }
                        
                        NewsLine(Newstxt+"。");
                        ModeForm=8;
                    }
                    // Column 2: ledger (form 28), product ranking (31), shop info (18) and the
                    // ranking upload (16), which first refreshes the best total and clears
                    // nettime.
                    if(MenuY==1){FormY=0;ModeForm=28;}
                    if(MenuY==2){ModeForm=31;}
                    if(MenuY==3){ModeForm=18;}
                    if(MenuY==4){nettime=0;CommonCode(1);ModeForm=16;}                    
                }
                if(MenuX==3){
                    // Column 3: help pages, the link page returning to the main screen, and form
                    // 1.
                    if(MenuY==0){CommonCode(3);}
                    if(MenuY==1){ModeFormBack=0;ModeForm=3;}
                    if(MenuY==2){ModeForm=1;}
                }
                // The menu closes after any selection.
                ModeMenu=0;
            }

            if(MenuX==0){
                if(MenuY<0){MenuY=3;}
                if(MenuY>3){MenuY=0;}
            }
            if(MenuX==1){
                if(MenuY<0){MenuY=3;}
                if(MenuY>3){MenuY=0;}
            }
            if(MenuX==2){
                if(MenuY<0){MenuY=4;}
                if(MenuY>4){MenuY=0;}
            }
            if(MenuX==3){
                if(MenuY<0){MenuY=2;}
                if(MenuY>2){MenuY=0;}
            }
            return;
        }

        if(ModeForm==1){
            if(KeyFlag==7){
                ModeForm=0;
                ModeMenu=0;
                SoftKeyChange();
            }
            return;
        }
        // Help pages: left and right step through ListMax pages and wrap; select returns to the
        // main screen.
        if(ModeForm==2){
            if(KeyFlag==2){FormX++;}
            if(KeyFlag==4){FormX--;}
            if(KeyFlag==7){ModeForm=0;ModeMenu=0;}
            if(FormX>=ListMax){FormX=0;}
            if(FormX<0){FormX=ListMax-1;}
            return;
        }

        if(ModeForm==3){

            // Second soft key passes a URL to platformRequest and then sleeps 2 s; any other
            // exception is shown in an alert.
            if(KeyFlag==5){
                try{
                    try{
                          platformRequest("http://shop.example/");
                          Thread.sleep(2000);
                    }catch(InterruptedException e){
                        }
                }       
                catch(Exception e){
                  Alert alert = new Alert("メッセージ");
                  alert.setString(e.getMessage());
                  Display.getDisplay(this).setCurrent(alert);
                }
            return ;
            }

            // Back returns to ModeFormBack: 17 when opened from the title, 0 from the menu.
            if(KeyFlag==6){ModeForm=ModeFormBack;SoftKeyChange();}
        return;
        }

        // Text settings: up and down shift gy within -4..4, left and right flip FontBold between 0
        // and 1, select closes.
        if(ModeForm==4){
            if(KeyFlag==1){gy--;}
            if(KeyFlag==3){gy++;}
            if(KeyFlag==2){FontBold++;}
            if(KeyFlag==4){FontBold--;}
            if(KeyFlag==7){ModeForm=0;ModeMenu=0;}
            if(gy>4){gy=4;}
            if(gy<-4){gy=-4;}
            if(FontBold>1){FontBold=0;}
            if(FontBold<0){FontBold=1;}
            return;
        }
        // Speed choice: FormX wraps between 0 and 1, and only select writes it into GameSpeed.
        if(ModeForm==5){
            if(KeyFlag==2){
                FormX++;if(FormX>1){FormX=0;}
            }else if(KeyFlag==4){
                FormX--;if(FormX<0){FormX=1;}
            }else if(KeyFlag==7){
                ModeForm=0;ModeMenu=0;GameSpeed=FormX;
            }
            return;
        }

        if(ModeForm==6){
            // Arrow keys follow TanaMove from the current slot.
            if(KeyFlag>0 && KeyFlag<=4){TanaIndex=TanaMove[TanaIndex][KeyFlag-1];}
            if(KeyFlag==7){
                // A filled slot opens removal form 7; an empty one lists shelf types whose
                // required stars TanaK_H[3] are met and opens form 11.
                if(TanaPoint[TanaIndex]>=0){ModeForm=7;}else{
                    ListMax=0;
                    for(int i=0; i<=TanaMax-1;i++){

                        if(TanaK_H[3][i]<=K2_H[6]){List[ListMax++]=i;}
                    }

                    FormX=0;
                    ModeForm=11;
                }
            }
            return;
        }
        
        if(ModeForm==7){

            if(KeyFlag==6){ModeForm=6;}
            if(KeyFlag==7){

                // Removal is refused between hours 9 and 21 with caption 13.
                if(K2_H[3]>=9 && K2_H[3]<=21){
                    ModeForm=15;ModeFormBack=6;ModeCaption=13;
                }else{
                // amt is the stock now held. Removing a storage shelf whose loss would leave less
                // capacity than amt gives caption 12, whose confirm trims stock; otherwise caption
                // 11.
                int amt=0;
                for(int i=0; i <K2_H[24]-1; i++){
                    amt += SyohinK_H[1][ZaikoPoint[i]];
                }

                ModeForm=15;ModeFormBack=6;YesNoX=0;
                if(TanaPoint[TanaIndex]<=4 && TanaSyunouMax - TanaK_H[2][TanaPoint[TanaIndex]] < amt){ModeCaption=12;}else{ModeCaption=11;}
                }
            }
            return;
        }
        if(ModeForm==8){
            if(KeyFlag==7){
            ModeForm=0;
            }
            return;
        }
        if(ModeForm==9){
            if(KeyFlag==6){ModeForm=12;}
            if(KeyFlag==7){ModeForm=0;}
            return;
        }
        // Order editor: FormX is the digit 0..2 and Variable is 10 to that power, so up and down
        // change that digit. Right lowers FormX, moving the highlight one digit right on screen.
        if(ModeForm==10){
            //数
            int Variable=1;for(int i=0;i<FormX;i++){Variable=10*Variable;}
            if(KeyFlag==1){SyohinNyukaTempKazu+=Variable;}
            if(KeyFlag==2){FormX--;}
            if(KeyFlag==3){SyohinNyukaTempKazu-=Variable;}
            if(KeyFlag==4){FormX++;}
            if(KeyFlag==6){ModeForm=12;FormY=2;}
            if(KeyFlag==7){
                // Unit cost is base cost minus the per-level discount times the level. Example:
                // cost 2,800, discount 180, level 1 gives 2,620, so 30 units cost 78,600; more
                // than cash gives caption 3.
                if((SyohinK_H[13][ZaikoPoint[ZaikoCamera+ZaikoIndex]]-(SyohinK_H[22][ZaikoPoint[ZaikoCamera+ZaikoIndex]]*SyohinK_H[18][ZaikoPoint[ZaikoCamera+ZaikoIndex]]))*SyohinNyukaTempKazu>K2_H[5]){
                    ModeForm=15;ModeFormBack=10;ModeCaption=3;
                }else{
                    ModeForm=15;ModeFormBack=0;ModeCaption=1;
                    // SyohinK_H[3] = 2 is a countdown the hour-6 step lowers, so stock arrives on
                    // the second hour-6 step; SyohinK_H[4] keeps the amount.
                    Calcu(-(SyohinK_H[13][ZaikoPoint[ZaikoCamera+ZaikoIndex]]-(SyohinK_H[22][ZaikoPoint[ZaikoCamera+ZaikoIndex]]*SyohinK_H[18][ZaikoPoint[ZaikoCamera+ZaikoIndex]]))*SyohinNyukaTempKazu,1+SyohinK_H[11][ZaikoPoint[ZaikoCamera+ZaikoIndex]]);
                    SyohinK_H[3][ZaikoPoint[ZaikoCamera+ZaikoIndex]]=2;//問屋
                    SyohinK_H[4][ZaikoPoint[ZaikoCamera+ZaikoIndex]]=SyohinNyukaTempKazu;//発注数

                }
            }
            // Clamped to 1..999 and so that stock plus order stays at 999 or less. Example: with
            // 980 in stock the order cannot pass 19.
            if(SyohinNyukaTempKazu>999){SyohinNyukaTempKazu=999;}if(SyohinNyukaTempKazu<1){SyohinNyukaTempKazu=1;}
            if(SyohinNyukaTempKazu+SyohinK_H[1][ZaikoPoint[ZaikoCamera+ZaikoIndex]]>999){SyohinNyukaTempKazu=999-SyohinK_H[1][ZaikoPoint[ZaikoCamera+ZaikoIndex]];}
            if(FormX>2){FormX=0;}if(FormX<0){FormX=2;}
            return;
        }

        if(ModeForm==11){
            if(KeyFlag==2){FormX++;}
            if(KeyFlag==4){FormX--;}
            if(KeyFlag==6){ModeForm=6;}
            if(KeyFlag==7){
                // Buying a shelf charges TanaK_H[0] to entry 6, places the type in the slot and
                // rebuilds shelf indexes and appeal; too little cash gives caption 3 and returns
                // to form 6.
                if(TanaK_H[0][List[FormX]]>K2_H[5]){ModeForm=15;ModeFormBack=6;ModeCaption=3;}else{
                    Calcu(-TanaK_H[0][List[FormX]],6);
                    TanaPoint[TanaIndex]=List[FormX];
                    CommonCode(0);
                    CommonCode(5);
                    ModeForm=6;
                }
            }
            if(FormX>=ListMax){FormX=0;}
            if(FormX<0){FormX=ListMax-1;}
            return;
        }

        if(ModeForm==12){
            if(KeyFlag==1){FormY--;}
            if(KeyFlag==3){FormY++;}

            if(KeyFlag==7){
                // K2_H[28] and K2_H[29] hold the selected slot's product and blink value for the
                // swap below.
                K2_H[28]=ZaikoPoint[ZaikoCamera+ZaikoIndex];
                K2_H[29]=ZaikoTenmetu[ZaikoCamera+ZaikoIndex];


                // Row 0 swaps the product with the one above and moves the cursor with it; the
                // first slot and the 99 slot stay put.
                if(FormY==0){
                    if(ZaikoCamera+ZaikoIndex>0 && ZaikoPoint[ZaikoCamera+ZaikoIndex]!=99){
                        ZaikoPoint[ZaikoCamera+ZaikoIndex]=ZaikoPoint[ZaikoCamera+ZaikoIndex-1];
                        ZaikoTenmetu[ZaikoCamera+ZaikoIndex]=ZaikoTenmetu[ZaikoCamera+ZaikoIndex-1];


                        ZaikoPoint[ZaikoCamera+ZaikoIndex-1]=K2_H[28];
                        ZaikoTenmetu[ZaikoCamera+ZaikoIndex-1]=K2_H[29];

                        if(ZaikoIndex>0){ZaikoIndex--;}else if(ZaikoCamera>0){ZaikoCamera--;}
                    }
                    ModeForm=0;
                }
                if(FormY==1){

                    // Row 1 copies the auto-order flag, threshold and amount into K2_H[34], [31]
                    // and [32] for form 20 to edit.
                    K2_H[34]=SyohinK_H[6][ZaikoPoint[ZaikoCamera+ZaikoIndex]];
                    K2_H[31]=SyohinK_H[7][ZaikoPoint[ZaikoCamera+ZaikoIndex]];
                    K2_H[32]=SyohinK_H[8][ZaikoPoint[ZaikoCamera+ZaikoIndex]];
                    FormY=0;
                    ModeForm=20;
                }

                if(FormY==2){
                    // Row 2 orders: a pending order offers cancelling (caption 6, default No),
                    // stock of 999 gives caption 14, a SyohinK_H[5] block gives caption 20, and
                    // otherwise form 10 opens at 30 units, less if that would pass 999.
                    if(SyohinK_H[3][ZaikoPoint[ZaikoCamera+ZaikoIndex]]>0){
                        YesNoX=1;//キャンセル
                        ModeForm=15;ModeFormBack=0;ModeCaption=6;
                    }else if(SyohinK_H[1][ZaikoPoint[ZaikoCamera+ZaikoIndex]]>=999){
                        ModeForm=15;ModeFormBack=0;ModeCaption=14;
                    }else if(SyohinK_H[5][ZaikoPoint[ZaikoCamera+ZaikoIndex]]>0){
                        ModeForm=15;ModeFormBack=0;ModeCaption=20;
                    }else{SyohinNyukaTempKazu=30;if(SyohinNyukaTempKazu+SyohinK_H[1][ZaikoPoint[ZaikoCamera+ZaikoIndex]]>999){SyohinNyukaTempKazu=999-SyohinK_H[1][ZaikoPoint[ZaikoCamera+ZaikoIndex]];}FormX=1;ModeForm=10;}
                }
                if(FormY==3){ModeForm=9;}
                // Row 4 delists, refused during hours 9..21.
                if(FormY==4){
                    if(K2_H[3]>=9 && K2_H[3]<=21){
                    ModeForm=15;ModeFormBack=0;ModeCaption=15;
                    }else{
                    YesNoX=0;//ＯＫ
                    ModeForm=15;ModeFormBack=0;ModeCaption=2;
                    }
                }
            }
            if(FormY>4){FormY=0;}if(FormY<0){FormY=4;}
            return;
        }
        if(ModeForm==13){
            if(KeyFlag==2){FormX++;}
            if(KeyFlag==4){FormX--;}
            if(KeyFlag==7){

                // Listing writes the product over the 99 slot and puts 99 in the next one, relying
                // on the slot after that already holding -1.
                SyohinK_H[9][List[FormX]]=1;
                CommonCode(5);
                ZaikoPoint[ K2_H[24]-1]=List[FormX];
                ZaikoPoint[ K2_H[24]++]=99;

                // Caption 8 is shown first, then form 20 opens with auto-order on, threshold 30
                // and amount 20 preloaded.
                ModeForm=15;ModeFormBack=20;ModeCaption=8;

                SyohinK_H[1][List[FormX]]=0;//在庫
                SyohinK_H[6][List[FormX]]=1;
                SyohinK_H[7][List[FormX]]=30;
                SyohinK_H[8][List[FormX]]=20;

                K2_H[34]=SyohinK_H[6][List[FormX]];
                K2_H[31]=SyohinK_H[7][List[FormX]];
                K2_H[32]=SyohinK_H[8][List[FormX]];
                FormY=0;

            }

            if(FormX>=ListMax){FormX=0;}
            if(FormX<0){FormX=ListMax-1;}
            return;
        }

        // Prompt: left and right move YesNoX, and the first soft key or select closes it. Only
        // select applies a yes for captions 2, 6, 11, 12 and 34, while caption 28 pays out on any
        // close.
        if(ModeForm==15){
            if(KeyFlag==2){YesNoX++;}
            if(KeyFlag==4){YesNoX--;}

            if(KeyFlag==6 || KeyFlag==7){

            if(KeyFlag==7){
            // Delisting clears the listing and stock, then shifts the following slots, the 99 and
            // the -1 marker included, one place left.
            if(ModeCaption==2 && YesNoX==0){
                SyohinK_H[9][ZaikoPoint[ZaikoCamera+ZaikoIndex]]=0;
                SyohinK_H[1][ZaikoPoint[ZaikoCamera+ZaikoIndex]]=0;//在庫
                CommonCode(5);

                for(int i= ZaikoCamera+ZaikoIndex; i <K2_H[24];i++){
                    ZaikoPoint[i]=ZaikoPoint[i+1];
                }
                K2_H[24]--;
            }
            // Cancelling refunds the order at today's unit cost to the purchase entry and clears
            // the pending countdown.
            if(ModeCaption==6  && YesNoX==0){
                Calcu(((SyohinK_H[13][ZaikoPoint[ZaikoCamera+ZaikoIndex]]-(SyohinK_H[22][ZaikoPoint[ZaikoCamera+ZaikoIndex]]*SyohinK_H[18][ZaikoPoint[ZaikoCamera+ZaikoIndex]]))*SyohinK_H[4][ZaikoPoint[ZaikoCamera+ZaikoIndex]]),1+SyohinK_H[11][ZaikoPoint[ZaikoCamera+ZaikoIndex]]);
                SyohinK_H[3][ZaikoPoint[ZaikoCamera+ZaikoIndex]]=0;//問屋フラグ
            }

            if((ModeCaption==11 || ModeCaption==12)  && YesNoX==0){
            

                // Only a storage shelf on caption 12 trims stock; K2_H[24] > 1 ensures at least
                // one product, so the divisor K2_H[24]-1 is not zero.
                if(TanaPoint[TanaIndex]<=4 && ModeCaption==12){
                    if(K2_H[24]>1){

                //収納数を超えた在庫を各商品から減らす
                int KazuTotal=0;

                for(int i=0; i <K2_H[24]-1; i++){
                    KazuTotal += SyohinK_H[1][ZaikoPoint[i]];
                }

                // Every item but the last loses an equal share of the excess, clamped to 0..C, and
                // the last item then absorbs whatever excess remains. Example: stocks 100, 100,
                // 100 with C=200 become 67 and 67, then 66, for a total of 200. If the last item
                // holds less than the remainder, the items before it give up the rest.
                for(int i=0; i <K2_H[24]-2; i++){
                    SyohinK_H[1][ZaikoPoint[i]] -= (KazuTotal - (TanaSyunouMax - TanaK_H[2][TanaPoint[TanaIndex]]))/(K2_H[24]-1);
                    if(SyohinK_H[1][ZaikoPoint[i]] > (TanaSyunouMax - TanaK_H[2][TanaPoint[TanaIndex]])){  SyohinK_H[1][ZaikoPoint[i]] = TanaSyunouMax - TanaK_H[2][TanaPoint[TanaIndex]]; }
                    if( SyohinK_H[1][ZaikoPoint[i]]< 0 ){ SyohinK_H[1][ZaikoPoint[i]]=0;}
                }
                // Totals again after the even cut so the loop below can take any remaining excess
                // from the last items backwards.
                KazuTotal=0;
                for(int i=0; i <K2_H[24]-1; i++){
                    KazuTotal += SyohinK_H[1][ZaikoPoint[i]];
                }
                    for(int i=K2_H[24]-2; i>=0 && KazuTotal > (TanaSyunouMax - TanaK_H[2][TanaPoint[TanaIndex]]); i--){
                        int n=Math.min(SyohinK_H[1][ZaikoPoint[i]], KazuTotal - (TanaSyunouMax - TanaK_H[2][TanaPoint[TanaIndex]]));
                        SyohinK_H[1][ZaikoPoint[i]] -= n;
                        KazuTotal -= n;
                    }


                    }
                }

                // The slot is emptied and capacity, appeal and buyer pool recomputed;
                // CommonCode(2) comes after (0) because it reads TanaSettiMax.
                TanaPoint[TanaIndex]=-1;//陳列空き
                CommonCode(0);
                CommonCode(5);


                CommonCode(2);
                ModeForm=0;ModeMenu=0;


            }


            if(ModeCaption==34 && YesNoX==0){
                // Caption 34 resets every product level to 0.
                for(int i=0; i <SyohinMax;i++){SyohinK_H[18][i]=0;}//販売部数クリア
            }
            }

            if(ModeCaption==28){//株売却
            int KabuUriage=0;
            // Dividend: shares held times the per-share amount KabuK_H[4] set by event 2, summed
            // over the listed stocks and added to entry 8.
            for(int i=0; i <ListMax;i++){KabuUriage+=KabuK_H[0][List[i]] * KabuK_H[4][List[i]];}
            Calcu(KabuUriage,8);
            }

            // Caption 27 stays until EventTime reaches 11; every other caption returns to
            // ModeFormBack.
            if(ModeCaption!=27 || (ModeCaption==27 && EventTime>=11)){
            ModeForm=ModeFormBack;SoftKeyChange();
            }

            }

            if(YesNoX<0){YesNoX=1;}if(YesNoX>1){YesNoX=0;}
            return;
        }

        if(ModeForm==16){

            // Sending and leaving are both blocked while nettime is 1, and rank() blocks until it
            // finishes or fails.
            if(KeyFlag==5 && nettime!=1){
                try{

                nettime=1;
                SoftKeyON=1;
                FormY=0;
                rank();

                }
                catch(Exception e){Alert alert = new Alert("メッセージ2");
                  alert.setString("通信を許可し電波状態を確認して再度実行して下さい" +e.toString());
                  Display.getDisplay(this).setCurrent(alert);nettime=0;
                }
            }

            if(KeyFlag==6 && nettime!=1){ModeForm=0;SoftKeyChange();}
            
            return;
        }


        // Title: row 0 opens the name form, row 1 loads (refused while LoadDekiruka is 0), row 2
        // opens the link page, which returns here; the three rows wrap.
        if(ModeForm==17){
            if(KeyFlag==1){FormY--;}
            if(KeyFlag==3){FormY++;}

            if(KeyFlag==7){

                if(FormY==0){
                displayAction( 1 );
                }else if(FormY==1){

                    if(LoadDekiruka==0){
                    Alert alert = new Alert("メッセージ");
                    alert.setString("ｾｰﾌﾞﾃﾞｰﾀがありません");
                    Display.getDisplay(this).setCurrent(alert);
                    }else{
                    GameLoad(0);
                    }

                }else{
                ModeFormBack=17;
                ModeForm=3;
                }
            }

     
            if(FormY>2){FormY=0;}
            if(FormY<0){FormY=2;}
            return;
        }
        if(ModeForm==18){
           // Left and right page through five pages and relabel the soft keys, since page 2 adds a
           // switch key.
           if(KeyFlag==2){InfoFormX++;if(InfoFormX>4){InfoFormX=0;}SoftKeyChange();}
           if(KeyFlag==4){InfoFormX--;if(InfoFormX<0){InfoFormX=4;}SoftKeyChange();}
           // The second soft key on page 2 cycles the graph between weekly, monthly and yearly
           // counts.
           if(KeyFlag==5 && InfoFormX==2){
            InfoFormTime++;if(InfoFormTime>2){InfoFormTime=0;}}
           //戻るキーに対応。
           if(KeyFlag==9){ModeForm=0;SoftKeyChange();}
           if(KeyFlag==3 || KeyFlag==7){ModeForm=0;SoftKeyChange();}
            return;
        }

        if(ModeForm==19){
            // Up and down flip the shown ad's SendenK_H[2] between 1 and 0 through the wrap below;
            // the week rollover charges each ad set to 1 in week 2 of a month.
            if(KeyFlag==1){SendenK_H[2][List[FormX]]--;}
            if(KeyFlag==2){FormX++;}
            if(KeyFlag==3){SendenK_H[2][List[FormX]]++;}
            if(KeyFlag==4){FormX--;}
            if(KeyFlag==7){ModeForm=0;}
            if(FormX>=ListMax){FormX=0;}
            if(FormX<0){FormX=ListMax-1;}
            if(SendenK_H[2][List[FormX]]>1){SendenK_H[2][List[FormX]]=0;}
            if(SendenK_H[2][List[FormX]]<0){SendenK_H[2][List[FormX]]=1;}
            return;
        }

        // Auto-order settings: K2_H[33] is 0 while moving between rows, 1 while editing threshold
        // K2_H[31] and 2 while editing amount K2_H[32]; K2_H[34] is the on/off flag. With the flag
        // off, rows 1 and 2 are skipped.
        if(ModeForm==20){

            //数
            int Variable=1;for(int i=0;i<FormX;i++){Variable=10*Variable;}

            if(KeyFlag==1){if(K2_H[33]==0){FormY--;if(K2_H[34]==0 && (FormY==1 || FormY==2)){FormY=0;}}if(K2_H[33]==1){K2_H[31]+=Variable;}if(K2_H[33]==2){K2_H[32]+=Variable;}}
            // On row 0, left and right also flip the flag through the 0..1 wrap below.
            if(KeyFlag==2){FormX--;if(FormY==0){K2_H[34]++;}}
            if(KeyFlag==3){if(K2_H[33]==0){FormY++;if(K2_H[34]==0 && (FormY==1 || FormY==2)){FormY=3;}}if(K2_H[33]==1){K2_H[31]-=Variable;}if(K2_H[33]==2){K2_H[32]-=Variable;}}
            if(KeyFlag==4){FormX++;if(FormY==0){K2_H[34]--;}}
            

            if(KeyFlag==6){
                 
                  if(K2_H[33]==0){
                      ModeForm=12;FormY=1;
                  }else{
                  K2_H[33]=0;
                  }
            }
            // Select on row 1 or 2 starts editing and select again stops. On row 3 the flag is
            // stored; threshold and amount are stored only when it is on, then caption 9 or 10.
            if(KeyFlag==7){
                if(K2_H[33]==0){
                    if(FormY==1){K2_H[33]=1;FormX=1;}
                    if(FormY==2){K2_H[33]=2;FormX=1;}
                }else{
                    K2_H[33]=0;
                }

                if(FormY==3){
                    if(K2_H[34]==0){
                        ModeForm=15;ModeFormBack=0;ModeCaption=10;
                    }else{
                        SyohinK_H[7][ZaikoPoint[ZaikoCamera+ZaikoIndex]]=K2_H[31];
                        SyohinK_H[8][ZaikoPoint[ZaikoCamera+ZaikoIndex]]=K2_H[32];
                        ModeForm=15;ModeFormBack=0;ModeCaption=9;
                    }
                    SyohinK_H[6][ZaikoPoint[ZaikoCamera+ZaikoIndex]]=K2_H[34];
                }
            }

            // Threshold 0..999, amount 1..999; the hour-23 step orders K2_H[32] units when stock
            // is at or below K2_H[31].
            if(K2_H[31]>999){K2_H[31]=999;}if(K2_H[31]<0){K2_H[31]=0;}
            if(K2_H[32]>999){K2_H[32]=999;}if(K2_H[32]<1){K2_H[32]=1;}
            if(K2_H[34]>1){K2_H[34]=0;}if(K2_H[34]<0){K2_H[34]=1;}

            if(FormX>2){FormX=0;}
            if(FormX<0){FormX=2;}
            if(FormY>3){FormY=0;}
            if(FormY<0){FormY=3;}



            return;
        }
        if(ModeForm==21){
            // Stock list: up and down choose buy, sell or info; left and right change stock with
            // wrap; key 1 closes.
            if(KeyFlag==1){FormY--;}if(KeyFlag==2){KabuFormX++;}if(KeyFlag==3){FormY++;}if(KeyFlag==4){KabuFormX--;}

            if(KeyFlag==8){ModeForm=0;SoftKeyChange();}

            if(KeyFlag==7){
            // Buy starts at 50 shares, cut so holdings stay within 3000; holding 3000 already
            // gives caption 25.
            if(FormY==0){SyohinNyukaTempKazu=50;if(SyohinNyukaTempKazu+KabuK_H[0][List[KabuFormX]]>3000){SyohinNyukaTempKazu=3000-KabuK_H[0][List[KabuFormX]];}if(KabuK_H[0][List[KabuFormX]]>=3000){ModeForm=15;ModeFormBack=21;ModeCaption=25;}else{ModeForm=22;KabuIndex=List[KabuFormX];FormX=1;}}
            if(FormY==1){
                // Sell starts at 50 or all held, whichever is less; holding none gives caption 24.
                if(KabuK_H[0][List[KabuFormX]]==0){ModeForm=15;ModeFormBack=21;ModeCaption=24;}else{ModeForm=23;SyohinNyukaTempKazu=50;if(SyohinNyukaTempKazu>KabuK_H[0][List[KabuFormX]]){SyohinNyukaTempKazu=KabuK_H[0][List[KabuFormX]];}KabuIndex=List[KabuFormX];FormX=1;}
            }
            // Info shows the average purchase price KabuK_H[1] / KabuK_H[0] in caption 32, after
            // the zero-holding test.
            if(FormY==2){if(KabuK_H[0][List[KabuFormX]]==0){ModeForm=15;ModeFormBack=21;ModeCaption=24;}else{ModeForm=15;ModeFormBack=21;ModeCaption=32;}}
           }


            if(FormY>2){FormY=0;}if(FormY<0){FormY=2;}
            if(KabuFormX>=ListMax){KabuFormX=0;}if(KabuFormX<0){KabuFormX=ListMax-1;}
            return;
        }
        if(ModeForm==22 || ModeForm==23){
            //株数
            int Variable=1;for(int i=0;i<FormX;i++){Variable=10*Variable;}
            if(KeyFlag==1){SyohinNyukaTempKazu+=Variable;}
            if(KeyFlag==2){FormX--;if(FormX<0){FormX=3;}}
            if(KeyFlag==3){SyohinNyukaTempKazu-=Variable;}
            if(KeyFlag==4){FormX++;if(FormX>3){FormX=0;}}
            if(KeyFlag==6){ModeForm=21;FormX=KabuIndex;}
            if(KeyFlag==7){
                if(ModeForm==22){
                    // Buying adds a 5% fee, truncated per share before multiplying: at price 1,800
                    // each share costs 1,890, so 50 shares cost 94,500, added to the purchase
                    // total KabuK_H[1] and charged to entry 7.
                    if(KabuNedan[KabuIndex][0]*(100+5)/100*SyohinNyukaTempKazu>K2_H[5]){ModeForm=15;ModeFormBack=22;ModeCaption=3;}else{
                    KabuK_H[1][KabuIndex]+=KabuNedan[KabuIndex][0]*(100+5)/100*SyohinNyukaTempKazu;
                    KabuK_H[0][KabuIndex]+=SyohinNyukaTempKazu;//買っている株数
                    Calcu(-(KabuNedan[KabuIndex][0]*(100+5)/100*SyohinNyukaTempKazu),7);
                    ModeForm=15;ModeFormBack=0;ModeCaption=22;}
                }else{
                    KabuK_H[0][KabuIndex]-=SyohinNyukaTempKazu;//買っている株数
                    // Selling pays 88% of the price per share and lowers the purchase total by
                    // what these shares would cost to buy now, keeping it at least 1; with no
                    // shares left it becomes 1.
                    Calcu(KabuNedan[KabuIndex][0]*(100-12)/100*SyohinNyukaTempKazu,7);
                    KabuK_H[1][KabuIndex]-=KabuNedan[KabuIndex][0]*(100+5)/100*SyohinNyukaTempKazu;
                    if(KabuK_H[0][KabuIndex]==0){KabuK_H[1][KabuIndex]=1;}
                    if(KabuK_H[1][KabuIndex]<1){KabuK_H[1][KabuIndex]=1;}
                ModeForm=15;ModeFormBack=0;ModeCaption=23;}
            }
            // On every key but select the amount is kept within 3000 held for a buy and within the
            // shares held for a sell.
            if(KeyFlag!=7 && ModeForm==22 && SyohinNyukaTempKazu+KabuK_H[0][KabuIndex]>3000){SyohinNyukaTempKazu=3000-KabuK_H[0][KabuIndex];}//買いの時
            if(KeyFlag!=7 && ModeForm==23 && SyohinNyukaTempKazu>KabuK_H[0][KabuIndex]){SyohinNyukaTempKazu=KabuK_H[0][KabuIndex];}//売りの時
            if(SyohinNyukaTempKazu>3000){SyohinNyukaTempKazu=3000;}
            if(SyohinNyukaTempKazu<1){SyohinNyukaTempKazu=1;}
            return;
        }
        // Paged text, six lines a page from NewsText. Only form 33 closes here, back to form 25;
        // forms 24 and 34 close through the shared back action or AutoClose.
        if(ModeForm==24 || ModeForm==33 || ModeForm==34){
            if(KeyFlag==2){FormX++;}
            if(KeyFlag==4){FormX--;}
            if((KeyFlag==6 || KeyFlag==7) && ModeForm==33){ModeForm=25;}
            if(FormX>=ListMax){FormX=0;}
            if(FormX<0){FormX=ListMax-1;}
            return;
        }
        if(ModeForm==25){
            if(KeyFlag==1){FormY--;}
            if(KeyFlag==3){FormY++;}

            if(KeyFlag==7){
                // Row 0 shows the requirement text for the next star, TextFile[58 + stars], as
                // pages.
                if(FormY==0){NewsLine(TextFile[58+K2_H[6]]);ModeForm=33;ListMax=(NewsMax/6)+1;FormX=0;}
                // Row 1 applies: K2_H[7] must have been set by event 3, then StarNextHiyou ×
                // 100,000 is paid. Example at one star: 500,000 to entry 6, K2_H[9] up 30,
                // K2_H[12] up 3, then caption 27 runs before form 26.
                if(FormY==1){if(K2_H[7]==0){ModeForm=15;ModeFormBack=0;ModeCaption=29;}
                else if(StarNextHiyou[K2_H[6]-1]*100000>K2_H[5]){ModeForm=15;ModeFormBack=0;ModeCaption=3;}
                else{Calcu(-(StarNextHiyou[K2_H[6]-1]*100000),6);K2_H[9]+=30;K2_H[12]+=3;K2_H[7]=0;K2_H[6]=K2_H[6]+1;EventTime=0;ModeForm=15;ModeFormBack=26;ModeCaption=27;}
                }
            }
            if(FormY>1){FormY=0;}if(FormY<0){FormY=1;}
            return;
        }
        if(ModeForm==26){
            if(KeyFlag==7){ModeForm=0;}
            return;
        }
        // Dividend list: closing it with either key moves to caption 28, which pays.
        if(ModeForm==27){
            if(KeyFlag==2){FormX++;}
            if(KeyFlag==4){FormX--;}
            if(KeyFlag==6 || KeyFlag==7){ModeForm=15;ModeFormBack=0;ModeCaption=28;}
            if(FormX>=ListMax){FormX=0;}
            if(FormX<0){FormX=ListMax-1;}
            return;
        }
        if(ModeForm==28 || ModeForm==29){
            if(KeyFlag==1){FormY--;}
            if(KeyFlag==3){FormY++;}
            // Form 29 zeroes the ledger on either key; form 28 closes on select, or on the first
            // soft key through the shared back action.
            if((KeyFlag==6 || KeyFlag==7) && ModeForm==29){for(int i=0; i <Kessansyo.length;i++){Kessansyo[i]=0;}ModeForm=0;}
            if(KeyFlag==7 && ModeForm==28){ModeForm=0;}
            // Pages clamp at 0 and 3 instead of wrapping.
            if(FormY>3){FormY=3;}if(FormY<0){FormY=0;}

            return;
        }
        if(ModeForm==31){if(KeyFlag==7){ModeForm=0;}return;}
        if(ModeForm==32){
            // Ending pages: each select advances FormX; the page after the picture, FormX =
            // ListMax, quits the application.
            if(KeyFlag==7){FormX++;}if(FormX>ListMax){destroyApp(true);notifyDestroyed();}return;}

        if(ModeForm==35){if(KeyFlag==7){ModeForm=0;}return;}

    }

	/**
	 * Seeds a new game while cash K2_H[5] is 0, as in the fresh static state: year 1, month 4,
	 * week 1, hour 5, one star, then the catalogue, three starting products, shelf types, ads and
	 * stocks. It ends by loading GSRecord1 and rebuilding shelf tables, so settings and the best
	 * score survive restarts while the game is loaded from the title.
	 */
	public void newsetup() {

		//初期設定
		if(K2_H[5] == 0){
			//初期化*****************
			gy = 0;
			FontBold = 1;
			// Clears product levels over all 20 columns.
			for(int i = 0;i < SyohinK_H[17].length;i++){
				SyohinK_H[18][i] = 0;
			}
			//在庫ポイントの初期化
			for(int i = 0;i < ZaikoPoint.length;i++){
				ZaikoPoint[i] = -1;
			}
			//棚ポイントの初期化
			for(int i = 0;i < TanaPoint.length;i++){
				TanaPoint[i] = -1;
			}
			for(int i = 0;i < 8;i++){
				// Parks the eight human positions at x = -10, outside the range paint draws.
				ObjecX[14 + i] = -10;
			}
			//売上個数
			for(int i2 = 0;i2 < UriageKazu[0].length;i2++){
				UriageKazu[0][i2] = 0;
				UriageKazu[0][i2] = 0;
				UriageKazu[0][i2] = 0;
			}
			//初期値
			K2_H[0] = 1;
			K2_H[1] = 4;
			K2_H[2] = 1;
			K2_H[3] = 5;
			// Cash starts at 1,200,000; a nonzero K2_H[5] is what keeps newsetup from seeding
			// again.
			K2_H[5] = 1200000;
			K2_H[6] = 1;
			// K2_H[18] = 1 lets the first hour-12 step count it down to 0 and possibly choose a
			// launch product at once.
			K2_H[9] = 200;
			K2_H[12] = 20;
			K2_H[18] = 1;
			//新商品類の追加--------------------------------------------------------------------------------------
			AddSyohin("\uff71\uff78\uff7c\uff6e\uff9d\uff79\uff9e\uff70\uff91","\u672c",1,0,10,280,480,2,800, 80,18,"\u65b0\u611f\u899a", "\uff8b\uff79\uff9e\uff75\uff94\uff7c\uff9e\u304c\u4e3b\u4eba\u516c\u306e");
			AddSyohin("\uff7c\uff90\uff6d\uff9a\uff70\uff7c\uff6e\uff9d","\u672c",2,0,11,320,580,4,800, 80,18,"\u307e\u3093\u304c\u5bb6", "\u8857\u958b\u767a");
			AddSyohin("\uff9b\uff70\uff99\uff8c\uff9f\uff9a\uff72\uff9d\uff78\uff9e","\u672c",3,0,12,360,640,3,500, 70,18,"\u58ee\u5927\u306a\uff7d\uff79\uff70\uff99\u306e", "\uff8c\uff67\uff9d\uff80\uff7c\uff9e\uff70\u306a");
			AddSyohin("\uff7c\uff6d\uff70\uff83\uff68\uff9d\uff78\uff9e","\u672c",2,0,8,280,480,0,700, 80,18,"\u6226\u5834\u304c\u821e\u53f0\u306e", "\u9b54\u6cd5\u306e\u56fd\u304c\u821e\u53f0\u306e");
			AddSyohin("\uff83\uff70\uff8c\uff9e\uff99\uff79\uff9e\uff70\uff91","\u672c",1,0,6,280,480,0,600, 60,18,"\uff84\uff97\uff9d\uff8c\uff9f\u3092\u4f7f\u3063\u305f", "\uff71\uff92\uff98\uff76\u751f\u307e\u308c\u306e");
			AddSyohin("\uff75\uff9d\uff97\uff72\uff9d\uff79\uff9e\uff70\uff91","\u672c",4,0,9,600,880,4,400, 60,18,"\u58ee\u5927\u306a", "\u71b1\u72c2\u7cfb");
			AddSyohin("\u7f8e\u5c11\u5973\uff79\uff9e\uff70\uff91","\u672c",3,0,7,400,680,1,430, 80,18,"\uff8f\uff86\uff71\u5411\u3051\u306a", "\u732b\u8033\u306e");
			AddSyohin("\uff71\uff80\uff9e\uff99\uff84\uff79\uff9e\uff70\uff91","\u672c",5,0,3,580,980,1,220, 80,36,"\uff8f\uff86\uff71\u5411\u3051\u306a", "\u5927\u5909\u306a");
			AddSyohin("\uff77\uff6c\uff97\uff78\uff80\uff76\uff70\uff84\uff9e","\u679a",3,4,6,16,98,1,300,100,2,"\u840c\u3048\u840c\u3048\u306a", "\u5b50\u4f9b\u5411\u3051");
			AddSyohin("\uff77\uff6c\uff97\uff78\uff80\uff8c\uff68\uff77\uff9e\uff6d\uff71","\u4f53",4,4,5,100,460,2,260,160,12,"\u5927\u4eba\u5411\u3051", "\u4eba\u6c17\uff77\uff6c\uff97\u306e");
			AddSyohin("\u5bb6\u5ead\u7528\uff79\uff9e\uff70\uff91\u6a5f","\u6a5f",1,2,6,1320,1980,3,520,80,80,"\u65b0\u6280\u8853\u3092\u642d\u8f09\u3057\u305f", "\u753b\u671f\u7684\u306a");
			AddSyohin("\u643a\u5e2f\u578b\uff79\uff9e\uff70\uff91\u6a5f","\u6a5f",3,2,7,500,980,5,380,60,40,"\u5b50\u4f9b\u5411\u3051", "\u5927\u4eba\u5411\u3051");
			AddSyohin("\uff79\uff9e\uff70\uff91\u653b\u7565\u672c","\u518a",1,4,6,38,148,2,550, 80,4,"\u4eba\u6c17\uff7f\uff8c\uff84\u7528", "\u3046\u3059\u3063\u307a\u3089\u306a");
			AddSyohin("\u7279\u6b8a\uff7a\uff9d\uff84\uff9b\uff70\uff97\uff70","\u500b",2,2,4,120,298,3,500, 120,10,"\uff95\uff86\uff70\uff78\u306a", "\u9023\u5c04\u6a5f\u80fd\u4ed8\u306e");
			AddSyohin("\u9ad8\u7d1a\uff79\uff9e\uff70\uff91\u6a5f","\u6a5f",4,2,2,6000,8800,5,200,60,240,"\uff72\uff77\uff9e\uff98\uff7d\u751f\u307e\u308c\u306e", "\u6728\u88fd\u306e");
			AddSyohin("\u9ad8\u7d1a\uff79\uff9e\uff70\uff91\uff7f\uff8c\uff84","\u672c",3,0,3,2500,3480,4,250,80,110,"\u5236\u4f5c\u8cbb10\u5104\u5186\u306e", "\uff8a\uff98\uff73\uff6f\uff84\uff9e\u7d1a\u306a");
			AddSyohin("\uff79\uff9e\uff70\uff91\u958b\u767a\u6a5f\u6750","\u500b",5,4,1,20000,24800,3,90,30,600,"\u696d\u754c\u5411\u3051", "\u5b50\u4f9b\u5411\u3051");

			//初期在庫の設定
			ZaikoPoint[K2_H[24]] = 0;
			SyohinK_H[9][ZaikoPoint[K2_H[24]]] = 1;
			SyohinK_H[1][ZaikoPoint[K2_H[24]]] = 20;
			SyohinK_H[6][ZaikoPoint[K2_H[24]]] = 1;
			SyohinK_H[7][ZaikoPoint[K2_H[24]]] = 10;
			SyohinK_H[8][ZaikoPoint[K2_H[24]++]] = 15;
			ZaikoPoint[K2_H[24]] = 4;
			SyohinK_H[9][ZaikoPoint[K2_H[24]]] = 1;
			SyohinK_H[1][ZaikoPoint[K2_H[24]]] = 20;
			SyohinK_H[6][ZaikoPoint[K2_H[24]]] = 1;
			SyohinK_H[7][ZaikoPoint[K2_H[24]]] = 10;
			SyohinK_H[8][ZaikoPoint[K2_H[24]++]] = 15;
			ZaikoPoint[K2_H[24]] = 10;
			SyohinK_H[9][ZaikoPoint[K2_H[24]]] = 1;
			SyohinK_H[1][ZaikoPoint[K2_H[24]]] = 10;
			SyohinK_H[6][ZaikoPoint[K2_H[24]]] = 1;
			SyohinK_H[7][ZaikoPoint[K2_H[24]]] = 10;
			SyohinK_H[8][ZaikoPoint[K2_H[24]++]] = 10;
			// The 99 slot follows, so K2_H[24] ends at 4.
			ZaikoPoint[K2_H[24]] = 99;
			K2_H[24]++;
			// Ten shelf types, indexed by call order. Arguments: stars needed, price in 10,000s,
			// monthly rent in 1,000s, and capacity for types 0..4 or fee per use. Example: type 0
			// needs one star, costs 160,000, rents at 10,000 a month and holds 25.
			AddTana(1,16,10,25);						//棚追加
			AddTana(2,25,20,35);					//棚追加
			AddTana(3,36,23,50);					//棚追加
			AddTana(4,60,30,75);					//棚追加
			AddTana(5,90,42,100);				//棚追加
			AddTana(3,20,10,0);					//棚追加
			AddTana(2,70,20,900);				//棚追加
			AddTana(1,30,15,0);					//棚追加
			AddTana(4,128,21,1500);				//棚追加
			AddTana(5,150,32,8000);				//棚追加
			//販売促進の追加
			SendenName[0] = "\uff81\uff97\uff7c\u914d\u5e03";
			SendenK_H[0][0] = 3;
			SendenK_H[1][0] = 1;
			SendenName[1] = "\u96d1\u8a8c\u5e83\u544a";
			SendenK_H[0][1] = 3;
			SendenK_H[1][1] = 1;
			SendenName[2] = "\uff97\uff7c\uff9e\uff75\u5e83\u544a";
			SendenK_H[0][2] = 4;
			SendenK_H[1][2] = 2;
			SendenName[3] = "\uff88\uff6f\uff84\u5e83\u544a";
			SendenK_H[0][3] = 5;
			SendenK_H[1][3] = 3;
			SendenName[4] = "\u6620\u753b\u5e83\u544a";
			SendenK_H[0][4] = 6;
			SendenK_H[1][4] = 4;
			SendenName[5] = "\uff83\uff9a\uff8b\uff9eCM";
			SendenK_H[0][5] = 8;
			SendenK_H[1][5] = 5;
			//株関係
			AddKabu("\uff7e\uff7a\uff9e\uff8a\uff9e\uff9d\uff7b\uff9e\uff72",18);
			AddKabu("\uff84\uff9e\uff7a\uff85\uff91",23);
			AddKabu("\uff76\uff8c\uff9f\uff7a\uff91",30);
			AddKabu("\uff7f\uff90\uff70\uff74\uff9d\uff80\uff92\uff9d\uff84",32);
			AddKabu("\uff8a\uff70\uff84\uff83\uff9e\uff68\uff9d\uff78",40);
			AddKabu("\uff86\uff6d\uff70\uff83\uff9d\uff84\uff9e\uff70",50);
			// Two type-0 shelves in slots 1 and 2 start the shop.
			TanaPoint[1] = 0;
			TanaPoint[2] = 0;
			// Event 15 cannot fire during the first 30 weeks.
			NewsKiziON[5] = 30;
			// -1 means no human is tracked for event 17.
			K2_H[17] = -1;
			//データの読み込み
			GameLoad(1);
			CommonCode(0);
			CommonCode(5);
		}
	}
	
	//株の会社追加
	public void AddKabu(String kakuNa,int nedan){
		// KabuK_H[5] keeps the starting price as the reference for the 165% and 65% trend
		// overrides, and all eleven history entries start equal so the first chart is flat.
		KabuName[KabuMax] = kakuNa;
		KabuK_H[5][KabuMax] = nedan * 100;
		for(int i = 0;i < 11;i++){
			KabuNedan[KabuMax][i] = nedan * 100;
		}
		KabuMax++;
	}
	//棚追加
	public void AddTana(int dai,int counta,int pri,int tihan){
		// Rows: 3 stars needed, 0 price, 1 monthly rent, 2 capacity or fee; counta and pri are
		// scaled by 10,000 and 1,000.
		TanaK_H[3][TanaMax] = dai;
		TanaK_H[0][TanaMax] = counta * 10000;
		TanaK_H[1][TanaMax] = pri * 1000;
		TanaK_H[2][TanaMax] = tihan;
		TanaMax++;
	}
	//製品登録
	public void AddSyohin(String sy_na,String sy_ta,int mo_ka,int ka_Cat,int sy_ind,int sy_gen,int sy_ka,int bubusii,int kyoukyuWI,int keizouHei,int HanniPiri,String sy_new,String sy_new2){
		// Stores one catalogue entry at index SyohinMax. Cost, price and discount are given in
		// tens, and SyohinMax must stay at or below 20.
		SyohinName[SyohinMax] = sy_na;
		SyohinTani[SyohinMax] = sy_ta;
		SyohinK_H[16][SyohinMax] = mo_ka;
		SyohinK_H[11][SyohinMax] = ka_Cat;
		SyohinK_H[15][SyohinMax] = sy_ind;
		SyohinK_H[13][SyohinMax] = sy_gen * 10;
		SyohinK_H[12][SyohinMax] = sy_ka * 10;
		SyohinK_H[14][SyohinMax] = bubusii;
		SyohinK_H[20][SyohinMax] = kyoukyuWI;
		SyohinK_H[21][SyohinMax] = keizouHei;
		SyohinK_H[22][SyohinMax] = HanniPiri * 10;
		SyohinNews[SyohinMax][0] = sy_new;
		SyohinNews[SyohinMax][1] = sy_new2;
		SyohinMax++;
		
	}


    /**
     * Draws every screen and turns keys into KeyFlag codes, while its timer task advances the
     * game. It keeps no game state of its own; everything lives in the outer class's static
     * fields, and it calls back into outer methods for events, saves and soft keys.
     */
    public class MidpCanvas extends Canvas implements Runnable {
		Font font;
		Font DisplayFont;
		private Thread thread;
		Graphics G_off;
		private final oapgameshop midlet;

        /**
         * Runs every 100 ms on the Timer thread. All its work sits inside a catch that stores any
         * exception in DebugText, so one failing tick does not stop later ones.
         */
        public class TimerGameTask extends TimerTask {
            MidpCanvas canvas;

            TimerGameTask(MidpCanvas canvas) {
                this.canvas = canvas;
            }
			public void run()
			{
				if (GameStart >= 1) 
				{
					try {
						GameTime++;
						// GameSpeed 0 takes a step every tick and 1 every second tick.
						if ((GameSpeed == 0 && GameTime >= 1) || (GameSpeed == 1 && GameTime >= 2))
						{
							GameTime = 0;
							// K2_H[30] is set when a list-view key is handled and cleared by
							// paint, so a step waits for that redraw.
							if (K2_H[30] == 0) 
							{
								// Simulation runs only on the main screen with the menu closed, so
								// any open form pauses time.
								if (ModeMenu == 0 && ModeForm == 0) 
								{
									// At hour 21 the clock waits until the humans inside,
									// K2_H[23], reach 0; after 200 waiting steps K2_H[23] is
									// forced to 0.
									if (K2_H[3] == 21) {
										K2_H[36] = K2_H[36] + 1;
										if (K2_H[36] > 200) {
											K2_H[23] = 0;
										}
									}
									K2_H[4] = K2_H[4] + 1;
									// Each hour lasts 12 steps between hours 9 and 21 and 3 steps
									// otherwise.
									if ((K2_H[3] >= 9 && K2_H[3] <= 21 && K2_H[4] >= 12) || ((K2_H[3] <= 8 || K2_H[3] >= 22) && K2_H[4] >= 3))
									{
										K2_H[4] = 0;
										if ((K2_H[3] != 21) || (K2_H[3] == 21 && K2_H[23] == 0)) {
											K2_H[36] = 0;
											K2_H[3] = K2_H[3] + 1;
											// Hour 23: auto-order for each listed product with the
											// flag on, nothing pending, no block and stock at or
											// below the threshold. The amount is cut to what cash
											// buys: at unit cost 2,620 with 50,000 cash, mx is 19.
											if (K2_H[3] == 23) 
											{
												for (int i = 0; i < SyohinMax; i++) {
													if (SyohinK_H[9][i] == 1 && SyohinK_H[6][i] == 1 && SyohinK_H[3][i] == 0 && SyohinK_H[5][i] == 0  && SyohinK_H[7][i] >= SyohinK_H[1][i]) {
														int mx = SyohinK_H[8][i];
														if (K2_H[5] < (SyohinK_H[13][i] - SyohinK_H[22][i] * SyohinK_H[18][i]) * SyohinK_H[8][i]) {
															mx = K2_H[5] / (SyohinK_H[13][i] - SyohinK_H[22][i] * SyohinK_H[18][i]);
														}
														if (mx > 0) {
															Calcu(-(SyohinK_H[13][i] - SyohinK_H[22][i] * SyohinK_H[18][i]) * mx, SyohinK_H[11][i]+1);
															SyohinK_H[3][i] = 2;
															SyohinK_H[4][i] = mx;
															CaptionTime[1] = 6;
															CaptionText[1] = TextFile[186];
														}
													}
												}
											}
											// Hour 6: pending orders advance, and an order on a
											// delisted product is refunded at once.
											if (K2_H[3] == 6) 
											{
												for (int i=0;i<SyohinMax;i++) 
												{
													if (SyohinK_H[9][i] == 0) {		//＜個人輸送系統＞ 
														if (SyohinK_H[3][i] > 0) 
														{
															SyohinK_H[3][i]=0; 
															Calcu( SyohinK_H[4][i]*(SyohinK_H[13][i] - SyohinK_H[22][i] * SyohinK_H[18][i]) , SyohinK_H[11][i]+1); 
														}
													}																			
													else 
													{		//＜大口輸送システム＞ 
														if ( SyohinK_H[3][i] > 0 ) 
														{
															SyohinK_H[3][i]=SyohinK_H[3][i]-1;
															if( SyohinK_H[3][i] == 0) 
															{

																// On arrival, stock is capped by free capacity over
																// all listed products and the part that does not fit
																// is refunded. Example: capacity 50 with 40 held and
																// 15 arriving adds 10 and refunds 5.
																int f=0,mx,mx2;			
																int goukei=0;
																for (int ii=0;ii<(K2_H[24]-1);ii++) {
																	goukei=goukei+SyohinK_H[1][ZaikoPoint[ii]];
																}
																mx=SyohinK_H[4][i];
																if (goukei+SyohinK_H[4][i] > TanaSyunouMax) {
																	mx2 = TanaSyunouMax-goukei;
																	mx = mx2;
																	f = SyohinK_H[4][i]-mx2;
																}

																if (mx > 0) {
																	SyohinK_H[1][i]=SyohinK_H[1][i]+mx;		
																	CaptionTime[1] = 6;
																	CaptionText[1] = TextFile[187];
																}
																if (f > 0) {
																	Calcu( f*(SyohinK_H[13][i] - SyohinK_H[22][i] * SyohinK_H[18][i]) , SyohinK_H[11][i]+1); 
																	CaptionTime[1] = 8;
																	CaptionText[1] = TextFile[188];
																}
															} 
														}	
													}
													// SyohinK_H[5] counts down the order block set by
													// launch type 2.
													if (SyohinK_H[5][i] > 0) {
														SyohinK_H[5][i]--;
													}
												}

												// Popularity rises by 0 or 1 per hour-6 step and
												// resets to 0 once it reaches half the base of the
												// current launch product K2_H[19].
												for (int i=0;i<SyohinMax;i++) {				//人気の変動
													if (SyohinK_H[0][i] >= SyohinK_H[15][K2_H[19]] /2 ) {
														SyohinK_H[0][i]=0;
													}
													else {
														SyohinK_H[0][i]=SyohinK_H[0][i]+Math.abs(Rnd.nextInt()%2);
													}
												}

												// Event 13 sets K2_H[22] to 4 and it counts down
												// here; after each step type 1 sets product
												// K2_H[19]'s popularity to 2.2, 1.7 and 1.4 times
												// its base, type 2 to 3.4, 2.4 and 1.8 times, and at
												// 0 both it and product 12 drop to 0.
												if (K2_H[22] > 0) {
													K2_H[22]--;
													if (K2_H[21] == 1) {
														if (K2_H[22]==1) {
															SyohinK_H[0][K2_H[19]] = SyohinK_H[15][K2_H[19]]*14/10;
														}
														if (K2_H[22]==2) {
															SyohinK_H[0][K2_H[19]] = SyohinK_H[15][K2_H[19]]*17/10;
														}
														if (K2_H[22]==3) {
															SyohinK_H[0][K2_H[19]] = SyohinK_H[15][K2_H[19]]*22/10;
														}
														if (K2_H[22]>=4) {
															SyohinK_H[0][K2_H[19]] = SyohinK_H[15][K2_H[19]]*25/10;	
														}
													}
													if (K2_H[21] == 2) {
														if (K2_H[22]==1) {
															SyohinK_H[0][K2_H[19]] = SyohinK_H[15][K2_H[19]]*18/10;
														}
														if (K2_H[22]==2) {
															SyohinK_H[0][K2_H[19]] = SyohinK_H[15][K2_H[19]]*24/10;
														}
														if (K2_H[22]==3) {
															SyohinK_H[0][K2_H[19]] = SyohinK_H[15][K2_H[19]]*34/10;
														}
														if (K2_H[22]>=4) {
															SyohinK_H[0][K2_H[19]] = SyohinK_H[15][K2_H[19]]*45/10;	
														}
													}
													if (K2_H[22]==0) {
														SyohinK_H[0][K2_H[19]] = 0;
														SyohinK_H[0][12] = 0;
													}
												}

												// The buyer pool is rebuilt because popularity
												// changed.
												CommonCode(2);
											}
											// Hours 9..15: every 26 steps a stock draws a trend
											// from 0..7 (0 and 1 flat, 2 and 3 up, 4 and 5 down, 6
											// fast up, 7 fast down), overridden to code 6 at 165%
											// of its start price or code 5 at 65%.
											if (K2_H[3] >= 9 && K2_H[3] <= 15) 
											{
												for (int i=0;i<KabuMax;i++) {
													KabuK_H[3][i]++;
													if (KabuK_H[3][i] > 25) {
														KabuK_H[3][i] = 0;

														int r=Math.abs(Rnd.nextInt()%8);

														//市場の変動
														if (r<= 1) {
															KabuK_H[2][i] = 0;                //横ばい
														}
														if (r== 2 || r == 3) {
															KabuK_H[2][i] = 1;			//上昇
														}
														if (r==4 || r==5) {
															KabuK_H[2][i] = 3;           //下落
														}
														if (r==6) {
															KabuK_H[2][i] = 2;          //急上昇
														}
														if (r==7) {
															KabuK_H[2][i] = 4;         //急下落
														}
														if (KabuNedan[i][0] >= KabuK_H[5][i]*(100+65)/100) {
															KabuK_H[2][i] = 6;      //暴騰
														}
														if (KabuNedan[i][0] <= KabuK_H[5][i]*65/100) {
															KabuK_H[2][i] = 5;     //暴落
														}
													}

													// Each step multiplies the price by (base +
													// random)/100 with integer division: code 0 gives
													// 97..103, 1 gives 97..104, 2 gives 97..105, 3 gives
													// 97..102, 4 gives 97..101, 5 gives 99..103 so it
													// climbs back, and 6 gives 96..100 so it falls back.
													// 100 is the floor.
													if (KabuK_H[2][i] == 0)  {
														KabuNedan[i][0]=KabuNedan[i][0] * (97+Math.abs(Rnd.nextInt()%7))/100;
													}
													if (KabuK_H[2][i] == 1)  {
														KabuNedan[i][0]=KabuNedan[i][0] * (97+Math.abs(Rnd.nextInt()%8))/100;
													}
													if (KabuK_H[2][i] == 2)  {
														KabuNedan[i][0]=KabuNedan[i][0] * (97+Math.abs(Rnd.nextInt()%9))/100;
													}
													if (KabuK_H[2][i] == 3)  {
														KabuNedan[i][0]=KabuNedan[i][0] * (97+Math.abs(Rnd.nextInt()%6))/100;
													}
													if (KabuK_H[2][i] == 4)  {
														KabuNedan[i][0]=KabuNedan[i][0] * (97+Math.abs(Rnd.nextInt()%5))/100;
													}
													if (KabuK_H[2][i] == 5)  {
														KabuNedan[i][0]=KabuNedan[i][0] * (99+Math.abs(Rnd.nextInt()%5))/100;
													}
													if (KabuK_H[2][i] == 6)  {
														KabuNedan[i][0]=KabuNedan[i][0] * (96+Math.abs(Rnd.nextInt()%5))/100;
													}


													if (KabuNedan[i][0]<100) {
														KabuNedan[i][0]=100;
													}
												}
											}
											// Fixed dates queue events: year 1 month 4 week 1 hour
											// 12 event 1; month 3 week 4 hour 23 event 4 (ledger
											// form 29); months 6 and 12 week 3 hour 18 event 2
											// (dividends); months 7 and 12 week 2 hour 7 event 14.
											if (K2_H[0] == 1 && K2_H[1] == 4 && K2_H[2] == 1 && K2_H[3] == 12) 
											{
												AddEvent(1,0);
											}
											if (K2_H[1] == 3 && K2_H[2] == 4 && K2_H[3] == 23) 
											{
												AddEvent(4,0);
											}
											if (((K2_H[1] == 6) || (K2_H[1] == 12)) && K2_H[2] == 3 && K2_H[3] == 18)
											{
												AddEvent(2,0);
											}
											if((((K2_H[1]  == 7) && (K2_H[2] == 2)) ||((K2_H[1]  == 12)&&(K2_H[2] == 2))) &&K2_H[3] == 7)
											{
												AddEvent(14,0); 
											}
											// At hours 9 and 20, below five stars and not yet
											// qualified, event 3 qualifies the shop when the rule
											// for its star level holds; at one star only stock of
											// 120 or more and cash of 800,000 or more are checked.
											if (((K2_H[3] == 9) || (K2_H[3] == 20)) && K2_H[6]<5 && K2_H[7]==0) 
											{
												int mx = 0;
												for (int i1=0;i1<KabuMax;i1++) {
													mx = mx + KabuK_H[0][i1];
												}
												int goukei=0;
												for (int ii=0;ii<(K2_H[24]-1);ii++) {
													goukei=goukei+SyohinK_H[1][ZaikoPoint[ii]];
												}
												if (K2_H[6] == 1 && goukei>=120 && K2_H[5] >= 800000) 
												{
													AddEvent(3,0);
												}
												if (K2_H[6] == 2 && (K2_H[24]-1)>=5 && K2_H[12] >= 30 && K2_H[5] >= 2500000) 
												{
													AddEvent(3,0);
												}
												if (K2_H[6] == 3 && (K2_H[24]-1)>=6 && K2_H[12] >= 45 && K2_H[9]/10 >= 45 && mx > 1000 && K2_H[5] >= 3500000) 
												{
													AddEvent(3,0);
												}
												if (K2_H[6] == 4 && (K2_H[24]-1)>=8 && K2_H[12] >= 60 && K2_H[9]/10 >= 60 && mx > 2000 && K2_H[5] >= 5500000) 
												{
													AddEvent(3,0);
												}

											}


											// K2_H[20] counts down at hour 9; on reaching 0 the
											// launch news, event 13, fires.
											if (K2_H[3] == 9 && K2_H[20] > 0) 
											{
												K2_H[20]--;
												if (K2_H[20]==0 ) {
													AddEvent(13,0);
												}
											}

											// Hour 12: once K2_H[18] is 0, a 1-in-3 chance picks a
											// launch product K2_H[19] from those unlocked (or one
											// star ahead, half the time each), a type K2_H[21] of
											// 0 (30%), 1 (40%) or 2 (30%), forced to 1 in year 1
											// up to month 7, and a new gap of 13..17. Holding 100
											// or more shares of its stock adds event 12.
											if (K2_H[3] == 12) 
											{
												if (K2_H[18] > 0) {
													K2_H[18]--;
												}
												if (K2_H[18] == 0 && (Math.abs(Rnd.nextInt()%3)==0)) 
												{
													K2_H[18]=13+Math.abs(Rnd.nextInt()%5);
													ListMax=0;
													for (int i=0;i<SyohinMax;i++) {
														if (SyohinK_H[16][i] <= K2_H[6] || (SyohinK_H[16][i] <= K2_H[6]+1 && (Math.abs(Rnd.nextInt()%2)==0) )) {
															List[ListMax]=i;
															ListMax++; 
														}													
													}
													K2_H[19]=List[Math.abs(Rnd.nextInt()%ListMax)];
													int j=Math.abs(Rnd.nextInt()%10);
													if (j<=2) {
														K2_H[21]=0;		
													}	
													else if (j<=6) {
														K2_H[21]=1;
													}
													else {
														K2_H[21]=2;	
													}

													if (K2_H[0]==1 && K2_H[1] <= 7) {
														K2_H[21]=1;
													}


													K2_H[20]=2;
													if (KabuK_H[0][SyohinK_H[14][K2_H[19]]] >= 100) {
														AddEvent(12,0);


													}
												}
											}			

											// Hour 14 checks one-time news: event 7 when every
											// listed product has stock and 200 or more in total, 8
											// when product 15 has stock, 9 at 50% when more than a
											// third are sold out, 10 per stock with 1000 or more
											// shares, 11 when a type-9 shelf stands.
											if (K2_H[3] == 14 && NewsKiziON[0]==0) {
												int h=0;
												for (int i=0;i<(K2_H[24]-1);i++) {
													if (SyohinK_H[1][ZaikoPoint[i]]==0) {
														h=1;
													}
												}

												if (h==0) {
													for (int i=0;i<(K2_H[24]-1);i++) {
														h=h+SyohinK_H[1][ZaikoPoint[i]];
													}
													if (h>=200) {
														AddEvent(7,0);
													}
												}
											}
											if (K2_H[3] == 14 && NewsKiziON[1]==0) {
												if (SyohinK_H[1][15] > 0) {	
													AddEvent(8,0);		
												}
											}
											if (K2_H[3] == 14 && NewsKiziON[2]==0) {
												int h=0;
												for (int i=0;i<(K2_H[24]-1);i++) {
													if (SyohinK_H[1][ZaikoPoint[i]]==0) {
														h++;
													}
												}
												if ((K2_H[24]-1)>0 && h*3>(K2_H[24]-1) && (Math.abs(Rnd.nextInt()%10)<=4)) {
													AddEvent(9,0);
												}
											}
											if (K2_H[3] == 14 && NewsKiziON[3]==0) {
												for (int i=0;i<KabuMax;i++) {
													if (KabuK_H[0][i]>=1000) {
														AddEvent(10,i);
													}
												}
											}
											if (K2_H[3] == 14 && NewsKiziON[4]==0) {
												if (TanaSettiMax[9] >= 1) {
													AddEvent(11,0);
												}
											}
											// K2_H[15] counts the remaining hour-14 steps that set
											// K2_H[16], which gives the next buyer a chance to
											// take a product's whole free stock.
											if (K2_H[3] == 14 && K2_H[15] > 0) 
											{

												K2_H[15]--;
												K2_H[16]=1;
											}
											// Hour 18: a product whose sales counter SyohinK_H[19]
											// reached SyohinK_H[20] + SyohinK_H[21] × level queues
											// a level-up, event 18.
											if (K2_H[3] == 18) 
											{
												for (int i=0;i<SyohinMax;i++) {
													if (SyohinK_H[20][i]+SyohinK_H[21][i]*SyohinK_H[18][i]<=SyohinK_H[19][i]) {
														AddEvent(18,i);
													}

												}										

											}

											// Hour 8, three stars or more: a 1-in-15 chance of
											// event 15, which then rearms NewsKiziON[5] for 30
											// weeks.
											if (K2_H[3] == 8 && NewsKiziON[5]==0) {
												if (K2_H[6] >= 3 &&(Math.abs(Rnd.nextInt()%15)==0)) {

													AddEvent(15,0);

												}
											}
										}
										// Hour 24 wraps to 0 and the week advances. K2_H[9] moves
										// by a random -20..39 toward ten times the appeal score
										// K2_H[10], and K2_H[12] moves toward K2_H[11]; stock
										// prices are pushed into their history at [1].
										if (K2_H[3] >= 24) 
										{
											K2_H[3] = 0;
											K2_H[2] = K2_H[2] + 1;
											K2_H[16] = 0;
											int mx;							
											if (K2_H[9]/10 < K2_H[10]) {
												K2_H[9]=K2_H[9]+(Math.abs(Rnd.nextInt()%60)-20);
											}
											else {
												K2_H[9]=K2_H[9]-(Math.abs(Rnd.nextInt()%60)-20);
											}
											if (K2_H[12]<K2_H[11]) {
												K2_H[12]=K2_H[12]+(Math.abs(Rnd.nextInt()%6)-2);
											}
											else {
												K2_H[12]=K2_H[12]-(Math.abs(Rnd.nextInt()%6)-1);
											}

											// Shifts right by one, [2] ← [1] ← [0]; mx ends at 2,
											// so 3-1-mx is 0 and [0] is zeroed.
											for (mx = 0; mx < 3 -1; mx++){
												UriageSyohin[3-1 -mx] = UriageSyohin[3-1 -1 -mx];											
											}
											UriageSyohin[3-1 -mx]=0;
											for (mx = 0; mx < 12-1 ; mx++){
												UriageKazu[0][12-1 -mx] = UriageKazu[0][12-1 -1 -mx];
											}
											UriageKazu[0][12-1 -mx]=0;


											for (int i1=0;i1<KabuMax;i1++) {
												for (int i2 = 0; i2 < 10; i2++){
													KabuNedan[i1][10 -i2] = KabuNedan[i1][10-1 -i2];
												}	
											}

											for(int i = 0; i < NewsKiziON.length; i++) 
											{
												if(NewsKiziON[i] > 0) {
													NewsKiziON[i]--;
												}
											}



											// Week 2: the base K2_H[11] resets to 20 and each
											// active ad that cash covers is paid and adds 12.
											// Example: ads costing 3 and 4 take 70,000 and raise
											// it to 44.
											if (K2_H[2] == 2) 
											{
												K2_H[11] = 20;
												for (int i2=0;i2<6;i2++) 
												{
													if (SendenK_H[2][i2] == 1 && K2_H[5] >= SendenK_H[0][i2]*10000) 
													{
														Calcu(-(SendenK_H[0][i2]*10000),9);												
														K2_H[11] = K2_H[11]+12;												
														CaptionTime[1] = 10;
														CaptionText[1] = TextFile[189];
													}						
												}										
											}

											// Week 5 becomes week 1 of the next month: monthly
											// counts reset, monthly history shifts, rent is
											// charged for every placed shelf and the best total is
											// refreshed.
											if (K2_H[2] >= 5) 
											{
												K2_H[2] = 1;
												K2_H[1] = K2_H[1] + 1;
												for (int i1=0;i1<SyohinMax;i1++) {
													SyohinK_H[10][i1]=0;
												}													
												for (mx = 0; mx < 12-1; mx++){
													UriageKazu[1][12-1 -mx] = UriageKazu[1][12-1 -1 -mx];
												}
												UriageKazu[1][12-1 -mx]=0;
												for (int i1=0;i1<14;i1++) 
												{																	
													if (TanaPoint[i1] >=0)   
													{			

														Calcu(-TanaK_H[1][TanaPoint[i1]],10);											
														CaptionTime[1] = 10;
														CaptionText[1] = TextFile[190];
													}  												
												}
												CommonCode(1);
												// Month 13 becomes month 1 of the next year: yearly
												// history and SisanGraph shift, and passing
												// GameEnding queues the ending, event 6.
												if (K2_H[1] >= 13) 
												{
													for (mx = 0; mx < 12-1; mx++){
														UriageKazu[2][12-1 -mx] = UriageKazu[2][12-1 -1 -mx];
													}
													UriageKazu[2][12-1 -mx]=0;													

													int mx2=0;
													for (int i2=0;i2<KabuMax;i2++) {
														mx2=mx2+KabuNedan[i2][0]*KabuK_H[0][i2];
													}
													// [0] is set before the shift, so this year's total
													// moves into [1]; [0] keeps a copy until page 4 of
													// form 18 recomputes it.
													SisanGraph[0] = (K2_H[5]+mx2)/10000;
													for (mx = 0; mx < 12-1; mx++){
														SisanGraph[12-1 -mx] = SisanGraph[12-1 -1 -mx];
													}


													K2_H[1] = 1;
													K2_H[0] = K2_H[0] + 1;

													if (K2_H[0]>GameEnding) 
													{
														AddEvent(6,0);				
													}
												}
											}

											// K2_H[13] is a weekly demand bonus: 1, or 2 in week 3
											// and 3 in week 4, plus 5 in month 12, 3 in month 1, 4
											// in month 7 and 2 in month 8, then raised or lowered
											// by event 14's K2_H[14] in late month 12, early month
											// 1, late month 7 and month 8.
											K2_H[13] = 0;
											if (K2_H[2] == 4) 
											{
												K2_H[13] = K2_H[13] + 3;
											} 
											else if (K2_H[2] == 3) 
											{
												K2_H[13] = K2_H[13] + 2;
											}
											else 
											{
												K2_H[13] = K2_H[13] + 1;	
											}
											if (K2_H[1] == 12) 
											{	
												K2_H[13]=K2_H[13]+5;
											}
											if (K2_H[1] == 1) 
											{	
												K2_H[13]=K2_H[13]+3;
											}
											if (K2_H[1] == 7) 
											{
												K2_H[13]=K2_H[13]+4;
											}

											if (K2_H[1] == 8) 
											{
												K2_H[13]=K2_H[13]+2;
											}

											if (((K2_H[1] == 12)&&(K2_H[2] >= 2)) || ((K2_H[1] == 1)&&(K2_H[2] <= 3)))
											{
												if (K2_H[14]==0) {
													K2_H[13]=K2_H[13]-4;
												}
												if (K2_H[14]==2) {
													K2_H[13]=K2_H[13]+3;
												}
											}

											if (((K2_H[1] == 7)&&(K2_H[2] >= 2)) || ((K2_H[1] == 8))) 
											{
												if (K2_H[14]==0) {
													K2_H[13]=K2_H[13]-3;
												}
												if (K2_H[14]==2) {
													K2_H[13]=K2_H[13]+2;
												}
											}
										} 
										if (K2_H[3] == 9) 
										{
											CaptionText[0] = TextFile[191];
											CaptionTime[0] = 5;
										}
										if (K2_H[3] == 22) 
										{
											CaptionText[0] = TextFile[192];
											CaptionTime[0] = 500;
										}
									}

									// Humans 0..mxx are simulated, so six at one star, seven at
									// two or three and eight at four or five.
									int mxx = 0;
									if (K2_H[6] <= 1) {
										mxx = 5;
									}
									else if (K2_H[6] <= 3) {
										mxx = 6;
									}
									else if (K2_H[6] <= 5) {
										mxx = 7;
									}

									for (int i1=0;i1<=mxx;i1++) {			//お客さん
										// An inactive slot is parked at grid x = -10 and may spawn
										// a buyer or, when the gate fails, a passer-by.
										if (HumanK_H[8][i1] == 0) 
										{

											HumanK_H[0][i1] = -10;												

											// With fewer products than half the star limit,
											// guaranteed visits in K2_H[27] are spent without a
											// buyer appearing.
											if ((((K2_H[24] -1) < StarSyohinKazu[K2_H[6]-1]/2) && (K2_H[27]>0))) 
											{	
												K2_H[27]--;
											}
											// A buyer can appear during hours 9..20 while
											// guaranteed visits remain, or on a 1-in-5 roll;
											// outside those hours a passing roll produces nothing.
											if ((K2_H[27] > 0 && (K2_H[3] >= 9 && K2_H[3] <= 20)) || ((Math.abs(Rnd.nextInt()%5)==0) ))
											{	
												if (K2_H[3] >= 9 && K2_H[3] <= 20)
												{

													if (HumanK_H[14][i1] > 0) {
														HumanK_H[14][i1]=HumanK_H[14][i1]-1;
													}		
													if ((HumanK_H[14][i1]<=0) && ((K2_H[24] -1) >= StarSyohinKazu[K2_H[6]-1]/2)) 
													{	
														int r=0;
														if (K2_H[21]==1) {
															r=K2_H[22]*10;
														}
														if (K2_H[21]==2) {
															r=K2_H[22]*20;
														}
														// Arrival chance is (100 + K2_H[9]/20 + K2_H[12]/2 +
														// K2_H[13]×16 + launch bonus) out of 300. Example:
														// 200, 20, 1 and no launch give 100 + 10 + 10 + 16 =
														// 136, about 45%; a miss sets a cooldown of 20..29
														// steps.
														if (K2_H[27] > 0 || (100 + (K2_H[9]/10)/2+(K2_H[12]/2)+(K2_H[13]*16)+r) > Math.abs(Rnd.nextInt()%300)) 
														{
															if (K2_H[27]>0) {
																K2_H[27]--;
															}
															int flag=0;																		
															int syouhin = SyohinOkyaku[Math.abs(Rnd.nextInt()%SyohinOkyakuMax)];

															int kazu=0;		


															if (syouhin<20 &&  K2_H[25] > 0) 
															{				
																// Free stock is stock minus what earlier buyers
																// reserved in SyohinK_H[2].
																if ( (SyohinK_H[1][syouhin] - SyohinK_H[2][syouhin]) > 0) 
																{	
																	// Quantity is 1 plus a random part up to (K2_H[9]/10
																	// + K2_H[12] + base×7 + popularity×10 +
																	// K2_H[13]×16)/30. Example: 20 + 20 + 70 + 0 + 16 =
																	// 126 gives 1..5.
																	kazu = Math.abs(Rnd.nextInt()%(((K2_H[9]/10)+(K2_H[12]) + (SyohinK_H[15][syouhin]*7)+ (SyohinK_H[0][syouhin]*10)+ (K2_H[13]*16) )))/30+1;


																	if (K2_H[16] == 1) 
																	{ 
																		K2_H[16] = 0;
																		int mn = 99;
																		// The bulk-buy chance is 1 in 14, 11, 8, 6 or 4 as
																		// K2_H[9]/10 + K2_H[12] crosses 40, 80, 120 and 160;
																		// a hit takes all free stock and marks this human
																		// for event 17.
																		if ((((K2_H[9]/10)+ K2_H[12]) < 40)) {
																			mn = 14;    
																		}
																		else if ((((K2_H[9]/10) + K2_H[12]) < 80)) {
																			mn = 11;    
																		}
																		else if ((((K2_H[9]/10) + K2_H[12]) < 120)) {
																			mn = 8;    
																		}
																		else if ((((K2_H[9]/10) + K2_H[12]) < 160)) {
																			mn = 6;    
																		}
																		else {
																			mn = 4;
																		}
																		if (  (Math.abs(Rnd.nextInt()%mn)) == 0) 
																		{ 
																			kazu = SyohinK_H[1][syouhin] - SyohinK_H[2][syouhin]; 
																			AddEvent(16,0);
																			K2_H[17]=i1;
																		}
																	}
																	if ( (SyohinK_H[1][syouhin] - SyohinK_H[2][syouhin]) < kazu) {  kazu = SyohinK_H[1][syouhin] - SyohinK_H[2][syouhin]; }

																	flag=1;
																}
																else {
																	// A sold-out pick lowers K2_H[9] by 2 and, while
																	// NewsKiziON[6] is 0, queues event 5 one time in
																	// five.
																	if (SyohinK_H[1][syouhin] <=0) 
																	{
																		K2_H[9]= K2_H[9]-2;
																		if (NewsKiziON[6] == 0 && (Math.abs(Rnd.nextInt()%5)==0)) {
																			AddEvent(5,syouhin);
																		}
																	}
																}
															} 
															else if (syouhin >= 20) 
															{																				
																// Service buyers: uses are (K2_H[9]/10 + K2_H[12])
																// random / 28 plus 1..3 for type 9 or 1..5 for the
																// others.
																if ((syouhin-20)  == 9) { 
																	kazu=Math.abs(Rnd.nextInt()%((K2_H[9]/10)+(K2_H[12])))/28 + Math.abs(Rnd.nextInt()%3)+1;
																}
																else {
																	kazu=Math.abs(Rnd.nextInt()%((K2_H[9]/10)+(K2_H[12])))/28 + Math.abs(Rnd.nextInt()%5)+1;
																}


																flag=1;

															}
															// A successful pick reserves the amount, chooses a
															// destination slot (a random storage slot for
															// products, a random slot of that type for services)
															// and enters from one of three start cells.
															if (flag == 1) {
																HumanK_H[12][i1] = syouhin;
																HumanK_H[13][i1] = kazu;
																if (syouhin < 20) {
																	SyohinK_H[2][syouhin] = SyohinK_H[2][syouhin] +kazu;																				
																	HumanK_H[9][i1] = KauTanaPoint[Math.abs(Rnd.nextInt()%K2_H[25])];
																}
																else {
																	HumanK_H[9][i1] = TanaSetti[HumanK_H[12][i1]-20][Math.abs(Rnd.nextInt()%TanaSettiMax[HumanK_H[12][i1]-20])];
																}
																HumanK_H[8][i1] = 1;
																int type=Math.abs(Rnd.nextInt()%3);
																if (type==0) {
																	HumanK_H[0][i1]=16;HumanK_H[1][i1]=3;HumanK_H[6][i1]=4;
																}
																if (type==1) {
																	HumanK_H[0][i1]=16;HumanK_H[1][i1]=14;HumanK_H[6][i1]=2;
																}
																if (type==2) {
																	HumanK_H[0][i1]=4;HumanK_H[1][i1]=13+Math.abs(Rnd.nextInt()%2);HumanK_H[6][i1]=3;
																}

																HumanK_H[2][i1] = 15;
																HumanK_H[3][i1] = 7;															
																// K2_H[23] counts humans inside for the hour-21
																// wait; it drops when one passes cell (14, 6).
																K2_H[23]++;																
																HumanK_H[11][i1]=Math.abs(Rnd.nextInt()%4);
																if (i1 == K2_H[17]) {
																	HumanK_H[11][i1]=3;
																}
															}
														}
														else 
														{
															HumanK_H[14][i1]=20+Math.abs(Rnd.nextInt()%10);
														}
													}																																	
												}								
											}
											else 
											{					
												// Passers-by: each of four walking paths has a
												// 1-in-60 chance; their target slot 15 frees them
												// once off screen.
												int kaisu= Math.abs(Rnd.nextInt()%60);
												int kyarasel=Math.abs(Rnd.nextInt()%2);
												if (kaisu==0) {
													HumanK_H[0][i1]=4;HumanK_H[1][i1]=13+kyarasel;HumanK_H[2][i1]=26;HumanK_H[3][i1]=13+kyarasel;HumanK_H[9][i1]=15;HumanK_H[8][i1] = 1;
												}
												if (kaisu==1) {
													HumanK_H[0][i1]=17;HumanK_H[1][i1]=13+kyarasel;HumanK_H[2][i1]=3;HumanK_H[3][i1]=13+kyarasel;HumanK_H[9][i1]=15;HumanK_H[8][i1] = 1;
												}		
												if (kaisu==2) {
													HumanK_H[0][i1]=16+kyarasel;HumanK_H[1][i1]=3;HumanK_H[2][i1]=16+kyarasel;HumanK_H[3][i1]=13;HumanK_H[9][i1]=15;HumanK_H[8][i1] = 1;
												}		
												if (kaisu==3) {
													HumanK_H[0][i1]=16+kyarasel;HumanK_H[1][i1]=13;HumanK_H[2][i1]=16+kyarasel;HumanK_H[3][i1]=3;HumanK_H[9][i1]=15;HumanK_H[8][i1] = 1;
												}
												HumanK_H[11][i1]=Math.abs(Rnd.nextInt()%4);
											}
										}
										if (HumanK_H[0][i1] == 14 && HumanK_H[1][i1] == 6) {
											K2_H[23]--;
										}

										// At a target cell the human picks the next waypoint from
										// its position and destination slot, so every path is a
										// chain of fixed cells to the shelf, then to the register
										// cell (12, 3), then out.
										if ((HumanK_H[0][i1] == HumanK_H[2][i1]) && (HumanK_H[1][i1] == HumanK_H[3][i1]))  // お客さんが目的地についた時のパターン
										{

											HumanK_H[6][i1]= 0;	

											if ((HumanK_H[0][i1] == 15) && (HumanK_H[1][i1] == 7)) 
											{
												HumanK_H[2][i1] = 11;
												HumanK_H[3][i1] = 7;	
											}

											if ((HumanK_H[0][i1] == 3)&& (HumanK_H[1][i1] == 3))  
											{
												HumanK_H[2][i1] = 12;
												HumanK_H[3][i1] = 3;												
											}

											if ((HumanK_H[0][i1] == 11)&& (HumanK_H[1][i1] == 7))   
											{
												if ((HumanK_H[9][i1] >= 0 && HumanK_H[9][i1] <= 2) ||  HumanK_H[9][i1] == 10 ||HumanK_H[9][i1] == 11  ||HumanK_H[9][i1] == 9) 
												{
													HumanK_H[2][i1] = 11;
													HumanK_H[3][i1] = 4;
												}
												else if (HumanK_H[9][i1] == 14) 
												{
													HumanK_H[6][i1]= 3;
													HumanK_H[2][i1] = 12;
													HumanK_H[3][i1] = 3;												
												}
												else 
												{
													HumanK_H[2][i1] = 11;
													HumanK_H[3][i1] = 8;
												}
											}												

											if ((HumanK_H[0][i1] == 11)&&(HumanK_H[1][i1] == 4))    
											{
												if (HumanK_H[9][i1] <= 2) {
													HumanK_H[2][i1] = 4 +(HumanK_H[9][i1]*2);
													HumanK_H[3][i1] = 2;
												}
												else if (HumanK_H[9][i1] >= 9 && HumanK_H[9][i1] <= 11) {
													HumanK_H[2][i1] = 2;
													HumanK_H[3][i1] = 6- ((HumanK_H[9][i1]-9)*2);
												}
												HumanK_H[6][i1]= 1;
											}	

											if ((HumanK_H[0][i1] == 11)&&(HumanK_H[1][i1] == 8))     
											{
												if (HumanK_H[9][i1] == 3) {
													HumanK_H[6][i1]= 3;
													HumanK_H[2][i1] = 12-((HumanK_H[9][i1]-3)*2);
													HumanK_H[3][i1] = 9;
												}
												else if (HumanK_H[9][i1] >= 3 && HumanK_H[9][i1] <= 7) {
													HumanK_H[6][i1]= 1;
													HumanK_H[2][i1] = 12-((HumanK_H[9][i1]-3)*2);
													HumanK_H[3][i1] = 9;
												}
												else if (HumanK_H[9][i1] >= 8 && HumanK_H[9][i1] <= 11) {
													HumanK_H[6][i1]= 1;
													HumanK_H[2][i1] = 3;
													HumanK_H[3][i1] = 8;
												}
												else if (HumanK_H[9][i1] == 12 || HumanK_H[9][i1] == 13) {
													HumanK_H[6][i1]= 1;
													HumanK_H[2][i1] = 6+((HumanK_H[9][i1]-12)*2);
													HumanK_H[3][i1] = 7;
												}
												else if (HumanK_H[9][i1] == 14) {
													HumanK_H[6][i1]= 2;
													HumanK_H[2][i1] = 12;
													HumanK_H[3][i1] = 3;													
												}

											}	

											if ((HumanK_H[0][i1] == 3)&&(HumanK_H[1][i1] == 8))    
											{

												HumanK_H[2][i1] = 2;
												HumanK_H[3][i1] = 8-((HumanK_H[9][i1]-8)*2);
											}	

											if ((HumanK_H[0][i1] == 16)&&(HumanK_H[1][i1] == 6)&&(HumanK_H[9][i1] == 15))
											{

												if ((Math.abs(Rnd.nextInt()%2)==0)) {
													HumanK_H[2][i1]=16;
													HumanK_H[3][i1]=3;
												}
												else {
													HumanK_H[2][i1]=16;
													HumanK_H[3][i1]=20;
												}
											}

											// At the register the human joins ReziWait once; queue
											// positions 1..5 set a pixel offset so waiting humans
											// stand apart.
											if ((HumanK_H[0][i1] == 12)&&(HumanK_H[1][i1] == 3)){
												HumanK_H[7][i1] = 1;
												if(ReziWait[0] != i1 ) { 
													for(int i2 = 0;i2 <=7 ; i2++) {
														if(ReziWait[i2] == i1) {
															break;
														}
														if(ReziWait[i2] == -1){
															ReziWait[i2] = i1;
															break;
														}
													}

													int ii2 = 0;
													for(int i2 = 0; i2<=7;i2++){
														if(ReziWait[i2] == i1) {
															ii2 = i2;
															break;
														}
													}

													if(ii2 == 1  ){
														HumanK_H[4][i1] = 1;
														HumanK_H[5][i1] = 4;
													}
													if(ii2 == 2) {
														HumanK_H[4][i1] = -6;
														HumanK_H[5][i1] = 1;
													}
													if(ii2 == 3) {
														HumanK_H[4][i1] = -12;
														HumanK_H[5][i1] = 5;

													}

													if(ii2 == 4 ) {

														HumanK_H[4][i1] = -6;
														HumanK_H[5][i1] = 7;
													}
													if(ii2 >= 5){
														HumanK_H[4][i1] = -12;
														HumanK_H[5][i1] = 10;
													}
												}
												else {
													HumanK_H[10][i1] = HumanK_H[10][i1] +1;
													HumanK_H[4][i1] = 0;
													HumanK_H[5][i1] = 0;
													if (HumanK_H[10][i1] >=8) {
														HumanK_H[10][i1]= 0;
														HumanK_H[2][i1] = 16;
														HumanK_H[3][i1] = 6;
														HumanK_H[6][i1]= 4;
														HumanK_H[9][i1] = 15;
														for(int i2 = 1;i2<=7;i2++){
															ReziWait[i2-1] = ReziWait[i2];
															ReziWait[i2] = -1;

														}


														// A product sale removes stock and the reservation,
														// adds the units to SyohinK_H[10] and the week,
														// month and year rows of UriageKazu, raises the
														// level counter below level 4 (capped at its
														// threshold), and books price × units to the sales
														// entry.
														if (HumanK_H[12][i1]<20) {
															SyohinK_H[1][HumanK_H[12][i1]]=SyohinK_H[1][HumanK_H[12][i1]]-HumanK_H[13][i1];	
															SyohinK_H[10][HumanK_H[12][i1]]=SyohinK_H[10][HumanK_H[12][i1]]+HumanK_H[13][i1];	

															SyohinK_H[2][HumanK_H[12][i1]]=SyohinK_H[2][HumanK_H[12][i1]]-HumanK_H[13][i1];					


															if (SyohinK_H[18][HumanK_H[12][i1]]<4) {
																SyohinK_H[19][HumanK_H[12][i1]]=SyohinK_H[19][HumanK_H[12][i1]]+HumanK_H[13][i1];
																if (SyohinK_H[19][HumanK_H[12][i1]]>SyohinK_H[20][HumanK_H[12][i1]]+SyohinK_H[21][HumanK_H[12][i1]]*SyohinK_H[18][HumanK_H[12][i1]]) {
																	SyohinK_H[19][HumanK_H[12][i1]]=SyohinK_H[20][HumanK_H[12][i1]]+SyohinK_H[21][HumanK_H[12][i1]]*SyohinK_H[18][HumanK_H[12][i1]];
																}
															}												

															UriageKazu[0][0]=UriageKazu[0][0]+(HumanK_H[13][i1]);
															UriageKazu[1][0]=UriageKazu[1][0]+(HumanK_H[13][i1]);
															UriageKazu[2][0]=UriageKazu[2][0]+(HumanK_H[13][i1]);

															Calcu((SyohinK_H[12][HumanK_H[12][i1]]*HumanK_H[13][i1]),SyohinK_H[11][HumanK_H[12][i1]]);


															UriageSyohin[0]=UriageSyohin[0]+(SyohinK_H[12][HumanK_H[12][i1]]*HumanK_H[13][i1]);
															K2_H[8]=K2_H[8]+(HumanK_H[13][i1]);
															if (i1 == K2_H[17]) {
																K2_H[17]=-1;
																AddEvent(17,i1);
															}																			
															// The sold product's row blinks for 5 steps.
															for (int ii=0;ii<=K2_H[24];ii++) {															
																if (ZaikoPoint[ii] == HumanK_H[12][i1]) {
																	ZaikoTenmetu[ii]=5;
																	break;
																}
															}
															// When no listed product has stock left, caption 1
															// shows TextFile[193].
															int f=0;
															for (int ii=0;ii<(K2_H[24]-1);ii++) {
																if (SyohinK_H[1][ZaikoPoint[ii]] > 0 ) {
																	f=1;
																	break;
																}
															}
															if (f==0) {
																CaptionTime[1] = 8;
																CaptionText[1] = TextFile[193];
															}


															CaptionTime[0] = 9;
															CaptionText[0] = SyohinName[HumanK_H[12][i1]];
															CaptionTime[2] = 9;
															CaptionText[2] = ""+HumanK_H[13][i1]+SyohinTani[HumanK_H[12][i1]]+" "+JG((SyohinK_H[12][HumanK_H[12][i1]]*HumanK_H[13][i1])); 
														}
														else {
															CaptionTime[0] = 9;
															CaptionText[0] = TextFile[307+HumanK_H[12][i1]-20];
															CaptionTime[2] = 9;
															// Service income is fee × uses, booked to entry 4.
															// Example: a type-8 fee of 1,500 used 3 times brings
															// 4,500.
															int rsi = TanaK_H[2][HumanK_H[12][i1]-20]*HumanK_H[13][i1];
															if (HumanK_H[12][i1]-20 == 6) {
																CaptionText[2] = HumanK_H[13][i1]+"回 "+JG(rsi);	
															}

															if (HumanK_H[12][i1]-20 == 8) {
																CaptionText[2] = HumanK_H[13][i1]+"回 "+JG(rsi);
															}		
															if (HumanK_H[12][i1]-20 == 9) {
																CaptionText[2] = HumanK_H[13][i1]+"台 "+JG(rsi);
															}													
															Calcu(rsi,4);
															UriageSyohin[0]=UriageSyohin[0]+rsi;	
														}


													}															
												}
											}		

											// Waiting 4 steps at a shelf sends the human toward
											// the register with slot 14; the three blocks below do
											// the same for other shelf rows.
											if ((HumanK_H[0][i1] == (HumanK_H[9][i1]*2)+4)&&(HumanK_H[1][i1] == 2)){
												HumanK_H[10][i1]=HumanK_H[10][i1]+1;
												if (HumanK_H[10][i1] >=4) {
													HumanK_H[10][i1]=0;
													HumanK_H[2][i1]=12;
													HumanK_H[3][i1]=3;
													HumanK_H[6][i1]= 4;
													HumanK_H[9][i1]=14;
												}															
											}

											if ((HumanK_H[0][i1] == 12-((HumanK_H[9][i1]-3)*2))&&(HumanK_H[1][i1] == 9)){
												HumanK_H[10][i1]=HumanK_H[10][i1]+1;
												if (HumanK_H[10][i1] >=4) {
													HumanK_H[10][i1]=0;													
													HumanK_H[2][i1]=11;
													HumanK_H[3][i1]=8;		
													HumanK_H[6][i1]= 2;
													HumanK_H[9][i1]=14;
												}															
											}

											if ((HumanK_H[0][i1] == 6+ (HumanK_H[9][i1]-12 )*2)&&(HumanK_H[1][i1] == 7)){
												HumanK_H[10][i1]=HumanK_H[10][i1]+1;
												if (HumanK_H[10][i1] >=4) {
													HumanK_H[10][i1]=0;													
													HumanK_H[2][i1]=11;
													HumanK_H[3][i1]=7;		
													HumanK_H[6][i1]= 3;
													HumanK_H[9][i1]=14;
												}															
											}

											if ((HumanK_H[0][i1] == 2)&&(HumanK_H[1][i1] == (8-(HumanK_H[9][i1]-8)*2))){
												HumanK_H[7][i1]=0;
												HumanK_H[10][i1]=HumanK_H[10][i1]+1;
												if (HumanK_H[10][i1] >=4) {
													HumanK_H[10][i1]=0;													
													HumanK_H[2][i1]=3;
													HumanK_H[3][i1]=3;	
													HumanK_H[6][i1]= 3;
													HumanK_H[9][i1]=14;
												}															
											}


										}

										// Direction toward the target along the one axis that
										// differs: 1 and 3 change x, 2 and 4 change y, and the
										// sprite column follows.
										if ((HumanK_H[0][i1] == HumanK_H[2][i1]) && (HumanK_H[1][i1] >  HumanK_H[3][i1])) 
										{
											HumanK_H[6][i1] = 2;
										}
										if ((HumanK_H[0][i1] == HumanK_H[2][i1]) && (HumanK_H[1][i1] <  HumanK_H[3][i1]))
										{
											HumanK_H[6][i1] = 4;																		
										}																	
										if ((HumanK_H[0][i1] < HumanK_H[2][i1]) && (HumanK_H[1][i1] ==  HumanK_H[3][i1])) 
										{
											HumanK_H[6][i1] = 3;
										}							
										if ((HumanK_H[0][i1] > HumanK_H[2][i1]) && (HumanK_H[1][i1] ==  HumanK_H[3][i1])) 
										{
											HumanK_H[6][i1] = 1;
										}
										if (HumanK_H[6][i1] == 1) 
										{
											HumanK_H[0][i1] = HumanK_H[0][i1] - 1;
											HumanK_H[7][i1] = 0;
										}
										if (HumanK_H[6][i1] == 2) 
										{
											HumanK_H[1][i1] = HumanK_H[1][i1] - 1;
											HumanK_H[7][i1] = 1;
										}
										if (HumanK_H[6][i1] == 3) 
										{
											HumanK_H[0][i1] = HumanK_H[0][i1] + 1;
											HumanK_H[7][i1] = 2;
										}
										if (HumanK_H[6][i1] == 4) 
										{
											HumanK_H[1][i1] = HumanK_H[1][i1] + 1;
											HumanK_H[7][i1] = 3;
										}
										// Isometric projection to half-scale screen units: x =
										// gx×6 − gy×6 + 50, y = gx×3 + gy×3 + 19. Example: the
										// register cell (12, 3) maps to (104, 64).
										ObjecX[14+i1] = HumanK_H[0][i1]*6 - HumanK_H[1][i1]*6+50 + HumanK_H[4][i1];
										ObjecY[14+i1] = HumanK_H[0][i1]*3 + HumanK_H[1][i1]*3+19 + HumanK_H[5][i1];
										// Leaving humans are freed once outside the 120×120
										// half-scale area.
										if (HumanK_H[9][i1]==15 && ( ObjecX[14+i1] < -8 ||ObjecX[14+i1] >= 120 || ObjecY[14+i1] >= 120)) {
											HumanK_H[8][i1] = 0;
										}




									}
									// Only the first pending event runs per step: setting i1 to 6
									// ends the loop after its slot is cleared.
									for (int i1=0;i1<5;i1++) 
									{
										if (EventMode[i1]>0) 
										{
											// Events 1 and 7..15 show news pages through caption
											// 16 followed by form 24 (34 for event 12); most also
											// change K2_H[9], K2_H[12] or K2_H[27].
											if (EventMode[i1] == 1) 
											{
												NewsLine(TextFile[194]+ShopName+TextFile[195]);
												ListMax=(NewsMax/6)+1;
												FormX = 0;
												K2_H[27]=K2_H[27]+3;
												ModeForm = 15;
												ModeFormBack = 24;
												ModeCaption = 16;
												SoftKeyChange();
											}
											// Event 2 sets each held stock's dividend per share to
											// 3.0%..4.4% of its price, 54..79 at 1,800, and opens
											// caption 17 then form 27; with no shares nothing
											// opens.
											if (EventMode[i1] == 2) 
											{
												ListMax=0;
												for (int i2=0;i2<KabuMax;i2++) 
												{
													if (KabuK_H[0][i2]>0) 
													{
														KabuK_H[4][i2]=KabuNedan[i2][0]*(30+Math.abs(Rnd.nextInt()%15))/1000;
														List[ListMax]=i2; ListMax++;
													}
												}
												if (ListMax>0) 
												{
													ModeForm = 15;
													ModeFormBack = 27;
													ModeCaption = 17;
													FormX = 0;
												}
											}
											// Event 3 qualifies the shop for the next star by
											// setting K2_H[7] to 1.
											if (EventMode[i1]== 3) 
											{
												K2_H[7] = 1;
												ModeForm = 15;
												ModeFormBack = 0;
												ModeCaption = 30;
											}
											if (EventMode[i1]== 4) 
											{
												ModeForm = 15;
												ModeFormBack = 29;
												ModeCaption = 19;
												FormY=0;
											}
											if (EventMode[i1]== 5) 
											{
												NewsLine(SyohinName[EventTemp[i1]]+TextFile[196]);												
												NewsKiziON[6] = 1;
												ModeForm = 8;
												K2_H[9] = K2_H[9] -10;
												SoftKeyChange();
											}
											// Event 6 refreshes and saves the best total with
											// LoadDekiruka cleared, then shows the ending text in
											// five-line pages in form 32.
											if (EventMode[i1]== 6) 
											{
												CommonCode(1);												
												LoadDekiruka=0;
												GameSave(1);												

												int mx2=0;
												for (int i2=0;i2<KabuMax;i2++) {
													mx2=mx2+KabuNedan[i2][0]*KabuK_H[0][i2];
												}

												NewsLine(+GameEnding+TextFile[200]+ShopName+"は合計で"+JG(K2_H[8])+TextFile[201]+JG(K2_H[5]+mx2)+ TextFile[202]+ TextFile[199]); 
												ListMax=(NewsMax/5)+1;
												FormX = 0;	
												ModeForm = 32;
												SoftKeyChange();

											}
											if (EventMode[i1]== 7) 
											{
												NewsKiziON[0]=-1;
												K2_H[9]=K2_H[9]+100;
												K2_H[12]=K2_H[12]+10;
												int goukei=0;
												for (int ii=0;ii<(K2_H[24] - 1);ii++) {
													goukei=goukei+SyohinK_H[1][ZaikoPoint[ii]];
												}
												NewsLine(TextFile[203]+ShopName+TextFile[204]+ goukei+ TextFile[205]);

												ListMax=(NewsMax/6)+1;
												FormX = 0;	
												K2_H[27]=K2_H[27]+5;
												ModeForm = 15;
												ModeFormBack = 24;
												ModeCaption = 16;
												SoftKeyChange();
											}
											if (EventMode[i1]== 8) 
											{
												NewsKiziON[1]=-1;
												K2_H[9]=K2_H[9]+50;
												K2_H[12]=K2_H[12]+5;
												NewsLine(TextFile[206]+ShopName+TextFile[207]);
												ListMax=(NewsMax/6)+1;
												FormX = 0;	
												ModeForm = 15;
												ModeFormBack = 24;
												ModeCaption = 16;
												SoftKeyChange();
											}
											if (EventMode[i1]== 9) 
											{
												NewsKiziON[2]=6;
												K2_H[9]=K2_H[9]-60;
												NewsLine(TextFile[208]+ShopName+TextFile[209]);
												ListMax=(NewsMax/6)+1;
												FormX = 0;	
												ModeForm = 15;
												ModeFormBack = 24;
												ModeCaption = 16;
												SoftKeyChange();
											}	
											if (EventMode[i1]== 10) 
											{
												NewsKiziON[3]=-1;
												K2_H[12]=K2_H[12]+4;
												NewsLine(ShopName+"が"+KabuName[EventTemp[i1]]+TextFile[210]);
												ListMax=(NewsMax/6)+1;
												FormX = 0;	
												ModeForm = 15;
												ModeFormBack = 24;
												ModeCaption = 16;
												SoftKeyChange();
											}																			
											if (EventMode[i1]== 11) 
											{
												NewsKiziON[4]=-1;
												K2_H[9]=K2_H[9]+40;
												K2_H[12]=K2_H[12]+4;
												NewsLine(ShopName+TextFile[211]);
												ListMax=(NewsMax/6)+1;
												FormX = 0;	
												ModeForm = 15;
												ModeFormBack = 24;
												ModeCaption = 16;
												SoftKeyChange();
											}		
											if (EventMode[i1]== 12) 
											{
												String text=TextFile[212]+KabuName[SyohinK_H[14][K2_H[19]]]+"では";
												if (KabuK_H[0][SyohinK_H[14][K2_H[19]]] >= 300) {
													text=text+SyohinName[K2_H[19]]+"の";
												}
												text=text+TextFile[213];
												if (KabuK_H[0][SyohinK_H[14][K2_H[19]]] >= 1000) {
													int goukei=0;
													for (int ii=0;ii<(K2_H[24] - 1);ii++) {
														goukei=goukei+SyohinK_H[1][ZaikoPoint[ii]];
													}
													// Event 12 grants launch stock of base × shares /
													// 900 × 2, capped by free capacity when the product
													// is listed. Example: base 10 with 1,000 shares
													// gives 22.
													int mx = SyohinK_H[15][K2_H[19]]*KabuK_H[0][SyohinK_H[14][K2_H[19]]]/900*2;
													text=text+TextFile[214]+SyohinName[K2_H[19]]+TextFile[215]+mx+TextFile[216];
													if (SyohinK_H[9][K2_H[19]] == 1) {
														if (goukei+mx > TanaSyunouMax) {
															mx=TanaSyunouMax-goukei;
														}
														SyohinK_H[1][K2_H[19]]=SyohinK_H[1][K2_H[19]]+mx;		
													}
												}
												text=text+TextFile[217];
												NewsLine(text);
												ListMax=(NewsMax/6)+1;
												FormX = 0;	
												ModeForm = 15;
												ModeFormBack = 34;
												ModeCaption = 31;
												SoftKeyChange();
											}
											// Event 13 is the launch itself: type 0 sets
											// popularity to minus its base, type 1 to 3 times and
											// type 2 to 5 times with a 3-step order block; the
											// maker's stock trend changes to match and the
											// countdown K2_H[22] starts at 4.
											if (EventMode[i1]== 13) 
											{
												String text=KabuName[SyohinK_H[14][K2_H[19]]]+"が今週"+SyohinNews[K2_H[19]][Math.abs(Rnd.nextInt()%2)]+SyohinName[K2_H[19]]+TextFile[218];
												if (K2_H[21]==0) {
													text=text+TextFile[219]+SyohinName[K2_H[19]]+TextFile[220]+SyohinName[K2_H[19]]+TextFile[221];
													SyohinK_H[0][K2_H[19]]=-SyohinK_H[15][K2_H[19]];
													if ((Math.abs(Rnd.nextInt()%2)==0)) {
														KabuK_H[2][SyohinK_H[14][K2_H[19]]]=6;
													}
													else {
														KabuK_H[2][SyohinK_H[14][K2_H[19]]]=4;
													}												
												}
												if (K2_H[21]==1) {
													text=text+TextFile[222]+SyohinName[K2_H[19]]+TextFile[223];
													SyohinK_H[0][K2_H[19]]=SyohinK_H[15][K2_H[19]]*3;
													SyohinK_H[0][12]=SyohinK_H[15][12]*2;
													KabuK_H[2][SyohinK_H[14][K2_H[19]]]=1;
												}
												if (K2_H[21]==2) {
													text=text+TextFile[224]+SyohinName[K2_H[19]]+TextFile[225]+SyohinName[K2_H[19]]+TextFile[226];
													SyohinK_H[0][K2_H[19]]=SyohinK_H[15][K2_H[19]]*5;
													SyohinK_H[5][K2_H[19]]=3;
													SyohinK_H[0][12]=SyohinK_H[15][12]*25/10;
													KabuK_H[2][SyohinK_H[14][K2_H[19]]]=2;
												}
												K2_H[22]=4;
												if (SyohinK_H[9][K2_H[19]] == 1) {
													K2_H[27]=K2_H[27]+5;
												}
												CommonCode(2);
												NewsLine(text);
												ListMax=(NewsMax/6)+1;
												FormX = 0;	
												ModeForm = 15;
												ModeFormBack = 24;
												ModeCaption = 16;
												SoftKeyChange();
											}										
											// Event 14 draws K2_H[14]: 0 (25%), 1 (50%) or 2
											// (25%), forced to 2 in year 1 when the month is 7 or
											// 8.
											if (EventMode[i1]== 14) 
											{
												int r= Math.abs(Rnd.nextInt()%4);
												if (r==0) {
													K2_H[14]=0;
												}
												else if (r>=1 && r<=2 ) {
													K2_H[14]=1;
												}
												else {
													K2_H[14]=2;
												}
												String text;
												if ((K2_H[1] == 7) || (K2_H[1] == 8)) {
													if (K2_H[0] == 1) {
														K2_H[14]=2;		
													}
													text = TextFile[227];
												}
												else {
													text = TextFile[228];
												}
												text=text+TextFile[229];
												text=text+TextFile[230+K2_H[14]];
												text = text+TextFile[233];
												NewsLine(text);
												ListMax=(NewsMax/6)+1;
												FormX = 0;	
												ModeForm = 15;
												ModeFormBack = 24;
												ModeCaption = 16;
												SoftKeyChange();
											}

											if (EventMode[i1]== 15) 
											{
												NewsKiziON[5]=30;
												K2_H[15]=4;
												NewsLine(TextFile[45]);	
												ListMax=(NewsMax/6)+1;
												FormX = 0;	
												ModeForm = 15;
												ModeFormBack = 24;
												ModeCaption = 16;
												SoftKeyChange();
											}
											if (EventMode[i1]== 16) 
											{
												ModeForm = 15;
												ModeFormBack = 0;
												ModeCaption = 21;
												SoftKeyChange();
											}

											if (EventMode[i1]== 17) 
											{
												EventInteger=HumanK_H[12][EventTemp[i1]]; 
												ModeForm = 15;
												ModeFormBack = 0;
												ModeCaption = 33;
												SoftKeyChange();
											}
											// Event 18 raises the level and clears its sales
											// counter; each level lowers the unit cost by
											// SyohinK_H[22].
											if (EventMode[i1]== 18) 
											{
												SyohinK_H[18][EventTemp[i1]]++; 
												SyohinK_H[19][EventTemp[i1]]=0;	
												NewsLine(SyohinName[EventTemp[i1]]+TextFile[148]+(SyohinK_H[18][EventTemp[i1]]+1)+TextFile[149]+SyohinK_H[22][EventTemp[i1]]+TextFile[150]);
												ModeForm = 35;												
												SoftKeyChange();
											}

											EventMode[i1]=0;															
											i1=6;
										}
									}
									// Blink and caption timers run down once per step.
									for (int i1=0;i1<K2_H[24]-1;i1++) {
										if (ZaikoTenmetu[i1]> 0) {
											ZaikoTenmetu[i1]--;
										}
									}
									for (int i1=0;i1<3;i1++) {
										if (CaptionTime[i1] > 0) {
											CaptionTime[i1]--;										
										}
									}
									// K2_H[9] is kept within 0..1000 and K2_H[12] within 0..100.
									if (K2_H[9] < 0) 
									{
										K2_H[9] = 0;
									}
									if (K2_H[9] > 1000) 
									{
										K2_H[9] = 1000;
									}
									if (K2_H[12] < 0) 
									{
										K2_H[12] = 0;
									}
									if (K2_H[12] > 100) 
									{
										K2_H[12] = 100;
									}										
								}
								// News, dividend, level-up and several notice prompts close
								// themselves when AutoClose runs out, by sending KeyFlag 6.
								if (ModeForm == 8 || ModeForm == 24 || (ModeForm == 15 && (ModeCaption == 16 || ModeCaption == 17 || ModeCaption == 28 || ModeCaption == 31 || ModeCaption == 21 || ModeCaption == 33)) || ModeForm == 27 || ModeForm == 34 || ModeForm == 35)
								{
									AutoClose--;
									if (AutoClose<=0) {
										AutoClose=50;
										KeyFlag=6;
										SubKeyEvent();
									}
								}
								// The list view is repainted only when a visible row's blink value
								// changed since it was drawn.
								boolean zkpaint = false;
								if (ModeForm == 0 && (MainFormX == 1 || MainFormX == 2)) {
									for (int i1=0;i1<=5;i1++) 
									{		
										if (ZaikoPoint[ZaikoCamera+i1] >= 0) 
										{
											if (ZaikoPoint[ZaikoCamera+i1] == 99){
												break;
											}
											if (ZaikoRePaintKazu[i1] != ZaikoTenmetu[ZaikoCamera+i1] ) {
												zkpaint = true;
											}	
										}												
									}
								}
								if (ModeForm == 15 && ModeCaption == 27 && EventTime <=  10)
								{
									EventTime++;								
								}
								// Repaint when the shop floor is up, when the form changed since
								// the last paint, while the application prompt animates, or on a
								// list blink change.
								if ((ModeForm == 0 && ModeMenu == 0 && MainFormX == 0) || (ModeForm != BackForm) || (ModeForm == 15 && ModeCaption == 27 && EventTime <=  10) || (ModeForm == 0 && (MainFormX == 1 || MainFormX == 2) && zkpaint == true )) {
									repaint();
								}
							}	

							GCTemp++;
							if (GCTemp >= 70) {
								GCTemp = 0;
								System.gc();
							} 

						}
						// SoftKeyON asks for one repaint from any screen, even when no game step
						// ran.
						if (SoftKeyON ==1) 
						{
							repaint();
							SoftKeyON = 0;					
						}
					}
					catch (Exception e) {
						DebugText = e.toString();
					}
				}
			}
        }

		/**
		 * Starts on the title form with a full redraw pending, sets GameStart and schedules the
		 * timer at 100 ms with no delay.
		 */
		public MidpCanvas(oapgameshop midlet){
			super();
			this.midlet = midlet;
			BackForm = -1;
			ModeForm = 17;
			GameStart = 1;
			//**** 時間処理
			new Timer().schedule( new TimerGameTask( this ), 0, 100 );
			//**** フォントの設定
			// Fontオブジェクトを作る
			font = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_MEDIUM);
			//日本語文字サイズ用のフォントサイズ用の調整
			if(font.stringWidth("あ")>=19){
				font = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL);
			}
			DisplayFont = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_LARGE);
			if(DisplayFont.stringWidth("あ")>=22){
				DisplayFont = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_MEDIUM);
			}

			//各画像のサイズを終了位置に変換
			for(int i = 1;i < imageSize.length;i++){
				imageSize[i] = imageSize[i-1] + imageSize[i];
			}

			try{
				//画像関係
				InputStream Is = this.getClass().getResourceAsStream("/graphic.dat");
				byte[] Idata = new byte[63000];	//データをバイナリで読み込み先
				Is.read(Idata);	//データをバイナリで読み込み
				Is.close();
				//テキスト関係: 1行が1項目(n行目がTextFile[n])
				Is = this.getClass().getResourceAsStream("/text.txt");
				ByteArrayOutputStream Tdata = new ByteArrayOutputStream();
				byte[] Tbuf = new byte[1024];
				for(int n = Is.read(Tbuf);n >= 0;n = Is.read(Tbuf)){
					Tdata.write(Tbuf, 0, n);
				}
				Is.close();
				// The text is decoded as UTF-8 and split on newlines, one line per TextFile index;
				// lines past the end of the file become empty strings because j stops at the text
				// length.
				String Tstr = new String(Tdata.toByteArray(), "UTF-8");
				for(int i = 0, j = 0;i < TextFile.length;i++){
					int k = Tstr.indexOf('\n', j);
					if(k < 0){
						k = Tstr.length();
					}
					TextFile[i] = Tstr.substring(j, k);
					j = Math.min(k + 1, Tstr.length());
				}
				//画像作成
				for(int i = 0;i <= 3;i++){
					for(int i2 = 0;i2 <= 3;i2++){
						if(i2 + i * 4 == 0){
							// Image 0 starts at byte 0; each later image starts where the one
							// before ends.
							imgHuman[0][0] = Image.createImage(Idata, 0, imageSize[0]);		//ファイルの最初
						} else {
							imgHuman[i][i2] = Image.createImage(Idata, imageSize[i2+i*4-1], imageSize[i2+i*4] - imageSize[i2+i*4-1]);
						}
					}
				}
				imgMain_a = Image.createImage(Idata, imageSize[15], imageSize[16] - imageSize[15]);
				imgMain_b =  Image.createImage(Idata, imageSize[16], imageSize[17] - imageSize[16]);
				for(int i = 0;i <= 9;i++){
					imgTana[i] = Image.createImage(Idata, imageSize[18+i-1], imageSize[18+i] - imageSize[18+i-1]);
				}
				imgTanai = Image.createImage(Idata, imageSize[27], imageSize[28] - imageSize[27]);
				imgTitle = Image.createImage(Idata, imageSize[28], imageSize[29] - imageSize[28]);
				imgHidariya = Image.createImage(Idata, imageSize[29], imageSize[30] - imageSize[29]);
				imgMigiya = Image.createImage(Idata, imageSize[30], imageSize[31] - imageSize[30]);
				imgTitle2 = Image.createImage(Idata, imageSize[31], imageSize[32] - imageSize[31]);

			}catch(Exception e){
				DebugText = e.toString();
			}
			GameStart = 1;
			thread = new Thread(this);
  			thread.start();

		}

		public void run(){
		} //run


        /**
         * Draws the 240×240 screen for the current ModeForm. Most coordinates are half-scale
         * values doubled, and BackForm records the form drawn so the next frame can skip the frame
         * border and the fixed parts.
         */
        protected void paint(Graphics graphics) {
            graphics.setFont(DisplayFont);
            try {
                Thread.sleep(1L);

                // 240x240の描画領域を画面中央に置く
                graphics.translate(-graphics.getTranslateX() + getWidth() / 2 - 240 / 2, -graphics.getTranslateY() + getHeight() / 2 - 240 / 2);

                if (ModeForm != 30) {
                    if (ModeForm == 17) {
                        BackForm = ModeForm;
                        graphics.setColor(52, 36, 28);
                        graphics.fillRect(0, 0, 240, 240);
                        graphics.drawImage(imgTitle, 0, 8, Graphics.TOP | Graphics.LEFT);
                        graphics.drawImage(imgTitle2, 0, 109, Graphics.TOP | Graphics.LEFT);
                        graphics.setColor(175, 175, 255);
                        graphics.fillRect(130, (75 + FormY * 14) * 2, 96, 28);
                        graphics.setColor(255, 255, 255);
                        graphics.drawString("(c)ｱｶﾈﾗﾎﾞ", 4, 237 + gy, 32 | 4);
                        // 縁取り文字: ずらして黒で描いた後、中央に白で描く
                        for (int i = 4; i >= 0; i--) {
                            if (i >= 1) {
                                graphics.setColor(0);
                            } else {
                                graphics.setColor(255, 255, 255);
                            } //色設定
                            graphics.drawString(TextFile[47], 138 + tx[i], 174 + gy + ty[i] + 1, 32 | 4);
                            graphics.drawString(TextFile[48], 138 + tx[i], 202 + gy + ty[i] + 1, 32 | 4);
                            graphics.drawString(TextFile[49], 138 + tx[i], 230 + gy + ty[i] + 1, 32 | 4);
                        }
                    } else {
                        // The shop layer is redrawn on the main screen, in form 6 and on the first
                        // frame of a new form; form 3 keeps what lies under it.
                        if (ModeForm != 3 && (ModeForm == 0 || ModeForm == 6 || ModeForm != BackForm)) {
                            AutoClose = 100;
                            if (MainFormX == 0) {
                                if (TanaRePaint == 1) {
                                    TanaRePaint = 0;
                                    // Back slots 0..2 and 8..11 are baked into the cache; the −17
                                    // offsets the cache's screen position of 34, since (y−1−17)×2
                                    // + 34 equals (y−1)×2.
                                    imgMain_off = Image.createImage(240, 100);
                                    G_off = imgMain_off.getGraphics();
                                    G_off.drawImage(imgMain_a, 0, 0, Graphics.TOP | Graphics.LEFT);
                                    for (int i = 0; i <= 2; i++) {
                                        if (TanaPoint[i] >= 0) {
                                            G_off.drawImage(imgTana[TanaPoint[i]], ObjecX[i] * 2, (ObjecY[i] - 1 - 17) * 2, Graphics.TOP | Graphics.LEFT);
                                        }
                                    }
                                    for (int i = 11; i >= 8; i--) {
                                        if (TanaPoint[i] >= 0) {
                                            G_off.drawImage(imgTana[TanaPoint[i]], ObjecX[i] * 2, (ObjecY[i] - 1 - 17) * 2, Graphics.TOP | Graphics.LEFT);
                                        }
                                    }
                                }
                                graphics.drawImage(imgMain_off, 0, 34, Graphics.TOP | Graphics.LEFT);
                                graphics.drawImage(imgMain_b, 0, 134, Graphics.TOP | Graphics.LEFT);
                                // Sorts the remaining objects by ObjecY so nearer ones are drawn
                                // later and cover farther ones.
                                for (int i = 0; i <= 14; i++) {
                                    for (int j = i + 1; j <= 14; j++) {
                                        if (ObjecY[ObjecUpDown[i]] > ObjecY[ObjecUpDown[j]]) {
                                            int n = ObjecUpDown[j];
                                            ObjecUpDown[j] = ObjecUpDown[i];
                                            ObjecUpDown[i] = n;
                                        }
                                    }
                                } // Y軸ソート
                                for (int i = 0; i <= 14; i++) {
                                    if (ObjecUpDown[i] <= 13) {
                                        if (TanaPoint[ObjecUpDown[i]] >= 0) {
                                            graphics.drawImage(imgTana[TanaPoint[ObjecUpDown[i]]], ObjecX[ObjecUpDown[i]] * 2, (ObjecY[ObjecUpDown[i]] - 1) * 2, Graphics.TOP | Graphics.LEFT);
                                        }
                                    } else if (ObjecUpDown[i] >= 14 && ObjecX[ObjecUpDown[i]] >= 0 && ObjecX[ObjecUpDown[i]] <= 114 && ObjecY[ObjecUpDown[i]] >= 0 && ObjecY[ObjecUpDown[i]] <= 109) {
                                        graphics.drawImage(imgHuman[HumanK_H[11][ObjecUpDown[i] - 14]][HumanK_H[7][ObjecUpDown[i] - 14]], ObjecX[ObjecUpDown[i]] * 2, ObjecY[ObjecUpDown[i]] * 2, Graphics.TOP | Graphics.LEFT);
                                    }
                                }
                                graphics.setColor(255, 255, 255);
                                graphics.fillRect(0, 240, 240, 10);
                                if (ModeForm == 6) {
                                    graphics.setColor(255, 0, 0);
                                    graphics.drawImage(imgTanai, (ObjecX[TanaIndex] - 2) * 2, (ObjecY[TanaIndex] + 10) * 2 - 1, Graphics.TOP | Graphics.LEFT);
                                } else { // 時刻
                                    for (int i = 4; i >= 0; i--) {
                                        if (i >= 1) {
                                            graphics.setColor(0);
                                        } else {
                                            graphics.setColor(255, 255, 255);
                                        } //色設定
                                        // Hours 0..11 print as AM and 12..23 as PM minus 12, so
                                        // hour 12 shows PM0:00.
                                        if (K2_H[3] <= 11) {
                                            graphics.drawString("AM" + K2_H[3] + ":00", 4 + tx[i], 60 + ty[i] + gy, 32 | 4);
                                        } else {
                                            graphics.drawString("PM" + (K2_H[3] - 12) + ":00", 4 + tx[i], 60 + ty[i] + gy, 32 | 4);
                                        }
                                        if (ModeForm == 0 && ModeMenu == 0) {
                                            if (CaptionTime[0] > 0) {
                                                graphics.drawString(CaptionText[0], (119 - DisplayFont.stringWidth(CaptionText[0]) / 2) * 2 + tx[i], 60 + ty[i] + gy, 32 | 4);
                                            }
                                            if (CaptionTime[2] > 0) {
                                                graphics.drawString(CaptionText[2], (119 - DisplayFont.stringWidth(CaptionText[2]) / 2) * 2 + tx[i], 88 + ty[i] + gy, 32 | 4);
                                            }
                                            if (CaptionTime[1] > 0) {
                                                graphics.drawString(CaptionText[1], 6 + tx[i], 236 + ty[i] + gy, 32 | 4);
                                            }
                                        }
                                    }
                                }
                            } else if (MainFormX == 1 || MainFormX == 2) {
                                if (ZaikoRePaint == 0) {
                                    graphics.setColor(231, 228, 220);
                                    graphics.drawRect(0, 34, 239, 205);
                                    graphics.setColor(128, 128, 128);
                                    graphics.drawLine(1, 35, 238, 35);
                                    graphics.drawLine(1, 65, 238, 65);
                                    graphics.drawLine(1, 238, 238, 238);
                                    graphics.setColor(255, 255, 255);
                                    graphics.fillRect(1, 66, 178, 172);
                                    graphics.setColor(231, 228, 220);
                                    graphics.drawLine(178, 66, 178, 236);
                                    if (MainFormX == 1) {
                                        graphics.setColor(168, 205, 255);
                                    } else {
                                        graphics.setColor(168, 255, 205);
                                    }
                                    graphics.fillRect(1, 36, 238, 29);
                                    graphics.setColor(0, 0, 0); //色設定
                                    graphics.drawString(TextFile[49 + MainFormX], 80, 64 + gy, 32 | 4);
                                    graphics.drawImage(imgMigiya, 224, 40, Graphics.TOP | Graphics.LEFT);
                                    graphics.drawImage(imgHidariya, 4, 40, Graphics.TOP | Graphics.LEFT);
                                    for (int i = 0; i <= 4; i++) {
                                        graphics.drawLine(8 - i, 70 + i + 1, 8 + i, 70 + i + 1);
                                        graphics.drawLine(8 - i, 232 - i, 8 + i, 232 - i);
                                    }
                                    graphics.setColor(168, 205, 255);
                                    // Scrollbar thumb: 74/(K2_H[24]−5) half units per position.
                                    // Example: with K2_H[24] = 8 each of three positions is 24
                                    // units, a 48 px thumb.
                                    if (K2_H[24] > 6) {
                                        if (ZaikoCamera + 5 >= K2_H[24] - 1) {
                                            graphics.fillRect(4, (113 - 74 / (K2_H[24] - 6 + 1)) * 2, 9, 74 / (K2_H[24] - 6 + 1) * 2);
                                        } else {
                                            graphics.fillRect(4, (39 + 74 / (K2_H[24] - 6 + 1) * ZaikoCamera) * 2, 9, 74 / (K2_H[24] - 6 + 1) * 2);
                                        }
                                    } else {
                                        graphics.fillRect(4, 78, 9, 148);
                                    }
                                    graphics.setColor(175, 175, 255);
                                    if (ZaikoPoint[ZaikoCamera + ZaikoIndex] == 99) {
                                        graphics.fillRect(24, (47 + ZaikoIndex * 14 - 12) * 2, 132, 24);
                                    } else if (ZaikoPoint[ZaikoCamera + ZaikoIndex] >= 0) {
                                        graphics.fillRect(24, (47 + ZaikoIndex * 14 - 12) * 2, DisplayFont.stringWidth(SyohinName[ZaikoPoint[ZaikoCamera + ZaikoIndex]]) / 2 * 2, 24);
                                    }
                                    graphics.setColor(0, 0, 0); //色設定
                                    for (int i = 0; i <= 5; i++) {
                                        if (ZaikoPoint[ZaikoCamera + i] >= 0) {
                                            if (ZaikoPoint[ZaikoCamera + i] == 99) {
                                                graphics.drawString(TextFile[63], 24, (47 + i * 14) * 2 + gy, 32 | 4);
                                                break;
                                            }
                                            graphics.setColor(0, 0, 0);
                                            graphics.drawString(SyohinName[ZaikoPoint[ZaikoCamera + i]], 24, (47 + i * 14) * 2 + gy, 32 | 4);
                                        }
                                    }
                                    ZaikoRePaint = 1;
                                }
                                graphics.setColor(255, 255, 255);
                                graphics.fillRect(179, 66, 60, 172);
                                graphics.setColor(0, 0, 0); //色設定
                                for (int i = 0; i <= 5; i++) {
                                    if (ZaikoPoint[ZaikoCamera + i] >= 0) {
                                        if (ZaikoPoint[ZaikoCamera + i] == 99) {
                                            break;
                                        }
                                        graphics.setColor(255, 219, 0);
                                        if (ZaikoTenmetu[ZaikoCamera + i] % 2 == 1) {
                                            graphics.fillRect(184, (47 + i * 14 - 12) * 2, 50, 24);
                                        }
                                        graphics.setColor(0, 0, 0); //色設定
                                        // Row 1 + MainFormX×9 − 9 is SyohinK_H row 1, stock, in
                                        // view 1 and row 10, this month's sales, in view 2.
                                        graphics.drawString("" + SyohinK_H[1 + MainFormX * 9 - 9][ZaikoPoint[ZaikoCamera + i]], (105 - DisplayFont.stringWidth("" + SyohinK_H[1 + MainFormX * 9 - 9][ZaikoPoint[ZaikoCamera + i]]) / 2 / 2) * 2, (47 + i * 14) * 2 + gy, 32 | 4);
                                        ZaikoRePaintKazu[i] = ZaikoTenmetu[ZaikoCamera + i];
                                    }
                                }
                            }
                        }
                        if (ModeForm != 3) {
                            // The title-bar frame is drawn only on the first frame of a form; its
                            // fill is repainted every frame.
                            if (ModeForm != BackForm) {
                                ZaikoRePaint = 0;
                                graphics.setColor(235, 235, 235);
                                graphics.drawLine(0, 0, 238, 0);
                                graphics.drawLine(0, 0, 0, 31); // 上
                                graphics.setColor(128, 128, 128);
                                graphics.drawLine(0, 32, 239, 32);
                                graphics.drawLine(239, 0, 239, 31);
                                graphics.setColor(0, 0, 0);
                                graphics.drawLine(0, 33, 239, 33);
                            }
                            graphics.setColor(231, 228, 220);
                            graphics.fillRect(1, 1, 238, 31);
                        }
                        BackForm = ModeForm;
                        graphics.setColor(175, 175, 255);
                        if (ModeForm == 0 && ModeMenu != 0) {
                            if (MenuX == 0) {
                                graphics.fillRect(4, 4, 48, 24);
                                graphics.setColor(231, 228, 220);
                                graphics.fillRect(0, 32, 94, 120);
                                graphics.setColor(175, 175, 255);
                                graphics.fillRect(1, (18 + MenuY * 15) * 2, 94, 24);
                                graphics.setColor(0, 0, 0); //色設定
                                graphics.drawRect(0, 33, 95, 120);
                                graphics.drawString(TextFile[64], 6, 60 + gy, 32 | 4);
                                graphics.drawString("ｽﾋﾟｰﾄﾞ", 6, 90 + gy, 32 | 4);
                                graphics.drawString(TextFile[65], 6, 120 + gy, 32 | 4);
                                graphics.drawString(TextFile[66], 6, 150 + gy, 32 | 4);
                                graphics.setColor(128, 128, 128);
                                graphics.drawRect(0, 32, 94, 120);
                            }
                            if (MenuX == 1) {
                                graphics.fillRect(58, 4, 48, 24);
                                graphics.setColor(231, 228, 220);
                                graphics.fillRect(54, 32, 98, 120);
                                graphics.setColor(175, 175, 255);
                                graphics.fillRect(55, (18 + MenuY * 15) * 2, 98, 24);
                                graphics.setColor(0, 0, 0); //色設定
                                graphics.drawRect(54, 33, 99, 120);
                                graphics.drawString(TextFile[67], 62, 60 + gy, 32 | 4);
                                graphics.drawString(TextFile[68], 62, 90 + gy, 32 | 4);
                                graphics.drawString(TextFile[69], 62, 120 + gy, 32 | 4);
                                graphics.drawString(TextFile[70], 62, 150 + gy, 32 | 4);
                                graphics.setColor(128, 128, 128);
                                graphics.drawRect(54, 32, 98, 120);
                            }
                            if (MenuX == 2) {
                                graphics.fillRect(112, 4, 48, 24);
                                graphics.setColor(231, 228, 220);
                                graphics.fillRect(108, 32, 100, 150);
                                graphics.setColor(175, 175, 255);
                                graphics.fillRect(109, (18 + MenuY * 15) * 2, 100, 24);
                                graphics.setColor(0, 0, 0); //色設定
                                graphics.drawRect(108, 33, 101, 150);
                                graphics.drawString(TextFile[71], 116, 60 + gy, 32 | 4);
                                graphics.drawString(TextFile[72], 116, 90 + gy, 32 | 4);
                                graphics.drawString(TextFile[73], 116, 120 + gy, 32 | 4);
                                graphics.drawString(TextFile[74], 116, 150 + gy, 32 | 4);
                                graphics.drawString(TextFile[75], 116, 180 + gy, 32 | 4);
                                graphics.setColor(128, 128, 128);
                                graphics.drawRect(108, 32, 100, 150);
                            }
                            if (MenuX == 3) {
                                graphics.fillRect(188, 4, 48, 24);
                                graphics.setColor(231, 228, 220);
                                graphics.fillRect(144, 32, 94, 92);
                                graphics.setColor(175, 175, 255);
                                graphics.fillRect(145, (18 + MenuY * 15) * 2, 96, 24);
                                graphics.setColor(0, 0, 0); //色設定
                                graphics.drawRect(144, 33, 95, 90);
                                graphics.drawString(TextFile[76], 152, 60 + gy, 32 | 4);
                                graphics.drawString(TextFile[49], 152, 90 + gy, 32 | 4);
                                graphics.drawString(TextFile[77], 152, 120 + gy, 32 | 4);
                                graphics.setColor(128, 128, 128);
                                graphics.drawRect(144, 32, 94, 90);
                            }
                            graphics.setColor(0, 0, 0); //色設定
                            graphics.drawLine(0, 33, 238, 33);
                            graphics.setColor(0, 0, 0);
                            graphics.drawString("ｼｽﾃﾑ", 4, 28 + gy, 32 | 4);
                            graphics.drawString("行動", 58, 28 + gy, 32 | 4);
                            graphics.drawString("情報", 112, 28 + gy, 32 | 4);
                            graphics.drawString("ﾍﾙﾌﾟ", 188, 28 + gy, 32 | 4);
                        } else {
                            graphics.setColor(0, 0, 0); //色設定
                            // Outside the menu, the bar shows month, week and cash.
                            graphics.drawString(K2_H[1] + "月" + K2_H[2] + "週", 4, 28 + gy, 32 | 4);
                            graphics.drawString("\\" + JG(K2_H[5]), (118 - DisplayFont.stringWidth("\\" + JG(K2_H[5])) / 2) * 2, 28 + gy, 32 | 4);
                        }
                        if (ModeForm == 1) { //ｲﾝﾌｫｰﾒｰｼｮﾝ
                            CommonWindowG(graphics, 110, 115);
                            graphics.setColor(0, 0, 0); //色設定
                            graphics.drawString(TextFile[78], 40, 32 + gy, 32 | 4);
                            graphics.drawString(TextFile[79], 40, 70 + gy, 32 | 4);
                            graphics.drawString(TextFile[80], 102, 100 + gy, 32 | 4);
                            graphics.drawString(TextFile[49], 36, 130 + gy, 32 | 4);
                            graphics.drawString("http://akane-lab.example/", 16, 180 + gy, 32 | 4);//アドレス
                            graphics.drawString("(c)ｱｶﾈﾗﾎﾞ2005-07", 40, 220 + gy, 32 | 4);
                        }
                        if (ModeForm == 2) {
                            CommonWindowG(graphics, 110, 115);
                            graphics.drawString(TextFile[84] + (FormX + 1) + "/" + ListMax, 70, 32 + gy, 32 | 4);
                            graphics.drawImage(imgHidariya, 24, 10, Graphics.TOP | Graphics.LEFT);
                            graphics.drawImage(imgMigiya, 210, 10, Graphics.TOP | Graphics.LEFT); //右左
                            for (int i = 0; i < 6; i++) {
                                // Help pages 0..6 use TextFile 1..42 and later pages start at 359,
                                // six lines each.
                                if (FormX <= 6) {
                                    graphics.drawString(TextFile[1 + FormX * 6 + i], 40, (35 + 15 * i) * 2 + gy, 32 | 4);
                                } else {
                                    graphics.drawString(TextFile[359 + (FormX - 7) * 6 + i], 40, (35 + 15 * i) * 2 + gy, 32 | 4);
                                }
                            }
                        }
                        if (ModeForm == 3) {
                            CommonWindowG(graphics, 110, 115);
                            graphics.setColor(0, 0, 0); //色設定
                            graphics.drawString(TextFile[85], 70, 32 + gy, 32 | 4);
                            NewsLine(TextFile[86]);
                            for (int i = 0; i <= 5; i++) {
                                if (i <= NewsMax) {
                                    graphics.drawString(NewsText[i], 40, (35 + 15 * i) * 2 + gy, 32 | 4);
                                }
                            }
                        }
                        if (ModeForm == 4) {
                            CommonWindowG(graphics, 110, 65);
                            graphics.setColor(0, 0, 0); //色設定
                            graphics.drawString(TextFile[87], 80, 82 + gy, 32 | 4);
                            graphics.drawString(TextFile[88], 40, 116 + gy, 32 | 4);
                            graphics.drawString(TextFile[89], 40, 146 + gy, 32 | 4);
                            // FontBold 1 draws the sample twice, 1 px apart, to look bold.
                            for (int i = 0; i <= FontBold; i++) {
                                graphics.drawString("太さ", 118 + i, 146 + gy, 32 | 4); //太さ
                            }
                            graphics.setColor(175, 175, 255);
                            graphics.fillRect(96, 152, 48, 24);
                            graphics.setColor(0, 0, 0); //色設定
                            graphics.drawString("決定", 100, 176 + gy, 32 | 4);
                        }
                        if (ModeForm == 5) { //ｽﾋﾟｰﾄﾞ調節
                            CommonWindowG(graphics, 110, 115);
                            graphics.setColor(0, 0, 0); //色設定
                            graphics.drawString("ｽﾋﾟｰﾄﾞ調節", 70, 32 + gy, 32 | 4);
                            graphics.setColor(175, 175, 255);
                            graphics.fillRect((36 + 30 * FormX) * 2, 50, 44, 24);
                            graphics.setColor(0, 0, 0); //色設定
                            graphics.drawString("高速　通常", 70, 70 + gy, 32 | 4);
                            graphics.drawString("高速は不具合が起", 40, 100 + gy, 32 | 4);
                            graphics.drawString("こる場合がありま", 40, 130 + gy, 32 | 4);
                            graphics.drawString("す。その時は通常", 40, 160 + gy, 32 | 4);
                            graphics.drawString("で遊んで下さい。", 40, 190 + gy, 32 | 4);
                            graphics.setColor(175, 175, 255);
                            graphics.fillRect(96, 200, 40, 24);
                            graphics.setColor(0, 0, 0); //色設定
                            graphics.drawString("決定", 100, 224 + gy, 32 | 4);
                        }
                        if (ModeForm == 6) {
                            for (int i = 4; i >= 0; i--) {
                                if (i >= 1) {
                                    graphics.setColor(0);
                                } else {
                                    graphics.setColor(255, 255, 255);
                                } //色設定
                                graphics.drawString(TextFile[90], 12 + tx[i], 236 + ty[i] + gy, 32 | 4);
                            }
                        }
                        if (ModeForm == 7) {
                            CommonWindowG(graphics, 110, 82);
                            graphics.setColor(0, 0, 0); //色設定
                            graphics.drawString(TextFile[91], 60, 64 + gy, 32 | 4);
                            graphics.setColor(255, 255, 255);
                            graphics.fillRect(26, 72, 56, 54);
                            graphics.setColor(0, 0, 0);
                            graphics.drawRect(26, 72, 57, 55);
                            graphics.setColor(128, 128, 128);
                            graphics.drawRect(26, 72, 56, 54);
                            graphics.drawImage(imgTana[TanaPoint[TanaIndex]], 32, 78, Graphics.TOP | Graphics.LEFT);
                            graphics.setColor(0, 0, 0); //色設定
                            int n = 0;
                            if (TanaPoint[TanaIndex] <= 4) {
                                graphics.drawString(TextFile[92], 92, 124 + gy, 32 | 4);
                                graphics.drawString("" + TanaK_H[2][TanaPoint[TanaIndex]], (110 - DisplayFont.stringWidth("" + TanaK_H[2][TanaPoint[TanaIndex]]) / 2) * 2, 124 + gy, 32 | 4);
                            }
                            if (TanaPoint[TanaIndex] == 6 || TanaPoint[TanaIndex] == 8) {
                                graphics.drawString(TextFile[93], 92, 124 + gy, 32 | 4);
                                graphics.drawString("\\" + TanaK_H[2][TanaPoint[TanaIndex]], (110 - DisplayFont.stringWidth("\\" + TanaK_H[2][TanaPoint[TanaIndex]]) / 2) * 2, 124 + gy, 32 | 4);
                            }
                            if (TanaPoint[TanaIndex] == 9) {
                                graphics.drawString(TextFile[94], 92, 124 + gy, 32 | 4);
                                graphics.drawString("\\" + TanaK_H[2][TanaPoint[TanaIndex]], (110 - DisplayFont.stringWidth("\\" + TanaK_H[2][TanaPoint[TanaIndex]]) / 2) * 2, 124 + gy, 32 | 4);
                            }
                            if (TanaPoint[TanaIndex] == 5 || TanaPoint[TanaIndex] == 7) {
                                n = 7;
                            }
                            graphics.drawString(TextFile[307 + TanaPoint[TanaIndex]], 92, (48 + n) * 2 + gy, 32 | 4);
                            graphics.drawString(TextFile[95], 24, 160 + gy, 32 | 4);
                            graphics.drawString("\\" + JG(TanaK_H[1][TanaPoint[TanaIndex]]) + "/月", (110 - DisplayFont.stringWidth("\\" + JG(TanaK_H[1][TanaPoint[TanaIndex]]) + "/月") / 2) * 2, 158 + gy, 32 | 4);
                            graphics.setColor(175, 175, 255);
                            graphics.fillRect(72, 168, 96, 24);
                            graphics.setColor(0, 0, 0);
                            graphics.drawString(TextFile[96], 80, 192 + gy, 32 | 4);
                        }
                        if (ModeForm == 8) {
                            CommonWindowG(graphics, 110, 87);
                            graphics.setColor(255, 255, 255);
                            graphics.fillRect(18, 68, 203, 93);
                            graphics.setColor(0, 0, 0);
                            graphics.drawRect(18, 68, 202, 94);
                            graphics.setColor(128, 128, 128);
                            graphics.drawRect(18, 68, 201, 93);
                            graphics.setColor(0, 0, 0); //色設定
                            graphics.drawString(TextFile[97], 60, 58 + gy, 32 | 4);
                            for (int i = 0; i <= 5; i++) {
                                // Six figures cycle through the four imgHuman rows: 0, 1, 2, 3, 0, 1.
                                graphics.drawImage(imgHuman[i % 4][3], (52 + i * 10) * 2, 168, Graphics.TOP | Graphics.LEFT);
                            }
                            for (int i = 0; i <= 2; i++) {
                                if (i <= NewsMax) {
                                    graphics.drawString(NewsText[i], 40, (69 + 14 * i - 20 + 1) * 2 + gy, 32 | 4);
                                }
                            }
                        }
                        if (ModeForm == 9) {//商品情報
                            CommonWindowG(graphics, 110, 115);
                            graphics.drawString(SyohinName[ZaikoPoint[ZaikoCamera + ZaikoIndex]], (60 - DisplayFont.stringWidth(SyohinName[ZaikoPoint[ZaikoCamera + ZaikoIndex]]) / 2 / 2) * 2, 32 + gy, 32 | 4);
                            graphics.drawString("定価", 24, 70 + gy, 32 | 4);
                            graphics.drawString("\\" + JG(SyohinK_H[12][ZaikoPoint[ZaikoCamera + ZaikoIndex]]), (110 - DisplayFont.stringWidth("\\" + JG(SyohinK_H[12][ZaikoPoint[ZaikoCamera + ZaikoIndex]])) / 2) * 2, 70 + gy, 32 | 4);
                            graphics.drawString("原価", 24, 100 + gy, 32 | 4);
                            graphics.drawString("\\" + JG(SyohinK_H[13][ZaikoPoint[ZaikoCamera + ZaikoIndex]] - SyohinK_H[22][ZaikoPoint[ZaikoCamera + ZaikoIndex]] * SyohinK_H[18][ZaikoPoint[ZaikoCamera + ZaikoIndex]]), (110 - DisplayFont.stringWidth("\\" + JG(SyohinK_H[13][ZaikoPoint[ZaikoCamera + ZaikoIndex]] - SyohinK_H[22][ZaikoPoint[ZaikoCamera + ZaikoIndex]] * SyohinK_H[18][ZaikoPoint[ZaikoCamera + ZaikoIndex]])) / 2) * 2, 100 + gy, 32 | 4);
                            graphics.drawString("商品ﾚﾍﾞﾙ", 24, 130 + gy, 32 | 4);
                            graphics.drawString("Lv." + (SyohinK_H[18][ZaikoPoint[ZaikoCamera + ZaikoIndex]] + 1), 172, 130 + gy, 32 | 4);
                            graphics.setColor(255, 255, 255);
                            graphics.fillRect(20, 136, 202, 90);
                            graphics.setColor(0, 0, 0);
                            if (SyohinK_H[18][ZaikoPoint[ZaikoCamera + ZaikoIndex]] < 4) {
                                graphics.drawString(TextFile[101], 44, 164 + gy, 32 | 4);
                                graphics.drawString(TextFile[102], 44, 192 + gy, 32 | 4);
                                graphics.drawString(TextFile[103], 44, 220 + gy, 32 | 4);
                                graphics.drawString("" + (SyohinK_H[20][ZaikoPoint[ZaikoCamera + ZaikoIndex]] + SyohinK_H[21][ZaikoPoint[ZaikoCamera + ZaikoIndex]] * SyohinK_H[18][ZaikoPoint[ZaikoCamera + ZaikoIndex]] - SyohinK_H[19][ZaikoPoint[ZaikoCamera + ZaikoIndex]]), (86 - DisplayFont.stringWidth("" + (SyohinK_H[20][ZaikoPoint[ZaikoCamera + ZaikoIndex]] + SyohinK_H[21][ZaikoPoint[ZaikoCamera + ZaikoIndex]] * SyohinK_H[18][ZaikoPoint[ZaikoCamera + ZaikoIndex]] - SyohinK_H[19][ZaikoPoint[ZaikoCamera + ZaikoIndex]])) / 2) * 2 - 8, 192 + gy, 32 | 4);
                            } else {
                                graphics.drawString(TextFile[197], 44, 178 + gy, 32 | 4);
                                graphics.drawString(TextFile[198], 44, 208 + gy, 32 | 4);
                            }
                        }
                        if (ModeForm == 10) { //入荷数決め
                            CommonWindowG(graphics, 110, 91);
                            graphics.drawString(TextFile[99], 70, 56 + gy, 32 | 4);
                            graphics.drawString(TextFile[100], 24, 90 + gy, 32 | 4);
                            graphics.drawString("\\" + JG(SyohinK_H[13][ZaikoPoint[ZaikoCamera + ZaikoIndex]] - SyohinK_H[22][ZaikoPoint[ZaikoCamera + ZaikoIndex]] * SyohinK_H[18][ZaikoPoint[ZaikoCamera + ZaikoIndex]]), (110 - DisplayFont.stringWidth("\\" + JG(SyohinK_H[13][ZaikoPoint[ZaikoCamera + ZaikoIndex]] - SyohinK_H[22][ZaikoPoint[ZaikoCamera + ZaikoIndex]] * SyohinK_H[18][ZaikoPoint[ZaikoCamera + ZaikoIndex]])) / 2) * 2, 90 + gy, 32 | 4);//単価
                            graphics.setColor(175, 175, 255);
                            graphics.fillRect((92 - FormX * 5 - 6) * 2, 106, 12, 24);//枠
                            graphics.setColor(0, 0, 0); //色設定
                            graphics.drawString("入荷数", 24, 130 + gy, 32 | 4);//入荷数
                            graphics.drawString("個", 196, 130 + gy, 32 | 4);//個
                            graphics.drawString(SyohinNyukaTempKazu + "", (98 - DisplayFont.stringWidth(SyohinNyukaTempKazu + "") / 2 - 6) * 2, 130 + gy, 32 | 4);//入荷数
                            for (int i = 0; i <= 4; i++) { //+-
                                graphics.drawLine((94 - FormX * 5 - 6) * 2 - i + 1, 98 + i, (94 - FormX * 5 - 6) * 2 + i + 1, 98 + i);
                                graphics.drawLine((94 - FormX * 5 - 6) * 2 - i + 1, 136 - i, (94 - FormX * 5 - 6) * 2 + i + 1, 136 - i);
                                graphics.drawLine(186 + i, 114 + i, 186 + i, 122 - i);
                                graphics.drawLine(142 - i + 1, 114 + i, 142 - i + 1, 122 - i);
                            }
                            graphics.drawString("合計", 24, 170 + gy, 32 | 4);//合計
                            graphics.drawString("\\" + JG(SyohinNyukaTempKazu * (SyohinK_H[13][ZaikoPoint[ZaikoCamera + ZaikoIndex]] - SyohinK_H[22][ZaikoPoint[ZaikoCamera + ZaikoIndex]] * SyohinK_H[18][ZaikoPoint[ZaikoCamera + ZaikoIndex]])), (110 - DisplayFont.stringWidth("\\" + JG(SyohinNyukaTempKazu * (SyohinK_H[13][ZaikoPoint[ZaikoCamera + ZaikoIndex]] - SyohinK_H[22][ZaikoPoint[ZaikoCamera + ZaikoIndex]] * SyohinK_H[18][ZaikoPoint[ZaikoCamera + ZaikoIndex]]))) / 2) * 2, 170 + gy, 32 | 4);//合計
                            graphics.setColor(175, 175, 255);
                            graphics.fillRect(72, 178, 96, 24);
                            graphics.setColor(0, 0, 0);
                            graphics.drawString(TextFile[104], 80, 202 + gy, 32 | 4);
                        }
                        if (ModeForm == 11) {
                            CommonWindowG(graphics, 110, 107);
                            graphics.setColor(0, 0, 0); //色設定
                            graphics.drawString(TextFile[105] + (FormX + 1) + "/" + ListMax, (60 - DisplayFont.stringWidth(TextFile[105] + (FormX + 1) + "/" + ListMax) / 2 / 2) * 2, 54 + gy, 32 | 4);
                            graphics.drawImage(imgHidariya, 24, 32, Graphics.TOP | Graphics.LEFT);
                            graphics.drawImage(imgMigiya, 210, 32, Graphics.TOP | Graphics.LEFT);
                            graphics.setColor(255, 255, 255);
                            graphics.fillRect(26, 62, 56, 54);
                            graphics.setColor(0, 0, 0);
                            graphics.drawRect(26, 62, 57, 55);
                            graphics.setColor(128, 128, 128);
                            graphics.drawRect(26, 62, 56, 54);
                            graphics.drawImage(imgTana[List[FormX]], 32, 68, Graphics.TOP | Graphics.LEFT);
                            graphics.setColor(0, 0, 0);
                            graphics.drawString(TextFile[307 + List[FormX]], 92, 86 + gy, 32 | 4);
                            graphics.drawString("\\" + JG(TanaK_H[0][List[FormX]]), (110 - DisplayFont.stringWidth("\\" + JG(TanaK_H[0][List[FormX]])) / 2) * 2, 114 + gy, 32 | 4);
                            graphics.drawString(TextFile[318 + List[FormX] * 3 + 0], 40, 146 + gy, 32 | 4);
                            graphics.drawString(TextFile[318 + List[FormX] * 3 + 1], 40, 174 + gy, 32 | 4);
                            graphics.drawString(TextFile[318 + List[FormX] * 3 + 2], 40, 202 + gy, 32 | 4);
                            graphics.setColor(175, 175, 255);
                            graphics.fillRect(96, 210, 48, 24);
                            graphics.setColor(0, 0, 0);
                            graphics.drawString("決定", 100, 234 + gy, 32 | 4);
                        }
                        if (ModeForm == 12) {
                            graphics.setColor(231, 228, 220);
                            graphics.fillRect(131, 86, 108, 152);
                            graphics.setColor(175, 175, 255);
                            graphics.fillRect(132, (18 + FormY * 15 + 57 - 30) * 2, 106, 24);
                            graphics.setColor(0, 0, 0);
                            graphics.drawRect(131, 86, 108, 152);
                            graphics.drawString(TextFile[106], 145, 114 + gy, 32 | 4);
                            graphics.drawString(TextFile[107], 145, 144 + gy, 32 | 4);
                            graphics.drawString(TextFile[108], 145, 204 + gy, 32 | 4);
                            graphics.drawString(TextFile[109], 145, 234 + gy, 32 | 4);
                            graphics.setColor(128, 128, 128);
                            graphics.drawRect(131, 86, 107, 151);
                            if (SyohinK_H[5][ZaikoPoint[ZaikoCamera + ZaikoIndex]] > 0) {
                                graphics.setColor(255, 255, 255);
                                graphics.fillRect(6, 86, 124, 90);
                                graphics.setColor(255, 0, 0);
                                graphics.drawString(TextFile[110], 8, 114 + gy, 32 | 4);
                                graphics.drawString(TextFile[111], 20, 142 + gy, 32 | 4);
                                graphics.drawString(TextFile[112], 8, 170 + gy, 32 | 4);
                            }
                            if (SyohinK_H[3][ZaikoPoint[ZaikoCamera + ZaikoIndex]] > 0) {
                                //到着待ちの入荷
                                graphics.setColor(255, 255, 255);//白背景
                                graphics.fillRect(6, 176, 124, 60);
                                graphics.setColor(0);
                                String TBC = "";
                                int WeekLoop = SyohinK_H[3][ZaikoPoint[ZaikoCamera + ZaikoIndex]];
                                // Before hour 6 the next countdown falls the same week, so one
                                // week less is shown: 0 prints this week, 1 next week, more as N
                                // weeks later.
                                if (K2_H[3] <= 5) {
                                    WeekLoop--;
                                }
                                if (WeekLoop == 0) {
                                    TBC = "今週に";
                                }
                                if (WeekLoop == 1) {
                                    TBC = "来週に";
                                } else if (WeekLoop >= 2) {
                                    TBC = WeekLoop + "週後に";
                                }
                                graphics.drawString(TBC, 8, 204 + gy, 32 | 4);
                                graphics.drawString(SyohinK_H[4][ZaikoPoint[ZaikoCamera + ZaikoIndex]] + "個到着", 8, 232 + gy, 32 | 4);//個到着
                                graphics.drawString(TextFile[113], 144, 174 + gy, 32 | 4);
                            } else {
                                graphics.setColor(0);
                                graphics.drawString(TextFile[114], 144, 174 + gy, 32 | 4);
                            }
                        }
                        if (ModeForm == 13) {//商品情報
                            CommonWindowG(graphics, 110, 96);
                            graphics.setColor(0, 0, 0); //色設定
                            graphics.drawString(TextFile[115] + (FormX + 1) + "/" + ListMax, (60 - DisplayFont.stringWidth(TextFile[115] + (FormX + 1) + "/" + ListMax) / 2 / 2) * 2, 50 + gy, 32 | 4);
                            graphics.drawImage(imgHidariya, 20, 28, Graphics.TOP | Graphics.LEFT);
                            graphics.drawImage(imgMigiya, 210, 28, Graphics.TOP | Graphics.LEFT);
                            graphics.drawString(SyohinName[List[FormX]], (60 - DisplayFont.stringWidth(SyohinName[List[FormX]]) / 2 / 2) * 2, 86 + gy, 32 | 4);
                            graphics.drawString("定価", 24, 118 + gy, 32 | 4);
                            graphics.drawString("\\" + JG(SyohinK_H[12][List[FormX]]), (110 - DisplayFont.stringWidth("\\" + JG(SyohinK_H[12][List[FormX]])) / 2) * 2, 118 + gy, 32 | 4);
                            graphics.drawString("原価", 24, 146 + gy, 32 | 4);
                            graphics.drawString("\\" + JG(SyohinK_H[13][List[FormX]] - SyohinK_H[22][List[FormX]] * SyohinK_H[18][List[FormX]]), (110 - DisplayFont.stringWidth("\\" + JG(SyohinK_H[13][List[FormX]] - SyohinK_H[22][List[FormX]] * SyohinK_H[18][List[FormX]])) / 2) * 2, 146 + gy, 32 | 4);
                            graphics.drawString("商品ﾚﾍﾞﾙ", 24, 174 + gy, 32 | 4);
                            graphics.drawString("Lv." + (SyohinK_H[18][List[FormX]] + 1), 172, 174 + gy, 32 | 4);
                            graphics.setColor(175, 175, 255);
                            graphics.fillRect(96, 186, 48, 24);
                            graphics.setColor(0, 0, 0);
                            graphics.drawString("決定", 100, 210 + gy, 32 | 4);
                        }
                        if (ModeForm == 15) {//確認ダイアログ
                            CommonWindowG(graphics, 110, 67);
                            graphics.drawString(TextFile[234], 84, 80 + gy, 32 | 4);
                            // Captions 0..2 and 6..21 print TextFile[238 + 2×caption] and the line
                            // after it; the other captions draw their own text below.
                            if (ModeCaption <= 2 || ModeCaption >= 6 && ModeCaption <= 21) {
                                graphics.drawString(TextFile[238 + ModeCaption * 2], (60 - DisplayFont.stringWidth(TextFile[238 + ModeCaption * 2]) / 2 / 2) * 2, 112 + gy, 32 | 4);
                                graphics.drawString(TextFile[239 + ModeCaption * 2], (60 - DisplayFont.stringWidth(TextFile[239 + ModeCaption * 2]) / 2 / 2) * 2, 142 + gy, 32 | 4);
                            }
                            if (ModeCaption == 3) {
                                graphics.drawString(TextFile[244], 40, 126 + gy, 32 | 4);
                            }
                            if (ModeCaption == 4) {
                                graphics.drawString(TextFile[246], 80, 126 + gy, 32 | 4);
                            }
                            if (ModeCaption == 5) {
                                graphics.drawString(TextFile[248], 70, 126 + gy, 32 | 4);
                            }
                            if (ModeCaption == 22) {
                                graphics.drawString(KabuName[KabuIndex] + "社", (60 - DisplayFont.stringWidth(KabuName[KabuIndex] + "社") / 2 / 2) * 2, 112 + gy, 32 | 4);
                                graphics.drawString(SyohinNyukaTempKazu + "株を購入", (60 - DisplayFont.stringWidth(SyohinNyukaTempKazu + "株を購入") / 2 / 2) * 2, 142 + gy, 32 | 4);
                            }
                            if (ModeCaption == 23) {
                                graphics.drawString(KabuName[KabuIndex] + "社", (60 - DisplayFont.stringWidth(KabuName[KabuIndex] + "社") / 2 / 2) * 2, 112 + gy, 32 | 4);
                                graphics.drawString(SyohinNyukaTempKazu + "株を売却", (60 - DisplayFont.stringWidth(SyohinNyukaTempKazu + "株を売却") / 2 / 2) * 2, 142 + gy, 32 | 4);
                            }
                            if (ModeCaption == 24) {
                                graphics.drawString(KabuName[KabuFormX] + "社の", (60 - DisplayFont.stringWidth(KabuName[KabuFormX] + "社の") / 2 / 2) * 2, 112 + gy, 32 | 4);
                                graphics.drawString(TextFile[282], 40, 142 + gy, 32 | 4);
                            }
                            if (ModeCaption == 25) {
                                graphics.drawString(KabuName[KabuFormX] + "社の株は", (60 - DisplayFont.stringWidth(KabuName[KabuFormX] + "社の株は") / 2 / 2) * 2, 112 + gy, 32 | 4);
                                graphics.drawString(TextFile[283], 30, 142 + gy, 32 | 4);
                            }
                            if (ModeCaption == 26) {
                                graphics.drawString(TextFile[284], 40, 112 + gy, 32 | 4);
                                graphics.drawString("は" + StarSyohinKazu[K2_H[6] - 1] + "種類までです", 24, 142 + gy, 32 | 4);
                            }
                            if (ModeCaption == 27) {
                                String TBC = "申請中";
                                // One dot per step of EventTime, at most eight.
                                for (int i = 0; i <= EventTime; i++) {
                                    if (i < 8) {
                                        TBC += ".";
                                    }
                                }
                                graphics.drawString(TBC, 50, 112 + gy, 32 | 4);//申請中
                                if (EventTime >= 9) {
                                    graphics.drawString(TextFile[285], 50, 142 + gy, 32 | 4);
                                }
                            }
                            if (ModeCaption == 28) {
                                int n = 0;
                                for (int i = 0; i < ListMax; i++) {
                                    n += KabuK_H[0][List[i]] * KabuK_H[4][List[i]];
                                }
                                graphics.drawString(TextFile[286], 50, 112 + gy, 32 | 4);
                                graphics.drawString("\\" + JG(n) + "でした", (60 - DisplayFont.stringWidth("\\" + JG(n) + "でした") / 2 / 2) * 2, 142 + gy, 32 | 4);
                            }
                            if (ModeCaption == 29) {
                                graphics.drawString((K2_H[6] + 1) + TextFile[287], 40, 112 + gy, 32 | 4);
                                graphics.drawString(TextFile[289], 40, 142 + gy, 32 | 4);
                            }
                            if (ModeCaption == 30) {
                                graphics.drawString((K2_H[6] + 1) + TextFile[288], 40, 112 + gy, 32 | 4);
                                graphics.drawString(TextFile[290], 40, 142 + gy, 32 | 4);
                            }
                            if (ModeCaption == 31) {
                                graphics.drawString(KabuName[SyohinK_H[14][K2_H[19]]] + "社から", (60 - DisplayFont.stringWidth(KabuName[SyohinK_H[14][K2_H[19]]] + "社から") / 2 / 2) * 2, 112 + gy, 32 | 4);
                                graphics.drawString(TextFile[291], 40, 142 + gy, 32 | 4);
                            }
                            if (ModeCaption == 32) {
                                graphics.drawString(TextFile[292], 40, 112 + gy, 32 | 4);
                                graphics.drawString(TextFile[293] + (KabuK_H[1][List[KabuFormX]] / KabuK_H[0][List[KabuFormX]]) + TextFile[294], 36, 142 + gy, 32 | 4);
                            }
                            if (ModeCaption == 33) {
                                graphics.drawString(TextFile[295] + SyohinName[EventInteger], (60 - DisplayFont.stringWidth(TextFile[295] + SyohinName[EventInteger]) / 2 / 2) * 2, 112 + gy, 32 | 4);
                                graphics.drawString(TextFile[296], 40, 142 + gy, 32 | 4);
                            }
                            if (ModeCaption == 34) {
                                graphics.drawString("商品ﾚﾍﾞﾙを", 70, 112 + gy, 32 | 4);
                                graphics.drawString("初期化します", 60, 142 + gy, 32 | 4);
                            }
                            graphics.setColor(175, 175, 255);
                            // Captions 2, 6, 11, 12 and 34 draw a yes/no pair highlighted by
                            // YesNoX; the others draw one button, hidden for caption 27 until
                            // EventTime reaches 10.
                            if (ModeCaption != 2 && ModeCaption != 6 && ModeCaption != 11 && ModeCaption != 12 && ModeCaption != 34) {
                                if (ModeCaption != 27 || ModeCaption == 27 && EventTime >= 10) { //申請中は受理まで出さない
                                    graphics.fillRect(96, 152, 48, 24);
                                    graphics.setColor(0, 0, 0);
                                    graphics.drawString("了解", 100, 176 + gy, 32 | 4);
                                }
                            } else {
                                if (YesNoX == 0) {
                                    graphics.fillRect(68, 152, 48, 24);
                                } else {
                                    graphics.fillRect(116, 152, 72, 24);
                                }
                                graphics.setColor(0, 0, 0);
                                graphics.drawString(TextFile[297], 60, 176 + gy, 32 | 4);
                            }
                        }
                        if (ModeForm == 16) {//最高資産額
                            CommonWindowG(graphics, 110, 115);
                            graphics.setColor(0, 0, 0); //色設定
                            graphics.drawString(TextFile[116], 76, 32 + gy, 32 | 4);
                            graphics.drawString(TextFile[117], 50, 66 + gy, 32 | 4);
                            graphics.drawString(SaikouName, (60 - DisplayFont.stringWidth(SaikouName) / 2 / 2) * 2, 112 + gy, 32 | 4);
                            graphics.drawString(JG(SaikouShisan) + "円", (110 - DisplayFont.stringWidth(JG(SaikouShisan) + "円") / 2) * 2, 142 + gy, 32 | 4);
                            if (nettime == 0) {
                                graphics.drawString(TextFile[118], 70, 186 + gy, 32 | 4);
                                graphics.drawString(TextFile[119], 60, 216 + gy, 32 | 4);
                            }
                            if (nettime == 1) {
                                graphics.drawString(TextFile[120], 90, 202 + gy, 32 | 4);
                            }
                            if (nettime == 2) {
                                if (netok != 0) {
                                    // A reply of "-1" shows a fixed message; any other short reply
                                    // is printed as the rank.
                                    if (netrank.equals("-1")) {
                                        graphics.drawString(TextFile[121], 40, 186 + gy, 32 | 4);
                                    } else {
                                        graphics.drawString(TextFile[300] + netrank + TextFile[301], (60 - DisplayFont.stringWidth(TextFile[300] + netrank + TextFile[301]) / 2 / 2) * 2, 186 + gy, 32 | 4);
                                    }
                                    graphics.drawString(TextFile[122], 30, 216 + gy, 32 | 4);
                                }
                            }
                        }
                        if (ModeForm == 18) {//店情報
                            graphics.setColor(0, 0, 0);
                            graphics.drawRect(0, 86, 239, 153);
                            graphics.setColor(128, 128, 128);
                            graphics.drawRect(0, 86, 238, 152);
                            graphics.setColor(231, 228, 220);
                            graphics.fillRect(0, 86, 238, 152);
                            graphics.setColor(255, 160, 121);
                            graphics.fillRect(2, 88, 235, 28);
                            graphics.setColor(231, 228, 220);
                            graphics.fillRect(220, 74, 21, 14);
                            graphics.setColor(255, 160, 121);
                            graphics.fillRect(222, 76, 15, 12);
                            graphics.setColor(0, 0, 0);
                            graphics.drawLine(239, 74, 239, 90);
                            for (int i = 0; i <= 6; i++) {
                                graphics.drawLine(224 + i - 1, 78 + i, 236 - i - 1, 78 + i);
                            }
                            graphics.setColor(128, 128, 128);
                            graphics.drawLine(238, 72, 238, 90);
                            graphics.setColor(0, 0, 0); //色設定
                            for (int i = 4; i >= 0; i--) {
                                if (i >= 1) {
                                    graphics.setColor(0);
                                } else {
                                    graphics.setColor(255, 255, 255);
                                } //色設定
                                graphics.drawString(K2_H[0] + "年目", (119 - DisplayFont.stringWidth(K2_H[0] + "年目") / 2) * 2 + tx[i], 60 + ty[i] + gy, 32 | 4);
                            }
                            graphics.setColor(0, 0, 0); //色設定
                            graphics.drawImage(imgHidariya, 8, 90, Graphics.TOP | Graphics.LEFT);
                            graphics.drawImage(imgMigiya, 222, 90, Graphics.TOP | Graphics.LEFT);
                            graphics.drawString(TextFile[123] + (InfoFormX + 1) + "/5", 50, 114 + gy, 32 | 4);
                            if (InfoFormX == 0) {
                                graphics.drawString(ShopName, (60 - DisplayFont.stringWidth(ShopName) / 2 / 2) * 2, 144 + gy, 32 | 4); //店名
                                graphics.setColor(168, 168, 168);
                                graphics.drawString(TextFile[302], 128, 174 + gy, 32 | 4);
                                graphics.setColor(128, 128, 128);
                                graphics.drawLine(111, 182, 111, 232);
                                graphics.setColor(255, 255, 255);
                                graphics.drawLine(112, 182, 112, 232);
                                for (int i = 0; i < K2_H[6]; i++) {
                                    graphics.setColor(0, 109, 255);
                                    graphics.drawString("★", (65 + i * 10) * 2, 174 + gy, 32 | 4);
                                    graphics.setColor(255, 195, 0);
                                    graphics.drawString("★", (65 + i * 10) * 2 - 1, 174 + gy, 32 | 4);
                                }
                                graphics.setColor(0, 0, 0); //色設定
                                graphics.drawString(K2_H[6] + "ﾂ星", 10, 174 + gy, 32 | 4);
                                int n = 0;
                                for (int i = 0; i < K2_H[24] - 1; i++) {
                                    n += SyohinK_H[1][ZaikoPoint[i]];
                                }
                                graphics.drawString(TextFile[303], 132, 204 + gy, 32 | 4);
                                graphics.drawString(TextFile[304], 120, 234 + gy, 32 | 4);
                                graphics.drawString((K2_H[9] / 10) + "", (108 - DisplayFont.stringWidth((K2_H[9] / 10) + "") / 2 / 2) * 2, 204 + gy, 32 | 4);
                                graphics.drawString(K2_H[12] + "", (108 - DisplayFont.stringWidth(K2_H[12] + "") / 2 / 2) * 2, 234 + gy, 32 | 4);
                                graphics.drawString(TextFile[305], 10, 204 + gy, 32 | 4);
                                graphics.drawString(TextFile[306], 10, 234 + gy, 32 | 4);
                                graphics.drawString(n + "", (44 - DisplayFont.stringWidth(n + "") / 2 / 2) * 2, 204 + gy, 32 | 4);
                                graphics.drawString(TanaSyunouMax + "", (44 - DisplayFont.stringWidth(TanaSyunouMax + "") / 2 / 2) * 2, 234 + gy, 32 | 4);
                            }
                            if (InfoFormX == 1) {
                                graphics.drawString(TextFile[124], 72, 144 + gy, 32 | 4);
                                graphics.drawString(TextFile[125], 10, 174 + gy, 32 | 4);
                                graphics.drawString(TextFile[126], 10, 204 + gy, 32 | 4);
                                graphics.drawString(TextFile[127], 10, 234 + gy, 32 | 4);
                                graphics.drawString(JG(UriageSyohin[0]) + "円", (114 - DisplayFont.stringWidth(JG(UriageSyohin[0]) + "円") / 2) * 2, 174 + gy, 32 | 4);
                                graphics.drawString(JG(UriageSyohin[1]) + "円", (114 - DisplayFont.stringWidth(JG(UriageSyohin[1]) + "円") / 2) * 2, 204 + gy, 32 | 4);
                                graphics.drawString(JG(UriageSyohin[2]) + "円", (114 - DisplayFont.stringWidth(JG(UriageSyohin[2]) + "円") / 2) * 2, 234 + gy, 32 | 4);
                            }
                            if (InfoFormX == 2) {
                                graphics.drawString(TextFile[128], 50, 144 + gy, 32 | 4);
                                graphics.drawString(TextFile[129 + InfoFormTime], 10, 174 + gy, 32 | 4);
                                graphics.drawString(UriageKazu[InfoFormTime][0] + "個", (114 - DisplayFont.stringWidth(UriageKazu[InfoFormTime][0] + "個") / 2) * 2, 174 + gy, 32 | 4);//個
                                // FontBold 1 draws the count a second time 1 px left to thicken
                                // it.
                                if (FontBold == 1) {
                                    graphics.drawString(UriageKazu[InfoFormTime][0] + "", (114 - DisplayFont.stringWidth(UriageKazu[InfoFormTime][0] + "個") / 2) * 2 - 1, 174 + gy, 32 | 4);
                                }

                                graphics.setColor(255, 255, 255);
                                graphics.fillRect(10, 178, 216, 50);
                                graphics.setColor(146, 219, 85);
                                graphics.drawLine(10, 194, 226, 194);
                                graphics.drawLine(10, 212, 226, 212);
                                graphics.setColor(0, 0, 0);	//色設定

                                int MaxSales = 0;
                                for (int i = 0; i <= 11; i++) {
                                    if (MaxSales < UriageKazu[InfoFormTime][i]) {
                                        MaxSales = UriageKazu[InfoFormTime][i];
                                    }
                                }
                                graphics.setColor(36, 146, 223);
                                for (int i = 0; i <= 11; i++) {
                                    if (UriageKazu[InfoFormTime][i] > 0) {
                                        // Bars are scaled to the highest of the 12 values, 46 px
                                        // at most, with [0], the newest, drawn rightmost at x 212.
                                        graphics.fillRect((106 - i * 9) * 2, (114 - UriageKazu[InfoFormTime][i] * 23 / MaxSales) * 2, 12, UriageKazu[InfoFormTime][i] * 23 / MaxSales * 2);
                                    }
                                }

                                graphics.setColor(160, 160, 164);
                                graphics.drawRect(10, 178, 216, 50);
                            }
                            if (InfoFormX == 3) {
                                graphics.drawString(TextFile[132], 60, 144 + gy, 32 | 4);
                                int n = 0;
                                for (int i = 0; i < KabuMax; i++) {
                                    n += KabuNedan[i][0] * KabuK_H[0][i];
                                }
                                graphics.drawString(TextFile[133], 10, 174 + gy, 32 | 4);
                                graphics.drawString(TextFile[134], 10, 204 + gy, 32 | 4);
                                graphics.drawString(TextFile[135], 10, 234 + gy, 32 | 4);
                                graphics.drawString(JG(K2_H[5]) + "円", (114 - DisplayFont.stringWidth(JG(K2_H[5]) + "円") / 2) * 2, 174 + gy, 32 | 4);
                                graphics.drawString(JG(n) + "円", (114 - DisplayFont.stringWidth(JG(n) + "円") / 2) * 2, 204 + gy, 32 | 4);
                                graphics.drawString(JG(K2_H[5] + n) + "円", (114 - DisplayFont.stringWidth(JG(K2_H[5] + n) + "円") / 2) * 2, 234 + gy, 32 | 4);
                            }
                            if (InfoFormX == 4) {
                                graphics.drawString(TextFile[136], 46, 150 + gy, 32 | 4);
                                graphics.setColor(255, 255, 255);
                                graphics.fillRect(10, 160, 216, 68);
                                graphics.setColor(146, 219, 85);
                                graphics.drawLine(10, 176, 226, 176);
                                graphics.drawLine(10, 194, 226, 194);
                                graphics.drawLine(10, 212, 226, 212);
                                int n = 0;
                                for (int i = 0; i < KabuMax; i++) {
                                    n += KabuNedan[i][0] * KabuK_H[0][i];
                                }
                                // Page 4 refreshes SisanGraph[0] from current cash and stock value
                                // in units of 10,000.
                                SisanGraph[0] = (K2_H[5] + n) / 10000;
                                // MaxSales starts at 1, so the line loop can divide by it even
                                // when no month is above zero.
                                int MaxSales = 1;
                                for (int i = 0; i <= 11; i++) {
                                    if (MaxSales < SisanGraph[i]) {
                                        MaxSales = SisanGraph[i];
                                    }
                                }
                                graphics.setColor(36, 146, 223);
                                for (int i = 1; i <= 11; i++) {
                                    // Years 11..1 are joined by lines and the current year is
                                    // drawn as a bar, all scaled so the largest is 64 px.
                                    graphics.drawLine((106 - i * 9) * 2, (114 - SisanGraph[i] * 32 / MaxSales) * 2, (106 - (i - 1) * 9) * 2, (114 - SisanGraph[i - 1] * 32 / MaxSales) * 2);
                                }
                                if (SisanGraph[0] > 0) {
                                    graphics.fillRect(212, (114 - SisanGraph[0] * 32 / MaxSales) * 2, 12, SisanGraph[0] * 32 / MaxSales * 2);
                                }
                                graphics.setColor(160, 160, 164);
                                graphics.drawRect(10, 160, 216, 68);
                            }
                        }
                        if (ModeForm == 19) {//宣伝
                            CommonWindowG(graphics, 110, 83);
                            graphics.drawString(TextFile[137] + (FormX + 1) + "/" + ListMax, 66, 64 + gy, 32 | 4);
                            graphics.drawString(SendenName[List[FormX]], (40 - DisplayFont.stringWidth(SendenName[List[FormX]]) / 2 / 2) * 2, 110 + gy, 32 | 4);
                            graphics.drawImage(imgHidariya, 24, 42, Graphics.TOP | Graphics.LEFT);
                            graphics.drawImage(imgMigiya, 210, 42, Graphics.TOP | Graphics.LEFT);
                            graphics.drawString(TextFile[138], 24, 156 + gy, 32 | 4);
                            graphics.drawString(SendenK_H[0][List[FormX]] + "万", (108 - DisplayFont.stringWidth(SendenK_H[0][List[FormX]] + "万") / 2) * 2, 156 + gy, 32 | 4);//万
                            int n = 0;
                            for (int i = 0; i < 6; i++) {
                                if (SendenK_H[2][i] == 1) {//いまの宣伝
                                    n += SendenK_H[0][i];
                                }
                            }
                            graphics.drawString(TextFile[139], 24, 194 + gy, 32 | 4);
                            graphics.drawString(n + "万", (108 - DisplayFont.stringWidth(n + "万") / 2) * 2, 194 + gy, 32 | 4);//万

                            graphics.setColor(128, 128, 128);
                            graphics.drawLine(24, 164, 216, 164);
                            graphics.setColor(255, 255, 255);
                            graphics.drawLine(24, 165, 216, 165);
                            graphics.setColor(175, 175, 255);
                            if (SendenK_H[2][List[FormX]] == 1) {
                                graphics.fillRect(144, 72, 48, 24);
                            } else {
                                graphics.fillRect(132, 102, 72, 24);
                            }
                            graphics.setColor(0, 0, 0);
                            graphics.drawString("する", 148, 96 + gy, 32 | 4);
                            graphics.drawString("しない", 138, 126 + gy, 32 | 4);
                        }
                        if (ModeForm == 20) {
                            CommonWindowG(graphics, 110, 107);
                            if (K2_H[34] == 0) {
                                graphics.setColor(245, 245, 235);
                            } else {
                                graphics.setColor(255, 255, 255);
                            }
                            graphics.fillRect(22, 96, 198, 100);
                            graphics.setColor(175, 175, 255);
                            if (FormY == 0 && K2_H[33] == 0) {
                                graphics.fillRect(132, 66, 72, 24);
                            }
                            if (FormY == 1 && K2_H[33] == 0) {
                                graphics.fillRect(132, 100, 36, 24);
                            }
                            if (FormY == 2 && K2_H[33] == 0) {
                                graphics.fillRect(44, 168, 36, 24);
                            }
                            if (FormY == 3) {
                                graphics.fillRect(96, 206, 48, 24);
                            }
                            graphics.setColor(0, 0, 0);
                            graphics.drawString(SyohinName[ZaikoPoint[ZaikoCamera + ZaikoIndex]], (60 - DisplayFont.stringWidth(SyohinName[ZaikoPoint[ZaikoCamera + ZaikoIndex]]) / 2 / 2) * 2, 54 + gy, 32 | 4);
                            graphics.drawString(TextFile[140], 24, 90 + gy, 32 | 4);
                            if (K2_H[34] == 0) {
                                graphics.drawString("しない", 136, 90 + gy, 32 | 4);
                            } else {
                                graphics.drawString(" する", 136, 90 + gy, 32 | 4);
                            }
                            if (K2_H[33] > 0) {
                                int x;
                                int y;
                                graphics.setColor(175, 175, 255);
                                if (K2_H[33] == 1) {
                                    graphics.fillRect((78 - FormX * 5) * 2, 100, 12, 24);
                                    x = 78;
                                    y = 46;
                                } else {
                                    graphics.fillRect((30 - FormX * 5 + 4) * 2, 168, 12, 24);
                                    x = 34;
                                    y = 80;
                                }
                                graphics.setColor(0, 0, 0); //色設定
                                for (int i = 0; i <= 4; i++) { //+-
                                    graphics.drawLine((x + 2 - FormX * 5) * 2 - i + 1, y * 2 + i, (x + 2 - FormX * 5) * 2 + i + 1, y * 2 + i);
                                    graphics.drawLine((x + 2 - FormX * 5) * 2 - i + 1, (y + 19) * 2 - i, (x + 2 - FormX * 5) * 2 + i + 1, (y + 19) * 2 - i);
                                    graphics.drawLine((x + 7) * 2 + i, (y - 6 + 14) * 2 + i, (x + 7) * 2 + i, (y - 6 + 14 + 4) * 2 - i);
                                    graphics.drawLine((x - 15) * 2 - i + 1, (y - 6 + 14) * 2 + i, (x - 15) * 2 - i + 1, (y - 6 + 14 + 4) * 2 - i);
                                }
                            }
                            if (FormY == 0) {
                                for (int i = 0; i <= 4; i++) { //矢印
                                    graphics.drawLine(212 - i + 1, 78 - i, 212 - i + 1, 78 + i);
                                    graphics.drawLine(122 + i, 78 - i, 122 + i, 78 + i);
                                }
                            }
                            graphics.drawString("決定", 100, 230 + gy, 32 | 4);//決定
                            if (K2_H[34] == 1) {
                                graphics.setColor(0, 0, 0); //色設定
                            } else {
                                graphics.setColor(128, 128, 128); //色設定
                            }
                            graphics.drawString(TextFile[141], 40, 124 + gy, 32 | 4);
                            graphics.drawString(TextFile[142], 40, 158 + gy, 32 | 4);
                            graphics.drawString(TextFile[143], 100, 192 + gy, 32 | 4);
                            graphics.drawString("" + K2_H[31], (84 - DisplayFont.stringWidth("" + K2_H[31]) / 2) * 2, 124 + gy, 32 | 4);
                            graphics.drawString("" + K2_H[32], (40 - DisplayFont.stringWidth("" + K2_H[32]) / 2) * 2, 192 + gy, 32 | 4);
                        }
                        if (ModeForm == 21) {//株
                            CommonWindowG(graphics, 110, 107);
                            graphics.drawString(TextFile[68] + (KabuFormX + 1) + "/" + ListMax, 66, 54 + gy, 32 | 4);
                            graphics.drawImage(imgHidariya, 24, 32, Graphics.TOP | Graphics.LEFT);
                            graphics.drawImage(imgMigiya, 210, 32, Graphics.TOP | Graphics.LEFT); //右左
                            graphics.drawString(KabuName[List[KabuFormX]], (60 - DisplayFont.stringWidth(KabuName[List[KabuFormX]]) / 2 / 2) * 2, 90 + gy, 32 | 4);
                            graphics.drawString(TextFile[144], 24, 118 + gy, 32 | 4);
                            graphics.drawString(TextFile[145], 24, 146 + gy, 32 | 4);
                            graphics.drawString("\\" + KabuNedan[List[KabuFormX]][0], (110 - DisplayFont.stringWidth("\\" + KabuNedan[List[KabuFormX]][0]) / 2) * 2, 118 + gy, 32 | 4);
                            graphics.drawString(KabuK_H[0][List[KabuFormX]] + "株", (110 - DisplayFont.stringWidth(KabuK_H[0][List[KabuFormX]] + "株") / 2) * 2, 146 + gy, 32 | 4);

                            graphics.setColor(255, 255, 255);
                            graphics.fillRect(20, 154, 142, 74);
                            graphics.setColor(146, 219, 85);
                            graphics.drawLine(20, 172, 162, 172);
                            graphics.drawLine(20, 192, 162, 192);
                            graphics.drawLine(20, 212, 162, 212);
                            graphics.setColor(0, 0, 0);
                            graphics.drawRect(20, 154, 143, 75);

                            int max = 0;
                            int min = KabuNedan[List[KabuFormX]][0];
                            int n = 0;
                            for (int i = 0; i < 11; i++) {
                                if (KabuNedan[List[KabuFormX]][i] >= max) {
                                    max = KabuNedan[List[KabuFormX]][i];
                                }
                                if (KabuNedan[List[KabuFormX]][i] <= min) {
                                    min = KabuNedan[List[KabuFormX]][i];
                                }
                                n += KabuNedan[List[KabuFormX]][i];
                            }
                            n /= 11;
                            int max2 = 0;
                            int min2 = 0;
                            max2 = n * 130 / 100;
                            min2 = n * 70 / 100;
                            // グラフの上下限: 平均の±30%か実際の最高・最安値の広い方
                            if (max2 < max) {
                                max2 = max;
                            }
                            if (min2 > min) {
                                min2 = min;
                            }
                            if (min2 < 1) {
                                min2 = 1;
                            }
                            graphics.setColor(0, 0, 255);
                            // Plots the 11 prices with the newest at x 160 on the right, scaled so
                            // min2..max2 spans 66 px.
                            for (int i = 0; i < 10; i++) {
                                graphics.drawLine((80 - i * 7) * 2, (112 - (KabuNedan[List[KabuFormX]][i] - min2) * 33 / (max2 - min2)) * 2, (80 - i * 7 - 7) * 2, (112 - (KabuNedan[List[KabuFormX]][i + 1] - min2) * 33 / (max2 - min2)) * 2);
                            }
                            graphics.setColor(32, 32, 255);
                            graphics.fillRect(158, (112 - (KabuNedan[List[KabuFormX]][0] - min2) * 33 / (max2 - min2) - 1) * 2, 4, 4);
                            graphics.setColor(160, 160, 164);
                            graphics.drawRect(20, 154, 142, 74);

                            graphics.setColor(175, 175, 255);
                            graphics.fillRect(172, (75 + FormY * 14) * 2, 48, 24);
                            graphics.setColor(0, 0, 0);
                            graphics.drawString("購入", 176, 174 + gy, 32 | 4);
                            graphics.drawString("売却", 176, 202 + gy, 32 | 4);
                            graphics.drawString("情報", 176, 230 + gy, 32 | 4);
                        }
                        if (ModeForm == 22 || ModeForm == 23) {
                            CommonWindowG(graphics, 110, 91);
                            graphics.drawString(TextFile[124 + ModeForm], 80, 56 + gy, 32 | 4);
                            graphics.setColor(175, 175, 255);
                            graphics.fillRect((92 - FormX * 5 - 6) * 2, 78, 12, 24);//枠
                            graphics.setColor(0, 0, 0); //色設定
                            graphics.drawString(TextFile[151], 24, 102 + gy, 32 | 4);
                            graphics.drawString(SyohinNyukaTempKazu + "", (92 - DisplayFont.stringWidth(SyohinNyukaTempKazu + "") / 2) * 2, 102 + gy, 32 | 4);
                            graphics.drawString("株", 196, 102 + gy, 32 | 4);
                            for (int i = 0; i <= 4; i++) { //+-
                                graphics.drawLine((82 - FormX * 5 + 6) * 2 - i + 1, 70 + i, (82 - FormX * 5 + 6) * 2 + i + 1, 70 + i);
                                graphics.drawLine((82 - FormX * 5 + 6) * 2 - i + 1, 108 - i, (82 - FormX * 5 + 6) * 2 + i + 1, 108 - i);
                                graphics.drawLine(190 - i + 1, 90 - i, 190 - i + 1, 90 + i);
                                graphics.drawLine(126 + i + 6, 90 - i, 126 + i + 6, 90 + i);
                            }
                            graphics.drawString(TextFile[152], 24, 138 + gy, 32 | 4);
                            graphics.drawString("合計", 24, 170 + gy, 32 | 4);
                            int m = 0;
                            // The total repeats the arithmetic in SubKeyEvent: 105% or 88% of the
                            // price, truncated, times the amount.
                            if (ModeForm == 22) {
                                graphics.drawString("5%", 168, 138 + gy, 32 | 4);
                                m = 105;
                            } else {
                                graphics.drawString("12%", 168, 138 + gy, 32 | 4);
                                m = 88;
                            }
                            graphics.drawString("\\" + JG(KabuNedan[KabuIndex][0] * m / 100 * SyohinNyukaTempKazu), (110 - DisplayFont.stringWidth("\\" + JG(KabuNedan[KabuIndex][0] * m / 100 * SyohinNyukaTempKazu)) / 2) * 2, 170 + gy, 32 | 4);
                            graphics.setColor(175, 175, 255);
                            graphics.fillRect(72, 178, 96, 24);
                            graphics.setColor(0, 0, 0);
                            graphics.drawString(TextFile[131 + ModeForm], 80, 202 + gy, 32 | 4);
                        }
                        if (ModeForm == 24 || ModeForm == 33 || ModeForm == 34) {
                            CommonWindowG(graphics, 110, 115);
                            if (ModeForm == 24) {
                                graphics.drawString(TextFile[155] + (FormX + 1) + "/" + ListMax, 66, 32 + gy, 32 | 4);
                            }
                            if (ModeForm == 33) {
                                graphics.drawString((K2_H[6] + 1) + TextFile[156], 70, 32 + gy, 32 | 4);
                            }
                            if (ModeForm == 34) {
                                graphics.drawString(TextFile[157] + (FormX + 1) + "/" + ListMax, 76, 32 + gy, 32 | 4);
                            }
                            if (ListMax > 1) {
                                graphics.drawImage(imgHidariya, 24, 10, Graphics.TOP | Graphics.LEFT);
                                graphics.drawImage(imgMigiya, 210, 10, Graphics.TOP | Graphics.LEFT); //右左
                            }
                            for (int i = 0; i <= 5; i++) {
                                // Page FormX shows lines FormX×6 to FormX×6+5.
                                if (i + FormX * 6 <= NewsMax) {
                                    graphics.drawString(NewsText[i + FormX * 6], 40, (35 + 15 * i) * 2 + gy, 32 | 4);
                                }
                            }
                        }
                        if (ModeForm == 25) {
                            CommonWindowG(graphics, 110, 93);
                            graphics.drawString("お店の" + TextFile[70], 50, 54 + gy, 32 | 4);
                            graphics.setColor(255, 255, 255);
                            graphics.fillRect(20, 66, 200, 78);
                            graphics.setColor(160, 160, 164);
                            graphics.drawRect(20, 66, 200, 78);
                            graphics.setColor(0, 0, 0);
                            if (K2_H[7] == 0) {
                                graphics.drawString((K2_H[6] + 1) + TextFile[158], 60, 104 + gy, 32 | 4);
                                graphics.drawString(TextFile[159], 50, 134 + gy, 32 | 4);
                            } else {
                                graphics.drawString((K2_H[6] + 1) + TextFile[160], 50, 104 + gy, 32 | 4);
                                graphics.drawString("費用", 28, 134 + gy, 32 | 4);
                                graphics.drawString("\\" + JG(StarNextHiyou[K2_H[6] - 1] * 100000), (108 - DisplayFont.stringWidth("\\" + JG(StarNextHiyou[K2_H[6] - 1] * 100000)) / 2) * 2, 134 + gy, 32 | 4);
                            }
                            graphics.setColor(175, 175, 255);
                            if (FormY == 0) {
                                graphics.fillRect(60, 152, 120, 24);
                            } else {
                                graphics.fillRect(48, 180, 144, 24);
                            }
                            graphics.setColor(0, 0, 0);
                            graphics.drawString(TextFile[161], 70, 176 + gy, 32 | 4);
                            graphics.drawString(TextFile[162], 60, 204 + gy, 32 | 4);
                        }
                        if (ModeForm == 26) {
                            CommonWindowG(graphics, 110, 107);
                            graphics.drawString(TextFile[70], 80, 54 + gy, 32 | 4);
                            graphics.setColor(255, 255, 255);
                            graphics.fillRect(20, 64, 200, 28);
                            graphics.setColor(168, 168, 168);
                            graphics.drawString(TextFile[302], 98, 90 + gy, 32 | 4);
                            for (int i = 0; i < K2_H[6]; i++) {
                                graphics.setColor(0, 109, 255);
                                graphics.drawString("★", (35 + i * 10 + 14) * 2, 90 + gy, 32 | 4);
                                graphics.setColor(255, 195, 0);
                                graphics.drawString("★", (35 + i * 10 + 14 - 1) * 2, 90 + gy, 32 | 4);
                            }
                            graphics.setColor(0, 0, 0); //色設定
                            graphics.drawString(K2_H[6] + "ﾂ星", 30, 90 + gy, 32 | 4);
                            graphics.drawString(TextFile[163], 60, 118 + gy, 32 | 4);
                            graphics.drawString(TextFile[164] + K2_H[6] + TextFile[165], 40, 146 + gy, 32 | 4);
                            graphics.drawString(TextFile[166], 40, 174 + gy, 32 | 4);
                            graphics.drawString(TextFile[167], 40, 202 + gy, 32 | 4);
                            graphics.drawString(TextFile[168], 40, 230 + gy, 32 | 4);
                        }
                        if (ModeForm == 27) {//保有株
                            CommonWindowG(graphics, 110, 86);
                            graphics.drawString(TextFile[169] + (FormX + 1) + "/" + ListMax, 50, 60 + gy, 32 | 4);
                            graphics.drawString(KabuName[List[FormX]], (60 - DisplayFont.stringWidth(KabuName[List[FormX]]) / 2 / 2) * 2, 94 + gy, 32 | 4);
                            graphics.drawImage(imgHidariya, 20, 38, Graphics.TOP | Graphics.LEFT);
                            graphics.drawImage(imgMigiya, 210, 38, Graphics.TOP | Graphics.LEFT);
                            graphics.drawString(TextFile[145], 24, 124 + gy, 32 | 4);
                            graphics.drawString(TextFile[170], 24, 154 + gy, 32 | 4);
                            graphics.drawString("合計", 24, 190 + gy, 32 | 4);

                            graphics.drawString(KabuK_H[0][List[FormX]] + "株", (110 - DisplayFont.stringWidth(KabuK_H[0][List[FormX]] + "株") / 2) * 2, 124 + gy, 32 | 4);//株
                            graphics.drawString("\\" + KabuK_H[4][List[FormX]] + "", (110 - DisplayFont.stringWidth("\\" + KabuK_H[4][List[FormX]] + "") / 2) * 2, 154 + gy, 32 | 4);
                            graphics.drawString("\\" + JG(KabuK_H[0][List[FormX]] * KabuK_H[4][List[FormX]]), (110 - DisplayFont.stringWidth("\\" + JG(KabuK_H[4][List[FormX]] * KabuK_H[0][List[FormX]])) / 2) * 2, 190 + gy, 32 | 4);
                        }
                        if (ModeForm == 28 || ModeForm == 29) {
                            CommonWindowG(graphics, 110, 107);
                            if (ModeForm == 28) {
                                graphics.drawString("本年度利益表", 60, 54 + gy, 32 | 4);
                            } else {
                                graphics.drawString("決算書", 90, 54 + gy, 32 | 4);
                            }
                            if (FormY == 0) {
                                graphics.drawString(TextFile[171], 20, 90 + gy, 32 | 4);
                                graphics.drawString(TextFile[172], 32, 118 + gy, 32 | 4);
                                graphics.drawString(TextFile[173], 32, 146 + gy, 32 | 4);
                                graphics.drawString(JG(Kessansyo[0]), (106 - DisplayFont.stringWidth(JG(Kessansyo[0])) / 2) * 2, 118 + gy, 32 | 4);
                                graphics.setColor(255, 0, 0);
                                graphics.drawString(JG(Kessansyo[1]), (106 - DisplayFont.stringWidth(JG(Kessansyo[1])) / 2) * 2, 146 + gy, 32 | 4);
                                graphics.setColor(0, 0, 0);
                                graphics.drawString(TextFile[174], 20, 174 + gy, 32 | 4);
                                graphics.drawString(TextFile[172], 32, 202 + gy, 32 | 4);
                                graphics.drawString(TextFile[173], 32, 230 + gy, 32 | 4);
                                graphics.drawString(JG(Kessansyo[2]), (106 - DisplayFont.stringWidth(JG(Kessansyo[2])) / 2) * 2, 202 + gy, 32 | 4);
                                graphics.setColor(255, 0, 0);
                                graphics.drawString(JG(Kessansyo[3]), (106 - DisplayFont.stringWidth(JG(Kessansyo[3])) / 2) * 2, 230 + gy, 32 | 4);
                            }
                            if (FormY == 1) {
                                graphics.drawString(TextFile[175], 20, 90 + gy, 32 | 4);
                                graphics.drawString(TextFile[172], 32, 118 + gy, 32 | 4);
                                graphics.drawString(TextFile[173], 32, 146 + gy, 32 | 4);
                                graphics.drawString(JG(Kessansyo[4]), (106 - DisplayFont.stringWidth(JG(Kessansyo[4])) / 2) * 2, 118 + gy, 32 | 4);
                                graphics.setColor(255, 0, 0);
                                graphics.drawString(JG(Kessansyo[5]), (106 - DisplayFont.stringWidth(JG(Kessansyo[5])) / 2) * 2, 146 + gy, 32 | 4);
                                graphics.setColor(0, 0, 0);
                                graphics.drawString(TextFile[176], 20, 188 + gy, 32 | 4);
                                graphics.setColor(255, 0, 0);
                                graphics.drawString(JG(Kessansyo[6]), (106 - DisplayFont.stringWidth(JG(Kessansyo[6])) / 2) * 2, 216 + gy, 32 | 4);
                            }
                            if (FormY == 2) {
                                graphics.setColor(0, 0, 0);
                                graphics.drawString(TextFile[177], 20, 90 + gy, 32 | 4);
                                graphics.setColor(255, 0, 0);
                                graphics.drawString(JG(Kessansyo[10]), (106 - DisplayFont.stringWidth(JG(Kessansyo[10])) / 2) * 2, 118 + gy, 32 | 4);
                                graphics.setColor(0, 0, 0);
                                graphics.drawString(TextFile[68], 20, 146 + gy, 32 | 4);
                                graphics.setColor(255, 0, 0);
                                if (Kessansyo[7] < 0) {
                                    graphics.setColor(255, 0, 0);
                                } else {
                                    graphics.setColor(0, 0, 0);
                                }
                                graphics.drawString(JG(Kessansyo[7]), (106 - DisplayFont.stringWidth(JG(Kessansyo[7])) / 2) * 2, 174 + gy, 32 | 4);
                                graphics.setColor(0, 0, 0);
                                graphics.drawString(TextFile[169], 20, 202 + gy, 32 | 4);
                                graphics.drawString(JG(Kessansyo[8]), (106 - DisplayFont.stringWidth(JG(Kessansyo[8])) / 2) * 2, 230 + gy, 32 | 4);
                            }
                            if (FormY == 3) {
                                graphics.setColor(0, 0, 0);
                                graphics.drawString(TextFile[178], 20, 90 + gy, 32 | 4);
                                graphics.setColor(255, 0, 0);
                                graphics.drawString(JG(Kessansyo[9]), (106 - DisplayFont.stringWidth(JG(Kessansyo[9])) / 2) * 2, 118 + gy, 32 | 4);
                                graphics.setColor(0, 0, 0);
                                graphics.drawString("合計", 20, 146 + gy, 32 | 4);
                                int n = Kessansyo[0] + Kessansyo[1] + Kessansyo[2] + Kessansyo[3] + Kessansyo[4] + Kessansyo[5] + Kessansyo[6] + Kessansyo[7] + Kessansyo[8] + Kessansyo[9] + Kessansyo[10];
                                if (n < 0) {
                                    graphics.setColor(255, 0, 0);
                                } else {
                                    graphics.setColor(0, 0, 0);
                                }
                                graphics.drawString(JG(n), (106 - DisplayFont.stringWidth(JG(n)) / 2) * 2, 174 + gy, 32 | 4);
                            }
                            graphics.setColor(0, 0, 0); //色設定
                            for (int i = 0; i <= 4; i++) { //矢印
                                graphics.drawLine(220 - i, 60 + i + 1, 220 + i, 60 + i + 1);
                                graphics.drawLine(220 - i, 232 - i, 220 + i, 232 - i);
                            }
                            graphics.setColor(168, 205, 255);
                            if (FormY <= 2) {
                                graphics.fillRect(216, (34 + 19 * FormY) * 2, 9, 38);
                            } else {
                                graphics.fillRect(216, 188, 9, 38);
                            }
                        }
                        if (ModeForm == 31) {//商品ランキング
                            int n = 0;
                            // SyohinK_H[17] serves as scratch: products unlocked up to one star
                            // ahead, sorted by base plus popularity, highest first, with the top
                            // five drawn. With this catalogue at least seven products qualify at
                            // one star, so all five rows are filled.
                            for (int i = 0; i < SyohinMax; i++) {
                                if (SyohinK_H[16][i] <= K2_H[6] + 1) {
                                    SyohinK_H[17][n++] = i;
                                }
                            }
                            for (int i = 0; i < n; i++) {
                                for (int j = i + 1; j < n; j++) {
                                    if (SyohinK_H[15][SyohinK_H[17][i]] + SyohinK_H[0][SyohinK_H[17][i]] < SyohinK_H[15][SyohinK_H[17][j]] + SyohinK_H[0][SyohinK_H[17][j]]) {
                                        int tmp = SyohinK_H[17][j];
                                        SyohinK_H[17][j] = SyohinK_H[17][i];
                                        SyohinK_H[17][i] = tmp;
                                    }
                                }
                            }
                            CommonWindowG(graphics, 110, 115);
                            graphics.drawString(TextFile[179], 80, 32 + gy, 32 | 4);
                            graphics.drawString(TextFile[180], 46, 70 + gy, 32 | 4);
                            for (int j = 0; j <= 4; j++) {
                                graphics.drawString((j + 1) + "." + SyohinName[SyohinK_H[17][j]], 24, (20 + 15 * (2 + j)) * 2 + gy, 32 | 4);
                            }
                        }
                        if (ModeForm == 32) {
                            CommonWindowG(graphics, 110, 115);
                            graphics.setColor(0, 0, 0); //色設定
                            graphics.drawString(TextFile[181], 80, 32 + gy, 32 | 4);
                            if (FormX < ListMax) {
                                for (int j = 0; j < 5; j++) {
                                    // Ending pages hold five lines each, matching the
                                    // (NewsMax/5)+1 page count set by event 6.
                                    if (j + FormX * 5 <= NewsMax) {
                                        graphics.drawString(NewsText[j + FormX * 5], 40, (35 + 15 * j) * 2 + gy, 32 | 4);
                                    }
                                }
                            }
                            if (FormX == ListMax) {
                                graphics.drawString(TextFile[182], 90, 64 + gy, 32 | 4);
                                graphics.drawString(TextFile[183], 86, 196 + gy, 32 | 4);
                                graphics.setColor(128, 128, 128);
                                graphics.drawRect(20, 68, 200, 98);
                                graphics.setColor(255, 255, 255);
                                graphics.fillRect(22, 70, 198, 96);
                                for (int i = 0; i < 4; i++) {
                                    // i % 4 keeps each figure within the four imgHuman rows.
                                    graphics.drawImage(imgHuman[i % 4][2], (20 + i * 10) * 2, 80, Graphics.TOP | Graphics.LEFT);
                                    graphics.drawImage(imgHuman[i % 4][3], (60 + i * 10) * 2, 80, Graphics.TOP | Graphics.LEFT);
                                }
                                for (int i = 1; i < 5; i++) {
                                    graphics.drawImage(imgHuman[i % 4][2], (6 + i * 10) * 2, 104, Graphics.TOP | Graphics.LEFT);
                                }
                                for (int i = 2; i < 6; i++) {
                                    graphics.drawImage(imgHuman[i % 4][2], (0 + i * 10) * 2, 128, Graphics.TOP | Graphics.LEFT);
                                }
                                for (int i = 2; i < 7; i++) {
                                    graphics.drawImage(imgHuman[i % 4][3], (36 + i * 10) * 2, 104, Graphics.TOP | Graphics.LEFT);
                                }
                                for (int i = 3; i < 7; i++) {
                                    graphics.drawImage(imgHuman[i % 4][3], (30 + i * 10) * 2, 128, Graphics.TOP | Graphics.LEFT);
                                }
                            }
                            graphics.setColor(175, 175, 255);
                            if (FormX < ListMax) {
                                graphics.fillRect(96, 202, 48, 24);
                                graphics.setColor(0, 0, 0);
                                graphics.drawString(TextFile[184], 100, 226 + gy, 32 | 4);
                            } else {
                                graphics.fillRect(72, 202, 96, 24);
                                graphics.setColor(0, 0, 0);
                                graphics.drawString(TextFile[185], 80, 226 + gy, 32 | 4);
                            }
                        }
                        if (ModeForm == 35) {//商品ﾚﾍﾞﾙｱｯﾌﾟ
                            CommonWindowG(graphics, 110, 115);
                            graphics.drawString("商品ﾚﾍﾞﾙｱｯﾌﾟ", 60, 32 + gy, 32 | 4);
                            for (int i = 0; i <= 5; i++) {
                                if (i <= NewsMax) {
                                    graphics.drawString(NewsText[i], 40, (35 + 15 * i) * 2 + gy, 32 | 4);
                                }
                            }
                            graphics.setColor(175, 175, 255);
                            graphics.fillRect(96, 200, 48, 24);
                            graphics.setColor(0, 0, 0);
                            graphics.drawString("了解", 100, 224 + gy, 32 | 4);
                        }
                    }
                }
                K2_H[30] = 0;
            } catch (Exception e) {
                DebugText = e.toString();
            }
        }

        /**
         * Maps a key to KeyFlag, ignored before GameStart and while saving. Game actions and the
         * keypad both work: 2, 4, 6 and 8 as arrows, 5 as select, 1 and 7 as extras. After
         * SubKeyEvent it relabels soft keys on select, clears ZaikoRePaint and, in list view 1,
         * holds the timer until paint runs.
         */
        public void keyPressed(int keyCode) {
            if (keyCode == 0) {
                return;
            }
            int gameAction = getGameAction(keyCode);

            if (GameStart < 1) {
                return;
            }

            if (SaveNow != 0) {
                return;
            }

            KeyFlag = 0;
            if (gameAction == UP || keyCode == KEY_NUM2) {
                KeyFlag = 1;
            }
            if (gameAction == RIGHT || keyCode == KEY_NUM6) {
                KeyFlag = 2;
            }
            if (gameAction == DOWN || keyCode == KEY_NUM8) {
                KeyFlag = 3;
            }
            if (gameAction == LEFT || keyCode == KEY_NUM4) {
                KeyFlag = 4;
            }
            if (gameAction == FIRE || keyCode == KEY_NUM5) {
                KeyFlag = 7;
            }
            if (keyCode == KEY_NUM1) {
                KeyFlag = 8;
            }
            if (keyCode == KEY_NUM7) {
                KeyFlag = 9;
            }

            // メイン画面で#を5回続けて押すと商品ﾚﾍﾞﾙ初期化の確認を出す
            if (keyCode == KEY_POUND) {
                if (ModeForm == 0) {
                    K2_H[35]++;
                    if (K2_H[35] >= 5) {
                        K2_H[35] = 0;
                        ModeForm = 15;
                        ModeFormBack = 0;
                        ModeCaption = 34;
                        SoftKeyChange();
                    }
                }
            } else {
                K2_H[35] = 0;
            }

            // 999 ticks keep a self-closing form open after a key until a form change lets paint
            // reset AutoClose.
            AutoClose = 999;
            SubKeyEvent();

            if (KeyFlag == 7) {
                SoftKeyChange();
            }

            ZaikoRePaint = 0;

            if (ModeForm == 0 && MainFormX == 1) {
                K2_H[30] = 1;
            }

            repaint();
        }
    }
}
