/*
 * Declares getter and setter pairs, in realmGet$/realmSet$ form, for an image record's source,
 * width, height, description and author.
 */
package unnamed;

public interface ImageRealmInterface {
    String realmGet$source();

    int realmGet$width();

    int realmGet$height();

    String realmGet$description();

    String realmGet$author();

    void realmSet$source(String value);

    void realmSet$width(int value);

    void realmSet$height(int value);

    void realmSet$description(String value);

    void realmSet$author(String value);
}
