import java.util.Random;
import java.util.TimerTask;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.midlet.MIDlet;

public class oapgameshop extends MIDlet implements CommandListener
{
	static int SoftKeyON=0;
	static String DebugText="なにもなし";
	static int GameStart;
	static int GCTemp;
	static int ListMax;
	static int List[]=new int[128];
	static int CaptionTime[]=new int[3];
	static String CaptionText[]=new String[3];
	static int GameEnding=10;
	static int ModeFormBack;
	static int ModeCaption;
	static int ModeMenu;
	static int MainFormX;
	static int ModeForm;
	static int FormX;
	static int FormY;
	static int BackForm;
	static int AutoClose;
	static int GameSpeed=1;
	static int GameTime;
	static int LoadDekiruka;
	static int K2_H[]=new int[50];
	static int UriageSyohin[]=new int[3];
	static String ShopName="";
	static int UriageKazu[][]=new int[3][12];
	static int SisanGraph[]=new int[12];
	static int HumanK_H[][]=new int[15][8];
	static int ReziWait[]={
		-1,-1,-1,-1,-1,-1,-1,-1};
	static int ZaikoCamera;
	static int ZaikoPoint[]=new int[32];
	static int ZaikoTenmetu[]=new int[32];
	static int ZaikoRePaintKazu[]=new int[6];
	static int EventMode[]=new int[5];	
	static int EventTemp[]=new int[5];	
	static int EventTime;
	static int EventInteger;
	static int SyohinMax;
	static int SyohinOkyakuMax;
	static String SyohinName[]=new String[20];
	static String SyohinTani[]=new String[20];
	static String SyohinNews[][]=new String[20][2];
	static int SyohinK_H[][]=new int[23][20];	
	static int SyohinOkyaku[]=new int[1000];
	static int KabuMax;
	static String KabuName[]=new String[6];
	static int KabuK_H[][]=new int[6][6];
	static int KabuNedan[][]=new int[6][11];


	static int[] NewsKiziON = new int[10];
	static int NewsMax;

	static int StarSyohinKazu[] = {
		4,6,8,10,12};

	static int TanaPoint[]=new int[16];
	static int TanaSyunouMax;
	static int[][] TanaK_H = new int[4][10];
	static int[] TanaSettiMax = new int[10];
	static int[][] TanaSetti = new int[10][16];

	static int[] KauTanaPoint = new int[16];

	static int SendenK_H[][]=new int[3][6];

	static int ObjecX[]={
		62,74,86,50,38,26,14,2,2,14,26,38,44,56,0,0,0,0,0,0,0,0};
	static int ObjecY[]={
		30,36,42,84,78,72,66,60,42,36,30,24,51,57,0,0,0,0,0,0,0,0};

	static int KeyFlag;

	static Random Rnd;




