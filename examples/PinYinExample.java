import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import top.totoro.kit.pinyin.PinYinParser;

/**
 * Reads lines from standard input (UTF-8) and prints, for each line, getFirstChar2PinYin(line),
 * getPinyin(line) and, when "start length" are given as arguments, getPinyin(line, start, length).
 */
public class PinYinExample {

    public static void main(String[] args) throws Exception {
        // Decode as UTF-8 explicitly so Chinese input does not depend on the platform default
        // charset.
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            String out = PinYinParser.getFirstChar2PinYin(line) + " " + PinYinParser.getPinyin(line);
            // Any other argument count skips the part call; non-numeric arguments throw
            // NumberFormatException.
            if (args.length == 2) {
                out += " " + PinYinParser.getPinyin(line, Integer.parseInt(args[0]), Integer.parseInt(args[1]));
            }
            System.out.println(out);
        }
    }
}
