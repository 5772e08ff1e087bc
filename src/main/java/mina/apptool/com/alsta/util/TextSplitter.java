package mina.apptool.com.alsta.util;

import com.a.a.model.Record;

import java.util.ArrayList;

import mina.apptool.com.alsta.keys.SymbolKeys;

public class TextSplitter {
    /**
     * One Record per line of the text, the line under SymbolKeys.inputKey; blank lines give none.
     */
    public static ArrayList<Record> split(String input) {
        ArrayList<Record> pieces = new ArrayList<>();
        for (String line : input.split("\\R")) {
            if (line.trim().isEmpty())
                continue;
            Record piece = new Record();
            piece.putString(SymbolKeys.inputKey, line);
            pieces.add(piece);
        }
        return pieces;
    }
}
