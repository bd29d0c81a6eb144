/*
 * Exercises small static helpers of ImageLoader with fixed inputs and checks each result exactly.
 * Only the file-reading checks touch the disk, through a JUnit temporary folder that is emptied
 * after every test.
 */
package storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageLoaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsWholeFileAsUtf8Text() throws Exception {
        // The text mixes an accented letter and a symbol outside Latin-1, so it comes back equal
        // only if the bytes are decoded with the charset passed in and nothing, not even the final
        // newline, is trimmed.
        File file = folder.newFile("subtitle.srt");
        Files.write(file.toPath(), "1\n00:00:01,000 --> 00:00:02,000\nCafé ☕\n".getBytes(StandardCharsets.UTF_8));

        assertEquals("1\n00:00:01,000 --> 00:00:02,000\nCafé ☕\n",
                ImageLoader.readFileText(file, StandardCharsets.UTF_8));
    }

    @Test
    public void missingFileIsAnError() {
        // The file is named inside the temporary root but never created, so reading it must raise
        // FileNotFoundException rather than give empty text.
        assertThrows(java.io.FileNotFoundException.class,
                () -> ImageLoader.readFileText(new File(folder.getRoot(), "none.txt"), StandardCharsets.UTF_8));
    }

    @Test
    public void roundsHalfUpAndRefusesNaN() {
        // Halves round toward positive infinity, as Math.round does: 2.5 gives 3 but -2.5 gives
        // -2, not -3.
        assertEquals(3, ImageLoader.roundFloat(2.5f));
        assertEquals(-2, ImageLoader.roundFloat(-2.5f));
        assertThrows(IllegalArgumentException.class, () -> ImageLoader.roundFloat(Float.NaN));
    }

    @Test
    public void matchesZeroTerminatedBytesAgainstText() {
        // The trailing zero ends the byte text, and the leading 'x' lies before the start position
        // 1, so it is never compared.
        byte[] bytes = {'x', 'b', 'c', 0};

        assertEquals(3, ImageLoader.matchBytesAt("abc", bytes, 1, 1));
        // A last letter that differs ("abd") and a text that runs out before the zero ("ab") both
        // count as no match, -1.
        assertEquals(-1, ImageLoader.matchBytesAt("abd", bytes, 1, 1));
        assertEquals(-1, ImageLoader.matchBytesAt("ab", bytes, 1, 1));
    }

    @Test
    public void comparesCharsAndRegionsIgnoringCaseOnlyWhenAsked() {
        assertTrue(ImageLoader.charsEqual('a', 'A', true));
        assertFalse(ImageLoader.charsEqual('a', 'A', false));
        // From index 4 of "the movie" the three characters are "mov", which equal "MOV" only when
        // case is ignored.
        assertTrue(ImageLoader.regionMatches("MOV", "the movie", 4, 3, true));
        assertFalse(ImageLoader.regionMatches("MOV", "the movie", 4, 3, false));
    }

    @Test
    public void describesObjectByClassNameAndIdentity() {
        StringBuilder sb = new StringBuilder();
        Object item = new Object();
        ImageLoader.appendObjectInfo(item, sb);
        // The expected description is the simple class name, an opening brace and the identity
        // hash in hex, with no closing brace. A null object appends the word null instead.
        assertEquals("Object{" + Integer.toHexString(System.identityHashCode(item)), sb.toString());

        StringBuilder none = new StringBuilder();
        ImageLoader.appendObjectInfo(null, none);
        assertEquals("null", none.toString());
    }
}
