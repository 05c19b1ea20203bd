/*
 * Robolectric tests that fix the exact output of StringHelper's join helpers, including how null
 * parts and long values come out as text, and the formats of appendUrl, appendViewInfo and
 * appendParserPosition.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Xml;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

@RunWith(RobolectricTestRunner.class)
public class StringHelperTest {

    @Test
    public void helpersJoinTheirParts() {
        // A delta of 0 requires exactly 14, not an approximation.
        assertEquals(14f, StringHelper.lerp(3, 1, 2, 10), 0f);
        StringBuilder builder = new StringBuilder("a");
        assertEquals("abc", StringHelper.appendTwo(builder, "b", "c"));
        // The builder is shared with the previous line, so it already holds "abc" before "d", '/'
        // and "e" are appended.
        StringHelper.appendAll(builder, "d", '/', "e");
        assertEquals("abcd/e", builder.toString());
        assertEquals("xy", StringHelper.newBuilder("x").append("y").toString());
        assertEquals("xy", StringHelper.newBuilderWith("x", "y").toString());
        assertEquals("n3", StringHelper.concatInt("n", 3));
        // A null string part comes out as the text "null".
        assertEquals("n3null", StringHelper.concatIntAndString("n", 3, null));
        // A value beyond int range checks that the long is appended whole.
        assertEquals("n9000000000", StringHelper.concatLong("n", 9_000_000_000L));
        assertEquals("anullb", StringHelper.concatFragment("a", null, "b"));
        assertEquals("ab", StringHelper.concat("a", "b"));
        assertEquals("abc", StringHelper.concat3("a", "b", "c"));
    }

    @Test
    public void appendUrlMakesALink() {
        assertEquals("see https://x.org/p", StringHelper.appendUrl("x.org/p", new StringBuilder("see ")));
        assertEquals("see http://x.org", StringHelper.appendUrl("http://x.org", new StringBuilder("see ")));
    }

    @Test
    public void appendViewInfoAndParserPosition() throws Exception {
        RecyclerView view = new RecyclerView(RuntimeEnvironment.getApplication());
        LinearLayoutManager layout = new LinearLayoutManager(view.getContext());
        view.setLayoutManager(layout);
        // A space follows the existing text, and the adapter, layout manager and context appear by
        // their toString; no adapter was set, so it reads null.
        assertEquals("at " + view + ", adapter:null, layout:" + layout + ", context:" + view.getContext(),
                StringHelper.appendViewInfo(view, new StringBuilder("at")));

        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<a/>"));
        parser.next();
        String position = StringHelper.appendParserPosition(parser, new StringBuilder(">"), "!");
        // Only the prefix and suffix are checked because the middle is the parser's own
        // description; the message argument shows the actual string on failure.
        assertTrue(position, position.startsWith(">" + parser.getPositionDescription()) && position.endsWith("!"));
    }
}
