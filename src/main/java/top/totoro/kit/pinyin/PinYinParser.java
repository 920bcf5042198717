/*
 * Converts Chinese characters to the upper-case initial letters of their pinyin by encoding each
 * character in GB2312 and turning its two bytes into a row and a column. Both convenience methods
 * delegate to the three-argument getPinyin, which validates the range and then walks it one char
 * at a time. Codes from 1601 to 5589 are matched against ascending thresholds paired with letters,
 * and all other two-byte codes are looked up by offset in a long letter table. A character that
 * encodes to fewer than two bytes is copied through unchanged.
 */
package top.totoro.kit.pinyin;

/**
 * <pre>
 * 类名：PinYinParser
 * 类功能：拼音分析器。可以分析汉字的拼音首字母。
 * 使用方法：调用 getFirstChar2PinYin(str) 或者 getPinyin(str) 方法，
 * 后者获得str的所有汉字的拼音首字母，前者只获得str的第一个汉字的首字母。
 * </pre>
 */
public class PinYinParser {

    /**
     * Returns null for null or empty input; otherwise only the first char is converted, so the
     * result holds at most one entry.
     */
    public static String getFirstChar2PinYin(String str) {
        if (str == null || str.length() == 0) {
            return null;
        }

        return getPinyin(str, 0, 1);
    }

