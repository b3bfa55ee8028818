/*
 * Runs a modal shop screen that buys (mode 1) or sells (mode 2) items and equipment until the
 * player cancels. run() uses the given entries list or, for selling, builds one from the
 * inventory. It then polls key states about ten times a second to move the selection and the 0–9
 * quantity, and repaints with paintList or paintSellList. Painting the highlighted row is what
 * sets selectedItem, selectedEquip and ownedEntry, so buy() and sell() act on whatever the last
 * paint selected. Those two run their own yes/no loop and then change money and stock through the
 * inventory. A panel of up to three party slots shows the attack or defense difference the
 * selected equipment would make.
 */
package unnamed;

import current.Equipment;
import current.Inventory;
import current.Item;
import current.ItemSlot;
import current.RPGMIDlet;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

public final class TradeScreen {

/**
 * Number of list rows on screen at once. Scrolling keeps selectedIndex between scrollOffset and
 * scrollOffset + visibleRows - 1.
 */
int visibleRows = 4;
Graphics graphics;
boolean running = true;
/**
 * 1 selects buying and 2 selling. run() and drawText switch on this value.
 */
int mode;
private String title;
/**
 * Background layers. loadImages appends four of them to layerManager, which paints them as the
 * screen backdrop.
 */
private Sprite infoBg;
private Sprite infoBgTop;
private Sprite infoBgMid;
private Sprite infoBgBottom;
private Sprite itemIcon;
private Sprite tradeCursor;
private Sprite titleCursor;
private Sprite moneyBg;
private Sprite digitSprite;
private Sprite addDigitSprite;
private Sprite delDigitSprite;
private Sprite slot0Sprite;
private Sprite slot1Sprite;
private Sprite slot2Sprite;
private Sprite scrollArrow;
private Sprite atkIcon;
private Sprite defIcon;
private Sprite addIcon;
private Sprite delIcon;
private Sprite arrowSprite;
private Sprite equipIcon;
/**
 * Vertical pitch in pixels of list rows, cursor positions and message lines.
 */
private int rowHeight = 18;
/**
 * Index into entries of the highlighted row. run() clamps it to 0..size-1 after each move.
 */
int selectedIndex;
/**
 * Index in entries of the first visible row.
 */
int scrollOffset;
/**
 * Pair of id and owned count for the selected entry. An id of 0 means nothing owned.
 * loadOwnedEntry fills it, and drawSlot may change it.
 */
int[] ownedEntry = new int[2];
/**
 * After the selected row is painted, exactly one of selectedItem and selectedEquip is non-null,
 * matching the class of that entry.
 */
private Item selectedItem;
private Equipment selectedEquip;
/**
 * Holds Item and Equipment objects in display order. In sell mode run() replaces it with the
 * player's sellable stock.
 */
Vector entries;
/**
 * Every screen position adds Display.offsetX/offsetY, so the layout is relative to the 176x200
 * area that the constructor sets as the clip.
 */
private int titleX = 6 + Display.offsetX;
private int titleY = 4 + Display.offsetY;
private int moneyX = 160 + Display.offsetX;
private int moneyY = 9 + Display.offsetY;
private int scrollUpX = 158 + Display.offsetX;
private int scrollUpY = 58 + Display.offsetY;
private int scrollDownX = 158 + Display.offsetX;
private int scrollDownY = 132 + Display.offsetY;
private int slotX = 6 + Display.offsetX;
private int slotY = 15 + Display.offsetY;
private int iconX = 7 + Display.offsetX;
private int listY = 65 + Display.offsetY;
private int valueX = 130 + Display.offsetX;
private int valueY = 68 + Display.offsetY;
int descX = 88 + Display.offsetX;
private int descY = 138 + Display.offsetY;
/**
 * Index one past the last '/' found in ownedText. It is where the lowest digit of the owned count
 * is written.
 */
private int cursorPos;
private String yesLabel = GameStrings.yesLabel();
private String noLabel = GameStrings.noLabel();
private String promptText = GameStrings.pressAnyKeyToExit();
/**
 * These char arrays are edited in place when the owned count is written into ownedText.
 */
private char[] ownedText = GameStrings.ownedItemMessage();
private char[] emptyText = GameStrings.noItemMessage();
private char[] fullText = GameStrings.tooManyItemsMessage();
private char[] failText = GameStrings.notEnoughMoneyMessage();
private String sellPrompt = GameStrings.sellConfirmPrompt();
private String buyPrompt = GameStrings.buyConfirmPrompt();
private int yesLabelX = 92 + Display.offsetX;
private int noLabelX = 132 + Display.offsetX;
private int optionY = 179 + Display.offsetY;
private int yesCursorX = 70 + Display.offsetX;
private int noCursorX = 112 + Display.offsetX;
private Vector slotList;
/**
 * Units to buy or sell, kept in 0..9 by the left/right handling in run().
 */
int quantity;
/**
 * Entries 0–9 are chosen by digit value. Entry 10 is written over the count positions before the
 * digits go in.
 */
private char[] digitChars = GameStrings.fullWidthDigits();
private int charsPerLine;
private int promptX = 52 + Display.offsetX;
private int optionsRowY = 160 + Display.offsetY;
private ItemSlot[] slots;
private LayerManager layerManager = new LayerManager();
GameCanvas canvas;
/**
 * Buy prices are multiplied by this and sell prices divided by it, so it must be nonzero whenever
 * sell prices are drawn or paid.
 */
private int priceFactor;
private int textX;
private int normalColor = 0xFFFFFF;
private int highlightColor = 0xEEFB04;
/**
 * Descriptions longer than this many characters scroll instead of being centred.
 */
private int maxVisibleChars = 168 / Display.charWidth;
/**
 * Current x of the scrolling description. It is reset to descX whenever the selection changes.
 */
int scrollX = descX;

/**
 * canvas supplies key states and flushing, and graphics is the canvas buffer that all drawing
 * uses. The four message strings replace the defaults unless they are empty.
 */
public TradeScreen(GameCanvas canvas, Graphics graphics, Vector entries,
		int mode, int priceFactor, String title, String ownedText,
		String emptyText, String fullText, String failText){
    this.canvas = canvas;
    this.graphics = graphics;
    this.entries = entries;
    this.mode = mode;
    this.priceFactor = priceFactor;
    this.title = title;
    // An empty string keeps the default text from GameStrings.
    if(!ownedText.equals("")) this.ownedText = ownedText.toCharArray();
    if(!emptyText.equals("")) this.emptyText = emptyText.toCharArray();
    if(!fullText.equals("")) this.fullText = fullText.toCharArray();
    if(!failText.equals("")) this.failText = failText.toCharArray();
    // Drawing is limited to the shop area until run() ends and restores the full-screen clip.
    this.graphics.setClip(Display.offsetX,Display.offsetY,176,200);
    loadImages();
    charsPerLine = 168 / Display.charWidth;
    // Centres the text block in the 180 px box less 12 px of margin. With charWidth 12,
    // charsPerLine is 14 and the block is 168 px wide, so textX = 4 + offsetX + 0.
    textX = 4 + Display.offsetX + (180 - 12 - charsPerLine * Display.charWidth) / 2;
}
/**
 * Loads every sprite the screen uses. Strip sheets are cut by frame count: 10 digit frames, 6 item
 * icon frames and 2 arrow frames.
 */
private void loadImages(){
    Image img = Display.loadImage("/images/system/trade_number_money.png");
    digitSprite = new Sprite(img,img.getWidth()/10,img.getHeight());
    img = Display.loadImage("/images/system/trade_cursor.png");
    tradeCursor = new Sprite(img,img.getWidth(),img.getHeight());
    tradeCursor.setPosition(Display.offsetX,listY);
    img = Display.loadImage("/images/system/title_cursor.png");
    titleCursor = new Sprite(img,img.getWidth(),img.getHeight());
    img = Display.loadImage("/images/system/item_icon.png");
    itemIcon = new Sprite(img,img.getWidth()/6,img.getHeight());
    img = Display.loadImage("/images/system/info_money_bg.png");
    moneyBg = new Sprite(img,img.getWidth(),img.getHeight());
    moneyBg.setPosition(116+Display.offsetX,4+Display.offsetY);
    img = Display.loadImage("/images/system/arrow.png");
    scrollArrow = new Sprite(img,img.getWidth()/2,img.getHeight());
    // A second sprite on the same arrow sheet, rotated 90 degrees, gives the left/right quantity
    // arrows next to the cursor.
    arrowSprite = new Sprite(img,img.getWidth()/2,img.getHeight());
    arrowSprite.setTransform(Sprite.TRANS_ROT90);
    img = Display.loadImage("/images/system/info_atk.png");
    atkIcon = new Sprite(img,img.getWidth(),img.getHeight());
    img = Display.loadImage("/images/system/info_def.png");
    defIcon = new Sprite(img,img.getWidth(),img.getHeight());
    img = Display.loadImage("/images/system/trade_add.png");
    addIcon = new Sprite(img,img.getWidth(),img.getHeight());
    img = Display.loadImage("/images/system/trade_del.png");
    delIcon = new Sprite(img,img.getWidth(),img.getHeight());
    img = Display.loadImage("/images/system/trade__usingequipment.png");
    equipIcon = new Sprite(img,img.getWidth(),img.getHeight());
    int sw, sh;
    // Uses the party's slot list. The array and the switch below have room for three entries, each
    // with its own sprite.
    slotList = RPGMIDlet.instance.party.slots;
    slots = new ItemSlot[3];
    for (int i = 0; i < slotList.size(); i++) {
        slots[i] = (ItemSlot) slotList.elementAt(i);
        img = Display.loadImage("/images/" + slots[i].imageName);
        switch (i) {
            case 0:
                // Slot sheets are split into 3 columns by 4 rows. No frame is set, so frame 0 is
                // shown. Sprites are placed 56 px apart horizontally.
                sw = img.getWidth() / 3;
                sh = img.getHeight() / 4;
                slot0Sprite = new Sprite(img, sw, sh);
                slot0Sprite.setPosition(slotX, slotY);
                break;
            case 1:
                sw = img.getWidth() / 3;
                sh = img.getHeight() / 4;
                slot1Sprite = new Sprite(img, sw, sh);
                slot1Sprite.setPosition(slotX + 56, slotY);
                break;
            case 2:
                sw = img.getWidth() / 3;
                sh = img.getHeight() / 4;
                slot2Sprite = new Sprite(img, sw, sh);
                slot2Sprite.setPosition(slotX + 112, slotY);
                break;
        }
    }
    img = Display.loadImage("/images/system/info_bg.png");
    infoBg = new Sprite(img,img.getWidth(),img.getHeight());
    Image bg = Display.loadImage("/images/system/info_bg2.png");
    // Cuts three regions out of info_bg2 and places each at its own source coordinates, so they
    // line up as in the full image.
    Image sec = Image.createImage(bg,1,23,174,35,Sprite.TRANS_NONE);
    infoBgTop = new Sprite(sec);
    infoBgTop.setPosition(1,23);
    sec = Image.createImage(bg,2,63,172,75,Sprite.TRANS_NONE);
    infoBgMid = new Sprite(sec);
    infoBgMid.setPosition(2,63);
    sec = Image.createImage(bg,2,159,172,39,Sprite.TRANS_NONE);
    infoBgBottom = new Sprite(sec);
    infoBgBottom.setPosition(2,159);
    img = Display.loadImage("/images/system/trade_number_addability.png");
    addDigitSprite = new Sprite(img,img.getWidth()/10,img.getHeight());
    img = Display.loadImage("/images/system/trade_number_delability.png");
    delDigitSprite = new Sprite(img,img.getWidth()/10,img.getHeight());
    img = Display.loadImage("/images/system/trade_explainbg.png");
    // LayerManager draws index 0 closest to the viewer, so infoBgTop, appended first, lies above
    // infoBg, appended last.
    layerManager.setViewWindow(0, 0, 176, 200);
    layerManager.append(infoBgTop);
    layerManager.append(infoBgMid);
    layerManager.append(infoBgBottom);
    layerManager.append(infoBg);
}
/**
 * Blocks until the player leaves the shop, then restores the full-screen clip.
 */
public final void run(){
    switch(mode){
        case 1: paintList(true); canvas.flushGraphics(); break;
        case 2:
            // collect the sellable items and equipment the player owns
            entries = new Vector();
            // Each inventory entry is an int array whose element 0 is the id. Key items and
            // anything not sellable are left out of the sell list.
            int size = RPGMIDlet.instance.inventory.itemEntries.size();
            for(int i=0;i<size;i++){
                int[] entry = (int[]) RPGMIDlet.instance.inventory.itemEntries.elementAt(i);
                Item item = RPGMIDlet.instance.inventory.getItem(entry[0]);
                if(item.isKeyItem == false&& item.sellable) entries.addElement(item);
                }
            size = RPGMIDlet.instance.inventory.equipmentEntries.size();
            for(int i=0;i<size;i++){
                int[] entry = (int[]) RPGMIDlet.instance.inventory.equipmentEntries.elementAt(i);
                Equipment equip = RPGMIDlet.instance.inventory.getEquipment(entry[0]);
                if(equip.sellable) entries.addElement(equip);
                }
            paintSellList(true); canvas.flushGraphics();break;
        }
        System.gc();
    while(running){
        switch(mode){
            case 1: {
                int i = canvas.getKeyStates();
                // Key states are compared whole, so presses of two keys at once match no branch.
                // -6 and -7 (the soft keys) are compared as raw key values.
                if (i == GameCanvas.UP_PRESSED) {
                    selectedIndex--;
                    if (selectedIndex < 0) selectedIndex = 0;
                    if (selectedIndex < scrollOffset) scrollOffset = selectedIndex;
                    // Changing the row resets the quantity and restarts the description scroll.
                    quantity = 0;scrollX = descX;
                }
                else
                    if(i == GameCanvas.DOWN_PRESSED){
                        selectedIndex++;
                        if(selectedIndex > (entries.size() - 1)) selectedIndex = entries.size() - 1;
                        // The list scrolls by one row when the selection passes the last visible
                        // row. With 4 rows and scrollOffset 0, moving from index 3 to 4 makes
                        // scrollOffset 1.
                        if (selectedIndex > (scrollOffset + visibleRows -1)) scrollOffset++;
                        quantity = 0;scrollX = descX;
                    }
                    else
                        if(i == GameCanvas.LEFT_PRESSED){
                            quantity--;
                            if(quantity < 0) quantity =0;
                        }
                        else
                            if(i == GameCanvas.RIGHT_PRESSED){
                                quantity++;
                                if(quantity>9) quantity =9;
                            }
                                else
                                    if(i == GameCanvas.FIRE_PRESSED || i == -6){
                                        // Confirming with quantity 0 does nothing, so buy() always
                                        // starts with at least one unit.
                                        if(quantity >0) buy();
                                        }
                                        else
                                            if(i == -7 || i == GameCanvas.KEY_STAR) running = false;
                paintList(true);
                break;
            }
            case 2: {
                int i = canvas.getKeyStates();
                if (i == GameCanvas.UP_PRESSED) {
                    selectedIndex--;
                    if (selectedIndex < 0) selectedIndex = 0;
                    if (selectedIndex < scrollOffset) scrollOffset = selectedIndex;
                    quantity = 0;scrollX = descX;
                }
                else
                    if(i == GameCanvas.DOWN_PRESSED){
                        selectedIndex++;
                        if(selectedIndex > (entries.size() - 1)) selectedIndex = entries.size() - 1;
                        if (selectedIndex > (scrollOffset + visibleRows -1)) scrollOffset++;
                        quantity = 0;scrollX = descX;
                    }
                    else
                        if(i == GameCanvas.LEFT_PRESSED){
                            quantity--;
                            if(quantity<0) quantity = 0;
                        }
                        else
                            if(i == GameCanvas.RIGHT_PRESSED){
                                // Unlike buying, the quantity is also capped by the owned count
                                // from the last paint, unless nothing is owned.
                                quantity++;
                                if(quantity>9) quantity = 9;
                                // cannot sell more than the owned count
                                if(ownedEntry[0] != 0&&quantity>ownedEntry[1]) quantity = ownedEntry[1];
                            }
                                else if(i == GameCanvas.FIRE_PRESSED|| i == -6){
                                    // sell() uses selectedItem or selectedEquip as set by the
                                    // previous paintSellList call.
                                    if(quantity>0) sell();
                                    }
                                    else if(i == -7 || i == GameCanvas.KEY_STAR) running = false;
                paintSellList(true);
                break;
            }
        }
        canvas.flushGraphics();
        // The 100 ms pause sets the polling rate, so a held key repeats about ten times a second.
        Display.sleep(100);
    }
    graphics.setClip(0,0,Display.screenWidth,Display.screenHeight);
}
/**
 * Anchor 20 is TOP|LEFT. The money total is drawn right-aligned so that its last digit sits at
 * moneyX.
 */
private void drawHeader(){
    graphics.setColor(0x000000);
    graphics.drawString(title,titleX,titleY,20);
    moneyBg.paint(graphics);
    Inventory inv = RPGMIDlet.instance.inventory;
    drawDigits(inv.money,moneyX,moneyY);
}
/**
 * The third argument is the right edge, past offsetX, for each slot's stat number. drawStatChange
 * draws digits leftwards from there.
 */
private void drawSlots(){
    if(slot0Sprite!=null) drawSlot(slot0Sprite,0,54);
    if(slot1Sprite!=null) drawSlot(slot1Sprite,1,110);
    if(slot2Sprite!=null) drawSlot(slot2Sprite,2,166);
}
// shows the attack/defense change the selected equipment would give this slot
private void drawSlot(Sprite slotSprite,int index,int startX){
    slotSprite.paint(graphics);
    // Only slots whose slotType appears in the selected equipment's slotTypes get stat icons.
    // Items, or equipment that fits no slot, leave just the slot sprite.
    if (selectedEquip != null) {
        int type = slots[index].slotType;
        Equipment equip = selectedEquip;
        boolean match =false;
        for(int z=0;z<equip.slotTypes.length;z++){
            if(type == equip.slotTypes[z]){match = true;break;}
            }
        if(match){
            atkIcon.setPosition(slotSprite.getX() + slotSprite.getWidth(),
                    slotSprite.getY() + 10);
            atkIcon.paint(graphics);
            defIcon.setPosition(slotSprite.getX() + slotSprite.getWidth(),
                    (slotSprite.getY() + atkIcon.getHeight()) + 17);
            defIcon.paint(graphics);
            equip = selectedEquip;
            Equipment slotItem = slots[index].getEquipped(equip.type);
            // Type 0 compares attack and draws at offsetY + 28. Any other type compares defense at
            // offsetY + 47.
            if (selectedEquip.type == 0) {
                if (slotItem != null) {
                    int slotAtk = slotItem.attack;
                    if (slotItem.id != selectedEquip.id) {
                        // Draws the gain or loss against what the slot wears. Selected attack 12
                        // against a worn 8 draws +4, and 8 against 12 draws the del icon with 4.
                        drawStatChange(
                                (selectedEquip.attack - slotAtk),
                                (Display.offsetX + startX),
                                Display.offsetY + 28);
                        return;
                    }
                    equipIcon.setPosition(atkIcon.getX() + atkIcon.getWidth(),
                            atkIcon.getY());
                    equipIcon.paint(graphics);
                    // If no inventory entry was loaded, this seeds ownedEntry with the equipped
                    // id and a count of 1 so the owned count still shows. The early return leaves
                    // the remaining slots undrawn this frame.
                    if (ownedEntry[0] == 0) {
                        ownedEntry[0] = selectedEquip.id;
                        ownedEntry[1] =1;
                        return;
                    }
                    // Reloading from the inventory before adding one keeps the worn piece from
                    // being counted more than once over many frames. In buy mode 2 in stock plus
                    // the worn one shows 3.
                    loadOwnedEntry(selectedEquip.id);
                    if (mode == 1)ownedEntry[1]++;
                }
                else drawStatChange(
                            selectedEquip.attack,
                            (Display.offsetX + startX),
                            Display.offsetY + 28);
            }
            else {
                if(slotItem!=null){
                    int slotDef = slotItem.defense;
                    if(slotItem.id==selectedEquip.id){
                        equipIcon.setPosition(defIcon.getX() + defIcon.getWidth(),
                                defIcon.getY());
                        equipIcon.paint(graphics);
                        if(ownedEntry[0]==0){
                            ownedEntry[0] = slotItem.id;
                            ownedEntry[1] = 1;
                            return;
                        }
                        loadOwnedEntry(slotItem.id);
                        if(mode==1) ownedEntry[1]++;
                        return;
                        }
                    drawStatChange(selectedEquip.defense - slotDef,
                            Display.offsetX+startX,
                            Display.offsetY+47);
                    return;
                    }
                drawStatChange(selectedEquip.defense,
                        Display.offsetX+startX,
                        Display.offsetY+47);
                return;
                }
            return;
            }
        return;
        }
    return;
}
/**
 * Lays out the cursor row from its right edge: the right arrow (frame 0) 5 px in, the quantity
 * digit to its left, then the left arrow (frame 1). One digit width is enough because quantity
 * never exceeds 9.
 */
private void drawCursor(int index){
    tradeCursor.setPosition((Display.offsetX),(listY + (rowHeight * index)));
    tradeCursor.paint(graphics);
    arrowSprite.setFrame(0);
    arrowSprite.setPosition((Display.offsetX+(176 - arrowSprite.getWidth() - 5)),(listY + (rowHeight * index)+1));
    arrowSprite.paint(graphics);
    drawDigits(quantity,
            (Display.offsetX+(176 - arrowSprite.getWidth() - digitSprite.getWidth() - 5)),
            (listY + (rowHeight * index)+3));
    arrowSprite.setFrame(1);
    arrowSprite.setPosition((Display.offsetX+(176 - (arrowSprite.getWidth()<<1) - digitSprite.getWidth() - 5 )),(listY + (rowHeight * index)+1));
    arrowSprite.paint(graphics);
}
// scrolls descriptions that do not fit on one line
private void drawDescription(){
    if(selectedItem!=null){
        graphics.setColor(0x000000);
        if(selectedItem.description.length()>maxVisibleChars){
            // Long text moves 2 px left per frame. Once it has fully left the area it restarts at
            // the right edge, maxVisibleChars * charWidth past offsetX.
            scrollX = scrollX -2;
            if(scrollX<-selectedItem.description.length() * Display.charWidth + Display.offsetX) scrollX = maxVisibleChars * Display.charWidth+Display.offsetX;
            graphics.drawString(selectedItem.description,scrollX+2,descY,20);
            }
        else{
            scrollX = descX;
            // Anchor 17 is TOP|HCENTER, so short text is centred on descX.
            graphics.drawString(selectedItem.description,scrollX+2,descY,17);
            }
        return;
        }
    if(selectedEquip!=null){
        graphics.setColor(0x000000);
        if(selectedEquip.description.length()>maxVisibleChars){
            scrollX = scrollX -2;
            if(scrollX<-selectedEquip.description.length() * Display.charWidth + Display.offsetX) scrollX = maxVisibleChars * Display.charWidth+Display.offsetX;
            graphics.drawString(selectedEquip.description,scrollX+2,descY,20);
            }
        else {
            scrollX = descX;
            graphics.drawString(selectedEquip.description,scrollX+2,descY,17);
            }
        }
    }
/**
 * The up arrow shows when rows are hidden above. The down arrow shows when entries remain below
 * the last visible row: size 6, offset 1 and 4 rows give 5 < 6, so it shows.
 */
private void drawScrollArrows(){
    if(scrollOffset>0){
        scrollArrow.setPosition(scrollUpX,scrollUpY);
        scrollArrow.setFrame(0);
        scrollArrow.paint(graphics);
        }
    if(scrollOffset + visibleRows < entries.size()){
        scrollArrow.setPosition(scrollDownX,scrollDownY);
        scrollArrow.setFrame(1);
        scrollArrow.paint(graphics);
        }
    }
/**
 * Paints the whole buy screen. The selected row also sets the selection fields and ownedEntry,
 * which drawSlots and the owned-count text then read. With paintText false the bottom message is
 * left out so a prompt can be drawn there.
 */
public final void paintList(boolean paintText){
    layerManager.paint(graphics,Display.offsetX,Display.offsetY);
    drawHeader();
    Object ob = null;
    Item item = null;
    Equipment equip = null;
    // Fewer entries than visibleRows shrinks the loop, so an empty list draws no rows.
    int count = Math.min(entries.size(),visibleRows);
    for(int i=0;i<count;i++){
        ob = entries.elementAt(scrollOffset + i);
        if(ob instanceof Item){
            item = (Item) ob;
            if(selectedIndex == (scrollOffset + i)){
                graphics.setColor(highlightColor);
                drawCursor(i);
                selectedItem = item;
                selectedEquip = null;
                loadOwnedEntry(item.id);
                }
            else graphics.setColor(normalColor);
            // Items use their own icon frame, while equipment uses its type as the frame.
            itemIcon.setFrame(item.icon);
            itemIcon.setPosition(iconX,listY+2+(rowHeight*i));
            itemIcon.paint(graphics);
            // Buy prices are scaled up by priceFactor. Price 50 with priceFactor 2 shows 100, the
            // same figure buy() charges per unit.
            drawDigits(item.price * priceFactor,valueX,valueY + (rowHeight * i));
            graphics.drawString(item.name,
                    iconX + itemIcon.getWidth(),
                    listY + (rowHeight * i),
                    0);
            }
        else
            if(ob instanceof Equipment){
                equip = (Equipment) ob;
                if(selectedIndex == (scrollOffset + i)){
                    graphics.setColor(highlightColor);
                    drawCursor(i);
                    selectedEquip = equip;
                    selectedItem = null;
                    loadOwnedEntry(equip.id);
                    }
                else graphics.setColor(normalColor);
                itemIcon.setFrame(equip.type);
                itemIcon.setPosition(iconX,listY+2+(rowHeight*i));
                itemIcon.paint(graphics);
                drawDigits(equip.price * priceFactor,valueX,valueY + (rowHeight * i));
                graphics.drawString(equip.name,
                        iconX + itemIcon.getWidth(),
                        listY + (rowHeight * i),
                        0);
                }
        }
    drawSlots();
    drawDescription();
    drawScrollArrows();
    if(paintText){
        graphics.setColor(normalColor);
        // the owned count is written right-aligned in front of the '/'
        for(int i=0;i<ownedText.length;i++){
            // After the next lines overwrite this slash, later calls find none and reuse the
            // stored cursorPos.
            if(ownedText[i]=='/') cursorPos = i+1;
            }
        ownedText[cursorPos -1] = digitChars[10];
        ownedText[cursorPos] = digitChars[10];
        if(ownedEntry[0]!=0){
            int balance = ownedEntry[1];
            int digit = 0;
            int i=0;
            while(balance>0){
                digit = balance % 10;
                // Digits are written leftwards from cursorPos. A count of 12 puts 2 at cursorPos
                // and 1 at cursorPos - 1.
                ownedText[cursorPos - i] = digitChars[digit];
                balance = balance - digit;
                balance = balance / 10;
                i++;
                }
            drawText(ownedText,charsPerLine);
            }
        else drawText(emptyText,charsPerLine);
        }
    Display.paintOverlay(graphics);
    }
/**
 * Confirmation prompt. The first loop waits for the key that opened it to be released so that fire
 * is not taken as the answer. LEFT marks the yes label and RIGHT the no label, and only the LEFT
 * choice, selection true, goes through with the purchase.
 */
public final void buy(){
    while(canvas.getKeyStates()!=0){}
    int input = canvas.getKeyStates();
    boolean selection = false;
    // yes/no confirmation until fire is pressed
    while(input!= GameCanvas.FIRE_PRESSED){
        input = canvas.getKeyStates();
        // Each prompt frame repaints the list without its message, so the question and the yes/no
        // labels are drawn over a fresh screen.
        paintList(false);
        graphics.setColor(normalColor);
        graphics.drawString(buyPrompt,promptX,optionsRowY,0);
        graphics.drawString(yesLabel,yesLabelX,optionY,0);
        graphics.drawString(noLabel,noLabelX,optionY,0);
        switch(input){
            case GameCanvas.LEFT_PRESSED:
                selection = true;
                break;
            case GameCanvas.RIGHT_PRESSED:
                selection = false;
                break;
            }
        if(selection){
            graphics.setColor(highlightColor);
            graphics.drawString(yesLabel,yesLabelX,optionY,0);
            titleCursor.setPosition(yesCursorX,optionY);
            }
        else {
            graphics.setColor(highlightColor);
            graphics.drawString(noLabel,noLabelX,optionY,0);
            titleCursor.setPosition(noCursorX,optionY);
            }
        titleCursor.paint(graphics);
        canvas.flushGraphics();
        Display.sleep(100);
        }
    if(selection){
        if(selectedItem!=null){
            // Affordability is checked for the whole requested quantity. Price 10, quantity 3 and
            // priceFactor 2 need 60 money.
            if(selectedItem.price * quantity * priceFactor<=RPGMIDlet.instance.inventory.money){
                int amount = RPGMIDlet.instance.inventory.addItem(selectedItem,quantity);
                int totalPrice = selectedItem.price * priceFactor * amount;
                // When the inventory takes fewer than requested, only the units added are paid for
                // and the full message is shown. Asking for 5 and getting 3 at price 10 with
                // priceFactor 1 charges 30.
                if(amount<quantity){
                    if(amount>0)RPGMIDlet.instance.inventory.spendMoney(totalPrice);
                    drawText(fullText,charsPerLine);
                    }
                else {
                    RPGMIDlet.instance.inventory.spendMoney(totalPrice);
                    // The count is reloaded so that the repaint shows the new owned total.
                    loadOwnedEntry(selectedItem.id);
                    paintList(true);
                    }
                }
            else drawText(failText,charsPerLine);
            }
        else if(selectedEquip!=null){
            if(selectedEquip.price * quantity * priceFactor<=RPGMIDlet.instance.inventory.money){
                int amount = RPGMIDlet.instance.inventory.addEquipment(selectedEquip,quantity);
                int totalPrice = selectedEquip.price * priceFactor * amount;
                if(amount<quantity){
                    if(amount>0)RPGMIDlet.instance.inventory.spendMoney(totalPrice);
                    drawText(fullText,charsPerLine);
                    }
                else {
                    RPGMIDlet.instance.inventory.spendMoney(totalPrice);
                    loadOwnedEntry(selectedEquip.id);
                    paintList(true);
                    }
                }
            else drawText(failText, charsPerLine);
            }
        }
    else paintList(true);
    // The result stays on screen for a second. The next loop waits until every key is released so
    // that run() does not read this press again.
    canvas.flushGraphics();
    Display.sleep(1000);
    while(canvas.getKeyStates()!=0){}
    }
/**
 * ownedEntry holds the entry's id and owned count. Items are looked up before equipment, and a
 * missing entry resets it to 0,0, which is how other code tests for "nothing owned".
 */
private void loadOwnedEntry(int id){
    int[] data; Inventory inv = RPGMIDlet.instance.inventory;
    // The returned array holds the id at element 0 and the owned count at element 1.
    if((data = inv.findItemEntry(id))==null) data = inv.findEquipmentEntry(id);
    if(data!=null){
        ownedEntry[0] = data[0];
        ownedEntry[1] = data[1];
        }
    else {
        ownedEntry[0] = 0;
        ownedEntry[1] = 0;
        }
    }
/**
 * Draws v right-aligned at x in add-digits with the add icon to its left when v is 0 or more, or
 * its absolute value in del-digits with the del icon when negative. For -4, the 4 is at x and the
 * del icon one digit width to its left.
 */
private void drawStatChange(int v,int x, int y){
    int balance = v ;
    int digit = 0;
    if(balance>=0){
        addDigitSprite.setPosition(x,y);
        // Zero draws one 0 frame and steps left, so the add icon still sits beside a digit.
        if(balance == 0){addDigitSprite.setFrame(0);addDigitSprite.paint(graphics);addDigitSprite.move(-digitSprite.getWidth(),0);}
        while(balance>0){
            digit = balance % 10;
            addDigitSprite.setFrame(digit);
            addDigitSprite.paint(graphics);
            addDigitSprite.move(-digitSprite.getWidth(),0);
            balance = balance - digit;
            balance = balance / 10;
            }
        addIcon.setPosition(addDigitSprite.getX(),y);
        addIcon.paint(graphics);
        }
    else {
        delDigitSprite.setPosition(x,y);
        balance = Math.abs(balance);
        while(balance>0){
            digit = balance % 10;
            delDigitSprite.setFrame(digit);
            delDigitSprite.paint(graphics);
            delDigitSprite.move(-digitSprite.getWidth(),0);
            balance = balance - digit;
            balance = balance / 10;
            }
        delIcon.setPosition(delDigitSprite.getX(), y);
        delIcon.paint(graphics);
        }
    }
// draws a number right-aligned, starting from its last digit
private void drawDigits(int v,int x,int y){
    int balance = v ;
    int digit = 0;
    digitSprite.setPosition(x,y);
    // Zero draws one 0. A negative value draws nothing, because neither branch runs. For 305, 5 is
    // at x, 0 at x - w and 3 at x - 2w.
    if(balance == 0){digitSprite.setFrame(0);digitSprite.paint(graphics);}
    while(balance>0){
        digit = balance % 10;
        digitSprite.setFrame(digit);
        digitSprite.paint(graphics);
        digitSprite.move(-digitSprite.getWidth(),0);
        balance = balance - digit;
        balance = balance / 10;
        }
    }
/**
 * Sell-side twin of paintList. Prices are divided by priceFactor with integer division, so price
 * 25 with priceFactor 2 shows 12. When the list is empty it blocks on a key press and then ends
 * the screen.
 */
public final void paintSellList(boolean paintText){
    layerManager.paint(graphics,Display.offsetX,Display.offsetY);
    drawHeader();
    Object ob = null;
    Item item = null;
    Equipment equip = null;
    int count = Math.min(entries.size(),visibleRows);
    for(int i=0;i<count;i++){
        ob = entries.elementAt(scrollOffset + i);
        if(ob instanceof Item) {
            item = (Item) ob;
            if(selectedIndex == (scrollOffset + i)){
                graphics.setColor(highlightColor);
                drawCursor(i);
                selectedItem = item;
                selectedEquip = null;
                loadOwnedEntry(item.id);
                }
            else graphics.setColor(normalColor);
            itemIcon.setFrame(item.icon);
            itemIcon.setPosition(iconX,listY+(rowHeight*i));
            itemIcon.paint(graphics);
            // Sell prices are divided by priceFactor, matching the money paid in sell().
            drawDigits((item.price) / priceFactor,valueX,valueY + (rowHeight * i));
            graphics.drawString(item.name,
                    iconX + itemIcon.getWidth(),
                    listY + (rowHeight * i),
                    0);
            }
        else if(ob instanceof Equipment){
            equip = (Equipment) ob;
            if(selectedIndex == (scrollOffset + i)){
                graphics.setColor(highlightColor);
                drawCursor(i);
                selectedEquip = equip;
                selectedItem = null;
                loadOwnedEntry(equip.id);
                }
            else graphics.setColor(normalColor);
            itemIcon.setFrame(equip.type);
            itemIcon.setPosition(iconX,listY+(rowHeight*i));
            itemIcon.paint(graphics);
            drawDigits((equip.price) / priceFactor,valueX,valueY + (rowHeight * i));
            graphics.drawString(equip.name,
                    iconX + itemIcon.getWidth(),
                    listY + (rowHeight * i),
                    0);
            }
        }
    drawSlots();
    drawDescription();
    drawScrollArrows();
    if(paintText){
        graphics.setColor(normalColor);
        for(int i=0;i<ownedText.length;i++){
            if(ownedText[i]=='/') cursorPos = i+1;
            }
        ownedText[cursorPos -1] = digitChars[10];
        ownedText[cursorPos] = digitChars[10];
        // With stock listed but ownedEntry empty, no message line is drawn.
        if(entries.size()!=0){
            if(ownedEntry[0]!=0){
                int balance = ownedEntry[1];
                int digit = 0;
                int i=0;
                while(balance>0){
                    digit = balance % 10;
                    ownedText[cursorPos - i] = digitChars[digit];
                    balance = balance - digit;
                    balance = balance / 10;
                    i++;
                    }
                drawText(ownedText, charsPerLine);
                }
            }
        else{
            // nothing left to sell: show the message, wait for a key and close
            drawText(promptText.toCharArray(), charsPerLine);
            canvas.flushGraphics();
            while (canvas.getKeyStates()==0) Display.sleep(500);
            running = false;
            }
        }
    Display.paintOverlay(graphics);
    }
/**
 * Confirmation works as in buy(): LEFT marks yes, RIGHT marks no, and fire ends the prompt. Only
 * yes sells quantity units of the selection.
 */
public final void sell(){
    while(canvas.getKeyStates()!=0){}
    int input = canvas.getKeyStates();
    boolean selection = false;
    // yes/no confirmation until fire is pressed
    while(input!= GameCanvas.FIRE_PRESSED){
        input = canvas.getKeyStates();
        paintSellList(false);
        graphics.setColor(normalColor);
        graphics.drawString(sellPrompt,promptX,optionsRowY,0);
        graphics.drawString(yesLabel,yesLabelX,optionY,0);
        graphics.drawString(noLabel,noLabelX,optionY,0);
        switch(input){
            case GameCanvas.LEFT_PRESSED:
                selection = true;
                break;
            case GameCanvas.RIGHT_PRESSED:
                selection = false;
                break;
            }
        if(selection){
            graphics.setColor(highlightColor);
            graphics.drawString(yesLabel,yesLabelX,optionY,0);
            titleCursor.setPosition(yesCursorX,optionY);
            }
        else {
            graphics.setColor(highlightColor);
            graphics.drawString(noLabel,noLabelX,optionY,0);
            titleCursor.setPosition(noCursorX,optionY);
            }
        titleCursor.paint(graphics);
        canvas.flushGraphics();
        Display.sleep(100);
        }
    if(selection){
        if(selectedItem!=null){
            // removeItem returns how many units were taken, and only those are paid for.
            int removed =RPGMIDlet.instance.inventory.removeItem(selectedItem.id,quantity);
            // Pays the divided price for each unit actually removed, using integer division. Price
            // 25, priceFactor 2 and 3 removed gives 12 * 3 = 36.
            RPGMIDlet.instance.inventory.addMoney((selectedItem.price/priceFactor)*removed);
            // When the stock is gone the row is dropped, and both selectedIndex and scrollOffset
            // step back one, clamped at 0. With 5 entries, index 4 and offset 1, this gives 4
            // entries, index 3 and offset 0.
            if(RPGMIDlet.instance.inventory.findItemEntry(selectedItem.id)==null){
                entries.removeElementAt(selectedIndex);
                selectedIndex--;
                if(selectedIndex<0) selectedIndex = 0;
                scrollOffset--;
                if(scrollOffset<0) scrollOffset = 0;
                selectedItem = null;
                }
            else loadOwnedEntry(selectedItem.id);
            }
        else if(selectedEquip!=null){
            int removed = RPGMIDlet.instance.inventory.removeEquipment(selectedEquip.id,quantity);
            RPGMIDlet.instance.inventory.addMoney((selectedEquip.price/priceFactor)*removed);
            if(RPGMIDlet.instance.inventory.findEquipmentEntry(selectedEquip.id)==null){
                entries.removeElementAt(selectedIndex);
                selectedIndex--;
                if(selectedIndex<0) selectedIndex = 0;
                scrollOffset--;
                if(scrollOffset<0) scrollOffset = 0;
                selectedEquip = null;
                }
            else loadOwnedEntry(selectedEquip.id);
            }
        // Quantity resets only after a yes, so a no keeps the chosen amount.
        quantity = 0;
        }
    // If the last entry was just sold, this repaint takes the empty-list path, waits for a key and
    // ends the shop.
    paintSellList(true);
    canvas.flushGraphics();
    Display.sleep(1000);
    Display.waitForKeyRelease(canvas);
    }
/**
 * Repaints the current list without its message, then draws text in lines of iPerLine characters
 * from optionsRowY, each rowHeight lower. 30 characters at 14 per line make 3 lines of 14, 14 and
 * 2. Calls from paintList(true) do not recurse, because the repaint here passes false.
 */
private void drawText(char[] text,int iPerLine){
    int lines = (int) Math.ceil(((double) text.length)/iPerLine);
    switch(mode){
        case 1: paintList(false); break;
        case 2: paintSellList(false); break;
        }
    for(int i=0;i<lines;i++){
        graphics.setColor(normalColor);
        graphics.drawChars(text,i*iPerLine,Math.min(text.length-(i*iPerLine),iPerLine),textX,optionsRowY+(i*rowHeight),0);
        }
    }
}
