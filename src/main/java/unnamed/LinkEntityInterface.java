/*
 * Getter and setter pairs for a link record's long id, name and url.
 */
package unnamed;

public interface LinkEntityInterface {
    long realmGet$id();

    void realmSet$id(long value);

    String realmGet$name();

    void realmSet$name(String value);

    String realmGet$url();

    void realmSet$url(String value);
}
