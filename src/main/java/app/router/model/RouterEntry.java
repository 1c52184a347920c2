/*
 * Plain holder for one router row: four display strings shown by RouterListAdapter, with title
 * also used for search.
 */
package app.router.model;

public class RouterEntry {
    public String title, subtitle, summary, url;

    public RouterEntry(String title, String subtitle, String summary, String url) {
        this.title = title;
        this.subtitle = subtitle;
        this.summary = summary;
        this.url = url;
    }
}
