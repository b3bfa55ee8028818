/*
 * Holds game settings and per-instance save state, and builds the effect definitions. Static
 * fields are shared process-wide, while the instance fields give each object its own character
 * defaults, a flag table, counters and a set of fixed-size byte arrays. getBuffer maps a number
 * from spriteIndices to its byte array, so callers can walk spriteIndices and fetch each array in
 * turn. getEffect creates a new EffectInfo for effect ids 1 to 12, and EffectSprite uses it to
 * slice and time its animation.
 */
package unnamed;

public final class GameConstants {

    /**
     * Static, so every GameConstants instance and every caller reads and writes the same counter;
     * it starts at 0.
     */
    public static int unlockCount = 0;

    /**
     * Static upper value of 99999, shared by all instances; it fits easily in an int.
     */
    public static int maxScore = 99999;

    /**
     * Package-private static flag that starts true; any class in the package can turn it off for
     * the whole process.
     */
    static boolean soundOn = true;

    /**
     * Image resource name for the character; an instance field, so each GameConstants object can
     * hold a different one.
     */
    public String characterImage = "character01001.png";

    /**
     * Byte field starting at 0; values outside -128..127 would wrap when cast into it.
     */
    public byte facing = 0;

    /**
     * Starts at 112; unlike the byte fields beside it, this one is an int, so it has no byte range
     * limit.
     */
    public int startY = 112;

    /**
     * speedX, speedY, jumpHeight and attackPower are bytes, so each must stay within -128..127;
     * their defaults are 4, 6, 4 and 4.
     */
    public byte speedX = 4;

    public byte speedY = 6;

    public byte jumpHeight = 4;

    public byte attackPower = 4;

    /**
     * 183 entries, all false at construction, so valid indices are 0 to 182.
     */
    public boolean[] flagTable = new boolean[183];

    /**
     * Four int counters, all zero when the object is created.
     */
    public int[] counters = new int[4];

    /**
     * Lists, in order, every number getBuffer accepts; the switch cases and the buffer fields
     * follow this same order, so a number added here also needs a field and a case. Numbers
     * missing from the list, such as 2, 9, 10, 12, 15 and 21, make getBuffer return null.
     */
    public short[] spriteIndices = { 1, 8, 11, 151, 152, 154, 155, 3, 4, 5, 146, 148, 149, 150, 6, 7, 158, 159, 181, 182, 13, 14,
            16, 17, 18, 19, 20, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 166, 167, 32, 33, 34, 35, 36, 37, 38, 39, 40,
            168, 169, 170, 42, 61, 69, 70, 94, 95, 96, 97, 98, 163, 164, 165, 43, 54, 55, 161, 45, 46, 48, 49, 50, 51,
            156, 157, 52, 53, 56, 57, 59, 60, 68, 74, 75, 76, 77, 79, 80, 81, 82, 83, 179, 180, 84, 85, 86, 87, 88, 89,
            90, 91, 92, 176, 177, 178, 99, 100, 101, 102, 103, 104, 105, 106, 108, 109, 111, 171, 172, 173, 174, 175,
            112, 113, 114, 115, 117, 118, 119, 120, 121, 122, 123, 124, 126, 129, 130, 131, 132, 133, 134, 135, 136,
            137, 139, 140, 141, 142, 143, 144, 145, 184 };

    /**
     * Each buffer is zero-filled at construction, and its length is fixed by this declaration;
     * getBuffer returns the array itself, so a caller that writes into it changes this object's
     * state.
     */
    private byte[] buffer1 = new byte[7];

    private byte[] buffer8 = new byte[7];

    private byte[] buffer11 = new byte[7];

    private byte[] buffer151 = new byte[6];

    private byte[] buffer152 = new byte[4];

    private byte[] buffer154 = new byte[6];

    private byte[] buffer155 = new byte[6];

    /**
     * At 14 bytes, buffer3 is longer than every other buffer except buffer158 and buffer42, which
     * hold 16.
     */
    private byte[] buffer3 = new byte[14];

