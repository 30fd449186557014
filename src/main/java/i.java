import java.io.IOException;
import java.util.Vector;

public class i {

    private static String[] table;

    /**
     * Returns string n of the game's string table, /strings.txt, whose line n (from 0) is string n.
     */
    public static String a(int n) {
        if (table == null) {
            try {
                String text = new String(e.a_7("/strings.txt"), "UTF-8");
                Vector lines = new Vector();
                for (int start = 0, end; (end = text.indexOf('\n', start)) != -1; start = end + 1)
                    lines.addElement(text.substring(start, end));
                String[] loaded = new String[lines.size()];
                lines.copyInto(loaded);
                table = loaded;
            } catch (IOException ex) {
                throw new RuntimeException(ex.toString());
            }
        }
        return table[n];
    }
}
