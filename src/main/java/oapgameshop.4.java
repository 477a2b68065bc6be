import java.util.Random;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * MIDlet whose state lives in static fields. SubKeyEvent maps KeyFlag to actions by ModeForm,
 * ModeMenu and MainFormX. Form 15 is a yes/no prompt whose text follows ModeCaption and which
 * returns to ModeFormBack.
 */
public class oapgameshop extends MIDlet implements CommandListener {
    static int SoftKeyON = 0;
    static int ListMax;
    /**
     * Shared index list filled by whichever form opens. ListMax is its length, and FormX or
     * KabuFormX points into it.
     */
    static int[] List=new int[128];
    static int ModeFormBack;
    static int ModeCaption;
    static int ModeMenu;
    static int MainFormX;
    static int MenuX;
    static int MenuY;
    static int ModeForm;
    static int FormX;
    static int FormY;
    static int KabuFormX;
    static int YesNoX;
    static int InfoFormX;
    static int InfoFormTime;
    static int GameSpeed=1;
    static int LoadDekiruka;
    
    static int gy;//TableFontの縦を調整
    static int FontBold;//0なら普通の太字無しフォント。1なら太字のフォント
    
    static int[] K2_H=new int[50];
    /**
     * Indexed by K2_H[6]-1 for values 1..4 and multiplied by 100000 when paid.
     */
    static int[] StarNextHiyou={5,9,19,32};
    static int[] Kessansyo=new int[11];
    static int ZaikoIndex;
    static int ZaikoCamera;
    /**
     * Slot layout: product indices in slots 0..K2_H[24]-2, one 99 slot after them, then -1 as the
     * end marker.
     */
    static int[] ZaikoPoint=new int[32];//商品タイプを入れる    
    static int[] ZaikoTenmetu=new int[32];
    static int EventTime;
    static int SyohinMax;
    static int SyohinNyukaTempKazu;

    /**
     * Rows are attributes and columns are product indices, so SyohinMax must stay at most 20.
     */
    static int[][] SyohinK_H=new int[23][20];

    static int KabuIndex;
    /**
     * Row 0 is shares held, capped at 3000, and row 1 is the purchase total.
     */
    static int[][] KabuK_H=new int[6][6];

    /**
     * Column 0 is the price used for buys and sales.
     */
    static int[][] KabuNedan=new int[6][11];

    static int NewsMax;
    /**
     * Product limit for each K2_H[6] value 1..5, not counting the 99 slot.
     */
    static int[] StarSyohinKazu={4,6,8,10,12};


    static int TanaIndex;
    static int[] TanaPoint=new int[16];//陳列台タイプを入れる
    static int TanaMax;
    static int TanaSyunouMax;
    static int [][] TanaK_H=new int[4][10];

    static int[] TanaSettiMax=new int[10];//現在の陳列台設置数

    static int[][] SendenK_H=new int[3][6];

    static int nettime;
    static int KeyFlag;
    static Random Rnd;
    