    private byte[] buffer4 = new byte[10];

    private byte[] buffer5 = new byte[10];

    private byte[] buffer146 = new byte[8];

    private byte[] buffer148 = new byte[10];

    private byte[] buffer149 = new byte[8];

    private byte[] buffer150 = new byte[7];

    private byte[] buffer6 = new byte[10];

    private byte[] buffer7 = new byte[12];

    private byte[] buffer158 = new byte[16];

    private byte[] buffer159 = new byte[11];

    private byte[] buffer181 = new byte[9];

    private byte[] buffer182 = new byte[6];

    private byte[] buffer13 = new byte[9];

    private byte[] buffer14 = new byte[5];

    private byte[] buffer16 = new byte[3];

    private byte[] buffer17 = new byte[8];

    private byte[] buffer18 = new byte[11];

    private byte[] buffer19 = new byte[4];

    private byte[] buffer20 = new byte[13];

    private byte[] buffer22 = new byte[3];

    private byte[] buffer23 = new byte[11];

    private byte[] buffer24 = new byte[10];

    private byte[] buffer25 = new byte[10];

    private byte[] buffer26 = new byte[10];

    private byte[] buffer27 = new byte[12];

    private byte[] buffer28 = new byte[9];

    private byte[] buffer29 = new byte[11];

    private byte[] buffer30 = new byte[5];

    private byte[] buffer31 = new byte[3];

    private byte[] buffer166 = new byte[6];

    private byte[] buffer167 = new byte[8];

    private byte[] buffer32 = new byte[10];

    private byte[] buffer33 = new byte[11];

    private byte[] buffer34 = new byte[8];

    private byte[] buffer35 = new byte[7];

    private byte[] buffer36 = new byte[12];

    private byte[] buffer37 = new byte[5];

    private byte[] buffer38 = new byte[11];

    private byte[] buffer39 = new byte[3];

    private byte[] buffer40 = new byte[3];

    private byte[] buffer168 = new byte[6];

    private byte[] buffer169 = new byte[12];

    private byte[] buffer170 = new byte[8];

    private byte[] buffer42 = new byte[16];

    private byte[] buffer61 = new byte[7];

    private byte[] buffer69 = new byte[3];

    private byte[] buffer70 = new byte[2];

    private byte[] buffer94 = new byte[9];

    private byte[] buffer95 = new byte[6];

    private byte[] buffer96 = new byte[8];

    private byte[] buffer97 = new byte[8];

    private byte[] buffer98 = new byte[8];

    private byte[] buffer163 = new byte[6];

    private byte[] buffer164 = new byte[10];

    private byte[] buffer165 = new byte[8];

    private byte[] buffer43 = new byte[5];

    private byte[] buffer54 = new byte[8];

    private byte[] buffer55 = new byte[4];

    private byte[] buffer161 = new byte[4];

    private byte[] buffer45 = new byte[8];

    private byte[] buffer46 = new byte[7];

    private byte[] buffer48 = new byte[4];

    private byte[] buffer49 = new byte[4];

    private byte[] buffer50 = new byte[8];

    private byte[] buffer51 = new byte[7];

    private byte[] buffer156 = new byte[7];

    private byte[] buffer157 = new byte[4];

    private byte[] buffer52 = new byte[6];

    private byte[] buffer53 = new byte[4];

    private byte[] buffer56 = new byte[5];

    private byte[] buffer57 = new byte[6];

    private byte[] buffer59 = new byte[10];

    private byte[] buffer60 = new byte[3];

    private byte[] buffer68 = new byte[2];

    private byte[] buffer74 = new byte[7];

    private byte[] buffer75 = new byte[8];

    private byte[] buffer76 = new byte[12];

    private byte[] buffer77 = new byte[9];

    private byte[] buffer79 = new byte[11];

    private byte[] buffer80 = new byte[10];

    private byte[] buffer81 = new byte[10];

    private byte[] buffer82 = new byte[3];

