import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class oapgameshop extends MIDlet implements CommandListener{
	static int SoftKeyON=0;
	static int SoftLabelMode;
	public Command softCommand1;
	public Command softCommand2;
	public MidpCanvas midpCanvas;
	static String DebugText="なにもなし";
	static int ListMax;
	static int[] List=new int[128];
	static int ModeMenu;
	static int ModeForm;
	static int FormX;
	static int FormY;
	static int InfoFormX;
	static int SaikouShisan=0;
	static String SaikouName="";
	static int[] K2_H=new int[50];
	static String ShopName="";
	static int[] Kessansyo=new int[11];
	static int[] ZaikoPoint=new int[32];
	static int[] EventMode=new int[5];
	static int[] EventTemp=new int[5];
	static int SyohinMax;
	static int SyohinOkyakuMax;
	static int[][] SyohinK_H=new int[23][20];
	static int[] SyohinOkyaku=new int[1000];
	static int KabuMax;
	static int[][] KabuK_H=new int[6][6];
	static int[][] KabuNedan=new int[6][11];
	static int NewsMax;
	static String[] NewsText=new String[38];
	static int[] TanaPoint=new int[16];
	static int TanaSyunouMax;
	static int TanaRePaint;
	static int[][] TanaK_H=new int[4][10];
	static int[] TanaSettiMax=new int[10];
	static int[][] TanaSetti=new int[10][16];
	static int[] KauTanaPoint=new int[16];
	static int nettime;
	static int netok;
	static String netrank;

	public void rank(){
		Alert sAlert;
		String host,res; 
		res=new String(""); 
		host="http://gameshop-ranking.example/cgi-bin/appli/gameshop/ranking.cgi";
		try{
			HttpConnection con=(HttpConnection)Connector.open(host,Connector.READ_WRITE,true);
			con.setRequestMethod("POST");
			con.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
			OutputStream os = con.openOutputStream();
			res=new String("");
			res="m=xyz3&u="+SaikouShisan+"&s="+SaikouName;
			os.write(res.getBytes());
			os.close();
			InputStream is = con.openInputStream();
			ByteArrayOutputStream bout = new ByteArrayOutputStream();
			byte[] data = new byte[1];
			while ( is.read(data) >= 0 ) bout.write(data);

			// The save runs before the reply is checked. A reply of 10 or more characters is shown
			// as an error message.
			netok=1;GameSave(1);
						
			netrank=bout.toString();
			if (netrank.length()>=10){
				sAlert=new Alert("メッセージ");
				sAlert.setString(netrank+"ｴﾗｰでした。少ししてから再実行して下さい。");
				Display.getDisplay( this ).setCurrent(sAlert);
			}
			nettime=2;

			bout.close();
			is.close();
			con .close();
			SoftKeyON=1;
		}catch(IOException e){
			DebugText=e.toString();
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
		// Values of 1,000,000,000 or more come back without commas. 1234567 gives "1,234,567".
		if (K>=1000){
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
			}
		}
		if (P==0){
			return S;
		}else{
			return "-"+S;
		}
	}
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
			for (i=0;i<10;i++) TanaSettiMax[i]=0;
			K2_H[25]=0; TanaSyunouMax=0; 
			// A negative TanaPoint marks an empty slot. Types 0–4 are storage shelves: K2_H[25]
			// counts them and KauTanaPoint lists their slots, while TanaSetti groups every slot by
			// type.
			for (i=0;i<14;i++){
				if (TanaPoint[i]>=0){
					if (TanaPoint[i]<=4){
						KauTanaPoint[K2_H[25]++]=i;
						TanaSyunouMax+=TanaK_H[2][TanaPoint[i]];
					}
					TanaSetti[TanaPoint[i]][TanaSettiMax[TanaPoint[i]]]=i;
					TanaSettiMax[TanaPoint[i]]++;		
				}
			}
			TanaRePaint=1; 
		}//ﾃﾝﾎﾟﾙｰﾁﾝｸﾞ状況
		if (mode==1){
			int j=0;
			for (int i=0;i<KabuMax;i++) j+=KabuNedan[i][0]*KabuK_H[0][i];
			// Uses <= so a tie still records the current ShopName.
			if (SaikouShisan<=K2_H[5]+j){
				SaikouShisan=K2_H[5]+j;
				SaikouName=ShopName;
			}
		}//最高資産
		if (mode==2){
			int i,j;
			SyohinOkyakuMax=0;
			// Builds the customer pool from stock entries 0 to K2_H[24]-2: each product index is
			// repeated SyohinK_H[15]+SyohinK_H[0] times. Entries past the 1000-slot array are
			// dropped without error.
			for (i=0;i<K2_H[24]-1;i++){
				for (j=0;j<SyohinK_H[15][ZaikoPoint[i]]+SyohinK_H[0][ZaikoPoint[i]];j++){
					if (SyohinOkyaku.length>SyohinOkyakuMax) SyohinOkyaku[SyohinOkyakuMax++]=ZaikoPoint[i];
				}
			}
			j=0;
			for (int k=0;k<10;k++){
				// Shelf types 6, 8 and 9 add 6, 5 and 3 pool entries holding 20+type, so pool
				// values of 26 and up stand for those shelves, not products.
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
			ListMax=10;FormX=0;ModeForm=2;
		}
		if (mode==4){
			int a=0;
			ListMax=0;
			for (int i=0;i<KabuMax;i++){
				a=i;
				List[ListMax++]=a;
			}
			FormY=0;
			ModeForm=21;
		}
		if (mode==5){
			int k=0,i=0;
			K2_H[10]=0;
			// Sums a weight for each occupied slot: type 7 gives 7, types 8 and 9 give 5, types 5
			// and 6 give 4, types 0–4 give 2. Slots 2, 3, 4 and 13 count double, so type 7 in slot
			// 3 adds 14.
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
					// Integer division, so a value of 8 adds 2.
					K2_H[10]+=(int)(SyohinK_H[15][i]/3);
				}
			}
		}
	}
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
		// Commands are rebuilt only on a real change. Mode 0 keeps the old commands but resets
		// SoftLabelMode, so returning to the earlier mode rebuilds them. Both old commands are
		// removed first, so only two stay on the canvas.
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
	
	public void CommonWindowG(Graphics g,int x,int y){
		int h=0;
		if (y==107 || y==106) h=7;
		g.setColor(231,228,220);
		// Works on a 120×120 grid doubled to pixels, centred at 60. For x=100 the left edge is
		// (60-50)*2 = 40 and the width is 200. Heights 106 and 107 move down 7 units.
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
	public void NewsLine(String S){
		int i=0,j=0; 
		NewsMax=0;
		for (i=1;i<=S.length();i++){
			if (Font.getDefaultFont().stringWidth(S.substring(j,i))>Font.getDefaultFont().stringWidth("0")*(16)){
				NewsText[NewsMax++]=S.substring(j, i - 1);
				j=i-1;
			} 
		}	NewsText[NewsMax]=S.substring(j,i-1);
	}
	public void AddEvent(int mode, int S){
		int i;
		// Takes the first free slot (mode 0). When all five are in use, the event is dropped.
		for (i=0;i<5;i++) if (EventMode[i]==0){
 			EventMode[i]=mode; EventTemp[i]=S;
			break;
		}
	}
}
