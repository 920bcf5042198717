/*
 * Checks PinYinParser's static conversions against exact expected strings: first letter, whole
 * strings mixing Chinese and ASCII, a part by start and length, chosen byte codes, a symbol, null
 * or empty input and bad ranges.
 */
package top.totoro.kit.pinyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.nio.charset.Charset;

import org.junit.Test;

public class PinYinParserTest {

    /**
     * Builds a one-character string from a raw GB2312 byte pair, so a test can pin an exact code.
     */
    private static String gb2312(int byte0, int byte1) {
        return new String(new byte[]{(byte) byte0, (byte) byte1}, Charset.forName("GB2312"));
    }

    @Test
    public void firstCharGivesTheFirstLetter() {
        assertEquals("Z", PinYinParser.getFirstChar2PinYin("中国人"));
    }

    @Test
    public void wholeStringMixesLettersAndCopiedAscii() {
        assertEquals("abcNH", PinYinParser.getPinyin("abc你好"));
    }

    @Test
    public void partGivesTheLettersOfThatPart() {
        // Start 2 with length 1 selects only the third character.
        assertEquals("R", PinYinParser.getPinyin("中国人", 2, 1));
    }

    @Test
    public void level1BoundaryAndLevel2Table() {
        assertEquals("A", PinYinParser.getPinyin(gb2312(0xB0, 0xC4)));
        assertEquals("B", PinYinParser.getPinyin(gb2312(0xB0, 0xC5)));
        assertEquals("C", PinYinParser.getPinyin(gb2312(0xD8, 0xA1)));
    }

    @Test
    public void symbolOutsideBothRangesGivesItsSignedBytes() {
        // The expected text is the character's two bytes written as signed decimals, not a letter.
        assertEquals("-93-84", PinYinParser.getPinyin("，"));
    }

    @Test
    public void nullAndEmptyInput() {
        assertNull(PinYinParser.getFirstChar2PinYin(null));
        assertNull(PinYinParser.getFirstChar2PinYin(""));
        assertNull(PinYinParser.getPinyin(null));
        // A negative length gives null rather than throwing, unlike the bad ranges below.
        assertNull(PinYinParser.getPinyin("abc", 1, -1));
        assertEquals("", PinYinParser.getPinyin(""));
    }

    @Test
    public void rangeErrors() {
        assertThrows(IndexOutOfBoundsException.class, () -> PinYinParser.getPinyin("abc", -1, 1));
        assertThrows(IndexOutOfBoundsException.class, () -> PinYinParser.getPinyin("abc", 1, 3));
    }
}
