import java.util.Random;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class oapgameshop extends MIDlet implements CommandListener 
{
	static int			SoftKeyON=0;
	
	static int 			NowLoading;
	static int 			SaveNow;

	static int 			SoftLabelMode;
	
	public Command softCommand1;
	public Command softCommand2;
	public Command softCommand3;	
	public Command softCommand4;	
	public MidpCanvas midpCanvas;
	
	static Form			form;
	static TextField	text1;

	static	String		DebugText="なにもなし";

	static int			PanelMode;
	static int			GameStart=0;			//ゲームが始まったか・はじめから始まったか
	static int			GCTemp=0;				//GCのテンポラリ

	static int			ListMax=0;
	static int[]		List=new int[128];

	/**
	 * Offsets by direction: index 0 is no move, 1 to 4 are the orthogonal steps and 5 to 8 the
	 * diagonals. tx and ty are read in pairs, so both must keep nine entries.
	 */
	static int	[]		tx={0,0, 1,0,-1,-1,1,1,-1};
	static int	[]		ty={0,-1,0,1, 0,-1,1,-1,1};

	static int[]		CaptionTime=new int[3];
	static String[]		CaptionText=new String[3];

	static int			GameEnding=10;

	static int			ModeFormBack=0;
	static int			ModeCaption=0;

	static int			ModeMenu=0;
	static	int			MainFormX,MenuX,MenuY;
	static int			ModeForm=0;
	static int			FormX,FormY,KabuFormX,YesNoX,BackForm=0;
	static	int			ZaikoRePaint=0;
	static int			InfoFormX,InfoFormTime=0;

	static	int			AutoClose=0;												//自動クローズ

	static int			GameSpeed=1;												//ゲーム速度
	static int			GameTime=0;

	static	int			LoadDekiruka;

	static int			gy;
	static int			FontBold=0;

	static	int			SaikouShisan=0;
	static	String		SaikouName="";
	
	static	int[]		K2_H=new int[50];

	static	int[]		UriageSyohin=new int[3];

	static	String		ShopName="";

	static	int[]		StarNextHiyou={5,9,19,32};

	static	int[][]		UriageKazu=new int[3][12];

	static	int[]		SisanGraph=new int[12];

	static	int[]		Kessansyo=new int[11];
	static	int[][]		HumanK_H=new int[15][8];

	static	int[]		ReziWait={-1,-1,-1,-1,-1,-1,-1,-1};

	static	int			ZaikoIndex;

	static	int			ZaikoCamera;

	static	int[]		ZaikoPoint=new int[32];
	static	int[]		ZaikoTenmetu=new int[32];

	static	int[]		ZaikoRePaintKazu=new int[6];

	static	int[]		EventMode=new int[5];
	static	int[]		EventTemp=new int[5];

	static	int			EventTime;
	static	int			EventInteger;

	static int			SyohinMax;
	static int			SyohinNyukaTempKazu;

	static int			SyohinOkyakuMax;
	static	String[]	SyohinName=new String[20];
	static	String[]	SyohinTani=new String[20];
	static	String[][]	SyohinNews=new String[20][2];
	/**
	 * The 20 columns line up with the 20 slots of SyohinName, SyohinTani and SyohinNews.
	 */
	static	int[][]		SyohinK_H=new int[23][20];

	static	int[]		SyohinOkyaku=new int[1000];

	static int			KabuMax;
	static int			KabuIndex;

	static	String[]	KabuName=new String[6];
	/**
	 * The six rows line up with the six KabuName entries.
	 */
	static	int[][] 	KabuK_H=new int[6][6];
	static	int[][] 	KabuNedan=new int[6][11];

	static	int[]		NewsKiziON=new int[10];
	static	int			NewsMax;
	static String[]		NewsText=new String[38];

	/**
	 * This has five entries, one more than StarNextHiyou.
	 */
	static int[]		StarSyohinKazu={4,6,8,10,12};

	static int			TanaIndex;

	static	int[]		TanaPoint=new int[16];

	/**
	 * Each of the 14 rows lists four positions, and every entry is itself a row index of this
	 * table, so values must stay within 0 to 13.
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

	static	int 		TanaMax;
	static int			TanaSyunouMax;

	static int			TanaRePaint;

	static int[][]		TanaK_H=new int[4][10];

	static int[]		TanaSettiMax=new int[10];

	/**
	 * The 10 rows line up with TanaSettiMax and imgTana, and the 16 columns with TanaPoint and
	 * KauTanaPoint.
	 */
	static	int[][]		TanaSetti=new int[10][16];

	static	int[]		KauTanaPoint=new int[16];

	static	String[]	SendenName=new String[6];
	static	int[][]		SendenK_H=new int[3][6];

	static	int[]		ObjecUpDown={3,4,5,6,7,12,13,14,15,16,17,18,19,20,21};
	/**
	 * Only the first 14 of the 22 entries are set. ObjecX and ObjecY pair up by index, so their
	 * lengths must stay equal.
	 */
	static	int[]		ObjecX={62,74,86,50,38,26,14,  2,2,14,26,38,  44,56,0,0,0,0,0,0,0,0};
	static	int[]		ObjecY={30,36,42,84,78,72,66, 60,42,36,30,24, 51,57,0,0,0,0,0,0,0,0};

	static	int[]		imageSize={1157,1162,1245,1241 ,1197,1197,1294,1276 ,1180,1178,1175,1173 ,1149,1147, 1183,1184,4337,3365,1309,1339,1393,1340,1457,1463,1463,1326,1344,1551,319,9195,259,260 ,10641};				//画像サイズはここで！！

	//ランキング
	static int nettime;
	static int netok;
	static	String	netrank;
	
	static Font font;

	static	int	KeyFlag;

	//人間のイメージ
	static	Image[][] imgHuman=new Image[4][4];

	//商品棚のイメージ
	static	Image[] imgTana=new Image[10];

	static  Image imgMain_a;
	static  Image imgMain_b;
	static  Image imgMain_off;
	static  Image imgHidariya;
	static  Image imgMigiya;
	static  Image imgTanai;

	//タイトルイメージ
	static  Image imgTitle;
	static  Image imgTitle2;

	//ランダム発生変数
	static Random Rnd;
}
