package unnamed;

/** A category of the service; type "4" is the sticker set, whose zip is at url. */
public class AppCategory {
    public String id;
    public String name;
    public String image;
    public String type;
    public String url;
}
