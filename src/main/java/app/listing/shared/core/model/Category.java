package app.listing.shared.core.model;

import org.json.JSONArray;

/**
 * One category of the ad categories tree; its children are categories in the same JSON shape.
 */
public class Category {
    private final String title;
    private final String id;
    private final String image;
    /**
     * Children stay raw JSON; CategoryAdapter turns them into Category objects only when their
     * level is opened.
     */
    private final JSONArray children;
    private final String count;

    public Category(String title, String id, String image, JSONArray children, String count) {
        this.title = title;
        this.id = id;
        this.image = image;
        this.children = children;
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public JSONArray getChildren() {
        return children;
    }

    public String getCount() {
        return count;
    }
}