    /**
     * Handles one key per call. The first branch whose mode matches acts and returns, so a mode
     * set inside a branch only takes effect on the next key.
     */
    public void SubKeyEvent(){
        if(ModeForm==0 && ModeMenu==0 && KeyFlag==8){
            CommonCode(4);
            SoftKeyChange();
            return;
        }
        // Forms in this list are excluded from the key 6 return. A new form that gives key 6 its
        // own meaning must be added here, or this branch takes the key first.
        if(KeyFlag==6 && ( (ModeForm==0 && ModeMenu==1) || (ModeForm>0 && ModeForm!=3 && ModeForm!=4 && ModeForm!=7 && ModeForm!=9 && ModeForm!=10 && ModeForm!=11 && ModeForm!=15 && ModeForm!=16 && ModeForm!=17 && ModeForm!=20 && ModeForm!=22 && ModeForm!=23 && ModeForm!=27 && ModeForm!=29 && ModeForm!=32 && ModeForm!=33))){
            ModeForm=0;
            ModeMenu=0;
            SoftKeyChange();
            return;
        }


        if(ModeForm==0 && ModeMenu==0 && MainFormX==0){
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
            if(KeyFlag==5){
                // Set before saving so that form 17's load entry sees saved data.
                LoadDekiruka=1;
                GameSave(1);
                GameSave(0);
            }
            return;
        }

        if(ModeForm==0 && ModeMenu==0 && (MainFormX==1 || MainFormX==2)){
            if(KeyFlag==6 || KeyFlag==7){
                if(ZaikoPoint[ZaikoCamera+ZaikoIndex]==99){
                    ListMax=0;

                    // Offers only products not yet stocked whose row 16 is within K2_H[6]. Some
                    // also need a type 5 shelf installed, or row 18 counts of at least 3 on other
                    // products.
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

                    // K2_H[24] includes the 99 slot, so with a limit of 4, four products make
                    // K2_H[24] 5 and a fifth is refused.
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
                // Up from the top wraps to the 99 slot at K2_H[24]-1 and scrolls the six-row
                // window. With K2_H[24]=9 the window starts at 3 and the cursor sits on row 5.
                if(ZaikoIndex>0){ZaikoIndex--;}else if(ZaikoCamera>0){ZaikoCamera--;}else if(K2_H[24]>6){ZaikoCamera=(K2_H[24]-5)-1;ZaikoIndex=5;}else{ZaikoIndex=K2_H[24]-1;}
            }
            if(KeyFlag==2){
                if(MainFormX==1){MainFormX=2;}else {MainFormX=0;}
            }
            if(KeyFlag==3){
                // Down stops at the -1 after the 99 slot and wraps to the top.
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

        if(ModeMenu==1 && ModeForm==0){
            if(KeyFlag==1){MenuY--;}
            // Changing column resets MenuY so it fits the new column's height.
            if(KeyFlag==2){MenuY=0;MenuX++;if(MenuX>3){MenuX=0;}}
            if(KeyFlag==3){MenuY++;}
            if(KeyFlag==4){MenuY=0;MenuX--;if(MenuX<0){MenuX=3;}}


            if(KeyFlag==7){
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
                    // Form 25 indexes StarNextHiyou with K2_H[6]-1 and StarNextHiyou has only four
                    // entries, so the value 5 must stop here.
                    if(MenuY==3){if(K2_H[6]==5){ModeForm=15;ModeFormBack=0;ModeCaption=18;}else{FormY=0;ModeForm=25;}}
                }
                if(MenuX==2){
                    if(MenuY==0){

                        // Newssort holds at most 2+5+5+5+1+1 = 19 entries, within its 32 slots.
                        // UtimeNewsMax decides whether the default text is used. The
                        // installed-shelf and ten-product messages don't raise it, so they only
                        // appear beside a counted message.
                        int NewsCount=0;
                        int UtimeNewsMax=0;
                        String[] Newssort=new String[32];

                        String Newstxt="";
                        

                        //在庫の合計
                        int ZaikoTotal=0;
                        // Sums stock over the products only, since the last counted slot is the 99
                        // marker.
                        for(int i=0; i<K2_H[24]-1;i++){
                            ZaikoTotal+=SyohinK_H[1][ZaikoPoint[i]];
                        }
                        if(ZaikoTotal<=50){Newssort[NewsCount++]=TextFile[351];UtimeNewsMax++;}
                        if(ZaikoTotal==0){Newssort[NewsCount++]=TextFile[352];UtimeNewsMax++;}

                        // Integer halving: with a limit of 6, fewer than 3 products triggers this.
                        if(K2_H[24]-1<StarSyohinKazu[K2_H[6]-1]/2){
                            // Five copies make this message five times as likely in the random
                            // pick.
                            Newssort[NewsCount++]=TextFile[358];
                            Newssort[NewsCount++]=TextFile[358];
                            Newssort[NewsCount++]=TextFile[358];
                            Newssort[NewsCount++]=TextFile[358];
                            Newssort[NewsCount++]=TextFile[358];
                            UtimeNewsMax++;
                        }


                        for(int i=5; i<=9; i++){
                            if(K2_H[6]>=TanaK_H[3][i] && TanaSettiMax[i]==0){
                                Newssort[NewsCount++]= TextFile[307+i] + TextFile[353];
                                UtimeNewsMax++;
                            }
                        }
                        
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
                            // The absolute value of nextInt() % NewsCount always lies in
                            // 0..NewsCount-1.
                            if(NewsCount>0){Newstxt=Newssort[Math.abs(Rnd.nextInt() % NewsCount)];}
                        }
                        
                        NewsLine(Newstxt+"。");
                        ModeForm=8;
                    }
                    if(MenuY==1){FormY=0;ModeForm=28;}
                    if(MenuY==2){ModeForm=31;}
                    if(MenuY==3){ModeForm=18;}
                    if(MenuY==4){nettime=0;CommonCode(1);ModeForm=16;}                    
                }
                if(MenuX==3){
                    if(MenuY==0){CommonCode(3);}
                    if(MenuY==1){ModeFormBack=0;ModeForm=3;}
                    if(MenuY==2){ModeForm=1;}
                }
                ModeMenu=0;
            }

            // Wrapping after the action keeps MenuY valid for the next key. Column heights are 4,
            // 4, 5 and 3.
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
        if(ModeForm==2){
            if(KeyFlag==2){FormX++;}
            if(KeyFlag==4){FormX--;}
            if(KeyFlag==7){ModeForm=0;ModeMenu=0;}
            if(FormX>=ListMax){FormX=0;}
            if(FormX<0){FormX=ListMax-1;}
            return;
        }

        if(ModeForm==3){

            if(KeyFlag==5){
                try{
                    try{
                          platformRequest("http://shop.example/");
                          Thread.sleep(2000);
                    }catch(Exception e){
                        }
                }       
                catch(Exception e){
                  Alert alert = new Alert("メッセージ");
                  alert.setString(e.getMessage());
                  Display disp=Display.getDisplay(this);
                  disp.setCurrent(alert);
                }
            return ;
            }

            if(KeyFlag==6){ModeForm=ModeFormBack;SoftKeyChange();}
        return;
        }

        // gy stays within -4..4 and FontBold toggles between 0 and 1.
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
        // FormX was loaded from GameSpeed on entry, and GameSpeed changes only on key 7, so it is
        // always 0 or 1.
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
            if(KeyFlag>0 && KeyFlag<=4){TanaIndex=TanaMove[TanaIndex][KeyFlag-1];}
            if(KeyFlag==7){
                // TanaPoint -1 marks an empty shelf, and any other value is the installed type.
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

                // Removal is refused while K2_H[3] is 9..21, the same range that blocks caption 2
                // from the item menu.
                if(K2_H[3]>=9 && K2_H[3]<=21){
                    ModeForm=15;ModeFormBack=6;ModeCaption=13;
                }else{
                int amt=0;
                for(int i=0; i <K2_H[24]-1; i++){
                    amt += SyohinK_H[1][ZaikoPoint[i]];
                }

                ModeForm=15;ModeFormBack=6;YesNoX=0;
                // Only shelf types 0..4 count toward capacity. When the capacity left without this
                // shelf is below total stock, caption 12 warns and confirming trims the stock.
                // Example: TanaSyunouMax 300 and a shelf of 100 leave 200, which is less than a
                // stock of 250.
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
        if(ModeForm==10){
            //数
            int Variable=1;for(int i=0;i<FormX;i++){Variable=10*Variable;}
            if(KeyFlag==1){SyohinNyukaTempKazu+=Variable;}
            if(KeyFlag==2){FormX--;}
            if(KeyFlag==3){SyohinNyukaTempKazu-=Variable;}
            if(KeyFlag==4){FormX++;}
            if(KeyFlag==6){ModeForm=12;FormY=2;}
            if(KeyFlag==7){
                // Unit cost is row 13 minus row 22 times the row 18 count. For example, 100-2*5=90
                // a unit, so 30 units need 2700 against K2_H[5]. Caption 6 refunds with the same
                // formula using row 4.
                if((SyohinK_H[13][ZaikoPoint[ZaikoCamera+ZaikoIndex]]-(SyohinK_H[22][ZaikoPoint[ZaikoCamera+ZaikoIndex]]*SyohinK_H[18][ZaikoPoint[ZaikoCamera+ZaikoIndex]]))*SyohinNyukaTempKazu>K2_H[5]){
                    ModeForm=15;ModeFormBack=10;ModeCaption=3;
                }else{
                    ModeForm=15;ModeFormBack=0;ModeCaption=1;
                    Calcu(-(SyohinK_H[13][ZaikoPoint[ZaikoCamera+ZaikoIndex]]-(SyohinK_H[22][ZaikoPoint[ZaikoCamera+ZaikoIndex]]*SyohinK_H[18][ZaikoPoint[ZaikoCamera+ZaikoIndex]]))*SyohinNyukaTempKazu,1+SyohinK_H[11][ZaikoPoint[ZaikoCamera+ZaikoIndex]]);
                    SyohinK_H[3][ZaikoPoint[ZaikoCamera+ZaikoIndex]]=2;//問屋
                    SyohinK_H[4][ZaikoPoint[ZaikoCamera+ZaikoIndex]]=SyohinNyukaTempKazu;//発注数

                }
            }
            // The clamps run after the confirm check, so key 7 always sees a quantity limited by
            // the previous key. The stock cap is applied last, and form 10 is entered only with
            // stock below 999, so the result stays at least 1.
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
                // Saved before the FormY checks as swap temporaries for moving an item up.
                K2_H[28]=ZaikoPoint[ZaikoCamera+ZaikoIndex];
                K2_H[29]=ZaikoTenmetu[ZaikoCamera+ZaikoIndex];


                if(FormY==0){
                    // Slot 0 has no previous slot and the 99 marker must stay last, so neither is
                    // moved.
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

                    // Form 20 edits these copies, and SyohinK_H is written only when row 3 is
                    // confirmed there.
                    K2_H[34]=SyohinK_H[6][ZaikoPoint[ZaikoCamera+ZaikoIndex]];
                    K2_H[31]=SyohinK_H[7][ZaikoPoint[ZaikoCamera+ZaikoIndex]];
                    K2_H[32]=SyohinK_H[8][ZaikoPoint[ZaikoCamera+ZaikoIndex]];
                    FormY=0;
                    ModeForm=20;
                }

                if(FormY==2){
                    // Order of checks: a pending order offers cancel with YesNoX 1 preselected,
                    // then full stock, then row 5. Otherwise the quantity defaults to 30, capped
                    // so stock stays at most 999.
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

                SyohinK_H[9][List[FormX]]=1;
                CommonCode(5);
                ZaikoPoint[ K2_H[24]-1]=List[FormX];
                // The new product overwrites the 99 slot and the marker moves one slot on, so
                // K2_H[24] always counts the marker as well as the products.
                ZaikoPoint[ K2_H[24]++]=99;

                // ModeFormBack 20 sends the new product straight to price editing with the
                // defaults copied below.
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

        if(ModeForm==15){
            if(KeyFlag==2){YesNoX++;}
            if(KeyFlag==4){YesNoX--;}

            if(KeyFlag==6 || KeyFlag==7){

            if(KeyFlag==7){
            if(ModeCaption==2 && YesNoX==0){
                SyohinK_H[9][ZaikoPoint[ZaikoCamera+ZaikoIndex]]=0;
                SyohinK_H[1][ZaikoPoint[ZaikoCamera+ZaikoIndex]]=0;//在庫
                CommonCode(5);

                // Shifting from the cursor up to K2_H[24] moves the 99 marker and the -1 after it
                // down one slot, keeping the layout the cursor keys rely on.
                for(int i= ZaikoCamera+ZaikoIndex; i <K2_H[24];i++){
                    ZaikoPoint[i]=ZaikoPoint[i+1];
                }
                K2_H[24]--;
            }
            if(ModeCaption==6  && YesNoX==0){
                Calcu(((SyohinK_H[13][ZaikoPoint[ZaikoCamera+ZaikoIndex]]-(SyohinK_H[22][ZaikoPoint[ZaikoCamera+ZaikoIndex]]*SyohinK_H[18][ZaikoPoint[ZaikoCamera+ZaikoIndex]]))*SyohinK_H[4][ZaikoPoint[ZaikoCamera+ZaikoIndex]]),1+SyohinK_H[11][ZaikoPoint[ZaikoCamera+ZaikoIndex]]);
                SyohinK_H[3][ZaikoPoint[ZaikoCamera+ZaikoIndex]]=0;//問屋フラグ
            }

            if((ModeCaption==11 || ModeCaption==12)  && YesNoX==0){
            

                // Runs only when caption 12 found stock above capacity C = TanaSyunouMax -
                // TanaK_H[2][shelf]. K2_H[24]>1 guarantees at least one item, so the divisor
                // K2_H[24]-1 is nonzero and index K2_H[24]-2 is valid.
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
                // holds less than the remainder it is floored at 0 and the total stays above C.
                for(int i=0; i <K2_H[24]-2; i++){
                    SyohinK_H[1][ZaikoPoint[i]] -= (KazuTotal - (TanaSyunouMax - TanaK_H[2][TanaPoint[TanaIndex]]))/(K2_H[24]-1);
                    if(SyohinK_H[1][ZaikoPoint[i]] > (TanaSyunouMax - TanaK_H[2][TanaPoint[TanaIndex]])){  SyohinK_H[1][ZaikoPoint[i]] = TanaSyunouMax - TanaK_H[2][TanaPoint[TanaIndex]]; }
                    if( SyohinK_H[1][ZaikoPoint[i]]< 0 ){ SyohinK_H[1][ZaikoPoint[i]]=0;}
                }
                KazuTotal=0;
                for(int i=0; i <K2_H[24]-1; i++){
                    KazuTotal += SyohinK_H[1][ZaikoPoint[i]];
                }
                    SyohinK_H[1][ZaikoPoint[K2_H[24]-2]] -= (KazuTotal - (TanaSyunouMax - TanaK_H[2][TanaPoint[TanaIndex]]));
                    if( SyohinK_H[1][ZaikoPoint[K2_H[24]-2]]< 0  ){ SyohinK_H[1][ZaikoPoint[K2_H[24]-2]]=0;}


                    }
                }

                TanaPoint[TanaIndex]=-1;//陳列空き
                CommonCode(0);
                CommonCode(5);


                CommonCode(2);
                ModeForm=0;ModeMenu=0;


            }


            if(ModeCaption==34 && YesNoX==0){
                for(int i=0; i <SyohinMax;i++){SyohinK_H[18][i]=0;}//販売部数クリア
            }
            }

            if(ModeCaption==28){//株売却
            int KabuUriage=0;
            // Runs on both keys 6 and 7 and ignores YesNoX, so the value of every listed stock is
            // credited whenever this caption closes.
            for(int i=0; i <ListMax;i++){KabuUriage+=KabuK_H[0][List[i]] * KabuK_H[4][List[i]];}
            Calcu(KabuUriage,8);
            }

            // Caption 27 stays open until EventTime reaches 11, and the advance in form 25 resets
            // EventTime to 0.
            if(ModeCaption!=27 || (ModeCaption==27 && EventTime>=11)){
            ModeForm=ModeFormBack;SoftKeyChange();
            }

            }

            if(YesNoX<0){YesNoX=1;}if(YesNoX>1){YesNoX=0;}
            return;
        }

        if(ModeForm==16){

            // nettime 1 blocks repeat requests and key 6 until the catch resets it or the menu
            // reopens the form.
            if(KeyFlag==5 && nettime!=1){
                try{

                nettime=1;
                SoftKeyON=1;
                FormY=0;
                rank();

                }
                catch(Exception e){Alert alert = new Alert("メッセージ2");
                  alert.setString("通信を許可し電波状態を確認して再度実行して下さい" +e.toString());
                  Display disp=Display.getDisplay(this);
                  disp.setCurrent(alert);nettime=0;
                }
            }

            if(KeyFlag==6 && nettime!=1){ModeForm=0;SoftKeyChange();}
            
            return;
        }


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
                    Display disp=Display.getDisplay(this);
                    disp.setCurrent(alert);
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
           // InfoFormX cycles through 0..4, and InfoFormTime cycles through 0..2 only on page 2.
           if(KeyFlag==2){InfoFormX++;if(InfoFormX>4){InfoFormX=0;}SoftKeyChange();}
           if(KeyFlag==4){InfoFormX--;if(InfoFormX<0){InfoFormX=4;}SoftKeyChange();}
           if(KeyFlag==5 && InfoFormX==2){
            InfoFormTime++;if(InfoFormTime>2){InfoFormTime=0;}}
           //戻るキーに対応。
           if(KeyFlag==9){ModeForm=0;SoftKeyChange();}
           if(KeyFlag==3 || KeyFlag==7){ModeForm=0;SoftKeyChange();}
            return;
        }

        if(ModeForm==19){
            if(KeyFlag==1){SendenK_H[2][List[FormX]]--;}
            if(KeyFlag==2){FormX++;}
            if(KeyFlag==3){SendenK_H[2][List[FormX]]++;}
            if(KeyFlag==4){FormX--;}
            if(KeyFlag==7){ModeForm=0;}
            if(FormX>=ListMax){FormX=0;}
            if(FormX<0){FormX=ListMax-1;}
            // Clamping after the FormX wrap toggles SendenK_H[2] of the entry under the cursor
            // between 0 and 1.
            if(SendenK_H[2][List[FormX]]>1){SendenK_H[2][List[FormX]]=0;}
            if(SendenK_H[2][List[FormX]]<0){SendenK_H[2][List[FormX]]=1;}
            return;
        }

        // K2_H[33] is the edit state: 0 moves between rows, while 1 and 2 change K2_H[31] and
        // K2_H[32] by the chosen digit. When K2_H[34] is 0 the cursor skips rows 1 and 2.
        if(ModeForm==20){

            //数
            int Variable=1;for(int i=0;i<FormX;i++){Variable=10*Variable;}

            if(KeyFlag==1){if(K2_H[33]==0){FormY--;if(K2_H[34]==0 && (FormY==1 || FormY==2)){FormY=0;}}if(K2_H[33]==1){K2_H[31]+=Variable;}if(K2_H[33]==2){K2_H[32]+=Variable;}}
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
            if(KeyFlag==7){
                if(K2_H[33]==0){
                    if(FormY==1){K2_H[33]=1;FormX=1;}
                    if(FormY==2){K2_H[33]=2;FormX=1;}
                }else{
                    K2_H[33]=0;
                }

                // With K2_H[34] at 0 only row 6 is stored, and rows 7 and 8 keep their values.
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
                if(FormY==3){
                }
            }

            // Limits: K2_H[31] is 0..999, K2_H[32] is 1..999, and K2_H[34] toggles between 0 and
            // 1.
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
            if(KeyFlag==1){FormY--;}if(KeyFlag==2){KabuFormX++;}if(KeyFlag==3){FormY++;}if(KeyFlag==4){KabuFormX--;}

            if(KeyFlag==8){ModeForm=0;SoftKeyChange();}

            if(KeyFlag==7){
            // A buy starts at 50 shares, capped so holdings stay at most 3000. A full holding goes
            // to caption 25 instead.
            if(FormY==0){SyohinNyukaTempKazu=50;if(SyohinNyukaTempKazu+KabuK_H[0][List[KabuFormX]]>3000){SyohinNyukaTempKazu=3000-KabuK_H[0][List[KabuFormX]];}if(KabuK_H[0][List[KabuFormX]]>=3000){ModeForm=15;ModeFormBack=21;ModeCaption=25;}else{ModeForm=22;KabuIndex=List[KabuFormX];FormX=1;}}
            if(FormY==1){
                if(KabuK_H[0][List[KabuFormX]]==0){ModeForm=15;ModeFormBack=21;ModeCaption=24;}else{ModeForm=23;SyohinNyukaTempKazu=50;if(SyohinNyukaTempKazu>KabuK_H[0][List[KabuFormX]]){SyohinNyukaTempKazu=KabuK_H[0][List[KabuFormX]];}KabuIndex=List[KabuFormX];FormX=1;}
            }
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
                    // Java evaluates left to right, so the 5% markup is truncated per share before
                    // multiplying. A price of 123 costs 129 a share, or 6450 for 50. Sales pay
                    // price*88/100 a share in the same way.
                    if(KabuNedan[KabuIndex][0]*(100+5)/100*SyohinNyukaTempKazu>K2_H[5]){ModeForm=15;ModeFormBack=22;ModeCaption=3;}else{
                    KabuK_H[1][KabuIndex]+=KabuNedan[KabuIndex][0]*(100+5)/100*SyohinNyukaTempKazu;
                    KabuK_H[0][KabuIndex]+=SyohinNyukaTempKazu;//買っている株数
                    Calcu(-(KabuNedan[KabuIndex][0]*(100+5)/100*SyohinNyukaTempKazu),7);
                    ModeForm=15;ModeFormBack=0;ModeCaption=22;}
                }else{
                    KabuK_H[0][KabuIndex]-=SyohinNyukaTempKazu;//買っている株数
                    Calcu(KabuNedan[KabuIndex][0]*(100-12)/100*SyohinNyukaTempKazu,7);
                    // KabuK_H[1] holds the purchase total. A sale removes the current buy-rate
                    // value, and the total is kept at least 1 and reset to 1 when no shares
                    // remain.
                    KabuK_H[1][KabuIndex]-=KabuNedan[KabuIndex][0]*(100+5)/100*SyohinNyukaTempKazu;
                    if(KabuK_H[0][KabuIndex]==0){KabuK_H[1][KabuIndex]=1;}
                    if(KabuK_H[1][KabuIndex]<1){KabuK_H[1][KabuIndex]=1;}
                ModeForm=15;ModeFormBack=0;ModeCaption=23;}
            }
            // Holdings are capped at 3000 shares and a sale at the shares held. The key 7 guard
            // keeps these clamps off the confirm press.
            if(KeyFlag!=7 && ModeForm==22 && SyohinNyukaTempKazu+KabuK_H[0][KabuIndex]>3000){SyohinNyukaTempKazu=3000-KabuK_H[0][KabuIndex];}//買いの時
            if(KeyFlag!=7 && ModeForm==23 && SyohinNyukaTempKazu>KabuK_H[0][KabuIndex]){SyohinNyukaTempKazu=KabuK_H[0][KabuIndex];}//売りの時
            if(SyohinNyukaTempKazu>3000){SyohinNyukaTempKazu=3000;}
            if(SyohinNyukaTempKazu<1){SyohinNyukaTempKazu=1;}
            return;
        }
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
                // Page count for form 33: a NewsMax of 13 gives 13/6+1 = 3.
                if(FormY==0){NewsLine(TextFile[58+K2_H[6]]);ModeForm=33;ListMax=(NewsMax/6)+1;FormX=0;}
                // K2_H[6] is at most 4 here because form 25 is refused at 5, so StarNextHiyou's
                // four entries suffice. At K2_H[6]=2 the cost is 9*100000 = 900000.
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
            // Form 28 has no key 6 case because the general return already handles it. Form 29 is
            // excluded from that return and clears Kessansyo on either key. FormY is clamped here,
            // not wrapped.
            if((KeyFlag==6 || KeyFlag==7) && ModeForm==29){for(int i=0; i <Kessansyo.length+0;i++){Kessansyo[i]=0;}ModeForm=0;}
            if(KeyFlag==7 && ModeForm==28){ModeForm=0;}
            if(FormY>3){FormY=3;}if(FormY<0){FormY=0;}

            return;
        }
        if(ModeForm==31){if(KeyFlag==7){ModeForm=0;}return;}
        if(ModeForm==32){
            // Each key 7 advances FormX, and the app exits once FormX passes ListMax.
            if(KeyFlag==7){FormX++;}if(FormX>ListMax){destroyApp(true);notifyDestroyed();}return;}

        if(ModeForm==35){if(KeyFlag==7){ModeForm=0;}return;}

    }

}
