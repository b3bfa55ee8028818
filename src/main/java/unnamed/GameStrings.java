/*
 * Holds the game's fixed Chinese text: dialog, shop, menu, save, battle, equipment and level-up
 * strings, each returned by its own static method. Every array method builds a new array on each
 * call, so a caller may change what it gets without affecting later calls. Several strings appear
 * both as a single label and inside a menu array. The copies are separate literals, so they must
 * be edited together.
 */
package unnamed;

import current.RPGMIDlet;

public final class GameStrings {

    // --- Formatting ---
    static char fullWidthZero = '\uff10'; // base char for full-width digits (0-9)

    /**
     * Indexes 0 to 9 hold the full-width digits in order and index 10 holds the ideographic space,
     * eleven entries in all.
     */
    static char[] fullWidthDigits() { return new char[]{'０','１','２','３','４','５','６','７','８','９','\u3000'}; }

    // --- Common dialogs ---
    static String yesLabel() { return "是"; }

    static String noLabel() { return "否"; }

    static String pressAnyKeyToExit() { return "請按任意鍵離開"; }

    // --- Shop messages ---
    static char[] ownedItemMessage() { return "您目前有/n項物品了".toCharArray(); }

    static char[] noItemMessage() { return "您目前沒有這項物品".toCharArray(); }

    static char[] tooManyItemsMessage() { return "您這項物品太多了".toCharArray(); }

    static char[] notEnoughMoneyMessage() { return "您沒有錢喔".toCharArray(); }

    static String sellConfirmPrompt() { return "是否要賣出"; }

    static String buyConfirmPrompt() { return "是否要買入"; }

    // --- Title / menu ---
    public static String[] getTitleScreenLines() {
        // If the MIDlet-Version attribute is missing, getAppProperty returns null and the line
        // reads "vnull".
        String version = "v" + RPGMIDlet.instance.getAppProperty("MIDlet-Version");
        // Ten lines, with the title at index 1 and the version at index 2; the rest are empty
        // spacers.
        return new String[]{"", "天舞三國～序章：無雙之劍", version, "", "", "", "", "", "", ""};
    }

    /**
     * Lines come in groups: a role, one or more lines of names, then an empty spacer. A final
     * block at the end has no trailing spacer.
     */
    public static String[] getCreditsLines() {
        return new String[]{
            "製作總監", "趙安平", "", "製作副總監", "錢永福", "",
            "主企劃、劇本", "孫立新", "", "執行企劃", "李建國", "",
            "技術、專案管理", "周正宏", "", "視覺總監", "鄭家豪", "",
            "視覺設計", "鄭家豪、馮子健", "朱美玲、胡俊傑", "",
            "人物設定", "胡俊傑", "", "主程式", "高天翔、何宗翰", "",
            "音樂", "許曉琪", "", "測試人員", "曹佳慧、彭淑芬", "呂欣妍", "",
            "測試協力", "沈詩涵", "", "行銷", "葉萍萍、蘇宇辰", "潘心瑜、杜若琳", "袁晴雯", "",
            "範例遊戲", "工作室", "２０１０", "版權所有"
        };
    }

    /**
     * Twenty lines: a heading, the direction-key entries, the soft-key entry and the number-key
     * entries, with empty strings as spacers.
     */
    public static String[] getKeyHelpLines() {
        return new String[]{
            "按鍵說明", "手機導向鍵", "上  上移", "下  下移", "左  左移", "右  右移",
            "中  確定", "", "右功能鍵", "系統選單及回上一步", "", "數字鍵部份",
            "２ 上移", "８ 下移", "４ 左移", "６ 右移", "５ 確定", "＊ 系統選單",
            "＊ 回上一步", "部份手機＊為７"
        };
    }

    /**
     * Twenty packed RGB values, as many as the key-help lines; entries 0, 1 and 11 differ from the
     * white of the others.
     */
    public static int[] getColorTable() {
        return new int[]{
            0xff9900, 0xffff00, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff,
            0xffffff, 0xffff00, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff
        };
    }

    // --- Ending / save ---
    static String[] getStageClearLines() {
        return new String[]{"恭喜您完成本篇攻略", "天舞三國．序章：無雙之劍已經", "結束。 ", "為接續下篇的冒險，", "現在將為您保存破關", "記錄。"};
    }

