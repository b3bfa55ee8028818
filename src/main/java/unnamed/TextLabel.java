/*
 * Reads a text-box record from a data stream and plays it as a paged dialog box at the foot of the
 * game area. The constructor fills the fields in the stream's fixed order. update then loads the
 * images and stores the bar, row and image positions in fields. It runs a frame loop that calls
 * drawTextLines with a growing character range until the player has paged through the text.
 * drawTextLines repaints the whole box on each call from those fields, while drawBar and
 * throttleFrame are the shared tile-drawing and 33 ms pacing helpers.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class TextLabel extends Entity {

    /**
     * drawTextLines draws rows 0 to 2 and treats the page as full once its row index reaches this
     * value; with 2, the second row is one character shorter.
     */
    int maxLines = 3;
    String text;
    String name;
    /**
     * Each span is {color, first index, end index}; a character at index ci takes the color when
     * first <= ci < end.
     */
    int[][] colorSpans;
    boolean multiline;
    int spacing;
    private boolean hasOutline;
    int offsetX;
    int kind;
    boolean mirrored;
    int imageId;
    private boolean hasLabel;
    private String labelText;
    private int textColor;
    private int outlineColor;
    private int labelStyle;
    int labelOffset;
    int labelImageY;
    String imageName;
    Image image;
    boolean imageAlignRight;
    boolean hasSubImage;
    String subImageName;
    Image subImage;
    private int subImageX;
    private int subImageY;
    int barTop;
    int labelX;
    int labelY;
    int imageX;
    int imageY;
    int textY;
    int row0Y;
    int row1Y;
    int row2Y;
    int row0Chars;
    int row1Chars;
    int row2Chars;

    /**
     * Fields must be read in exactly this order to match the record layout. On an IOException the
     * trace is printed, and every field not yet read keeps its default value.
     */
    TextLabel(DataInputStream in) {
        super.type = 1;
        try {
            colorSpans = new int[in.readByte()][3];
            for (int ci = 0; ci < colorSpans.length; ++ci) {
                colorSpans[ci][0] = in.readInt();
                colorSpans[ci][1] = in.readInt();
                colorSpans[ci][2] = in.readInt();
            }
            text = in.readUTF();
            spacing = in.readInt();
            multiline = in.readBoolean();
            hasOutline = in.readBoolean();
            offsetX = in.readInt();
            kind = in.readInt();
            // Kind 1 reads only the alignment, 2 adds an image id, and 3 adds a mirror flag as
            // well; kind 0 reads none of these.
            switch (kind) {
                case 1: {
                    imageAlignRight = in.readBoolean();
                    break;
                }
                case 2: {
                    imageAlignRight = in.readBoolean();
                    imageId = in.readInt();
                    break;
                }
                case 3: {
                    imageAlignRight = in.readBoolean();
                    imageId = in.readInt();
                    mirrored = in.readBoolean();
                }
            }
            // Any nonzero kind, including values the switch above does not list, reads an image
            // name and an optional sub-image with its offset.
            if (kind != 0) {
                imageName = in.readUTF();
                hasSubImage = in.readBoolean();
                if (hasSubImage) {
                    subImageName = in.readUTF();
                    subImageX = in.readInt();
                    subImageY = in.readInt();
                }
            }
            hasLabel = in.readBoolean();
            if (hasLabel) {
                labelText = in.readUTF();
                textColor = in.readInt();
                outlineColor = in.readInt();
                labelStyle = in.readInt();
                // Style 0 reads an offset and style 1 a y on the image. Other styles read nothing
                // more.
                switch (labelStyle) {
                    case 0: {
                        labelOffset = in.readInt();
                        break;
                    }
                    case 1: {
                        labelImageY = in.readInt();
                    }
                }
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the box: loads the record's images, lays out the drawing fields under the game area,
     * then reveals one more character a frame. A full page, and the last one, wait for a key; the
     * next page goes on from where the page ended, and the box ends after its last page.
     */
    final void update() {
        GameCanvas game = GameCanvas.game;
        if (kind != 0) {
            // The shared buffer is emptied before each path is built, so no earlier path text
            // stays in front of the new one.
            pathBuffer.delete(0, pathBuffer.length());
            image = Display.loadImage(pathBuffer.append("/images/").append(imageName).toString());
            if (mirrored) {
                // The mirrored copy replaces the loaded image, so all later layout and drawing use
                // the flipped one.
                image = Image.createImage(image, 0, 0, image.getWidth(), image.getHeight(), Sprite.TRANS_MIRROR);
            }
            if (hasSubImage) {
                pathBuffer.delete(0, pathBuffer.length());
                subImage = Display.loadImage(pathBuffer.append("/images/").append(subImageName).toString());
            }
        }
        // Three rows of square cells, spacing px apart, under the bar at the foot of the game area.
        int rowHeight = Display.fontHeight + spacing;
        // With a 12 px font, spacing 2 and an 8 px bar at offsetY 0, rowHeight is 14 and barTop is
        // 200 - 4 - 42 - 8 = 146, putting the rows at 156, 170 and 184.
        barTop = Display.offsetY + 200 - 4 - 3 * rowHeight - game.barSprite.getHeight();
        row0Y = barTop + game.barSprite.getHeight() + 2;
        row1Y = row0Y + rowHeight;
        row2Y = row1Y + rowHeight;
        // Each character takes a fontHeight-wide cell, so offsetX 4 with a 12 px font gives (176 -
        // 8) / 12 = 14 characters a row; integer division drops the leftover pixels.
        int rowChars = (176 - offsetX * 2) / Display.fontHeight;
        row0Chars = rowChars;
        row1Chars = rowChars;
        row2Chars = rowChars;
        // The image stands on the bar at the chosen side; the name frame sits on the bar at
        // labelOffset, and a style 1 name is written labelImageY px down the image.
        imageX = Display.offsetX;
        imageY = barTop;
        // Without an image (kind 0), imageY stays at barTop; with one, the image's bottom edge
        // sits on the bar.
        if (image != null) {
            if (imageAlignRight) {
                imageX = Display.offsetX + 176 - image.getWidth();
            }
            imageY = barTop - image.getHeight();
        }
        labelX = Display.offsetX + labelOffset;
        labelY = barTop - game.frameSprite.getHeight();
        textY = imageY + labelImageY;
        // start and end bound the characters shown on the current page; full stops the reveal once
        // drawTextLines reports the rows are filled.
        int start = 0;
        int end = 0;
        boolean full = false;
        while (true) {
            long frameStart = System.currentTimeMillis();
            // One character is added per frame until the page fills or the text runs out. An empty
            // text starts complete and ends on the first key.
            if (!full && end < text.length()) {
                end++;
            }
            full = drawTextLines(text, game.screenGraphics, image, subImage, Display.offsetX + offsetX, start, end, rowChars);
            Display.paintOverlay(game.screenGraphics);
            game.screen.flushGraphics();
            // Keys are read every frame, so a press while the text is revealed doesn't turn the page.
            if (game.screen.getKeyStates() != 0 && (full || end == text.length())) {
                Display.waitForKeyRelease(game.screen);
                if (end == text.length()) {
                    return;
                }
                // The next page starts at the first character the full page could not place.
                start = end;
                full = false;
            }
            throttleFrame(frameStart);
        }
    }

    // Returns true once the text has filled every line.
    final boolean drawTextLines(String chars, Graphics g, Image image, Image subImage, int textX, int startChar, int endChar, int rowChars) {
        // i is the current row and charCount the column within it.
        int i = 0;
        int charCount = 0;
        // With two lines, row 0 holds rowChars characters and row 1 one fewer, so a rowChars of 8
        // gives 8 and 7.
        if (maxLines == 2) {
            row0Chars = rowChars;
            row1Chars = rowChars - 1;
        }
        int charSize = Display.fontHeight;
        boolean full = false;
        // Every call redraws the bar, frame, image, name and all characters from startChar, so the
        // page shown always matches the range passed in.
        GameCanvas.game.refresh();
        if (hasOutline) {
            // The bar is tiled from x 0 across the full screen width, not from offsetX.
            TextLabel.drawBar(0, barTop, Display.screenWidth);
        }
        if (hasLabel && labelStyle == 0) {
            int frameX = labelX;
            int frameY = labelY;
            // The frame runs from labelX for one font height per label character plus 16 px, so 3
            // characters at 12 px end 52 px past it.
            int frameEnd = frameX + labelText.length() * Display.fontHeight + 16;
            GameCanvas.game.frameSprite.setFrame(0);
            GameCanvas.game.frameSprite.setPosition(frameX, frameY);
            GameCanvas.game.frameSprite.paint(GameCanvas.game.screenGraphics);
            GameCanvas.game.frameSprite.setFrame(1);
            // Middle tiles are added while room remains for the right cap. The cap is drawn last,
            // one tile width before frameEnd, and may overlap the last middle tile.
            while (frameX < frameEnd - (GameCanvas.game.frameSprite.getWidth() << 1)) {
                frameX += GameCanvas.game.frameSprite.getWidth();
                GameCanvas.game.frameSprite.setPosition(frameX, frameY);
                GameCanvas.game.frameSprite.paint(GameCanvas.game.screenGraphics);
            }
            GameCanvas.game.frameSprite.setFrame(2);
            GameCanvas.game.frameSprite.setPosition(frameEnd - GameCanvas.game.frameSprite.getWidth(), frameY);
            GameCanvas.game.frameSprite.paint(GameCanvas.game.screenGraphics);
        }
        if (kind != 0) {
            g.drawImage(image, imageX, imageY, 0);
            if (subImage != null) {
                if (imageAlignRight) {
                    // When right-aligned, subImageX counts from the image's right edge: a 60 px
                    // image, a 10 px sub-image and subImageX 5 put it at imageX + 45.
                    g.drawImage(subImage, imageX + image.getWidth() - subImageX - subImage.getWidth(), imageY + subImageY, 0);
                } else {
                    g.drawImage(subImage, imageX + subImageX, imageY + subImageY, 0);
                }
            }
        }
        if (hasLabel) {
            switch (labelStyle) {
                case 0: {
                    // The name is drawn four times in the outline color, one pixel up, down, left
                    // and right, then once in textColor on top, which gives a one-pixel outline.
                    g.setColor(outlineColor);
                    g.drawString(labelText, labelX + 8, labelY + 3 - 1, 0);
                    g.drawString(labelText, labelX + 8, labelY + 3 + 1, 0);
                    g.drawString(labelText, labelX + 8 - 1, labelY + 3, 0);
                    g.drawString(labelText, labelX + 8 + 1, labelY + 3, 0);
                    g.setColor(textColor);
                    g.drawString(labelText, labelX + 8, labelY + 3, 0);
                    break;
                }
                case 1: {
                    g.setColor(outlineColor);
                    g.drawString(labelText, imageX + 3, textY - 1, 0);
                    g.drawString(labelText, imageX + 3, textY + 1, 0);
                    g.drawString(labelText, imageX + 3 - 1, textY, 0);
                    g.drawString(labelText, imageX + 3 + 1, textY, 0);
                    g.setColor(textColor);
                    g.drawString(labelText, imageX + 3, textY, 0);
                }
            }
        }
        for (int ci = startChar; ci < endChar; ++ci) {
            // Every span is checked, so where spans overlap the last match wins. With no match,
            // the color last set on g carries over from the previous character or from the name.
            for (int span = 0; span < colorSpans.length; ++span) {
                if (ci < colorSpans[span][1] || ci >= colorSpans[span][2]) continue;
                g.setColor(colorSpans[span][0]);
            }
            // A newline moves to the next row without drawing and still counts as a shown
            // character.
            if (chars.charAt(ci) == '\n') {
                ++i;
                charCount = 0;
                continue;
            }
            // Characters past the last row are skipped but still consumed, so the page stays full.
            if (i >= maxLines) continue;
            switch (i) {
                case 0: {
                    g.drawChar(chars.charAt(ci), textX + charCount * charSize, row0Y, 0);
                    if (++charCount < row0Chars) continue;
                    ++i;
                    charCount = 0;
                    continue;
                }
                case 1: {
                    g.drawChar(chars.charAt(ci), textX + charCount * charSize, row1Y, 0);
                    if (++charCount < row1Chars) continue;
                    ++i;
                    charCount = 0;
                    continue;
                }
                case 2: {
                    g.drawChar(chars.charAt(ci), textX + charCount * charSize, row2Y, 0);
                    // After row 2 fills, i becomes 3 and every later character on the page is
                    // skipped, so charCount is not reset here.
                    if (++charCount < row2Chars) continue;
                    ++i;
                    continue;
                }
            }
        }
        if (i >= maxLines) {
            full = true;
        }
        return full;
    }

    /**
     * Draws a tiled bar from curX to endX: frame 0 as the left cap, frame 1 repeated, and frame 2
     * as the right cap ending at endX. With 16 px tiles from 0 to 176, the middle tiles land at 16
     * to 144 and the cap at 160.
     */
    public static void drawBar(int curX, int y, int endX) {
        GameCanvas.game.barSprite.setFrame(0);
        GameCanvas.game.barSprite.setPosition(curX, y);
        GameCanvas.game.barSprite.paint(GameCanvas.game.screenGraphics);
        GameCanvas.game.barSprite.setFrame(1);
        while (curX < endX - (GameCanvas.game.barSprite.getWidth() << 1)) {
            curX += GameCanvas.game.barSprite.getWidth();
            GameCanvas.game.barSprite.setPosition(curX, y);
            GameCanvas.game.barSprite.paint(GameCanvas.game.screenGraphics);
        }
        GameCanvas.game.barSprite.setFrame(2);
        GameCanvas.game.barSprite.setPosition(endX - GameCanvas.game.barSprite.getWidth(), y);
        GameCanvas.game.barSprite.paint(GameCanvas.game.screenGraphics);
    }

    // Sleeps out the rest of a 33 ms frame.
    static void throttleFrame(long frameStart) {
        long elapsed = System.currentTimeMillis() - frameStart;
        if (elapsed < 33L) {
            // When 33 ms or more have already passed, the sleep is skipped, so a slow frame is not
            // slowed further.
            Display.sleep((int)(33L - elapsed));
        }
    }
}
