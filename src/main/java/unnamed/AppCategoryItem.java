package unnamed;

/** An entry of the frames catalogue. */
public class AppCategoryItem {
    public String id;
    public String categoryName;
    public String mainThumbImage;
    public String smallThumbImage;
    public String bannerImage;
    public String frameImage;
    public String flag;
}
