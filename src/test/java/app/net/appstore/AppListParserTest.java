/*
 * Checks AppListParser.parseApps. One entry lacking icon_link makes it return null rather than a
 * partial list, and an empty array yields an empty list.
 */
package app.net.appstore;

import org.json.JSONArray;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class AppListParserTest {

    @Test
    public void entryMissingAKeyDropsTheWholeList() throws Exception {
        JSONArray apps = new JSONArray("[{\"application_name\": \"One\", \"application_link\": \"l\", \"icon_link\": \"i\"},"
                + "{\"application_name\": \"Two\", \"application_link\": \"l\"}]");
        assertNull(new AppListParser().parseApps(apps));
    }

    @Test
    public void emptyArrayGivesEmptyList() {
        assertEquals(0, new AppListParser().parseApps(new JSONArray()).size());
    }
}