    private byte[] buffer83 = new byte[5];

    private byte[] buffer179 = new byte[5];

    private byte[] buffer180 = new byte[13];

    private byte[] buffer84 = new byte[6];

    private byte[] buffer85 = new byte[9];

    private byte[] buffer86 = new byte[11];

    private byte[] buffer87 = new byte[8];

    private byte[] buffer88 = new byte[10];

    private byte[] buffer89 = new byte[13];

    private byte[] buffer90 = new byte[8];

    private byte[] buffer91 = new byte[3];

    private byte[] buffer92 = new byte[3];

    private byte[] buffer176 = new byte[4];

    private byte[] buffer177 = new byte[8];

    private byte[] buffer178 = new byte[9];

    private byte[] buffer99 = new byte[4];

    private byte[] buffer100 = new byte[15];

    private byte[] buffer101 = new byte[4];

    private byte[] buffer102 = new byte[5];

    private byte[] buffer103 = new byte[10];

    private byte[] buffer104 = new byte[5];

    private byte[] buffer105 = new byte[5];

    private byte[] buffer106 = new byte[7];

    private byte[] buffer108 = new byte[4];

    private byte[] buffer109 = new byte[3];

    private byte[] buffer111 = new byte[4];

    private byte[] buffer171 = new byte[5];

    private byte[] buffer172 = new byte[7];

    private byte[] buffer173 = new byte[7];

    private byte[] buffer174 = new byte[6];

    private byte[] buffer175 = new byte[9];

    /**
     * From here through buffer184, every array holds exactly one byte.
     */
    private byte[] buffer112 = new byte[1];

    private byte[] buffer113 = new byte[1];

    private byte[] buffer114 = new byte[1];

    private byte[] buffer115 = new byte[1];

    private byte[] buffer117 = new byte[1];

    private byte[] buffer118 = new byte[1];

    private byte[] buffer119 = new byte[1];

    private byte[] buffer120 = new byte[1];

    private byte[] buffer121 = new byte[1];

    private byte[] buffer122 = new byte[1];

    private byte[] buffer123 = new byte[1];

    private byte[] buffer124 = new byte[1];

    private byte[] buffer126 = new byte[1];

    private byte[] buffer129 = new byte[1];

    private byte[] buffer130 = new byte[1];

    private byte[] buffer131 = new byte[1];

    private byte[] buffer132 = new byte[1];

    private byte[] buffer133 = new byte[1];

    private byte[] buffer134 = new byte[1];

    private byte[] buffer135 = new byte[1];

    private byte[] buffer136 = new byte[1];

    private byte[] buffer137 = new byte[1];

    private byte[] buffer139 = new byte[1];

    private byte[] buffer140 = new byte[1];

    private byte[] buffer141 = new byte[1];

    private byte[] buffer142 = new byte[1];

    private byte[] buffer143 = new byte[1];

    private byte[] buffer144 = new byte[1];

    private byte[] buffer145 = new byte[1];

    private byte[] buffer184 = new byte[1];

    /**
     * Static default of 154, shared across instances like the other static fields.
     */
    public static int maxHealth = 154;

    /**
     * playerName and playerId stay null until some code assigns them, so readers must handle null.
     */
    static String playerName;

    static String playerId;

    /**
     * paused, gameOver, levelDone and bossDefeated are static flags that all start false and are
     * shared by the whole process.
     */
    public static boolean paused = false;

    static boolean gameOver = false;

    public static boolean levelDone = false;

    public static boolean bossDefeated = false;

    public GameConstants() {
    }