	public class MidpCanvas extends Canvas implements Runnable 
	{
		/**
		 * The timer task advances the shop simulation by one step per gate pass and triggers
		 * repaints.
		 */
		public class TimerGameTask extends TimerTask 
		{
			public void run()
			{
				if (GameStart >= 1) 
				{
					try {
						GameTime++;
						// GameSpeed 0 runs a step on every timer call, and 1 runs one on every
						// second call.
						if ((GameSpeed == 0 && GameTime >= 1) || (GameSpeed == 1 && GameTime >= 2))
						{
							GameTime = 0;
							if (K2_H[30] == 0) 
							{
								if (ModeMenu == 0 && ModeForm == 0) 
								{
									if (K2_H[3] == 21) {
										K2_H[36] = K2_H[36] + 1;
										if (K2_H[36] > 200) {
											K2_H[23] = 0;
										}
									}
									K2_H[4] = K2_H[4] + 1;
									if ((K2_H[3] >= 9 && K2_H[3] <= 21 && K2_H[4] >= 12) || ((K2_H[3] <= 8 || K2_H[3] >= 22) && K2_H[4] >= 3))
									{
										K2_H[4] = 0;
										if ((K2_H[3] != 21) || (K2_H[3] == 21 && K2_H[23] == 0)) {
											K2_H[36] = 0;
											K2_H[3] = K2_H[3] + 1;
											if (K2_H[3] == 23) 
											{
												for (int i = 0; i < SyohinMax; i++) {
													// An auto-order needs flags 9 and 6 set, no order in
													// flight (3==0), no block from SyohinK_H[5], and
													// stock at or below the trigger level in
													// SyohinK_H[7].
													if (SyohinK_H[9][i] == 1 && SyohinK_H[6][i] == 1 && SyohinK_H[3][i] == 0 && SyohinK_H[5][i] == 0  && SyohinK_H[7][i] >= SyohinK_H[1][i]) {
														int mx = SyohinK_H[8][i];
														// Unit cost is SyohinK_H[13] minus SyohinK_H[22] per
														// level in SyohinK_H[18]. The order size is capped
														// by cash: at unit cost 500, cash 3000 and a wanted
														// amount of 10, only 6 are bought.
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
											// The order/delivery cycle: an auto-order placed when
											// K2_H[3] reaches 23 sets SyohinK_H[3] to 2, so stock
											// arrives on the second pass through K2_H[3]==6 after
											// ordering. When SyohinK_H[9] is 0, a pending order is
											// dropped here and its cost is paid back through Calcu
											// instead.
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

																int f=0,mx,mx2;			
																int goukei=0;
																for (int ii=0;ii<(K2_H[24]-1);ii++) {
																	goukei=goukei+SyohinK_H[1][ZaikoPoint[ii]];
																}
																mx=SyohinK_H[4][i];
																// K2_H[24]-1 is the number of display entries in
																// ZaikoPoint, and goukei is their total stock.
																// Anything above TanaSyunouMax is paid back at unit
																// cost. For example, with capacity 200, 180 in stock
																// and 30 arriving, 20 are added and 10 are paid
																// back.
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
													// SyohinK_H[5] counts down once per pass. While it
													// is nonzero, the auto-order at K2_H[3]==23 is
													// skipped.
													if (SyohinK_H[5][i] > 0) {
														SyohinK_H[5][i]--;
													}
												}

												for (int i=0;i<SyohinMax;i++) {				//人気の変動
													// The reset threshold is read from item K2_H[19]'s
													// SyohinK_H[15] for every i. Below it, popularity
													// grows by 0 or 1 per pass.
													if (SyohinK_H[0][i] >= SyohinK_H[15][K2_H[19]] /2 ) {
														SyohinK_H[0][i]=0;
													}
													else {
														SyohinK_H[0][i]=SyohinK_H[0][i]+Math.abs(Rnd.nextInt()%2);
													}
												}

												// This runs after the popularity loop, so it
												// overrides that loop's value for item K2_H[19].
												// K2_H[22] is decremented before use, so the 4 set
												// by event 13 first gives the "3" multiplier. For
												// example, with SyohinK_H[15]=20 and K2_H[21]==1,
												// the value is 20*22/10=44.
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
													// When the countdown ends, the boosted item and
													// fixed item 12 both drop back to 0.
													if (K2_H[22]==0) {
														SyohinK_H[0][K2_H[19]] = 0;
														SyohinK_H[0][12] = 0;
													}
												}

												CommonCode(2);
											}
											if (K2_H[3] >= 9 && K2_H[3] <= 15) 
											{
												for (int i=0;i<KabuMax;i++) {
													KabuK_H[3][i]++;
													if (KabuK_H[3][i] > 25) {
														KabuK_H[3][i] = 0;

														// Each company re-rolls its trend every 26 passes.
														// The odds are 2/8 for each of 0, 1 and 3, and 1/8
														// for each of 2 and 4. The price band checks below
														// override the roll.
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
														// Bands are relative to KabuK_H[5]: at or above 165%
														// forces 6, and at or below 65% forces 5. The 65%
														// check runs last, so it wins.
														if (KabuNedan[i][0] >= KabuK_H[5][i]*(100+65)/100) {
															KabuK_H[2][i] = 6;      //暴騰
														}
														if (KabuNedan[i][0] <= KabuK_H[5][i]*65/100) {
															KabuK_H[2][i] = 5;     //暴落
														}
													}

													// The per-pass factors are 0 → 0.97–1.03, 1 →
													// 0.97–1.04, 2 → 0.97–1.05, 3 → 0.97–1.02, 4 →
													// 0.97–1.01, 5 → 0.99–1.03 and 6 → 0.96–1.00, so
													// states 5 and 6 pull the price back toward
													// KabuK_H[5]. Integer division truncates, so
													// 1000*97/100 gives 970.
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


													// Prices never stay below 100 after a pass.
													if (KabuNedan[i][0]<100) {
														KabuNedan[i][0]=100;
													}
												}
											}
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
											// These checks run only while K2_H[7] is 0. Event 3
											// sets K2_H[7] to 1, so one result is pending at a
											// time. mx is the total of shares held across all
											// companies.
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


											// K2_H[20] is set to 2 when an item is picked at
											// K2_H[3]==12, so event 13 fires on the second pass
											// through K2_H[3]==9 afterwards.
											if (K2_H[3] == 9 && K2_H[20] > 0) 
											{
												K2_H[20]--;
												if (K2_H[20]==0 ) {
													AddEvent(13,0);
												}
											}

											if (K2_H[3] == 12) 
											{
												if (K2_H[18] > 0) {
													K2_H[18]--;
												}
												// After the K2_H[18] cooldown runs out, each pass
												// through K2_H[3]==12 has a 1/3 chance of picking a
												// new item. The next cooldown is 13–17 passes.
												if (K2_H[18] == 0 && (Math.abs(Rnd.nextInt()%3)==0)) 
												{
													K2_H[18]=13+Math.abs(Rnd.nextInt()%5);
													ListMax=0;
													for (int i=0;i<SyohinMax;i++) {
														// An item qualifies if SyohinK_H[16] is at most
														// K2_H[6], or one above it with a 50% chance.
														if (SyohinK_H[16][i] <= K2_H[6] || (SyohinK_H[16][i] <= K2_H[6]+1 && (Math.abs(Rnd.nextInt()%2)==0) )) {
															List[ListMax]=i;
															ListMax++; 
														}													
													}
													K2_H[19]=List[Math.abs(Rnd.nextInt()%ListMax)];
													// K2_H[21] is 0 with 3/10, 1 with 4/10 and 2 with
													// 3/10. While K2_H[0] is 1 and K2_H[1] is at most 7,
													// it is forced to 1.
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

											// For NewsKiziON flags, 0 means the article may fire.
											// A positive value is a cooldown that drops by one at
											// each K2_H[3] rollover. -1 is never decremented, so
											// that article never fires again.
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
												// This fires when more than a third of the entries
												// are empty, with a 50% chance. With 6 entries, 3
												// empty ones fire it (9>6), but 2 do not (6>6 is
												// false).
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
											// Each pass grants one K2_H[16] flag. The next
											// customer to buy goods consumes it, and the K2_H[3]
											// rollover clears it.
											if (K2_H[3] == 14 && K2_H[15] > 0) 
											{

												K2_H[15]--;
												K2_H[16]=1;
											}
											if (K2_H[3] == 18) 
											{
												for (int i=0;i<SyohinMax;i++) {
													// The threshold grows with level SyohinK_H[18]. For
													// example, with SyohinK_H[20]=100 and
													// SyohinK_H[21]=50, level 1 needs SyohinK_H[19] of
													// at least 150.
													if (SyohinK_H[20][i]+SyohinK_H[21][i]*SyohinK_H[18][i]<=SyohinK_H[19][i]) {
														AddEvent(18,i);
													}

												}										

											}

											if (K2_H[3] == 8 && NewsKiziON[5]==0) {
												if (K2_H[6] >= 3 &&(Math.abs(Rnd.nextInt()%15)==0)) {

													AddEvent(15,0);

												}
											}
										}
										if (K2_H[3] >= 24) 
										{
											K2_H[3] = 0;
											K2_H[2] = K2_H[2] + 1;
											K2_H[16] = 0;
											int mx;							
											// K2_H[9] is kept at ten times the scale of K2_H[10].
											// It drifts toward it by -20..+39 per rollover
											// (mirrored when above). K2_H[12] moves -2..+3 toward
											// K2_H[11], or -4..+1 when at or above it.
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

											// The history arrays shift one place toward the end
											// and clear index 0 for the new period. KabuNedan
											// keeps index 0 as the live price, and the shift
											// copies it into index 1.
											for (mx = 0; mx < 3 -1; mx++){
												UriageSyohin[3-1 -mx] = UriageSyohin[3-1 -1 -mx];											
											}
											UriageSyohin[3-1 -mx]=0;
											for (mx = 0; mx < 12-1 ; mx++){
												UriageKazu[0][12-1 -mx] = UriageKazu[0][12-1 -1 -mx];
											}
											UriageKazu[0][12-1 -mx]=0;


											for (int i1=0;i1<KabuMax;i1++) {
												for (int i2 = 0; i2 < (10); i2++){
													KabuNedan[i1][10 -i2] = KabuNedan[i1][10-1 -i2];
												}	
											}

											for(int i = 0; i < NewsKiziON.length; i++) 
											{
												if(NewsKiziON[i] > 0) {
													NewsKiziON[i]--;
												}
											}



											if (K2_H[2] == 2) 
											{
												K2_H[11] = 20;
												for (int i2=0;i2<6;i2++) 
												{
													// K2_H[11] is rebuilt here: 20 plus 12 for each
													// active campaign that cash can cover at
													// SendenK_H[0]*10000. For example, two paid
													// campaigns give 44. An unaffordable one is skipped
													// and adds nothing.
													if (SendenK_H[2][i2] == 1 && K2_H[5] >= SendenK_H[0][i2]*(10000)) 
													{
														Calcu(-(SendenK_H[0][i2]* (10000)),9);												
														K2_H[11] = K2_H[11]+12;												
														CaptionTime[1] = 10;
														CaptionText[1] = TextFile[189];
													}						
												}										
											}

											if (K2_H[2] >= 5) 
											{
												K2_H[2] = 1;
												K2_H[1] = K2_H[1] + 1;
												// SyohinK_H[10] accumulates units sold at checkout
												// and is cleared once per K2_H[1] period.
												for (int i1=0;i1<SyohinMax;i1++) {
													SyohinK_H[10][i1]=0;
												}													
												for (mx = 0; mx < 12-1; mx++){
													UriageKazu[1][12-1 -mx] = UriageKazu[1][12-1 -1 -mx];
												}
												UriageKazu[1][12-1 -mx]=0;
												for (int i1=0;i1<14;i1++) 
												{																	
													// Every shelf slot holding a type (TanaPoint at or
													// above 0) is charged TanaK_H[1] of its type each
													// K2_H[1] period.
													if (TanaPoint[i1] >=0)   
													{			

														Calcu(-TanaK_H[1][TanaPoint[i1]],10);											
														CaptionTime[1] = 10;
														CaptionText[1] = TextFile[190];
													}  												
												}
												CommonCode(1);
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
													// Assets are counted in units of 10000, as cash plus
													// shares at the current price. For example,
													// 1,200,000 cash and 500 shares at 2000 give 220.
													// The value is written to index 0 before the shift,
													// so both index 0 and index 1 hold it.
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

											// K2_H[13] is rebuilt each rollover from K2_H[2],
											// K2_H[1] and K2_H[14]. For example, K2_H[2]=4,
											// K2_H[1]=12 and K2_H[14]=2 give 3+5+3=11.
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

									// mxx is the last customer slot used: 6 slots for K2_H[6] up
									// to 1, 7 up to 3 and 8 up to 5. HumanK_H has 8 columns, and
									// ObjecX/ObjecY hold customers at 14..21.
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
										if (HumanK_H[8][i1] == 0) 
										{

											HumanK_H[0][i1] = -10;												

											// StarSyohinKazu has 5 entries, so K2_H[6] must be
											// 1..5 here. Too few display entries drains K2_H[27]
											// instead of letting it bring customers.
											if ((((K2_H[24] -1) < StarSyohinKazu[K2_H[6]-1]/2) && (K2_H[27]>0))) 
											{	
												K2_H[27]--;
											}
											// Outside K2_H[3] 9..20, a slot that wins this roll
											// does nothing. Only the else branch, for passers-by,
											// runs for free slots at those times.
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
														// This is the entry chance out of 300. For example,
														// K2_H[9]=400, K2_H[12]=50, K2_H[13]=3 and r=0 give
														// 100+20+25+48=193, about 64%. A customer who fails
														// waits 20–29 passes before trying again.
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
																// SyohinK_H[2] is stock already reserved by
																// customers walking to it. SyohinK_H[1]-SyohinK_H[2]
																// is what can still be promised, and checkout later
																// removes the amount from both.
																if ( (SyohinK_H[1][syouhin] - SyohinK_H[2][syouhin]) > 0) 
																{	
																	// For example, K2_H[9]/10=40, K2_H[12]=50,
																	// SyohinK_H[15]=10, popularity 5 and K2_H[13]=3 give
																	// a divisor of 258, so the quantity is 1–9 before
																	// the cap below.
																	kazu = Math.abs(Rnd.nextInt()%(((K2_H[9]/10)+(K2_H[12]) + (SyohinK_H[15][syouhin]*7)+ (SyohinK_H[0][syouhin]*10)+ (K2_H[13]*16) )))/30+1;


																	if (K2_H[16] == 1) 
																	{ 
																		K2_H[16] = 0;
																		int mn = 99;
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
																		// The bulk buy takes all unreserved stock. Its odds
																		// go from 1/14 to 1/4 as K2_H[9]/10+K2_H[12] rises.
																		// K2_H[17] remembers the slot, so checkout raises
																		// event 17 for it.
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
																	if (SyohinK_H[1][syouhin] <=0) 
																	{
																		// A customer finding no stock costs 2 of K2_H[9].
																		K2_H[9]= K2_H[9]-2;
																		if (NewsKiziON[6] == 0 && (Math.abs(Rnd.nextInt()%5)==0)) {
																			AddEvent(5,syouhin);
																		}
																	}
																}
															} 
															else if (syouhin >= 20) 
															{																				
																if ((syouhin-20)  == 9) { 
																	// For service entries (20 and up), the quantity is
																	// popularity-based plus 1–3 for type 9 or 1–5 for
																	// others. For example, K2_H[9]/10+K2_H[12]=140 gives
																	// 0–4 plus that.
																	kazu=Math.abs(Rnd.nextInt()%((K2_H[9]/10)+(K2_H[12])))/(28) + Math.abs(Rnd.nextInt()%3)+1;
																}
																else {
																	kazu=Math.abs(Rnd.nextInt()%((K2_H[9]/10)+(K2_H[12])))/(28) + Math.abs(Rnd.nextInt()%5)+1;
																}


																flag=1;

															}
															if (flag == 1) {
																HumanK_H[12][i1] = syouhin;
																HumanK_H[13][i1] = kazu;
																if (syouhin < 20) {
																	SyohinK_H[2][syouhin] = SyohinK_H[2][syouhin] +kazu;																				
																	HumanK_H[9][i1] = KauTanaPoint[Math.abs(Rnd.nextInt()%K2_H[25])];
																}
																else {
																	// Service customers head to a random placed shelf of
																	// their type. TanaSettiMax for that type must be
																	// positive.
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
																// K2_H[23] counts customers inside. It is
																// decremented when one reaches cell (14,6), and it
																// is what holds K2_H[3] at 21.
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
												// Each free slot has a 4/60 chance per pass of
												// spawning a passer-by on one of four fixed routes.
												// Passers-by are given HumanK_H[9]=15 so they are
												// freed off screen.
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

											if ((HumanK_H[0][i1] == 12)&&(HumanK_H[1][i1] == 3)){
												HumanK_H[7][i1] = 1;
												// ReziWait is a queue of slot numbers with -1 for
												// empty. Non-head customers join once, and their
												// queue position picks a pixel offset so they do not
												// overlap.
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
													// The head customer waits 8 passes, then pays. The
													// queue shifts left, ending with -1 in the last
													// entry.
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


														if (HumanK_H[12][i1]<20) {
															SyohinK_H[1][HumanK_H[12][i1]]=SyohinK_H[1][HumanK_H[12][i1]]-HumanK_H[13][i1];	
															SyohinK_H[10][HumanK_H[12][i1]]=SyohinK_H[10][HumanK_H[12][i1]]+HumanK_H[13][i1];	

															SyohinK_H[2][HumanK_H[12][i1]]=SyohinK_H[2][HumanK_H[12][i1]]-HumanK_H[13][i1];					


															// SyohinK_H[19] collects units sold toward the next
															// level only below level 4, capped at the level-up
															// threshold.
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
															// This sets the blinking of the sold item's display
															// entry for 5 passes. The count is decremented
															// further down.
															for (int ii=0;ii<=K2_H[24];ii++) {															
																if (ZaikoPoint[ii] == HumanK_H[12][i1]) {
																	ZaikoTenmetu[ii]=5;
																	break;
																}
															}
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

											// At a shelf cell the customer lingers 4 passes, then
											// takes HumanK_H[9]=14 and heads for the register.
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

										// The direction is only re-chosen when the customer is
										// aligned with the target on one axis; otherwise the
										// previous direction continues. 1 to 4 mean x-1, y-1, x+1
										// and y+1.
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
										// This is the isometric projection of the grid cell plus
										// the queue offset. For example, cell (12,3) maps to
										// (104,64).
										ObjecX[14+i1] = HumanK_H[0][i1]*6 - HumanK_H[1][i1]*6+50 + HumanK_H[4][i1];
										ObjecY[14+i1] = HumanK_H[0][i1]*3 + HumanK_H[1][i1]*3+19 + HumanK_H[5][i1];
										// Only leaving customers (HumanK_H[9]==15) are freed, once
										// they pass the screen edge.
										if (HumanK_H[9][i1]==15 && ( ObjecX[14+i1] < -8 ||ObjecX[14+i1] >= 120 || ObjecY[14+i1] >= 120)) {
											HumanK_H[8][i1] = 0;
										}




									}
									// At most one queued event is handled per call. The first
									// nonzero EventMode is processed, cleared, and i1=6 ends the
									// loop.
									for (int i1=0;i1<5;i1++) 
									{
										if (EventMode[i1]>0) 
										{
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
											if (EventMode[i1] == 2) 
											{
												ListMax=0;
												for (int i2=0;i2<KabuMax;i2++) 
												{
													if (KabuK_H[0][i2]>0) 
													{
														// The per-share amount is 3.0–4.4% of the current
														// price. For example, a price of 2000 gives 60–88.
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
													// *2 applies after the integer division. For
													// example, SyohinK_H[15]=20 and 1000 shares give
													// 20000/900=22, then 44.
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
												// This starts the decay countdown read in the
												// K2_H[22] block at K2_H[3]==6.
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
												// K2_H[14] must be 0..2 for this text index.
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
									// Clamping happens only at the end of a step, so earlier reads
									// within the step can see values outside 0..1000 and 0..100.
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
								// On these screens the simulation is paused, and AutoClose fakes
								// key 6 every 50 steps so they close without input. The first
								// close comes after whatever count AutoClose already held.
								if (ModeForm == 8 || ModeForm == 24 || (ModeForm == 15 && (ModeCaption == 16 || ModeCaption == 17 || ModeCaption == 28 || ModeCaption == 31 || ModeCaption == 21 || ModeCaption == 33)) || ModeForm == 27 || ModeForm == 34 || ModeForm == 35)
								{
									AutoClose--;
									if (AutoClose<=0) {
										AutoClose=50;
										KeyFlag=6;
										SubKeyEvent();
									}
								}
								boolean zkpaint = false;
								if (ModeForm == 0 && (MainFormX == 1 || MainFormX == 2)) {
									for (int i1=0;i1<=5;i1++) 
									{		
										// ZaikoCamera is the first of six visible entries. 99 ends
										// the list, and negative entries are skipped.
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
								// The main view always repaints. Other views repaint on a form
								// change, during the first 11 steps of caption 27, or when an
								// entry's blink count differs from ZaikoRePaintKazu.
								if ((ModeForm == 0 && ModeMenu == 0 && MainFormX == 0) || (ModeForm != BackForm) || (ModeForm == 15 && ModeCaption == 27 && EventTime <=  10) || (ModeForm == 0 && (MainFormX == 1 || MainFormX == 2) && zkpaint == true )) {
									repaint();
								}
							}	

							// System.gc is requested once every 70 steps.
							GCTemp++;
							if (GCTemp >= 70) {
								GCTemp = 0;
								System.gc();
							} 

						}
						// This repaint runs on every call once the game has started, even when the
						// step gate above is closed.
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
	}
}
