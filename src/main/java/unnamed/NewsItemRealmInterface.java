/*
 * Declares realmGet$/realmSet$ accessor pairs for a stored news item: a numeric id, text fields
 * such as the URL, headings, timestamps and author data, and comment and view counters.
 */
package unnamed;

public interface NewsItemRealmInterface {
    long realmGet$id();

    String realmGet$viewType();

    String realmGet$url();

    String realmGet$header();

    String realmGet$subheader();

    String realmGet$publishAt();

    String realmGet$updatedAt();

    String realmGet$authorName();

    String realmGet$authorAvatar();

    String realmGet$mainPhoto();

    void realmSet$id(long value);

    void realmSet$viewType(String value);

    void realmSet$url(String value);

    void realmSet$header(String value);

    void realmSet$subheader(String value);

    void realmSet$publishAt(String value);

    void realmSet$updatedAt(String value);

    void realmSet$authorName(String value);

    void realmSet$authorAvatar(String value);

    void realmSet$mainPhoto(String value);

    /**
     * These three fields use primitive types, so unlike the String fields they cannot hold null.
     */
    boolean realmGet$isCommentsAllowed();

    void realmSet$isCommentsAllowed(boolean value);

    int realmGet$commentsCount();

    void realmSet$commentsCount(int value);

    int realmGet$viewsCount();

    void realmSet$viewsCount(int value);
}