    /**
     * Returns the live array stored in this instance, not a copy, so two calls with the same index
     * give the same object. Example: getBuffer(3) returns the 14-byte buffer3, while getBuffer(2)
     * falls to default and returns null; callers must check for null when the index does not come
     * from spriteIndices.
     */
    public final byte[] getBuffer(int index) {
        switch (index) {
            case 1:
                return buffer1;
            case 8:
                return buffer8;
            case 11:
                return buffer11;
            case 151:
                return buffer151;
            case 152:
                return buffer152;
            case 154:
                return buffer154;
            case 155:
                return buffer155;
            case 3:
                return buffer3;
            case 4:
                return buffer4;
            case 5:
                return buffer5;
            case 146:
                return buffer146;
            case 148:
                return buffer148;
            case 149:
                return buffer149;
            case 150:
                return buffer150;
            case 6:
                return buffer6;
            case 7:
                return buffer7;
            case 158:
                return buffer158;
            case 159:
                return buffer159;
            case 181:
                return buffer181;
            case 182:
                return buffer182;
            case 13:
                return buffer13;
            case 14:
                return buffer14;
            case 16:
                return buffer16;
            case 17:
                return buffer17;
            case 18:
                return buffer18;
            case 19:
                return buffer19;
            case 20:
                return buffer20;
            case 22:
                return buffer22;
            case 23:
                return buffer23;
            case 24:
                return buffer24;
            case 25:
                return buffer25;
            case 26:
                return buffer26;
            case 27:
                return buffer27;
            case 28:
                return buffer28;
            case 29:
                return buffer29;
            case 30:
                return buffer30;
            case 31:
                return buffer31;
            case 166:
                return buffer166;
            case 167:
                return buffer167;
            case 32:
                return buffer32;
            case 33:
                return buffer33;
            case 34:
                return buffer34;
            case 35:
                return buffer35;
            case 36:
                return buffer36;
            case 37:
                return buffer37;
            case 38:
                return buffer38;
            case 39:
                return buffer39;
            case 40:
                return buffer40;
            case 168:
                return buffer168;
            case 169:
                return buffer169;
            case 170:
                return buffer170;
            case 42:
                return buffer42;
            case 61:
                return buffer61;
            case 69:
                return buffer69;
            case 70:
                return buffer70;
            case 94:
                return buffer94;
            case 95:
                return buffer95;
            case 96:
                return buffer96;
            case 97:
                return buffer97;
            case 98:
                return buffer98;
            case 163:
                return buffer163;
            case 164:
                return buffer164;
            case 165:
                return buffer165;
            case 43:
                return buffer43;
            case 54:
                return buffer54;
            case 55:
                return buffer55;
            case 161:
                return buffer161;
            case 45:
                return buffer45;
            case 46:
                return buffer46;
            case 48:
                return buffer48;
            case 49:
                return buffer49;
            case 50:
                return buffer50;
            case 51:
                return buffer51;
            case 156:
                return buffer156;
            case 157:
                return buffer157;
            case 52:
                return buffer52;
            case 53:
                return buffer53;
            case 56:
                return buffer56;
            case 57:
                return buffer57;
            case 59:
                return buffer59;
            case 60:
                return buffer60;
            case 68:
                return buffer68;
            case 74:
                return buffer74;
            case 75:
                return buffer75;
            case 76:
                return buffer76;
            case 77:
                return buffer77;
            case 79:
                return buffer79;
            case 80:
                return buffer80;
            case 81:
                return buffer81;
            case 82:
                return buffer82;
            case 83:
                return buffer83;
            case 179:
                return buffer179;
            case 180:
                return buffer180;
            case 84:
                return buffer84;
            case 85:
                return buffer85;
            case 86:
                return buffer86;
            case 87:
                return buffer87;
            case 88:
                return buffer88;
            case 89:
                return buffer89;
            case 90:
                return buffer90;
            case 91:
                return buffer91;
            case 92:
                return buffer92;
            case 176:
                return buffer176;
            case 177:
                return buffer177;
            case 178:
                return buffer178;
            case 99:
                return buffer99;
            case 100:
                return buffer100;
            case 101:
                return buffer101;
            case 102:
                return buffer102;
            case 103:
                return buffer103;
            case 104:
                return buffer104;
            case 105:
                return buffer105;
            case 106:
                return buffer106;
            case 108:
                return buffer108;
            case 109:
                return buffer109;
            case 111:
                return buffer111;
            case 171:
                return buffer171;
            case 172:
                return buffer172;
            case 173:
                return buffer173;
            case 174:
                return buffer174;
            case 175:
                return buffer175;
            case 112:
                return buffer112;
            case 113:
                return buffer113;
            case 114:
                return buffer114;
            case 115:
                return buffer115;
            case 117:
                return buffer117;
            case 118:
                return buffer118;
            case 119:
                return buffer119;
            case 120:
                return buffer120;
            case 121:
                return buffer121;
            case 122:
                return buffer122;
            case 123:
                return buffer123;
            case 124:
                return buffer124;
            case 126:
                return buffer126;
            case 129:
                return buffer129;
            case 130:
                return buffer130;
            case 131:
                return buffer131;
            case 132:
                return buffer132;
            case 133:
                return buffer133;
            case 134:
                return buffer134;
            case 135:
                return buffer135;
            case 136:
                return buffer136;
            case 137:
                return buffer137;
            case 139:
                return buffer139;
            case 140:
                return buffer140;
            case 141:
                return buffer141;
            case 142:
                return buffer142;
            case 143:
                return buffer143;
            case 144:
                return buffer144;
            case 145:
                return buffer145;
            case 184:
                return buffer184;
            default:
                // Any number without a case, including 0, negative values and gaps such as 116 or
                // 125, ends up here.
                return null;
        }
    }

