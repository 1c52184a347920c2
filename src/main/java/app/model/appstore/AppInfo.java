/*
 * One app entry: name, link and icon link, set directly by AppListParser.
 */
package app.model.appstore;

public class AppInfo {

    public String name;
    public String link;
    public String iconLink;

}
