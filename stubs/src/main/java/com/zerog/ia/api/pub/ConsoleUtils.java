// Stand-in: the installer-builder's runtime (a host program that cannot be had here).
// The console service of the host: prints prompts and choice lists and reads the answers,
// one line each, from the host's standard input.
package com.zerog.ia.api.pub;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Vector;

public class ConsoleUtils {
    private final BufferedReader in;
    private final PrintStream out;

    ConsoleUtils(InputStream in, PrintStream out) {
        this.in = new BufferedReader(new InputStreamReader(in));
        this.out = out;
    }

    /** Prints the prompt and returns the line typed; an empty line is asked again unless allowEmpty. */
    public String promptAndGetValue(String prompt, boolean allowEmpty) {
        String line;
        do {
            out.print(prompt + ": ");
            out.flush();
            line = readLine();
        } while (line.length() == 0 && !allowEmpty);
        return line;
    }

    /** Prints the choices numbered from 1 and returns the index (from 0) of the one chosen. */
    public int createChoiceListAndGetValue(String prompt, Vector choices) {
        while (true) {
            for (int i = 0; i < choices.size(); i++) {
                out.println("  " + (i + 1) + "- " + choices.elementAt(i));
            }
            out.print(prompt + ": ");
            out.flush();
            String line = readLine().trim();
            try {
                int n = Integer.parseInt(line);
                if (n >= 1 && n <= choices.size()) {
                    return n - 1;
                }
            } catch (NumberFormatException e) {
            }
            out.println("Please enter a number from 1 to " + choices.size() + ".");
        }
    }

    public void wprintln(String text) {
        out.println(text);
    }

    private String readLine() {
        try {
            String line = in.readLine();
            if (line == null) {
                throw new IllegalStateException("end of console input");
            }
            return line;
        } catch (IOException e) {
            throw new IllegalStateException(e.toString());
        }
    }
}
