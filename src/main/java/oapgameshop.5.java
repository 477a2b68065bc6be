import java.io.InputStream;
import java.util.Timer;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class oapgameshop extends MIDlet implements CommandListener {
	static String DebugText = "なにもなし";
	static int GameStart = 0;
	static int ModeForm;
	static int BackForm;
	static int gy = 0;
	static int FontBold = 0;
	static int K2_H[] = new int[50];//メインのデータ設定(int型)
	static int[][] UriageKazu = new int [3][12];	//月別売上個数
	static int[] ZaikoPoint = new int [32];			//在庫ポイントのデータ
	static int SyohinMax = 0;		//商品発売数	
	static String[] SyohinName = new String [20];	//商品名称
	static String[] SyohinTani = new String [20];
	static String[][] SyohinNews = new String [20][2];	//発売時のニュース文字
	static int[][] SyohinK_H = new int [23][20];	//商品設定
	static int KabuMax = 0;

	static String[] KabuName = new String [6];	//会社名称
	static int[][] KabuK_H = new int [6][6];	//株の設定
	//5:取引価格
	static int[][] KabuNedan = new int [6][11];				//株価
	static int[] NewsKiziON = new int [10];

	static int[] TanaPoint = new int [16];	//ポインター
	static int TanaMax = 0;			//棚の登録数
	static int[][] TanaK_H = new int [4][10];	//棚の設定

	static String[] SendenName = new String [6];//各名称
	static int[][] SendenK_H = new int [3][6];	//宣伝の設定
	//0:料金	1:露出度
	static int ObjecX[] = {
			62, 74, 86, 50, 38, 26, 14, 2, 2, 14, 26, 38, 44, 56, 0, 0, 0, 0, 0, 0, 0, 0
	};
	/**
	 * Byte lengths of the 33 images stored back to back in graphic.dat, in load order. The canvas
	 * constructor turns them in place into end offsets, so after that entry n is where image n
	 * ends.
	 */
	static int imageSize[] = {
			1157, 1162, 1245, 1241, 1197, 1197,  1294, 1276, 1180, 1178, 1175,
			1173, 1149, 1147, 1183, 1184, 4337,  3365, 1309, 1339, 1393,
			1340, 1457, 1463, 1463, 1326, 1344,  1551,  319, 9195,  259,  260, 10641
	};
	
	static Font font;
	static Image[][] imgHuman = new Image [4][4];
	static Image[] imgTana = new Image [10];
	static Image imgMain_a;
	static Image imgMain_b;
	static Image imgHidariya;
	static Image imgMigiya;
	static Image imgTanai;
	static Image imgTitle;
	static Image imgTitle2;

	public static class MidpCanvas extends Canvas implements Runnable
	{
		Font font;
		Font DisplayFont;
		private Thread thread;
		Graphics G_off;
		private final oapgameshop midlet;
		public MidpCanvas(oapgameshop midlet){
			super();
			this.midlet = midlet;
			ModeForm = 30;
			BackForm = -1;
			ModeForm = 17;
			GameStart = 1;
			//**** 時間処理
			new Timer().schedule( new TimerGameTask( this, this ), 0, 100 );
			//**** フォントの設定
			// Fontオブジェクトを作る
			font = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_MEDIUM);
			//日本語文字サイズ用のフォントサイズ用の調整
			if(font.stringWidth("あ")>=19){
				// If one full-width character is 19 px or wider at medium size, the small font is
				// used so the Japanese text fits.
				font = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL);
			}
			DisplayFont = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_LARGE);
			if(DisplayFont.stringWidth("あ")>=22){
				DisplayFont = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_MEDIUM);
			}

			//各画像のサイズを終了位置に変換
			for(int i = 1;i < imageSize.length;i++){
				// Running sum turns each size into an end offset, e.g. entry 1 becomes 1157 + 1162
				// = 2319, so image 1 spans bytes 1157 to 2319. The array is static and changed in
				// place, so this must run only once; a second canvas would add the sums again.
				imageSize[i] = imageSize[i-1] + imageSize[i];
			}

			try{
				//画像関係
				InputStream Is = this.getClass().getResourceAsStream("/graphic.dat");
				// The whole file must fit in this buffer, and the last end offset must not exceed
				// 63000, or createImage reads past the data and throws.
				byte[] Idata = new byte[63000];	//データをバイナリで読み込み先
				Is.read(Idata);	//データをバイナリで読み込み
				Is.close();
				//画像作成
				for(int i = 0;i <= 3;i++){
					for(int i2 = 0;i2 <= 3;i2++){
						if(i2 + i * 4 == 0){
							// Image 0 has no previous end offset, so it starts at byte 0.
							imgHuman[0][0] = Image.createImage(Idata, 0, imageSize[0]);		//ファイルの最初
						} else {
							// Entry number i2 + i*4 walks 0 to 15 row by row, and each image
							// starts where the previous one ends.
							imgHuman[i][i2] = Image.createImage(Idata, imageSize[i2+i*4-1], imageSize[i2+i*4] - imageSize[i2+i*4-1]);
						}
					}
				}
				// Entries 16 and 17 are the two main images. Entry 15 is the last human image,
				// whose end is where this one starts.
				imgMain_a = Image.createImage(Idata, imageSize[15], imageSize[16] - imageSize[15]);
				imgMain_b =  Image.createImage(Idata, imageSize[16], imageSize[17] - imageSize[16]);
				for(int i = 0;i <= 9;i++){
					// Shelf images are entries 18 to 27, so shelf 0 starts at the end of entry 17.
					imgTana[i] = Image.createImage(Idata, imageSize[18+i-1], imageSize[18+i] - imageSize[18+i-1]);
				}
				// Entries 28 to 32 follow in this order; the count must match the 33 sizes in
				// imageSize.
				imgTanai = Image.createImage(Idata, imageSize[27], imageSize[28] - imageSize[27]);
				imgTitle = Image.createImage(Idata, imageSize[28], imageSize[29] - imageSize[28]);
				imgHidariya = Image.createImage(Idata, imageSize[29], imageSize[30] - imageSize[29]);
				imgMigiya = Image.createImage(Idata, imageSize[30], imageSize[31] - imageSize[30]);
				imgTitle2 = Image.createImage(Idata, imageSize[31], imageSize[32] - imageSize[31]);

			}catch(Exception e){
				// Any load failure is only kept as text, and every image not yet created stays
				// null.
				DebugText = e.toString();
			}
			GameStart = 1;
			thread = new Thread(this);
  			thread.start();

		}

		public void run(){
		} //run

	}//MidpCanvas
	
	/**
	 * Runs only while K2_H[5] is 0. Setting it to 1200000 below marks the data as set up, so a
	 * second call does nothing.
	 */
	public void newsetup() {

		//初期設定
		if(K2_H[5] == 0){
			//初期化*****************
			gy = 0;
			FontBold = 1;
			// Clears row 18; all SyohinK_H rows have length 20, so row 17's length works as the
			// bound.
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
			// Entries 14 to 21 of ObjecX, the ones that start as 0, are set to -10.
			for(int i = 0;i < 8;i++){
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
			K2_H[5] = 1200000;
			K2_H[6] = 1;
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
			// K2_H[24] is the next free ZaikoPoint slot. Each block stores a product number (0, 4,
			// then 10), fills that product's fields, and the postfix ++ moves to the next slot
			// only after the last read.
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
			// 99 is stored after the three products and counted like them.
			ZaikoPoint[K2_H[24]] = 99;
			K2_H[24]++;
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
			TanaPoint[1] = 0;
			TanaPoint[2] = 0;
			NewsKiziON[5] = 30;
			K2_H[17] = -1;
			//データの読み込み
			GameLoad(1);
			CommonCode(0);
			CommonCode(5);
		}
	}
	
	//株の会社追加
	public void AddKabu(String kakuNa,int nedan){
		KabuName[KabuMax] = kakuNa;
		KabuK_H[5][KabuMax] = nedan * 100;
		for(int i = 0;i < 11;i++){
			KabuNedan[KabuMax][i] = nedan * 100;
		}
		KabuMax++;
	}
	//棚追加
	public void AddTana(int dai,int counta,int pri,int tihan){
		TanaK_H[3][TanaMax] = dai;
		TanaK_H[0][TanaMax] = counta * 10000;
		TanaK_H[1][TanaMax] = pri * 1000;
		TanaK_H[2][TanaMax] = tihan;
		TanaMax++;
	}
	//製品登録
	public void AddSyohin(String sy_na,String sy_ta,int mo_ka,int ka_Cat,int sy_ind,int sy_gen,int sy_ka,int bubusii,int kyoukyuWI,int keizouHei,int HanniPiri,String sy_new,String sy_new2){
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

}