    /**
     * Builds a fresh EffectInfo, with a fresh delay array, on every call, so callers may change
     * the result without affecting later lookups. Ids outside 1 to 12 return null, and
     * EffectSprite then reads fields of that null info.
     */
    public static EffectInfo getEffect(int effectId) {
        switch (effectId) {
            case 1:
                // In every case, the fourth argument equals the length of the delay array.
                // EffectSprite.update reads one delay per frame up to info.frameCount, so the two
                // must stay in step when entries are edited.
                return new EffectInfo("effect01001.png", 0, 2, 5, new int[] { 50, 150, 300, 350, 50 });
            case 2:
                return new EffectInfo("effect01002.png", 0, 2, 5, new int[] { 50, 150, 300, 350, 300 });
            case 3:
                return new EffectInfo("effect01004.png", 0, 2, 5, new int[] { 50, 150, 300, 350, 300 });
            case 4:
                return new EffectInfo("effect01006.png", 0, 2, 5, new int[] { 50, 150, 300, 350, 300 });
            case 5:
                return new EffectInfo("effect01007.png", 0, 2, 5, new int[] { 50, 150, 300, 350, 300 });
            case 6:
                // Effect 6 waits the same 200 after each of its five frames, 1000 in all.
                return new EffectInfo("effect01008.png", 0, 2, 5, new int[] { 200, 200, 200, 200, 200 });
            case 7:
                // Delays grow by 20 per frame, 50 up to 150, for a total of 600 across six frames.
                return new EffectInfo("effect02001.png", 0, 1, 6, new int[] { 50, 70, 90, 110, 130, 150 });
            case 8:
                // Effects 8 and 12 pass 1 as the second argument, where every other effect passes
                // 0.
                return new EffectInfo("effect02003.png", 1, 1, 4, new int[] { 50, 100, 100, 100 });
            case 9:
                return new EffectInfo("effect02004.png", 0, 1, 7, new int[] { 50, 50, 50, 80, 120, 140, 160 });
            case 10:
                return new EffectInfo("effect02005.png", 0, 2, 5, new int[] { 150, 150, 150, 150, 150 });
            case 11:
                return new EffectInfo("effect02006.png", 0, 2, 5, new int[] { 150, 150, 150, 150, 150 });
            case 12:
                return new EffectInfo("effect02002.png", 1, 1, 7, new int[] { 50, 50, 50, 50, 50, 50, 50 });
            default:
                // Returning null here, not throwing, leaves the caller to deal with an unknown id.
                return null;
        }
    }

}
