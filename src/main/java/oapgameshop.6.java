import java.util.TimerTask;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * All game state lives in static fields shared by the canvas. Many arrays are tables indexed by
 * row and then item.
 */
public class oapgameshop
        extends MIDlet implements CommandListener {
    static int SaveNow = 0;
    static String DebugText = "なにもなし"; // デバッグ
    static int GameStart = 0;
    static int ListMax;
    /**
     * This holds the indices shown by paged forms, and ListMax is how many entries are valid.
     */
    static int[] List = new int[128];
    /**
     * Index 0 is no offset, 1..4 are up, right, down and left, and 5..8 are the diagonals. The
     * outline loops use only 0..4.
     */
    static int[] tx = {0, 0, 1, 0, -1, -1, 1, 1, -1};
    static int[] ty = {0, -1, 0, 1, 0, -1, 1, -1, 1};
    static int[] CaptionTime = new int[3];
    static String[] CaptionText = new String[3];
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
    static int BackForm;
    static int ZaikoRePaint;
    static int InfoFormX;
    static int InfoFormTime;
    static int AutoClose;
    static int gy;
    static int FontBold;
    static int SaikouShisan = 0;
    static String SaikouName = "";
    static int[] K2_H = new int[50];
    static int[] UriageSyohin = new int[3];
    static String ShopName = "";
    /**
     * This is indexed by stars - 1 and multiplied by 100000 for the next-star cost.
     */
    static int[] StarNextHiyou = {5, 9, 19, 32};
    /**
     * Index [kind][month], where month 0 is the newest and drawn rightmost.
     */
    static int[][] UriageKazu = new int[3][12];
    /**
     * Slot 0 is rewritten with the current assets on each paint. Slots 1..11 are older months, in
     * units of 10000.
     */
    static int[] SisanGraph = new int[12];
    static int[] Kessansyo = new int[11];
    /**
     * Columns 0..7 are the humans at ObjecX and ObjecY 14..21.
     */
    static int[][] HumanK_H = new int[15][8];
    static int ZaikoIndex;
    static int ZaikoCamera;
    static int[] ZaikoPoint = new int[32]; // 99:末尾の項目 負:無
    static int[] ZaikoTenmetu = new int[32];
    static int[] ZaikoRePaintKazu = new int[6];
    static int EventTime;
    static int EventInteger;
    static int SyohinMax;
    static int SyohinNyukaTempKazu;
    static String[] SyohinName = new String[20];
    static int[][] SyohinK_H = new int[23][20];
    static int KabuMax;
    static int KabuIndex;
    static String[] KabuName = new String[6];
    static int[][] KabuK_H = new int[6][6];
    static int[][] KabuNedan = new int[6][11]; // [0]が最新
    static int NewsMax;
    static String[] NewsText = new String[38];
    static int[] StarSyohinKazu = {4, 6, 8, 10, 12};
    static int TanaIndex;
    /**
     * A negative value means an empty slot. Otherwise the value is a shelf type that indexes
     * imgTana and TanaK_H.
     */
    static int[] TanaPoint = new int[16];
    static int TanaSyunouMax;
    static int TanaRePaint;
    static int[][] TanaK_H = new int[4][10];
    static String[] SendenName = new String[6];
    static int[][] SendenK_H = new int[3][6];
    /**
     * Only the shelf slots 3..7 and 12..13 and the human slots 14..21 are listed here. Shelf slots
     * 0..2 and 8..11 are drawn into the cached background instead. The order is re-sorted in place
     * on every main-screen paint, so the initial order only matters for the first frame.
     */
    static int[] ObjecUpDown = {3, 4, 5, 6, 7, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21}; // 描画順
    /**
     * The first 14 entries are shelf slots and the last 8 are human positions, in half-scale units
     * doubled when drawn.
     */
    static int[] ObjecX = {62, 74, 86, 50, 38, 26, 14, 2, 2, 14, 26, 38, 44, 56, 0, 0, 0, 0, 0, 0, 0, 0};
    static int[] ObjecY = {30, 36, 42, 84, 78, 72, 66, 60, 42, 36, 30, 24, 51, 57, 0, 0, 0, 0, 0, 0, 0, 0};
    static int nettime;
    static int netok;
    static String netrank;
    static int KeyFlag;
    static Image[][] imgHuman = new Image[4][4];
    static Image[] imgTana = new Image[10];
    static Image imgMain_a;
    static Image imgMain_b;
    static Image imgMain_off;
    static Image imgHidariya;
    static Image imgMigiya;
    static Image imgTanai;
    static Image imgTitle;
    static Image imgTitle2;

    /**
     * Draws a fixed 240x240 layout centred on the screen. Most coordinates are half-scale values
     * multiplied by 2.
     */
    public class MidpCanvas extends Canvas implements Runnable {
        Font DisplayFont;
        Graphics G_off;


        public class TimerGameTask extends TimerTask {
            /**
             * The canvas this task was created for.
             */
            MidpCanvas g;

            TimerGameTask(MidpCanvas g) {
                this.g = g;
            }
        }

        /**
         * Dispatches on ModeForm. Form 30 draws nothing and only clears K2_H[30].
         */
        protected void paint(Graphics graphics) {
            graphics.setFont(DisplayFont);
            try {
                // An InterruptedException from this sleep also lands in the catch at the bottom,
                // which skips the whole frame.
                Thread.sleep(1L);

                // 240x240の描画領域を画面中央に置く
                graphics.translate(-graphics.getTranslateX() + getWidth() / 2 - 240 / 2, -graphics.getTranslateY() + getHeight() / 2 - 240 / 2);

                if (ModeForm != 30) {
                    if (ModeForm == 17) {
                        // Setting BackForm to 17 makes leaving the title screen count as a form
                        // change.
                        BackForm = ModeForm;
                        graphics.setColor(52, 36, 28);
                        graphics.fillRect(0, 0, 240, 240);
                        graphics.drawImage(imgTitle, 0, 8, Graphics.TOP | Graphics.LEFT);
                        graphics.drawImage(imgTitle2, 0, 109, Graphics.TOP | Graphics.LEFT);
                        graphics.setColor(175, 175, 255);
                        // The highlight top is (75 + FormY * 14) * 2, giving 150, 178 or 206. Each
                        // 28-pixel bar then ends at 178, 206 or 234, just under the item whose
                        // bottom edge is 174, 202 or 230.
                        graphics.fillRect(130, (75 + FormY * 14) * 2, 96, 28);
                        graphics.setColor(255, 255, 255);
                        // The anchor 32 | 4 is Graphics.BOTTOM | Graphics.LEFT, so every string's
                        // y is its bottom edge. gy shifts all text by the same amount.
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
                        // The background is repainted every frame on the main screen (0) and in
                        // shelf selection (6). For other forms it is repainted only on the first
                        // frame after ModeForm changes, because BackForm is updated below. Form 3
                        // never repaints it.
                        if (ModeForm != 3 && (ModeForm == 0 || ModeForm == 6 || ModeForm != BackForm)) {
                            AutoClose = 100;
                            if (MainFormX == 0) {
                                // The back-row shelves 0..2 and 8..11 are baked into the
                                // off-screen image only when TanaRePaint is 1. Any change to those
                                // TanaPoint slots must set TanaRePaint to 1, or the cached picture
                                // stays stale. The other shelves are never cached; they are drawn
                                // every frame in the depth-sorted loop below.
                                if (TanaRePaint == 1) {
                                    TanaRePaint = 0;
                                    // A new image is created on each rebuild, and G_off then draws
                                    // into it.
                                    imgMain_off = Image.createImage(240, 100);
                                    G_off = imgMain_off.getGraphics();
                                    G_off.drawImage(imgMain_a, 0, 0, Graphics.TOP | Graphics.LEFT);
                                    for (int i = 0; i <= 2; i++) {
                                        if (TanaPoint[i] >= 0) {
                                            // The extra -17 converts the shelf's Y into the
                                            // off-screen image's own coordinates. The image is
                                            // blitted at y = 34, which is 17 * 2, so this keeps
                                            // cached shelves aligned with the ones drawn live.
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
                                // This exchange sort orders the entries by ascending Y, so items
                                // higher on screen are drawn first and nearer items overlap them.
                                // It swaps only when the earlier Y is strictly greater.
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
                                    // Entries up to 13 are shelf slots. Entries from 14 up are
                                    // humans, and subtracting 14 gives their HumanK_H column,
                                    // 0..7. A human is drawn only while its position is inside
                                    // 0..114 by 0..109 half-units, i.e. on screen.
                                    if (ObjecUpDown[i] <= 13) {
                                        if (TanaPoint[ObjecUpDown[i]] >= 0) {
                                            graphics.drawImage(imgTana[TanaPoint[ObjecUpDown[i]]], ObjecX[ObjecUpDown[i]] * 2, (ObjecY[ObjecUpDown[i]] - 1) * 2, Graphics.TOP | Graphics.LEFT);
                                        }
                                    } else if (ObjecUpDown[i] >= 14 && ObjecX[ObjecUpDown[i]] >= 0 && ObjecX[ObjecUpDown[i]] <= 114 && ObjecY[ObjecUpDown[i]] >= 0 && ObjecY[ObjecUpDown[i]] <= 109) {
                                        // HumanK_H[11] picks the first imgHuman index and
                                        // HumanK_H[7] the second. Both must stay within 0..3.
                                        // Unlike shelves, humans use ObjecY without the -1
                                        // adjustment.
                                        graphics.drawImage(imgHuman[HumanK_H[11][ObjecUpDown[i] - 14]][HumanK_H[7][ObjecUpDown[i] - 14]], ObjecX[ObjecUpDown[i]] * 2, ObjecY[ObjecUpDown[i]] * 2, Graphics.TOP | Graphics.LEFT);
                                    }
                                }
                                graphics.setColor(255, 255, 255);
                                graphics.fillRect(0, 240, 240, 10);
                                if (ModeForm == 6) {
                                    graphics.setColor(255, 0, 0);
                                    // The shelf cursor is placed just below shelf TanaIndex.
                                    graphics.drawImage(imgTanai, (ObjecX[TanaIndex] - 2) * 2, (ObjecY[TanaIndex] + 10) * 2 - 1, Graphics.TOP | Graphics.LEFT);
                                } else { // 時刻
                                    for (int i = 4; i >= 0; i--) {
                                        if (i >= 1) {
                                            graphics.setColor(0);
                                        } else {
                                            graphics.setColor(255, 255, 255);
                                        } //色設定
                                        // K2_H[3] is an hour from 0 to 23. Noon shows as PM0:00
                                        // and 13 shows as PM1:00.
                                        if (K2_H[3] <= 11) {
                                            graphics.drawString("AM" + K2_H[3] + ":00", 4 + tx[i], 60 + ty[i] + gy, 32 | 4);
                                        } else {
                                            graphics.drawString("PM" + (K2_H[3] - 12) + ":00", 4 + tx[i], 60 + ty[i] + gy, 32 | 4);
                                        }
                                        // The pattern (a - w/2) * 2, where w is a string width,
                                        // right-aligns the text so it ends at x = 2a, to within
                                        // one pixel. For example, a 60-pixel caption gives (119 -
                                        // 30) * 2 = 178, so it ends at 238. The variant (a -
                                        // w/2/2) * 2 instead centres the text on x = 2a.
                                        if (ModeForm == 0 && ModeMenu == 0) {
                                            // Caption slots are drawn only while their CaptionTime
                                            // is positive. Slots 0 and 2 are right-aligned on two
                                            // top lines, and slot 1 sits at the bottom left.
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
                                // The list frame, the scroll bar and the product names are drawn
                                // only while ZaikoRePaint is 0, and it is set to 1 afterwards. The
                                // count column below is redrawn every frame so that blinking still
                                // works.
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
                                    // K2_H[24] counts the list entries including the trailing 99
                                    // marker, and six rows are visible. The thumb height is 74 /
                                    // (count - 5) half-units. For example, with 10 entries that is
                                    // 74 / 5 = 14, i.e. 28 pixels, and row c places the thumb at
                                    // (39 + 14c) * 2.
                                    if (K2_H[24] > 6) {
                                        // On the last page the thumb is pinned to the bottom of
                                        // the 78..226 track. With 10 entries it starts at (113 -
                                        // 14) * 2 = 198, so integer rounding never leaves a gap.
                                        if (ZaikoCamera + 5 >= K2_H[24] - 1) {
                                            graphics.fillRect(4, (113 - 74 / (K2_H[24] - 6 + 1)) * 2, 9, 74 / (K2_H[24] - 6 + 1) * 2);
                                        } else {
                                            graphics.fillRect(4, (39 + 74 / (K2_H[24] - 6 + 1) * ZaikoCamera) * 2, 9, 74 / (K2_H[24] - 6 + 1) * 2);
                                        }
                                    } else {
                                        // With six or fewer entries the thumb fills the whole
                                        // track, 78 to 226.
                                        graphics.fillRect(4, 78, 9, 148);
                                    }
                                    graphics.setColor(175, 175, 255);
                                    // The value 99 marks the tail entry and gets a fixed-width
                                    // highlight. A product gets a highlight as wide as its name,
                                    // rounded down to even. A negative slot gets no highlight.
                                    if (ZaikoPoint[ZaikoCamera + ZaikoIndex] == 99) {
                                        graphics.fillRect(24, (47 + ZaikoIndex * 14 - 12) * 2, 132, 24);
                                    } else if (ZaikoPoint[ZaikoCamera + ZaikoIndex] >= 0) {
                                        graphics.fillRect(24, (47 + ZaikoIndex * 14 - 12) * 2, DisplayFont.stringWidth(SyohinName[ZaikoPoint[ZaikoCamera + ZaikoIndex]]) / 2 * 2, 24);
                                    }
                                    graphics.setColor(0, 0, 0); //色設定
                                    // Rows sit at (47 + i * 14) * 2, i.e. 94, 122 and so on up to
                                    // 234. Drawing stops after the tail entry, so nothing below
                                    // the 99 marker is shown.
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
                                // The count column is cleared and redrawn every frame. A product
                                // whose ZaikoTenmetu value is odd gets a yellow box behind its
                                // count, which makes it blink as the value changes.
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
                                        // MainFormX 1 reads SyohinK_H row 1 and MainFormX 2 reads
                                        // row 10, following 1 + (MainFormX - 1) * 9. The number is
                                        // centred on x = 210.
                                        graphics.drawString("" + SyohinK_H[1 + MainFormX * 9 - 9][ZaikoPoint[ZaikoCamera + i]], (105 - DisplayFont.stringWidth("" + SyohinK_H[1 + MainFormX * 9 - 9][ZaikoPoint[ZaikoCamera + i]]) / 2 / 2) * 2, (47 + i * 14) * 2 + gy, 32 | 4);
                                        // This records which blink state each visible row was last
                                        // drawn with.
                                        ZaikoRePaintKazu[i] = ZaikoTenmetu[ZaikoCamera + i];
                                    }
                                }
                            }
                        }
                        if (ModeForm != 3) {
                            if (ModeForm != BackForm) {
                                // Resetting ZaikoRePaint on a form change forces the stock list to
                                // redraw its full frame the next time it is shown.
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
                        // This must run after the ModeForm != BackForm checks above. Otherwise a
                        // newly opened form would never be treated as changed.
                        BackForm = ModeForm;
                        graphics.setColor(175, 175, 255);
                        // The dropdown highlight top is (18 + MenuY * 15) * 2, giving 36, 66, 96
                        // and so on. Each 24-pixel bar ends at 60, 90, 120..., the bottom edges of
                        // the items. The header highlight x of 4, 58, 112 or 188 matches the four
                        // labels drawn below.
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
                            graphics.drawString(K2_H[1] + "月" + K2_H[2] + "週", 4, 28 + gy, 32 | 4);
                            // This is a single backslash character, which fonts using the JIS
                            // Roman set display as the yen sign. The amount is right-aligned to
                            // end at x = 236.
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
                            // Help pages 0..6 read six lines from TextFile[1 + FormX * 6]. Later
                            // pages continue at 359, so page 7 uses entries 359..364.
                            graphics.drawString(TextFile[84] + (FormX + 1) + "/" + ListMax, 70, 32 + gy, 32 | 4);
                            graphics.drawImage(imgHidariya, 24, 10, Graphics.TOP | Graphics.LEFT);
                            graphics.drawImage(imgMigiya, 210, 10, Graphics.TOP | Graphics.LEFT); //右左
                            for (int i = 0; i < 6; i++) {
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
                            // NewsLine refills NewsText on every paint of this form. NewsMax is
                            // the last valid line index, so lines up to and including it are
                            // drawn.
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
                            // FontBold + 1 copies are drawn one pixel apart, so 0 gives a plain
                            // preview and 1 a doubled one.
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
                            // FormX 0 puts the highlight at x = 72 and FormX 1 at x = 132.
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
                            // TanaPoint[TanaIndex] must be a shelf type of 0 or more, because it
                            // indexes imgTana, TanaK_H and the shelf names.
                            graphics.drawImage(imgTana[TanaPoint[TanaIndex]], 32, 78, Graphics.TOP | Graphics.LEFT);
                            graphics.setColor(0, 0, 0); //色設定
                            int n = 0;
                            // Types 0..4 show TanaK_H[2] as a plain number, while 6, 8 and 9 show
                            // it as money. Types 5 and 7 show no value line and move the name down
                            // 7 half-units to fill the space.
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
                                // i - i / 4 * 4 equals i % 4 for non-negative i, so six figures
                                // cycle through the four imgHuman rows: 0, 1, 2, 3, 0, 1.
                                graphics.drawImage(imgHuman[i - i / 4 * 4][3], (52 + i * 10) * 2, 168, Graphics.TOP | Graphics.LEFT);
                            }
                            for (int i = 0; i <= 2; i++) {
                                if (i <= NewsMax) {
                                    graphics.drawString(NewsText[i], 40, (69 + 14 * i - 20 + 1) * 2 + gy, 32 | 4);
                                }
                            }
                        }
                        if (ModeForm == 9) {//商品情報
                            CommonWindowG(graphics, 110, 115);
                            // The selected slot must hold a product index of 0..19. The 99 marker
                            // or a negative value would throw, and the catch below would end this
                            // paint early.
                            graphics.drawString(SyohinName[ZaikoPoint[ZaikoCamera + ZaikoIndex]], (60 - DisplayFont.stringWidth(SyohinName[ZaikoPoint[ZaikoCamera + ZaikoIndex]]) / 2 / 2) * 2, 32 + gy, 32 | 4);
                            graphics.drawString("定価", 24, 70 + gy, 32 | 4);
                            graphics.drawString("\\" + JG(SyohinK_H[12][ZaikoPoint[ZaikoCamera + ZaikoIndex]]), (110 - DisplayFont.stringWidth("\\" + JG(SyohinK_H[12][ZaikoPoint[ZaikoCamera + ZaikoIndex]])) / 2) * 2, 70 + gy, 32 | 4);
                            graphics.drawString("原価", 24, 100 + gy, 32 | 4);
                            // The cost is the base SyohinK_H[13] minus SyohinK_H[22] per level in
                            // SyohinK_H[18]. For example, 500 - 20 * 2 = 460. The level is shown
                            // one higher, so stored 2 reads Lv.3.
                            graphics.drawString("\\" + JG(SyohinK_H[13][ZaikoPoint[ZaikoCamera + ZaikoIndex]] - SyohinK_H[22][ZaikoPoint[ZaikoCamera + ZaikoIndex]] * SyohinK_H[18][ZaikoPoint[ZaikoCamera + ZaikoIndex]]), (110 - DisplayFont.stringWidth("\\" + JG(SyohinK_H[13][ZaikoPoint[ZaikoCamera + ZaikoIndex]] - SyohinK_H[22][ZaikoPoint[ZaikoCamera + ZaikoIndex]] * SyohinK_H[18][ZaikoPoint[ZaikoCamera + ZaikoIndex]])) / 2) * 2, 100 + gy, 32 | 4);
                            graphics.drawString("商品ﾚﾍﾞﾙ", 24, 130 + gy, 32 | 4);
                            graphics.drawString("Lv." + (SyohinK_H[18][ZaikoPoint[ZaikoCamera + ZaikoIndex]] + 1), 172, 130 + gy, 32 | 4);
                            graphics.setColor(255, 255, 255);
                            graphics.fillRect(20, 136, 202, 90);
                            graphics.setColor(0, 0, 0);
                            // Below stored level 4 the remaining amount is shown as [20] + [21] *
                            // level - [19]. For example, 100 + 50 * 2 - 120 = 80. At level 4 a
                            // fixed pair of lines replaces it.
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
                            // FormX picks the digit counted from the right, and each digit is 10
                            // pixels wide. FormX 0 puts the box at 172 and FormX 1 at 162, over a
                            // number right-aligned to end at 184.
                            graphics.fillRect((92 - FormX * 5 - 6) * 2, 106, 12, 24);//枠
                            graphics.setColor(0, 0, 0); //色設定
                            graphics.drawString("入荷数", 24, 130 + gy, 32 | 4);//入荷数
                            graphics.drawString("個", 196, 130 + gy, 32 | 4);//個
                            graphics.drawString(SyohinNyukaTempKazu + "", (98 - DisplayFont.stringWidth(SyohinNyukaTempKazu + "") / 2 - 6) * 2, 130 + gy, 32 | 4);//入荷数
                            for (int i = 0; i <= 4; i++) { //+-
                                // These are the up and down arrows above and below the chosen
                                // digit, plus the left and right triangles at x 143 and 186.
                                graphics.drawLine((94 - FormX * 5 - 6) * 2 - i + 1, 98 + i, (94 - FormX * 5 - 6) * 2 + i + 1, 98 + i);
                                graphics.drawLine((94 - FormX * 5 - 6) * 2 - i + 1, 136 - i, (94 - FormX * 5 - 6) * 2 + i + 1, 136 - i);
                                graphics.drawLine(186 + i, 114 + i, 186 + i, 122 - i);
                                graphics.drawLine(142 - i + 1, 114 + i, 142 - i + 1, 122 - i);
                            }
                            graphics.drawString("合計", 24, 170 + gy, 32 | 4);//合計
                            // The total is quantity times the same unit cost shown above, so both
                            // must use the same expression.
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
                                // SyohinK_H[3] is the number of weeks until arrival. Up to hour 5
                                // of the day it counts one less, so 1 reads "this week" at 5:00
                                // but "next week" at 6:00. 0 gives "this week", 1 "next week" and
                                // n from 2 up gives "n weeks later". A negative count leaves the
                                // line empty.
                                int WeekLoop = SyohinK_H[3][ZaikoPoint[ZaikoCamera + ZaikoIndex]];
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
                            // These captions use the text pair 238 + 2c and 239 + 2c, so c = 6
                            // uses 250 and 251. Captions 3..5 take only the first entry of their
                            // pair, 244, 246 and 248.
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
                                // StarSyohinKazu is indexed by stars - 1, so 1 star allows 4 kinds
                                // and 5 stars allow 12.
                                graphics.drawString("は" + StarSyohinKazu[K2_H[6] - 1] + "種類までです", 24, 142 + gy, 32 | 4);
                            }
                            if (ModeCaption == 27) {
                                String TBC = "申請中";
                                // EventTime + 1 dots are drawn, capped at 8. The second line
                                // appears at 9, and the OK button is drawn only from 10.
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
                                    // This sums shares times unit value over the first ListMax
                                    // entries of List.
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
                                // The share count KabuK_H[0] for this entry must be non-zero,
                                // because it is the divisor here.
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
                            // Captions 2, 6, 11, 12 and 34 ask yes or no, and YesNoX 0 highlights
                            // the left choice. All others show a single OK button.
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
                                    // This is reached with nettime 2 and a non-zero netok, and
                                    // netrank must then be non-null. The text "-1" selects the
                                    // alternative message instead of a rank.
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
                                // Each star is drawn twice, blue and then gold one pixel further
                                // left, which gives a shadowed star. K2_H[6] is the star count.
                                for (int i = 0; i < K2_H[6]; i++) {
                                    graphics.setColor(0, 109, 255);
                                    graphics.drawString("★", (65 + i * 10) * 2, 174 + gy, 32 | 4);
                                    graphics.setColor(255, 195, 0);
                                    graphics.drawString("★", (65 + i * 10) * 2 - 1, 174 + gy, 32 | 4);
                                }
                                graphics.setColor(0, 0, 0); //色設定
                                graphics.drawString(K2_H[6] + "ﾂ星", 10, 174 + gy, 32 | 4);
                                int n = 0;
                                // The loop stops at K2_H[24] - 1 so the trailing 99 marker is
                                // never used as a product index.
                                for (int i = 0; i < K2_H[24] - 1; i++) {
                                    n += SyohinK_H[1][ZaikoPoint[i]];
                                }
                                graphics.drawString(TextFile[303], 132, 204 + gy, 32 | 4);
                                graphics.drawString(TextFile[304], 120, 234 + gy, 32 | 4);
                                // Integer division drops the last digit, so 57 shows as 5.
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
                                if (FontBold == 1) {
                                    // The bold pass measures the width with the unit character
                                    // included, so the digits overdraw the first pass exactly one
                                    // pixel to the left.
                                    graphics.drawString(UriageKazu[InfoFormTime][0] + "", (114 - DisplayFont.stringWidth(UriageKazu[InfoFormTime][0] + "個") / 2) * 2 - 1, 174 + gy, 32 | 4);
                                }

                                graphics.setColor(255, 255, 255);
                                graphics.fillRect(10, 178, 216, 50);
                                graphics.setColor(146, 219, 85);
                                graphics.drawLine(10, 194, 226, 194);
                                graphics.drawLine(10, 212, 226, 212);
                                graphics.setColor(0, 0, 0);	//色設定

                                // Column 0 is drawn rightmost at x = 212, and each earlier month
                                // sits 18 pixels further left. Bars scale to 23 half-units of the
                                // month maximum. For example, 20 of a maximum 40 gives 11, which
                                // is 22 pixels tall. When every month is zero no bar is drawn, so
                                // the division is never reached.
                                int MaxSales = 0;
                                for (int i = 0; i <= 11; i++) {
                                    if (MaxSales < UriageKazu[InfoFormTime][i]) {
                                        MaxSales = UriageKazu[InfoFormTime][i];
                                    }
                                }
                                graphics.setColor(36, 146, 223);
                                for (int i = 0; i <= 11; i++) {
                                    if (UriageKazu[InfoFormTime][i] > 0) {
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
                                // Slot 0 is overwritten on each paint with current cash plus the
                                // stock value, in units of 10000. For example, 1,234,567 becomes
                                // 123.
                                SisanGraph[0] = (K2_H[5] + n) / 10000;
                                int MaxSales = 0;
                                // MaxSales must be positive before the line loop divides by it.
                                for (int i = 0; i <= 11; i++) {
                                    if (MaxSales < SisanGraph[i]) {
                                        MaxSales = SisanGraph[i];
                                    }
                                }
                                graphics.setColor(36, 146, 223);
                                for (int i = 1; i <= 11; i++) {
                                    // The line scales to 32 half-units of the maximum. For
                                    // example, 25 of 50 gives 16, so y = (114 - 16) * 2 = 196.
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
                            // The current total counts every one of the six ads whose SendenK_H[2]
                            // is 1. The amounts are in units of 10,000.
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
                            // K2_H[33] 0 means no number is being edited, so the FormY highlights
                            // apply. In that case 1 or 2 picks which number field shows the digit
                            // editor.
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
                                // x and y anchor the digit editor. Its arrows and triangles below
                                // are all drawn relative to them.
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
                            // The option lines are grey while K2_H[34] is 0, i.e. switched off.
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
                            // KabuNedan[.][0] is the newest price, drawn at the right. Each older
                            // price sits 14 pixels further left across all 11 samples.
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
                            // For example, a mean of 1000 gives a range of 700..1300. A real high
                            // of 1400 widens the top to 1400.
                            max2 = n * 130 / 100;
                            min2 = n * 70 / 100;
                            // グラフの上下限: 平均の±30%か実際の最高・最安値の広い方
                            if (max2 < max) {
                                max2 = max;
                            }
                            if (min2 > min) {
                                min2 = min;
                            }
                            // The lower bound never drops below 1.
                            if (min2 < 1) {
                                min2 = 1;
                            }
                            graphics.setColor(0, 0, 255);
                            for (int i = 0; i < 10; i++) {
                                // The Y position is 112 - (price - min2) * 33 / (max2 - min2).
                                // With the range 700..1300 and a price of 1000, that is 300 * 33 /
                                // 600 = 16, so y = 192.
                                graphics.drawLine((80 - i * 7) * 2, (112 - (KabuNedan[List[KabuFormX]][i] - min2) * 33 / (max2 - min2)) * 2, (80 - i * 7 - 7) * 2, (112 - (KabuNedan[List[KabuFormX]][i + 1] - min2) * 33 / (max2 - min2)) * 2);
                            }
                            graphics.setColor(32, 32, 255);
                            graphics.fillRect(158, (112 - (KabuNedan[List[KabuFormX]][0] - min2) * 33 / (max2 - min2) - 1) * 2, 4, 4);
                            graphics.setColor(160, 160, 164);
                            graphics.drawRect(20, 154, 142, 74);

                            graphics.setColor(175, 175, 255);
                            // Buttons sit at (75 + 14 * FormY) * 2, i.e. 150, 178 or 206, under
                            // the labels whose bottom edges are 174, 202 and 230.
                            graphics.fillRect(172, (75 + FormY * 14) * 2, 48, 24);
                            graphics.setColor(0, 0, 0);
                            graphics.drawString("購入", 176, 174 + gy, 32 | 4);
                            graphics.drawString("売却", 176, 202 + gy, 32 | 4);
                            graphics.drawString("情報", 176, 230 + gy, 32 | 4);
                        }
                        if (ModeForm == 22 || ModeForm == 23) {
                            CommonWindowG(graphics, 110, 91);
                            // The title comes from TextFile[146] for buying or [147] for selling,
                            // and the button from [153] or [154].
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
                            // Buying charges 105% of the price and selling returns 88%. The
                            // per-share value is truncated before multiplying. For example, 333 *
                            // 105 / 100 = 349, so 10 shares cost 3490.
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
                                // Page FormX shows NewsText[FormX * 6] to NewsText[FormX * 6 + 5],
                                // bounded by NewsMax.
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
                                // The cost is StarNextHiyou[stars - 1] * 100000, so 2 stars gives
                                // 900,000. K2_H[6] must be 1..4 for this table.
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
                            // The total is shares times the per-share figure shown above it.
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
                                // All eleven entries are summed with their stored signs, and the
                                // total turns red when negative.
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
                                // The first three pages put the thumb at 68, 106 or 144. The
                                // fourth is pinned to 188.
                                graphics.fillRect(216, (34 + 19 * FormY) * 2, 9, 38);
                            } else {
                                graphics.fillRect(216, 188, 9, 38);
                            }
                        }
                        if (ModeForm == 31) {//商品ランキング
                            // Row 17 of SyohinK_H is overwritten here as a scratch index list on
                            // each paint. It collects the products whose SyohinK_H[16] is at most
                            // the star count plus 1.
                            int n = 0;
                            for (int i = 0; i < SyohinMax; i++) {
                                if (SyohinK_H[16][i] <= K2_H[6] + 1) {
                                    SyohinK_H[17][n++] = i;
                                }
                            }
                            // This sorts descending by SyohinK_H[15] + SyohinK_H[0], and the first
                            // five are drawn.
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
                            // Pages below ListMax show five news lines each, starting at FormX *
                            // 5. Page ListMax shows the closing picture instead.
                            if (FormX < ListMax) {
                                for (int j = 0; j < 5; j++) {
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
                                    // i - i / 4 * 4 is i % 4, keeping each figure within the four
                                    // imgHuman rows.
                                    graphics.drawImage(imgHuman[i - i / 4 * 4][2], (20 + i * 10) * 2, 80, Graphics.TOP | Graphics.LEFT);
                                    graphics.drawImage(imgHuman[i - i / 4 * 4][3], (60 + i * 10) * 2, 80, Graphics.TOP | Graphics.LEFT);
                                }
                                for (int i = 1; i < 5; i++) {
                                    graphics.drawImage(imgHuman[i - i / 4 * 4][2], (6 + i * 10) * 2, 104, Graphics.TOP | Graphics.LEFT);
                                }
                                for (int i = 2; i < 6; i++) {
                                    graphics.drawImage(imgHuman[i - i / 4 * 4][2], (0 + i * 10) * 2, 128, Graphics.TOP | Graphics.LEFT);
                                }
                                for (int i = 2; i < 7; i++) {
                                    graphics.drawImage(imgHuman[i - i / 4 * 4][3], (36 + i * 10) * 2, 104, Graphics.TOP | Graphics.LEFT);
                                }
                                for (int i = 3; i < 7; i++) {
                                    graphics.drawImage(imgHuman[i - i / 4 * 4][3], (30 + i * 10) * 2, 128, Graphics.TOP | Graphics.LEFT);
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
                // This is reached only when the whole frame painted without throwing. An exception
                // skips it, so K2_H[30] stays set until a paint completes.
                K2_H[30] = 0;
            } catch (Exception e) {
                // Any exception, such as a bad array index or a zero divisor, abandons the rest of
                // this frame. Its text is stored in DebugText, and nothing is rethrown to the
                // platform.
                DebugText = e.toString();
            }
        }

        public void keyPressed(int keyCode) {
            // getGameAction rejects key code 0 with an IllegalArgumentException, so that code is
            // dropped before the call.
            if (keyCode == 0) {
                return;
            }
            int gameAction = getGameAction(keyCode);

            // Keys are ignored until GameStart reaches 1, and while SaveNow is non-zero.
            if (GameStart < 1) {
                return;
            }

            if (SaveNow != 0) {
                return;
            }

            // KeyFlag codes: 1 up, 2 right, 3 down, 4 left, 7 fire, 8 the '1' key, 9 the '7' key,
            // and 0 anything else. Later checks win when several match.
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
            if (keyCode == '1') {
                KeyFlag = 8;
            }
            if (keyCode == '7') {
                KeyFlag = 9;
            }

            // メイン画面で#を5回続けて押すと商品ﾚﾍﾞﾙ初期化の確認を出す
            if (keyCode == '#') {
                // A '#' on any other form neither counts nor resets the counter. Any other
                // accepted key resets it to 0.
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

            // Every accepted key sets AutoClose to 999 before SubKeyEvent runs. A background
            // repaint later sets it to 100.
            AutoClose = 999;
            SubKeyEvent();

            // This runs after SubKeyEvent, so it sees the form that the key has just switched to.
            if (KeyFlag == 7) {
                SoftKeyChange();
            }

            // This forces the next paint to redraw the whole stock list.
            ZaikoRePaint = 0;

            // K2_H[30] stays 1 until a paint completes on the main stock list.
            if (ModeForm == 0 && MainFormX == 1) {
                K2_H[30] = 1;
            }

            repaint();
        }
    }
}
