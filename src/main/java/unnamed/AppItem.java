package unnamed;

/** A featured app of the launcher's grid. */
public class AppItem {
    public String appName;
    public String appLink;
    public String appIcon;
}
