/*
 * Orders files by last-modified time, newest first; SavedFragment sorts its folder listing with
 * it.
 */
package app.status;

import java.io.File;
import java.util.Comparator;

// vergleicher zum sortieren
public class NewestFirstComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {

        File f1 = (File) o1;
        File f2 = (File) o2;

        // prüfen -> welche Datei wurde vor der anderen zuletzt verändert
        if (f1.lastModified() < f2.lastModified()) {
            // f1 is older, so it goes after f2: times 100 and 200 give 1.
            return 1;
        } else if (f1.lastModified() > f2.lastModified()) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * The fragment argument is not stored.
     */
    public NewestFirstComparator(SavedFragment fragment) {}

    public NewestFirstComparator() {}
}
