/*
 * Holds fixed screen coordinates, sizes and counts, most of them shifted by Display.offsetX and
 * Display.offsetY. The offsets are read once, when an instance is built, so later changes to
 * Display do not move points already stored. Arrays ending in Points or Bounds hold flat x,y
 * pairs, except spikePoints, which holds x,y,size triples. The string arrays stay null until
 * assigned, and the Random is seeded from the clock, so it differs on each run.
 */
package unnamed;

import java.util.Random;

public class LayoutTable {
    /**
     * 0x21 is 33; the hex literals below are 0x40 = 64, 0x34 = 52, 0x52 = 82, 0x12 = 18, 0x4b = 75
     * and 0x14 = 20.
     */
    long seed = 0x21;

    Random random = new Random(System.currentTimeMillis());

    int frameCount = 0x40;

    /**
     * baseX and baseY must be declared before the arrays that add them, because Java rejects a
     * forward reference in a field initializer.
     */
    int baseX = Display.offsetX;

    int baseY = Display.offsetY;

    /**
     * x and y alternate, so even indices take baseX and odd ones take baseY. With offsetX 10 and
     * offsetY 5, leftBounds is {47, 83, 79, 92}.
     */
    int[] leftBounds = { 37 + baseX, 78 + baseY, 69 + baseX, 87 + baseY };

    int[] rightBounds = { 73 + baseX, 75 + baseY, 96 + baseX, 77 + baseY };

    int gapY = -6;

    int gapX = 0x34;

    int[] pathPoints = { 6 + baseX, 23 + baseY, 56 + baseX, 23 + baseY, 56 + baseX, 27 + baseY, 85 + baseX, 42 + baseY, 121 + baseX, 42 + baseY, 57 + baseX, 50 + baseY, 85 + baseX, 55 + baseY,
            121 + baseX, 55 + baseY, 57 + baseX, 63 + baseY, 155 + baseX, 36 + baseY, 170 + baseX, 50 + baseY, 170 + baseX, 62 + baseY };

    int[] steps = { -1, 0, 1 };

    int[] bottomPoints = { 115 + baseX, 178 + baseY, 166 + baseX, 183 + baseY };

    int[] topPoints = { 42 + baseX, 72 + baseY, 106 + baseX, 72 + baseY };

    /**
     * Two rows of four values, each row forming two x,y points at the same height.
     */
    int[][] wallPoints = { { 44 + baseX, 72 + baseY, 52 + baseX, 72 + baseY }, { 108 + baseX, 72 + baseY, 116 + baseX, 72 + baseY } };

    int[] rampPoints = { 9 + baseX, 83 + baseY, 25 + baseX, 81 + baseY, 80 + baseX, 73 + baseY, 80 + baseX, 71 + baseY, 80 + baseX, 184 + baseY, 80 + baseX, 186 + baseY };

    int rowGap = 0x52;

    int cellSize = 0x12;

    int[] gridPoints = { 7 + baseX, 75 + baseY, 55 + baseX, 78 + baseY, 55 + baseX, 91 + baseY, 55 + baseX, 104 + baseY, 55 + baseX, 117 + baseY, 55 + baseX, 130 + baseY, 55 + baseX, 143 + baseY,
            55 + baseX, 156 + baseY, 55 + baseX, 169 + baseY, 69 + baseX, 75 + baseY, 121 + baseX, 75 + baseY, 116 + baseX, 78 + baseY, 168 + baseX, 78 + baseY };

    int[] dotPoints = { 10 + baseX, 70 + baseY, 11 + baseX, 73 + baseY, 26 + baseX, 72 + baseY, 1 + baseX, 74 + baseY, 6 + baseX, 182 + baseY, 157 + baseX, 167 + baseY, 159 + baseX, 87 + baseY,
            159 + baseX, 167 + baseY };

    int gridSpacing = 0x4b;

    int dotSize = 0x12;

    int markerCount = 5;

    /**
     * Each group of three is x, y and a size of 18; the size takes no offset.
     */
    int[] spikePoints = { 70 + baseX, 91 + baseY, 18, 86 + baseX, 90 + baseY, 18 };

    int counterX = 4 + baseX;

    int counterY = 22 + baseY;

    int bulletX = 42 + baseX;

    int bulletY = 27 + baseY;

    int phase = 0;

    int padding = 4;

    int pieceSize = 0x14;

    int pieceW = 27;

    int pieceH = 27;

    int infoX = 10 + baseX;

    int infoY = 4 + baseY;

    int valueX = 60 + baseX;

    int valueY = 94 + baseY;

    int nameX = 4 + baseX;

    int nameY = 85 + baseY;

    int[] markerPoints = { 4 + baseX, 82 + baseY, 21 + baseX, 85 + baseY, 35 + baseX, 84 + baseY };

    int markerSize = 18;

    int titleX = 6 + baseX;

    int titleY = 175 + baseY;

    int minCount = 2;

    int maxCount = 5;

    /**
     * A fixed negative int; it is stored as given and never changed in this class.
     */
    int hashSalt = -2007556337;

    String[] titles;

    String[] labels;

    String[] captions;

    String[] messages;

    int[] slotPointsA = { 41 + baseX, 51 + baseY, 115 + baseX, 51 + baseY, 100 + baseX, 54 + baseY, 4 + baseX, 52 + baseY, 4 + baseX, 40 + baseY, 24 + baseX, 60 + baseY, 88 + baseX, 60 + baseY,
            88 + baseX, 20 + baseY, 83 + baseX, 46 + baseY, 83 + baseX, 176 + baseY, 121 + baseX, 76 + baseY };

    int[] slotPointsB = { 30 + baseX, 40 + baseY, 104 + baseX, 40 + baseY, 4 + baseX, 42 + baseY, 4 + baseX, 41 + baseY, 4 + baseX, 40 + baseY, 24 + baseX, 48 + baseY, 88 + baseX, 48 + baseY,
            88 + baseX, 50 + baseY, 83 + baseX, 35 + baseY, 83 + baseX, 155 + baseY, 104 + baseX, 65 + baseY };

    int[] slotPointsC = { 4 + baseX, 35 + baseY, 26 + baseX, 38 + baseY, 41 + baseX, 37 + baseY, 160 + baseX, 38 + baseY, 6 + baseX, 36 + baseY };

    int[] slotPointsD = { 4 + baseX, 35 + baseY, 28 + baseX, 38 + baseY, 43 + baseX, 37 + baseY, 160 + baseX, 38 + baseY, 6 + baseX, 36 + baseY };

    int[] slotPointsE = { 115 + baseX, 85 + baseY, 115 + baseX, 148 + baseY };

    public LayoutTable() {
    }
}