    static String[] getSaveOverwriteLines() {
        return new String[]{"手機內已有破關記錄", "是否將舊記錄覆蓋？"};
    }

    static String[] getSaveDoneMessage() {
        return new String[]{"破關記錄已保存！"};
    }

    static String[] getSaveWarningLines() {
        return new String[]{"請注意：在進入下篇", "之前，請勿刪除本遊", "戲，否則進度會無法", "保存至下一回。！"};
    }

    static String[] getSaveKeepLines() {
        return new String[]{"舊記錄未被覆蓋，破", "關記錄將維持原來狀", "態。"};
    }

    // --- Exit / sound ---
    static String exitGamePrompt() { return "請按任意鍵離開遊戲"; }

    static String musicLabel() { return "音樂"; }

    static String volumeLabel() { return "音量大小"; }

    static String versionInfoLabel() { return "版本說明"; }

    static String creditsLabel() { return "製作人員"; }

    static String controlsLabel() { return "操作說明"; }

    static String backToMenuLabel() { return "回主選單"; }

    static String[] getOutOfMemoryMessage() { return new String[]{"記憶空間不足"}; }

    static String getNoRecordMessage() { return "記錄檔不存在，請開始一個新的遊戲"; }

    static String exitGameLabel() { return "離開遊戲"; }

    // --- Battle messages ---
    public static String runFailedMessage() { return "逃跑失敗"; }

    public static String runSuccessMessage() { return "逃跑成功"; }

    public static String wipeoutMessage() { return "全滅！"; }

    public static String criticalHitMessage() { return "會心一擊"; }

    public static String battleWonMessage() { return "戰鬥勝利！"; }

    /**
     * The gained, exp and gold prefixes end in a space, so a number can be appended directly.
     */
    public static String gainedPrefix() { return "獲得 "; }

    public static String expPrefix() { return "經驗值 "; }

    public static String goldPrefix() { return "金幣 "; }

    /**
     * Maps action indexes 0 to 4 to their menu names; any other value returns null, which a caller
     * must check before drawing.
     */
    public static String getActionName(int action) {
        switch (action) {
            case 0: return "一般攻擊";
            case 1: return "使用技能";
            case 2: return "使用物品";
            case 3: return "逃離戰鬥";
            case 4: return "自動攻擊";
            default: return null;
        }
    }

    public static String targetLabel() { return "目標 :"; }

    public static String allyAllLabel() { return "我方全體"; }

    public static String enemyAllLabel() { return "敵方全體"; }

    public static String cannotRunMessage() { return "無法逃跑"; }

    public static String invalidTargetMessage() { return "無效目標!!"; }

    public static String levelTooLowMessage() { return "等級不足無法裝備"; }

    public static String useEquipMenuMessage() { return "請用裝備功能。"; }

    public static String useOnWhomPrompt() { return "要對誰使用？"; }

    // --- Equipment / menu labels ---
    public static String noneLabel() { return "無"; }

    public static String unequipLabel() { return "卸下"; }

    public static String[] getEquipPriorityLabels() {
        return new String[]{"武器優先", "頭部優先", "身體優先", "飾品優先", "戒指優先", "道具優先"};
    }

    /**
     * Seven entries. In order, the first five hold the same text as musicLabel, volumeLabel,
     * controlsLabel, creditsLabel and versionInfoLabel, and the last matches exitGameLabel, but
     * they are separate literals.
     */
    public static String[] getOptionMenuItems() {
        return new String[]{"音樂", "音量大小", "操作說明", "製作人員", "版本說明", "儲存進度", "離開遊戲"};
    }

    // --- Level up ---
    public static String oneLabel() { return "一"; }

    public static String levelUpLabel() { return "升級"; }

    /**
     * Nine prefixes, each ending in a plus sign, so a gained amount can follow.
     */
    public static String[] getStatLabels() {
        return new String[]{"體力最大值+", "法力最大值+", "力量+", "體質+", "敏捷+", "智慧+", "命中+", "迴避+", "術攻+"};
    }

    public static String learnedLabel() { return "習得"; }
}