    public static String getPinyin(String str) {
        try {
            // The exception is thrown and caught right here, so a null argument prints a stack
            // trace and returns null instead of reaching the caller.
            if (str == null) {
                throw new IllegalArgumentException("getPinyin(str) 其中的str为null。");
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }

        return getPinyin(str, 0, str.length());
    }

    public static String getPinyin(String str, int start, int length) {
        // Only IllegalArgumentException is caught below. IndexOutOfBoundsException is not a
        // subclass of it, so a bad start or end reaches the caller, while a null str or a negative
        // length returns null.
        try {
            if (str == null) {
                throw new IllegalArgumentException("getPinyin(str, start, length) 其中的str为null。");
            }
            if (start < 0) {
                throw new IndexOutOfBoundsException("getPinyin(str, start, length) 其中的start(" + start + ")小于0");
            }
            // start must not pass the end index start + length, so a negative length is refused.
            if (start > start + length) {
                throw new IllegalArgumentException("getPinyin(str, start, length) 其中的start(" + start + ")大于length(" + length + ")。");
            }
            if (start > str.length()) {
                throw new IndexOutOfBoundsException("getPinyin(str, start, length) 其中的start(" + start + ")大于字符串的总长度(" + str.length() + ")。");
            }
            // Example: for a string of length 3, start 2 with length 2 gives end 4 and is
            // rejected, while start 3 with length 0 passes and yields an empty string.
            if (start + length > str.length()) {
                throw new IndexOutOfBoundsException("getPinyin(str, start, length) 其中的start(" + start + ")+length(" + length + ")=" + (start + length) + "大于字符串的总长度(" + str.length() + ")。");
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }

        StringBuilder result = new StringBuilder();
        int ch = 0;

        for (int i = start; i < start + length; i++) {
            String temp = str.substring(i, i + 1);
            try {
                // If encoding throws, the catch below prints the exception and that char adds
                // nothing to the result.
                byte[] bytes = temp.getBytes("gb2312");
                String c = "";
                if (bytes.length >= 2) {
                    // Java bytes are signed, so adding 256 restores the unsigned value before 0xA0
                    // is subtracted, giving row*100+column. Example: bytes 0xB0,0xA1 read as
                    // -80,-95 give 16*100+1 = 1601.
                    int byte0 = bytes[0];
                    int byte1 = bytes[1];
                    ch = (byte0 + 256 - 0xa0) * 100 + byte1 + 256 - 0xa0;

                    if (ch <= 1600 || ch >= 5590) {
                        // GB2312 level-2 characters: index into the secondary first-letter table
                        ch = (byte0 + 256 - 0Xa0 - 56) * 94 + byte1 + 256 - 0Xa0 - 1;
                        // The offset starts at row 56 with 94 columns per row, so TABLE_LEN 3008
                        // covers 32 rows, and row 56 column 1 maps to index 0.
                        if (ch >= 0 && ch < TABLE_LEN) {
                            c = secondSecTable.substring(ch, ch + 1);
                        } else {
                            // Example: bytes 0xA1,0xA1 give ch 101 and offset -5170, so the signed
                            // bytes are appended as decimal text, "-95-95".
                            c = String.valueOf(byte0) + byte1;
                        }
                    } else {
                        // Scanning down picks the highest threshold not above ch. Because this
                        // branch only runs for ch >= 1601, index 0 always matches. Example: ch
                        // 1700 is below 1833 but at least 1637, giving "B".
                        for (int j = 22; j >= 0; j--) {
                            if (ch >= SEC_POS_VALUE[j]) {
                                c = FIRST_LETTER[j];
                                break;
                            }
                        }
                    }
                } else {
                    c = temp;
                }
                result.append(c);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result.toString();
    }

    private static final int TABLE_LEN = 3008;
    /**
     * Indexed by the zero-based row and column offset computed for codes outside the threshold
     * range.
     */
    private static final String secondSecTable = "CJWGNSPGCGNE[Y[BTYYZDXYKYGT[JNNJQMBSGZSCYJSYY[PGKBZGY[YWJKGKLJYWKPJQHY[W[DZLSGMRYPYWWCCKZNKYYGTTNJJNYKKZYTCJNMCYLQLYPYQFQRPZSLWBTGKJFYXJWZLTBNCXJJJJTXDTTSQZYCDXXHGCK[PHFFSS[YBGXLPPBYLL[HLXS[ZM[JHSOJNGHDZQYKLGJHSGQZHXQGKEZZWYSCSCJXYEYXADZPMDSSMZJZQJYZC[J[WQJBYZPXGZNZCPWHKXHQKMWFBPBYDTJZZKQHYLYGXFPTYJYYZPSZLFCHMQSHGMXXSXJ[[DCSBBQBEFSJYHXWGZKPYLQBGLDLCCTNMAYDDKSSNGYCSGXLYZAYBNPTSDKDYLHGYMYLCXPY[JNDQJWXQXFYYFJLEJPZRXCCQWQQSBNKYMGPLBMJRQCFLNYMYQMSQYRBCJTHZTQFRXQHXMJJCJLXQGJMSHZKBSWYEMYLTXFSYDSWLYCJQXSJNQBSCTYHBFTDCYZDJWYGHQFRXWCKQKXEBPTLPXJZSRMEBWHJLBJSLYYSMDXLCLQKXLHXJRZJMFQHXHWYWSBHTRXXGLHQHFNM[YKLDYXZPYLGG[MTCFPAJJZYLJTYANJGBJPLQGDZYQYAXBKYSECJSZNSLYZHSXLZCGHPXZHZNYTDSBCJKDLZAYFMYDLEBBGQYZKXGLDNDNYSKJSHDLYXBCGHXYPKDJMMZNGMMCLGWZSZXZJFZNMLZZTHCSYDBDLLSCDDNLKJYKJSYCJLKWHQASDKNHCSGANHDAASHTCPLCPQYBSDMPJLPZJOQLCDHJJYSPRCHN[NNLHLYYQYHWZPTCZGWWMZFFJQQQQYXACLBHKDJXDGMMYDJXZLLSYGXGKJRYWZWYCLZMSSJZLDBYD[FCXYHLXCHYZJQ[[QAGMNYXPFRKSSBJLYXYSYGLNSCMHZWWMNZJJLXXHCHSY[[TTXRYCYXBYHCSMXJSZNPWGPXXTAYBGAJCXLY[DCCWZOCWKCCSBNHCPDYZNFCYYTYCKXKYBSQKKYTQQXFCWCHCYKELZQBSQYJQCCLMTHSYWHMKTLKJLYCXWHEQQHTQH[PQ[QSCFYMNDMGBWHWLGSLLYSDLMLXPTHMJHWLJZYHZJXHTXJLHXRSWLWZJCBXMHZQXSDZPMGFCSGLSXYMJSHXPJXWMYQKSMYPLRTHBXFTPMHYXLCHLHLZYLXGSSSSTCLSLDCLRPBHZHXYYFHB[GDMYCNQQWLQHJJ[YWJZYEJJDHPBLQXTQKWHLCHQXAGTLXLJXMSL[HTZKZJECXJCJNMFBY[SFYWYBJZGNYSDZSQYRSLJPCLPWXSDWEJBJCBCNAYTWGMPAPCLYQPCLZXSBNMSGGFNZJJBZSFZYNDXHPLQKZCZWALSBCCJX[YZGWKYPSGXFZFCDKHJGXDLQFSGDSLQWZKXTMHSBGZMJZRGLYJBPMLMSXLZJQQHZYJCZYDJWBMYKLDDPMJEGXYHYLXHLQYQHKYCWCJMYYXNATJHYCCXZPCQLBZWWYTWBQCMLPMYRJCCCXFPZNZZLJPLXXYZTZLGDLDCKLYRZZGQTGJHHGJLJAXFGFJZSLCFDQZLCLGJDJCSNZLLJPJQDCCLCJXMYZFTSXGCGSBRZXJQQCTZHGYQTJQQLZXJYLYLBCYAMCSTYLPDJBYREGKLZYZHLYSZQLZNWCZCLLWJQJJJKDGJZOLBBZPPGLGHTGZXYGHZMYCNQSYCYHBHGXKAMTXYXNBSKYZZGJZLQJDFCJXDYGJQJJPMGWGJJJPKQSBGBMMCJSSCLPQPDXCDYYKY[CJDDYYGYWRHJRTGZNYQLDKLJSZZGZQZJGDYKSHPZMTLCPWNJAFYZDJCNMWESCYGLBTZCGMSSLLYXQSXSBSJSBBSGGHFJLYPMZJNLYYWDQSHZXTYYWHMZYHYWDBXBTLMSYYYFSXJC[DXXLHJHF[SXZQHFZMZCZTQCXZXRTTDJHNNYZQQMNQDMMG[YDXMJGDHCDYZBFFALLZTDLTFXMXQZDNGWQDBDCZJDXBZGSQQDDJCMBKZFFXMKDMDSYYSZCMLJDSYNSBRSKMKMPCKLGDBQTFZSWTFGGLYPLLJZHGJ[GYPZLTCSMCNBTJBQFKTHBYZGKPBBYMTDSSXTBNPDKLEYCJNYDDYKZDDHQHSDZSCTARLLTKZLGECLLKJLQJAQNBDKKGHPJTZQKSECSHALQFMMGJNLYJBBTMLYZXDCJPLDLPCQDHZYCBZSCZBZMSLJFLKRZJSNFRGJHXPDHYJYBZGDLQCSEZGXLBLGYXTWMABCHECMWYJYZLLJJYHLG[DJLSLYGKDZPZXJYYZLWCXSZFGWYYDLYHCLJSCMBJHBLYZLYCBLYDPDQYSXQZBYTDKYXJY[CNRJMPDJGKLCLJBCTBJDDBBLBLCZQRPPXJCJLZCSHLTOLJNMDDDLNGKAQHQHJGYKHEZNMSHRP[QQJCHGMFPRXHJGDYCHGHLYRZQLCYQJNZSQTKQJYMSZSWLCFQQQXYFGGYPTQWLMCRNFKKFSYYLQBMQAMMMYXCTPSHCPTXXZZSMPHPSHMCLMLDQFYQXSZYYDYJZZHQPDSZGLSTJBCKBXYQZJSGPSXQZQZRQTBDKYXZKHHGFLBCSMDLDGDZDBLZYYCXNNCSYBZBFGLZZXSWMSCCMQNJQSBDQSJTXXMBLTXZCLZSHZCXRQJGJYLXZFJPHYMZQQYDFQJJLZZNZJCDGZYGCTXMZYSCTLKPHTXHTLBJXJLXSCDQXCBBTJFQZFSLTJBTKQBXXJJLJCHCZDBZJDCZJDCPRNPQCJPFCZLCLZXZDMXMPHJSGZGSZZQLYLWTJPFSYASMCJBTZKYCWMYTCSJJLJCQLWZMALBXYFBPNLSFHTGJWEJJXXGLLJSTGSHJQLZFKCGNNNSZFDEQFHBSAQTGYLBXMMYGSZLDYDQMJJRGBJTKGDHGKBLQKBDMBYLXWCXYTTYBKMRTJZXQJBHLMHMJJZMQASLDCYXYQDLQCAFYWYXQHZ";
    /**
     * Holds 23 ascending entries, paired by index with the 23 letters in FIRST_LETTER. Both arrays
     * must stay aligned and sorted for the downward scan to work.
     */
    private static final int[] SEC_POS_VALUE = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249};
    private static final String[] FIRST_LETTER = {"A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "W", "X", "Y", "Z"};
}
